/*
 * Wires one drawing view to one brush. The constructor assembles a ComponentBundle from the view,
 * a 40x24 brush size and a RenderHost with new Model and Dispatcher instances. It then builds a
 * single ConfigurableBrush from that bundle, so currentBrush and both slots start as the same
 * object. drawing starts false and visible true.
 */
package controller;

import com.bralevex.world.calligraphy.View.DrawingArea;

import brush.render.BrushSize;
import brush.render.RenderHost;
import bundle.ComponentBundle;
import config.ChannelConfig;
import model.Dispatcher;
import model.Model;
import surface.BrushSurface;
import surface.RenderSettings;
import tools.ConfigurableBrush;

/**
 * Builds the configurable brush for a DrawingArea (a 40x24 brush box) and holds the brush slots:
 * brushes.configurable is that brush, brushes.selected the one the next stroke uses.
 */
public class DrawingController {
    public DrawingArea drawingArea;
    public boolean drawing;
    public boolean visible = true;
    public BrushSurface currentBrush;
    /**
     * A default Callback whose onStrokeStarted does nothing; the field is public, so callers can
     * replace it.
     */
    public Callback callback = new Callback();
    public BrushSlots brushes = new BrushSlots();

    public DrawingController(DrawingArea drawingArea) {
        this.drawingArea = drawingArea;
        RenderSettings settings = new RenderSettings();
        settings.brushSize = new BrushSize();
        settings.brushSize.width = 40;
        settings.brushSize.height = 24;
        RenderHost host = new RenderHost();
        host.model = new Model();
        host.dispatcher = new Dispatcher();
        ComponentBundle bundle = new ComponentBundle();
        bundle.view = drawingArea;
        bundle.settings = settings;
        bundle.host = host;
        bundle.config = new ChannelConfig();
        // Built last, because the brush receives the fully filled bundle in its constructor.
        currentBrush = new ConfigurableBrush(bundle);
        brushes.configurable = currentBrush;
        // Selected and configurable share one instance, so a setting applied through either slot
        // reaches the brush the next stroke uses.
        brushes.selected = currentBrush;
    }

    /**
     * Returns the controller itself, not a separate manager object.
     */
    public DrawingController getManager() {
        return this;
    }

    public static class Callback {
        public void onStrokeStarted() {
        }
    }
}
