/*
 * Builds the RemoteViews content for a white, simple-style hourly weather notification from one
 * city's WeatherData. The single static method first attaches a tap action that opens
 * IntentStationActivity for the notification city. It does this before checking the data, so even
 * an empty view can be tapped. It then fills the header from the first hourly and first daily
 * entries, shows or hides the alert button, and, only when expanded, appends up to ITEM_COUNT
 * hourly rows into the layout_item container.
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

import weather.common.base.app.util.AppPrefs;
import lib.core.base.app.util.DateFormatUtil;
import weather.common.base.app.util.HourlyWeatherUtils;
import weather.common.base.app.util.ListUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HourlyWhiteBuilder {

    /**
     * The loop checks the counter before incrementing it. With 24 hourly entries it adds rows for
     * i = 0..5 and breaks when i reaches 6. With 3 entries it adds only 3 rows.
     */
    private static final int ITEM_COUNT = 6; //其他时间数据布局Item个数

    /**
     * Returns a view that holds only the body tap action when the data, its city, its daily list
     * or its hourly list is null or empty. Those checks must pass because both lists are read at
     * index 0 further down.
     */
    public static RemoteViews getRemoteViews(Context context, WeatherData weatherBean, boolean isExpanded) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_hourly_simple_white);

        Intent intent = new Intent(context, IntentStationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This tap target uses the stored notification city id rather than the city in
        // weatherBean, so it can be set before weatherBean is known to be non-null.
        intent.putExtra("city_id", AppPrefs.getNotificationCityId());
        intent.putExtra("notification_come", true);
        // The two PendingIntents target the same activity and differ only in extras. Extras are
        // ignored when PendingIntents are matched, so the distinct request codes keep them
        // separate. Without them, FLAG_UPDATE_CURRENT would overwrite one intent's extras with the
        // other's.
        PendingIntent pending = PendingIntent.getActivity(context, R.layout.layout_daily_realistic, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.layout_widget, pending);

        if (null == weatherBean || weatherBean.getCityEntity() == null)
            return remoteViews;
        if (ListUtils.isEmpty(weatherBean.getDailyWeathers()))
            return remoteViews;
        if (ListUtils.isEmpty(weatherBean.getHourlyWeathers()))
            return remoteViews;
        CityEntity cityItemBean = weatherBean.getCityEntity();

        // The alert button's intent adds click_for_alarm and uses the city of the displayed data,
        // not the preference value used for the body tap.
        Intent Dintent = new Intent(context, IntentStationActivity.class);
        Dintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Dintent.putExtra("notification_come", true);
        Dintent.putExtra("click_for_alarm", true);
        Dintent.putExtra("city_id", cityItemBean.getCityId());

        PendingIntent pendingIntent = PendingIntent.getActivity(context, R.id.iv_alarm_btn, Dintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.iv_alarm_btn, pendingIntent);
        // The click action is attached either way; only visibility depends on whether the city has
        // any weather alerts.
        if (!ListUtils.isEmpty(weatherBean.getWeatherAlerts())) {
            remoteViews.setViewVisibility(R.id.iv_alarm_btn, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.iv_alarm_btn, View.GONE);
        }

        SimpleDateFormat sdfHHmm = DateFormatUtil.getHourMinuteFormat();
        SimpleDateFormat sdfH = DateFormatUtil.getHourFormat();
        SimpleDateFormat sdfHHWithUnit = DateFormatUtil.getHourWithUnitFormat();

        // The formatters use the city's time zone, so hour labels show local time at the city
        // rather than on the device.
        sdfHHmm.setTimeZone(cityItemBean.getTimezone());
        sdfHHWithUnit.setTimeZone(cityItemBean.getTimezone());
        sdfH.setTimeZone(cityItemBean.getTimezone());

        // The first hourly entry is treated as the current hour and the first daily entry as
        // today, which supplies the max/min pair.
        HourlyWeatherEntity nearestHourlyWeatherBean = weatherBean.getHourlyWeathers().get(0);
        DailyWeatherEntity todayForecastRealmBean = weatherBean.getDailyWeathers().get(0);

        remoteViews.setImageViewResource(R.id.iv_icon, UITools.getWeatherIcon(nearestHourlyWeatherBean.getWeatherIcon()));
        remoteViews.setTextViewText(R.id.tv_main_describe, nearestHourlyWeatherBean.getIconPhraseLocalized());
        remoteViews.setTextViewText(R.id.tv_city, cityItemBean.getCityName());

        remoteViews.setTextViewText(R.id.tv_temp, HourlyWeatherUtils.formatTemperature(nearestHourlyWeatherBean.getTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_temp1, HourlyWeatherUtils.formatTemperature(todayForecastRealmBean.getMaxTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_temp2, HourlyWeatherUtils.formatTemperature(todayForecastRealmBean.getMinTemperatureC()));

        // The umbrella and percentage appear only when both conditions hold. For example, a
        // probability of 45.9 with a rain icon shows "45%", because the int cast truncates. A rain
        // icon at 8 hides the whole block.
        if (nearestHourlyWeatherBean.getPrecipitationProbability() >= 10
                && HourlyWeatherUtils.isRainOrSnow(nearestHourlyWeatherBean.getWeatherIcon())) {
            remoteViews.setImageViewResource(R.id.iv_snow_rain_day, R.drawable.co_ic_blue_umbrella);
            remoteViews.setViewVisibility(R.id.view_snow_rain_prob, View.VISIBLE);
            remoteViews.setTextViewText(R.id.tv_rain_snow_prob, ((int) nearestHourlyWeatherBean.getPrecipitationProbability()) + "%");
        } else {
            remoteViews.setViewVisibility(R.id.view_snow_rain_prob, View.GONE);
        }

        if (isExpanded) {
            // Clears the container before adding rows, so it holds only the hourly items built
            // here.
            remoteViews.removeAllViews(R.id.layout_item);
            int i = 0;
            for (HourlyWeatherEntity hourlyWeatherBean : weatherBean.getHourlyWeathers()) {
                if (i >= ITEM_COUNT) {
                    break;
                }
                i++;
                RemoteViews itemRemoteViews =
                        new RemoteViews(context.getPackageName(), R.layout.item_notification_hourly);

                // The timestamp is passed straight to Date, so it is taken as milliseconds since
                // the epoch.
                itemRemoteViews.setTextViewText(R.id.tv_time, sdfHHWithUnit.format(new Date(hourlyWeatherBean.getUnixTimestamp())));
                int prob = (int) hourlyWeatherBean.getPrecipitationProbability();
                if (prob >= 10
                        && HourlyWeatherUtils.isRainOrSnow(hourlyWeatherBean.getWeatherIcon())) {
                    itemRemoteViews.setViewVisibility(R.id.tv_humidity, View.VISIBLE);
                    itemRemoteViews.setTextViewText(R.id.tv_humidity, prob + "%");
                } else {
                    // INVISIBLE rather than GONE keeps the label's space in the row, so items with
                    // and without a percentage stay aligned.
                    itemRemoteViews.setViewVisibility(R.id.tv_humidity, View.INVISIBLE);
                }
                itemRemoteViews.setTextViewText(R.id.tv_temp, HourlyWeatherUtils.formatTemperature(hourlyWeatherBean.getTemperatureC()));
                itemRemoteViews.setImageViewResource(R.id.iv_icon, UITools.getWeatherIcon(hourlyWeatherBean.getWeatherIcon()));

                remoteViews.addView(R.id.layout_item, itemRemoteViews);
            }
            remoteViews.setViewVisibility(R.id.layout_item, View.VISIBLE);
        } else {
            // When collapsed, no hourly rows are built and the container is hidden.
            remoteViews.setViewVisibility(R.id.layout_item, View.GONE);
        }

        return remoteViews;
    }
}
