/*
 * Click handler that asks the CalligraphyActivity to nudge its selected view in the negative
 * direction, with the axis chosen by the mode given at construction.
 */
package app.calligraphy.handlers;

import android.view.View;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;

public final class CalligraphyDecrementListener implements View.OnClickListener {

    public final CalligraphyActivity activity;
    public final int mode;

    public CalligraphyDecrementListener(CalligraphyActivity calligraphyActivity, int mode) {
        this.mode = mode;
        this.activity = calligraphyActivity;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 2 send "decX"; mode 1 and every other value send "decY".
        // CalligraphyIncrementListener pairs the same modes with the opposite axes.
        switch (mode) {
            case 0: {
                this.activity.nudgeSelectedView("decX");
                break;
            }
            case 1: {
                this.activity.nudgeSelectedView("decY");
                break;
            }
            case 2: {
                this.activity.nudgeSelectedView("decX");
                break;
            }
            default: {
                this.activity.nudgeSelectedView("decY");
                break;

            }
        }

    }
}
