/*
 * Returns a PendingResult for a value, or throws LoadException.
 */
package app.ads;

public interface FutureLoader<V> {
    PendingResult<V> loadFuture() throws LoadException;
}
