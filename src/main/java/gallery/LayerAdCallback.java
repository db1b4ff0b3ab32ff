/*
 * Receives the result of an interstitial load for a StickerFragment. On success it stores the ad
 * on the fragment and attaches a LayerInterstitialListener that reloads after dismissal. On
 * failure it sets the field to null, so nothing is shown.
 */
package gallery;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LayerAdCallback extends InterstitialAdLoadCallback {
    public final StickerFragment fragment;

    public LayerAdCallback(StickerFragment stickerFragment) {
        this.fragment = stickerFragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.fragment.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.fragment.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new LayerInterstitialListener(this));
    }
}
