// Stand-in for the ad SDK's settings type (public so settings.AdSettings can extend it).
package app.ads;

public interface Settings {}
