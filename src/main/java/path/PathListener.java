/*
 * Receives fitted vertices; finalLineTo gets the last one when a path finishes.
 */
package path;

public interface PathListener {
	public void lineTo(int x, int y);
	public void finalLineTo(int x, int y);
}
