// Stand-in for an internal Google Mobile Ads SDK class (set builder).
package com.google.android.gms.internal.ads;

public class s6_2<T> { public s6_2(int n) {} public void g(Object o) {} public void h(Object s) {} public t6_2 i() { return null; } }
