/*
 * Declares the data access contract for weather alert rows kept by city: batch insert, delete by
 * city or by age, list and LiveData queries, and per-alert read and post updates.
 */
package fenvaro.lib.datasource.accuweather.database.dao;

import androidx.lifecycle.LiveData;

import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import java.util.List;

public interface WeatherAlertDao {
    void insertWeatherAlerts(Iterable<WeatherAlertEntity> weatherAlertEntities);

    void deleteWeatherAlerts(int cityId);

    void deleteOutdated(long lastUpdateTime);

    List<WeatherAlertEntity> queryWeatherAlertsList(int cityId);

    LiveData<List<WeatherAlertEntity>> queryWeatherAlerts(int cityId);

    void setRead(int alertId);

    void setPost(int alertId);
}
