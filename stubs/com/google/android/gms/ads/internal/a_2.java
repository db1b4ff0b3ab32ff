// Stand-in for an internal Google Mobile Ads SDK class.
package com.google.android.gms.ads.internal;

public interface a_2 {}
