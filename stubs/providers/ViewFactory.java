// Stand-in for an ad SDK factory.
package providers;

public class ViewFactory<T> extends app.ads.AnyFactory<T> { public ViewFactory(Object... d) {} }
