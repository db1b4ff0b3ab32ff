// Stand-in for an internal Google Mobile Ads SDK class (reporter state).
package com.google.android.gms.internal.ads;

public class o1_2 { public Object e, f; }
