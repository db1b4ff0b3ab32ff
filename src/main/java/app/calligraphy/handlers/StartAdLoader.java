/*
 * Receives the outcome of an interstitial load for StartActivity and stores it in interstitialAd.
 * StartNavigationTask shows the field only when it is non-null, so a failed load, which sets it to
 * null, means no ad is shown.
 */
package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.StartActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class StartAdLoader extends InterstitialAdLoadCallback {

    public final StartActivity activity;

    public StartAdLoader(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        // The callback keeps this loader so it can start the next load on dismissal.
        activity.interstitialAd.setFullScreenContentCallback(new StartAdCallback(this));
    }
}
