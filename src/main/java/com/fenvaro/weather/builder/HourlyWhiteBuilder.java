/*
 * Builds the RemoteViews for a white hourly-weather notification. Its steps match the
 * photo-background builder, except that there is no background image, the day's high and low go
 * into two separate text views, and the rows use item_notification_hourly. The body tap opens
 * IntentStationActivity for the stored current city and is set before any data check. Once the
 * WeatherData has a city and non-empty daily and hourly lists, it fills the current hour, the
 * alarm button and the chance of rain or snow. When isSimple is true, it adds up to six hourly
 * rows.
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
import com.fenvaro.weather.ui.activity.IntentStationActivity;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.data.core.base.model.WeatherData;

import lib.weather.base.app.utils.CollectionUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import weather.core.base.app.utils.AppPreferences;
import weather.core.base.app.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * info：24小时天气通知栏
 */
public class HourlyWhiteBuilder {
    /**
     * Maximum hourly rows in the strip; shorter lists yield fewer rows.
     */
    private final static int ITEM_COUNT = 6;

    /**
     * Always returns a view: if the data is incomplete, the caller still gets the layout with its
     * body tap action.
     */
    public static RemoteViews getRemoteViews(Context context, WeatherData data, boolean isSimple) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_hourly_simple_white);

        Intent contentIntent = new Intent(context, IntentStationActivity.class);
        contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 主界面传递
        contentIntent.putExtra("city_id", AppPreferences.getCurrentCityId());
        contentIntent.putExtra("notification_come", true);
        // The layout id is used as the request code so this PendingIntent stays distinct from the
        // alarm one, which uses the button id. Equal codes would make FLAG_UPDATE_CURRENT merge
        // them, since extras are not compared.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, R.layout.layout_hourly_simple_white, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.layout_widget, pendingIntent);

        // These guards protect the get(0) calls below, which need a city and non-empty daily and
        // hourly lists.
        if (data == null || data.getCityEntity() == null) {
            return remoteViews;
        }
        if (CollectionUtils.isEmpty(data.getDailyWeathers())) {
            return remoteViews;
        }
        if (CollectionUtils.isEmpty(data.getHourlyWeathers())) {
            return remoteViews;
        }

        CityEntity cityEntity = data.getCityEntity();
        // Alarm Click
        Intent alarmIntent = new Intent(context, IntentStationActivity.class);
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 通知栏点击
        alarmIntent.putExtra("notification_come", true);
        alarmIntent.putExtra("click_for_alarm", true);
        // The alarm tap targets the city in the data, not the preference's current city.
        alarmIntent.putExtra("city_id", cityEntity.getCityId());
        remoteViews.setOnClickPendingIntent(R.id.iv_alarm_btn, PendingIntent.getActivity(context, R.id.iv_alarm_btn, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Alarm button visible only with at least one alarm; the click action is set regardless.
        if (!CollectionUtils.isEmpty(data.getAlarms())) {
            remoteViews.setViewVisibility(R.id.iv_alarm_btn, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.iv_alarm_btn, View.GONE);
        }
        // The formats are set to the city's time zone so times match the city's local clock.
        SimpleDateFormat sdfV = DateFormatUtils.createDateFormat();
        SimpleDateFormat sdfSimple = DateFormatUtils.createSimpleFormat();
        SimpleDateFormat sdfV4 = DateFormatUtils.createTimeFormat();
        sdfV.setTimeZone(cityEntity.getTimezone());
        sdfV4.setTimeZone(cityEntity.getTimezone());
        sdfSimple.setTimeZone(cityEntity.getTimezone());

        // Index 0 of each list is taken as the current hour and today.
        HourlyWeatherEntity hourly = data.getHourlyWeathers().get(0);
        DailyWeatherEntity daily = data.getDailyWeathers().get(0);

        remoteViews.setImageViewResource(R.id.iv_icon, WeatherUtils.getWeatherIcon(hourly.getWeatherIcon()));
        remoteViews.setTextViewText(R.id.tv_main_describe, hourly.getIconPhraseLocalized());
        remoteViews.setTextViewText(R.id.tv_city, cityEntity.getCityName());
        remoteViews.setTextViewText(R.id.tv_temp, CommonUtils.formatTemperature(hourly.getTemperatureC()));
        // The high and low go to separate views here, rather than one "max/min" string.
        remoteViews.setTextViewText(R.id.tv_temp1, CommonUtils.formatTemperature(daily.getMaxTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_temp2, CommonUtils.formatTemperature(daily.getMinTemperatureC()));

        // 降水率
        if (hourly.getPrecipitationProbability() >= 10 && CommonUtils.isRainOrSnow(hourly.getWeatherIcon())) {
            // Shown only when the chance is at least 10 and the icon is rain or snow. For example,
            // 42.9 displays "42%" after truncation; 5 hides the block.
            remoteViews.setImageViewResource(R.id.iv_snow_rain_day, R.mipmap.ic_home_umbrella);
            remoteViews.setViewVisibility(R.id.view_snow_rain_prob, View.VISIBLE);
            String sProbability = (int) hourly.getPrecipitationProbability() + "%";
            remoteViews.setTextViewText(R.id.tv_rain_snow_prob, sProbability);
        } else {
            remoteViews.setViewVisibility(R.id.view_snow_rain_prob, View.GONE);
        }
        if (isSimple) {
            // Empties the container before the rows are added.
            remoteViews.removeAllViews(R.id.layout_item);
            int limit = 0;
            for (HourlyWeatherEntity wrapHourly : data.getHourlyWeathers()) {
                // Tested before counting, so at most 6 rows: 24 entries give 6 rows, 3 entries
                // give 3.
                if (limit >= ITEM_COUNT) {
                    break;
                }
                limit++;
                RemoteViews rvItem = new RemoteViews(context.getPackageName(), R.layout.item_notification_hourly);
                rvItem.setTextViewText(R.id.tv_time, sdfV4.format(new Date(wrapHourly.getUnixTimestamp())));
                // Truncated first, so 9.5 counts as 9 and stays hidden.
                int precip = (int) wrapHourly.getPrecipitationProbability();
                if (precip < 10 || !CommonUtils.isRainOrSnow(wrapHourly.getWeatherIcon())) {
                    // INVISIBLE keeps the label's space in the row even when no percentage is
                    // shown.
                    rvItem.setViewVisibility(R.id.tv_humidity, View.INVISIBLE);
                } else {
                    rvItem.setViewVisibility(R.id.tv_humidity, View.VISIBLE);
                    rvItem.setTextViewText(R.id.tv_humidity, precip + "%");
                }
                String hourTemp = CommonUtils.formatTemperature(wrapHourly.getTemperatureC());
                rvItem.setTextViewText(R.id.tv_temp, hourTemp);
                rvItem.setImageViewResource(R.id.iv_icon, WeatherUtils.getWeatherIcon(wrapHourly.getWeatherIcon()));
                remoteViews.addView(R.id.layout_item, rvItem);
            }
            remoteViews.setViewVisibility(R.id.layout_item, View.VISIBLE);
        } else {
            // Not simple: the strip is hidden and no row layouts are built.
            remoteViews.setViewVisibility(R.id.layout_item, View.GONE);
        }
        return remoteViews;
    }

}
