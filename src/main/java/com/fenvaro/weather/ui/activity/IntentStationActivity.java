package com.fenvaro.weather.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvaro.weather.listener.OverallObserver;

import weather.core.base.app.utils.ActivityStack;

/**
 * The target of every widget, notification and shortcut intent. Its extras (city_id, widget_come,
 * shortcut_come/shortcut_id, notification_come/click_for_alarm, to_manager_activity, ...) go to
 * the main screen, which opens the screen they name: through OverallObserver when the main screen
 * is already running, else through the launcher, which hands them on.
 */
public class IntentStationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(getIntent());
        // The widgets name the daily and hourly pages as to_daily_activity/daily_id and
        // to_hourly_activity/hourly_id; the main screen reads them under these names.
        intent.putExtra("widget_click_for_daily", intent.getBooleanExtra("to_daily_activity", false));
        intent.putExtra("dailyId", intent.getIntExtra("daily_id", -1));
        intent.putExtra("widget_click_for_hourly", intent.getBooleanExtra("to_hourly_activity", false));
        intent.putExtra("hourlyId", intent.getIntExtra("hourly_id", -1));
        if (ActivityStack.getInstance().contains(ActivityMain.class)) {
            OverallObserver.spreadChangeIntent(intent);
        } else {
            intent.setClass(this, LaunchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }
}
