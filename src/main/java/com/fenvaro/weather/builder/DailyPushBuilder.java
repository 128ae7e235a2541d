/*
 * Shows a floating dialog summarizing today's forecast for a city: name, day or night icon and
 * phrase, max and min temperature, the date in the city's time zone and up to five daily rows.
 * While the static mDialog is set, further calls return at once. The dismiss listener clears it
 * and restarts the weather service. The dialog is built on the application context, so it gets a
 * system window type, and its content view is applied only after show. Exceptions are printed and
 * dismiss a dialog already stored.
 */
package com.fenvaro.weather.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.DailyPushAdapter;
import com.fenvaro.weather.service.WeatherService;
import com.fenvaro.weather.ui.activity.ActivityMain;
import com.fenvaro.weather.ui.activity.IntentStationActivity;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.utils.ActivityStack;
import weatherkit.core.base.app.utils.WeatherServiceController;
import lib.weather.base.app.utils.CollectionUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import weather.core.base.app.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import promo.gift.app.core.AppInfoLauncher;

public class DailyPushBuilder {
    /**
     * Set only once the dialog is fully built and shown, and cleared by its dismiss listener.
     */
    private static Dialog mDialog = null;

    public static void getDailyPushDialog(Context context, WeatherData weatherData) {
        try {
            if (mDialog != null) return;
            CityEntity cityEntity = weatherData.getCity();
            List<DailyWeatherEntity> mList = CommonUtils.getDailyList(weatherData.getDailyWeathers());
            // The first daily entry is treated as today; an empty list throws here, and the catch
            // block ends the call without a dialog.
            DailyWeatherEntity weatherEntity = mList.get(0);
            SimpleDateFormat weekFormat = DateFormatUtils.getWeekFormatter();
            SimpleDateFormat timeFormatter = DateFormatUtils.getTimeFormatter();
            weekFormat.setTimeZone(cityEntity.getTimezone());
            timeFormatter.setTimeZone(cityEntity.getTimezone());
            final Context appContext = context.getApplicationContext();
            View popupView = LayoutInflater.from(appContext).inflate(R.layout.dialog_daily_push, null);
            // One flag picks between the daytime and nighttime icon and phrase of the same entry.
            boolean isDaytime = CommonUtils.isDaytime(weatherEntity);
            TextView tvCity = popupView.findViewById(R.id.tv_city_name);
            tvCity.setText(cityEntity.getCityName());
            AppCompatImageView ivIcon = popupView.findViewById(R.id.anim_daily_icon);
            if (isDaytime) {
                ivIcon.setImageResource(WeatherUtils.getWeatherIcon(weatherEntity.getDaytimeIcon()));
            } else {
                ivIcon.setImageResource(WeatherUtils.getWeatherIcon(weatherEntity.getNighttimeIcon()));
            }
            TextView tvWeather = popupView.findViewById(R.id.tv_weather_desc);
            if (isDaytime) {
                tvWeather.setText(weatherEntity.getDaytimeIconPhraseLocalized());
            } else {
                tvWeather.setText(weatherEntity.getNighttimeIconPhraseLocalized());
            }
            TextView tvMaxTemp = popupView.findViewById(R.id.tv_max_temp);
            TextView tvMinTemp = popupView.findViewById(R.id.tv_min_temp);
            String maxTemp = CommonUtils.formatTemperature(weatherEntity.getMaxTemperatureC());
            String minTemp = CommonUtils.formatTemperature(weatherEntity.getMinTemperatureC());

            tvMaxTemp.setText(maxTemp);
            tvMinTemp.setText(minTemp);
            TextView tvDate = popupView.findViewById(R.id.tv_date);
            SimpleDateFormat dateFormat = DateFormatUtils.getShortDateFormatter();
            // Formatting in the city's zone shows the city's local date, not the device's.
            dateFormat.setTimeZone(cityEntity.getTimezone());
            tvDate.setText(dateFormat.format(new Date(weatherEntity.getUnixTimestamp())));
            RecyclerView mRv = popupView.findViewById(R.id.rv_daily);
            mRv.setLayoutManager(new LinearLayoutManager(popupView.getContext(), LinearLayoutManager.VERTICAL, false));
            DailyPushAdapter dailyAdapter = new DailyPushAdapter(R.layout.layout_item_daily_push_rv);
            mRv.setAdapter(dailyAdapter);
            if (!CollectionUtils.isEmpty(mList)) {
                // Caps the list at five rows: a list of eight shows its first five, and a shorter
                // list is shown whole.
                if (mList.size() >= 5) {
                    mList = mList.subList(0, 5);
                }
                dailyAdapter.setNewData(cityEntity.getTimezone(), mList);
            }
            Dialog dialog = new AlertDialog.Builder(appContext).create();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                // A dialog on an application context has no activity window, so it needs a system
                // type: the overlay type from API 26, the toast type below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
                }
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                // Integer division runs first, so a 1080 px screen gives 1080 / 4 * 3 = 810 px.
                layoutParams.width = appContext.getResources().getDisplayMetrics().widthPixels / 4 * 3;
                dialog.getWindow().setAttributes(layoutParams);
            }
            dialog.show();
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                // After show the width grows to five sixths, 1080 / 6 * 5 = 900 px. Setting the
                // content view now replaces the layout AlertDialog installs when first shown. The
                // transparent background lets the custom view's own shape show.
                layoutParams.width = appContext.getResources().getDisplayMetrics().widthPixels / 6 * 5;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.getWindow().setContentView(popupView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            // Clearing the guard here lets the next call build a dialog again.
            dialog.setOnDismissListener(dialog1 -> {
                mDialog = null;
                WeatherServiceController.restartService(appContext, WeatherService.class);
            });
            Button btnDetail = popupView.findViewById(R.id.btn_detail);
            // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; the extras carry
            // the entry flags and city id, then the dialog closes.
            btnDetail.setOnClickListener(v -> {
                Intent intent = new Intent(appContext, IntentStationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("notification_come", true);
                intent.putExtra("click_for_main", true);
                intent.putExtra("city_id", cityEntity.getCityId());
                appContext.startActivity(intent);
                dialog.dismiss();
            });
            mDialog = dialog;
            // AppInfoLauncher runs only when an ActivityMain instance is in the activity stack.
            Activity activity = ActivityStack.getInstance().getActivity(ActivityMain.class);
            if (activity != null) {
                AppInfoLauncher.launch(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a dialog already recorded in mDialog is dismissed here.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

}
