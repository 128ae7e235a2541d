/*
 * Draws a horizontally scrolling hourly curve. The points in curvePoints become a smooth path by
 * fitting separate cubic splines to their x and y values. The path is filled with a gradient down
 * to a baseline, and then stroked on top, with every second hour labelled underneath. The host
 * scroll view feeds its scroll offset and range through updateScrollOffset, which stores them,
 * recomputes selectedIndex through getScrollIndex and invalidates. onDraw then clips to the
 * visible window. Both drawing passes clear and rebuild the shared hourXs and hourYs lists, so
 * neither depends on what the other left there.
 */
package com.fenvaro.app.base.widget.hour;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;

import lib.core.base.app.StringIds;
import lib.core.base.app.ui.common.display.DensityUtils;
import lib.core.base.app.ui.data.HourItem;
import lib.core.base.app.ui.data.SplineSegment;

import java.util.LinkedList;
import java.util.List;

/**
 * 小时曲线
 */
public class HourCurveView extends HourCurveBase {
    public HourCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HourCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void getPositions() {
        for (int i = 0; i < this.hourData.size(); i++) {
            if ((i > this.hourData.size() - 2 || this.hourData.get(i).getGroupKey() != this.hourData.get(i + 1).getGroupKey())
                    && (i > this.hourData.size() - 2 || this.hourData.get(i).getGroupKey() == this.hourData.get(i + 1).getGroupKey())) {
                this.hourData.size();
            }
        }
    }

    /**
     * Maps the scroll fraction curveOffset / animOffset onto the full span of hourCount columns
     * and shifts it by rightPadding. For example, 24 columns of 50 px scrolled half way (300 of
     * 600) give 600 + rightPadding.
     */
    private int getScrollBarX() {
        int i = (int) (this.hourCount * this.columnWidth * this.curveOffset / this.animOffset) + this.rightPadding;
        Log.d("HourCurveView", "getScrollBarX: " + i);
        return i;
    }

    /**
     * Walks column right edges from rightPadding to find the column containing the scroll bar x,
     * then interpolates linearly between that column's point and the next. With rightPadding 20,
     * columnWidth 50 and bar x 145 the edges are 70, 120 and 170, so column 2 is chosen. If its
     * rect starts at 120, the offset is 25, a scale of 0.5, which gives the midpoint of the two y
     * values. When no column contains x, or the column is the last, it returns the last point's y.
     */
    private int getTempBarY() {
        int left;
        PointF startPoint;
        int scrollBarX = getScrollBarX();
        int columnEnd = this.rightPadding;
        int index = 0;
        while (true) {
            if (index >= this.hourCount) {
                startPoint = null;
                break;
            }
            columnEnd += this.columnWidth;
            if (scrollBarX < columnEnd) {
                startPoint = this.hourData.get(index).point;
                break;
            }
            index++;
        }
        int nextIndex = index + 1;
        int count = this.hourCount;
        if (nextIndex < count && startPoint != null) {
            PointF endPoint = this.hourData.get(nextIndex).point;
            Rect rect = this.hourData.get(index).columnRect;
            // A column without a rect measures its offset from x 0.
            if (rect != null) {
                left = rect.left;
            } else {
                left = 0;
            }
            int offset = scrollBarX - left;
            StringBuilder sb = new StringBuilder();
            sb.append("getTempBarY: scale=");
            sb.append(offset * 1.0f / this.columnWidth);
            sb.append("  startPoint.y=");
            sb.append(startPoint.y);
            sb.append("   endPoint.y=");
            sb.append(endPoint.y);
            Log.d("HourCurveView", sb.toString());
            return (int) (startPoint.y + offset * 1.0d / this.columnWidth * (endPoint.y - startPoint.y));
        }
        return (int) this.hourData.get(count - 1).point.y;
    }

    // 解三对角方程组，得到三次样条每一段的系数
    public final List<SplineSegment> computeSplineSegments(List<Integer> list) {
        // Needs at least two values, because the first right-hand side reads index 1. The system
        // is the natural spline with unit spacing between samples: diagonal 2, 4, …, 4, 2 with
        // ones beside it. It is solved by forward elimination, with gamma holding the reduced
        // super-diagonal and delta the reduced right side, then back substitution into derivative,
        // the slope at each sample.
        int size = list.size();
        int last = size - 1;
        float[] gamma = new float[last + 1];
        float[] delta = new float[last + 1];
        float[] derivative = new float[last + 1];
        gamma[0] = 0.5f;
        for (int k = 1; k < last; k++) {
            gamma[k] = 1.0f / (4.0f - gamma[k - 1]);
        }
        int beforeLast = last - 1;
        gamma[last] = 1.0f / (2.0f - gamma[beforeLast]);
        delta[0] = list.get(1).intValue() - list.get(0).intValue();
        delta[0] = delta[0] * 3 * gamma[0];
        int k = 1;
        while (k < last) {
            delta[k] = ((list.get(k + 1).intValue() - list.get(k - 1).intValue()) * 3) - delta[k - 1];
            delta[k] = delta[k] * gamma[k];
            k++;
        }
        delta[last] = ((list.get(last).intValue() - list.get(beforeLast).intValue()) * 3) - delta[beforeLast];
        delta[last] = delta[last] * gamma[last];
        derivative[last] = delta[last];
        // For the values 0, 3, 0 this gives gamma 0.5, 0.2857, 0.5833 and delta 4.5, -1.2857,
        // -4.5. Back substitution then gives slopes 4.5, 0, -4.5, a symmetric peak.
        for (int back = last - 1; back >= 0; back--) {
            derivative[back] = delta[back] - (gamma[back] * derivative[back + 1]);
        }
        List<SplineSegment> segments = new LinkedList<>();
        for (int start = 0; start < last; start++) {
            int next = start + 1;
            // Each segment gets the start value, the start slope, and the quadratic and cubic
            // coefficients that make the cubic on t in [0, 1] end at the next value with the next
            // slope. So n values give n - 1 segments.
            segments.add(new SplineSegment(list.get(start).intValue(), derivative[start], ((list.get(next).intValue() - list.get(start).intValue()) * 3) - (derivative[start] * 2.0f) - derivative[next], ((list.get(start).intValue() - list.get(next).intValue()) * 2) + derivative[start] + derivative[next]));
        }
        return segments;
    }

    public final void drawCurveStroke(Canvas canvas, List<PointF> list) {
        Path path = new Path();
        hourXs.clear();
        hourYs.clear();
        // Collection stops at the first null point. The last point adds its y twice and a second x
        // one column further right, so both lists end with a flat extra sample that carries the
        // curve across the final column. Both lists stay the same length, and a single non-null
        // point already yields the two values the spline needs.
        for (int i = 0; i < list.size() && list.get(i) != null; i++) {
            if (i == list.size() - 1) {
                hourXs.add(Integer.valueOf((int) list.get(i).x));
                hourXs.add(Integer.valueOf((int) (list.get(i).x + columnWidth)));
                hourYs.add(Integer.valueOf((int) list.get(i).y));
            } else {
                hourXs.add(Integer.valueOf((int) list.get(i).x));
            }
            hourYs.add(Integer.valueOf((int) list.get(i).y));
        }
        // x and y are splined separately against the sample index, so the path is a parametric
        // curve. Each segment is approximated by curveSteps straight pieces, and y is multiplied
        // by curveScale at draw time.
        List<SplineSegment> xSegments = computeSplineSegments(hourXs);
        List<SplineSegment> ySegments = computeSplineSegments(hourYs);
        path.moveTo((float) xSegments.get(0).evaluate(0.0d), (float) ySegments.get(0).evaluate(0.0d) * this.curveScale);
        for (int seg = 0; seg < xSegments.size(); seg++) {
            for (int step = 1; step <= this.curveSteps; step++) {
                double progress = (float) step / this.curveSteps;
                path.lineTo((float) xSegments.get(seg).evaluate(progress), (float) ySegments.get(seg).evaluate(progress) * this.curveScale);
            }
        }
        canvas.drawPath(path, this.curvePaint);
    }

    public final void drawTimeLabel(Canvas canvas, int i) {
        // Only even indices get a label, so every second hour is written.
        if (i % 2 != 0) {
            return;
        }
        Rect itemRect = this.hourData.get(i).labelRect;
        // The text box starts 14dp below the item's label rect and is labelOffset tall.
        Rect labelRect = new Rect(itemRect.left, (int) (itemRect.bottom + DensityUtils.dpToPx(14.0f)), itemRect.right, (int) (itemRect.bottom + this.labelOffset + DensityUtils.dpToPx(14.0f)));
        Paint.FontMetricsInt fontMetricsInt = this.textPaint.getFontMetricsInt();
        // Centres the text vertically by putting the midpoint of font top and bottom at the box
        // centre. For example, a box from 100 to 140 with top -30 and bottom 8 gives (240 - 8 +
        // 30) / 2 = 131.
        int baseline = (((labelRect.bottom + labelRect.top) - fontMetricsInt.bottom) - fontMetricsInt.top) / 2;
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        String label = this.hourData.get(i).getLabel();
        this.textPaint.setTextSize(DensityUtils.dpToPx(11.0f));
        // The first column shows a fixed resource string in bold. The else branch resets fake bold
        // because textPaint is reused for every later label.
        if (i == 0) {
            label = getResources().getString(StringIds.firstHourLabel);
            this.textPaint.setFakeBoldText(true);
        } else {
            this.textPaint.setFakeBoldText(false);
        }
        this.textPaint.setColor(this.textColor);
        canvas.drawText(label, labelRect.left, baseline, this.textPaint);
    }

    @Override
    public int getHUMTextY() {
        return this.viewHeight - this.labelOffset;
    }

    public List<PointF> getData_points() {
        return this.curvePoints;
    }

    public float getScreenLeftX() {
        return this.curveOffset + this.rightPadding - DensityUtils.dpToPx(9.0f);
    }

    /**
     * Undoes the padding and the 9dp inside getScreenLeftX, so the result is simply getWidth() +
     * curveOffset.
     */
    public float getScreenRightX() {
        return getWidth() - this.rightPadding + getScreenLeftX() + DensityUtils.dpToPx(9.0f);
    }

    @Override
    public int getUVTextY() {
        return (int) (this.viewHeight - this.labelOffset - DensityUtils.dpToPx(12.0f));
    }

    /**
     * f is the host's scroll offset and f2 its scrollable range, the pair getScrollBarX divides.
     * selectedIndex is refreshed before invalidate so the next draw sees it.
     */
    public void updateScrollOffset(float f, float f2) {
        this.animOffset = f2;
        this.curveOffset = f;
        this.selectedIndex = getScrollIndex();
        invalidate();
    }

    /**
     * Fill pass: traces every segment, then drops to a baseline 20dp above the label area and
     * closes back to the start, filling with a vertical gradient.
     */
    public void drawCurveFill(Canvas canvas, List<PointF> list) {
        Path path = new Path();
        Path linePath = new Path();
        hourXs.clear();
        hourYs.clear();
        for (int i = 0; i < list.size() && list.get(i) != null; i++) {
            if (i == list.size() - 1) {
                hourXs.add(Integer.valueOf((int) list.get(i).x));
                hourXs.add(Integer.valueOf((int) (list.get(i).x + columnWidth)));
                hourYs.add(Integer.valueOf((int) list.get(i).y));
            } else {
                hourXs.add(Integer.valueOf((int) list.get(i).x));
            }
            hourYs.add(Integer.valueOf((int) list.get(i).y));
        }
        List<SplineSegment> xSegments = computeSplineSegments(hourXs);
        List<SplineSegment> ySegments = computeSplineSegments(hourYs);
        path.moveTo((float) xSegments.get(0).evaluate(0.0d), (float) ySegments.get(0).evaluate(0.0d) * this.curveScale);
        linePath.moveTo((float) xSegments.get(0).evaluate(0.0d), (float) ySegments.get(0).evaluate(0.0d) * this.curveScale);
        for (int seg = 0; seg < xSegments.size(); seg++) {
            for (int step = 1; step <= this.curveSteps; step++) {
                double progress = (float) step / this.curveSteps;
                path.lineTo((float) xSegments.get(seg).evaluate(progress), (float) ySegments.get(seg).evaluate(progress) * this.curveScale);
                linePath.lineTo((float) xSegments.get(seg).evaluate(progress), (float) ySegments.get(seg).evaluate(progress) * this.curveScale);
                // The shader is replaced on every step, and only the last one is set when the fill
                // is drawn. So the gradient runs from the final curve point down to the baseline,
                // clamped to secondaryColor above and axisColor below.
                this.dashPaint.setShader(new LinearGradient((float) xSegments.get(seg).evaluate(progress), (float) (ySegments.get(seg).evaluate(progress) * this.curveScale), (float) xSegments.get(seg).evaluate(progress), (this.viewHeight - this.labelOffset - DensityUtils.dpToPx(20.0f)) * this.curveScale, this.secondaryColor, this.axisColor, Shader.TileMode.CLAMP));
            }
        }
        path.lineTo((float) xSegments.get(xSegments.size() - 1).evaluate(1.0d), (this.viewHeight - this.labelOffset - DensityUtils.dpToPx(20.0f)) * this.curveScale);
        path.lineTo((float) xSegments.get(0).evaluate(0.0d), (this.viewHeight - this.labelOffset - DensityUtils.dpToPx(20.0f)) * this.curveScale);
        path.lineTo((float) xSegments.get(0).evaluate(0.0d), (float) ySegments.get(0).evaluate(0.0d) * this.curveScale);
        path.close();
        canvas.drawPath(path, this.dashPaint);
        // linePath holds the curve alone, so gridPaint draws it over the fill without the closing
        // edges.
        canvas.drawPath(linePath, this.gridPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<HourItem> list = this.hourData;
        if (list != null && list.size() >= 1 && this.hourXs != null && this.hourYs != null) {
            // The clip window moves with curveOffset and starts 8 px left of rightPadding, so only
            // the scrolled-in part is painted.
            canvas.clipRect(this.rightPadding + this.curveOffset - 8.0f, 0, getRight() + this.curveOffset - 8.0f, getHeight(), Region.Op.INTERSECT);
            // The fill goes first, the labels over it, and the stroke last so it stays on top.
            drawCurveFill(canvas, this.curvePoints);
            for (int i = 0; i < this.hourCount; i++) {
                drawTimeLabel(canvas, i);
            }
            drawCurveStroke(canvas, this.curvePoints);
        }
    }

    /**
     * Column edges start half a column in, and the test adds half a column to the bar x, so the
     * halves cancel and the same column as in getTempBarY is chosen. Past the last column the
     * index clamps to hourCount - 1. With rightPadding 20, columnWidth 50 and bar x 145 the index
     * is 2.
     */
    public final int getScrollIndex() {
        int scrollBarX = getScrollBarX();
        int edge = this.rightPadding + this.columnWidth / 2;
        int index = 0;
        while (true) {
            int count = this.hourCount;
            if (index >= count) {
                return count - 1;
            }
            edge += this.columnWidth;
            if (this.columnWidth / 2 + scrollBarX < edge) {
                return index;
            }
            index++;
        }
    }
}
