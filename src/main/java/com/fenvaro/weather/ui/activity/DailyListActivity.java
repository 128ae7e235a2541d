package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;

/**
 * The daily list under the name the other main screens open: ActivityDailyList, of the selected
 * city or of the city given with its page's background.
 */
public class DailyListActivity extends ActivityDailyList {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, DailyListActivity.class));
    }

    public static void startAction(Context context) {
        actionStart(context);
    }

    public static void startAction(Context context, CityEntity city, int backgroundId) {
        CitySelector.selectCity(city.getCityId());
        CitySelector.post(new BackgroundChangedEvent(backgroundId));
        actionStart(context);
    }
}
