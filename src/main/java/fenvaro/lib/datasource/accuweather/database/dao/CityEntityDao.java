/*
 * Declares the data access calls for stored cities: lookups by id, whole-table reads, inserts and
 * updates, per-kind save-time stamps, sort order, the located city, and deletions. Methods
 * returning LiveData give an observable result, while the others return a value or list as it
 * stands at the time of the call.
 */
package fenvaro.lib.datasource.accuweather.database.dao;

import androidx.lifecycle.LiveData;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import java.util.List;

public interface CityEntityDao {
    LiveData<CityEntity> queryCityEntityLiveData(int cityId);

    CityEntity queryCityEntity(int cityId);

    CityEntity queryCityById(int cityId);

    LiveData<List<CityEntity>> queryAllCityEntitiesLiveData();

    List<CityEntity> queryAllCityEntities();

    int queryAllCityEntitiesCount();

    LiveData<List<CityEntity>> queryAllCityPlaceHolderLiveData();

    List<CityEntity> queryAllCityPlaceHolder();

    void insertCityEntities(Iterable<CityEntity> entities);

    void saveCity(CityEntity cityEntity);

    void updateCity(List<CityEntity> cityEntity);

    /**
     * Each updateSave...Time method writes one timestamp for one city id.
     */
    void updateSaveCurrentWeatherTime (int cityId, long saveCurrentWeatherTime);

    void updateSaveHourlyWeatherTime (int cityId, long saveHourlyWeatherTime);

    void updateSaveDailyWeatherTime (int cityId, long saveDailyWeatherTime);

    void updateSaveWeatherAlertTime (int cityId, long saveWeatherAlertTime);

    void updateSaveCloudMapTime (int cityId, long saveCloudMapTime);

    void updateSaveLifeIndexTime (int cityId, long saveLifeIndexTime);

    void updateSort (int cityId, int sort);

    CityEntity queryLocatedCity();

    void deleteCity(int cityId);

    void deleteAllCityPlaceHolders();
}
