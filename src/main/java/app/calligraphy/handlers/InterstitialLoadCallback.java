package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;

/**
 * Interstitial load callback that keeps the loaded ad on the host activity.
 *
 * <ul>
 *   <li>{@link #a(c3.k_2)} clears the activity's interstitial.</li>
 *   <li>{@link #b(Object)} stores the loaded interstitial on the host activity
 *       and sets a {@link SecondInterstitialAdListener} on it.</li>
 * </ul>
 */
public class InterstitialLoadCallback extends l3.b_2 {

    public final CalligraphyActivity activity;

    public InterstitialLoadCallback(CalligraphyActivity activity) {
        this.activity = activity;
    }

    /**
     * A failed load clears the field, so no earlier ad stays on the activity.
     */
    @Override
    public void a(c3.k_2 loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object interstitialAd) {
        // The loaded object must be an l3.a_2; any other type throws ClassCastException here.
        activity.interstitialAd = (l3.a_2) interstitialAd;
        activity.interstitialAd.b(new SecondInterstitialAdListener(this));
    }
}
