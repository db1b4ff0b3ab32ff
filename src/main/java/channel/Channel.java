/*
 * Feeds each stroke point to a PathFitter, which calls back lineTo and finalLineTo. Those calls
 * push samples into the SampleProcessor held by the stroke's PointHolder. addPoint must come
 * first: it marks the stroke as started and builds the fitter that finish() later flushes. One
 * Point object is reused for every addPoint call, so the fitter receives the same object each
 * time.
 */
package channel;

import app.ui.SampleProcessor;
import cancel.CancelException;
import config.ChannelConfig;
import curve.TrackState;
import geometry.Point;
import holder.PointHolder;
import path.PathFitter;
import path.PathListener;

/**
 * Turns the points of one stroke into dense pixel points: PathFitter keeps the points where the
 * path bends, SampleProcessor joins the kept points with quadratic curves into the PointList.
 */
public class Channel implements PathListener {
    public final StrokeState state = new StrokeState();
    public final Point point = new Point();
    public PathFitter fitter;

    public Channel(boolean primary, ChannelConfig config) {
    }

    public void addPoint(int x, int y) {
        // The first point after a reset starts the stroke and a new fitter.
        if (!state.started) {
            state.started = true;
            state.start.x = x;
            state.start.y = y;
            fitter = new PathFitter(this);
        }
        point.x = x;
        point.y = y;
        // The shared point is overwritten on the next call, so anything the fitter holds by
        // reference changes with it.
        fitter.addPoint(point);
    }

    /**
     * Flushes the stroke's tail: the last point ends the last curve. A stroke with no points is
     * cancelled.
     */
    public void finish() {
        if (!state.started) throw new CancelException();
        fitter.storePoint(fitter.window.get(fitter.window.lastIndex()));
        fitter.emitPoints(true);
    }

    @Override
    public void lineTo(int x, int y) {
        ((PointHolder) state.holder).smoother.addSample(x, y);
    }

    @Override
    public void finalLineTo(int x, int y) {
        SampleProcessor smoother = ((PointHolder) state.holder).smoother;
        ((TrackState) smoother.state).isLastSegment = true;
        // isLastSegment is set before this sample is added, so the processor already treats it as
        // the stroke's end.
        smoother.addSample(x, y);
        // A stroke of one or two kept points is padded with its last point, so it still draws.
        while (!smoother.isFull()) smoother.addSample(x, y);
    }
}
