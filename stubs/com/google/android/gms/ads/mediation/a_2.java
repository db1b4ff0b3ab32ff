// Stand-in for an internal Google Mobile Ads SDK class (mediation ad configuration).
package com.google.android.gms.ads.mediation;

public class a_2 { public a_2(Object... a) {} }
