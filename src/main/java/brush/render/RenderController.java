/*
 * Runs one stroke across a shared brush, two channels and the two layers built over those
 * channels' point lists. onDown sets up the paints and brush extents and resets the primary
 * channel, onMove feeds each point to the primary channel and, while secondaryActive, to the
 * secondary channel as well, and draw paints the primary layer and then the overlay. BitmapLayer
 * reads running, strokeStart and latestPoint through its owner reference and sets secondaryActive
 * when it restarts the overlay. A ResetException while adding a point sets failed, which blocks
 * further points until the next onDown.
 */
package brush.render;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;

import holder.PointHolder;

import model.Dispatcher;
import model.Model;

import surface.BrushSurface;
import surface.RenderSettings;

import com.bralevex.world.calligraphy.CalliApp;

import reset.ResetException;
import cancel.CancelException;

import config.ChannelConfig;

import geometry.Point;

import bundle.ComponentBundle;

import app.calli.util.Utils;

import channel.Channel;

public class RenderController implements BrushSurface {
    public final StrokeBrush brush;
    public final RenderHost host;
    public final Channel primaryChannel;
    /**
     * Updated on every down and move, even after failure, so the overlay's end tracks the finger.
     */
    public final Point latestPoint = new Point(4);
    /**
     * Holds the object that was primaryChannel.state.start at construction.
     */
    public final Point strokeStart;
    public final Channel secondaryChannel;
    public final BitmapLayer primaryLayer;
    public final OverlayLayer secondaryLayer;
    public boolean running;
    public boolean secondaryActive;
    public boolean failed;

    public RenderController(ComponentBundle bundle) {
        var settings = (RenderSettings) bundle.settings;
        host = (RenderHost) bundle.host;
        var model = (Model) host.model;
        brush = new StrokeBrush(settings);
        primaryChannel = new Channel(true, (ChannelConfig) bundle.config);
        strokeStart = primaryChannel.state.start;
        secondaryChannel = new Channel(false, (ChannelConfig) bundle.config);
        primaryLayer =
                new BitmapLayer(
                        bundle,
                        brush,
                        ((PointHolder) primaryChannel.state.holder).points,
                        this);
        secondaryLayer =
                new OverlayLayer(
                        bundle,
                        brush,
                        ((PointHolder) secondaryChannel.state.holder).points);
    }

    @Override
    public void onDown(int x, int y) {
        // The point is stored in latestPoint, which later serves as the overlay's end point.
        running = true;
        // Starting each stroke with secondaryActive false keeps BitmapLayer from calling onUp on
        // an overlay that this stroke never started.
        secondaryActive = false;
        failed = false;
        latestPoint.x = x;
        latestPoint.y = y;

        if (brush.textured) {
            brush.bitmap = Utils.loadAssetBitmap(CalliApp.getAppContext(), brush.path);
            StrokeBrush.strokePaint.reset();
            StrokeBrush.fillPaint.reset();
            StrokeBrush.linePaint.reset();

            brush.shader = new BitmapShader(brush.bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            StrokeBrush.strokePaint.setShader(brush.shader);
            StrokeBrush.fillPaint.setShader(brush.shader);
            StrokeBrush.linePaint.setShader(brush.shader);
        } else if (brush.colored) {
            StrokeBrush.strokePaint.reset();
            StrokeBrush.fillPaint.reset();
            StrokeBrush.linePaint.reset();

            StrokeBrush.strokePaint.setColor(brush.color);
            StrokeBrush.fillPaint.setColor(brush.color);
            StrokeBrush.linePaint.setColor(brush.color);
        }

        BrushSize brushSize = brush.config.brushSize;
        StrokeBrush.strokePaint.reset();
        StrokeBrush.fillPaint.reset();
        StrokeBrush.linePaint.reset();

        // brush extent is a quarter of the configured size, multiplied by the mode's scale
        int scale;
        // Example: width 40 with neither erase nor oval gives 40 / 4 - 3 = 7, and the default
        // scale 2 makes it 14, while oval mode gives 10 * 2 = 20. Erase mode copies the width into
        // the height.
        if (brush.eraseMode) {
            // A scale of zero is replaced by 1 so the multiplication below cannot shrink the
            // extent to zero.
            if (brush.altScale == 0) {
                brush.altScale = 1;
            }
            brush.halfWidth = brushSize.width / 4 - 3;
            brush.halfHeight = brush.halfWidth;
            scale = brush.altScale;
        } else {
            if (brush.baseScale == 0) {
                brush.baseScale = 1;
            }
            if (brush.ovalMode) {
                brush.halfWidth = brushSize.width / 4;
                brush.halfHeight = brushSize.height / 4;
            } else {
                brush.halfWidth = brushSize.width / 4 - 3;
                brush.halfHeight = brushSize.height / 4 - 3;
            }
            scale = brush.baseScale;
        }
        brush.halfWidth = brush.halfWidth * scale;
        brush.halfHeight = brush.halfHeight * scale;

        // onDown adds no point, so after this reset the list is empty until the first onMove.
        primaryChannel.state.reset();

        primaryLayer.onDown(x, y);
    }

    @Override
    public void onMove(int x, int y) {
        latestPoint.x = x;
        latestPoint.y = y;

        // latestPoint is updated before this check so it keeps moving after a failure.
        if (failed) return;
        try {
            primaryChannel.addPoint(x, y);
            // updateDirty runs after addPoint so the rectangle grows to the point just added.
            primaryLayer.updateDirty();

            if (secondaryActive) {
                secondaryChannel.addPoint(x, y);
                secondaryLayer.onMove(x, y);
            }
        } catch (ResetException ignored) {
            failed = true;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        ((Dispatcher) host.dispatcher).getClass();
        // The overlay is drawn second, so it lands on top of the primary stroke.
        primaryLayer.draw(canvas);
        secondaryLayer.draw(canvas);
    }

    @Override
    public void invalidate() {
        primaryLayer.invalidate();
    }

    @Override
    public void invalidateDirty() {
        primaryLayer.invalidateDirty();
        secondaryLayer.invalidateDirty();
    }

    @Override
    public void onUp() {
        // Clearing running first means the pass that needsRedraw triggers will not restart the
        // overlay.
        running = false;

        // Failures from finish are swallowed so the layers still get their onUp.
        try {
            primaryChannel.finish();
        } catch (ResetException | CancelException ignored) {
        }

        primaryLayer.onUp();

        if (secondaryActive) {
            secondaryLayer.onUp();
        }

        // After the dirty-area invalidate in primaryLayer.onUp, this invalidates through the
        // tracker again.
        primaryLayer.invalidate();
    }

    @Override
    public void clear() {
        // Only the primary channel and layer are cleared, and the overlay is left as it is.
        primaryChannel.state.reset();
        primaryLayer.clear();
    }
}
