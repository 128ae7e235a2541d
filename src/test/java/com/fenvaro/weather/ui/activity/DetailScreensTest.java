/*
 * Checks C's detail screens, each started through its own static start method, against the cities
 * and weather that DetailScreensTestBase provides (app, london, newYork, caller, opened, hours,
 * days, text and waitFor all come from it). Each test starts a screen, takes it with opened, and
 * waits for its data to arrive. It then compares the views with values read from the same entities
 * or the database. Where a tap is involved, it checks the intent the tap starts or the screen it
 * opens.
 */
package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.google.android.material.tabs.TabLayout;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Date;
import java.util.List;

/**
 * The detail screens of the C cards and menus, opened as the code routes them, on a city saved
 * with its weather from the stand-in weather service.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest extends DetailScreensTestBase {

    @Test
    public void todaysDetailsShowTheCitysHourAndTheTipsOpenItsHealthIndices() throws Exception {
        // Starts the screen from the application context. opened then builds the screen from that
        // start.
        CurrentDetailActivity.actionStart(app, london, R.color.bg_sunny_light);
        CurrentDetailActivity today = opened(CurrentDetailActivity.class);

        assertEquals(WeatherUtils.getTemperature(hours(london).get(0).getTemperatureC()), text(today, R.id.tv_main_temp));
        // 11 rows from the hour and 4 from the current conditions
        assertEquals(15, ((LinearLayout) today.findViewById(R.id.layout_day)).getChildCount());
        // The toolbar title names the city.
        assertTrue(today.toolbar.getTitle().toString().contains("London"));

        today.findViewById(R.id.layout_main_tips).performClick();
        // The tips start the health screen through the application, so the intent is read from
        // app's shadow.
        Intent health = shadowOf(app).getNextStartedActivity();
        assertEquals(HealthLifeActivity.class.getName(), health.getComponent().getClassName());
        // The city travels as a parcelable extra named "city", and its id must be London's.
        assertEquals(london.getCityId(), ((CityEntity) health.getParcelableExtra("city")).getCityId());
    }

    @Test
    public void visibilityAndPressureFollowTheUnitSettings() throws Exception {
        // Visibility unit 1 shows km and pressure unit 2 shows mmHg. Row 8 is visibility and row
        // 11 is pressure.
        SettingConfigure.setVisibilityUnit(1);
        SettingConfigure.setPressureUnit(2);
        CurrentDetailActivity.actionStart(app, london, R.color.bg_sunny_light);
        LinearLayout rows = opened(CurrentDetailActivity.class).findViewById(R.id.layout_day);
        assertTrue(((TextView) rows.getChildAt(8).findViewById(R.id.tv_value)).getText().toString().endsWith("km"));
        assertTrue(((TextView) rows.getChildAt(11).findViewById(R.id.tv_value)).getText().toString().endsWith(" mmHg"));

        // Unit 0 switches visibility to miles. The screen is started again so that it reads the
        // new setting.
        SettingConfigure.setVisibilityUnit(0);
        CurrentDetailActivity.actionStart(app, london, R.color.bg_sunny_light);
        rows = opened(CurrentDetailActivity.class).findViewById(R.id.layout_day);
        assertTrue(((TextView) rows.getChildAt(8).findViewById(R.id.tv_value)).getText().toString().endsWith("miles"));
    }

    @Test
    public void hourDetailsOpenAtTheChosenHourWithOneTabAnHour() throws Exception {
        // Opens on hour index 3.
        HourDetailActivity.startAction(app, london, 3, R.color.bg_sunny_light);
        HourDetailActivity hours = opened(HourDetailActivity.class);
        TabLayout tabs = hours.findViewById(R.id.tab_layout);
        ViewPager pager = hours.findViewById(R.id.viewpager_hour_detail);
        waitFor("hour tabs", () -> tabs.getTabCount() > 0 && pager.getCurrentItem() == 3);

        // One tab per hour of the city, with tab 3 selected.
        assertEquals(hours(london).size(), tabs.getTabCount());
        assertEquals(3, tabs.getSelectedTabPosition());
        // the page of the chosen hour counts the hours from now
        waitFor("hour page", () -> hours.getSupportFragmentManager().getFragments().size() > 0);
        // Pages are found by their position argument rather than by their order in the fragment
        // manager. howHour stays null if page 3 was not created.
        TextView howHour = null;
        for (Fragment page : hours.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("position") == 3) {
                howHour = ((HourDetailFragment) page).mHeaderView.findViewById(R.id.tv_how_hour);
            }
        }
        // The header counts hours from now, so index 3 reads "After 3 hours".
        assertEquals("After 3 hours", howHour.getText().toString());
    }

    @Test
    public void dayDetailsOpenAtTheChosenDayAndOnlyThatPageKeepsTheNightSide() throws Exception {
        // Opens on day index 2.
        DayDetailActivity.startAction(app, london, 2, R.color.bg_sunny_light, false);
        DayDetailActivity days = opened(DayDetailActivity.class);
        TabLayout tabs = days.findViewById(R.id.tab_layout);
        waitFor("day tabs", () -> tabs.getTabCount() > 0 && days.mViewPager.getCurrentItem() == 2);

        assertEquals(days(london).size(), tabs.getTabCount());
        // The first tab is labelled with the today string.
        assertEquals(app.getString(R.string.co_today), ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_week)).getText().toString());
        // the chosen day opens on its night side; the pages beside it on their day side
        for (Fragment page : days.getSupportFragmentManager().getFragments()) {
            int position = page.getArguments().getInt("position");
            // Every page created is checked. isDay is false only for position 2.
            assertEquals(position != 2, page.getArguments().getBoolean("isDay"));
        }
    }

    @Test
    public void dayDetailsOfACityNoLongerSavedClose() throws Exception {
        // Integer.MAX_VALUE is a city id that matches no saved city, so the screen has nothing to
        // show and finishes.
        DayDetailActivity.startAction(app, Integer.MAX_VALUE, -1, R.color.bg_sunny_light);
        DayDetailActivity days = opened(DayDetailActivity.class);
        waitFor("the screen closed", days::isFinishing);
    }

    @Test
    public void healthIndicesListTheIndicesWithAnIconAndOpenOne() throws Exception {
        HealthLifeActivity.actionStart(caller(), london, R.color.bg_sunny_light);
        HealthLifeActivity health = opened(HealthLifeActivity.class);
        RecyclerView list = health.findViewById(R.id.recycler_health);
        // The list fills after start-up, so the test waits for the adapter to hold rows.
        waitFor("indices", () -> health.adapter.getItemCount() > 0);

        for (LifeIndexEntity index : health.adapter.getData()) {
            // Every index must map to an icon. -1 means none was found.
            assertTrue(WeatherUtils.getActivityWeatherIcon(index.getNameId()) != -1);
        }
        LifeIndexEntity first = health.adapter.getData().get(0);
        // The list is measured and laid out by hand at 1000 by 2000, so row 0 gets a view holder
        // that can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        LifeDetailActivity detail = opened(LifeDetailActivity.class);
        // The detail shows the first index's category and text.
        assertEquals(first.getCategoryTextLocalized(), text(detail, R.id.tv_life_name));
        assertEquals(first.getTextLocalized(), text(detail, R.id.tv_life_text));
    }

    @Test
    public void aSingleAlertOpensStraightOnItsDetailAndIsMarkedPosted() throws Exception {
        AlarmListActivity.startAction(caller(), london, R.color.bg_sunny_light);
        AlarmListActivity alerts = opened(AlarmListActivity.class);
        // With a single alert, the detail view becomes visible without any tap on a list row.
        waitFor("alert detail", () -> alerts.findViewById(R.id.nested_scroll_view).getVisibility() == View.VISIBLE);

        WeatherAlertEntity alert = AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(london.getCityId()).readDataBase().get(0);
        assertEquals(alert.getDescriptionTextLocalized(), alerts.toolbar.getTitle().toString());
        assertEquals(app.getString(R.string.co_area) + " London", text(alerts, R.id.tv_area));
        // The start time uses the sun and moon time format applied to the alert's start timestamp.
        assertEquals(app.getString(R.string.co_start_time) + " " + DateFormatUtils.getSunMoonTimeFormat().format(new Date(alert.getStartTimeTimestamp())),
                text(alerts, R.id.tv_start_time));
        // Showing the alert marks it as posted in the database.
        waitFor("alert posted", () -> AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(london.getCityId()).readDataBase().get(0).isPost());
    }

    @Test
    public void aCityWithoutAlertsShowsNeitherListNorDetail() throws Exception {
        AlarmListActivity.startAction(caller(), newYork, R.color.bg_sunny_light);
        AlarmListActivity alerts = opened(AlarmListActivity.class);
        // Nothing is expected to appear, so there is no condition to wait on. One second of
        // main-thread time runs instead before the checks.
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
        // One row per day, and the first row is the first day of days(london), so the list starts
        // today.
        assertEquals(days.size(), rain.adapter.getItemCount());
        assertEquals(days.get(0).getDailyWeatherId(), rain.adapter.getItem(0).getDailyWeatherId());
    }

    @Test
    public void windConditionListsTheDaysFromToday() throws Exception {
        WindConditionActivity.startAction(app, london, R.color.bg_sunny_light);
        WindConditionActivity wind = opened(WindConditionActivity.class);
        waitFor("wind days", () -> wind.adapter.getItemCount() > 0);

        List<DailyWeatherEntity> days = days(london);
        // Same check as for rain: one row per day, starting with the first day.
        assertEquals(days.size(), wind.adapter.getItemCount());
        assertEquals(days.get(0).getDailyWeatherId(), wind.adapter.getItem(0).getDailyWeatherId());
    }
}
