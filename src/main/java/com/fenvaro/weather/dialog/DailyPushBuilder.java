/*
 * Shows an overlay dialog with a city's current weather, taken from the first hourly and first
 * daily entries, with at most one such dialog at a time: the static mDialog makes new calls return
 * while one is open. Times are formatted in the city's time zone, and the wind unit and clock
 * style follow the user's settings. Dismissal clears mDialog and schedules the next daily push
 * alarm. Any exception is caught, printed, and also schedules that alarm.
 */
package com.fenvaro.weather.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.IntentStationActivity;
import com.fenvaro.weather.utils.AlarmManagerUtil;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DailyPushBuilder {

    public static Dialog mDialog;

    public static void getDailyPushDialog(Context mContext, CityEntity currentCity, List<HourlyWeatherEntity> hourlyList, List<DailyWeatherEntity> dailyList) {
        try {
            if (null != mDialog)
                return;

            // 当前城市为空
            if (currentCity == null) return;

            // 当前日期为空
            if (WeatherUtils.isEmpty(dailyList)) return;

            // 当前小时为空
            if (WeatherUtils.isEmpty(hourlyList)) return;

            // Only the first entry of each list is shown; the empty checks above guarantee that
            // both exist.
            DailyWeatherEntity daily = dailyList.get(0);
            HourlyWeatherEntity hourly = hourlyList.get(0);

            // 格式化时间
            SimpleDateFormat sdfWeek = DateFormatUtils.getWeekDateFormat();
            SimpleDateFormat sdf = DateFormatUtils.getSunMoonTimeFormat();
            sdfWeek.setTimeZone(currentCity.getTimezone());
            sdf.setTimeZone(currentCity.getTimezone());

            /**
             * 出现窗口
             */
            final Context applicationContext = mContext.getApplicationContext();
            View view = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_daily_push, null, false);

            /**
             * 背景图片
             */
            ImageView layoutIv = view.findViewById(R.id.layout_iv);
            // The background image and the animated icon are both chosen from the hourly icon code
            // together with its daylight flag.
            Glide.with(applicationContext).load(WeatherUtils.getGradientBackground(hourly.getWeatherIcon(), hourly.isDaylight())).into(layoutIv);

            TextView cityText = view.findViewById(R.id.tv_city);
            cityText.setText(currentCity.getCityName());

            LottieAnimationView iconImage = view.findViewById(R.id.iv_icon);
            WeatherUtils.setWeatherImage(iconImage, WeatherUtils.getWeatherJsonIcon(hourly.getWeatherIcon(), hourly.isDaylight()), true);

            TextView timeText = view.findViewById(R.id.tv_date);
            // new Date takes milliseconds, so getUnixTimestamp is used here as a millisecond
            // value; the same instant yields the clock time and then the weekday.
            timeText.setText(sdf.format(new Date(hourly.getUnixTimestamp())) + " " + sdfWeek.format(new Date(hourly.getUnixTimestamp())));

            TextView tempText = view.findViewById(R.id.tv_temp);
            tempText.setText(WeatherUtils.getTemperature(hourly.getTemperatureC()));

            TextView descText = view.findViewById(R.id.tv_main_describe);
            descText.setText(hourly.getIconPhraseLocalized());

            double windSpeed = daily.getDaytimeWindSpeedKmh();
            String windSpeedStr = "";
            // The speed is truncated, not rounded. For 20 km/h, unit 0 shows 20km/h; unit 1 gives
            // 20 / 1.609 = 12.43, shown as 12miles/h; any other unit gives 20 / 3.6 = 5.56, shown
            // as 5m/s.
            switch (SettingConfigure.getWindUnit()) {
                case 0:
                    windSpeedStr = (int) windSpeed + "km/h";
                    break;
                case 1:
                    windSpeedStr = (int) (windSpeed * 1. / 1.609f) + "miles/h";
                    break;
                default:
                    windSpeedStr = (int) (windSpeed / 3.6f) + "m/s";
                    break;
            }

            TextView windSpeedText = view.findViewById(R.id.tv_wind);
            windSpeedText.setText(applicationContext.getString(R.string.co_wind) + ": " + windSpeedStr + " " + daily.getDaytimeWindDirectionTextEnglish());

            TextView rainProbabilityText = view.findViewById(R.id.tv_rain_probability);
            // The probability is truncated to an int, so 49.9 shows as 49%.
            rainProbabilityText.setText(applicationContext.getString(R.string.co_rain_probability) + ": " + ((int) daily.getDaytimePrecipitationProbability()) + "%");

            TextView maxTempText = view.findViewById(R.id.tv_max);
            maxTempText.setText(WeatherUtils.getTemperature(daily.getMaxTemperatureC()));

            TextView minTempText = view.findViewById(R.id.tv_min);
            minTempText.setText(WeatherUtils.getTemperature(daily.getMinTemperatureC()));

            // The clock ticks in the city's zone. Both the 12-hour and 24-hour formats get the
            // same pattern, so the app setting decides the style whatever the device setting is.
            TextClock timeClock = view.findViewById(R.id.tv_time);
            timeClock.setTimeZone(currentCity.getTimezone().getID());
            timeClock.setFormat12Hour(SettingConfigure.isTimeFormat24() ? "HH:mm" : "h:mm a");
            timeClock.setFormat24Hour(SettingConfigure.isTimeFormat24() ? "HH:mm" : "h:mm a");

            final Dialog dialog = new AlertDialog.Builder(applicationContext).create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);

            // From Android O the overlay type is TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_SYSTEM_ALERT, which is needed because the dialog is built on the application
            // context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }

            dialog.show();
            dialog.getWindow().setContentView(view);
            Log.d("getDailyPushDialog: ", "AAAAA");
            // Clearing mDialog lets the next push through. The next daily push alarm is scheduled
            // on dismissal, or in the catch below if the dialog cannot be shown.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialog = null;
                    AlarmManagerUtil.setDailyPushAlarm(applicationContext);
                }
            });
            Log.d("getDailyPushDialog: ", "BBBB");
            Button addButton = view.findViewById(R.id.btn_add);
            // The button opens IntentStationActivity with the notification_come and click_for_main
            // flags and the city id, then dismisses the dialog, which runs the rescheduling
            // listener.
            addButton.setOnClickListener(view12 -> {
                Intent intent = new Intent(applicationContext, IntentStationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("notification_come", true);
                intent.putExtra("click_for_main", true);
                intent.putExtra("city_id", currentCity.getCityId());
                applicationContext.startActivity(intent);
                dialog.dismiss();
            });
            // mDialog is recorded only after all the wiring succeeds; if anything before this
            // throws, it stays null and the guard at the top lets the next call through.
            mDialog = dialog;
            Log.d("getDailyPushDialog: ", "CCCC");
        } catch (Exception exception) {
            exception.printStackTrace();
            // Scheduling from the catch keeps the daily chain going when the dialog was never
            // shown, since then no dismissal will schedule it.
            if (mContext != null)
                AlarmManagerUtil.setDailyPushAlarm(mContext.getApplicationContext());
        }
    }

}
