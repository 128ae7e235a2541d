package weather.core.base.app.utils;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.HourlyWeatherBean;
import com.fenvaro.weather.bean.BezierLinePoint;
import com.fenvaro.weather.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;
import lib.weather.base.app.utils.CollectionUtils;
import shared.common.base.lib.bean.BezierData;

/**
 * Weather helpers of the screens: the days from today and the hours from now, temperatures in
 * the chosen unit, day or night, wind levels, and a few view effects.
 */
public class CommonUtils {

    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;

    /** The days that have not ended yet. */
    public static List<DailyWeatherEntity> filterDaily(List<DailyWeatherEntity> days) {
        List<DailyWeatherEntity> result = new ArrayList<>();
        if (days == null) return result;
        long now = System.currentTimeMillis();
        for (DailyWeatherEntity day : days) {
            if (day != null && day.getUnixTimestamp() + DAY > now) result.add(day);
        }
        return result;
    }

    /** The hours that have not ended yet. */
    public static List<HourlyWeatherEntity> filterHourly(List<HourlyWeatherEntity> hours) {
        List<HourlyWeatherEntity> result = new ArrayList<>();
        if (hours == null) return result;
        long now = System.currentTimeMillis();
        for (HourlyWeatherEntity hour : hours) {
            if (hour != null && hour.getUnixTimestamp() + HOUR > now) result.add(hour);
        }
        return result;
    }

    /** The temperature in the chosen unit, rounded. */
    public static int roundTemperature(double celsius) {
        return (int) Math.round(AppPreferences.getTempUnit() == 1 ? celsius * 9 / 5 + 32 : celsius);
    }

    public static String formatTemperature(double celsius) {
        return roundTemperature(celsius) + "°";
    }

    /** Whether the day's date lies between its sunrise and sunset now. */
    public static boolean isDaytime(DailyWeatherEntity day) {
        long now = System.currentTimeMillis();
        if (day == null || day.getSunRiseTimestamp() == 0 || day.getSunSetTimestamp() == 0) return true;
        return now >= day.getSunRiseTimestamp() && now < day.getSunSetTimestamp();
    }

    public static boolean isLightBackground(DailyWeatherEntity day) {
        return isDaytime(day);
    }

    /** AccuWeather icons 12-29 and 39-44 are rain, snow, sleet and storms. */
    public static boolean isRainOrSnow(int icon) {
        return (icon >= 12 && icon <= 29) || (icon >= 39 && icon <= 44);
    }

    public static boolean hasAlert(List<WeatherAlertEntity> alerts) {
        return !CollectionUtils.isEmpty(alerts);
    }

    public static boolean isNetworkConnected(Context context) {
        return CollectionUtils.isNetworkAvailable(context);
    }

    /** The lowest speed in km/h of each Beaufort level from 1 to 12. */
    public static final double[] WIND_LEVEL_LIMITS = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};

    /** Beaufort level of a wind speed in km/h. */
    public static int getWindLevel(double kmh) {
        double[] limits = WIND_LEVEL_LIMITS;
        int level = 0;
        while (level < limits.length && kmh >= limits[level]) level++;
        return level;
    }

    public static String getWindLevelText(Context context, int level) {
        return "Lv." + level;
    }

    // ---------------------------------------------------------------- the detail screens

    /** The wind level of a speed in km/h, e.g. "Lv.3". */
    public static String formatWindLevel(double kmh) {
        return getWindLevelText(null, getWindLevel(kmh));
    }

    public static String getVisibilityText(double km) {
        return formatVisibility(km);
    }

    public static String formatRainfall(double mm) {
        return formatPrecipitation(mm);
    }

    /** A snow amount in cm, in the chosen unit. */
    public static String formatSnowfall(double cm) {
        return formatPrecipitation(cm * 10);
    }

    public static boolean isSnowWeather(int icon) {
        return WeatherUtils.isSnow(icon);
    }

    public static boolean isPrecipitationCode(int icon) {
        return isRainOrSnow(icon);
    }

    public static boolean isPrecipitationWeather(int icon) {
        return isRainOrSnow(icon);
    }

    /** Whether an amount of rain, snow or ice (mm) falls. */
    public static boolean hasPrecipitation(double mm) {
        return mm > 0;
    }

    /** A colour for a temperature in °C: blue below 0, green to 15, orange to 28, red above. */
    public static int getTemperatureColor(double celsius) {
        if (celsius < 0) return 0xFF42A5F5;
        if (celsius < 15) return 0xFF66BB6A;
        if (celsius < 28) return 0xFFFFA726;
        return 0xFFEF5350;
    }

    /** Shows a list row at full opacity, as it is drawn after its appearing animation. */
    public static void applyStyle(View view) {
        adjustView(view);
    }

    public static void showWeatherAnimation(LottieAnimationView view, String jsonName, boolean play) {
        setWeatherIcon(view, jsonName, play);
    }

    /**
     * The hourly temperature curve, or the real-feel curve, of the strip of 60dp tabs: a point a
     * tab and the path through them, with the curve's values and their range.
     */
    public static BezierData createBezierData(List<HourlyWeatherEntity> hours, boolean realFeel) {
        BezierLinePoint line = WeatherUtils.makeHourlyBezierData(hours, realFeel);
        List<Double> values = new ArrayList<>();
        for (HourlyWeatherEntity hour : hours) {
            values.add(realFeel ? hour.getRealFeelTemperatureC() : hour.getTemperatureC());
        }
        return toBezierData(line, values);
    }

    /** The daily maximum (day) or minimum (night) curve of the strip of daily tabs. */
    public static BezierData getBezierData(List<DailyWeatherEntity> days, boolean isDay) {
        BezierLinePoint line = WeatherUtils.makeDailyBezierData(days, isDay);
        List<Double> values = new ArrayList<>();
        for (DailyWeatherEntity day : days) {
            values.add(isDay ? day.getMaxTemperatureC() : day.getMinTemperatureC());
        }
        return toBezierData(line, values);
    }

    private static BezierData toBezierData(BezierLinePoint line, List<Double> values) {
        BezierData data = new BezierData();
        data.points = line.mPoints;
        data.linePath = line.mLinePath;
        data.values = values;
        data.minValue = values.isEmpty() ? 0 : java.util.Collections.min(values);
        data.maxValue = values.isEmpty() ? 0 : java.util.Collections.max(values);
        return data;
    }

    /** The hourly temperature or real-feel curve as the hourly tabs take it. */
    public static weather.common.base.app.model.BezierLinePoint getBezierLinePoint(List<HourlyWeatherEntity> hours, boolean realFeel) {
        BezierData data = createBezierData(hours, realFeel);
        return new weather.common.base.app.model.BezierLinePoint(WeatherUtils.dp2px(60), data.values, data.points);
    }

    /** The hours of a day as the push time picker lists them. */
    public static List<String> getHourList(boolean is24Hour) {
        List<String> hours = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            if (is24Hour) {
                hours.add(String.format(java.util.Locale.US, "%02d", h));
            } else {
                hours.add((h % 12 == 0 ? 12 : h % 12) + (h < 12 ? " AM" : " PM"));
            }
        }
        return hours;
    }

    /** Draws the drawable with its centre at (centerX, centerY). */
    public static void drawDrawable(Canvas canvas, Drawable drawable, float centerX, float centerY, float width, float height) {
        if (drawable == null) return;
        drawable.setBounds((int) (centerX - width / 2), (int) (centerY - height / 2), (int) (centerX + width / 2), (int) (centerY + height / 2));
        drawable.draw(canvas);
    }

    public static void fadeIn(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300).start();
    }

    public static void showView(View view) {
        fadeIn(view);
    }

    public static void animateView(View view) {
        fadeIn(view);
    }

    public static void adjustView(View view) {
        view.setAlpha(1f);
    }

    public static void applyPopupStyle(ListView listView) {
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
    }

    public static List<DailyWeatherEntity> parseDailyWeathers(List<DailyWeatherEntity> days) {
        return filterDaily(days);
    }

    public static List<DailyWeatherEntity> toDailyWeathers(List<DailyWeatherEntity> days) {
        return filterDaily(days);
    }

    public static List<DailyWeatherEntity> filterDailyList(List<DailyWeatherEntity> days) {
        return filterDaily(days);
    }

    public static List<DailyWeatherEntity> getDailyList(List<DailyWeatherEntity> days) {
        return filterDaily(days);
    }

    public static List<DailyWeatherEntity> convertDaily(List<DailyWeatherEntity> days) {
        return filterDaily(days);
    }

    public static List<DailyWeatherEntity> parseDaily(List<DailyWeatherEntity> days) {
        return filterDaily(days);
    }

    public static List<DailyWeatherEntity> toDailyList(List<DailyWeatherEntity> days) {
        return filterDaily(days);
    }

    public static List<DailyWeatherEntity> filterDailyWeathers(List<DailyWeatherEntity> days) {
        return filterDaily(days);
    }

    public static List<HourlyWeatherEntity> parseHourlyList(List<HourlyWeatherEntity> hours) {
        return filterHourly(hours);
    }

    public static List<HourlyWeatherEntity> convertHourly(List<HourlyWeatherEntity> hours) {
        return filterHourly(hours);
    }

    public static List<HourlyWeatherEntity> parseHourly(List<HourlyWeatherEntity> hours) {
        return filterHourly(hours);
    }

    public static List<HourlyWeatherEntity> toHourlyList(List<HourlyWeatherEntity> hours) {
        return filterHourly(hours);
    }

    public static List<HourlyWeatherEntity> getHourlyList(List<HourlyWeatherEntity> hours) {
        return filterHourly(hours);
    }

    public static List<HourlyWeatherEntity> filterHourlyWeathers(List<HourlyWeatherEntity> hours) {
        return filterHourly(hours);
    }

    /** The indices of the days that have not ended yet. */
    public static List<LifeIndexEntity> parseLifeIndexList(List<LifeIndexEntity> indices) {
        List<LifeIndexEntity> result = new ArrayList<>();
        if (indices == null) return result;
        long now = System.currentTimeMillis();
        for (LifeIndexEntity index : indices) {
            if (index != null && index.getUnixTimestamp() + DAY > now) result.add(index);
        }
        return result;
    }

    public static List<LifeIndexEntity> toLifeIndexList(List<LifeIndexEntity> indices) {
        return parseLifeIndexList(indices);
    }

    /** The daily push time ("HH:mm") in the chosen clock, or "OFF" when none is set. */
    public static String formatDailyPushTime(Context context, boolean is24Hour, String time) {
        if (time == null || !time.contains(":")) return context.getString(R.string.fenvaro_capital_off);
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0].trim());
        int minute = Integer.parseInt(parts[1].trim());
        if (is24Hour) return String.format(Locale.US, "%02d:%02d", hour, minute);
        return String.format(Locale.US, "%d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minute, hour < 12 ? "AM" : "PM");
    }

    public static String formatPushTime(Context context, boolean is24Hour, String time) {
        return formatDailyPushTime(context, is24Hour, time);
    }

    /** Opens the app's page in the store. */
    public static void openStorePage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void applyListStyle(ListView listView) {
        applyPopupStyle(listView);
    }

    /** The wind speed in the chosen unit, with the unit. */
    public static String formatWindSpeed(double kmh) {
        return WeatherUtils.getWindSpeedWithUnit(kmh);
    }

    /** A rain, snow or ice amount in the chosen unit, with the unit. */
    public static String formatPrecipitation(double mm) {
        return WeatherUtils.getRainSnowValueWithUnit(mm);
    }

    /** The visibility in the chosen unit (0 miles, 1 km), with the unit. */
    public static String formatVisibility(double km) {
        if (AppPreferences.getVisibilityUnit() == 0) {
            return String.format(Locale.getDefault(), "%.1f mi", km / 1.609);
        }
        return String.format(Locale.getDefault(), "%.1f km", km);
    }

    private static final String[] WIND_DIRECTIONS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};

    /** The compass point, 0 (north) to 15, that a direction in degrees falls in. */
    public static int getWindDirectionIndex(double degrees) {
        return (int) Math.round(((degrees % 360) + 360) % 360 / 22.5) % 16;
    }

    public static String getWindDirectionText(Context context, int index) {
        return WIND_DIRECTIONS[index];
    }

    public static String getWindLevelDesc(Context context, int level) {
        return getWindLevelText(context, level);
    }

    public static boolean isRainWeather(int icon) {
        return WeatherUtils.isRain(icon);
    }

    /** Plays the weather animation named by the asset, looping. */
    public static void setWeatherIcon(LottieAnimationView view, String jsonName, boolean play) {
        WeatherUtils.setWeatherImage(view, jsonName, play);
    }

    public static void loadLottieIcon(LottieAnimationView view, String jsonName, boolean play) {
        setWeatherIcon(view, jsonName, play);
    }

    public static void setLottieImage(LottieAnimationView view, String jsonName, boolean play) {
        setWeatherIcon(view, jsonName, play);
    }

    /**
     * The temperature curve of an hourly strip whose cells are 60dp wide and 80dp high (the
     * SingleBezierView defaults): a point in the middle of each cell, the warmest 30dp from the
     * top, the coldest 10dp from the bottom, joined by a smooth path.
     */
    public static BezierData buildBezierData(List<HourlyWeatherBean> hours) {
        BezierData data = new BezierData();
        if (CollectionUtils.isEmpty(hours)) return data;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float width = 60 * density, top = 30 * density, bottom = 70 * density;
        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
        for (HourlyWeatherBean hour : hours) {
            max = Math.max(max, hour.getHourlyWeather().getTemperatureC());
            min = Math.min(min, hour.getHourlyWeather().getTemperatureC());
        }
        for (int i = 0; i < hours.size(); i++) {
            double t = hours.get(i).getHourlyWeather().getTemperatureC();
            float y = max == min ? (top + bottom) / 2 : (float) (bottom - (t - min) / (max - min) * (bottom - top));
            PointF point = new PointF((i + 0.5f) * width, y);
            if (i == 0) {
                data.linePath.moveTo(point.x, point.y);
            } else {
                PointF last = data.points.get(i - 1);
                float midX = (last.x + point.x) / 2;
                data.linePath.cubicTo(midX, last.y, midX, point.y, point.x, point.y);
            }
            data.points.add(point);
        }
        return data;
    }
}
