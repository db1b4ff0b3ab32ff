// Stand-in for Firebase's RestrictedComponentContainer.
package app.components;

public interface RestrictedContainer extends ComponentContainer { <T> T get(Class<T> c); <T> java.util.Set<T> setOf(Class<T> c); }
