// Stand-in for Google Mobile Ads' MediationAdLoadCallback (not served here).
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback {}
