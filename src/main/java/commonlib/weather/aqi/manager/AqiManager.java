package commonlib.weather.aqi.manager;

import android.os.Handler;
import android.os.Looper;

import commonlib.weather.aqi.callback.LocationFeedCallback;
import commonlib.weather.aqi.model.feed.LocationFeed;
import lib.weather.aqi.callback.AqiCallback;
import lib.weather.aqi.model.entity.AqiData;
import lib.weather.aqi.repository.AqiRepository;

/**
 * AqiRepository's air quality under the names the weather pages use; it answers on the main
 * thread, where the pages show it, whichever thread asks.
 */
public class AqiManager {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private static final AqiManager sInstance = new AqiManager();

    public static AqiManager getInstance() {
        return sInstance;
    }

    public void requestAqi(int cityId, String cityName, double latitude, double longitude, LocationFeedCallback callback) {
        AqiRepository.getInstance().requestAqiFeed(cityId, null, latitude, longitude, new AqiCallback() {
            @Override
            public void onLocationFeedCallbackFromDB(AqiData aqiData) {
                LocationFeed feed = toFeed(aqiData);
                sMainHandler.post(() -> callback.onLocationFeedCallbackFromDB(feed));
            }

            @Override
            public void onLocationFeedCallbackFromNetwork(AqiData aqiData) {
                LocationFeed feed = toFeed(aqiData);
                sMainHandler.post(() -> callback.onLocationFeedCallbackFromNetwork(feed));
            }
        });
    }

    private static LocationFeed toFeed(AqiData aqiData) {
        return aqiData == null ? null : new LocationFeed(aqiData.getDays());
    }
}
