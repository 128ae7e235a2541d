package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import com.fenvaro.weather.utils.DisplayUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The sun or moon arc of one day of the daily pages, as those pages set it: the day's rise and
 * set times, with the progress of now on today's page.
 */
public class SunriseView extends com.fenvaro.weather.widget.view.SunriseView {

    public SunriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The room in dp between the arc ends and the view's sides. */
    public void setRootPosition(int dp) {
        padding = DisplayUtil.dip2px(getContext(), dp);
        rectF = null;
        invalidate();
    }

    public void setSunTime(Date rise, Date set, SimpleDateFormat format) {
        setSunDate(true, DateUtils.isToday(rise.getTime()), rise, set, format);
    }

    public void setMoonTime(Date set, Date rise, SimpleDateFormat format) {
        setMoonDate(true, DateUtils.isToday(rise.getTime()), rise, set, format);
    }

    public void playAnimation() {
        playAnim();
    }
}
