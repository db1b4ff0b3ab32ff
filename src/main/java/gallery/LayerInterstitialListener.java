package gallery;

import ads.AdFailure;
import ads.ContentCallback;
import ads.LoadRequest;
import interstitial.FullScreenAd;
import app.calli.util.Utils;

/**
 * Same flow as the backgrounds listener, but reloads into StickerFragment through LayerAdCallback.
 */
public class LayerInterstitialListener extends ContentCallback {
    public final LayerAdCallback owner;

    public LayerInterstitialListener(LayerAdCallback layerAdCallback) {
        this.owner = layerAdCallback;
    }

    // Loads the next interstitial once the current one is done.
    @Override
    public void onDismissed() {
        StickerFragment stickerFragment = this.owner.layer;

        // Uses the same "third_interstitial" ad unit as the backgrounds screen.
        String adUnit = Utils.getPreference(stickerFragment.i(), "third_interstitial");
        LoadRequest.Builder builder = new LoadRequest.Builder();
        LoadRequest request = new LoadRequest(builder);
        // A new callback per load re-attaches this listener, so each dismissal loads one more ad.
        FullScreenAd.load(stickerFragment.i(), adUnit, request, new LayerAdCallback(stickerFragment));
    }

    @Override
    public void onFailedToShow(AdFailure adError) {

    }

    @Override
    public void onShown() {

    }

    @Override
    public void onImpression() {

    }
}
