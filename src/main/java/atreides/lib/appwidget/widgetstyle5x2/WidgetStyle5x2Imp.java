package atreides.lib.appwidget.widgetstyle5x2;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * The provider of the 5x2 widget. The application subclasses it and declares the subclass in its
 * manifest.
 */
public abstract class WidgetStyle5x2Imp extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetStyle5x2.update(context, appWidgetManager, appWidgetIds);
    }
}
