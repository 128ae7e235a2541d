/*
 * Declares reads of the combined weather views, by city ID or for all cities, each as a direct
 * call and as LiveData that delivers later values.
 */
package fenvaro.lib.datasource.accuweather.database.view;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ViewDao {

    public DBViewAllWeather getDBViewAllWeatherList(int cityID);

    LiveData<DBViewAllWeather> getDBViewAllWeather(int cityID);


    public DBViewDailyWeather getDBViewDailyWeather(int cityID);

    LiveData<DBViewDailyWeather> getDBViewDailyWeatherLiveData(int cityID);

    public List<DBViewDailyWeather> getDBViewDailyWeatherList();

    LiveData<List<DBViewDailyWeather>> getDBViewDailyWeatherListLiveData();

}
