/*
 * Refreshes the stored weather alerts of one city off the main thread. get hands out one worker
 * per city id through a shared map, and cancel flags that worker; update checks the flag after the
 * city lookup, the download and the conversion. update reads the city and its stored alerts, skips
 * the download when the last refresh is recent, and converts the fetched alerts. It carries the
 * read and posted state over from stored alerts and replaces the city's alerts in one transaction,
 * posting a status message on the event bus at every exit.
 */
package fenvaro.lib.datasource.accuweather.worker.workers;

import android.os.Looper;
import android.util.Log;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib.Data.WeatherAlert;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib.Error;
import fenvaro.lib.datasource.accuweather.api.WeatherDataGetter;
import fenvaro.lib.datasource.accuweather.api.bean.JsonAlertBean;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;
import fenvaro.lib.datasource.accuweather.utils.ClassUtils;
import fenvaro.lib.datasource.accuweather.utils.TimeUtils;
import fenvaro.lib.datasource.accuweather.utils.WeakValueHashMap;
import fenvaro.lib.datasource.accuweather.worker.excutor.RunnableWorker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RunnableWorkerUpdateWeatherAlert extends RunnableWorker {
    public static final String TAG = AccuWeatherLib.TAG + "." + RunnableWorkerUpdateWeatherAlert.class.getSimpleName();
    /**
     * Keyed by city id, so get and cancel(int) reach the same worker.
     */
    public static WeakValueHashMap<Integer, RunnableWorkerUpdateWeatherAlert> hashMap = new WeakValueHashMap<>();
    public int cityId;

    public RunnableWorkerUpdateWeatherAlert(int cityId) {
        super();
        this.cityId = cityId;
    }

    public static void cancel(int cityId) {
        RunnableWorkerUpdateWeatherAlert worker = hashMap.get(cityId);
        if (worker != null) {
            worker.setCancel(true);
        }
    }

    /**
     * Synchronized so concurrent first requests for a city id share one instance.
     */
    public synchronized static RunnableWorkerUpdateWeatherAlert get(int cityId) {
        RunnableWorkerUpdateWeatherAlert worker = hashMap.get(cityId);
        if (worker != null)
            return worker;
        worker = new RunnableWorkerUpdateWeatherAlert(cityId);
        hashMap.put(cityId, worker);
        return worker;
    }

    @Override
    public void doWork() {
        update();
    }

    /**
     * Returns the saved list, possibly empty, after a successful write, and null on every other
     * path.
     */
    public List<WeatherAlertEntity> update() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!");
            Error.collectError(new Error(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!"));
            return null;
        }
        EventBus.getDefault().post(new WeatherAlert.EventBusMessageRequestWeatherAlert(cityId, 0));
        final CityEntity cityEntity = WeatherDataBase.get().cityEntityDao().queryCityById(cityId);
        if (cancel) {
            EventBus.getDefault().post(new WeatherAlert.EventBusMessageRequestWeatherAlert(cityId, 3));
            return null;
        }
        if (cityEntity == null) {
            EventBus.getDefault().post(new WeatherAlert.EventBusMessageRequestWeatherAlert(cityId, 5));
            return null;
        }
        final String cityKey = cityEntity.getCityKey();
        // A city row without a key is deleted and reported with status 5, like a missing row.
        if (cityKey == null) {
            WeatherDataBase.get().cityEntityDao().deleteCity(cityId);
            EventBus.getDefault().post(new WeatherAlert.EventBusMessageRequestWeatherAlert(cityId, 5));
            return null;
        }
        // Read before the download: these stored alerts choose the skip rule below and later
        // supply the read and posted flags.
        final List<WeatherAlertEntity> old = WeatherDataBase.get().weatherAlertDao().queryWeatherAlertsList(cityId);
        if (old == null || old.isEmpty()) {
            // No stored alerts: skip while the daily weather was refreshed within the last 8 hours
            if (TimeUtils.withinNHour(cityEntity.getLastUpdateDailyWeatherTime(), System.currentTimeMillis(), 8)) {
                EventBus.getDefault().post(new WeatherAlert.EventBusMessageRequestWeatherAlert(cityId, 6));
                return null;
            }
        } else {
            // Stored alerts: skip while the last alert update is within half an hour
            if (cityEntity.getLastUpdateAlertInfoTime() + (1000 * 60 * 30) > System.currentTimeMillis()) {
                EventBus.getDefault().post(new WeatherAlert.EventBusMessageRequestWeatherAlert(cityId, 6));
                return null;
            }
        }
        // A null result is status 4 below; an empty list is a valid answer and means no alerts.
        final List<JsonAlertBean> jsonAlertBeans = WeatherDataGetter.getAlerts(cityKey);
        if (cancel) {
            EventBus.getDefault().post(new WeatherAlert.EventBusMessageRequestWeatherAlert(cityId, 3));
            return null;
        }
        if (jsonAlertBeans == null) {
            EventBus.getDefault().post(new WeatherAlert.EventBusMessageRequestWeatherAlert(cityId, 4));
            return null;
        }
        final List<WeatherAlertEntity> weatherAlertEntities = new ArrayList<>(400);
        final long t = System.currentTimeMillis();
        for (JsonAlertBean jsonAlertBean : jsonAlertBeans) {
            WeatherAlertEntity weatherAlertEntity = ClassUtils.toWeatherAlertEntity(cityId, jsonAlertBean);
            if (weatherAlertEntity != null) {
                weatherAlertEntity.setLastUpdateTime(t);
                weatherAlertEntity.setWeatherAlertId(0);
                weatherAlertEntities.add(weatherAlertEntity);
            }
        }
        if (cancel) {
            EventBus.getDefault().post(new WeatherAlert.EventBusMessageRequestWeatherAlert(cityId, 3));
            return null;
        }
        // Only a non-empty download that converted to nothing counts as failure; an empty download
        // still goes on to clear the stored alerts.
        if (!jsonAlertBeans.isEmpty() && weatherAlertEntities.isEmpty()) {
            EventBus.getDefault().post(new WeatherAlert.EventBusMessageRequestWeatherAlert(cityId, 1));
            Error.collectError(new Error(TAG, "WeatherAlertEntity not found2! cityKey=" + cityKey));
            return null;
        }
        // Example: stored alerts exist and the server now returns none; the transaction deletes
        // them, skips the insert and sets the city's alert time to t, and status 2 is posted with
        // an empty list.
        WeatherDataBase.get().runInTransaction(new Runnable() {
            @Override
            public void run() {
                WeatherDataBase.get().weatherAlertDao().deleteWeatherAlerts(cityId);
                if (!weatherAlertEntities.isEmpty()) {
                    if (old != null && !old.isEmpty()) {
                        // Keep the read/posted state of alerts that were already stored
                        for (WeatherAlertEntity newEntity : weatherAlertEntities) {
                            for (WeatherAlertEntity oldEntity : old) {
                                // Matched by equal server id or by equal non-null start time text;
                                // every old alert is checked, so when several match, the last one
                                // in the stored list sets the flags.
                                if (newEntity.getWeatherAlertServerId() == oldEntity.getWeatherAlertServerId()
                                        || ((newEntity.getStartTimeText() != null) && newEntity.getStartTimeText().equals(oldEntity.getStartTimeText()))) {
                                    newEntity.setRead(oldEntity.isRead());
                                    newEntity.setPost(oldEntity.isPost());
                                }
                            }
                        }
                    }
                    WeatherDataBase.get().weatherAlertDao().insertWeatherAlerts(weatherAlertEntities);
                }
                // Written even when nothing was inserted; it is the time the half-hour rule reads
                // on the next call when stored alerts exist.
                WeatherDataBase.get().cityEntityDao().updateSaveWeatherAlertTime(cityId, t);
            }
        });
        EventBus.getDefault().post(new WeatherAlert.EventBusMessageRequestWeatherAlert(cityId, 2, weatherAlertEntities));
        return weatherAlertEntities;
    }
}
