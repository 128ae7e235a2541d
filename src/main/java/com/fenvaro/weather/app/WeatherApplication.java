/*
 * Application class that, at start-up, prepares a background service, the settings store, the
 * weather data library and the widget library, then moves old settings and one widget
 * configuration from the app database in a worker thread. It also serves as the widget library's
 * data callback. The library asks it for city, daily and hourly data, which it reads from
 * AccuWeatherLib's database and converts to bridge objects. It also asks for intents that open app
 * screens from a widget, and for display settings, which come from SettingConfigure. Several of
 * these callbacks use the static instance that onCreate sets.
 */
package com.fenvaro.weather.app;

import a.u.w;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import atreides.lib.appwidget.CowWeatherAppWidgetLib;
import atreides.lib.appwidget.WidgetUtils;
import atreides.lib.appwidget.database.AppWidgetConfig;
import atreides.lib.appwidget.widgetauto.WidgetAuto;

import b.e.b.a_2;
import b.e.c.a.b_2;

import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.fenvaro.weather.App;
import com.fenvaro.weather.bean.SettingBean;
import com.fenvaro.weather.db.WeatherDatabase;
import com.fenvaro.weather.db.table.WidgetConfig;
import com.fenvaro.weather.service.WeatherService;
import com.fenvaro.weather.ui.activity.CityManagerActivity;
import com.fenvaro.weather.ui.activity.IntentStationActivity;
import com.fenvaro.weather.ui.activity.LaunchActivity;
import com.fenvaro.weather.ui.activity.WidgetsActivity;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.google.ads.consent.DebugGeography;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.AccuLiveData;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The widget library calls back through this object because initWidgetLib registers it as the
 * library's callback.
 */
public class WeatherApplication extends App implements CowWeatherAppWidgetLib.CowDataStreamCallback, a_2 {
    /**
     * Set in onCreate, so any read before onCreate has run sees null.
     */
    public static WeatherApplication instance;

    public static synchronized WeatherApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // The static instance is assigned right after super.onCreate, before any later step that
        // may read it through instance or getInstance.
        super.onCreate();
        instance = this;
        MultiDex.install(this);
        initDaemonService();
        // Settings are initialised before the widget library starts, because callbacks such as
        // dateFormat, is24H and isTempC read SettingConfigure.
        SettingConfigure.init(this);
        w.a_4 = this;
        w.b_4 = w.a_4;
        // The weather library must be ready before the next line reads saved cities and before the
        // widget library, whose callbacks query AccuWeatherLib.Data, is started.
        AccuWeatherLib.init(this, false, false, false);
        // The screens built on WeatherViewModel read its city list at once; setValue, unlike
        // postValue, holds it before the first screen is created.
        WeatherViewModel.getCityLiveDataList().setValue(AccuWeatherLib.Data.City.getSavedCitiesFromDB().readDataBase());
        // From here on the widget library may call getCityData, getDailyData, getHourlyData and
        // the intent builders on this object.
        initWidgetLib();
        // SPutil is set up before the migration thread starts, because that thread calls
        // SPutil.getInstance().isFirstOpen().
        SPutil.initSharedPreference(this);
        // The migration reads and deletes database rows, so it runs on its own thread rather than
        // blocking start-up.
        new Thread(moveWidgetDataToLib).start();
    }

    private void initWidgetLib() {
        CowWeatherAppWidgetLib.init(this, false, this);
    }

    /**
     * Builds the bridge city from id, timezone and a display title made by
     * WeatherUtils.makeCityTitleName. A null entity gives a null result, which getCityData passes
     * straight on to the library.
     */
    public CowWeatherAppWidgetLib.CowBridgeCity CityEntityToCowBridgeCity(CityEntity cityEntity) {
        CowWeatherAppWidgetLib.CowBridgeCity cowBridgeCity = null;
        if (cityEntity != null) {
            cowBridgeCity = new CowWeatherAppWidgetLib.CowBridgeCity(cityEntity.getCityId(), WeatherUtils.makeCityTitleName(cityEntity), cityEntity.getTimezone());
        }
        return cowBridgeCity;
    }

    /**
     * Where the entity's values are fractional, the (int) casts truncate toward zero: a maximum of
     * 23.8 reaches the widget as 23, and a minimum of -2.6 as -2. Only Celsius values are passed;
     * isTempC tells the library which unit to show.
     */
    public CowWeatherAppWidgetLib.CowBridgeDailyWeather DailyWeatherEntityToCowBridgeDailyWeather(DailyWeatherEntity dailyWeatherEntity) {
        if (dailyWeatherEntity == null) {
            return null;
        }
        return new CowWeatherAppWidgetLib.CowBridgeDailyWeather(
                dailyWeatherEntity.getDailyWeatherId(),
                (int) dailyWeatherEntity.getMaxTemperatureC()
                , (int) dailyWeatherEntity.getMinTemperatureC()
                , (int) dailyWeatherEntity.getDaytimeRainProbability()
                , dailyWeatherEntity.getUnixTimestamp()
                , dailyWeatherEntity.getLocalDateText()
                , dailyWeatherEntity.getDaytimeIconPhraseLocalized()
                , dailyWeatherEntity.getDaytimeIcon()
        );
    }

    /**
     * Mirrors the daily conversion: temperature, humidity and rain chance are cast to int, and the
     * daylight flag is passed along with the icon.
     */
    public CowWeatherAppWidgetLib.CowBridgeHourlyWeather HourlyWeatherEntityToCowBridgeHourlyWeather(HourlyWeatherEntity hourlyWeatherEntity) {
        if (hourlyWeatherEntity == null) {
            return null;
        }
        return new CowWeatherAppWidgetLib.CowBridgeHourlyWeather(
                hourlyWeatherEntity.getHourlyWeatherId()
                , (int) hourlyWeatherEntity.getTemperatureC()
                , (int) hourlyWeatherEntity.getRelativeHumidity()
                , (int) hourlyWeatherEntity.getRainProbability()
                , hourlyWeatherEntity.getIconPhraseLocalized()
                , hourlyWeatherEntity.getUnixTimestamp()
                , hourlyWeatherEntity.getLocalTimeText()
                , hourlyWeatherEntity.getWeatherIcon()
                , hourlyWeatherEntity.isDaylight()
        );
    }

    /**
     * Hands this application and WeatherService's class and canonical name to static fields of w,
     * then calls w.a(this). Any exception is caught and printed, so onCreate continues.
     */
    private void initDaemonService() {
        try {
            Log.d("WeatherApplication", "onCreate() 【" + b_2.b(this) + "】");
            w.h = this;
            w.i_2 = WeatherService.class;
            w.j = WeatherService.class.getCanonicalName();
            w.a(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The icon is mapped by WidgetUtils.PIC alone; isDaylight does not affect the result.
     */
    @Override
    public int weatherIconTranslateToSummer(int iconId, boolean isDaylight) {
        return WidgetUtils.PIC.getSummerIconIdWithAccu(iconId);
    }

    @Override
    public void setImageViewUrl(ImageView imageView, String urlData, int defaultResId) {
        // A null or empty URL loads the default resource. Otherwise the URL is loaded, with the
        // default resource shown as placeholder while loading and as the error image.
        if (TextUtils.isEmpty(urlData)) {
            RequestBuilder<Drawable> builder = Glide.with(this).load(defaultResId);
            builder.apply(new RequestOptions().placeholder(defaultResId).error(defaultResId));
            builder.into(imageView);
        } else {
            RequestBuilder<Drawable> builder = Glide.with(this).asDrawable().load(urlData);
            builder.apply(new RequestOptions().placeholder(defaultResId).error(defaultResId));
            builder.into(imageView);
        }
    }

    @Override
    public String dateFormat() {
        return SettingConfigure.getDateFormat();
    }

    /**
     * The new-task flag lets the activity start from a context outside any activity task.
     * IntentStationActivity gets the widget marker and the tapped city's id.
     */
    @Override
    public Intent[] getLauncherIntents(int cityId) {
        Intent intent = new Intent(this, IntentStationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("widget_come", true);
        intent.putExtra("city_id", cityId);
        return new Intent[]{intent};
    }

    /**
     * Unlike the launcher, daily and hourly intents, this one carries no new-task flag and no city
     * id.
     */
    @Override
    public Intent[] getCityManagerPageIntents() {
        // instance and this are the same object once onCreate has run.
        Intent intent = new Intent(instance, IntentStationActivity.class);
        intent.putExtra("widget_come", true);
        intent.putExtra("to_weather_activity", true);
        intent.putExtra("to_manager_activity", true);
        return new Intent[]{intent};
    }

    /**
     * Opens CityManagerActivity directly instead of going through IntentStationActivity.
     */
    @Override
    public Intent[] getCityManagerPageIntentsNoCity() {
        return new Intent[]{new Intent(instance, CityManagerActivity.class)};
    }

    /**
     * Same shape as the launcher intent, with the daily flag and the id of the tapped day added.
     */
    @Override
    public Intent[] getDailyPageIntents(int cityId, int dailyId) {
        Intent intent = new Intent(this, IntentStationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("widget_come", true);
        intent.putExtra("to_daily_activity", true);
        intent.putExtra("city_id", cityId);
        intent.putExtra("daily_id", dailyId);
        return new Intent[]{intent};
    }

    /**
     * Same shape as the daily intent, but with the hourly flag and the tapped hour's id.
     */
    @Override
    public Intent[] getHourlyPageIntents(int cityId, int hourlyId) {
        Intent intent = new Intent(this, IntentStationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("widget_come", true);
        intent.putExtra("to_hourly_activity", true);
        intent.putExtra("city_id", cityId);
        intent.putExtra("hourly_id", hourlyId);
        return new Intent[]{intent};
    }

    @Override
    public Intent[] getWidgetSettingsPageIntents() {
        // When both intents are started together as a stack, WidgetsActivity is on top and
        // LaunchActivity lies beneath it.
        return new Intent[]{new Intent(instance, LaunchActivity.class), new Intent(instance, WidgetsActivity.class)};
    }

    @Override
    public boolean is24H() {
        return SettingConfigure.isTimeFormat24();
    }

    @Override
    public boolean isTempC() {
        // Unit value 0 means Celsius, as in the migration; any other value counts as not Celsius.
        return SettingConfigure.getTemperatureUnit() == 0;
    }

    @Override
    public CowWeatherAppWidgetLib.CowBridgeCity getCityData(int cityId) {
        // Looks the city up by id and converts it; a null read yields a null bridge city.
        AccuLiveData<CityEntity> cityEntityByIdFromDB = AccuWeatherLib.Data.City.getSavedCityByIdFromDB(cityId);
        return CityEntityToCowBridgeCity(cityEntityByIdFromDB.readDataBase());
    }

    @Override
    public void onUpdateDaily(int cityId) {

    }

    @Override
    public void onUpdateHourly(int cityId) {

    }

    @Override
    public int getVipLevel() {
        return 6666;
    }

    @Override
    public void onClickUnlockVipWidget() {

    }

    @Override
    public Intent[] getVipPurchasePageIntents() {
        return new Intent[0];
    }

    /**
     * Returns the id of the saved city after the given one, the first saved city
     * if there is no next one, or -1 if no city is saved.
     */
    @Override
    public int newWidgetCityId(int cityId) {
        // Trace with saved ids [11, 22, 33]: 22 gives 33, 33 is last and falls back to 11, and an
        // id not in the list, such as 99, also gives 11.
        int newCityId = -1;
        AccuLiveData<List<CityEntity>> timeZoneCityEntitiesFromDB = AccuWeatherLib.Data.City.getSavedCitiesFromDB();
        List<CityEntity> cityEntities = timeZoneCityEntitiesFromDB.readDataBase();
        if (cityEntities != null && !cityEntities.isEmpty()) {
            newCityId = cityEntities.get(0).getCityId();
            // With one saved city the loop is skipped, since the first id is already the answer.
            if (cityEntities.size() > 1) {
                for (int i = 0; i < cityEntities.size(); i++) {
                    CityEntity cityEntity = cityEntities.get(i);
                    if (cityEntity.getCityId() == cityId) {
                        if (i < cityEntities.size() - 1) {
                            newCityId = cityEntities.get(i + 1).getCityId();
                        }
                        break;
                    }
                }
            }
        }
        return newCityId;
    }

    /**
     * Reads a flag kept by SPutil, whereas isHasCity counts saved cities through AccuWeatherLib.
     */
    public boolean hasCities() {
        return SPutil.getInstance().isExistCities();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String[] publisherIds() {
        return new String[0];
    }

    @Override
    public DebugGeography consentDebugGeography() {
        // isDebug always returns false, so this always yields the disabled geography.
        return isDebug() ? DebugGeography.DEBUG_GEOGRAPHY_EEA : DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
    }

    @Override
    public int store() {
        return 0;
    }

    @Override
    public void onReportException(Exception e) {
        // Exceptions from the widget library are reported through MobclickAgent.
        MobclickAgent.reportError(this, e);
    }

    @Override
    public void onRecordEvent(String evt) {
        MobclickAgent.onEvent(instance, evt);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Glide's in-memory image cache is dropped when the system runs low on memory.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden the whole Glide memory cache is cleared, and the level is then
        // still passed to Glide's own trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public boolean isHasCity() {
        return AccuWeatherLib.Data.City.getSavedCitiesCount() > 0;
    }

    @Override
    public List<CowWeatherAppWidgetLib.CowBridgeDailyWeather> getDailyData(int cityId) {
        AccuLiveData<List<DailyWeatherEntity>> dailyWeatherEntitiesFromDB = AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId);
        List<DailyWeatherEntity> dailyWeatherEntities = dailyWeatherEntitiesFromDB.readDataBase();
        // A null read returns null to the widget library, while a list whose days are all past
        // gives an empty list.
        if (dailyWeatherEntities == null) {
            return null;
        }
        List<CowWeatherAppWidgetLib.CowBridgeDailyWeather> result = new ArrayList<>();
        // 17 hours is 61,200,000 ms: a day stamped 07:00 stays listed until midnight that night,
        // and one stamped 00:00 until 17:00.
        for (DailyWeatherEntity dailyWeatherEntity : dailyWeatherEntities) {
            // keep days whose timestamp plus 17 hours is still ahead
            if (dailyWeatherEntity.getUnixTimestamp() + 17 * 60 * 60 * 1000 > System.currentTimeMillis())
                result.add(DailyWeatherEntityToCowBridgeDailyWeather(dailyWeatherEntity));
        }
        return result;
    }

    @Override
    public List<CowWeatherAppWidgetLib.CowBridgeHourlyWeather> getHourlyData(int cityId) {
        AccuLiveData<List<HourlyWeatherEntity>> hourlyWeatherEntitiesFromDB = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId);
        List<HourlyWeatherEntity> hourlyWeatherEntities = hourlyWeatherEntitiesFromDB.readDataBase();
        if (hourlyWeatherEntities == null) {
            return null;
        }
        List<CowWeatherAppWidgetLib.CowBridgeHourlyWeather> result = new ArrayList<>();
        // One hour is 3,600,000 ms, so an hour stamped 14:00 is listed until 15:00 and then
        // dropped.
        for (HourlyWeatherEntity hourlyWeatherEntity : hourlyWeatherEntities) {
            // keep hours that have not ended yet
            if (hourlyWeatherEntity.getUnixTimestamp() + 1000 * 60 * 60 > System.currentTimeMillis())
                result.add(HourlyWeatherEntityToCowBridgeHourlyWeather(hourlyWeatherEntity));
        }
        return result;
    }

    @Override
    public List<CowWeatherAppWidgetLib.CowBridgeWeatherAlarm> getAlarmData(int cityId) {
        // No weather alarms are supplied; the widget library receives null here and an empty array
        // from getAlarmPageIntents.
        return null;
    }

    @Override
    public Intent getNotificationIntent(int cityId) {
        return null;
    }

    @Override
    public Intent[] getAlarmPageIntents(int cityId, int time) {
        return new Intent[0];
    }

    /**
     * Moves the settings and widget configuration stored in the app database
     * into SettingConfigure and the widget library, then deletes the old rows.
     */
    public Runnable moveWidgetDataToLib = new Runnable() {
        @Override
        public void run() {
            // The settings step is wrapped on its own, so a failure there still lets the widget
            // configuration below be moved.
            try {
                SettingBean settingBean = WeatherDatabase.getDatabase(instance).settingDao().getSettingData();
                if (settingBean != null) {
                    SettingConfigure.setDateFormat(settingBean.getDateFormat());
                    SettingConfigure.setNotifyCityId(settingBean.getNotifyCityId());
                    SettingConfigure.setNotifyStyle(settingBean.getNotifyType());
                    SettingConfigure.setPressureUnit(settingBean.getPressureUnit());
                    SettingConfigure.setRainFallUnit(settingBean.getRainfallUnit());
                    SettingConfigure.setTemperaturePush(settingBean.getTamperaturePush());
                    SettingConfigure.setTemperatureUnit(settingBean.getTamperatureUnit());
                    SettingConfigure.setTheme(settingBean.getTheme());
                    SettingConfigure.setVisibilityUnit(settingBean.getVisibilityUnit());
                    SettingConfigure.setWindUnit(settingBean.getWindUnit());
                    SettingConfigure.setDailyPushTime(settingBean.getDailyPushTime());
                    SettingConfigure.setAnimShow(settingBean.isShowAnim());
                    SettingConfigure.switchNotify(settingBean.isCanNotify());
                    SettingConfigure.switchWarning(settingBean.isCanWarning());
                    SettingConfigure.setTimeFormat(settingBean.isHourStyleTwoFour());
                    // The Celsius flag is derived from the same unit value 0 that isTempC tests.
                    SettingConfigure.setTempUnitC(settingBean.getTamperatureUnit() == 0);
                    SettingConfigure.setFirstOpenApp(SPutil.getInstance().isFirstOpen());
                    // The row is deleted only after every setting has been copied. If a step
                    // throws, the row stays and the next start copies it again.
                    WeatherDatabase.getDatabase(instance).settingDao().delete(settingBean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The widget step does not run inside the try, so an exception here is not caught by
            // this runnable.
            WidgetConfig config = WeatherDatabase.getDatabase(instance).widgetConfigDao().getWidgetConfig();
            if (config == null) {
                return;
            }
            // One widget record is created for the stored widget id, and its size, background and
            // skin values are saved as strings in arg01 to arg06. For example, a 4 by 2 widget
            // stores "4" and "2", and string concatenation turns a null skin URL into "null".
            AppWidgetConfig appWidgetConfig = WidgetAuto.saveAppWidgetRecord(config.getWidgetId());
            appWidgetConfig.arg01 = config.getLenghtX() + "";
            appWidgetConfig.arg02 = config.getLenghtY() + "";
            appWidgetConfig.arg03 = config.getBackgroundType() + "";
            appWidgetConfig.arg04 = config.getSkinId() + "";
            appWidgetConfig.arg05 = config.getSkinResId() + "";
            appWidgetConfig.arg06 = config.getSkinUrl() + "";
            WidgetAuto.saveArgs(appWidgetConfig);
            WidgetAuto.saveCityId(config.getCityId());
            // The saved style index is the skin id minus one: skin 3 is saved as style 2.
            WidgetAuto.saveStyle(config.getSkinId() - 1);
            WeatherDatabase.getDatabase(instance).widgetConfigDao().delete(config);
            // Called after the moved data is saved and the old row deleted, so the widgets are
            // notified only once the library holds the new configuration.
            CowWeatherAppWidgetLib.notifyAllWidget();
        }
    };
}
