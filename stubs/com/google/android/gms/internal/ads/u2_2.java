// Stand-in for an internal Google Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public interface u2_2 {}
