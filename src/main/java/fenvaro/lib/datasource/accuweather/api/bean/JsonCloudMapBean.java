/*
 * Holds a satellite-image response decoded from JSON: a list of image URL and date pairs, plus two
 * link strings.
 */
package fenvaro.lib.datasource.accuweather.api.bean;

import java.util.List;

public class JsonCloudMapBean {

    public String dataLang;

    public OSatellite Satellite;
    public String MobileLink;
    public String Link;

    public static class OSatellite {
        public List<OImages> Images;
    }

    public static class OImages {
        public String Url;
        public String Date;
    }
}
