package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.fragment.HourDetailFragment;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.google.android.material.tabs.TabLayout;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import weatherservice.WeatherServer;

/**
 * The detail screens of the C cards and menus, opened as the code routes them, on a city saved
 * with its weather from the stand-in weather service.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    private static String service;
    /** London (one alert) and New York (none), saved with their weather; the database outlives each test. */
    private static CityEntity london, newYork;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (service == null) {
            service = WeatherServer.start();
        }
        System.setProperty("accumeta.base.url", service);
        if (london == null) {
            london = saveWithWeather("London");
            newYork = saveWithWeather("New York");
        }
        SPutil.getInstance().saveCityIds(Collections.singleton(london.getCityId()));
    }

    /** Searches, saves and fetches the weather of a city through the library, as adding a city does. */
    private static CityEntity saveWithWeather(String name) throws Exception {
        Inbox subscriber = new Inbox();
        LinkedBlockingQueue<Object> messages = subscriber.messages;
        EventBus.getDefault().register(subscriber);
        try {
            AccuWeatherLib.Data.City.searchCitiesByKeywordASYN(name);
            CityEntity found = result(messages, AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword.class).getResults().get(0);
            AccuWeatherLib.Data.City.insertCityIntoDbSYNC(found);
            CityEntity city = null;
            for (CityEntity saved : AccuWeatherLib.Data.City.getSavedCitiesFromDB().readDataBase()) {
                if (saved.getCityKey().equals(found.getCityKey())) city = saved;
            }
            int id = city.getCityId();
            // alerts first: the library skips them for 8 hours after a daily refresh that found none stored
            AccuWeatherLib.Data.WeatherAlert.requestWeatherAlertASYN(id);
            result(messages, AccuWeatherLib.Data.WeatherAlert.EventBusMessageRequestWeatherAlert.class);
            AccuWeatherLib.Data.CurrentWeather.requestCurrentWeatherASNY(id);
            result(messages, AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather.class);
            AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(id);
            result(messages, AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather.class);
            AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(id);
            result(messages, AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather.class);
            AccuWeatherLib.Data.LifeIndex.requestLifeIndexASNY(id);
            result(messages, AccuWeatherLib.Data.LifeIndex.EventBusMessageRequestLifeIndex.class);
            return city;
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Collects the library's EventBus messages. */
    public static class Inbox {
        final LinkedBlockingQueue<Object> messages = new LinkedBlockingQueue<>();

        @Subscribe
        public void onMessage(Object message) {
            messages.add(message);
        }
    }

    /** The first message of the type whose state is past "started" (0). */
    private static <T> T result(LinkedBlockingQueue<Object> messages, Class<T> type) throws Exception {
        while (true) {
            Object m = messages.poll(20, TimeUnit.SECONDS);
            assertNotNull("no answer of type " + type.getSimpleName(), m);
            if (type.isInstance(m) && (int) m.getClass().getMethod("getState").invoke(m) != 0) {
                return type.cast(m);
            }
        }
    }

    /** Runs the main looper, with time passing, until the condition holds. */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** A screen to start from, for the screens that are only started from another screen. */
    private static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds the activity that was just started, from the intent the code sent. */
    private <T extends Activity> T opened(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static HourlyWeatherEntity firstHour(CityEntity city) {
        return WeatherUtils.filterHourlyWeathers(AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(city.getCityId()).readDataBase()).get(0);
    }

    private static List<DailyWeatherEntity> days(CityEntity city) {
        return WeatherUtils.filterDailyWeathers(AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(city.getCityId()).readDataBase());
    }

    @Test
    public void todaysDetailsShowTheCitysHourAndTheTipsOpenItsHealthIndices() throws Exception {
        CurrentDetailActivity.actionStart(app, london, R.color.bg_sunny_light);
        CurrentDetailActivity today = opened(CurrentDetailActivity.class);

        assertEquals(WeatherUtils.getTemperature(firstHour(london).getTemperatureC()), text(today, R.id.tv_main_temp));
        // 11 rows from the hour and 4 from the current conditions
        assertEquals(15, ((LinearLayout) today.findViewById(R.id.layout_day)).getChildCount());
        assertTrue(today.toolbar.getTitle().toString().contains("London"));

        today.findViewById(R.id.layout_main_tips).performClick();
        Intent health = shadowOf(app).getNextStartedActivity();
        assertEquals(HealthLifeActivity.class.getName(), health.getComponent().getClassName());
        assertEquals(london.getCityId(), ((CityEntity) health.getParcelableExtra("city")).getCityId());
    }

    @Test
    public void visibilityAndPressureFollowTheUnitSettings() throws Exception {
        SettingConfigure.setVisibilityUnit(1);
        SettingConfigure.setPressureUnit(2);
        CurrentDetailActivity.actionStart(app, london, R.color.bg_sunny_light);
        LinearLayout rows = opened(CurrentDetailActivity.class).findViewById(R.id.layout_day);
        assertTrue(((TextView) rows.getChildAt(8).findViewById(R.id.tv_value)).getText().toString().endsWith("km"));
        assertTrue(((TextView) rows.getChildAt(11).findViewById(R.id.tv_value)).getText().toString().endsWith(" mmHg"));

        SettingConfigure.setVisibilityUnit(0);
        CurrentDetailActivity.actionStart(app, london, R.color.bg_sunny_light);
        rows = opened(CurrentDetailActivity.class).findViewById(R.id.layout_day);
        assertTrue(((TextView) rows.getChildAt(8).findViewById(R.id.tv_value)).getText().toString().endsWith("miles"));
    }

    @Test
    public void hourDetailsOpenAtTheChosenHourWithOneTabAnHour() throws Exception {
        HourDetailActivity.startAction(app, london, 3, R.color.bg_sunny_light);
        HourDetailActivity hours = opened(HourDetailActivity.class);
        TabLayout tabs = hours.findViewById(R.id.tab_layout);
        ViewPager pager = hours.findViewById(R.id.viewpager_hour_detail);
        waitFor("hour tabs", () -> tabs.getTabCount() > 0 && pager.getCurrentItem() == 3);

        int count = WeatherUtils.filterHourlyWeathers(AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(london.getCityId()).readDataBase()).size();
        assertEquals(count, tabs.getTabCount());
        assertEquals(3, tabs.getSelectedTabPosition());
        // the page of the chosen hour counts the hours from now
        waitFor("hour page", () -> hours.getSupportFragmentManager().getFragments().size() > 0);
        TextView howHour = null;
        for (Fragment page : hours.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("position") == 3) {
                howHour = ((HourDetailFragment) page).mHeaderView.findViewById(R.id.tv_how_hour);
            }
        }
        assertEquals("After 3 hours", howHour.getText().toString());
    }

    @Test
    public void dayDetailsOpenAtTheChosenDayAndOnlyThatPageKeepsTheNightSide() throws Exception {
        DayDetailActivity.startAction(app, london, 2, R.color.bg_sunny_light, false);
        DayDetailActivity days = opened(DayDetailActivity.class);
        TabLayout tabs = days.findViewById(R.id.tab_layout);
        waitFor("day tabs", () -> tabs.getTabCount() > 0 && days.mViewPager.getCurrentItem() == 2);

        assertEquals(days(london).size(), tabs.getTabCount());
        assertEquals(app.getString(R.string.co_today), ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_week)).getText().toString());
        // the chosen day opens on its night side; the pages beside it on their day side
        for (Fragment page : days.getSupportFragmentManager().getFragments()) {
            int position = page.getArguments().getInt("position");
            assertEquals(position != 2, page.getArguments().getBoolean("isDay"));
        }
    }

    @Test
    public void healthIndicesListTheIndicesWithAnIconAndOpenOne() throws Exception {
        HealthLifeActivity.actionStart(caller(), london, R.color.bg_sunny_light);
        HealthLifeActivity health = opened(HealthLifeActivity.class);
        RecyclerView list = health.findViewById(R.id.recycler_health);
        waitFor("indices", () -> health.adapter.getItemCount() > 0);

        for (LifeIndexEntity index : health.adapter.getData()) {
            assertTrue(WeatherUtils.getActivityWeatherIcon(index.getNameId()) != -1);
        }
        LifeIndexEntity first = health.adapter.getData().get(0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        LifeDetailActivity detail = opened(LifeDetailActivity.class);
        assertEquals(first.getCategoryTextLocalized(), text(detail, R.id.tv_life_name));
        assertEquals(first.getTextLocalized(), text(detail, R.id.tv_life_text));
    }

    @Test
    public void aSingleAlertOpensStraightOnItsDetailAndIsMarkedPosted() throws Exception {
        AlarmListActivity.startAction(caller(), london, R.color.bg_sunny_light);
        AlarmListActivity alerts = opened(AlarmListActivity.class);
        waitFor("alert detail", () -> alerts.findViewById(R.id.nested_scroll_view).getVisibility() == View.VISIBLE);

        WeatherAlertEntity alert = AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(london.getCityId()).readDataBase().get(0);
        assertEquals(alert.getDescriptionTextLocalized(), alerts.toolbar.getTitle().toString());
        assertEquals(app.getString(R.string.co_area) + " London", text(alerts, R.id.tv_area));
        assertTrue(text(alerts, R.id.tv_start_time).matches(app.getString(R.string.co_start_time) + " \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d.*"));
        waitFor("alert posted", () -> AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(london.getCityId()).readDataBase().get(0).isPost());
    }

    @Test
    public void aCityWithoutAlertsShowsNeitherListNorDetail() throws Exception {
        AlarmListActivity.startAction(caller(), newYork, R.color.bg_sunny_light);
        AlarmListActivity alerts = opened(AlarmListActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, alerts.adapter.getItemCount());
        assertEquals(View.GONE, alerts.findViewById(R.id.nested_scroll_view).getVisibility());
    }

    @Test
    public void rainProbabilityListsTheDaysFromToday() throws Exception {
        RainProbabilityActivity.startAction(app, london, R.color.bg_sunny_light);
        RainProbabilityActivity rain = opened(RainProbabilityActivity.class);
        waitFor("rain days", () -> rain.adapter.getItemCount() > 0);

        List<DailyWeatherEntity> days = days(london);
        assertEquals(days.size(), rain.adapter.getItemCount());
        assertEquals(days.get(0).getDailyWeatherId(), rain.adapter.getItem(0).getDailyWeatherId());
    }

    @Test
    public void windConditionListsTheDaysFromToday() throws Exception {
        WindConditionActivity.startAction(app, london, R.color.bg_sunny_light);
        WindConditionActivity wind = opened(WindConditionActivity.class);
        waitFor("wind days", () -> wind.adapter.getItemCount() > 0);

        List<DailyWeatherEntity> days = days(london);
        assertEquals(days.size(), wind.adapter.getItemCount());
        assertEquals(days.get(0).getDailyWeatherId(), wind.adapter.getItem(0).getDailyWeatherId());
    }
}
