// Stand-in for an ad SDK factory.
package rendering;

public class RenderingModule<T> extends app.ads.AnyFactory<T> { public RenderingModule(Object... d) {} }
