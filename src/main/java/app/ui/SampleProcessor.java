/*
 * Holds one of three behaviours, chosen by the constructor; they share four untyped fields that
 * each method casts to the type its mode expects, so a method called in the wrong mode throws
 * ClassCastException. In the curve mode, addSample fills a three-slot buffer. Once the buffer is
 * full, loadInputs copies the samples into the TrackState, derives endpoints from sample
 * midpoints, fits a quadratic curve and appends evenly spaced points to the PointList. In the
 * looper mode, acquireLooper starts one HandlerThread on first use under a monitor and counts its
 * callers. The weight mode only records its kernel sum at construction.
 */
package app.ui;

import android.os.HandlerThread;
import android.os.Looper;

import bundle.ComponentBundle;
import brush.render.PointList;
import curve.TrackState;
import geometry.Point;
import sample.SampleBuffer;

/**
 * Depending on the constructor used: turns buffered samples into quadratic curve points (mode 1),
 * sums a fixed weight kernel (mode 2) or hands out a shared looper thread (mode 0).
 */
public class SampleProcessor {
    /**
     * Field roles depend on mode. Mode 0: lock is the monitor, worker the HandlerThread, state its
     * Handler, count the number of acquireLooper calls. Mode 1: lock is the SampleBuffer,
     * worker the PointList, state the TrackState, count the length divisor. Mode 2: lock holds the
     * weights, count their sum.
     */
    public final int mode;
    public Object worker;
    public Object state;
    public int count;
    public final Object lock;

    public SampleProcessor() {
        this.mode = 0;
        this.worker = null;
        this.state = null;
        this.count = 0;
        this.lock = new Object();
    }

    /**
     * Starts with a divisor of 1, so computeCount yields one step per unit of measured length;
     * nothing is fitted until three samples have arrived.
     */
    public SampleProcessor(boolean isAspect) {
        this.mode = 1;
        this.count = 1;
        this.state = new TrackState();
        this.lock = new SampleBuffer(3);
        this.worker = new PointList(isAspect);
    }

    /**
     * The weights 1, 2, 1 sum to 4, which updateTotal stores in count before the constructor
     * returns.
     */
    public SampleProcessor(ComponentBundle bundle) {
        this.mode = 2;
        this.worker = bundle;
        this.lock = new int[]{1, 2, 1};
        this.state = new SampleBuffer(3);
        updateTotal();
    }

    /**
     * Each sample goes into the buffer first; the whole segment pipeline runs only when that add
     * leaves the buffer full.
     */
    public void addSample(int xMove, int yMove) {
        ((SampleBuffer) this.lock).add(xMove, yMove);
        if (isFull()) {
            loadInputs();
        }
    }

    // Evaluates y0 + y1 * t + y2 * t^2 at t = index / symbolCount using 12-bit fixed point.
    public int scaleValue(int index, long y0, long y1, long y2, int symbolCount) {
        // Example: start x 0, control x 10 and end x 20 give y0 0, y1 20, y2 0. With index 1 and
        // symbolCount 2, interpolated is 20 << 12 = 81920, and (81920 * 1 / 2 + 2) >> 12 = 10, the
        // midpoint. A symbolCount of zero throws ArithmeticException.
        long interpolated = (y1 << 12) + ((y2 * index) << 12) / symbolCount;
        return (int) (((y0 << 12) + ((interpolated * index) / symbolCount) + 2) >> 12);
    }

    // Rounded average of the two neighbouring midpoints.
    public int averageThree(int a, int b, int c) {
        // Equals (a + 2b + c) / 4, the quadratic curve's point at t = 1/2 when b is the control
        // point; for example 0, 10, 20 gives 5 and 15, then 10.
        return (((a + b + 1) >> 1) + ((b + c + 1) >> 1) + 1) >> 1;
    }

    public boolean isFull() {
        return ((SampleBuffer) this.lock).isFull();
    }

    /**
     * Order matters: computeCount measures the path through the middle point that computeCenters
     * sets, and processAll later samples computeWindow's coefficients with the new step count.
     */
    public void runUpdate() {
        computeCenters();
        computeCount();
        computeWindow();
    }

    /**
     * Only valid in mode 0, where lock is a plain monitor and worker a HandlerThread.
     */
    public Looper acquireLooper() {
        Looper looper;
        synchronized (this.lock) {
            if (this.count == 0) {
                if (((HandlerThread) this.worker) == null) {
                    AdLog.log("Starting the looper thread.");
                    this.worker = new HandlerThread("LooperProvider");
                    ((HandlerThread) this.worker).start();
                    this.state = new android.os.Handler(((HandlerThread) this.worker).getLooper());
                    AdLog.log("Looper thread started.");
                } else {
                    // When count is zero but the thread already exists, it is not restarted;
                    // notifyAll only wakes any thread waiting on this monitor.
                    AdLog.log("Resuming the looper thread");
                    this.lock.notifyAll();
                }
            } else {
                // Once callers have been counted the thread must exist; checkNotNull throws
                // NullPointerException with this message otherwise.
                com.google.android.gms.common.internal.Preconditions.checkNotNull((HandlerThread) this.worker,
                        "Invalid state: mHandlerThread should already been initialized.");
            }
            // The counter rises on every successful call, whichever branch ran.
            this.count++;
            // HandlerThread.getLooper blocks until the thread has prepared its looper.
            looper = ((HandlerThread) this.worker).getLooper();
        }
        return looper;
    }

    public void writeSample(int index) {
        PointList points = (PointList) this.worker;
        // Both coordinates use the same step count, so x and y advance with the same t = index /
        // steps.
        int x = scaleValue(index, ((TrackState) this.state).xConstant, ((TrackState) this.state).xLinear, ((TrackState) this.state).xQuadratic, ((TrackState) this.state).steps);
        int y = scaleValue(index, ((TrackState) this.state).yConstant, ((TrackState) this.state).yLinear, ((TrackState) this.state).yQuadratic, ((TrackState) this.state).steps);
        points.add(x, y);
    }

    /**
     * Order: the endpoints are reset before updateTotal fits and samples the curve, and the cursor
     * is appended after the curve points. Clearing isFirstSegment makes later segments start at a
     * midpoint rather than at the raw first sample.
     */
    public void loadInputs() {
        ((TrackState) this.state).firstSample = ((SampleBuffer) this.lock).get(0);
        ((TrackState) this.state).secondSample = ((SampleBuffer) this.lock).get(1);
        ((TrackState) this.state).thirdSample = ((SampleBuffer) this.lock).get(2);
        resetPoints();
        updateTotal();
        emitCursor();
        ((TrackState) this.state).isFirstSegment = false;
    }

    public void processAll() {
        // Indexes 0 through steps - 1 keep t below 1, so the end point itself is never written by
        // this loop.
        for (int i = 0; i < ((TrackState) this.state).steps; i++) {
            writeSample(i);
        }
    }

    /**
     * Mode 1 refits and samples the curve. Any other mode treats lock as an int array and stores
     * its sum in count, so a call in mode 0 throws ClassCastException.
     */
    public void updateTotal() {
        switch (this.mode) {
            case 1:
                runUpdate();
                processAll();
                return;
            default: {
                int weightSum = 0;
                for (int weight : (int[]) this.lock) {
                    weightSum += weight;
                }
                this.count = weightSum;
                return;
            }
        }
    }

    public int measureLength() {
        TrackState state = (TrackState) this.state;
        Point start = state.start;
        Point end = state.end;
        Point middle = state.middle;
        double firstPart = start.distanceTo(middle);
        // Two straight legs through the middle point stand in for the curve length, and 100.5 is
        // added before truncation, so a zero-length segment still measures 100. For example, legs
        // of 10 and 10 give 120.
        return (int) (middle.distanceTo(end) + firstPart + 100.5);
    }

    public void emitCursor() {
        // On the last segment end equals the third sample, but processAll stops before t = 1, so
        // the stroke is finished here by appending that exact point.
        if (((TrackState) this.state).isLastSegment) {
            Point cursor = ((TrackState) this.state).thirdSample;
            ((PointList) this.worker).add(cursor.x, cursor.y);
        }
    }

    // Coefficients of the quadratic curve from start over the control sample to end.
    public void computeWindow() {
        TrackState state = (TrackState) this.state;
        Point start = state.start;
        Point control = state.secondSample;
        Point end = state.end;
        int startX = start.x;
        // Power-basis form of the quadratic Bezier that scaleValue evaluates: constant P0, linear
        // 2(P1 - P0), quadratic P0 - 2P1 + P2. For example, 0, 10, 20 gives 0, 20, 0, a straight
        // line.
        state.xConstant = startX;
        int controlX = control.x;
        state.xLinear = (controlX - startX) << 1;
        state.xQuadratic = end.x + startX - (controlX << 1);
        int startY = start.y;
        state.yConstant = startY;
        int controlY = control.y;
        state.yLinear = (controlY - startY) << 1;
        state.yQuadratic = end.y + startY - (controlY << 1);
    }

    /**
     * count is the divisor set by the mode-1 constructor (1). The increment guarantees at least
     * one step, so processAll always emits the start point; a length of 120 gives 121 steps.
     */
    public void computeCount() {
        ((TrackState) this.state).steps = measureLength() / this.count;
        ((TrackState) this.state).steps++;
    }

    public void computeCenters() {
        TrackState state = (TrackState) this.state;
        Point start = state.start;
        Point control = state.secondSample;
        Point end = state.end;
        Point middle = state.middle;
        // middle becomes the curve's point at t = 1/2, which measureLength uses as the bend of its
        // two-leg length estimate.
        int newCenterX = averageThree(start.x, control.x, end.x);
        int newCenterY = averageThree(start.y, control.y, end.y);
        middle.x = newCenterX;
        middle.y = newCenterY;
    }

    public void resetPoints() {
        // Midpoints of consecutive samples become the endpoints, with the middle sample as
        // control; the first and last segments then move their outer end onto the raw sample.
        updateCenters();
        if (((TrackState) this.state).isFirstSegment) {
            TrackState state = (TrackState) this.state;
            Point start = state.start;
            Point firstSample = state.firstSample;
            start.x = firstSample.x;
            start.y = firstSample.y;
        }
        if (((TrackState) this.state).isLastSegment) {
            TrackState state2 = (TrackState) this.state;
            Point end = state2.end;
            Point thirdSample = state2.thirdSample;
            end.x = thirdSample.x;
            end.y = thirdSample.y;
        }
    }

    public void updateCenters() {
        TrackState state = (TrackState) this.state;
        interpolate(state.start, state.firstSample, state.secondSample);
        TrackState state2 = (TrackState) this.state;
        interpolate(state2.end, state2.secondSample, state2.thirdSample);
    }

    // Stores the rounded midpoint of a and b in target.
    public void interpolate(Point target, Point a, Point b) {
        // Adding 1 before halving rounds halves upward for non-negative sums, for example 3 and 6
        // give 5; integer division truncates toward zero, so negative sums round differently.
        int x = (a.x + b.x + 1) / 2;
        int y = (a.y + b.y + 1) / 2;
        target.x = x;
        target.y = y;
    }
}
