// Stand-in for an ad SDK factory.
package request;

public class TripleDependencyFactory<T> extends app.ads.AnyFactory<T> { public TripleDependencyFactory(Object... d) {} }
