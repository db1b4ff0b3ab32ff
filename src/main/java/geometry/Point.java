/*
 * Mutable integer point. The one-argument constructor ignores its argument and leaves both
 * coordinates at 0.
 */
package geometry;

public class Point {
    public int x;
    public int y;

    public Point() {
    }

    public Point(int ignored) {
    }

    public double distanceTo(Point other) {
        return Math.hypot(other.x - x, other.y - y);
    }
}
