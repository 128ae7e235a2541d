package com.fenvaro.weather.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * SunriseChart that shows the sun or the moon of one day alone, and can replay the progress
 * sweep when tapped.
 */
public class SunriseView extends SunriseChart {
    private boolean animate = true;

    public SunriseView(Context context) {
        super(context);
    }

    public SunriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SunriseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sun from rise to set. Only today shows the progress of now; another day shows the sun at
     * the start of the arc.
     */
    public void setSunDate(boolean animate, boolean isToday, Date rise, Date set, SimpleDateFormat sdf) {
        this.animate = animate;
        float per = isToday ? progress(rise, set) : 0;
        sunPer = per > 0 && per < 1 ? per : -1;
        moonPer = -1;
        isDawn = per <= 0;
        isEvening = per >= 1;
        sunriseTi = sdf.format(rise);
        sunsetTi = sdf.format(set);
        rectF = null;
        invalidate();
    }

    /**
     * Moon from rise to set. Only today shows the progress of now; otherwise the moon stands at
     * the end of the arc.
     */
    public void setMoonDate(boolean animate, boolean isToday, Date rise, Date set, SimpleDateFormat sdf) {
        this.animate = animate;
        float per = isToday ? progress(rise, set) : 1;
        sunPer = -1;
        moonPer = per > 0 && per < 1 ? per : -1;
        isDawn = false;
        isEvening = false;
        moonriseTi = sdf.format(rise);
        moonsetTi = sdf.format(set);
        rectF = null;
        invalidate();
    }

    private static float progress(Date rise, Date set) {
        long span = set.getTime() - rise.getTime();
        if (span <= 0) return 0;
        return (System.currentTimeMillis() - rise.getTime()) * 1f / span;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setOnClickAnim() {
        setOnClickListener(v -> playAnim());
    }

    /**
     * Sweeps the progress from the start of the arc to its value.
     */
    public void playAnim() {
        if (!animate) {
            setSch(1f);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> setSch((float) a.getAnimatedValue()));
        animator.start();
    }
}
