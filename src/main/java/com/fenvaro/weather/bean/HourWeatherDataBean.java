package com.fenvaro.weather.bean;

/**
 * One row of the hour detail list: icon, title and the formatted value.
 */
public class HourWeatherDataBean {
    public int icon;
    public String content;
    public String value;

    public HourWeatherDataBean(int icon, String content, String value) {
        this.icon = icon;
        this.content = content;
        this.value = value;
    }
}
