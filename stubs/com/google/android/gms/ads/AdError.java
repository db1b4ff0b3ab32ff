// Stand-in for Google Mobile Ads (not served here): never loads an ad.
package com.google.android.gms.ads;

public class AdError {
    /**
     * Code, message and domain are dropped, while the real AdError keeps them for getCode,
     * getMessage and getDomain.
     */
    public AdError(int code, String message, String domain) {
    }
}
