// Stand-in for an internal Google Mobile Ads SDK class (debug gesture).
package com.google.android.gms.internal.ads;

public enum h3_2 { SHAKE, FLICK, NONE }
