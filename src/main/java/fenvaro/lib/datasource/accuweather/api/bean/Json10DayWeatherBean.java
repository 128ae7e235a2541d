/*
 * Holds a multi-day forecast response decoded from JSON: a headline summary, a list of per-day
 * forecasts and a dataLang string. Each nested type mirrors one JSON object, so the tree of public
 * fields is the path the parsed data takes; nothing here computes or checks values. The fields
 * carry no mapping annotations, so under name-based mapping each name, capitals included, has to
 * match its JSON key exactly.
 */
package fenvaro.lib.datasource.accuweather.api.bean;

import java.util.List;

public class Json10DayWeatherBean {

    /**
     * If the deserializer never sets it, it keeps Java's default of null, so readers must check it
     * before use.
     */
    public OHeadline Headline;

    public String dataLang;

    public List<ODailyForecastsItem> DailyForecasts;

    /**
     * The nested types are static, so a deserializer can create them without an instance of the
     * outer bean.
     */
    public static class OHeadline {

        public String EffectiveDate;
        /**
         * Each date comes twice, as text and as a long epoch value; nothing here ties the two
         * together.
         */
        public long EffectiveEpochDate;
        public int Severity;
        public String Text;
        public String Category;
        public String EndDate;
        public long EndEpochDate;
        public String MobileLink;
        public String Link;
    }

    public static class ODailyForecastsItem {

        public String Date;
        public long EpochDate;
        public OTempRangeContainer Temperature;
        public OTempRangeContainer RealFeelTemperature;
        public OTempRangeContainer RealFeelTemperatureShade;
        public double HoursOfSun;
        public ODegreeDaySummary DegreeDaySummary;
        /**
         * Day and Night share the ODay type, so a change to ODay affects both halves of every
         * forecast day.
         */
        public ODay Day;
        public ODay Night;
        public List<OAirAndPollenItem> AirAndPollen;
        public String MobileLink;
        public String Link;
        public OSun Sun;
        public OMoon Moon;
    }

    /**
     * Value and Unit sit directly on this type, while the current-conditions bean wraps its metric
     * one level deeper, so the two metric types are not interchangeable.
     */
    public static class OMetric {
        public double Value;
        public String Unit;
    }

    public static class OTempRangeContainer {
        public OMetric Maximum;
        public OMetric Minimum;
    }

    public static class ODegreeDaySummary {
        public OMetric Heating;
        public OMetric Cooling;
    }

    public static class ODay {

        public int Icon;
        public String IconPhrase;
        public String ShortPhrase;
        public String LongPhrase;
        public double PrecipitationProbability;
        public double ThunderstormProbability;
        public double RainProbability;
        public double SnowProbability;
        public double IceProbability;
        public OWind Wind;
        public OWind WindGust;
        public OMetric TotalLiquid;
        public OMetric Rain;
        public OMetric Snow;
        public OMetric Ice;
        public double HoursOfPrecipitation;
        public double HoursOfRain;
        public double HoursOfSnow;
        public double HoursOfIce;
        public double CloudCover;
    }

    public static class OWind {

        public ODirection Direction;
        public OMetric Speed;
    }

    public static class ODirection {
        public double Degrees;
        public String Localized;
        public String English;
    }

    public static class OAirAndPollenItem {
        public String Name;
        public double Value;
        public String Category;
        public int CategoryValue;
    }

    public static class OSun {
        public String Rise;
        public long EpochRise;
        public String Set;
        public long EpochSet;
    }

    public static class OMoon {
        public String Rise;
        public long EpochRise;
        public String Set;
        public long EpochSet;
        public String Phase;
        public int Age;
    }
}
