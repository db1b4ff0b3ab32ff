// Stand-in for an ad SDK factory.
package factory;

public class InstanceFactory<T> extends app.ads.AnyFactory<T> { public InstanceFactory(Object... d) {} }
