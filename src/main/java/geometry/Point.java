package geometry;

public class Point {
    public int x;
    public int y;

    public Point() {
    }

    public Point(int ignored) {
    }

    public double distanceTo(Point other) {
        return 0;
    }
}
