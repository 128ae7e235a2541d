/*
 * Finds the city at a coordinate in a background search, stores it as the located city, and
 * reports progress by EventBus status codes. A single instance is kept behind a static weak
 * reference, and callers configure it with setLocation or searchOld before running it. search
 * posts 0, then 2 with the saved city, 1 when the response cannot be converted, 3 after a cancel,
 * or 4 when the request yields null.
 */
package fenvaro.lib.datasource.accuweather.worker.workers;

import android.os.Looper;
import android.util.Log;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.api.WeatherDataGetter;
import fenvaro.lib.datasource.accuweather.api.bean.JsonCityBean;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.utils.ClassUtils;
import fenvaro.lib.datasource.accuweather.worker.excutor.RunnableWorker;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public class RunnableWorkerSearchCitiesByLocation extends RunnableWorker {

    /**
     * The garbage collector clears this once no caller holds the worker, and get then makes a
     * fresh one with the default coordinates.
     */
    public static WeakReference<RunnableWorkerSearchCitiesByLocation> reference;
    /**
     * Only latitude is initialised. Since -100 is outside the latitude range, search refuses to run
     * until setLocation is called.
     */
    public double longitude, latitude = -100;
    /**
     * Once searchOld sets it, it stays true for this instance, so every later search reloads the
     * stored coordinates.
     */
    public boolean isSearchOld = false;

    public static final String TAG = AccuWeatherLib.TAG + "." + RunnableWorkerSearchCitiesByLocation.class.getSimpleName();

    public RunnableWorkerSearchCitiesByLocation(){}

    public static void cancel() {
        if(reference != null) {
            RunnableWorkerSearchCitiesByLocation run = reference.get();
            if(run != null) run.setCancel(true);
        }
    }

    public static synchronized RunnableWorkerSearchCitiesByLocation get() {
        RunnableWorkerSearchCitiesByLocation run = null;
        if(reference != null) run = reference.get();
        if(run != null) return run;
        run = new RunnableWorkerSearchCitiesByLocation();
        reference = new WeakReference<>(run);
        return run;
    }

    @Override
    public void doWork() {
        search();
    }

    public CityEntity search() {
        if(Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!");
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!"));
            return null;
        }

        if(isSearchOld) {
            // Stored coordinates replace any given to setLocation. With no stored located city,
            // the current values stay.
            CityEntity old = WeatherDataBase.get().cityEntityDao().queryLocatedCity();
            if(old != null) {
                setLocation(old.getCityLatitude(), old.getCityLongitude());
            }
        }

        // Rejects the initial latitude of -100 and any out-of-range pair, returning null without
        // posting a message.
        if(latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180){
            Log.e(TAG, "CALL setLocation Before run " + TAG);
            return null;
        }
        EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation(0));
        // Resetting here drops a cancel raised before the request; the flag is checked after the
        // request and again after the database read.
        cancel = false;

        JsonCityBean cityBean = WeatherDataGetter.getCitiesByGeo(latitude, longitude);
        if(cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation(3));
            return null;
        }

        if(cityBean == null) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation(4));
            return null;
        }

        CityEntity cityEntity = ClassUtils.toCityEntity(cityBean);

        if(cityEntity == null) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation(1));
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "local city not found! la=" + latitude + ", lo=" + longitude));
            return null;
        }

        // Cancel is checked again after this read, the last point where it can stop the search;
        // once saving starts it has no effect.
        CityEntity oldCity = WeatherDataBase.get().cityEntityDao().queryLocatedCity();
        if(cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation(3));
            return null;
        }
        // The new result takes over the stored located city's id, so saveCity receives the same id
        // as the record it supersedes.
        if(oldCity != null) {
            cityEntity.setCityId(oldCity.getCityId());
        } else {
            cityEntity.setCityId(0);
        }
        cityEntity.setLocatedCity(true);
        // Unlike keyword results, a located city is saved as a non-placeholder entry.
        cityEntity.setCityPlaceHolder(false);
        cityEntity.setLastUpdateTime(System.currentTimeMillis());

        WeatherDataBase.get().cityEntityDao().saveCity(cityEntity);
        AccuWeatherLib.Data.City.addCityToTopCities(cityEntity);
        EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation(2, cityEntity));

        return cityEntity;
    }

    /**
     * Takes latitude first and returns this, so the call can be chained before exec.
     */
    public RunnableWorkerSearchCitiesByLocation setLocation(double latitude, double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        return this;
    }

    public RunnableWorkerSearchCitiesByLocation searchOld(){
        isSearchOld = true;
        return this;
    }
}
