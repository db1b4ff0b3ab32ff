/*
 * Receives the outcome of an interstitial load for CropActivity and stores it in the activity's
 * interstitialAd. A failure sets the field to null; a success also attaches a CropAdCallback so
 * that dismissing the ad starts the next load.
 */
package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.CropActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class CropAdLoader extends InterstitialAdLoadCallback {

    public final CropActivity activity;

    public CropAdLoader(CropActivity activity) {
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
        // The callback keeps this loader to get back to the activity.
        activity.interstitialAd.setFullScreenContentCallback(new CropAdCallback(this));
    }
}
