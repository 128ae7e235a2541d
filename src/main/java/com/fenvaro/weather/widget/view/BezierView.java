/*
 * Draws one column of a shared curve. The caller supplies the full curve path, the list of curve
 * points and this column's index. onDraw shifts the path left by the column width times that
 * index, so only this column's slice shows. It then marks the point at the horizontal center and
 * writes the hourly item's temperature 20dp above or below it. setAnimatedValue clips the drawing
 * to a growing fraction of the width, growing from the right edge in right-to-left locales.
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
import android.widget.Scroller;

import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.HourlyWeatherBean;
import com.fenvaro.weather.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BezierView extends View {
    public Paint linePaint;
    public Paint textPaint;
    public Paint circlePaint;


    public List<PointF> mPoints = new ArrayList<>();
    public Scroller scroller;

    public int minViewHeight;
    public int lineInterval;
    public int backgroundColor;
    public float textSize;

    public float pointRadius;

    public Path linePath;


    //随机比例
    public double randomRatio;
    //随机正负号
    public int randomSign;

    /**
     * Holds a color resource id, not an ARGB value. It is resolved through
     * getResources().getColor() on every draw, so setLineColor must be given an R.color id.
     */
    public int lineColor = R.color.textColorPrimary;

    public boolean isTextUp = true;

    public HourlyWeatherBean hourlyWeather;

    public int viewHeight;

    /**
     * Reveal fraction of the drawing: 0 draws nothing, values below 1 clip the width to that
     * fraction, and 1 or more draws in full.
     */
    public float animSch = 1;

    /**
     * Index of this column in mPoints; it also multiplies the path offset.
     */
    public int position;

    /**
     * Taken once from the default locale at construction, not from the view's resolved layout
     * direction. It only picks the side the reveal clip grows from.
     */
    public boolean isRtl;


    public BezierView(Context context) {
        this(context, null);
    }

    public BezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);

        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

        // Attributes are read by index into BezierWeatherView: 0 background color, 1 column width,
        // 2 minimum height, 3 text size. The defaults are 80dp height, 60dp width and 12sp text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BezierWeatherView);
        minViewHeight = (int) typedArray.getDimension(2, BezierView.dp2pxF(context, 80));
        lineInterval = (int) typedArray.getDimension(1, BezierView.dp2pxF(context, 60));
        backgroundColor = typedArray.getColor(0, Color.TRANSPARENT);
        textSize = typedArray.getDimension(3, sp2pxF(context, 12));
        typedArray.recycle();

        setBackgroundColor(backgroundColor);

        initSize(context);
        initPaint(context);
        //关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }



    private void initSize(Context context) {
        // randomRatio is in [0, 1) and randomSign is +1 or -1. The line drawn at position 0 therefore ends within
        // 5px above or below the point. The values are re-rolled on every size change.
        randomRatio = Math.random();
        randomSign = Math.random() > 0.5 ? 1 : -1;
        pointRadius = dp2pxF(context, 3);

    }

    private void initPaint(Context context) {

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // dp2px truncates, so 2dp at a density of 2.625 gives 5px; each draw sets the width again
        // as an untruncated float.
        linePaint.setStrokeWidth(dp2px(context, 2f));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStrokeWidth(dp2pxF(context, 3f));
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
        // requestLayout re-runs onMeasure so a changed interval or minimum height applies, and
        // invalidate schedules onDraw.
        requestLayout();
        invalidate();
        Log.d("bezierCurveView", "notifyDataSetChanged: " + toString());
    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset returns true while a scroll on scroller is still running. Each frame
        // moves the view to the current offset and asks for another frame until the scroll
        // finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBezierLinesAndPoints(canvas);
    }

    public void setLinePath(Path p) {
        linePath = p;

        notifyDataSetChanged();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // An exact height below minViewHeight is raised to it, so 50dp with the default 80dp gives
        // 80dp. AT_MOST and UNSPECIFIED always use minViewHeight, ignoring the parent's limit.
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = Math.max(heightSize, minViewHeight);
        } else {
            viewHeight = minViewHeight;
        }
        // Width is lineInterval whatever the parent offers, so every column has the same width and
        // the path offset lines up with it.
        setMeasuredDimension(lineInterval, viewHeight);
    }


    private void drawBezierLinesAndPoints(Canvas canvas) {
        if (animSch == 0) {
            return;
        }
        canvas.save();

        linePaint.setColor(getResources().getColor(lineColor));
        linePaint.setStrokeWidth(BezierView.dp2pxF(getContext(), 2));
        linePaint.setStyle(Paint.Style.STROKE);
        // Copy the path so the shared linePath itself is not shifted. With a 60px width and
        // position 3, the copy moves 180px left, bringing this column's slice to x 0..60.
        Path path2 = new Path(linePath);
        path2.offset(0 - getWidth() * position, 0);

        // With animSch 0.5 and width 60 the clip keeps x 0..30, or 30..60 in right-to-left. The
        // clip lasts until the restore at the end, so the dot and text are clipped too.
        if (animSch < 1) {
            if (!isRtl){
                canvas.clipRect(0, 0, getWidth() * animSch, viewHeight);
            }else {
                canvas.clipRect(getWidth() - getWidth() * animSch, 0, getWidth(), viewHeight);
            }
        }
        canvas.drawPath(path2, linePaint);

        float circleX = getWidth() / 2f;
        // mPoints must hold an entry at position. Only its y is used; x is fixed at the view's
        // center.
        float circleY = mPoints.get(position).y;

        // The point is drawn twice in the same color: first filled and stroked, so the 3dp stroke
        // widens it to pointRadius plus 1.5dp, then filled at pointRadius.
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setColor(getResources().getColor(lineColor));
        canvas.drawCircle(circleX, circleY, pointRadius, circlePaint);

        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(getResources().getColor(lineColor));
        canvas.drawCircle(circleX, circleY, pointRadius, circlePaint);

        // Only the first column draws this extra segment, from its point to its left edge.
        if (position == 0) {
            float lineEndY = (float) (circleY + randomRatio * randomSign * 5);
            linePaint.setColor(getContext().getResources().getColor(R.color.bezier_out_line));
            canvas.drawLine(circleX, circleY, 0, lineEndY, linePaint);
        }

        textPaint.setTextSize(textSize);
        textPaint.setColor(getContext().getResources().getColor(R.color.textColorPrimary));
        float textX = getWidth() / 2f;
        // When isTextUp is true the label sits 20dp above the point; when false it sits 20dp
        // below.
        float textY = isTextUp ? mPoints.get(position).y - BezierView.dp2pxF(getContext(), 20) : mPoints.get(position).y + BezierView.dp2pxF(getContext(), 20);
        // hourlyWeather must be set with setItemData before the first draw.
        String temperatureCString = WeatherUtils.getTemperature(hourlyWeather.getWeather().getTemperatureC());
        Log.d("drawBezierLines: ", temperatureCString + "---------------");
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Subtracting half of ascent plus descent centers the glyphs vertically on textY. With
        // ascent -11 and descent 3, the baseline drops by 4px.
        canvas.drawText(temperatureCString, textX, textY - (fontMetrics.ascent + fontMetrics.descent) / 2, textPaint);

        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Besides the random values, this recomputes pointRadius from the current density.
        initSize(getContext());
    }

    /**
     * Converts dp to pixels with the display density, truncating toward zero; dp2pxF keeps the
     * fraction.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static float dp2pxF(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Like dp2px, but the result also follows the user's system text scale.
     */
    public static int sp2px(Context context, float spValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics()));
    }

    public static float sp2pxF(Context context, float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }


    /**
     * Stores the caller's list itself, so later changes to it show on the next draw; no redraw is
     * requested.
     */
    public void setmPoints(List<PointF> mPoints) {
        this.mPoints = mPoints;
    }

    public void setPosition(int position) {
        this.position = position;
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
     * Called once per animation frame; each call redraws with the new reveal fraction.
     */
    public void setAnimatedValue(float value) {
        this.animSch = value;
        invalidate();
    }

    /**
     * Takes a color resource id and requests no redraw.
     */
    public void setLineColor(int color) {
        this.lineColor = color;
    }


    public void setTextUp(boolean isTextUp) {
        this.isTextUp = isTextUp;
    }

    public void setItemData(HourlyWeatherBean hourlyWeather) {
        this.hourlyWeather = hourlyWeather;
    }
}
