// Stand-in for an ad SDK type.
package storage;

public interface Storage {}
