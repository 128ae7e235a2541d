/*
 * Draws one vertical rounded bar for a rain percentage, with the percentage written above it.
 * setAllPer sets the value and setSch sets an animation progress from 0 to 1. onDraw multiplies
 * the two to get the bar's height. A height of exactly zero is drawn as a dot in a different
 * color.
 */
package com.fenvaro.weather.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenvaro.weather.R;

import com.fenvaro.weather.utils.DisplayUtil;

public class RainfallChartView extends View {
    /**
     * Label text size in sp, converted to pixels in init.
     */
    public static final int TEXT_SIZE = 15;
    /**
     * per is the bar's height as a fraction of the drawable track; animSch is the animation
     * progress that scales it.
     */
    public float per, animSch;

    public int rainPer;

    public Paint linePaint;
    public Paint pointPaint;
    public Paint textPaint;

    private void init() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(getResources().getColor(R.color.no_zero_rain_color));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setColor(getResources().getColor(R.color.zero_rain_color));

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), TEXT_SIZE));
        textPaint.setTextAlign(Paint.Align.CENTER);

        rainPer = 0;
        per = 0;
        // Progress starts at 1, so a value set without animation is drawn at full height at once.
        animSch = 1;
    }

    /**
     * Values of 100 or more become 99, and dividing by 110 keeps the bar below the top; for
     * example 50 gives about 0.4545 of the track and 99 gives 0.9. Negative values are not
     * clamped.
     */
    public void setAllPer(int per) {
        if (per >= 100) {
            per = 99;
        }
        rainPer = per;
        this.per = per / 110F;
        invalidate();
    }

    /**
     * Clamps progress into 0..1 so the bar never grows beyond its set value or below the baseline.
     */
    public void setSch(float sch) {
        if (sch > 1) {
            sch = 1;
        } else if (sch < 0) {
            sch = 0;
        }
        animSch = sch;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float sch = this.per * animSch;

        // Half the view width serves as the bar's centre x and as the inset that keeps the round
        // caps inside the view.
        int radius = getWidth() / 2;
        linePaint.setStrokeWidth(getWidth() / 3);
        pointPaint.setStrokeWidth(radius / 2);

        // Example: width 40 and height 300 give radius 20 and a 260px track; with sch 0.5 the top
        // is 300 - 20 - 130 = 150, and the text baseline sits at 130.
        float per = getHeight() - radius - (getHeight() - 2 * radius) * sch;
        float textPer = per - radius;

        // An exact zero, from a 0% value or zero progress, draws a single point in the zero-rain
        // color instead of a line.
        if (sch == 0) {
            canvas.drawPoint(radius, getHeight() - radius, pointPaint);
        } else {
            canvas.drawLine(radius, getHeight() - radius, radius, per, linePaint);
        }
        canvas.drawText(this.rainPer + "%", radius, textPer, textPaint);
    }

    public RainfallChartView(Context context) {
        super(context);
        init();
    }

    public RainfallChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RainfallChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The fourth argument is passed to View as its default style resource.
     */
    public RainfallChartView(Context context, AttributeSet attrs, int defStyleAttr, int rainFallType) {
        super(context, attrs, defStyleAttr, rainFallType);
        init();
    }
}
