/*
 * reset() must run between strokes. It zeroes the point and sample counts and restores the segment
 * flags, so the next addPoint starts a fresh stroke whose first curve is handled as a start.
 */
package channel;

import curve.TrackState;
import geometry.Point;
import holder.PointHolder;
import sample.SampleBuffer;

/**
 * One stroke of a channel: its first point and its points. The objects stay the same across
 * strokes; reset() empties them in place.
 */
public class StrokeState {
    public final Point start = new Point();
    public final Object holder = new PointHolder();
    public boolean started;

    public void reset() {
        PointHolder h = (PointHolder) holder;
        h.points.count = 0;
        ((SampleBuffer) h.smoother.lock).count = 0;
        ((TrackState) h.smoother.state).isFirstSegment = true;
        ((TrackState) h.smoother.state).isLastSegment = false;
        started = false;
    }
}
