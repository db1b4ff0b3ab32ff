/*
 * Fixed-capacity window whose Point objects are allocated once in the constructor and then reused.
 * add never allocates a point. count is the number of valid points, with the oldest at index 0.
 */
package sample;

import geometry.Point;

/**
 * A window of the last few points. Adding to a full window drops its oldest point.
 */
public class SampleBuffer {
    public Point[] points;
    public int count;

    public SampleBuffer(int capacity) {
        points = new Point[capacity];
        for (int i = 0; i < capacity; i++) points[i] = new Point();
    }

    public void add(int x, int y) {
        if (isFull()) {
            Point oldest = points[0];
            // Shifts the references left by one, so the newest points keep their order after the
            // first point is dropped.
            System.arraycopy(points, 1, points, 0, count - 1);
            // Example with capacity 3 holding p0, p1, p2: after the copy the array holds p1, p2,
            // and the old p0 object moves into slot 2 to receive the new coordinates. count drops
            // to 2, then the lines below raise it back to 3.
            points[--count] = oldest;
        }
        points[count].x = x;
        points[count].y = y;
        count++;
    }

    public Point get(int index) {
        // Only the array bounds are checked. Indices from count up to capacity-1 return stale or
        // zero points, so callers test hasIndex and throw indexError themselves.
        return points[index];
    }

    public int lastIndex() {
        return count - 1;
    }

    public boolean isFull() {
        return count == points.length;
    }

    public boolean hasIndex(int index) {
        return index >= 0 && index < count;
    }

    public RuntimeException indexError(int index) {
        return new IndexOutOfBoundsException("Index " + index + ", count " + count);
    }
}
