/*
 * Writes, deletes and reads hourly weather rows in the HourlyWeatherEntity table through Room. The
 * constructor builds one insertion adapter and two reusable delete statements on the shared
 * RoomDatabase. The write methods acquire these, bind arguments and run them inside a transaction.
 * The blocking reads run a SELECT in a transaction, look up each column index once by name and
 * copy every cursor row into a new HourlyWeatherEntity. The LiveData read wraps the same row
 * mapping in a Callable that Room's invalidation tracker reruns whenever the table changes.
 */
package fenvaro.lib.datasource.accuweather.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Unchecked warnings come from the raw EntityInsertionAdapter field type, while the anonymous
 * subclass assigned to it is typed for HourlyWeatherEntity.
 */
@SuppressWarnings("unchecked")
public final class HourlyWeatherEntityDao_Impl implements HourlyWeatherEntityDao {
    /**
     * The one database that every statement, cursor and transaction in this class runs against;
     * all methods share it, so their transactions nest on it.
     */
    public final RoomDatabase __db;

    /**
     * Inserts entities with INSERT OR IGNORE, so a row that breaks a table constraint is skipped
     * silently instead of replacing the stored row or throwing.
     */
    public final EntityInsertionAdapter __insertionAdapterOfHourlyWeatherEntity;

    /**
     * Reusable DELETE by city id. Each use must acquire it, bind the city, execute, and release it
     * afterwards so it can be handed out again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteHourlyWeatherEntities;

    /**
     * Reusable DELETE for every row whose lastUpdateTime is strictly below a cutoff, acquired and
     * released the same way as the delete-by-city statement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteOutdated;

    /**
     * Only builds the three statement holders around the given database. No SQL runs here; each
     * statement's createQuery text is used when that statement is first needed.
     */
    public HourlyWeatherEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfHourlyWeatherEntity = new EntityInsertionAdapter<HourlyWeatherEntity>(__db) {
            // The column list and the bind indices in bind below must stay in the same order:
            // placeholder 1 is hourlyWeatherId and placeholder 34 is webLink. Adding, removing or
            // reordering a column means changing both, or values land in the wrong columns.
            public String createQuery() {
                return "INSERT OR IGNORE INTO `HourlyWeatherEntity`(`hourlyWeatherId`,`cityId`,`lastUpdateTime`,`dataLang`,`localTimeText`,`unixTimestamp`,`weatherIcon`,`iconPhraseLocalized`,`isDaylight`,`temperatureC`,`realFeelTemperatureC`,`wetBulbTemperatureC`,`dewPointC`,`windSpeedKmh`,`windDirectionDegrees`,`windDirectionTextLocalized`,`windDirectionTextEnglish`,`windGustSpeedKmh`,`relativeHumidity`,`visibilityKm`,`CeilingM`,`uvIndex`,`uvIndexTextLocalized`,`precipitationProbability`,`rainProbability`,`snowProbability`,`iceProbability`,`totalLiquidMm`,`rainMm`,`snowCm`,`iceMm`,`cloudCover`,`webMobileLink`,`webLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one entity into the 34 placeholders by position. Primitive fields are bound
            // directly, while each String field is checked first and bound as SQL NULL when it is
            // null, so missing text is stored as NULL and reads back as null.
            public void bind(SupportSQLiteStatement stmt, HourlyWeatherEntity value) {
                // The SQL wraps this first placeholder in nullif(?, 0), so an entity whose
                // hourlyWeatherId is 0 is inserted with a NULL id rather than 0; any other value,
                // such as 17, is inserted as is.
                stmt.bindLong(1, value.getHourlyWeatherId());
                stmt.bindLong(2, value.getCityId());
                stmt.bindLong(3, value.getLastUpdateTime());
                // Same null pattern as every other text column: a null dataLang binds NULL at
                // index 4, otherwise the string itself.
                if (value.getDataLang() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDataLang());
                }
                if (value.getLocalTimeText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLocalTimeText());
                }
                stmt.bindLong(6, value.getUnixTimestamp());
                stmt.bindLong(7, value.getWeatherIcon());
                if (value.getIconPhraseLocalized() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getIconPhraseLocalized());
                }
                // The boolean is stored as an integer, 1 for true and 0 for false; the readers
                // below turn it back with a not-zero test.
                final int _tmp;
                _tmp = value.isDaylight() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                // Indices 10 to 21 and 24 to 32 are bound as doubles, so the readers below must
                // fetch those columns with getDouble to keep the same values.
                stmt.bindDouble(10, value.getTemperatureC());
                stmt.bindDouble(11, value.getRealFeelTemperatureC());
                stmt.bindDouble(12, value.getWetBulbTemperatureC());
                stmt.bindDouble(13, value.getDewPointC());
                stmt.bindDouble(14, value.getWindSpeedKmh());
                stmt.bindDouble(15, value.getWindDirectionDegrees());
                if (value.getWindDirectionTextLocalized() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getWindDirectionTextLocalized());
                }
                if (value.getWindDirectionTextEnglish() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getWindDirectionTextEnglish());
                }
                stmt.bindDouble(18, value.getWindGustSpeedKmh());
                stmt.bindDouble(19, value.getRelativeHumidity());
                stmt.bindDouble(20, value.getVisibilityKm());
                stmt.bindDouble(21, value.getCeilingM());
                // uvIndex is bound as a long here, and the readers fetch it with getInt.
                stmt.bindLong(22, value.getUvIndex());
                if (value.getUvIndexTextLocalized() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getUvIndexTextLocalized());
                }
                stmt.bindDouble(24, value.getPrecipitationProbability());
                stmt.bindDouble(25, value.getRainProbability());
                stmt.bindDouble(26, value.getSnowProbability());
                stmt.bindDouble(27, value.getIceProbability());
                stmt.bindDouble(28, value.getTotalLiquidMm());
                stmt.bindDouble(29, value.getRainMm());
                stmt.bindDouble(30, value.getSnowCm());
                stmt.bindDouble(31, value.getIceMm());
                stmt.bindDouble(32, value.getCloudCover());
                if (value.getWebMobileLink() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getWebMobileLink());
                }
                if (value.getWebLink() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getWebLink());
                }
            }
        };
        // Deletes every row of one city; the city id is bound at placeholder 1 on each call.
        this.__preparedStmtOfDeleteHourlyWeatherEntities = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "DELETE FROM HourlyWeatherEntity WHERE HourlyWeatherEntity.cityId = (?)";
                return _query;
            }
        };
        // Deletes by a strict less-than comparison on lastUpdateTime; the cutoff is bound at
        // placeholder 1 on each call.
        this.__preparedStmtOfDeleteOutdated = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                final String _query = "DELETE FROM HourlyWeatherEntity WHERE HourlyWeatherEntity.lastUpdateTime < (?)";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole iterable inside one transaction. If any insert throws,
     * setTransactionSuccessful is never reached and endTransaction rolls back every row from this
     * call; rows skipped by OR IGNORE are not failures and do not stop the batch. An empty
     * iterable opens and commits an empty transaction.
     */
    @Override
    public void saveHourlyWeatherEntities(Iterable<HourlyWeatherEntity> weatherEntities) {
        // Guards this blocking method against being called from within a suspending Room
        // transaction; the check throws instead of running the insert.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfHourlyWeatherEntity.insert(weatherEntities);
            __db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran above, otherwise rolls back; being in
            // finally, it runs on both paths.
            __db.endTransaction();
        }
    }

    /**
     * Removes every row whose cityId equals the argument. A city with no rows deletes nothing and
     * is not an error.
     */
    @Override
    public void deleteHourlyWeatherEntities(int cityId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction starts, and released
        // only after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHourlyWeatherEntities.acquire();
        _stmt.bindLong(1, cityId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release runs in finally after endTransaction, so the shared statement is handed back
            // even when the delete throws; without it the cached statement would stay marked in
            // use.
            __preparedStmtOfDeleteHourlyWeatherEntities.release(_stmt);
        }
    }

    /**
     * Deletes rows older than the cutoff using strict less-than: with outdated = 1000, a row whose
     * lastUpdateTime is 999 is deleted and one at 1000 is kept. The units are whatever
     * lastUpdateTime holds when rows are saved.
     */
    @Override
    public void deleteOutdated(long outdated) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOutdated.acquire();
        _stmt.bindLong(1, outdated);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOutdated.release(_stmt);
        }
    }

    /**
     * Returns every stored row for one city as a new list, empty when the city has none and never
     * null. The SELECT runs inside a transaction that is marked successful before returning; a
     * failure while reading skips that mark and endTransaction rolls back.
     */
    @Override
    public List<HourlyWeatherEntity> getHourlyWeatherEntities(int cityId) {
        final String _sql = "SELECT * FROM HourlyWeatherEntity WHERE HourlyWeatherEntity.cityId = (?)";
        // Takes a pooled query object sized for one argument; it is released in the inner finally
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                // Each column index is looked up once per query and not once per row.
                // getColumnIndexOrThrow throws if a name is not in the result, so these names must
                // match the table and the insert SQL exactly, including the isDaylight column
                // feeding setDaylight.
                final int _cursorIndexOfHourlyWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyWeatherId");
                final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                final int _cursorIndexOfLocalTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimeText");
                final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
                final int _cursorIndexOfWeatherIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherIcon");
                final int _cursorIndexOfIconPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPhraseLocalized");
                final int _cursorIndexOfDaylight = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaylight");
                final int _cursorIndexOfTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureC");
                final int _cursorIndexOfRealFeelTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "realFeelTemperatureC");
                final int _cursorIndexOfWetBulbTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "wetBulbTemperatureC");
                final int _cursorIndexOfDewPointC = CursorUtil.getColumnIndexOrThrow(_cursor, "dewPointC");
                final int _cursorIndexOfWindSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedKmh");
                final int _cursorIndexOfWindDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionDegrees");
                final int _cursorIndexOfWindDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextLocalized");
                final int _cursorIndexOfWindDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextEnglish");
                final int _cursorIndexOfWindGustSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windGustSpeedKmh");
                final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeHumidity");
                final int _cursorIndexOfVisibilityKm = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityKm");
                // This name starts with a capital C, exactly as in the insert column list; the
                // lookup has to use the same spelling as the table column.
                final int _cursorIndexOfCeilingM = CursorUtil.getColumnIndexOrThrow(_cursor, "CeilingM");
                final int _cursorIndexOfUvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndex");
                final int _cursorIndexOfUvIndexTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexTextLocalized");
                final int _cursorIndexOfPrecipitationProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationProbability");
                final int _cursorIndexOfRainProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "rainProbability");
                final int _cursorIndexOfSnowProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "snowProbability");
                final int _cursorIndexOfIceProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "iceProbability");
                final int _cursorIndexOfTotalLiquidMm = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLiquidMm");
                final int _cursorIndexOfRainMm = CursorUtil.getColumnIndexOrThrow(_cursor, "rainMm");
                final int _cursorIndexOfSnowCm = CursorUtil.getColumnIndexOrThrow(_cursor, "snowCm");
                final int _cursorIndexOfIceMm = CursorUtil.getColumnIndexOrThrow(_cursor, "iceMm");
                final int _cursorIndexOfCloudCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudCover");
                final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                // The list is pre-sized to the cursor's row count, so filling it in the loop does
                // not grow it.
                final List<HourlyWeatherEntity> _result = new ArrayList<HourlyWeatherEntity>(_cursor.getCount());
                // Rows are copied in the order the cursor returns them; the query has no ORDER BY,
                // so callers get no ordering guarantee from this method.
                while (_cursor.moveToNext()) {
                    final HourlyWeatherEntity _item;
                    _item = new HourlyWeatherEntity();
                    _item.setHourlyWeatherId(_cursor.getInt(_cursorIndexOfHourlyWeatherId));
                    _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
                    _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                    // For a NULL column getString returns null, so text stored as NULL by bind
                    // comes back as a null field.
                    _item.setDataLang(_cursor.getString(_cursorIndexOfDataLang));
                    _item.setLocalTimeText(_cursor.getString(_cursorIndexOfLocalTimeText));
                    _item.setUnixTimestamp(_cursor.getLong(_cursorIndexOfUnixTimestamp));
                    _item.setWeatherIcon(_cursor.getInt(_cursorIndexOfWeatherIcon));
                    _item.setIconPhraseLocalized(_cursor.getString(_cursorIndexOfIconPhraseLocalized));
                    // Turns the stored integer back into a boolean: 1 gives true, 0 gives false,
                    // and any other non-zero value such as 2 also gives true.
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfDaylight);
                    _item.setDaylight(_tmp != 0);
                    _item.setTemperatureC(_cursor.getDouble(_cursorIndexOfTemperatureC));
                    _item.setRealFeelTemperatureC(_cursor.getDouble(_cursorIndexOfRealFeelTemperatureC));
                    _item.setWetBulbTemperatureC(_cursor.getDouble(_cursorIndexOfWetBulbTemperatureC));
                    _item.setDewPointC(_cursor.getDouble(_cursorIndexOfDewPointC));
                    _item.setWindSpeedKmh(_cursor.getDouble(_cursorIndexOfWindSpeedKmh));
                    _item.setWindDirectionDegrees(_cursor.getDouble(_cursorIndexOfWindDirectionDegrees));
                    _item.setWindDirectionTextLocalized(_cursor.getString(_cursorIndexOfWindDirectionTextLocalized));
                    _item.setWindDirectionTextEnglish(_cursor.getString(_cursorIndexOfWindDirectionTextEnglish));
                    _item.setWindGustSpeedKmh(_cursor.getDouble(_cursorIndexOfWindGustSpeedKmh));
                    _item.setRelativeHumidity(_cursor.getDouble(_cursorIndexOfRelativeHumidity));
                    _item.setVisibilityKm(_cursor.getDouble(_cursorIndexOfVisibilityKm));
                    _item.setCeilingM(_cursor.getDouble(_cursorIndexOfCeilingM));
                    _item.setUvIndex(_cursor.getInt(_cursorIndexOfUvIndex));
                    _item.setUvIndexTextLocalized(_cursor.getString(_cursorIndexOfUvIndexTextLocalized));
                    _item.setPrecipitationProbability(_cursor.getDouble(_cursorIndexOfPrecipitationProbability));
                    _item.setRainProbability(_cursor.getDouble(_cursorIndexOfRainProbability));
                    _item.setSnowProbability(_cursor.getDouble(_cursorIndexOfSnowProbability));
                    _item.setIceProbability(_cursor.getDouble(_cursorIndexOfIceProbability));
                    _item.setTotalLiquidMm(_cursor.getDouble(_cursorIndexOfTotalLiquidMm));
                    _item.setRainMm(_cursor.getDouble(_cursorIndexOfRainMm));
                    _item.setSnowCm(_cursor.getDouble(_cursorIndexOfSnowCm));
                    _item.setIceMm(_cursor.getDouble(_cursorIndexOfIceMm));
                    _item.setCloudCover(_cursor.getDouble(_cursorIndexOfCloudCover));
                    _item.setWebMobileLink(_cursor.getString(_cursorIndexOfWebMobileLink));
                    _item.setWebLink(_cursor.getString(_cursorIndexOfWebLink));
                    _result.add(_item);
                }
                // The transaction is marked successful only after every row is copied, so it
                // commits on a full read and rolls back if any getter throws.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The inner finally closes the cursor and releases the pooled query before the
                // outer finally ends the transaction, on success and on failure alike.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns at once without querying. The Callable below runs later on Room's query executor,
     * first when the LiveData is observed and again whenever the HourlyWeatherEntity table is
     * reported changed; the true argument asks Room to run each computation inside a transaction.
     */
    @Override
    public LiveData<List<HourlyWeatherEntity>> getHourlyWeatherEntitiesLiveData(
            int cityId) {
        final String _sql = "SELECT * FROM HourlyWeatherEntity WHERE HourlyWeatherEntity.cityId = (?)";
        // The query object is acquired once here and reused for every rerun, so cityId is bound
        // only once and this LiveData always filters by that city.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        return __db.getInvalidationTracker().createLiveData(new String[] {"HourlyWeatherEntity"}, true, new Callable<List<HourlyWeatherEntity>>() {
            @Override
            public List<HourlyWeatherEntity> call() throws Exception {
                // Each refresh repeats the blocking read: a transaction, a SELECT, the same column
                // lookups and row mapping, and a commit only after all rows are copied.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false);
                    try {
                        final int _cursorIndexOfHourlyWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyWeatherId");
                        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                        final int _cursorIndexOfLocalTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimeText");
                        final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
                        final int _cursorIndexOfWeatherIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherIcon");
                        final int _cursorIndexOfIconPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPhraseLocalized");
                        final int _cursorIndexOfDaylight = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaylight");
                        final int _cursorIndexOfTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureC");
                        final int _cursorIndexOfRealFeelTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "realFeelTemperatureC");
                        final int _cursorIndexOfWetBulbTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "wetBulbTemperatureC");
                        final int _cursorIndexOfDewPointC = CursorUtil.getColumnIndexOrThrow(_cursor, "dewPointC");
                        final int _cursorIndexOfWindSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedKmh");
                        final int _cursorIndexOfWindDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionDegrees");
                        final int _cursorIndexOfWindDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextLocalized");
                        final int _cursorIndexOfWindDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextEnglish");
                        final int _cursorIndexOfWindGustSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windGustSpeedKmh");
                        final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeHumidity");
                        final int _cursorIndexOfVisibilityKm = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityKm");
                        final int _cursorIndexOfCeilingM = CursorUtil.getColumnIndexOrThrow(_cursor, "CeilingM");
                        final int _cursorIndexOfUvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndex");
                        final int _cursorIndexOfUvIndexTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexTextLocalized");
                        final int _cursorIndexOfPrecipitationProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationProbability");
                        final int _cursorIndexOfRainProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "rainProbability");
                        final int _cursorIndexOfSnowProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "snowProbability");
                        final int _cursorIndexOfIceProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "iceProbability");
                        final int _cursorIndexOfTotalLiquidMm = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLiquidMm");
                        final int _cursorIndexOfRainMm = CursorUtil.getColumnIndexOrThrow(_cursor, "rainMm");
                        final int _cursorIndexOfSnowCm = CursorUtil.getColumnIndexOrThrow(_cursor, "snowCm");
                        final int _cursorIndexOfIceMm = CursorUtil.getColumnIndexOrThrow(_cursor, "iceMm");
                        final int _cursorIndexOfCloudCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudCover");
                        final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                        final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                        // A fresh list is built on every refresh, so observers receive a new list
                        // object each time rather than an updated one.
                        final List<HourlyWeatherEntity> _result = new ArrayList<HourlyWeatherEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final HourlyWeatherEntity _item;
                            _item = new HourlyWeatherEntity();
                            _item.setHourlyWeatherId(_cursor.getInt(_cursorIndexOfHourlyWeatherId));
                            _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
                            _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                            _item.setDataLang(_cursor.getString(_cursorIndexOfDataLang));
                            _item.setLocalTimeText(_cursor.getString(_cursorIndexOfLocalTimeText));
                            _item.setUnixTimestamp(_cursor.getLong(_cursorIndexOfUnixTimestamp));
                            _item.setWeatherIcon(_cursor.getInt(_cursorIndexOfWeatherIcon));
                            _item.setIconPhraseLocalized(_cursor.getString(_cursorIndexOfIconPhraseLocalized));
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfDaylight);
                            _item.setDaylight(_tmp != 0);
                            _item.setTemperatureC(_cursor.getDouble(_cursorIndexOfTemperatureC));
                            _item.setRealFeelTemperatureC(_cursor.getDouble(_cursorIndexOfRealFeelTemperatureC));
                            _item.setWetBulbTemperatureC(_cursor.getDouble(_cursorIndexOfWetBulbTemperatureC));
                            _item.setDewPointC(_cursor.getDouble(_cursorIndexOfDewPointC));
                            _item.setWindSpeedKmh(_cursor.getDouble(_cursorIndexOfWindSpeedKmh));
                            _item.setWindDirectionDegrees(_cursor.getDouble(_cursorIndexOfWindDirectionDegrees));
                            _item.setWindDirectionTextLocalized(_cursor.getString(_cursorIndexOfWindDirectionTextLocalized));
                            _item.setWindDirectionTextEnglish(_cursor.getString(_cursorIndexOfWindDirectionTextEnglish));
                            _item.setWindGustSpeedKmh(_cursor.getDouble(_cursorIndexOfWindGustSpeedKmh));
                            _item.setRelativeHumidity(_cursor.getDouble(_cursorIndexOfRelativeHumidity));
                            _item.setVisibilityKm(_cursor.getDouble(_cursorIndexOfVisibilityKm));
                            _item.setCeilingM(_cursor.getDouble(_cursorIndexOfCeilingM));
                            _item.setUvIndex(_cursor.getInt(_cursorIndexOfUvIndex));
                            _item.setUvIndexTextLocalized(_cursor.getString(_cursorIndexOfUvIndexTextLocalized));
                            _item.setPrecipitationProbability(_cursor.getDouble(_cursorIndexOfPrecipitationProbability));
                            _item.setRainProbability(_cursor.getDouble(_cursorIndexOfRainProbability));
                            _item.setSnowProbability(_cursor.getDouble(_cursorIndexOfSnowProbability));
                            _item.setIceProbability(_cursor.getDouble(_cursorIndexOfIceProbability));
                            _item.setTotalLiquidMm(_cursor.getDouble(_cursorIndexOfTotalLiquidMm));
                            _item.setRainMm(_cursor.getDouble(_cursorIndexOfRainMm));
                            _item.setSnowCm(_cursor.getDouble(_cursorIndexOfSnowCm));
                            _item.setIceMm(_cursor.getDouble(_cursorIndexOfIceMm));
                            _item.setCloudCover(_cursor.getDouble(_cursorIndexOfCloudCover));
                            _item.setWebMobileLink(_cursor.getString(_cursorIndexOfWebMobileLink));
                            _item.setWebLink(_cursor.getString(_cursorIndexOfWebLink));
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Only the cursor is closed per refresh; the pooled query is kept, because
                        // the next invalidation reruns this Callable with it.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Releases the shared query only when the Callable is garbage collected, so the query
            // object stays held for as long as this LiveData and its Callable are reachable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every stored row of every city, empty when the table is empty, using the same
     * transaction, cursor and row mapping as the per-city read but with no filter.
     */
    @Override
    public List<HourlyWeatherEntity> getAllHourlyWeatherEntities() {
        final String _sql = "SELECT * FROM HourlyWeatherEntity";
        // Takes a pooled query object with zero arguments, since the SELECT has no placeholder; it
        // is released in the inner finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                final int _cursorIndexOfHourlyWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyWeatherId");
                final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                final int _cursorIndexOfLocalTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimeText");
                final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
                final int _cursorIndexOfWeatherIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherIcon");
                final int _cursorIndexOfIconPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPhraseLocalized");
                final int _cursorIndexOfDaylight = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaylight");
                final int _cursorIndexOfTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureC");
                final int _cursorIndexOfRealFeelTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "realFeelTemperatureC");
                final int _cursorIndexOfWetBulbTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "wetBulbTemperatureC");
                final int _cursorIndexOfDewPointC = CursorUtil.getColumnIndexOrThrow(_cursor, "dewPointC");
                final int _cursorIndexOfWindSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedKmh");
                final int _cursorIndexOfWindDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionDegrees");
                final int _cursorIndexOfWindDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextLocalized");
                final int _cursorIndexOfWindDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextEnglish");
                final int _cursorIndexOfWindGustSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windGustSpeedKmh");
                final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeHumidity");
                final int _cursorIndexOfVisibilityKm = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityKm");
                final int _cursorIndexOfCeilingM = CursorUtil.getColumnIndexOrThrow(_cursor, "CeilingM");
                final int _cursorIndexOfUvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndex");
                final int _cursorIndexOfUvIndexTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexTextLocalized");
                final int _cursorIndexOfPrecipitationProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationProbability");
                final int _cursorIndexOfRainProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "rainProbability");
                final int _cursorIndexOfSnowProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "snowProbability");
                final int _cursorIndexOfIceProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "iceProbability");
                final int _cursorIndexOfTotalLiquidMm = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLiquidMm");
                final int _cursorIndexOfRainMm = CursorUtil.getColumnIndexOrThrow(_cursor, "rainMm");
                final int _cursorIndexOfSnowCm = CursorUtil.getColumnIndexOrThrow(_cursor, "snowCm");
                final int _cursorIndexOfIceMm = CursorUtil.getColumnIndexOrThrow(_cursor, "iceMm");
                final int _cursorIndexOfCloudCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudCover");
                final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                final List<HourlyWeatherEntity> _result = new ArrayList<HourlyWeatherEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final HourlyWeatherEntity _item;
                    _item = new HourlyWeatherEntity();
                    _item.setHourlyWeatherId(_cursor.getInt(_cursorIndexOfHourlyWeatherId));
                    _item.setCityId(_cursor.getInt(_cursorIndexOfCityId));
                    _item.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                    _item.setDataLang(_cursor.getString(_cursorIndexOfDataLang));
                    _item.setLocalTimeText(_cursor.getString(_cursorIndexOfLocalTimeText));
                    _item.setUnixTimestamp(_cursor.getLong(_cursorIndexOfUnixTimestamp));
                    _item.setWeatherIcon(_cursor.getInt(_cursorIndexOfWeatherIcon));
                    _item.setIconPhraseLocalized(_cursor.getString(_cursorIndexOfIconPhraseLocalized));
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfDaylight);
                    _item.setDaylight(_tmp != 0);
                    _item.setTemperatureC(_cursor.getDouble(_cursorIndexOfTemperatureC));
                    _item.setRealFeelTemperatureC(_cursor.getDouble(_cursorIndexOfRealFeelTemperatureC));
                    _item.setWetBulbTemperatureC(_cursor.getDouble(_cursorIndexOfWetBulbTemperatureC));
                    _item.setDewPointC(_cursor.getDouble(_cursorIndexOfDewPointC));
                    _item.setWindSpeedKmh(_cursor.getDouble(_cursorIndexOfWindSpeedKmh));
                    _item.setWindDirectionDegrees(_cursor.getDouble(_cursorIndexOfWindDirectionDegrees));
                    _item.setWindDirectionTextLocalized(_cursor.getString(_cursorIndexOfWindDirectionTextLocalized));
                    _item.setWindDirectionTextEnglish(_cursor.getString(_cursorIndexOfWindDirectionTextEnglish));
                    _item.setWindGustSpeedKmh(_cursor.getDouble(_cursorIndexOfWindGustSpeedKmh));
                    _item.setRelativeHumidity(_cursor.getDouble(_cursorIndexOfRelativeHumidity));
                    _item.setVisibilityKm(_cursor.getDouble(_cursorIndexOfVisibilityKm));
                    _item.setCeilingM(_cursor.getDouble(_cursorIndexOfCeilingM));
                    _item.setUvIndex(_cursor.getInt(_cursorIndexOfUvIndex));
                    _item.setUvIndexTextLocalized(_cursor.getString(_cursorIndexOfUvIndexTextLocalized));
                    _item.setPrecipitationProbability(_cursor.getDouble(_cursorIndexOfPrecipitationProbability));
                    _item.setRainProbability(_cursor.getDouble(_cursorIndexOfRainProbability));
                    _item.setSnowProbability(_cursor.getDouble(_cursorIndexOfSnowProbability));
                    _item.setIceProbability(_cursor.getDouble(_cursorIndexOfIceProbability));
                    _item.setTotalLiquidMm(_cursor.getDouble(_cursorIndexOfTotalLiquidMm));
                    _item.setRainMm(_cursor.getDouble(_cursorIndexOfRainMm));
                    _item.setSnowCm(_cursor.getDouble(_cursorIndexOfSnowCm));
                    _item.setIceMm(_cursor.getDouble(_cursorIndexOfIceMm));
                    _item.setCloudCover(_cursor.getDouble(_cursorIndexOfCloudCover));
                    _item.setWebMobileLink(_cursor.getString(_cursorIndexOfWebMobileLink));
                    _item.setWebLink(_cursor.getString(_cursorIndexOfWebLink));
                    _result.add(_item);
                }
                // As in the per-city read, the commit mark is set only after the whole table has
                // been copied into the list.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }
}
