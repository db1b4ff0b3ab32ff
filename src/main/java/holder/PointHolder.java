/*
 * points is the smoother's own worker cast to PointList, so both fields name one object; a
 * different worker type makes the cast throw ClassCastException.
 */
package holder;

import app.ui.SampleProcessor;
import brush.render.PointList;

/**
 * The curve smoother and the point list it writes.
 */
public class PointHolder {
    public final SampleProcessor smoother = new SampleProcessor(true);
    public final PointList points = (PointList) smoother.worker;
}
