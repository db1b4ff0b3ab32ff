// Stand-in for the ad SDK's URL load listener.
package app.ads;

public interface LoadListener { void onError(LoadError e); }
