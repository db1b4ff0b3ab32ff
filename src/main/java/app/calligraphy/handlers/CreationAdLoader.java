/*
 * Receives the outcome of an interstitial load for CreationActivity and stores it in the
 * activity's interstitialAd. ShareNavigationTask shows that field only when it is non-null, so a
 * failed load, which sets it to null, means no ad is shown.
 */
package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.CreationActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class CreationAdLoader extends InterstitialAdLoadCallback {

    public final CreationActivity activity;

    public CreationAdLoader(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        activity.interstitialAd = loadedAd;
        // The attached callback loads the next ad when this one is dismissed.
        activity.interstitialAd.setFullScreenContentCallback(new CreationAdCallback(this));
    }
}
