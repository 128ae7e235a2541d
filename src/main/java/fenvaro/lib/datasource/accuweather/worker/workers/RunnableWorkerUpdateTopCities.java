/*
 * Downloads the top-cities list and stores it as placeholder city rows. get returns the worker
 * still reachable through a static weak reference or makes a new one, and cancel flags that worker
 * if it is still alive. doWork fetches and converts the list, then swaps every placeholder row for
 * the new set in one transaction. It posts status messages on the event bus along the way.
 */
package fenvaro.lib.datasource.accuweather.worker.workers;

import android.os.Looper;
import android.util.Log;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib.Data.City;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib.Error;
import fenvaro.lib.datasource.accuweather.api.WeatherDataGetter;
import fenvaro.lib.datasource.accuweather.api.bean.JsonCityBean;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.utils.ClassUtils;
import fenvaro.lib.datasource.accuweather.worker.excutor.RunnableWorker;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RunnableWorkerUpdateTopCities extends RunnableWorker {
    public static final String TAG = AccuWeatherLib.TAG + "." + RunnableWorkerUpdateTopCities.class.getSimpleName();
    /**
     * Weak, so once no caller holds the worker it can be collected, and the next get makes a fresh
     * one.
     */
    public static WeakReference<RunnableWorkerUpdateTopCities> reference = null;

    public static void cancel() {
        if (reference == null)
            return;
        RunnableWorkerUpdateTopCities worker = reference.get();
        if (worker != null)
            worker.setCancel(true);
    }

    public static RunnableWorker get() {
        if (reference != null) {
            RunnableWorkerUpdateTopCities worker = reference.get();
            if (worker != null) {
                return worker;
            }
        }
        RunnableWorkerUpdateTopCities worker = new RunnableWorkerUpdateTopCities();
        reference = new WeakReference<>(worker);
        return worker;
    }

    @Override
    public void doWork() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!");
            Error.collectError(new Error(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!"));
            return;
        }
        EventBus.getDefault().post(new City.EventBusMessageRequestTopCities(0));
        // The flag is cleared after status 0, so a cancel made before this run started has no
        // effect; only a cancel during the download is seen.
        cancel = false;
        final List<JsonCityBean> jsonCityBeans = WeatherDataGetter.getTopCities();

        if (cancel) {
            EventBus.getDefault().post(new City.EventBusMessageRequestTopCities(3));
            return;
        }
        // A null list is posted as status 4; an empty one as status 1 with an error recorded.
        if (jsonCityBeans == null) {
            EventBus.getDefault().post(new City.EventBusMessageRequestTopCities(4));
            return;
        }
        if (jsonCityBeans.isEmpty()) {
            EventBus.getDefault().post(new City.EventBusMessageRequestTopCities(1));
            Error.collectError(new Error(TAG, "popular cities not found1"));
            return;
        }
        final List<CityEntity> cityEntities = new ArrayList<>(100);
        final long t = System.currentTimeMillis();
        for (JsonCityBean jsonCityBean : jsonCityBeans) {
            CityEntity entity = ClassUtils.toCityEntity(jsonCityBean);
            if (entity != null) {
                // The placeholder mark is what lets deleteAllCityPlaceHolders remove this whole
                // batch on the next run.
                entity.setCityPlaceHolder(true);
                entity.setLastUpdateTime(t);
                cityEntities.add(entity);
            }
        }
        // Reached when every fetched item failed conversion; same status 1 as an empty download.
        if (cityEntities.isEmpty()) {
            EventBus.getDefault().post(new City.EventBusMessageRequestTopCities(1));
            Error.collectError(new Error(TAG, "popular cities not found2"));
            return;
        }
        // Old placeholders are deleted and the new batch inserted in one transaction, so readers
        // never see neither set.
        WeatherDataBase.get().runInTransaction(new Runnable() {
            @Override
            public void run() {
                WeatherDataBase.get().cityEntityDao().deleteAllCityPlaceHolders();
                WeatherDataBase.get().cityEntityDao().insertCityEntities(cityEntities);
            }
        });
        EventBus.getDefault().post(new SaveTopCityRecord(true));
        // SaveTopCityRecord(true) goes out first, then status 2 with a copy of the list.
        EventBus.getDefault().post(new City.EventBusMessageRequestTopCities(2, new ArrayList<>(cityEntities)));
    }

    /**
     * Event posted after a successful save; its private constructor means only this class creates
     * one.
     */
    public static class SaveTopCityRecord {
        public final boolean hasRecord;

        private SaveTopCityRecord(boolean hasRecord) {
            this.hasRecord = hasRecord;
        }
    }
}
