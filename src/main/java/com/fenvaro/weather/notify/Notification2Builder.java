/*
 * Builds the notification_3 RemoteViews: current conditions for the holder's target city and, when
 * detail is requested, up to six hourly forecast rows. Tap targets, alert-button visibility and
 * header fields follow the same steps as the other builders. The first hourly entry gives the
 * current reading and the first daily entry gives today's range. Hourly row times use the
 * hour-minute formatter, which is already set to the city's time zone.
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

public class Notification2Builder extends BaseNotificationBuilder {

    public static final int ITEM_COUNT = 6;

    public static RemoteViews getRemoteViews(Context context, NotificationDataHolder dataHolder, boolean isShowDetail) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_3);
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // city_id comes from the notification setting rather than from dataHolder.
        intent.putExtra("city_id", SettingConfigure.getNotifyCityId());
        // FLAG_UPDATE_CURRENT lets a matching existing PendingIntent take the current city_id
        // extra.
        remoteViews.setOnClickPendingIntent(R.id.layout, PendingIntent.getActivity(context, R.layout.notification_3, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent alarmIntent = new Intent(context, AlarmListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        alarmIntent.putExtra("city_id",SettingConfigure.getNotifyCityId());
        remoteViews.setOnClickPendingIntent(R.id.iv_alarm_btn, PendingIntent.getActivity(context, R.id.iv_alarm_btn, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        CityEntity city = dataHolder.targetCityBean;
        // Hides the alert button when the city has no stored alerts.
        canShowAlarmView(remoteViews, R.id.iv_alarm_btn,city.getCityId());
        SimpleDateFormat sdf = DateFormatUtils.getWeekDateFormat();
        SimpleDateFormat sdf_hm = DateFormatUtils.getSunMoonTimeFormat();
        sdf.setTimeZone(city.getTimezone());
        sdf_hm.setTimeZone(city.getTimezone());
        // get(0) throws if either list is empty, so the holder must carry at least one hourly and
        // one daily entry.
        HourlyWeatherEntity now = dataHolder.targetHourlyBeanList.get(0);
        DailyWeatherEntity todayDaily = dataHolder.targetDailyBeanList.get(0);
        remoteViews.setImageViewResource(R.id.iv_icon, WeatherUtils.getWeatherIcon(now.getWeatherIcon()));
        remoteViews.setTextViewText(R.id.tv_main_describe, WeatherUtils.getWeatherDescribe(now));
        remoteViews.setTextViewText(R.id.tv_date, sdf_hm.format(new Date(now.getUnixTimestamp())) + " " + sdf.format(new Date(now.getUnixTimestamp())));
        remoteViews.setTextViewText(R.id.tv_city, WeatherUtils.makeCityTitleName(city));
        remoteViews.setTextViewText(R.id.tv_temp, WeatherUtils.getTemperature(now.getTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_temp1, WeatherUtils.getTemperature(todayDaily.getMinTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_temp2, WeatherUtils.getTemperature(todayDaily.getMaxTemperatureC()));
        // The int cast truncates, so 42.6 shows as 42%.
        remoteViews.setTextViewText(R.id.tv_rain_probability, (int) now.getRainProbability() + "%");
        if (isShowDetail) {
            // Clears the container so only the rows added below remain.
            remoteViews.removeAllViews(R.id.layout_item);
            int i = 0;
            // The first hourly entry, already shown as the current reading, is also the first row.
            for (HourlyWeatherEntity item : dataHolder.targetHourlyBeanList) {
                // At most six rows; a list of three gives three.
                if (i >= ITEM_COUNT) {
                    break;
                }
                i++;
                RemoteViews itemView = new RemoteViews(context.getPackageName(), R.layout.item_notification2_hourly);
                // The long timestamp goes straight to format, which DateFormat accepts as
                // milliseconds through its Object overload.
                itemView.setTextViewText(R.id.tv_time, sdf_hm.format(item.getUnixTimestamp()));
                int rainPro = (int) item.getRainProbability();
                // The percentage shows only for rainy icons at 10% or more; INVISIBLE keeps the
                // slot's width so the rows stay aligned.
                if (rainPro >= 10 && WeatherUtils.isRain(item.getWeatherIcon())) {
                    itemView.setViewVisibility(R.id.tv_humidity, View.VISIBLE);
                    itemView.setTextViewText(R.id.tv_humidity, rainPro + "%");
                } else {
                    itemView.setViewVisibility(R.id.tv_humidity, View.INVISIBLE);
                }
                String temp = WeatherUtils.getTemperature( item.getTemperatureC());
                itemView.setTextViewText(R.id.tv_temp,temp );
                itemView.setImageViewResource(R.id.iv_icon, WeatherUtils.getWeatherIcon(item.getWeatherIcon()));
                remoteViews.addView(R.id.layout_item, itemView);
            }
            remoteViews.setViewVisibility(R.id.layout_item, View.VISIBLE);
        } else {
            // Without detail the strip is GONE and takes no space.
            remoteViews.setViewVisibility(R.id.layout_item, View.GONE);
        }
        return remoteViews;
    }
}
