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

	/**
	 * Walks back from the last window point. If any point deviates past tolerance, splitIndex
	 * becomes one before the current end and a shorter segment is tried. The first end with no
	 * deviation stops the search with splitIndex decremented.
	 */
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
				final int tp = settings.tolerance;
				{
					m.startToMid = m.distance(m.start, m.mid);
					m.startToEnd = m.distance(m.start, m.end);
					m.midToEnd = m.distance(m.mid, m.end);
				}
				final int A = m.startToMid;
				final int B = m.midToEnd;
				int distance2;
				// A point closer than tolerance to either end counts as no deviation.
				if (A < tp || B < tp) {
					distance2 = 0;
				} else if (m.startToEnd < tp) {
					distance2 = (A + B) / 2;
				} else {
					// distance of the middle point from the line start-end
					final int qp = m.deltaX(m.start, m.mid);
					final int rp = m.deltaX(m.start, m.end);
					final int pq = m.deltaY(m.start, m.mid);
					final int pr = m.deltaY(m.start, m.end);
					// Cross product over segment length gives perpendicular distance, rounded by
					// adding 0.5. For example, a product of 30 over a length of 10 gives 3.
					final int numerator = (int) ((float) Math.abs(pr * qp - pq * rp) / m.startToEnd + 0.5f);
					distance2 = numerator;
				}
				if (distance2 > tp) {
					splitIndex = index;
					foundSplit = true;
					splitDirty = true;
				}
			}
			if (!foundSplit) {
				splitIndex--;
				break;
			}
		}
	}
}
