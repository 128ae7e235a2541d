package lib.weather.base.common.data;

import java.util.List;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import weather.core.base.app.utils.CommonUtils;
import weather.data.core.base.model.WeatherData;

/**
 * One city's weather as the main page cards show it: the days from today and the hours from now.
 */
public class WeatherPacket {

    private final WeatherData mWeatherData;
    private Controller mController;

    /** What a card's "more" asks of the page that shows it. */
    public interface Controller {
        void showMore();
    }

    public WeatherPacket(WeatherData weatherData) {
        mWeatherData = weatherData;
    }

    public WeatherData getWeatherData() {
        return mWeatherData;
    }

    /** The page's controller; none is handed in while the cards keep their "more" hidden. */
    public Controller getController() {
        return mController;
    }

    public WeatherData getCityWeather() {
        return mWeatherData;
    }

    public List<DailyWeatherEntity> getDailyWeathers() {
        return CommonUtils.filterDaily(mWeatherData.getDailyWeathers());
    }

    public List<DailyWeatherEntity> getDailyWeatherList() {
        return getDailyWeathers();
    }

    public List<HourlyWeatherEntity> getHourlyWeathers() {
        return CommonUtils.filterHourly(mWeatherData.getHourlyWeathers());
    }
}
