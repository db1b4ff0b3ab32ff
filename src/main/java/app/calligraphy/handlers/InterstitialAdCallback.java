/*
 * Full-screen callback for an interstitial shown from a GradientActivity. Only dismissal does
 * anything: it starts a new load so that another ad is ready after each one closes.
 */
package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.GradientActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.calli.util.Utils;

public class InterstitialAdCallback extends FullScreenContentCallback {

    /**
     * The load callback that installed this one; it supplies the activity for the next load.
     */
    public final AdLoadCallback callback;

    public InterstitialAdCallback(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        GradientActivity activity = callback.activity;
        // The ad unit id comes from the stored preference "third_interstitial". The new
        // AdLoadCallback stores the loaded ad on the activity.
        String adUnitId = Utils.getPreference(activity, "third_interstitial");
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AdLoadCallback(activity));
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
