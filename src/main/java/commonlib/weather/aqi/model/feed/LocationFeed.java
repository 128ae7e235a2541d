package commonlib.weather.aqi.model.feed;

import java.util.List;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import lib.weather.aqi.model.entity.AqiData;

/**
 * The air quality of a city as AqiManager hands it on.
 */
public class LocationFeed extends AqiData {

    public LocationFeed(List<DailyWeatherEntity> days) {
        super(days);
    }
}
