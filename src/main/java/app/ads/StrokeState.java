package app.ads;

import geometry.Point;

public class StrokeState {
    public final Point start = new Point();
    public Object holder;

    public void reset() {
    }
}
