package atreides.lib.appwidget.widgetauto;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import atreides.lib.appwidget.WidgetUtils;
import atreides.lib.appwidget.database.AppWidgetConfig;

/**
 * The auto widget: the current weather of its city over the coming hours. Its record
 * (AppWidgetConfig) holds the city and style of every placed auto widget.
 */
public class WidgetAuto {
    public static final String KIND = "auto";

    /**
     * Makes the record belong to the given app widget, saves it and returns it.
     */
    public static AppWidgetConfig saveAppWidgetRecord(int appWidgetId) {
        AppWidgetConfig config = AppWidgetConfig.readOrNew(KIND);
        config.appWidgetId = appWidgetId;
        config.save(KIND);
        return config;
    }

    public static void saveArgs(AppWidgetConfig config) {
        config.save(KIND);
    }

    public static void saveCityId(int cityId) {
        AppWidgetConfig config = AppWidgetConfig.readOrNew(KIND);
        config.cityId = cityId;
        config.save(KIND);
    }

    public static void saveStyle(int style) {
        AppWidgetConfig config = AppWidgetConfig.readOrNew(KIND);
        config.style = style;
        config.save(KIND);
    }

    /**
     * The saved record, or null when no auto widget has one yet.
     */
    public static AppWidgetConfig getAppWidgetConfig() {
        return AppWidgetConfig.read(KIND);
    }

    public static void update(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetUtils.draw(context, manager, appWidgetId, KIND, true);
        }
    }
}
