package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.ColorPickerActivity;

import ads.LoadError;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;

/**
 * Stores the loaded interstitial on the activity, or null on failure so a null check before show
 * skips it.
 */
public class ColorPickerAdLoader extends LoadCallback {

    public final ColorPickerActivity activity;

    public ColorPickerAdLoader(ColorPickerActivity activity) {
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
        // Attaching this callback makes every dismissal trigger the next load, forming a reload
        // chain.
        activity.interstitialAd.setCallback(new ColorPickerAdCallback(this));
    }
}
