// Stand-in for the ad SDK's config singleton.
package app.ads;

public class AdConfig { public static AdConfig INSTANCE; public FlagValues flags; }
