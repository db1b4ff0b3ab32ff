package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.GradientActivity;

import ads.AdEventListener;
import ads.LoadError;

/**
 * Only load failure is overridden, and it does nothing; the activity passed in is not kept.
 */
public class GradientAdCallback extends AdEventListener {

    public GradientAdCallback(GradientActivity activity) {
    }

    @Override
    public void onLoadFailed(LoadError error) {
        // Code to be executed when an ad request fails.
    }
}
