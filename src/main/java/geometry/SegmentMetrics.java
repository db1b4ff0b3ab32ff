/*
 * distance rounds half up and stores nothing. For example, a (3, 4) offset gives 5, and a (1, 1)
 * offset gives 1 because 1.414 rounds down. The deltas are signed, b minus a.
 */
package geometry;

/**
 * The three points of a tested segment and their rounded distances.
 */
public class SegmentMetrics {
    public final Point start = new Point();
    public final Point mid = new Point();
    public final Point end = new Point();
    public int startToMid, startToEnd, midToEnd;

    public int distance(Point a, Point b) {
        return (int) Math.round(a.distanceTo(b));
    }

    public int deltaX(Point a, Point b) {
        return b.x - a.x;
    }

    public int deltaY(Point a, Point b) {
        return b.y - a.y;
    }
}
