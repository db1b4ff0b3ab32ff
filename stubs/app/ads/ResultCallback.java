// Stand-in for the ad SDK's result callback marker.
package app.ads;

public interface ResultCallback {}
