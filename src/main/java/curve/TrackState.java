/*
 * Mutable state for one segment. start, end and middle are final objects whose coordinates are
 * overwritten, while the three samples are plain references. isFirstSegment starts true.
 */
package curve;

import geometry.Point;

/**
 * One quadratic segment: the three input samples, its end points and middle, and its
 * coefficients.
 */
public class TrackState {
    public Point firstSample, secondSample, thirdSample;
    public final Point start = new Point();
    public final Point end = new Point();
    public final Point middle = new Point();
    public long xConstant, xLinear, xQuadratic, yConstant, yLinear, yQuadratic;
    public int steps;
    public boolean isFirstSegment = true, isLastSegment;
}
