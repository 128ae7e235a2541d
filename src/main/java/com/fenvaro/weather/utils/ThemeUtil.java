/*
 * Decides whether to use the light theme. isLight follows the theme setting from SettingConfigure;
 * in automatic mode it works like isRealLight, comparing the current time with the day's sunrise
 * and sunset timestamps.
 */
package com.fenvaro.weather.utils;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

/**
 * 主题工具类
 * */
public class ThemeUtil {

    public static boolean isLight(DailyWeatherEntity dailyWeatherEntity) {
        if (SettingConfigure.getTheme() == 0) {
            if (dailyWeatherEntity == null) return true;
            long currentTimeMillis = System.currentTimeMillis();
            long sunRiseTimestamp = dailyWeatherEntity.getSunRiseTimestamp();
            long sunSetTimestamp = dailyWeatherEntity.getSunSetTimestamp();
            // Light only when strictly after sunrise and up to and including sunset, all in epoch
            // milliseconds; a null day counts as light.
            return sunRiseTimestamp < currentTimeMillis && currentTimeMillis <= sunSetTimestamp;
        } else {
            return SettingConfigure.getTheme() == 1;
        }
    }

    public static boolean isRealLight(DailyWeatherEntity dailyWeatherEntity) {
        if (dailyWeatherEntity == null) return true;
        long currentTimeMillis = System.currentTimeMillis();
        long sunRiseTimestamp = dailyWeatherEntity.getSunRiseTimestamp();
        long sunSetTimestamp = dailyWeatherEntity.getSunSetTimestamp();
        return sunRiseTimestamp < currentTimeMillis && currentTimeMillis <= sunSetTimestamp;
    }

}
