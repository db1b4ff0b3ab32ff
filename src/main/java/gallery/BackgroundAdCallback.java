package gallery;

import ads.LoadFailure;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;

public class BackgroundAdCallback extends LoadCallback {
    public final BackgroundsFragment fragment;

    public BackgroundAdCallback(BackgroundsFragment backgroundsFragment) {
        this.fragment = backgroundsFragment;
    }

    @Override
    public void onFailedToLoad(LoadFailure loadAdError) {
        // A null ad makes the delayed result skip showing an interstitial.
        this.fragment.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object o) {
        FullScreenAd interstitialAd = (FullScreenAd) o;
        this.fragment.interstitialAd = interstitialAd;
        // Attaching the listener here chains the next load after this ad is dismissed.
        interstitialAd.setContentCallback(new BackgroundInterstitialListener(this));
    }
}
