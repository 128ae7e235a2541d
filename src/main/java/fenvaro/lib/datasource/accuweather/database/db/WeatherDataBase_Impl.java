/*
 * Defines the SQLite schema of eight tables (CityEntity, CurrentWeatherEntity, DailyWeatherEntity,
 * HourlyWeatherEntity, CloudMapEntity, LifeIndexEntity, WeatherAlertEntity,
 * DailyWeatherHeadLineEntity) and hands out the DAO objects that read and write them.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates or drops the tables, stores a
 * schema hash in room_master_table, and after a migration rereads every table and compares it,
 * column by column, with the layout written here. On open the delegate stores the connection and
 * starts the invalidation tracker, whose table list from createInvalidationTracker names the same
 * eight tables. clearAllTables empties all eight in one transaction and then compacts the file.
 * Each DAO accessor builds its implementation on first use and returns that same instance
 * afterwards.
 */
package fenvaro.lib.datasource.accuweather.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import fenvaro.lib.datasource.accuweather.database.dao.CityEntityDao;
import fenvaro.lib.datasource.accuweather.database.dao.CityEntityDao_Impl;
import fenvaro.lib.datasource.accuweather.database.dao.CloudMapDao;
import fenvaro.lib.datasource.accuweather.database.dao.CloudMapDao_Impl;
import fenvaro.lib.datasource.accuweather.database.dao.CurrentWeatherEntityDao;
import fenvaro.lib.datasource.accuweather.database.dao.CurrentWeatherEntityDao_Impl;
import fenvaro.lib.datasource.accuweather.database.dao.DailyWeatherEntityDao;
import fenvaro.lib.datasource.accuweather.database.dao.DailyWeatherEntityDao_Impl;
import fenvaro.lib.datasource.accuweather.database.dao.HourlyWeatherEntityDao;
import fenvaro.lib.datasource.accuweather.database.dao.HourlyWeatherEntityDao_Impl;
import fenvaro.lib.datasource.accuweather.database.dao.LifeIndexDao;
import fenvaro.lib.datasource.accuweather.database.dao.LifeIndexDao_Impl;
import fenvaro.lib.datasource.accuweather.database.dao.WeatherAlertDao;
import fenvaro.lib.datasource.accuweather.database.dao.WeatherAlertDao_Impl;
import fenvaro.lib.datasource.accuweather.database.view.ViewDao;
import fenvaro.lib.datasource.accuweather.database.view.ViewDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database that overrides WeatherDataBase's open-helper, invalidation-tracker,
 * table-clearing and DAO-accessor methods; the CREATE statements, the validation tables, the
 * tracker's table list and the DELETE list all have to name the same tables for the schema and the
 * change notifications to agree.
 */
public final class WeatherDataBase_Impl extends WeatherDataBase {
  /**
   * Cached DAO for CityEntity, null until cityEntityDao() first runs; it is volatile so a thread
   * that sees it non-null outside the lock also sees the fully built object, which the
   * double-checked locking in every accessor below relies on.
   */
  public volatile CityEntityDao _cityEntityDao;

  /**
   * Filled once by currentWeatherEntityDao(); stays null until that first call and then keeps the
   * same instance for the life of this database object.
   */
  public volatile CurrentWeatherEntityDao _currentWeatherEntityDao;

  /**
   * Filled once by dailyWeatherEntityDao(); read without the lock on the fast path, so it must
   * stay volatile for the unlocked read to be sound.
   */
  public volatile DailyWeatherEntityDao _dailyWeatherEntityDao;

  /**
   * Filled once by hourlyWeatherEntityDao(); null until then, after which every call returns this
   * instance.
   */
  public volatile HourlyWeatherEntityDao _hourlyWeatherEntityDao;

  /**
   * Filled once by cloudMapDao(); like the other cached DAOs, it is written only inside
   * synchronized(this).
   */
  public volatile CloudMapDao _cloudMapDao;

  /**
   * Filled once by lifeIndexDao(); the null check under the lock keeps two racing threads from
   * each building an instance.
   */
  public volatile LifeIndexDao _lifeIndexDao;

  /**
   * Filled once by weatherAlertDao(); stays null until that first call.
   */
  public volatile WeatherAlertDao _weatherAlertDao;

  /**
   * Filled once by viewDao(); built and cached by the same locking pattern as the table DAOs.
   */
  public volatile ViewDao _viewDao;

  /**
   * Builds the open helper whose callback creates, drops, opens and checks the schema. The config
   * must carry a non-null context.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(3) gives the schema version; when the file on disk carries an older version, Room
    // runs the registered migrations and then validateMigration. The two strings passed after the
    // delegate are the identity hash and the legacy hash that RoomOpenHelper compares with the row
    // in room_master_table when it opens the file. The first of them has to be exactly the string
    // inserted by createAllTables, or a freshly created file would fail its own check.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CREATE TABLE IF NOT EXISTS makes a second run harmless, but it also leaves an existing
        // table with a different layout as it is. Every identifier is backtick-quoted so each name
        // is taken literally as a column or table name. The column list must stay in step with the
        // CityEntity block of validateMigration: for example, `cityLatitude` REAL NOT NULL here
        // pairs with Column("cityLatitude", "REAL", true, 0), and nullable `cityKey` TEXT pairs
        // with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CityEntity` (`cityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLocatedCity` INTEGER NOT NULL, `isCityPlaceHolder` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `lastUpdateCurrentWeatherTime` INTEGER NOT NULL, `lastUpdateDailyWeatherTime` INTEGER NOT NULL, `lastUpdateHourlyWeatherTime` INTEGER NOT NULL, `lastUpdateAlertInfoTime` INTEGER NOT NULL, `lastUpdateCloudMapTime` INTEGER NOT NULL, `lastUpdateLifeIndexInfoTime` INTEGER NOT NULL, `dataLang` TEXT, `cityKey` TEXT, `cityLocalizedName` TEXT, `cityEnglishName` TEXT, `cityLatitude` REAL NOT NULL, `cityLongitude` REAL NOT NULL, `regionId` TEXT, `regionLocalizedName` TEXT, `regionEnglishName` TEXT, `countryId` TEXT, `countryLocalizedName` TEXT, `countryEnglishName` TEXT, `adminId` TEXT, `adminLocalizedName` TEXT, `adminEnglishName` TEXT, `timezoneCode` TEXT, `timezoneName` TEXT, `timezoneGmtOffset` REAL NOT NULL, `timezoneIsDaylightSaving` INTEGER NOT NULL, `timezoneNextOffsetChange` TEXT)");
        // This table and each table below has its own INTEGER PRIMARY KEY AUTOINCREMENT id plus a
        // `cityId` INTEGER NOT NULL column. No foreign key or index ties `cityId` to CityEntity,
        // so SQLite neither checks it nor removes these rows when a city row is deleted. Here
        // `webLink` comes before `webMobileLink`, the reverse of the tables below; order does not
        // matter to validation because columns are compared by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentWeatherEntity` (`currentWeatherId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `localTimeText` TEXT, `unixTimestamp` INTEGER NOT NULL, `weatherTextLocalized` TEXT, `weatherIconId` INTEGER NOT NULL, `isDayTime` INTEGER NOT NULL, `temperatureC` REAL NOT NULL, `realFeelTemperatureC` REAL NOT NULL, `realFeelTemperatureShadeC` REAL NOT NULL, `relativeHumidity` REAL NOT NULL, `dewPointC` REAL NOT NULL, `windDirectionDegrees` REAL NOT NULL, `windDirectionTextLocalized` TEXT, `windDirectionTextEnglish` TEXT, `windSpeedKmh` REAL NOT NULL, `windGustSpeedKmh` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `uvIndexTextLocalized` TEXT, `visibilityKm` REAL NOT NULL, `cloudCoverRate` REAL NOT NULL, `ceilingMeter` REAL NOT NULL, `pressureMb` REAL NOT NULL, `pressureTendencyTextLocalized` TEXT, `past24HourTemperatureDepartureC` REAL NOT NULL, `apparentTemperatureC` REAL NOT NULL, `windChillTemperatureC` REAL NOT NULL, `wetBulbTemperatureC` REAL NOT NULL, `precipitation1HrMm` REAL NOT NULL, `precipitationSummaryPrecipitationMm` REAL NOT NULL, `precipitationSummaryPastHourMm` REAL NOT NULL, `precipitationSummaryPast3HoursMm` REAL NOT NULL, `precipitationSummaryPast6HoursMm` REAL NOT NULL, `precipitationSummaryPast9HoursMm` REAL NOT NULL, `precipitationSummaryPast12HoursMm` REAL NOT NULL, `precipitationSummaryPast18HoursMm` REAL NOT NULL, `precipitationSummaryPast24HoursMm` REAL NOT NULL, `temperatureSummaryPast6HourRangeMinimumC` REAL NOT NULL, `temperatureSummaryPast6HourRangeMaximumC` REAL NOT NULL, `temperatureSummaryPast12HourRangeMinimumC` REAL NOT NULL, `temperatureSummaryPast12HourRangeMaximumC` REAL NOT NULL, `temperatureSummaryPast24HourRangeMinimumC` REAL NOT NULL, `temperatureSummaryPast24HourRangeMaximumC` REAL NOT NULL, `webLink` TEXT, `webMobileLink` TEXT)");
        // Widest table at 97 columns; its daytime and nighttime groups mirror each other column
        // for column, so adding a field to one half without the other is a schema change like any
        // other and needs a new version, a migration and a matching Column entry in
        // validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DailyWeatherEntity` (`dailyWeatherId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `localDateText` TEXT, `unixTimestamp` INTEGER NOT NULL, `sunRiseTimeText` TEXT, `sunRiseTimestamp` INTEGER NOT NULL, `sunSetTimeText` TEXT, `sunSetTimestamp` INTEGER NOT NULL, `moonRiseTimeText` TEXT, `moonRiseTimestamp` INTEGER NOT NULL, `moonSetTimeText` TEXT, `moonSetTimestamp` INTEGER NOT NULL, `moonPhaseEnglish` TEXT, `moonAge` INTEGER NOT NULL, `minTemperatureC` REAL NOT NULL, `maxTemperatureC` REAL NOT NULL, `minRealFeelTemperatureC` REAL NOT NULL, `maxRealFeelTemperatureC` REAL NOT NULL, `minRealFeelTemperatureShadeC` REAL NOT NULL, `maxRealFeelTemperatureShadeC` REAL NOT NULL, `hoursOfSun` REAL NOT NULL, `heatingC` REAL NOT NULL, `coolingC` REAL NOT NULL, `airQualityValue` REAL NOT NULL, `airQualityCategoryTextLocalized` TEXT, `airQualityCategoryValue` INTEGER NOT NULL, `grassValue` REAL NOT NULL, `grassCategoryTextLocalized` TEXT, `grassCategoryValue` INTEGER NOT NULL, `treeValue` REAL NOT NULL, `treeCategoryTextLocalized` TEXT, `treeCategoryValue` INTEGER NOT NULL, `moldValue` REAL NOT NULL, `moldCategoryTextLocalized` TEXT, `moldCategoryValue` INTEGER NOT NULL, `ragweedValue` REAL NOT NULL, `ragweedCategoryTextLocalized` TEXT, `ragweedCategoryValue` INTEGER NOT NULL, `uvIndexValue` REAL NOT NULL, `uvIndexCategoryTextLocalized` TEXT, `uvIndexCategoryValue` INTEGER NOT NULL, `daytimeIcon` INTEGER NOT NULL, `daytimeIconPhraseLocalized` TEXT, `daytimeShortPhraseLocalized` TEXT, `daytimeLongPhraseLocalized` TEXT, `daytimePrecipitationProbability` REAL NOT NULL, `daytimeThunderstormProbability` REAL NOT NULL, `daytimeRainProbability` REAL NOT NULL, `daytimeSnowProbability` REAL NOT NULL, `daytimeIceProbability` REAL NOT NULL, `daytimeWindSpeedKmh` REAL NOT NULL, `daytimeWindDirectionDegrees` REAL NOT NULL, `daytimeWindDirectionTextLocalized` TEXT, `daytimeWindDirectionTextEnglish` TEXT, `daytimeWindGustSpeedKmh` REAL NOT NULL, `daytimeWindGustDirectionDegrees` REAL NOT NULL, `daytimeWindGustDirectionTextLocalized` TEXT, `daytimeWindGustDirectionTextEnglish` TEXT, `daytimeTotalLiquidMm` REAL NOT NULL, `daytimeRainMm` REAL NOT NULL, `daytimeSnowCm` REAL NOT NULL, `daytimeIceMm` REAL NOT NULL, `daytimeHoursOfPrecipitation` REAL NOT NULL, `daytimeHoursOfRain` REAL NOT NULL, `daytimeHoursOfSnow` REAL NOT NULL, `daytimeHoursOfIce` REAL NOT NULL, `daytimeCloudCover` REAL NOT NULL, `nighttimeIcon` INTEGER NOT NULL, `nighttimeIconPhraseLocalized` TEXT, `nighttimeShortPhraseLocalized` TEXT, `nighttimeLongPhraseLocalized` TEXT, `nighttimePrecipitationProbability` REAL NOT NULL, `nighttimeThunderstormProbability` REAL NOT NULL, `nighttimeRainProbability` REAL NOT NULL, `nighttimeSnowProbability` REAL NOT NULL, `nighttimeIceProbability` REAL NOT NULL, `nighttimeWindSpeedKmh` REAL NOT NULL, `nighttimeWindDirectionDegrees` REAL NOT NULL, `nighttimeWindDirectionTextLocalized` TEXT, `nighttimeWindDirectionTextEnglish` TEXT, `nighttimeWindGustSpeedKmh` REAL NOT NULL, `nighttimeWindGustDirectionDegrees` REAL NOT NULL, `nighttimeWindGustDirectionTextLocalized` TEXT, `nighttimeWindGustDirectionTextEnglish` TEXT, `nighttimeTotalLiquidMm` REAL NOT NULL, `nighttimeRainMm` REAL NOT NULL, `nighttimeSnowCm` REAL NOT NULL, `nighttimeIceMm` REAL NOT NULL, `nighttimeHoursOfPrecipitation` REAL NOT NULL, `nighttimeHoursOfRain` REAL NOT NULL, `nighttimeHoursOfSnow` REAL NOT NULL, `nighttimeHoursOfIce` REAL NOT NULL, `nighttimeCloudCover` REAL NOT NULL, `webMobileLink` TEXT, `webLink` TEXT)");
        // `CeilingM` is spelled with a capital C, and the hourly validation block uses the same
        // spelling; any code that names this column has to match it as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HourlyWeatherEntity` (`hourlyWeatherId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `localTimeText` TEXT, `unixTimestamp` INTEGER NOT NULL, `weatherIcon` INTEGER NOT NULL, `iconPhraseLocalized` TEXT, `isDaylight` INTEGER NOT NULL, `temperatureC` REAL NOT NULL, `realFeelTemperatureC` REAL NOT NULL, `wetBulbTemperatureC` REAL NOT NULL, `dewPointC` REAL NOT NULL, `windSpeedKmh` REAL NOT NULL, `windDirectionDegrees` REAL NOT NULL, `windDirectionTextLocalized` TEXT, `windDirectionTextEnglish` TEXT, `windGustSpeedKmh` REAL NOT NULL, `relativeHumidity` REAL NOT NULL, `visibilityKm` REAL NOT NULL, `CeilingM` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `uvIndexTextLocalized` TEXT, `precipitationProbability` REAL NOT NULL, `rainProbability` REAL NOT NULL, `snowProbability` REAL NOT NULL, `iceProbability` REAL NOT NULL, `totalLiquidMm` REAL NOT NULL, `rainMm` REAL NOT NULL, `snowCm` REAL NOT NULL, `iceMm` REAL NOT NULL, `cloudCover` REAL NOT NULL, `webMobileLink` TEXT, `webLink` TEXT)");
        // Smallest table, six columns; `cloudMapUrl` is nullable TEXT while the id, `cityId`,
        // `lastUpdateTime` and `unixTimestamp` are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CloudMapEntity` (`cloudMapId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `cloudMapUrl` TEXT, `unixTimestamp` INTEGER NOT NULL)");
        // `ascending`, `nameId` and `categoryIndex` are INTEGER NOT NULL, so an insert must always
        // supply a value for them, while every TEXT column here may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LifeIndexEntity` (`lifeIndexId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `nameTextLocalized` TEXT, `nameId` INTEGER NOT NULL, `ascending` INTEGER NOT NULL, `localDateText` TEXT, `unixTimestamp` INTEGER NOT NULL, `categoryTextLocalized` TEXT, `value` REAL NOT NULL, `categoryIndex` INTEGER NOT NULL, `textLocalized` TEXT, `webMobileLink` TEXT, `webLink` TEXT)");
        // Besides the weather fields, this table has `read` and `post` INTEGER NOT NULL columns
        // that live only in the local file; a row therefore always has a value for both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeatherAlertEntity` (`weatherAlertId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `read` INTEGER NOT NULL, `post` INTEGER NOT NULL, `dataLang` TEXT, `countryCode` TEXT, `weatherAlertServerId` INTEGER NOT NULL, `descriptionTextLocalized` TEXT, `descriptionTextEnglish` TEXT, `priority` INTEGER NOT NULL, `classText` TEXT, `levelText` TEXT, `colorHex` TEXT, `sourceText` TEXT, `disclaimer` TEXT, `areaNameTextLocalized` TEXT, `startTimeText` TEXT, `startTimeTimestamp` INTEGER NOT NULL, `endTimeText` TEXT, `endTimeTimestamp` INTEGER NOT NULL, `lastActionLocalized` TEXT, `lastActionEnglish` TEXT, `text` TEXT, `summaryTextLocalized` TEXT, `haveReadyStatements` INTEGER NOT NULL, `webMobileLink` TEXT, `webLink` TEXT)");
        // Created, validated, tracked and cleared like the other seven tables, although no DAO
        // field in this class is dedicated to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DailyWeatherHeadLineEntity` (`dailyWeatherHeadLineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityId` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `dataLang` TEXT, `effectiveDateText` TEXT, `effectiveDateUnixTimestamp` INTEGER NOT NULL, `severity` INTEGER NOT NULL, `textLocalized` TEXT, `categoryEnglish` TEXT, `endDateText` TEXT, `endDateUnixTimestamp` INTEGER NOT NULL, `webMobileLink` TEXT, `webLink` TEXT)");
        // Room's bookkeeping table; dropAllTables leaves it in place, and INSERT OR REPLACE on the
        // next line replaces its single row instead of adding more.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with fixed id 42 holds the identity hash; on every later open RoomOpenHelper
        // reads this row and refuses to continue when it differs from the first hash passed to its
        // constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce8bc016f6b23f559180d45209885cd2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the eight data tables, and IF EXISTS makes each statement a no-op when the
        // table is missing. RoomOpenHelper calls this when it rebuilds the schema instead of
        // migrating, and then calls createAllTables, which rewrites the hash row.
        _db.execSQL("DROP TABLE IF EXISTS `CityEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CurrentWeatherEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DailyWeatherEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `HourlyWeatherEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CloudMapEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LifeIndexEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WeatherAlertEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DailyWeatherHeadLineEntity`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was registered on the database; otherwise each
        // callback's onCreate runs in list order after the tables exist, so callbacks can seed
        // rows into them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is set up and before callbacks run, so any
        // code they call through this database already finds an open connection.
        mDatabase = _db;
        // Sets up change tracking on this connection before the callbacks below run, so writes a
        // callback makes in onOpen already reach observers of the eight tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback's onOpen runs in list order, after the schema is known to
            // be valid and the tracker is ready.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers Room created before the migrations alter
        // tables; no table created in this file is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be rebuilt after a migration, since the schema has no FTS tables, views or
      // other derived objects.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations and checks each of the eight tables in turn, throwing on the first
      // mismatch so the file is never used with a wrong layout. Example: if a migration added
      // `cityKey` as INTEGER instead of TEXT, TableInfo.read reports type INTEGER, the expected
      // Column says TEXT, equals returns false, and the exception text prints both layouts.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column gives the name, the declared type, whether it is NOT NULL and its position
        // in the primary key: 1 for `cityId`, the only key column, and 0 for the others. The map's
        // initial capacity, 31, is the number of entries put into it.
        final HashMap<String, TableInfo.Column> _columnsCityEntity = new HashMap<String, TableInfo.Column>(31);
        _columnsCityEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 1));
        _columnsCityEntity.put("isLocatedCity", new TableInfo.Column("isLocatedCity", "INTEGER", true, 0));
        _columnsCityEntity.put("isCityPlaceHolder", new TableInfo.Column("isCityPlaceHolder", "INTEGER", true, 0));
        _columnsCityEntity.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        _columnsCityEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        _columnsCityEntity.put("lastUpdateCurrentWeatherTime", new TableInfo.Column("lastUpdateCurrentWeatherTime", "INTEGER", true, 0));
        _columnsCityEntity.put("lastUpdateDailyWeatherTime", new TableInfo.Column("lastUpdateDailyWeatherTime", "INTEGER", true, 0));
        _columnsCityEntity.put("lastUpdateHourlyWeatherTime", new TableInfo.Column("lastUpdateHourlyWeatherTime", "INTEGER", true, 0));
        _columnsCityEntity.put("lastUpdateAlertInfoTime", new TableInfo.Column("lastUpdateAlertInfoTime", "INTEGER", true, 0));
        _columnsCityEntity.put("lastUpdateCloudMapTime", new TableInfo.Column("lastUpdateCloudMapTime", "INTEGER", true, 0));
        _columnsCityEntity.put("lastUpdateLifeIndexInfoTime", new TableInfo.Column("lastUpdateLifeIndexInfoTime", "INTEGER", true, 0));
        _columnsCityEntity.put("dataLang", new TableInfo.Column("dataLang", "TEXT", false, 0));
        _columnsCityEntity.put("cityKey", new TableInfo.Column("cityKey", "TEXT", false, 0));
        _columnsCityEntity.put("cityLocalizedName", new TableInfo.Column("cityLocalizedName", "TEXT", false, 0));
        _columnsCityEntity.put("cityEnglishName", new TableInfo.Column("cityEnglishName", "TEXT", false, 0));
        _columnsCityEntity.put("cityLatitude", new TableInfo.Column("cityLatitude", "REAL", true, 0));
        _columnsCityEntity.put("cityLongitude", new TableInfo.Column("cityLongitude", "REAL", true, 0));
        _columnsCityEntity.put("regionId", new TableInfo.Column("regionId", "TEXT", false, 0));
        _columnsCityEntity.put("regionLocalizedName", new TableInfo.Column("regionLocalizedName", "TEXT", false, 0));
        _columnsCityEntity.put("regionEnglishName", new TableInfo.Column("regionEnglishName", "TEXT", false, 0));
        _columnsCityEntity.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0));
        _columnsCityEntity.put("countryLocalizedName", new TableInfo.Column("countryLocalizedName", "TEXT", false, 0));
        _columnsCityEntity.put("countryEnglishName", new TableInfo.Column("countryEnglishName", "TEXT", false, 0));
        _columnsCityEntity.put("adminId", new TableInfo.Column("adminId", "TEXT", false, 0));
        _columnsCityEntity.put("adminLocalizedName", new TableInfo.Column("adminLocalizedName", "TEXT", false, 0));
        _columnsCityEntity.put("adminEnglishName", new TableInfo.Column("adminEnglishName", "TEXT", false, 0));
        _columnsCityEntity.put("timezoneCode", new TableInfo.Column("timezoneCode", "TEXT", false, 0));
        _columnsCityEntity.put("timezoneName", new TableInfo.Column("timezoneName", "TEXT", false, 0));
        _columnsCityEntity.put("timezoneGmtOffset", new TableInfo.Column("timezoneGmtOffset", "REAL", true, 0));
        _columnsCityEntity.put("timezoneIsDaylightSaving", new TableInfo.Column("timezoneIsDaylightSaving", "INTEGER", true, 0));
        _columnsCityEntity.put("timezoneNextOffsetChange", new TableInfo.Column("timezoneNextOffsetChange", "TEXT", false, 0));
        // Empty foreign-key and index sets mean the table on disk must have none either; if a
        // migration added an index, the equality check below would fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityEntity = new TableInfo("CityEntity", _columnsCityEntity, _foreignKeysCityEntity, _indicesCityEntity);
        // Reads the table's real layout from the open file; a table the migration forgot to create
        // comes back with no columns and fails the comparison.
        final TableInfo _existingCityEntity = TableInfo.read(_db, "CityEntity");
        // Equality compares the column maps by name, so column order in the CREATE statement does
        // not matter, but every name, type, nullability and key position has to match.
        if (!_infoCityEntity.equals(_existingCityEntity)) {
          // Throwing here stops the open; the tables after CityEntity are not checked once this
          // fails.
          throw new IllegalStateException("Migration didn't properly handle CityEntity(fenvaro.lib.datasource.accuweather.database.entities.CityEntity).\n"
                  + " Expected:\n" + _infoCityEntity + "\n"
                  + " Found:\n" + _existingCityEntity);
        }
        // Forty-seven expected columns for CurrentWeatherEntity, the same count as its CREATE
        // statement; any column added to one list must be added to the other or every migrated
        // file will fail here.
        final HashMap<String, TableInfo.Column> _columnsCurrentWeatherEntity = new HashMap<String, TableInfo.Column>(47);
        _columnsCurrentWeatherEntity.put("currentWeatherId", new TableInfo.Column("currentWeatherId", "INTEGER", true, 1));
        _columnsCurrentWeatherEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0));
        _columnsCurrentWeatherEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        _columnsCurrentWeatherEntity.put("dataLang", new TableInfo.Column("dataLang", "TEXT", false, 0));
        _columnsCurrentWeatherEntity.put("localTimeText", new TableInfo.Column("localTimeText", "TEXT", false, 0));
        _columnsCurrentWeatherEntity.put("unixTimestamp", new TableInfo.Column("unixTimestamp", "INTEGER", true, 0));
        _columnsCurrentWeatherEntity.put("weatherTextLocalized", new TableInfo.Column("weatherTextLocalized", "TEXT", false, 0));
        _columnsCurrentWeatherEntity.put("weatherIconId", new TableInfo.Column("weatherIconId", "INTEGER", true, 0));
        _columnsCurrentWeatherEntity.put("isDayTime", new TableInfo.Column("isDayTime", "INTEGER", true, 0));
        _columnsCurrentWeatherEntity.put("temperatureC", new TableInfo.Column("temperatureC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("realFeelTemperatureC", new TableInfo.Column("realFeelTemperatureC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("realFeelTemperatureShadeC", new TableInfo.Column("realFeelTemperatureShadeC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("relativeHumidity", new TableInfo.Column("relativeHumidity", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("dewPointC", new TableInfo.Column("dewPointC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("windDirectionDegrees", new TableInfo.Column("windDirectionDegrees", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("windDirectionTextLocalized", new TableInfo.Column("windDirectionTextLocalized", "TEXT", false, 0));
        _columnsCurrentWeatherEntity.put("windDirectionTextEnglish", new TableInfo.Column("windDirectionTextEnglish", "TEXT", false, 0));
        _columnsCurrentWeatherEntity.put("windSpeedKmh", new TableInfo.Column("windSpeedKmh", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("windGustSpeedKmh", new TableInfo.Column("windGustSpeedKmh", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("uvIndex", new TableInfo.Column("uvIndex", "INTEGER", true, 0));
        _columnsCurrentWeatherEntity.put("uvIndexTextLocalized", new TableInfo.Column("uvIndexTextLocalized", "TEXT", false, 0));
        _columnsCurrentWeatherEntity.put("visibilityKm", new TableInfo.Column("visibilityKm", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("cloudCoverRate", new TableInfo.Column("cloudCoverRate", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("ceilingMeter", new TableInfo.Column("ceilingMeter", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("pressureMb", new TableInfo.Column("pressureMb", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("pressureTendencyTextLocalized", new TableInfo.Column("pressureTendencyTextLocalized", "TEXT", false, 0));
        _columnsCurrentWeatherEntity.put("past24HourTemperatureDepartureC", new TableInfo.Column("past24HourTemperatureDepartureC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("apparentTemperatureC", new TableInfo.Column("apparentTemperatureC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("windChillTemperatureC", new TableInfo.Column("windChillTemperatureC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("wetBulbTemperatureC", new TableInfo.Column("wetBulbTemperatureC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("precipitation1HrMm", new TableInfo.Column("precipitation1HrMm", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("precipitationSummaryPrecipitationMm", new TableInfo.Column("precipitationSummaryPrecipitationMm", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("precipitationSummaryPastHourMm", new TableInfo.Column("precipitationSummaryPastHourMm", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("precipitationSummaryPast3HoursMm", new TableInfo.Column("precipitationSummaryPast3HoursMm", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("precipitationSummaryPast6HoursMm", new TableInfo.Column("precipitationSummaryPast6HoursMm", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("precipitationSummaryPast9HoursMm", new TableInfo.Column("precipitationSummaryPast9HoursMm", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("precipitationSummaryPast12HoursMm", new TableInfo.Column("precipitationSummaryPast12HoursMm", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("precipitationSummaryPast18HoursMm", new TableInfo.Column("precipitationSummaryPast18HoursMm", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("precipitationSummaryPast24HoursMm", new TableInfo.Column("precipitationSummaryPast24HoursMm", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("temperatureSummaryPast6HourRangeMinimumC", new TableInfo.Column("temperatureSummaryPast6HourRangeMinimumC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("temperatureSummaryPast6HourRangeMaximumC", new TableInfo.Column("temperatureSummaryPast6HourRangeMaximumC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("temperatureSummaryPast12HourRangeMinimumC", new TableInfo.Column("temperatureSummaryPast12HourRangeMinimumC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("temperatureSummaryPast12HourRangeMaximumC", new TableInfo.Column("temperatureSummaryPast12HourRangeMaximumC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("temperatureSummaryPast24HourRangeMinimumC", new TableInfo.Column("temperatureSummaryPast24HourRangeMinimumC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("temperatureSummaryPast24HourRangeMaximumC", new TableInfo.Column("temperatureSummaryPast24HourRangeMaximumC", "REAL", true, 0));
        _columnsCurrentWeatherEntity.put("webLink", new TableInfo.Column("webLink", "TEXT", false, 0));
        _columnsCurrentWeatherEntity.put("webMobileLink", new TableInfo.Column("webMobileLink", "TEXT", false, 0));
        // Like every table in this schema, CurrentWeatherEntity is expected to have no foreign
        // keys and no indices, so `cityId` lookups are not backed by an index.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentWeatherEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentWeatherEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentWeatherEntity = new TableInfo("CurrentWeatherEntity", _columnsCurrentWeatherEntity, _foreignKeysCurrentWeatherEntity, _indicesCurrentWeatherEntity);
        // The actual layout is read only after the CityEntity check has passed, since a mismatch
        // there has already thrown.
        final TableInfo _existingCurrentWeatherEntity = TableInfo.read(_db, "CurrentWeatherEntity");
        if (!_infoCurrentWeatherEntity.equals(_existingCurrentWeatherEntity)) {
          throw new IllegalStateException("Migration didn't properly handle CurrentWeatherEntity(fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity).\n"
                  + " Expected:\n" + _infoCurrentWeatherEntity + "\n"
                  + " Found:\n" + _existingCurrentWeatherEntity);
        }
        // Ninety-seven expected columns for DailyWeatherEntity; only `dailyWeatherId` has key
        // position 1, and every REAL or INTEGER column is NOT NULL while the TEXT columns are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsDailyWeatherEntity = new HashMap<String, TableInfo.Column>(97);
        _columnsDailyWeatherEntity.put("dailyWeatherId", new TableInfo.Column("dailyWeatherId", "INTEGER", true, 1));
        _columnsDailyWeatherEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("dataLang", new TableInfo.Column("dataLang", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("localDateText", new TableInfo.Column("localDateText", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("unixTimestamp", new TableInfo.Column("unixTimestamp", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("sunRiseTimeText", new TableInfo.Column("sunRiseTimeText", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("sunRiseTimestamp", new TableInfo.Column("sunRiseTimestamp", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("sunSetTimeText", new TableInfo.Column("sunSetTimeText", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("sunSetTimestamp", new TableInfo.Column("sunSetTimestamp", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("moonRiseTimeText", new TableInfo.Column("moonRiseTimeText", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("moonRiseTimestamp", new TableInfo.Column("moonRiseTimestamp", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("moonSetTimeText", new TableInfo.Column("moonSetTimeText", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("moonSetTimestamp", new TableInfo.Column("moonSetTimestamp", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("moonPhaseEnglish", new TableInfo.Column("moonPhaseEnglish", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("moonAge", new TableInfo.Column("moonAge", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("minTemperatureC", new TableInfo.Column("minTemperatureC", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("maxTemperatureC", new TableInfo.Column("maxTemperatureC", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("minRealFeelTemperatureC", new TableInfo.Column("minRealFeelTemperatureC", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("maxRealFeelTemperatureC", new TableInfo.Column("maxRealFeelTemperatureC", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("minRealFeelTemperatureShadeC", new TableInfo.Column("minRealFeelTemperatureShadeC", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("maxRealFeelTemperatureShadeC", new TableInfo.Column("maxRealFeelTemperatureShadeC", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("hoursOfSun", new TableInfo.Column("hoursOfSun", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("heatingC", new TableInfo.Column("heatingC", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("coolingC", new TableInfo.Column("coolingC", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("airQualityValue", new TableInfo.Column("airQualityValue", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("airQualityCategoryTextLocalized", new TableInfo.Column("airQualityCategoryTextLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("airQualityCategoryValue", new TableInfo.Column("airQualityCategoryValue", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("grassValue", new TableInfo.Column("grassValue", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("grassCategoryTextLocalized", new TableInfo.Column("grassCategoryTextLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("grassCategoryValue", new TableInfo.Column("grassCategoryValue", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("treeValue", new TableInfo.Column("treeValue", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("treeCategoryTextLocalized", new TableInfo.Column("treeCategoryTextLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("treeCategoryValue", new TableInfo.Column("treeCategoryValue", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("moldValue", new TableInfo.Column("moldValue", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("moldCategoryTextLocalized", new TableInfo.Column("moldCategoryTextLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("moldCategoryValue", new TableInfo.Column("moldCategoryValue", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("ragweedValue", new TableInfo.Column("ragweedValue", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("ragweedCategoryTextLocalized", new TableInfo.Column("ragweedCategoryTextLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("ragweedCategoryValue", new TableInfo.Column("ragweedCategoryValue", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("uvIndexValue", new TableInfo.Column("uvIndexValue", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("uvIndexCategoryTextLocalized", new TableInfo.Column("uvIndexCategoryTextLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("uvIndexCategoryValue", new TableInfo.Column("uvIndexCategoryValue", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("daytimeIcon", new TableInfo.Column("daytimeIcon", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("daytimeIconPhraseLocalized", new TableInfo.Column("daytimeIconPhraseLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("daytimeShortPhraseLocalized", new TableInfo.Column("daytimeShortPhraseLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("daytimeLongPhraseLocalized", new TableInfo.Column("daytimeLongPhraseLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("daytimePrecipitationProbability", new TableInfo.Column("daytimePrecipitationProbability", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeThunderstormProbability", new TableInfo.Column("daytimeThunderstormProbability", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeRainProbability", new TableInfo.Column("daytimeRainProbability", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeSnowProbability", new TableInfo.Column("daytimeSnowProbability", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeIceProbability", new TableInfo.Column("daytimeIceProbability", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeWindSpeedKmh", new TableInfo.Column("daytimeWindSpeedKmh", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeWindDirectionDegrees", new TableInfo.Column("daytimeWindDirectionDegrees", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeWindDirectionTextLocalized", new TableInfo.Column("daytimeWindDirectionTextLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("daytimeWindDirectionTextEnglish", new TableInfo.Column("daytimeWindDirectionTextEnglish", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("daytimeWindGustSpeedKmh", new TableInfo.Column("daytimeWindGustSpeedKmh", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeWindGustDirectionDegrees", new TableInfo.Column("daytimeWindGustDirectionDegrees", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeWindGustDirectionTextLocalized", new TableInfo.Column("daytimeWindGustDirectionTextLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("daytimeWindGustDirectionTextEnglish", new TableInfo.Column("daytimeWindGustDirectionTextEnglish", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("daytimeTotalLiquidMm", new TableInfo.Column("daytimeTotalLiquidMm", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeRainMm", new TableInfo.Column("daytimeRainMm", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeSnowCm", new TableInfo.Column("daytimeSnowCm", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeIceMm", new TableInfo.Column("daytimeIceMm", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeHoursOfPrecipitation", new TableInfo.Column("daytimeHoursOfPrecipitation", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeHoursOfRain", new TableInfo.Column("daytimeHoursOfRain", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeHoursOfSnow", new TableInfo.Column("daytimeHoursOfSnow", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeHoursOfIce", new TableInfo.Column("daytimeHoursOfIce", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("daytimeCloudCover", new TableInfo.Column("daytimeCloudCover", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeIcon", new TableInfo.Column("nighttimeIcon", "INTEGER", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeIconPhraseLocalized", new TableInfo.Column("nighttimeIconPhraseLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("nighttimeShortPhraseLocalized", new TableInfo.Column("nighttimeShortPhraseLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("nighttimeLongPhraseLocalized", new TableInfo.Column("nighttimeLongPhraseLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("nighttimePrecipitationProbability", new TableInfo.Column("nighttimePrecipitationProbability", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeThunderstormProbability", new TableInfo.Column("nighttimeThunderstormProbability", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeRainProbability", new TableInfo.Column("nighttimeRainProbability", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeSnowProbability", new TableInfo.Column("nighttimeSnowProbability", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeIceProbability", new TableInfo.Column("nighttimeIceProbability", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeWindSpeedKmh", new TableInfo.Column("nighttimeWindSpeedKmh", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeWindDirectionDegrees", new TableInfo.Column("nighttimeWindDirectionDegrees", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeWindDirectionTextLocalized", new TableInfo.Column("nighttimeWindDirectionTextLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("nighttimeWindDirectionTextEnglish", new TableInfo.Column("nighttimeWindDirectionTextEnglish", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("nighttimeWindGustSpeedKmh", new TableInfo.Column("nighttimeWindGustSpeedKmh", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeWindGustDirectionDegrees", new TableInfo.Column("nighttimeWindGustDirectionDegrees", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeWindGustDirectionTextLocalized", new TableInfo.Column("nighttimeWindGustDirectionTextLocalized", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("nighttimeWindGustDirectionTextEnglish", new TableInfo.Column("nighttimeWindGustDirectionTextEnglish", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("nighttimeTotalLiquidMm", new TableInfo.Column("nighttimeTotalLiquidMm", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeRainMm", new TableInfo.Column("nighttimeRainMm", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeSnowCm", new TableInfo.Column("nighttimeSnowCm", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeIceMm", new TableInfo.Column("nighttimeIceMm", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeHoursOfPrecipitation", new TableInfo.Column("nighttimeHoursOfPrecipitation", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeHoursOfRain", new TableInfo.Column("nighttimeHoursOfRain", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeHoursOfSnow", new TableInfo.Column("nighttimeHoursOfSnow", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeHoursOfIce", new TableInfo.Column("nighttimeHoursOfIce", "REAL", true, 0));
        _columnsDailyWeatherEntity.put("nighttimeCloudCover", new TableInfo.Column("nighttimeCloudCover", "REAL", true, 0));
        // `webMobileLink` and `webLink` are listed in the same order as in the CREATE statement,
        // though order plays no part in the comparison.
        _columnsDailyWeatherEntity.put("webMobileLink", new TableInfo.Column("webMobileLink", "TEXT", false, 0));
        _columnsDailyWeatherEntity.put("webLink", new TableInfo.Column("webLink", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyWeatherEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyWeatherEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyWeatherEntity = new TableInfo("DailyWeatherEntity", _columnsDailyWeatherEntity, _foreignKeysDailyWeatherEntity, _indicesDailyWeatherEntity);
        // A DailyWeatherEntity that lost or gained any of its day or night columns during a
        // migration fails here.
        final TableInfo _existingDailyWeatherEntity = TableInfo.read(_db, "DailyWeatherEntity");
        if (!_infoDailyWeatherEntity.equals(_existingDailyWeatherEntity)) {
          throw new IllegalStateException("Migration didn't properly handle DailyWeatherEntity(fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity).\n"
                  + " Expected:\n" + _infoDailyWeatherEntity + "\n"
                  + " Found:\n" + _existingDailyWeatherEntity);
        }
        // Thirty-four expected columns for HourlyWeatherEntity, matching its CREATE statement
        // entry for entry.
        final HashMap<String, TableInfo.Column> _columnsHourlyWeatherEntity = new HashMap<String, TableInfo.Column>(34);
        _columnsHourlyWeatherEntity.put("hourlyWeatherId", new TableInfo.Column("hourlyWeatherId", "INTEGER", true, 1));
        _columnsHourlyWeatherEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0));
        _columnsHourlyWeatherEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        _columnsHourlyWeatherEntity.put("dataLang", new TableInfo.Column("dataLang", "TEXT", false, 0));
        _columnsHourlyWeatherEntity.put("localTimeText", new TableInfo.Column("localTimeText", "TEXT", false, 0));
        _columnsHourlyWeatherEntity.put("unixTimestamp", new TableInfo.Column("unixTimestamp", "INTEGER", true, 0));
        _columnsHourlyWeatherEntity.put("weatherIcon", new TableInfo.Column("weatherIcon", "INTEGER", true, 0));
        _columnsHourlyWeatherEntity.put("iconPhraseLocalized", new TableInfo.Column("iconPhraseLocalized", "TEXT", false, 0));
        _columnsHourlyWeatherEntity.put("isDaylight", new TableInfo.Column("isDaylight", "INTEGER", true, 0));
        _columnsHourlyWeatherEntity.put("temperatureC", new TableInfo.Column("temperatureC", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("realFeelTemperatureC", new TableInfo.Column("realFeelTemperatureC", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("wetBulbTemperatureC", new TableInfo.Column("wetBulbTemperatureC", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("dewPointC", new TableInfo.Column("dewPointC", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("windSpeedKmh", new TableInfo.Column("windSpeedKmh", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("windDirectionDegrees", new TableInfo.Column("windDirectionDegrees", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("windDirectionTextLocalized", new TableInfo.Column("windDirectionTextLocalized", "TEXT", false, 0));
        _columnsHourlyWeatherEntity.put("windDirectionTextEnglish", new TableInfo.Column("windDirectionTextEnglish", "TEXT", false, 0));
        _columnsHourlyWeatherEntity.put("windGustSpeedKmh", new TableInfo.Column("windGustSpeedKmh", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("relativeHumidity", new TableInfo.Column("relativeHumidity", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("visibilityKm", new TableInfo.Column("visibilityKm", "REAL", true, 0));
        // Same capitalised spelling as in the CREATE statement, so the expected and actual maps
        // carry the same key.
        _columnsHourlyWeatherEntity.put("CeilingM", new TableInfo.Column("CeilingM", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("uvIndex", new TableInfo.Column("uvIndex", "INTEGER", true, 0));
        _columnsHourlyWeatherEntity.put("uvIndexTextLocalized", new TableInfo.Column("uvIndexTextLocalized", "TEXT", false, 0));
        _columnsHourlyWeatherEntity.put("precipitationProbability", new TableInfo.Column("precipitationProbability", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("rainProbability", new TableInfo.Column("rainProbability", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("snowProbability", new TableInfo.Column("snowProbability", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("iceProbability", new TableInfo.Column("iceProbability", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("totalLiquidMm", new TableInfo.Column("totalLiquidMm", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("rainMm", new TableInfo.Column("rainMm", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("snowCm", new TableInfo.Column("snowCm", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("iceMm", new TableInfo.Column("iceMm", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("cloudCover", new TableInfo.Column("cloudCover", "REAL", true, 0));
        _columnsHourlyWeatherEntity.put("webMobileLink", new TableInfo.Column("webMobileLink", "TEXT", false, 0));
        _columnsHourlyWeatherEntity.put("webLink", new TableInfo.Column("webLink", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourlyWeatherEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHourlyWeatherEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHourlyWeatherEntity = new TableInfo("HourlyWeatherEntity", _columnsHourlyWeatherEntity, _foreignKeysHourlyWeatherEntity, _indicesHourlyWeatherEntity);
        // Reads HourlyWeatherEntity as it exists after the migrations have run.
        final TableInfo _existingHourlyWeatherEntity = TableInfo.read(_db, "HourlyWeatherEntity");
        if (!_infoHourlyWeatherEntity.equals(_existingHourlyWeatherEntity)) {
          throw new IllegalStateException("Migration didn't properly handle HourlyWeatherEntity(fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity).\n"
                  + " Expected:\n" + _infoHourlyWeatherEntity + "\n"
                  + " Found:\n" + _existingHourlyWeatherEntity);
        }
        // Six expected columns for CloudMapEntity; `cloudMapUrl` is the only nullable one besides
        // `dataLang`.
        final HashMap<String, TableInfo.Column> _columnsCloudMapEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsCloudMapEntity.put("cloudMapId", new TableInfo.Column("cloudMapId", "INTEGER", true, 1));
        _columnsCloudMapEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0));
        _columnsCloudMapEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        _columnsCloudMapEntity.put("dataLang", new TableInfo.Column("dataLang", "TEXT", false, 0));
        _columnsCloudMapEntity.put("cloudMapUrl", new TableInfo.Column("cloudMapUrl", "TEXT", false, 0));
        _columnsCloudMapEntity.put("unixTimestamp", new TableInfo.Column("unixTimestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCloudMapEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCloudMapEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCloudMapEntity = new TableInfo("CloudMapEntity", _columnsCloudMapEntity, _foreignKeysCloudMapEntity, _indicesCloudMapEntity);
        // A CloudMapEntity table missing from a migrated file produces an empty layout here and
        // fails the comparison below.
        final TableInfo _existingCloudMapEntity = TableInfo.read(_db, "CloudMapEntity");
        if (!_infoCloudMapEntity.equals(_existingCloudMapEntity)) {
          throw new IllegalStateException("Migration didn't properly handle CloudMapEntity(fenvaro.lib.datasource.accuweather.database.entities.CloudMapEntity).\n"
                  + " Expected:\n" + _infoCloudMapEntity + "\n"
                  + " Found:\n" + _existingCloudMapEntity);
        }
        // Fifteen expected columns for LifeIndexEntity; `ascending` and `categoryIndex` are
        // checked as INTEGER NOT NULL like in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLifeIndexEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsLifeIndexEntity.put("lifeIndexId", new TableInfo.Column("lifeIndexId", "INTEGER", true, 1));
        _columnsLifeIndexEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0));
        _columnsLifeIndexEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        _columnsLifeIndexEntity.put("dataLang", new TableInfo.Column("dataLang", "TEXT", false, 0));
        _columnsLifeIndexEntity.put("nameTextLocalized", new TableInfo.Column("nameTextLocalized", "TEXT", false, 0));
        _columnsLifeIndexEntity.put("nameId", new TableInfo.Column("nameId", "INTEGER", true, 0));
        _columnsLifeIndexEntity.put("ascending", new TableInfo.Column("ascending", "INTEGER", true, 0));
        _columnsLifeIndexEntity.put("localDateText", new TableInfo.Column("localDateText", "TEXT", false, 0));
        _columnsLifeIndexEntity.put("unixTimestamp", new TableInfo.Column("unixTimestamp", "INTEGER", true, 0));
        _columnsLifeIndexEntity.put("categoryTextLocalized", new TableInfo.Column("categoryTextLocalized", "TEXT", false, 0));
        _columnsLifeIndexEntity.put("value", new TableInfo.Column("value", "REAL", true, 0));
        _columnsLifeIndexEntity.put("categoryIndex", new TableInfo.Column("categoryIndex", "INTEGER", true, 0));
        _columnsLifeIndexEntity.put("textLocalized", new TableInfo.Column("textLocalized", "TEXT", false, 0));
        _columnsLifeIndexEntity.put("webMobileLink", new TableInfo.Column("webMobileLink", "TEXT", false, 0));
        _columnsLifeIndexEntity.put("webLink", new TableInfo.Column("webLink", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLifeIndexEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLifeIndexEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLifeIndexEntity = new TableInfo("LifeIndexEntity", _columnsLifeIndexEntity, _foreignKeysLifeIndexEntity, _indicesLifeIndexEntity);
        // Reads LifeIndexEntity as it exists after the migrations have run.
        final TableInfo _existingLifeIndexEntity = TableInfo.read(_db, "LifeIndexEntity");
        if (!_infoLifeIndexEntity.equals(_existingLifeIndexEntity)) {
          throw new IllegalStateException("Migration didn't properly handle LifeIndexEntity(fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity).\n"
                  + " Expected:\n" + _infoLifeIndexEntity + "\n"
                  + " Found:\n" + _existingLifeIndexEntity);
        }
        // Twenty-eight expected columns for WeatherAlertEntity, including the `read` and `post`
        // flags and both start and end timestamps as INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsWeatherAlertEntity = new HashMap<String, TableInfo.Column>(28);
        _columnsWeatherAlertEntity.put("weatherAlertId", new TableInfo.Column("weatherAlertId", "INTEGER", true, 1));
        _columnsWeatherAlertEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0));
        _columnsWeatherAlertEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        _columnsWeatherAlertEntity.put("read", new TableInfo.Column("read", "INTEGER", true, 0));
        _columnsWeatherAlertEntity.put("post", new TableInfo.Column("post", "INTEGER", true, 0));
        _columnsWeatherAlertEntity.put("dataLang", new TableInfo.Column("dataLang", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("weatherAlertServerId", new TableInfo.Column("weatherAlertServerId", "INTEGER", true, 0));
        _columnsWeatherAlertEntity.put("descriptionTextLocalized", new TableInfo.Column("descriptionTextLocalized", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("descriptionTextEnglish", new TableInfo.Column("descriptionTextEnglish", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        _columnsWeatherAlertEntity.put("classText", new TableInfo.Column("classText", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("levelText", new TableInfo.Column("levelText", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("colorHex", new TableInfo.Column("colorHex", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("sourceText", new TableInfo.Column("sourceText", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("disclaimer", new TableInfo.Column("disclaimer", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("areaNameTextLocalized", new TableInfo.Column("areaNameTextLocalized", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("startTimeText", new TableInfo.Column("startTimeText", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("startTimeTimestamp", new TableInfo.Column("startTimeTimestamp", "INTEGER", true, 0));
        _columnsWeatherAlertEntity.put("endTimeText", new TableInfo.Column("endTimeText", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("endTimeTimestamp", new TableInfo.Column("endTimeTimestamp", "INTEGER", true, 0));
        _columnsWeatherAlertEntity.put("lastActionLocalized", new TableInfo.Column("lastActionLocalized", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("lastActionEnglish", new TableInfo.Column("lastActionEnglish", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("summaryTextLocalized", new TableInfo.Column("summaryTextLocalized", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("haveReadyStatements", new TableInfo.Column("haveReadyStatements", "INTEGER", true, 0));
        _columnsWeatherAlertEntity.put("webMobileLink", new TableInfo.Column("webMobileLink", "TEXT", false, 0));
        _columnsWeatherAlertEntity.put("webLink", new TableInfo.Column("webLink", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeatherAlertEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeatherAlertEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeatherAlertEntity = new TableInfo("WeatherAlertEntity", _columnsWeatherAlertEntity, _foreignKeysWeatherAlertEntity, _indicesWeatherAlertEntity);
        // A WeatherAlertEntity whose `read` or `post` column was added as nullable would fail
        // here, because the expected Column marks both NOT NULL.
        final TableInfo _existingWeatherAlertEntity = TableInfo.read(_db, "WeatherAlertEntity");
        if (!_infoWeatherAlertEntity.equals(_existingWeatherAlertEntity)) {
          throw new IllegalStateException("Migration didn't properly handle WeatherAlertEntity(fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity).\n"
                  + " Expected:\n" + _infoWeatherAlertEntity + "\n"
                  + " Found:\n" + _existingWeatherAlertEntity);
        }
        // Thirteen expected columns for DailyWeatherHeadLineEntity, the last table checked;
        // passing this block means all eight tables matched.
        final HashMap<String, TableInfo.Column> _columnsDailyWeatherHeadLineEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsDailyWeatherHeadLineEntity.put("dailyWeatherHeadLineId", new TableInfo.Column("dailyWeatherHeadLineId", "INTEGER", true, 1));
        _columnsDailyWeatherHeadLineEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0));
        _columnsDailyWeatherHeadLineEntity.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0));
        _columnsDailyWeatherHeadLineEntity.put("dataLang", new TableInfo.Column("dataLang", "TEXT", false, 0));
        _columnsDailyWeatherHeadLineEntity.put("effectiveDateText", new TableInfo.Column("effectiveDateText", "TEXT", false, 0));
        _columnsDailyWeatherHeadLineEntity.put("effectiveDateUnixTimestamp", new TableInfo.Column("effectiveDateUnixTimestamp", "INTEGER", true, 0));
        _columnsDailyWeatherHeadLineEntity.put("severity", new TableInfo.Column("severity", "INTEGER", true, 0));
        _columnsDailyWeatherHeadLineEntity.put("textLocalized", new TableInfo.Column("textLocalized", "TEXT", false, 0));
        _columnsDailyWeatherHeadLineEntity.put("categoryEnglish", new TableInfo.Column("categoryEnglish", "TEXT", false, 0));
        _columnsDailyWeatherHeadLineEntity.put("endDateText", new TableInfo.Column("endDateText", "TEXT", false, 0));
        _columnsDailyWeatherHeadLineEntity.put("endDateUnixTimestamp", new TableInfo.Column("endDateUnixTimestamp", "INTEGER", true, 0));
        _columnsDailyWeatherHeadLineEntity.put("webMobileLink", new TableInfo.Column("webMobileLink", "TEXT", false, 0));
        _columnsDailyWeatherHeadLineEntity.put("webLink", new TableInfo.Column("webLink", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyWeatherHeadLineEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyWeatherHeadLineEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyWeatherHeadLineEntity = new TableInfo("DailyWeatherHeadLineEntity", _columnsDailyWeatherHeadLineEntity, _foreignKeysDailyWeatherHeadLineEntity, _indicesDailyWeatherHeadLineEntity);
        // Reads DailyWeatherHeadLineEntity; if it matches, validateMigration returns normally and
        // the open continues.
        final TableInfo _existingDailyWeatherHeadLineEntity = TableInfo.read(_db, "DailyWeatherHeadLineEntity");
        if (!_infoDailyWeatherHeadLineEntity.equals(_existingDailyWeatherHeadLineEntity)) {
          throw new IllegalStateException("Migration didn't properly handle DailyWeatherHeadLineEntity(fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity).\n"
                  + " Expected:\n" + _infoDailyWeatherHeadLineEntity + "\n"
                  + " Found:\n" + _existingDailyWeatherHeadLineEntity);
        }
      }
    }, "ce8bc016f6b23f559180d45209885cd2", "86a388db7717e3d86b502e5d285e7c9a");
    // The delegate is built before these checks, so a null context fails only after that object
    // exists, and nothing has been opened yet.
    final Context _context = config.context;
    // A null name is allowed and, with SupportSQLiteOpenHelper, asks for an in-memory database
    // instead of a file.
    final String _name = config.name;
    // A context is required by the configuration builder below, so a missing one is rejected here
    // with IllegalArgumentException.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The RoomOpenHelper is set as the SQLite callback, so every create, upgrade, downgrade and
    // open event on the file passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The factory from the configuration chooses the SQLite implementation; the returned helper
    // has not opened the file yet, which happens on the first request for a readable or writable
    // database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No table here is an FTS table, so there are no shadow tables to map to their content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database view is registered with the tracker, so observers are notified only for the
    // tables listed below.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches these eight tables by name; the list has to match the CREATE statements,
    // since a table left out would change without notifying observers that query it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CityEntity","CurrentWeatherEntity","DailyWeatherEntity","HourlyWeatherEntity","CloudMapEntity","LifeIndexEntity","WeatherAlertEntity","DailyWeatherHeadLineEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, the checkpoint and the VACUUM
    // below all block on disk I/O.
    super.assertNotMainThread();
    // Opening the writable database here may run creation or migrations first if the file has not
    // been opened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction for all eight deletes, so either every table is emptied or, if any
      // statement throws, none are.
      super.beginTransaction();
      // No table declares a foreign key, so the delete order carries no constraint. DELETE leaves
      // the AUTOINCREMENT counters in sqlite_sequence as they were: if the highest `cityId` ever
      // issued was 5, the next inserted city after a clear still gets 6.
      _db.execSQL("DELETE FROM `CityEntity`");
      _db.execSQL("DELETE FROM `CurrentWeatherEntity`");
      _db.execSQL("DELETE FROM `DailyWeatherEntity`");
      _db.execSQL("DELETE FROM `HourlyWeatherEntity`");
      _db.execSQL("DELETE FROM `CloudMapEntity`");
      _db.execSQL("DELETE FROM `LifeIndexEntity`");
      _db.execSQL("DELETE FROM `WeatherAlertEntity`");
      _db.execSQL("DELETE FROM `DailyWeatherHeadLineEntity`");
      // Marks the transaction for commit only after all eight deletes succeed; if any throws, this
      // line is skipped and endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not, so the transaction is always closed before the
      // maintenance steps below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when no outer transaction is still open on this connection.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file to release the pages freed by the deletes; SQLite rejects
        // VACUUM inside a transaction, which is why the check above guards it.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the one CityEntityDao_Impl bound to this database. The unlocked read serves every call
   * after the first; only when the field is still null does the call take the lock, check again
   * and build the object, so two threads racing on the first call still get the same instance.
   */
  @Override
  public CityEntityDao cityEntityDao() {
    // Fast path with no locking; correct only because the field is volatile and is never reset to
    // null once set.
    if (_cityEntityDao != null) {
      return _cityEntityDao;
    } else {
      synchronized(this) {
        // The second null check matters: a thread that waited on the lock while another built the
        // DAO must reuse that instance instead of creating a second one.
        if(_cityEntityDao == null) {
          _cityEntityDao = new CityEntityDao_Impl(this);
        }
        return _cityEntityDao;
      }
    }
  }

  /**
   * Returns the single CurrentWeatherEntityDao_Impl for this database, built on the first call
   * under the lock and read without locking afterwards.
   */
  @Override
  public CurrentWeatherEntityDao currentWeatherEntityDao() {
    if (_currentWeatherEntityDao != null) {
      return _currentWeatherEntityDao;
    } else {
      synchronized(this) {
        if(_currentWeatherEntityDao == null) {
          _currentWeatherEntityDao = new CurrentWeatherEntityDao_Impl(this);
        }
        return _currentWeatherEntityDao;
      }
    }
  }

  /**
   * Returns the single DailyWeatherEntityDao_Impl for this database; the instance is created with
   * this database object and cached in the volatile field.
   */
  @Override
  public DailyWeatherEntityDao dailyWeatherEntityDao() {
    if (_dailyWeatherEntityDao != null) {
      return _dailyWeatherEntityDao;
    } else {
      synchronized(this) {
        if(_dailyWeatherEntityDao == null) {
          _dailyWeatherEntityDao = new DailyWeatherEntityDao_Impl(this);
        }
        return _dailyWeatherEntityDao;
      }
    }
  }

  /**
   * Returns the single HourlyWeatherEntityDao_Impl for this database, using the same check, lock
   * and recheck sequence as the other accessors.
   */
  @Override
  public HourlyWeatherEntityDao hourlyWeatherEntityDao() {
    if (_hourlyWeatherEntityDao != null) {
      return _hourlyWeatherEntityDao;
    } else {
      synchronized(this) {
        if(_hourlyWeatherEntityDao == null) {
          _hourlyWeatherEntityDao = new HourlyWeatherEntityDao_Impl(this);
        }
        return _hourlyWeatherEntityDao;
      }
    }
  }

  /**
   * Returns the single CloudMapDao_Impl for this database; concurrent first calls serialize on
   * this object's monitor, which every accessor shares.
   */
  @Override
  public CloudMapDao cloudMapDao() {
    if (_cloudMapDao != null) {
      return _cloudMapDao;
    } else {
      synchronized(this) {
        if(_cloudMapDao == null) {
          _cloudMapDao = new CloudMapDao_Impl(this);
        }
        return _cloudMapDao;
      }
    }
  }

  /**
   * Returns the single LifeIndexDao_Impl for this database, built lazily and never replaced once
   * set.
   */
  @Override
  public LifeIndexDao lifeIndexDao() {
    if (_lifeIndexDao != null) {
      return _lifeIndexDao;
    } else {
      synchronized(this) {
        if(_lifeIndexDao == null) {
          _lifeIndexDao = new LifeIndexDao_Impl(this);
        }
        return _lifeIndexDao;
      }
    }
  }

  /**
   * Returns the single WeatherAlertDao_Impl for this database, created on the first call and
   * reused on every later one.
   */
  @Override
  public WeatherAlertDao weatherAlertDao() {
    if (_weatherAlertDao != null) {
      return _weatherAlertDao;
    } else {
      synchronized(this) {
        if(_weatherAlertDao == null) {
          _weatherAlertDao = new WeatherAlertDao_Impl(this);
        }
        return _weatherAlertDao;
      }
    }
  }

  /**
   * Returns the single ViewDao_Impl for this database; it is cached the same way as the table DAOs
   * even though no view is registered with the invalidation tracker.
   */
  @Override
  public ViewDao viewDao() {
    if (_viewDao != null) {
      return _viewDao;
    } else {
      synchronized(this) {
        if(_viewDao == null) {
          _viewDao = new ViewDao_Impl(this);
        }
        return _viewDao;
      }
    }
  }
}
