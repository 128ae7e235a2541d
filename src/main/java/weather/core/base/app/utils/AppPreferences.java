/*
 * Gives static getters and setters for the app settings, many of them several names for one value.
 * Each setting either forwards to SettingConfigure or SPutil, or keeps its own key in the default
 * SharedPreferences through the package-private typed readers and put. Some values are kept in two
 * places. The alert push mode is stored as an int and mirrored into SettingConfigure's warning
 * switch. The temperature unit is written as an index and as a Celsius flag. Reads of this class's
 * own keys return the given default until a setter has written them.
 */
package weather.core.base.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;

import java.util.List;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import weather.data.core.base.model.WeatherData;

/**
 * The app settings. They live in the default SharedPreferences, the store of SettingConfigure;
 * a setting that SettingConfigure or SPutil already keeps is read and written through them, so
 * every screen sees one value. Unit indices: temperature 0 °C / 1 °F; the others as
 * SettingConfigure. Alert push mode: 0 off, 1 notification, 2 pop-up.
 */
public class AppPreferences {

    /**
     * These strings are the stored key names. Renaming one makes earlier stored values
     * unreachable, and reads then fall back to their defaults.
     */
    private static final String NOTIFICATION_STYLE = "notification_style";
    private static final String FIXED_NOTIFICATION = "fixed_notification";
    private static final String ALERT_PUSH_MODE = "alert_push_mode";
    private static final String SUMMARY_PUSH = "summary_push";
    private static final String SUMMARY_TEXT = "summary_text";
    private static final String SUNSCREEN_REMINDER = "sunscreen_reminder";
    private static final String TEXT_SIZE_SCALE = "text_size_scale";
    private static final String SYSTEM_FONT_SCALE = "system_font_scale";
    private static final String POST_DELAYED_ANIM = "post_delayed_anim";
    private static final String AD_ENABLED = "ad_enabled";
    private static final String PRO_VERSION = "pro_version";
    private static final String APP_INFO_SHOWN = "app_info_shown";
    private static final String THEME_MODE = "theme_mode";
    private static final String IS_DAY = "is_day";
    private static final String HAS_CITY_DATA = "has_city_data";
    private static final String SHOW_INTRODUCTION = "show_introduction";
    private static final String APP_START_COUNT = "app_start_count";
    private static final String FROM_SHORTCUT = "from_shortcut";
    private static final String OVERLAY_GRANTED = "overlay_granted";
    private static final String LAST_LANGUAGE = "last_language";
    private static final String LOCATED_CITY_NAME = "located_city_name";

    static SharedPreferences prefs() {
        // Uses SettingConfigure's application when it is set, otherwise AccuWeatherLib's, so reads
        // work before SettingConfigure is ready. Nothing here caches the preferences object; each
        // call looks it up again.
        Context context = SettingConfigure.app != null ? SettingConfigure.app : AccuWeatherLib.getApplication();
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    static float getFloat(String key, float def) {
        return prefs().getFloat(key, def);
    }

    static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // The runtime type picks the typed setter. Any other value, such as a Long, a Double or
        // null, is stored as its String.valueOf text (null becomes "null"), so it cannot be read
        // back with getInt or getFloat.
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, String.valueOf(value));
        // apply updates the in-memory values at once and writes to disk later, so a read right
        // after a write sees the new value, but no result or error comes back.
        editor.apply();
    }

    // ---------------------------------------------------------------- units and formats

    public static int getTempUnit() {
        return SettingConfigure.getTemperatureUnit();
    }

    /**
     * The getters and setters that only call another method are alternative names for the same
     * value, and all of them stay in step.
     */
    public static int getTempUnitIndex() {
        return getTempUnit();
    }

    public static int getTemperatureUnit() {
        return getTempUnit();
    }

    public static void setTempUnit(int unit) {
        // Writes both the unit index and the Celsius flag, so readers of either agree: unit 0 sets
        // the flag true, and unit 1 sets it false.
        SettingConfigure.setTemperatureUnit(unit);
        SettingConfigure.setTempUnitC(unit == 0);
    }

    public static void setTemperatureUnit(int unit) {
        setTempUnit(unit);
    }

    public static int getWindSpeedUnit() {
        return SettingConfigure.getWindUnit();
    }

    public static int getWindUnit() {
        return getWindSpeedUnit();
    }

    public static int getWindUnitIndex() {
        return getWindSpeedUnit();
    }

    public static int getWindSpeedIndex() {
        return getWindSpeedUnit();
    }

    public static void setWindUnit(int unit) {
        SettingConfigure.setWindUnit(unit);
    }

    public static void setWindSpeedUnit(int unit) {
        setWindUnit(unit);
    }

    public static int getPrecipitationUnit() {
        return SettingConfigure.getRainFallUnit();
    }

    public static int getRainUnit() {
        return getPrecipitationUnit();
    }

    public static int getRainUnitIndex() {
        return getPrecipitationUnit();
    }

    public static int getPrecipitationIndex() {
        return getPrecipitationUnit();
    }

    public static void setRainUnit(int unit) {
        SettingConfigure.setRainFallUnit(unit);
    }

    public static int getVisibilityUnit() {
        return SettingConfigure.getVisibilityUnit();
    }

    public static int getVisibilityUnitIndex() {
        return getVisibilityUnit();
    }

    public static int getVisibilityIndex() {
        return getVisibilityUnit();
    }

    public static void setVisibilityUnit(int unit) {
        SettingConfigure.setVisibilityUnit(unit);
    }

    public static int getPressureUnit() {
        return SettingConfigure.getPressureUnit();
    }

    public static int getPressureUnitIndex() {
        return getPressureUnit();
    }

    public static int getPressureIndex() {
        return getPressureUnit();
    }

    public static void setPressureUnit(int unit) {
        SettingConfigure.setPressureUnit(unit);
    }

    public static boolean is24HourFormat() {
        return SettingConfigure.isTimeFormat24();
    }

    public static void setUse24HourFormat(boolean use24) {
        SettingConfigure.setTimeFormat(use24);
    }

    public static String getDateFormat() {
        return SettingConfigure.getDateFormat();
    }

    public static String getDatePattern() {
        return getDateFormat();
    }

    public static void setDateFormat(String format) {
        SettingConfigure.setDateFormat(format);
    }

    /** The chosen text size; -1 follows the system. */
    public static float getTextSizeScale() {
        return getFloat(TEXT_SIZE_SCALE, -1f);
    }

    public static float getFontScale() {
        return getTextSizeScale();
    }

    public static void setTextSizeScale(float scale) {
        put(TEXT_SIZE_SCALE, scale);
    }

    /** The text size in use: the chosen one, else the system's. */
    public static float getTextScale() {
        // Worked cases: a chosen scale of 1.15 gives 1.15. A stored -1 falls back to the saved
        // system scale. If that is also -1 because setDefaultValues never ran, or if the value is
        // 0 or negative, the result is 1f.
        float scale = getTextSizeScale();
        if (scale == -1f) scale = getSavedFontScale();
        return scale > 0 ? scale : 1f;
    }

    public static float getClockTextScale() {
        return getTextScale();
    }

    /** The system font scale, saved by setDefaultValues; -1 until then. */
    public static float getSavedFontScale() {
        return getFloat(SYSTEM_FONT_SCALE, -1f);
    }

    public static void setDefaultValues(float systemFontScale) {
        // Records the system font scale, which getTextScale uses while the user has not chosen a
        // size.
        put(SYSTEM_FONT_SCALE, systemFontScale);
    }

    public static void setLastLanguage(String language) {
        put(LAST_LANGUAGE, language);
    }

    public static boolean isPageAnimEnabled() {
        return SettingConfigure.isAnimShow();
    }

    public static boolean isPostDelayedAnim() {
        return getBoolean(POST_DELAYED_ANIM, false);
    }

    public static void setThemeMode(int mode) {
        put(THEME_MODE, mode);
    }

    public static void setIsDay(boolean isDay) {
        put(IS_DAY, isDay);
    }

    public static void setDaytime(boolean isDay) {
        setIsDay(isDay);
    }

    /** Light when the theme is light, or automatic and the selected city has day. */
    public static boolean isLightTheme() {
        int theme = SettingConfigure.getTheme();
        // Theme 1 is light. Theme 0 follows IS_DAY, which setIsDay writes and which is taken as
        // day before any write. Any other theme value is treated as not light.
        return theme == 1 || (theme == 0 && getBoolean(IS_DAY, true));
    }

    // ---------------------------------------------------------------- notification and pushes

    public static boolean isNotificationEnabled() {
        return SettingConfigure.isNotification();
    }

    public static boolean isNotificationOn() {
        return isNotificationEnabled();
    }

    public static void setNotificationEnabled(boolean enabled) {
        SettingConfigure.switchNotify(enabled);
    }

    public static void setShowNotification(boolean show) {
        setNotificationEnabled(show);
    }

    /** Whether the notification shows the weather; otherwise it stays a plain placeholder. */
    public static boolean isFixedNotification() {
        // Reads true while unset; no setter in this class writes this key.
        return getBoolean(FIXED_NOTIFICATION, true);
    }

    public static int getNotificationStyle() {
        return getInt(NOTIFICATION_STYLE, 0);
    }

    public static int getNotifyStyle() {
        return getNotificationStyle();
    }

    public static void setNotificationStyle(int style) {
        put(NOTIFICATION_STYLE, style);
    }

    public static int getNotificationCityId() {
        return SettingConfigure.getNotifyCityId();
    }

    public static int getNotificationLocationId() {
        return getNotificationCityId();
    }

    public static int getNotifyCityId() {
        return getNotificationCityId();
    }

    public static void setNotificationCityId(int cityId) {
        SettingConfigure.setNotifyCityId(cityId);
    }

    /** The city of the notification and pushes: the chosen one, else the first saved city, else -1. */
    public static int getCityId() {
        // A stored -1 means no city was chosen. For example, with a notify city of -1 and the
        // first saved city having id 42, the result is 42. An empty list, or a first entry without
        // a city, gives -1.
        int cityId = getNotificationCityId();
        if (cityId != -1) return cityId;
        List<WeatherData> list = WeatherData.getWeatherDataList();
        return list.isEmpty() || list.get(0).getCity() == null ? -1 : list.get(0).getCity().getCityId();
    }

    public static int getDefaultCityId() {
        return getCityId();
    }

    public static String getDailyPushTime() {
        return SettingConfigure.getDailyPushTime();
    }

    public static String getDailyPushKey() {
        return getDailyPushTime();
    }

    public static void setDailyPushTime(String time) {
        SettingConfigure.setDailyPushTime(time);
    }

    /** Temperature change reminder: 0 off, otherwise the index of the chosen range. */
    public static int getTempRemindIndex() {
        return SettingConfigure.getTemperaturePush();
    }

    public static int getTempePushIndex() {
        return getTempRemindIndex();
    }

    public static int getTempChangePush() {
        return getTempRemindIndex();
    }

    public static int getTempRange() {
        return getTempRemindIndex();
    }

    public static void setTempePushIndex(int index) {
        SettingConfigure.setTemperaturePush(index);
    }

    public static void setTempChangePush(int index) {
        setTempePushIndex(index);
    }

    public static int getAlertPushMode() {
        // Until setAlertPushMode has written the key, the mode comes from SettingConfigure's
        // warning switch: 1 when it is on, 0 when it is off. After that, the stored int decides.
        return getInt(ALERT_PUSH_MODE, SettingConfigure.isWarning() ? 1 : 0);
    }

    public static int getAlertType() {
        return getAlertPushMode();
    }

    public static int getAlarmType() {
        return getAlertPushMode();
    }

    public static int getRealTimePushMode() {
        return getAlertPushMode();
    }

    public static void setAlertPushMode(int mode) {
        // Mirrors the mode into the warning switch, so readers of SettingConfigure agree: mode 1
        // or 2 turns it on, and mode 0 turns it off.
        put(ALERT_PUSH_MODE, mode);
        SettingConfigure.switchWarning(mode != 0);
    }

    public static void setAlertType(int mode) {
        setAlertPushMode(mode);
    }

    public static void setRealTimePushMode(int mode) {
        setAlertPushMode(mode);
    }

    public static boolean isWarningNotifyEnabled() {
        // True for both notification (1) and pop-up (2).
        return getAlertPushMode() != 0;
    }

    public static void setWarningNotifyEnabled(boolean enabled) {
        setAlertPushMode(enabled ? 1 : 0);
    }

    public static boolean isAlertPushOn() {
        return isWarningNotifyEnabled();
    }

    public static boolean isRealTimePushEnabled() {
        return isWarningNotifyEnabled();
    }

    public static void setAlertPushOn(boolean on) {
        // Turning alerts off always stores 0. Turning them on only changes an off mode, to 1, so
        // an existing pop-up mode 2 is kept.
        if (!on) {
            setAlertPushMode(0);
        } else if (getAlertPushMode() == 0) {
            setAlertPushMode(1);
        }
    }

    public static boolean isAlertNotifyMode() {
        return getAlertPushMode() == 1;
    }

    public static boolean isNotifyPushMode() {
        return isAlertNotifyMode();
    }

    public static void setAlertNotifyMode(boolean notify) {
        // false selects pop-up mode 2, so this call also turns alerts on if they were off.
        setAlertPushMode(notify ? 1 : 2);
    }

    public static void setNotifyPushMode(boolean notify) {
        setAlertNotifyMode(notify);
    }

    public static void setOverlayGranted(boolean granted) {
        put(OVERLAY_GRANTED, granted);
    }

    public static boolean isSummaryPushEnabled() {
        // While unset, the summary push counts as on.
        return getBoolean(SUMMARY_PUSH, true);
    }

    public static boolean isSummaryEnabled() {
        return isSummaryPushEnabled();
    }

    public static void setSummaryPushEnabled(boolean enabled) {
        put(SUMMARY_PUSH, enabled);
    }

    public static String getSummaryText() {
        // The empty string is returned while no summary has been saved.
        return getString(SUMMARY_TEXT, "");
    }

    public static void setSummaryText(String text) {
        put(SUMMARY_TEXT, text);
    }

    public static boolean isUmbrellaReminderEnabled() {
        return SettingConfigure.isBringUmbrella();
    }

    public static boolean needsUmbrella() {
        return isUmbrellaReminderEnabled();
    }

    public static boolean isCoatReminderEnabled() {
        return SettingConfigure.isBringCoast();
    }

    public static boolean needsCoat() {
        return isCoatReminderEnabled();
    }

    public static boolean isSunscreenReminderEnabled() {
        // The sunscreen reminder counts as on until it is set, unlike the umbrella and coat
        // reminders, which SettingConfigure keeps.
        return getBoolean(SUNSCREEN_REMINDER, true);
    }

    public static boolean needsSunscreen() {
        return isSunscreenReminderEnabled();
    }

    // ---------------------------------------------------------------- cities and pages

    public static int getCurrentCityId() {
        return SettingConfigure.getCurrentCityId();
    }

    public static int getSelectedCityId() {
        return getCurrentCityId();
    }

    public static int getSelectedId() {
        return getCurrentCityId();
    }

    public static void setCurrentCityId(int cityId) {
        SettingConfigure.saveCurrentCityId(cityId);
    }

    public static int getCurrentPageIndex() {
        return SettingConfigure.getLastPosition();
    }

    public static int getSelectedIndex() {
        return getCurrentPageIndex();
    }

    public static int getSelectedPosition() {
        return getCurrentPageIndex();
    }

    public static int getCurrentPosition() {
        return getCurrentPageIndex();
    }

    public static void setCurrentPageIndex(int index) {
        SettingConfigure.setLastPosition(index);
    }

    public static void setSelectedIndex(int index) {
        setCurrentPageIndex(index);
    }

    public static void setSelectedPosition(int index) {
        setCurrentPageIndex(index);
    }

    public static void setCurrentPosition(int index) {
        setCurrentPageIndex(index);
    }

    public static void setSelectedCityIndex(int index) {
        setCurrentPageIndex(index);
    }

    public static boolean hasCityData() {
        // Reads false until a setter records that cities exist; setHasCityData and its alternative
        // names write this one key.
        return getBoolean(HAS_CITY_DATA, false);
    }

    public static void setHasCityData(boolean has) {
        put(HAS_CITY_DATA, has);
    }

    public static void setHasCities(boolean has) {
        setHasCityData(has);
    }

    public static void setLocationsAvailable(boolean has) {
        setHasCityData(has);
    }

    public static void setLocationsExist(boolean has) {
        setHasCityData(has);
    }

    // ---------------------------------------------------------------- located city

    public static int getLocatedCityId() {
        return SettingConfigure.getLocationCityId();
    }

    public static void setLocatedCityId(int cityId) {
        SettingConfigure.saveLocationCityId(cityId);
    }

    public static boolean hasLocatedCity() {
        // -1 means no located city is stored. isAutoStartLocation and isLocationReady give the
        // same answer.
        return getLocatedCityId() != -1;
    }

    public static boolean isAutoStartLocation() {
        return hasLocatedCity();
    }

    public static boolean isLocationReady() {
        return hasLocatedCity();
    }

    public static String getLocatedCityName() {
        SPutil sp = SPutil.getInstance();
        // When no SPutil instance exists, this reads this class's own key. Names saved through
        // SPutil are not copied to that key, so the two stores can hold different names.
        return sp != null ? sp.getLocationName() : getString(LOCATED_CITY_NAME, "");
    }

    public static void setLocatedCityName(String name) {
        SPutil sp = SPutil.getInstance();
        // Writes to only one of the two stores, depending on whether SPutil exists at the time of
        // the call.
        if (sp != null) {
            sp.saveLocationName(name);
        } else {
            put(LOCATED_CITY_NAME, name);
        }
    }

    public static void setLastLocatedCityName(String name) {
        SPutil sp = SPutil.getInstance();
        // With no SPutil instance, the name is not saved anywhere.
        if (sp != null) sp.saveLastLocationCity(name);
    }

    public static String getLocatedAreaName() {
        SPutil sp = SPutil.getInstance();
        // Without SPutil, the area is "" but the street below is null, so callers must handle both
        // empty forms.
        return sp != null ? sp.getLocationRegion() : "";
    }

    public static String getLocatedStreetName() {
        SPutil sp = SPutil.getInstance();
        return sp != null ? sp.getLastSubLocality() : null;
    }

    public static void setLocatedLatLng(double latitude, double longitude) {
        SettingConfigure.saveLocationLatLng(latitude, longitude);
    }

    /** {latitude, longitude} of the last location, -1 each when none. */
    public static double[] getLastLocation() {
        return SettingConfigure.getLocationLatLng();
    }

    public static double[] getLocatedCoordinates() {
        return getLastLocation();
    }

    public static double[] getLocationLatLon() {
        return getLastLocation();
    }

    // ---------------------------------------------------------------- start, introduction, ads

    public static boolean isFirstLaunch() {
        return SettingConfigure.isFirstOpen();
    }

    public static void setFirstLaunch(boolean first) {
        SettingConfigure.setFirstOpenApp(first);
    }

    public static void setFirstSetting(boolean first) {
        SettingConfigure.setFirstOpenSetting(first);
    }

    public static boolean isShowIntroduction() {
        // The introduction counts as pending until setShowIntroduction(false) is stored.
        return getBoolean(SHOW_INTRODUCTION, true);
    }

    public static boolean isIntroductionPending() {
        return isShowIntroduction();
    }

    public static boolean isFirstIntroduction() {
        return isShowIntroduction();
    }

    public static void setShowIntroduction(boolean show) {
        put(SHOW_INTRODUCTION, show);
    }

    public static void setIntroductionPending(boolean show) {
        setShowIntroduction(show);
    }

    public static void setFirstIntroduction(boolean show) {
        setShowIntroduction(show);
    }

    public static void setAppStartCount(int count) {
        put(APP_START_COUNT, count);
    }

    public static void setFromShortcut(boolean fromShortcut) {
        put(FROM_SHORTCUT, fromShortcut);
    }

    public static void setAdEnabled(boolean enabled) {
        put(AD_ENABLED, enabled);
    }

    public static boolean isLaunchAdEnabled() {
        // Ads count as enabled until setAdEnabled(false). isAdsRemoved and isAdFree are the
        // inverse of this value.
        return getBoolean(AD_ENABLED, true);
    }

    public static boolean isAdsRemoved() {
        return !isLaunchAdEnabled();
    }

    public static boolean isAdFree() {
        return isAdsRemoved();
    }

    /** The paid version; nothing in the app sets it, so it stays false. */
    public static boolean isProVersion() {
        return getBoolean(PRO_VERSION, false);
    }

    public static boolean isPro() {
        return isProVersion();
    }

    public static boolean isPremium() {
        return isProVersion();
    }

    public static boolean isVipUser() {
        return isProVersion();
    }

    public static boolean isAppInfoShown() {
        // Reads false unless the key was written; no setter in this class writes it.
        return getBoolean(APP_INFO_SHOWN, false);
    }

    public static void set24HourFormat(boolean use24) {
        setUse24HourFormat(use24);
    }

    public static void setIs24HourFormat(boolean use24) {
        setUse24HourFormat(use24);
    }

    public static void setSelectedCityId(int cityId) {
        setCurrentCityId(cityId);
    }

    /** When the city's data was last checked (see UpdateTimeUtils). */
    public static void saveCityUpdateTime(String cityKey, long time) {
        SettingConfigure.setUpdateTime(cityKey, time);
    }
}
