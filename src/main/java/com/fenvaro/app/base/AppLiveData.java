package com.fenvaro.app.base;

import androidx.lifecycle.LiveData;

import lib.common.base.app.model.BackgroundColorEvent;
import weather.core.base.app.LocationHelper;
import weather.data.core.base.model.WeatherData;

/**
 * The selected city's weather and the page background under the names the hourly screens use;
 * the state is LocationHelper's.
 */
public class AppLiveData {

    public static LiveData<WeatherData> getWeatherData() {
        return LocationHelper.getWeatherData();
    }

    public static LiveData<BackgroundColorEvent> getBackgroundEvent() {
        return LocationHelper.getBackgroundLiveData();
    }
}
