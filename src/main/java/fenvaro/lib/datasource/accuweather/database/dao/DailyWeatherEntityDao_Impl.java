/*
 * Stores and reads a city's daily forecast rows and its single headline row in two Room tables.
 * Inserts go through two insertion adapters whose bind methods copy each entity getter into a
 * numbered placeholder. Reads go through two static cursor readers that map columns back to
 * setters by name. Every DELETE goes through the shared __execute helper with one long argument.
 * The two LiveData queries keep their bound statement alive and re-run it whenever Room's
 * invalidation tracker reports a write to the observed table, while one-shot queries release their
 * statement as soon as the cursor is closed.
 */
package fenvaro.lib.datasource.accuweather.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the DailyWeatherEntity rows and the DailyWeatherHeadLineEntity row of a
 * city. Every method runs its SQL inside a __db transaction, like the other DAOs of this database.
 */
@SuppressWarnings("unchecked")
public final class DailyWeatherEntityDao_Impl implements DailyWeatherEntityDao {
    /**
     * Database that owns every transaction and statement here; the adapters and shared statements
     * built in the constructor are tied to this same instance, so they must never be used with
     * another database.
     */
    public final RoomDatabase __db;

    /**
     * Built once and reused by saveDailyWeatherEntities; the adapter acquires and releases its
     * pooled compiled statement around each insert call.
     */
    public final EntityInsertionAdapter<DailyWeatherEntity> __insertionAdapterOfDailyWeatherEntity;

    /**
     * Insertion adapter for the headline table, used only by saveDailyWeatherHeadLineEntity.
     */
    public final EntityInsertionAdapter<DailyWeatherHeadLineEntity> __insertionAdapterOfDailyWeatherHeadLineEntity;

    /**
     * Reusable DELETE by city for the daily table, run through __execute by
     * deleteDailyWeatherEntities.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteDailyWeatherEntities;

    /**
     * Reusable DELETE of daily rows older than a cutoff, run by deleteOutdated.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteOutdated;

    /**
     * Reusable DELETE of headline rows older than a cutoff, run by deleteOutdated2.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteOutdated2;

    /**
     * Reusable DELETE by city for the headline table, run by deleteDailyWeatherHeadLineEntity.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteDailyWeatherHeadLineEntity;

    /**
     * Only wires SQL text and binding code to the database; no query runs here, so building the
     * DAO is cheap and does not touch the tables.
     */
    public DailyWeatherEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The createQuery column list and the bind indexes must stay in the same order:
        // placeholder n receives the value bound at index n, so adding a column means inserting it
        // in both places at the same position.
        this.__insertionAdapterOfDailyWeatherEntity = new EntityInsertionAdapter<DailyWeatherEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that collides with an existing key or unique
                // constraint instead of failing or replacing it, so re-saving a day that is still
                // stored leaves the old values in place until a delete removes them. nullif(?, 0)
                // turns an id of 0 into NULL so SQLite assigns the key: an entity with id 0 gets a
                // fresh key, while one with id 42 is inserted as 42. There are 97 columns and 97
                // placeholders.
                return "INSERT OR IGNORE INTO `DailyWeatherEntity`(`dailyWeatherId`,`cityId`,`lastUpdateTime`,`dataLang`,`localDateText`,`unixTimestamp`,`sunRiseTimeText`,`sunRiseTimestamp`,`sunSetTimeText`,`sunSetTimestamp`,`moonRiseTimeText`,`moonRiseTimestamp`,`moonSetTimeText`,`moonSetTimestamp`,`moonPhaseEnglish`,`moonAge`,`minTemperatureC`,`maxTemperatureC`,`minRealFeelTemperatureC`,`maxRealFeelTemperatureC`,`minRealFeelTemperatureShadeC`,`maxRealFeelTemperatureShadeC`,`hoursOfSun`,`heatingC`,`coolingC`,`airQualityValue`,`airQualityCategoryTextLocalized`,`airQualityCategoryValue`,`grassValue`,`grassCategoryTextLocalized`,`grassCategoryValue`,`treeValue`,`treeCategoryTextLocalized`,`treeCategoryValue`,`moldValue`,`moldCategoryTextLocalized`,`moldCategoryValue`,`ragweedValue`,`ragweedCategoryTextLocalized`,`ragweedCategoryValue`,`uvIndexValue`,`uvIndexCategoryTextLocalized`,`uvIndexCategoryValue`,`daytimeIcon`,`daytimeIconPhraseLocalized`,`daytimeShortPhraseLocalized`,`daytimeLongPhraseLocalized`,`daytimePrecipitationProbability`,`daytimeThunderstormProbability`,`daytimeRainProbability`,`daytimeSnowProbability`,`daytimeIceProbability`,`daytimeWindSpeedKmh`,`daytimeWindDirectionDegrees`,`daytimeWindDirectionTextLocalized`,`daytimeWindDirectionTextEnglish`,`daytimeWindGustSpeedKmh`,`daytimeWindGustDirectionDegrees`,`daytimeWindGustDirectionTextLocalized`,`daytimeWindGustDirectionTextEnglish`,`daytimeTotalLiquidMm`,`daytimeRainMm`,`daytimeSnowCm`,`daytimeIceMm`,`daytimeHoursOfPrecipitation`,`daytimeHoursOfRain`,`daytimeHoursOfSnow`,`daytimeHoursOfIce`,`daytimeCloudCover`,`nighttimeIcon`,`nighttimeIconPhraseLocalized`,`nighttimeShortPhraseLocalized`,`nighttimeLongPhraseLocalized`,`nighttimePrecipitationProbability`,`nighttimeThunderstormProbability`,`nighttimeRainProbability`,`nighttimeSnowProbability`,`nighttimeIceProbability`,`nighttimeWindSpeedKmh`,`nighttimeWindDirectionDegrees`,`nighttimeWindDirectionTextLocalized`,`nighttimeWindDirectionTextEnglish`,`nighttimeWindGustSpeedKmh`,`nighttimeWindGustDirectionDegrees`,`nighttimeWindGustDirectionTextLocalized`,`nighttimeWindGustDirectionTextEnglish`,`nighttimeTotalLiquidMm`,`nighttimeRainMm`,`nighttimeSnowCm`,`nighttimeIceMm`,`nighttimeHoursOfPrecipitation`,`nighttimeHoursOfRain`,`nighttimeHoursOfSnow`,`nighttimeHoursOfIce`,`nighttimeCloudCover`,`webMobileLink`,`webLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Primitive getters are bound directly and so are never NULL in the table; each String
            // getter is checked first, because binding a null String is rejected, and NULL is
            // bound explicitly instead.
            @Override
            public void bind(SupportSQLiteStatement stmt, DailyWeatherEntity value) {
                // The raw id goes into the nullif placeholder; 0 is the value that requests a
                // generated key.
                stmt.bindLong(1, value.getDailyWeatherId());
                // The city id is the column that the per-city queries and
                // deleteDailyWeatherEntities filter on.
                stmt.bindLong(2, value.getCityId());
                // lastUpdateTime is the value that deleteOutdated compares against its cutoff, so
                // rows saved without it (0) are removed by any positive cutoff.
                stmt.bindLong(3, value.getLastUpdateTime());
                // Same null-or-string pattern as every other text column below: NULL for a missing
                // text, the string otherwise.
                if (value.getDataLang() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDataLang());
                }
                if (value.getLocalDateText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLocalDateText());
                }
                // Every timestamp is stored as a long beside its display text, so the text columns
                // may be NULL while the number is always present.
                stmt.bindLong(6, value.getUnixTimestamp());
                if (value.getSunRiseTimeText() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSunRiseTimeText());
                }
                stmt.bindLong(8, value.getSunRiseTimestamp());
                if (value.getSunSetTimeText() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSunSetTimeText());
                }
                stmt.bindLong(10, value.getSunSetTimestamp());
                if (value.getMoonRiseTimeText() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMoonRiseTimeText());
                }
                stmt.bindLong(12, value.getMoonRiseTimestamp());
                if (value.getMoonSetTimeText() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMoonSetTimeText());
                }
                stmt.bindLong(14, value.getMoonSetTimestamp());
                if (value.getMoonPhaseEnglish() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMoonPhaseEnglish());
                }
                // The int moon age is widened to a long for binding and narrowed back to int by
                // getInt when read.
                stmt.bindLong(16, value.getMoonAge());
                // The temperature, sun-hour and heating or cooling values through index 25 are
                // doubles, so fractional readings survive the round trip.
                stmt.bindDouble(17, value.getMinTemperatureC());
                stmt.bindDouble(18, value.getMaxTemperatureC());
                stmt.bindDouble(19, value.getMinRealFeelTemperatureC());
                stmt.bindDouble(20, value.getMaxRealFeelTemperatureC());
                stmt.bindDouble(21, value.getMinRealFeelTemperatureShadeC());
                stmt.bindDouble(22, value.getMaxRealFeelTemperatureShadeC());
                stmt.bindDouble(23, value.getHoursOfSun());
                stmt.bindDouble(24, value.getHeatingC());
                stmt.bindDouble(25, value.getCoolingC());
                // Each index from here to 43 is a triple: a double value, a nullable localized
                // category text and an int category value, in that order for air quality, grass,
                // tree, mold, ragweed and UV index.
                stmt.bindDouble(26, value.getAirQualityValue());
                if (value.getAirQualityCategoryTextLocalized() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getAirQualityCategoryTextLocalized());
                }
                stmt.bindLong(28, value.getAirQualityCategoryValue());
                // Grass triple occupies 29 to 31, the same shape as air quality at 26 to 28.
                stmt.bindDouble(29, value.getGrassValue());
                if (value.getGrassCategoryTextLocalized() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getGrassCategoryTextLocalized());
                }
                stmt.bindLong(31, value.getGrassCategoryValue());
                // Tree triple at 32 to 34.
                stmt.bindDouble(32, value.getTreeValue());
                if (value.getTreeCategoryTextLocalized() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getTreeCategoryTextLocalized());
                }
                stmt.bindLong(34, value.getTreeCategoryValue());
                // Mold triple at 35 to 37.
                stmt.bindDouble(35, value.getMoldValue());
                if (value.getMoldCategoryTextLocalized() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getMoldCategoryTextLocalized());
                }
                stmt.bindLong(37, value.getMoldCategoryValue());
                // Ragweed triple at 38 to 40.
                stmt.bindDouble(38, value.getRagweedValue());
                if (value.getRagweedCategoryTextLocalized() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getRagweedCategoryTextLocalized());
                }
                stmt.bindLong(40, value.getRagweedCategoryValue());
                // UV index triple at 41 to 43, ending the category block.
                stmt.bindDouble(41, value.getUvIndexValue());
                if (value.getUvIndexCategoryTextLocalized() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getUvIndexCategoryTextLocalized());
                }
                stmt.bindLong(43, value.getUvIndexCategoryValue());
                // Daytime values span indexes 44 to 69 and the night block repeats the same 26
                // fields at 70 to 95, so a night index is the day index plus 26: daytimeIcon 44
                // pairs with nighttimeIcon 70, daytimeCloudCover 69 with nighttimeCloudCover 95.
                stmt.bindLong(44, value.getDaytimeIcon());
                // Three phrase texts (icon, short, long) follow the icon, each nullable.
                if (value.getDaytimeIconPhraseLocalized() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getDaytimeIconPhraseLocalized());
                }
                if (value.getDaytimeShortPhraseLocalized() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, value.getDaytimeShortPhraseLocalized());
                }
                if (value.getDaytimeLongPhraseLocalized() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getDaytimeLongPhraseLocalized());
                }
                // Five probability doubles, then wind speed and direction in degrees.
                stmt.bindDouble(48, value.getDaytimePrecipitationProbability());
                stmt.bindDouble(49, value.getDaytimeThunderstormProbability());
                stmt.bindDouble(50, value.getDaytimeRainProbability());
                stmt.bindDouble(51, value.getDaytimeSnowProbability());
                stmt.bindDouble(52, value.getDaytimeIceProbability());
                stmt.bindDouble(53, value.getDaytimeWindSpeedKmh());
                stmt.bindDouble(54, value.getDaytimeWindDirectionDegrees());
                // The wind direction has both a localized and an English text, both nullable.
                if (value.getDaytimeWindDirectionTextLocalized() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getDaytimeWindDirectionTextLocalized());
                }
                if (value.getDaytimeWindDirectionTextEnglish() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getDaytimeWindDirectionTextEnglish());
                }
                // The gust block mirrors the wind block: speed, degrees, localized text, English
                // text.
                stmt.bindDouble(57, value.getDaytimeWindGustSpeedKmh());
                stmt.bindDouble(58, value.getDaytimeWindGustDirectionDegrees());
                if (value.getDaytimeWindGustDirectionTextLocalized() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getDaytimeWindGustDirectionTextLocalized());
                }
                if (value.getDaytimeWindGustDirectionTextEnglish() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getDaytimeWindGustDirectionTextEnglish());
                }
                // Amounts and durations of precipitation, then cloud cover, close the daytime
                // block at 69.
                stmt.bindDouble(61, value.getDaytimeTotalLiquidMm());
                stmt.bindDouble(62, value.getDaytimeRainMm());
                stmt.bindDouble(63, value.getDaytimeSnowCm());
                stmt.bindDouble(64, value.getDaytimeIceMm());
                stmt.bindDouble(65, value.getDaytimeHoursOfPrecipitation());
                stmt.bindDouble(66, value.getDaytimeHoursOfRain());
                stmt.bindDouble(67, value.getDaytimeHoursOfSnow());
                stmt.bindDouble(68, value.getDaytimeHoursOfIce());
                stmt.bindDouble(69, value.getDaytimeCloudCover());
                // Start of the night block; it must keep exactly the daytime order so the plus-26
                // pairing holds.
                stmt.bindLong(70, value.getNighttimeIcon());
                // Night phrase texts, nullable as in the daytime block.
                if (value.getNighttimeIconPhraseLocalized() == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindString(71, value.getNighttimeIconPhraseLocalized());
                }
                if (value.getNighttimeShortPhraseLocalized() == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindString(72, value.getNighttimeShortPhraseLocalized());
                }
                if (value.getNighttimeLongPhraseLocalized() == null) {
                    stmt.bindNull(73);
                } else {
                    stmt.bindString(73, value.getNighttimeLongPhraseLocalized());
                }
                // Night probabilities and wind values, matching daytime indexes 48 to 54.
                stmt.bindDouble(74, value.getNighttimePrecipitationProbability());
                stmt.bindDouble(75, value.getNighttimeThunderstormProbability());
                stmt.bindDouble(76, value.getNighttimeRainProbability());
                stmt.bindDouble(77, value.getNighttimeSnowProbability());
                stmt.bindDouble(78, value.getNighttimeIceProbability());
                stmt.bindDouble(79, value.getNighttimeWindSpeedKmh());
                stmt.bindDouble(80, value.getNighttimeWindDirectionDegrees());
                // Night wind direction texts, matching daytime 55 and 56.
                if (value.getNighttimeWindDirectionTextLocalized() == null) {
                    stmt.bindNull(81);
                } else {
                    stmt.bindString(81, value.getNighttimeWindDirectionTextLocalized());
                }
                if (value.getNighttimeWindDirectionTextEnglish() == null) {
                    stmt.bindNull(82);
                } else {
                    stmt.bindString(82, value.getNighttimeWindDirectionTextEnglish());
                }
                // Night gust values and texts, matching daytime 57 to 60.
                stmt.bindDouble(83, value.getNighttimeWindGustSpeedKmh());
                stmt.bindDouble(84, value.getNighttimeWindGustDirectionDegrees());
                if (value.getNighttimeWindGustDirectionTextLocalized() == null) {
                    stmt.bindNull(85);
                } else {
                    stmt.bindString(85, value.getNighttimeWindGustDirectionTextLocalized());
                }
                if (value.getNighttimeWindGustDirectionTextEnglish() == null) {
                    stmt.bindNull(86);
                } else {
                    stmt.bindString(86, value.getNighttimeWindGustDirectionTextEnglish());
                }
                // Night amounts, durations and cloud cover, matching daytime 61 to 69.
                stmt.bindDouble(87, value.getNighttimeTotalLiquidMm());
                stmt.bindDouble(88, value.getNighttimeRainMm());
                stmt.bindDouble(89, value.getNighttimeSnowCm());
                stmt.bindDouble(90, value.getNighttimeIceMm());
                stmt.bindDouble(91, value.getNighttimeHoursOfPrecipitation());
                stmt.bindDouble(92, value.getNighttimeHoursOfRain());
                stmt.bindDouble(93, value.getNighttimeHoursOfSnow());
                stmt.bindDouble(94, value.getNighttimeHoursOfIce());
                stmt.bindDouble(95, value.getNighttimeCloudCover());
                // The two link texts are the last columns, 96 and 97; any added column shifts
                // them.
                if (value.getWebMobileLink() == null) {
                    stmt.bindNull(96);
                } else {
                    stmt.bindString(96, value.getWebMobileLink());
                }
                if (value.getWebLink() == null) {
                    stmt.bindNull(97);
                } else {
                    stmt.bindString(97, value.getWebLink());
                }
            }
        };
        // Same adapter shape for the headline table, which has 13 columns and 13 placeholders.
        this.__insertionAdapterOfDailyWeatherHeadLineEntity = new EntityInsertionAdapter<DailyWeatherHeadLineEntity>(__db) {
            @Override
            public String createQuery() {
                // Same OR IGNORE and nullif(?, 0) rules as the daily insert: an id of 0 asks
                // SQLite for a new key and a colliding row is skipped without an error.
                return "INSERT OR IGNORE INTO `DailyWeatherHeadLineEntity`(`dailyWeatherHeadLineId`,`cityId`,`lastUpdateTime`,`dataLang`,`effectiveDateText`,`effectiveDateUnixTimestamp`,`severity`,`textLocalized`,`categoryEnglish`,`endDateText`,`endDateUnixTimestamp`,`webMobileLink`,`webLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DailyWeatherHeadLineEntity value) {
                // The headline id goes into the nullif placeholder, so 0 requests a generated key.
                stmt.bindLong(1, value.getDailyWeatherHeadLineId());
                // The city id is the column the per-city headline reads and deletes filter on.
                stmt.bindLong(2, value.getCityId());
                // lastUpdateTime is what deleteOutdated2 compares with its cutoff.
                stmt.bindLong(3, value.getLastUpdateTime());
                // Text fields are bound as NULL when absent, the same pattern as the daily
                // adapter.
                if (value.getDataLang() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDataLang());
                }
                if (value.getEffectiveDateText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEffectiveDateText());
                }
                // The effective and end dates each store a long timestamp next to a nullable text,
                // as the daily times do.
                stmt.bindLong(6, value.getEffectiveDateUnixTimestamp());
                // Severity is an int widened to a long; the reader narrows it back with getInt.
                stmt.bindLong(7, value.getSeverity());
                if (value.getTextLocalized() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getTextLocalized());
                }
                if (value.getCategoryEnglish() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCategoryEnglish());
                }
                if (value.getEndDateText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getEndDateText());
                }
                stmt.bindLong(11, value.getEndDateUnixTimestamp());
                if (value.getWebMobileLink() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getWebMobileLink());
                }
                if (value.getWebLink() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getWebLink());
                }
            }
        };
        // One placeholder, bound by __execute, selects the city whose daily rows are removed.
        this.__preparedStmtOfDeleteDailyWeatherEntities = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The parentheses around the placeholder only group the single value; the filter
                // is a plain equality.
                return "DELETE FROM DailyWeatherEntity WHERE DailyWeatherEntity.cityId = (?)";
            }
        };
        // Removes rows from every city at once, not just one.
        this.__preparedStmtOfDeleteOutdated = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The comparison is strict: with a cutoff of 1000, a row saved at 999 is deleted
                // and one saved at 1000 is kept.
                return "DELETE FROM DailyWeatherEntity WHERE DailyWeatherEntity.lastUpdateTime < (?)";
            }
        };
        // Cutoff purge for the headline table, with the same strict comparison as the daily purge.
        this.__preparedStmtOfDeleteOutdated2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM DailyWeatherHeadLineEntity WHERE DailyWeatherHeadLineEntity.lastUpdateTime < (?)";
            }
        };
        // Removes the headline rows of one city, whatever their update time.
        this.__preparedStmtOfDeleteDailyWeatherHeadLineEntity = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM DailyWeatherHeadLineEntity WHERE DailyWeatherHeadLineEntity.cityId = (?)";
            }
        };
    }

    /**
     * The statement is acquired and bound once here and reused for every re-run of the LiveData,
     * so it must not be released until the Callable itself is finalized.
     */
    @Override
    public LiveData<List<DailyWeatherEntity>> getDailyWeatherEntitiesLiveData(int cityId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DailyWeatherEntity WHERE DailyWeatherEntity.cityId = (?)", 1);
        _statement.bindLong(1, cityId);
        // Only writes to the DailyWeatherEntity table trigger a re-run, and any city's write
        // triggers it, since the tracker watches the whole table; the true flag asks Room to run
        // the Callable as a transaction-aware query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"DailyWeatherEntity"}, true, new Callable<List<DailyWeatherEntity>>() {
            @Override
            public List<DailyWeatherEntity> call() {
                // The Callable opens its own transaction on the thread Room runs it on, separate
                // from whatever thread registered the observer.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false);
                    try {
                        // An unknown city yields an empty list, never null.
                        final List<DailyWeatherEntity> _result = __readDailyWeatherEntities(_cursor);
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Only the cursor is closed per run; the statement is kept for the next
                        // invalidation.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Releasing in finalize returns the statement to Room's query pool only once the
            // Callable is garbage-collected, because every re-run needs it bound.
            @Override
            public void finalize() {
                // After this the bound argument is gone and the statement may be handed to another
                // query.
                _statement.release();
            }
        });
    }

    /**
     * One-shot read of a city's days; the helper releases the statement, so it is not reused after
     * this call.
     */
    @Override
    public List<DailyWeatherEntity> getDailyWeatherEntities(int cityId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DailyWeatherEntity WHERE DailyWeatherEntity.cityId = (?)", 1);
        _statement.bindLong(1, cityId);
        return __queryDailyWeatherEntities(_statement);
    }

    /**
     * The first stored day of the city (rows are saved in forecast order), or null.
     */
    @Override
    public DailyWeatherEntity getFirstDailyWeatherEntity(int cityId) {
        // LIMIT 1 keeps at most one row; it is read through the same list reader as the full
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DailyWeatherEntity WHERE DailyWeatherEntity.cityId = (?) LIMIT 1", 1);
        _statement.bindLong(1, cityId);
        final List<DailyWeatherEntity> _result = __queryDailyWeatherEntities(_statement);
        // An empty result becomes null, so callers must check for null rather than catching an
        // exception.
        return _result.isEmpty() ? null : _result.get(0);
    }

    /**
     * All rows are inserted inside one transaction: if any insert throws, endTransaction rolls
     * back the rows already written, while rows skipped by OR IGNORE do not throw and do not abort
     * the batch.
     */
    @Override
    public void saveDailyWeatherEntities(Iterable<DailyWeatherEntity> weatherEntities) {
        // Room's guard against running this blocking call inside a suspending transaction; it
        // throws rather than let the call block such a transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter iterates the whole Iterable and binds each entity in turn on its one
            // acquired statement; an empty Iterable inserts nothing and still commits.
            __insertionAdapterOfDailyWeatherEntity.insert(weatherEntities);
            // Marking success before endTransaction is what makes the inserts commit; skipping it
            // would roll them back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The int city id is widened to a long for the shared helper.
     */
    @Override
    public void deleteDailyWeatherEntities(int cityId) {
        __execute(__preparedStmtOfDeleteDailyWeatherEntities, cityId);
    }

    /**
     * Purges stale daily rows of all cities; see the strict comparison on the shared statement.
     */
    @Override
    public void deleteOutdated(long lastUpdateTime) {
        __execute(__preparedStmtOfDeleteOutdated, lastUpdateTime);
    }

    /**
     * The same purge as deleteOutdated, for the headline table.
     */
    @Override
    public void deleteOutdated2(long lastUpdateTime) {
        // Same strict comparison, applied to the headline table.
        __execute(__preparedStmtOfDeleteOutdated2, lastUpdateTime);
    }

    /**
     * Reads every city's rows; the query has no placeholders, hence the argument count of 0, and
     * an empty table yields an empty list.
     */
    @Override
    public List<DailyWeatherEntity> getAllDailyWeatherEntities() {
        // The freshly acquired query is handed off and released by the helper.
        return __queryDailyWeatherEntities(RoomSQLiteQuery.acquire("SELECT * FROM DailyWeatherEntity", 0));
    }

    /**
     * Same lifetime rules as the daily LiveData, but the Callable returns a single headline or
     * null and only writes to the headline table trigger a re-run.
     */
    @Override
    public LiveData<DailyWeatherHeadLineEntity> getDailyWeatherHeadLineEntityLiveData(int cityId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DailyWeatherHeadLineEntity WHERE DailyWeatherHeadLineEntity.cityId = (?) LIMIT 1", 1);
        _statement.bindLong(1, cityId);
        // Only DailyWeatherHeadLineEntity is watched, so saving daily rows does not re-run this
        // query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"DailyWeatherHeadLineEntity"}, true, new Callable<DailyWeatherHeadLineEntity>() {
            @Override
            public DailyWeatherHeadLineEntity call() {
                // Each re-run opens its own transaction around the read.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false);
                    try {
                        final List<DailyWeatherHeadLineEntity> _result = __readDailyWeatherHeadLineEntities(_cursor);
                        __db.setTransactionSuccessful();
                        // No row means the LiveData emits null, which observers must handle.
                        return _result.isEmpty() ? null : _result.get(0);
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // As with the daily LiveData, the statement is released only when the Callable is
            // finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking headline read that inlines the same steps as the daily helper: transaction, query,
     * read, release, end.
     */
    @Override
    public DailyWeatherHeadLineEntity getDailyWeatherHeadLineEntity(int cityId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DailyWeatherHeadLineEntity WHERE DailyWeatherHeadLineEntity.cityId = (?) LIMIT 1", 1);
        _statement.bindLong(1, cityId);
        // Throws if called inside a suspending transaction rather than blocking it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                final List<DailyWeatherHeadLineEntity> _result = __readDailyWeatherHeadLineEntities(_cursor);
                __db.setTransactionSuccessful();
                // Null when the city has no headline row.
                return _result.isEmpty() ? null : _result.get(0);
            } finally {
                _cursor.close();
                // The statement is released after the cursor is closed and even when reading
                // throws, returning it to the pool.
                _statement.release();
            }
        } finally {
            // Runs last, after the cursor is closed and the statement released, ending the
            // transaction whether or not the read succeeded.
            __db.endTransaction();
        }
    }

    /**
     * Single-row insert in its own transaction; a colliding row is skipped by OR IGNORE rather
     * than replacing the stored headline.
     */
    @Override
    public void saveDailyWeatherHeadLineEntity(DailyWeatherHeadLineEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its statement, binds the entity and releases it within this
            // call.
            __insertionAdapterOfDailyWeatherHeadLineEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * City id widened to long for the helper, as in deleteDailyWeatherEntities.
     */
    @Override
    public void deleteDailyWeatherHeadLineEntity(int cityId) {
        __execute(__preparedStmtOfDeleteDailyWeatherHeadLineEntity, cityId);
    }

    /**
     * Binds the one argument of a shared DELETE, runs it in a transaction and releases it.
     */
    private void __execute(SharedSQLiteStatement _shared, long _arg) {
        // Checked before acquiring the statement, so a rejected call leaves nothing to release.
        __db.assertNotSuspendingTransaction();
        // Shared statements hand out one compiled statement that is reused between calls; acquire
        // and release must pair up, which the finally below guarantees.
        final SupportSQLiteStatement _stmt = _shared.acquire();
        // Every DELETE here has exactly one placeholder, so index 1 is the only one bound;
        // deleteDailyWeatherEntities(7), for example, binds the long 7.
        _stmt.bindLong(1, _arg);
        __db.beginTransaction();
        try {
            // The returned count of removed rows is not used; deleting nothing, such as for an
            // unknown city, still commits normally.
            _stmt.executeUpdateDelete();
            // Without this the delete would be rolled back by endTransaction.
            __db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, in that order, even when
            // the delete throws.
            __db.endTransaction();
            // Releasing lets the next call of the same delete reuse the compiled statement instead
            // of compiling it again.
            _shared.release(_stmt);
        }
    }

    /**
     * Runs a daily query once in a transaction and releases the query afterwards.
     */
    private List<DailyWeatherEntity> __queryDailyWeatherEntities(RoomSQLiteQuery _statement) {
        // Throws before opening a transaction if the caller is inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The false argument asks for a cursor that is not copied into a separate in-memory
            // window before reading.
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                // Reads the whole cursor while the transaction is open, so the list reflects one
                // consistent state of the table.
                final List<DailyWeatherEntity> _result = __readDailyWeatherEntities(_cursor);
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Released in the inner finally, so the query is returned to the pool even when
                // reading throws; callers must not touch the statement after this returns.
                _statement.release();
            }
        } finally {
            // Commits the read-only transaction if marked successful, otherwise rolls it back,
            // after the cursor is closed.
            __db.endTransaction();
        }
    }

    /**
     * Column positions are looked up by name once before the loop, so the table's column order
     * does not matter, but every named column must be present or getColumnIndexOrThrow throws; the
     * queries use SELECT * to meet that.
     */
    private static List<DailyWeatherEntity> __readDailyWeatherEntities(Cursor _cursor) {
        final int _cursorIndexOfDailyWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyWeatherId");
        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
        final int _cursorIndexOfLocalDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "localDateText");
        final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
        final int _cursorIndexOfSunRiseTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "sunRiseTimeText");
        final int _cursorIndexOfSunRiseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sunRiseTimestamp");
        final int _cursorIndexOfSunSetTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "sunSetTimeText");
        final int _cursorIndexOfSunSetTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sunSetTimestamp");
        final int _cursorIndexOfMoonRiseTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "moonRiseTimeText");
        final int _cursorIndexOfMoonRiseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "moonRiseTimestamp");
        final int _cursorIndexOfMoonSetTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "moonSetTimeText");
        final int _cursorIndexOfMoonSetTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "moonSetTimestamp");
        final int _cursorIndexOfMoonPhaseEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "moonPhaseEnglish");
        final int _cursorIndexOfMoonAge = CursorUtil.getColumnIndexOrThrow(_cursor, "moonAge");
        final int _cursorIndexOfMinTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "minTemperatureC");
        final int _cursorIndexOfMaxTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTemperatureC");
        final int _cursorIndexOfMinRealFeelTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "minRealFeelTemperatureC");
        final int _cursorIndexOfMaxRealFeelTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRealFeelTemperatureC");
        final int _cursorIndexOfMinRealFeelTemperatureShadeC = CursorUtil.getColumnIndexOrThrow(_cursor, "minRealFeelTemperatureShadeC");
        final int _cursorIndexOfMaxRealFeelTemperatureShadeC = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRealFeelTemperatureShadeC");
        final int _cursorIndexOfHoursOfSun = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursOfSun");
        final int _cursorIndexOfHeatingC = CursorUtil.getColumnIndexOrThrow(_cursor, "heatingC");
        final int _cursorIndexOfCoolingC = CursorUtil.getColumnIndexOrThrow(_cursor, "coolingC");
        final int _cursorIndexOfAirQualityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "airQualityValue");
        final int _cursorIndexOfAirQualityCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "airQualityCategoryTextLocalized");
        final int _cursorIndexOfAirQualityCategoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "airQualityCategoryValue");
        final int _cursorIndexOfGrassValue = CursorUtil.getColumnIndexOrThrow(_cursor, "grassValue");
        final int _cursorIndexOfGrassCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "grassCategoryTextLocalized");
        final int _cursorIndexOfGrassCategoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "grassCategoryValue");
        final int _cursorIndexOfTreeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "treeValue");
        final int _cursorIndexOfTreeCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "treeCategoryTextLocalized");
        final int _cursorIndexOfTreeCategoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "treeCategoryValue");
        final int _cursorIndexOfMoldValue = CursorUtil.getColumnIndexOrThrow(_cursor, "moldValue");
        final int _cursorIndexOfMoldCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "moldCategoryTextLocalized");
        final int _cursorIndexOfMoldCategoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "moldCategoryValue");
        final int _cursorIndexOfRagweedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ragweedValue");
        final int _cursorIndexOfRagweedCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "ragweedCategoryTextLocalized");
        final int _cursorIndexOfRagweedCategoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ragweedCategoryValue");
        final int _cursorIndexOfUvIndexValue = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexValue");
        final int _cursorIndexOfUvIndexCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexCategoryTextLocalized");
        final int _cursorIndexOfUvIndexCategoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexCategoryValue");
        final int _cursorIndexOfDaytimeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeIcon");
        final int _cursorIndexOfDaytimeIconPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeIconPhraseLocalized");
        final int _cursorIndexOfDaytimeShortPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeShortPhraseLocalized");
        final int _cursorIndexOfDaytimeLongPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeLongPhraseLocalized");
        final int _cursorIndexOfDaytimePrecipitationProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimePrecipitationProbability");
        final int _cursorIndexOfDaytimeThunderstormProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeThunderstormProbability");
        final int _cursorIndexOfDaytimeRainProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeRainProbability");
        final int _cursorIndexOfDaytimeSnowProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeSnowProbability");
        final int _cursorIndexOfDaytimeIceProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeIceProbability");
        final int _cursorIndexOfDaytimeWindSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindSpeedKmh");
        final int _cursorIndexOfDaytimeWindDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindDirectionDegrees");
        final int _cursorIndexOfDaytimeWindDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindDirectionTextLocalized");
        final int _cursorIndexOfDaytimeWindDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindDirectionTextEnglish");
        final int _cursorIndexOfDaytimeWindGustSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindGustSpeedKmh");
        final int _cursorIndexOfDaytimeWindGustDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindGustDirectionDegrees");
        final int _cursorIndexOfDaytimeWindGustDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindGustDirectionTextLocalized");
        final int _cursorIndexOfDaytimeWindGustDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindGustDirectionTextEnglish");
        final int _cursorIndexOfDaytimeTotalLiquidMm = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeTotalLiquidMm");
        final int _cursorIndexOfDaytimeRainMm = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeRainMm");
        final int _cursorIndexOfDaytimeSnowCm = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeSnowCm");
        final int _cursorIndexOfDaytimeIceMm = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeIceMm");
        final int _cursorIndexOfDaytimeHoursOfPrecipitation = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeHoursOfPrecipitation");
        final int _cursorIndexOfDaytimeHoursOfRain = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeHoursOfRain");
        final int _cursorIndexOfDaytimeHoursOfSnow = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeHoursOfSnow");
        final int _cursorIndexOfDaytimeHoursOfIce = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeHoursOfIce");
        final int _cursorIndexOfDaytimeCloudCover = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeCloudCover");
        final int _cursorIndexOfNighttimeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeIcon");
        final int _cursorIndexOfNighttimeIconPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeIconPhraseLocalized");
        final int _cursorIndexOfNighttimeShortPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeShortPhraseLocalized");
        final int _cursorIndexOfNighttimeLongPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeLongPhraseLocalized");
        final int _cursorIndexOfNighttimePrecipitationProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimePrecipitationProbability");
        final int _cursorIndexOfNighttimeThunderstormProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeThunderstormProbability");
        final int _cursorIndexOfNighttimeRainProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeRainProbability");
        final int _cursorIndexOfNighttimeSnowProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeSnowProbability");
        final int _cursorIndexOfNighttimeIceProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeIceProbability");
        final int _cursorIndexOfNighttimeWindSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindSpeedKmh");
        final int _cursorIndexOfNighttimeWindDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindDirectionDegrees");
        final int _cursorIndexOfNighttimeWindDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindDirectionTextLocalized");
        final int _cursorIndexOfNighttimeWindDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindDirectionTextEnglish");
        final int _cursorIndexOfNighttimeWindGustSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindGustSpeedKmh");
        final int _cursorIndexOfNighttimeWindGustDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindGustDirectionDegrees");
        final int _cursorIndexOfNighttimeWindGustDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindGustDirectionTextLocalized");
        final int _cursorIndexOfNighttimeWindGustDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindGustDirectionTextEnglish");
        final int _cursorIndexOfNighttimeTotalLiquidMm = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeTotalLiquidMm");
        final int _cursorIndexOfNighttimeRainMm = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeRainMm");
        final int _cursorIndexOfNighttimeSnowCm = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeSnowCm");
        final int _cursorIndexOfNighttimeIceMm = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeIceMm");
        final int _cursorIndexOfNighttimeHoursOfPrecipitation = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeHoursOfPrecipitation");
        final int _cursorIndexOfNighttimeHoursOfRain = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeHoursOfRain");
        final int _cursorIndexOfNighttimeHoursOfSnow = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeHoursOfSnow");
        final int _cursorIndexOfNighttimeHoursOfIce = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeHoursOfIce");
        final int _cursorIndexOfNighttimeCloudCover = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeCloudCover");
        final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
        final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
        // The list is sized from the row count up front, so adding rows does not grow the backing
        // array.
        final List<DailyWeatherEntity> _result = new ArrayList<DailyWeatherEntity>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext both advances and tells when rows
        // run out; an empty cursor yields an empty list.
        while (_cursor.moveToNext()) {
            final DailyWeatherEntity _item = new DailyWeatherEntity();
            // A new entity is built for every row and filled through its setters, one per column,
            // in the same grouping as the bind order.
            _item.setDailyWeatherId(_cursor.getInt(_cursorIndexOfDailyWeatherId));
            _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
            // Long columns are read with getLong so timestamps keep their full range.
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            _item.setDataLang(_cursor.getString(_cursorIndexOfDataLang));
            _item.setLocalDateText(_cursor.getString(_cursorIndexOfLocalDateText));
            _item.setUnixTimestamp(_cursor.getLong(_cursorIndexOfUnixTimestamp));
            _item.setSunRiseTimeText(_cursor.getString(_cursorIndexOfSunRiseTimeText));
            _item.setSunRiseTimestamp(_cursor.getLong(_cursorIndexOfSunRiseTimestamp));
            _item.setSunSetTimeText(_cursor.getString(_cursorIndexOfSunSetTimeText));
            _item.setSunSetTimestamp(_cursor.getLong(_cursorIndexOfSunSetTimestamp));
            _item.setMoonRiseTimeText(_cursor.getString(_cursorIndexOfMoonRiseTimeText));
            _item.setMoonRiseTimestamp(_cursor.getLong(_cursorIndexOfMoonRiseTimestamp));
            _item.setMoonSetTimeText(_cursor.getString(_cursorIndexOfMoonSetTimeText));
            _item.setMoonSetTimestamp(_cursor.getLong(_cursorIndexOfMoonSetTimestamp));
            _item.setMoonPhaseEnglish(_cursor.getString(_cursorIndexOfMoonPhaseEnglish));
            // Int columns are read with getInt, matching the int getters that were widened to long
            // on insert.
            _item.setMoonAge(_cursor.getInt(_cursorIndexOfMoonAge));
            _item.setMinTemperatureC(_cursor.getDouble(_cursorIndexOfMinTemperatureC));
            _item.setMaxTemperatureC(_cursor.getDouble(_cursorIndexOfMaxTemperatureC));
            _item.setMinRealFeelTemperatureC(_cursor.getDouble(_cursorIndexOfMinRealFeelTemperatureC));
            _item.setMaxRealFeelTemperatureC(_cursor.getDouble(_cursorIndexOfMaxRealFeelTemperatureC));
            _item.setMinRealFeelTemperatureShadeC(_cursor.getDouble(_cursorIndexOfMinRealFeelTemperatureShadeC));
            _item.setMaxRealFeelTemperatureShadeC(_cursor.getDouble(_cursorIndexOfMaxRealFeelTemperatureShadeC));
            _item.setHoursOfSun(_cursor.getDouble(_cursorIndexOfHoursOfSun));
            _item.setHeatingC(_cursor.getDouble(_cursorIndexOfHeatingC));
            _item.setCoolingC(_cursor.getDouble(_cursorIndexOfCoolingC));
            _item.setAirQualityValue(_cursor.getDouble(_cursorIndexOfAirQualityValue));
            // Category texts are read with getString and passed to the setters unchanged.
            _item.setAirQualityCategoryTextLocalized(_cursor.getString(_cursorIndexOfAirQualityCategoryTextLocalized));
            _item.setAirQualityCategoryValue(_cursor.getInt(_cursorIndexOfAirQualityCategoryValue));
            _item.setGrassValue(_cursor.getDouble(_cursorIndexOfGrassValue));
            _item.setGrassCategoryTextLocalized(_cursor.getString(_cursorIndexOfGrassCategoryTextLocalized));
            _item.setGrassCategoryValue(_cursor.getInt(_cursorIndexOfGrassCategoryValue));
            _item.setTreeValue(_cursor.getDouble(_cursorIndexOfTreeValue));
            _item.setTreeCategoryTextLocalized(_cursor.getString(_cursorIndexOfTreeCategoryTextLocalized));
            _item.setTreeCategoryValue(_cursor.getInt(_cursorIndexOfTreeCategoryValue));
            _item.setMoldValue(_cursor.getDouble(_cursorIndexOfMoldValue));
            _item.setMoldCategoryTextLocalized(_cursor.getString(_cursorIndexOfMoldCategoryTextLocalized));
            _item.setMoldCategoryValue(_cursor.getInt(_cursorIndexOfMoldCategoryValue));
            _item.setRagweedValue(_cursor.getDouble(_cursorIndexOfRagweedValue));
            _item.setRagweedCategoryTextLocalized(_cursor.getString(_cursorIndexOfRagweedCategoryTextLocalized));
            _item.setRagweedCategoryValue(_cursor.getInt(_cursorIndexOfRagweedCategoryValue));
            _item.setUvIndexValue(_cursor.getDouble(_cursorIndexOfUvIndexValue));
            _item.setUvIndexCategoryTextLocalized(_cursor.getString(_cursorIndexOfUvIndexCategoryTextLocalized));
            _item.setUvIndexCategoryValue(_cursor.getInt(_cursorIndexOfUvIndexCategoryValue));
            // Daytime fields are read here in the same order as bind indexes 44 to 69.
            _item.setDaytimeIcon(_cursor.getInt(_cursorIndexOfDaytimeIcon));
            _item.setDaytimeIconPhraseLocalized(_cursor.getString(_cursorIndexOfDaytimeIconPhraseLocalized));
            _item.setDaytimeShortPhraseLocalized(_cursor.getString(_cursorIndexOfDaytimeShortPhraseLocalized));
            _item.setDaytimeLongPhraseLocalized(_cursor.getString(_cursorIndexOfDaytimeLongPhraseLocalized));
            _item.setDaytimePrecipitationProbability(_cursor.getDouble(_cursorIndexOfDaytimePrecipitationProbability));
            _item.setDaytimeThunderstormProbability(_cursor.getDouble(_cursorIndexOfDaytimeThunderstormProbability));
            _item.setDaytimeRainProbability(_cursor.getDouble(_cursorIndexOfDaytimeRainProbability));
            _item.setDaytimeSnowProbability(_cursor.getDouble(_cursorIndexOfDaytimeSnowProbability));
            _item.setDaytimeIceProbability(_cursor.getDouble(_cursorIndexOfDaytimeIceProbability));
            _item.setDaytimeWindSpeedKmh(_cursor.getDouble(_cursorIndexOfDaytimeWindSpeedKmh));
            _item.setDaytimeWindDirectionDegrees(_cursor.getDouble(_cursorIndexOfDaytimeWindDirectionDegrees));
            _item.setDaytimeWindDirectionTextLocalized(_cursor.getString(_cursorIndexOfDaytimeWindDirectionTextLocalized));
            _item.setDaytimeWindDirectionTextEnglish(_cursor.getString(_cursorIndexOfDaytimeWindDirectionTextEnglish));
            _item.setDaytimeWindGustSpeedKmh(_cursor.getDouble(_cursorIndexOfDaytimeWindGustSpeedKmh));
            _item.setDaytimeWindGustDirectionDegrees(_cursor.getDouble(_cursorIndexOfDaytimeWindGustDirectionDegrees));
            _item.setDaytimeWindGustDirectionTextLocalized(_cursor.getString(_cursorIndexOfDaytimeWindGustDirectionTextLocalized));
            _item.setDaytimeWindGustDirectionTextEnglish(_cursor.getString(_cursorIndexOfDaytimeWindGustDirectionTextEnglish));
            _item.setDaytimeTotalLiquidMm(_cursor.getDouble(_cursorIndexOfDaytimeTotalLiquidMm));
            _item.setDaytimeRainMm(_cursor.getDouble(_cursorIndexOfDaytimeRainMm));
            _item.setDaytimeSnowCm(_cursor.getDouble(_cursorIndexOfDaytimeSnowCm));
            _item.setDaytimeIceMm(_cursor.getDouble(_cursorIndexOfDaytimeIceMm));
            _item.setDaytimeHoursOfPrecipitation(_cursor.getDouble(_cursorIndexOfDaytimeHoursOfPrecipitation));
            _item.setDaytimeHoursOfRain(_cursor.getDouble(_cursorIndexOfDaytimeHoursOfRain));
            _item.setDaytimeHoursOfSnow(_cursor.getDouble(_cursorIndexOfDaytimeHoursOfSnow));
            _item.setDaytimeHoursOfIce(_cursor.getDouble(_cursorIndexOfDaytimeHoursOfIce));
            _item.setDaytimeCloudCover(_cursor.getDouble(_cursorIndexOfDaytimeCloudCover));
            // Night fields follow in the same order as bind indexes 70 to 95.
            _item.setNighttimeIcon(_cursor.getInt(_cursorIndexOfNighttimeIcon));
            _item.setNighttimeIconPhraseLocalized(_cursor.getString(_cursorIndexOfNighttimeIconPhraseLocalized));
            _item.setNighttimeShortPhraseLocalized(_cursor.getString(_cursorIndexOfNighttimeShortPhraseLocalized));
            _item.setNighttimeLongPhraseLocalized(_cursor.getString(_cursorIndexOfNighttimeLongPhraseLocalized));
            _item.setNighttimePrecipitationProbability(_cursor.getDouble(_cursorIndexOfNighttimePrecipitationProbability));
            _item.setNighttimeThunderstormProbability(_cursor.getDouble(_cursorIndexOfNighttimeThunderstormProbability));
            _item.setNighttimeRainProbability(_cursor.getDouble(_cursorIndexOfNighttimeRainProbability));
            _item.setNighttimeSnowProbability(_cursor.getDouble(_cursorIndexOfNighttimeSnowProbability));
            _item.setNighttimeIceProbability(_cursor.getDouble(_cursorIndexOfNighttimeIceProbability));
            _item.setNighttimeWindSpeedKmh(_cursor.getDouble(_cursorIndexOfNighttimeWindSpeedKmh));
            _item.setNighttimeWindDirectionDegrees(_cursor.getDouble(_cursorIndexOfNighttimeWindDirectionDegrees));
            _item.setNighttimeWindDirectionTextLocalized(_cursor.getString(_cursorIndexOfNighttimeWindDirectionTextLocalized));
            _item.setNighttimeWindDirectionTextEnglish(_cursor.getString(_cursorIndexOfNighttimeWindDirectionTextEnglish));
            _item.setNighttimeWindGustSpeedKmh(_cursor.getDouble(_cursorIndexOfNighttimeWindGustSpeedKmh));
            _item.setNighttimeWindGustDirectionDegrees(_cursor.getDouble(_cursorIndexOfNighttimeWindGustDirectionDegrees));
            _item.setNighttimeWindGustDirectionTextLocalized(_cursor.getString(_cursorIndexOfNighttimeWindGustDirectionTextLocalized));
            _item.setNighttimeWindGustDirectionTextEnglish(_cursor.getString(_cursorIndexOfNighttimeWindGustDirectionTextEnglish));
            _item.setNighttimeTotalLiquidMm(_cursor.getDouble(_cursorIndexOfNighttimeTotalLiquidMm));
            _item.setNighttimeRainMm(_cursor.getDouble(_cursorIndexOfNighttimeRainMm));
            _item.setNighttimeSnowCm(_cursor.getDouble(_cursorIndexOfNighttimeSnowCm));
            _item.setNighttimeIceMm(_cursor.getDouble(_cursorIndexOfNighttimeIceMm));
            _item.setNighttimeHoursOfPrecipitation(_cursor.getDouble(_cursorIndexOfNighttimeHoursOfPrecipitation));
            _item.setNighttimeHoursOfRain(_cursor.getDouble(_cursorIndexOfNighttimeHoursOfRain));
            _item.setNighttimeHoursOfSnow(_cursor.getDouble(_cursorIndexOfNighttimeHoursOfSnow));
            _item.setNighttimeHoursOfIce(_cursor.getDouble(_cursorIndexOfNighttimeHoursOfIce));
            _item.setNighttimeCloudCover(_cursor.getDouble(_cursorIndexOfNighttimeCloudCover));
            // The two link columns end the row, after the night block.
            _item.setWebMobileLink(_cursor.getString(_cursorIndexOfWebMobileLink));
            _item.setWebLink(_cursor.getString(_cursorIndexOfWebLink));
            // Rows are added in cursor order, which is the order the list is returned in.
            _result.add(_item);
        }
        return _result;
    }

    /**
     * Same by-name lookup as the daily reader, for the 13 headline columns; a missing column
     * throws before any row is read.
     */
    private static List<DailyWeatherHeadLineEntity> __readDailyWeatherHeadLineEntities(Cursor _cursor) {
        final int _cursorIndexOfDailyWeatherHeadLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyWeatherHeadLineId");
        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
        final int _cursorIndexOfEffectiveDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveDateText");
        final int _cursorIndexOfEffectiveDateUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveDateUnixTimestamp");
        final int _cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
        final int _cursorIndexOfTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "textLocalized");
        final int _cursorIndexOfCategoryEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryEnglish");
        final int _cursorIndexOfEndDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateText");
        final int _cursorIndexOfEndDateUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateUnixTimestamp");
        final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
        final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
        // Sized from the cursor count; the headline queries use LIMIT 1, so this list holds at
        // most one entity.
        final List<DailyWeatherHeadLineEntity> _result = new ArrayList<DailyWeatherHeadLineEntity>(_cursor.getCount());
        // Each row becomes a new headline entity; an empty cursor leaves the list empty, which the
        // callers turn into null.
        while (_cursor.moveToNext()) {
            final DailyWeatherHeadLineEntity _item = new DailyWeatherHeadLineEntity();
            _item.setDailyWeatherHeadLineId(_cursor.getInt(_cursorIndexOfDailyWeatherHeadLineId));
            _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
            _item.setDataLang(_cursor.getString(_cursorIndexOfDataLang));
            _item.setEffectiveDateText(_cursor.getString(_cursorIndexOfEffectiveDateText));
            _item.setEffectiveDateUnixTimestamp(_cursor.getLong(_cursorIndexOfEffectiveDateUnixTimestamp));
            // Severity is read back as an int, the counterpart of the long it was bound as.
            _item.setSeverity(_cursor.getInt(_cursorIndexOfSeverity));
            _item.setTextLocalized(_cursor.getString(_cursorIndexOfTextLocalized));
            _item.setCategoryEnglish(_cursor.getString(_cursorIndexOfCategoryEnglish));
            _item.setEndDateText(_cursor.getString(_cursorIndexOfEndDateText));
            _item.setEndDateUnixTimestamp(_cursor.getLong(_cursorIndexOfEndDateUnixTimestamp));
            _item.setWebMobileLink(_cursor.getString(_cursorIndexOfWebMobileLink));
            _item.setWebLink(_cursor.getString(_cursorIndexOfWebLink));
            // Rows are kept in cursor order; the callers take index 0.
            _result.add(_item);
        }
        return _result;
    }
}
