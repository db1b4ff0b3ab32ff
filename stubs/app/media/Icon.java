// Stand-in for the ad SDK's NativeAd.Image.
package app.media;

public abstract class Icon {}
