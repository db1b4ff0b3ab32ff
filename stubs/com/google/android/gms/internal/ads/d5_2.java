// Stand-in for an internal Google Mobile Ads SDK class (pipeline stage).
package com.google.android.gms.internal.ads;

public enum d5_2 { SIGNALS, RENDERER }
