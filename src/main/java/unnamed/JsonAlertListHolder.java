package unnamed;

import fenvaro.lib.weather.weather_data_api.bean.accu_weather._JsonAlertBean;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList of alert beans as a type argument despite erasure.
 */
class JsonAlertListHolder extends GenericTypeToken<ArrayList<_JsonAlertBean>> {
    public JsonAlertListHolder() {
    }
}
