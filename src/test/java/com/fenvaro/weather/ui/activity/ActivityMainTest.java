package com.fenvaro.weather.ui.activity;

import static com.fenvaro.weather.ui.activity.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import weather.core.base.app.utils.AppPreferences;
import weather.data.core.base.model.WeatherData;

/**
 * The launcher and the F1 main screen, with the weather from the stand-in service: the app opens
 * on ActivityMain, a saved city's page shows its weather, pull to refresh asks again, and without
 * a city the screen asks for the location and then opens the manage screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @BeforeClass
    public static void service() throws Exception {
        MainScreens.startService();
    }

    @Before
    public void setUp() {
        MainScreens.grantLocation();
        MainScreens.removeCities();
        AppPreferences.setShowIntroduction(false);
    }

    private ActivityMain openMain() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        return controller.get();
    }

    private static WeatherData page(ActivityMain main) {
        return main.main_page_adapter.getWeatherData(main.main_view_pager.getCurrentItem());
    }

    private static TextView headerTemperature(ActivityMain main) {
        return main.main_view_pager.getRootView().findViewById(R.id.tv_temp);
    }

    @Test
    public void theLauncherOpensTheMainScreen() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        waitFor("the main screen to start", launch::isFinishing);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aSavedCityShowsItsWeatherFromTheService() throws Exception {
        MainScreens.saveCity("London");
        ActivityMain main = openMain();
        waitFor("London's weather", () -> page(main) != null && !page(main).getHourlyWeathers().isEmpty()
                && headerTemperature(main) != null && headerTemperature(main).length() > 0);

        assertEquals("London", main.toolbar_tv_title.getText().toString());
        assertEquals(View.VISIBLE, main.main_toolbar.getVisibility());
        assertEquals(View.GONE, main.request_location_view.getVisibility());
        WeatherData london = page(main);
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
        WeatherDataBase.get().cityEntityDao().updateSaveCurrentWeatherTime(cityId, 0);
        waitFor("the old weather", () -> page(main).getCity().getLastUpdateCurrentWeatherTime() == 0);

        SwipeRefreshLayout refresh = main.main_view_pager.getRootView().findViewById(R.id.main_pager_refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        waitFor("the weather fetched again", () -> savedCity(cityId).getLastUpdateCurrentWeatherTime() > 0);
    }

    private static CityEntity savedCity(int cityId) {
        return AccuWeatherLib.Data.City.getSavedCityByIdFromDB(cityId).readDataBase();
    }

    @Test
    public void withoutACityItAsksForTheLocationThenOpensTheManageScreen() throws Exception {
        ActivityMain main = openMain();
        waitFor("the request-location view", () -> main.request_location_view.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, main.main_toolbar.getVisibility());

        main.allow_location_btn.performClick();
        waitFor("the manage screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && ActivityManage.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(main.allow_location_btn.getVisibility() == View.VISIBLE);
    }
}
