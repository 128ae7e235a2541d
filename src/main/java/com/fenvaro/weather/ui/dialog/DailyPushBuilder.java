/*
 * Shows a window above other apps summarising the current weather for the city in a WeatherData,
 * with a static mDialog guard so only one is open at a time. getDailyPushDialog takes the first
 * daily entry (after HourlyWeatherUtils.toDailyList) and the first hourly entry. It formats date,
 * time, temperatures, wind and rain chance in the city's time zone and fills the inflated layout.
 * Dismissing clears mDialog and restarts WeatherService, and the button opens
 * IntentStationActivity for the city. A null weatherData throws inside the try and is printed, so
 * nothing is shown.
 */
package com.fenvaro.weather.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.service.WeatherService;
import com.fenvaro.weather.ui.activity.IntentStationActivity;
import com.fenvaro.weather.util.UITools;

import weather.data.core.base.model.WeatherData;

import lib.core.base.app.util.DateFormatUtil;
import weather.common.base.app.util.AppPrefs;
import weather.common.base.app.util.HourlyWeatherUtils;
import weatherkit.core.base.app.utils.WeatherServiceController;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DailyPushBuilder {
    /**
     * Non-null while a dialog is open; it is only assigned after setup succeeds and is cleared by
     * the dismiss listener.
     */
    private static Dialog mDialog;

    public static void getDailyPushDialog(Context context, WeatherData weatherData) {
        try {
            if (mDialog != null)
                return;
            CityEntity city = weatherData.getCity();
            // Only the first entry of each list is used. The daily one supplies wind, rain chance
            // and max/min, while the hourly one supplies the background, the date, the current
            // temperature and the phrase.
            DailyWeatherEntity dailyWeatherEntity = HourlyWeatherUtils.toDailyList(weatherData.getDailyWeathers()).get(0);
            HourlyWeatherEntity hourlyWeatherEntity = weatherData.getHourlyWeathers().get(0);
            SimpleDateFormat timeFormat = DateFormatUtil.getTimeFormat();
            SimpleDateFormat dateFormat = DateFormatUtil.getDateFormat();
            // Both formatters take the city's zone, so the shown date and time are the city's
            // local time rather than the device's.
            timeFormat.setTimeZone(city.getTimezone());
            dateFormat.setTimeZone(city.getTimezone());
            Context applicationContext = context.getApplicationContext();
            View view = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_daily_push, null);
            CardView cardView = view.findViewById(R.id.view_daily);
            // The card colour is a gradient chosen from the hourly icon and whether it is
            // daylight.
            cardView.setCardBackgroundColor(
                    UITools.getGradientBackground(hourlyWeatherEntity.getWeatherIcon(), hourlyWeatherEntity.isDaylight()));
            ((TextView) view.findViewById(R.id.tv_city)).setText(city.getCityName());
            ((TextView) view.findViewById(R.id.tv_date)).setText(dateFormat.format(new Date(hourlyWeatherEntity.getUnixTimestamp())) + " " + timeFormat.format(new Date(hourlyWeatherEntity.getUnixTimestamp())));
            ((TextView) view.findViewById(R.id.tv_temp)).setText(HourlyWeatherUtils.formatTemperature(hourlyWeatherEntity.getTemperatureC()));
            ((TextView) view.findViewById(R.id.tv_main_describe)).setText(hourlyWeatherEntity.getIconPhraseLocalized());
            ((TextView) view.findViewById(R.id.tv_wind)).setText(applicationContext.getString(R.string.co_wind) + ": " + HourlyWeatherUtils.formatWindSpeed(dailyWeatherEntity.getDaytimeWindSpeedKmh()));
            ((TextView) view.findViewById(R.id.tv_rain_probability)).setText(applicationContext.getString(R.string.co_rain_probability) + ": " + (int) dailyWeatherEntity.getDaytimePrecipitationProbability() + "%");
            ((TextView) view.findViewById(R.id.tv_max)).setText(HourlyWeatherUtils.formatTemperature(dailyWeatherEntity.getMaxTemperatureC()));
            ((TextView) view.findViewById(R.id.tv_min)).setText(HourlyWeatherUtils.formatTemperature(dailyWeatherEntity.getMinTemperatureC()));
            TextClock textClock = (TextClock) view.findViewById(R.id.tv_time);
            // The clock ticks in the city's zone, matching the formatted date above.
            textClock.setTimeZone(city.getTimezone().getID());
            // Both variables always end up with the same pattern (HH:mm when the app prefers
            // 24-hour, otherwise h:mm a). The clock therefore follows the app preference whatever
            // the system 12/24 setting is.
            String formatTwelveHour = AppPrefs.is24HourFormat() ? "HH:mm" : "h:mm a";
            String formatTwentyFourHour = !AppPrefs.is24HourFormat() ? "h:mm a" : "HH:mm";
            textClock.setFormat12Hour(formatTwelveHour);
            textClock.setFormat24Hour(formatTwentyFourHour);
            AlertDialog dialog = new AlertDialog.Builder(applicationContext).create();
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
            // The window type depends on API level: the application overlay type from API 26, the
            // toast type before it.
            if (Build.VERSION.SDK_INT >= 26) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
            }

            dialog.show();
            // Set after show because the alert dialog installs its own layout on first show, which
            // would replace earlier content.
            dialog.getWindow().setContentView(view);

            // Clearing the guard here is what allows the next call to show a new dialog.
            dialog.setOnDismissListener(dialog1 -> {
                mDialog = null;
                WeatherServiceController.restartService(applicationContext, WeatherService.class);
            });
            ((Button) view.findViewById(R.id.btn_add)).setOnClickListener(v -> {
                Intent intent = new Intent(applicationContext, IntentStationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("notification_come", true);
                intent.putExtra("click_for_main", true);
                // The city ID tells IntentStationActivity which city to open, together with the
                // two flags above.
                intent.putExtra("city_id", city.getCityId());
                applicationContext.startActivity(intent);
                dialog.dismiss();
            });
            // Assigned last, so a failure in any earlier step leaves the guard null.
            mDialog = dialog;
        } catch (Exception ex) {
            ex.printStackTrace();
            if (mDialog != null)
                mDialog.dismiss();
        }
    }
}
