/*
 * Full-screen callback attached to an interstitial loaded by InterstitialLoadCallback. When the ad
 * is dismissed, it reads the ad unit id stored under "second_interstitial" and starts loading a
 * new interstitial for the same activity. That load's callback attaches a fresh instance of this
 * listener, so each dismissal queues the next ad. The other callbacks do nothing.
 */
package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.calli.util.Utils;

/**
 * Callback set on the interstitial loaded in {@link InterstitialLoadCallback#onAdLoaded}.
 * {@link #onAdDismissedFullScreenContent()} starts loading the next "second_interstitial" ad for the host
 * {@link CalligraphyActivity}.
 */
public class SecondInterstitialAdListener extends FullScreenContentCallback {

    /**
     * Used only for its activity field, which is the screen the next ad is loaded for.
     */
    public final InterstitialLoadCallback listenerOwner;

    public SecondInterstitialAdListener(InterstitialLoadCallback owner) {
        this.listenerOwner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        CalligraphyActivity act = listenerOwner.activity;
        String preference = Utils.getPreference(act, "second_interstitial");
        InterstitialAd.load(act, preference, new AdRequest.Builder().build(), new InterstitialLoadCallback(act));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdImpression() {
    }
}
