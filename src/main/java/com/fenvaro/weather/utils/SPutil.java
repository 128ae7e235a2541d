/*
 * Keeps app state in the preference file SP_WEATHER_SETTING, separate from the default
 * preferences: saved cities, location names, first-run flags and per-city AQI.
 * initSharedPreference must run before getInstance is used, because getInstance returns null until
 * then. Each save commits synchronously and, except the AQI save, returns whether the write
 * succeeded. Reads fall back to fixed defaults.
 */
package com.fenvaro.weather.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.fenvaro.weather.R;

import java.util.HashSet;
import java.util.Set;

public class SPutil {

	public static SPutil s_SharedPreUtil = null;
	/**
	 * Holds the context from the most recent initSharedPreference call.
	 */
	public static Context ct = null;

	public SharedPreferences msp;

	public static final String IS_FIRST_OPEN = "IS_FIRST_OPEN";
	public static final String IS_WANT_ADD_WIDGET = "IS_WANT_ADD_WIDGET";
	public static final String IS_FIRST_LOCATED_FAILD = "IS_FIRST_LOCATED_FAILD";
	public final String LOCATION_NAME_BACK = "location_name_back";
	public final String LOCATION_REGION_BACK = "location_region_back";
	/**
	 * Creates the shared instance only on the first call; later calls keep that instance and only
	 * update ct.
	 */
	public static synchronized void initSharedPreference(Context context) {
		ct = context;
		if (s_SharedPreUtil == null) {
			s_SharedPreUtil = new SPutil(context);
		}
	}

    public static synchronized SPutil getInstance() {
        return s_SharedPreUtil;
    }

    @SuppressLint("WrongConstant")
	public SPutil(Context context) {
		// All getters and savers read and write this one file through msp.
		msp = context.getSharedPreferences("SP_WEATHER_SETTING", Context.MODE_APPEND);
	}

	public SharedPreferences getSharedPref() {
		return msp;
	}

	public String getLatLonString() {
		return msp.getString("lastLatLon", "");
	}

	public boolean saveLatLonString(String latlon) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putString("lastLatLon", latlon);
		return editor.commit();
	}

	public int getLastBackgroundId() {
		// With nothing saved, this returns the color resource id R.color.main_color.
		return msp.getInt("lastBackgroundId", R.color.main_color);
	}

	public boolean saveLastBackgroundId(int drawableId) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putInt("lastBackgroundId", drawableId);
		return editor.commit();
	}

	public String getLastLocationCity() {
		// A missing city or sub-locality reads as null, while the location name and region below
		// read as an empty string.
		return msp.getString("lastLocationCity", null);
	}

	public boolean saveLastLocationCity(String city) {
		SharedPreferences.Editor editor = msp.edit();
		
		editor.putString("lastLocationCity", city);
		return editor.commit();
	}

	public boolean saveLocationName(String name) {
		SharedPreferences.Editor editor = msp.edit();

		editor.putString(LOCATION_NAME_BACK, name);
		return editor.commit();
	}
	public String getLocationName() {
		return msp.getString(LOCATION_NAME_BACK, "");
	}
	public boolean saveLocationRegion(String region) {
		SharedPreferences.Editor editor = msp.edit();

		editor.putString(LOCATION_REGION_BACK, region);
		return editor.commit();
	}
	public String getLocationRegion() {
		return msp.getString(LOCATION_REGION_BACK, "");
	}
	public String getLastSubLocality() {
		return msp.getString("lastSubLocality", null);
	}

	public boolean saveLastSubLocality(String subLocality) {
		SharedPreferences.Editor editor = msp.edit();

		editor.putString("lastSubLocality", subLocality);
		return editor.commit();
	}

	/**
	 * Parses the comma-joined list written by saveCityIds: ",3,7" splits into "", "3" and "7", and
	 * skipping the empty piece gives {3, 7}. With nothing saved the result is an empty set, never
	 * null. A non-numeric piece throws NumberFormatException.
	 */
	public HashSet<Integer> getCityIdSet() {
		String ids = msp.getString("cityIds", "");
		HashSet<Integer> set = new HashSet<Integer>();

		String[] split = ids.split(",");
		for (int i = 0; i < split.length; i++) {
			if (!"".equals(split[i]))
				set.add(Integer.parseInt(split[i]));
		}
		return set;
	}

	public boolean saveCityIds(Set<Integer> ids) {
		SharedPreferences.Editor editor = msp.edit();
		// Each id gets a leading comma, so {3, 7} is stored as ",3,7" in set iteration order, and
		// an empty set is stored as "".
		String strIds = "";
		for (Integer id : ids) {
			strIds += "," + id;
		}
		editor.putString("cityIds", strIds);
		return editor.commit();
	}

	public void saveCityAQIValue(String cityCode, int aqiValue) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putInt("aqi_" + cityCode, aqiValue);
		// The commit result is dropped; getCityAQIValue returns -1 for a city with no saved value.
		editor.commit();
	}

	public int getCityAQIValue(String citycode) {
		return msp.getInt("aqi_" + citycode, -1);
	}

	public String getCityViewSort(String sort) {
		// The sort argument is itself the preference key, so each sort name keeps its own entry.
		return msp.getString(sort, "");
	}

	public boolean saveCityViewSort(String sort, String senceTag) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putString(sort, senceTag);
		return editor.commit();
	}

	public SharedPreferences getSharedPreferences() {
		return msp;
	}

	public int getCurrentCityPosition() {
		return msp.getInt("currentCityPosition", 0);
	}

	public boolean saveCurrentCityPosition(int position) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putInt("currentCityPosition", position);
		return editor.commit();
	}

	public boolean isFirstLocatedFaild() {
		// Defaults to true until a value is saved; isFirstOpen and hasNewWidget below also default
		// to true.
		return msp.getBoolean(IS_FIRST_LOCATED_FAILD, true);
	}

	public boolean saveFirstLocatedState(boolean isFirst) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putBoolean(IS_FIRST_LOCATED_FAILD, isFirst);
		return editor.commit();
	}

	public boolean isFirstOpen() {
		return msp.getBoolean(IS_FIRST_OPEN, true);
	}

	public boolean saveFirstOpenStatus(boolean status) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putBoolean(IS_FIRST_OPEN, status);
		return editor.commit();
	}

	public boolean hasNewWidget() {
		return msp.getBoolean(IS_WANT_ADD_WIDGET, true);
	}

	public boolean saveNewWidgetStatus(boolean isNewWidget) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putBoolean(IS_WANT_ADD_WIDGET, isNewWidget);
		return editor.commit();
	}

	public boolean isGoogleServiceAvailableStatusAgent() {
		return msp.getBoolean("GSAgent", false);
	}

	public boolean saveGoogleServiceAvailableStatusAgent(
			boolean GoogleServiceAvailable) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putBoolean("GSAgent", GoogleServiceAvailable);
		return editor.commit();
	}

	public boolean saveCitySize(int citySize) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putInt("CitySize", citySize);
		return editor.commit();
	}

	public int getCitySize() {
		// With nothing saved the size is 3, and the last city id below is -1.
		return msp.getInt("CitySize", 3);
	}

	public boolean saveLastCityId(int cityId) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putInt("last_cityId", cityId);
		return editor.commit();
	}

	public int getLastCityId() {
		return msp.getInt("last_cityId", -1);
	}

	public boolean saveShowFirstSetting(boolean isShow) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putBoolean("ShowFirstSetting", isShow);
		return editor.commit();
	}

	public boolean isShowFirstSetting() {
		return msp.getBoolean("ShowFirstSetting", false);
	}

	public boolean isRefusedPermission() {
		return msp.getBoolean("isRefusedPermission", false);
	}

	public boolean saveRefusedPermissionStatus(boolean isShow) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putBoolean("isRefusedPermission", isShow);
		return editor.commit();
	}

    public boolean isExistCities() {
        HashSet<Integer> cities = getCityIdSet();
        // getCityIdSet never returns null, so this is true exactly when at least one id is saved.
        return cities != null && !cities.isEmpty();
    }

    public boolean isExistLocatedCity() {
		return msp.getBoolean("ExistLocatedCity", false);
	}

	public boolean saveExistLocatedCity(boolean isLocated) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putBoolean("ExistLocatedCity", isLocated);
		return editor.commit();
	}

	public boolean saveShowLaunch(boolean isShow) {
		SharedPreferences.Editor editor = msp.edit();
		editor.putBoolean("isShowLaunch", isShow);
		return editor.commit();
	}

	public boolean isShowLaunch() {
		return msp.getBoolean("isShowLaunch", false);
	}
	public boolean saveDataTime(String dataTime) {
		SharedPreferences.Editor editor = msp.edit();
		// The string is stored as given under the key "saveBrankDataTime", with no parsing or
		// checks.
		editor.putString("saveBrankDataTime",dataTime);
		return editor.commit();
	}
}
