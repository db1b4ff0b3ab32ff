// Stand-in for Firebase's component Provider.
package app.inject;

public interface Provider<T> { T get(); }
