package gallery;

import ads.AdFailure;
import ads.ContentCallback;
import ads.LoadRequest;
import interstitial.FullScreenAd;
import app.calli.util.Utils;

/**
 * Content callback for the backgrounds interstitial. Only dismissal does anything.
 */
public class BackgroundInterstitialListener extends ContentCallback {
    public final BackgroundAdCallback owner;

    public BackgroundInterstitialListener(BackgroundAdCallback backgroundAdCallback) {
        this.owner = backgroundAdCallback;
    }

    // Loads the next interstitial once the current one is done.
    @Override
    public void onDismissed() {
        BackgroundsFragment backgroundsFragment = this.owner.fragment;

        // The ad unit id comes from the stored "third_interstitial" preference. The new callback
        // re-attaches this listener, so each dismissal loads exactly one more ad.
        String adUnit = Utils.getPreference(backgroundsFragment.i(), "third_interstitial");
        LoadRequest.Builder builder = new LoadRequest.Builder();
        LoadRequest request = new LoadRequest(builder);
        FullScreenAd.load(backgroundsFragment.i(), adUnit, request, new BackgroundAdCallback(backgroundsFragment));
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
