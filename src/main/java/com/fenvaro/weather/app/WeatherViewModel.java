/*
 * Keeps the saved city list and the current background in static LiveData shared by every
 * WeatherViewModel instance and by static callers, and offers lookups that scan the list's current
 * value. Writers use postValue, so observers see new values after the main thread handles them,
 * and an immediate getValue may still return the old list. updateAddressData stores a location
 * result in SettingConfigure and, when the located city name changed or no cities are saved, asks
 * the library to resolve a city for the coordinates.
 */
package com.fenvaro.weather.app;

import android.location.Address;
import android.location.Location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import weather.common.location.LocationResult;

import com.fenvaro.weather.bean.WeatherBackground;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.AccuLiveData;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import java.util.List;

public class WeatherViewModel extends ViewModel {
    /**
     * Static, so the list outlives any ViewModel instance; its value is null until the first
     * refresh posts one.
     */
    public static final MutableLiveData<List<CityEntity>> mCityLiveDataList = new MutableLiveData<>();
    public static final MutableLiveData<WeatherBackground> mBackground = new MutableLiveData<>();

    public static MutableLiveData<List<CityEntity>> getCityLiveDataList() {
        return mCityLiveDataList;
    }

    /**
     * Exposed as LiveData so callers can observe it but cannot set it through this reference.
     */
    public static LiveData<WeatherBackground> getBackground() {
        return mBackground;
    }

    /**
     * Null and empty both count as 0.
     */
    public int getCitiedCount() {
        if (mCityLiveDataList.getValue() == null || WeatherUtils.isEmpty(mCityLiveDataList.getValue())) {
            return 0;
        }
        return mCityLiveDataList.getValue().size();
    }

    /**
     * Returns the current value, which may be null before any refresh.
     */
    public List<CityEntity> getCityDataList() {
        try {
            return mCityLiveDataList.getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void refreshBackground(WeatherBackground background) {
        mBackground.postValue(background);
    }

    /**
     * Reads the saved cities through readDataBase on the calling thread, then posts them.
     */
    public static void refreshCityLiveDataList() {
        AccuLiveData<List<CityEntity>> dbCitiesLiveData = AccuWeatherLib.Data.City.getSavedCitiesFromDB();
        List<CityEntity> list = dbCitiesLiveData.readDataBase();
        mCityLiveDataList.postValue(list);
    }

    public static void refreshCityLiveDataList(List<CityEntity> list) {
        mCityLiveDataList.postValue(list);
    }


    /**
     * Returns null when no city has the id.
     */
    public static CityEntity findCity(int cityId) {
        if (mCityLiveDataList.getValue() != null && !WeatherUtils.isEmpty(mCityLiveDataList.getValue())) {
            for (CityEntity cityEntity : mCityLiveDataList.getValue()) {
                if (cityEntity.getCityId() == cityId) {
                    return cityEntity;
                }
            }
        }
        return null;
    }

    /**
     * Compares with equals on each city's key; a null argument matches nothing.
     */
    public static CityEntity findCityByKey(String key) {
        if (mCityLiveDataList.getValue() != null && !WeatherUtils.isEmpty(mCityLiveDataList.getValue())) {
            for (CityEntity cityEntity : mCityLiveDataList.getValue()) {
                if (cityEntity.getCityKey().equals(key)) {
                    return cityEntity;
                }
            }
        }
        return null;
    }

    /**
     * Unlike findCity, a missing id falls back to the first city: with ids [3, 7], findCityById(9)
     * returns the city with id 3, while findCity(9) returns null. Null comes back only when the
     * list is null or empty.
     */
    public static CityEntity findCityById(int cityId) {
        if (mCityLiveDataList.getValue() != null && !WeatherUtils.isEmpty(mCityLiveDataList.getValue())) {
            for (CityEntity cityEntity : mCityLiveDataList.getValue()) {
                if (cityEntity.getCityId() == cityId) {
                    return cityEntity;
                }
            }
            return mCityLiveDataList.getValue().get(0);
        }
        return null;
    }

    /**
     * Indices at or beyond the size give null; only the upper bound is checked, so callers pass a
     * non-negative position.
     */
    public static CityEntity findCityByPosition(int position) {
        if (mCityLiveDataList.getValue() != null && !WeatherUtils.isEmpty(mCityLiveDataList.getValue())) {
            if (position >= mCityLiveDataList.getValue().size())
                return null;
            return mCityLiveDataList.getValue().get(position);
        }
        return null;
    }

    /**
     * Returns the list index of the first match, or -1 when the id is absent or the list is null
     * or empty.
     */
    public static int findCityPositionById(int cityId) {
        if (mCityLiveDataList.getValue() != null && !WeatherUtils.isEmpty(mCityLiveDataList.getValue())) {
            int i = 0;
            for (CityEntity cityEntity : mCityLiveDataList.getValue()) {
                if (cityEntity.getCityId() == cityId) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * Returns the first city flagged as located, or null.
     */
    public static CityEntity findLocatedCity() {
        if (mCityLiveDataList.getValue() != null && !WeatherUtils.isEmpty(mCityLiveDataList.getValue())) {
            for (CityEntity cityEntity : mCityLiveDataList.getValue()) {
                if (cityEntity.isLocatedCity()) {
                    return cityEntity;
                }
            }
        }
        return null;
    }

    /**
     * Returns true only when a city lookup by coordinates was requested.
     */
    public boolean updateAddressData(LocationResult locationInfo) {
        if (locationInfo == null) return false;
        String thisLocationName = locationInfo.getCityName();
        // Read before the saves below, so the comparison is against the previous location name.
        String lastTimeLocation = SettingConfigure.getLocationName();
        // -1 marks an unknown coordinate; if neither Location nor Address is present, both stay -1
        // and no request is made.
        double lat = -1;
        double lng = -1;
        Location location = locationInfo.getLocation();
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        } else {
            Address address = locationInfo.getAddress();
            if (address != null) {
                lat = address.getLatitude();
                lng = address.getLongitude();
            }
        }

        // Name, region and coordinates are saved on every call with a result, including when no
        // request follows.
        SettingConfigure.saveLocationName(thisLocationName);
        SettingConfigure.saveLocationRegion(thisLocationName);
        SettingConfigure.saveLocationLatLng(lat, lng);
        if (!lastTimeLocation.equals(thisLocationName) || !SettingConfigure.isExistCities()) {
            // 定位到的新城市和上一次定位城市不同，或尚无城市
            CityEntity matchLocatedCity = WeatherViewModel.findLocatedCity();
            if (matchLocatedCity != null) {
                long lastUpdateTime = matchLocatedCity.getLastUpdateTime();
                // Example: a located city updated 10000 ms ago is under 30000 ms, so nothing is
                // requested and false is returned; Math.abs also blocks a stamp up to 30 s in the
                // future.
                if (Math.abs(System.currentTimeMillis() - lastUpdateTime) < 30 * 1000) {
                    return false;
                }
            }
            // Both coordinates must differ from -1, so a real coordinate of exactly -1 is also
            // treated as unknown.
            if (lat != -1 && lng != -1) {
                SettingConfigure.saveLocationLatLng(lat, lng);
                // 向这个位置发网络请求
                AccuWeatherLib.Data.City.requestLocalCityByLocationASYN(lat, lng);
                return true;
            }
        }
        return false;
    }
}
