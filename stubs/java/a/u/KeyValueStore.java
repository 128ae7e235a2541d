/*
 * Stand-in for the key-value store of the in-house SDK (obfuscated package kept, the library cannot
 * be had): named int values kept in a SharedPreferences file of the running app.
 */
package a.u;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvaro.weather.App;

public class KeyValueStore {

    public static final String defaultStore = "key_value_store";

    public static void putInt(String store, String key, int value) {
        prefs(store).edit().putInt(key, value).apply();
    }

    public static int getInt(String store, String key, int defValue) {
        return prefs(store).getInt(key, defValue);
    }

    private static SharedPreferences prefs(String store) {
        return App.getInstance().getSharedPreferences(store, Context.MODE_PRIVATE);
    }
}
