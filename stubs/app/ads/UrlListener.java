// Stand-in for the ad SDK's URL listener.
package app.ads;

public interface UrlListener { void handle(String u); }
