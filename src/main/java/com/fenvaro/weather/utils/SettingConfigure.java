/*
 * Stores the app's settings and bookkeeping values in preferences through static getters and
 * setters, most of which pass the Application held in app, a key constant and a default to
 * PrefsUtils.read or PrefsUtils.write. A getter returns its default until the matching setter has
 * written the key. Some methods store millisecond timestamps and report whether an hour, five
 * minutes, six hours or a change of day has passed. Others build keys from a city id, an index or
 * a caller's string. The saved-city flag and the location name and region go to SPutil instead.
 */
package com.fenvaro.weather.utils;

import android.app.Application;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

/**
 * 设置区域，全局配置 SharedPreferences
 */
public class SettingConfigure {

    /**
     * Key names under which values are stored; each getter's default applies until its key is
     * written, and changing a string here leaves values saved under the old name unread.
     */
    public static final String SETTING_TIME_FORMAT_24 = "SETTING_TIME_FORMAT_24";
    public static final String SETTING_DATE_FORMAT = "setting_date_format";
    public static final String SETTING_THEME = "setting_theme";
    public static final String SETTING_TEMPERATURE_UNIT = "setting_temperature_unit";
    public static final String SETTING_TEMPERATURE_PUSH = "setting_temperature_push";
    public static final String SETTING_RAINFALL_UNIT = "setting_rainfall_unit";
    public static final String SETTING_WIND_UNIT = "setting_wind_unit";
    public static final String SETTING_VISIBILITY_UNIT = "setting_visibility_unit";
    public static final String SETTING_PRESSURE_UNIT = "setting_pressure_unit";
    public static final String SETTING_NOTIFY_SWITCH = "setting_notify_switch";
    public static final String SETTING_NOTIFY_POSITION = "setting_notify_position";
    public static final String SETTING_NOTIFY_CITYID = "setting_notify_city_id";
    public static final String SETTING_WARNING_SWITCH = "setting_warning_switch";
    public static final String SETTING_VOICE_SWITCH = "setting_voice_switch";
    public static final String SETTING_SHOW_ANIM = "setting_show_anim";
    public static final String SETTING_BRING_UMBRELLA = "setting_bring_umbrella";
    public static final String SETTING_BRING_COAST = "setting_bring_coast";
    public static final String SETTING_UMBRELLA_PROB = "setting_umbrella_prob";
    public static final String SETTING_COAST_PROB = "setting_coast_prob";
    public static final String SETTING_UMBRELLA_WITH_SNOW = "setting_umbrella_with_snow";
    public static final String SETTING_UMBRELLA_WITH_RAIN = "setting_umbrella_with_rain";
    public static final String SETTING_UMBRELLA_WITH_SHEET = "setting_umbrella_with_sheet";
    public static final String SETTING_DAILY_PUSH_TIME = "setting_daily_push_time";
    public static final String CURRENT_CITY_ID = "current_city_id";
    public static final String SETTING_TEMP_C_WITH_LAST = "setting_temp_c_with_last";
    public static final String LAST_LOCATION_POSITION = "last_location_position";
    public static final String LOCATION_CITY_ID = "location_city_id";
    public static final String CAN_PERMISSIONS_LOCATION = "can_permissions_location";
    public static final String CAN_TO_NEW_PAGER = "can_to_new_pager";
    public static final String CAN_UPDATE_LIFE_INDEX = "can_update_life_index";
    public static final String CLOSE_WARNING = "close_warning";
    public static final String LOCATION_LAT = "location_lat";
    public static final String LOCATION_LNG = "location_lng";

    /**
     * Both first-open flags read true until their setter writes false, so a fresh install reports
     * a first open.
     */
    public static final String FIRST_OPEN_APP = "first_open_app";
    public static final String FIRST_OPEN_SETTING = "first_open_setting";

    /**
     * Application passed to every PrefsUtils call; it stays null until init runs, so init has to
     * come first.
     */
    public static Application app;

    public static void init(Application mapp) {
        app = mapp;
    }

    /**
     * Defaults to true, so the clock shows 24-hour time until setTimeFormat stores false.
     */
    public static boolean isTimeFormat24() {
        return PrefsUtils.read(app, SETTING_TIME_FORMAT_24, true);
    }

    /** 界面时钟格式 24/12
     * @param isTime24 true 24制
     * */
    public static void setTimeFormat(boolean isTime24) {
        PrefsUtils.write(app, SETTING_TIME_FORMAT_24, isTime24);
    }

    /**
     * Returns the stored pattern, or yyyy/MM/dd when setDateFormat has not been called.
     */
    public static String getDateFormat() {
        return PrefsUtils.read(app, SETTING_DATE_FORMAT, "yyyy/MM/dd");
    }


    /** 日期格式格式 eg: yyyy/MM/dd , Tue 08/15 etc. */
    public static void setDateFormat(String format) {
        PrefsUtils.write(app, SETTING_DATE_FORMAT, format);
    }


    public static int getTheme() {
        // Default 0 is the automatic mode, which ThemeUtil.isLight resolves from sunrise and
        // sunset.
        return PrefsUtils.read(app, SETTING_THEME, 0);
    }

    /**
     * 设置主题样式 0 自动，根据时间，1 亮色，2暗色
     *
     */
    public static void setTheme(int theme) {
        PrefsUtils.write(app, SETTING_THEME, theme);
    }

    /** 温度单位 0 摄氏度，1华氏度 */
    public static int getTemperatureUnit() {
        return PrefsUtils.read(app, SETTING_TEMPERATURE_UNIT, 0);  // 0 摄氏度，1华氏度
    }

    public static boolean isTempUnitC() {
        // Read from its own key, separate from getTemperatureUnit, with true as default; the two
        // are not kept in step here.
        return PrefsUtils.read(app, SETTING_TEMP_C_WITH_LAST, true);
    }

    public static void setTempUnitC(boolean isTempUnitC) {
        PrefsUtils.write(app, SETTING_TEMP_C_WITH_LAST, isTempUnitC);
    }

    /** 需要置顶的市id */
    public static int getCurrentCityId() {
        // -1 means no city has been saved yet.
        return PrefsUtils.read(app, CURRENT_CITY_ID, -1);
    }

    public static void saveCurrentCityId(int currentCityId) {
        PrefsUtils.write(app, CURRENT_CITY_ID, currentCityId);
    }

    public static void setTemperatureUnit(int unit) {
        PrefsUtils.write(app, SETTING_TEMPERATURE_UNIT, unit);

    }

    public static int getTemperaturePush() {
        return PrefsUtils.read(app, SETTING_TEMPERATURE_PUSH, 0);  // 0 最高，1最低
    }


    public static void setTemperaturePush(int temperaturePush) {
        PrefsUtils.write(app, SETTING_TEMPERATURE_PUSH, temperaturePush);
    }

    public static int getRainFallUnit() {
        return PrefsUtils.read(app, SETTING_RAINFALL_UNIT, 0);   // 0 mm，1英寸
    }


    public static void setRainFallUnit(int unit) {
        PrefsUtils.write(app, SETTING_RAINFALL_UNIT, unit);
    }

    public static int getWindUnit() {
        return PrefsUtils.read(app, SETTING_WIND_UNIT, 0);   // 0 公里/小时，1 米/秒，2 英里/小时，3 节/时
    }

    public static void setWindUnit(int unit) {
        PrefsUtils.write(app, SETTING_WIND_UNIT, unit);
    }

    public static int getVisibilityUnit() {
        return PrefsUtils.read(app, SETTING_VISIBILITY_UNIT, 0);
    }

    public static void setVisibilityUnit(int unit) {
        PrefsUtils.write(app, SETTING_VISIBILITY_UNIT, unit);
    }


    public static int getPressureUnit() {
        return PrefsUtils.read(app, SETTING_PRESSURE_UNIT, 0);  // 0百帕 HPa,  1 英寸汞柱 1 inHg,  2毫米汞柱 2 mmHg
    }

    public static void setPressureUnit(int unit) {
        PrefsUtils.write(app, SETTING_PRESSURE_UNIT, unit);
    }



    public static void switchNotify(boolean isNotify) {
        PrefsUtils.write(app, SETTING_NOTIFY_SWITCH, isNotify);
    }

    public static boolean isNotification() {
        // Notifications default to on, while the warning and voice switches below default to off.
        return PrefsUtils.read(app, SETTING_NOTIFY_SWITCH, true);
    }

    public static int getNotifyStyle() {
        return PrefsUtils.read(app, SETTING_NOTIFY_POSITION, 2);  // 0 不要显示，1 显示在最近任务栏上，2 显示在通知栏上，  3 显示桌面Widget上
    }

    public static void setNotifyStyle(int notifyStyle) {
        PrefsUtils.write(app, SETTING_NOTIFY_POSITION, notifyStyle);
    }

    public static int getNotifyCityId() {
        // -1 means no notification city has been chosen.
        return PrefsUtils.read(app, SETTING_NOTIFY_CITYID, -1);
    }

    public static void setNotifyCityId(int cityId) {
        PrefsUtils.write(app, SETTING_NOTIFY_CITYID, cityId);
    }

    public static void switchWarning(boolean isWarning) {
        PrefsUtils.write(app, SETTING_WARNING_SWITCH, isWarning);
    }

    public static boolean isWarning() {
        return PrefsUtils.read(app, SETTING_WARNING_SWITCH, false);
    }

    public static void switchVoice(boolean isVoice) {
        PrefsUtils.write(app, SETTING_VOICE_SWITCH, isVoice);
    }

    public static boolean isVoice() {
        return PrefsUtils.read(app, SETTING_VOICE_SWITCH, false);
    }


    public static boolean isUmbrellaSnow() {
        // The umbrella reminders for snow, rain and sheet weather, and the bring-umbrella and
        // bring-coast switches, all default to true.
        return PrefsUtils.read(app, SETTING_UMBRELLA_WITH_SNOW, true);
    }

    public static void setUmbrellaSnow(boolean withSnow) {
        PrefsUtils.write(app, SETTING_UMBRELLA_WITH_SNOW, withSnow);
    }

    public static boolean isUmbrellaRain() {
        return PrefsUtils.read(app, SETTING_UMBRELLA_WITH_RAIN, true);
    }

    public static void setUmbrellaRain(boolean withRain) {
        PrefsUtils.write(app, SETTING_UMBRELLA_WITH_RAIN, withRain);
    }

    public static boolean isUmbrellaSheet() {
        return PrefsUtils.read(app, SETTING_UMBRELLA_WITH_SHEET, true);
    }

    public static void setUmbrellaSheet(boolean withSheet) {
        PrefsUtils.write(app, SETTING_UMBRELLA_WITH_SHEET, withSheet);
    }

    public static boolean isBringUmbrella() {
        return PrefsUtils.read(app, SETTING_BRING_UMBRELLA, true);
    }

    public static void setBringUmbrella(boolean bringUmbrella) {
        PrefsUtils.write(app, SETTING_BRING_UMBRELLA, bringUmbrella);
    }

    public static boolean isBringCoast() {
        return PrefsUtils.read(app, SETTING_BRING_COAST, true);
    }

    public static void setBringCoast(boolean bringCoast) {
        PrefsUtils.write(app, SETTING_BRING_COAST, bringCoast);
    }

    public static int getUmbrellaProb() {
        // Default threshold 50 until setUmbrellaProb writes another value.
        return PrefsUtils.read(app, SETTING_UMBRELLA_PROB, 50);
    }

    public static void setUmbrellaProb(int umbrellaProb) {
        PrefsUtils.write(app, SETTING_UMBRELLA_PROB, umbrellaProb);
    }

    public static int getCoastProb() {
        // 1*15 evaluates to the default 15.
        return PrefsUtils.read(app, SETTING_COAST_PROB, 1*15);
    }

    public static void setCoastProb(int costProb) {
        PrefsUtils.write(app, SETTING_COAST_PROB, costProb);
    }

    /**
     * Reads the millisecond stamp stored under key by setUpdateTime and returns true once it is at
     * least 3,600,000 ms (one hour) away in either direction; with nothing stored, the default 0
     * lies decades back, so the answer is true.
     */
    public static boolean isUpdate(String key) {
        long lastTimeMillis = PrefsUtils.read(app, key, 0l);
        if (Math.abs(System.currentTimeMillis() - lastTimeMillis) >= 1000 * 3600) {  // 判断是否需要距离上次更新是否超过 1小时
            return true;
        } else {
            return false;
        }
    }

    /**
     * 比较前后更新时间，距离超过 5分钟，返回 true
     *
     * @return {@code boolean[]} 0: 距离上次更新超过 5分钟，1：上次更新与现在不在同一天
     */
    public static boolean[] isNeedToUpdateDataUITime(String cityId) {
        // The stamp lives under the city id plus a suffix, e.g. city 123 uses
        // 123_isNeedToUpdateDataUITime, which saveLastUpdateDataUITime writes.
        long lastTimeMillis = PrefsUtils.read(app, cityId + "_isNeedToUpdateDataUITime", 0L);

        long currentTimeMillis = System.currentTimeMillis();
        Date lastDate = new Date(lastTimeMillis);
        Date currentDate = new Date(currentTimeMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lastDate);
        // One Calendar in the default time zone is reused; setTime replaces its instant, so each
        // get reads the day for the date just set.
        int lastDateIndex = calendar.get(Calendar.DAY_OF_YEAR); // 今天处于一年中的第几天
        calendar.setTime(currentDate);
        int currentDateIndex = calendar.get(Calendar.DAY_OF_YEAR);

        // First flag is true when at least 300,000 ms have passed, e.g. a stamp 4 minutes old
        // gives false and one 6 minutes old gives true; second flag is true when the day-of-year
        // numbers differ, as with 23:58 last and 00:03 now.
        return new boolean[]{
                System.currentTimeMillis() - lastTimeMillis >= 1000 * 60 * 5,
                lastDateIndex != currentDateIndex
        };
    }


    /**
     * Callers store the time of the last UI data update here, so the next isNeedToUpdateDataUITime
     * call measures from it.
     */
    public static void saveLastUpdateDataUITime(String cityId, long time) {
        PrefsUtils.write(app, cityId + "_isNeedToUpdateDataUITime", time);
    }


    public static boolean isCloseWarning(int idx) {
        // The index is appended to the key, so index 3 reads close_warning3 and each warning keeps
        // its own closed flag, false by default.
        return PrefsUtils.read(app, CLOSE_WARNING + idx, false);
    }

    public static void closeWarning(int idx, boolean isCloseWarning) {
        PrefsUtils.write(app, CLOSE_WARNING + idx, isCloseWarning);
    }

    public static boolean isUpdateLifeIndex() {
        // The default is the current time, so with no stamp stored the difference is near 0 and
        // the call returns false without writing anything.
        long lastCanUpdateMillis = PrefsUtils.read(app, CAN_UPDATE_LIFE_INDEX, System.currentTimeMillis());
        // Six hours is 21,600,000 ms; once that much has passed the stamp is moved to now and true
        // is returned, so only the first caller in each window gets true.
        if (System.currentTimeMillis() - lastCanUpdateMillis >= 1000 * 60 * 60 * 6) {  // 多长时间更新一次
            setUpdateLifeIndex();
        } else {
            return false;
        }
        return true;
    }

    public static void setUpdateLifeIndex() {
        PrefsUtils.write(app, CAN_UPDATE_LIFE_INDEX, System.currentTimeMillis());
    }


    public static void saveCityAQIValue(String cityId, int aqi) {
        // The city id string itself is the key, with no prefix; getCityAQIValue returns -1 when
        // nothing was saved.
        PrefsUtils.write(app, cityId, aqi);
    }

    public static int getCityAQIValue(String cityId) {
        return PrefsUtils.read(app, cityId, -1);
    }

    public static void setUpdateTime(String key, long time) {
        // Writes the stamp that isUpdate later compares with the clock.
        PrefsUtils.write(app, key, time);
    }

    public static int getLastPosition() {
        return PrefsUtils.read(app, LAST_LOCATION_POSITION, 0);
    }

    public static void setLastPosition(int position) {
        PrefsUtils.write(app, LAST_LOCATION_POSITION, position);
    }


    public static int getLocationCityId() {
        // -1 when no located city id is stored.
        return PrefsUtils.read(app, LOCATION_CITY_ID, -1);
    }

    public static void saveLocationCityId(int locationCityId) {
        PrefsUtils.write(app, LOCATION_CITY_ID, locationCityId);
    }

    public static void setAllowPermission(boolean allowPermission) {
        PrefsUtils.write(app, CAN_PERMISSIONS_LOCATION, allowPermission);
    }

    public static boolean isAllowPermission() {
        // false until setAllowPermission(true) is written.
        return PrefsUtils.read(app, CAN_PERMISSIONS_LOCATION, false);
    }


    public static void setFirstOpenApp(boolean yes) {
        PrefsUtils.write(app, FIRST_OPEN_APP, yes);
    }

    public static boolean isFirstOpen() {
        return PrefsUtils.read(app, FIRST_OPEN_APP, true);
    }

    public static void setFirstOpenSetting(boolean yes) {
        PrefsUtils.write(app, FIRST_OPEN_SETTING, yes);
    }

    public static boolean isFirstOpenSetting() {
        return PrefsUtils.read(app, FIRST_OPEN_SETTING, true);
    }

    public static void setToNewPager(boolean yes) {
        PrefsUtils.write(app, CAN_TO_NEW_PAGER, yes);
    }

    public static boolean canToNewPage() {
        // false until setToNewPager(true) is written.
        return PrefsUtils.read(app, CAN_TO_NEW_PAGER, false);
    }

    public static boolean isAnimShow() {
        return PrefsUtils.read(app, SETTING_SHOW_ANIM, true);
    }

    /**
     * @param isAnimShow 设置首次天气显示界面显示动画
     */
    public static void setAnimShow(boolean isAnimShow) {
        PrefsUtils.write(app, SETTING_SHOW_ANIM, isAnimShow);
    }


    public static void saveLocationLatLng(double latDouble, double lngDouble) {
        // Coordinates are stored as strings made by concatenation, e.g. 31.25 becomes "31.25", and
        // getLocationLatLng parses them back.
        PrefsUtils.write(app, LOCATION_LAT, latDouble + "");
        PrefsUtils.write(app, LOCATION_LNG, lngDouble + "");
    }

    public static double[] getLocationLatLng() {

        String latS = PrefsUtils.read(app, LOCATION_LAT, "-1");
        String lngS = PrefsUtils.read(app, LOCATION_LNG, "-1");

        // With nothing stored both defaults parse to -1.0, giving {-1.0, -1.0}; stored text that
        // is not a number makes Double.valueOf throw NumberFormatException.
        return new double[]{Double.valueOf(latS), Double.valueOf(lngS)};
    }


    /** 保存某个城市id，当前城市列表页面需要获取的城市id */
    public static void saveToSomeId(String key, int toId) {
        // The caller chooses the key, and isToSomeId reads it back with 0 as default;
        // saveToSomeOne and isToSomeOne do the same for booleans, with false as default.
        PrefsUtils.write(app, key, toId);
    }


    public static void saveToSomeOne(String key, boolean toSome) {
        PrefsUtils.write(app, key, toSome);
    }

    public static int isToSomeId(String key) {
        return PrefsUtils.read(app, key, 0);
    }

    public static boolean isToSomeOne(String key) {
        return PrefsUtils.read(app, key, false);
    }


    public static String getDailyPushTime() {
        // Empty string when no push time has been set.
        return PrefsUtils.read(app, SETTING_DAILY_PUSH_TIME, "");
    }

    public static void setDailyPushTime(String time) {
        PrefsUtils.write(app, SETTING_DAILY_PUSH_TIME, time);
    }

    /** The saved cities are kept by SPutil: true when a city id is saved there. */
    public static boolean isExistCities() {
        return SPutil.getInstance().isExistCities();
    }

    /**
     * false forgets the saved city ids, as when the last city is removed; true, with none kept
     * yet, keeps the ids of the cities saved in the library.
     */
    public static void setExistCities(boolean existCities) {
        if (!existCities) {
            // Replaces the kept ids with an empty set.
            SPutil.getInstance().saveCityIds(new HashSet<>());
        } else if (!isExistCities()) {
            HashSet<Integer> ids = new HashSet<>();
            // Each saved city from the library database adds its id; repeated ids collapse into
            // one entry of the set.
            for (CityEntity city : AccuWeatherLib.Data.City.getSavedCitiesFromDB().readDataBase()) {
                ids.add(city.getCityId());
            }
            SPutil.getInstance().saveCityIds(ids);
        }
    }

    public static String getLocationName() {
        // Location name and region are read and written through SPutil, not PrefsUtils.
        return SPutil.getInstance().getLocationName();
    }

    public static void saveLocationName(String name) {
        SPutil.getInstance().saveLocationName(name);
    }

    public static void saveLocationRegion(String region) {
        SPutil.getInstance().saveLocationRegion(region);
    }

}
