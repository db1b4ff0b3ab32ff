/*
 * Receives the result of an interstitial ad load for a GradientActivity. A loaded ad is stored on
 * the activity and given an InterstitialAdCallback, whose dismissal handler loads the next ad with
 * a new AdLoadCallback, so loads chain one after another.
 */
package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.GradientActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoadCallback extends InterstitialAdLoadCallback {

    public final GradientActivity activity;

    public AdLoadCallback(GradientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Kept on the activity, then given an InterstitialAdCallback whose dismissal starts the next
        // request.
        activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared so the activity holds no ad after a failed load.
        activity.interstitialAd = null;
    }
}
