/*
 * Opens the daily, hourly and health detail screens under Robolectric and checks that each starts
 * on the requested day, hour or index for London. Most tests first fill the city list held
 * statically by WeatherViewModel and drain the main looper before a screen is started. One test
 * instead clears that list and runs the application's onCreate, then checks that a screen opened
 * at once still finds its city. The fixtures, helpers and waits (london, days, hours, opened,
 * waitFor, text, caller) come from DetailScreensTestBase.
 */
package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.app.WeatherViewModel;
import com.fenvaro.weather.utils.SettingConfigure;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The daily, hourly and health screens of the version built on WeatherViewModel, which no screen
 * starts, opened on the saved city.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherViewModelDetailScreensTest extends DetailScreensTestBase {

    /** The screens of the version built on WeatherViewModel read the city list it holds. */
    private void holdCities() {
        WeatherViewModel.refreshCityLiveDataList();
        // Idling runs the main-thread tasks queued so far, so a screen started next sees the list
        // as the refresh left it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void weatherViewModelDailyDetailOpensAtTheGivenDay() throws Exception {
        holdCities();
        List<DailyWeatherEntity> days = days(london);
        // The id of the second stored day is passed, so the pager must open at index 1, with one
        // tab for each stored day.
        DailyDetailActivity.startAction(app, london.getCityId(), days.get(1).getDailyWeatherId());
        DailyDetailActivity daily = opened(DailyDetailActivity.class);
        // The tabs appear only after the screen has loaded its data, so the asserts wait until at
        // least one exists.
        waitFor("day tabs", () -> daily.mTabLayout.getTabCount() > 0);

        assertEquals(days.size(), daily.mTabLayout.getTabCount());
        assertEquals(1, daily.mViewPager.getCurrentItem());
        assertTrue(daily.mTitle.getText().toString().contains("London"));
    }

    @Test
    public void weatherViewModelHourlyDetailOpensAtTheGivenHour() throws Exception {
        holdCities();
        List<HourlyWeatherEntity> hours = hours(london);
        // The third stored hour is requested, so the current pager item must be 2.
        HourlyDetailActivity.startAction(app, london.getCityId(), hours.get(2).getHourlyWeatherId());
        HourlyDetailActivity hourly = opened(HourlyDetailActivity.class);
        waitFor("hour tabs", () -> hourly.mTabLayout.getTabCount() > 0);

        assertEquals(hours.size(), hourly.mTabLayout.getTabCount());
        assertEquals(2, hourly.mViewPager.getCurrentItem());
    }

    @Test
    public void theProgramsStartHoldsTheSavedCitiesForTheScreenOpenedFirst() throws Exception {
        // a fresh process: nothing has filled the list yet when the program starts, with London saved
        WeatherViewModel.getCityLiveDataList().setValue(null);
        // The application's start-up is run directly on the cleared list, and no holdCities call
        // follows. The screen must therefore get its city from that start: it stays open and shows
        // London in its title.
        app.onCreate();
        HourlyDetailActivity.startAction(app, london.getCityId(), hours(london).get(0).getHourlyWeatherId());
        HourlyDetailActivity hourly = opened(HourlyDetailActivity.class);

        assertFalse(hourly.isFinishing());
        assertTrue(hourly.mTitle.getText().toString().contains("London"));
    }

    @Test
    public void weatherViewModelHealthListShowsTheCurrentCitysIndicesAndOpensOne() throws Exception {
        holdCities();
        // The health list follows the current city in the settings, so London is stored as current
        // before the screen opens.
        SettingConfigure.saveCurrentCityId(london.getCityId());
        HealthListActivity.actionStart(caller());
        HealthListActivity health = opened(HealthListActivity.class);
        waitFor("indices", () -> health.adapter.getItemCount() > 0);

        LifeIndexEntity first = health.adapter.getData().get(0);
        RecyclerView list = health.mRecyclerView;
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out into a 1000 by 2000 box. Without that, findViewHolderForAdapterPosition(0) returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the first index opens the life detail screen, which must show that index's
        // localized text.
        assertEquals(first.getTextLocalized(), text(opened(LifeDetailActivity.class), R.id.tv_life_text));
    }
}
