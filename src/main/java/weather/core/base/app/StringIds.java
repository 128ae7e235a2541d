package weather.core.base.app;

import com.fenvaro.weather.R;

/**
 * The string resources of the base screens: the launcher shortcut labels and the locating texts.
 */
public class StringIds {
    public static final int hourlyWeatherLabel = R.string.co_hourly_weather;
    public static final int dayWeatherLabel = R.string.co_daily_weather;
    public static final int todayDetailLabel = R.string.co_today_detail;
    public static final int widgetsLabel = R.string.co_widgets;
    public static final int locating = R.string.co_locating;
    public static final int location_failed = R.string.co_locating_failure;
    public static final int network_error = R.string.co_network_not_available;
}
