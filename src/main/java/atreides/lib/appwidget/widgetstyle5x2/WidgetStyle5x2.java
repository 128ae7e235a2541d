package atreides.lib.appwidget.widgetstyle5x2;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import atreides.lib.appwidget.WidgetUtils;
import atreides.lib.appwidget.database.AppWidgetConfig;

/**
 * The 5x2 widget: the current weather of its city over the coming days. Its record
 * (AppWidgetConfig) holds the city of every placed 5x2 widget.
 */
public class WidgetStyle5x2 {
    public static final String KIND = "style5x2";

    public static void saveCityId(int cityId) {
        AppWidgetConfig config = AppWidgetConfig.readOrNew(KIND);
        config.cityId = cityId;
        config.save(KIND);
    }

    public static void update(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetUtils.draw(context, manager, appWidgetId, KIND, false);
        }
    }
}
