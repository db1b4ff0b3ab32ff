// Stand-in for the ad SDK's URL load error.
package app.ads;

public interface LoadError {}
