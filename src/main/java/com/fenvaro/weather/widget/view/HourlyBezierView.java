/*
 * Draws one column of two shared curves, each with its own path, point list, column index and
 * printed value. For each curve, onDraw shifts the path so this column's slice shows, marks the
 * point at the horizontal center and writes its value above or below it. setAnimatedValue clips
 * the drawing to a growing fraction of the width, and right-to-left locales mirror both the shift
 * and the clip. setPoints, setPosition and setItemData only store data; setLinePath and
 * setAnimatedValue request a redraw.
 */
package com.fenvaro.weather.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HourlyBezierView extends View {

    public Paint linePaint;
    public Paint textPaint;

    public Paint circlePaint;

    /**
     * Indexed by position1; mPoints2 is indexed by position2. Only each point's y is used.
     */
    public List<PointF> mPoints1 = new ArrayList<>();

    public List<PointF> mPoints2 = new ArrayList<>();

    public int viewHeight;

    public float animSch = 1;

    public boolean isRtl;

    public int minViewHeight;
    public int lineInterval;

    public float pointRadius;

    public float textSize;

    public Path linePath1;

    public Path linePath2;

    public int position1;
    public int position2;

    /**
     * Label side per index: true puts the first curve's label above its point, and the negated
     * flag at position2 places the second curve's label.
     */
    public List<Boolean> mTextUpList;

    /**
     * Printed beside the points; their integer parts are compared to choose the second point's
     * center color.
     */
    public double bezierValue1;

    public double bezierValue2;

    /**
     * Color resource ids, resolved on every draw.
     */
    public int lineColor1 = R.color.max_bezier_chart_line;
    public int lineColor2 = R.color.min_bezier_chart_line;

    public HourlyBezierView(Context context) {
        this(context, null);
    }

    public HourlyBezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourlyBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

        // Same attribute indexes as BezierView, but with defaults of 150dp height, 60dp width and
        // 11sp text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BezierWeatherView);
        int backgroundColor = typedArray.getColor(0, Color.TRANSPARENT);
        minViewHeight = (int) typedArray.getDimension(2, dp2pxF(context, 150));
        lineInterval = (int) typedArray.getDimension(1, dp2pxF(context, 60));
        textSize = typedArray.getDimension(3, sp2pxF(context, 11));
        typedArray.recycle();

        setBackgroundColor(backgroundColor);

        initSize(context);
        initPaint(context);

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private void initSize(Context context) {
        pointRadius = dp2pxF(context, 3);

    }

    private void initPaint(Context context) {

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(dp2px(context, 2f));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStrokeWidth(dp2pxF(context, 3.5f));
    }

    public void setData(List<BezierData> list) {
        if (list == null) {
            return;
        }
        notifyDataSetChanged();
    }


    /**
     * 通知数据改变并重新绘制
     */
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
        Log.d("bezierCurveView", "notifyDataSetChanged: " + toString());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until both paths and both non-empty point lists are set. mTextUpList
        // must also be set and cover both positions.
        if (animSch == 0) {
            return;
        }
        if (linePath1 == null || linePath2 == null) {
            return;
        }
        if (mPoints1 == null || mPoints1.isEmpty()) {
            return;
        }
        if (mPoints2 == null || mPoints2.isEmpty()) {
            return;
        }
        // Each drawBezierLines call saves the canvas and the drawPointText call after it restores
        // it. The two must stay paired in this order, and the first curve's clip is gone before
        // the second is drawn.
        drawBezierLines(canvas, lineColor1, position1, linePath1);

        drawPointText(canvas, false, mPoints1, position1, lineColor1, mTextUpList.get(position1), bezierValue1);

        drawBezierLines(canvas, lineColor2, position2, linePath2);

        // isTwoValue compares integer parts, which truncate toward zero: 21.7 and 21.2 both give
        // 21, and -0.5 and 0.4 both give 0.
        drawPointText(canvas, (int)bezierValue1==(int)bezierValue2, mPoints2, position2, lineColor2, !mTextUpList.get(position2), bezierValue2);

    }

    private void drawBezierLines(Canvas canvas, int lineColor, int position, Path linePath) {

        canvas.save();
        int textColor = lineColor;
        Log.d("drawBezierLines: ", Integer.toHexString(textColor) + "_______________0x7f060087");
        linePaint.setColor(getResources().getColor(lineColor));
        linePaint.setStrokeWidth(dp2pxF(getContext(), 2));
        linePaint.setStyle(Paint.Style.STROKE);
        Path path2 = new Path(linePath);
        // With width 60 and position 2, the copy shifts 120px left, or 120px right in
        // right-to-left.
        if (!isRtl) {
            path2.offset(0 - getWidth() * position, 0);
        } else {
            path2.offset(getWidth() * position, 0);
        }

        // With animSch 0.5 and width 60 the clip keeps x 0..30, or 30..60 in right-to-left. It
        // also clips the point and label drawn after it.
        if (animSch < 1) {
            if (!isRtl) {
                canvas.clipRect(0, 0, getWidth() * animSch, viewHeight);
            } else {
                canvas.clipRect(getWidth() - getWidth() * animSch, 0, getWidth(), viewHeight);
            }
        }
        canvas.drawPath(path2, linePaint);
    }

    private void drawPointText(Canvas canvas, boolean isTwoValue, List<PointF> points, int position, int lineColor, boolean isTextUp, double value) {
        float circle1X = getWidth() / 2f;
        float circle1Y = points.get(position).y;

        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setColor(getResources().getColor(lineColor));
        canvas.drawCircle(circle1X, circle1Y, pointRadius, circlePaint);
        // When the values match, the second point's fill uses lineColor1. This leaves a ring of
        // its own color, from the wider stroked circle, around a center in the first curve's
        // color.
        if (isTwoValue) {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(getResources().getColor(lineColor1));
            canvas.drawCircle(circle1X, circle1Y, pointRadius, circlePaint);
        } else {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(getResources().getColor(lineColor));
            canvas.drawCircle(circle1X, circle1Y, pointRadius, circlePaint);
        }


        // textPaint's color is not set here, so it stays white or whatever setTextPaint last gave.
        textPaint.setTextSize(textSize);

        float text1X = getWidth() / 2f;
        // Labels sit 15dp from the point.
        float text1Y = isTextUp ? points.get(position).y - dp2pxF(getContext(), 15) : points.get(position).y + dp2pxF(getContext(), 15);

        String temperatureCString = WeatherUtils.getTemperature(value);
        Log.d("drawBezierLines: ", temperatureCString + "---------------");
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centers the text vertically on
        // text1Y.
        canvas.drawText(temperatureCString, text1X, text1Y - (fontMetrics.ascent + fontMetrics.descent) / 2, textPaint);

        // Restores the save made in drawBezierLines, removing its clip.
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = Math.max(heightSize, minViewHeight);
        } else {
            viewHeight = minViewHeight;
        }
        // The measured height is viewHeight plus WeatherUtils.dp2px(10), while the reveal clip
        // only reaches viewHeight.
        setMeasuredDimension(lineInterval, viewHeight + (int) WeatherUtils.dp2px(10));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initSize(getContext());
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static float dp2pxF(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics()));
    }

    public static float sp2pxF(Context context, float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * The lists are stored by reference, and no redraw is requested.
     */
    public void setPoints(List<Boolean> textUpList, List<PointF> mPoints1, List<PointF> mPoints2) {
        this.mTextUpList = textUpList;
        this.mPoints1 = mPoints1;
        this.mPoints2 = mPoints2;
    }

    public void setLinePath(Path p1, Path p2) {
        linePath1 = p1;
        linePath2 = p2;
        notifyDataSetChanged();
    }

    /**
     * These index mPoints1 and mPoints2 and set each path's column offset; no redraw is requested.
     */
    public void setPosition(int position1, int position2) {
        this.position1 = position1;
        this.position2 = position2;
    }

    /**
     * Takes an ARGB color, not a resource id, and it applies to every later label.
     */
    public void setTextPaint(int color) {
        textPaint.setColor(color);
    }

    public static class BezierData {
        public int value;
        public String text;

        public BezierData(int value, String text) {
            this.value = value;
            this.text = text;
        }
    }

    /**
     * Returns the minimum height, not the measured one.
     */
    public int getViewHeight() {
        return minViewHeight;
    }

    public void setAnimatedValue(float value) {
        this.animSch = value;
        invalidate();
    }

    public void setItemData(double bezierValue, double bezierValue2) {
        this.bezierValue1 = bezierValue;
        this.bezierValue2 = bezierValue2;
    }
}
