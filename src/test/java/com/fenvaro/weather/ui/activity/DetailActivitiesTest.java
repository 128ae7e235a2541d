package com.fenvaro.weather.ui.activity;

import static com.fenvaro.weather.ui.activity.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.ActionStartUtil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;
import weather.core.base.app.LocationHelper;
import weather.core.base.app.utils.CommonUtils;
import weather.data.core.base.model.WeatherData;

/**
 * The F1 and F2 detail screens, opened as the main screens' cards and menus open them, on a city
 * saved through AccuWeatherLib with its weather from the stand-in service.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActivitiesTest {

    private WeatherData weather;

    @BeforeClass
    public static void service() throws Exception {
        MainScreens.startService();
    }

    @Before
    public void setUp() {
        SettingConfigure.setTemperatureUnit(0);
    }

    /** Receives the answer of a city search. */
    public static class Search {
        final LinkedBlockingQueue<AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword> found = new LinkedBlockingQueue<>();

        @Subscribe
        public void onFound(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword m) {
            if (m.getState() != 0) found.add(m);
        }
    }

    /** Saves the city, fetches all its weather and selects its page, as the main screen does. */
    private void selectCity(String name) throws Exception {
        MainScreens.removeCities();
        Search search = new Search();
        EventBus.getDefault().register(search);
        AccuWeatherLib.Data.City.searchCitiesByKeywordASYN(name);
        CityEntity saved = search.found.poll(20, TimeUnit.SECONDS).getResults().get(0);
        EventBus.getDefault().unregister(search);
        AccuWeatherLib.Data.City.insertCityIntoDbSYNC(saved);
        waitFor(name + " in the saved cities", () -> find(saved.getCityKey()) != null);
        weather = find(saved.getCityKey());
        weather.requestUpdate(weather.getUpdateFlags(0xff));
        waitFor(name + "'s weather", () -> weather.checkPending(0xff) == 0 && !weather.getDailyWeathers().isEmpty());
        LocationHelper.selectCity(weather.getCity().getCityId());
    }

    private static WeatherData find(String cityKey) {
        for (WeatherData data : WeatherData.getWeatherDataList()) {
            if (cityKey.equals(data.getCity().getCityKey())) return data;
        }
        return null;
    }

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the activity that the last start from the given one asked for. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private HourlyWeatherEntity firstHour() {
        return WeatherUtils.filterHourlyWeathers(weather.getHourlyWeathers()).get(0);
    }

    @Test
    public void currentCardOpensTodaysDetailsOfTheCity() throws Exception {
        selectCity("London");
        Activity host = host();
        ActionStartUtil.actionStartWithAd(host, ActivityCurrent.class);
        ActivityCurrent current = next(host, ActivityCurrent.class);
        LinearLayout rows = current.findViewById(R.id.layout_items);
        waitFor("the rows", () -> rows.getChildCount() == 11);
        assertTrue(text(current, R.id.tv_title).endsWith("London"));
        assertEquals(WeatherUtils.getTemperature(firstHour().getTemperatureC()), text(current, R.id.tv_main_temp));
        TextView realFeel = rows.getChildAt(0).findViewById(R.id.tv_value);
        assertEquals(WeatherUtils.getTemperature(firstHour().getRealFeelTemperatureC()), realFeel.getText().toString());
    }

    @Test
    public void healthTipsOpenTheLifeIndicesAndOneIndex() throws Exception {
        selectCity("London");
        ActivityCurrent current = Robolectric.buildActivity(ActivityCurrent.class).setup().get();
        current.findViewById(R.id.layout_main_tips).performClick();
        ActivityHealth health = next(current, ActivityHealth.class);
        RecyclerView list = health.findViewById(R.id.recycler_health);
        waitFor("the indices", () -> list.getAdapter().getItemCount() > 0);
        LifeIndexEntity first = health.mAdapter.getItem(0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, health.mDetailView.getVisibility());
        assertEquals(first.getCategoryTextLocalized(), health.mLifeValue.getText().toString());
    }

    @Test
    public void hourlyMoreOpensTheListAndARowItsHour() throws Exception {
        selectCity("London");
        Activity host = host();
        ActionStartUtil.actionStartWithAd(host, ActivityHourlyList.class);
        ActivityHourlyList list = next(host, ActivityHourlyList.class);
        List<HourlyWeatherEntity> hours = CommonUtils.parseHourlyList(weather.getHourlyData());
        RecyclerView rows = list.findViewById(R.id.recycler_hourly);
        waitFor("the hours", () -> rows.getAdapter().getItemCount() == hours.size());
        shadowOf(Looper.getMainLooper()).idle();
        TextView firstTime = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time);
        assertEquals(list.getString(R.string.now), firstTime.getText().toString());

        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        ActivityHourly hourly = next(list, ActivityHourly.class);
        waitFor("the hour tabs", () -> hourly.mTabLayout.getTabCount() == hours.size());
        waitFor("the third hour", () -> hourly.mViewPager.getCurrentItem() == 2);
    }

    @Test
    public void temperaturesFollowTheChosenUnit() throws Exception {
        selectCity("London");
        SettingConfigure.setTemperatureUnit(1);
        ActivityHourlyList list = Robolectric.buildActivity(ActivityHourlyList.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_hourly);
        waitFor("the hours", () -> rows.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        double celsius = CommonUtils.parseHourlyList(weather.getHourlyData()).get(0).getTemperatureC();
        TextView temp = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_temp);
        assertEquals(Math.round(celsius * 9 / 5 + 32) + "°", temp.getText().toString());
    }

    @Test
    public void dailyCardOfTheSecondMainScreenOpensTheListAndANightItsDay() throws Exception {
        selectCity("London");
        Activity host = host();
        DailyListActivity.startAction(host, weather.getCity(), R.color.bg_sunny_light);
        DailyListActivity list = next(host, DailyListActivity.class);
        List<DailyWeatherEntity> days = CommonUtils.parseDailyWeathers(weather.getDailyData());
        RecyclerView rows = list.findViewById(R.id.recycler_daily);
        waitFor("the days", () -> rows.getAdapter().getItemCount() == days.size());
        shadowOf(Looper.getMainLooper()).idle();

        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_night).performClick();
        Intent intent = shadowOf(list).peekNextStartedActivity();
        assertEquals(days.get(1).getDailyWeatherId(), intent.getIntExtra("dailyId", -1));
        assertFalse(intent.getBooleanExtra("isLight", true));
        ActivityDaily daily = next(list, ActivityDaily.class);
        waitFor("the day tabs", () -> daily.mTabLayout.getTabCount() == days.size());
        waitFor("the second day", () -> daily.mViewPager.getCurrentItem() == 1);
    }

    @Test
    public void airCardOpensTheCitysAirQuality() throws Exception {
        selectCity("London");
        Activity host = host();
        ActionStartUtil.actionStartWithAd(host, ActivityAqi.class);
        ActivityAqi aqi = next(host, ActivityAqi.class);
        DailyWeatherEntity today = CommonUtils.parseDailyWeathers(weather.getDailyData()).get(0);
        waitFor("the air quality", () -> aqi.findViewById(R.id.aqi_category) != null
                && today.getAirQualityCategoryTextLocalized().equals(text(aqi, R.id.aqi_category)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(String.valueOf(Math.round(today.getAirQualityValue())), text(aqi, R.id.aqi_value));
        assertEquals("London", text(aqi, R.id.aqi_city));
    }

    @Test
    public void alertMenuShowsTheCitysAlertAndMarksItRead() throws Exception {
        selectCity("London");
        Activity host = host();
        ActionStartUtil.actionStartWithAd(host, ActivityAlerts.class);
        ActivityAlerts alerts = next(host, ActivityAlerts.class);
        WeatherAlertEntity alert = weather.getAlerts().get(0);
        waitFor("the alert", () -> alerts.view_alert_detail.getVisibility() == View.VISIBLE);
        assertEquals(alert.getSummaryTextLocalized(), text(alerts, R.id.tv_summary_text));
        int cityId = weather.getCity().getCityId();
        waitFor("the alert read", () -> AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId).readDataBase().get(0).isRead());
    }

    @Test
    public void alertsOfACityWithoutAlertsClose() throws Exception {
        selectCity("New York");
        ActivityAlerts alerts = Robolectric.buildActivity(ActivityAlerts.class).setup().get();
        waitFor("the screen to close", alerts::isFinishing);
    }
}
