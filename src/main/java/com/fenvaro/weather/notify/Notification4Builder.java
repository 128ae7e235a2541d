/*
 * Builds the RemoteViews for a weather notification from a NotificationDataHolder. Tapping the
 * layout opens MainActivity and the alarm button opens AlarmListActivity, and both intents carry
 * the notify city id from SettingConfigure. The header reads index 0 of the hourly list and index
 * 0 of the daily list, with times formatted in the target city's time zone. When isNative is true,
 * up to ITEM_COUNT hourly rows are appended to layout_item; otherwise that container is hidden.
 */
package com.fenvaro.weather.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.AlarmListActivity;
import com.fenvaro.weather.ui.main.MainActivity;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Notification4Builder extends BaseNotificationBuilder {

    /**
     * Upper bound on hourly child rows appended in native mode; any further entries in the hourly
     * list are ignored.
     */
    public static final int ITEM_COUNT = 6;

    public static RemoteViews getRemoteViews(Context context, NotificationDataHolder notificationDataHolder, boolean isNative) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_1);
        Intent intentContent = new Intent(context, MainActivity.class);
        intentContent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentContent.putExtra("city_id", SettingConfigure.getNotifyCityId());
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras,
        // so the city_id stays current when the notification is rebuilt.
        PendingIntent pendingIntentContent = PendingIntent.getActivity(context, R.layout.notification_1, intentContent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.layout, pendingIntentContent);

        Intent intentAlarm = new Intent(context, AlarmListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentAlarm.putExtra("city_id", SettingConfigure.getNotifyCityId());
        PendingIntent pendingIntentAlarm = PendingIntent.getActivity(context, R.id.iv_alarm_btn, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_alarm_btn, pendingIntentAlarm);

        CityEntity targetCityEntity = notificationDataHolder.targetCityBean;
        canShowAlarmView(remoteViews, R.id.iv_alarm_btn, targetCityEntity.getCityId());

        SimpleDateFormat sdf = DateFormatUtils.getWeekDateFormat();
        SimpleDateFormat sdfDate = DateFormatUtils.getSunMoonTimeFormat();

        // Both formatters are switched to the city's zone so the notification shows the city's
        // local time rather than the device's.
        sdf.setTimeZone(targetCityEntity.getTimezone());
        sdfDate.setTimeZone(targetCityEntity.getTimezone());

        // get(0) on both lists throws if either is empty, so the holder must carry at least one
        // hourly and one daily entry.
        HourlyWeatherEntity targetHourlyEntity = notificationDataHolder.targetHourlyBeanList.get(0);
        DailyWeatherEntity targetDailyEntity = notificationDataHolder.targetDailyBeanList.get(0);

        int bg = WeatherUtils.getGradientBackground(targetHourlyEntity.getWeatherIcon(), targetHourlyEntity.isDaylight());
        remoteViews.setImageViewResource(R.id.iv_bg, bg);
        remoteViews.setImageViewResource(R.id.iv_icon, WeatherUtils.getWeatherIcon(targetHourlyEntity.getWeatherIcon()));
        remoteViews.setTextViewText(R.id.tv_main_describe, WeatherUtils.getWeatherDescribe(targetHourlyEntity));
        // The date text joins the two formats of the same timestamp with a space; the timestamp is
        // passed to Date, so it is read as milliseconds.
        remoteViews.setTextViewText(R.id.tv_date, sdfDate.format(new Date(targetHourlyEntity.getUnixTimestamp())) +
                " " + sdf.format(new Date(targetHourlyEntity.getUnixTimestamp())));

        remoteViews.setTextViewText(R.id.tv_city, WeatherUtils.makeCityTitleName(targetCityEntity));

        remoteViews.setTextViewText(R.id.tv_temp, WeatherUtils.getTemperature(targetHourlyEntity.getTemperatureC()));

        // Shown as min then max, e.g. "12°/21°" when the temperature helper appends a degree sign.
        remoteViews.setTextViewText(R.id.tv_temp1, WeatherUtils.getTemperature(targetDailyEntity.getMinTemperatureC()) + "/" + WeatherUtils.getTemperature(targetDailyEntity.getMaxTemperatureC()));

        // The cast drops the fraction, so 37.9 is shown as "37%".
        int rainProbability = (int) targetHourlyEntity.getRainProbability();
        remoteViews.setTextViewText(R.id.tv_rain_probability, rainProbability + "%");

        if (isNative) {
            // Clears whatever the container already holds before rows are appended.
            remoteViews.removeAllViews(R.id.layout_item);
            int i = 0;
            for (HourlyWeatherEntity beanHourly : notificationDataHolder.targetHourlyBeanList) {
                // The check runs before i++, so at most ITEM_COUNT rows are added: with 24
                // entries, indexes 0 to 5 are added and the seventh iteration breaks.
                if (i >= ITEM_COUNT) {
                    break;
                }
                i++;
                RemoteViews remoteViewsChild = new RemoteViews(context.getPackageName(), R.layout.item_notification1_hourly);
                // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the raw
                // long is formatted directly.
                remoteViewsChild.setTextViewText(R.id.tv_time, sdfDate.format(beanHourly.getUnixTimestamp()));
                rainProbability = (int) beanHourly.getRainProbability();
                // The percentage appears only when it is at least 10 and the icon counts as rain:
                // 40% with a clear-sky icon stays hidden. INVISIBLE keeps the row's space so
                // columns stay aligned.
                if (rainProbability < 10 || !WeatherUtils.isRain(beanHourly.getWeatherIcon())) {
                    remoteViewsChild.setViewVisibility(R.id.tv_humidity, View.INVISIBLE);
                } else {
                    remoteViewsChild.setViewVisibility(R.id.tv_humidity, View.VISIBLE);
                    remoteViewsChild.setTextViewText(R.id.tv_humidity, rainProbability + "%");
                }
                remoteViewsChild.setTextViewText(R.id.tv_temp, WeatherUtils.getTemperature(beanHourly.getTemperatureC()));
                remoteViewsChild.setImageViewResource(R.id.iv_icon, WeatherUtils.getWeatherIcon(beanHourly.getWeatherIcon()));
                remoteViews.addView(R.id.layout_item, remoteViewsChild);
            }
            remoteViews.setViewVisibility(R.id.layout_item, View.VISIBLE);
        } else {
            // GONE removes the container from layout entirely, so the collapsed notification takes
            // no space for it.
            remoteViews.setViewVisibility(R.id.layout_item, View.GONE);
        }
        return remoteViews;
    }
}
