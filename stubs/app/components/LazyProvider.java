// Stand-in for Firebase's Lazy provider.
package app.components;

/**
 * Ignores the wrapped provider and gives null, while Firebase's Lazy returns the provider's value,
 * computed once.
 */
public class LazyProvider<T> implements app.inject.Provider<T> { public LazyProvider(app.inject.Provider<T> p) {} public T get() { return null; } }
