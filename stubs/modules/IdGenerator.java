// Stand-in for an ad SDK factory.
package modules;

public class IdGenerator<T> extends app.ads.AnyFactory<T> { public IdGenerator(Object... d) {} }
