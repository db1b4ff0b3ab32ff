/*
 * Full-screen callback attached to each interstitial loaded for a StickerFragment. When the ad is
 * dismissed, it starts a new load for the ad unit stored under "third_interstitial" with a fresh
 * LayerAdCallback. The fragment's interstitialAd is then replaced or cleared when that load ends.
 * Show failures and other events do nothing.
 */
package gallery;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.calli.util.Utils;

public class LayerInterstitialListener extends FullScreenContentCallback {
    public final LayerAdCallback owner;

    public LayerInterstitialListener(LayerAdCallback layerAdCallback) {
        this.owner = layerAdCallback;
    }

    // Loads the next interstitial once the current one is done.
    @Override
    public void onAdDismissedFullScreenContent() {
        StickerFragment stickerFragment = this.owner.fragment;

        String adUnit = Utils.getPreference(stickerFragment.getActivity(), "third_interstitial");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        InterstitialAd.load(stickerFragment.getActivity(), adUnit, request, new LayerAdCallback(stickerFragment));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdImpression() {

    }
}
