package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.GradientActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Only load failure is overridden, and it does nothing; the activity passed in is not kept.
 */
public class GradientAdCallback extends AdListener {

    public GradientAdCallback(GradientActivity activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Code to be executed when an ad request fails.
    }
}
