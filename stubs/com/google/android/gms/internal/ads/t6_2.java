// Stand-in for an internal Google Mobile Ads SDK class (set).
package com.google.android.gms.internal.ads;

public interface t6_2 { int g = 0; }
