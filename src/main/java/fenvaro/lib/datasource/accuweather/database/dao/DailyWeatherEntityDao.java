/*
 * Declares data access calls for stored daily forecasts and their headline, both keyed by city id.
 * Forecast rows are read, saved and deleted as a set per city, with getFirstDailyWeatherEntity
 * returning a single row, while the headline is read, saved or deleted as one entity per call. Two
 * deleteOutdated variants each take a time cutoff.
 */
package fenvaro.lib.datasource.accuweather.database.dao;

import androidx.lifecycle.LiveData;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;

import java.util.List;

public interface DailyWeatherEntityDao {
    LiveData<List<DailyWeatherEntity>> getDailyWeatherEntitiesLiveData(int cityId);

    List<DailyWeatherEntity> getDailyWeatherEntities(int cityId);

    DailyWeatherEntity getFirstDailyWeatherEntity(int cityId);

    void saveDailyWeatherEntities(Iterable<DailyWeatherEntity> weatherEntities);

    void deleteDailyWeatherEntities(int cityId);

    void deleteOutdated(long lastUpdateTime);

    void deleteOutdated2(long lastUpdateTime);

    List<DailyWeatherEntity> getAllDailyWeatherEntities();

    //headline
    LiveData<DailyWeatherHeadLineEntity> getDailyWeatherHeadLineEntityLiveData(int cityId);

    DailyWeatherHeadLineEntity getDailyWeatherHeadLineEntity(int cityId);

    void saveDailyWeatherHeadLineEntity(DailyWeatherHeadLineEntity entity);

    void deleteDailyWeatherHeadLineEntity(int cityId);
}
