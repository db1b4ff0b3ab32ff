/*
 * Receives the result of an interstitial load for a BackgroundsFragment. On success it stores the
 * ad on the fragment and attaches a listener that reloads after dismissal. On failure it sets the
 * field to null, so nothing is shown.
 */
package gallery;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class BackgroundAdCallback extends InterstitialAdLoadCallback {
    public final BackgroundsFragment fragment;

    public BackgroundAdCallback(BackgroundsFragment backgroundsFragment) {
        this.fragment = backgroundsFragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.fragment.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.fragment.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new BackgroundInterstitialListener(this));
    }
}
