package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.CropActivity;

import ads.LoadError;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;

/**
 * Stores the loaded interstitial on CropActivity, or null on failure so a null check before show
 * skips it.
 */
public class CropAdLoader extends LoadCallback {

    public final CropActivity activity;

    public CropAdLoader(CropActivity activity) {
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
        activity.interstitialAd.setCallback(new CropAdCallback(this));
    }
}
