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

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.service.WeatherService;
import com.fenvaro.weather.ui.activity.ActivityMain;
import com.fenvaro.weather.ui.activity.IntentStationActivity;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.utils.ActivityStack;
import weatherkit.core.base.app.utils.WeatherServiceController;
import lib.weather.base.app.utils.CollectionUtils;

import promo.gift.app.core.AppInfoLauncher;

/**
 * Shows at most one weather-alert pop-up at a time, drawn over other apps.
 */
public class AlarmPushBuilder {
    /**
     * Non-null while a pop-up is showing. Only the dismiss listener clears it, so calls return
     * early until then.
     */
    private static Dialog mDialog = null;

    public static void getAlarmPushDialog(Context context, WeatherData weatherData) {
        try {
            if (mDialog != null) return;
            if (weatherData == null || weatherData.getCity() == null)
                return;
            if (CollectionUtils.isEmpty(weatherData.getAlerts())) return;
            // Starts from the first alert, and the loop swaps in the first unread non-null one. If
            // none is unread, the checks below return without showing anything.
            WeatherAlertEntity data = weatherData.getAlerts().get(0);
            for (WeatherAlertEntity weatherWarning : weatherData.getAlerts()) {
                if (weatherWarning != null && !weatherWarning.isRead()) {
                    data = weatherWarning;
                    break;
                }
            }
            if (data == null) return;
            if (data.isRead()) return;
            // The application context lets the dialog live without any activity, which is why it
            // needs an overlay window type below.
            final Context appContext = context.getApplicationContext();
            final WeatherAlertEntity finalWeatherWarning = data;
            View popupView = LayoutInflater.from(appContext).inflate(R.layout.dialog_alarm_push, null);
            TextView tvCity = popupView.findViewById(R.id.tv_city);
            tvCity.setText(weatherData.getCity().getCityName());
            TextView tvData = popupView.findViewById(R.id.tv_alert);
            // Strips the "{Source}" placeholder so the label can serve as a prefix.
            String unit = appContext.getString(R.string.source).replace("{Source}", "").trim();
            String titleSource = finalWeatherWarning.getDescriptionTextLocalized() + "\n" + unit + ": " + finalWeatherWarning.getSourceText();
            tvData.setText(titleSource);
            Dialog dialog = new AlertDialog.Builder(appContext).create();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
                }
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                // Three quarters of the screen width, dividing first: 1080 px → 270 → 810.
                layoutParams.width = appContext.getResources().getDisplayMetrics().widthPixels / 4 * 3;
                dialog.getWindow().setAttributes(layoutParams);
            }
            dialog.show();
            // The width is set again after show(). The custom content view and the transparent
            // background are only applied once the window is showing.
            if (dialog.getWindow() != null) {
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = appContext.getResources().getDisplayMetrics().widthPixels / 4 * 3;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.getWindow().setContentView(popupView);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.setOnDismissListener(dialog1 -> {
                mDialog = null;
                WeatherServiceController.startService(appContext, WeatherService.class);
            });
            Button btnInfo = popupView.findViewById(R.id.btn_detail);
            btnInfo.setOnClickListener(v -> {
                Intent intent = new Intent(appContext, IntentStationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("notification_come", true);
                intent.putExtra("click_for_alarm", true);
                intent.putExtra("city_id", weatherData.getCity().getCityId());
                appContext.startActivity(intent);
                dialog.dismiss();
            });
            // Replaces the listener above: marks the alert as read on dismiss
            dialog.setOnDismissListener(dialog1 -> {
                AccuWeatherLib.Data.WeatherAlert.setRead(finalWeatherWarning.getWeatherAlertId());
                mDialog = null;
            });
            mDialog = dialog;
            Activity activity = ActivityStack.getInstance().getActivity(ActivityMain.class);
            if (activity != null) {
                AppInfoLauncher.launch(activity);
            }
        } catch (Exception n) {
            n.printStackTrace();
        }
    }

}
