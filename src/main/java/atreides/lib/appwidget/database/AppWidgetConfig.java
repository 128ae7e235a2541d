package atreides.lib.appwidget.database;

import android.content.Context;
import android.content.SharedPreferences;

import atreides.lib.appwidget.CowWeatherAppWidgetLib;

/**
 * The record of one kind of widget (the auto widget or the 5x2 widget): the app widget it was
 * made for, its style, its city (-1 for none) and six free arguments that the application fills.
 * Every placed widget of the kind is drawn from it. It is kept in the library's
 * SharedPreferences, under keys that start with the kind.
 */
public class AppWidgetConfig {
    private static final String PREFS = "cow_app_widget_config";

    public int appWidgetId;
    public int style;
    public int cityId = -1;
    public String arg01;
    public String arg02;
    public String arg03;
    public String arg04;
    public String arg05;
    public String arg06;

    /**
     * Returns the saved record of the kind, or null when none is saved.
     */
    public static AppWidgetConfig read(String kind) {
        SharedPreferences prefs = prefs();
        if (!prefs.contains(kind + "_id")) {
            return null;
        }
        AppWidgetConfig config = new AppWidgetConfig();
        config.appWidgetId = prefs.getInt(kind + "_id", 0);
        config.style = prefs.getInt(kind + "_style", 0);
        config.cityId = prefs.getInt(kind + "_city", -1);
        config.arg01 = prefs.getString(kind + "_arg01", null);
        config.arg02 = prefs.getString(kind + "_arg02", null);
        config.arg03 = prefs.getString(kind + "_arg03", null);
        config.arg04 = prefs.getString(kind + "_arg04", null);
        config.arg05 = prefs.getString(kind + "_arg05", null);
        config.arg06 = prefs.getString(kind + "_arg06", null);
        return config;
    }

    /**
     * Returns the saved record of the kind, or a new one when none is saved.
     */
    public static AppWidgetConfig readOrNew(String kind) {
        AppWidgetConfig config = read(kind);
        return config != null ? config : new AppWidgetConfig();
    }

    public void save(String kind) {
        prefs().edit()
                .putInt(kind + "_id", appWidgetId)
                .putInt(kind + "_style", style)
                .putInt(kind + "_city", cityId)
                .putString(kind + "_arg01", arg01)
                .putString(kind + "_arg02", arg02)
                .putString(kind + "_arg03", arg03)
                .putString(kind + "_arg04", arg04)
                .putString(kind + "_arg05", arg05)
                .putString(kind + "_arg06", arg06)
                .apply();
    }

    private static SharedPreferences prefs() {
        return CowWeatherAppWidgetLib.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
