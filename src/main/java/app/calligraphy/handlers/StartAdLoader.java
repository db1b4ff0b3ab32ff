package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.StartActivity;

import ads.LoadError;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;

/**
 * Stores the loaded interstitial on StartActivity, or null on failure so the null check in
 * StartNavigationTask skips it.
 */
public class StartAdLoader extends LoadCallback {

    public final StartActivity activity;

    public StartAdLoader(StartActivity activity) {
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
        activity.interstitialAd.setCallback(new StartAdCallback(this));
    }
}
