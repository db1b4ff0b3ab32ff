/*
 * Meant to be posted for a later run. All state comes from the task's CropActivity: the progress
 * dialog, picturePath (returned as croppedImagePath) and the interstitialAd, which may be null.
 */
package app.calligraphy.handlers;

import android.app.Activity;
import android.content.Intent;

import com.bralevex.world.calligraphy.activity.CropActivity;

/**
 * Delayed crop result on the ad path: returns croppedImagePath, finishes, then shows the
 * interstitial if one has loaded.
 */
public final class CropResultRunnable implements Runnable {
    public final CropImageTask task;

    public CropResultRunnable(CropImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        CropActivity activity = this.task.activity;
        activity.progressDialog.dismiss();
        // setResult has to come before finish, or the caller would not receive the path.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("croppedImagePath", activity.picturePath));
        activity.finish();
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }
}
