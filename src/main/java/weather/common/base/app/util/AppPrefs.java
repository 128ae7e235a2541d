package weather.common.base.app.util;

import weather.core.base.app.utils.AppPreferences;

/**
 * The app settings under the name the CitySelector screens use; the settings are AppPreferences'.
 */
public class AppPrefs extends AppPreferences {
}
