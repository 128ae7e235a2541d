package feature.widget.api.update;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.utils.SPutil;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;

/**
 * Keeps the home-screen widgets in step with the weather data and the settings: it asks every
 * widget of the app to redraw, and hands a widget's request for a city's data to the weather
 * service.
 */
public class DataUpdater {

    /** Extras of a widget's data request sent to WeatherService. */
    public static final String EXTRA_CITY_ID = "city_id";
    public static final String EXTRA_UPDATE_FLAG = "update_flag";

    /** Passes a widget's data request (city id and update flags) on to the service's listener. */
    public static void handleIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_UPDATE_FLAG)) return;
        OverallObserver.spreadUpdateWidgetData(intent.getIntExtra(EXTRA_CITY_ID, -1), intent.getIntExtra(EXTRA_UPDATE_FLAG, 0));
    }

    /** Asks the widgets to redraw after the weather of the city changed. */
    public static void refreshWidget(int cityId) {
        update();
    }

    /** Asks every widget of the app to redraw. */
    public static void update() {
        Context context = AccuWeatherLib.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) return;
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (!context.getPackageName().equals(info.provider.getPackageName())) continue;
            int[] ids = manager.getAppWidgetIds(info.provider);
            if (ids == null || ids.length == 0) continue;
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.setComponent(info.provider);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        }
    }

    public static void updateData() {
        update();
    }

    public static void refresh() {
        update();
    }

    /** Whether the user asked to add a widget and has not been shown how yet. */
    public static boolean hasWidgetUpdate() {
        SPutil sp = SPutil.getInstance();
        return sp != null && sp.hasNewWidget();
    }

    public static boolean hasNewWidgetHint() {
        return hasWidgetUpdate();
    }
}
