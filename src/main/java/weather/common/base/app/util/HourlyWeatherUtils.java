/*
 * Forwards each call unchanged to inherited CommonUtils methods or to WeatherUtils and adds no
 * logic of its own, so changes in behaviour belong in those classes. Several names share one
 * target: isRainy and isRainCode both call WeatherUtils.isRain, and the three Lottie icon methods
 * all call setWeatherIcon with the same arguments.
 */
package weather.common.base.app.util;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.bean.HourlyWeatherBean;
import com.fenvaro.weather.utils.WeatherUtils;

import java.util.List;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import weather.core.base.app.utils.CommonUtils;

/**
 * CommonUtils' weather helpers under the name the CitySelector screens use.
 */
public class HourlyWeatherUtils extends CommonUtils {

    public static String formatTemp(double celsius) {
        return formatTemperature(celsius);
    }

    public static String formatWind(double kmh) {
        return formatWindSpeed(kmh);
    }

    public static boolean isRainy(int icon) {
        return WeatherUtils.isRain(icon);
    }

    public static boolean isRainCode(int icon) {
        return WeatherUtils.isRain(icon);
    }

    /**
     * isSnowCode is the only snow check here, while rain has two names for the same call.
     */
    public static boolean isSnowCode(int icon) {
        return WeatherUtils.isSnow(icon);
    }

    /** The hours from now with a row for today's sunrise and sunset put between them. */
    public static List<HourlyWeatherBean> mergeHourly(List<DailyWeatherEntity> days, List<HourlyWeatherEntity> hours) {
        // Both lists go straight to filterHourlyWeathers, and its list is returned as is.
        return WeatherUtils.filterHourlyWeathers(days, hours);
    }

    /**
     * The view, the animation's JSON name and the play flag pass through to setWeatherIcon.
     */
    public static void setLottieIcon(LottieAnimationView view, String jsonName, boolean play) {
        setWeatherIcon(view, jsonName, play);
    }

    public static void setAnimationIcon(LottieAnimationView view, String jsonName, boolean play) {
        setWeatherIcon(view, jsonName, play);
    }

    public static void showWeatherIcon(LottieAnimationView view, String jsonName, boolean play) {
        setWeatherIcon(view, jsonName, play);
    }
}
