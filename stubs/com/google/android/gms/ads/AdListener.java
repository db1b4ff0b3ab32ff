// Stand-in for Google Mobile Ads (not served here): never loads an ad.
package com.google.android.gms.ads;

/**
 * Has only onAdFailedToLoad, while the real AdListener also has onAdLoaded, onAdOpened,
 * onAdClosed, onAdClicked and onAdImpression.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
