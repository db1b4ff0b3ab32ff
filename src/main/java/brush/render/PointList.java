/*
 * Stores stroke points in an array that doubles when full, from 256 to 512 and so on. A new Point
 * is created only for a slot that is still null.
 */
package brush.render;

import geometry.Point;

import java.util.Arrays;

/**
 * A growable list of points. Setting count to 0 empties it; its Point objects are reused.
 */
public class PointList {
    public int count;
    public Object encoder;
    public Point[] points = new Point[256];

    public PointList(boolean flag) {
    }

    public void add(int x, int y) {
        if (count == points.length) points = Arrays.copyOf(points, count * 2);
        if (points[count] == null) points[count] = new Point();
        points[count].x = x;
        points[count].y = y;
        count++;
    }

    public Point get(int index) {
        return points[index];
    }

    /**
     * Needs count above 0; on an empty list the index is -1 and the array access throws.
     */
    public Point getLast() {
        return points[count - 1];
    }
}
