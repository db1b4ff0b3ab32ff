/*
 * Opens ShareActivity for one entry of CreationActivity's filePaths, then shows the activity's
 * interstitial if one has loaded. CreationOptionClickListener posts it one second after showing
 * the progress dialog, and it dismisses that dialog when done.
 */
package app.calligraphy.handlers;

import android.content.Intent;

import com.bralevex.world.calligraphy.activity.CreationActivity;
import com.bralevex.world.calligraphy.activity.ShareActivity;

public final class ShareNavigationTask implements Runnable {

    public final CreationActivity activity;
    public final int position;

    public ShareNavigationTask(CreationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // Start next activity
        Intent intent = new Intent(activity.getApplicationContext(), ShareActivity.class);
        // The position is read when the task runs, a second after the tap.
        intent.putExtra("path", activity.filePaths.get(position));
        activity.startActivity(intent);

        // Show ad if available
        if (activity.interstitialAd != null) {
            // Skipped when the last load failed, since the loader then sets the field to null.
            activity.interstitialAd.show(activity);
        }
        activity.progressDialog.dismiss();
    }
}
