package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.fenvaro.weather.utils.DisplayUtil;
import com.fenvaro.weather.widget.view.SunriseView;

import java.text.SimpleDateFormat;
import java.util.Date;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

/**
 * The sun and moon arc of the current-conditions card: the sun from rise to set or the moon from
 * rise to set (whichever is up now), the rise and set times under the ends with a sign beside
 * each, and a sweep of the progress when clicked.
 */
public class SunMoonView extends SunriseView {
    private boolean mShowSun = true;
    private boolean mShowMoon = true;
    private Drawable[] mSigns;

    public SunMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSunMoonVisibility(boolean showSun, boolean showMoon) {
        mShowSun = showSun;
        mShowMoon = showMoon;
    }

    /** The size of the time texts in dp. */
    public void setTimeTextCountDP(int dp) {
        textPaint.setTextSize(DisplayUtil.dip2px(getContext(), dp));
    }

    /** The horizon line under the arc, in the colour, or none. */
    public void setLineVisible(boolean visible, int color) {
        linePaint.setColor(visible ? color : Color.TRANSPARENT);
    }

    /** The colour of the arc. */
    public void setDefLineColor(int color) {
        arcPaint.setColor(color);
    }

    public void setIconResources(int sunRes, int moonRes) {
        sunBitmap = getResizedBitmap(getBitmap(getContext(), sunRes), bitmapSize, bitmapSize);
        moonBitmap = getResizedBitmap(getBitmap(getContext(), moonRes), bitmapSize, bitmapSize);
    }

    /** The signs beside the sunrise, sunset, moonrise and moonset times. */
    public void setChartSigns(Drawable sunrise, Drawable sunset, Drawable moonrise, Drawable moonset) {
        mSigns = new Drawable[]{sunrise, sunset, moonrise, moonset};
    }

    public void setTimeTexts(String sunrise, String sunset, String moonrise, String moonset) {
        sunriseTi = sunrise;
        sunsetTi = sunset;
        moonriseTi = moonrise;
        moonsetTi = moonset;
        invalidate();
    }

    /** The chart tells day from night by the times it is given, so this only redraws. */
    public void setDayNight(boolean isDay) {
        invalidate();
    }

    /** The day's sun and moon times, formatted with the formatter. */
    public void setChartData(DailyWeatherEntity day, SimpleDateFormat format) {
        setDate(new Date(day.getSunRiseTimestamp()), new Date(day.getSunSetTimestamp()),
                new Date(day.getMoonRiseTimestamp()), new Date(day.getMoonSetTimestamp()), format);
        if (!mShowSun) sunPer = -1;
        if (!mShowMoon) moonPer = -1;
    }

    @Override
    public boolean performClick() {
        playAnim();
        return super.performClick();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSigns == null || rectF == null) return;
        int size = (int) textPaint.getTextSize();
        int first = isSun ? 0 : 2;
        float[] centers = {rectF.left + padding / 2f, rectF.right - padding / 2f};
        String[] texts = isSun ? new String[]{sunriseTi, sunsetTi} : new String[]{moonriseTi, moonsetTi};
        for (int i = 0; i < 2; i++) {
            Drawable sign = mSigns[first + i];
            if (sign == null) continue;
            int right = (int) (centers[i] - textPaint.measureText(texts[i]) / 2) - size / 4;
            sign.setBounds(right - size, getHeight() - size, right, getHeight());
            sign.draw(canvas);
        }
    }
}
