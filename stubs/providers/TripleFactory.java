// Stand-in for an ad SDK factory.
package providers;

public class TripleFactory<T> extends app.ads.AnyFactory<T> { public TripleFactory(Object... d) {} }
