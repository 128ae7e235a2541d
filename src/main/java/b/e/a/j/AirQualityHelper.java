package b.e.a.j;

import app.util.KeyValueStore;

import com.fenvaro.air.bean.CityFeed;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.util.List;

/**
 * The air quality of a place: the AirAndPollen air quality value that AccuWeatherLib stores with
 * today's forecast of the saved city there; the pollutant values are the ones the cards stored in
 * KeyValueStore under "<lat>_<lng><name>".
 */
public class AirQualityHelper {

    /** Key suffixes of the pollutants 0 to 5, as the cards store them. */
    private static final String[] POLLUTANTS = {"PM2.5", "PM10", "SO2", "NO2", "o3", "CO"};

    public interface FeedCallback {
        void onResult(boolean success, CityFeed data);
    }

    /** The index of the place, or -1 when none is stored. */
    public static int getAqi(double lat, double lng) {
        CityEntity city = findCity(lat, lng);
        if (city == null) return -1;
        List<DailyWeatherEntity> days = WeatherUtils.filterDailyWeathers(
                AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(city.getCityId()).readDataBase());
        // A category of 0 means the forecast came without an air quality entry.
        if (WeatherUtils.isEmpty(days) || days.get(0).getAirQualityCategoryValue() == 0) return -1;
        return (int) Math.round(days.get(0).getAirQualityValue());
    }

    public static int getPollutantValue(double lat, double lng, int index) {
        return KeyValueStore.getInt(KeyValueStore.defaultStore, lat + "_" + lng + POLLUTANTS[index], -1);
    }

    /** Reports the feed of the place; without a stored index it reports failure. */
    public static void loadCityFeed(double lat, double lng, FeedCallback callback) {
        int aqi = getAqi(lat, lng);
        if (aqi == -1) {
            callback.onResult(false, null);
            return;
        }
        CityFeed feed = new CityFeed();
        feed.data = new CityFeed.DataBean();
        feed.data.aqi = aqi;
        callback.onResult(true, feed);
    }

    /** The saved city at the place; a located city is at the stored device location. */
    private static CityEntity findCity(double lat, double lng) {
        List<CityEntity> cities = AccuWeatherLib.Data.City.getSavedCitiesFromDB().readDataBase();
        if (cities == null) return null;
        double[] located = SettingConfigure.getLocationLatLng();
        for (CityEntity city : cities) {
            boolean here = city.isLocatedCity()
                    ? located[0] == lat && located[1] == lng
                    : city.getCityLatitude() == lat && city.getCityLongitude() == lng;
            if (here) return city;
        }
        return null;
    }
}
