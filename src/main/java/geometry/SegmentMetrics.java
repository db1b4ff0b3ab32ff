package geometry;

public class SegmentMetrics {
    public final Point start = new Point();
    public final Point mid = new Point();
    public final Point end = new Point();
    public int startToMid, startToEnd, midToEnd;

    public int distance(Point a, Point b) {
        return 0;
    }

    public int deltaX(Point a, Point b) {
        return 0;
    }

    public int deltaY(Point a, Point b) {
        return 0;
    }
}
