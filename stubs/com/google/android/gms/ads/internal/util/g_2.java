// Stand-in for an internal Google Mobile Ads SDK class (utilities).
package com.google.android.gms.ads.internal.util;

public class g_2 { public void l(android.content.Context c, String a, String b) {} public String D(android.content.Context c, String a) { return null; } }
