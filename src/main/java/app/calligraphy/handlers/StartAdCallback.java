/*
 * Reloads StartActivity's interstitial after the user dismisses the current one. StartAdLoader
 * attaches an instance to each loaded ad, and dismissal starts a new load through a new
 * StartAdLoader, which attaches a new callback in turn, so the start screen keeps cycling to a
 * fresh ad.
 */
package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.StartActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.calli.util.Utils;

public class StartAdCallback extends FullScreenContentCallback {

    public final StartAdLoader parent;

    public StartAdCallback(StartAdLoader parent) {
        this.parent = parent;
    }


    /**
     * Only dismissal has behaviour; clicks, shows and failed shows change nothing.
     */
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        StartActivity activity = parent.activity;
        // The start screen's ad unit id comes from the first_interstitial preference key.
        String adUnitId = Utils.getPreference(activity, "first_interstitial");

        // Now that the previous ad is dismissed, let's load the new one.
        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialAd.load(activity, adUnitId, builder.build(), new StartAdLoader(activity));
    }
}
