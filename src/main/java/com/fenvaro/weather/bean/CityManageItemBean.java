/*
 * Holds one city together with its daily and hourly weather entities. Every field is public and
 * can also be set through setters.
 */
package com.fenvaro.weather.bean;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

public class CityManageItemBean {
    public CityEntity cityEntity;
    public DailyWeatherEntity dailyWeather;
    public HourlyWeatherEntity hourlyWeather;

    /**
     * The weather fields stay null with this constructor until the setters fill them, so readers
     * must handle a city that has no weather yet.
     */
    public CityManageItemBean(CityEntity cityEntity) {
        this.cityEntity = cityEntity;
    }

    public CityManageItemBean(CityEntity cityEntity, DailyWeatherEntity dailyWeather, HourlyWeatherEntity hourlyWeather) {
        this.cityEntity = cityEntity;
        this.dailyWeather = dailyWeather;
        this.hourlyWeather = hourlyWeather;
    }

    public CityEntity getCityEntity() {
        return cityEntity;
    }

    public DailyWeatherEntity getDailyWeather() {
        return dailyWeather;
    }

    public HourlyWeatherEntity getHourlyWeather() {
        return hourlyWeather;
    }

    public void setCityEntity(CityEntity cityEntity) {
        this.cityEntity = cityEntity;
    }

    public void setDailyWeather(DailyWeatherEntity dailyWeather) {
        this.dailyWeather = dailyWeather;
    }

    public void setHourlyWeather(HourlyWeatherEntity hourlyWeather) {
        this.hourlyWeather = hourlyWeather;
    }
}
