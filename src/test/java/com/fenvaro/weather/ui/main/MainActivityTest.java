/*
 * Runs MainActivity under Robolectric at a 400 by 800 dp size against the weather service, which
 * is started once for the whole class. Before each test, setUp calls the MainScreens helpers
 * grantLocation and removeCities, marks the first-run setting done and drops the cached promotion
 * preferences. A test saves cities straight into the library's database and fetches their weather,
 * then opens the screen through openMain. It finds a city's page by matching WeatherFragment.mCity
 * ids and compares the shown temperature with one recomputed from the stored hours. openMain keeps
 * the controller in a field so that tearDown can end whichever screen a test opened.
 */
package com.fenvaro.weather.ui.main;

import static com.fenvaro.weather.ui.activity.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.MainScreens;
import com.fenvaro.weather.ui.fragment.IntroductionFragment;
import com.fenvaro.weather.ui.fragment.WeatherFragment;
import com.fenvaro.weather.ui.fragment.holder.TopHolder;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;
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
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;
import promo.apps.lib.common.PromotionHelper;

/**
 * The C main screen with the weather of the stand-in service: each saved city's page shows that
 * city's weather and alert, pulling the screen down fetches it again, the first run asks for the
 * units, and back offers the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class MainActivityTest {
    /**
     * Set by openMain and still null in tests that never open the screen, which tearDown checks
     * for.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void service() throws Exception {
        // BeforeClass runs this once, so every test in the class shares the same running service.
        MainScreens.startService();
    }

    @Before
    public void setUp() {
        MainScreens.grantLocation();
        MainScreens.removeCities();
        // true keeps the first-run introduction away. openIntroduction sets it to false to get the
        // dialog, and confirming the dialog sets it back to true.
        SPutil.getInstance().saveShowFirstSetting(true);
        PromotionHelper.preferences = null; // still those of the test before, "don't show again" too
    }

    @After
    public void tearDown() {
        // Moves the opened screen through pause, stop and destroy in that order, and is skipped
        // when no screen was opened.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Saves a city of the service's data set and, like the add-city screen, fetches its weather. */
    private static CityEntity saveCity(String key, String name, double lat, double lng) throws Exception {
        // Only the key, localized name and coordinates are set. The rest of the row is left to the
        // insert.
        CityEntity city = new CityEntity();
        city.setCityKey(key);
        city.setCityLocalizedName(name);
        city.setCityLatitude(lat);
        city.setCityLongitude(lng);
        // The insert runs on its own thread and is joined, so it has finished before the saved
        // list is read back.
        Thread insert = new Thread(() -> AccuWeatherLib.Data.City.insertCityIntoDbSYNC(city));
        insert.start();
        insert.join();
        // Returns the stored row with this key, whose id the later calls use, and throws
        // AssertionError when no row has the key.
        for (CityEntity saved : AccuWeatherLib.Data.City.getSavedCitiesFromDB().readDataBase()) {
            if (key.equals(saved.getCityKey())) return saved;
        }
        throw new AssertionError(name + " not saved");
    }

    private static void fetchWeather(CityEntity city) throws InterruptedException {
        // Hourly and daily requests are started together. The wait ends only once both kinds of
        // rows are stored for the city.
        AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(city.getCityId());
        AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(city.getCityId());
        waitFor(city.getCityName() + "'s weather", () -> !hourly(city).isEmpty()
                && !AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(city.getCityId()).readDataBase().isEmpty());
    }

    private static List<HourlyWeatherEntity> hourly(CityEntity city) {
        return AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(city.getCityId()).readDataBase();
    }

    /** Opens the screen; the connectivity broadcast the system sends on registration loads the cities. */
    private MainActivity openMain() {
        // setup() takes the activity through create, start and resume before the connectivity
        // broadcast is sent.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return controller.get();
    }

    /**
     * Skips fragments that are not WeatherFragment or have no city yet. Returns null while the
     * city's page does not exist.
     */
    private static WeatherFragment page(MainActivity main, CityEntity city) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WeatherFragment && ((WeatherFragment) fragment).mCity != null
                    && ((WeatherFragment) fragment).mCity.getCityId() == city.getCityId()) {
                return (WeatherFragment) fragment;
            }
        }
        return null;
    }

    private static String temperature(MainActivity main, CityEntity city) {
        WeatherFragment page = page(main, city);
        // An empty string stands for "no page or no temperature view yet", so the waits can poll
        // for length() > 0.
        TextView temp = page == null ? null : page.getView().findViewById(R.id.tv_temp);
        return temp == null ? "" : temp.getText().toString();
    }

    private static String nowOf(CityEntity city) {
        // The expected text is the first hour left by WeatherUtils.filterHourlyWeathers, formatted
        // with WeatherUtils.getTemperature. get(0) throws if the filter leaves no hour.
        return WeatherUtils.getTemperature(WeatherUtils.filterHourlyWeathers(hourly(city)).get(0).getTemperatureC());
    }

    @Test
    public void eachSavedCityHasAPageWithItsWeather() throws Exception {
        // The weather is fetched before the screen opens, so each page can fill from rows already
        // stored.
        CityEntity london = saveCity("1001", "London", 51.507, -0.128);
        CityEntity tokyo = saveCity("1003", "Tokyo", 35.676, 139.65);
        fetchWeather(london);
        fetchWeather(tokyo);

        MainActivity main = openMain();
        // London was saved first and is the initial page, so the title shows London before the
        // pager is moved.
        waitFor("two pages", () -> main.mainViews.mMainPagerAdapter.getCount() == 2);
        assertEquals("London", main.mainViews.mTitleView.getText().toString());
        waitFor("London's page", () -> temperature(main, london).length() > 0);
        assertEquals(nowOf(london), temperature(main, london));

        // Moving the pager to index 1 makes Tokyo current. The title and Tokyo's temperature are
        // checked only after that page has filled.
        main.mainViews.setCurrentItem(1);
        waitFor("Tokyo's page", () -> temperature(main, tokyo).length() > 0);
        assertEquals("Tokyo", main.mainViews.mTitleView.getText().toString());
        assertEquals(nowOf(tokyo), temperature(main, tokyo));
    }

    @Test
    public void aPageShowsTheAlertOfItsCity() throws Exception {
        CityEntity mumbai = saveCity("1005", "Mumbai", 19.076, 72.878); // a heat warning since midnight
        // The alert is requested and awaited before the weather, so it is stored when the page is
        // built.
        AccuWeatherLib.Data.WeatherAlert.requestWeatherAlertASYN(mumbai.getCityId());
        waitFor("Mumbai's alert", () -> !alerts(mumbai).isEmpty());
        fetchWeather(mumbai);

        MainActivity main = openMain();
        waitFor("Mumbai's page", () -> temperature(main, mumbai).length() > 0);
        // The page adapter's top header must show the alert layout with the summary of the first
        // stored alert.
        TopHolder top = page(main, mumbai).mCityAdapter.getTopHeader();
        assertEquals(View.VISIBLE, top.layout_alarm.getVisibility());
        assertEquals(alerts(mumbai).get(0).getSummaryTextLocalized(), top.tv_alarm_summary.getText().toString());
    }

    private static List<WeatherAlertEntity> alerts(CityEntity city) {
        return AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(city.getCityId()).readDataBase();
    }

    @Test
    public void pullingTheScreenDownFetchesTheWeatherAgain() throws Exception {
        CityEntity london = saveCity("1001", "London", 51.507, -0.128);
        MainActivity main = openMain();
        waitFor("London's page", () -> temperature(main, london).length() > 0);
        // Setting the stored hourly update time to 0 on a background thread makes the weather look
        // never fetched. The final wait passes only once a refresh writes a time above 0.
        Thread old = new Thread(() -> WeatherDataBase.get().cityEntityDao().updateSaveHourlyWeatherTime(london.getCityId(), 0));
        old.start();
        old.join();

        View refresh = main.findViewById(R.id.refresh_layout);
        // A synthetic drag in one gesture: down at y 10, then moves every 30 px from 30 to 690 (23
        // moves, since the next step, 720, exceeds 700), then up at y 700. The assert that follows
        // checks that this drag set the refresh going.
        long down = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 700; y += 30) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 800, MotionEvent.ACTION_UP, x, 700, 0));
        assertTrue(((SwipeRefreshLayout) refresh).isRefreshing());
        // Robolectric never ends the spinner's view animation, whose end hands the pull to the
        // listener the screen set: hand it on as that end does.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // setAccessible is needed because mListener is private. The listener read through it is
        // the one the screen registered.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        waitFor("the weather fetched again", () -> AccuWeatherLib.Data.City.getSavedCityByIdFromDB(london.getCityId())
                .readDataBase().getLastUpdateHourlyWeatherTime() > 0);
    }

    /** Opens the main screen of a first run with London saved, and its introduction dialog. */
    private IntroductionFragment openIntroduction() throws Exception {
        // false makes the opened screen show the introduction dialog.
        SPutil.getInstance().saveShowFirstSetting(false);
        saveCity("1001", "London", 51.507, -0.128);
        MainActivity main = openMain();
        // The dialog is added after the screen opens, so the test waits first for its tag and then
        // for its view before its switch and button are used.
        waitFor("the introduction", () -> main.getSupportFragmentManager().findFragmentByTag(IntroductionFragment.TAG) != null);
        IntroductionFragment intro = (IntroductionFragment) main.getSupportFragmentManager().findFragmentByTag(IntroductionFragment.TAG);
        waitFor("its view", () -> intro.getView() != null);
        return intro;
    }

    @Test
    public void theFirstRunAsksForTheUnits() throws Exception {
        IntroductionFragment intro = openIntroduction();
        MainActivity main = (MainActivity) intro.requireActivity();

        // One tap on the temperature switch and then confirm must store unit 1, mark the
        // introduction dismissed on the screen and set the first-run flag back to true.
        intro.tempSwitch.performClick();
        intro.confirmButton.performClick();

        assertEquals(1, SettingConfigure.getTemperatureUnit());
        assertTrue(main.introductionDismiss);
        assertTrue(SPutil.getInstance().isShowFirstSetting());
    }

    @Test
    public void backOnTheFirstRunDialogClosesItAndTheCitiesLoad() throws Exception {
        IntroductionFragment intro = openIntroduction();
        MainActivity main = (MainActivity) intro.requireActivity();

        // Back reaches the dialog as a down and then an up key event. Once the dialog closes, the
        // page of the one saved city must load.
        intro.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        intro.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertTrue(main.introductionDismiss);
        waitFor("the page", () -> main.mainViews.mMainPagerAdapter.getCount() == 1);
    }

    @Test
    public void backOffersTheExitDialogAndItsExitCloses() throws Exception {
        saveCity("1001", "London", 51.507, -0.128);
        MainActivity main = openMain();
        waitFor("the page", () -> main.mainViews.mMainPagerAdapter.getCount() == 1);

        // With the promotion preferences dropped in setUp, the first back shows the rate dialog
        // and leaves the screen open. Its cancel button then finishes the screen.
        main.onBackPressed();
        assertNotNull(PromotionHelper.rateDialog);
        assertTrue(PromotionHelper.rateDialog.isShowing());
        assertFalse(main.isFinishing());

        PromotionHelper.rateView.findViewById(promo.apps.res.R.id.cancel_rate).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void afterDontShowAgainBackClosesAtOnce() throws Exception {
        saveCity("1001", "London", 51.507, -0.128);
        MainActivity main = openMain();
        main.onBackPressed();
        // Choosing "don't show again" and dismissing the dialog leaves the screen open. The next
        // back then finishes it at once, without the dialog.
        PromotionHelper.rateView.findViewById(promo.apps.res.R.id.noshowagain_layout).performClick();
        PromotionHelper.rateDialog.dismiss();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
