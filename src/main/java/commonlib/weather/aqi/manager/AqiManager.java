package commonlib.weather.aqi.manager;

import commonlib.weather.aqi.callback.LocationFeedCallback;
import commonlib.weather.aqi.model.feed.LocationFeed;
import lib.weather.aqi.callback.AqiCallback;
import lib.weather.aqi.model.entity.AqiData;
import lib.weather.aqi.repository.AqiRepository;

/**
 * AqiRepository's air quality under the names the weather pages use.
 */
public class AqiManager {

    private static final AqiManager sInstance = new AqiManager();

    public static AqiManager getInstance() {
        return sInstance;
    }

    public void requestAqi(int cityId, String cityName, double latitude, double longitude, LocationFeedCallback callback) {
        AqiRepository.getInstance().requestAqiFeed(cityId, null, latitude, longitude, new AqiCallback() {
            @Override
            public void onLocationFeedCallbackFromDB(AqiData aqiData) {
                callback.onLocationFeedCallbackFromDB(toFeed(aqiData));
            }

            @Override
            public void onLocationFeedCallbackFromNetwork(AqiData aqiData) {
                callback.onLocationFeedCallbackFromNetwork(toFeed(aqiData));
            }
        });
    }

    private static LocationFeed toFeed(AqiData aqiData) {
        return aqiData == null ? null : new LocationFeed(aqiData.getDays());
    }
}
