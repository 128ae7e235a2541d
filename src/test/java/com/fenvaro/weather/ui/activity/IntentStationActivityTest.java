/*
 * Tests how IntentStationActivity routes a tap intent, under Robolectric. Once per class, the
 * weather service is started and the library is pointed at it. Before each test, location is
 * granted, saved cities are removed, the introduction is turned off and the activity stack is
 * cleared. The tap helper starts the intent with activity checking on. It then builds the station
 * activity from the intent that was recorded. The started helper drains Robolectric's queue of
 * started intents up to the wanted class, so later checks see only newer starts.
 */
package com.fenvaro.weather.ui.activity;

import static com.fenvaro.weather.ui.activity.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import weather.core.base.app.utils.ActivityStack;
import weather.core.base.app.utils.AppPreferences;
import weather.data.core.base.model.WeatherData;

/**
 * The router of widget, notification and shortcut taps: with the main screen open it opens the
 * screen the tap names; without it, it starts the app with the tap's extras.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentStationActivityTest {

    @BeforeClass
    public static void service() throws Exception {
        // MainScreens starts the service only on its first call and keeps the same address for
        // every later class.
        MainScreens.startService();
    }

    @Before
    public void setUp() {
        MainScreens.grantLocation();
        // This runs before any screen is built, so LiveData posts left by an earlier test are
        // delivered and EventBus's main-thread poster is reset first.
        MainScreens.removeCities();
        AppPreferences.setShowIntroduction(false);
        // Whether ActivityMain was built is the only difference between the tests, so the stack
        // starts empty each time.
        ActivityStack.getInstance().clear();
    }

    /** The next started screen of the class, skipping the others. */
    private static Intent started(Class<?> screen) {
        Intent next;
        // getNextStartedActivity removes each intent it returns, so skipped starts are consumed;
        // null comes back once the queue is empty with no match.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    /** Taps as a device does: the intent must name a declared screen, which then opens. */
    private static IntentStationActivity tap(Intent tap) {
        // With activity checking on, startActivity fails for an intent that matches no declared
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Android requires this flag when an activity is started from the application context
        // rather than from an activity.
        RuntimeEnvironment.getApplication().startActivity(tap.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Robolectric.buildActivity(IntentStationActivity.class, started(IntentStationActivity.class)).setup().get();
    }

    @Test
    public void aNotificationTapOnAnAlertOpensTheAlertsScreen() throws Exception {
        CityEntity london = MainScreens.saveCity("London");
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain main = controller.get();
        // One page in the adapter means London's data has loaded.
        waitFor("London's page", () -> main.main_page_adapter.getItemCount() == 1);
        // The id is read from the weather data the main screen holds, so the tap names the city as
        // the app stores it.
        int cityId = WeatherData.getWeatherDataList().get(0).getCity().getCityId();
        // Any start the main screen made while opening is consumed here, so the wait below reacts
        // only to starts caused by the tap.
        started(ActivityMain.class);

        Intent tap = new Intent(RuntimeEnvironment.getApplication(), IntentStationActivity.class)
                .putExtra("notification_come", true).putExtra("click_for_alarm", true).putExtra("city_id", cityId);
        IntentStationActivity station = tap(tap);

        assertTrue(station.isFinishing());
        assertEquals(london.getCityKey(), WeatherData.getWeatherDataList().get(0).getCity().getCityKey());
        // The alerts screen may be started from posted looper work, so the looper runs until some
        // start is queued.
        waitFor("the alerts screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(started(ActivityAlerts.class) != null);
        // The main screen is destroyed so it is not left open for the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutTheMainScreenAWidgetTapStartsTheAppWithTheDayItNames() {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), IntentStationActivity.class)
                .putExtra("widget_come", true).putExtra("to_daily_activity", true).putExtra("daily_id", 3);
        tap(tap);

        // The widget extras come out renamed: to_daily_activity becomes widget_click_for_daily,
        // and daily_id becomes dailyId carrying the same value 3.
        Intent launch = started(LaunchActivity.class);
        assertTrue(launch.getBooleanExtra("widget_come", false));
        assertTrue(launch.getBooleanExtra("widget_click_for_daily", false));
        assertEquals(3, launch.getIntExtra("dailyId", -1));
    }
}
