package com.fenvaro.weather.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.BezierLinePoint;
import com.fenvaro.weather.bean.HourlyWeatherBean;
import com.fenvaro.weather.util.UITools;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import fenvaro.lib.datasource.accuweather.AccuLiveData;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import kit.promotion.base.app.market.MarketHelper;

/**
 * Display helpers for weather values. The data is stored in metric units (°C, km/h, mm) and is
 * shown in the units chosen in SettingConfigure: temperature 0 °C / 1 °F, wind 0 km/h /
 * 1 miles/h / other m/s, rainfall 0 mm / 1 cm. Icons, backgrounds and list filters come from
 * UITools and WeatherDataUtils.
 */
public class WeatherUtils {

    /** Cell width and height of the tab charts, the defaults of HourlyBezierView. */
    private static final float BEZIER_CELL_DP = 60;
    private static final float BEZIER_HEIGHT_DP = 150;
    /** Room above the top point and below the bottom one for the value labels. */
    private static final float BEZIER_PADDING_DP = 30;

    public static String getTemperature(double temperatureC) {
        return getTemperatureValue(temperatureC) + "°";
    }

    /**
     * Rounded temperature in the chosen unit, e.g. 21.6 °C gives 22, or 71 in °F.
     */
    public static int getTemperatureValue(double temperatureC) {
        double value = SettingConfigure.getTemperatureUnit() == 1 ? temperatureC * 1.8 + 32 : temperatureC;
        return (int) Math.round(value);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static int getWeatherIcon(int weatherIcon) {
        return UITools.getWeatherIcon(weatherIcon);
    }

    public static String getWeatherJsonIcon(int weatherIcon, boolean isDay) {
        return UITools.getWeatherJsonIcon(weatherIcon, isDay);
    }

    public static int getGradientBackground(int weatherIcon, boolean isDay) {
        return UITools.getGradientBackground(weatherIcon, isDay);
    }

    public static int getBackgroundColor(int weatherIcon, boolean isDay) {
        return UITools.getGradientBackground(weatherIcon, isDay);
    }

    public static int getActivityWeatherIcon(int lifeIndexId) {
        return UITools.getActivityWeatherIcon(lifeIndexId);
    }

    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Screen width and height in pixels.
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    public static List<HourlyWeatherEntity> filterHourlyWeathers(List<HourlyWeatherEntity> hourlyWeathers) {
        return WeatherDataUtils.filteHourlyWidgets(hourlyWeathers);
    }

    public static List<HourlyWeatherBean> filterHourlyWeathers(List<DailyWeatherEntity> dailyWeathers, List<HourlyWeatherEntity> hourlyWeathers) {
        return WeatherDataUtils.filterHourlyWeathers(SettingConfigure.app, dailyWeathers, hourlyWeathers);
    }

    public static List<DailyWeatherEntity> filterDailyWeathers(List<DailyWeatherEntity> dailyWeathers) {
        return WeatherDataUtils.filterDailyWeathers(dailyWeathers);
    }

    /**
     * Loads the animation asset into the view, looping; it starts at once only when play is true.
     */
    public static void setWeatherImage(LottieAnimationView view, String jsonName, boolean play) {
        view.setAnimation(jsonName);
        view.setRepeatCount(LottieDrawable.INFINITE);
        controlLottieAnimation(view, play);
    }

    public static void controlLottieAnimation(LottieAnimationView view, boolean play) {
        if (play) {
            view.playAnimation();
        } else {
            view.pauseAnimation();
        }
    }

    public static void setViewImageResource(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static String makeCityTitleName(CityEntity city) {
        return city == null ? "" : city.getCityName();
    }

    /**
     * Page title followed by the city, e.g. "Hourly · London".
     */
    public static String makeCityTitleName(String title, CityEntity city) {
        return title + " · " + makeCityTitleName(city);
    }

    public static int getWindSpeed(double windSpeedKmh) {
        switch (SettingConfigure.getWindUnit()) {
            case 0:
                return (int) windSpeedKmh;
            case 1:
                return (int) (windSpeedKmh / 1.609);
            default:
                return (int) (windSpeedKmh / 3.6);
        }
    }

    public static String getWindUnit() {
        switch (SettingConfigure.getWindUnit()) {
            case 0:
                return "km/h";
            case 1:
                return "miles/h";
            default:
                return "m/s";
        }
    }

    public static String getWindSpeedWithUnit(double windSpeedKmh) {
        return getWindSpeed(windSpeedKmh) + " " + getWindUnit();
    }

    public static String getRainSnowValueWithUnit(double valueMm) {
        if (SettingConfigure.getRainFallUnit() == 1) {
            return String.format(Locale.getDefault(), "%.1f cm", valueMm / 10);
        }
        if (SettingConfigure.getRainFallUnit() == 2) {
            return String.format(Locale.getDefault(), "%.2f in", valueMm * 0.0393701);
        }
        return String.format(Locale.getDefault(), "%.1f mm", valueMm);
    }

    /**
     * AccuWeather icons with rain: showers, thunderstorms, rain, freezing rain, rain and snow.
     */
    public static boolean isRain(int weatherIcon) {
        return (weatherIcon >= 12 && weatherIcon <= 18) || weatherIcon == 26 || weatherIcon == 29
                || (weatherIcon >= 39 && weatherIcon <= 42);
    }

    /**
     * AccuWeather icons with snow: flurries, snow, sleet, rain and snow.
     */
    public static boolean isSnow(int weatherIcon) {
        return (weatherIcon >= 19 && weatherIcon <= 23) || weatherIcon == 25 || weatherIcon == 29
                || weatherIcon == 43 || weatherIcon == 44;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getWeatherDescribe(HourlyWeatherEntity hourlyWeather) {
        return hourlyWeather.getIconPhraseLocalized();
    }

    public static String getWeatherDescribe(DailyWeatherEntity dailyWeather, boolean isDay) {
        return isDay ? dailyWeather.getDaytimeIconPhraseLocalized() : dailyWeather.getNighttimeIconPhraseLocalized();
    }

    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The input method manager keeps the last focused views; when they belong to the closing
     * screen they are cleared so that the screen can be collected.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) return;
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View && ((View) value).getContext() == destContext) {
                    field.set(imm, null);
                }
            } catch (Exception e) {
                // field not present on this platform version
            }
        }
    }

    /**
     * Hourly temperature curve, or real-feel curve when realFeel is true. Both curves share one
     * scale, so the two can be drawn in one chart.
     */
    public static BezierLinePoint makeHourlyBezierData(List<HourlyWeatherEntity> hourlyWeathers, boolean realFeel) {
        int size = hourlyWeathers == null ? 0 : hourlyWeathers.size();
        double[] temps = new double[size];
        double[] feels = new double[size];
        for (int i = 0; i < size; i++) {
            temps[i] = hourlyWeathers.get(i).getTemperatureC();
            feels[i] = hourlyWeathers.get(i).getRealFeelTemperatureC();
        }
        return makeBezierLine(realFeel ? feels : temps, temps, feels);
    }

    /**
     * Daily maximum curve, or minimum curve when max is false, on a scale shared by both.
     */
    public static BezierLinePoint makeDailyBezierData(List<DailyWeatherEntity> dailyWeathers, boolean max) {
        int size = dailyWeathers == null ? 0 : dailyWeathers.size();
        double[] maxs = new double[size];
        double[] mins = new double[size];
        for (int i = 0; i < size; i++) {
            maxs[i] = dailyWeathers.get(i).getMaxTemperatureC();
            mins[i] = dailyWeathers.get(i).getMinTemperatureC();
        }
        return makeBezierLine(max ? maxs : mins, maxs, mins);
    }

    /**
     * Points of values, one cell each (right to left in RTL layouts); the label of the first
     * series goes up where it is not below the second.
     */
    private static BezierLinePoint makeBezierLine(double[] values, double[] first, double[] second) {
        BezierLinePoint line = new BezierLinePoint();
        if (values.length == 0) return line;
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (int i = 0; i < first.length; i++) {
            min = Math.min(min, Math.min(first[i], second[i]));
            max = Math.max(max, Math.max(first[i], second[i]));
        }
        float cell = dp2px(BEZIER_CELL_DP);
        float height = dp2px(BEZIER_HEIGHT_DP);
        float padding = dp2px(BEZIER_PADDING_DP);
        boolean rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < values.length; i++) {
            float x = rtl ? cell / 2 - cell * i : cell * i + cell / 2;
            float y = max == min ? height / 2
                    : (float) (height - padding - (values[i] - min) / (max - min) * (height - 2 * padding));
            line.mPoints.add(new PointF(x, y));
            line.mTestTempTextUp.add(first[i] >= second[i]);
        }
        Path path = line.mLinePath;
        PointF start = line.mPoints.get(0);
        path.moveTo(start.x, start.y);
        for (int i = 1; i < line.mPoints.size(); i++) {
            PointF prev = line.mPoints.get(i - 1);
            PointF point = line.mPoints.get(i);
            float midX = (prev.x + point.x) / 2;
            path.cubicTo(midX, prev.y, midX, point.y, point.x, point.y);
        }
        return line;
    }

    /**
     * True when time (milliseconds) falls on today's date.
     */
    public static boolean isSameADay(long time) {
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Opens this app's page in the store app, or in the browser when no store app is installed.
     */
    public static void intentToDefaultMarket(Context context) {
        MarketHelper.openMarket(context, context.getPackageName());
    }

    /**
     * Air quality level 0 to 5 of an AQI value, with the breaks at 50, 100, 150, 200 and 300.
     */
    public static int getAirLevel(int aqi) {
        if (aqi <= 50) return 0;
        if (aqi <= 100) return 1;
        if (aqi <= 150) return 2;
        if (aqi <= 200) return 3;
        if (aqi <= 300) return 4;
        return 5;
    }

    public static String getAirDescription(Context context, int aqi) {
        int[] names = {R.string.co_excellent, R.string.co_good, R.string.co_light_pollution,
                R.string.co_moderate_pollution, R.string.co_heavy_pollution, R.string.co_serious_pollution};
        return context.getString(names[getAirLevel(aqi)]);
    }

    public static int getAirBackgroundColor(int aqi) {
        int[] colors = {R.color.air_level_0, R.color.air_level_1, R.color.air_level_2,
                R.color.air_level_3, R.color.air_level_4, R.color.air_level_5};
        return colors[getAirLevel(aqi)];
    }

    public static int getAirBackgroundDrawable(int aqi) {
        int[] drawables = {R.drawable.bg_color_air_0, R.drawable.bg_color_air_1, R.drawable.bg_color_air_2,
                R.drawable.bg_color_air_3, R.drawable.bg_color_air_4, R.drawable.bg_color_air_5};
        return drawables[getAirLevel(aqi)];
    }

    public static int getAirBackgroundIcon(int aqi) {
        return getAirBackgroundDrawable(aqi);
    }

    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) return true;
        }
        return false;
    }

    /**
     * True when the id names a city saved in the database.
     */
    public static boolean isEffectiveCity(int cityId) {
        AccuLiveData<CityEntity> city = (AccuLiveData<CityEntity>) AccuWeatherLib.Data.City.getSavedCityByIdFromDB(cityId);
        return city.readDataBase() != null;
    }

    public static void doMobclickAgentEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * Short week day of an AccuWeather local date such as "2020-08-15T07:00:00+08:00".
     */
    public static String dateToWeek(String localDate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return DateFormatUtils.getWeekDateFormat().format(format.parse(localDate.substring(0, 10)));
        } catch (ParseException | RuntimeException e) {
            return "";
        }
    }
}
