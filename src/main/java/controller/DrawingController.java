package controller;

import androidx.fragment.app.k0_2;

import com.bralevex.world.calligraphy.View.DrawingArea;

import surface.BrushSurface;

public class DrawingController {
    public DrawingArea drawingArea;
    public boolean drawing;
    public boolean visible = true;
    public BrushSurface currentBrush;
    public Callback callback;
    public k0_2 brushes;

    public DrawingController(DrawingArea drawingArea) {
    }

    public DrawingController getManager() {
        return this;
    }

    public static class Callback {
        public void onStrokeStarted() {
        }
    }
}
