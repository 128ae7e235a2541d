/*
 * Refreshes a city's 10-day forecast from the network into the database, skips the request when
 * the stored data is still fresh, and reports progress by EventBus status codes. One worker per
 * city id is kept in a static weak-value map, reused by get and flagged by cancel. update posts 0
 * at start, then 2 with the saved list, 1 for an empty forecast, 3 after a cancel, 4 when the
 * request yields null, 5 for a missing city or key, or 6 when the data is still fresh.
 */
package fenvaro.lib.datasource.accuweather.worker.workers;

import android.os.Looper;
import android.util.Log;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.api.WeatherDataGetter;
import fenvaro.lib.datasource.accuweather.api.bean.Json10DayWeatherBean;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.utils.ClassUtils;
import fenvaro.lib.datasource.accuweather.utils.TimeUtils;
import fenvaro.lib.datasource.accuweather.utils.WeakValueHashMap;
import fenvaro.lib.datasource.accuweather.worker.excutor.RunnableWorker;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RunnableWorkerUpdate10DayWeather extends RunnableWorker {

    public int cityId;

    public static WeakValueHashMap<Integer, RunnableWorkerUpdate10DayWeather> hashMap = new WeakValueHashMap<>();

    public static final String TAG = AccuWeatherLib.TAG + "." + RunnableWorkerUpdate10DayWeather.class.getSimpleName();

    public RunnableWorkerUpdate10DayWeather(int cityId) {
        this.cityId = cityId;
    }

    public static void cancel(int cityId) {
        RunnableWorkerUpdate10DayWeather run = hashMap.get(cityId);
        if(run != null) run.setCancel(true);
    }

    public static synchronized RunnableWorkerUpdate10DayWeather get(int cityId){
        RunnableWorkerUpdate10DayWeather run = hashMap.get(cityId);
        if(run != null) return run;
        run = new RunnableWorkerUpdate10DayWeather(cityId);
        hashMap.put(cityId, run);
        return run;
    }

    @Override
    public void doWork() {
        update();
    }

    public List<DailyWeatherEntity> update() {
        // A call on the main looper only records an error and returns null, posting no status.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!");
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!"));
            return null;
        }

        EventBus.getDefault().post(new AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather(cityId, 0));

        CityEntity cityEntity = WeatherDataBase.get().cityEntityDao().queryCityById(cityId);

        // Cancel is polled after each blocking step: the city read, the request and the
        // conversion.
        if(cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather(cityId, 3));
            return null;
        }

        if(cityEntity == null) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather(cityId, 5));
            return null;
        }

        String key = cityEntity.getCityKey();
        // A city without a key cannot be requested, so its row is deleted before 5 is reported.
        if(key == null) {
            WeatherDataBase.get().cityEntityDao().deleteCity(cityId);
            EventBus.getDefault().post(new AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather(cityId, 5));
            return null;
        }

        // The data counts as fresh when it was last updated on today's date in the city's time
        // zone and the first stored day is within two calendar days of that update. For example,
        // an update today at 09:00 with the first entry yesterday at 07:00 gives 26h apart, and
        // yesterday 07:00 falls on the same day as 09:00 minus 24h, so 6 is posted with no
        // request.
        if(TimeUtils.isSameDay(cityEntity.getLastUpdateDailyWeatherTime(), System.currentTimeMillis(), cityEntity.getTimezone())) {
            DailyWeatherEntity firstDWE = WeatherDataBase.get().dailyWeatherEntityDao().getFirstDailyWeatherEntity(cityId);
            if(firstDWE != null && TimeUtils.withinNDay(cityEntity.getLastUpdateDailyWeatherTime(), firstDWE.getUnixTimestamp(), cityEntity.getTimezone(), 2)) {
                EventBus.getDefault().post(new AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather(cityId, 6));
                return null;
            }
        }

        Json10DayWeatherBean dayWeatherBean = WeatherDataGetter.get10DayWeatherByKey(key);
        if(cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather(cityId, 3));
            return null;
        }

        if(dayWeatherBean == null) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather(cityId, 4));
            return null;
        }

        // Both are built from the same response. The headline may be null, but the list must be
        // non-empty to be saved.
        List<DailyWeatherEntity> dailyWeatherEntities = ClassUtils.toDailyWeatherEntityList(cityId, dayWeatherBean);
        DailyWeatherHeadLineEntity headLineEntity = ClassUtils.toDailyWeatherHeadLineEntity(cityId, dayWeatherBean);

        if(cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather(cityId, 3));
            return null;
        }

        if(dailyWeatherEntities == null || dailyWeatherEntities.isEmpty()) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather(cityId, 1));
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "DailyWeathers not found! cityKey=" + key));
            return null;
        }

        // Every row of this update shares this timestamp, which also becomes the city's daily
        // update time read by the freshness check.
        long t = System.currentTimeMillis();
        for(DailyWeatherEntity entity : dailyWeatherEntities)
            if(entity != null) {
                entity.setLastUpdateTime(t);
                entity.setDailyWeatherId(0);
            }
        if(headLineEntity != null) headLineEntity.setLastUpdateTime(t);

        // The anonymous Runnable reads dailyWeatherEntities, headLineEntity and t, so they must
        // stay effectively final. Old rows for cityId are deleted before the new ones are saved,
        // and the old headline is removed even when there is no new one to save.
        WeatherDataBase.get().runInTransaction(new Runnable() {
            @Override
            public void run() {

                WeatherDataBase.get().dailyWeatherEntityDao().deleteDailyWeatherEntities(cityId);
                WeatherDataBase.get().dailyWeatherEntityDao().saveDailyWeatherEntities(dailyWeatherEntities);

                WeatherDataBase.get().dailyWeatherEntityDao().deleteDailyWeatherHeadLineEntity(cityId);
                if(headLineEntity != null) {
                    WeatherDataBase.get().dailyWeatherEntityDao().saveDailyWeatherHeadLineEntity(headLineEntity);
                }

                // Writing t here is what lets the next update treat the data as fresh today.
                WeatherDataBase.get().cityEntityDao().updateSaveDailyWeatherTime(cityId, t);

            }
        });

        EventBus.getDefault().post(new AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather(cityId, 2, dailyWeatherEntities));
        return dailyWeatherEntities;
    }
}
