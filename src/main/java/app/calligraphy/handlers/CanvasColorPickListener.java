package app.calligraphy.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.ColorPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.sticker.StickerView;

/**
 * "Pick a colour from the canvas": the canvas, drawn without the selection borders into a PNG in
 * the cache, goes to ColorPickerActivity; the picked colour comes back as the selected stickers'
 * text colour (way "text").
 */
public final class CanvasColorPickListener implements View.OnClickListener {

    public final CalligraphyActivity activity;

    public CanvasColorPickListener(CalligraphyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<StickerView> selected = activity.selectedStickers();
        for (StickerView sticker : selected) sticker.setBorderVisibility(false);
        Bitmap bitmap = Bitmap.createBitmap(activity.photoLayout.getWidth(), activity.photoLayout.getHeight(), Bitmap.Config.ARGB_8888);
        activity.photoLayout.draw(new Canvas(bitmap));
        for (StickerView sticker : selected) sticker.setBorderVisibility(true);
        File file = new File(activity.getCacheDir(), "canvas.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return;
        }
        Intent intent = new Intent(activity, ColorPickerActivity.class);
        intent.putExtra("way", "text");
        intent.putExtra("visiPosition", 0);
        intent.putExtra("color", activity.textColor);
        intent.putExtra("uripath", file.getPath());
        activity.startActivityForResult(intent, CalligraphyActivity.REQUEST_PICK_COLOR);
    }
}
