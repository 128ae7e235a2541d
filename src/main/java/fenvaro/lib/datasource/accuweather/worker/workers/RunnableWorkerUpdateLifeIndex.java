/*
 * Refreshes the stored life-index rows of one city off the main thread. get hands out one worker
 * per city id through a shared map, and cancel flags that same worker; update checks the flag
 * after the city lookup, after the download and after conversion. update reads the city row, skips
 * the download when the stored data is recent, converts the fetched indices and replaces the
 * city's rows in one transaction. It posts a status message on the event bus at every exit.
 */
package fenvaro.lib.datasource.accuweather.worker.workers;

import android.os.Looper;
import android.util.Log;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib.Data.LifeIndex;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib.Error;
import fenvaro.lib.datasource.accuweather.api.WeatherDataGetter;
import fenvaro.lib.datasource.accuweather.api.bean.JsonIndicesBean;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.utils.ClassUtils;
import fenvaro.lib.datasource.accuweather.utils.TimeUtils;
import fenvaro.lib.datasource.accuweather.utils.WeakValueHashMap;
import fenvaro.lib.datasource.accuweather.worker.excutor.RunnableWorker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RunnableWorkerUpdateLifeIndex extends RunnableWorker {
    public static final String TAG = AccuWeatherLib.TAG + "." + RunnableWorkerUpdateLifeIndex.class.getSimpleName();
    /**
     * Keyed by city id, so get and cancel(int) reach the same worker for a city.
     */
    public static WeakValueHashMap<Integer, RunnableWorkerUpdateLifeIndex> hashMap = new WeakValueHashMap<>();
    public int cityId;

    public RunnableWorkerUpdateLifeIndex(int cityId) {
        super();
        this.cityId = cityId;
    }

    public static void cancel(int cityId) {
        RunnableWorkerUpdateLifeIndex worker = hashMap.get(cityId);
        if (worker != null) {
            worker.setCancel(true);
        }
    }

    /**
     * Synchronized so concurrent first requests for one city id share the instance that was put in
     * the map.
     */
    public synchronized static RunnableWorkerUpdateLifeIndex get(int cityId) {
        RunnableWorkerUpdateLifeIndex worker = hashMap.get(cityId);
        if (worker != null)
            return worker;
        worker = new RunnableWorkerUpdateLifeIndex(cityId);
        hashMap.put(cityId, worker);
        return worker;
    }

    @Override
    public void doWork() {
        update();
    }

    /**
     * Returns the saved list only after a successful write; every other path posts its status code
     * and returns null.
     */
    public List<LifeIndexEntity> update() {
        // The work below hits the database and the network, so a call from the main looper is
        // logged, recorded through Error.collectError and dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!");
            Error.collectError(new Error(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!"));
            return null;
        }
        // Status 0 is posted before any work; each status 3 below follows a check of the cancel
        // flag.
        EventBus.getDefault().post(new LifeIndex.EventBusMessageRequestLifeIndex(cityId, 0));
        final CityEntity cityEntity = WeatherDataBase.get().cityEntityDao().queryCityById(cityId);
        if (cancel) {
            EventBus.getDefault().post(new LifeIndex.EventBusMessageRequestLifeIndex(cityId, 3));
            return null;
        }
        if (cityEntity == null) {
            EventBus.getDefault().post(new LifeIndex.EventBusMessageRequestLifeIndex(cityId, 5));
            return null;
        }
        final String cityKey = cityEntity.getCityKey();
        if (cityKey == null) {
            // A city row without a key cannot be passed to getIndices, so it is deleted and
            // reported with the same status 5 as a missing row.
            WeatherDataBase.get().cityEntityDao().deleteCity(cityId);
            EventBus.getDefault().post(new LifeIndex.EventBusMessageRequestLifeIndex(cityId, 5));
            return null;
        } else {
            // The download is skipped only if both hold: the city's last life-index update falls
            // on today in the city's timezone, and the first stored index's timestamp passes
            // withinNDay with 2 against that update time.
            if (TimeUtils.isSameDay(cityEntity.getLastUpdateLifeIndexInfoTime(), System.currentTimeMillis(), cityEntity.getTimezone())) {
                LifeIndexEntity entity = WeatherDataBase.get().lifeIndexDao().queryFirstLifeIndex(cityId);
                if (entity != null && TimeUtils.withinNDay(cityEntity.getLastUpdateLifeIndexInfoTime(), entity.getUnixTimestamp(), cityEntity.getTimezone(), 2)) {
                    EventBus.getDefault().post(new LifeIndex.EventBusMessageRequestLifeIndex(cityId, 6));
                    return null;
                }
            }
        }
        List<JsonIndicesBean> jsonIndicesBeans = WeatherDataGetter.getIndices(cityKey);
        if (cancel) {
            EventBus.getDefault().post(new LifeIndex.EventBusMessageRequestLifeIndex(cityId, 3));
            return null;
        }
        if (jsonIndicesBeans == null) {
            EventBus.getDefault().post(new LifeIndex.EventBusMessageRequestLifeIndex(cityId, 4));
            return null;
        }
        final List<LifeIndexEntity> lifeIndexEntities = new ArrayList<>(400);
        final long t = System.currentTimeMillis();
        for (JsonIndicesBean jsonIndicesBean : jsonIndicesBeans) {
            LifeIndexEntity lifeIndexEntity = ClassUtils.toLifeIndexEntity(cityId, jsonIndicesBean);
            if (lifeIndexEntity != null) {
                lifeIndexEntity.setLastUpdateTime(t);
                // Every entity's id is reset to 0, and all share one timestamp t, which the
                // transaction also writes as the city's update time.
                lifeIndexEntity.setLifeIndexId(0);
                lifeIndexEntities.add(lifeIndexEntity);
            }
        }
        if (cancel) {
            EventBus.getDefault().post(new LifeIndex.EventBusMessageRequestLifeIndex(cityId, 3));
            return null;
        }
        // Reached when the server returned no items or every item failed conversion; stored rows
        // stay untouched.
        if (lifeIndexEntities.isEmpty()) {
            EventBus.getDefault().post(new LifeIndex.EventBusMessageRequestLifeIndex(cityId, 1));
            Error.collectError(new Error(TAG, "LifeIndexEntity not found2! cityKey=" + cityKey));
            return null;
        }
        // Delete, insert and time update commit together, so the old rows go only when the new
        // ones are saved.
        WeatherDataBase.get().runInTransaction(new Runnable() {
            @Override
            public void run() {
                WeatherDataBase.get().lifeIndexDao().deleteLifeIndexes(cityId);
                WeatherDataBase.get().lifeIndexDao().insertLifeIndexes(lifeIndexEntities);
                WeatherDataBase.get().cityEntityDao().updateSaveLifeIndexTime(cityId, t);
            }
        });
        EventBus.getDefault().post(new LifeIndex.EventBusMessageRequestLifeIndex(cityId, 2, lifeIndexEntities));
        return lifeIndexEntities;
    }
}
