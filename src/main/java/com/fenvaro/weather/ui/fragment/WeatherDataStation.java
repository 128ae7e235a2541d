/*
 * Loads every cached weather record for one city from the AccuWeather database layer, packs it
 * into eight display items keyed 0 to 7, and hands the city and items to a listener. Callers set
 * viewPositionMap first, then call initWeatherDataMap, which uses that map to give each item its
 * list position, and only then call readWeatherData, which fills those items in place. The item
 * map stays in a field between calls, so a later readWeatherData refreshes the same item objects.
 * The result is delivered through the listener on the thread that called readWeatherData and is
 * not returned.
 */
package com.fenvaro.weather.ui.fragment;

import com.fenvaro.weather.bean.MainMultiItemEntity;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.AccuLiveData;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CloudMapEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class WeatherDataStation {
    /**
     * -1 means no city is known; readWeatherData does nothing until a city entity or a real id is
     * set.
     */
    public int cityId = -1;

    public IWeatherDataListener iWeatherDataListener;
    public CurrentWeatherEntity currentWeather;
    public List<DailyWeatherEntity> dailyWeathers;
    public List<HourlyWeatherEntity> hourlyWeathers;
    public List<WeatherAlertEntity> weatherAlerts;
    public DailyWeatherHeadLineEntity dailyWeatherHeadLine;
    public List<LifeIndexEntity> lifeIndexs;
    public List<CloudMapEntity> cloudMaps;
    /**
     * Item type (0 to 7) to its display item; a TreeMap, so iteration follows the type key and not
     * the insertion order.
     */
    public TreeMap<Integer, MainMultiItemEntity> weatherItemMap;
    /**
     * List position to item type, supplied by the caller; getPosition reads it in reverse.
     */
    public HashMap<Integer, Integer> viewPositionMap;

    public CityEntity city;

    public WeatherDataStation(IWeatherDataListener iWeatherDataListener) {
        this.iWeatherDataListener = iWeatherDataListener;
    }

    /**
     * With a city given, readWeatherData takes its id from the entity rather than from cityId.
     */
    public WeatherDataStation(CityEntity city, IWeatherDataListener iWeatherDataListener) {
        this.city = city;
        this.iWeatherDataListener = iWeatherDataListener;
    }

    public CurrentWeatherEntity getCurrentWeather() {
        return currentWeather;
    }

    public List<DailyWeatherEntity> getDailyWeathers() {
        return dailyWeathers;
    }

    public List<HourlyWeatherEntity> getHourlyWeathers() {
        return hourlyWeathers;
    }

    /**
     * Needs viewPositionMap set first, because each getPosition call iterates it. Replaces any
     * earlier map with fresh, empty items, so data from an earlier read is dropped. Types are
     * added out of numeric order, but the TreeMap still yields them as 0, 1, 2 and so on to 7.
     */
    public void initWeatherDataMap() {
        this.weatherItemMap = new TreeMap<>();
        weatherItemMap.put(0, new MainMultiItemEntity(0, getPosition(0)));
        weatherItemMap.put(1, new MainMultiItemEntity(1, getPosition(1)));
        weatherItemMap.put(2, new MainMultiItemEntity(2, getPosition(2)));
        weatherItemMap.put(7, new MainMultiItemEntity(7, getPosition(7)));
        weatherItemMap.put(4, new MainMultiItemEntity(4, getPosition(4)));
        weatherItemMap.put(5, new MainMultiItemEntity(5, getPosition(5)));
        weatherItemMap.put(6, new MainMultiItemEntity(6, getPosition(6)));
        weatherItemMap.put(3, new MainMultiItemEntity(3, getPosition(3)));
    }

    /**
     * Reads from the database on the calling thread and reports through the listener only if every
     * step succeeds. Any exception, such as weatherItemMap still being null because
     * initWeatherDataMap was not run, is printed and swallowed, and the listener is not called.
     */
    public void readWeatherData() {
        try {
            // A set city takes precedence over cityId, so after the first read the id comes from
            // the city loaded below.
            if (city != null) {
                cityId = city.getCityId();
            }

            if (cityId == -1) return;

            // The saved city row replaces the entity passed in; if this read yields null, the
            // items below keep whatever city they already held.
            city = AccuWeatherLib.Data.City.getSavedCityByIdFromDB(cityId).readDataBase();
            currentWeather = AccuWeatherLib.Data.CurrentWeather.getCurrentWeatherFromDB(cityId).readDataBase();
            dailyWeathers = AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId).readDataBase();
            hourlyWeathers = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId).readDataBase();
            dailyWeatherHeadLine = AccuWeatherLib.Data.DailyWeather.getDailyWeatherHeadLineEntityFromDB(cityId).readDataBase();
            weatherAlerts = AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId).readDataBase();
            cloudMaps = AccuWeatherLib.Data.CloudMap.getCloudMapEntitiesFromDB(cityId).readDataBase();
            lifeIndexs = AccuWeatherLib.Data.LifeIndex.getLifeIndexEntitiesFromDB(cityId).readDataBase();

            // Filtering runs before any list is handed out, so every item sees the same filtered
            // lists.
            hourlyWeathers = WeatherUtils.filterHourlyWeathers(hourlyWeathers);
            dailyWeathers = WeatherUtils.filterDailyWeathers(dailyWeathers);

            // Item 0 gets the widest set: current, hourly, daily, alerts and headline.
            MainMultiItemEntity dailyMultiItemEntity = weatherItemMap.get(0);
            if (dailyMultiItemEntity != null) {
                if (city != null) {
                    dailyMultiItemEntity.setCityEntity(city);
                }
                dailyMultiItemEntity.setCurrentWeatherEntity(currentWeather);
                dailyMultiItemEntity.setHourlyWeatherEntities(hourlyWeathers);
                dailyMultiItemEntity.setDailyWeatherEntities(dailyWeathers);
                dailyMultiItemEntity.setWeatherAlertEntities(weatherAlerts);
                dailyMultiItemEntity.setDailyWeatherHeadLineEntity(dailyWeatherHeadLine);
                weatherItemMap.put(0, dailyMultiItemEntity);
            }

            MainMultiItemEntity item1MultiItemEntity = weatherItemMap.get(1);
            if (item1MultiItemEntity != null) {
                if (city != null) {
                    item1MultiItemEntity.setCityEntity(city);
                }
                item1MultiItemEntity.setDailyWeatherEntities(dailyWeathers);
                weatherItemMap.put(1, item1MultiItemEntity);
            }

            // Item 2 also takes today's daily entry on its own. An empty daily list leaves that
            // field as it was, and a null list throws here and ends the read without a callback.
            MainMultiItemEntity item2MultiItemEntity = weatherItemMap.get(2);
            if (item2MultiItemEntity != null) {
                if (city != null) {
                    item2MultiItemEntity.setCityEntity(city);
                }
                item2MultiItemEntity.setCurrentWeatherEntity(currentWeather);
                item2MultiItemEntity.setDailyWeatherHeadLineEntity(dailyWeatherHeadLine);
                item2MultiItemEntity.setCurrentWeatherEntity(currentWeather);
                item2MultiItemEntity.setHourlyWeatherEntities(hourlyWeathers);
                if (!dailyWeathers.isEmpty()) {
                    item2MultiItemEntity.setDailyWeatherEntity(dailyWeathers.get(0));
                }
                weatherItemMap.put(2, item2MultiItemEntity);
            }

            // Item 7 is the only item given life indices.
            MainMultiItemEntity item7MultiItemEntity = weatherItemMap.get(7);
            if (item7MultiItemEntity != null) {
                if (city != null) {
                    item7MultiItemEntity.setCityEntity(city);
                }
                item7MultiItemEntity.setLifeIndexs(lifeIndexs);
                weatherItemMap.put(7, item7MultiItemEntity);
            }

            // Item 4 is the only item given cloud maps.
            MainMultiItemEntity item4MultiItemEntity = weatherItemMap.get(4);
            if (item4MultiItemEntity != null) {
                if (city != null) {
                    item4MultiItemEntity.setCityEntity(city);
                }
                item4MultiItemEntity.setCloudMapEntities(cloudMaps);
                weatherItemMap.put(4, item4MultiItemEntity);
            }

            MainMultiItemEntity item5MultiItemEntity = weatherItemMap.get(5);
            if (item5MultiItemEntity != null) {
                if (city != null) {
                    item5MultiItemEntity.setCityEntity(city);
                }
                item5MultiItemEntity.setDailyWeatherEntities(dailyWeathers);
                weatherItemMap.put(5, item5MultiItemEntity);
            }

            MainMultiItemEntity item6MultiItemEntity = weatherItemMap.get(6);
            if (item6MultiItemEntity != null) {
                if (city != null) {
                    item6MultiItemEntity.setCityEntity(city);
                }
                item6MultiItemEntity.setDailyWeatherEntities(dailyWeathers);
                weatherItemMap.put(6, item6MultiItemEntity);
            }


            MainMultiItemEntity item3MultiItemEntity = weatherItemMap.get(3);
            if (item3MultiItemEntity != null) {
                if (city != null) {
                    item3MultiItemEntity.setCityEntity(city);
                }
                item3MultiItemEntity.setDailyWeatherEntities(dailyWeathers);
                weatherItemMap.put(3, item3MultiItemEntity);
            }

            // The listener receives this object's own TreeMap, so later readWeatherData calls
            // change the same item objects it holds.
            iWeatherDataListener.onWeatherDataResult(city, weatherItemMap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse lookup in viewPositionMap. It returns the first position whose type equals type, in
     * HashMap order, or 0 when no position has that type. Example: with {0→0, 1→2, 2→1},
     * getPosition(1) returns 2 and getPosition(5) returns 0.
     */
    private int getPosition(int type) {
        for (int position : viewPositionMap.keySet()) {
            if (viewPositionMap.get(position) == type) {
                return position;
            }
        }
        return 0;
    }


    public void setViewPositionMap(HashMap<Integer, Integer> viewPositionMap) {
        this.viewPositionMap = viewPositionMap;
    }

    /**
     * Receives the city and the filled items after each successful readWeatherData.
     */
    public interface IWeatherDataListener {
        void onWeatherDataResult(CityEntity city, TreeMap<Integer, MainMultiItemEntity> weatherItemMap);
    }
}
