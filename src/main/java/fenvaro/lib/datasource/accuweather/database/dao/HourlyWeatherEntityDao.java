/*
 * Declares data access calls for stored hourly forecasts keyed by city id: read as LiveData or a
 * list, save many at once, delete by city or by time cutoff, and read every stored row.
 */
package fenvaro.lib.datasource.accuweather.database.dao;

import androidx.lifecycle.LiveData;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.util.List;

public interface HourlyWeatherEntityDao {
    LiveData<List<HourlyWeatherEntity>> getHourlyWeatherEntitiesLiveData(int cityId);

    List<HourlyWeatherEntity> getHourlyWeatherEntities(int cityId);

    void saveHourlyWeatherEntities(Iterable<HourlyWeatherEntity> weatherEntities);

    void deleteHourlyWeatherEntities(int cityId);

    void deleteOutdated(long lastUpdateTime);

    List<HourlyWeatherEntity> getAllHourlyWeatherEntities();
}
