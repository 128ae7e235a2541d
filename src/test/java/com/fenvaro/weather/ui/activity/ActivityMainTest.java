/*
 * Runs LaunchActivity and ActivityMain under Robolectric against the weather service, which is
 * started once for the class. Before each test, location is granted, saved cities are removed and
 * the introduction is turned off. openMain() builds a main screen and records its controller so
 * that tearDown closes it. Tests wait through MainScreens.waitFor on the screen's fields and on
 * the WeatherData of the shown page, and they read started activities from the shadow application.
 */
package com.fenvaro.weather.ui.activity;

import static com.fenvaro.weather.ui.activity.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import weather.core.base.app.utils.AppPreferences;
import weather.data.core.base.model.WeatherData;

/**
 * The launcher and the F1 main screen, with the weather from the stand-in service: the app opens
 * on ActivityMain, a saved city's page shows its weather, pull to refresh asks again, without a
 * city the screen asks for the location and then opens the manage screen, and locating again after
 * the device moved shows the new city.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @BeforeClass
    public static void service() throws Exception {
        MainScreens.startService();
    }

    @Before
    public void setUp() {
        // Each test starts with location granted, no saved city and the introduction turned off.
        MainScreens.grantLocation();
        MainScreens.removeCities();
        AppPreferences.setShowIntroduction(false);
    }

    /**
     * JUnit makes a new instance for each test, so this list holds only the screens of the running
     * test.
     */
    private final List<ActivityController<ActivityMain>> opened = new ArrayList<>();

    /** The screens of a test close with it, so none of them works on in the next tests. */
    @After
    public void tearDown() {
        // Each screen goes through pause, stop and destroy, the order in which Android calls them.
        for (ActivityController<ActivityMain> controller : opened) controller.pause().stop().destroy();
    }

    private ActivityMain openMain() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        opened.add(controller);
        return controller.get();
    }

    private static WeatherData page(ActivityMain main) {
        // Returns the WeatherData at the pager's current item; it can be null before the adapter
        // fills, which is why the waits check for null.
        return main.main_page_adapter.getWeatherData(main.main_view_pager.getCurrentItem());
    }

    private static TextView headerTemperature(ActivityMain main) {
        // Found from the window's root view rather than from a field of the screen; it is null
        // until a view with that id is inflated.
        return main.main_view_pager.getRootView().findViewById(R.id.tv_temp);
    }

    @Test
    public void theLauncherOpensTheMainScreen() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor("the main screen to start", launch::isFinishing);
        // The launcher's startActivity is recorded, not run, so the target class is read from the
        // recorded intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theLauncherHandsItsExtrasOnAndRecordsAShortcutStart() throws Exception {
        // These are extras a shortcut would carry; the launcher must copy them onto the intent it
        // starts and set its static shortcut flag.
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
                .putExtra("shortcut_come", true).putExtra("shortcut_id", 3);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, shortcut).setup().get();
        waitFor("the main screen to start", launch::isFinishing);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(started.getBooleanExtra("shortcut_come", false));
        assertEquals(3, started.getIntExtra("shortcut_id", 0));
        assertTrue(LaunchActivity.isFromShortcut);
        assertFalse(LaunchActivity.isFromWidget);
    }

    @Test
    public void theAlertButtonShowsOnlyOnTheAlertsOfAPage() throws Exception {
        MainScreens.saveCity("London");
        MainScreens.saveCity("New York");
        ActivityMain main = openMain();
        // Waits for two pages, and for alerts on page 0, which the test takes to be London's.
        waitFor("both cities' weather", () -> main.main_page_adapter.getItemCount() == 2
                && !main.main_page_adapter.getWeatherData(0).getAlerts().isEmpty());
        main.main_view_pager.setCurrentItem(1, false);
        waitFor("New York's page", () -> main.toolbar_tv_title.getText().toString().equals("New York"));
        // New York's page hides the alert button and London's shows it, so the button follows the
        // alerts of the page in view.
        assertEquals(View.GONE, main.toolbar_ac_main_alert.getVisibility());
        main.main_view_pager.setCurrentItem(0, false);
        waitFor("London's page", () -> main.toolbar_tv_title.getText().toString().equals("London"));
        assertEquals(View.VISIBLE, main.toolbar_ac_main_alert.getVisibility());
    }

    @Test
    public void aSavedCityShowsItsWeatherFromTheService() throws Exception {
        MainScreens.saveCity("London");
        ActivityMain main = openMain();
        // The header text is checked only once it exists and is not empty, since the page data and
        // the header fill in at different times.
        waitFor("London's weather", () -> page(main) != null && !page(main).getHourlyWeathers().isEmpty()
                && headerTemperature(main) != null && headerTemperature(main).length() > 0);

        assertEquals("London", main.toolbar_tv_title.getText().toString());
        assertEquals(View.VISIBLE, main.main_toolbar.getVisibility());
        assertEquals(View.GONE, main.request_location_view.getVisibility());
        WeatherData london = page(main);
        // The expected text goes through the same WeatherUtils path as the header: the hours are
        // filtered against the days, then the first entry's Celsius value is formatted.
        String now = WeatherUtils.getTemperature(WeatherUtils.filterHourlyWeathers(london.getDailyWeathers(),
                london.getHourlyWeathers()).get(0).getHourlyWeather().getTemperatureC());
        assertEquals(now, headerTemperature(main).getText().toString());
    }

    @Test
    public void pullToRefreshAsksForTheWeatherAgain() throws Exception {
        MainScreens.saveCity("Tokyo");
        ActivityMain main = openMain();
        waitFor("Tokyo's weather", () -> page(main) != null && page(main).getCurrentWeather() != null);
        int cityId = page(main).getCity().getCityId();
        // Setting the saved current-weather time to 0 gives a baseline, so any later positive time
        // proves a new fetch.
        WeatherDataBase.get().cityEntityDao().updateSaveCurrentWeatherTime(cityId, 0);
        // Waits until the page sees the zero, so the final check cannot pass on the old time.
        waitFor("the old weather", () -> page(main).getCity().getLastUpdateCurrentWeatherTime() == 0);

        SwipeRefreshLayout refresh = main.main_view_pager.getRootView().findViewById(R.id.main_pager_refresh);
        // The refresh is triggered by calling the listener held in SwipeRefreshLayout's private
        // mListener field, with no swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        // The time is read from the database, not from the page, so the check is on the stored
        // value.
        waitFor("the weather fetched again", () -> savedCity(cityId).getLastUpdateCurrentWeatherTime() > 0);
    }

    private static CityEntity savedCity(int cityId) {
        return AccuWeatherLib.Data.City.getSavedCityByIdFromDB(cityId).readDataBase();
    }

    /** The device is at the position, as its GPS reports it. */
    private static void moveTo(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled first; the fix is then delivered through the shadow location manager,
        // stamped with the current time.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location at = new Location(LocationManager.GPS_PROVIDER);
        at.setLatitude(latitude);
        at.setLongitude(longitude);
        at.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(at);
    }

    @Test
    public void locatingAgainAfterTheDeviceMovedShowsTheNewCityWithItsWeather() throws Exception {
        // Waits for the repository to drop the removed cities, so the screen opens with no page
        // and shows the location request.
        waitFor("the removed cities gone from the repository", () -> WeatherData.getWeatherDataList().isEmpty());
        ActivityMain main = openMain();
        // The test expects these coordinates to come back as Tokyo. The move comes before the
        // click, so the fix is already there when location is asked for.
        moveTo(35.68, 139.69);
        main.allow_location_btn.performClick();
        waitFor("Tokyo's weather", () -> main.toolbar_tv_title.getText().toString().equals("Tokyo")
                && page(main) != null && page(main).getCurrentWeather() != null);

        // This is the time before the second move; a fetch time at or after it shows that Sydney's
        // weather was fetched after the move.
        long moved = System.currentTimeMillis();
        moveTo(-33.87, 151.21);
        main.btn_more.performClick();
        // Item 0 of the more-menu popup is the action this test uses to locate again.
        main.popupWindow.performItemClick(0);
        waitFor("Sydney's weather", () -> main.toolbar_tv_title.getText().toString().equals("Sydney")
                && page(main).getCity().getLastUpdateCurrentWeatherTime() >= moved);
        assertEquals("1004", page(main).getCity().getCityKey());
    }

    @Test
    public void withoutACityItAsksForTheLocationThenOpensTheManageScreen() throws Exception {
        ActivityMain main = openMain();
        // With no saved city, the screen shows the request-location view and hides the toolbar as
        // INVISIBLE, not GONE.
        waitFor("the request-location view", () -> main.request_location_view.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, main.main_toolbar.getVisibility());

        main.allow_location_btn.performClick();
        waitFor("the manage screen", () -> {
            // peekNextStartedActivity leaves the intent recorded, so each poll sees the same one.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && ActivityManage.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(main.allow_location_btn.getVisibility() == View.VISIBLE);
    }
}
