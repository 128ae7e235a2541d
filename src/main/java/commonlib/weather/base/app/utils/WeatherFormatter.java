package commonlib.weather.base.app.utils;

import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import weather.core.base.app.utils.AppPreferences;
import weather.core.base.app.utils.CommonUtils;

/**
 * Texts of the main page's current conditions, in the units of the settings.
 */
public class WeatherFormatter {

    public static String getTemperatureText(CurrentWeatherEntity current) {
        return current == null ? "--" : CommonUtils.formatTemperature(current.getTemperatureC());
    }

    public static String getHumidityText(HourlyWeatherEntity forecast) {
        return forecast == null ? "--" : Math.round(forecast.getRelativeHumidity()) + "%";
    }

    /** The current pressure: hPa, inHg or mmHg after the pressure unit setting. */
    public static String getPressureText(HourlyWeatherEntity forecast, CurrentWeatherEntity current) {
        if (current == null) return "--";
        double mb = current.getPressureMb();
        switch (AppPreferences.getPressureUnit()) {
            case 1:
                return String.format(java.util.Locale.US, "%.2f inHg", mb * 0.02953);
            case 2:
                return Math.round(mb * 0.750062) + " mmHg";
            default:
                return Math.round(mb) + " hPa";
        }
    }
}
