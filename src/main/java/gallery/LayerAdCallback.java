package gallery;

import ads.LoadFailure;
import interstitial.FullScreenAd;
import interstitial.LoadCallback;

public class LayerAdCallback extends LoadCallback {
    public final StickerFragment layer;

    public LayerAdCallback(StickerFragment stickerFragment) {
        this.layer = stickerFragment;
    }

    @Override
    public void onFailedToLoad(LoadFailure loadAdError) {
        // A null ad makes the sticker result skip showing an interstitial.
        this.layer.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object o) {
        FullScreenAd interstitialAd = (FullScreenAd) o;
        this.layer.interstitialAd = interstitialAd;
        // Attaching the listener here chains the next load after dismissal.
        interstitialAd.setContentCallback(new LayerInterstitialListener(this));
    }
}
