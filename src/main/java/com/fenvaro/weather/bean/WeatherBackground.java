package com.fenvaro.weather.bean;

/**
 * Background colour of the weather screens, published by WeatherViewModel.
 */
public class WeatherBackground {
    public int backgroundId;

    public WeatherBackground(int backgroundId) {
        this.backgroundId = backgroundId;
    }
}
