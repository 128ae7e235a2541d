/*
 * Holds the app's Room database of cached weather data per city, with the schema migrations that
 * bring older files up to version 3. Callers get the single shared instance through get(), which
 * opens the named database file on first use or after it was closed, registers both migrations,
 * and then hands out DAO objects through the abstract accessors. Each migration runs inside one
 * SQLite transaction: it drops the per-kind weather tables, recreates them with the version-3
 * column layout, keeps the CityEntity rows, and zeroes every city's per-kind update timestamps.
 * Failures inside a migration go to AccuWeatherLib.Error.collectError instead of being thrown, and
 * the elapsed time is logged either way.
 */
package fenvaro.lib.datasource.accuweather.database.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.util.Log;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.dao.CityEntityDao;
import fenvaro.lib.datasource.accuweather.database.dao.CloudMapDao;
import fenvaro.lib.datasource.accuweather.database.dao.CurrentWeatherEntityDao;
import fenvaro.lib.datasource.accuweather.database.dao.DailyWeatherEntityDao;
import fenvaro.lib.datasource.accuweather.database.dao.HourlyWeatherEntityDao;
import fenvaro.lib.datasource.accuweather.database.dao.LifeIndexDao;
import fenvaro.lib.datasource.accuweather.database.dao.WeatherAlertDao;
import fenvaro.lib.datasource.accuweather.database.view.ViewDao;

/**
 * Abstract base that the Room builder in get() turns into the concrete database; other code
 * reaches the tables through the abstract DAO getters at the end of the class.
 */
public abstract class WeatherDataBase extends RoomDatabase {
    /**
     * Log tag used by the migration timing logs and by the error reports they pass to
     * collectError; it equals the simple class name, WeatherDataBase.
     */
    public static final String TAG = WeatherDataBase.class.getSimpleName();
    /**
     * File name that get() opens; changing it makes get() open a different, empty database file
     * instead of migrating the existing one, so the cities already cached there would no longer be
     * read.
     */
    public static final String DATABASE_NAME = "database.fenvaro.accuweather.181207";
    /**
     * Cached singleton assigned only inside the synchronized get(), which replaces it when it is
     * null or closed, so callers should read it through get().
     */
    public static WeatherDataBase instance;

    /**
     * Upgrade path from schema version 1 straight to 3; it is the only registered migration that
     * starts at 1, so a version-1 file passes through no version-2 step.
     */
    public static class Migration1_3 extends Migration {
        public Migration1_3() {
            // Start and end versions that Room matches against the file's stored version and the
            // target version.
            super(1, 3);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Start time for the duration log at the end; the measured span covers the whole
            // transaction, including its commit or rollback.
            final long st = System.currentTimeMillis();
            final SupportSQLiteDatabase db = database;
            // All the drops, creates and updates below are committed together only if
            // setTransactionSuccessful is reached; any exception skips that call, so
            // endTransaction rolls every step back.
            db.beginTransaction();
            try {
                // Tables are dropped before being recreated because the CREATE statements use IF
                // NOT EXISTS: without the drop, an old table of the same name would survive with
                // its old columns and cached rows. These DROP statements have no IF EXISTS, so a
                // file lacking any of these seven tables makes execSQL throw and sends control to
                // the catch block.
                db.execSQL("DROP TABLE `CurrentWeatherEntity`");
                db.execSQL("DROP TABLE `DailyWeatherEntity`");
                db.execSQL("DROP TABLE `HourlyWeatherEntity`");
                db.execSQL("DROP TABLE `CloudMapEntity`");
                db.execSQL("DROP TABLE `LifeIndexEntity`");
                db.execSQL("DROP TABLE `WeatherAlertEntity`");
                db.execSQL("DROP TABLE `DailyWeatherHeadLineEntity`");
                // CityEntity is never dropped, so on an existing file this statement does nothing
                // and the saved cities, their sort order and flags stay; it only builds the table
                // when it is absent. Its AUTOINCREMENT cityId is what every weather table below
                // stores in its own cityId column, with no FOREIGN KEY clause, so rows are linked
                // by value only.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CityEntity` (`cityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocatedCity` INTEGER NOT NULL, `isCityPlaceHolder` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `lastUpdateCurrentWeatherTime` INTEGER NOT NULL, `lastUpdateDailyWeatherTime` INTEGER NOT NULL, `lastUpdateHourlyWeatherTime` INTEGER NOT NULL, `lastUpdateAlertInfoTime` INTEGER NOT NULL, `lastUpdateCloudMapTime` INTEGER NOT NULL, `lastUpdateLifeIndexInfoTime` INTEGER NOT NULL, `dataLang` TEXT, `cityKey` TEXT, `cityLocalizedName` TEXT, `cityEnglishName` TEXT, `cityLatitude` REAL NOT NULL, `cityLongitude` REAL NOT NULL, `regionId` TEXT, `regionLocalizedName` TEXT, `regionEnglishName` TEXT, `countryId` TEXT, `countryLocalizedName` TEXT, `countryEnglishName` TEXT, `adminId` TEXT, `adminLocalizedName` TEXT, `adminEnglishName` TEXT, `timezoneCode` TEXT, `timezoneName` TEXT, `timezoneGmtOffset` REAL NOT NULL, `timezoneIsDaylightSaving` INTEGER NOT NULL, `timezoneNextOffsetChange` TEXT)");
                // Current conditions keyed by currentWeatherId and tied to a city by cityId. As in
                // every table built here, numeric columns are NOT NULL while TEXT columns accept
                // NULL, so an insert must supply a number for each numeric field.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentWeatherEntity` (`currentWeatherId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `localTimeText` TEXT, `unixTimestamp` INTEGER NOT NULL, `weatherTextLocalized` TEXT, `weatherIconId` INTEGER NOT NULL, `isDayTime` INTEGER NOT NULL, `temperatureC` REAL NOT NULL, `realFeelTemperatureC` REAL NOT NULL, `realFeelTemperatureShadeC` REAL NOT NULL, `relativeHumidity` REAL NOT NULL, `dewPointC` REAL NOT NULL, `windDirectionDegrees` REAL NOT NULL, `windDirectionTextLocalized` TEXT, `windDirectionTextEnglish` TEXT, `windSpeedKmh` REAL NOT NULL, `windGustSpeedKmh` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `uvIndexTextLocalized` TEXT, `visibilityKm` REAL NOT NULL, `cloudCoverRate` REAL NOT NULL, `ceilingMeter` REAL NOT NULL, `pressureMb` REAL NOT NULL, `pressureTendencyTextLocalized` TEXT, `past24HourTemperatureDepartureC` REAL NOT NULL, `apparentTemperatureC` REAL NOT NULL, `windChillTemperatureC` REAL NOT NULL, `wetBulbTemperatureC` REAL NOT NULL, `precipitation1HrMm` REAL NOT NULL, `precipitationSummaryPrecipitationMm` REAL NOT NULL, `precipitationSummaryPastHourMm` REAL NOT NULL, `precipitationSummaryPast3HoursMm` REAL NOT NULL, `precipitationSummaryPast6HoursMm` REAL NOT NULL, `precipitationSummaryPast9HoursMm` REAL NOT NULL, `precipitationSummaryPast12HoursMm` REAL NOT NULL, `precipitationSummaryPast18HoursMm` REAL NOT NULL, `precipitationSummaryPast24HoursMm` REAL NOT NULL, `temperatureSummaryPast6HourRangeMinimumC` REAL NOT NULL, `temperatureSummaryPast6HourRangeMaximumC` REAL NOT NULL, `temperatureSummaryPast12HourRangeMinimumC` REAL NOT NULL, `temperatureSummaryPast12HourRangeMaximumC` REAL NOT NULL, `temperatureSummaryPast24HourRangeMinimumC` REAL NOT NULL, `temperatureSummaryPast24HourRangeMaximumC` REAL NOT NULL, `webLink` TEXT, `webMobileLink` TEXT)");
                // Daily forecast rows with separate daytime and nighttime column groups. Both
                // migrations carry an identical copy of each version-3 CREATE statement, so any
                // schema change here has to be made in both places.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DailyWeatherEntity` (`dailyWeatherId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `localDateText` TEXT, `unixTimestamp` INTEGER NOT NULL, `sunRiseTimeText` TEXT, `sunRiseTimestamp` INTEGER NOT NULL, `sunSetTimeText` TEXT, `sunSetTimestamp` INTEGER NOT NULL, `moonRiseTimeText` TEXT, `moonRiseTimestamp` INTEGER NOT NULL, `moonSetTimeText` TEXT, `moonSetTimestamp` INTEGER NOT NULL, `moonPhaseEnglish` TEXT, `moonAge` INTEGER NOT NULL, `minTemperatureC` REAL NOT NULL, `maxTemperatureC` REAL NOT NULL, `minRealFeelTemperatureC` REAL NOT NULL, `maxRealFeelTemperatureC` REAL NOT NULL, `minRealFeelTemperatureShadeC` REAL NOT NULL, `maxRealFeelTemperatureShadeC` REAL NOT NULL, `hoursOfSun` REAL NOT NULL, `heatingC` REAL NOT NULL, `coolingC` REAL NOT NULL, `airQualityValue` REAL NOT NULL, `airQualityCategoryTextLocalized` TEXT, `airQualityCategoryValue` INTEGER NOT NULL, `grassValue` REAL NOT NULL, `grassCategoryTextLocalized` TEXT, `grassCategoryValue` INTEGER NOT NULL, `treeValue` REAL NOT NULL, `treeCategoryTextLocalized` TEXT, `treeCategoryValue` INTEGER NOT NULL, `moldValue` REAL NOT NULL, `moldCategoryTextLocalized` TEXT, `moldCategoryValue` INTEGER NOT NULL, `ragweedValue` REAL NOT NULL, `ragweedCategoryTextLocalized` TEXT, `ragweedCategoryValue` INTEGER NOT NULL, `uvIndexValue` REAL NOT NULL, `uvIndexCategoryTextLocalized` TEXT, `uvIndexCategoryValue` INTEGER NOT NULL, `daytimeIcon` INTEGER NOT NULL, `daytimeIconPhraseLocalized` TEXT, `daytimeShortPhraseLocalized` TEXT, `daytimeLongPhraseLocalized` TEXT, `daytimePrecipitationProbability` REAL NOT NULL, `daytimeThunderstormProbability` REAL NOT NULL, `daytimeRainProbability` REAL NOT NULL, `daytimeSnowProbability` REAL NOT NULL, `daytimeIceProbability` REAL NOT NULL, `daytimeWindSpeedKmh` REAL NOT NULL, `daytimeWindDirectionDegrees` REAL NOT NULL, `daytimeWindDirectionTextLocalized` TEXT, `daytimeWindDirectionTextEnglish` TEXT, `daytimeWindGustSpeedKmh` REAL NOT NULL, `daytimeWindGustDirectionDegrees` REAL NOT NULL, `daytimeWindGustDirectionTextLocalized` TEXT, `daytimeWindGustDirectionTextEnglish` TEXT, `daytimeTotalLiquidMm` REAL NOT NULL, `daytimeRainMm` REAL NOT NULL, `daytimeSnowCm` REAL NOT NULL, `daytimeIceMm` REAL NOT NULL, `daytimeHoursOfPrecipitation` REAL NOT NULL, `daytimeHoursOfRain` REAL NOT NULL, `daytimeHoursOfSnow` REAL NOT NULL, `daytimeHoursOfIce` REAL NOT NULL, `daytimeCloudCover` REAL NOT NULL, `nighttimeIcon` INTEGER NOT NULL, `nighttimeIconPhraseLocalized` TEXT, `nighttimeShortPhraseLocalized` TEXT, `nighttimeLongPhraseLocalized` TEXT, `nighttimePrecipitationProbability` REAL NOT NULL, `nighttimeThunderstormProbability` REAL NOT NULL, `nighttimeRainProbability` REAL NOT NULL, `nighttimeSnowProbability` REAL NOT NULL, `nighttimeIceProbability` REAL NOT NULL, `nighttimeWindSpeedKmh` REAL NOT NULL, `nighttimeWindDirectionDegrees` REAL NOT NULL, `nighttimeWindDirectionTextLocalized` TEXT, `nighttimeWindDirectionTextEnglish` TEXT, `nighttimeWindGustSpeedKmh` REAL NOT NULL, `nighttimeWindGustDirectionDegrees` REAL NOT NULL, `nighttimeWindGustDirectionTextLocalized` TEXT, `nighttimeWindGustDirectionTextEnglish` TEXT, `nighttimeTotalLiquidMm` REAL NOT NULL, `nighttimeRainMm` REAL NOT NULL, `nighttimeSnowCm` REAL NOT NULL, `nighttimeIceMm` REAL NOT NULL, `nighttimeHoursOfPrecipitation` REAL NOT NULL, `nighttimeHoursOfRain` REAL NOT NULL, `nighttimeHoursOfSnow` REAL NOT NULL, `nighttimeHoursOfIce` REAL NOT NULL, `nighttimeCloudCover` REAL NOT NULL, `webMobileLink` TEXT, `webLink` TEXT)");
                // Hourly forecast rows; this table spells its ceiling column `CeilingM` while
                // CurrentWeatherEntity uses `ceilingMeter`, so queries must use each table's own
                // column name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `HourlyWeatherEntity` (`hourlyWeatherId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `localTimeText` TEXT, `unixTimestamp` INTEGER NOT NULL, `weatherIcon` INTEGER NOT NULL, `iconPhraseLocalized` TEXT, `isDaylight` INTEGER NOT NULL, `temperatureC` REAL NOT NULL, `realFeelTemperatureC` REAL NOT NULL, `wetBulbTemperatureC` REAL NOT NULL, `dewPointC` REAL NOT NULL, `windSpeedKmh` REAL NOT NULL, `windDirectionDegrees` REAL NOT NULL, `windDirectionTextLocalized` TEXT, `windDirectionTextEnglish` TEXT, `windGustSpeedKmh` REAL NOT NULL, `relativeHumidity` REAL NOT NULL, `visibilityKm` REAL NOT NULL, `CeilingM` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `uvIndexTextLocalized` TEXT, `precipitationProbability` REAL NOT NULL, `rainProbability` REAL NOT NULL, `snowProbability` REAL NOT NULL, `iceProbability` REAL NOT NULL, `totalLiquidMm` REAL NOT NULL, `rainMm` REAL NOT NULL, `snowCm` REAL NOT NULL, `iceMm` REAL NOT NULL, `cloudCover` REAL NOT NULL, `webMobileLink` TEXT, `webLink` TEXT)");
                // One row per stored cloud-map URL for a city, with its unixTimestamp and the
                // dataLang it was stored under.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CloudMapEntity` (`cloudMapId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `cloudMapUrl` TEXT, `unixTimestamp` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `LifeIndexEntity` (`lifeIndexId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `nameTextLocalized` TEXT, `nameId` INTEGER NOT NULL, `ascending` INTEGER NOT NULL, `localDateText` TEXT, `unixTimestamp` INTEGER NOT NULL, `categoryTextLocalized` TEXT, `value` REAL NOT NULL, `categoryIndex` INTEGER NOT NULL, `textLocalized` TEXT, `webMobileLink` TEXT, `webLink` TEXT)");
                // Alert rows include the INTEGER NOT NULL columns read and post alongside the
                // fetched alert fields; dropping the old table above discards whatever values they
                // held, and the recreated table starts empty.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WeatherAlertEntity` (`weatherAlertId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `read` INTEGER NOT NULL, `post` INTEGER NOT NULL, `dataLang` TEXT, `countryCode` TEXT, `weatherAlertServerId` INTEGER NOT NULL, `descriptionTextLocalized` TEXT, `descriptionTextEnglish` TEXT, `priority` INTEGER NOT NULL, `classText` TEXT, `levelText` TEXT, `colorHex` TEXT, `sourceText` TEXT, `disclaimer` TEXT, `areaNameTextLocalized` TEXT, `startTimeText` TEXT, `startTimeTimestamp` INTEGER NOT NULL, `endTimeText` TEXT, `endTimeTimestamp` INTEGER NOT NULL, `lastActionLocalized` TEXT, `lastActionEnglish` TEXT, `text` TEXT, `summaryTextLocalized` TEXT, `haveReadyStatements` INTEGER NOT NULL, `webMobileLink` TEXT, `webLink` TEXT)");
                // Headline rows for the daily forecast, each with an effective date and an end
                // date stored both as text and as a unix timestamp.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DailyWeatherHeadLineEntity` (`dailyWeatherHeadLineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `effectiveDateText` TEXT, `effectiveDateUnixTimestamp` INTEGER NOT NULL, `severity` INTEGER NOT NULL, `textLocalized` TEXT, `categoryEnglish` TEXT, `endDateText` TEXT, `endDateUnixTimestamp` INTEGER NOT NULL, `webMobileLink` TEXT, `webLink` TEXT)");
                // These six updates have no WHERE clause, so every city row gets its per-kind
                // update times set to 0 while its overall lastUpdateTime keeps its value. This
                // matches the weather tables just recreated empty, which no longer hold any data
                // for those cities; the updates need CityEntity to exist, which the create above
                // ensures.
                db.execSQL("UPDATE `CityEntity` SET `lastUpdateCurrentWeatherTime` = 0");
                db.execSQL("UPDATE `CityEntity` SET `lastUpdateDailyWeatherTime` = 0");
                db.execSQL("UPDATE `CityEntity` SET `lastUpdateHourlyWeatherTime` = 0");
                db.execSQL("UPDATE `CityEntity` SET `lastUpdateAlertInfoTime` = 0");
                db.execSQL("UPDATE `CityEntity` SET `lastUpdateCloudMapTime` = 0");
                db.execSQL("UPDATE `CityEntity` SET `lastUpdateLifeIndexInfoTime` = 0");
                // Reached only if every statement above succeeded; it marks the transaction so
                // that endTransaction commits it.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // The exception is collected, not rethrown, so migrate returns normally to Room
                // even when the transaction is rolled back; the message names the (1,3) path to
                // tell it apart from the (2,3) report.
                AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(
                        TAG,
                        "exception while migrating DataBase(1,3):",
                        e));
            } finally {
                // Runs on both paths: it commits after setTransactionSuccessful, otherwise rolls
                // back, and in either case ends the transaction begun above.
                db.endTransaction();
            }
            // Logs elapsed milliseconds at debug level, e.g. st=1000 and a finish at 1250 logs
            // time=250; it runs after a success and after a caught failure alike.
            Log.d(TAG, "migrate: 1,3 time=" + (System.currentTimeMillis() - st));
        }
    }

    /**
     * Upgrade path from version 2 to 3; apart from dropping two CityEntity indexes first and its
     * own log and error text, its statements match Migration1_3's.
     */
    public static class Migration2_3 extends Migration {
        public Migration2_3() {
            super(2, 3);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            final long st = System.currentTimeMillis();
            final SupportSQLiteDatabase db = database;
            db.beginTransaction();
            try {
                // CityEntity is kept, so its indexes would otherwise survive; they are dropped
                // before anything else, and no CREATE INDEX follows, so the version-3 CityEntity
                // left here has neither index. Like the table drops, these have no IF EXISTS, so a
                // version-2 file without either index throws and the whole migration rolls back.
                db.execSQL("DROP INDEX `Index_CityEntity_isCityPlaceHolder_20190226`");
                db.execSQL("DROP INDEX `Index_CityEntity_cityId_20190226`");

                // Same drop-then-recreate order as Migration1_3: dropping first is what lets the
                // IF NOT EXISTS creates below build the version-3 columns instead of keeping the
                // old ones.
                db.execSQL("DROP TABLE `CurrentWeatherEntity`");
                db.execSQL("DROP TABLE `DailyWeatherEntity`");
                db.execSQL("DROP TABLE `HourlyWeatherEntity`");
                db.execSQL("DROP TABLE `CloudMapEntity`");
                db.execSQL("DROP TABLE `LifeIndexEntity`");
                db.execSQL("DROP TABLE `WeatherAlertEntity`");
                db.execSQL("DROP TABLE `DailyWeatherHeadLineEntity`");
                // Builds CityEntity only when it is missing; on a file that already has it this is
                // a no-op and the saved cities survive.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CityEntity` (`cityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocatedCity` INTEGER NOT NULL, `isCityPlaceHolder` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `lastUpdateCurrentWeatherTime` INTEGER NOT NULL, `lastUpdateDailyWeatherTime` INTEGER NOT NULL, `lastUpdateHourlyWeatherTime` INTEGER NOT NULL, `lastUpdateAlertInfoTime` INTEGER NOT NULL, `lastUpdateCloudMapTime` INTEGER NOT NULL, `lastUpdateLifeIndexInfoTime` INTEGER NOT NULL, `dataLang` TEXT, `cityKey` TEXT, `cityLocalizedName` TEXT, `cityEnglishName` TEXT, `cityLatitude` REAL NOT NULL, `cityLongitude` REAL NOT NULL, `regionId` TEXT, `regionLocalizedName` TEXT, `regionEnglishName` TEXT, `countryId` TEXT, `countryLocalizedName` TEXT, `countryEnglishName` TEXT, `adminId` TEXT, `adminLocalizedName` TEXT, `adminEnglishName` TEXT, `timezoneCode` TEXT, `timezoneName` TEXT, `timezoneGmtOffset` REAL NOT NULL, `timezoneIsDaylightSaving` INTEGER NOT NULL, `timezoneNextOffsetChange` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentWeatherEntity` (`currentWeatherId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `localTimeText` TEXT, `unixTimestamp` INTEGER NOT NULL, `weatherTextLocalized` TEXT, `weatherIconId` INTEGER NOT NULL, `isDayTime` INTEGER NOT NULL, `temperatureC` REAL NOT NULL, `realFeelTemperatureC` REAL NOT NULL, `realFeelTemperatureShadeC` REAL NOT NULL, `relativeHumidity` REAL NOT NULL, `dewPointC` REAL NOT NULL, `windDirectionDegrees` REAL NOT NULL, `windDirectionTextLocalized` TEXT, `windDirectionTextEnglish` TEXT, `windSpeedKmh` REAL NOT NULL, `windGustSpeedKmh` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `uvIndexTextLocalized` TEXT, `visibilityKm` REAL NOT NULL, `cloudCoverRate` REAL NOT NULL, `ceilingMeter` REAL NOT NULL, `pressureMb` REAL NOT NULL, `pressureTendencyTextLocalized` TEXT, `past24HourTemperatureDepartureC` REAL NOT NULL, `apparentTemperatureC` REAL NOT NULL, `windChillTemperatureC` REAL NOT NULL, `wetBulbTemperatureC` REAL NOT NULL, `precipitation1HrMm` REAL NOT NULL, `precipitationSummaryPrecipitationMm` REAL NOT NULL, `precipitationSummaryPastHourMm` REAL NOT NULL, `precipitationSummaryPast3HoursMm` REAL NOT NULL, `precipitationSummaryPast6HoursMm` REAL NOT NULL, `precipitationSummaryPast9HoursMm` REAL NOT NULL, `precipitationSummaryPast12HoursMm` REAL NOT NULL, `precipitationSummaryPast18HoursMm` REAL NOT NULL, `precipitationSummaryPast24HoursMm` REAL NOT NULL, `temperatureSummaryPast6HourRangeMinimumC` REAL NOT NULL, `temperatureSummaryPast6HourRangeMaximumC` REAL NOT NULL, `temperatureSummaryPast12HourRangeMinimumC` REAL NOT NULL, `temperatureSummaryPast12HourRangeMaximumC` REAL NOT NULL, `temperatureSummaryPast24HourRangeMinimumC` REAL NOT NULL, `temperatureSummaryPast24HourRangeMaximumC` REAL NOT NULL, `webLink` TEXT, `webMobileLink` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DailyWeatherEntity` (`dailyWeatherId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `localDateText` TEXT, `unixTimestamp` INTEGER NOT NULL, `sunRiseTimeText` TEXT, `sunRiseTimestamp` INTEGER NOT NULL, `sunSetTimeText` TEXT, `sunSetTimestamp` INTEGER NOT NULL, `moonRiseTimeText` TEXT, `moonRiseTimestamp` INTEGER NOT NULL, `moonSetTimeText` TEXT, `moonSetTimestamp` INTEGER NOT NULL, `moonPhaseEnglish` TEXT, `moonAge` INTEGER NOT NULL, `minTemperatureC` REAL NOT NULL, `maxTemperatureC` REAL NOT NULL, `minRealFeelTemperatureC` REAL NOT NULL, `maxRealFeelTemperatureC` REAL NOT NULL, `minRealFeelTemperatureShadeC` REAL NOT NULL, `maxRealFeelTemperatureShadeC` REAL NOT NULL, `hoursOfSun` REAL NOT NULL, `heatingC` REAL NOT NULL, `coolingC` REAL NOT NULL, `airQualityValue` REAL NOT NULL, `airQualityCategoryTextLocalized` TEXT, `airQualityCategoryValue` INTEGER NOT NULL, `grassValue` REAL NOT NULL, `grassCategoryTextLocalized` TEXT, `grassCategoryValue` INTEGER NOT NULL, `treeValue` REAL NOT NULL, `treeCategoryTextLocalized` TEXT, `treeCategoryValue` INTEGER NOT NULL, `moldValue` REAL NOT NULL, `moldCategoryTextLocalized` TEXT, `moldCategoryValue` INTEGER NOT NULL, `ragweedValue` REAL NOT NULL, `ragweedCategoryTextLocalized` TEXT, `ragweedCategoryValue` INTEGER NOT NULL, `uvIndexValue` REAL NOT NULL, `uvIndexCategoryTextLocalized` TEXT, `uvIndexCategoryValue` INTEGER NOT NULL, `daytimeIcon` INTEGER NOT NULL, `daytimeIconPhraseLocalized` TEXT, `daytimeShortPhraseLocalized` TEXT, `daytimeLongPhraseLocalized` TEXT, `daytimePrecipitationProbability` REAL NOT NULL, `daytimeThunderstormProbability` REAL NOT NULL, `daytimeRainProbability` REAL NOT NULL, `daytimeSnowProbability` REAL NOT NULL, `daytimeIceProbability` REAL NOT NULL, `daytimeWindSpeedKmh` REAL NOT NULL, `daytimeWindDirectionDegrees` REAL NOT NULL, `daytimeWindDirectionTextLocalized` TEXT, `daytimeWindDirectionTextEnglish` TEXT, `daytimeWindGustSpeedKmh` REAL NOT NULL, `daytimeWindGustDirectionDegrees` REAL NOT NULL, `daytimeWindGustDirectionTextLocalized` TEXT, `daytimeWindGustDirectionTextEnglish` TEXT, `daytimeTotalLiquidMm` REAL NOT NULL, `daytimeRainMm` REAL NOT NULL, `daytimeSnowCm` REAL NOT NULL, `daytimeIceMm` REAL NOT NULL, `daytimeHoursOfPrecipitation` REAL NOT NULL, `daytimeHoursOfRain` REAL NOT NULL, `daytimeHoursOfSnow` REAL NOT NULL, `daytimeHoursOfIce` REAL NOT NULL, `daytimeCloudCover` REAL NOT NULL, `nighttimeIcon` INTEGER NOT NULL, `nighttimeIconPhraseLocalized` TEXT, `nighttimeShortPhraseLocalized` TEXT, `nighttimeLongPhraseLocalized` TEXT, `nighttimePrecipitationProbability` REAL NOT NULL, `nighttimeThunderstormProbability` REAL NOT NULL, `nighttimeRainProbability` REAL NOT NULL, `nighttimeSnowProbability` REAL NOT NULL, `nighttimeIceProbability` REAL NOT NULL, `nighttimeWindSpeedKmh` REAL NOT NULL, `nighttimeWindDirectionDegrees` REAL NOT NULL, `nighttimeWindDirectionTextLocalized` TEXT, `nighttimeWindDirectionTextEnglish` TEXT, `nighttimeWindGustSpeedKmh` REAL NOT NULL, `nighttimeWindGustDirectionDegrees` REAL NOT NULL, `nighttimeWindGustDirectionTextLocalized` TEXT, `nighttimeWindGustDirectionTextEnglish` TEXT, `nighttimeTotalLiquidMm` REAL NOT NULL, `nighttimeRainMm` REAL NOT NULL, `nighttimeSnowCm` REAL NOT NULL, `nighttimeIceMm` REAL NOT NULL, `nighttimeHoursOfPrecipitation` REAL NOT NULL, `nighttimeHoursOfRain` REAL NOT NULL, `nighttimeHoursOfSnow` REAL NOT NULL, `nighttimeHoursOfIce` REAL NOT NULL, `nighttimeCloudCover` REAL NOT NULL, `webMobileLink` TEXT, `webLink` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `HourlyWeatherEntity` (`hourlyWeatherId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `localTimeText` TEXT, `unixTimestamp` INTEGER NOT NULL, `weatherIcon` INTEGER NOT NULL, `iconPhraseLocalized` TEXT, `isDaylight` INTEGER NOT NULL, `temperatureC` REAL NOT NULL, `realFeelTemperatureC` REAL NOT NULL, `wetBulbTemperatureC` REAL NOT NULL, `dewPointC` REAL NOT NULL, `windSpeedKmh` REAL NOT NULL, `windDirectionDegrees` REAL NOT NULL, `windDirectionTextLocalized` TEXT, `windDirectionTextEnglish` TEXT, `windGustSpeedKmh` REAL NOT NULL, `relativeHumidity` REAL NOT NULL, `visibilityKm` REAL NOT NULL, `CeilingM` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `uvIndexTextLocalized` TEXT, `precipitationProbability` REAL NOT NULL, `rainProbability` REAL NOT NULL, `snowProbability` REAL NOT NULL, `iceProbability` REAL NOT NULL, `totalLiquidMm` REAL NOT NULL, `rainMm` REAL NOT NULL, `snowCm` REAL NOT NULL, `iceMm` REAL NOT NULL, `cloudCover` REAL NOT NULL, `webMobileLink` TEXT, `webLink` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CloudMapEntity` (`cloudMapId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `cloudMapUrl` TEXT, `unixTimestamp` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `LifeIndexEntity` (`lifeIndexId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `nameTextLocalized` TEXT, `nameId` INTEGER NOT NULL, `ascending` INTEGER NOT NULL, `localDateText` TEXT, `unixTimestamp` INTEGER NOT NULL, `categoryTextLocalized` TEXT, `value` REAL NOT NULL, `categoryIndex` INTEGER NOT NULL, `textLocalized` TEXT, `webMobileLink` TEXT, `webLink` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WeatherAlertEntity` (`weatherAlertId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `read` INTEGER NOT NULL, `post` INTEGER NOT NULL, `dataLang` TEXT, `countryCode` TEXT, `weatherAlertServerId` INTEGER NOT NULL, `descriptionTextLocalized` TEXT, `descriptionTextEnglish` TEXT, `priority` INTEGER NOT NULL, `classText` TEXT, `levelText` TEXT, `colorHex` TEXT, `sourceText` TEXT, `disclaimer` TEXT, `areaNameTextLocalized` TEXT, `startTimeText` TEXT, `startTimeTimestamp` INTEGER NOT NULL, `endTimeText` TEXT, `endTimeTimestamp` INTEGER NOT NULL, `lastActionLocalized` TEXT, `lastActionEnglish` TEXT, `text` TEXT, `summaryTextLocalized` TEXT, `haveReadyStatements` INTEGER NOT NULL, `webMobileLink` TEXT, `webLink` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DailyWeatherHeadLineEntity` (`dailyWeatherHeadLineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `effectiveDateText` TEXT, `effectiveDateUnixTimestamp` INTEGER NOT NULL, `severity` INTEGER NOT NULL, `textLocalized` TEXT, `categoryEnglish` TEXT, `endDateText` TEXT, `endDateUnixTimestamp` INTEGER NOT NULL, `webMobileLink` TEXT, `webLink` TEXT)");
                // Zeroes the per-kind timestamps of every city, leaving lastUpdateTime untouched,
                // in step with the weather tables just recreated empty.
                db.execSQL("UPDATE `CityEntity` SET `lastUpdateCurrentWeatherTime` = 0");
                db.execSQL("UPDATE `CityEntity` SET `lastUpdateDailyWeatherTime` = 0");
                db.execSQL("UPDATE `CityEntity` SET `lastUpdateHourlyWeatherTime` = 0");
                db.execSQL("UPDATE `CityEntity` SET `lastUpdateAlertInfoTime` = 0");
                db.execSQL("UPDATE `CityEntity` SET `lastUpdateCloudMapTime` = 0");
                db.execSQL("UPDATE `CityEntity` SET `lastUpdateLifeIndexInfoTime` = 0");
                // Commit point; skipped when any statement above throws, which leaves
                // endTransaction to roll back.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Reported with the (2,3) label and swallowed, so Room sees migrate return
                // normally.
                AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(
                        TAG,
                        "exception while migrating DataBase(2,3):",
                        e));
            } finally {
                // Ends the transaction on success or failure, rolling back unless the commit point
                // above was reached.
                db.endTransaction();
            }
            // Elapsed time for this path, logged after the transaction ends whatever its outcome.
            Log.d(TAG, "migrate: 2,3 time=" + (System.currentTimeMillis() - st));
        }
    }

    /**
     * Both migrations are registered in get(); Room matches them by start and end version, so
     * array order does not decide which runs: a version-1 file uses Migration1_3 and a version-2
     * file uses Migration2_3. A file at any other version below 3 has no migration path in this
     * array.
     */
    public static Migration[] migrations = new Migration[]{new Migration2_3(), new Migration1_3()};

    /**
     * Returns the shared database, building it on the first call and again whenever the cached
     * instance is null or reports itself closed. Being synchronized, two threads calling at once
     * cannot both build a database; a call that finds an open instance just returns it.
     */
    public static synchronized WeatherDataBase get() {
        if (instance == null || !instance.isOpen()) {
            // Uses the application object from AccuWeatherLib.getApplication() as the context for
            // DATABASE_NAME, so that method has to return it before the first call here.
            RoomDatabase.Builder<WeatherDataBase> builder = Room.databaseBuilder(AccuWeatherLib.getApplication(), WeatherDataBase.class, DATABASE_NAME);
            // Without these, Room has no way to upgrade an existing version-1 or version-2 file to
            // the current schema.
            builder.addMigrations(migrations);
            // Lets DAO calls run on the main thread; Room otherwise throws when a query is made
            // there.
            builder.allowMainThreadQueries();
            instance = (WeatherDataBase) builder.build();
        }
        return instance;
    }

    /**
     * DAO for the CityEntity table, whose cityId values the weather tables hold in their own
     * cityId columns.
     */
    public abstract CityEntityDao cityEntityDao();

    /**
     * DAO for the CurrentWeatherEntity table, recreated empty by both migrations.
     */
    public abstract CurrentWeatherEntityDao currentWeatherEntityDao();

    /**
     * DAO for the DailyWeatherEntity table.
     */
    public abstract DailyWeatherEntityDao dailyWeatherEntityDao();

    /**
     * DAO for the HourlyWeatherEntity table.
     */
    public abstract HourlyWeatherEntityDao hourlyWeatherEntityDao();

    /**
     * DAO whose name ties it to the CloudMapEntity table.
     */
    public abstract CloudMapDao cloudMapDao();

    /**
     * DAO whose name ties it to the LifeIndexEntity table.
     */
    public abstract LifeIndexDao lifeIndexDao();

    /**
     * DAO whose name ties it to the WeatherAlertEntity table, recreated empty by both migrations.
     */
    public abstract WeatherAlertDao weatherAlertDao();

    /**
     * Accessor from the database.view package, supplied by the built database like the other DAO
     * getters.
     */
    public abstract ViewDao viewDao();
}
