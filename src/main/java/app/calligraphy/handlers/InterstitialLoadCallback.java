package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitial load callback that keeps the loaded ad on the host activity.
 *
 * <ul>
 *   <li>{@link #onAdFailedToLoad(LoadAdError)} clears the activity's interstitial.</li>
 *   <li>{@link #onAdLoaded(InterstitialAd)} stores the loaded interstitial on the host activity
 *       and sets a {@link SecondInterstitialAdListener} on it.</li>
 * </ul>
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final CalligraphyActivity activity;

    public InterstitialLoadCallback(CalligraphyActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed load clears the field, so no earlier ad stays on the activity.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        activity.interstitialAd.setFullScreenContentCallback(new SecondInterstitialAdListener(this));
    }
}
