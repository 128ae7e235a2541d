/*
 * Holds one weather alert decoded from JSON: its type, priority and level, a description in
 * English and localized form, a display color, and the list of areas it covers with their start
 * and end times. ODescription is reused both for the alert itself and for each area's LastAction.
 */
package fenvaro.lib.datasource.accuweather.api.bean;

import java.util.List;

public class JsonAlertBean {

    public String Class;
    public String Type;
    public String Category;
    public int Priority;
    public ODescription Description;

    public long AlertID;
    public int SourceId;
    public String Source;
    public String CountryCode;
    public String Level;
    public String Link;
    public String MobileLink;
    public OColor Color;

    public List<OArea> Area;
    public boolean HaveReadyStatements;
    public String dataLang;
    public String Disclaimer;
    public String TypeID;

    public static class OColor {
        public String Name;
        public int Red;
        public int Green;
        public int Blue;
        public String Hex;
    }

    public static class OArea {
        public String Name;
        public String Summary;
        public String Text;
        public String StartTime;
        public long EpochStartTime;
        public String EndTime;
        public long EpochEndTime;
        public ODescription LastAction;
        public String LanguageCode;
    }

    public static class ODescription {
        public String English;
        public String Localized;
    }
}
