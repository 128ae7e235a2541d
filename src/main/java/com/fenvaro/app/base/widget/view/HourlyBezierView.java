package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import com.fenvaro.weather.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the hourly detail strip: the cells of the strip share one curve, and each tab draws
 * the curve shifted to its own cell with its hour's point and label.
 * <p>
 * Two forms set it up. The two-line form (setIndex, setTemperature, setValues, setPoints) draws the
 * temperature and real-feel curves as the widget HourlyBezierView does. The one-line form
 * (setLineColors, setPointValues, setShading, setTextPaintColor, setLinePoints, setLineValues)
 * draws the temperature curve in the given colour, shaded below; it is given no tab position, so
 * the tab's place in its strip gives it.
 */
public class HourlyBezierView extends com.fenvaro.weather.widget.view.HourlyBezierView {

    private boolean singleLine;
    private int singleColor;
    private boolean shadeBottom;
    private int shadeGap;
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HourlyBezierView(Context context) {
        super(context);
    }

    public HourlyBezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HourlyBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ------------------------------------------------------------------ two-line form

    public void setIndex(int position1, int position2) {
        setPosition(position1, position2);
    }

    public void setTemperature(double temperature, double realFeel) {
        setItemData(temperature, realFeel);
    }

    /**
     * The cell width and both curves' values; a temperature label goes above its point where it
     * is not below the real feel.
     */
    public void setValues(float spacing, List<Double> values1, List<Double> values2) {
        if (spacing > 0) lineInterval = (int) spacing;
        List<Boolean> textUp = new ArrayList<>();
        for (int i = 0; i < values1.size(); i++) {
            textUp.add(i >= values2.size() || values1.get(i) >= values2.get(i));
        }
        mTextUpList = textUp;
    }

    public void setPoints(List<PointF> points1, List<PointF> points2) {
        mPoints1 = points1;
        mPoints2 = points2;
        setLinePath(makePath(points1), makePath(points2));
    }

    // ------------------------------------------------------------------ one-line form

    /** Colours (not resources) of the curve; the one-line form draws the first. */
    public void setLineColors(int color1, int color2) {
        singleLine = true;
        singleColor = color1;
    }

    public void setPointValues(double value1, double value2) {
        setItemData(value1, value2);
    }

    /** Shading above or below the curve, starting gap pixels away from it. */
    public void setShading(boolean top, boolean bottom, int gap) {
        shadeBottom = bottom;
        shadeGap = gap;
    }

    public void setTextPaintColor(int color) {
        setTextPaint(color);
    }

    /** The curve's points; the minimum values are the curves' lowest, below every point. */
    public void setLinePoints(List<PointF> points, double minValue1, double minValue2) {
        singleLine = true;
        mPoints1 = points;
        linePath1 = makePath(points);
        invalidate();
    }

    public void setLineValues(List<Double> values1, List<Double> values2) {
        List<Boolean> textUp = new ArrayList<>();
        for (int i = 0; i < values1.size(); i++) textUp.add(true);
        mTextUpList = textUp;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!singleLine) {
            super.onDraw(canvas);
            return;
        }
        int position = getTabPosition();
        if (linePath1 == null || mPoints1 == null || position < 0 || position >= mPoints1.size()) return;
        float shift = isRtl ? getWidth() * position : -getWidth() * position;
        Path path = new Path(linePath1);
        path.offset(shift, 0);
        if (shadeBottom) {
            Path shade = new Path(path);
            shade.offset(0, shadeGap);
            shade.lineTo(mPoints1.get(mPoints1.size() - 1).x + shift, getHeight());
            shade.lineTo(mPoints1.get(0).x + shift, getHeight());
            shade.close();
            shadePaint.setColor(singleColor);
            shadePaint.setAlpha(0x33);
            canvas.drawPath(shade, shadePaint);
        }
        linePaint.setColor(singleColor);
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, linePaint);
        float y = mPoints1.get(position).y;
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(singleColor);
        canvas.drawCircle(getWidth() / 2f, y, pointRadius, circlePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textY = y - dp2pxF(getContext(), 15) - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(WeatherUtils.getTemperature(bezierValue1), getWidth() / 2f, textY, textPaint);
    }

    /** The index of the tab holding this view in its strip, or -1 outside a strip. */
    private int getTabPosition() {
        ViewParent tab = getParent();
        if (tab instanceof View && tab.getParent() instanceof android.view.ViewGroup) {
            return ((android.view.ViewGroup) tab.getParent()).indexOfChild((View) tab);
        }
        return -1;
    }

    /** A smooth path through the points, as the widget curves are drawn. */
    private static Path makePath(List<PointF> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF point = points.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                PointF prev = points.get(i - 1);
                float midX = (prev.x + point.x) / 2;
                path.cubicTo(midX, prev.y, midX, point.y, point.x, point.y);
            }
        }
        return path;
    }
}
