/*
 * setValuesWithAnim stores the scale, the target value and the label, and a ValueAnimator moves
 * shownValue from min to value, redrawing on each step. onDraw reads only these fields. The arc's
 * square is the smaller side less the stroke width, centred, so the stroke stays inside the view.
 * The fill colour comes from the level of the target value, so it stays fixed while the number
 * counts up.
 */
package com.fenvaro.weather.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fenvaro.weather.utils.WeatherUtils;

/**
 * Air quality gauge: a 270° arc from min to max, the part up to the value drawn in the colour of
 * its air level, with the value and a label in the middle.
 */
public class AqiArcView extends View {
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float strokeWidth;
    private int backgroundColor = 0x33FFFFFF;
    private int textColor = Color.WHITE;
    private boolean roundCap = true;
    private int min;
    private int max = 500;
    private int value;
    private float shownValue;
    private String label = "";
    private ValueAnimator animator;

    public AqiArcView(Context context) {
        this(context, null);
    }

    public AqiArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default stroke is 8 dp, converted with the screen density.
        strokeWidth = 8 * context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Arc width in pixels, arc background colour and text colour; -1 keeps the current one.
     * roundCap rounds the ends of the arcs.
     */
    public void setPaintParams(int strokeWidth, int backgroundColor, int textColor, boolean roundCap) {
        // -1 is the keep-current value, so opaque white (0xFFFFFFFF, which is -1 as an int) cannot
        // be set through this method.
        if (strokeWidth != -1) this.strokeWidth = strokeWidth;
        if (backgroundColor != -1) this.backgroundColor = backgroundColor;
        if (textColor != -1) this.textColor = textColor;
        this.roundCap = roundCap;
        invalidate();
    }

    /**
     * Shows value on the scale min to max, counting up to it over duration milliseconds.
     */
    public void setValuesWithAnim(int min, int max, int value, String label, int duration) {
        this.min = min;
        this.max = max;
        this.value = value;
        this.label = label == null ? "" : label;
        // Cancelling the running animator stops the earlier run from writing its values into
        // shownValue.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(min, value);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            shownValue = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()) - strokeWidth;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        rect.set(left, top, left + size, top + size);

        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        arcPaint.setColor(backgroundColor);
        canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);

        // The range is at least 1, so equal min and max never divide by zero, and the fraction is
        // clamped to 0..1. For example, min 0, max 500 and shown 125 give 0.25, a 67.5° fill.
        float range = Math.max(1, max - min);
        float fraction = Math.max(0, Math.min(1, (shownValue - min) / range));
        // Nothing is filled while the shown value is at or below min.
        if (fraction > 0) {
            arcPaint.setColor(ContextCompat.getColor(getContext(), WeatherUtils.getAirBackgroundColor(value)));
            canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE * fraction, false, arcPaint);
        }

        textPaint.setColor(textColor);
        // Text sizes scale with the arc: the number is a quarter of the side and the label a
        // tenth, with the label's baseline a fifth of the side below the centre.
        textPaint.setTextSize(size / 4);
        canvas.drawText(String.valueOf(Math.round(shownValue)), rect.centerX(), rect.centerY(), textPaint);
        textPaint.setTextSize(size / 10);
        canvas.drawText(label, rect.centerX(), rect.centerY() + size / 5, textPaint);
    }
}
