package weatherkit.core.base.app.utils;

import com.fenvaro.weather.utils.AlarmManagerUtil;

/**
 * Starts the weather service and schedules its push alarms, under the name the settings screens
 * use; the work is AlarmManagerUtil's.
 */
public class WeatherServiceController extends AlarmManagerUtil {
}
