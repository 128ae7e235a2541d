/*
 * Declares data access calls for stored current weather keyed by city id: read one as LiveData or
 * as a value, read all as a list, insert one, delete by city, and delete entries older than a
 * time.
 */
package fenvaro.lib.datasource.accuweather.database.dao;

import androidx.lifecycle.LiveData;

import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;

import java.util.List;

public interface CurrentWeatherEntityDao {
    LiveData<CurrentWeatherEntity> queryCurrentWeatherEntityLiveData(int cityId);

    CurrentWeatherEntity queryCurrentWeatherEntity(int cityId);

    List<CurrentWeatherEntity> queryAllCurrentWeatherEntityLiveData();

    void insertCurrentWeatherEntity(CurrentWeatherEntity entity);

    void deleteCurrentWeatherEntity(int cityId);


    void deleteOutdated(long lastUpdateTime);
}
