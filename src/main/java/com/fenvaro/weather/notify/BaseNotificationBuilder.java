/*
 * Shared helper for the notification builders that shows or hides an alert view by whether any
 * weather alerts are stored for a city.
 */
package com.fenvaro.weather.notify;

import android.view.View;
import android.widget.RemoteViews;

import fenvaro.lib.datasource.accuweather.AccuLiveData;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib;

import java.util.List;

public class BaseNotificationBuilder {

    public static void canShowAlarmView(RemoteViews remoteViews, int id, int cityId){
        AccuLiveData<?> accuLiveData = (AccuLiveData<?>) AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId);
        List<?> weatherAlerts = (List<?>) accuLiveData.readDataBase();
        // A null result and an empty list both hide the view with GONE, so it takes no layout
        // space.
        if (weatherAlerts == null || weatherAlerts.isEmpty()) {
            remoteViews.setViewVisibility(id, View.GONE);
        }else{
            remoteViews.setViewVisibility(id, View.VISIBLE);
        }
    }

}
