// Stand-in for an internal Google Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class m_2 {}
