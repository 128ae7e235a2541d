package unnamed;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonHourWeatherBean;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<_JsonHourWeatherBean> in the class signature, where the type
 * argument stays readable at runtime.
 */
class HourlyWeatherListToken extends TypeCapture<ArrayList<_JsonHourWeatherBean>> {
    public HourlyWeatherListToken() {
    }
}
