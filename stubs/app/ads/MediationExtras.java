// Stand-in for the ad SDK's mediation extras.
package app.ads;

public interface MediationExtras {}
