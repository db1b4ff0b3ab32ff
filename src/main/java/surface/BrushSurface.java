/*
 * What a brush exposes to its view: touch input by coordinates, drawing onto a Canvas,
 * invalidation and clearing.
 */
package surface;

import android.graphics.Canvas;

public interface BrushSurface {
    void onDown(int x, int y);

    void onMove(int x, int y);

    void draw(Canvas canvas);

    void invalidate();

    void invalidateDirty();

    void onUp();

    void clear();
}
