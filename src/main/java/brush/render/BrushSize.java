/*
 * A mutable brush box; DirtyTracker uses its larger side to size its margin.
 */
package brush.render;

public class BrushSize {
    public int width;
    public int height;
}
