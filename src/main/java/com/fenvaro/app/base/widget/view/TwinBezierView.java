package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

/**
 * One day's tab of the daily strip: the day's maximum and the night's minimum temperature as two
 * points with their labels. Every tab gets the same minimum and maximum, so the points of
 * neighbouring tabs stand on one scale.
 */
public class TwinBezierView extends View {

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double dayValue;
    private double nightValue;
    private double minValue;
    private double maxValue;
    private boolean dayTextUp = true;

    public TwinBezierView(Context context) {
        this(context, null);
    }

    public TwinBezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /** The tab's day; each tab draws its own points only. */
    public void setPositions(int dayPosition, int nightPosition) {
    }

    public void setTemperatures(double dayTemperature, double nightTemperature) {
        dayValue = dayTemperature;
        nightValue = nightTemperature;
        invalidate();
    }

    /** The lowest values of both curves; the day's label goes above its point when dayTextUp. */
    public void setMinValues(boolean dayTextUp, double dayMin, double nightMin) {
        this.dayTextUp = dayTextUp;
        minValue = Math.min(dayMin, nightMin);
        invalidate();
    }

    public void setMaxValues(double dayMax, double nightMax) {
        maxValue = Math.max(dayMax, nightMax);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPoint(canvas, dayValue, R.color.max_bezier_chart_line, dayTextUp);
        drawPoint(canvas, nightValue, R.color.min_bezier_chart_line, !dayTextUp);
    }

    private void drawPoint(Canvas canvas, double value, int colorRes, boolean textUp) {
        float padding = WeatherUtils.dp2px(30);
        float height = getHeight() - 2 * padding;
        float y = maxValue <= minValue ? getHeight() / 2f
                : (float) (padding + (maxValue - value) / (maxValue - minValue) * height);
        pointPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        canvas.drawCircle(getWidth() / 2f, y, WeatherUtils.dp2px(3), pointPaint);
        float textY = textUp ? y - WeatherUtils.dp2px(12) : y + WeatherUtils.dp2px(20);
        canvas.drawText(WeatherUtils.getTemperature(value), getWidth() / 2f, textY, textPaint);
    }
}
