package weather.common.base.core.utils;

import weather.core.base.app.utils.CommonUtils;

/**
 * CommonUtils' temperature helpers under the name the curve views use.
 */
public class TemperatureUtils extends CommonUtils {
}
