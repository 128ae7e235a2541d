/*
 * Shows an overlay dialog for one given weather alert, replacing any dialog still open from an
 * earlier call rather than skipping the new one. Dismissal schedules the next warning check. The
 * button opens MainActivity and then AlarmListActivity for the city before closing the dialog.
 * Nothing is caught here, so currentCity and warning must be non-null.
 */
package com.fenvaro.weather.dialog;

import android.annotation.SuppressLint;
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
import com.fenvaro.weather.ui.activity.AlarmListActivity;
import com.fenvaro.weather.ui.main.MainActivity;
import com.fenvaro.weather.utils.AlarmManagerUtil;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

public class AlertDialogBuilder {

    public static Dialog mDialog;

    @SuppressLint("SetTextI18n")
    public static void getDailyPushDialog(Context mContext, CityEntity currentCity, WeatherAlertEntity warning) {
        // Dismissing the old dialog also runs its listener, which schedules a warning check as
        // well.
        if (null != mDialog)
            mDialog.dismiss();

        /**
         * 出现窗口
         */
        final Context applicationContext = mContext.getApplicationContext();
        View view = LayoutInflater.from(applicationContext).inflate(R.layout.dialog_alert_push, null, false);
        TextView cityText = view.findViewById(R.id.tv_city);
        cityText.setText(currentCity.getCityName());
        TextView alertText = view.findViewById(R.id.tv_alert);
        alertText.setText(warning.getSummaryTextLocalized());


        final Dialog dialog = new AlertDialog.Builder(applicationContext).create();
        // Only the last setType counts: TYPE_APPLICATION_OVERLAY from Android O, TYPE_PHONE below
        // it.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
        dialog.getWindow().setContentView(view);

        dialog.setOnDismissListener(dialog1 -> {
            // Dialog dismiss callbacks are posted rather than run at once, so an old dialog's
            // listener can run after mDialog already holds a newer dialog; the identity check
            // keeps that newer one recorded.
            if (mDialog == dialog1) {
                mDialog = null;
            }

            AlarmManagerUtil.setWarningNotifyAlarm(applicationContext);
        });

        Button addButton = view.findViewById(R.id.btn_add);
        addButton.setOnClickListener(view1 -> {
            Intent intent1 = new Intent(applicationContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.putExtra("city_id", currentCity.getCityId());

            Intent intent2 = new Intent(applicationContext, AlarmListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtra("city_id", currentCity.getCityId());
            intent2.putExtra("alarm_activity", true);
            // MainActivity is started first so that AlarmListActivity opens on top of it.
            applicationContext.startActivity(intent1);
            applicationContext.startActivity(intent2);
            dialog.dismiss();
        });

        mDialog = dialog;
    }

}
