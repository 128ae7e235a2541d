package shared.common.base.lib.bean;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One curve drawn across a row of equal cells: a point a cell and the smooth path through them,
 * in the row's coordinates (each SingleBezierView shifts the path by its position); the detail
 * strips' curves also carry their values.
 */
public class BezierData {
    public List<PointF> points = new ArrayList<>();
    public Path linePath = new Path();
    /** The values the points stand for, and the lowest and highest of them. */
    public List<Double> values = new ArrayList<>();
    public double minValue;
    public double maxValue;
}
