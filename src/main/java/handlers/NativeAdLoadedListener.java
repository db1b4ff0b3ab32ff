/*
 * Carries a StartActivity and an int mode into the native-ad load callback. Both are final and
 * fixed when the listener is constructed.
 */
package handlers;

import com.bralevex.world.calligraphy.activity.StartActivity;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Receives a loaded native ad for StartActivity's nativeAdContainer.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final StartActivity activity;
    public final int mode;

    public NativeAdLoadedListener(StartActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
    }
}
