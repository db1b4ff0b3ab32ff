/*
 * Handles the start screen's main button and its privacy link. Mode 0 checks permissions first,
 * then connectivity, and then alternates on the activity's shared clickCount between a delayed
 * StartNavigationTask that may show an ad and opening CalligraphyActivity straight away. Any other
 * mode opens the privacy policy page in a browser.
 */
package app.calligraphy.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.bralevex.world.calligraphy.R;
import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.StartActivity;

import androidx.core.content.ContextCompat;
import app.calli.util.Utils;

/*
 * application Onclick --> 0 - start
 *                   --> 1 - privacy
 * */
public final class StartClickListener implements
        View.OnClickListener {

    public final int mode;
    public final StartActivity activity;

    public StartClickListener(StartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View p1) {
        switch (mode) {
            case 0:
                // Without permissions the button only asks for them, and clickCount is left alone.
                if (!activity.hasPermissions())
                    activity.askPermissions();
                else if (Utils.isNetworkAvailable(activity.getApplicationContext())) {
                    // With clickCount 2 the progress dialog shows and StartNavigationTask mode 0
                    // runs after 1000 ms; the count then becomes 3, so the next press opens
                    // CalligraphyActivity directly.
                    if (activity.clickCount % 2 == 0) {
                        activity.progressDialog.show();
                        new Handler().postDelayed(
                                new StartNavigationTask(activity, 0), 1000);
                    } else
                        activity.startActivity(new Intent(activity, CalligraphyActivity.class));
                    activity.clickCount++;
                    // Saving the count keeps the alternation going past this listener.
                    activity.preferences.edit().putInt(null, activity.clickCount).apply();
                } else {
                    // Offline, a snackbar is shown instead, and its TURN ON action is a
                    // StartNetworkClickListener in mode 1, which opens the data roaming settings;
                    // clickCount stays unchanged.
                    Snackbar snackbar = Snackbar
                            .make(activity.coordinatorLayout, "No Internet Connection!", Snackbar.LENGTH_LONG)
                            .setAction("TURN ON", new StartNetworkClickListener(activity, 1));
                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                    int color = ContextCompat.getColor(activity, R.color.black);
                    snackbar.setTextColor(color);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    snackbar.show();
                }
                break;

            default:
                activity.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://studio.example/p/privacy-policy.html")
                ));
                break;
        }
    }
}
