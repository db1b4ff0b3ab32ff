package holder;

import app.ads.PointList;

public class PointHolder {
    public PointList points;
}
