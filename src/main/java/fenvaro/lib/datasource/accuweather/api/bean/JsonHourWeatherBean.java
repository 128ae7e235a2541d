/*
 * Holds one hour of forecast decoded from JSON: time, icon, daylight flag, precipitation
 * probabilities, temperatures, wind, visibility and precipitation amounts. Unlike the
 * current-conditions bean, measurements here are OMetric directly, read as field.Value and
 * field.Unit.
 */
package fenvaro.lib.datasource.accuweather.api.bean;

public class JsonHourWeatherBean {

    public String dataLang;
    public double CloudCover;
    public String DateTime;
    public long EpochDateTime;
    public double IceProbability;
    public String IconPhrase;
    public boolean IsDaylight;
    public String Link;
    public String MobileLink;
    public double PrecipitationProbability;
    public double RainProbability;
    public OMetric RealFeelTemperature;
    public double RelativeHumidity;
    public double SnowProbability;
    public OMetric Temperature;
    public OMetric TotalLiquid;
    public int UVIndex;
    public String UVIndexText;
    public OMetric Visibility;
    public int WeatherIcon;
    public OMetric WetBulbTemperature;
    public OWind Wind;
    public OWind WindGust;
    public OMetric Ceiling;
    public OMetric DewPoint;
    public OMetric Rain;
    public OMetric Snow;
    public OMetric Ice;

    /**
     * Wind and WindGust share this type; each holds a direction and a speed.
     */
    public static class OWind {

        public ODirection Direction;
        public OMetric Speed;
    }

    public static class ODirection {
        public double Degrees;
        public String Localized;
        public String English;
    }

    public static class OMetric {

        public double Value;
        public String Unit;
    }


}
