/*
 * Captures the canvas as an image for the colour picker and starts the picker for a result. The
 * current selection is cleared for the capture and put back straight after, so the saved image
 * shows no selection border while the user keeps their selection.
 */
package app.calligraphy.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.ColorPickerActivity;

import app.calli.util.Utils;

/**
 * "Pick a colour from the canvas": the canvas, drawn without the selection border into a PNG in
 * app_Images, goes to ColorPickerActivity; the picked colour comes back as the selected stickers'
 * text colour (way "text").
 */
public final class CanvasColorPickListener implements View.OnClickListener {

    public final CalligraphyActivity activity;

    public CanvasColorPickListener(CalligraphyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View selected = activity.touchedView;
        activity.select(null);
        // The bitmap takes photoLayout's current size, so the layout must already be measured;
        // Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(activity.photoLayout.getWidth(), activity.photoLayout.getHeight(), Bitmap.Config.ARGB_8888);
        activity.photoLayout.draw(new Canvas(bitmap));
        activity.select(selected);
        Intent intent = new Intent(activity, ColorPickerActivity.class);
        intent.putExtra("way", "text");
        intent.putExtra("visiPosition", 0);
        intent.putExtra("color", activity.textColor);
        // The picker gets a file path, not the bitmap itself. Its answer comes back to the calling
        // activity under REQUEST_PICK_COLOR.
        intent.putExtra("uripath", Utils.saveBitmapToUri(activity, bitmap).getPath());
        activity.startActivityForResult(intent, CalligraphyActivity.REQUEST_PICK_COLOR);
    }
}
