/*
 * Builds a RemoteViews for the hourly layout with a gradient background. The root click target for
 * the stored current city is set up first, so even early returns stay clickable. With full data,
 * the header comes from the first hourly and first daily entries. Here, though, the precipitation
 * block reads the first hourly entry. The optional strip lists up to ITEM_COUNT hourly entries by
 * time rather than by day.
 */
package com.fenvaro.weather.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.IntentStationActivity;
import com.fenvaro.weather.util.UITools;

import weather.data.core.base.model.WeatherData;

import weather.common.base.app.util.ListUtils;
import lib.core.base.app.util.DateFormatUtil;
import weather.common.base.app.util.AppPrefs;
import weather.common.base.app.util.HourlyWeatherUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HourlyRealisticBuilder {

    /**
     * Upper bound on the hourly entries added to layout_item.
     */
    private static final int ITEM_COUNT = 6;

    public static RemoteViews getRemoteViews(Context context, WeatherData data, boolean showClock) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_realistic_hourly);
        Intent intentStart = new Intent(context, IntentStationActivity.class);
        intentStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentStart.putExtra("city_id", AppPrefs.getCurrentCityId());
        intentStart.putExtra("notification_come", true);
        // Distinct request codes keep this PendingIntent apart from the alarm one, since intent
        // matching ignores extras.
        remoteViews.setOnClickPendingIntent(R.id.layout_widget, PendingIntent.getActivity(context, R.layout.layout_daily_realistic, intentStart, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // An early return leaves only the root click intent when data or its city is missing.
        if (data == null || data.getCity() == null) return remoteViews;

        // The daily list is still required, because its first entry supplies the minimum and
        // maximum below.
        if (ListUtils.isEmpty(data.getDailyList())) return remoteViews;
        if (ListUtils.isEmpty(data.getHourlyList())) return remoteViews;
        CityEntity city = data.getCity();

        Intent intent = new Intent(context, IntentStationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notification_come", true);
        intent.putExtra("click_for_alarm", true);
        intent.putExtra("city_id", city.getCityId());
        // The alarm click carries click_for_alarm and the shown city's id, under its own request
        // code.
        remoteViews.setOnClickPendingIntent(R.id.iv_alarm_btn, PendingIntent.getActivity(context, R.id.iv_alarm_btn, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // Set in both branches so each rebuild reflects whether any alarms exist now.
        if (!ListUtils.isEmpty(data.getAlarmList())) {
            remoteViews.setViewVisibility(R.id.iv_alarm_btn, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.iv_alarm_btn, View.GONE);
        }


        SimpleDateFormat dateFormat = DateFormatUtil.getDateFormat();
        SimpleDateFormat weekFormatter = DateFormatUtil.getWeekFormat();
        SimpleDateFormat timeFormat = DateFormatUtil.getTimeFormat();
        // The formatters switch to the city's zone before any timestamp is formatted.
        dateFormat.setTimeZone(city.getTimezone());
        timeFormat.setTimeZone(city.getTimezone());
        weekFormatter.setTimeZone(city.getTimezone());
        DailyWeatherEntity weatherEntity = data.getDailyList().get(0);
        HourlyWeatherEntity hourlyEntity = data.getHourlyList().get(0);
        int resBg = UITools.getGradientBackground(hourlyEntity.getWeatherIcon(), hourlyEntity.isDaylight());
        remoteViews.setImageViewResource(R.id.iv_bg, resBg);
        remoteViews.setImageViewResource(R.id.iv_icon, UITools.getWeatherIcon(hourlyEntity.getWeatherIcon()));
        remoteViews.setTextViewText(R.id.tv_main_describe, hourlyEntity.getIconPhraseLocalized());
        // Shows only the date of the first hourly entry, without a time part.
        remoteViews.setTextViewText(R.id.tv_date, dateFormat.format(new Date(hourlyEntity.getUnixTimestamp())));
        remoteViews.setTextViewText(R.id.tv_city, city.getCityName());
        remoteViews.setTextViewText(R.id.tv_temp, HourlyWeatherUtils.formatTemperature(hourlyEntity.getTemperatureC()));
        // Today's range is written as min and max joined by "/".
        remoteViews.setTextViewText(R.id.tv_temp1, HourlyWeatherUtils.formatTemperature(weatherEntity.getMinTemperatureC()) + "/" + HourlyWeatherUtils.formatTemperature(weatherEntity.getMaxTemperatureC()));

        // Reads the current hour instead of the day: at least 10 with a rain or snow icon shows
        // the block, so 12.9 shows "12%" while 9.5 hides it.
        if (hourlyEntity.getPrecipitationProbability() >= 10 && HourlyWeatherUtils.isRainOrSnow(hourlyEntity.getWeatherIcon())) {
            remoteViews.setImageViewResource(R.id.iv_snow_rain_day, R.drawable.co_ic_blue_umbrella);
            remoteViews.setViewVisibility(R.id.view_snow_rain_prob, View.VISIBLE);
            remoteViews.setTextViewText(R.id.tv_rain_snow_prob, ((int) hourlyEntity.getPrecipitationProbability()) + "%");
        } else {
            remoteViews.setViewVisibility(R.id.view_snow_rain_prob, View.GONE);
        }

        if (showClock) {
            // Clearing first keeps rebuilds from appending after items added previously.
            remoteViews.removeAllViews(R.id.layout_item);
            int count = 0;
            for (HourlyWeatherEntity entity : data.getHourlyList()) {
                // Stops after six entries; a shorter hourly list adds fewer items.
                if (count >= ITEM_COUNT) break;
                ++count;
                RemoteViews itemView = new RemoteViews(context.getPackageName(), R.layout.item_realistic_hourly);
                // Each item's time is formatted in the city's zone.
                itemView.setTextViewText(R.id.tv_time, timeFormat.format(new Date(entity.getUnixTimestamp())));
                int precipProbability = (int) entity.getPrecipitationProbability();
                if (precipProbability >= 10 && HourlyWeatherUtils.isRainOrSnow(entity.getWeatherIcon())) {
                    itemView.setViewVisibility(R.id.tv_humidity, View.VISIBLE);
                    itemView.setTextViewText(R.id.tv_humidity, precipProbability + "%");
                } else {
                    // INVISIBLE keeps the label's space in the item so items stay the same shape.
                    itemView.setViewVisibility(R.id.tv_humidity, View.INVISIBLE);
                }
                itemView.setTextViewText(R.id.tv_temp, HourlyWeatherUtils.formatTemperature(entity.getTemperatureC()));
                itemView.setImageViewResource(R.id.iv_icon, UITools.getWeatherIcon(entity.getWeatherIcon()));
                remoteViews.addView(R.id.layout_item, itemView);
            }
            remoteViews.setViewVisibility(R.id.layout_item, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.layout_item, View.GONE);
        }
        return remoteViews;
    }
}
