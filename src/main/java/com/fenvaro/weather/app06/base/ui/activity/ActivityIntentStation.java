/*
 * Intent-station screen that tells its base class which activities to use: ActivityWeatherLaunch
 * as launcher, ActivityWeatherMain as main, and ActivityWeatherManage for management. actionStart
 * opens it through ActivityLauncher.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.fenvaro.weather.base.ui.activity.ActivityIntentStationBase;

import unnamed.ActivityLauncher;

public class ActivityIntentStation extends ActivityIntentStationBase {
    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityIntentStation.class);
    }

    @Override
    public Class<? extends Activity> getLauncherClass() {
        return ActivityWeatherLaunch.class;
    }

    @Override
    public Class<? extends Activity> getMainClass() {
        return ActivityWeatherMain.class;
    }

    @Override
    public Class<? extends Activity> getManageClass() {
        return ActivityWeatherManage.class;
    }
}
