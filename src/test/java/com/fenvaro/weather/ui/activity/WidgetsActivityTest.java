/*
 * Drives the widget chooser, the notification chooser and the home-screen widget under
 * Robolectric. The chooser tests build each activity, read its title, and count or read the items
 * of its style list. The widget test starts the weather service and saves London. It waits until
 * that city's data is no longer pending, binds widget id 7 to WeatherWidget and sends an update
 * broadcast, then reads the views the shadow widget manager holds. The expected temperature is
 * recomputed from the stored hours, taking the first hour that has not yet ended.
 */
package com.fenvaro.weather.ui.activity;

import static com.fenvaro.weather.ui.activity.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.appwidget.WeatherWidget;
import com.fenvaro.weather.utils.SettingConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import weather.data.core.base.model.WeatherData;

/**
 * The widget chooser of the main screen's menu lists the app's widget styles, the notification
 * chooser its notification styles; a placed widget shows its city's weather.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsActivityTest {

    @Test
    public void theChooserListsTheAutoAndTheFiveByTwoWidget() {
        WidgetsActivity widgets = Robolectric.buildActivity(WidgetsActivity.class).setup().get();
        // Draining the main looper lets work queued during setup run before the style fragment's
        // view is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView styles = (RecyclerView) widgets.getSupportFragmentManager().findFragmentById(R.id.widget_fragment).getView();
        // Exact 1080 by 1920 specs followed by layout give the list a size, so holders exist for
        // both positions when name() reads them.
        styles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        styles.layout(0, 0, 1080, 1920);

        assertEquals(widgets.getString(R.string.co_widgets), widgets.toolbar.getTitle().toString());
        // Exactly two styles are expected, auto at position 0 and 5x2 at position 1, in adapter
        // order.
        assertEquals(2, styles.getAdapter().getItemCount());
        assertEquals(widgets.getString(R.string.cow_style_auto), name(styles, 0));
        assertEquals(widgets.getString(R.string.cow_style_5x2), name(styles, 1));
    }

    @Test
    public void theNotificationChooserListsItsFourStylesUnderItsTitle() {
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals(notifications.getString(R.string.co_notification), notifications.toolbar.getTitle().toString());
        RecyclerView styles = notifications.findViewById(R.id.notification_recycler);
        // Only the adapter's count is read here, so no measure or layout is needed, unlike the
        // widget chooser.
        assertEquals(4, styles.getAdapter().getItemCount());
    }

    /**
     * Reads the style name from the holder at this adapter position. The list must already be laid
     * out, or the holder lookup returns null.
     */
    private static String name(RecyclerView styles, int position) {
        View item = styles.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.cow_style_name)).getText().toString();
    }

    @Test
    public void anUpdatedAutoWidgetShowsTheSavedCityAndItsTemperature() throws Exception {
        MainScreens.startService();
        MainScreens.removeCities();
        // Unit 0 is set because the widget's text is compared below with getTemperatureC.
        SettingConfigure.setTemperatureUnit(0);
        CityEntity london = MainScreens.saveCity("London");
        // The saved city shows up in WeatherData's list asynchronously, so its first entry is read
        // only after the list is non-empty.
        waitFor("London in the saved cities", () -> !WeatherData.getWeatherDataList().isEmpty());
        WeatherData weather = WeatherData.getWeatherDataList().get(0);
        // The same mask 0xff goes to getUpdateFlags and to checkPending. The wait ends only when
        // nothing under that mask is pending and hourly rows are present.
        weather.requestUpdate(weather.getUpdateFlags(0xff));
        waitFor("London's weather", () -> weather.checkPending(0xff) == 0 && !weather.getHourlyWeathers().isEmpty());

        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Id 7 is bound here, listed in the broadcast extras and read back by getViewFor, so all
        // three must use the same value.
        widgets.bindAppWidgetId(7, new ComponentName(app, WeatherWidget.class));
        // setPackage aims the update broadcast at the app's own receiver, and idling the main
        // looper lets that receiver render the widget.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));
        shadowOf(Looper.getMainLooper()).idle();

        View widget = widgets.getViewFor(7);
        HourlyWeatherEntity now = null;
        // Keeps the first hour whose start plus 3,600,000 ms is after now, that is the hour not
        // yet over. For example, with now 1,800,000 ms after an hour's start, that hour ends
        // 1,800,000 ms later and is chosen; an hour that started 3,600,000 ms earlier than that is
        // skipped.
        for (HourlyWeatherEntity hour : AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(weather.getCity().getCityId()).readDataBase()) {
            if (now == null && hour.getUnixTimestamp() + 3600000 > System.currentTimeMillis()) now = hour;
        }
        assertEquals(london.getCityName(), ((TextView) widget.findViewById(R.id.cow_city)).getText().toString());
        // The int cast truncates toward zero before the degree sign is appended, so 12.7 is
        // expected as "12°" and -3.5 as "-3°".
        assertEquals((int) now.getTemperatureC() + "°", ((TextView) widget.findViewById(R.id.cow_temp)).getText().toString());
    }
}
