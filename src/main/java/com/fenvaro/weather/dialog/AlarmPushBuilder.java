/*
 * Shows one overlay dialog for a city's first weather alert that has not yet been posted, with at
 * most one such dialog at a time. The static mDialog makes new calls return while a dialog is
 * open, the alert is marked posted once its dialog is shown, and dismissal clears mDialog and
 * schedules the next warning check. The button opens IntentStationActivity for the city and then
 * closes the dialog. Any exception is caught; if no dialog was recorded by then, the next check is
 * scheduled from the catch instead.
 */
package com.fenvaro.weather.dialog;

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

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.IntentStationActivity;
import com.fenvaro.weather.utils.AlarmManagerUtil;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import java.util.List;

public class AlarmPushBuilder {

    public static Dialog mDialog;

    public static void getAlarmPushDialog(Context mContext, CityEntity currentCity, List<WeatherAlertEntity> alarmList) {
        try {
            if (null != mDialog) return;

            // 当前城市为空
            if (currentCity == null) return;

            // 主要预警为空
            if (WeatherUtils.isEmpty(alarmList)) return;

            // 预警已弹出过
            WeatherAlertEntity alarmEntity=alarmList.get(0);
            // Picks the first non-null alert not yet posted, e.g. [posted A, unposted B] yields B.
            // If none qualifies, alarmEntity stays the first item, which is null or posted, so the
            // check below returns.
            for (WeatherAlertEntity alarm:alarmList){
                if (alarm != null && !alarm.isPost()) {
                    alarmEntity=alarm;
                    break;
                }
            }
            if (alarmEntity == null || alarmEntity.isPost()) return;


            // The views and the dialog are built on the application context, so the dialog needs a
            // system overlay window type rather than an activity window.
            final Context applicationContext = mContext.getApplicationContext();
            View view = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_alarm_push, null, false);
            TextView cityText = view.findViewById(R.id.tv_city);
            cityText.setText(currentCity.getCityName());
            TextView alarmText = view.findViewById(R.id.tv_alert);
            alarmText.setText(alarmEntity.getSummaryTextLocalized());


            final Dialog dialog = new AlertDialog.Builder(applicationContext).create();
            // Each setType overwrites the one before, so only the last applies:
            // TYPE_APPLICATION_OVERLAY from Android O, TYPE_PHONE below it.
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            }
            // The next warning check is scheduled only when this dialog goes away, by button or
            // otherwise, or when showing it fails.
            dialog.setOnDismissListener(dialog1 -> {
                mDialog = null;
                AlarmManagerUtil.setWarningNotifyAlarm(applicationContext);
            });
            dialog.show();
            mDialog = dialog;
            // The alert is marked posted only once its dialog is on screen.
            AccuWeatherLib.Data.WeatherAlert.setPost(alarmEntity.getWeatherAlertId());
            dialog.getWindow().setContentView(view);

            Button addButton = view.findViewById(R.id.btn_add);
            addButton.setOnClickListener(view1 -> {
                Intent intent = new Intent(applicationContext, IntentStationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("notification_come", true);
                intent.putExtra("click_for_alarm", true);
                intent.putExtra("city_id", currentCity.getCityId());
                applicationContext.startActivity(intent);
                dialog.dismiss();
            });
        } catch (Exception e) {
            // A recorded mDialog means its dismiss listener will schedule the next check, so the
            // catch schedules only when no dialog was recorded.
            if (mDialog == null && mContext != null) {
                AlarmManagerUtil.setWarningNotifyAlarm(mContext.getApplicationContext());
            }
        }
    }

}
