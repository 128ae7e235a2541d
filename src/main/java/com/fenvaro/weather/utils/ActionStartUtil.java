package com.fenvaro.weather.utils;

import android.content.Context;

import com.fenvaro.weather.ui.activity.ActivityAlerts;
import com.fenvaro.weather.ui.activity.ActivityAqi;
import com.fenvaro.weather.ui.activity.ActivityCurrent;
import com.fenvaro.weather.ui.activity.ActivityDaily;
import com.fenvaro.weather.ui.activity.ActivityDailyList;
import com.fenvaro.weather.ui.activity.ActivityHealth;
import com.fenvaro.weather.ui.activity.ActivityHourly;
import com.fenvaro.weather.ui.activity.ActivityHourlyList;
import com.fenvaro.weather.ui.activity.ActivityManage;
import com.fenvaro.weather.ui.activity.ActivitySetting;
import com.fenvaro.weather.ui.activity.ActivityWidget;

import weather.core.base.app.utils.AppPreferences;

import promotion.sdk.ads.core.AdHelper;

/**
 * Maps an activity class to that activity's own static actionStart.
 */
public class ActionStartUtil {

    /**
     * Any class not listed here is ignored and nothing starts.
     */
    public static void actionStart(final Context context,final Class cls) {
        if (cls == ActivitySetting.class) {
            ActivitySetting.actionStart(context);
        }else if (cls == ActivityHealth.class){
            ActivityHealth.actionStart(context);
        }else if (cls == ActivityCurrent.class){
            ActivityCurrent.actionStart(context);
        }else if (cls == ActivityAqi.class){
            ActivityAqi.actionStart(context);
        }else if (cls == ActivityAlerts.class){
            ActivityAlerts.actionStart(context);
        }else if (cls == ActivityManage.class){
            ActivityManage.actionStart(context);
        }else if (cls == ActivityHourlyList.class){
            ActivityHourlyList.actionStart(context);
        }else if (cls == ActivityDailyList.class){
            ActivityDailyList.actionStart(context);
        }
        else if (cls == ActivityWidget.class){
            ActivityWidget.actionStart(context);
        }
    }

    /**
     * Ad-free users go straight to the activity. Otherwise the start is passed to showAd as a
     * callback. If no ad is shown, the activity starts at once so the tap still navigates.
     */
    public static void actionStartWithAd(final Context context,final Class cls) {
        if (AppPreferences.isAdFree()) {
            actionStart(context,cls);
            return;
        }
        boolean isShow = AdHelper.getInstance().showAd(() -> actionStart(context,cls));
        if (!isShow) {
            actionStart(context,cls);
        }
    }

    public static void actionStartWithAd(final Context context,final Class cls,final int position) {
        if (AppPreferences.isAdFree()) {
            actionStart(context,cls,position);
            return;
        }
        boolean isShow = AdHelper.getInstance().showAd(() -> actionStart(context,cls,position));
        if (!isShow) {
            actionStart(context,cls,position);
        }
    }

    /**
     * Only ActivityHourly and ActivityDaily take a position. Any other class is ignored.
     * ActivityDaily also receives true as a third argument.
     */
    public static void actionStart(final Context context,final Class cls,final int position) {
        if (cls == ActivityHourly.class) {
            ActivityHourly.actionStart(context,position);
        }else if (cls == ActivityDaily.class){
            ActivityDaily.actionStart(context,position,true);
        }

    }



}
