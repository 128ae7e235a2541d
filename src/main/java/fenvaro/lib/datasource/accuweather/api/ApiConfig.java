/*
 * Loads a native library when the class is first initialized and exposes native calls that each
 * return an InputStream for one kind of request, keyed by location key, query, coordinates or
 * nothing, plus a language code, along with a switch that takes a string.
 */
package fenvaro.lib.datasource.accuweather.api;

import java.io.InputStream;

public class ApiConfig {
    static {
        // Runs before any native method here can be called; if the library cannot be loaded, class
        // initialization fails.
        System.loadLibrary("ACCUMETA");
    }
    public static native InputStream getUrl10DayForecasts(String locationKey, String language);
    public static native InputStream getUrl72HourForecasts(String locationKey, String language);
    public static native InputStream getUrlAlarms(String locationKey, String language);
    public static native InputStream getUrlAlerts(String locationKey, String language);
    public static native InputStream getUrlCloudMaps(String locationKey, String language);
    public static native InputStream getUrlCurrentConditions(String locationKey, String language);
    public static native InputStream getUrlIndices(String locationKey, String language);
    public static native InputStream getUrlKeywordCity(String query, String language);
    public static native InputStream getUrlLocateCity(double latitude, double longitude, String language);
    public static native InputStream getUrlLocationKeyCity(String locationKey, String language);
    public static native InputStream getUrlTopCity(String language);
    public static native void useDebugMode(String useDebug);

}
