/*
 * Captures the generic type ArrayList<JsonAlertBean> in a TypeToken subclass so Gson can rebuild
 * alert lists with their element type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.datasource.accuweather.api.bean.JsonAlertBean;

import java.util.ArrayList;

class JsonAlertListHolder extends TypeToken<ArrayList<JsonAlertBean>> {
    public JsonAlertListHolder() {
    }
}
