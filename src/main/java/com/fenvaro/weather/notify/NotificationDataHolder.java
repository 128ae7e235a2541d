/*
 * Carries a city with its hourly and daily forecast lists into the notification builders, which
 * read index 0 of each list as the current values.
 */
package com.fenvaro.weather.notify;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.util.List;

public class NotificationDataHolder {
    public CityEntity targetCityBean;
    public List<HourlyWeatherEntity> targetHourlyBeanList;
    public List<DailyWeatherEntity> targetDailyBeanList;

    /**
     * References are stored as given, with no copying or null checks, so later changes to the
     * caller's lists are visible here.
     */
    public NotificationDataHolder(CityEntity targetCityBean, List<HourlyWeatherEntity> targetHourlyBeanList, List<DailyWeatherEntity> targetDailyBeanList) {
        this.targetCityBean = targetCityBean;
        this.targetHourlyBeanList = targetHourlyBeanList;
        this.targetDailyBeanList = targetDailyBeanList;
    }
}
