/*
 * Draws an hourly chart with a draggable cursor: a spline-filled area, humidity boxes, weather
 * icons, icon-group bitmaps and a tooltip for the selected hour. updateCursor stores the scroll
 * offsets, derives selectedIndex from them and invalidates. onDraw then clips to the visible
 * strip, fills the area under the curve for the selected hour's icon group, and calls the per-hour
 * draw methods in ascending hour order. drawHumidityBox and drawIconBox keep run-length counters
 * (dotRadius, lineWidth) across those calls, so they must be called for consecutive hours starting
 * from index 0. buildSplineSegments turns the integer x and y lists into cubic segments that
 * drawCurve samples.
 */
package com.fenvaro.app.base.widget.hour;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import c.i.k.a;

import lib.weather.base.core.ColorIds;
import lib.weather.base.core.DrawableIds;
import lib.weather.base.app.utils.CollectionUtils;
import lib.weather.base.core.ui.common.display.DensityUtils;
import lib.weather.base.core.ui.chart.HourData;
import lib.weather.base.core.ui.chart.SplineSegment;

import java.util.LinkedList;
import java.util.List;

public class HourCurveCursor extends HourCurveBase {

    public HourCurveCursor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourCurveCursor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the curvePoints list itself rather than a copy, so changes made by the caller reach
     * the chart.
     */
    public List<PointF> getData_points() {
        return curvePoints;
    }

    /**
     * Left edge of the visible window in chart coordinates: the scroll offset plus the padding,
     * pulled 9 dp further left as a margin. Run labels clamp against this edge.
     */
    public float getScreenLeftX() {
        return curveOffset + rightPadding - DensityUtils.dp(9.0F);
    }

    /**
     * Right edge of the visible window: one screen width past the left edge, less the padding,
     * with the 9 dp margin added back.
     */
    public float getScreenRightX() {
        return DensityUtils.getScreenWidth(getContext()) - rightPadding + getScreenLeftX() + DensityUtils.dp(9.0F);
    }

    /**
     * Maps the scroll offset onto the full chart width as the fraction curveOffset / animOffset.
     * Example: 24 hours of 40 px, offset 300 of 600, padding 20 gives 20 + 480 = 500.
     */
    private int getScrollBarX() {
        //获取比例
        final int len =  rightPadding + (int) (hourCount * columnWidth * curveOffset / animOffset);
        Log.d("HourCurveCursor", "getScrollBarX: " + len);
        return len;
    }

    /**
     * Returns the first column whose right edge lies past the cursor, because barX + columnWidth/2
     * < rightPadding + columnWidth/2 + (i+1)·columnWidth reduces to barX < rightPadding +
     * (i+1)·columnWidth. Example: padding 20, width 40, barX 75 gives 1. A cursor past every
     * column gives the last index.
     */
    public final int findCursorIndex() {
        int barX = getScrollBarX();
        int columnEnd = rightPadding + columnWidth / 2;
        for (int i = 0; i < hourCount; i++) {
            columnEnd += columnWidth;
            if (columnWidth / 2 + barX < columnEnd) {
                return i;
            }
        }
        return hourCount - 1;
    }

    /**
     * Gives the curve's y under the cursor by linear interpolation between the data point of the
     * cursor's column and the next one.
     */
    private int getTempBarY() {
        int x = getScrollBarX();

        /**
         * 查找指示器当前位置的元素
         */
        int width = rightPadding;
        PointF startPoint = null;

        int i;
        // On exit, i is the column holding the cursor, or hourCount when the cursor is past every
        // column; in that case startPoint stays null.
        for (i = 0; i < hourCount; i++) {
            width += columnWidth;
            if (x < width) {
                startPoint = hourData.get(i).point;
                break;
            }
        }

        // The last column has no next point to interpolate toward, and a cursor past the chart
        // leaves startPoint null; both fall back to the last point's y.
        if ((i + 1) < hourCount && null != startPoint) {
            PointF endPoint = hourData.get(i + 1).point;
            final Rect rect = hourData.get(i).bounds;
            int barX = x - (null != rect ? rect.left : 0);

            Log.d("HourCurveCursor", "getTempBarY: scale=" + barX * 1.0f / columnWidth + "  startPoint.y=" + startPoint.y + "   endPoint.y=" + endPoint.y);
            // Example: start y 100, end y 60, cursor 10 px into a 40 px column gives 100 + 0.25 ×
            // (−40) = 90. Callers apply heightScale to this value, so it stays unscaled here.
            return (int) (startPoint.y + barX * 1.0 / columnWidth * (endPoint.y - startPoint.y));
        } else {
            return (int) (hourData.get(hourCount - 1).point.y);
        }
    }

    /**
     * Fills the region under the curve spanned by the selected hour's icon group and leaves every
     * other hour unfilled.
     */
    public final void drawCurve(Canvas canvas, List<PointF> points) {
        Path path = new Path();
        int n = 0;

        /**
         * 执行计算path路径点
         * 一段曲线平均分为到curveSteps段直线，
         * 计算每一段中的每一个点的坐标，
         * 并相连线
         */

        hourXs.clear();
        hourYs.clear();
        // Each point adds one x and one y; the last point adds a second x one column further right
        // and a second copy of its y. Both lists therefore hold points.size() + 1 values, giving
        // one spline segment per point. A null point ends the lists early.
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i) == null) break;
            if (i == points.size() - 1) {
                hourXs.add((int) points.get(i).x);
                hourXs.add((int) (points.get(i).x + columnWidth));
                hourYs.add((int) ((int) points.get(i).y * heightScale));
            } else {
                hourXs.add((int) points.get(i).x);
            }
            hourYs.add((int) ((int) points.get(i).y * heightScale));
        }

        int fX = 0;
        int eX = 0;

        // x and y are splined separately with the same index parameter, so segment j runs from
        // knot j to knot j + 1 in both.
        List<SplineSegment> xSplines = buildSplineSegments(hourXs);
        List<SplineSegment> ySplines = buildSplineSegments(hourYs);

        for (int i = 0; i < xSplines.size(); i++) {
            // Only the selected segment triggers drawing; every other pass of the loop does
            // nothing.
            if (i == selectedIndex) {
                // walk back to the first index of the selected icon group
                n = fX;
                // Walks back while the icon group matches, so n ends at the first hour of the
                // contiguous run that holds the selection.
                int candidate = selectedIndex;
                while (candidate >= 0 && !CollectionUtils.isEmpty(hourData)
                        && hourData.get(candidate).getIconGroup() == hourData.get(i).getIconGroup()) {
                    n = candidate;
                    candidate--;
                }

                // Each segment is sampled at curveSteps + 1 evenly spaced parameters from 0 to 1
                // and joined with straight lines, starting at the start of the run's first
                // segment.
                path.moveTo((float) xSplines.get(n).evaluate(0.0), (float) ySplines.get(n).evaluate(0.0));
                for (int j = n; j < selectedIndex; j++) {
                    if (hourData.get(j).getIconGroup() == hourData.get(i).getIconGroup()) {
                        for (int k = 1; k <= curveSteps; k++) {
                            path.lineTo((float) xSplines.get(j).evaluate(k * 1F / curveSteps), (float) ySplines.get(j).evaluate(k * 1F / curveSteps));
                            // Each step replaces the shader, so the fill uses the gradient from
                            // the last sampled point, running from that point's y down to the
                            // baseline.
                            dashPaint.setShader(new LinearGradient((float) xSplines.get(j).evaluate(k * 1F / curveSteps), (float) ySplines.get(j).evaluate(k * 1F / curveSteps),
                                    (float) xSplines.get(j).evaluate(k * 1F / curveSteps), (viewHeight - labelOffset - DensityUtils.dp(20)),fillColor,
                                    shadowColor,  Shader.TileMode.MIRROR));
                        }
                    } else {
                        break;
                    }
                }
                for (int k = 1; k <= curveSteps; k++) {
                    path.lineTo((float) xSplines.get(i).evaluate(k * 1F / curveSteps), (float) ySplines.get(i).evaluate(k * 1F / curveSteps));
                    dashPaint.setShader(new LinearGradient((float) xSplines.get(i).evaluate(k * 1F / curveSteps), (float) ySplines.get(i).evaluate(k * 1F / curveSteps),
                            (float) xSplines.get(i).evaluate(k * 1F / curveSteps), (viewHeight - labelOffset - DensityUtils.dp(20)), fillColor,
                            shadowColor,  Shader.TileMode.MIRROR));
                }
                // eX tracks the last segment of the run so the closing edge can drop from its end.
                eX = i;
                for (int j = selectedIndex + 1; j < xSplines.size(); j++) {
                    if (hourData.get(j).getIconGroup() == hourData.get(i).getIconGroup()) {
                        for (int k = 1; k <= curveSteps; k++) {
                            path.lineTo((float) xSplines.get(j).evaluate(k * 1F / curveSteps), (float) ySplines.get(j).evaluate(k * 1F / curveSteps));
                            dashPaint.setShader(new LinearGradient((float) xSplines.get(j).evaluate(k * 1F / curveSteps), (float) ySplines.get(j).evaluate(k * 1F / curveSteps),
                                    (float) xSplines.get(j).evaluate(k * 1F / curveSteps), (viewHeight - labelOffset - DensityUtils.dp(20)), fillColor,
                                    shadowColor,  Shader.TileMode.MIRROR));
                        }
                        eX = j;
                    } else {
                        break;
                    }
                }
                fX = n;
            }

        }
        // Closes the shape along the baseline 20 dp above the labels, back to the run's starting
        // x, then up to its first curve point.
        path.lineTo((float) xSplines.get(eX).evaluate(1.0F), (viewHeight - labelOffset - DensityUtils.dp(20)));
        path.lineTo((float) xSplines.get(fX).evaluate(0), (viewHeight - labelOffset - DensityUtils.dp(20)));
        path.lineTo((float) xSplines.get(fX).evaluate(0), (float) ySplines.get(fX).evaluate(0));
        path.close();

        canvas.drawPath(path, dashPaint);
    }

    /**
     * Run-length grouping: while the next hour has the same humidity group only the counter grows.
     * At the last hour of a run, one box is drawn spanning the whole run, and the counter is reset
     * to 1.
     */
    public final void drawHumidityBox(Canvas canvas, int i, int currentLeft) {
        HourData hourForecastBean = hourData.get(i);
        if (i <= hourData.size() - 2 && hourForecastBean.getHumidityGroup() == hourData.get(i + 1).getHumidityGroup()) {
            //还有相同组的元素
            dotRadius += 1;
        } else if ((i <= hourData.size() - 2 && hourForecastBean.getHumidityGroup() != hourData.get(i + 1).getHumidityGroup()) || (i == hourData.size() - 1)) {
            //最后一组元素

            Log.d("HourCurveCursor", "onDrawHumidityBox: " + dotRadius + " " + selectedIndex);
            Rect rect = new Rect();
            // For a run of dotRadius columns ending at i, the box starts dotRadius − 1 columns
            // before i. Example: run length 3 ending at i = 5 gives left = currentLeft +
            // 3·columnWidth and right = left + 3·columnWidth − 1.
            rect.left = currentLeft + columnWidth * (i - (dotRadius - 1));
            rect.right = rect.left + columnWidth * (dotRadius) - 1;
            rect.top = (int) ((viewHeight - labelOffset - DensityUtils.dp(20)));
            rect.bottom = (int) ((viewHeight - labelOffset - DensityUtils.dp(5)));

            Drawable drawable = a.e(getContext(), DrawableIds.humidityBoxBackground);
            if (null != drawable) {
                // The box is drawn fully opaque only when the selected hour lies inside the run.
                if (i - (dotRadius - 1) <= selectedIndex && i >= selectedIndex) {
                    drawable.setAlpha(255);
                } else {
                    drawable.setAlpha(100);
                }
                drawable.setBounds(rect);
                drawable.draw(canvas);
            }

            Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
            // Subtracting the font's top and bottom from the rect's top and bottom and halving
            // places the baseline so the text is vertically centered in the box.
            float baseline = (rect.bottom + rect.top - fm.bottom - fm.top) / 2f;
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(getResources().getColor(ColorIds.humidityText));

            String text = hourForecastBean.getHumidityText();
            // For a multi-column run, the label rect is clamped to the visible window so the text
            // stays on screen while a long box scrolls. It never shrinks below one column width.
            // The text size is set only in this branch; single-column labels use the paint's
            // current size.
            if (dotRadius > 1) {
                if (getScreenLeftX() > rect.left && getScreenLeftX() < rect.right) {
                    rect.left = (int) getScreenLeftX();
                    if (rect.right - rect.left < columnWidth) {
                        rect.left = rect.right - columnWidth;
                    }
                }
                if (rect.right > getScreenRightX() && rect.left < getScreenRightX()) {
                    rect.right = (int) getScreenRightX();
                    if (rect.right - rect.left < columnWidth) {
                        rect.right = rect.left + columnWidth;
                    }
                }
                textPaint.setFakeBoldText(false);
                int centerX = rect.left + (rect.right - rect.left) / 2;
                int start = centerX - cellPadding / 2;
                int end = start + cellPadding;

                textPaint.setTextSize(DensityUtils.dp(11));
                float x = start + (end - start) / 2f;
                canvas.drawText(text, x, baseline, textPaint);
            } else {
                textPaint.setFakeBoldText(false);
                canvas.drawText(text, rect.centerX(), baseline, textPaint);
            }
            dotRadius = 1;
        }
    }

    public final void drawWeatherIcon(Canvas canvas, int i) {
        final int left = (int) (curvePoints.get(0).x + columnWidth * i);
        final int right = (int) (curvePoints.get(0).x + columnWidth * (i + 1));
        final int top = (int) (viewHeight - labelOffset - DensityUtils.dp(20));
        final int bottom = (int) (viewHeight - labelOffset - DensityUtils.dp(8));
        // The icon occupies the 20 dp band directly above the humidity boxes, whose top is
        // viewHeight − labelOffset − 20 dp.
        Rect rect = new Rect(left, (int) (bottom - DensityUtils.dp(20)), right - 1, top);

        Drawable drawable;
        int weatherCode = hourData.get(i).getWeatherCode();
        // Weather codes are grouped by range, each range getting its own drawable; negative codes
        // fall through to the last branch.
        if (weatherCode == 0 || weatherCode == 1 || weatherCode == 2) {
            drawable = a.e(getContext(), DrawableIds.weatherIconCodes0To2);
        } else if (weatherCode == 3 || weatherCode == 4 || weatherCode == 5) {
            drawable = a.e(getContext(), DrawableIds.weatherIconCodes3To5);
        } else if (weatherCode == 6 || weatherCode == 7) {
            drawable = a.e(getContext(), DrawableIds.weatherIconCodes6To7);
        } else if (weatherCode == 8 || weatherCode == 9 || weatherCode == 10) {
            drawable = a.e(getContext(), DrawableIds.weatherIconCodes8To10);
        } else if (weatherCode >= 11) {
            drawable = a.e(getContext(), DrawableIds.weatherIconCodes11Up);
        } else {
            drawable = a.e(getContext(), DrawableIds.weatherIconOther);
        }

        if (null != drawable) {
            if (i == selectedIndex) {
                drawable.setAlpha(255);
            } else {
                drawable.setAlpha(100);
            }
            drawable.setBounds(rect);
            drawable.draw(canvas);
        }
    }


    /**
     * Same run-length scheme as drawHumidityBox but keyed on icon group and counted in lineWidth.
     * The icon group value is also the drawable resource passed to loadBitmap. One icon of width
     * cellPadding is centered on each run.
     */
    public final void drawIconBox(Canvas canvas, int i) {
        if (i <= hourData.size() - 2 && hourData.get(i).getIconGroup() == hourData.get(i + 1).getIconGroup()) {
            //还有相同组的元素
            lineWidth += 1;
        } else if ((i <= hourData.size() - 2 && hourData.get(i).getIconGroup() != hourData.get(i + 1).getIconGroup()) || (i == hourData.size() - 1)) {
            //最后一组元素
            int left = rightPadding + columnWidth * (i - (lineWidth - 1));
            int right = lineWidth * columnWidth + left;
            final float top = (int) (curveBaseline + DensityUtils.dp(20));
            final int bottom = (int) (DensityUtils.dp(20) + top);
            Bitmap bitmap = loadBitmap(hourData.get(i).getIconGroup());
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF;
            if (lineWidth > 1) {
                // This is the same visible-window clamping as the humidity label, so the run's
                // icon stays on screen while the run is partly scrolled away.
                if (getScreenLeftX() > left && getScreenLeftX() < right) {
                    left = (int) getScreenLeftX();
                    if (right - left < columnWidth) {
                        left = right - columnWidth;
                    }
                }
                if (right > getScreenRightX() && left < getScreenRightX()) {
                    right = (int) getScreenRightX();
                    if (right - left < columnWidth) {
                        right = left + columnWidth;
                    }
                }
                int centerX = left + (right - left) / 2;
                int start = centerX - cellPadding / 2;
                rectF = new RectF(start, top, cellPadding + start, bottom);
            } else {
                int centerX = left + this.columnWidth / 2;
                int start = centerX - cellPadding / 2;
                rectF = new RectF(start, top, cellPadding + start, bottom);
            }
            canvas.drawBitmap(bitmap, rect, rectF, tickPaint);
            lineWidth = 1;
        }
    }

    /**
     * On API 21 and up, the drawable is rendered into a new 60×60 ARGB bitmap, which also works
     * for non-bitmap drawables that decodeResource cannot decode. Each call allocates a new
     * bitmap.
     */
    public final Bitmap loadBitmap(int value) {
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = getResources().getDrawable(value);
            bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), value);
        }
        return bitmap;
    }

    /**
     * Draws only for the selected hour: a tooltip with time and temperature next to the cursor,
     * plus a two-circle marker on the curve.
     */
    public final void drawTempBar(Canvas canvas, int i) {
        int tempBarY;
        HourData hourForecastBean = hourData.get(i);
        if (selectedIndex == i) {
            tempBarY = getTempBarY();

            // Hours in the second half get the tooltip on the left of the cursor and the rest on
            // the right, keeping it inside the chart. Example: with 24 hours, index 12 goes left.
            if (i >= hourData.size() / 2) {
                Drawable drawableLeft = a.e(getContext(), DrawableIds.tempTooltipLeft);
                // y values subtract the offset from the unscaled curve y and then multiply by
                // heightScale, matching the scaling drawCurve applies to its y knots.
                final Rect leftWidget = new Rect((int) (getScrollBarX() - DensityUtils.dp(90)), (int) ((int) (tempBarY - DensityUtils.dp(30)) * heightScale), (int) (getScrollBarX() - DensityUtils.dp(4)), (int) ((int) (tempBarY - DensityUtils.dp(8)) * heightScale));
                drawableLeft.setBounds(leftWidget);
                drawableLeft.draw(canvas);
                // The tooltip rect is kept in touchBounds so its area is available after drawing.
                touchBounds = leftWidget;
            } else {
                Drawable drawableRight = a.e(getContext(), DrawableIds.tempTooltipRight);
                final Rect rightWidget = new Rect((int) (getScrollBarX() + DensityUtils.dp(4)), (int) ((int) (tempBarY - DensityUtils.dp(30)) * heightScale), (int) (getScrollBarX() + DensityUtils.dp(86)), (int) ((int) (tempBarY - DensityUtils.dp(8)) * heightScale));
                drawableRight.setBounds(rightWidget);
                drawableRight.draw(canvas);

                touchBounds = rightWidget;
            }

            dashPaint.setStyle(Paint.Style.FILL);
            dashPaint.setStrokeWidth(DensityUtils.dp(1.6f));

            highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            highlightPaint.setColor(Color.WHITE);
            // A white 4 dp circle with a 2 dp curve-colored circle on top forms a ringed marker at
            // the interpolated curve point.
            canvas.drawCircle(getScrollBarX(), tempBarY * heightScale, DensityUtils.dp(4), highlightPaint);
            highlightPaint.setStyle(Paint.Style.FILL);
            highlightPaint.setColor(curveColor);
            canvas.drawCircle(getScrollBarX(), tempBarY * heightScale, DensityUtils.dp(2), highlightPaint);

            textPaint.setFakeBoldText(false);
            if (i >= hourData.size() / 2) {
                final Rect leftText = new Rect((int) (getScrollBarX() - DensityUtils.dp(90)), (int) ((int) (tempBarY - DensityUtils.dp(30)) * heightScale), (int) (getScrollBarX() + DensityUtils.dp(5)), (int) ((int) (tempBarY - DensityUtils.dp(8)) * heightScale));
                Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
                int baseline = (leftText.bottom + leftText.top - fm.bottom - fm.top) / 2;
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(Color.WHITE);
                canvas.drawText(hourForecastBean.getTimeText() + " " + hourForecastBean.getTempText() + " ", leftText.centerX(), baseline, textPaint);
            } else {
                final Rect rightText = new Rect((int) (getScrollBarX() + DensityUtils.dp(5)), (int) ((int) (tempBarY - DensityUtils.dp(30)) * heightScale), (int) (getScrollBarX() + DensityUtils.dp(90)), (int) ((int) (tempBarY - DensityUtils.dp(8)) * heightScale));
                Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
                int baseline = (rightText.bottom + rightText.top - fm.bottom - fm.top) / 2;
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(Color.WHITE);
                canvas.drawText(hourForecastBean.getTimeText() + "  " + hourForecastBean.getTempText() + " ", rightText.centerX(), baseline, textPaint);
            }
        }
    }

    public void drawTimeLabel(Canvas canvas, int currentLeft) {
        textPaint.setColor(textColor);
        textPaint.setFakeBoldText(false);
        // Fills a strip from the scroll offset to one padding width past it, 6 dp narrower when
        // the offset is below 10, else 2 dp narrower. It starts 20 dp above curveTop and runs to
        // the bottom of the view.
        canvas.drawRect(new Rect(currentLeft, (int) (curveTop - DensityUtils.dp(20)), rightPadding + currentLeft - (int) DensityUtils.dp(currentLeft < 10 ? 6 : 2), viewHeight), fillPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        // The label text is not drawn here; this implementation always throws.
        throw null;
    }

    /**
     * Both offsets must be stored before findCursorIndex, because getScrollBarX reads them;
     * invalidate then schedules onDraw with the new selection.
     */
    public void updateCursor(float offset, float animOffset) {
        this.animOffset = animOffset;
        curveOffset = offset;
        selectedIndex = findCursorIndex();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hourData == null) {
            return;
        }
        // Empty data or missing knot lists leave only the base drawing.
        if (hourData.size() < 1) {
            return;
        }
        if (hourXs == null || hourYs == null) {
            return;
        }
        canvas.save();
        // Clipping to the padding-adjusted visible strip, shifted 8 px left, keeps drawing that
        // scrolls past the padding from overlapping the left strip.
        canvas.clipRect(rightPadding + curveOffset - 8, 0, getRight() + curveOffset - 8, getHeight(), Region.Op.INTERSECT);

        drawCurve(canvas, curvePoints);

        // Hours must be visited in ascending order from 0, since the box methods carry run
        // counters from one hour to the next.
        for (int i = 0; i < hourCount; i++) {
            int currentLeft = (int) curvePoints.get(0).x;
            drawHumidityBox(canvas, i, currentLeft);
            drawWeatherIcon(canvas, i);
            drawIconBox(canvas, i);
            drawTempBar(canvas, i);
        }
        canvas.restore();

        // Called after restore so the strip is not limited by the curve's clip.
        drawTimeLabel(canvas, (int) curveOffset);
    }

    /**
     * Builds a cubic spline through the values with equal spacing. The knot derivatives come from
     * a tridiagonal system solved by forward elimination and back substitution. At least two
     * values are needed, because the end rows index positions 1 and n − 1.
     */
    public final List<SplineSegment> buildSplineSegments(final List<Integer> dataPoints) {
        int n = dataPoints.size() - 1;
        float[] gamma = new float[n + 1];
        float[] delta = new float[n + 1];
        float[] d = new float[n + 1];
        int i;
        /*
         * We solve the equation [2 1 ] [D[0]] [3(x[1] - x[0]) ] |1 4 1 | |D[1]|
         * |3(x[2] - x[0]) | | 1 4 1 | | . | = | . | | ..... | | . | | 3(x[n] -
         * x[n-2])| [ 1 2] [D[n]] [3(x[n] - x[n-1])]
         *
         * by using row operations to convert the matrix to upper triangular and
         * then back sustitution. The D[i] are the derivatives at the knots.
         */

        gamma[0] = 1.0f / 2.0f;
        // gamma holds the reciprocal pivots after eliminating the sub-diagonal; interior rows have
        // diagonal 4 and the end rows 2.
        for (i = 1; i < n; i++) {
            gamma[i] = 1 / (4 - gamma[i - 1]);
        }
        gamma[n] = 1 / (2 - gamma[n - 1]);

        // delta is the eliminated right-hand side. Example: values 0, 3, 0 give gamma 1/2, 2/7,
        // 7/12 and delta 4.5, −9/7, −4.5.
        delta[0] = 3 * (dataPoints.get(1) - dataPoints.get(0)) * gamma[0];
        for (i = 1; i < n; i++) {
            delta[i] = (3 * (dataPoints.get(i + 1) - dataPoints.get(i - 1)) - delta[i - 1]) * gamma[i];
        }
        delta[n] = (3 * (dataPoints.get(n) - dataPoints.get(n - 1)) - delta[n - 1]) * gamma[n];

        // Back substitution from the last knot. Continuing the example, the derivatives come out
        // as 4.5, 0 and −4.5.
        d[n] = delta[n];
        for (i = n - 1; i >= 0; i--) {
            d[i] = delta[i] - gamma[i] * d[i + 1];
        }

        /* now compute the coefficients of the cubics */
        List<SplineSegment> segments = new LinkedList<>();
        // Each segment gets Hermite coefficients a, b, c, d with a = y[i] and a + b + c + d =
        // y[i+1], so adjacent cubics meet at the knots with matching slopes.
        for (i = 0; i < n; i++) {
            SplineSegment segment = new SplineSegment(
                    dataPoints.get(i),
                    d[i],
                    3 * (dataPoints.get(i + 1) - dataPoints.get(i)) - 2 * d[i] - d[i + 1],
                    2 * (dataPoints.get(i) - dataPoints.get(i + 1)) + d[i] + d[i + 1]);
            segments.add(segment);
        }
        return segments;
    }
}
