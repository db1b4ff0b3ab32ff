// Stand-in for an internal Google Mobile Ads SDK class (an enum).
package com.google.android.gms.internal.ads;

public enum y_2 {}
