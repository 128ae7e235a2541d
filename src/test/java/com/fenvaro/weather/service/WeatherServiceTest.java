/*
 * Drives WeatherService under Robolectric with London, and in one test also Tokyo, saved through
 * MainScreens and loaded into the WeatherData repository. london() saves the city, waits for its
 * hours, days and alerts, and makes it the notification city. Tests then either create the service
 * and poll notification 17, which they read as the ongoing one, or fire alarm intents through
 * fire() and check notification 18 or the latest dialog. setUp empties the cities and resets the
 * notification and push preferences, and tearDown destroys any service a test built.
 */
package com.fenvaro.weather.service;

import static com.fenvaro.weather.ui.activity.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.builder.AlarmPushBuilder;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.ui.activity.ActivityNotification;
import com.fenvaro.weather.ui.activity.MainScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import weather.core.base.app.utils.ActivityStack;
import weather.core.base.app.utils.AppPreferences;
import weather.data.core.base.model.WeatherData;

/**
 * The weather service with a saved city's weather from the stand-in service: the ongoing
 * notification in the style chosen on the style screen, and the pushes its alarms fire.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by fire() or by a test that creates the service itself; it stays null otherwise, so
     * tearDown skips it.
     */
    private ServiceController<WeatherService> service;

    @BeforeClass
    public static void weatherService() throws Exception {
        // Started once for the whole class; each test then saves its own cities.
        MainScreens.startService();
    }

    @Before
    public void setUp() throws Exception {
        MainScreens.removeCities();
        // The repository keeps an entry whose city is saved again under the same key, with the
        // updates still awaited for its old id; a test's London gets an entry of its own.
        waitFor("the removed cities gone from the repository", () -> {
            for (WeatherData data : WeatherData.getWeatherDataList()) {
                // An entry with a city id of 0 or less does not count, so the wait ends once no
                // entry has a positive id.
                if (data.getCity().getCityId() > 0) return false;
            }
            return true;
        });
        // Empties the activity stack so that screens opened by an earlier test are not seen by
        // this one.
        ActivityStack.getInstance().clear();
        // Every test starts from the same settings and changes only the ones it checks:
        // notification on, style 0, no daily push time, temperature index 0, alert mode 0, summary
        // off.
        AppPreferences.setNotificationEnabled(true);
        AppPreferences.setNotificationStyle(0);
        AppPreferences.setDailyPushTime("");
        AppPreferences.setTempePushIndex(0);
        AppPreferences.setAlertPushMode(0);
        AppPreferences.setSummaryPushEnabled(false);
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
    }

    /** London saved, and its hours, days and alerts in the app's weather repository. */
    private WeatherData london() throws Exception {
        CityEntity saved = MainScreens.saveCity("London");
        // Waits until an entry with the saved key exists and has a positive id, the same test
        // setUp uses to tell a saved entry from a removed one.
        waitFor("London in the repository", () -> find(saved.getCityKey()) != null
                && find(saved.getCityKey()).getCity().getCityId() > 0);
        WeatherData london = find(saved.getCityKey());
        // hourly (4), daily (8) and alerts (64)
        london.update(4 | 8 | 64);
        // (status 2: every update asked for, here or by a screen or service still open, has answered)
        waitFor("London's weather", () -> !london.getHourlyWeathers().isEmpty() && !london.getDailyWeathers().isEmpty()
                && !london.getAlerts().isEmpty() && Integer.valueOf(2).equals(london.getLoadingStatus().getValue()));
        // Makes London the city that the ongoing notification and the pushes use; the tests read
        // London back from them.
        AppPreferences.setNotificationCityId(london.getCity().getCityId());
        return london;
    }

    private static WeatherData find(String cityKey) {
        // Linear search by city key; the first match wins, and null means no entry yet.
        for (WeatherData data : WeatherData.getWeatherDataList()) {
            if (cityKey.equals(data.getCity().getCityKey())) return data;
        }
        return null;
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Starts the service as its alarm does. */
    private void fire(int alarmId) {
        // The alarm id travels both as the alarmId extra and as the start id.
        Intent alarm = new Intent(app, WeatherService.class).putExtra("alarmId", alarmId);
        // Created on the first fire of a test and reused after it, so two fires in one test reach
        // the same service.
        if (service == null) service = Robolectric.buildService(WeatherService.class, alarm).create();
        service.withIntent(alarm).startCommand(0, alarmId);
        // Runs the work the start posted to the main looper before the test looks at notifications
        // or dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStyleChosenOnTheStyleScreenIsTheOngoingNotificationOfTheCity() throws Exception {
        london();
        ActivityNotification styles = Robolectric.buildActivity(ActivityNotification.class).setup().get();
        RecyclerView list = styles.findViewById(R.id.recycler_notification);
        // A RecyclerView creates its view holders only once it is measured and laid out; without
        // this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(ActivityNotification.HOURLY_REALISTIC).itemView.performClick();
        // The click stores the item's position as the style preference.
        assertEquals(ActivityNotification.HOURLY_REALISTIC, AppPreferences.getNotificationStyle());

        service = Robolectric.buildService(WeatherService.class).create();
        // The notification appears after create returns, so the test polls until it has its
        // RemoteViews.
        waitFor("the weather notification", () -> shadowOf(notifications()).getNotification(17) != null
                && shadowOf(notifications()).getNotification(17).contentView != null);
        Notification ongoing = shadowOf(notifications()).getNotification(17);
        assertEquals(R.layout.layout_realistic_hourly, ongoing.contentView.getLayoutId());
        // Applying the RemoteViews inflates the layout into real views, so the city text can be
        // read.
        View shown = ongoing.contentView.apply(app, new FrameLayout(app));
        assertEquals("London", ((TextView) shown.findViewById(R.id.tv_city)).getText().toString());
        // posted again on every heartbeat, so its channel makes no sound
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications().getNotificationChannel("17").getImportance());
    }

    @Test
    public void aTapOnTheOngoingNotificationOpensTheCityItShows() throws Exception {
        london();
        service = Robolectric.buildService(WeatherService.class).create();
        // London is shown first, so the switch to Tokyo is a change the test can observe.
        waitFor("London's notification", () -> "London".equals(notifiedCity()));

        CityEntity saved = MainScreens.saveCity("Tokyo");
        waitFor("Tokyo in the repository", () -> find(saved.getCityKey()) != null
                && find(saved.getCityKey()).getCity().getCityId() > 0);
        int tokyo = find(saved.getCityKey()).getCity().getCityId();
        AppPreferences.setNotificationCityId(tokyo);
        // After the preference changes, this notifies the observers of the notification settings;
        // the test then polls for the reposted city.
        OverallObserver.spreadNotificationChange();
        waitFor("Tokyo's notification", () -> "Tokyo".equals(notifiedCity()));
        // The tap target is read from the PendingIntent's saved intent, which must carry Tokyo's
        // id as city_id.
        Intent tap = shadowOf(shadowOf(notifications()).getNotification(17).contentIntent).getSavedIntent();
        assertEquals(tokyo, tap.getIntExtra("city_id", -1));
    }

    /** The city that the ongoing notification shows, or null while it shows none. */
    private String notifiedCity() {
        Notification ongoing = shadowOf(notifications()).getNotification(17);
        if (ongoing == null || ongoing.contentView == null) return null;
        return ((TextView) ongoing.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.tv_city)).getText().toString();
    }

    @Test
    public void theTemperatureReminderComesOnceTheDayToDayChangeReachesTheChosenRange() throws Exception {
        AppPreferences.setTempUnit(1);
        List<DailyWeatherEntity> days = london().getDailyWeathers();
        // Day 1's maximum is set 7 below day 0's and its minimum is left equal, so the largest
        // day-to-day change is exactly 7 degrees.
        days.get(1).setMaxTemperatureC(days.get(0).getMaxTemperatureC() - 7);
        days.get(1).setMinTemperatureC(days.get(0).getMinTemperatureC());

        AppPreferences.setTempePushIndex(4); // 8 degrees
        fire(512);
        // A change of 7 does not reach 8, so no reminder with id 18 is posted.
        assertNull(shadowOf(notifications()).getNotification(18));

        AppPreferences.setTempePushIndex(3); // 7 degrees
        fire(512);
        // A change of 7 meets the threshold of 7, so the reminder is posted, which shows that an
        // equal change is enough; the 13° in its text is 7 × 9/5 = 12.6, shown rounded.
        Notification reminder = shadowOf(notifications()).getNotification(18);
        assertNotNull(reminder);
        assertTrue(reminder.extras.getString(Notification.EXTRA_TITLE).startsWith("London:"));
        // a 7 °C change is 13 °F
        assertEquals(app.getString(R.string.co_temperature_drop_range) + "13°", reminder.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theDailyPushShowsTheCityOnlyWhileAPushTimeIsSet() throws Exception {
        london();
        fire(256);
        // setUp left the push time empty, so alarm 256 shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        AppPreferences.setDailyPushTime("8:00");
        fire(256);
        // Once a time is set, the same alarm shows a dialog that names the notification city.
        Dialog push = ShadowDialog.getLatestDialog();
        assertTrue(push.isShowing());
        TextView city = push.getWindow().getDecorView().findViewById(R.id.tv_city_name);
        assertEquals("London", city.getText().toString());
        push.dismiss();
    }

    @Test
    public void theAlertPopUpShowsTheFirstUnreadAlertAndMarksItRead() throws Exception {
        WeatherData london = london();
        int cityId = london.getCity().getCityId();
        // Builds and shows the pop-up directly, without the service.
        AlarmPushBuilder.getAlarmPushDialog(app, london);
        Dialog popUp = ShadowDialog.getLatestDialog();
        View shown = popUp.getWindow().getDecorView();
        assertEquals("London", ((TextView) shown.findViewById(R.id.tv_city)).getText().toString());
        // Only a prefix is compared, since the shown text may add to the first alert's localized
        // description.
        assertTrue(((TextView) shown.findViewById(R.id.tv_alert)).getText().toString()
                .startsWith(london.getAlerts().get(0).getDescriptionTextLocalized()));

        popUp.dismiss();
        // Dismissing the pop-up marks the alert read; the flag reaches the database later, so the
        // test polls the first stored alert.
        waitFor("the alert marked read", () -> AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId).readDataBase().get(0).isRead());
    }
}
