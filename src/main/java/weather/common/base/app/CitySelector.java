/*
 * Holds a LiveData of background-change events and forwards city selection and refresh requests to
 * LocationHelper.
 */
package weather.common.base.app;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import weather.common.base.app.event.BackgroundChangedEvent;
import weather.core.base.app.LocationHelper;
import weather.data.core.base.model.WeatherData;

/**
 * The selected city and background under the names the CitySelector screens use; the state is
 * LocationHelper's.
 */
public class CitySelector {

    private static final MutableLiveData<BackgroundChangedEvent> sBackground = new MutableLiveData<>();

    public static void post(BackgroundChangedEvent event) {
        // LiveData.setValue may only run on the main thread; postValue works from other threads,
        // delivers later, and keeps only the last value posted before delivery.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sBackground.setValue(event);
        } else {
            sBackground.postValue(event);
        }
        // The event also goes to LocationHelper, after the local LiveData has been set or posted.
        LocationHelper.post(event);
    }

    /**
     * This getter and the next two return the same LiveData.
     */
    public static LiveData<BackgroundChangedEvent> getBackgroundLiveData() {
        return sBackground;
    }

    public static LiveData<BackgroundChangedEvent> getBackgroundChanges() {
        return sBackground;
    }

    public static LiveData<BackgroundChangedEvent> getBackgroundEvent() {
        return sBackground;
    }

    public static void selectCity(int cityId) {
        LocationHelper.selectCity(cityId);
    }

    /**
     * This method and the next two all call LocationHelper.refresh.
     */
    public static void loadCities() {
        LocationHelper.refresh();
    }

    public static void notifyCitiesChanged() {
        LocationHelper.refresh();
    }

    public static void notifyCityListChanged() {
        LocationHelper.refresh();
    }

    public static WeatherData getLocationCity() {
        return LocationHelper.getLocatedWeather();
    }
}
