// Stand-in for Firebase's component Provider (same as app.inject.Provider).
package inject;

public interface LazyValue<T> extends app.inject.Provider<T> {}
