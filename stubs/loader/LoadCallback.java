// Stand-in for an ad SDK type.
package loader;

public interface LoadCallback {}
