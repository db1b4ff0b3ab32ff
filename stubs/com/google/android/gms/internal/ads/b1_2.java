// Stand-in for an internal Google Mobile Ads SDK class (ad configuration).
package com.google.android.gms.internal.ads;

public class b1_2 { public Object f, g, h_4; public <T> T d() { return null; } }
