// Stand-in for an asset-pack session task.
package packs;

public interface SessionTask extends java.util.concurrent.Callable<Object> {}
