/*
 * Applies a colour picked in the AmbilWarna dialog as the calligraphy canvas background. It stores
 * the colour on the activity, builds a 500 by 650 bitmap filled with it, makes that the current
 * bitmap and passes it to applyAspectRatio with the activity's current aspectRatio. Cancelling
 * leaves the canvas as it was.
 */
package app.calligraphy.handlers;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class CalligraphyColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final CalligraphyActivity activity;

    public CalligraphyColorListener(CalligraphyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int newColor) {
        activity.canvasColor = Color.parseColor("#" + Integer.toHexString(newColor));
        Bitmap bitmap2 = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap2.eraseColor(activity.canvasColor);
        Bitmap lastFrameBitmap = Bitmap.createBitmap(500, 650, Bitmap.Config.ARGB_8888);
        lastFrameBitmap.eraseColor(activity.canvasColor);
        activity.currentBitmap = lastFrameBitmap;
        activity.applyAspectRatio(activity.aspectRatio, lastFrameBitmap, "nonCreated");
    }
}
