/*
 * Shows a window above other apps with the first weather alert for a city that has not yet been
 * pushed, and keeps at most one such window open at a time. getAlarmPushDialog checks the overlay
 * permission, the static mDialog guard and the data, picks an alert and passes its ID to
 * AccuWeatherLib's setPost. It then inflates the layout and shows it as a system-type window.
 * Dismissing clears mDialog and starts WeatherService, and the button opens IntentStationActivity
 * for the city before dismissing. Any exception is printed and swallowed.
 */
package com.fenvaro.weather.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.service.WeatherService;
import com.fenvaro.weather.ui.activity.IntentStationActivity;

import weather.data.core.base.model.WeatherData;

import weather.common.base.app.util.ListUtils;

import weatherkit.core.base.app.utils.WeatherServiceController;

public class AlarmPushBuilder {
    /**
     * The dialog on screen, or null. A non-null value blocks further dialogs until the dismiss
     * listener clears it, and it is only assigned once show and setup have finished.
     */
    private static Dialog mDialog;

    public static void getAlarmPushDialog(Context context, WeatherData weatherData) {
        try {
            // From API 23, drawing over other apps needs the overlay permission, so without it
            // nothing is shown and setPost is never called.
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(context)) {
                    return;
                }
            }
            if (mDialog != null) {
                return;
            }
            if (weatherData == null) {
                return;
            }
            if (weatherData.getCity() == null) {
                return;
            }
            //弹框提示
            if (ListUtils.isEmpty(weatherData.getAlerts())) {
                return;
            }

            // Prefer the first alert that has not been pushed yet
            WeatherAlertEntity weatherAlertEntity = weatherData.getAlerts().get(0);
            // Falls back to the first entry when no unposted one exists. For example, alerts
            // [posted, unposted] picks index 1, while [posted, posted] keeps index 0 and the check
            // below returns.
            for (WeatherAlertEntity entity : weatherData.getAlerts()) {
                if (entity != null && !entity.isPost()) {
                    weatherAlertEntity = entity;
                    break;
                }
            }
            if (weatherAlertEntity == null || weatherAlertEntity.isPost()) {
                return;
            }


            // Called before the view is built, so a failure further down doesn't undo this call
            // for the chosen alert.
            AccuWeatherLib.Data.WeatherAlert.setPost(weatherAlertEntity.getWeatherAlertId());

            // The application context is used for inflating, the dialog and the intent, so nothing
            // holds on to the caller's context.
            Context applicationContext = context.getApplicationContext();
            View view = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_alarm_push, null);
            ((TextView) view.findViewById(R.id.tv_city)).setText(weatherData.getCity().getCityName());
            ((TextView) view.findViewById(R.id.tv_alert)).setText(weatherAlertEntity.getDescriptionTextLocalized());
            AlertDialog dialog = new AlertDialog.Builder(applicationContext).create();
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
            if (Build.VERSION.SDK_INT >= 26) {
                dialog.getWindow().setType(2038);
            }
            dialog.show();
            // Set after show because the alert dialog installs its own layout when first shown,
            // which would replace content set earlier.
            dialog.getWindow().setContentView(view);
            dialog.setOnDismissListener(dialog1 -> {
                mDialog = null;
                WeatherServiceController.startService(applicationContext, WeatherService.class);
            });
            ((Button) view.findViewById(R.id.btn_add)).setOnClickListener(v -> {
                Intent intent = new Intent(applicationContext, IntentStationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("notification_come", true);
                intent.putExtra("click_for_alarm", true);
                intent.putExtra("city_id", weatherData.getCity().getCityId());
                applicationContext.startActivity(intent);
                dialog.dismiss();
            });
            // Only reached when everything above succeeded; an exception leaves mDialog null so a
            // later call can try again.
            mDialog = dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
