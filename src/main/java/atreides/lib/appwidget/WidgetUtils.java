/*
 * Builds the RemoteViews of the library's widgets from the data the application hands through
 * CowDataStreamCallback. WidgetAuto and WidgetStyle5x2 call draw once per placed widget, passing
 * their kind and whether to list hours or days. draw reads the kind's shared AppWidgetConfig,
 * falls back to another saved city when the configured one is gone, fills the top section and the
 * item row, and wires each tappable view through pages. Every widget of a kind shares one config,
 * so a city change saved here moves all of them. PIC maps AccuWeather icon numbers to the summer
 * icons.
 */
package atreides.lib.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import atreides.lib.appwidget.CowWeatherAppWidgetLib.CowBridgeCity;
import atreides.lib.appwidget.CowWeatherAppWidgetLib.CowBridgeDailyWeather;
import atreides.lib.appwidget.CowWeatherAppWidgetLib.CowBridgeHourlyWeather;
import atreides.lib.appwidget.CowWeatherAppWidgetLib.CowDataStreamCallback;
import atreides.lib.appwidget.database.AppWidgetConfig;

import com.fenvaro.weather.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WidgetUtils {
    /**
     * How many hours or days a widget shows below the current weather.
     */
    private static final int ITEM_COUNT = 5;

    /**
     * Draws one placed widget of the given kind from the callback's data: city, date, current
     * weather and today's range on top, and below it the coming hours (hourly) or days.
     */
    public static void draw(Context context, AppWidgetManager manager, int appWidgetId, String kind, boolean hourly) {
        // CowWeatherAppWidgetLib.init must have run first, or callback is null and every call
        // below fails.
        CowDataStreamCallback callback = CowWeatherAppWidgetLib.getCallback();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.cow_widget);
        // readOrNew gives cityId -1 when nothing is saved yet, which getCityData answers with
        // null, so a fresh kind takes the fallback below.
        AppWidgetConfig config = AppWidgetConfig.readOrNew(kind);
        CowBridgeCity city = callback.getCityData(config.cityId);
        // The widget's city was deleted or never chosen: it follows another saved city.
        if (city == null && callback.isHasCity()) {
            // newWidgetCityId returns the saved city after the old id, or the first one. Saving it
            // means the other widgets of this kind follow the same city on their next draw.
            config.cityId = callback.newWidgetCityId(config.cityId);
            config.save(kind);
            city = callback.getCityData(config.cityId);
        }
        // Each widget gets a block of 16 request codes: +1 root, +2 city, +3 to +7 the five items.
        // Widget 7 uses 112 to 119, which no other widget's block overlaps. Distinct codes stop
        // FLAG_UPDATE_CURRENT from overwriting one tap's intents with another's.
        int requestCode = appWidgetId * 16;
        List<CowBridgeHourlyWeather> hours = null;
        List<CowBridgeDailyWeather> days = null;
        // A shown widget gets the redraw applied onto its views, so every view is set again and
        // the old items are removed.
        views.removeAllViews(R.id.cow_items);
        views.setOnClickPendingIntent(R.id.cow_settings, pages(context, requestCode, callback.getWidgetSettingsPageIntents()));
        // Without any saved city, both the root and the city name open the city manager's no-city
        // page, and the prompt replaces the name.
        if (city == null) {
            views.setTextViewText(R.id.cow_city, context.getString(R.string.cow_add_city));
            views.setTextViewText(R.id.cow_date, "");
            views.setOnClickPendingIntent(R.id.cow_root, pages(context, requestCode + 1, callback.getCityManagerPageIntentsNoCity()));
            views.setOnClickPendingIntent(R.id.cow_city, pages(context, requestCode + 2, callback.getCityManagerPageIntentsNoCity()));
        } else {
            hours = callback.getHourlyData(city.cityId);
            days = callback.getDailyData(city.cityId);
            // A missing list asks the application to fetch data but does not wait. This draw shows
            // placeholders until the widget is drawn again.
            if (hours == null || hours.isEmpty()) {
                callback.onUpdateHourly(city.cityId);
            }
            if (days == null || days.isEmpty()) {
                callback.onUpdateDaily(city.cityId);
            }
            views.setTextViewText(R.id.cow_city, city.cityName);
            views.setTextViewText(R.id.cow_date, format(callback.dateFormat(), city.timeZone, System.currentTimeMillis()));
            views.setOnClickPendingIntent(R.id.cow_root, pages(context, requestCode + 1, callback.getLauncherIntents(city.cityId)));
            views.setOnClickPendingIntent(R.id.cow_city, pages(context, requestCode + 2, callback.getCityManagerPageIntents()));
        }
        // The first hourly entry stands for the current weather; without it the icon gets resource
        // 0, the temperature "--" and the phrase is blank.
        CowBridgeHourlyWeather now = hours == null || hours.isEmpty() ? null : hours.get(0);
        views.setImageViewResource(R.id.cow_icon, now == null ? 0 : callback.weatherIconTranslateToSummer(now.iconId, now.isDaylight));
        views.setTextViewText(R.id.cow_temp, now == null ? "--" : temperature(now.tempC));
        views.setTextViewText(R.id.cow_phrase, now == null ? "" : now.phrase);
        // Today's range comes from the first daily entry, max before min, e.g. "24° / 15°".
        views.setTextViewText(R.id.cow_range, days == null || days.isEmpty() ? ""
                : temperature(days.get(0).maxTempC) + " / " + temperature(days.get(0).minTempC));
        // "HH:mm" gives e.g. 14:00; "h a" gives 2 PM.
        String hourPattern = callback.is24H() ? "HH:mm" : "h a";
        // When city is null neither list was fetched, so count is 0 and the loop never reads
        // city.timeZone.
        int count = hourly ? (hours == null ? 0 : hours.size()) : (days == null ? 0 : days.size());
        for (int i = 0; i < Math.min(ITEM_COUNT, count); i++) {
            RemoteViews item = new RemoteViews(context.getPackageName(), R.layout.cow_widget_item);
            Intent[] page;
            if (hourly) {
                CowBridgeHourlyWeather hour = hours.get(i);
                item.setTextViewText(R.id.cow_item_top, format(hourPattern, city.timeZone, hour.unixTimestamp));
                item.setImageViewResource(R.id.cow_item_icon, callback.weatherIconTranslateToSummer(hour.iconId, hour.isDaylight));
                item.setTextViewText(R.id.cow_item_bottom, temperature(hour.tempC));
                page = callback.getHourlyPageIntents(city.cityId, hour.id);
            } else {
                CowBridgeDailyWeather day = days.get(i);
                // "EEE" is the short weekday name, formatted in the city's zone so a day near
                // midnight lands on the city's date.
                item.setTextViewText(R.id.cow_item_top, format("EEE", city.timeZone, day.unixTimestamp));
                // Daily icons are always asked for the daylight variant.
                item.setImageViewResource(R.id.cow_item_icon, callback.weatherIconTranslateToSummer(day.iconId, true));
                item.setTextViewText(R.id.cow_item_bottom, temperature(day.maxTempC) + "/" + temperature(day.minTempC));
                page = callback.getDailyPageIntents(city.cityId, day.id);
            }
            // Item i uses code +3+i, so at most five items fill codes +3 to +7 of the block.
            item.setOnClickPendingIntent(R.id.cow_item, pages(context, requestCode + 3 + i, page));
            views.addView(R.id.cow_items, item);
        }
        manager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Degrees in the unit the application shows, from degrees Celsius.
     */
    private static String temperature(int celsius) {
        // Fahrenheit is rounded from the float result: 21°C gives 69.8, shown as 70°; -40°C gives
        // -40°.
        int degrees = CowWeatherAppWidgetLib.getCallback().isTempC() ? celsius : Math.round(celsius * 9f / 5f + 32f);
        return degrees + "°";
    }

    /**
     * A formatter is built per call with the device locale but the city's time zone, so times show
     * as local to the city.
     */
    private static String format(String pattern, TimeZone timeZone, long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(new Date(millis));
    }

    private static PendingIntent pages(Context context, int requestCode, Intent[] intents) {
        // The array must hold at least one intent; its first one gets FLAG_ACTIVITY_NEW_TASK
        // because the activities are started from outside an activity. This changes the array the
        // callback returned.
        intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivities(context, requestCode, intents,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The pictures of the widgets.
     */
    public static class PIC {
        /**
         * The summer icon of each AccuWeather icon number, 0 to 44 (the numbers 9, 10, 27 and 28
         * are unused and show the sunny icon).
         */
        private static final int[] SUMMER_ICONS = {
                R.mipmap.ic_weather01_sunny, R.mipmap.ic_weather01_sunny, R.mipmap.ic_weather01_sunny,
                R.mipmap.ic_weather01_sunny, R.mipmap.ic_weather06_mostly_cloudy, R.mipmap.ic_weather06_mostly_cloudy,
                R.mipmap.ic_weather06_mostly_cloudy, R.mipmap.ic_weather07_cloudy, R.mipmap.ic_weather07_cloudy,
                R.mipmap.ic_weather01_sunny, R.mipmap.ic_weather01_sunny, R.mipmap.ic_weather11_fog,
                R.mipmap.ic_weather12_showers, R.mipmap.ic_weather13_mostly_cloudy_showers,
                R.mipmap.ic_weather13_mostly_cloudy_showers, R.mipmap.ic_weather15_storms,
                R.mipmap.ic_weather16_mostly_cloudy_storms, R.mipmap.ic_weather16_mostly_cloudy_storms,
                R.mipmap.ic_weather12_showers, R.mipmap.ic_weather22_snow, R.mipmap.ic_weather22_snow,
                R.mipmap.ic_weather22_snow, R.mipmap.ic_weather22_snow, R.mipmap.ic_weather23_mostly_cloudy_snow,
                R.mipmap.ic_weather24_ice, R.mipmap.ic_weather29_rain_and_snow, R.mipmap.ic_weather12_showers,
                R.mipmap.ic_weather01_sunny, R.mipmap.ic_weather01_sunny, R.mipmap.ic_weather29_rain_and_snow,
                R.mipmap.ic_weather30_hot, R.mipmap.ic_weather31_cold, R.mipmap.ic_weather32_windy,
                R.mipmap.ic_weather33_clear, R.mipmap.ic_weather33_clear, R.mipmap.ic_weather38_mostly_cloudy,
                R.mipmap.ic_weather38_mostly_cloudy, R.mipmap.ic_weather38_mostly_cloudy,
                R.mipmap.ic_weather38_mostly_cloudy, R.mipmap.ic_weather39_partly_cloudy_showers,
                R.mipmap.ic_weather39_partly_cloudy_showers, R.mipmap.ic_weather41_partly_cloudy_storms,
                R.mipmap.ic_weather41_partly_cloudy_storms, R.mipmap.ic_weather44_mostly_cloudy_snow,
                R.mipmap.ic_weather44_mostly_cloudy_snow
        };

        /**
         * The summer icon of an AccuWeather icon number; the sunny icon for an unknown number.
         */
        public static int getSummerIconIdWithAccu(int iconId) {
            // Negative numbers and numbers of 45 or more fall back to the sunny icon; 33, for
            // example, maps to the clear icon.
            return iconId >= 0 && iconId < SUMMER_ICONS.length ? SUMMER_ICONS[iconId] : R.mipmap.ic_weather01_sunny;
        }
    }
}
