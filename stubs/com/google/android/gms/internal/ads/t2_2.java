// Stand-in for an internal Google Mobile Ads SDK class (ad manager).
package com.google.android.gms.internal.ads;

public class t2_2 { public t2_2(Object... a) {} }
