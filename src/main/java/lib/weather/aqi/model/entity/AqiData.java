package lib.weather.aqi.model.entity;

import com.fenvaro.weather.bean.AirFeedItemBean;

import java.util.ArrayList;
import java.util.List;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import lib.weather.aqi.utils.AqiUtils;

/**
 * The air quality of a city as its forecast gives it: today's index and category, today's pollen
 * and UV readings, and the days of the forecast. The forecast carries no pollutant readings, so
 * those read as MISSING.
 */
public class AqiData {

    /** The value of a reading that the data does not have. */
    public static final double MISSING = -43180;

    private final int aqi;
    private final String category;
    private final List<AirFeedItemBean> items = new ArrayList<>();
    private final List<DailyWeatherEntity> days;

    /** The days from today; the first one gives the readings. */
    public AqiData(List<DailyWeatherEntity> days) {
        this.days = days;
        DailyWeatherEntity today = days.get(0);
        // AccuWeather's categories start at 1; 0 means the day came without air quality.
        aqi = today.getAirQualityCategoryValue() > 0 ? (int) Math.round(today.getAirQualityValue()) : -1;
        category = today.getAirQualityCategoryTextLocalized();
        items.add(new AirFeedItemBean(AqiUtils.GRASS, AqiUtils.getName(AqiUtils.GRASS), today.getGrassValue()));
        items.add(new AirFeedItemBean(AqiUtils.TREE, AqiUtils.getName(AqiUtils.TREE), today.getTreeValue()));
        items.add(new AirFeedItemBean(AqiUtils.MOLD, AqiUtils.getName(AqiUtils.MOLD), today.getMoldValue()));
        items.add(new AirFeedItemBean(AqiUtils.RAGWEED, AqiUtils.getName(AqiUtils.RAGWEED), today.getRagweedValue()));
        items.add(new AirFeedItemBean(AqiUtils.UV, AqiUtils.getName(AqiUtils.UV), today.getUvIndexValue()));
    }

    /** Today's air quality index, or -1 when the forecast has none. */
    public int getAqi() {
        return aqi;
    }

    public int getAqiValue() {
        return aqi;
    }

    public String getCategory() {
        return category;
    }

    /** Today's pollen and UV readings. */
    public List<AirFeedItemBean> getItems() {
        return items;
    }

    public List<DailyWeatherEntity> getDays() {
        return days;
    }

    public double getPm25() {
        return MISSING;
    }

    public double getPm10() {
        return MISSING;
    }

    public double getSo2() {
        return MISSING;
    }

    public double getNo2() {
        return MISSING;
    }

    public double getO3() {
        return MISSING;
    }

    public double getCo() {
        return MISSING;
    }
}
