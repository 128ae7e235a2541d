package com.fenvaro.weather.bean;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One curve of a tabbed temperature chart: a point per item, the smooth path through them, and
 * per item whether the first curve's label goes above its point. Every tab view draws the same
 * path, shifted by its own position.
 */
public class BezierLinePoint {
    public List<PointF> mPoints = new ArrayList<>();
    public Path mLinePath = new Path();
    public List<Boolean> mTestTempTextUp = new ArrayList<>();
}
