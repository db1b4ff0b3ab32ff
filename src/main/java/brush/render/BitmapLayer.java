/*
 * Draws the primary stroke incrementally into an offscreen bitmap and copies that bitmap onto the
 * view canvas. onDown starts dirty tracking and rewinds the drawn counter, onMove grows the dirty
 * rectangle to the newest point, and draw stamps the brush only at points not yet stamped, then
 * blits the buffer. Through its owner reference it reads and writes RenderController's overlay
 * state, restarting the overlay stroke while the controller is running. onUp sets needsRedraw so
 * one more draw pass flushes the remaining points after dirty is cleared.
 */
package brush.render;

import android.graphics.Canvas;
import android.view.View;

import surface.BrushSurface;
import surface.RenderSettings;

import model.Dispatcher;

import codec.Encoder;

import geometry.Point;

import bundle.ComponentBundle;

public class BitmapLayer implements BrushSurface {
    public final PointList points;
    public final StrokeBrush brush;
    public final DirtyTracker tracker;
    public OffscreenBuffer buffer;
    public final RenderController owner;
    public final RenderHost host;
    public View view;
    /**
     * Index of the first point in points not yet stamped into the buffer.
     */
    public int drawnCount;
    public boolean needsRedraw;
    public boolean dirty;
    public BitmapLayer(ComponentBundle bundle, StrokeBrush brush,
                       PointList points, RenderController owner) {
        this.view = (View) bundle.view;
        this.host = (RenderHost) bundle.host;
        this.points = points;
        this.brush = brush;
        this.owner = owner;
        this.tracker = new DirtyTracker(((RenderSettings) bundle.settings).brushSize,
                (Encoder) points.encoder);
        this.buffer = new OffscreenBuffer(view);
    }
    public final void updateDirty() {
        if (points.count > 0) {
            Point p = points.getLast();
            tracker.extend(p.x, p.y);
        }
    }
    @Override
    public void onMove(int x, int y) {
        updateDirty();
    }
    @Override
    public void draw(Canvas canvas) {
        if (needsRedraw || dirty) {
            // canvas stays null until the first resize, so this must run before buffer.canvas is
            // read.
            buffer.resize();

            // needsRedraw is one-shot: onUp sets it and this pass consumes it.
            needsRedraw = false;

            Canvas bufferCanvas = buffer.canvas;
            for (int i = drawnCount; i <= points.count - 1; i++) {
                Point p = points.get(i);

                brush.drawBrush(bufferCanvas, p.x, p.y);
            }

            // drawnCount still holds its old value here, so the overlay restarts only if this pass
            // stamped at least two points: drawnCount 3 and count 5 gives 3 < 4, but drawnCount 4
            // and count 5 does not.
            if ((drawnCount) < (points.count - 1)) {
                points.getLast();

                // restart the overlay stroke from the stroke's start point to the current point
                if (owner.running) {
                    // An overlay left from an earlier pass is ended first, which clears its
                    // buffer, before a new one is started.
                    if (owner.secondaryActive) {
                        owner.secondaryLayer.onUp();
                    }
                    owner.secondaryActive = true;
                    // Resetting the channel first leaves the overlay with just two points, the
                    // start and the current point.
                    owner.secondaryChannel.state.reset();
                    Point start = owner.strokeStart;
                    owner.secondaryChannel.addPoint(start.x, start.y);
                    owner.secondaryLayer.onDown(start.x, start.y);
                    Point current = owner.latestPoint;
                    owner.secondaryChannel.addPoint(current.x, current.y);
                    owner.secondaryLayer.onMove(current.x, current.y);
                }
            }

            drawnCount = points.count;
        } else {
            ((Dispatcher) host.dispatcher).getClass();
        }

        // The bitmap exists only after draw has called resize at least once.
        if (buffer.hasBitmap()) {
            canvas.drawBitmap(buffer.bitmap, 0f, 0f, buffer.paint);
        }
    }
    @Override
    public void invalidateDirty() {
        view.invalidate(((RectHolder) tracker.bounds).rect);
    }
    @Override
    public void invalidate() {
        tracker.invalidate(view);
    }

    @Override
    public void onUp() {
        updateDirty();
        invalidateDirty();
        needsRedraw = true;
        // Clearing dirty makes later draws skip stamping once the needsRedraw pass has run.
        dirty = false;
    }

    @Override
    public void onDown(int x, int y) {
        // The buffer is not cleared, so earlier strokes stay, and rewinding drawnCount makes the
        // new stroke stamp from its first point.
        dirty = true;
        drawnCount = 0;
        buffer.paint.setAlpha(255);
        tracker.start(x, y);
    }

    @Override
    public void clear() {
        if (buffer.hasBitmap()) {
            drawnCount = 0;
            buffer.clear();
        }
    }
}
