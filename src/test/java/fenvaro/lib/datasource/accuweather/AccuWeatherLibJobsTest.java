/*
 * Calls the library's static entry points against a local weather server whose base URL is passed
 * in through a system property. The server is started on the first setUp and kept in a static
 * field, and the property is set and the library initialised again before each test. Results
 * arrive as EventBus events: onMessage queues every posted object, and result() takes from that
 * queue until it finds a message of the wanted type whose state is not 0. Saved rows persist from
 * one test to the next, so cities are found by key rather than by a fixed id.
 */
package fenvaro.lib.datasource.accuweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.worker.workers.RunnableWorkerSearchCitiesByKeyword;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import weatherservice.WeatherServer;

/**
 * The library's own entry points, through libACCUMETA and the stand-in weather service: search,
 * locate, add a city and refresh its weather into the database, and the failure paths.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccuWeatherLibJobsTest {
    /**
     * Static, so one server serves every test in the class. It holds the base URL that each setUp
     * writes into the system property.
     */
    private static String service;
    /**
     * Filled by onMessage as events are posted and drained by result() on the test thread. Being a
     * blocking queue, it lets result() wait up to 20 seconds for each answer.
     */
    private final LinkedBlockingQueue<Object> messages = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        if (service == null) {
            service = WeatherServer.start();
        }
        System.setProperty("accumeta.base.url", service);
        AccuWeatherLib.init(RuntimeEnvironment.getApplication(), false, false, false);
        // Registering makes onMessage receive events, and the unregister in tearDown stops this
        // instance from collecting the next test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessage(Object message) {
        // A subscriber whose parameter type is Object receives every event posted on the default
        // bus, so the queue also holds unrelated messages.
        messages.add(message);
    }

    /** The first message of the given type whose state is not "started" (0). */
    private <T> T result(Class<T> type) throws Exception {
        // Drops messages of other types and those with state 0. For example, a search that posts 0
        // and then ACTION_SUCCEED returns the second message. The state is read by reflection from
        // a public field named state.
        while (true) {
            Object m = messages.poll(20, TimeUnit.SECONDS);
            // poll returns null after 20 seconds without a message, which fails this assert with
            // the wanted type's name.
            assertNotNull("no answer of type " + type.getSimpleName(), m);
            if (type.isInstance(m) && (int) m.getClass().getField("state").get(m) != 0) {
                return type.cast(m);
            }
        }
    }

    private CityEntity search(String keyword) throws Exception {
        AccuWeatherLib.Data.City.searchCitiesByKeywordASYN(keyword);
        AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword found =
                result(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword.class);
        assertEquals(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword.ACTION_SUCCEED, found.getState());
        // The search must have succeeded. Its first result is returned as a placeholder that has
        // not yet been saved.
        return found.getResults().get(0);
    }

    /** The saved city with this key, or null; the database lives on between the tests. */
    private CityEntity saved(String key) {
        for (CityEntity city : AccuWeatherLib.Data.City.getSavedCitiesFromDB().readDataBase()) {
            if (key.equals(city.getCityKey())) {
                return city;
            }
        }
        return null;
    }

    @Test
    public void searchFindsTheCityByNameAndStoresNothing() throws Exception {
        CityEntity newYork = search("New York");
        assertEquals("New York", newYork.getCityEnglishName());
        // A search result stays a placeholder, and no saved row may carry its key.
        assertTrue(newYork.isCityPlaceHolder());
        assertEquals(null, saved(newYork.getCityKey()));
    }

    @Test
    public void aRepeatedSearchAnswersFromItsCacheWhateverAnEarlierReaderRemoved() throws Exception {
        // the worker, and so its cache, lives while it is held; it takes no new search while it runs
        RunnableWorkerSearchCitiesByKeyword worker = RunnableWorkerSearchCitiesByKeyword.get("Sydney");
        // Waiting while worker.running between searches makes each search start a fresh run. The
        // second answer's list is then cleared by this reader, and the third search must still
        // return Sydney from the cache.
        search("Sydney");
        while (worker.running) Thread.sleep(10);
        AccuWeatherLib.Data.City.searchCitiesByKeywordASYN("Sydney");
        result(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword.class).getResults().clear();
        while (worker.running) Thread.sleep(10);
        assertEquals("Sydney", search("Sydney").getCityEnglishName());
    }

    @Test
    public void locatingSavesTheNearestCityAsTheLocatedCity() throws Exception {
        // These coordinates must resolve to Tokyo. The answer's result key must then match a saved
        // row that is flagged as the located city.
        AccuWeatherLib.Data.City.requestLocalCityByLocationASYN(35.6, 139.8);
        AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation located =
                result(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation.class);
        assertEquals(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation.ACTION_LOCATION_CITY_INFO_UPDATED, located.getState());
        CityEntity tokyo = saved(located.getResult().getCityKey());
        assertTrue(tokyo.isLocatedCity());
        assertEquals("Tokyo", tokyo.getCityEnglishName());
    }

    @Test
    public void anAddedCityGetsItsWeatherStoredAndReadBack() throws Exception {
        CityEntity london = search("London");
        // Inserting turns the placeholder into a saved row, and the id used by every request below
        // comes from that row.
        AccuWeatherLib.Data.City.insertCityIntoDbSYNC(london);
        int cityId = saved(london.getCityKey()).getCityId();

        // Each request is awaited before the next one starts, and each must finish in state 2.
        AccuWeatherLib.Data.WeatherAlert.requestWeatherAlertASYN(cityId);
        assertEquals(2, result(AccuWeatherLib.Data.WeatherAlert.EventBusMessageRequestWeatherAlert.class).state);
        AccuWeatherLib.Data.CurrentWeather.requestCurrentWeatherASNY(cityId);
        assertEquals(2, result(AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather.class).state);
        AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(cityId);
        assertEquals(2, result(AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather.class).state);
        AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(cityId);
        assertEquals(2, result(AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather.class).state);
        AccuWeatherLib.Data.LifeIndex.requestLifeIndexASNY(cityId);
        assertEquals(2, result(AccuWeatherLib.Data.LifeIndex.EventBusMessageRequestLifeIndex.class).state);

        assertNotNull(AccuWeatherLib.Data.CurrentWeather.getCurrentWeatherFromDB(cityId).readDataBase());
        List<HourlyWeatherEntity> hours = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId).readDataBase();
        // The service must yield 72 hourly and 10 daily rows. The first hour must start less than
        // 3,600,000 ms before now: one that started 59 minutes ago passes, one from 61 minutes ago
        // fails.
        assertEquals(72, hours.size());
        assertTrue(hours.get(0).getUnixTimestamp() > System.currentTimeMillis() - 3600 * 1000L);
        assertEquals(10, AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId).readDataBase().size());
        assertNotNull(AccuWeatherLib.Data.DailyWeather.getDailyWeatherHeadLineEntityFromDB(cityId).readDataBase());
        assertFalse(AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId).readDataBase().isEmpty());
        assertFalse(AccuWeatherLib.Data.LifeIndex.getLifeIndexEntitiesFromDB(cityId).readDataBase().isEmpty());

        // a second refresh within 20 minutes is skipped (state 6) and keeps what is stored
        AccuWeatherLib.Data.CurrentWeather.requestCurrentWeatherASNY(cityId);
        assertEquals(6, result(AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather.class).state);
    }

    @Test
    public void anUnknownKeyOrAServiceThatIsDownReportsANetworkErrorAndStoresNothing() throws Exception {
        // A saved city with a key the service does not know must make its hourly request end in
        // state 4 and store no hourly rows.
        CityEntity unknown = new CityEntity();
        unknown.setCityKey("no-such-key");
        AccuWeatherLib.Data.City.insertCityIntoDbSYNC(unknown);
        int cityId = saved("no-such-key").getCityId();
        AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(cityId);
        assertEquals(4, result(AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather.class).state);
        assertTrue(AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId).readDataBase().isEmpty());

        // With the base-url property cleared, the keyword search must also end in state 4. setUp
        // sets the property again before the next test.
        System.clearProperty("accumeta.base.url");
        AccuWeatherLib.Data.City.searchCitiesByKeywordASYN("Tokyo");
        assertEquals(4, result(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword.class).getState());
    }
}
