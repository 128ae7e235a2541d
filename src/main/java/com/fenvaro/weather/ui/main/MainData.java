/*
 * Gives the main screen access to city and weather data: a static city list shared by all
 * instances serves lookups by id and position, while current, hourly and alert data are read from
 * the AccuWeatherLib database per city id. Preferences in SPutil and SettingConfigure supply
 * fallbacks, such as the saved current position and the notification city. The list must be set
 * through setCitiesList before the lookups return anything. It also handles a failed location
 * lookup by sending the user to pick a city.
 */
package com.fenvaro.weather.ui.main;

import android.app.Activity;
import android.widget.Toast;

import com.fenvaro.weather.R;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.ui.activity.AddCityActivity;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据管理类
 */
public class MainData {

    public Activity activity;

    /**
     * 缓存城市数据
     */
    public static List<CityEntity> mCitiesList = new ArrayList<>();
    /**
     * Holds the size of the list that was in place before the latest setCitiesList call.
     */
    public static int mCityCount = 0;

    public MainData(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike getCityById, this loop has no null checks on the list or its entries.
     */
    private boolean isExistCity(int cityId) {
        for (CityEntity cityEntity : mCitiesList) {
            if (cityEntity.getCityId() == cityId) {
                return true;
            }
        }
        return false;
    }

    public static void setCitiesList(List<CityEntity> citiesList) {
        // The count is taken before the swap, so it records the old list's size; e.g. replacing 3
        // cities with 5 leaves mCityCount at 3.
        mCityCount = mCitiesList.size();
        mCitiesList = citiesList;
    }

    public void doSaveDefaultSettings(CityEntity cityEntity) {
        // Only when the saved notification city is neither cached here nor valid is it replaced by
        // the given city, and observers are told so notifications can switch to it.
        if (!isExistCity(SettingConfigure.getNotifyCityId()) && !WeatherUtils.isEffectiveCity(SettingConfigure.getNotifyCityId())) {
            SettingConfigure.setNotifyCityId(cityEntity.getCityId());
            OverallObserver.spreadNotificationChange();
        }
    }

    public CityEntity getCityById(int cityId) {
        if (mCitiesList != null) {
            for (CityEntity cityEntity : mCitiesList) {
                if (cityEntity != null && cityEntity.getCityId() == cityId) {
                    return cityEntity;
                }
            }
        }
        return null;
    }

    public CurrentWeatherEntity getCityCurrentData(int cityId) {
        //获取数据
        return AccuWeatherLib.Data.CurrentWeather.getCurrentWeatherFromDB(cityId).readDataBase();
    }

    /**
     * 获取城市的hourly data
     */
    public HourlyWeatherEntity getCityHourlyData(int cityId) {
        //获取小时数据
        List hourlyWeatherEntities = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId).readDataBase();
        if (hourlyWeatherEntities != null && !hourlyWeatherEntities.isEmpty()) {
            return (HourlyWeatherEntity) hourlyWeatherEntities.get(0);
        }
        return null;
    }


    public List<CityEntity> getCityList() {
        return mCitiesList;
    }

    public CityEntity getCurrentCity(int position) {
        // Any index at or past the end gives null instead of an exception.
        if (mCitiesList != null && position < mCitiesList.size())
            return mCitiesList.get(position);
        else return null;
    }

    /**
     * Scans every city, so if several are marked as located the last one in list order wins; as a
     * side effect all city ids, without duplicates, are saved to preferences.
     */
    public CityEntity getLocatedCity() {
        CityEntity result = null;
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < mCitiesList.size(); i++) {
            CityEntity cityEntity = mCitiesList.get(i);
            set.add(cityEntity.getCityId());
            if (cityEntity.isLocatedCity()) {
                result = cityEntity;

            }
        }
        SPutil.getInstance().saveCityIds(set);
        return result;
    }

    public int getPositionByCityId(int cityId) {
        // With no cached cities or no match, the position saved in preferences is returned, so the
        // result may not correspond to cityId.
        if (mCitiesList == null || mCitiesList.isEmpty()) {
            return SPutil.getInstance().getCurrentCityPosition();
        }
        for (int k = 0; k < mCitiesList.size(); k++) {
            if (mCitiesList.get(k).getCityId() == cityId) {
                return k;
            }
        }
        return SPutil.getInstance().getCurrentCityPosition();
    }

    public CityEntity getRemindCity() {
        int cityId = SettingConfigure.getNotifyCityId();
        // 0 and -1 both mean no notification city is set.
        if (cityId == 0 || cityId == -1) {
            return null;
        }
        CityEntity city = getCityById(cityId);
        return city;
    }


    public boolean isEmptyCity() {
        // Empty only if the cache is empty and preferences also record no saved cities.
        return mCitiesList.isEmpty() && !SPutil.getInstance().isExistCities();
    }

    /**
     * 判断当前城市是否有预警
     */
    public boolean isExistAlertDatas(int cityId) {
        List alertEntities = AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId).readDataBase();
        if (alertEntities != null && !alertEntities.isEmpty()) {
            return true;
        }
        return false;
    }

    public void locatedFailed(int currentCityId) {
        int cityLength = AccuWeatherLib.Data.City.getSavedCitiesCount();
        // The prompt and city picker appear on the first failure, or whenever no cities are saved;
        // the first-failure flag is then cleared so later failures with saved cities stay silent.
        if (SPutil.getInstance().isFirstLocatedFaild() || cityLength == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.co_locating_failure), Toast.LENGTH_SHORT).show();
            //启动选取城市界面
            AddCityActivity.actionStart(activity, new ArrayList<>(), currentCityId);
            SPutil.getInstance().saveFirstLocatedState(false);
        }
    }

}
