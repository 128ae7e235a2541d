/*
 * Drives the city screens under Robolectric against the weather service that is started once for
 * the class, and checks both what the screens show and what the city database holds afterwards.
 * Each test starts from an empty city store. It builds activities through open, which records
 * every controller so that tearDown can close them. A screen reached by a tap is built from the
 * intent that the previous screen recorded as started, so each test checks where the code routes
 * as well as what the screen shows. Helper methods read back the keys a screen lists and the keys
 * saved in the database, and the tests compare these after each step.
 */
package com.fenvaro.weather.ui.activity;

import static com.fenvaro.weather.ui.activity.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.R;
import com.fenvaro.weather.app.WeatherViewModel;
import com.fenvaro.weather.utils.SettingConfigure;
import com.google.android.material.navigation.NavigationView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import weather.core.base.app.LocationHelper;
import weather.data.core.base.model.WeatherData;

/**
 * The city jobs through the program's city screens (F1's manage and search screens, C's city
 * manager and add-city screen, F2's main screen and city list), with the cities and weather of
 * the stand-in service (keys 1001 London, 1003 Tokyo, 1004 Sydney, 1005 Mumbai): add cities found
 * by search, reorder them by dragging, delete one, locate the device's city, pick a city that is
 * already saved, and open F2's screens on the saved cities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CityScreensTest.ShadowClockEventDelegate.class)
public class CityScreensTest {

    /**
     * The rows' TextClocks register their time receiver per user, which Robolectric's context does
     * not keep, so unregistering it when a row leaves the list fails. Here they register none.
     */
    @Implements(className = "android.widget.TextClock$ClockEventDelegate", isInAndroidSdk = false)
    public static class ShadowClockEventDelegate {
        /**
         * Registers nothing, so no receiver is kept that a later unregister would have to find.
         */
        @Implementation
        protected void registerTimeChangeReceiver(BroadcastReceiver receiver, Handler handler) {
        }

        /**
         * Also does nothing, which keeps it matched to the empty register above as rows are bound
         * and leave the list.
         */
        @Implementation
        protected void unregisterTimeChangeReceiver(BroadcastReceiver receiver) {
        }
    }

    /**
     * Runs once before any test of the class, so every test talks to the same running service.
     */
    @BeforeClass
    public static void service() throws Exception {
        MainScreens.startService();
    }

    /**
     * Every controller a test built, in opening order. JUnit makes a new test instance for each
     * test, so this list starts empty each time without being cleared.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Each test begins with no saved city, so the key lists it compares hold only what that
        // test added.
        MainScreens.removeCities();
    }

    /** The screens of a test leave with it, so none of them hears the next test's events. */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            // The calls follow the lifecycle's order, taking each resumed screen through paused
            // and stopped to destroyed.
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // resumed and attached to a window before any view is clicked.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private CityManagerActivity openManager() throws Exception {
        CityManagerActivity manager = open(CityManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CityManagerActivity.class));
        // Both parts are needed: the adapter must exist and the list must hold rows. Row 0 is the
        // location row, so the list is non-empty even with no saved city, as in the locating test.
        waitFor("the city list", () -> manager.cityManagerAdapter != null && !manager.cityManageList.isEmpty());
        return manager;
    }

    /** The keys of the listed cities; the first row is the location row. */
    private static List<String> listedKeys(CityManagerActivity manager) {
        List<String> keys = new ArrayList<>();
        // Starts at 1 to skip the location row at 0. With London and Tokyo saved, rows 1 and 2
        // give ["1001", "1003"].
        for (int i = 1; i < manager.cityManageList.size(); i++) {
            keys.add(manager.cityManageList.get(i).getCityEntity().getCityKey());
        }
        return keys;
    }

    private static List<String> savedKeys() {
        List<String> keys = new ArrayList<>();
        // Reads the cities from the database in the order readDataBase returns them. The drag test
        // relies on this order to check the stored order.
        for (CityEntity city : AccuWeatherLib.Data.City.getSavedCitiesFromDB().readDataBase()) {
            keys.add(city.getCityKey());
        }
        return keys;
    }

    private AddCityActivity openAddCity(Intent intent) {
        return open(AddCityActivity.class, intent);
    }

    /** Types the name into the search box and presses the keyboard's search key. */
    private static void search(AddCityActivity add, String name) throws Exception {
        add.searchEditText.setText(name);
        // Sends the search action to the box's editor-action handling, the same path the
        // keyboard's search key takes.
        add.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait ends once some row carries exactly that name. Rows with other names may still
        // be listed.
        waitFor(name + " in the list", () -> rowOf(add, name) >= 0);
    }

    private static int rowOf(AddCityActivity add, String name) {
        // Looks in the add screen's adapter data, not in the laid-out views, so a row counts
        // before it is on screen.
        return rowOf(add.topCitiesAdapter.getData(), name);
    }

    private static int rowOf(List<CityEntity> shown, String name) {
        for (int i = 0; i < shown.size(); i++) {
            // Compares whole names with equals, so "Tok" does not match "Tokyo". The first match
            // wins, and -1 means no row matched.
            if (name.equals(shown.get(i).getCityName())) return i;
        }
        return -1;
    }

    private static void tapRow(RecyclerView list, int position) throws Exception {
        // findViewHolderForAdapterPosition returns null until the list has laid that row out, so
        // the click waits for the holder to exist.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** From the city manager's "add city" row: search the name, tap it, wait until the screen closes. */
    private void addBySearch(CityManagerActivity manager, String name) throws Exception {
        // The footer is the "add city" row. Robolectric only records the start it triggers, so the
        // next screen is built by hand from that recorded intent.
        manager.footerView.performClick();
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(AddCityActivity.class.getName(), next.getComponent().getClassName());
        AddCityActivity add = openAddCity(next);
        assertEquals(add.getString(R.string.co_add_city), add.toolbar.getTitle().toString());
        search(add, name);
        // The index comes from the adapter data. tapRow then waits until that index has a view
        // holder before clicking it.
        tapRow(add.recyclerView, rowOf(add, name));
        // The add screen finishing is taken as the end of the add, because the checks that follow
        // read the database straight away.
        waitFor(name + " added and its weather fetched", add::isFinishing);
    }

    /** From the F1 manage screen's search row: search the name, tap it, wait until the screen closes. */
    private void addBySearch(ActivityManage manage, String name) throws Exception {
        // F1's entry to search is the search row on its manage screen. It leads to ActivitySearch
        // rather than to AddCityActivity.
        manage.view_search.performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(ActivitySearch.class.getName(), next.getComponent().getClassName());
        ActivitySearch search = open(ActivitySearch.class, next);
        search.mEditText.setText(name);
        // This screen's search starts from its search button, not from the keyboard action.
        search.findViewById(R.id.btn_search).performClick();
        // The result must be exactly one row with exactly that name, so position 0 is the city
        // that gets tapped.
        waitFor(name + " found", () -> search.mAdapter.getData() != null && search.mAdapter.getData().size() == 1
                && name.equals(search.mAdapter.getData().get(0).getCityName()));
        tapRow(search.mRecyclerView, 0);
        waitFor(name + " added and its weather fetched", search::isFinishing);
    }

    private static List<String> listedKeys(ActivityManage manage) {
        List<String> keys = new ArrayList<>();
        // F1's manage adapter has no location row, so unlike the city manager's list every entry
        // is a saved city.
        for (WeatherData data : manage.mManagerAdapter.getData()) {
            keys.add(data.getCityEntity().getCityKey());
        }
        return keys;
    }

    @Test
    public void citiesFoundBySearchAreAddedWithTheirWeather() throws Exception {
        // London is added through F1's screens and Mumbai through C's, so both add paths must
        // write to the same saved list.
        ActivityManage manage = open(ActivityManage.class, new Intent(RuntimeEnvironment.getApplication(), ActivityManage.class));
        addBySearch(manage, "London");
        CityManagerActivity manager = openManager();
        // The F1 manage screen stays open while the city manager adds Mumbai. The wait below
        // checks that it picks up the change.
        addBySearch(manager, "Mumbai");

        // The saved order follows the adding order: London (1001) first, then Mumbai (1005).
        assertEquals(List.of("1001", "1005"), savedKeys());
        for (CityEntity city : AccuWeatherLib.Data.City.getSavedCitiesFromDB().readDataBase()) {
            // Each saved city must also have daily weather stored under its city id, not just its
            // city row.
            assertFalse(AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(city.getCityId()).readDataBase().isEmpty());
        }
        // Both screens are still the instances opened above, so they must update without being
        // reopened.
        waitFor("both screens list both cities", () -> listedKeys(manager).equals(List.of("1001", "1005"))
                && listedKeys(manage).equals(List.of("1001", "1005")));
        waitFor("the rows' temperatures", () -> {
            // Position 2 is Mumbai's row, after the location row and London. A non-empty maximum
            // temperature shows that its weather reached the row.
            RecyclerView.ViewHolder row = manager.recyclerView.findViewHolderForAdapterPosition(2);
            return row != null && ((TextView) row.itemView.findViewById(R.id.tv_tamp_max)).length() > 0;
        });
        // The title counts the saved cities against the limit it shows, here 2 of 10.
        assertEquals(manager.getString(R.string.co_cities) + " (2/10)", manager.toolbar.getTitle().toString());
    }

    /** The screen the code started from the given one, opened from the intent it sent. */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        // Consumes the recorded start, so a second call from the same screen returns the start
        // after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    @Test
    public void aDetailScreenWithNoCitySendsToTheCityManagerWhereACityIsAddedBySearch() throws Exception {
        SettingConfigure.setExistCities(false); // no city saved: the kept ids go with the cities
        Intent healthList = new Intent(RuntimeEnvironment.getApplication(), HealthListActivity.class);
        HealthListActivity health = open(HealthListActivity.class, healthList);
        // With no city saved, the health list finishes as soon as it is created and starts the
        // city manager instead.
        assertTrue(health.isFinishing());
        ManageCitiesActivity manager = next(health, ManageCitiesActivity.class);
        // The inbox is registered before the search screen is built, so it receives the top-cities
        // request messages that screen sends while starting.
        DetailScreensTestBase.Inbox inbox = new DetailScreensTestBase.Inbox();
        EventBus.getDefault().register(inbox);
        manager.mSearchView.performClick();
        SearchCitiesActivity search = next(manager, SearchCitiesActivity.class);
        // the user types once the top cities are fetched and listed, which resets the list
        waitFor("the top cities", () -> inbox.messages.stream().anyMatch(m -> m instanceof AccuWeatherLib.Data.City.EventBusMessageRequestTopCities
                && ((AccuWeatherLib.Data.City.EventBusMessageRequestTopCities) m).getState() == 2) && !search.progressDialog.isShowing());
        // Unregistered as soon as the wait ends, so the bus keeps no reference to the inbox after
        // this point.
        EventBus.getDefault().unregister(inbox);
        // A partial name. The wait below accepts the list only when every name contains "Tok" and
        // Tokyo is among them, which tells the search result apart from the top cities.
        search.searchEditText.setText("Tok");
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("Tokyo found", () -> search.isSearched && search.topCitiesAdapter.getData().stream().allMatch(c -> c.getCityName().contains("Tok"))
                && rowOf(search.topCitiesAdapter.getData(), "Tokyo") >= 0);
        tapRow(search.recyclerView, rowOf(search.topCitiesAdapter.getData(), "Tokyo"));
        waitFor("Tokyo added and its weather fetched", search::isFinishing);

        // This manager's row 0 is Tokyo, so its list has no location row. startsWith allows text
        // after the city name.
        waitFor("the manager lists Tokyo with its weather", () -> {
            RecyclerView.ViewHolder row = manager.mRecyclerView.findViewHolderForAdapterPosition(0);
            return row != null && ((TextView) row.itemView.findViewById(R.id.tv_city)).getText().toString().startsWith("Tokyo")
                    && ((TextView) row.itemView.findViewById(R.id.tv_tamp_max)).length() > 0;
        });
        // Exactly one row, so Tokyo was added once and nothing else was listed.
        assertEquals(1, manager.mManagerAdapter.getItemCount());
        // Reopened with the same intent, the health list now stays open and puts the added city in
        // its title.
        health = open(HealthListActivity.class, healthList);
        assertFalse(health.isFinishing());
        assertTrue(health.mTitle.getText().toString().contains("Tokyo"));
    }

    @Test
    public void theF3bManagerOfAFreshProcessListsTheSavedCitiesWithoutTheLocationPermission() throws Exception {
        MainScreens.saveCity("London");
        MainScreens.saveCity("Tokyo");
        // Marks cities as existing, as a process that saved them earlier would find.
        SettingConfigure.setExistCities(true);
        // a fresh process: nothing has filled the list yet when the program starts
        WeatherViewModel.getCityLiveDataList().setValue(null);
        // Runs the application's start-up again after the live data is cleared, as a new process
        // would.
        RuntimeEnvironment.getApplication().onCreate();
        // A null intent makes Robolectric build the screen with its default launch intent. No
        // location permission was granted in this test.
        ManageCitiesActivity manager = open(ManageCitiesActivity.class, null);
        // Runs all queued main-thread work, so the row count and the dialog state below reflect
        // the finished load.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, manager.mManagerAdapter.getItemCount());
        assertFalse(manager.mProgressDialog.isShowing());
    }

    @Test
    public void theF2MainScreenAndItsCityListOpenWithTheSavedCity() throws Exception {
        MainScreens.saveCity("London");
        // A screen that handed the list back to the list it observes would be told of it without end.
        int[] sent = {0};
        // Counts every delivery of the list and fails on the hundredth, which catches a list being
        // handed back to itself. The count lives in an array because a lambda can only capture
        // effectively final locals.
        Observer<List<WeatherData>> endless = list -> assertTrue("the city list sent without end", ++sent[0] < 100);
        // observeForever needs no lifecycle owner, so the finally block must remove the observer
        // or it would outlive this test.
        LocationHelper.getWeatherList().observeForever(endless);
        try {
            MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            RecyclerView.Adapter<?> pages = ((ViewPager2) main.findViewById(R.id.view_pager)).getAdapter();
            // One page, for the one saved city.
            waitFor("London's page", () -> pages.getItemCount() == 1);

            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_cities, 0);
            // The drawer's cities item recorded a start. The manage screen is built from that
            // intent.
            ManageActivity manage = open(ManageActivity.class, shadowOf(main).getNextStartedActivity());
            RecyclerView.Adapter<?> rows = ((RecyclerView) manage.findViewById(R.id.rv_cities)).getAdapter();
            // London is the only saved city, so the list holds exactly one row.
            waitFor("London listed", () -> rows.getItemCount() == 1);
        } finally {
            LocationHelper.getWeatherList().removeObserver(endless);
        }
    }

    @Test
    public void aCityAlreadySavedIsNotAddedAgain() throws Exception {
        MainScreens.saveCity("London");
        Context context = RuntimeEnvironment.getApplication();
        // The extra carries the keys already saved, here London's 1001, as a list of strings.
        Intent intent = new Intent(context, AddCityActivity.class)
                .putExtra(AddCityActivity.CITY_ENTITIES, new ArrayList<>(Collections.singletonList("1001")));
        AddCityActivity add = openAddCity(intent);

        search(add, "London");
        tapRow(add.recyclerView, rowOf(add, "London"));

        // Tapping a saved city shows the exists toast. The screen neither stays in an adding state
        // nor closes.
        assertEquals(context.getString(R.string.co_city_exists), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isAdding);
        assertFalse(add.isFinishing());
        // The database still holds London once, not twice.
        assertEquals(List.of("1001"), savedKeys());
    }

    @Test
    public void draggingACityUpReordersTheCities() throws Exception {
        MainScreens.saveCity("London");
        MainScreens.saveCity("Tokyo");
        CityManagerActivity manager = openManager();
        waitFor("both cities listed", () -> listedKeys(manager).equals(List.of("1001", "1003")));

        RecyclerView list = manager.recyclerView;
        // Rows 1 and 2 are London and Tokyo. The drag needs both laid out to read their positions.
        waitFor("the rows laid out", () -> list.findViewHolderForAdapterPosition(2) != null);
        View tokyo = list.findViewHolderForAdapterPosition(2).itemView;
        View london = list.findViewHolderForAdapterPosition(1).itemView;
        // x is the row's middle. The finger starts at Tokyo's centre and ends half a row above
        // London's top. With 100-pixel rows topped at 100 and 200, it moves from 250 to 50.
        float x = tokyo.getWidth() / 2f;
        float from = tokyo.getTop() + tokyo.getHeight() / 2f;
        float to = london.getTop() - tokyo.getHeight() / 2f;
        // Every event shares the down time. Each move adds 20 ms, and the up at 300 ms comes after
        // the last move at 200.
        long down = SystemClock.uptimeMillis();
        // The down gives the list a touch in progress, which the long press and the moves that
        // follow continue.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        // A long press on the row starts the drag (the row is the drag handle).
        tokyo.performLongClick();
        // Ten equal steps. With the numbers above, y runs 230, 210, and so on down to 50.
        for (int step = 1; step <= 10; step++) {
            float y = from + (to - from) * step / 10;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
            // Waits after each move until no layout is pending, so the next move is matched
            // against rows in their new places.
            MainScreens.waitFor("the list laid out", () -> !list.isLayoutRequested());
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, x, to, 0));

        // The new order must reach the database as well as the list on screen.
        waitFor("the new order saved", () -> savedKeys().equals(List.of("1003", "1001")));
        waitFor("the new order listed", () -> listedKeys(manager).equals(List.of("1003", "1001")));
    }

    @Test
    public void deletingACityKeepsItOnCancelAndRemovesItAndItsWeatherOnOk() throws Exception {
        MainScreens.saveCity("London");
        MainScreens.saveCity("Tokyo");
        CityManagerActivity manager = openManager();
        waitFor("both cities listed", () -> listedKeys(manager).equals(List.of("1001", "1003")));
        // Tokyo's id is read now, because after the deletion its row is gone and the id is needed
        // to check its weather.
        int tokyoId = manager.cityManageList.get(2).getCityEntity().getCityId();

        // The first tap is answered with the negative button, and Tokyo must stay both listed and
        // in cityIdsSet.
        tapDelete(manager, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(List.of("1001", "1003"), listedKeys(manager));
        assertTrue(manager.cityIdsSet.contains(tokyoId));

        tapDelete(manager, 2);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second tap is answered with the positive button, which must remove the city.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor("Tokyo deleted", () -> savedKeys().equals(List.of("1001")));
        assertEquals(List.of("1001"), listedKeys(manager));
        // Tokyo's hourly weather, looked up by the id read earlier, must be gone along with the
        // city.
        assertTrue(AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(tokyoId).readDataBase().isEmpty());
        // The title's count drops to 1 of 10.
        assertEquals(manager.getString(R.string.co_cities) + " (1/10)", manager.toolbar.getTitle().toString());
    }

    private static void tapDelete(CityManagerActivity manager, int position) throws Exception {
        RecyclerView list = manager.recyclerView;
        // Waits for the row's holder, since its delete button exists only once the row is laid
        // out.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_delete).performClick();
    }

    @Test
    public void locatingFindsTheCityAtTheDevicePosition() throws Exception {
        CityManagerActivity manager = openManager();
        // Location permission is granted only after the manager is open, before the menu item is
        // used.
        MainScreens.grantLocation();
        LocationManager locationManager = (LocationManager) manager.getSystemService(Context.LOCATION_SERVICE);
        // Enables the GPS provider and feeds a fix through the shadow, so the location request
        // made from the menu gets these coordinates.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location sydney = new Location(LocationManager.GPS_PROVIDER);
        sydney.setLatitude(-33.86);
        sydney.setLongitude(151.20);
        sydney.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(sydney);

        // Clicks the menu item through the shadow, which calls the activity's item handling as a
        // tap would.
        shadowOf(manager).clickMenuItem(R.id.action_cities_location);

        // Row 0 is the location row. The wait ends once it holds a city with a key.
        waitFor("the located city", () -> manager.cityManageList.get(0).getCityEntity().getCityKey() != null);
        CityEntity located = manager.cityManageList.get(0).getCityEntity();
        // The coordinates are in Sydney, which the service answers with key 1004, and the row is
        // marked as the located city.
        assertEquals("1004", located.getCityKey());
        assertTrue(located.isLocatedCity());
        // The located city is also saved to the database, not only shown.
        assertTrue(savedKeys().contains("1004"));
    }
}
