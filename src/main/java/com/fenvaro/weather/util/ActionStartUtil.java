/*
 * Central launcher that maps an activity class to that activity's own static actionStart,
 * optionally after an interstitial ad. The plain variants compare the class by identity and call
 * the matching starter. The WithAd variants hand that same launch to AdManager as a callback and
 * run it directly when no ad is shown. A class with no matching branch is ignored without error.
 */
package com.fenvaro.weather.util;

import android.content.Context;

import com.fenvaro.weather.ui.activity.AlarmsActivity;
import com.fenvaro.weather.ui.activity.AqiActivity;
import com.fenvaro.weather.ui.activity.CurrentActivity;
import com.fenvaro.weather.ui.activity.DailyActivity;
import com.fenvaro.weather.ui.activity.DailyListActivity;
import com.fenvaro.weather.ui.activity.HourlyActivity;
import com.fenvaro.weather.ui.activity.HourlyListActivity;
import com.fenvaro.weather.ui.activity.ManageActivity;
import com.fenvaro.weather.ui.activity.RadarActivity;
import com.fenvaro.weather.ui.activity.SettingsActivity;
import com.fenvaro.weather.ui.widget.WidgetActivity;

import promo.gift.app.core.ads.AdManager;

public class ActionStartUtil {

    /**
     * Only the nine classes tested here are handled; anything else, including null, DailyActivity
     * or HourlyActivity, falls through and nothing starts.
     */
    public static void actionStart(Context context, Class activity) {
        if (activity == CurrentActivity.class) {
            CurrentActivity.actionStart(context);
        } else if (activity == ManageActivity.class) {
            ManageActivity.actionStart(context);
        } else if (activity == DailyListActivity.class) {
            DailyListActivity.actionStart(context);
        } else if (activity == HourlyListActivity.class) {
            HourlyListActivity.actionStart(context);
        } else if (activity == WidgetActivity.class) {
            WidgetActivity.actionStart(context);
        } else if (activity == SettingsActivity.class) {
            SettingsActivity.actionStart(context);
        } else if (activity == RadarActivity.class) {
            RadarActivity.actionStart(context);
        } else if (activity == AqiActivity.class) {
            AqiActivity.actionStart(context);
        } else if (activity == AlarmsActivity.class) {
            AlarmsActivity.actionStart(context);
        }
    }

    public static void actionStartWithAd(Context context, Class activity) {
        // The launch is passed in as a callback; when this returns true, the screen opens only if
        // and when AdManager runs that callback.
        boolean showAd = AdManager.getInstance().showInterstitialAd(() -> {
            actionStart(context, activity);
        });
        // false means no ad was shown, so the launch happens right away.
        if (!showAd) {
            actionStart(context, activity);
        }
    }

    /**
     * subIndex reaches only DailyActivity and HourlyActivity; any other class does nothing here.
     */
    public static void actionStart(Context context, Class activity, int subIndex) {
        if (activity == DailyActivity.class) {
            DailyActivity.actionStart(context, subIndex);
        } else if (activity == HourlyActivity.class) {
            HourlyActivity.actionStart(context, subIndex);
        }
    }

    /**
     * Same ad-then-launch flow as the two-argument version, with subIndex carried into the
     * callback.
     */
    public static void actionStartWithAd(Context context, Class activity, int subIndex) {
        boolean showAd = AdManager.getInstance().showInterstitialAd(() -> {
            actionStart(context, activity, subIndex);
        });
        if (!showAd) {
            actionStart(context, activity, subIndex);
        }
    }
}
