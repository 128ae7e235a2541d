package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The daily detail under the name the second main screen and its shortcuts open: ActivityDaily,
 * on the day of the id (matched with DailyWeatherEntity.getDailyWeatherId()).
 */
public class DailyActivity extends ActivityDaily {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, DailyActivity.class));
    }

    public static void actionStart(Context context, int dailyId) {
        context.startActivity(new Intent(context, DailyActivity.class).putExtra("dailyId", dailyId));
    }
}
