/*
 * Holds current conditions decoded from JSON: observation time, icon and text, temperatures,
 * humidity, wind, UV, visibility, pressure, and summaries of recent temperature ranges and
 * precipitation. Nearly every measurement is an OMetricContainer wrapping an OMetric, so a reading
 * is reached as field.Metric.Value and field.Metric.Unit, and any null link in that chain must be
 * checked. Its OWind, ODirection and OMetric are its own nested types, separate from the
 * same-named types in the other beans.
 */
package fenvaro.lib.datasource.accuweather.api.bean;

public class JsonCurrentWeatherBean {

    public String dataLang;

    public long EpochTime;
    public String LocalObservationDateTime;
    public int WeatherIcon;
    public String WeatherText;
    public boolean IsDayTime;

    public OMetricContainer Temperature;
    public OMetricContainer RealFeelTemperature;
    public OMetricContainer RealFeelTemperatureShade;

    public double RelativeHumidity;
    public OMetricContainer DewPoint;
    public OWind Wind;
    public OWind WindGust;
    public int UVIndex;
    public String UVIndexText;
    public OMetricContainer Visibility;
    public double CloudCover;
    public OMetricContainer Ceiling;
    public OMetricContainer Pressure;
    public OPressureTendency PressureTendency;
    public OMetricContainer Past24HourTemperatureDeparture;
    public OMetricContainer ApparentTemperature;
    public OMetricContainer WindChillTemperature;
    public OMetricContainer WetBulbTemperature;
    public OMetricContainer Precip1hr;
    public OPrecipitationSummary PrecipitationSummary;

    public OTemperatureSummary TemperatureSummary;
    public String Link;
    public String MobileLink;

    public static class OPressureTendency {

        public String LocalizedText;
    }

    public static class OTemperatureSummary {

        public OHourRange Past12HourRange;
        public OHourRange Past24HourRange;
        public OHourRange Past6HourRange;
    }

    public static class OHourRange {
        public OMetricContainer Maximum;
        public OMetricContainer Minimum;
    }

    /**
     * Each time window is a separate field, so there is no list to iterate over.
     */
    public static class OPrecipitationSummary {

        public OMetricContainer Precipitation;
        public OMetricContainer PastHour;
        public OMetricContainer Past3Hours;
        public OMetricContainer Past6Hours;
        public OMetricContainer Past9Hours;
        public OMetricContainer Past12Hours;
        public OMetricContainer Past18Hours;
        public OMetricContainer Past24Hours;
    }

    public static class OWind {

        public ODirection Direction;
        public OMetricContainer Speed;
    }

    public static class ODirection {
        public double Degrees;
        public String Localized;
        public String English;
    }

    /**
     * One extra level compared with the forecast beans' OMetric; flattening it would stop the
     * Metric key from binding under name-based mapping.
     */
    public static class OMetricContainer {
        public OMetric Metric;
    }

    public static class OMetric {

        public double Value;
        public String Unit;
    }
}
