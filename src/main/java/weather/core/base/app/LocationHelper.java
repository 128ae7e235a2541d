package weather.core.base.app;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.app.model.BackgroundColorEvent;
import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import weather.core.base.app.utils.AppPreferences;
import weather.data.core.base.model.WeatherData;

/**
 * The screens' shared state: the list of saved cities' weather, the selected city and its
 * weather, and the background of the selected page. The state is static, so the screens that
 * hold this ViewModel and those that call it by class see the same values.
 */
public class LocationHelper extends ViewModel {

    private static final MutableLiveData<List<WeatherData>> sWeatherList = new MutableLiveData<>();
    private static final MutableLiveData<WeatherData> sWeather = new MutableLiveData<>();
    private static final MutableLiveData<BackgroundColorEvent> sBackground = new MutableLiveData<>();
    private static List<WeatherData> sPages = new ArrayList<>();

    private static <T> void set(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /** Called by WeatherData whenever the saved cities change. */
    public static void postWeatherList(List<WeatherData> list) {
        set(sWeatherList, new ArrayList<>(list));
        WeatherData selected = sWeather.getValue();
        if (!list.isEmpty() && (selected == null || !list.contains(selected))) {
            int index = AppPreferences.getCurrentPageIndex();
            set(sWeather, list.get(index >= 0 && index < list.size() ? index : 0));
        }
    }

    /** Called by WeatherData when the data of a city was read again. */
    public static void postWeatherChanged(WeatherData data) {
        if (data == sWeather.getValue()) set(sWeather, data);
    }

    // ---------------------------------------------------------------- the list

    public static LiveData<List<WeatherData>> getWeatherDataList() {
        WeatherData.getWeatherDataList();
        return sWeatherList;
    }

    public static LiveData<List<WeatherData>> getWeatherList() {
        return getWeatherDataList();
    }

    public static LiveData<List<WeatherData>> getLocationsLiveData() {
        return getWeatherDataList();
    }

    public static LiveData<List<WeatherData>> getCityLiveData() {
        return getWeatherDataList();
    }

    public static LiveData<List<WeatherData>> getCitiesLiveData() {
        return getWeatherDataList();
    }

    public static LiveData<List<WeatherData>> getCityWeatherList() {
        return getWeatherDataList();
    }

    /**
     * The main screen hands in the list its pages show (from its observer of the list above, so
     * this must not post to that list again).
     */
    public static void setWeatherData(List<WeatherData> list) {
        sPages = new ArrayList<>(list);
    }

    public static void setLocations(List<WeatherData> list) {
        setWeatherData(list);
    }

    public static void refreshLocations(List<WeatherData> list) {
        setWeatherData(list);
    }

    public static void setWeatherList(List<WeatherData> list) {
        setWeatherData(list);
    }

    public static void setCities(List<WeatherData> list) {
        setWeatherData(list);
    }

    /** Sends the saved cities to the observers again. */
    public static void refresh() {
        postWeatherList(WeatherData.getWeatherDataList());
    }

    public static void requestLocations() {
        refresh();
    }

    public static void notifyCityChanged() {
        refresh();
    }

    public static void notifyLocating() {
        refresh();
    }

    /** Asks for the weather of every saved city that is out of date. */
    public static void refreshWeather() {
        for (WeatherData data : WeatherData.getWeatherDataList()) {
            data.requestUpdate(data.getUpdateFlags(0xff));
        }
    }

    /** Asks for the weather of the located city when it is out of date. */
    public static void refreshLocationWeather() {
        WeatherData data = getLocatedWeather();
        if (data != null) data.requestUpdate(data.getUpdateFlags(0xff));
    }

    public static WeatherData getLocatedWeather() {
        for (WeatherData data : WeatherData.getWeatherDataList()) {
            if (data.getCity() != null && data.getCity().isLocatedCity()) return data;
        }
        return null;
    }

    public static WeatherData getCurrentLocation() {
        return getLocatedWeather();
    }

    // ---------------------------------------------------------------- the selected city

    public static LiveData<WeatherData> getWeatherData() {
        WeatherData.getWeatherDataList();
        return sWeather;
    }

    /** The weather of the main screen's page at the position, or null past its pages. */
    public static WeatherData getWeatherData(int position) {
        List<WeatherData> list = sPages.isEmpty() ? WeatherData.getWeatherDataList() : sPages;
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public static LiveData<WeatherData> getWeatherLiveData() {
        return getWeatherData();
    }

    public static LiveData<WeatherData> getCurrentWeather() {
        return getWeatherData();
    }

    public static LiveData<WeatherData> getCurrentWeatherData() {
        return getWeatherData();
    }

    public static int indexOfCity(int cityId) {
        List<WeatherData> list = WeatherData.getWeatherDataList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCity() != null && list.get(i).getCity().getCityId() == cityId) return i;
        }
        return -1;
    }

    public static int findIndexOfCity(int cityId) {
        return indexOfCity(cityId);
    }

    /** Selects the page: stores it and its city, and sends the city's weather to the observers. */
    public static void selectPage(int position) {
        List<WeatherData> list = WeatherData.getWeatherDataList();
        if (position < 0 || position >= list.size()) return;
        WeatherData data = list.get(position);
        AppPreferences.setCurrentPageIndex(position);
        if (data.getCity() != null) AppPreferences.setCurrentCityId(data.getCity().getCityId());
        set(sWeather, data);
    }

    public static void notifyCurrentPage(int position) {
        selectPage(position);
    }

    public static void selectCity(int cityId) {
        selectPage(indexOfCity(cityId));
    }

    // ---------------------------------------------------------------- background

    public static LiveData<BackgroundColorEvent> getBackgroundLiveData() {
        return sBackground;
    }

    public static LiveData<BackgroundColorEvent> getBackgroundColor() {
        return sBackground;
    }

    public static LiveData<BackgroundColorEvent> getBackgroundColorLiveData() {
        return sBackground;
    }

    public static LiveData<BackgroundColorEvent> getBackgroundData() {
        return sBackground;
    }

    /** Sets the background of the selected page, for these screens and the CitySelector ones. */
    public static void post(BackgroundColorEvent event) {
        set(sBackground, event);
        if (!(event instanceof BackgroundChangedEvent)) {
            CitySelector.post(new BackgroundChangedEvent(event.getBackgroundResId()));
        }
    }

    public static void postEvent(BackgroundColorEvent event) {
        post(event);
    }

    /** The manage screens hand in the list they show, from their observer of the list above. */
    public static void setLocationList(List<WeatherData> list) {
        setWeatherData(list);
    }

    public static void updateWeatherData(List<WeatherData> list) {
        setWeatherData(list);
    }
}
