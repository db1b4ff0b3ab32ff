package app.ads;

import android.view.View;

import codec.Encoder;

public class DirtyTracker {
    public Object bounds;

    public DirtyTracker(BrushSize brushSize, Encoder encoder) {
    }

    public void start(int x, int y) {
    }

    public void extend(int x, int y) {
    }

    public void invalidate(View view) {
    }
}
