/*
 * Draws the overlay stroke into its own buffer while active. onDown turns it on and rewinds the
 * counter, draw stamps each point not yet drawn and blits the buffer, and onUp turns it off,
 * erases the buffer and invalidates its tracked area, so the overlay lasts only until its onUp.
 * clear does nothing, because onUp already erases the buffer.
 */
package brush.render;

import android.graphics.Canvas;
import android.view.View;

import surface.BrushSurface;
import surface.RenderSettings;

import codec.Encoder;

import geometry.Point;

import bundle.ComponentBundle;

public class OverlayLayer implements BrushSurface {
    public final PointList points;
    public final StrokeBrush brush;
    public final DirtyTracker tracker;
    public final OffscreenBuffer buffer;
    public final View view;
    /**
     * Count of points already stamped into this layer's buffer.
     */
    public int drawnCount;
    public boolean active;
    public OverlayLayer(ComponentBundle bundle, StrokeBrush brush,
                        PointList points) {
        this.view = (View) bundle.view;
        this.points = points;
        this.brush = brush;
        this.buffer = new OffscreenBuffer(view);
        this.tracker = new DirtyTracker(((RenderSettings) bundle.settings).brushSize,
                (Encoder) points.encoder);
    }
    @Override
    public void onMove(int x, int y) {
        // getLast needs at least one point, so an empty list leaves the dirty area unchanged.
        if (points.count > 0) {
            Point p = points.getLast();
            tracker.extend(p.x, p.y);
        }
    }
    @Override
    public void draw(Canvas canvas) {
        // Outside onDown to onUp nothing is stamped or blitted.
        if (active) {
            buffer.resize();

            Canvas bufferCanvas = buffer.canvas;
            for (int i = drawnCount; i <= points.count - 1; i++) {
                Point p = points.get(i);
                brush.drawBrush(bufferCanvas, p.x, p.y);
            }

            drawnCount = points.count;

            // The blit follows the loop, so the points stamped in this pass appear in the same
            // frame.
            canvas.drawBitmap(buffer.bitmap, 0f, 0f, buffer.paint);
        }
    }

    @Override
    public void invalidateDirty() {
        view.invalidate(((RectHolder) tracker.bounds).rect);
    }

    @Override
    public void onUp() {
        active = false;
        // Erasing here keeps the next overlay stroke from starting on top of old pixels.
        buffer.clear();
        tracker.invalidate(view);
    }

    @Override
    public void invalidate() {
        tracker.invalidate(view);
    }

    @Override
    public void onDown(int x, int y) {
        active = true;
        drawnCount = 0;
        tracker.start(x, y);
    }

    @Override
    public void clear() {

    }
}
