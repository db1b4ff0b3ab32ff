// Stand-in for the ad SDK's provider-like factories (shared base, no behaviour).
package app.ads;

/**
 * get and a always give null, where a real provider supplies an instance.
 */
public class AnyFactory<T> implements Provider<T>, vo1<T>, ValueProvider<T>, Source<T> { public T get() { return null; } public T a() { return null; } }
