// Stand-in for Google Mobile Ads (not served here): never loads an ad.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract static class Image {}

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
