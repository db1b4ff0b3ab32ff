/*
 * Handles the start screen's creations button and its offline prompts. Mode 0 follows the same
 * steps as StartClickListener: ask for missing permissions, then if online alternate on clickCount
 * between a delayed StartNavigationTask in mode 1 and opening CreationActivity directly, and if
 * offline show a snackbar. Modes 1 and 2, which the two listeners' snackbar actions use, both open
 * the data roaming settings screen.
 */
package app.calligraphy.handlers;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.CreationActivity;
import com.bralevex.world.calligraphy.activity.StartActivity;

import androidx.core.content.ContextCompat;
import app.calli.util.Utils;

public final class StartNetworkClickListener implements View.OnClickListener {

    public final int mode;
    public final StartActivity activity;

    public StartNetworkClickListener(StartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Without permissions the press only asks for them, and clickCount does not
                // change.
                if (!activity.hasPermissions())
                    activity.askPermissions();
                else if (Utils.isNetworkAvailable(activity.getApplicationContext())) {
                    // An even count shows the progress dialog and posts the navigation with its
                    // possible ad after 1000 ms; an odd count opens CreationActivity immediately.
                    // For example, 0 takes the delayed path and 1 the direct one.
                    if (activity.clickCount % 2 == 0) {
                        activity.progressDialog.show();
                        new Handler().postDelayed(new StartNavigationTask(activity, 1), 1000);
                    } else
                        activity.startActivity(new Intent(activity, CreationActivity.class));
                    // This is the same clickCount that StartClickListener uses, so the
                    // alternation spans both buttons.
                    activity.clickCount++;
                    activity.preferences.edit().putInt(null, activity.clickCount).apply();
                } else {
                    Snackbar snackbar = Snackbar
                            .make(activity.coordinatorLayout, "No Internet Connection!", Snackbar.LENGTH_LONG)
                            .setAction("TURN ON", new StartNetworkClickListener(activity, 2));
                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                    int color = ContextCompat.getColor(activity, R.color.black);
                    snackbar.setTextColor(color);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    snackbar.show();
                }
                break;

            case 1:
                // Modes 1 and 2 send the user to the same system settings screen.
                activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                break;
            default:
                activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                break;
        }
    }
}
