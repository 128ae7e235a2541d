package commonlib.weather.base.app.utils;

import weather.core.base.app.utils.AppPreferences;

/**
 * The app settings under the name the weather page uses; the settings are AppPreferences'.
 */
public class AppSettings extends AppPreferences {
}
