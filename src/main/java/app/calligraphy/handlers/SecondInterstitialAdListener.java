package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.CalligraphyActivity;

import app.calli.util.Utils;

/**
 * Callback set on the interstitial loaded in {@link InterstitialLoadCallback#b}.
 * {@link #a()} starts loading the next "second_interstitial" ad for the host
 * {@link CalligraphyActivity}.
 */
public class SecondInterstitialAdListener extends c3.j_2 {

    public final InterstitialLoadCallback listenerOwner;

    public SecondInterstitialAdListener(InterstitialLoadCallback owner) {
        this.listenerOwner = owner;
    }

    @Override
    public void a() {
        CalligraphyActivity act = listenerOwner.activity;
        String preference = Utils.getPreference(act, "second_interstitial");
        c3.e_2.a_2 requestBuilder = new c3.e_2.a_2();
        l3.a_2.a(act, preference, new c3.e_2(requestBuilder), new InterstitialLoadCallback(act));
    }

    /**
     * The remaining callbacks do nothing.
     */
    @Override
    public void b(c3.a_2 error) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
