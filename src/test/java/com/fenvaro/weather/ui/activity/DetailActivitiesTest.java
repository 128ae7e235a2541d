/*
 * Checks F1's detail screens against the weather of one selected city. Each test first saves a
 * single city, waits for its hourly and daily data, and selects it. It then opens a screen as the
 * main screen would and compares what the screen shows with values computed from the same
 * WeatherData through WeatherUtils and CommonUtils. Screens are built through open, which keeps
 * each controller so that close can shut them after the test. fromMain and next follow the code's
 * own start calls through the intent Robolectric recorded, so routing is tested along with
 * content.
 */
package com.fenvaro.weather.ui.activity;

import static com.fenvaro.weather.ui.activity.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.app.base.ui.dialog.WindDirectionDialogActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.ActionStartUtil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;
import weather.core.base.app.LocationHelper;
import weather.core.base.app.utils.CommonUtils;
import weather.data.core.base.model.WeatherData;

/**
 * The F1 detail screens, opened as the F1 main screen's cards and menus open them, on a city
 * saved through AccuWeatherLib with its weather from the stand-in service.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActivitiesTest {

    /**
     * The selected city's data, set by selectCity. Tests take their expected values from it.
     */
    private WeatherData weather;
    /** The screens a test opened; closed after it, as leaving them does. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void service() throws Exception {
        MainScreens.startService();
    }

    @Before
    public void setUp() {
        // Each test starts at temperature unit 0. temperaturesFollowTheChosenUnit sets unit 1
        // itself.
        SettingConfigure.setTemperatureUnit(0);
    }

    @After
    public void close() {
        // close() takes each activity through whatever lifecycle steps remain, up to destroyed.
        for (ActivityController<?> controller : opened) controller.close();
    }

    /** Saves the city, fetches all its weather and selects its page, as the main screen does. */
    private void selectCity(String name) throws Exception {
        // Removing first leaves the chosen city as the only one, so find cannot return a different
        // city.
        MainScreens.removeCities();
        waitFor("the cities removed", () -> WeatherData.getWeatherDataList().isEmpty());
        String key = MainScreens.saveCity(name).getCityKey();
        // The saved city reaches WeatherData's list some time after the save, so find may return
        // null until then.
        waitFor(name + " in the saved cities", () -> find(key) != null);
        weather = find(key);
        // Asks for an update with the flags built by getUpdateFlags. The wait below needs both the
        // hourly and the daily list filled.
        weather.requestUpdate(weather.getUpdateFlags(0xff));
        waitFor(name + "'s weather", () -> !weather.getHourlyWeathers().isEmpty() && !weather.getDailyWeathers().isEmpty());
        // Selecting by city id is what lets screens opened with a null intent show this city.
        LocationHelper.selectCity(weather.getCity().getCityId());
    }

    private static WeatherData find(String cityKey) {
        for (WeatherData data : WeatherData.getWeatherDataList()) {
            // Matches on the city key. It returns null while the saved city is not yet in the
            // list.
            if (cityKey.equals(data.getCity().getCityKey())) return data;
        }
        return null;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the screen as the main screen's cards and menus do. */
    private <T extends Activity> T fromMain(Class<T> type) {
        // A plain activity serves as the caller. Only the start intent it records is needed.
        Activity host = open(Activity.class, null);
        // ActionStartUtil chooses the intent, and next checks that it names the expected screen.
        ActionStartUtil.actionStartWithAd(host, type);
        return next(host, type);
    }

    /** Opens the activity that the last start from the given one asked for. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The list once it holds the number of rows, laid out. */
    private static RecyclerView rows(Activity activity, int id, int count) throws Exception {
        RecyclerView rows = activity.findViewById(id);
        // A row count alone does not mean the rows have views. Idling the main looper then runs
        // queued work, including layout, before rows are clicked.
        waitFor("the rows", () -> rows.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    private static View row(RecyclerView rows, int position) {
        // Throws if the row has no holder, so callers pass only positions the list has laid out.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The detail screen that the list opened shows one tab a row and the chosen row's page. */
    private void detailOpensAt(Activity list, Class<? extends Activity> type, int pagerId, int tabs, int position) throws Exception {
        Activity detail = next(list, type);
        TabLayout tabLayout = detail.findViewById(R.id.tab_layout);
        ViewPager2 pager = detail.findViewById(pagerId);
        // The detail screen has one tab per row of the list, and its pager must settle on the
        // tapped position.
        waitFor("one tab a row", () -> tabLayout.getTabCount() == tabs);
        waitFor("the chosen page", () -> pager.getCurrentItem() == position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private HourlyWeatherEntity firstHour() {
        // The first hour left after filtering. The main temperature and the real-feel row are both
        // checked against it.
        return WeatherUtils.filterHourlyWeathers(weather.getHourlyWeathers()).get(0);
    }

    @Test
    public void currentCardOpensTodaysDetailsOfTheCity() throws Exception {
        selectCity("London");
        ActivityCurrent current = fromMain(ActivityCurrent.class);
        LinearLayout rows = current.findViewById(R.id.layout_items);
        // The screen has 11 rows. Row 0 is real feel and row 8 is visibility.
        waitFor("the rows", () -> rows.getChildCount() == 11);
        assertTrue(text(current, R.id.tv_title).endsWith("London"));
        assertEquals(WeatherUtils.getTemperature(firstHour().getTemperatureC()), text(current, R.id.tv_main_temp));
        TextView realFeel = rows.getChildAt(0).findViewById(R.id.tv_value);
        assertEquals(WeatherUtils.getTemperature(firstHour().getRealFeelTemperatureC()), realFeel.getText().toString());
        // visibility in the unit the settings start with (0, miles)
        assertTrue(((TextView) rows.getChildAt(8).findViewById(R.id.tv_value)).getText().toString().endsWith(" mi"));
    }

    @Test
    public void healthTipsOpenTheLifeIndicesAndOneIndex() throws Exception {
        selectCity("London");
        // Opened with a null intent, so the screen works from the city selectCity chose.
        ActivityCurrent current = open(ActivityCurrent.class, null);
        current.findViewById(R.id.layout_main_tips).performClick();
        ActivityHealth health = next(current, ActivityHealth.class);
        RecyclerView list = health.findViewById(R.id.recycler_health);
        waitFor("the indices", () -> list.getAdapter().getItemCount() > 0);
        // The first index is read before the click, so its category can be compared with the
        // detail view it opens.
        LifeIndexEntity first = health.mAdapter.getItem(0);
        row(list, 0).performClick();
        assertEquals(View.VISIBLE, health.mDetailView.getVisibility());
        assertEquals(first.getCategoryTextLocalized(), health.mLifeValue.getText().toString());
    }

    @Test
    public void hourlyMoreOpensTheListAndARowItsHour() throws Exception {
        selectCity("London");
        ActivityHourlyList list = fromMain(ActivityHourlyList.class);
        // The hours are parsed from the raw hourly data, and the list must have one row per hour.
        // The first row reads "now".
        List<HourlyWeatherEntity> hours = CommonUtils.parseHourlyList(weather.getHourlyData());
        RecyclerView rows = rows(list, R.id.recycler_hourly, hours.size());
        TextView firstTime = row(rows, 0).findViewById(R.id.tv_time);
        assertEquals(list.getString(R.string.now), firstTime.getText().toString());

        // Row 2 opens the hourly detail, which must have one tab per hour and be on page 2.
        row(rows, 2).performClick();
        detailOpensAt(list, ActivityHourly.class, R.id.pager_hourly, hours.size(), 2);
    }

    @Test
    public void temperaturesFollowTheChosenUnit() throws Exception {
        selectCity("London");
        // Unit 1 expects Fahrenheit. For example, 20°C gives 20 × 9 / 5 + 32 = 68, rounded,
        // followed by a degree sign.
        SettingConfigure.setTemperatureUnit(1);
        ActivityHourlyList list = open(ActivityHourlyList.class, null);
        List<HourlyWeatherEntity> hours = CommonUtils.parseHourlyList(weather.getHourlyData());
        TextView temp = row(rows(list, R.id.recycler_hourly, hours.size()), 0).findViewById(R.id.tv_temp);
        assertEquals(Math.round(hours.get(0).getTemperatureC() * 9 / 5 + 32) + "°", temp.getText().toString());
    }

    @Test
    public void dailyCardOpensTheListAndANightItsDay() throws Exception {
        selectCity("London");
        ActivityDailyList list = fromMain(ActivityDailyList.class);
        List<DailyWeatherEntity> days = CommonUtils.parseDailyWeathers(weather.getDailyData());
        RecyclerView rows = rows(list, R.id.recycler_daily, days.size());

        row(rows, 1).findViewById(R.id.view_night).performClick();
        // peek leaves the intent recorded, so detailOpensAt can still take it with
        // getNextStartedActivity.
        Intent intent = shadowOf(list).peekNextStartedActivity();
        // dailyId must be the id of row 1's day. isLight must be false because the night side was
        // tapped, and the default of true makes a missing extra fail.
        assertEquals(days.get(1).getDailyWeatherId(), intent.getIntExtra("dailyId", -1));
        assertFalse(intent.getBooleanExtra("isLight", true));
        detailOpensAt(list, ActivityDaily.class, R.id.pager_daily, days.size(), 1);
    }

    @Test
    public void windDialShowsTheChosenDaysWind() throws Exception {
        selectCity("London");
        // The days come from the filtered daily list, and the dial must show one date tab for each
        // of them.
        List<DailyWeatherEntity> days = CommonUtils.filterDailyList(weather.getDailyWeathers());
        DailyWeatherEntity day = days.get(1);
        Activity host = open(Activity.class, null);
        // Passes the index 1 together with the day at that index, so the dial opens on that day.
        WindDirectionDialogActivity.actionStart(host, 1, day);
        WindDirectionDialogActivity dial = next(host, WindDirectionDialogActivity.class);
        String from = CommonUtils.getWindDirectionText(dial, CommonUtils.getWindDirectionIndex(day.getDaytimeWindDirectionDegrees()));
        // The description joins the direction text, the speed with its unit and the wind level
        // after "Lv.", all taken from the day's daytime wind.
        assertEquals(from + " " + WeatherUtils.getWindSpeedWithUnit(day.getDaytimeWindSpeedKmh()) + " Lv." + CommonUtils.getWindLevel(day.getDaytimeWindSpeedKmh()),
                dial.windDirectionView.getContentDescription().toString());
        TabLayout dates = dial.findViewById(R.id.text_navigator_view);
        waitFor("one date a day", () -> dates.getTabCount() == days.size());
        // The dial's date tabs select index 1, the day that was passed.
        assertEquals(1, dates.getSelectedTabPosition());
    }

    @Test
    public void airCardOpensTheCitysAirQuality() throws Exception {
        selectCity("London");
        ActivityAqi aqi = fromMain(ActivityAqi.class);
        DailyWeatherEntity today = CommonUtils.parseDailyWeathers(weather.getDailyData()).get(0);
        // The category view may not exist at first, so the wait checks for it before comparing its
        // text with today's category.
        waitFor("the air quality", () -> aqi.findViewById(R.id.aqi_category) != null
                && today.getAirQualityCategoryTextLocalized().equals(text(aqi, R.id.aqi_category)));
        // Runs two seconds of main-looper time before the value is read, so delayed updates to it
        // have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(String.valueOf(Math.round(today.getAirQualityValue())), text(aqi, R.id.aqi_value));
        assertEquals("London", text(aqi, R.id.aqi_city));
    }

    @Test
    public void alertMenuShowsTheCitysAlertAndMarksItRead() throws Exception {
        selectCity("London");
        ActivityAlerts alerts = fromMain(ActivityAlerts.class);
        waitFor("the alert", () -> alerts.view_alert_detail.getVisibility() == View.VISIBLE);
        WeatherAlertEntity alert = weather.getAlerts().get(0);
        assertEquals(alert.getSummaryTextLocalized(), text(alerts, R.id.tv_summary_text));
        int cityId = weather.getCity().getCityId();
        // Opening the screen marks the city's first alert as read in the database.
        waitFor("the alert read", () -> AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId).readDataBase().get(0).isRead());
    }

    @Test
    public void alertsOfACityWithoutAlertsClose() throws Exception {
        selectCity("New York");
        ActivityAlerts alerts = open(ActivityAlerts.class, null);
        // New York's data has no alert, so the screen closes itself.
        waitFor("the screen to close", alerts::isFinishing);
    }

    @Test
    public void theRadarMapIsBuiltForTheChosenCityAndItsFailureViewLoadsItAgain() throws Exception {
        selectCity("London");
        Activity host = open(Activity.class, null);
        // This start goes through com.fenvaro.weather.util.ActionStartUtil, a different class from
        // the imported utils one.
        com.fenvaro.weather.util.ActionStartUtil.actionStart(host, RadarActivity.class);
        RadarActivity radar = next(host, RadarActivity.class);
        WebView map = radar.findViewById(R.id.view_map_web);
        View progress = radar.findViewById(R.id.progress_circular);
        View failed = radar.findViewById(R.id.view_update_failed);
        // The map page was loaded from data with a base URL, and the progress view shows while it
        // loads.
        assertNotNull(shadowOf(map).getLastLoadDataWithBaseURL());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // as a failed load leaves the screen
        failed.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        // Tapping the failure view hides it and shows the progress view again, the state of a
        // fresh load.
        failed.performClick();
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
    }
}
