package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import weatherservice.WeatherServer;

/**
 * What the detail screen tests share: the stand-in weather service, two cities saved with their
 * weather through the library, and opening the screen the code started.
 */
public abstract class DetailScreensTestBase {
    private static String service;
    /** London (one alert) and New York (none), saved with their weather. */
    protected static CityEntity london, newYork;
    protected Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (service == null) {
            service = WeatherServer.start();
        }
        System.setProperty("accumeta.base.url", service);
        // other tests remove the saved cities, so they are saved again when they are gone
        if (london == null || !saved(london) || !saved(newYork)) {
            london = saveWithWeather("London");
            newYork = saveWithWeather("New York");
        }
        SPutil.getInstance().saveCityIds(Collections.singleton(london.getCityId()));
    }

    private static boolean saved(CityEntity city) {
        return AccuWeatherLib.Data.City.getSavedCityByIdFromDB(city.getCityId()).readDataBase() != null && !hours(city).isEmpty();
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
    protected static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** A screen to start from, for the screens that are only started from another screen. */
    protected static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds the activity that was just started, from the intent the code sent. */
    protected <T extends Activity> T opened(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static List<HourlyWeatherEntity> hours(CityEntity city) {
        return WeatherUtils.filterHourlyWeathers(AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(city.getCityId()).readDataBase());
    }

    protected static List<DailyWeatherEntity> days(CityEntity city) {
        return WeatherUtils.filterDailyWeathers(AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(city.getCityId()).readDataBase());
    }
}
