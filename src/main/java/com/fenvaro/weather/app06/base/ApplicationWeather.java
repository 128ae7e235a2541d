/*
 * Supplies the settings the base application asks for, such as the main and intent-station
 * activity classes, an empty ad source list, datasource 2 and icon and background lookups.
 * onCreate also runs start-up work: it clears scheduled WorkManager work at most once, fills the
 * shared plugin registry, starts the smart-setting initialisation at most once per process and
 * launches an app-wide init task on the IO dispatcher.
 */
package com.fenvaro.weather.app06.base;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.WorkManager;

import com.fenvaro.weather.app06.base.ui.activity.ActivityIntentStation;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherLaunch;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.ApplicationWeatherBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AdsSource;
import unnamed.AppInitTask;
import unnamed.AppScope;
import unnamed.AppSettings;
import unnamed.AppUtils2;
import unnamed.BaseDispatcher;
import unnamed.DatasourceNames;
import unnamed.DispatcherHolder;
import unnamed.ExtraProvider;
import unnamed.IoDispatcher;
import unnamed.LocationStore;
import unnamed.MapsCommon;
import unnamed.ParsedWeather;
import unnamed.PluginEntry;
import unnamed.PluginRegistry;
import unnamed.PrefsHelper;
import unnamed.SmartSettingInitTask;
import unnamed.SmartSettingListener;
import unnamed.SmartSettingManager;
import unnamed.SmartSettingPrefs;
import unnamed.ToastHelper;
import unnamed.WeatherExtras;

import weather.forecast.alerts.widget.R;

public class ApplicationWeather extends ApplicationWeatherBase {

    /**
     * Empty at this level; Weather overrides it to supply its sources.
     */
    @NonNull
    @Override
    public List<AdsSource> adsSources() {
        List<AdsSource> adsSources = new ArrayList<>();
        return adsSources;
    }

    @Override
    public boolean isManuallyInit() {
        return false;
    }

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public String getAppPromotionName() {
        return "Weather6";
    }

    @Override
    public Class<? extends Activity> getMainClass() {
        return ActivityWeatherMain.class;
    }

    @Override
    public Class<? extends Activity> getIntentStationClass() {
        return ActivityIntentStation.class;
    }

    /**
     * Returns 0 when the default store is forced; otherwise returns the int saved under
     * WEATHER_STORE, read through PrefsHelper with 0 passed alongside the key.
     */
    @Override
    public int store() {
        if (AppSettings.isDefaultStoreForced()) {
            return 0;
        }
        ApplicationWeatherBase application = AppSettings.application;
        return PrefsHelper.INSTANCE.getInt(application, 0, "WEATHER_STORE");
    }

    @Override
    public ParsedWeather rateParams() {
        return new ParsedWeather("chanel.weather.forecast.live", "contact@mail.example");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The saved flag limits this block to one run, because it is written whether or not work
        // was cancelled. For example, an open count of 3 on that first check cancels and prunes
        // all work, while an open count of 1 skips the cancel and the check never runs again.
        if (!AppUtils2.getCachedBoolean(AppSettings.application, "KEY_APP_CANCEL_WORK_TIMES", false)) {
            if (AppSettings.getOpenCount() > 2) {
                WorkManager.getInstance(this).cancelAllWork();
                WorkManager.getInstance(this).pruneWork();
            }
            AppUtils2.saveBoolean(AppSettings.application, "KEY_APP_CANCEL_WORK_TIMES", true);
        }

        // Five plugin entries, numbered 0 to 4, are gathered locally and published to
        // PluginRegistry further down.
        List<PluginEntry> entries = new ArrayList<>();
        entries.add(new PluginEntry(0));
        entries.add(new PluginEntry(1));
        entries.add(new PluginEntry(2));
        entries.add(new PluginEntry(3));
        entries.add(new PluginEntry(4));
        WeatherExtras.provider = new ExtraProvider(0);
        ToastHelper.application = this;
        SharedPreferences previousPreferences = SmartSettingPrefs.preferences;
        // Mode 0 is Context.MODE_PRIVATE; the preferences are assigned before the init check, so
        // they are already in place when the smart-setting task is launched.
        SmartSettingPrefs.preferences = getSharedPreferences("sp_smart_setting", 0);
        // The static flag keeps this block to one run per process, and it is set before the task
        // is launched.
        if (!SmartSettingManager.initialized) {
            SmartSettingListener listener = SmartSettingManager.listener;
            if (listener != null) {
                HashSet listeners = LocationStore.listeners;
                // The listener set is shared static state, so the add happens while holding its
                // lock.
                synchronized (listeners) {
                    listeners.add(listener);
                }
            } else {
                ArrayList items = LocationStore.items;
            }
            SmartSettingManager.initialized = true;
            MapsCommon.launch(SmartSettingManager.scope, null, new SmartSettingInitTask(null), 3);
        }

        // Clearing before adding replaces any earlier contents, so a second run in the same
        // process leaves no duplicate entries.
        PluginRegistry.entries.clear();
        PluginRegistry.entries.addAll(entries);

        BaseDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        MapsCommon.launch(AppScope.INSTANCE, IoDispatcher.INSTANCE, new AppInitTask(this, null), 2);
        WeatherExtras.enabled = false;
    }

    @Override
    public boolean isAqiNativeAd() {
        return false;
    }

    @Override
    public int getDefaultDatasource() {
        return 2;
    }

    @Override
    public List<Class<? extends Activity>> excludeAppOpenAdsActivities() {
        // Copies the parent's list before appending the launch activity, so the list the parent
        // returned is not changed.
        List<Class<? extends Activity>> activities = new ArrayList<>(super.excludeAppOpenAdsActivities());
        activities.add(ActivityWeatherLaunch.class);
        return activities;
    }

    @Override
    public int getWeatherIconNameFenvaroStd(int code) {
        return DatasourceNames.getIconResId(code);
    }

    /**
     * The dark variant uses the same lookup as the light one, so both return the same resource id
     * for a given code.
     */
    @Override
    public int getWeatherDarkIconNameFenvaroStd(int code) {
        return DatasourceNames.getIconResId(code);
    }

    @Override
    public int getWeatherBackgroundResourceId(int code) {
        return DatasourceNames.getBackgroundResId(code);
    }

    @Override
    public int getNotificationIconResId() {
        return R.mipmap.ic_launcher;
    }


}
