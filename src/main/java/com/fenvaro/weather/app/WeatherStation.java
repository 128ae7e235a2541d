/*
 * Reads a city's stored forecasts, alerts and life-index data from the AccuWeatherLib database,
 * trims the daily and hourly lists with WeatherUtils filters, and hands the results to listener
 * callbacks on the calling thread. The full readers assemble one WeatherData per city. The two
 * readWeatherData methods cache it in static maps shared by every instance: the object is keyed by
 * city id and its build time by city key, so a repeat read within five minutes can reuse it.
 * updateWeatherData, called by the full readers before their database reads, asks the library to
 * refresh hourly, daily and alert data. The daily and hourly readers return quietly, without a
 * callback, when filtering leaves nothing.
 */
package com.fenvaro.weather.app;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.util.Log;

import com.fenvaro.weather.bean.HourlyWeatherBean;
import com.fenvaro.weather.bean.WeatherData;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.AccuLiveData;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import java.util.HashMap;
import java.util.List;

/**
 * Instances hold a city and a listener for the no-argument readers; the caches below are static,
 * so every instance sees the same entries.
 */
public class WeatherStation {
    /**
     * Receives each WeatherData built or reused by readWeatherData and the
     * readWeatherDataMustUpdate methods; it must be set before any of them runs.
     */
    public IWeatherDataListener iWeatherDataListener;
    /**
     * City used by the no-argument readers; they replace it with the fresh database row, so it
     * becomes null when the city is no longer saved.
     */
    public CityEntity mCityEntity;
    /**
     * Process-wide cache of assembled WeatherData keyed by city id; written only by the two
     * readWeatherData methods and emptied per city by removeCity.
     */
    @SuppressLint("UseSparseArrays")
    public static HashMap<Integer, WeatherData> mWeatherDataMap = new HashMap<>();
    /**
     * Milliseconds since the epoch when each city's cached WeatherData was last stamped, keyed by
     * city key rather than id; readWeatherData compares it with the current time for the
     * five-minute window.
     */
    @SuppressLint("UseSparseArrays")
    public static HashMap<String, Long> mUpdateTimeMap = new HashMap<>();

    /**
     * Drops a city from both caches; the id and key must belong to the same city, since each map
     * is keyed differently and a mismatched pair leaves a stale entry in one of them.
     */
    public static void removeCity(int cityId, String cityKey) {
        if (mWeatherDataMap != null) {
            mWeatherDataMap.remove(cityId);
        }
        if (mUpdateTimeMap != null) {
            mUpdateTimeMap.remove(cityKey);
        }
    }

    /**
     * Binds the city and listener used by readWeatherData() and readWeatherDataMustUpdate(); the
     * methods that take a city id ignore the stored city.
     */
    public WeatherStation(CityEntity cityEntity, IWeatherDataListener iWeatherDataListener) {
        mCityEntity = cityEntity;
        this.iWeatherDataListener = iWeatherDataListener;
    }

    /**
     * 读取天气数据库数据并传回结果
     */
    public void readDailyData(int cityId, IDailyDataListener iDailyDataListener) {
        // Reads the stored daily forecasts for the id and filters them; when the filtered list is
        // empty the method returns without calling the listener, so callers get no signal for
        // missing data.
        AccuLiveData<List<DailyWeatherEntity>> liveData = AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId);
        List<DailyWeatherEntity> dailyWeatherEntities = liveData.readDataBase();
        dailyWeatherEntities = WeatherUtils.filterDailyWeathers(dailyWeatherEntities);
        if (WeatherUtils.isEmpty(dailyWeatherEntities)) {
            return;
        }
        iDailyDataListener.onWeatherDataResult(dailyWeatherEntities);
    }

    /**
     * Same flow as readDailyData for hourly entries: read, filter, and call back only with a
     * non-empty list.
     */
    public void readHourlyData(int cityId, IHourlyDataListener iHourlyDataListener) {
        AccuLiveData<List<HourlyWeatherEntity>> liveData = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId);
        List<HourlyWeatherEntity> hourlyWeatherEntities = liveData.readDataBase();
        hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntities);
        if (WeatherUtils.isEmpty(hourlyWeatherEntities)) {
            return;
        }
        iHourlyDataListener.onWeatherDataResult(hourlyWeatherEntities);
    }

    /**
     * Delivers only the first hourly entry left after filtering, the same element the full readers
     * store with setHourlyWeatherEntity; nothing is delivered when none remain.
     */
    public void readCurrentHourlyData(int cityId, ICurrentHourlyDataListener iCurrentHourlyDataListener) {
        AccuLiveData<List<HourlyWeatherEntity>> liveData = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId);
        List<HourlyWeatherEntity> hourlyWeatherEntities = liveData.readDataBase();
        hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntities);
        if (WeatherUtils.isEmpty(hourlyWeatherEntities)) {
            return;
        }
        iCurrentHourlyDataListener.onWeatherDataResult(hourlyWeatherEntities.get(0));
    }

    /**
     * Asks the library to refresh hourly and daily forecasts for the city, then reads and filters
     * both stored lists as the int overload does; the callback fires only if both lists are
     * non-empty and pairs their first elements.
     */
    public void readTodayHourlyData(CityEntity cityEntity, ITodayHourlyDataListener iTodayHourlyDataListener) {
        int cityId = cityEntity.getCityId();
        AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(cityId);//更新Hourly预测数据
        AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(cityId);//更新Daily预测数据

        AccuLiveData<List<HourlyWeatherEntity>> hourlyLiveData = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId);
        List<HourlyWeatherEntity> hourlyWeatherEntities = hourlyLiveData.readDataBase();
        hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntities);
        if (WeatherUtils.isEmpty(hourlyWeatherEntities)) {
            return;
        }
        AccuLiveData<List<DailyWeatherEntity>> dailyLiveData = AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId);
        List<DailyWeatherEntity> dailyWeatherEntities = dailyLiveData.readDataBase();
        dailyWeatherEntities = WeatherUtils.filterDailyWeathers(dailyWeatherEntities);
        if (WeatherUtils.isEmpty(dailyWeatherEntities)) {
            return;
        }
        iTodayHourlyDataListener.onWeatherDataResult(hourlyWeatherEntities.get(0), dailyWeatherEntities.get(0));
    }

    /**
     * Reads without requesting any refresh. The hourly list is checked first, so an empty hourly
     * list returns before the daily table is read at all.
     */
    public void readTodayHourlyData(int cityId, ITodayHourlyDataListener iTodayHourlyDataListener) {
        AccuLiveData<List<HourlyWeatherEntity>> hourlyLiveData = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId);
        List<HourlyWeatherEntity> hourlyWeatherEntities = hourlyLiveData.readDataBase();
        hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntities);
        if (WeatherUtils.isEmpty(hourlyWeatherEntities)) {
            return;
        }
        AccuLiveData<List<DailyWeatherEntity>> dailyLiveData = AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId);
        List<DailyWeatherEntity> dailyWeatherEntities = dailyLiveData.readDataBase();
        dailyWeatherEntities = WeatherUtils.filterDailyWeathers(dailyWeatherEntities);
        if (WeatherUtils.isEmpty(dailyWeatherEntities)) {
            return;
        }
        // Both lists are filtered before element 0 is taken, so the pair reflects what filtering
        // keeps rather than the raw first rows.
        iTodayHourlyDataListener.onWeatherDataResult(hourlyWeatherEntities.get(0), dailyWeatherEntities.get(0));
    }

    /**
     * 读取天气数据
     *
     * @param cityId
     */
    public boolean readWeatherData(int cityId) {
        // Looks the city up again by id; an unsaved id returns false without a callback.
        AccuLiveData<CityEntity> cityLiveData = AccuWeatherLib.Data.City.getSavedCityByIdFromDB(cityId);
        CityEntity cityEntity = cityLiveData.readDataBase();
        if (cityEntity == null) {
            return false;
        }
        // Refresh requests go out on every call that finds the city, before the cache is
        // consulted, so a cache hit does not suppress them.
        updateWeatherData(cityEntity);
        //在5分钟内直接从缓存中取值
        if (mWeatherDataMap.containsKey(cityId)) {
            WeatherData weatherData = mWeatherDataMap.get(cityId);
            if (weatherData != null) {
                // The stamp is looked up by city key while the cache itself is keyed by id.
                Long time = mUpdateTimeMap.get(cityEntity.getCityKey());
                if (time != null) {
                    time = System.currentTimeMillis() - time;
                    // Example: a stamp taken 240000 ms ago is within the 300000 ms limit, so the
                    // cached object goes out untouched; at 360000 ms the code falls through to
                    // re-filter it below.
                    if (time <= 5 * 60 * 1000) {//5 * 60 * 1000ms
                        iWeatherDataListener.onWeatherDataResult(weatherData);
                        return false;
                    }
                }

                // A stale or missing stamp re-filters the cached lists in place on the shared
                // object, recomputes the beans and first-element fields, then restamps; the
                // database is not read again on this path.
                List<DailyWeatherEntity> dailyWeatherEntities = weatherData.getDailyWeatherEntities();
                dailyWeatherEntities = WeatherUtils.filterDailyWeathers(dailyWeatherEntities);
                weatherData.setDailyWeatherEntities(dailyWeatherEntities);
                // On an empty daily list the previous first-day entity stays set; the same holds
                // for the hourly entity below.
                if (!dailyWeatherEntities.isEmpty()) {
                    weatherData.setDailyWeatherEntity(dailyWeatherEntities.get(0));
                }

                List<HourlyWeatherEntity> hourlyWeatherEntities = weatherData.getHourlyWeatherEntities();
                hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntities);
                weatherData.setHourlyWeatherEntities(hourlyWeatherEntities);

                // Built from the already filtered daily and hourly lists, so it must come after
                // both filter calls.
                List<HourlyWeatherBean> hourlyWeatherBeans = WeatherUtils.filterHourlyWeathers(dailyWeatherEntities, hourlyWeatherEntities);
                weatherData.setHourlyWeatherBeans(hourlyWeatherBeans);

                if (!hourlyWeatherEntities.isEmpty()) {
                    weatherData.setHourlyWeatherEntity(hourlyWeatherEntities.get(0));
                }
                //记录缓存时间
                mUpdateTimeMap.put(cityEntity.getCityKey(), System.currentTimeMillis());
                iWeatherDataListener.onWeatherDataResult(weatherData);
                // Both cache paths return false; true means a new object was built from the
                // database.
                return false;
            }
        }

        //获取Daily预测数据
        AccuLiveData<List<DailyWeatherEntity>> dailyLiveData = AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId);
        List<DailyWeatherEntity> dailyWeatherEntities = dailyLiveData.readDataBase();

        //获取Hourly预测数据
        AccuLiveData<List<HourlyWeatherEntity>> hourlyLiveData = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId);
        List<HourlyWeatherEntity> hourlyWeatherEntities = hourlyLiveData.readDataBase();

        //获取Daily头条数据
        AccuLiveData<DailyWeatherHeadLineEntity> dailyWeatherHeadLineLiveData = AccuWeatherLib.Data.DailyWeather.getDailyWeatherHeadLineEntityFromDB(cityId);
        DailyWeatherHeadLineEntity dailyWeatherHeadLineEntity = dailyWeatherHeadLineLiveData.readDataBase();

        //获取天气警报数据
        AccuLiveData<List<WeatherAlertEntity>> alertLiveData = AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId);
        List<WeatherAlertEntity> weatherAlertEntities = alertLiveData.readDataBase();

        //获取生活指数信息
        AccuLiveData<List<LifeIndexEntity>> lifeIndexLiveData = AccuWeatherLib.Data.LifeIndex.getLifeIndexEntitiesFromDB(cityId);
        List<LifeIndexEntity> lifeIndexEntities = lifeIndexLiveData.readDataBase();

        // Each full build starts from a fresh Parcel.obtain() handed to the WeatherData
        // constructor; only the daily and hourly lists are filtered, while the headline, alert and
        // life-index results are stored as read.
        WeatherData weatherData = new WeatherData(Parcel.obtain());
        dailyWeatherEntities = WeatherUtils.filterDailyWeathers(dailyWeatherEntities);
        hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntities);
        List<HourlyWeatherBean> hourlyWeatherBeans = WeatherUtils.filterHourlyWeathers(dailyWeatherEntities, hourlyWeatherEntities);


        weatherData.setCityEntity(cityEntity);
        weatherData.setDailyWeatherEntities(dailyWeatherEntities);
        weatherData.setDailyWeatherHeadLineEntity(dailyWeatherHeadLineEntity);
        weatherData.setHourlyWeatherEntities(hourlyWeatherEntities);
        weatherData.setHourlyWeatherBeans(hourlyWeatherBeans);
        weatherData.setWeatherAlertEntities(weatherAlertEntities);
        weatherData.setLifeIndexList(lifeIndexEntities);
        // isEmpty is called on the filtered lists without a null check, so this path relies on the
        // filter methods returning a list.
        if (!dailyWeatherEntities.isEmpty()) {
            weatherData.setDailyWeatherEntity(dailyWeatherEntities.get(0));
        }
        if (!hourlyWeatherEntities.isEmpty()) {
            weatherData.setHourlyWeatherEntity(hourlyWeatherEntities.get(0));
        }

        // The new object is cached by id but no stamp is written here; the next call finds the
        // entry with no stamp and takes the re-filter path, which stamps it.
        mWeatherDataMap.put(cityId, weatherData);
        iWeatherDataListener.onWeatherDataResult(weatherData);
        return true;
    }

    /**
     * Issues refresh requests based on the city's stored update times; it returns nothing and
     * reads no data itself, and a null city sends no request.
     */
    private void updateWeatherData(CityEntity cityEntity) {
        if (cityEntity == null) {
            return;
        }
        int cityId = cityEntity.getCityId();
        // Example: hourly data last updated 3 hours ago gives 10800000 ms, at least the 7200000 ms
        // threshold, so a refresh is requested; 90 minutes gives 5400000 ms and no request.
        if ((System.currentTimeMillis() - cityEntity.getLastUpdateHourlyWeatherTime()) >= 2 * 60 * 60 * 1000) {//2个小时获取一次
            AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(cityId);
            Log.d("updateWeatherData: ", "B");
        }
        //不是同一天
        if (!WeatherUtils.isSameADay(cityEntity.getLastUpdateDailyWeatherTime())) {
            // Daily forecasts are refreshed only when the last daily update does not fall on the
            // same day as now, as judged by WeatherUtils.isSameADay.
            AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(cityId);
            Log.d("updateWeatherData: ", "C——" + System.currentTimeMillis() + "_____" + cityEntity.getLastUpdateDailyWeatherTime());
        }

        // The alert request has no staleness check and is sent on every call, unlike
        // readAlertData, which gates it on the day.
        AccuWeatherLib.Data.WeatherAlert.requestWeatherAlertASYN(cityId);
    }

    /**
     * A null city returns without a callback. Otherwise the stored alert list is delivered with no
     * emptiness check, so the listener can receive an empty list.
     */
    public void readAlertData(CityEntity cityEntity, IAlertDataListener iAlertDataListener) {
        if (cityEntity == null) {
            return;
        }
        if (!WeatherUtils.isSameADay(cityEntity.getLastUpdateAlertInfoTime())) {
            AccuWeatherLib.Data.WeatherAlert.requestWeatherAlertASYN(cityEntity.getCityId());
        }

        //获取天气警报数据
        AccuLiveData<List<WeatherAlertEntity>> alertLiveData = AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityEntity.getCityId());
        List<WeatherAlertEntity> weatherAlertEntities = alertLiveData.readDataBase();
        iAlertDataListener.onWeatherDataResult(weatherAlertEntities);
    }

    /**
     * Same delivery as readAlertData with no refresh request and no city lookup.
     */
    public void readAlertDataWithoutUpdate(int cityId, IAlertDataListener iAlertDataListener) {
        AccuLiveData<List<WeatherAlertEntity>> alertLiveData = AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId);
        List<WeatherAlertEntity> weatherAlertEntities = alertLiveData.readDataBase();
        iAlertDataListener.onWeatherDataResult(weatherAlertEntities);
    }


    /**
     * Callback for readDailyData; invoked only with a non-empty filtered list.
     */
    public interface IDailyDataListener {
        void onWeatherDataResult(List<DailyWeatherEntity> dailyWeatherEntities);
    }

    /**
     * Callback for readHourlyData; invoked only with a non-empty filtered list.
     */
    public interface IHourlyDataListener {
        void onWeatherDataResult(List<HourlyWeatherEntity> hourlyWeatherEntities);
    }

    /**
     * Receives the first filtered hourly entry.
     */
    public interface ICurrentHourlyDataListener {
        void onWeatherDataResult(HourlyWeatherEntity hourlyWeatherEntities);
    }

    /**
     * Receives the first filtered hourly and daily entries together, only when both lists are
     * non-empty.
     */
    public interface ITodayHourlyDataListener {
        void onWeatherDataResult(HourlyWeatherEntity hourlyWeatherEntity, DailyWeatherEntity dailyWeatherEntity);
    }


    /**
     * Receives the stored alert list as read, without filtering.
     */
    public interface IAlertDataListener {
        void onWeatherDataResult(List<WeatherAlertEntity> weatherAlertEntities);
    }

    /**
     * Receives assembled or cached WeatherData; on a cache hit it is the same shared object held
     * in mWeatherDataMap.
     */
    public interface IWeatherDataListener {
        void onWeatherDataResult(WeatherData weatherData);
    }

    /**
     * Leaves the city and listener null; only methods that take their own listener and city
     * argument work with such an instance.
     */
    public WeatherStation() {
    }

    //单独获取
    public void readWeatherDataMustUpdate() {
        // Takes the id from the bound city, then replaces mCityEntity with the fresh row; a
        // missing row leaves mCityEntity null and returns without a callback.
        int cityId = mCityEntity.getCityId();
        AccuLiveData<CityEntity> cityLiveData = AccuWeatherLib.Data.City.getSavedCityByIdFromDB(cityId);
        mCityEntity = cityLiveData.readDataBase();
        if (mCityEntity == null) {
            return;
        }

        // Always rebuilds from the database and never reads or writes the static caches, so each
        // call reads all five tables.
        updateWeatherData(mCityEntity);

        //获取Daily预测数据
        AccuLiveData<List<DailyWeatherEntity>> dailyLiveData = AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId);
        List<DailyWeatherEntity> dailyWeatherEntities = dailyLiveData.readDataBase();

        //获取Hourly预测数据
        AccuLiveData<List<HourlyWeatherEntity>> hourlyLiveData = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId);
        List<HourlyWeatherEntity> hourlyWeatherEntities = hourlyLiveData.readDataBase();

        //获取Daily头条数据
        AccuLiveData<DailyWeatherHeadLineEntity> dailyWeatherHeadLineLiveData = AccuWeatherLib.Data.DailyWeather.getDailyWeatherHeadLineEntityFromDB(cityId);
        DailyWeatherHeadLineEntity dailyWeatherHeadLineEntity = dailyWeatherHeadLineLiveData.readDataBase();

        //获取天气警报数据
        AccuLiveData<List<WeatherAlertEntity>> alertLiveData = AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId);
        List<WeatherAlertEntity> weatherAlertEntities = alertLiveData.readDataBase();

        //获取生活指数
        AccuLiveData<List<LifeIndexEntity>> lifeIndexLiveData = AccuWeatherLib.Data.LifeIndex.getLifeIndexEntitiesFromDB(cityId);
        List<LifeIndexEntity> lifeIndexEntities = lifeIndexLiveData.readDataBase();

        WeatherData weatherData = new WeatherData(Parcel.obtain());
        dailyWeatherEntities = WeatherUtils.filterDailyWeathers(dailyWeatherEntities);
        hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntities);
        List<HourlyWeatherBean> hourlyWeatherBeans = WeatherUtils.filterHourlyWeathers(dailyWeatherEntities, hourlyWeatherEntities);

        weatherData.setCityEntity(mCityEntity);
        weatherData.setDailyWeatherEntities(dailyWeatherEntities);
        weatherData.setDailyWeatherHeadLineEntity(dailyWeatherHeadLineEntity);
        weatherData.setHourlyWeatherEntities(hourlyWeatherEntities);
        weatherData.setHourlyWeatherBeans(hourlyWeatherBeans);
        weatherData.setWeatherAlertEntities(weatherAlertEntities);
        weatherData.setLifeIndexList(lifeIndexEntities);

        if (!dailyWeatherEntities.isEmpty()) {
            weatherData.setDailyWeatherEntity(dailyWeatherEntities.get(0));
        }
        if (!hourlyWeatherEntities.isEmpty()) {
            weatherData.setHourlyWeatherEntity(hourlyWeatherEntities.get(0));
        }

        iWeatherDataListener.onWeatherDataResult(weatherData);
    }

    //按城市id单独获取
    public void readWeatherDataMustUpdate(int cityId) {
        // Same rebuild as the no-argument version for an explicit id; the bound mCityEntity is
        // neither read nor changed.
        AccuLiveData<CityEntity> cityLiveData = AccuWeatherLib.Data.City.getSavedCityByIdFromDB(cityId);
        CityEntity cityEntity = cityLiveData.readDataBase();
        if (cityEntity == null) {
            return;
        }

        updateWeatherData(cityEntity);

        //获取Daily预测数据
        AccuLiveData<List<DailyWeatherEntity>> dailyLiveData = AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId);
        List<DailyWeatherEntity> dailyWeatherEntities = dailyLiveData.readDataBase();

        //获取Hourly预测数据
        AccuLiveData<List<HourlyWeatherEntity>> hourlyLiveData = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId);
        List<HourlyWeatherEntity> hourlyWeatherEntities = hourlyLiveData.readDataBase();

        //获取Daily头条数据
        AccuLiveData<DailyWeatherHeadLineEntity> dailyWeatherHeadLineLiveData = AccuWeatherLib.Data.DailyWeather.getDailyWeatherHeadLineEntityFromDB(cityId);
        DailyWeatherHeadLineEntity dailyWeatherHeadLineEntity = dailyWeatherHeadLineLiveData.readDataBase();

        //获取天气警报数据
        AccuLiveData<List<WeatherAlertEntity>> alertLiveData = AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId);
        List<WeatherAlertEntity> weatherAlertEntities = alertLiveData.readDataBase();

        //获取生活指数
        AccuLiveData<List<LifeIndexEntity>> lifeIndexLiveData = AccuWeatherLib.Data.LifeIndex.getLifeIndexEntitiesFromDB(cityId);
        List<LifeIndexEntity> lifeIndexEntities = lifeIndexLiveData.readDataBase();

        WeatherData weatherData = new WeatherData(Parcel.obtain());
        dailyWeatherEntities = WeatherUtils.filterDailyWeathers(dailyWeatherEntities);
        hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntities);
        List<HourlyWeatherBean> hourlyWeatherBeans = WeatherUtils.filterHourlyWeathers(dailyWeatherEntities, hourlyWeatherEntities);

        weatherData.setCityEntity(cityEntity);
        weatherData.setDailyWeatherEntities(dailyWeatherEntities);
        weatherData.setDailyWeatherHeadLineEntity(dailyWeatherHeadLineEntity);
        weatherData.setHourlyWeatherEntities(hourlyWeatherEntities);
        weatherData.setHourlyWeatherBeans(hourlyWeatherBeans);
        weatherData.setWeatherAlertEntities(weatherAlertEntities);
        weatherData.setLifeIndexList(lifeIndexEntities);

        if (!dailyWeatherEntities.isEmpty()) {
            weatherData.setDailyWeatherEntity(dailyWeatherEntities.get(0));
        }
        if (!hourlyWeatherEntities.isEmpty()) {
            weatherData.setHourlyWeatherEntity(hourlyWeatherEntities.get(0));
        }

        iWeatherDataListener.onWeatherDataResult(weatherData);
    }

    /**
     * 读取天气数据
     */
    public boolean readWeatherData() {
        // Re-reads the bound city; unlike readWeatherData(int), a missing city returns true, still
        // without a callback.
        int cityId = mCityEntity.getCityId();
        AccuLiveData<CityEntity> cityLiveData = AccuWeatherLib.Data.City.getSavedCityByIdFromDB(cityId);
        mCityEntity = cityLiveData.readDataBase();
        if (mCityEntity == null) {
            return true;
        }

        //在5分钟内重新过滤缓存数据后返回
        if (mWeatherDataMap.containsKey(cityId)) {
            WeatherData weatherData = mWeatherDataMap.get(cityId);
            if (weatherData != null) {
                Long time = mUpdateTimeMap.get(mCityEntity.getCityKey());
                // A stamp from the last 5 minutes re-filters the cached object and returns false.
                // A missing stamp, or one older than 5 minutes, falls through to a full rebuild
                // from the database.
                if (time != null && System.currentTimeMillis() - time <= 5 * 60 * 1000) {
                    // Unlike readWeatherData(int), a fresh stamp is not rewritten here, so the
                    // window keeps counting from the last full build.
                    List<DailyWeatherEntity> dailyWeatherEntities = weatherData.getDailyWeatherEntities();
                    dailyWeatherEntities = WeatherUtils.filterDailyWeathers(dailyWeatherEntities);
                    weatherData.setDailyWeatherEntities(dailyWeatherEntities);
                    if (!dailyWeatherEntities.isEmpty()) {
                        weatherData.setDailyWeatherEntity(dailyWeatherEntities.get(0));
                    }

                    List<HourlyWeatherEntity> hourlyWeatherEntities = weatherData.getHourlyWeatherEntities();
                    hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntities);
                    weatherData.setHourlyWeatherEntities(hourlyWeatherEntities);

                    List<HourlyWeatherBean> hourlyWeatherBeans = WeatherUtils.filterHourlyWeathers(dailyWeatherEntities, hourlyWeatherEntities);
                    weatherData.setHourlyWeatherBeans(hourlyWeatherBeans);

                    if (!hourlyWeatherEntities.isEmpty()) {
                        weatherData.setHourlyWeatherEntity(hourlyWeatherEntities.get(0));
                    }

                    iWeatherDataListener.onWeatherDataResult(weatherData);
                    return false;
                }
            }
        }

        // This is reached only with no cached entry or with a missing or older stamp. The
        // re-filter path above returns before any refresh is requested.
        updateWeatherData(mCityEntity);

        //获取Daily预测数据
        AccuLiveData<List<DailyWeatherEntity>> dailyLiveData = AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId);
        List<DailyWeatherEntity> dailyWeatherEntities = dailyLiveData.readDataBase();

        //获取Hourly预测数据
        AccuLiveData<List<HourlyWeatherEntity>> hourlyLiveData = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId);
        List<HourlyWeatherEntity> hourlyWeatherEntities = hourlyLiveData.readDataBase();

        //获取Daily头条数据
        AccuLiveData<DailyWeatherHeadLineEntity> dailyWeatherHeadLineLiveData = AccuWeatherLib.Data.DailyWeather.getDailyWeatherHeadLineEntityFromDB(cityId);
        DailyWeatherHeadLineEntity dailyWeatherHeadLineEntity = dailyWeatherHeadLineLiveData.readDataBase();

        //获取天气警报数据
        AccuLiveData<List<WeatherAlertEntity>> alertLiveData = AccuWeatherLib
                .Data
                .WeatherAlert
                .getWeatherAlertFromDB(cityId);
        List<WeatherAlertEntity> weatherAlertEntities = alertLiveData.readDataBase();

        //获取生活指数信息
        AccuLiveData<List<LifeIndexEntity>> lifeIndexLiveData = AccuWeatherLib.Data.LifeIndex.getLifeIndexEntitiesFromDB(cityId);
        List<LifeIndexEntity> lifeIndexEntities = lifeIndexLiveData.readDataBase();

        WeatherData weatherData = new WeatherData(Parcel.obtain());
        dailyWeatherEntities = WeatherUtils.filterDailyWeathers(dailyWeatherEntities);
        hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntities);
        List<HourlyWeatherBean> hourlyWeatherBeans = WeatherUtils.filterHourlyWeathers(dailyWeatherEntities, hourlyWeatherEntities);

        weatherData.setCityEntity(mCityEntity);
        weatherData.setDailyWeatherEntities(dailyWeatherEntities);
        weatherData.setDailyWeatherHeadLineEntity(dailyWeatherHeadLineEntity);
        weatherData.setHourlyWeatherEntities(hourlyWeatherEntities);
        weatherData.setHourlyWeatherBeans(hourlyWeatherBeans);
        weatherData.setWeatherAlertEntities(weatherAlertEntities);
        weatherData.setLifeIndexList(lifeIndexEntities);
        if (!dailyWeatherEntities.isEmpty()) {
            weatherData.setDailyWeatherEntity(dailyWeatherEntities.get(0));
        }
        if (!hourlyWeatherEntities.isEmpty()) {
            weatherData.setHourlyWeatherEntity(hourlyWeatherEntities.get(0));
        }

        // This overwrites any cached object for this id and stamps it.
        mWeatherDataMap.put(cityId, weatherData);
        //记录缓存时间
        mUpdateTimeMap.put(mCityEntity.getCityKey(), System.currentTimeMillis());
        // Returns true after a build from the database, false after the re-filter path.
        iWeatherDataListener.onWeatherDataResult(weatherData);
        return true;
    }
}
