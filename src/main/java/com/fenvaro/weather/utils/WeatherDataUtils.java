/*
 * Reads a city's current, hourly, daily and alert weather records through AccuWeatherLib and trims
 * the lists so they begin at or just before the present moment. filterHourlyWeathers wraps each
 * hourly entity in a HourlyWeatherBean and uses the first daily record's sunrise and sunset. Where
 * either time falls between two hours, it splices in an extra row built by copyHourlyWeather. The
 * daily and hourly trimming methods return subList views over the list they scan rather than
 * copies. Null or empty input gives a new empty ArrayList. No state is kept between calls, and
 * every method is static.
 */
package com.fenvaro.weather.utils;

import android.content.Context;

import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.HourlyWeatherBean;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.util.ArrayList;
import java.util.List;

public class WeatherDataUtils {

    /**
     * Builds an extra hourly row at the given timestamp with the given icon. Every other listed
     * field is copied from the passed hour entity, so the row shows that hour's conditions.
     */
    public static HourlyWeatherBean copyHourlyWeather(int weatherIcon, long unixTimestamp,
                                                      DailyWeatherEntity dailyWeatherEntity,
                                                      HourlyWeatherEntity hourlyWeatherEntity) {
        HourlyWeatherEntity hourlyEntity = new HourlyWeatherEntity();
        hourlyEntity.setWeatherIcon(weatherIcon);
        hourlyEntity.setUnixTimestamp(unixTimestamp);
        // The label is the sunrise time text only when the timestamp equals the day's sunrise
        // timestamp exactly. Any other timestamp, including one that matches neither, gets the
        // sunset text.
        hourlyEntity.setLocalTimeText(unixTimestamp == dailyWeatherEntity.getSunRiseTimestamp()
                ? dailyWeatherEntity.getSunRiseTimeText() : dailyWeatherEntity.getSunSetTimeText());
        hourlyEntity.setCityId(hourlyWeatherEntity.getCityId());
        hourlyEntity.setCeilingM(hourlyWeatherEntity.getCeilingM());
        hourlyEntity.setCloudCover(hourlyWeatherEntity.getCloudCover());
        hourlyEntity.setDataLang(hourlyWeatherEntity.getDataLang());
        hourlyEntity.setDaylight(hourlyWeatherEntity.isDaylight());
        hourlyEntity.setDewPointC(hourlyWeatherEntity.getDewPointC());
        // The id is copied too, so the inserted row carries the same hourly id as its source hour.
        hourlyEntity.setHourlyWeatherId(hourlyWeatherEntity.getHourlyWeatherId());
        hourlyEntity.setIceMm(hourlyWeatherEntity.getIceMm());
        hourlyEntity.setIceProbability(hourlyWeatherEntity.getIceProbability());
        hourlyEntity.setIconPhraseLocalized(hourlyWeatherEntity.getIconPhraseLocalized());
        hourlyEntity.setPrecipitationProbability(hourlyWeatherEntity.getPrecipitationProbability());
        hourlyEntity.setLastUpdateTime(hourlyWeatherEntity.getLastUpdateTime());
        hourlyEntity.setRainMm(hourlyWeatherEntity.getRainMm());
        hourlyEntity.setRealFeelTemperatureC(hourlyWeatherEntity.getRealFeelTemperatureC());
        hourlyEntity.setRainProbability(hourlyWeatherEntity.getRainProbability());
        hourlyEntity.setRelativeHumidity(hourlyWeatherEntity.getRelativeHumidity());
        hourlyEntity.setSnowCm(hourlyWeatherEntity.getSnowCm());
        hourlyEntity.setSnowProbability(hourlyWeatherEntity.getSnowProbability());
        hourlyEntity.setTemperatureC(hourlyWeatherEntity.getTemperatureC());
        hourlyEntity.setTotalLiquidMm(hourlyWeatherEntity.getTotalLiquidMm());
        hourlyEntity.setUvIndex(hourlyWeatherEntity.getUvIndex());
        hourlyEntity.setUvIndexTextLocalized(hourlyWeatherEntity.getUvIndexTextLocalized());
        hourlyEntity.setVisibilityKm(hourlyWeatherEntity.getVisibilityKm());
        hourlyEntity.setWebLink(hourlyWeatherEntity.getWebLink());
        hourlyEntity.setWebMobileLink(hourlyWeatherEntity.getWebMobileLink());
        hourlyEntity.setWetBulbTemperatureC(hourlyWeatherEntity.getWetBulbTemperatureC());
        hourlyEntity.setWindDirectionDegrees(hourlyWeatherEntity.getWindDirectionDegrees());
        hourlyEntity.setWindDirectionTextEnglish(hourlyWeatherEntity.getWindDirectionTextEnglish());
        hourlyEntity.setWindDirectionTextLocalized(hourlyWeatherEntity.getWindDirectionTextLocalized());
        hourlyEntity.setWindGustSpeedKmh(hourlyWeatherEntity.getWindGustSpeedKmh());
        hourlyEntity.setWindSpeedKmh(hourlyWeatherEntity.getWindSpeedKmh());
        return new HourlyWeatherBean(hourlyEntity);
    }

    /**
     * True only when the alert read for the city returns a non-null, non-empty list; the alerts
     * themselves are not inspected.
     */
    public static boolean isExistAlertDatas(int cityId) {
        List alerts = AccuWeatherLib.Data.WeatherAlert.getWeatherAlertFromDB(cityId).readDataBase();
        return alerts != null && !alerts.isEmpty();
    }

    /**
     * Drops past days but keeps the one day before the first day whose timestamp is at or after
     * System.currentTimeMillis(). For example, timestamps [past, past, future, future] give a
     * sublist from index 1. If the first day already qualifies, or no day does, the whole list
     * comes back.
     */
    public static List<DailyWeatherEntity> filterDailyWeathers(List<DailyWeatherEntity> dailyWeathers) {
        if (dailyWeathers == null || dailyWeathers.isEmpty()) return new ArrayList<>();
        for (int i = 0; i < dailyWeathers.size(); i++) {
            DailyWeatherEntity dailyWeatherEntity = dailyWeathers.get(i);
            if (dailyWeatherEntity.getUnixTimestamp() >= System.currentTimeMillis()) {
                if (i == 0) {
                    return dailyWeathers.subList(0, dailyWeathers.size());
                } else {
                    return dailyWeathers.subList(i - 1, dailyWeathers.size());
                }
            }
        }
        // No day reached the present, so nothing is dropped.
        return dailyWeathers.subList(0, dailyWeathers.size());

    }

    public static CurrentWeatherEntity getCityCurrentData(int cityId) {
        return AccuWeatherLib.Data.CurrentWeather.getCurrentWeatherFromDB(cityId).readDataBase();
    }

    /**
     * Returns the first hourly record in stored order, or null when the read gives null or an
     * empty list.
     */
    public static HourlyWeatherEntity getCityHourlyData(int cityId) {
        List<HourlyWeatherEntity> hwEntities = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId).readDataBase();
        if (hwEntities == null || hwEntities.isEmpty()) return null;
        return hwEntities.get(0);
    }

    /**
     * Unlike filteHourlyWidgets, the final cut keeps no earlier row: the result starts at the
     * first row at or after the current time. When dailyWeathers is null or empty, no sunrise or
     * sunset rows are added and only the cut is applied.
     */
    public static List<HourlyWeatherBean> filterHourlyWeathers(Context context, List<DailyWeatherEntity> dailyWeathers, List<HourlyWeatherEntity> hourlyWeathers) {
        if (hourlyWeathers == null || hourlyWeathers.isEmpty()) return new ArrayList<>();

        List<HourlyWeatherBean> hourlyWidgets = new ArrayList<>();
        for (int i = 0; i < hourlyWeathers.size(); i++) {
            hourlyWidgets.add(new HourlyWeatherBean(hourlyWeathers.get(i)));
        }

        long sunR = 0;
        long sunS = 0;
        long moonR = 0;
        long moonS = 0;

        boolean haveR = false;
        boolean haveS = false;
        boolean haveMR = false;
        boolean haveMS = false;

        DailyWeatherEntity todayDailyWeatherEntity = null;
        // Only the first daily record is read, so each pass can splice in at most the one sunrise
        // and one sunset it holds.
        if (dailyWeathers != null && !dailyWeathers.isEmpty()) {
            todayDailyWeatherEntity = dailyWeathers.get(0);
            // Presence is decided from the time text, not the timestamp. A null text leaves its
            // have flag false, so the default timestamp of 0 is never compared.
            if (todayDailyWeatherEntity.getSunRiseTimeText() != null) {
                haveR = true;
                sunR = todayDailyWeatherEntity.getSunRiseTimestamp();
            }
            if (todayDailyWeatherEntity.getSunSetTimeText() != null) {
                haveS = true;
                sunS = todayDailyWeatherEntity.getSunSetTimestamp();
            }
            if (todayDailyWeatherEntity.getMoonRiseTimeText() != null) {
                haveMR = true;
                moonR = todayDailyWeatherEntity.getMoonRiseTimestamp();
            }
            if (todayDailyWeatherEntity.getMoonSetTimeText() != null) {
                haveMS = true;
                moonS = todayDailyWeatherEntity.getMoonSetTimestamp();
            }
        }

        // Insert sunrise/sunset entries between the hours that enclose them
        if (todayDailyWeatherEntity != null) {
            int i = 0;
            // i is advanced before the checks, so each pass compares the pair (i-1, i) and inserts
            // between them. On the next pass the inserted row is the left side. Its timestamp
            // equals sunR, so the strict dataT < sunR test stops the same row from being added
            // again. size() is reread every pass because inserts grow the list.
            while (i < hourlyWidgets.size()) {
                long dataT = hourlyWidgets.get(i).getWeather().getUnixTimestamp();
                i++;
                if (i < hourlyWidgets.size()) {
                    HourlyWeatherEntity weatherEntity = hourlyWidgets.get(i).getWeather();
                    long nextDateT = weatherEntity.getUnixTimestamp();
                    // The comparisons are strict, so a sunrise landing exactly on an hour's
                    // timestamp adds no row. The copy takes its weather fields from the later hour
                    // of the pair.
                    if (nextDateT > sunR && dataT < sunR && haveR) {
                        HourlyWeatherBean copyedWeatherEntity = copyHourlyWeather(46, sunR, todayDailyWeatherEntity, weatherEntity);
                        copyedWeatherEntity.setSunrise(context.getResources().getString(R.string.co_sunrise));
                        hourlyWidgets.add(i, copyedWeatherEntity);
                    }
                    if (nextDateT > sunS && dataT < sunS && haveS) {
                        HourlyWeatherBean copyedWeatherEntity = copyHourlyWeather(45, sunS, todayDailyWeatherEntity, weatherEntity);
                        copyedWeatherEntity.setSunset(context.getResources().getString(R.string.co_sunset));
                        hourlyWidgets.add(i, copyedWeatherEntity);
                    }
                }
            }
        }


        // The cut index and the sublist both come from the list that may contain inserted rows.
        for (int i = 0; i < hourlyWidgets.size(); i++) {
            HourlyWeatherEntity hourlyWeatherEntity = hourlyWidgets.get(i).getWeather();
            // For example, if rows 0–2 (inserted rows included) are before now and row 3 is at or
            // after now, the result starts at row 3.
            if (hourlyWeatherEntity.getUnixTimestamp() >= System.currentTimeMillis()) {
                return hourlyWidgets.subList(i, hourlyWidgets.size());
            }
        }
        // No row reaches the current time, so the full list, inserted rows included, is returned.
        return hourlyWidgets;
    }

    public static List<HourlyWeatherEntity> getHourlyWeathersFromDB(int cityId) {
        return AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityId).readDataBase();
    }

    /**
     * Uses the same keep-one-before rule as filterDailyWeathers. A null entry never matches, so it
     * can't be the cut point, though it may still be kept in the result.
     */
    public static List<HourlyWeatherEntity> filteHourlyWidgets(List<HourlyWeatherEntity> hourlyWeathers) {
        if (hourlyWeathers == null || hourlyWeathers.isEmpty()) return new ArrayList<>();

        for (int i = 0; i < hourlyWeathers.size(); i++) {
            HourlyWeatherEntity hourlyWeatherEntity = hourlyWeathers.get(i);
            if (hourlyWeatherEntity != null && hourlyWeatherEntity.getUnixTimestamp() >= System.currentTimeMillis()) {
                if (i == 0) {
                    return hourlyWeathers.subList(0, hourlyWeathers.size());
                } else {
                    return hourlyWeathers.subList(i - 1, hourlyWeathers.size());
                }
            }
        }
        return hourlyWeathers.subList(0, hourlyWeathers.size());
    }

    public static List<DailyWeatherEntity> getDailyWeathersFromDB(int cityId) {
        return AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId).readDataBase();
    }

    /**
     * Counts days with a nonzero airQualityValue and returns true once there are at least five.
     * For example, seven days with four nonzero values give false, as do a null or empty list.
     */
    public static boolean showAirHolder(List<DailyWeatherEntity> dailyWeathers) {
        boolean showAir = false;
        if (dailyWeathers != null && !dailyWeathers.isEmpty()) {
            List<DailyWeatherEntity> ads = new ArrayList<>();
            for (DailyWeatherEntity dailyWeatherEntity : dailyWeathers) {
                if (dailyWeatherEntity.getAirQualityValue() != 0) {
                    ads.add(dailyWeatherEntity);
                }
            }
            if (ads.size() >= 5) {
                showAir = true;
            }
        }
        return showAir;
    }
}
