// Stand-in for an ad SDK factory.
package factory;

public class LoaderFactory<T> extends app.ads.AnyFactory<T> { public LoaderFactory(Object... d) {} }
