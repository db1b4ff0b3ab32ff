// Stand-in for the ad SDK's MediationAdLoadCallback.
package mobileads;

public interface MediationAdLoadCallback {}
