// Stand-in for an internal Google Mobile Ads SDK class (null check).
package f3;

public class k_2 { public static void f(Object o) {} }
