/*
 * Builds the RemoteViews for the realistic daily layout from a city's weather data. The whole
 * layout opens the station activity for the saved city, and when data, city, daily or hourly lists
 * are missing, the view comes back with only that handler. Otherwise the first hourly entry drives
 * the background, icon, phrase, date, time and current temperature. The first daily entry drives
 * today's rain or snow chance and min/max. When exist is true, up to six daily rows are rebuilt
 * into the item container.
 */
package com.fenvaro.weather.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.util.UITools;
import com.fenvaro.weather.ui.activity.IntentStationActivity;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.data.core.base.model.WeatherData;

import lib.weather.base.app.utils.CollectionUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import weather.core.base.app.utils.AppPreferences;
import weather.core.base.app.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DailyRealisticBuilder {
    /**
     * Most daily rows added to the item container.
     */
    private static final int ITEM_COUNT = 6;

    /**
     * exist decides whether the daily rows are rebuilt and shown or their container is hidden.
     */
    public static RemoteViews getRemoteViews(Context context, WeatherData weatherData, boolean exist) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_daily_realistic);
        Intent intent = new Intent(context, IntentStationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("city_id", AppPreferences.getCityId());
        intent.putExtra("notification_come", true);
        // The two PendingIntents use different request codes because intents that differ only in
        // extras match one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, R.layout.layout_daily_realistic, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.layout_widget, pendingIntent);
        // Early returns keep the layout's default content but leave it clickable.
        if (weatherData == null || weatherData.getCity() == null) {
            return remoteViews;
        }
        if (CollectionUtils.isEmpty(weatherData.getDailyWeathers())) {
            return remoteViews;
        }
        if (CollectionUtils.isEmpty(weatherData.getHourlyWeathers())) {
            return remoteViews;
        }

        CityEntity cityEntity = weatherData.getCity();
        Intent intentClick = new Intent(context, IntentStationActivity.class);
        intentClick.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentClick.putExtra("notification_come", true);
        intentClick.putExtra("click_for_alarm", true);
        intentClick.putExtra("city_id", cityEntity.getCityId());
        // The alarm button opens the same activity with the alarm flag and this city's id.
        PendingIntent pendingIntentClick = PendingIntent.getActivity(context, R.id.iv_alarm_btn, intentClick, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.iv_alarm_btn, pendingIntentClick);
        // The alarm button is shown only when the alert list is non-empty.
        if (!CollectionUtils.isEmpty(weatherData.getAlerts())) {
            remoteViews.setViewVisibility(R.id.iv_alarm_btn, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.iv_alarm_btn, View.GONE);
        }
        SimpleDateFormat dateFormat = DateFormatUtils.getDateFormatter();
        SimpleDateFormat weekFormat = DateFormatUtils.getWeekFormatter();
        SimpleDateFormat timeFormatter = DateFormatUtils.getTimeFormatter();
        // All three formatters use the city's zone, so dates and times read as local to the city.
        dateFormat.setTimeZone(cityEntity.getTimezone());
        timeFormatter.setTimeZone(cityEntity.getTimezone());
        weekFormat.setTimeZone(cityEntity.getTimezone());
        DailyWeatherEntity dailyWeatherEntity = weatherData.getDailyWeathers().get(0);
        HourlyWeatherEntity hourlyWeatherEntity = weatherData.getHourlyWeathers().get(0);
        // Today's chance shows only at 10 percent or more and only for rain or snow icons; 35.7 is
        // shown as 35% because the cast truncates.
        if (dailyWeatherEntity.getDaytimePrecipitationProbability() >= 10 && CommonUtils.isRainOrSnow(dailyWeatherEntity.getDaytimeIcon())) {
            remoteViews.setImageViewResource(R.id.iv_snow_rain_day, R.mipmap.ic_home_umbrella);
            remoteViews.setViewVisibility(R.id.view_snow_rain_prob, View.VISIBLE);
            int rainSnowInt = (int) dailyWeatherEntity.getDaytimePrecipitationProbability();
            String rainSnow = rainSnowInt + "%";
            remoteViews.setTextViewText(R.id.tv_rain_snow_prob, rainSnow);
        } else {
            remoteViews.setViewVisibility(R.id.view_snow_rain_prob, View.GONE);
        }
        // The background follows the current hour's icon and whether it is daylight.
        remoteViews.setImageViewResource(R.id.iv_bg, UITools.getGradientBackground(hourlyWeatherEntity.getWeatherIcon(), hourlyWeatherEntity.isDaylight()));
        remoteViews.setImageViewResource(R.id.iv_icon, WeatherUtils.getWeatherIcon(hourlyWeatherEntity.getWeatherIcon()));
        remoteViews.setTextViewText(R.id.tv_main_describe, hourlyWeatherEntity.getIconPhraseLocalized());

        String date = dateFormat.format(new Date(hourlyWeatherEntity.getUnixTimestamp())) + " " + timeFormatter.format(new Date(hourlyWeatherEntity.getUnixTimestamp()));
        remoteViews.setTextViewText(R.id.tv_date, date);
        remoteViews.setTextViewText(R.id.tv_city, cityEntity.getCityName());
        String mainTemp = CommonUtils.formatTemperature(hourlyWeatherEntity.getTemperatureC());
        remoteViews.setTextViewText(R.id.tv_temp, mainTemp);
        String minTemp = CommonUtils.formatTemperature(dailyWeatherEntity.getMinTemperatureC());
        String maxTemp = CommonUtils.formatTemperature(dailyWeatherEntity.getMaxTemperatureC());
        // Min and max share one view, joined by a slash.
        remoteViews.setTextViewText(R.id.tv_temp1, minTemp + "/" + maxTemp);
        if (exist) {
            // Clearing first keeps repeated updates from appending rows after earlier ones.
            remoteViews.removeAllViews(R.id.layout_item);
            int j = 0;
            for (DailyWeatherEntity dailyWeatherEntity1 : weatherData.getDailyWeathers()) {
                if (j >= ITEM_COUNT) {
                    break;
                }
                RemoteViews itemRemoteViews = new RemoteViews(context.getPackageName(), R.layout.item_realistic_daily);
                try {
                    // The weekday is upper-cased; if formatting throws, characters 5 through 9 of
                    // the local date text are shown instead.
                    String dayOfWeek = weekFormat.format(new Date(dailyWeatherEntity1.getUnixTimestamp())).toUpperCase();
                    itemRemoteViews.setTextViewText(R.id.tv_time, dayOfWeek);
                } catch (Exception e) {
                    itemRemoteViews.setTextViewText(R.id.tv_time, dailyWeatherEntity1.getLocalDateText().substring(5, 10));
                }
                int rainProb = (int) dailyWeatherEntity1.getDaytimePrecipitationProbability();
                // Same 10 percent and rain-or-snow rule as today's chance; otherwise the text is
                // INVISIBLE, which keeps its space so the row layout does not shift.
                if (rainProb >= 10 && CommonUtils.isRainOrSnow(dailyWeatherEntity1.getDaytimeIcon())) {
                    itemRemoteViews.setViewVisibility(R.id.tv_humidity, View.VISIBLE);
                    itemRemoteViews.setTextViewText(R.id.tv_humidity, rainProb + "%");
                } else {
                    itemRemoteViews.setViewVisibility(R.id.tv_humidity, View.INVISIBLE);
                }
                String min = CommonUtils.formatTemperature(dailyWeatherEntity1.getMinTemperatureC());
                String max = CommonUtils.formatTemperature(dailyWeatherEntity1.getMaxTemperatureC());

                itemRemoteViews.setTextViewText(R.id.tv_min_temp, min);
                itemRemoteViews.setTextViewText(R.id.tv_max_temp, max);
                itemRemoteViews.setImageViewResource(R.id.iv_icon, WeatherUtils.getWeatherIcon(dailyWeatherEntity1.getDaytimeIcon()));
                // j counts added rows, so the loop stops after ITEM_COUNT rows even for longer
                // lists.
                j++;
                remoteViews.addView(R.id.layout_item, itemRemoteViews);
            }
            remoteViews.setViewVisibility(R.id.layout_item, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.layout_item, View.GONE);
        }
        return remoteViews;
    }


}
