/*
 * Relaunches with the activity's own intent before finishing it, so the new splash screen gets the
 * same extras and the old instance is closed.
 */
package listeners;

import android.view.View;

import com.bralevex.world.calligraphy.activity.SplashActivity;

/**
 * RELOAD on the offline snackbar: starts the splash screen again.
 */
public final class ReloadClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public ReloadClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(activity.getIntent());
        activity.finish();
    }
}
