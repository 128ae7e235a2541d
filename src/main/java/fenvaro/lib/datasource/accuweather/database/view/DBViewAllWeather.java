/*
 * Plain holder that groups one city with each list of weather records tied to it, so a single read
 * can return the city and its cloud maps, current, daily and hourly weather, life indexes and
 * alerts together. The fields are public and the getters hand back the same references, so a
 * caller that changes a returned list changes the list held here.
 */
package fenvaro.lib.datasource.accuweather.database.view;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CloudMapEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import java.util.List;

public class DBViewAllWeather {
    /**
     * Each field may be null until something assigns it; the getters return whatever is held, with
     * no checks or defaults.
     */
    public CityEntity cityEntity;
    public List<CloudMapEntity> cloudMapEntities;
    public List<CurrentWeatherEntity> currentWeatherEntities;
    public List<DailyWeatherEntity> dailyWeatherEntities;
    public List<HourlyWeatherEntity> hourlyWeatherEntities;
    public List<LifeIndexEntity> lifeIndexEntities;
    public List<WeatherAlertEntity> weatherAlertEntities;

    public CityEntity getCityEntity() {
        return cityEntity;
    }

    public List<CloudMapEntity> getCloudMapEntities() {
        return cloudMapEntities;
    }

    public List<CurrentWeatherEntity> getCurrentWeatherEntities() {
        return currentWeatherEntities;
    }

    public List<DailyWeatherEntity> getDailyWeatherEntities() {
        return dailyWeatherEntities;
    }

    public List<HourlyWeatherEntity> getHourlyWeatherEntities() {
        return hourlyWeatherEntities;
    }

    public List<LifeIndexEntity> getLifeIndexEntities() {
        return lifeIndexEntities;
    }

    public List<WeatherAlertEntity> getWeatherAlertEntities() {
        return weatherAlertEntities;
    }
}
