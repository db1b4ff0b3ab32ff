// Stand-in for an internal Google Mobile Ads SDK class.
package c2;

public class p_2 { public p_2(int n) {} }
