package sample;

import geometry.Point;

public class SampleBuffer {
    public Point[] points;
    public int count;

    public SampleBuffer(int capacity) {
    }

    public void add(int x, int y) {
    }

    public Point get(int index) {
        return null;
    }

    public int lastIndex() {
        return 0;
    }

    public boolean isFull() {
        return false;
    }

    public boolean hasIndex(int index) {
        return false;
    }

    public RuntimeException indexError(int index) {
        return null;
    }
}
