package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvaro.weather.utils.WeatherUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The sun or moon arc of a day under the calls of the daily detail pages: the widget SunriseView
 * with the progress of now when the day is today.
 */
public class SunriseView extends com.fenvaro.weather.widget.view.SunriseView {

    public SunriseView(Context context) {
        super(context);
    }

    public SunriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The arc's padding from the view's edges, in dp. */
    public void setRootPosition(int paddingDp) {
        padding = (int) WeatherUtils.dp2px(paddingDp);
        rectF = null;
        invalidate();
    }

    public void setSunTime(Date rise, Date set, SimpleDateFormat sdf) {
        setSunDate(true, WeatherUtils.isSameADay(rise.getTime()), rise, set, sdf);
    }

    /** The moon of the day: it sets and rises (the next night) in this order of arguments. */
    public void setMoonTime(Date set, Date rise, SimpleDateFormat sdf) {
        setMoonDate(true, WeatherUtils.isSameADay(rise.getTime()), rise, set, sdf);
    }

    public void playAnimation() {
        playAnim();
    }
}
