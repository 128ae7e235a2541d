/*
 * Gives static entry points to a local weather database, a set of background update workers and
 * two diagnostic sinks. Callers must run init first: it stores the Application, calls
 * WeatherDataBase.get() and opens the Record preferences. Until then getApplication and
 * Record.getSp throw IllegalStateException. The nested Data classes start or cancel workers per
 * city or keyword, and write city rows either on the calling thread or, from the main thread, on
 * ThreadWorker's executor. They also wrap DAO LiveData in AccuLiveData objects whose onChange
 * overrides decide how an old and a new query result compare. Statistic and Error forward to the
 * optional UseCallback and, when their record flag is on, insert rows into RecordDataBase on their
 * own single-thread executors.
 */
package fenvaro.lib.datasource.accuweather;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CloudMapEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;
import fenvaro.lib.datasource.accuweather.database.view.DBViewAllWeather;
import fenvaro.lib.datasource.accuweather.database.view.DBViewDailyWeather;
import fenvaro.lib.datasource.accuweather.record.ApiRecordEntity;
import fenvaro.lib.datasource.accuweather.record.ErrorEntity;
import fenvaro.lib.datasource.accuweather.record.RecordDataBase;
import fenvaro.lib.datasource.accuweather.worker.excutor.ThreadWorker;
import fenvaro.lib.datasource.accuweather.worker.workers.RunnableWorkerSearchCitiesByKeyword;
import fenvaro.lib.datasource.accuweather.worker.workers.RunnableWorkerSearchCitiesByLocation;
import fenvaro.lib.datasource.accuweather.worker.workers.RunnableWorkerUpdate10DayWeather;
import fenvaro.lib.datasource.accuweather.worker.workers.RunnableWorkerUpdate72HourWeather;
import fenvaro.lib.datasource.accuweather.worker.workers.RunnableWorkerUpdateCityInfo;
import fenvaro.lib.datasource.accuweather.worker.workers.RunnableWorkerUpdateCloudMap;
import fenvaro.lib.datasource.accuweather.worker.workers.RunnableWorkerUpdateCurrentWeather;
import fenvaro.lib.datasource.accuweather.worker.workers.RunnableWorkerUpdateLifeIndex;
import fenvaro.lib.datasource.accuweather.worker.workers.RunnableWorkerUpdateTopCities;
import fenvaro.lib.datasource.accuweather.worker.workers.RunnableWorkerUpdateWeatherAlert;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class AccuWeatherLib {
    /**
     * Used as the log tag for timing messages and as the tag of the Error raised by
     * insertCityIntoDbSYNC.
     */
    public final static String TAG = "AccuWeatherLib";
    /**
     * Set only by init. getApplication depends on it being non-null, and so do the locale lookups
     * in getTopCitiesFromDB and Record.checkSysLangChanged.
     */
    public static Application application;
    /**
     * Both flags start false and are set only by the four-argument init, after init(application)
     * has returned. recordApi gates Statistic's database writes and recordError gates Error's; the
     * UseCallback calls happen whatever these flags hold.
     */
    public static boolean recordApi, recordError;
    /**
     * Optional hook that stays null until setUseCallback is called. Statistic.collectStatistics
     * and Error.collectError both test it for null and discard any Exception it throws, so a
     * failing hook does not stop the record write that follows it.
     */
    public static UseCallback useCallback;

    /**
     * Throws instead of returning null, so a call made before init fails here rather than later
     * with a NullPointerException on getResources.
     */
    public static Application getApplication() {
        if (application == null) {
            throw new IllegalStateException("AccuWeatherLib not init!!!");
        }
        return application;
    }

    /***
     * 强制统计报告接口
     */
    public interface UseCallback {
        /**
         * Receives Statistic.method with every '(' and ')' removed, so a method string such as
         * search(keyword) arrives as searchkeyword.
         */
        void onRequestHttp(String method);

        /**
         * Receives Error.e exactly as stored. That is null for any Error built with the
         * two-argument constructor, such as the main-thread report raised by insertCityIntoDbSYNC.
         */
        void onReportException(Throwable e);
    }

    /**
     * Namespace only. Each nested class reads or writes through WeatherDataBase.get(), or starts
     * and cancels a worker through that worker class's static get(...).exec() and cancel(...).
     */
    public final static class Data {

        public final static class City {
            /**
             * Starts the worker obtained for this keyword and returns at once with no result.
             * EventBusMessageSearchCitiesByKeyword below pairs a keyword with a state code and a
             * result list.
             */
            public static void searchCitiesByKeywordASYN(String keyword) {
                RunnableWorkerSearchCitiesByKeyword.get(keyword).exec();
            }

            /**
             * Passes the varargs array unchanged to the worker class, so a call with no arguments
             * hands it an empty array.
             */
            public static void cancelSearchCitiesByKeyword(String... keywords) {
                RunnableWorkerSearchCitiesByKeyword.cancel(keywords);
            }

            /**
             * The coordinates are stored on the worker before exec is called, so the worker
             * already holds the latitude and longitude when it starts.
             */
            public static void requestLocalCityByLocationASYN(double latitude, double longitude) {
                RunnableWorkerSearchCitiesByLocation.get()
                        .setLocation(latitude, longitude)
                        .exec();
            }

            public static void cancelRequestLocalCity() {
                RunnableWorkerSearchCitiesByLocation.cancel();
            }

            /**
             * With force true the worker always runs. Otherwise it runs only while
             * Record.hasTopCitiesRecord is false; that flag is written by
             * Record.saveTopCitiesRecord when a SaveTopCityRecord event arrives. Once the flag is
             * true, only a forced call starts the worker again.
             */
            public static void requestTopCitiesASYN(boolean force) {
                if (force) {
                    RunnableWorkerUpdateTopCities.get().exec();
                } else {
                    if (!Record.hasTopCitiesRecord()) {
                        RunnableWorkerUpdateTopCities.get().exec();
                    }
                }
            }

            public static void cancelRequestTopCities() {
                RunnableWorkerUpdateTopCities.cancel();
            }

            /**
             * Removes the city row and every per-city data set keyed by the same cityId, using
             * eight DAO delete calls inside one runInTransaction so the deletions are committed
             * together. The work blocks the calling thread; from the main thread use
             * deleteCitiesASYN instead.
             */
            public static void deleteCitiesSYNC(final int cityId) {
                WeatherDataBase.get().runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        WeatherDataBase.get().cityEntityDao().deleteCity(cityId);

                        WeatherDataBase.get().currentWeatherEntityDao().deleteCurrentWeatherEntity(cityId);
                        WeatherDataBase.get().dailyWeatherEntityDao().deleteDailyWeatherEntities(cityId);
                        WeatherDataBase.get().dailyWeatherEntityDao().deleteDailyWeatherHeadLineEntity(cityId);
                        WeatherDataBase.get().hourlyWeatherEntityDao().deleteHourlyWeatherEntities(cityId);
                        WeatherDataBase.get().lifeIndexDao().deleteLifeIndexes(cityId);
                        WeatherDataBase.get().cloudMapDao().deleteCloudMaps(cityId);
                        WeatherDataBase.get().weatherAlertDao().deleteWeatherAlerts(cityId);
                    }
                });
            }

            /**
             * On the main thread the delete is queued on ThreadWorker's executor, and this method
             * returns before the rows are gone. On any other thread, including one with no Looper
             * where myLooper() is null, it runs inline and blocks.
             */
            public static void deleteCitiesASYN(final int cityId) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ThreadWorker.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            deleteCitiesSYNC(cityId);
                        }
                    });
                } else {
                    deleteCitiesSYNC(cityId);
                }
            }

            /**
             * Finds a stored placeholder city with the same cityKey. A match is saved again with a
             * fresh sort value; an unmatched place is turned into a new placeholder. The
             * placeholder query runs on the calling thread, and each stored placeholder must have
             * a non-null cityKey because equals is called on it.
             */
            public static void addCityToTopCities(CityEntity place) {
                List<CityEntity> remotePlaces = WeatherDataBase.get().cityEntityDao().queryAllCityPlaceHolder();
                CityEntity containHolder = null;
                for (CityEntity remotePlace : remotePlaces) {
                    if (remotePlace.getCityKey().equals(place.getCityKey())) {
                        containHolder = remotePlace;
                        break;
                    }
                }
                // A new placeholder gets cityId 0, the placeholder flag set and the located-city
                // flag cleared before saveCity stores it.
                if (containHolder == null) {  //如果是新对象
                    place.setCityId(0);
                    place.setCityPlaceHolder(true);
                    place.setLocatedCity(false);
                } else {
                    // The stored row replaces the argument, so other field values on the passed
                    // place are not saved when its key already exists.
                    place = containHolder;
                }
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                // Sort becomes year*1000 + day-of-year. DAY_OF_YEAR never exceeds 366, so in year
                // Y day 45 gives Y*1000+45, and day 366 stays below Y*1000+1001, the value for day
                // 1 of year Y+1. Adding the same city again on a later day therefore gives it a
                // larger sort value.
                place.setSort(calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR));
                // place was reassigned above, and the anonymous Runnable can only capture an
                // effectively final local, so the chosen entity is copied into this final
                // variable.
                final CityEntity finalContainHolder = place;
                WeatherDataBase.get().runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        WeatherDataBase.get().cityEntityDao().saveCity(finalContainHolder);
                    }
                });

            }

            public static void cancelUpdateCityInfo(int cityId) {
                RunnableWorkerUpdateCityInfo.cancel(cityId);
            }

            public static void updateCityInfoASYN(int cityId) {
                RunnableWorkerUpdateCityInfo.get(cityId).exec();
            }

            /**
             * 使用此方法监听数据库变化
             */
            public static AccuLiveData<List<CityEntity>> getSavedCitiesFromDB() {
                // Wraps the DAO's LiveData and gives AccuLiveData readDataBase, a synchronous
                // query of the same rows. The onChange override below returns true for every pair
                // of lists, so no old-versus-new comparison is made for saved cities.
                return new AccuLiveData<List<CityEntity>>(WeatherDataBase.get().cityEntityDao().queryAllCityEntitiesLiveData()) {

                    @Override
                    public List<CityEntity> readDataBase() {
                        return WeatherDataBase.get().cityEntityDao().queryAllCityEntities();
                    }

                    @Override
                    public boolean onChange(List<CityEntity> oldData, List<CityEntity> newData) {
                        return true;
                    }
                };
            }

            /**
             * Runs the count query on the calling thread and logs the elapsed milliseconds under
             * TAG before returning the count.
             */
            public static int getSavedCitiesCount() {
                long m = System.currentTimeMillis();
                int count = WeatherDataBase.get().cityEntityDao().queryAllCityEntitiesCount();
                long m1 = System.currentTimeMillis();
                Log.d(TAG, "getSavedCitiesCount: " + "useTime=" + (m1 - m));
                return count;
            }

            /**
             * 使用此方法监听数据库变化
             */
            public static AccuLiveData<List<CityEntity>> getTopCitiesFromDB() {
                // Observes the placeholder city rows. Its onChange override reorders a list in
                // place and then returns true for every pair.
                return new AccuLiveData<List<CityEntity>>(WeatherDataBase.get().cityEntityDao().queryAllCityPlaceHolderLiveData()) {

                    @Override
                    public List<CityEntity> readDataBase() {
                        return WeatherDataBase.get().cityEntityDao().queryAllCityPlaceHolder();
                    }

                    @Override
                    public boolean onChange(List<CityEntity> oldData, List<CityEntity> newData) {
                        Locale locale;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            locale = getApplication().getResources().getConfiguration().getLocales().get(0);
                        } else {
                            locale = getApplication().getResources().getConfiguration().locale;
                        }
                        // The country code comes from the first configured locale on API 24 and
                        // later, or from Configuration.locale before that. The list sorted in
                        // place is oldData, the first argument AccuLiveData passes.
                        // Collections.sort is stable, so with code DE the list [FR-a, DE-b, US-c,
                        // DE-d] becomes [DE-b, DE-d, FR-a, US-c]: matching cities move to the
                        // front and each group keeps its earlier order.
                        final String code = locale.getCountry();

                        // 本国城市排在前面
                        Collections.sort(oldData, new Comparator<CityEntity>() {
                            @Override
                            public int compare(CityEntity o1, CityEntity o2) {
                                // Each CityEntity must have a non-null countryId, since equals is
                                // called on it. Two cities on the same side of the match compare
                                // as 0, which keeps their relative order.
                                boolean countryCode1 = o1.getCountryId().equals(code);
                                boolean countryCode2 = o2.getCountryId().equals(code);
                                if (countryCode1 && !countryCode2) {
                                    return -1;
                                }

                                if (countryCode2 && !countryCode1) {
                                    return 1;
                                }
                                return 0;
                            }
                        });
                        return true;
                    }
                };
            }

            /**
             * Updates only the sort value of the row with this cityId, on the calling thread.
             */
            public static void saveCityEntitySortSYNC(int cityId, int sort) {
                WeatherDataBase.get().cityEntityDao().updateSort(cityId, sort);
            }

            /**
             * Main-thread callers get the update queued on ThreadWorker's executor; on any other
             * thread it runs inline.
             */
            public static void saveCityEntitySortASYN(final int cityId, final int sort) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ThreadWorker.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            saveCityEntitySortSYNC(cityId, sort);
                        }
                    });
                } else {
                    saveCityEntitySortSYNC(cityId, sort);
                }
            }

            /**
             * Sets each entity's sort to its position in the given list. The stored row is re-read
             * by cityId, so the update writes that row's current values with only sort replaced. A
             * null or empty list returns without touching the database.
             */
            public static void saveCityEntityListSortSYNC(List<CityEntity> savedCityEntities) {
                if (savedCityEntities == null || savedCityEntities.isEmpty()) {
                    return;
                }
                List<CityEntity> newList = new ArrayList<>();
                for (int i = 0; i < savedCityEntities.size(); i++) {
                    CityEntity savedCityEntity = savedCityEntities.get(i);
                    // Null entries and ids with no stored row are skipped, but the index still
                    // advances. For example, [A, null, C] stores sort 0 for A and 2 for C, leaving
                    // no row at 1.
                    if (savedCityEntity != null) {
                        CityEntity cityEntity = WeatherDataBase.get().cityEntityDao().queryCityById(savedCityEntity.getCityId());
                        if (cityEntity != null) {
                            cityEntity.setSort(i);
                            newList.add(cityEntity);
                        }
                    }
                }
                // All surviving rows go to a single updateCity call. If no id was found, that call
                // receives an empty list.
                WeatherDataBase.get().cityEntityDao().updateCity(newList);
            }

            public static void saveCityEntityListSortASYN(final List<CityEntity> cityEntities) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ThreadWorker.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            saveCityEntityListSortSYNC(cityEntities);
                        }
                    });
                } else {
                    saveCityEntityListSortSYNC(cityEntities);
                }
            }

            /**
             * Inserts the given cities as new saved-city rows. On the main thread it reports an
             * Error through Error.collectError, but it does not return; it goes on to insert
             * anyway, so the check only reports the misuse.
             */
            public static void insertCityIntoDbSYNC(CityEntity... entities) {
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    Error.collectError(new Error(TAG, "method insertCityIntoDbSYNC is a WorkerThread method. Room database not allow operation at main thread"));
                }
                List<CityEntity> shouldAddList = new ArrayList<>(entities.length);
                for (CityEntity cityEntity : entities) {
                    // A new CityEntity is built from each argument, and every setter below acts on
                    // that new object, not on the argument.
                    cityEntity = new CityEntity(cityEntity);
                    // Cities whose key is null or empty are dropped. If that leaves none,
                    // insertCityEntities is not called at all.
                    if (TextUtils.isEmpty(cityEntity.getCityKey())) {
                        continue;
                    }
                    cityEntity.setCityPlaceHolder(false);
                    // cityId is reset to 0 on every row, so no id carried by an argument reaches
                    // the insert.
                    cityEntity.setCityId(0);
                    cityEntity.setLastUpdateTime(System.currentTimeMillis());
                    // saveCityEntityListSortSYNC numbers rows from 0. A fixed sort of 100
                    // therefore places new cities after any list saved there with fewer than 100
                    // entries.
                    cityEntity.setSort(100);
                    shouldAddList.add(cityEntity);
                }
                if (!shouldAddList.isEmpty()) {
                    WeatherDataBase.get().cityEntityDao().insertCityEntities(shouldAddList);
                }

            }

            /**
             * A call with no entities does nothing. Otherwise it uses the same main-thread check
             * as the other ASYN helpers before calling insertCityIntoDbSYNC.
             */
            public static void insertCityIntoDbASYN(final CityEntity... cityEntities) {
                if (cityEntities.length > 0) {
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        ThreadWorker.getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                insertCityIntoDbSYNC(cityEntities);
                            }
                        });
                    } else {
                        insertCityIntoDbSYNC(cityEntities);
                    }
                }
            }

            /**
             * Observes one city row by id. onChange reports a change when there is no earlier
             * value. Otherwise it compares oldData with getValue() rather than newData, and
             * returns true when they differ by equals or their lastUpdateTime values differ.
             */
            public static AccuLiveData<CityEntity> getSavedCityByIdFromDB(int cityId) {
                return new AccuLiveData<CityEntity>(WeatherDataBase.get().cityEntityDao().queryCityEntityLiveData(cityId)) {
                    @Override
                    public boolean onChange(CityEntity oldData, CityEntity newData) {
                        if (oldData == null) {
                            return true;
                        }
                        return !oldData.equals(getValue()) || oldData.getLastUpdateTime() != getValue().getLastUpdateTime();
                    }

                    @Override
                    public CityEntity readDataBase() {
                        return WeatherDataBase.get().cityEntityDao().queryCityEntity(cityId);
                    }
                };
            }

            /**
             * 0为开始start
             * 1为搜索成功但返回为空，
             * 2为搜索成功有结果，
             * 3为取消任务
             * 4为网络错误
             */
            public final static class EventBusMessageSearchCitiesByKeyword {
                /**
                 * State codes 0 to 4. ACTION_EMPTY is a search that succeeded with no cities.
                 * results is set only by the three-argument constructor, so it is null whenever
                 * the two-argument one was used.
                 */
                public static final int ACTION_START = 0;
                public static final int ACTION_EMPTY = 1;
                public static final int ACTION_SUCCEED = 2;
                public static final int ACTION_CANCELED = 3;
                public static final int ACTION_NETWORK_ERROR = 4;

                public int state;
                public String keyword;
                public List<CityEntity> results;

                public EventBusMessageSearchCitiesByKeyword(String keyword, int state) {
                    this.state = state;
                    this.keyword = keyword;
                }

                public EventBusMessageSearchCitiesByKeyword(String keyword, int state, List<CityEntity> cityEntities) {
                    this.results = cityEntities;
                    this.keyword = keyword;
                    this.state = state;
                }

                public String getKeyword() {
                    return keyword;
                }

                public List<CityEntity> getResults() {
                    return results;
                }

                public int getState() {
                    return state;
                }
            }

            /**
             * 0为开始start
             * 1为服务器错误
             * 2为搜索成功有结果，
             * 3为取消任务
             * 4为网络错误
             */
            public final static class EventBusMessageSearchCitiesByLocation {
                /**
                 * Uses the same numbering as the keyword search, except that 1 is a server error
                 * and 2, named for the located city being updated, marks success. result stays
                 * null with the one-argument constructor.
                 */
                public static final int ACTION_START = 0;
                public static final int ACTION_SERVER_ERROR = 1;
                public static final int ACTION_LOCATION_CITY_INFO_UPDATED = 2;
                public static final int ACTION_CANCELED = 3;
                public static final int ACTION_NETWORK_ERROR = 4;

                public int state;
                public CityEntity result;

                public EventBusMessageSearchCitiesByLocation(int state, CityEntity cityEntity) {
                    this.result = cityEntity;
                    this.state = state;
                }

                public EventBusMessageSearchCitiesByLocation(int state) {
                    this.state = state;
                }

                public CityEntity getResult() {
                    return result;
                }

                public int getState() {
                    return state;
                }
            }

            /**
             * 0为开始start
             * 1为服务器错误
             * 2为搜索成功有结果，
             * 3为取消任务
             * 4为网络错误
             */
            public final static class EventBusMessageRequestTopCities {
                /**
                 * Codes match the location message, with 2 as ACTION_SUCCEED. results is null
                 * unless the two-argument constructor supplied a list.
                 */
                public static final int ACTION_START = 0;
                public static final int ACTION_SERVER_ERROR = 1;
                public static final int ACTION_SUCCEED = 2;
                public static final int ACTION_CANCELED = 3;
                public static final int ACTION_NETWORK_ERROR = 4;

                public int state;
                public List<CityEntity> results;

                public EventBusMessageRequestTopCities(int state, List<CityEntity> cityEntities) {
                    this.results = cityEntities;
                    this.state = state;
                }


                public EventBusMessageRequestTopCities(int state) {
                    this.state = state;
                }


                public List<CityEntity> getResults() {
                    return results;
                }

                public int getState() {
                    return state;
                }
            }

            /**
             * 0为开始
             * 1为服务器错误
             * 2为Success
             * 3为取消任务
             * 4为网络错误
             * 5为City Not Found
             */
            public final static class EventBusMessageUpdateCityInfo {
                /**
                 * Adds code 5, city not found, to the 0 to 4 scheme. Both constructors set cityId;
                 * only the three-argument one sets result.
                 */
                public static final int ACTION_START = 0;
                public static final int ACTION_SERVER_ERROR = 1;
                public static final int ACTION_CITY_INFO_UPDATED = 2;
                public static final int ACTION_CANCELED = 3;
                public static final int ACTION_NETWORK_ERROR = 4;
                public static final int ACTION_CITY_NOT_FOUND = 5;

                public int cityId;
                public CityEntity result;
                public int state;

                public EventBusMessageUpdateCityInfo(int cityId, int state, CityEntity cityEntity) {
                    this.cityId = cityId;
                    this.state = state;
                    this.result = cityEntity;
                }

                public EventBusMessageUpdateCityInfo(int cityId, int state) {
                    this.cityId = cityId;
                    this.state = state;
                }

                public CityEntity getResult() {
                    return result;
                }

                public int getCityId() {
                    return cityId;
                }

                public int getState() {
                    return state;
                }
            }
        }


        /**
         * Entry points for one city's current weather, marked deprecated. They follow the same
         * worker and AccuLiveData pattern as the other Data classes.
         */
        @Deprecated
        public final static class CurrentWeather {
            /**
             * 使用此方法监听数据库变化
             */
            public static AccuLiveData<CurrentWeatherEntity> getCurrentWeatherFromDB(int cityId) {
                return new AccuLiveData<CurrentWeatherEntity>(WeatherDataBase.get().currentWeatherEntityDao().queryCurrentWeatherEntityLiveData(cityId)) {

                    @Override
                    public CurrentWeatherEntity readDataBase() {
                        return WeatherDataBase.get().currentWeatherEntityDao().queryCurrentWeatherEntity(cityId);
                    }

                    @Override
                    public boolean onChange(CurrentWeatherEntity oldData, CurrentWeatherEntity newData) {
                        // When an earlier value exists, a change means oldData differs from
                        // getValue() by equals. When none exists, a change means getValue() is now
                        // non-null, so a row that starts out missing reports nothing until
                        // getValue() is non-null.
                        if (oldData != null) {
                            return !oldData.equals(getValue());
                        } else {
                            return getValue() != null;
                        }
                    }
                };
            }

            public static void requestCurrentWeatherASNY(int cityId) {
                RunnableWorkerUpdateCurrentWeather.get(cityId).exec();
            }

            public static void cancelRequestCuWeather(int cityId) {
                RunnableWorkerUpdateCurrentWeather.cancel(cityId);
            }

            public final static class EventBusMessageRequestCurrentWeather {
                public static final int ACTION_START = 0;
                public static final int ACTION_SERVER_ERROR = 1;
                public static final int ACTION_SUCCEED = 2;
                public static final int ACTION_CANCELED = 3;
                public static final int ACTION_NETWORK_ERROR = 4;
                /**
                 * 6 距离上次更新没到15分钟
                 */
                public static final int ACTION_ABORT_WITHIN_15_MINUTE = 6;
                /**
                 * Seven distinct codes, 0 through 6. Code 6 is declared before 5, but each
                 * constant holds its own value, so the order in the source does not matter.
                 */
                public static final int ACTION_CITY_NOT_FOUND = 5;

                public int cityId;
                public CurrentWeatherEntity result;
                public int state;

                public EventBusMessageRequestCurrentWeather(int cityId, int state, CurrentWeatherEntity currentWeatherEntity) {
                    this.cityId = cityId;
                    this.state = state;
                    this.result = currentWeatherEntity;
                }

                public EventBusMessageRequestCurrentWeather(int cityId, int state) {
                    this.cityId = cityId;
                    this.state = state;
                }

                public CurrentWeatherEntity getResult() {
                    return result;
                }

                public int getCityId() {
                    return cityId;
                }

                public int getState() {
                    return state;
                }
            }
        }


        public final static class DailyWeather {
            /**
             * 使用此方法监听数据库变化
             */
            public static AccuLiveData<List<DailyWeatherEntity>> getDailyWeatherEntitiesFromDB(int cityId) {
                return new AccuLiveData<List<DailyWeatherEntity>>(WeatherDataBase.get().dailyWeatherEntityDao().getDailyWeatherEntitiesLiveData(cityId)) {

                    @Override
                    public List<DailyWeatherEntity> readDataBase() {
                        return WeatherDataBase.get().dailyWeatherEntityDao().getDailyWeatherEntities(cityId);
                    }

                    @Override
                    public boolean onChange(List<DailyWeatherEntity> oldData, List<DailyWeatherEntity> newData) {
                        // When an earlier list exists, a null new list or a switch between empty
                        // and non-empty counts as a change. Two non-empty lists are compared only
                        // by the first entity's lastUpdateTime: [t=100, ...] against [t=200, ...]
                        // is a change, while an edit to a later entry with the same first
                        // timestamp is not. Two empty lists are not a change.
                        if (oldData != null) {
                            if (newData == null) {
                                return true;
                            }
                            if (oldData.isEmpty() && !newData.isEmpty()) {
                                return true;
                            }
                            if (!oldData.isEmpty() && newData.isEmpty()) {
                                return true;
                            }
                            if (!oldData.isEmpty()) {
                                return oldData.get(0).getLastUpdateTime() != newData.get(0).getLastUpdateTime();
                            }
                            return false;
                        } else {
                            // With no earlier value, false is returned, and when newData is
                            // non-null the value is set to a new empty ArrayList, so the observed
                            // value becomes an empty list rather than newData.
                            if (newData != null) {
                                setValue((List<DailyWeatherEntity>) new ArrayList());
                            }
                            return false;
                        }
                    }
                };
            }

            /**
             * Compares the headline row the same way as CurrentWeather: by equals against
             * getValue() when an earlier value exists, and by a non-null getValue() otherwise.
             */
            public static AccuLiveData<DailyWeatherHeadLineEntity> getDailyWeatherHeadLineEntityFromDB(int cityId) {
                return new AccuLiveData<DailyWeatherHeadLineEntity>(WeatherDataBase.get().dailyWeatherEntityDao().getDailyWeatherHeadLineEntityLiveData(cityId)) {

                    @Override
                    public DailyWeatherHeadLineEntity readDataBase() {
                        return WeatherDataBase.get().dailyWeatherEntityDao().getDailyWeatherHeadLineEntity(cityId);
                    }

                    @Override
                    public boolean onChange(DailyWeatherHeadLineEntity oldData, DailyWeatherHeadLineEntity newData) {
                        if (oldData != null) {
                            return !oldData.equals(getValue());
                        } else {
                            return getValue() != null;
                        }
                    }
                };
            }

            /**
             * Starts the worker obtained for this cityId and returns at once. cancelDailyWeather
             * cancels through the same worker class with the same id.
             */
            public static void requestDailyWeatherASNY(int cityId) {
                RunnableWorkerUpdate10DayWeather.get(cityId).exec();
            }

            public static void cancelDailyWeather(int cityId) {
                RunnableWorkerUpdate10DayWeather.cancel(cityId);
            }


            /**
             * 0为开始
             * 1为服务器错误
             * 2为搜索成功有结果，
             * 3为取消任务
             * 5 城市未搜索到
             * 6 与上次更新是同一天
             */
            public final static class EventBusMessageRequestDailyWeather {
                /**
                 * Codes 0 to 6. ACTION_NETWORK_ERROR is 4 here, as in every message class in this
                 * file.
                 */
                public static final int ACTION_START = 0;
                public static final int ACTION_SERVER_ERROR = 1;
                public static final int ACTION_SUCCEED = 2;
                public static final int ACTION_CANCELED = 3;
                public static final int ACTION_NETWORK_ERROR = 4;
                public static final int ACTION_CITY_NOT_FOUND = 5;

                public static final int ACTION_ABORT_SAME_DAY = 6;
                public int cityId;
                public int state;
                public List<DailyWeatherEntity> results;

                public EventBusMessageRequestDailyWeather(int cityId, int state, List<DailyWeatherEntity> hourlyWeatherEntities) {
                    this.cityId = cityId;
                    this.state = state;
                    this.results = hourlyWeatherEntities;
                }

                public EventBusMessageRequestDailyWeather(int cityId, int state) {
                    this.cityId = cityId;
                    this.state = state;
                }

                public List<DailyWeatherEntity> getResults() {
                    return results;
                }

                public int getCityId() {
                    return cityId;
                }

                public int getState() {
                    return state;
                }
            }


        }


        public final static class HourlyWeather {
            /**
             * 使用此方法监听数据库变化
             */
            public static AccuLiveData<List<HourlyWeatherEntity>> getHourlyWeatherEntitiesFromDB(int cityId) {
                return new AccuLiveData<List<HourlyWeatherEntity>>(WeatherDataBase.get().hourlyWeatherEntityDao().getHourlyWeatherEntitiesLiveData(cityId)) {

                    @Override
                    public List<HourlyWeatherEntity> readDataBase() {
                        return WeatherDataBase.get().hourlyWeatherEntityDao().getHourlyWeatherEntities(cityId);
                    }

                    @Override
                    public boolean onChange(List<HourlyWeatherEntity> oldData, List<HourlyWeatherEntity> newData) {
                        // Uses the same comparison as the daily list. Between two non-empty lists
                        // only the first element's lastUpdateTime decides, and when there is no
                        // earlier value the observed value becomes an empty list when newData is
                        // non-null.
                        if (oldData != null) {
                            if (newData == null) {
                                return true;
                            }
                            if (oldData.isEmpty() && !newData.isEmpty()) {
                                return true;
                            }
                            if (!oldData.isEmpty() && newData.isEmpty()) {
                                return true;
                            }
                            if (!oldData.isEmpty()) {
                                return oldData.get(0).getLastUpdateTime() != newData.get(0).getLastUpdateTime();
                            }
                            return false;
                        } else {
                            if (newData != null) {
                                setValue((List<HourlyWeatherEntity>) new ArrayList());
                            }
                            return false;
                        }
                    }
                };
            }

            /**
             * Starts the worker for this cityId; cancelRequestHourlyWeather cancels through the
             * same class with the same id.
             */
            public static void requestHourlyWeatherASNY(int cityId) {
                RunnableWorkerUpdate72HourWeather.get(cityId).exec();
            }

            public static void cancelRequestHourlyWeather(int cityId) {
                RunnableWorkerUpdate72HourWeather.cancel(cityId);
            }

            /**
             * 0为开始
             * 1为服务器错误
             * 2为搜索成功有结果，
             * 3为取消任务
             * 5 城市未搜索到
             * 6 与上次更新在同一小时
             */
            public final static class EventBusMessageRequestHourlyWeather {
                /**
                 * Code 6 is ACTION_ABORT_SAME_HOUR here. Code 6 has a different abort meaning in
                 * each message class, so it must be read together with the class it comes from.
                 */
                public static final int ACTION_START = 0;
                public static final int ACTION_SERVER_ERROR = 1;
                public static final int ACTION_SUCCEED = 2;
                public static final int ACTION_CANCELED = 3;
                public static final int ACTION_NETWORK_ERROR = 4;
                public static final int ACTION_CITY_NOT_FOUND = 5;

                public static final int ACTION_ABORT_SAME_HOUR = 6;
                public int cityId;
                public int state;
                public List<HourlyWeatherEntity> results;

                public EventBusMessageRequestHourlyWeather(int cityId, int state, List<HourlyWeatherEntity> hourlyWeatherEntities) {
                    this.cityId = cityId;
                    this.state = state;
                    this.results = hourlyWeatherEntities;
                }

                public EventBusMessageRequestHourlyWeather(int cityId, int state) {
                    this.cityId = cityId;
                    this.state = state;
                }

                public List<HourlyWeatherEntity> getResults() {
                    return results;
                }

                public int getCityId() {
                    return cityId;
                }

                public int getState() {
                    return state;
                }
            }
        }

        public final static class LifeIndex {
            /**
             * 使用此方法监听数据库变化
             */
            public static AccuLiveData<List<LifeIndexEntity>> getLifeIndexEntitiesFromDB(int cityId) {
                return new AccuLiveData<List<LifeIndexEntity>>(WeatherDataBase.get().lifeIndexDao().queryLifeIndexesLiveData(cityId)) {

                    @Override
                    public List<LifeIndexEntity> readDataBase() {
                        return WeatherDataBase.get().lifeIndexDao().queryLifeIndexes(cityId);
                    }

                    @Override
                    public boolean onChange(List<LifeIndexEntity> oldData, List<LifeIndexEntity> newData) {
                        // Same list comparison as the daily and hourly data: emptiness changes, a
                        // null new list, or a different first-element lastUpdateTime count as a
                        // change.
                        if (oldData != null) {
                            if (newData == null) {
                                return true;
                            }
                            if (oldData.isEmpty() && !newData.isEmpty()) {
                                return true;
                            }
                            if (!oldData.isEmpty() && newData.isEmpty()) {
                                return true;
                            }
                            if (!oldData.isEmpty()) {
                                return oldData.get(0).getLastUpdateTime() != newData.get(0).getLastUpdateTime();
                            }
                            return false;
                        } else {
                            if (newData != null) {
                                setValue((List<LifeIndexEntity>) new ArrayList());
                            }
                            return false;
                        }
                    }
                };
            }

            /**
             * Starts the life index worker for this cityId and returns at once.
             */
            public static void requestLifeIndexASNY(int cityId) {
                RunnableWorkerUpdateLifeIndex.get(cityId).exec();
            }

            public static void cancelRequestLifeIndexASNY(int cityId) {
                RunnableWorkerUpdateLifeIndex.cancel(cityId);
            }

            /**
             * 0为开始
             * 1为ServerError
             * 2为搜索成功有结果，
             * 3为取消任务
             * 5 未搜索到城市
             * 6 与上次更新是同一天
             */
            public final static class EventBusMessageRequestLifeIndex {
                /**
                 * Code 6 is ACTION_ABORT_SAME_DAY, the same value and name as in the daily weather
                 * message.
                 */
                public static final int ACTION_START = 0;
                public static final int ACTION_SERVER_ERROR = 1;
                public static final int ACTION_SUCCEED = 2;
                public static final int ACTION_CANCELED = 3;
                public static final int ACTION_NETWORK_ERROR = 4;
                public static final int ACTION_CITY_NOT_FOUND = 5;

                public static final int ACTION_ABORT_SAME_DAY = 6;
                public int cityId;
                public int state;
                public List<LifeIndexEntity> results;

                public EventBusMessageRequestLifeIndex(int cityId, int state, List<LifeIndexEntity> lifeIndexEntities) {
                    this.cityId = cityId;
                    this.state = state;
                    this.results = lifeIndexEntities;
                }

                public EventBusMessageRequestLifeIndex(int cityId, int state) {
                    this.cityId = cityId;
                    this.state = state;
                }

                public List<LifeIndexEntity> getResults() {
                    return results;
                }

                public int getCityId() {
                    return cityId;
                }

                public int getState() {
                    return state;
                }
            }


        }

        public final static class CloudMap {
            /**
             * 使用此方法监听数据库变化
             */
            public static AccuLiveData<List<CloudMapEntity>> getCloudMapEntitiesFromDB(int cityId) {
                return new AccuLiveData<List<CloudMapEntity>>(WeatherDataBase.get().cloudMapDao().queryCloudMapsLiveData(cityId)) {

                    @Override
                    public List<CloudMapEntity> readDataBase() {
                        return WeatherDataBase.get().cloudMapDao().queryCloudMaps(cityId);
                    }

                    @Override
                    public boolean onChange(List<CloudMapEntity> oldData, List<CloudMapEntity> newData) {

                        // Same first-element timestamp comparison as the other per-city lists,
                        // with the same empty-list handling when there is no earlier value.
                        if (oldData != null) {
                            if (newData == null) {
                                return true;
                            }
                            if (oldData.isEmpty() && !newData.isEmpty()) {
                                return true;
                            }
                            if (!oldData.isEmpty() && newData.isEmpty()) {
                                return true;
                            }
                            if (!oldData.isEmpty()) {
                                return oldData.get(0).getLastUpdateTime() != newData.get(0).getLastUpdateTime();
                            }
                            return false;
                        } else {
                            if (newData != null) {
                                setValue((List<CloudMapEntity>) new ArrayList());
                            }
                            return false;
                        }
                    }
                };
            }

            /**
             * Starts the cloud map worker for this cityId and returns at once.
             */
            public static void requestCloudMapASNY(int cityId) {
                RunnableWorkerUpdateCloudMap.get(cityId).exec();
            }


            /**
             * 0为开始
             * 1为服务器错误
             * 2为搜索成功有结果，
             * 3为取消任务
             * 5 城市未搜索到
             * 6 距离上次更新30分钟内
             */
            public final static class EventBusMessageRequestCloudMap {
                /**
                 * Code 6 is ACTION_ABORT_WITHIN_30_MINUTE here; codes 0 to 5 match the other
                 * per-city messages.
                 */
                public static final int ACTION_START = 0;
                public static final int ACTION_SERVER_ERROR = 1;
                public static final int ACTION_SUCCEED = 2;
                public static final int ACTION_CANCELED = 3;
                public static final int ACTION_NETWORK_ERROR = 4;
                public static final int ACTION_CITY_NOT_FOUND = 5;

                public static final int ACTION_ABORT_WITHIN_30_MINUTE = 6;
                public int cityId;
                public int state;
                public List<CloudMapEntity> results;

                public EventBusMessageRequestCloudMap(int cityId, int state, List<CloudMapEntity> cloudMapEntities) {
                    this.cityId = cityId;
                    this.state = state;
                    this.results = cloudMapEntities;
                }

                public EventBusMessageRequestCloudMap(int cityId, int state) {
                    this.cityId = cityId;
                    this.state = state;
                }

                public List<CloudMapEntity> getResults() {
                    return results;
                }

                public int getCityId() {
                    return cityId;
                }

                public int getState() {
                    return state;
                }
            }


        }

        public final static class WeatherAlert {
            /**
             * 使用此方法监听数据库变化
             */
            public static AccuLiveData<List<WeatherAlertEntity>> getWeatherAlertFromDB(int cityId) {
                // Observation uses queryWeatherAlerts and synchronous reads use
                // queryWeatherAlertsList; both are keyed by cityId.
                return new AccuLiveData<List<WeatherAlertEntity>>(WeatherDataBase.get().weatherAlertDao().queryWeatherAlerts(cityId)) {

                    @Override
                    public List<WeatherAlertEntity> readDataBase() {
                        return WeatherDataBase.get().weatherAlertDao().queryWeatherAlertsList(cityId);
                    }

                    @Override
                    public boolean onChange(List<WeatherAlertEntity> oldData, List<WeatherAlertEntity> newData) {

                        if (oldData != null) {
                            if (newData == null) {
                                return true;
                            }
                            if (oldData.isEmpty() && !newData.isEmpty()) {
                                return true;
                            }
                            if (!oldData.isEmpty() && newData.isEmpty()) {
                                return true;
                            }
                            if (!oldData.isEmpty()) {

                                // Besides the first-element timestamp used by the other lists,
                                // alerts also compare their read and post flags below.
                                if (oldData.get(0).getLastUpdateTime() != newData.get(0).getLastUpdateTime()) {
                                    return true;
                                }
                                // Every old alert is matched against every new one by
                                // weatherAlertId, which takes n*m comparisons. The first matching
                                // pair whose read or post flag differs counts as a change. For
                                // example, old alert 7 unread and new alert 7 read, with the same
                                // first timestamp, returns true. An alert present in only one list
                                // is not counted here.
                                for (WeatherAlertEntity old : oldData) {
                                    for (WeatherAlertEntity n : newData) {
                                        if (old.getWeatherAlertId() == n.getWeatherAlertId()) {
                                            if (old.isRead() != n.isRead() || old.isPost() != n.isPost()) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                            return false;
                        } else {
                            if (newData != null) {
                                setValue((List<WeatherAlertEntity>) new ArrayList());
                            }
                            return false;
                        }
                    }
                };
            }

            public static void requestWeatherAlertASYN(int cityId) {
                RunnableWorkerUpdateWeatherAlert.get(cityId).exec();
            }

            /**
             * Marks each id as read inside one transaction on the calling thread. An empty
             * argument list runs an empty transaction.
             */
            public static void setReadSYNC(final int... weatherAlertIdS) {
                WeatherDataBase.get().runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        for (int id : weatherAlertIdS) {
                            WeatherDataBase.get().weatherAlertDao().setRead(id);
                        }
                    }
                });
            }

            /**
             * Same as setReadSYNC but sets the post flag: all ids in one transaction on the
             * calling thread.
             */
            public static void setPostSYNC(final int... weatherAlertIdS) {
                WeatherDataBase.get().runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        for (int id : weatherAlertIdS) {
                            WeatherDataBase.get().weatherAlertDao().setPost(id);
                        }
                    }
                });
            }

            /**
             * Main-thread calls queue setReadSYNC on ThreadWorker's executor with the captured
             * varargs array; other threads run it inline.
             */
            public static void setRead(final int... weatherAlertIdS) {
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    ThreadWorker.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            setReadSYNC(weatherAlertIdS);
                        }
                    });
                } else {
                    setReadSYNC(weatherAlertIdS);
                }
            }

            /**
             * 将警告标记为已推送
             */
            public static void setPost(final int... weatherAlertIdS) {
                // Same thread rule as setRead: queued from the main thread, inline elsewhere.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    ThreadWorker.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            setPostSYNC(weatherAlertIdS);
                        }
                    });
                } else {
                    setPostSYNC(weatherAlertIdS);
                }
            }

            /**
             * 0为开始
             * 1为服务器错误
             * 2为搜索成功有结果，
             * 3为取消任务
             * 5 城市未搜索到
             * 6 更新过于频繁
             */
            public final static class EventBusMessageRequestWeatherAlert {
                /**
                 * Code 6 is ACTION_ABORT_TOO_FREQUENTLY here; codes 0 to 5 match the other
                 * per-city messages.
                 */
                public static final int ACTION_START = 0;
                public static final int ACTION_SERVER_ERROR = 1;
                public static final int ACTION_SUCCEED = 2;
                public static final int ACTION_CANCELED = 3;
                public static final int ACTION_NETWORK_ERROR = 4;
                public static final int ACTION_CITY_NOT_FOUND = 5;

                public static final int ACTION_ABORT_TOO_FREQUENTLY = 6;
                public int cityId;
                public int state;
                public List<WeatherAlertEntity> results;

                public EventBusMessageRequestWeatherAlert(int cityId, int state, List<WeatherAlertEntity> cloudMapEntities) {
                    this.cityId = cityId;
                    this.state = state;
                    this.results = cloudMapEntities;
                }

                public EventBusMessageRequestWeatherAlert(int cityId, int state) {
                    this.cityId = cityId;
                    this.state = state;
                }

                public List<WeatherAlertEntity> getResults() {
                    return results;
                }

                public int getCityId() {
                    return cityId;
                }

                public int getState() {
                    return state;
                }
            }


        }

        public final static class Views {
            /**
             * 调用LiveData的Observe接口来监听改变
             */
            public static AccuLiveData<DBViewAllWeather> getAllWeatherFromDB(int cityId) {
                // Observes the combined view of a city and its weather data; the comparison below
                // reads only the embedded city entity.
                return new AccuLiveData<DBViewAllWeather>(WeatherDataBase.get().viewDao().getDBViewAllWeather(cityId)) {
                    @Override
                    public DBViewAllWeather readDataBase() {
                        return WeatherDataBase.get().viewDao().getDBViewAllWeatherList(cityId);
                    }

                    @Override
                    public boolean onChange(DBViewAllWeather oldData, DBViewAllWeather newData) {

                        // When both views carry a city entity, a change is any difference among
                        // seven timestamps on it: the overall update time plus the current,
                        // hourly, daily, cloud map, life index and alert update times. For
                        // example, only the alert time moving from 100 to 200 still returns true.
                        // An old view with a city and a new view that is null or has no city also
                        // counts as a change.
                        if (oldData != null && oldData.getCityEntity() != null) {
                            if (newData != null && newData.getCityEntity() != null) {
                                boolean isChange = oldData.getCityEntity().getLastUpdateTime() != newData.getCityEntity().getLastUpdateTime();

                                isChange = isChange || oldData.getCityEntity().getLastUpdateCurrentWeatherTime() != newData.getCityEntity().getLastUpdateCurrentWeatherTime();

                                isChange = isChange || oldData.getCityEntity().getLastUpdateHourlyWeatherTime() != newData.getCityEntity().getLastUpdateHourlyWeatherTime();

                                isChange = isChange || oldData.getCityEntity().getLastUpdateDailyWeatherTime() != newData.getCityEntity().getLastUpdateDailyWeatherTime();

                                isChange = isChange || oldData.getCityEntity().getLastUpdateCloudMapTime() != newData.getCityEntity().getLastUpdateCloudMapTime();

                                isChange = isChange || oldData.getCityEntity().getLastUpdateLifeIndexInfoTime() != newData.getCityEntity().getLastUpdateLifeIndexInfoTime();

                                isChange = isChange || oldData.getCityEntity().getLastUpdateAlertInfoTime() != newData.getCityEntity().getLastUpdateAlertInfoTime();

                                return isChange;
                            }
                            return true;
                        }
                        // With no usable old city entity, a non-null new view sets the value to
                        // null and returns false.
                        if (newData != null) {
                            setValue(null);
                        }
                        return false;
                    }
                };
            }


            /**
             * 使用此方法监听数据库变化
             */
            public static AccuLiveData<DBViewDailyWeather> getViewDailyWeatherFromDB(int cityId) {
                return new AccuLiveData<DBViewDailyWeather>(WeatherDataBase.get().viewDao().getDBViewDailyWeatherLiveData(cityId)) {
                    @Override
                    public DBViewDailyWeather readDataBase() {
                        return WeatherDataBase.get().viewDao().getDBViewDailyWeather(cityId);
                    }

                    @Override
                    public boolean onChange(DBViewDailyWeather oldData, DBViewDailyWeather newData) {

                        // Uses the same test as getAllWeatherFromDB, narrowed to the overall and
                        // daily update times of the city entity.
                        if (oldData != null && oldData.getCityEntity() != null) {
                            if (newData != null && newData.getCityEntity() != null) {
                                boolean isChange = oldData.getCityEntity().getLastUpdateTime() != newData.getCityEntity().getLastUpdateTime();

                                isChange = isChange || oldData.getCityEntity().getLastUpdateDailyWeatherTime() != newData.getCityEntity().getLastUpdateDailyWeatherTime();

                                return isChange;
                            }
                            return true;
                        }
                        if (newData != null) {
                            setValue(null);
                        }
                        return false;
                    }
                };
            }

            public static AccuLiveData<List<DBViewDailyWeather>> getViewDailyWeatherListFromDB() {
                // Observes the daily view for all cities; onChange returns true for every pair, as
                // for the saved-city list.
                return new AccuLiveData<List<DBViewDailyWeather>>(WeatherDataBase.get().viewDao().getDBViewDailyWeatherListLiveData()) {
                    @Override
                    public List<DBViewDailyWeather> readDataBase() {
                        return WeatherDataBase.get().viewDao().getDBViewDailyWeatherList();
                    }

                    @Override
                    public boolean onChange(List<DBViewDailyWeather> oldData, List<DBViewDailyWeather> newData) {

                        return true;
                    }
                };
            }


        }
    }


    /**
     * Order matters. application is stored first so that getApplication works for anything run
     * afterwards. WeatherDataBase.get() is then called with its result discarded. Record.init
     * opens the preferences and registers the EventBus subscriber. The elapsed milliseconds are
     * logged under TAG.
     */
    public static void init(Application application) {
        long m = System.currentTimeMillis();
        AccuWeatherLib.application = application;
        WeatherDataBase.get();
        Record.init(application);
        long m1 = System.currentTimeMillis();
        Log.d(TAG, "init:" + "version=" + "2.3.16-SNAPSHOT" + " used time=" + (m1 - m));

    }

    /**
     * Replaces any earlier hook; passing null turns the callbacks off again.
     */
    public static void setUseCallback(UseCallback useCallback) {
        AccuWeatherLib.useCallback = useCallback;
    }

    /**
     * Calls init(application) before setting the flags, so any Statistic or Error raised during
     * that call sees the earlier flag values, which are false on a first run.
     */
    public static void init(Application application, boolean openError, boolean openApi, boolean openStatistic) {
        init(application);
        recordError = openError;
        recordApi = openApi;
    }

    /**
     * Value object for one API call record, stamped with System.currentTimeMillis() when it is
     * built. The describe argument is stored in method.
     */
    public final static class Statistic {

        public Statistic(String tag, String describe, String args) {
            this.tag = tag;
            this.method = describe;
            this.unixTimestamp = System.currentTimeMillis();

            this.args = args;
        }

        /**
         * Runs two independent steps. The hook, if one is set, is called synchronously on the
         * caller's thread. Then, only when recordApi is true, the row is written later on this
         * class's single-thread executor, so records are inserted in the order they were
         * submitted.
         */
        public static void collectStatistics(final Statistic statistics) {
            if (useCallback != null) {
                try {
                    // The parentheses are removed only from the string passed to the hook; the
                    // database row below stores method unchanged.
                    useCallback.onRequestHttp(statistics.method.replace("(", "").replace(")", ""));
                } catch (Exception e) {
                    //ignore
                }
            }
            if (recordApi) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The date is formatted from the timestamp taken when the Statistic was
                        // built, not the time of the write, using the default locale and time
                        // zone. A new SimpleDateFormat per task avoids sharing that
                        // non-thread-safe class across calls. The string is also written back onto
                        // the Statistic object.
                        statistics.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault()).format(new Date(statistics.unixTimestamp));
                        ApiRecordEntity entity = new ApiRecordEntity();
                        entity.setTag(statistics.tag);
                        entity.setDate(statistics.date);
                        entity.setMethod(statistics.method);
                        entity.setUnixTimestamp(statistics.unixTimestamp);
                        entity.setArgs(statistics.args);
                        RecordDataBase.get().recordDbDao().insertApiRecord(entity);
                    }
                });
            }
        }

        /**
         * Static single-thread executor shared by every Statistic. Error has its own executor, so
         * API records and error records are written on separate threads.
         */
        public final static Executor executor = Executors.newSingleThreadExecutor();
        public String tag;
        public String method;
        public String date;
        public String args;
        public long unixTimestamp;
    }

    /**
     * Value object for one error report. The two-argument constructor leaves e null.
     */
    public static final class Error {
        public Error(String tag, String describe) {
            this.tag = tag;
            this.describe = describe;
        }

        /**
         * 在发生error的地方使用
         */
        public Error(String tag, String describe, Throwable e) {
            this.tag = tag;
            this.describe = describe;
            this.e = e;
        }

        /**
         * The hook always receives error.e, which may be null, and any Exception it throws is
         * swallowed. The database insert and the Log.e call both run only when recordError is
         * true, so with recording off this method writes nothing to the log.
         */
        public static void collectError(final Error error) {
            if (useCallback != null) {
                try {
                    useCallback.onReportException(error.e);
                } catch (Exception e) {
                    //ignore
                }
            }
            if (recordError) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {

                        ErrorEntity e = new ErrorEntity();
                        // Every new ErrorEntity gets id 0 and the current time. Its throwable text
                        // is null when no Throwable was given.
                        e.setId(0);
                        e.setDate(System.currentTimeMillis());
                        e.setTag(error.tag);
                        e.setDescribe(error.describe);
                        e.setThrowable(Error.getExceptionToString(error.e));
                        RecordDataBase.get().recordDbDao().insertError(e);
                        Log.e(error.tag, error.describe, error.e);
                    }
                });
            }
        }

        /**
         * 删除指定id的Error
         */
        public static void delete(final int... ids) {
            // Deletes run on the same single-thread executor as error inserts, so a delete queued
            // after an insert runs after it. All ids are deleted inside one RecordDataBase
            // transaction.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    RecordDataBase.get().runInTransaction(new Runnable() {
                        @Override
                        public void run() {
                            for (int id : ids) {
                                RecordDataBase.get().recordDbDao().delete(id);
                            }
                        }
                    });
                }
            });
        }

        /**
         * 获取一个监听错误的Live
         */
        public static LiveData<List<ErrorEntity>> errorEntityLiveData() {
            // Returns the DAO's LiveData directly, without an AccuLiveData wrapper, so no onChange
            // filtering applies to error lists.
            return RecordDataBase.get().recordDbDao().getErrorEntityListLiveData();
        }

        /**
         * Renders printStackTrace output into a String; null input gives null. StringWriter.close
         * has no effect, and any IOException from closing is ignored.
         */
        public static String getExceptionToString(Throwable e) {
            if (e == null) {
                return null;
            }
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            e.printStackTrace(printWriter);
            String result = writer.toString();
            try {
                writer.close();
                printWriter.close();
            } catch (IOException ex) {
                //ignore
            }
            return result;
        }

        /**
         * Single-thread executor shared by collectError and delete, which keeps error inserts and
         * deletions in submission order.
         */
        public final static Executor executor = Executors.newSingleThreadExecutor();
        public String tag;
        public String describe;
        public Throwable e;
    }


    /**
     * Holds library state in a private SharedPreferences file named AccuWeatherLib.Record, plus an
     * EventBus subscriber that keeps the top-cities flag in that file.
     */
    public final static class Record {
        public static SharedPreferences sp;

        /**
         * Each call opens the same preferences file and registers a newly built Record instance
         * with the default EventBus. The instance exists only to receive saveTopCitiesRecord
         * events, and this class keeps no reference to it.
         */
        public static void init(Application application) {
            sp = application.getSharedPreferences("AccuWeatherLib.Record", Context.MODE_PRIVATE);
            Record record = new Record();
            EventBus.getDefault().register(record);
        }

        /**
         * Throws until init has set sp, so every read of the flags below needs init to have run.
         */
        public static SharedPreferences getSp() {
            if (sp == null) {
                throw new IllegalStateException("AccuWeatherLib not init!!!");
            }
            return sp;
        }


        /**
         * Defaults to false when the key has never been written, so requestTopCitiesASYN starts
         * the worker on a fresh install.
         */
        public static boolean hasTopCitiesRecord() {
            return getSp().getBoolean("hasTopCitiesRecord", false);
        }

        /**
         * Compares the language-country pair of the current first locale with the value saved
         * under SysLang. The first call stores it and returns false. Later, an equal value returns
         * false. A different one, for example saved en-US and now fr-FR, stores fr-FR and returns
         * true once; calls with that same locale then return false again.
         */
        public static boolean checkSysLangChanged() {
            final String key = "SysLang";
            String l = Record.getSp().getString(key, null);
            String syl;
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = getApplication().getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = getApplication().getResources().getConfiguration().locale;
            }
            syl = locale.getLanguage() + "-" + locale.getCountry();
            if (l == null) {
                Record.getSp().edit().putString(key, syl).apply();
                return false;
            }
            if (syl.equals(l)) {
                return false;
            } else {
                Record.getSp().edit().putString(key, syl).apply();
                return true;
            }
        }

        /**
         * POSTING mode runs this on whichever thread posts the SaveTopCityRecord event. apply
         * updates the in-memory preferences at once and writes to disk in the background, so a
         * hasTopCitiesRecord call right after sees the new value.
         */
        @Subscribe(threadMode = ThreadMode.POSTING)
        public void saveTopCitiesRecord(RunnableWorkerUpdateTopCities.SaveTopCityRecord saveTopCityRecord) {
            getSp().edit().putBoolean("hasTopCitiesRecord", saveTopCityRecord.hasRecord).apply();
        }
    }
}
