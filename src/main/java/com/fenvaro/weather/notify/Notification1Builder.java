/*
 * Builds the notification_4 RemoteViews for the current weather of the holder's target city, with
 * an optional strip of daily forecast rows. A tap on the whole layout opens MainActivity and a tap
 * on the alert button opens AlarmListActivity, each carrying the configured notification city id.
 * The inherited canShowAlarmView check sets the alert button's visibility. Current readings come
 * from the first hourly entry and today's range from the first daily entry, with times formatted
 * in the city's time zone.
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

public class Notification1Builder extends BaseNotificationBuilder {

    /**
     * Upper bound on forecast rows added to the detail strip; shorter lists add fewer rows.
     */
    public static final int ITEM_COUNT = 6;

    public static RemoteViews getRemoteViews(Context context, NotificationDataHolder dataHolder, boolean isShowDetail) {

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_4);
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The tapped city comes from the notification setting, while the shown data comes from
        // dataHolder, so the two are read separately.
        intent.putExtra("city_id", SettingConfigure.getNotifyCityId());
        // FLAG_UPDATE_CURRENT lets a matching existing PendingIntent take the current city_id
        // extra instead of keeping an older one.
        remoteViews.setOnClickPendingIntent(R.id.layout, PendingIntent.getActivity(context, R.layout.notification_4, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        Intent alarmIntent = new Intent(context, AlarmListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        alarmIntent.putExtra("city_id",SettingConfigure.getNotifyCityId());
        remoteViews.setOnClickPendingIntent(R.id.iv_alarm_btn, PendingIntent.getActivity(context, R.id.iv_alarm_btn, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        CityEntity city = dataHolder.targetCityBean;
        // Hides the alert button when the city has no stored alerts.
        canShowAlarmView(remoteViews, R.id.iv_alarm_btn,city.getCityId());
        SimpleDateFormat sdf = DateFormatUtils.getWeekDateFormat();
        SimpleDateFormat sdf_hm = DateFormatUtils.getSunMoonTimeFormat();
        // Both formatters get the city's zone, so times read as local to the city, not to the
        // device.
        sdf.setTimeZone(city.getTimezone());
        sdf_hm.setTimeZone(city.getTimezone());
        // Both lists must be non-empty; get(0) throws on an empty list.
        HourlyWeatherEntity now = dataHolder.targetHourlyBeanList.get(0);
        DailyWeatherEntity todayDaily = dataHolder.targetDailyBeanList.get(0);
        remoteViews.setImageViewResource(R.id.iv_icon, WeatherUtils.getWeatherIcon(now.getWeatherIcon()));
        remoteViews.setTextViewText(R.id.tv_main_describe, WeatherUtils.getWeatherDescribe(now));
        remoteViews.setTextViewText(R.id.tv_main_describe_small, WeatherUtils.getWeatherDescribe(now));
        // Time part first, then the week-date part, both from the same hourly timestamp.
        remoteViews.setTextViewText(R.id.tv_date, sdf_hm.format(new Date(now.getUnixTimestamp())) + " " + sdf.format(new Date(now.getUnixTimestamp())));
        remoteViews.setTextViewText(R.id.tv_city, WeatherUtils.makeCityTitleName(city));
        remoteViews.setTextViewText(R.id.tv_temp, WeatherUtils.getTemperature(now.getTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_temp1, WeatherUtils.getTemperature(todayDaily.getMinTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_temp2, WeatherUtils.getTemperature(todayDaily.getMaxTemperatureC()));

        // The same min and max also fill a second pair of text views.
        remoteViews.setTextViewText(R.id.tv_temp1_min, WeatherUtils.getTemperature(todayDaily.getMinTemperatureC()));
        remoteViews.setTextViewText(R.id.tv_temp2_max, WeatherUtils.getTemperature(todayDaily.getMaxTemperatureC()));

        // The int cast truncates, so a probability of 37.9 shows as 37%.
        remoteViews.setTextViewText(R.id.tv_rain_probability, (int) now.getRainProbability() + "%");
        if (isShowDetail) {
            // Clears the container first so only the rows added below appear in it.
            remoteViews.removeAllViews(R.id.layout_item);
            int i = 0;
            // A separate week formatter for the rows, set to the same zone.
            SimpleDateFormat sdf_week = DateFormatUtils.getWeekDateFormat();
            sdf_week.setTimeZone(city.getTimezone());
            for (DailyWeatherEntity item : dataHolder.targetDailyBeanList) {
                // Stops after six rows; with a four-day list the loop ends after four.
                if (i >= ITEM_COUNT) {
                    break;
                }
                i++;
                RemoteViews itemView = new RemoteViews(context.getPackageName(), R.layout.item_notification4_daily);
                itemView.setTextViewText(R.id.tv_time, sdf_week.format(new Date(item.getUnixTimestamp())));
                int rainPro = (int) item.getDaytimeRainProbability();
                // The percentage shows only for rainy icons at 10% or more, so 8% with a rain icon
                // stays hidden. INVISIBLE keeps the slot's space so the rows stay aligned.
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
