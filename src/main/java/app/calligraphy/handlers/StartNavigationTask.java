/*
 * Navigates from StartActivity after the one-second delay the click listeners post, then shows the
 * activity's interstitial if one has loaded and dismisses the progress dialog the listener showed.
 * Mode 0 goes to CalligraphyActivity, which StartClickListener requests; every other mode goes to
 * CreationActivity, which StartNetworkClickListener requests with mode 1.
 */
package app.calligraphy.handlers;

import android.content.Intent;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.bralevex.world.calligraphy.activity.CreationActivity;
import com.bralevex.world.calligraphy.activity.StartActivity;

public final class StartNavigationTask implements Runnable {

    public final int mode;
    public final StartActivity activity;

    public StartNavigationTask(StartActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Start next activity
                activity.startActivity(new Intent(activity, CalligraphyActivity.class));
                // A failed load leaves the field null, so the ad is simply skipped.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                // Remove dialog
                activity.progressDialog.dismiss();
                break;
            // StartNetworkClickListener reaches this branch by passing mode 1.
            default:
                // Start next activity
                activity.startActivity(new Intent(activity, CreationActivity.class));
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                // Remove dialog
                activity.progressDialog.dismiss();
                break;
        }
    }
}
