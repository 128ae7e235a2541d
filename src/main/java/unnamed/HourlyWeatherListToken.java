package unnamed;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.datasource.accuweather.api.bean.JsonHourWeatherBean;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<JsonHourWeatherBean> in the class signature, where the type
 * argument stays readable at runtime.
 */
class HourlyWeatherListToken extends TypeToken<ArrayList<JsonHourWeatherBean>> {
    public HourlyWeatherListToken() {
    }
}
