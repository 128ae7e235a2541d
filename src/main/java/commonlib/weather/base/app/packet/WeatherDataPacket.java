package commonlib.weather.base.app.packet;

import lib.weather.base.common.data.WeatherPacket;
import weather.data.core.base.model.WeatherData;

/**
 * A WeatherPacket that also takes the formatted texts of the current conditions.
 */
public class WeatherDataPacket extends WeatherPacket {

    private String mTemperatureText;
    private String mHumidityText;
    private String mPressureText;

    public WeatherDataPacket(WeatherData weatherData) {
        super(weatherData);
    }

    public void setTemperatureText(String text) {
        mTemperatureText = text;
    }

    public void setHumidityText(String text) {
        mHumidityText = text;
    }

    public void setPressureText(String text) {
        mPressureText = text;
    }
}
