/*
 * Keeps one dirty rectangle: start() sets it to a square around the first point, extend() adds a
 * square for each later point, and invalidate() redraws only that area.
 */
package brush.render;

import android.view.View;

import codec.Encoder;

/**
 * The area a stroke has touched: each point grows it by a margin of four brush boxes, enough for
 * the largest stamp and its shadow.
 */
public class DirtyTracker {
    public Object bounds = new RectHolder();
    public final int margin;

    public DirtyTracker(BrushSize brushSize, Encoder encoder) {
        // A 10x6 brush gives a margin of 40, so start(100, 100) spans 60 to 140 on both axes.
        margin = Math.max(brushSize.width, brushSize.height) * 4;
    }

    public void start(int x, int y) {
        ((RectHolder) bounds).rect.set(x - margin, y - margin, x + margin, y + margin);
    }

    public void extend(int x, int y) {
        ((RectHolder) bounds).rect.union(x - margin, y - margin, x + margin, y + margin);
    }

    public void invalidate(View view) {
        view.invalidate(((RectHolder) bounds).rect);
    }
}
