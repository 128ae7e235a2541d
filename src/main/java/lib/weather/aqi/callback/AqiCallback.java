package lib.weather.aqi.callback;

import lib.weather.aqi.model.entity.AqiData;

/**
 * Answers of AqiRepository.requestAqiFeed: first the stored air quality, then the one after an
 * update (null when there is none).
 */
public interface AqiCallback {
    void onLocationFeedCallbackFromDB(AqiData aqiData);

    void onLocationFeedCallbackFromNetwork(AqiData aqiData);
}
