// Stand-in for an ad SDK factory.
package factory;

public class ModuleFactory<T> extends app.ads.AnyFactory<T> { public ModuleFactory(Object... d) {} }
