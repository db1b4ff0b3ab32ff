/*
 * Handles a dialog button shared by two screens, and the constructor used decides the action. From
 * the calligraphy screen it packs the current gradient settings into an intent and opens
 * GradientActivity for a result. From the pen-drawing screen it drops the current path, resets the
 * shared stroke, fill and line paints, and closes that screen with RESULT_OK. In both cases the
 * dialog passed at construction is closed afterwards.
 */
package app.calligraphy.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.GradientActivity;
import com.bralevex.world.calligraphy.activity.PenDrawActivity;

import brush.render.StrokeBrush;

/**
 * Dialog click handler used by CalligraphyActivity and PenDrawActivity.
 *
 * This contains two variants
 * The first mode (mode index 0) opens the gradient background screen
 * The other mode clears the drawing state and closes PenDrawActivity
 *
 */
public final class CalligraphyGradientDialogListener implements View.OnClickListener {

    /**
     * Set to 0 by the CalligraphyActivity constructor and to 1 by the PenDrawActivity constructor.
     * onClick casts target according to this value, so the two fields must stay paired.
     */
    public final int mode;
    public final Object target; // CalligraphyActivity or PenDrawActivity depending on site

    public final Dialog dialog;

    public CalligraphyGradientDialogListener(CalligraphyActivity target, Dialog dialog) {
        this.mode = 0;
        this.target = target;
        this.dialog = dialog;
    }

    public CalligraphyGradientDialogListener(PenDrawActivity target, Dialog dialog) {
        this.mode = 1;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                final CalligraphyActivity activity = (CalligraphyActivity) target;

                String fromColorHex = Integer.toHexString(activity.gradientColors[0]);
                String toColorHex = Integer.toHexString(activity.gradientColors[1]);

                // Both gradient ends go out as one "from:to" string of lowercase hex digits, for
                // example 0xFFFF0000 and 0xFF0000FF give "ffff0000:ff0000ff".
                String color = fromColorHex + ":" + toColorHex;
                Intent i = new Intent(activity.getApplicationContext(), GradientActivity.class);
                i.putExtra("profile", activity.bgType);
                Log.v("Tag-", activity.bgType);
                i.putExtra("prog_radious", activity.gradientRadius);
                i.putExtra("ortnIs", String.valueOf(activity.gradientOrientation));
                i.putExtra("colors", color);
                // The gradient screen's answer returns to the activity's onActivityResult under
                // request code 110.
                activity.startActivityForResult(i, 110);
                dialog.dismiss();
                break;
            }
            default: {
                final PenDrawActivity activity = (PenDrawActivity) target;

                activity.currentPath = null;
                // These paints are static fields of StrokeBrush, so the reset clears their styling
                // for every user of that class, not just this screen.
                StrokeBrush.strokePaint.reset();
                StrokeBrush.fillPaint.reset();
                StrokeBrush.linePaint.reset();
                activity.setResult(Activity.RESULT_OK, new Intent());
                activity.finish();
                dialog.cancel();
                break;
            }
        }
    }
}
