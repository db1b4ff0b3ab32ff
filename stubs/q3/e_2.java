// Stand-in for an internal Google Mobile Ads SDK class.
package q3;

public class e_2<T> extends app.ads.AnyFactory<T> { public e_2(Object... d) {} }
