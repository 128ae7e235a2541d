package weather.core.base.app.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;
import lib.weather.base.app.utils.CollectionUtils;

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

    /** Beaufort level of a wind speed in km/h. */
    public static int getWindLevel(double kmh) {
        double[] limits = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};
        int level = 0;
        while (level < limits.length && kmh >= limits[level]) level++;
        return level;
    }

    public static String getWindLevelText(Context context, int level) {
        return "Lv." + level;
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
}
