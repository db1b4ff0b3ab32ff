// Stand-in for an ad SDK factory.
package core;

public class HolderModule<T> extends app.ads.AnyFactory<T> { public HolderModule(Object... d) {} }
