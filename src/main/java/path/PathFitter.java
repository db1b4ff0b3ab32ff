/*
 * Reduces a stream of points to fewer line vertices: points collect in the estimator's buffer, and
 * when it fills, the estimator's split point is copied to the output list and the buffer shifts so
 * that point starts it. Each addPoint then flushes the output list to the listener.
 */
package path;

import geometry.Point;
import sample.SampleBuffer;

public class PathFitter {
	public Point[] points;
	public int pointCount;
	public final CurveEstimator estimator;
	public final SampleBuffer window;
	public final PathListener listener;
	public boolean first = true;

	public PathFitter(PathListener listener) {
		this.estimator = new CurveEstimator(this);
		this.window = estimator.pointWindow;
		points = new Point[window.points.length];
		this.listener = listener;
		allocatePoints();
	}

	public void addPoint(Point point) {
		window.add(point.x, point.y);
		// The very first point goes straight to the output so the path starts at it.
		if (first) {
			first = false;
			storePoint(point);
		} else if (window.isFull()) {
			estimator.estimate();
			discardPoints();
		}
		emitPoints(false);
	}

	public final void storePoint(Point src) {
		Point dst = points[pointCount];
		dst.x = src.x;
		dst.y = src.y;
		pointCount++;
	}

	public final void discardPoints() {
		final SampleBuffer w = window;
		final int splitIndex = estimator.splitIndex;
		storePoint(w.get(splitIndex));
		if (!w.hasIndex(splitIndex)) {
			throw w.indexError(splitIndex);
		}
		// move the points from the split onwards to the front of the buffer
		for (int i = 0; i <= w.lastIndex() - splitIndex; i++) {
			int from = splitIndex + i;
			Point[] buffered = w.points;
			if (from < buffered.length) {
				Point src = buffered[from];
				Point dst = buffered[i];
				dst.x = src.x;
				dst.y = src.y;
			}
		}
		w.count -= splitIndex;
	}

	public final void emitPoints(boolean finish) {
		for (int i = 0; i < pointCount; i++) {
			Point p = points[i];
			// Only with finish set does the last stored point go to finalLineTo; resetting the
			// count lets the fixed array be refilled.
			boolean end = finish && i == pointCount - 1;
			if (end) {
				listener.finalLineTo(p.x, p.y);
			} else {
				listener.lineTo(p.x, p.y);
			}
		}
		pointCount = 0;
	}

	public final void allocatePoints() {
		for (int i = 0; i < points.length; i++) {
			points[i] = new Point(4);
		}
	}
}
