package common.weather.aqi.data.bean;

import java.util.List;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import lib.weather.aqi.model.entity.AqiData;

/**
 * The air quality AqiRepository.fetchAqi answers with.
 */
public class AqiResult extends AqiData {

    public AqiResult(List<DailyWeatherEntity> days) {
        super(days);
    }
}
