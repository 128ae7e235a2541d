/*
 * Builds the notification_2 RemoteViews, which add a gradient background chosen from the current
 * icon and daylight flag and show today's range as one min/max string. The rest follows the shared
 * pattern: tap intents to MainActivity and AlarmListActivity carrying the configured city id,
 * alert-button visibility from canShowAlarmView, current readings from the first hourly entry and
 * today's values from the first daily entry. With detail on, up to six daily rows are added using
 * the item_widget4x2_hourly layout.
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

public class Notification3Builder extends BaseNotificationBuilder {

    public static final int ITEM_COUNT = 6;

    public static RemoteViews getRemoteViews(Context context, NotificationDataHolder dataHolder, boolean isShowDetail) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_2);
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // city_id comes from the notification setting rather than from dataHolder.
        intent.putExtra("city_id", SettingConfigure.getNotifyCityId());
        // FLAG_UPDATE_CURRENT lets a matching existing PendingIntent take the current city_id
        // extra.
        remoteViews.setOnClickPendingIntent(R.id.layout, PendingIntent.getActivity(context, R.layout.notification_2, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent alarmIntent = new Intent(context, AlarmListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        alarmIntent.putExtra("city_id",SettingConfigure.getNotifyCityId());
        remoteViews.setOnClickPendingIntent(R.id.iv_alarm_btn, PendingIntent.getActivity(context, R.id.iv_alarm_btn, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        CityEntity city = dataHolder.targetCityBean;
        // Hides the alert button when the city has no stored alerts.
        canShowAlarmView(remoteViews, R.id.iv_alarm_btn,city.getCityId());
        SimpleDateFormat sdf = DateFormatUtils.getWeekDateFormat();
        SimpleDateFormat sdf_hm = DateFormatUtils.getSunMoonTimeFormat();
        // Times are formatted in the city's zone, not the device's.
        sdf.setTimeZone(city.getTimezone());
        sdf_hm.setTimeZone(city.getTimezone());
        // get(0) throws if either list is empty, so both must hold an entry.
        HourlyWeatherEntity now = dataHolder.targetHourlyBeanList.get(0);
        DailyWeatherEntity todayDaily = dataHolder.targetDailyBeanList.get(0);
        // Both the current icon and its daylight flag choose the background image.
        remoteViews.setImageViewResource(R.id.iv_bg,WeatherUtils.getGradientBackground(now.getWeatherIcon(),now.isDaylight()));
        remoteViews.setImageViewResource(R.id.iv_icon, WeatherUtils.getWeatherIcon(now.getWeatherIcon()));
        remoteViews.setTextViewText(R.id.tv_main_describe, WeatherUtils.getWeatherDescribe(now));
        remoteViews.setTextViewText(R.id.tv_date, sdf_hm.format(new Date(now.getUnixTimestamp())) + " " + sdf.format(new Date(now.getUnixTimestamp())));
        remoteViews.setTextViewText(R.id.tv_city, WeatherUtils.makeCityTitleName(city));
        remoteViews.setTextViewText(R.id.tv_temp, WeatherUtils.getTemperature(now.getTemperatureC()));

        // Min and max are joined with a slash into one text, so min 12 and max 20 show as their
        // two formatted strings around "/".
        remoteViews.setTextViewText(R.id.tv_temp1, WeatherUtils.getTemperature(todayDaily.getMinTemperatureC()) + "/" + WeatherUtils.getTemperature(todayDaily.getMaxTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_rain_probability, (int) now.getRainProbability() + "%");
        if (isShowDetail) {
            // Clears the container so only the rows added below remain.
            remoteViews.removeAllViews(R.id.layout_item);
            int i = 0;
            SimpleDateFormat sdf_week = DateFormatUtils.getWeekDateFormat();
            sdf_week.setTimeZone(city.getTimezone());
            for (DailyWeatherEntity item : dataHolder.targetDailyBeanList) {
                // At most six daily rows; a four-day list gives four.
                if (i >= ITEM_COUNT) {
                    break;
                }
                i++;
                RemoteViews itemView = new RemoteViews(context.getPackageName(), R.layout.item_widget4x2_hourly);
                itemView.setTextViewText(R.id.tv_time, sdf_week.format(new Date(item.getUnixTimestamp())));
                int rainPro = (int) item.getDaytimeRainProbability();
                // The percentage shows only for rainy daytime icons at 10% or more; INVISIBLE
                // keeps the slot's space so the rows stay aligned.
                if (rainPro >= 10 && WeatherUtils.isRain(item.getDaytimeIcon())) {
                    itemView.setViewVisibility(R.id.tv_humidity, View.VISIBLE);
                    itemView.setTextViewText(R.id.tv_humidity, rainPro + "%");
                } else {
                    itemView.setViewVisibility(R.id.tv_humidity, View.INVISIBLE);
                }
                String min = WeatherUtils.getTemperature( item.getMinTemperatureC());
                String max = WeatherUtils.getTemperature( item.getMaxTemperatureC());
                itemView.setTextViewText(R.id.tv_min_temp, min);
                itemView.setTextViewText(R.id.tv_max_temp, max);
                itemView.setImageViewResource(R.id.iv_icon, WeatherUtils.getWeatherIcon(item.getDaytimeIcon()));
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
