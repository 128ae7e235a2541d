package atreides.lib.appwidget.widgetauto;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * The provider of the auto widget. The application subclasses it and declares the subclass in
 * its manifest.
 */
public abstract class WidgetAutoImp extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetAuto.update(context, appWidgetManager, appWidgetIds);
    }
}
