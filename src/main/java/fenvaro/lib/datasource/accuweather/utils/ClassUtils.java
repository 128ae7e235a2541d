/*
 * Maps AccuWeather JSON response beans onto database entity objects, with one static converter for
 * each kind of data: city, satellite cloud images, current conditions, daily forecasts and their
 * headline, hourly forecast, life index and alert. Each converter returns null when its input
 * bean, or the part it needs, is null. Otherwise it builds a new entity, copies fields across,
 * turns epoch seconds into milliseconds and rewrites "http:" links to "https:". Optional nested
 * groups are read inside narrow try blocks or null checks, so a missing group leaves only its own
 * fields unset. Only the city converter rejects a whole record for a missing group, and the
 * cloud-map converter drops a single image that fails. Apart from the constants, no state is
 * shared between calls, so the methods can be called in any order.
 */
package fenvaro.lib.datasource.accuweather.utils;

import android.text.TextUtils;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.api.bean.Json10DayWeatherBean;
import fenvaro.lib.datasource.accuweather.api.bean.JsonAlertBean;
import fenvaro.lib.datasource.accuweather.api.bean.JsonCityBean;
import fenvaro.lib.datasource.accuweather.api.bean.JsonCloudMapBean;
import fenvaro.lib.datasource.accuweather.api.bean.JsonCurrentWeatherBean;
import fenvaro.lib.datasource.accuweather.api.bean.JsonHourWeatherBean;
import fenvaro.lib.datasource.accuweather.api.bean.JsonIndicesBean;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CloudMapEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Convert other data class into entity class.
 */
public class ClassUtils {
    /**
     * Tag made of the library's tag, a dot and this class's simple name; toDailyWeatherEntity
     * passes it when it reports an unknown air-and-pollen name.
     */
    public static final String TAG = AccuWeatherLib.TAG + "." + ClassUtils.class.getSimpleName();

    public static final String HTTPS = "https:";
    public static final String HTTP = "http:";

    /**
     * Convert into the entity class of city information.
     * <p>
     * 将城市信息转换成城市信息的实体类。
     * </p>
     *
     * @param beanCity Bean of city information.
     *                 <p>
     *                 城市信息的bean类。
     *                 </p>
     * @return The entity class of city information. if the method returns <code>null</code>, it means empty parameter
     * or missing required city fields.
     * <p>
     * 城市信息的实体类。若方法返回<code>null</code>，表示参数为空或缺少必需的城市字段。
     * </p>
     */
    public static CityEntity toCityEntity(JsonCityBean beanCity) {
        // A null bean is the only input rejected before any entity is built.
        if (beanCity == null)
            return null;

        CityEntity entity = new CityEntity();
        entity.setDataLang(beanCity.dataLang);

        // Key, names, geo position and time zone are treated as required. A null GeoPosition or
        // TimeZone makes the dereference throw, and the catch returns null instead of a partly
        // filled city. Any exception thrown by a setter in this block has the same effect.
        try {
            entity.setCityKey(beanCity.Key);
            entity.setCityLocalizedName(beanCity.LocalizedName);
            entity.setCityEnglishName(beanCity.EnglishName);
            entity.setCityLatitude(beanCity.GeoPosition.Latitude);
            entity.setCityLongitude(beanCity.GeoPosition.Longitude);
            entity.setTimezoneCode(beanCity.TimeZone.Code);
            entity.setTimezoneName(beanCity.TimeZone.Name);
            entity.setTimezoneGmtOffset(beanCity.TimeZone.GmtOffset);
            entity.setTimezoneIsDaylightSaving(beanCity.TimeZone.IsDaylightSaving);
            entity.setTimezoneNextOffsetChange(beanCity.TimeZone.NextOffsetChange);
        } catch (Exception e) {
            return null;
        }

        // Country, region and administrative area are optional, and each has its own try block. A
        // null Region does not stop the administrative-area fields from being filled. Within one
        // block, setters that ran before a failure keep their values.
        try {
            entity.setCountryId(beanCity.Country.ID);
            entity.setCountryLocalizedName(beanCity.Country.LocalizedName);
            entity.setCountryEnglishName(beanCity.Country.EnglishName);
        } catch (Exception ignored) {
        }

        try {
            entity.setRegionId(beanCity.Region.ID);
            entity.setRegionLocalizedName(beanCity.Region.LocalizedName);
            entity.setRegionEnglishName(beanCity.Region.EnglishName);
        } catch (Exception ignored) {
        }

        try {
            entity.setAdminId(beanCity.AdministrativeArea.ID);
            entity.setAdminLocalizedName(beanCity.AdministrativeArea.LocalizedName);
            entity.setAdminEnglishName(beanCity.AdministrativeArea.EnglishName);
        } catch (Exception ignored) {
        }
        // Reached whenever the required block succeeded, whatever the optional groups held.
        return entity;
    }

    /**
     * Convert into the entity class of cloud map information.
     * <p>
     * 将云图信息转换成云图信息的实体类。
     * </p>
     *
     * @param cityId      AccuWeather city ID.
     *                    <p>
     *                    AccuWeather城市ID。
     *                    </p>
     * @param gmtOffset   The local time zone gmtOffset of city.
     *                    <p>
     *                    城市的当地时区gmtOffset。
     *                    </p>
     * @param beanCloudMap Bean of cloud map information.
     *                    <p>
     *                    云图信息的bean类。
     *                    </p>
     * @return The entity class list of cloud map information. if the method returns <code>null</code>, it means empty parameter.
     * <p>
     * 云图信息的实体类列表。若方法返回<code>null</code>，表示参数为空。
     * </p>
     */
    public static List<CloudMapEntity> toCloudMapEntityList(int cityId,
                                                            double gmtOffset,
                                                            JsonCloudMapBean beanCloudMap) {
        // Returns null only when the bean, its Satellite or its Images list is null. An empty
        // Images list gives an empty, non-null list.
        if (beanCloudMap == null || beanCloudMap.Satellite == null ||
                beanCloudMap.Satellite.Images == null)
            return null;

        // 5 is only the initial capacity; the list grows for longer image lists.
        List<CloudMapEntity> entities = new ArrayList<>(5);
        // The offset in hours is turned into milliseconds, keeping any fractional part. For
        // example, 8.0 gives +8:00, 5.5 gives +5:30 and -5.0 gives -5:00.
        TimeZone timeZone = new SimpleTimeZone((int) Math.round(gmtOffset * 3600000d), "GMT");
        // With the quoted T counted as one character, the pattern covers exactly 19 characters,
        // which matches the substring taken below. SimpleDateFormat keeps mutable parsing state,
        // so creating it on each call means no instance is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        // The zone is a fixed-offset SimpleTimeZone with no daylight-saving rules, so parse reads
        // every time text as local time at that one offset. For example, with gmtOffset 8.0 a text
        // time of 08:00:00 gives the instant 00:00:00 UTC of the same day.
        format.setTimeZone(timeZone);

        // Images keep their input order, and null entries are skipped.
        for (JsonCloudMapBean.OImages image : beanCloudMap.Satellite.Images) {
            if (image == null)
                continue;

            // Any exception in this block drops only the current image. Causes include a null Url,
            // a Date shorter than 19 characters (substring throws) and text that does not parse.
            // Later images are still converted.
            try {
                CloudMapEntity entity = new CloudMapEntity();
                entity.setCityId(cityId);
                entity.setDataLang(beanCloudMap.dataLang);
                // Every "http:" in the image URL is rewritten to "https:" before it is stored.
                entity.setCloudMapUrl(image.Url.replace(HTTP, HTTPS));

                String dateStr = image.Date;
                // A null or empty Date keeps the image but leaves its timestamp unset. Otherwise
                // only the first 19 characters are parsed, so anything after the seconds, such as
                // fractional seconds or an offset suffix, is ignored and the fixed zone above
                // decides the offset.
                if (!TextUtils.isEmpty(dateStr))
                    entity.setUnixTimestamp(format.parse(dateStr.substring(0, 19)).getTime());

                entities.add(entity);
            } catch (Exception ignored) {
            }
        }
        // The list can be empty when every image was null or failed.
        return entities;
    }

    /**
     * Convert into the entity class of current weather information.
     * <p>
     * 将实时天气信息转换成实时天气信息的实体类。
     * </p>
     *
     * @param cityId            AccuWeather city ID.
     *                          <p>
     *                          AccuWeather城市ID。
     *                          </p>
     * @param beanCurrentWeather Bean of current weather information.
     *                          <p>
     *                          实时天气信息的bean类。
     *                          </p>
     * @return The entity class of current weather information. if the method returns <code>null</code>, it means empty parameter.
     * <p>
     * 实时天气信息的实体类。若方法返回<code>null</code>，表示参数为空。
     * </p>
     */
    public static CurrentWeatherEntity toCurrentWeatherEntity(int cityId,
                                                              JsonCurrentWeatherBean beanCurrentWeather) {
        // Only a null bean returns null. Any missing nested group just leaves its own fields
        // unset.
        if (beanCurrentWeather == null)
            return null;

        CurrentWeatherEntity entity = new CurrentWeatherEntity();
        entity.setDataLang(beanCurrentWeather.dataLang);
        entity.setCityId(cityId);
        entity.setLocalTimeText(beanCurrentWeather.LocalObservationDateTime);
        // Epoch seconds become milliseconds. The long operand 1000L makes the product long, so a
        // value of about 1.7 billion seconds gives about 1.7 trillion ms instead of wrapping past
        // the int limit of 2,147,483,647.
        entity.setUnixTimestamp(beanCurrentWeather.EpochTime * 1000L);
        entity.setWeatherTextLocalized(beanCurrentWeather.WeatherText);
        entity.setWeatherIconId(beanCurrentWeather.WeatherIcon);
        entity.setDayTime(beanCurrentWeather.IsDayTime);

        // Each nested metric value has its own try block. A null Temperature or Metric throws only
        // here, that field stays unset and the remaining fields are still copied.
        try {
            entity.setTemperatureC(beanCurrentWeather.Temperature.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setRealFeelTemperatureC(beanCurrentWeather.RealFeelTemperature.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setRealFeelTemperatureShadeC(beanCurrentWeather.RealFeelTemperatureShade.Metric.Value);
        } catch (Exception ignored) {
        }
        entity.setRelativeHumidity(beanCurrentWeather.RelativeHumidity);
        try {
            entity.setDewPointC(beanCurrentWeather.DewPoint.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            // Degrees and both direction texts share one block, so a null Wind or Direction skips
            // all three. Wind speed has its own block below, so it can still be set when only
            // Direction is null.
            entity.setWindDirectionDegrees(beanCurrentWeather.Wind.Direction.Degrees);
            entity.setWindDirectionTextEnglish(beanCurrentWeather.Wind.Direction.English);
            entity.setWindDirectionTextLocalized(beanCurrentWeather.Wind.Direction.Localized);
        } catch (Exception ignored) {
        }
        try {
            entity.setWindSpeedKmh(beanCurrentWeather.Wind.Speed.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setWindGustSpeedKmh(beanCurrentWeather.WindGust.Speed.Metric.Value);
        } catch (Exception ignored) {
        }
        entity.setUvIndex(beanCurrentWeather.UVIndex);
        entity.setUvIndexTextLocalized(beanCurrentWeather.UVIndexText);
        try {
            entity.setVisibilityKm(beanCurrentWeather.Visibility.Metric.Value);
        } catch (Exception ignored) {
        }
        entity.setCloudCoverRate(beanCurrentWeather.CloudCover);
        try {
            // Ceiling goes into a meter field and pressure into a millibar field. The metric
            // values are copied as given, with no unit conversion here.
            entity.setCeilingMeter(beanCurrentWeather.Ceiling.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setPressureMb(beanCurrentWeather.Pressure.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setPressureTendencyTextLocalized(beanCurrentWeather.PressureTendency.LocalizedText);
        } catch (Exception ignored) {
        }
        try {
            entity.setPast24HourTemperatureDepartureC(beanCurrentWeather.Past24HourTemperatureDeparture.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setApparentTemperatureC(beanCurrentWeather.ApparentTemperature.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setWindChillTemperatureC(beanCurrentWeather.WindChillTemperature.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setWetBulbTemperatureC(beanCurrentWeather.WetBulbTemperature.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setPrecipitation1HrMm(beanCurrentWeather.Precip1hr.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            // Each precipitation window is guarded on its own. A missing Past9Hours entry does not
            // stop Past12Hours or Past24Hours from being stored.
            entity.setPrecipitationSummaryPrecipitationMm(beanCurrentWeather.PrecipitationSummary.Precipitation.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setPrecipitationSummaryPastHourMm(beanCurrentWeather.PrecipitationSummary.PastHour.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setPrecipitationSummaryPast3HoursMm(beanCurrentWeather.PrecipitationSummary.Past3Hours.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setPrecipitationSummaryPast6HoursMm(beanCurrentWeather.PrecipitationSummary.Past6Hours.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setPrecipitationSummaryPast9HoursMm(beanCurrentWeather.PrecipitationSummary.Past9Hours.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setPrecipitationSummaryPast12HoursMm(beanCurrentWeather.PrecipitationSummary.Past12Hours.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setPrecipitationSummaryPast18HoursMm(beanCurrentWeather.PrecipitationSummary.Past18Hours.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setPrecipitationSummaryPast24HoursMm(beanCurrentWeather.PrecipitationSummary.Past24Hours.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            // The minimum and maximum of each temperature range are guarded separately, so a range
            // with only a Maximum still stores that maximum.
            entity.setTemperatureSummaryPast6HourRangeMinimumC(beanCurrentWeather.TemperatureSummary.Past6HourRange.Minimum.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setTemperatureSummaryPast6HourRangeMaximumC(beanCurrentWeather.TemperatureSummary.Past6HourRange.Maximum.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setTemperatureSummaryPast12HourRangeMinimumC(beanCurrentWeather.TemperatureSummary.Past12HourRange.Minimum.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setTemperatureSummaryPast12HourRangeMaximumC(beanCurrentWeather.TemperatureSummary.Past12HourRange.Maximum.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setTemperatureSummaryPast24HourRangeMinimumC(beanCurrentWeather.TemperatureSummary.Past24HourRange.Minimum.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            entity.setTemperatureSummaryPast24HourRangeMaximumC(beanCurrentWeather.TemperatureSummary.Past24HourRange.Maximum.Metric.Value);
        } catch (Exception ignored) {
        }
        try {
            // Link is read before MobileLink in one block. A null Link throws before MobileLink is
            // read, so neither is stored. A null MobileLink keeps the web link already set.
            entity.setWebLink(beanCurrentWeather.Link.replace(HTTP, HTTPS));
            entity.setWebMobileLink(beanCurrentWeather.MobileLink.replace(HTTP, HTTPS));
        } catch (Exception ignored) {
        }
        return entity;
    }

    /**
     * Convert into the entity class of daily forecast information.
     * <p>
     * 将单天天气预报信息转换成单天天气预报信息的实体类。
     * </p>
     *
     * @param cityId           AccuWeather city ID.
     *                         <p>
     *                         AccuWeather城市ID。
     *                         </p>
     * @param dataLang         The supported language code.
     *                         <p>
     *                         支持的语言代码。
     *                         </p>
     * @param beanDailyForecast Bean of daily forecast information.
     *                         <p>
     *                         单天天气预报信息的bean类。
     *                         </p>
     * @return The entity class of daily forecast information. if the method returns <code>null</code>, it means empty parameter.
     * <p>
     * 单天天气预报信息的实体类。若方法返回<code>null</code>，表示参数为空。
     * </p>
     */
    public static DailyWeatherEntity toDailyWeatherEntity(int cityId,
                                                          String dataLang,
                                                          Json10DayWeatherBean.ODailyForecastsItem beanDailyForecast) {
        // Returns null only for a null item; the list converter drops such results.
        if (beanDailyForecast == null)
            return null;

        DailyWeatherEntity entity = new DailyWeatherEntity();
        // The language comes from the argument; toDailyWeatherEntityList passes the parent bean's
        // dataLang for every item.
        entity.setDataLang(dataLang);
        entity.setCityId(cityId);
        entity.setLocalDateText(beanDailyForecast.Date);
        // Epoch seconds times 1000L gives milliseconds in long arithmetic. The sun and moon
        // timestamps below use the same conversion.
        entity.setUnixTimestamp(beanDailyForecast.EpochDate * 1000L);

        // Sun and Moon are null-checked as whole groups. Inside each group, texts and timestamps
        // are copied without further checks.
        if (beanDailyForecast.Sun != null) {
            entity.setSunRiseTimeText(beanDailyForecast.Sun.Rise);
            entity.setSunRiseTimestamp(beanDailyForecast.Sun.EpochRise * 1000L);
            entity.setSunSetTimeText(beanDailyForecast.Sun.Set);
            entity.setSunSetTimestamp(beanDailyForecast.Sun.EpochSet * 1000L);
        }

        if (beanDailyForecast.Moon != null) {
            entity.setMoonRiseTimeText(beanDailyForecast.Moon.Rise);
            entity.setMoonRiseTimestamp(beanDailyForecast.Moon.EpochRise * 1000L);
            entity.setMoonSetTimeText(beanDailyForecast.Moon.Set);
            entity.setMoonSetTimestamp(beanDailyForecast.Moon.EpochSet * 1000L);
            entity.setMoonAge(beanDailyForecast.Moon.Age);
            entity.setMoonPhaseEnglish(beanDailyForecast.Moon.Phase);
        }

        // Minimum is set before Maximum, so a null Maximum leaves the minimum stored, while a null
        // Temperature skips both. The real-feel and shade pairs below follow the same rule.
        try {
            entity.setMinTemperatureC(beanDailyForecast.Temperature.Minimum.Value);
            entity.setMaxTemperatureC(beanDailyForecast.Temperature.Maximum.Value);
        } catch (Exception ignored) {
        }

        try {
            entity.setMinRealFeelTemperatureC(beanDailyForecast.RealFeelTemperature.Minimum.Value);
            entity.setMaxRealFeelTemperatureC(beanDailyForecast.RealFeelTemperature.Maximum.Value);
        } catch (Exception ignored) {
        }

        try {
            entity.setMinRealFeelTemperatureShadeC(beanDailyForecast.RealFeelTemperatureShade.Minimum.Value);
            entity.setMaxRealFeelTemperatureShadeC(beanDailyForecast.RealFeelTemperatureShade.Maximum.Value);
        } catch (Exception ignored) {
        }

        entity.setHoursOfSun(beanDailyForecast.HoursOfSun);

        // Heating is set before cooling in one block. A null Cooling keeps heating, and a null
        // DegreeDaySummary skips both.
        try {
            entity.setHeatingC(beanDailyForecast.DegreeDaySummary.Heating.Value);
            entity.setCoolingC(beanDailyForecast.DegreeDaySummary.Cooling.Value);
        } catch (Exception ignored) {
        }

        // Each air or pollen item is routed by its exact, case-sensitive Name.
        if (beanDailyForecast.AirAndPollen != null) {
            for (Json10DayWeatherBean.OAirAndPollenItem item : beanDailyForecast.AirAndPollen) {
                // A null Name must be skipped here, because a switch on a null String throws
                // NullPointerException.
                if (item == null || item.Name == null)
                    continue;

                // If the same Name appears twice, the later item's value, category text and
                // category value overwrite the earlier ones.
                switch (item.Name) {
                    case "AirQuality":
                        entity.setAirQualityValue(item.Value);
                        entity.setAirQualityCategoryTextLocalized(item.Category);
                        entity.setAirQualityCategoryValue(item.CategoryValue);
                        break;
                    case "Grass":
                        entity.setGrassValue(item.Value);
                        entity.setGrassCategoryTextLocalized(item.Category);
                        entity.setGrassCategoryValue(item.CategoryValue);
                        break;
                    case "Mold":
                        entity.setMoldValue(item.Value);
                        entity.setMoldCategoryTextLocalized(item.Category);
                        entity.setMoldCategoryValue(item.CategoryValue);
                        break;
                    case "Ragweed":
                        entity.setRagweedValue(item.Value);
                        entity.setRagweedCategoryTextLocalized(item.Category);
                        entity.setRagweedCategoryValue(item.CategoryValue);
                        break;
                    case "Tree":
                        entity.setTreeValue(item.Value);
                        entity.setTreeCategoryTextLocalized(item.Category);
                        entity.setTreeCategoryValue(item.CategoryValue);
                        break;
                    case "UVIndex":
                        entity.setUvIndexValue(item.Value);
                        entity.setUvIndexCategoryTextLocalized(item.Category);
                        entity.setUvIndexCategoryValue(item.CategoryValue);
                        break;
                    default:
                        // An unrecognised name is not stored. It is reported with this class's TAG
                        // and the name, and the loop goes on with the next item.
                        AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG,
                                "new AirAndPollen.name has been found:" + item.Name));
                        break;
                }
            }
        }

        // The Day and Night blocks mirror each other field for field. A null half leaves all of
        // its fields unset.
        if (beanDailyForecast.Day != null) {
            entity.setDaytimeIcon(beanDailyForecast.Day.Icon);
            entity.setDaytimeIconPhraseLocalized(beanDailyForecast.Day.IconPhrase);
            entity.setDaytimeShortPhraseLocalized(beanDailyForecast.Day.ShortPhrase);
            entity.setDaytimeLongPhraseLocalized(beanDailyForecast.Day.LongPhrase);
            entity.setDaytimePrecipitationProbability(beanDailyForecast.Day.PrecipitationProbability);
            entity.setDaytimeThunderstormProbability(beanDailyForecast.Day.ThunderstormProbability);
            entity.setDaytimeRainProbability(beanDailyForecast.Day.RainProbability);
            entity.setDaytimeSnowProbability(beanDailyForecast.Day.SnowProbability);
            entity.setDaytimeIceProbability(beanDailyForecast.Day.IceProbability);

            // Speed is set before direction, so a null Direction keeps the wind speed, while a
            // null Wind skips all four fields.
            try {
                entity.setDaytimeWindSpeedKmh(beanDailyForecast.Day.Wind.Speed.Value);
                entity.setDaytimeWindDirectionDegrees(beanDailyForecast.Day.Wind.Direction.Degrees);
                entity.setDaytimeWindDirectionTextEnglish(beanDailyForecast.Day.Wind.Direction.English);
                entity.setDaytimeWindDirectionTextLocalized(beanDailyForecast.Day.Wind.Direction.Localized);
            } catch (Exception ignored) {
            }

            // Gust fields follow the same order: a null gust Direction keeps the gust speed.
            try {
                entity.setDaytimeWindGustSpeedKmh(beanDailyForecast.Day.WindGust.Speed.Value);
                entity.setDaytimeWindGustDirectionDegrees(beanDailyForecast.Day.WindGust.Direction.Degrees);
                entity.setDaytimeWindGustDirectionTextEnglish(beanDailyForecast.Day.WindGust.Direction.English);
                entity.setDaytimeWindGustDirectionTextLocalized(beanDailyForecast.Day.WindGust.Direction.Localized);
            } catch (Exception ignored) {
            }

            // Each amount is null-checked on its own. Snow goes into a centimeter field and the
            // others into millimeter fields, and the values are copied unchanged.
            if (beanDailyForecast.Day.TotalLiquid != null)
                entity.setDaytimeTotalLiquidMm(beanDailyForecast.Day.TotalLiquid.Value);
            if (beanDailyForecast.Day.Rain != null)
                entity.setDaytimeRainMm(beanDailyForecast.Day.Rain.Value);
            if (beanDailyForecast.Day.Snow != null)
                entity.setDaytimeSnowCm(beanDailyForecast.Day.Snow.Value);
            if (beanDailyForecast.Day.Ice != null)
                entity.setDaytimeIceMm(beanDailyForecast.Day.Ice.Value);

            // Hours and cloud cover are read directly from Day without checks.
            entity.setDaytimeHoursOfPrecipitation(beanDailyForecast.Day.HoursOfPrecipitation);
            entity.setDaytimeHoursOfRain(beanDailyForecast.Day.HoursOfRain);
            entity.setDaytimeHoursOfSnow(beanDailyForecast.Day.HoursOfSnow);
            entity.setDaytimeHoursOfIce(beanDailyForecast.Day.HoursOfIce);
            entity.setDaytimeCloudCover(beanDailyForecast.Day.CloudCover);
        }

        // Applies the same mapping as the day block to the night half.
        if (beanDailyForecast.Night != null) {
            entity.setNighttimeIcon(beanDailyForecast.Night.Icon);
            entity.setNighttimeIconPhraseLocalized(beanDailyForecast.Night.IconPhrase);
            entity.setNighttimeShortPhraseLocalized(beanDailyForecast.Night.ShortPhrase);
            entity.setNighttimeLongPhraseLocalized(beanDailyForecast.Night.LongPhrase);
            entity.setNighttimePrecipitationProbability(beanDailyForecast.Night.PrecipitationProbability);
            entity.setNighttimeThunderstormProbability(beanDailyForecast.Night.ThunderstormProbability);
            entity.setNighttimeRainProbability(beanDailyForecast.Night.RainProbability);
            entity.setNighttimeSnowProbability(beanDailyForecast.Night.SnowProbability);
            entity.setNighttimeIceProbability(beanDailyForecast.Night.IceProbability);

            try {
                entity.setNighttimeWindSpeedKmh(beanDailyForecast.Night.Wind.Speed.Value);
                entity.setNighttimeWindDirectionDegrees(beanDailyForecast.Night.Wind.Direction.Degrees);
                entity.setNighttimeWindDirectionTextEnglish(beanDailyForecast.Night.Wind.Direction.English);
                entity.setNighttimeWindDirectionTextLocalized(beanDailyForecast.Night.Wind.Direction.Localized);
            } catch (Exception ignored) {
            }

            try {
                entity.setNighttimeWindGustSpeedKmh(beanDailyForecast.Night.WindGust.Speed.Value);
                entity.setNighttimeWindGustDirectionDegrees(beanDailyForecast.Night.WindGust.Direction.Degrees);
                entity.setNighttimeWindGustDirectionTextEnglish(beanDailyForecast.Night.WindGust.Direction.English);
                entity.setNighttimeWindGustDirectionTextLocalized(beanDailyForecast.Night.WindGust.Direction.Localized);
            } catch (Exception ignored) {
            }

            if (beanDailyForecast.Night.TotalLiquid != null)
                entity.setNighttimeTotalLiquidMm(beanDailyForecast.Night.TotalLiquid.Value);
            if (beanDailyForecast.Night.Rain != null)
                entity.setNighttimeRainMm(beanDailyForecast.Night.Rain.Value);
            if (beanDailyForecast.Night.Snow != null)
                entity.setNighttimeSnowCm(beanDailyForecast.Night.Snow.Value);
            if (beanDailyForecast.Night.Ice != null)
                entity.setNighttimeIceMm(beanDailyForecast.Night.Ice.Value);

            entity.setNighttimeHoursOfPrecipitation(beanDailyForecast.Night.HoursOfPrecipitation);
            entity.setNighttimeHoursOfRain(beanDailyForecast.Night.HoursOfRain);
            entity.setNighttimeHoursOfSnow(beanDailyForecast.Night.HoursOfSnow);
            entity.setNighttimeHoursOfIce(beanDailyForecast.Night.HoursOfIce);
            entity.setNighttimeCloudCover(beanDailyForecast.Night.CloudCover);
        }

        try {
            // Link is read before MobileLink, so a null Link stores neither link.
            entity.setWebLink(beanDailyForecast.Link.replace(HTTP, HTTPS));
            entity.setWebMobileLink(beanDailyForecast.MobileLink.replace(HTTP, HTTPS));
        } catch (Exception ignored) {
        }
        return entity;
    }

    /**
     * Convert into the entity class of day-by-day(hereinafter referred to as "daily") weather forecast information.
     * <p>
     * 将逐天（下文简称"daily"）天气预报信息转换成daily的实体类。
     * </p>
     *
     * @param cityId              AccuWeather city ID.
     *                            <p>
     *                            AccuWeather城市ID。
     *                            </p>
     * @param beanDailyForecasts Bean of <code>daily</code> weather forecast information.
     *                            <p>
     *                            <code>daily</code>天气预报信息的bean类。
     *                            </p>
     * @return The entity class list of <code>daily forecasts</code> information. if the method returns <code>null</code>, it means empty parameter.
     * <p>
     * <code>daily</code>天气预报信息的实体类列表。若方法返回<code>null</code>，表示参数为空。
     * </p>
     */
    public static List<DailyWeatherEntity> toDailyWeatherEntityList(int cityId,
                                                                    Json10DayWeatherBean beanDailyForecasts) {
        // Returns null when the bean or its DailyForecasts list is null. An empty forecast list
        // gives an empty list.
        if (beanDailyForecasts == null || beanDailyForecasts.DailyForecasts == null)
            return null;

        // 10 is only the starting capacity; longer forecast lists grow it.
        List<DailyWeatherEntity> entities = new ArrayList<>(10);
        for (Json10DayWeatherBean.ODailyForecastsItem dailyForecast : beanDailyForecasts.DailyForecasts) {
            // A null item gives null from the single-item converter and is left out. The result
            // can therefore be shorter than the input, but it keeps the input order.
            DailyWeatherEntity entity = toDailyWeatherEntity(cityId, beanDailyForecasts.dataLang, dailyForecast);
            if (entity != null)
                entities.add(entity);
        }
        // Holds one entity for each non-null forecast item.
        return entities;
    }

    /**
     * Convert into the entity class of <code>daily headline forecast</code> information.
     * <p>
     * 将<code>daily</code>头条预报信息转换成<code>daily</code>头条预报信息的实体类。
     * </p>
     *
     * @param cityId                  AccuWeather city ID.
     *                                <p>
     *                                AccuWeather城市ID。
     *                                </p>
     * @param beanForecastDailyHeadline Bean of <code>daily headline forecast</code> information.
     *                                <p>
     *                                <code>daily</code>头条预报信息的bean类。
     *                                </p>
     * @return The entity class of <code>daily</code> headline forecast information. if the method returns <code>null</code>, it means empty parameter.
     * <p>
     * <code>daily</code>头条预报信息的实体类。若方法返回<code>null</code>，表示参数为空。
     * </p>
     */
    public static DailyWeatherHeadLineEntity toDailyWeatherHeadLineEntity(int cityId,
                                                                          Json10DayWeatherBean beanForecastDailyHeadline) {
        // Returns null when the bean or its Headline is null. The daily forecast items are not
        // read here.
        if (beanForecastDailyHeadline == null || beanForecastDailyHeadline.Headline == null)
            return null;

        DailyWeatherHeadLineEntity entity = new DailyWeatherHeadLineEntity();
        entity.setCityId(cityId);
        entity.setDataLang(beanForecastDailyHeadline.dataLang);
        entity.setEffectiveDateText(beanForecastDailyHeadline.Headline.EffectiveDate);
        // Effective and end epoch seconds are both turned into milliseconds with long arithmetic.
        entity.setEffectiveDateUnixTimestamp(beanForecastDailyHeadline.Headline.EffectiveEpochDate * 1000L);
        entity.setSeverity(beanForecastDailyHeadline.Headline.Severity);
        entity.setTextLocalized(beanForecastDailyHeadline.Headline.Text);
        entity.setEndDateText(beanForecastDailyHeadline.Headline.EndDate);
        entity.setEndDateUnixTimestamp(beanForecastDailyHeadline.Headline.EndEpochDate * 1000L);

        try {
            // Here MobileLink is read first. A null MobileLink stores neither link, while a null
            // Link keeps the mobile link.
            entity.setWebMobileLink(beanForecastDailyHeadline.Headline.MobileLink.replace(HTTP, HTTPS));
            entity.setWebLink(beanForecastDailyHeadline.Headline.Link.replace(HTTP, HTTPS));
        } catch (Exception ignored) {
        }
        return entity;
    }

    /**
     * Convert into the entity class of <code>hourly</code> forecast information.
     * <p>
     * 将<code>hourly</code>预报信息转换成<code>hourly</code>预报信息的实体类。
     * </p>
     *
     * @param cityId             AccuWeather city ID.
     *                           <p>
     *                           AccuWeather城市ID。
     *                           </p>
     * @param beanForecastHourly Bean of <code>hourly</code> forecast information.
     *                           <p>
     *                           Bean of <code>hourly</code> forecast information.
     *                           </p>
     * @return The entity class of <code>hourly</code> forecast information. if the method returns <code>null</code>, it means empty parameter.
     * <p>
     * <code>hourly</code>预报信息的实体类。若方法返回<code>null</code>，表示参数为空。
     * </p>
     */
    public static HourlyWeatherEntity toHourlyWeatherEntity(int cityId,
                                                            JsonHourWeatherBean beanForecastHourly) {
        // Only a null bean gives null; every nested measurement is optional.
        if (beanForecastHourly == null)
            return null;

        HourlyWeatherEntity entity = new HourlyWeatherEntity();
        entity.setCityId(cityId);
        entity.setDataLang(beanForecastHourly.dataLang);
        entity.setLocalTimeText(beanForecastHourly.DateTime);
        // Epoch seconds become milliseconds, computed as a long.
        entity.setUnixTimestamp(beanForecastHourly.EpochDateTime * 1000L);
        entity.setWeatherIcon(beanForecastHourly.WeatherIcon);
        entity.setIconPhraseLocalized(beanForecastHourly.IconPhrase);
        entity.setDaylight(beanForecastHourly.IsDaylight);

        // Each single-value measurement is null-checked, so one missing group leaves only its own
        // field unset.
        if (beanForecastHourly.Temperature != null) {
            entity.setTemperatureC(beanForecastHourly.Temperature.Value);
        }

        if (beanForecastHourly.RealFeelTemperature != null) {
            entity.setRealFeelTemperatureC(beanForecastHourly.RealFeelTemperature.Value);
        }

        if (beanForecastHourly.WetBulbTemperature != null) {
            entity.setWetBulbTemperatureC(beanForecastHourly.WetBulbTemperature.Value);
        }

        if (beanForecastHourly.DewPoint != null) {
            entity.setDewPointC(beanForecastHourly.DewPoint.Value);
        }

        // Wind and gust share one block in this order. A null Wind or Direction also skips the
        // gust speed, whereas a null WindGust keeps the wind fields already set.
        try {
            entity.setWindSpeedKmh(beanForecastHourly.Wind.Speed.Value);
            entity.setWindDirectionDegrees(beanForecastHourly.Wind.Direction.Degrees);
            entity.setWindDirectionTextLocalized(beanForecastHourly.Wind.Direction.Localized);
            entity.setWindDirectionTextEnglish(beanForecastHourly.Wind.Direction.English);

            entity.setWindGustSpeedKmh(beanForecastHourly.WindGust.Speed.Value);
        } catch (Exception ignored) {
        }

        entity.setRelativeHumidity(beanForecastHourly.RelativeHumidity);

        if (beanForecastHourly.Visibility != null) {
            entity.setVisibilityKm(beanForecastHourly.Visibility.Value);
        }

        if (beanForecastHourly.Ceiling != null) {
            entity.setCeilingM(beanForecastHourly.Ceiling.Value);
        }

        entity.setUvIndex(beanForecastHourly.UVIndex);
        entity.setUvIndexTextLocalized(beanForecastHourly.UVIndexText);
        entity.setPrecipitationProbability(beanForecastHourly.PrecipitationProbability);
        entity.setRainProbability(beanForecastHourly.RainProbability);
        entity.setSnowProbability(beanForecastHourly.SnowProbability);
        entity.setIceProbability(beanForecastHourly.IceProbability);

        // Snow goes into a centimeter field and the other amounts into millimeter fields, and the
        // values are copied unchanged.
        if (beanForecastHourly.TotalLiquid != null)
            entity.setTotalLiquidMm(beanForecastHourly.TotalLiquid.Value);
        if (beanForecastHourly.Rain != null)
            entity.setRainMm(beanForecastHourly.Rain.Value);
        if (beanForecastHourly.Snow != null)
            entity.setSnowCm(beanForecastHourly.Snow.Value);
        if (beanForecastHourly.Ice != null)
            entity.setIceMm(beanForecastHourly.Ice.Value);

        entity.setCloudCover(beanForecastHourly.CloudCover);

        try {
            // MobileLink is read first, so a null MobileLink stores neither link.
            entity.setWebMobileLink(beanForecastHourly.MobileLink.replace(HTTP, HTTPS));
            entity.setWebLink(beanForecastHourly.Link.replace(HTTP, HTTPS));
        } catch (Exception ignored) {
        }
        return entity;
    }

    /**
     * Convert into the entity class of life index.
     * <p>
     * 将生活指数转换成生活指数的实体类。
     * </p>
     *
     * @param cityId               AccuWeather city ID.
     *                             <p>
     *                             AccuWeather城市ID。
     *                             </p>
     * @param beanIndicesForecast Bean of Life index information.
     *                             <p>
     *                             生活指数的bean类。
     *                             </p>
     * @return The entity class of life index. if the method returns <code>null</code>, it means empty parameter.
     * <p>
     * 生活指数的实体类。若方法返回<code>null</code>，表示参数为空。
     * </p>
     */
    public static LifeIndexEntity toLifeIndexEntity(int cityId, JsonIndicesBean beanIndicesForecast) {
        // Returns null only for a null bean. No field below goes through a nested object, so this
        // converter needs no try blocks.
        if (beanIndicesForecast == null)
            return null;

        LifeIndexEntity entity = new LifeIndexEntity();
        entity.setCityId(cityId);
        entity.setDataLang(beanIndicesForecast.dataLang);
        entity.setNameTextLocalized(beanIndicesForecast.Name);
        entity.setNameId(beanIndicesForecast.ID);
        entity.setAscending(beanIndicesForecast.Ascending);
        // Epoch seconds become milliseconds in long arithmetic.
        entity.setUnixTimestamp(beanIndicesForecast.EpochDateTime * 1000L);
        entity.setLocalDateText(beanIndicesForecast.LocalDateTime);
        entity.setValue(beanIndicesForecast.Value);
        entity.setCategoryTextLocalized(beanIndicesForecast.Category);
        entity.setCategoryIndex(beanIndicesForecast.CategoryValue);
        entity.setTextLocalized(beanIndicesForecast.Text);

        // The two links are checked separately, so either one can be stored without the other,
        // unlike in the other converters.
        if (beanIndicesForecast.MobileLink != null) {
            entity.setWebMobileLink(beanIndicesForecast.MobileLink.replace(HTTP, HTTPS));
        }

        if (beanIndicesForecast.Link != null) {
            entity.setWebLink(beanIndicesForecast.Link.replace(HTTP, HTTPS));
        }
        return entity;
    }

    /**
     * Convert into the entity class of alert information.
     * <p>
     * 将预警信息转换成预警信息的实体类。
     * </p>
     *
     * @param cityId         AccuWeather city ID.
     *                       <p>
     *                       AccuWeather城市ID。
     *                       </p>
     * @param beanAlert     Bean of alert information.
     *                       <p>
     *                       预警信息的bean类。
     *                       </p>
     * @return The entity class of alert information. if the method returns <code>null</code>, it means empty parameter.
     * <p>
     * 预警信息的实体类。若方法返回<code>null</code>，表示参数为空。
     * </p>
     */
    public static WeatherAlertEntity toWeatherAlertEntity(int cityId,
                                                          JsonAlertBean beanAlert) {
        // Returns null only for a null bean.
        if (beanAlert == null)
            return null;

        WeatherAlertEntity entity = new WeatherAlertEntity();
        entity.setCityId(cityId);
        entity.setDataLang(beanAlert.dataLang);
        entity.setCountryCode(beanAlert.CountryCode);
        entity.setWeatherAlertServerId(beanAlert.AlertID);

        // Description and Color are optional groups; when either is null, its fields stay unset.
        if (beanAlert.Description != null) {
            entity.setDescriptionTextLocalized(beanAlert.Description.Localized);
            entity.setDescriptionTextEnglish(beanAlert.Description.English);
        }

        entity.setPriority(beanAlert.Priority);
        entity.setClassText(beanAlert.Class);
        entity.setLevelText(beanAlert.Level);

        if (beanAlert.Color != null)
            entity.setColorHex(beanAlert.Color.Hex);

        entity.setSourceText(beanAlert.Source);
        entity.setDisclaimer(beanAlert.Disclaimer);

        // Only the first Area entry is used and later areas are ignored. A null or empty list, or
        // a null first entry, leaves all area fields unset.
        if (beanAlert.Area != null && !beanAlert.Area.isEmpty()) {
            if (beanAlert.Area.get(0) != null) {
                entity.setAreaNameTextLocalized(beanAlert.Area.get(0).Name);
                entity.setStartTimeText(beanAlert.Area.get(0).StartTime);
                // Start and end epoch seconds become milliseconds in long arithmetic.
                entity.setStartTimeTimestamp(beanAlert.Area.get(0).EpochStartTime * 1000L);
                entity.setEndTimeText(beanAlert.Area.get(0).EndTime);
                entity.setEndTimeTimestamp(beanAlert.Area.get(0).EpochEndTime * 1000L);

                // LastAction is optional within the area.
                if (beanAlert.Area.get(0).LastAction != null) {
                    entity.setLastActionLocalized(beanAlert.Area.get(0).LastAction.Localized);
                    entity.setLastActionEnglish(beanAlert.Area.get(0).LastAction.English);
                }

                entity.setText(beanAlert.Area.get(0).Text);
                entity.setSummaryTextLocalized(beanAlert.Area.get(0).Summary);
            }
        }

        entity.setHaveReadyStatements(beanAlert.HaveReadyStatements);

        try {
            // MobileLink is read first. A null MobileLink stores neither link, while a null Link
            // keeps the mobile one.
            entity.setWebMobileLink(beanAlert.MobileLink.replace(HTTP, HTTPS));
            entity.setWebLink(beanAlert.Link.replace(HTTP, HTTPS));
        } catch (Exception ignored) {
        }
        return entity;
    }
}
