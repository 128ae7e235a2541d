package com.fenvaro.weather.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import weatherservice.WeatherServer;

/**
 * What the main screen tests and the start command share: the stand-in weather service, cities
 * saved through AccuWeatherLib, and waiting while the app works on the main looper and its
 * workers.
 */
public class MainScreens {
    private static String service;
    private static MainPosts mainPosts;

    /**
     * LiveData hands its values to the main thread here. A value posted but not yet delivered when
     * a test ends is dropped with the main looper's messages, and its LiveData then delivers no
     * later postValue: the repository's saved-city observer outlives the test. The posts a test
     * left are delivered in the next one.
     */
    private static class MainPosts extends DefaultTaskExecutor {
        final Set<Runnable> waiting = ConcurrentHashMap.newKeySet();

        @Override
        public void postToMainThread(Runnable runnable) {
            Runnable once = new Runnable() {
                @Override
                public void run() {
                    if (waiting.remove(this)) runnable.run();
                }
            };
            waiting.add(once);
            super.postToMainThread(once);
        }

        void deliverLeft() {
            for (Runnable once : waiting) super.postToMainThread(once);
        }
    }

    /** Starts the stand-in weather service once and points libACCUMETA at it. */
    public static void startService() throws Exception {
        if (service == null) {
            service = WeatherServer.start();
        }
        System.setProperty("accumeta.base.url", service);
    }

    /** The user allowed the location permissions the launcher asks for. */
    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Saves the first city the service finds for the name, as the app's search does. */
    public static CityEntity saveCity(String name) throws Exception {
        Search subscriber = new Search();
        EventBus.getDefault().register(subscriber);
        try {
            AccuWeatherLib.Data.City.searchCitiesByKeywordASYN(name);
            AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword m = subscriber.found.poll(20, TimeUnit.SECONDS);
            CityEntity city = m.getResults().get(0);
            AccuWeatherLib.Data.City.insertCityIntoDbSYNC(city);
            return city;
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** The answers of the city search. */
    public static class Search {
        final LinkedBlockingQueue<AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword> found = new LinkedBlockingQueue<>();

        @Subscribe
        public void onFound(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword m) {
            if (m.getState() != 0) found.add(m);
        }
    }

    /**
     * Removes every saved city (the database outlives a test). As each test begins here, it also
     * frees EventBus's main-thread poster: Robolectric drops the main looper's messages after a
     * test, and a poster whose message was dropped would deliver nothing more. LiveData's posts
     * are kept so (MainPosts).
     */
    public static void removeCities() {
        if (mainPosts == null) {
            mainPosts = new MainPosts();
            ArchTaskExecutor.getInstance().setDelegate(mainPosts);
        }
        mainPosts.deliverLeft();
        try {
            Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Field active = HandlerPoster.class.getDeclaredField("handlerActive");
            active.setAccessible(true);
            active.setBoolean(poster.get(EventBus.getDefault()), false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (CityEntity city : AccuWeatherLib.Data.City.getSavedCitiesFromDB().readDataBase()) {
            AccuWeatherLib.Data.City.deleteCitiesSYNC(city.getCityId());
        }
    }

    /** Runs the main looper until the condition holds; fails after 30 seconds. */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
