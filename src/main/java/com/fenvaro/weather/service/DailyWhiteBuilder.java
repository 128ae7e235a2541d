/*
 * Builds a RemoteViews for the white daily layout from WeatherData. A root click intent for the
 * stored current city is attached before any data checks, so an otherwise empty view still opens
 * the activity. With a city and non-empty daily and hourly lists, it adds the alarm button, fills
 * current conditions from the first hourly entry and today's range and precipitation from the
 * first daily entry. When showClock is set, it also fills a strip of up to ITEM_COUNT daily items.
 * Unlike the realistic builder, it sets no background image and writes several values into two
 * views each.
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

public class DailyWhiteBuilder {

    /**
     * Upper bound on the daily items placed in layout_item.
     */
    private static final int ITEM_COUNT = 6;

    public static RemoteViews getRemoteViews(Context context, WeatherData data, boolean showClock) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_daily_simple_white);
        Intent intentStart = new Intent(context, IntentStationActivity.class);
        intentStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentStart.putExtra("city_id", AppPrefs.getCurrentCityId());
        intentStart.putExtra("notification_come", true);
        // PendingIntents are matched on request code and intent but not on extras; this code
        // differs from the alarm one below, so the two click targets resolve to separate
        // PendingIntents.
        remoteViews.setOnClickPendingIntent(R.id.layout_widget, PendingIntent.getActivity(context, R.layout.layout_daily_realistic, intentStart, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Returns with only the root click target when data or its city is missing.
        if (data == null || data.getCity() == null) return remoteViews;

        // Index 0 of both lists is read below, so either list being empty ends the build here.
        if (ListUtils.isEmpty(data.getDailyList())) return remoteViews;
        if (ListUtils.isEmpty(data.getHourlyList())) return remoteViews;
        CityEntity city = data.getCity();

        Intent intent = new Intent(context, IntentStationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notification_come", true);
        intent.putExtra("click_for_alarm", true);
        intent.putExtra("city_id", city.getCityId());
        // The alarm click opens the same activity with click_for_alarm and the shown city's id,
        // using its own request code.
        remoteViews.setOnClickPendingIntent(R.id.iv_alarm_btn, PendingIntent.getActivity(context, R.id.iv_alarm_btn, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // Visibility is set in both branches on each build, so it tracks the current alarm list.
        if (!ListUtils.isEmpty(data.getAlarmList())) {
            remoteViews.setViewVisibility(R.id.iv_alarm_btn, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.iv_alarm_btn, View.GONE);
        }

        // Fresh formatters are set to the city's zone before any timestamp is formatted.
        SimpleDateFormat dateFormat = DateFormatUtil.getDateFormat();
        SimpleDateFormat weekFormatter = DateFormatUtil.getWeekFormat();
        SimpleDateFormat timeFormat = DateFormatUtil.getTimeFormat();
        dateFormat.setTimeZone(city.getTimezone());
        timeFormat.setTimeZone(city.getTimezone());
        weekFormatter.setTimeZone(city.getTimezone());

        HourlyWeatherEntity hourlyEntity = data.getHourlyList().get(0);
        DailyWeatherEntity dailyWeatherEntity = data.getDailyList().get(0);
        // Shown only when the probability is at least 10 and the icon is rain or snow. For
        // example, 62.4 with snow shows "62%", while 40 with a clear icon hides the block.
        if (dailyWeatherEntity.getDaytimePrecipitationProbability() >= 10 && HourlyWeatherUtils.isRainOrSnow(dailyWeatherEntity.getDaytimeIcon())) {
            remoteViews.setImageViewResource(R.id.iv_snow_rain_day, R.drawable.co_ic_blue_umbrella);
            remoteViews.setViewVisibility(R.id.view_snow_rain_prob, View.VISIBLE);
            remoteViews.setTextViewText(R.id.tv_rain_snow_prob, ((int) dailyWeatherEntity.getDaytimePrecipitationProbability()) + "%");
        } else {
            remoteViews.setViewVisibility(R.id.view_snow_rain_prob, View.GONE);
        }

        remoteViews.setImageViewResource(R.id.iv_icon, UITools.getWeatherIcon(hourlyEntity.getWeatherIcon()));
        remoteViews.setTextViewText(R.id.tv_main_describe, hourlyEntity.getIconPhraseLocalized());
        // The phrase, the minimum and the maximum are each written to two separate view ids.
        remoteViews.setTextViewText(R.id.tv_main_describe_small, hourlyEntity.getIconPhraseLocalized());
        remoteViews.setTextViewText(R.id.tv_city, city.getCityName());
        remoteViews.setTextViewText(R.id.tv_temp, HourlyWeatherUtils.formatTemperature(hourlyEntity.getTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_temp1, HourlyWeatherUtils.formatTemperature(dailyWeatherEntity.getMinTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_temp2, HourlyWeatherUtils.formatTemperature(dailyWeatherEntity.getMaxTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_temp1_min, HourlyWeatherUtils.formatTemperature(dailyWeatherEntity.getMinTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_temp2_max, HourlyWeatherUtils.formatTemperature(dailyWeatherEntity.getMaxTemperatureC()));

        if (showClock) {
            // Removing old children keeps a rebuild from stacking new items after earlier ones.
            remoteViews.removeAllViews(R.id.layout_item);
            int count = 0;
            for (DailyWeatherEntity entity : data.getDailyList()) {
                // At most six daily entries are turned into items; fewer entries give fewer items.
                if (count >= ITEM_COUNT) break;
                ++count;
                RemoteViews itemView = new RemoteViews(context.getPackageName(), R.layout.item_simple_white_daily);

                try {
                    // The weekday label is upper-cased; if formatting throws, the label falls back
                    // to the characters at indexes 5 through 9 of the local date text.
                    itemView.setTextViewText(R.id.tv_time, weekFormatter.format(new Date(entity.getUnixTimestamp())).toUpperCase());
                } catch (Exception e) {
                    itemView.setTextViewText(R.id.tv_time, entity.getLocalDateText().substring(5, 10));
                }
                int precipProbability = (int) entity.getDaytimePrecipitationProbability();
                // Uses the same 10-percent and rain-or-snow rule as the header; INVISIBLE keeps
                // the label's space so the item keeps its layout.
                if (precipProbability >= 10 && HourlyWeatherUtils.isRainOrSnow(entity.getDaytimeIcon())) {
                    itemView.setViewVisibility(R.id.tv_humidity, View.VISIBLE);
                    itemView.setTextViewText(R.id.tv_humidity, precipProbability + "%");
                } else {
                    itemView.setViewVisibility(R.id.tv_humidity, View.INVISIBLE);
                }

                String minTemp = HourlyWeatherUtils.formatTemperature(entity.getMinTemperatureC());
                String maxTemp = HourlyWeatherUtils.formatTemperature(entity.getMaxTemperatureC());

                itemView.setTextViewText(R.id.tv_min_temp, minTemp);
                itemView.setTextViewText(R.id.tv_max_temp, maxTemp);
                itemView.setImageViewResource(R.id.iv_icon, UITools.getWeatherIcon(entity.getDaytimeIcon()));

                remoteViews.addView(R.id.layout_item, itemView);
            }
            remoteViews.setViewVisibility(R.id.layout_item, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.layout_item, View.GONE);
        }
        return remoteViews;
    }
}
