package lib.weather.aqi.repository;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.weather.aqi.data.bean.AqiResult;
import fenvaro.lib.datasource.accuweather.AccuLiveData;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import lib.weather.aqi.callback.AqiCallback;
import lib.weather.aqi.model.entity.AqiData;
import weather.core.base.app.utils.CommonUtils;
import weather.data.core.base.model.WeatherData;

/**
 * The air quality of the saved cities, read from the daily forecasts AccuWeatherLib stores (its
 * AirAndPollen values) and kept per city until the forecast is read again or the city goes.
 */
public class AqiRepository {

    /** The daily forecast's kind in WeatherData's update flags. */
    private static final int FLAG_DAILY = 8;

    private static final AqiRepository sInstance = new AqiRepository();

    private final Map<Integer, AqiData> mCache = new ConcurrentHashMap<>();

    public static AqiRepository getInstance() {
        return sInstance;
    }

    /** Reads the city's stored forecast; null when it has no day from today on. */
    public AqiData readAqi(int cityId) {
        List<DailyWeatherEntity> days = CommonUtils.filterDaily(AccuLiveData.readFromDataBase(
                AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId)));
        if (days.isEmpty()) {
            mCache.remove(cityId);
            return null;
        }
        AqiData data = new AqiData(days);
        mCache.put(cityId, data);
        return data;
    }

    /**
     * Answers with the air quality known for the city, then brings its forecast up to date when
     * it is old and answers again (with the stored one when the update fails).
     */
    public void requestAqiFeed(int cityId, String cityKey, double latitude, double longitude, AqiCallback callback) {
        AqiData cached = mCache.get(cityId);
        callback.onLocationFeedCallbackFromDB(cached != null ? cached : readAqi(cityId));
        WeatherData weatherData = WeatherData.getByCityId(cityId);
        int flags = weatherData == null ? 0 : weatherData.getUpdateFlags(FLAG_DAILY);
        if (flags == 0) {
            callback.onLocationFeedCallbackFromNetwork(readAqi(cityId));
            return;
        }
        weatherData.addListener(new WeatherData.WeatherDataListener() {
            @Override
            public void updateDataSuccess(int flags) {
                callback.onLocationFeedCallbackFromNetwork(readAqi(cityId));
            }

            @Override
            public void updateDataError(int flags) {
                callback.onLocationFeedCallbackFromNetwork(readAqi(cityId));
            }
        });
        weatherData.requestUpdate(flags);
    }

    /** The stored air quality of the city, or null. */
    public AqiResult fetchAqi(double latitude, double longitude, int cityId, String countryCode) {
        AqiData data = readAqi(cityId);
        return data == null ? null : new AqiResult(data.getDays());
    }

    /** Forgets a removed city. */
    public void deleteCityData(int cityId) {
        mCache.remove(cityId);
    }

    public void removeCity(int cityId) {
        deleteCityData(cityId);
    }
}
