package weather.common.base.app.model;

import android.graphics.PointF;

import java.util.List;

/**
 * One curve of the hourly tab strip: the tabs' width, a value and a point a tab.
 */
public class BezierLinePoint {
    public final float spacing;
    public final List<Double> values;
    public final List<PointF> points;

    public BezierLinePoint(float spacing, List<Double> values, List<PointF> points) {
        this.spacing = spacing;
        this.values = values;
        this.points = points;
    }
}
