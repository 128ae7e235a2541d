package com.fenvaro.weather.widget.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Day chart cell with the maximum and minimum temperature curves: HourlyBezierView with one label
 * side for every day.
 */
public class TwinBezierView extends HourlyBezierView {

    public TwinBezierView(Context context) {
        super(context);
    }

    public TwinBezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwinBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets both curves; the first curve's labels go above its points when firstTextUp is true,
     * the second's go to the other side. Like setPoints, it does not redraw.
     */
    public void setmPoints(boolean firstTextUp, List<PointF> points1, List<PointF> points2) {
        List<Boolean> textUp = new ArrayList<>(Collections.nCopies(points1.size(), firstTextUp));
        setPoints(textUp, points1, points2);
    }
}
