/*
 * Holds a location record decoded from JSON: a Key string, localized and English names, country,
 * administrative area and region, time zone and geographic position. The three place types have
 * the same three fields but stay separate classes.
 */
package fenvaro.lib.datasource.accuweather.api.bean;

public class JsonCityBean {

    public String Key;
    public String LocalizedName;
    public String EnglishName;
    public OCountry Country;
    public OAdministrativeArea AdministrativeArea;
    public ORegion Region;

    public OTimeZone TimeZone;
    public OGeoPosition GeoPosition;
    public String dataLang;

    public static class OCountry {

        public String ID;
        public String LocalizedName;
        public String EnglishName;
    }

    public static class OAdministrativeArea {

        public String ID;
        public String LocalizedName;
        public String EnglishName;
    }

    public static class ORegion {

        public String ID;
        public String LocalizedName;
        public String EnglishName;
    }

    public static class OTimeZone {

        public String Code;
        public String Name;
        /**
         * A double, so offsets that are not whole numbers fit.
         */
        public double GmtOffset;
        public boolean IsDaylightSaving;
        public String NextOffsetChange;
    }

    public static class OGeoPosition {
        public double Latitude;
        public double Longitude;
    }
}
