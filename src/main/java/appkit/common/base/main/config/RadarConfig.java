package appkit.common.base.main.config;

/**
 * The radar page's map key, put in place of FENVARO_RADAR_KEY in the windy page. The app ships
 * no key: this is the same placeholder RadarActivity writes.
 */
public class RadarConfig {

    public static String getKey() {
        return "YOUR_RADAR_API_KEY";
    }
}
