package app.ads;

import geometry.Point;

public class PointList {
    public int count;
    public Object encoder;

    public PointList(boolean flag) {
    }

    public void add(int x, int y) {
    }

    public Point get(int index) {
        return null;
    }

    public Point getLast() {
        return null;
    }
}
