package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.CreationActivity;

import ads.LoadError;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;

/**
 * Stores the loaded interstitial on CreationActivity, or null on failure so the null check in
 * ShareNavigationTask skips it.
 */
public class CreationAdLoader extends LoadCallback {

    public final CreationActivity activity;

    public CreationAdLoader(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(LoadError loadAdError) {
        // Handle the error
        activity.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object loadedAd) {
        FullScreenAd interstitialAd = (FullScreenAd) loadedAd;
        activity.interstitialAd = interstitialAd;
        // Attaching this callback makes every dismissal trigger the next load.
        activity.interstitialAd.setCallback(new CreationAdCallback(this));
    }
}
