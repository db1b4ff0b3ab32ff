// Stand-in for an ad SDK factory.
package factory;

public class TripleFactory<T> extends app.ads.AnyFactory<T> { public TripleFactory(Object... d) {} }
