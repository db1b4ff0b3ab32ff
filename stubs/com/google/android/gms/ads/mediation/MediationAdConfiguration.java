// Stand-in for Google Mobile Ads' MediationAdConfiguration (not served here).
package com.google.android.gms.ads.mediation;

public class MediationAdConfiguration { public MediationAdConfiguration(Object... a) {} }
