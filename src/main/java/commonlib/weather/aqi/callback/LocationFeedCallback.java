package commonlib.weather.aqi.callback;

import commonlib.weather.aqi.model.feed.LocationFeed;

/**
 * Answers of AqiManager.requestAqi: first the stored air quality, then the one after an update
 * (null when there is none).
 */
public interface LocationFeedCallback {
    void onLocationFeedCallbackFromDB(LocationFeed locationFeed);

    void onLocationFeedCallbackFromNetwork(LocationFeed locationFeed);
}
