/*
 * Picks where to split the buffered points so the span from the first point stays near a straight
 * line: estimate moves the end point back from the newest point until every point in between is
 * within tolerance, and leaves the split in splitIndex for PathFitter.
 */
package path;

import brush.render.RectHolder;
import geometry.Point;
import geometry.SegmentMetrics;
import sample.SampleBuffer;

public class CurveEstimator {
	public final SampleBuffer pointWindow;
	public final PathFitter owner;
	public int pointCount;
	public boolean splitDirty;
	public int splitIndex;
	public boolean foundSplit;
	public final SegmentMetrics metrics;
	public final RectHolder settings;

	public CurveEstimator(PathFitter owner) {
		pointWindow = new SampleBuffer(8);
		this.metrics = new SegmentMetrics();
		this.settings = new RectHolder(this);
		this.owner = owner;
	}

	public void estimate() {
		splitIndex = pointCount = pointWindow.lastIndex();
		splitDirty = false;
		SegmentMetrics m = metrics;
		{
			Point first = pointWindow.get(0);
			m.start.x = first.x;
			m.start.y = first.y;
		}
		int index = pointCount;
		// A point deviating more than tolerance moves the end one step back, and the first pass
		// with no such point stops the loop.
		while (index > 2) {
			foundSplit = false;
			{
				Point last = pointWindow.get(index);
				m.end.x = last.x;
				m.end.y = last.y;
			}
			index--;
			for (int i = 1; i <= index; i++) {
				{
					Point mid = pointWindow.get(i);
					m.mid.x = mid.x;
					m.mid.y = mid.y;
				}
				final int tolerance = settings.tolerance;
				{
					m.startToMid = m.distance(m.start, m.mid);
					m.startToEnd = m.distance(m.start, m.end);
					m.midToEnd = m.distance(m.mid, m.end);
				}
				int deviation;
				if (m.startToMid < tolerance || m.midToEnd < tolerance) {
					deviation = 0;
				} else if (m.startToEnd < tolerance) {
					deviation = (m.startToMid + m.midToEnd) / 2;
				} else {
					// distance of the middle point from the line start-end
					final int dxToMid = m.deltaX(m.start, m.mid);
					final int dxToEnd = m.deltaX(m.start, m.end);
					final int dyToMid = m.deltaY(m.start, m.mid);
					final int dyToEnd = m.deltaY(m.start, m.end);
					// Example: start (0,0), end (10,0), mid (5,3) gives |0*5 - 3*10| = 30, which
					// divided by startToEnd 10 and rounded is 3.
					deviation = (int) ((float) Math.abs(dyToEnd * dxToMid - dyToMid * dxToEnd) / m.startToEnd + 0.5f);
				}
				if (deviation > tolerance) {
					splitIndex = index;
					foundSplit = true;
					splitDirty = true;
				}
			}
			// Example with last index 7: a deviation on the pass ending at 7 sets splitIndex 6,
			// then a clean pass ending at 6 lowers it to 5.
			if (!foundSplit) {
				splitIndex--;
				break;
			}
		}
	}
}
