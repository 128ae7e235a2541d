package weather.common.base.app.util;

import weather.core.base.app.utils.CommonUtils;

/**
 * CommonUtils' weather helpers under the name the CitySelector screens use.
 */
public class HourlyWeatherUtils extends CommonUtils {
}
