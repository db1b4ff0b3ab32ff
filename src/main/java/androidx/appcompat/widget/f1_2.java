package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;

import com.bralevex.world.calligraphy.activity.CropActivity;

import app.calligraphy.handlers.CropImageTask;

/**
 * Delayed crop result on the ad path: returns croppedImagePath, finishes, then shows the
 * interstitial if one has loaded.
 */
public final class f1_2 implements Runnable {
    public final CropImageTask task;

    public f1_2(CropImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        CropActivity activity = this.task.activity;
        activity.progressDialog.dismiss();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("croppedImagePath", activity.picturePath));
        activity.finish();
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }
}
