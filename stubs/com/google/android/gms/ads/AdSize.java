// Stand-in for Google Mobile Ads (not served here): never loads an ad.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    /**
     * Width and height are dropped, while the real AdSize keeps them for getWidth and getHeight.
     */
    public AdSize(int width, int height) {
    }
}
