package fenvaro.lib.datasource.accuweather;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import fenvaro.lib.datasource.accuweather.api.bean.Json10DayWeatherBean;
import fenvaro.lib.datasource.accuweather.database.dao.DailyWeatherEntityDao;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.utils.ClassUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A saved city and its daily forecast go through the Room schema, the DAOs and the library's
 * readers, the way the daily worker stores them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccuWeatherLibDbTest {

    @Test
    public void savedCityAndItsDailyForecastAreReadBack() {
        AccuWeatherLib.init(RuntimeEnvironment.getApplication(), false, false, false);
        CityEntity city = new CityEntity();
        city.setCityKey("226396");
        city.setCityLocalizedName("Tokyo");
        AccuWeatherLib.Data.City.insertCityIntoDbSYNC(city);

        List<CityEntity> saved = AccuWeatherLib.Data.City.getSavedCitiesFromDB().readDataBase();
        assertEquals(1, saved.size());
        assertEquals("Tokyo", saved.get(0).getCityLocalizedName());
        final int cityId = saved.get(0).getCityId();

        Json10DayWeatherBean bean = new Gson().fromJson("{\"Headline\":{\"Text\":\"Rain on Monday\"},\"DailyForecasts\":["
                + "{\"EpochDate\":1700000000,\"Sun\":{\"EpochRise\":1700020000},\"Temperature\":{\"Minimum\":{\"Value\":3.5},\"Maximum\":{\"Value\":11.0}}},"
                + "{\"EpochDate\":1700086400}]}", Json10DayWeatherBean.class);
        final List<DailyWeatherEntity> days = ClassUtils.toDailyWeatherEntityList(cityId, bean);
        final DailyWeatherHeadLineEntity headLine = ClassUtils.toDailyWeatherHeadLineEntity(cityId, bean);
        WeatherDataBase.get().runInTransaction(new Runnable() {
            @Override
            public void run() {
                DailyWeatherEntityDao dao = WeatherDataBase.get().dailyWeatherEntityDao();
                dao.deleteDailyWeatherEntities(cityId);
                dao.saveDailyWeatherEntities(days);
                dao.deleteDailyWeatherHeadLineEntity(cityId);
                dao.saveDailyWeatherHeadLineEntity(headLine);
            }
        });

        List<DailyWeatherEntity> read = AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId).readDataBase();
        assertEquals(2, read.size());
        assertEquals(1700000000000L, read.get(0).getUnixTimestamp());
        assertEquals(1700020000000L, read.get(0).getSunRiseTimestamp());
        assertEquals(11.0, read.get(0).getMaxTemperatureC(), 0);
        assertEquals(1700086400000L, read.get(1).getUnixTimestamp());
        assertEquals("Rain on Monday", AccuWeatherLib.Data.DailyWeather.getDailyWeatherHeadLineEntityFromDB(cityId).readDataBase().getTextLocalized());
    }
}
