package weather.data.core.base.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import weather.common.base.app.util.AppExecutors;
import weather.core.base.app.LocationHelper;
import weather.core.base.app.utils.AppPreferences;

/**
 * The weather of one saved city, held in memory over AccuWeatherLib: the city row, current
 * weather, hourly and daily forecasts, headlines, alerts and life indices. The static list follows
 * AccuWeatherLib's saved cities. An update asks AccuWeatherLib for the kinds named by the flag
 * bits and tells the listeners once every asked kind has answered (listeners are called once and
 * then dropped).
 */
public class WeatherData {

    private static final int FLAG_HOURLY = 4;
    private static final int FLAG_DAILY = 8;
    private static final int FLAG_CLOUD_MAP = 16;
    private static final int FLAG_CURRENT = 32;
    private static final int FLAG_ALERTS = 64;
    private static final int FLAG_LIFE_INDEX = 128;
    private static final int FLAG_ALL = FLAG_HOURLY | FLAG_DAILY | FLAG_CLOUD_MAP | FLAG_CURRENT | FLAG_ALERTS | FLAG_LIFE_INDEX;

    /** Loading status values of getLoadingStatus. */
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_SUCCESS = 2;
    private static final int STATUS_ERROR = 3;

    /** Called on the main thread once the asked update is done. */
    public interface WeatherDataListener {
        void updateDataSuccess(int flags);

        void updateDataError(int flags);
    }

    public interface UpdateListener extends WeatherDataListener {
    }

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final List<WeatherData> sList = new CopyOnWriteArrayList<>();
    private static boolean sStarted;

    private CityEntity mCity;
    private CurrentWeatherEntity mCurrentWeather;
    private List<HourlyWeatherEntity> mHourly = new ArrayList<>();
    private List<DailyWeatherEntity> mDaily = new ArrayList<>();
    private List<DailyWeatherHeadLineEntity> mHeadLines = new ArrayList<>();
    private List<WeatherAlertEntity> mAlerts = new ArrayList<>();
    private List<LifeIndexEntity> mLifeIndex = new ArrayList<>();
    private List<CloudMapEntity> mCloudMaps = new ArrayList<>();
    private final List<WeatherDataListener> mListeners = new CopyOnWriteArrayList<>();
    private final MutableLiveData<Integer> mLoadingStatus = new MutableLiveData<>();
    /** Kinds asked and not yet answered, kinds that failed in this round, kinds asked in this round. */
    private int mPending;
    private int mFailed;
    private int mRound;
    /** Kinds asked before the city had its database id. */
    private int mWaiting;

    private WeatherData(CityEntity city) {
        mCity = city;
    }

    // ---------------------------------------------------------------- the list of saved cities

    /**
     * Reads the saved cities and their weather at once (AccuWeatherLib's database allows it on
     * any thread) and then follows AccuWeatherLib's saved-city list.
     */
    private static synchronized void start() {
        if (sStarted) return;
        sStarted = true;
        EventBus.getDefault().register(new ResultReceiver());
        applyCities(AccuLiveData.readFromDataBase(AccuWeatherLib.Data.City.getSavedCitiesFromDB()), true);
        LocationHelper.postWeatherList(sList);
        Runnable observe = () -> AccuWeatherLib.Data.City.getSavedCitiesFromDB().observeForever(cities -> applyCities(cities, false));
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observe.run();
        } else {
            sHandler.post(observe);
        }
    }

    private static synchronized void applyCities(List<CityEntity> cities, boolean readNow) {
        if (cities == null) return;
        List<WeatherData> newList = new ArrayList<>();
        for (CityEntity city : cities) {
            if (city == null || city.isCityPlaceHolder()) continue;
            WeatherData data = find(city.getCityId(), city.getCityKey());
            // A row that now holds another city (the located city after a move) is a new entry.
            if (data == null || !TextUtils.equals(city.getCityKey(), data.mCity.getCityKey())) {
                data = new WeatherData(city);
                if (readNow) {
                    data.apply(FLAG_ALL, read(city.getCityId(), FLAG_ALL), null);
                } else {
                    data.reload(FLAG_ALL);
                }
            } else {
                data.mCity = city;
            }
            newList.add(data);
            if (city.isLocatedCity()) AppPreferences.setLocatedCityId(city.getCityId());
        }
        // Cities created here and not yet in the database stay in the list.
        for (WeatherData data : sList) {
            if (data.mCity.getCityId() <= 0 && !newList.contains(data)) newList.add(data);
        }
        // Only a change of the cities or of their order is sent on; the entries are kept.
        if (newList.equals(sList)) return;
        sList.clear();
        sList.addAll(newList);
        LocationHelper.postWeatherList(sList);
    }

    private static WeatherData find(int cityId, String cityKey) {
        for (WeatherData data : sList) {
            CityEntity city = data.mCity;
            if (cityId > 0 && city.getCityId() == cityId) return data;
            if (cityKey != null && cityKey.equals(city.getCityKey())) return data;
        }
        return null;
    }

    public static List<WeatherData> getWeatherDataList() {
        start();
        return sList;
    }

    public static List<WeatherData> getAll() {
        return getWeatherDataList();
    }

    public static List<WeatherData> getAllWeatherData() {
        return getWeatherDataList();
    }

    public static List<WeatherData> getCachedList() {
        return getWeatherDataList();
    }

    public static List<CityEntity> getCities() {
        List<CityEntity> cities = new ArrayList<>();
        for (WeatherData data : getWeatherDataList()) cities.add(data.mCity);
        return cities;
    }

    public static List<CityEntity> getCityList() {
        return getCities();
    }

    public static WeatherData getWeatherData(int cityId) {
        start();
        return cityId <= 0 ? null : find(cityId, null);
    }

    public static WeatherData getByCityId(int cityId) {
        return getWeatherData(cityId);
    }

    public static WeatherData findByCityId(int cityId) {
        return getWeatherData(cityId);
    }

    /**
     * Adds the city to the saved cities (AccuWeatherLib insertCityIntoDb) and returns its weather
     * entry; an already saved city returns its entry. Returns null for a city without a key.
     */
    public static WeatherData createWeatherData(CityEntity city, boolean located, int flags) {
        start();
        if (city == null || TextUtils.isEmpty(city.getCityKey())) return null;
        WeatherData data = find(city.getCityId() > 0 && !city.isCityPlaceHolder() ? city.getCityId() : 0, city.getCityKey());
        if (data != null) return data;
        CityEntity copy = new CityEntity(city);
        copy.setCityPlaceHolder(false);
        copy.setLocatedCity(located);
        copy.setCityId(0);
        data = new WeatherData(copy);
        sList.add(data);
        LocationHelper.postWeatherList(sList);
        WeatherData created = data;
        AppExecutors.getInstance().diskIO().execute(() -> {
            AccuWeatherLib.Data.City.insertCityIntoDbSYNC(copy);
            List<CityEntity> saved = AccuLiveData.readFromDataBase(AccuWeatherLib.Data.City.getSavedCitiesFromDB());
            CityEntity stored = null;
            if (saved != null) {
                for (CityEntity c : saved) {
                    if (city.getCityKey().equals(c.getCityKey())) stored = c;
                }
            }
            CityEntity found = stored;
            sHandler.post(() -> created.onSaved(found));
        });
        return data;
    }

    public static WeatherData create(CityEntity city, boolean located, int flags) {
        return createWeatherData(city, located, flags);
    }

    /**
     * Adds a city found by location or search. A located city that AccuWeatherLib already saved
     * is only recorded as the located city.
     */
    public static void addCity(CityEntity city, boolean located) {
        if (city == null) return;
        WeatherData data = city.getCityId() > 0 ? getWeatherData(city.getCityId()) : null;
        // The list may not have heard yet of the row AccuWeatherLib saved or changed: it is read
        // now, so the entry holds this city (what to fetch is its own) and no copy is saved.
        if (city.getCityId() > 0 && (data == null || !TextUtils.equals(city.getCityKey(), data.mCity.getCityKey()))) {
            applyCities(AccuLiveData.readFromDataBase(AccuWeatherLib.Data.City.getSavedCitiesFromDB()), false);
            data = getWeatherData(city.getCityId());
        }
        if (data == null) data = createWeatherData(city, located, FLAG_ALL);
        if (data != null && located && data.mCity.getCityId() > 0) {
            AppPreferences.setLocatedCityId(data.mCity.getCityId());
        }
        if (data != null) data.requestUpdate(data.getUpdateFlags(FLAG_ALL));
    }

    /** Deletes the city and its weather (AccuWeatherLib deleteCities). */
    public static void deleteCity(int cityId) {
        WeatherData data = getWeatherData(cityId);
        if (data != null) sList.remove(data);
        if (cityId == AppPreferences.getLocatedCityId()) AppPreferences.setLocatedCityId(-1);
        AccuWeatherLib.Data.City.deleteCitiesASYN(cityId);
        LocationHelper.postWeatherList(sList);
    }

    public static void removeCity(int cityId) {
        deleteCity(cityId);
    }

    /**
     * Stores the order of the saved cities: the list is sorted by the cities' sort values (which
     * the manage screens set) and each city's index is saved as its sort.
     */
    public static void saveAll() {
        List<WeatherData> ordered = new ArrayList<>(getWeatherDataList());
        Collections.sort(ordered, (a, b) -> Integer.compare(a.mCity.getSort(), b.mCity.getSort()));
        sList.clear();
        sList.addAll(ordered);
        List<CityEntity> cities = new ArrayList<>();
        for (WeatherData data : ordered) cities.add(data.mCity);
        AccuWeatherLib.Data.City.saveCityEntityListSortASYN(cities);
    }

    public static void save() {
        saveAll();
    }

    public static void saveCityOrder() {
        saveAll();
    }

    public static void updateCityOrder() {
        saveAll();
    }

    // ---------------------------------------------------------------- data of this city

    public CityEntity getCity() {
        return mCity;
    }

    public CityEntity getCityEntity() {
        return mCity;
    }

    public CityEntity getLocation() {
        return mCity;
    }

    public CityEntity getCityInfo() {
        return mCity;
    }

    public CurrentWeatherEntity getCurrentWeather() {
        return mCurrentWeather;
    }

    /** The forecast for the present hour: the first hourly entry, or null. */
    public HourlyWeatherEntity getForecast() {
        return mHourly.isEmpty() ? null : mHourly.get(0);
    }

    public List<HourlyWeatherEntity> getHourlyWeather() {
        return mHourly;
    }

    public List<HourlyWeatherEntity> getHourlyWeathers() {
        return mHourly;
    }

    public List<HourlyWeatherEntity> getHourlyList() {
        return mHourly;
    }

    public List<HourlyWeatherEntity> getHourlyData() {
        return mHourly;
    }

    public List<HourlyWeatherEntity> getHourlyWeatherData() {
        return mHourly;
    }

    public List<DailyWeatherEntity> getDailyWeather() {
        return mDaily;
    }

    public List<DailyWeatherEntity> getDailyWeathers() {
        return mDaily;
    }

    public List<DailyWeatherEntity> getDailyList() {
        return mDaily;
    }

    public List<DailyWeatherEntity> getDailyData() {
        return mDaily;
    }

    public List<DailyWeatherEntity> getDailyWeatherData() {
        return mDaily;
    }

    public List<DailyWeatherHeadLineEntity> getDailyHeadLines() {
        return mHeadLines;
    }

    public List<DailyWeatherHeadLineEntity> getHeadlineList() {
        return mHeadLines;
    }

    public List<DailyWeatherHeadLineEntity> getHeadLines() {
        return mHeadLines;
    }

    public List<CloudMapEntity> getCloudMapList() {
        return mCloudMaps;
    }

    public List<WeatherAlertEntity> getAlerts() {
        return mAlerts;
    }

    public List<WeatherAlertEntity> getAlarms() {
        return mAlerts;
    }

    public List<WeatherAlertEntity> getAlarmList() {
        return mAlerts;
    }

    public List<WeatherAlertEntity> getWeatherAlerts() {
        return mAlerts;
    }

    public List<WeatherAlertEntity> getAlertInfo() {
        return mAlerts;
    }

    /** The alert the user opened: AccuWeatherLib marks it read. */
    public void setSelectedAlertId(int weatherAlertId) {
        AccuWeatherLib.Data.WeatherAlert.setRead(weatherAlertId);
    }

    public List<LifeIndexEntity> getLifeIndexData() {
        return mLifeIndex;
    }

    /** 1 while an update runs, 2 when it succeeded, 3 when it failed. */
    public LiveData<Integer> getLoadingStatus() {
        return mLoadingStatus;
    }

    // ---------------------------------------------------------------- what needs an update

    /**
     * The kinds of the mask whose data is missing or older than AccuWeatherLib's own refresh
     * limits (current 20 minutes, hourly 2 hours, daily and indices 8 hours, alerts 30 minutes).
     */
    public int getUpdateFlags(int mask) {
        long now = System.currentTimeMillis();
        CityEntity c = mCity;
        int flags = 0;
        if (mCurrentWeather == null || now - c.getLastUpdateCurrentWeatherTime() > 20 * 60000L) flags |= FLAG_CURRENT;
        if (mHourly.isEmpty() || now - c.getLastUpdateHourlyWeatherTime() > 2 * 3600000L) flags |= FLAG_HOURLY;
        if (mDaily.isEmpty() || now - c.getLastUpdateDailyWeatherTime() > 8 * 3600000L) flags |= FLAG_DAILY;
        if (now - c.getLastUpdateAlertInfoTime() > 30 * 60000L) flags |= FLAG_ALERTS;
        if (mLifeIndex.isEmpty() || now - c.getLastUpdateLifeIndexInfoTime() > 8 * 3600000L) flags |= FLAG_LIFE_INDEX;
        if (mCloudMaps.isEmpty() || now - c.getLastUpdateCloudMapTime() > 2 * 3600000L) flags |= FLAG_CLOUD_MAP;
        return flags & mask;
    }

    public int getUpdateFlag(int mask) {
        return getUpdateFlags(mask);
    }

    public int getUpdateMask(int mask) {
        return getUpdateFlags(mask);
    }

    public int getUpdateType(int mask) {
        return getUpdateFlags(mask);
    }

    public int getUpdateState(int mask) {
        return getUpdateFlags(mask);
    }

    public int getUpdateStatus(int mask) {
        return getUpdateFlags(mask);
    }

    public int getFlags(int mask) {
        return getUpdateFlags(mask);
    }

    public int getRequestState(int mask) {
        return getUpdateFlags(mask);
    }

    public int requestUpdateTask(int mask) {
        return getUpdateFlags(mask);
    }

    /**
     * Asks for the kinds of the mask that are out of date (what a page's refresh does) and returns
     * those that could not be asked for (the city has no key).
     */
    public int checkPending(int mask) {
        return requestUpdate(getUpdateFlags(mask));
    }

    // ---------------------------------------------------------------- updates

    /**
     * Asks AccuWeatherLib for the kinds in flags. Returns 0, or the flags when the city cannot be
     * updated (it has no key).
     */
    public int requestUpdate(int flags) {
        flags &= FLAG_ALL;
        if (flags == 0) return 0;
        if (TextUtils.isEmpty(mCity.getCityKey())) return flags;
        int cityId = mCity.getCityId();
        if (cityId <= 0) {
            mWaiting |= flags;
            return 0;
        }
        int newFlags = flags & ~mPending;
        if (mPending == 0) {
            mFailed = 0;
            mRound = 0;
        }
        mPending |= newFlags;
        mRound |= flags;
        setStatus(STATUS_LOADING);
        if ((newFlags & FLAG_CURRENT) != 0) AccuWeatherLib.Data.CurrentWeather.requestCurrentWeatherASNY(cityId);
        if ((newFlags & FLAG_HOURLY) != 0) AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(cityId);
        if ((newFlags & FLAG_DAILY) != 0) AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(cityId);
        if ((newFlags & FLAG_ALERTS) != 0) AccuWeatherLib.Data.WeatherAlert.requestWeatherAlertASYN(cityId);
        if ((newFlags & FLAG_LIFE_INDEX) != 0) AccuWeatherLib.Data.LifeIndex.requestLifeIndexASNY(cityId);
        if ((newFlags & FLAG_CLOUD_MAP) != 0) AccuWeatherLib.Data.CloudMap.requestCloudMapASNY(cityId);
        return 0;
    }

    public void startUpdate(int flags) {
        requestUpdate(flags);
    }

    public void update(int flags) {
        requestUpdate(flags);
    }

    public void requestData(int flags) {
        requestUpdate(flags);
    }

    public void requestDataWithFlag(int flags) {
        requestUpdate(flags);
    }

    public void setFlags(int flags) {
        requestUpdate(flags);
    }

    /** Stops the asked kinds that have not answered; the listeners hear of it as an error. */
    public void cancel(int flags) {
        int cityId = mCity.getCityId();
        flags &= mPending;
        if (flags == 0) return;
        if ((flags & FLAG_CURRENT) != 0) AccuWeatherLib.Data.CurrentWeather.cancelRequestCuWeather(cityId);
        if ((flags & FLAG_HOURLY) != 0) AccuWeatherLib.Data.HourlyWeather.cancelRequestHourlyWeather(cityId);
        if ((flags & FLAG_LIFE_INDEX) != 0) AccuWeatherLib.Data.LifeIndex.cancelRequestLifeIndexASNY(cityId);
        for (int flag = 1; flag <= FLAG_LIFE_INDEX; flag <<= 1) {
            if ((flags & flag) != 0) onResult(flag, false);
        }
    }

    /** Tells the listeners that the update of these kinds failed. */
    public void handleError(int flags) {
        setStatus(STATUS_ERROR);
        dispatch(false, flags);
    }

    /**
     * Drops the listener once the screen has what it asked for (this data already holds the stored
     * weather; a re-read would tell the screens of a change again, and they would ask again).
     */
    public void refreshData(WeatherDataListener listener) {
        mListeners.remove(listener);
    }

    public void requestData(WeatherDataListener listener) {
        refreshData(listener);
    }

    // ---------------------------------------------------------------- listeners

    public void addListener(WeatherDataListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void addWeatherDataListener(WeatherDataListener listener) {
        addListener(listener);
    }

    public void addDataListener(WeatherDataListener listener) {
        addListener(listener);
    }

    public void register(WeatherDataListener listener) {
        addListener(listener);
    }

    public void registerListener(WeatherDataListener listener) {
        addListener(listener);
    }

    public void removeListener(WeatherDataListener listener) {
        mListeners.remove(listener);
    }

    public void removeWeatherDataListener(WeatherDataListener listener) {
        removeListener(listener);
    }

    public void removeDataListener(WeatherDataListener listener) {
        removeListener(listener);
    }

    public void unregister(WeatherDataListener listener) {
        removeListener(listener);
    }

    public void unregisterListener(WeatherDataListener listener) {
        removeListener(listener);
    }

    private void setStatus(int status) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mLoadingStatus.setValue(status);
        } else {
            mLoadingStatus.postValue(status);
        }
    }

    private void dispatch(boolean success, int flags) {
        List<WeatherDataListener> listeners = new ArrayList<>(mListeners);
        mListeners.clear();
        for (WeatherDataListener listener : listeners) {
            if (success) {
                listener.updateDataSuccess(flags);
            } else {
                listener.updateDataError(flags);
            }
        }
    }

    // ---------------------------------------------------------------- results

    private void onSaved(CityEntity stored) {
        if (stored == null) {
            sList.remove(this);
            LocationHelper.postWeatherList(sList);
            handleError(mWaiting);
            mWaiting = 0;
            return;
        }
        mCity = stored;
        if (stored.isLocatedCity()) AppPreferences.setLocatedCityId(stored.getCityId());
        int waiting = mWaiting;
        mWaiting = 0;
        requestUpdate(waiting);
    }

    /** Reads the stored data of the kinds in flags from AccuWeatherLib's database, off the main thread. */
    private void reload(int flags) {
        int cityId = mCity.getCityId();
        if (cityId <= 0) return;
        AppExecutors.getInstance().diskIO().execute(() -> {
            Object[] read = read(cityId, flags);
            sHandler.post(() -> apply(flags, read, null));
        });
    }

    private static Object[] read(int cityId, int flags) {
        Object[] read = new Object[8];
        if ((flags & FLAG_CURRENT) != 0) read[0] = AccuLiveData.readFromDataBase(AccuWeatherLib.Data.CurrentWeather.getCurrentWeatherFromDB(cityId));
        if ((flags & FLAG_HOURLY) != 0) read[1] = AccuLiveData.readFromDataBase(AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId));
        if ((flags & FLAG_DAILY) != 0) {
            read[2] = AccuLiveData.readFromDataBase(AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId));
            read[3] = AccuLiveData.readFromDataBase(AccuWeatherLib.Data.DailyWeather.getDailyWeatherHeadLineEntityFromDB(cityId));
        }
        if ((flags & FLAG_ALERTS) != 0) read[4] = AccuLiveData.readFromDataBase(AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId));
        if ((flags & FLAG_LIFE_INDEX) != 0) read[5] = AccuLiveData.readFromDataBase(AccuWeatherLib.Data.LifeIndex.getLifeIndexEntitiesFromDB(cityId));
        if ((flags & FLAG_CLOUD_MAP) != 0) read[7] = AccuLiveData.readFromDataBase(AccuWeatherLib.Data.CloudMap.getCloudMapEntitiesFromDB(cityId));
        read[6] = AccuLiveData.readFromDataBase(AccuWeatherLib.Data.City.getSavedCityByIdFromDB(cityId));
        return read;
    }

    @SuppressWarnings("unchecked")
    private void apply(int flags, Object[] read, Boolean success) {
        if ((flags & FLAG_CURRENT) != 0 && read[0] != null) mCurrentWeather = (CurrentWeatherEntity) read[0];
        if ((flags & FLAG_HOURLY) != 0 && read[1] != null) mHourly = (List<HourlyWeatherEntity>) read[1];
        if ((flags & FLAG_DAILY) != 0) {
            if (read[2] != null) mDaily = (List<DailyWeatherEntity>) read[2];
            if (!Boolean.FALSE.equals(success)) mHeadLines = new ArrayList<>();
            if (read[3] != null) mHeadLines.add((DailyWeatherHeadLineEntity) read[3]);
        }
        if ((flags & FLAG_ALERTS) != 0 && read[4] != null) mAlerts = (List<WeatherAlertEntity>) read[4];
        if ((flags & FLAG_LIFE_INDEX) != 0 && read[5] != null) mLifeIndex = (List<LifeIndexEntity>) read[5];
        if ((flags & FLAG_CLOUD_MAP) != 0 && read[7] != null) mCloudMaps = (List<CloudMapEntity>) read[7];
        if (read[6] != null) mCity = (CityEntity) read[6];
        if (success != null) onResult(flags, success);
        LocationHelper.postWeatherChanged(this);
    }

    private void onResult(int flag, boolean success) {
        if ((mPending & flag) == 0) return;
        mPending &= ~flag;
        if (!success) mFailed |= flag;
        if (mPending != 0) return;
        boolean ok = mFailed == 0;
        setStatus(ok ? STATUS_SUCCESS : STATUS_ERROR);
        dispatch(ok, mRound);
    }

    /** An AccuWeatherLib result for the city: state 2 (stored) and 6 (still fresh) read the database. */
    private static void onMessage(int cityId, int flag, int state) {
        if (state == 0) return;
        boolean ok = state == 2 || state == 6;
        AppExecutors.getInstance().diskIO().execute(() -> {
            Object[] read = ok ? read(cityId, flag) : new Object[8];
            sHandler.post(() -> {
                WeatherData data = getWeatherData(cityId);
                if (data != null) data.apply(flag, read, ok);
            });
        });
    }

    /** Receives AccuWeatherLib's EventBus results. */
    public static class ResultReceiver {

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onCurrent(AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather m) {
            onMessage(m.getCityId(), FLAG_CURRENT, m.getState());
        }

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onHourly(AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather m) {
            onMessage(m.getCityId(), FLAG_HOURLY, m.getState());
        }

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onDaily(AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather m) {
            onMessage(m.getCityId(), FLAG_DAILY, m.getState());
        }

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onAlerts(AccuWeatherLib.Data.WeatherAlert.EventBusMessageRequestWeatherAlert m) {
            onMessage(m.getCityId(), FLAG_ALERTS, m.getState());
        }

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onCloudMap(AccuWeatherLib.Data.CloudMap.EventBusMessageRequestCloudMap m) {
            onMessage(m.getCityId(), FLAG_CLOUD_MAP, m.getState());
        }

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onLifeIndex(AccuWeatherLib.Data.LifeIndex.EventBusMessageRequestLifeIndex m) {
            onMessage(m.getCityId(), FLAG_LIFE_INDEX, m.getState());
        }
    }
}
