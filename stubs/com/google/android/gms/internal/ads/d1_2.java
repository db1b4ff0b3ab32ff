// Stand-in for an internal Google Mobile Ads SDK class (error reporter).
package com.google.android.gms.internal.ads;

public class d1_2 { public static d1_2 d(Object a, Object b) { return null; } public void a(Throwable t, String s) {} }
