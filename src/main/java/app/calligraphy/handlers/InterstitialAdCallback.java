package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.GradientActivity;
import app.calli.util.Utils;

public class InterstitialAdCallback extends c3.j_2 {

    public final AdLoadCallback callback;

    public InterstitialAdCallback(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void b(c3.a_2 adError) {

    }

    @Override
    public void d() {
    }

    /**
     * Requests again with the activity, the id stored under "third_interstitial", a request from
     * an empty builder and a fresh AdLoadCallback for the same activity.
     */
    @Override
    public void a() {
        GradientActivity activity = callback.activity;
        String adUnitId = Utils.getPreference(activity, "third_interstitial");
        int REQUEST_CODE = GradientActivity.REQUEST_CODE;
        c3.e_2.a_2 adRequestBuilder = new c3.e_2.a_2();
        l3.a_2.a(activity, adUnitId, new c3.e_2(adRequestBuilder), new AdLoadCallback(activity));
    }

    @Override
    public void c() {
    }
}
