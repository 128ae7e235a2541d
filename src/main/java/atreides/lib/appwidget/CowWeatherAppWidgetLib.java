package atreides.lib.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;

import atreides.lib.appwidget.widgetauto.WidgetAuto;
import atreides.lib.appwidget.widgetauto.WidgetAutoImp;
import atreides.lib.appwidget.widgetstyle5x2.WidgetStyle5x2;
import atreides.lib.appwidget.widgetstyle5x2.WidgetStyle5x2Imp;

import java.util.List;
import java.util.TimeZone;

/**
 * The app's home-screen widget library. The application hands it a CowDataStreamCallback in init;
 * the widgets (subclasses of WidgetAutoImp and WidgetStyle5x2Imp declared in the app's manifest)
 * are drawn from that callback's data, and notifyAllWidget redraws every placed one.
 */
public class CowWeatherAppWidgetLib {
    /**
     * The number of widget styles WidgetAllStyleFragment lists. hasNewWidget stays true until the
     * user has been shown that many.
     */
    static final int STYLE_COUNT = 2;
    private static final String PREFS = "cow_app_widget";
    private static final String KEY_READ_STYLES = "read_styles";

    private static Context context;
    private static CowDataStreamCallback callback;

    public static void init(Context app, boolean debug, CowDataStreamCallback dataStreamCallback) {
        context = app.getApplicationContext();
        callback = dataStreamCallback;
    }

    public static Context getContext() {
        return context;
    }

    public static CowDataStreamCallback getCallback() {
        return callback;
    }

    /**
     * Redraws every placed widget of the app's providers with the callback's current data.
     */
    public static void notifyAllWidget() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName());
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(update, 0);
        for (ResolveInfo receiver : receivers) {
            try {
                Class<?> provider = Class.forName(receiver.activityInfo.name);
                int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider));
                if (WidgetAutoImp.class.isAssignableFrom(provider)) {
                    WidgetAuto.update(context, manager, ids);
                } else if (WidgetStyle5x2Imp.class.isAssignableFrom(provider)) {
                    WidgetStyle5x2.update(context, manager, ids);
                }
            } catch (ClassNotFoundException e) {
                // Not a class of this process, so not one of the library's widgets.
            }
        }
    }

    public static boolean hasNewWidget() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_READ_STYLES, 0) < STYLE_COUNT;
    }

    /**
     * Marks every style as seen; called when the user opens the widget list.
     */
    public static void setReadNewWidget() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_READ_STYLES, STYLE_COUNT).apply();
    }

    /**
     * What the application gives the widgets: its data, its settings and the pages a tap opens.
     */
    public interface CowDataStreamCallback {
        int weatherIconTranslateToSummer(int iconId, boolean isDaylight);

        void setImageViewUrl(ImageView imageView, String urlData, int defaultResId);

        /** A SimpleDateFormat pattern for dates. */
        String dateFormat();

        Intent[] getLauncherIntents(int cityId);

        Intent[] getCityManagerPageIntents();

        Intent[] getCityManagerPageIntentsNoCity();

        /** dailyId is the id of the day (CowBridgeDailyWeather.id). */
        Intent[] getDailyPageIntents(int cityId, int dailyId);

        /** hourlyId is the id of the hour (CowBridgeHourlyWeather.id). */
        Intent[] getHourlyPageIntents(int cityId, int hourlyId);

        Intent[] getWidgetSettingsPageIntents();

        boolean is24H();

        boolean isTempC();

        /** Null when the city is not saved. */
        CowBridgeCity getCityData(int cityId);

        /** Asks the application for fresh daily data of the city. */
        void onUpdateDaily(int cityId);

        void onUpdateHourly(int cityId);

        int getVipLevel();

        void onClickUnlockVipWidget();

        Intent[] getVipPurchasePageIntents();

        /** The saved city after the given one, the first one if there is none after it, or -1. */
        int newWidgetCityId(int cityId);

        boolean isHasCity();

        List<CowBridgeDailyWeather> getDailyData(int cityId);

        List<CowBridgeHourlyWeather> getHourlyData(int cityId);

        List<CowBridgeWeatherAlarm> getAlarmData(int cityId);

        Intent getNotificationIntent(int cityId);

        Intent[] getAlarmPageIntents(int cityId, int time);
    }

    public static class CowBridgeCity {
        public final int cityId;
        public final String cityName;
        public final TimeZone timeZone;

        public CowBridgeCity(int cityId, String cityName, TimeZone timeZone) {
            this.cityId = cityId;
            this.cityName = cityName;
            this.timeZone = timeZone;
        }
    }

    /**
     * One day; temperatures in degrees Celsius, the time in epoch milliseconds, the icon an
     * AccuWeather icon number.
     */
    public static class CowBridgeDailyWeather {
        public final int id;
        public final int maxTempC;
        public final int minTempC;
        public final int rainProbability;
        public final long unixTimestamp;
        public final String localDateText;
        public final String phrase;
        public final int iconId;

        public CowBridgeDailyWeather(int id, int maxTempC, int minTempC, int rainProbability, long unixTimestamp,
                                     String localDateText, String phrase, int iconId) {
            this.id = id;
            this.maxTempC = maxTempC;
            this.minTempC = minTempC;
            this.rainProbability = rainProbability;
            this.unixTimestamp = unixTimestamp;
            this.localDateText = localDateText;
            this.phrase = phrase;
            this.iconId = iconId;
        }
    }

    public static class CowBridgeHourlyWeather {
        public final int id;
        public final int tempC;
        public final int humidity;
        public final int rainProbability;
        public final String phrase;
        public final long unixTimestamp;
        public final String localTimeText;
        public final int iconId;
        public final boolean isDaylight;

        public CowBridgeHourlyWeather(int id, int tempC, int humidity, int rainProbability, String phrase,
                                      long unixTimestamp, String localTimeText, int iconId, boolean isDaylight) {
            this.id = id;
            this.tempC = tempC;
            this.humidity = humidity;
            this.rainProbability = rainProbability;
            this.phrase = phrase;
            this.unixTimestamp = unixTimestamp;
            this.localTimeText = localTimeText;
            this.iconId = iconId;
            this.isDaylight = isDaylight;
        }
    }

    /**
     * A weather alarm of a city. The application hands none yet (getAlarmData), so it carries no
     * data and the widgets draw no alarms.
     */
    public static class CowBridgeWeatherAlarm {
    }
}
