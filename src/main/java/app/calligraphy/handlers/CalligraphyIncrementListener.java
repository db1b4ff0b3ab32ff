/*
 * Click handler that asks the CalligraphyActivity to nudge its selected view in the positive
 * direction, with the axis chosen by the mode given at construction.
 */
package app.calligraphy.handlers;

import android.view.View;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;

public final class CalligraphyIncrementListener implements View.OnClickListener {

    public final CalligraphyActivity activity;
    public final int mode;

    public CalligraphyIncrementListener(CalligraphyActivity calligraphyActivity, int mode) {
        this.mode = mode;
        this.activity = calligraphyActivity;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 2 send "incrY"; mode 1 and every other value send "incrX". This is the
        // reverse of the axis pairing in CalligraphyDecrementListener.
        switch (mode) {
            case 0: {
                this.activity.nudgeSelectedView("incrY");
                break;
            }
            case 1: {
                this.activity.nudgeSelectedView("incrX");
                break;
            }

            case 2: {
                this.activity.nudgeSelectedView("incrY");
                break;
            }
            default: {
                this.activity.nudgeSelectedView("incrX");
                break;
            }
        }

    }
}
