package com.fenvaro.weather.listener;

import android.content.Intent;

import java.util.List;

import weather.data.core.base.model.WeatherData;

/**
 * A receiver of the app-wide events that OverallObserver spreads. Each callback does nothing
 * unless overridden; the name tells listeners apart (the notification change goes only to the
 * one named after WeatherService).
 */
public class AnythingListener {

    private final String mName;

    public AnythingListener(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void onSelectLocation(int position) {
    }

    public void onChangeLocationData(List<WeatherData> list) {
    }

    public void onFontScaleChange() {
    }

    public void onUpdateWidgetData(int cityId, int updateFlag) {
    }

    public void onSettingUnitChange() {
    }

    public void onDefNotification() {
    }

    public void onChangeIntent(Intent intent) {
    }

    public void onNotificationChange() {
    }
}
