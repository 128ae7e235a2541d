package weather.common.base.app.util;

import android.app.Activity;

import lib.weather.base.app.utils.CollectionUtils;

/**
 * CollectionUtils' helpers under the name the CitySelector screens use.
 */
public class ListUtils extends CollectionUtils {

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }
}
