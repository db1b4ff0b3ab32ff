/*
 * Full-screen callback attached to each interstitial loaded for a BackgroundsFragment. When the ad
 * is dismissed, it starts a fresh load with a new BackgroundAdCallback, so the fragment's
 * interstitialAd is replaced or cleared when that load ends. Show failures, show and impression
 * events do nothing.
 */
package gallery;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.calli.util.Utils;

public class BackgroundInterstitialListener extends FullScreenContentCallback {
    public final BackgroundAdCallback owner;

    public BackgroundInterstitialListener(BackgroundAdCallback backgroundAdCallback) {
        this.owner = backgroundAdCallback;
    }

    // Loads the next interstitial once the current one is done.
    @Override
    public void onAdDismissedFullScreenContent() {
        BackgroundsFragment backgroundsFragment = this.owner.fragment;

        // The ad unit id comes from the stored "third_interstitial" preference, the same key
        // BackgroundsFragment uses for its first load.
        String adUnit = Utils.getPreference(backgroundsFragment.getActivity(), "third_interstitial");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        InterstitialAd.load(backgroundsFragment.getActivity(), adUnit, request, new BackgroundAdCallback(backgroundsFragment));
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
