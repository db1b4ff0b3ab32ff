/*
 * Sets a TextView's text colour from a colour resource, resolved through the calligraphy
 * activity's resources.
 */
package app.calligraphy.handlers;

import android.widget.TextView;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;

public final class CalligraphyTextColorUtil {

    public static void setTextColorRes(CalligraphyActivity activity, int colorRes, TextView view) {
        view.setTextColor(activity.getResources().getColor(colorRes));
    }
}
