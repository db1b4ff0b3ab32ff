/*
 * Runs once a remote config fetch task has completed, whatever its outcome. It copies six ad-unit
 * id strings from the splash screen's remoteConfig into preferences, then replaces the splash
 * screen with StartActivity.
 */
package app.calligraphy.handlers;

import android.content.Intent;

import com.bralevex.world.calligraphy.activity.SplashActivity;
import com.bralevex.world.calligraphy.activity.StartActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.calli.util.Utils;

/**
 * Remote config fetched (or not): saves the six ad-unit ids, then opens StartActivity.
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {

    public final SplashActivity activity;

    public RemoteConfigFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The task's success is never checked. A failed fetch still saves whatever remoteConfig
     * returns for each key and still moves on.
     */
    @Override
    public void onComplete(Task<Boolean> task) {
        for (String key : new String[]{"first_native", "first_interstitial", "second_banner",
                "second_interstitial", "third_banner", "third_interstitial"}) {
            Utils.savePreference(activity, key, activity.remoteConfig.getString(key));
        }
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
