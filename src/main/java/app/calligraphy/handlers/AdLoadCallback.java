package app.calligraphy.handlers;

import com.bralevex.world.calligraphy.activity.GradientActivity;

public class AdLoadCallback extends l3.b_2 {

    public final GradientActivity activity;

    public AdLoadCallback(GradientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object o) {
        l3.a_2 interstitialAd = (l3.a_2) o;
        // Kept on the activity, then given an InterstitialAdCallback whose a() starts the next
        // request.
        activity.interstitialAd = interstitialAd;
        interstitialAd.b(new InterstitialAdCallback(this));
    }

    @Override
    public void a(c3.k_2 loadAdError) {
        // On failure the activity drops any earlier object.
        activity.interstitialAd = null;
    }
}
