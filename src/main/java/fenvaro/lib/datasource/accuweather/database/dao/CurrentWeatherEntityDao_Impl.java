/*
 * Stores and reads one current-conditions weather record per row of the Room-managed SQLite table
 * CurrentWeatherEntity, copying all 47 columns to and from CurrentWeatherEntity objects. Writes go
 * through an insert adapter and two delete statements that the constructor defines once and each
 * call binds again. Every write runs in its own transaction that is marked successful only after
 * the statement returns, so a throw rolls it back. Reads bind a pooled query, find every column by
 * name, and copy each cursor row into a new entity through its setters, again inside a
 * transaction. The LiveData read keeps one bound query for its whole life and reruns it whenever
 * the table changes.
 */
package fenvaro.lib.datasource.accuweather.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DAO interface over one RoomDatabase, and every statement and query object below
 * belongs to that same instance. All methods block the calling thread except
 * queryCurrentWeatherEntityLiveData, which only builds the LiveData and runs its query later when
 * it is observed. Each method opens and closes its own transaction, so no call depends on an
 * earlier call having opened one, and a failure in one call leaves no transaction open for the
 * next.
 */
public final class CurrentWeatherEntityDao_Impl implements CurrentWeatherEntityDao {
  /**
   * The database that every statement, cursor and transaction in this class runs against.
   * beginTransaction, setTransactionSuccessful and endTransaction on it bracket each method body,
   * so a throw anywhere inside leaves the work uncommitted.
   */
  public final RoomDatabase __db;

  /**
   * Built once per DAO and reused for every insert. The adapter compiles the SQL returned by
   * createQuery, calls bind to fill it from one entity, and executes it. The SQL text and the bind
   * positions must therefore stay in step column for column.
   */
  public final EntityInsertionAdapter<CurrentWeatherEntity> __insertionAdapterOfCurrentWeatherEntity;

  /**
   * Shared delete-by-city statement. acquire hands out a compiled statement, and that statement
   * must go back through release once the call is done so that the next call can reuse it instead
   * of compiling the SQL again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCurrentWeatherEntity;

  /**
   * Shared statement that removes rows older than a cutoff. It follows the same acquire, bind,
   * execute and release cycle as the delete-by-city statement, and the two never share a compiled
   * statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOutdated;

  /**
   * Only defines the SQL for the insert and the two deletes and does not touch the database. The
   * statements are compiled later, when a method first acquires them, so building this DAO costs
   * no database work.
   */
  public CurrentWeatherEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter that pairs the INSERT text with a bind routine for the 47 placeholders.
    // Each insert call runs createQuery's SQL once with the values of one entity.
    this.__insertionAdapterOfCurrentWeatherEntity = new EntityInsertionAdapter<CurrentWeatherEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the row, so a new entity with
        // currentWeatherId 0 is not stored with id 0, while an id of 7 passes through as 7. OR
        // REPLACE means that a row conflicting with the new one on a key or unique constraint is
        // deleted and the new row written, instead of the insert failing. Example: inserting id 7
        // when a row with id 7 exists leaves one row, holding the new values.
        return "INSERT OR REPLACE INTO `CurrentWeatherEntity`(`currentWeatherId`,`cityId`,`lastUpdateTime`,`dataLang`,`localTimeText`,`unixTimestamp`,`weatherTextLocalized`,`weatherIconId`,`isDayTime`,`temperatureC`,`realFeelTemperatureC`,`realFeelTemperatureShadeC`,`relativeHumidity`,`dewPointC`,`windDirectionDegrees`,`windDirectionTextLocalized`,`windDirectionTextEnglish`,`windSpeedKmh`,`windGustSpeedKmh`,`uvIndex`,`uvIndexTextLocalized`,`visibilityKm`,`cloudCoverRate`,`ceilingMeter`,`pressureMb`,`pressureTendencyTextLocalized`,`past24HourTemperatureDepartureC`,`apparentTemperatureC`,`windChillTemperatureC`,`wetBulbTemperatureC`,`precipitation1HrMm`,`precipitationSummaryPrecipitationMm`,`precipitationSummaryPastHourMm`,`precipitationSummaryPast3HoursMm`,`precipitationSummaryPast6HoursMm`,`precipitationSummaryPast9HoursMm`,`precipitationSummaryPast12HoursMm`,`precipitationSummaryPast18HoursMm`,`precipitationSummaryPast24HoursMm`,`temperatureSummaryPast6HourRangeMinimumC`,`temperatureSummaryPast6HourRangeMaximumC`,`temperatureSummaryPast12HourRangeMinimumC`,`temperatureSummaryPast12HourRangeMaximumC`,`temperatureSummaryPast24HourRangeMinimumC`,`temperatureSummaryPast24HourRangeMaximumC`,`webLink`,`webMobileLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentWeatherEntity value) {
        // Positions follow the column list in createQuery exactly: position 1 is currentWeatherId,
        // 2 is cityId, 3 is lastUpdateTime, and so on up to 47 for webMobileLink. Adding, removing
        // or moving a column means renumbering every later bind, or values land in the wrong
        // columns without any error being raised.
        stmt.bindLong(1, value.getCurrentWeatherId());
        stmt.bindLong(2, value.getCityId());
        stmt.bindLong(3, value.getLastUpdateTime());
        // Each nullable String property is checked first: null is bound as SQL NULL and anything
        // else as text. This null-or-text pattern repeats for every String column below, so a null
        // property is stored as NULL and read back as null by the query methods.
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
        // unixTimestamp and lastUpdateTime are longs bound as integers without any conversion, so
        // they come back unchanged from getLong in the read methods.
        stmt.bindLong(6, value.getUnixTimestamp());
        if (value.getWeatherTextLocalized() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWeatherTextLocalized());
        }
        // weatherIconId is an int that bindLong widens to a long. The read methods narrow it back
        // with getInt, so any value that started as an int round-trips unchanged.
        stmt.bindLong(8, value.getWeatherIconId());
        // The boolean is stored as an integer, true as 1 and false as 0. The read methods treat
        // any non-zero value as true, which matches this encoding.
        final int _tmp;
        _tmp = value.isDayTime() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        // The primitive double properties from here on are bound as REAL with no null branch. A
        // primitive cannot be null, so these columns never receive NULL from this adapter.
        stmt.bindDouble(10, value.getTemperatureC());
        stmt.bindDouble(11, value.getRealFeelTemperatureC());
        stmt.bindDouble(12, value.getRealFeelTemperatureShadeC());
        stmt.bindDouble(13, value.getRelativeHumidity());
        stmt.bindDouble(14, value.getDewPointC());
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
        stmt.bindDouble(18, value.getWindSpeedKmh());
        stmt.bindDouble(19, value.getWindGustSpeedKmh());
        // uvIndex is the one numeric reading bound with bindLong rather than bindDouble, because
        // the entity exposes it as an int. The read methods use getInt for it to match.
        stmt.bindLong(20, value.getUvIndex());
        if (value.getUvIndexTextLocalized() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUvIndexTextLocalized());
        }
        stmt.bindDouble(22, value.getVisibilityKm());
        stmt.bindDouble(23, value.getCloudCoverRate());
        stmt.bindDouble(24, value.getCeilingMeter());
        stmt.bindDouble(25, value.getPressureMb());
        // The pressure tendency text is a nullable String like the other localized texts, so it
        // uses the same null-or-text branch before the run of primitive doubles that follows.
        if (value.getPressureTendencyTextLocalized() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPressureTendencyTextLocalized());
        }
        // Positions 27 to 45 are all primitive doubles in the same order as their columns:
        // departure, apparent, wind chill, wet bulb, the precipitation summaries, then the min/max
        // temperature pairs for 6, 12 and 24 hours.
        stmt.bindDouble(27, value.getPast24HourTemperatureDepartureC());
        stmt.bindDouble(28, value.getApparentTemperatureC());
        stmt.bindDouble(29, value.getWindChillTemperatureC());
        stmt.bindDouble(30, value.getWetBulbTemperatureC());
        stmt.bindDouble(31, value.getPrecipitation1HrMm());
        stmt.bindDouble(32, value.getPrecipitationSummaryPrecipitationMm());
        stmt.bindDouble(33, value.getPrecipitationSummaryPastHourMm());
        stmt.bindDouble(34, value.getPrecipitationSummaryPast3HoursMm());
        stmt.bindDouble(35, value.getPrecipitationSummaryPast6HoursMm());
        stmt.bindDouble(36, value.getPrecipitationSummaryPast9HoursMm());
        stmt.bindDouble(37, value.getPrecipitationSummaryPast12HoursMm());
        stmt.bindDouble(38, value.getPrecipitationSummaryPast18HoursMm());
        stmt.bindDouble(39, value.getPrecipitationSummaryPast24HoursMm());
        stmt.bindDouble(40, value.getTemperatureSummaryPast6HourRangeMinimumC());
        stmt.bindDouble(41, value.getTemperatureSummaryPast6HourRangeMaximumC());
        stmt.bindDouble(42, value.getTemperatureSummaryPast12HourRangeMinimumC());
        stmt.bindDouble(43, value.getTemperatureSummaryPast12HourRangeMaximumC());
        stmt.bindDouble(44, value.getTemperatureSummaryPast24HourRangeMinimumC());
        stmt.bindDouble(45, value.getTemperatureSummaryPast24HourRangeMaximumC());
        // The two link strings are the last two placeholders, 46 and 47, and, like the other
        // Strings, may be null.
        if (value.getWebLink() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getWebLink());
        }
        if (value.getWebMobileLink() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getWebMobileLink());
        }
      }
    };
    // Statement that removes every row whose cityId equals the bound key, not just the first one
    // found. A key that matches no row deletes nothing and raises no error.
    this.__preparedStmtOfDeleteCurrentWeatherEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, filled by deleteCurrentWeatherEntity at index 1. The parentheses around
        // it do not change the comparison.
        final String _query = "DELETE FROM CurrentWeatherEntity WHERE CurrentWeatherEntity.cityId = (?)";
        return _query;
      }
    };
    // Statement that removes every row whose lastUpdateTime is strictly below the bound cutoff. It
    // is compiled on first acquire like the other shared statement.
    this.__preparedStmtOfDeleteOutdated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strictly less-than. Example: with a cutoff of 1000, a row with
        // lastUpdateTime 999 is deleted and a row with 1000 is kept.
        final String _query = "DELETE FROM CurrentWeatherEntity WHERE CurrentWeatherEntity.lastUpdateTime < (?)";
        return _query;
      }
    };
  }

  /**
   * Writes one entity as a row, replacing any row it conflicts with, inside its own transaction.
   * It returns nothing, so a caller that needs the generated key for a new row has to read it back
   * with one of the query methods.
   */
  @Override
  public void insertCurrentWeatherEntity(final CurrentWeatherEntity currentWeatherEntity) {
    // Room throws here if the call is made from inside a coroutine-based transaction, where this
    // blocking style of call is not allowed. The check runs before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter compiles or reuses its INSERT statement, binds all 47 values from the entity
      // through bind, and executes it. A null entity is not checked here before the adapter reads
      // its getters.
      __insertionAdapterOfCurrentWeatherEntity.insert(currentWeatherEntity);
      // Reached only if the insert returned normally. Without this call, endTransaction would roll
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths: it commits if the transaction was marked successful, and otherwise
      // rolls back and lets the exception propagate to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Deletes all stored weather rows for one city key. The int key is widened to a long for
   * binding, so negative keys are compared as given.
   */
  @Override
  public void deleteCurrentWeatherEntity(final int cityKey) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be handed back in the finally block below,
    // whatever happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCurrentWeatherEntity.acquire();
    // The delete SQL has a single placeholder, so the key always goes to index 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cityKey);
    // The key is bound before the transaction opens. Binding does no database work, so only the
    // execute step needs the transaction around it.
    __db.beginTransaction();
    final SupportSQLiteStatement _executable = _stmt;
    try {
      // executeUpdateDelete() on the bound statement runs inside the transaction. setTransactionSuccessful is
      // reached only if executeUpdateDelete() returns normally.
      _executable.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction and inside finally, so it returns to the
      // shared slot even when the delete throws. A later call can then acquire it again instead of
      // compiling a new one.
      __preparedStmtOfDeleteCurrentWeatherEntity.release(_stmt);
    }
  }

  /**
   * Removes every row last updated before the given cutoff, using the same acquire, bind,
   * transaction and release sequence as deleteCurrentWeatherEntity. The cutoff is compared
   * directly with the stored lastUpdateTime, so it must use the same time unit.
   */
  @Override
  public void deleteOutdated(final long expiredTimestamp) {
    // The same coroutine-transaction guard as in the other write methods, checked before the
    // statement is acquired.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOutdated.acquire();
    int _argIndex = 1;
    // Binds the cutoff to the only placeholder. Example: a cutoff of 5000 removes rows with
    // lastUpdateTime 4999 and below and keeps 5000 and above.
    _stmt.bindLong(_argIndex, expiredTimestamp);
    __db.beginTransaction();
    final SupportSQLiteStatement _executable = _stmt;
    try {
      // Returns the number of deleted rows, but the method ignores it, so callers cannot tell
      // whether anything was removed.
      _executable.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Puts the statement back for reuse once the transaction has been closed, on both the
      // success and the failure path.
      __preparedStmtOfDeleteOutdated.release(_stmt);
    }
  }

  /**
   * Reads every row of the table into a new list of new entities on each call. An empty table
   * gives an empty list, not null, and the order of the list is whatever order the database
   * returns, since the SQL has no ORDER BY.
   */
  @Override
  public List<CurrentWeatherEntity> queryAllCurrentWeatherEntityLiveData() {
    final String _sql = "SELECT * FROM CurrentWeatherEntity";
    // Takes a pooled query object sized for zero arguments. It must go back to the pool through
    // release in the inner finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard runs before the transaction opens, so a call from inside a coroutine transaction
    // fails before any query work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The false flag tells DBUtil not to copy the cursor into memory first, so rows are read
      // directly from the live cursor while the transaction is open.
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // Column positions are looked up once by name before the loop, so the loop does no name
        // lookups per row and does not depend on the column order that SELECT * returns. If any
        // named column is missing, the lookup throws and the whole call fails before any rows are
        // read.
        final int _cursorIndexOfCurrentWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeatherId");
        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
        final int _cursorIndexOfLocalTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimeText");
        final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
        final int _cursorIndexOfWeatherTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherTextLocalized");
        final int _cursorIndexOfWeatherIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherIconId");
        final int _cursorIndexOfIsDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isDayTime");
        final int _cursorIndexOfTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureC");
        final int _cursorIndexOfRealFeelTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "realFeelTemperatureC");
        final int _cursorIndexOfRealFeelTemperatureShadeC = CursorUtil.getColumnIndexOrThrow(_cursor, "realFeelTemperatureShadeC");
        final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeHumidity");
        final int _cursorIndexOfDewPointC = CursorUtil.getColumnIndexOrThrow(_cursor, "dewPointC");
        final int _cursorIndexOfWindDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionDegrees");
        final int _cursorIndexOfWindDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextLocalized");
        final int _cursorIndexOfWindDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextEnglish");
        final int _cursorIndexOfWindSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedKmh");
        final int _cursorIndexOfWindGustSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windGustSpeedKmh");
        final int _cursorIndexOfUvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndex");
        final int _cursorIndexOfUvIndexTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexTextLocalized");
        final int _cursorIndexOfVisibilityKm = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityKm");
        final int _cursorIndexOfCloudCoverRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudCoverRate");
        final int _cursorIndexOfCeilingMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "ceilingMeter");
        final int _cursorIndexOfPressureMb = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureMb");
        final int _cursorIndexOfPressureTendencyTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureTendencyTextLocalized");
        final int _cursorIndexOfPast24HourTemperatureDepartureC = CursorUtil.getColumnIndexOrThrow(_cursor, "past24HourTemperatureDepartureC");
        final int _cursorIndexOfApparentTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "apparentTemperatureC");
        final int _cursorIndexOfWindChillTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "windChillTemperatureC");
        final int _cursorIndexOfWetBulbTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "wetBulbTemperatureC");
        final int _cursorIndexOfPrecipitation1HrMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitation1HrMm");
        final int _cursorIndexOfPrecipitationSummaryPrecipitationMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPrecipitationMm");
        final int _cursorIndexOfPrecipitationSummaryPastHourMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPastHourMm");
        final int _cursorIndexOfPrecipitationSummaryPast3HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast3HoursMm");
        final int _cursorIndexOfPrecipitationSummaryPast6HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast6HoursMm");
        final int _cursorIndexOfPrecipitationSummaryPast9HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast9HoursMm");
        final int _cursorIndexOfPrecipitationSummaryPast12HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast12HoursMm");
        final int _cursorIndexOfPrecipitationSummaryPast18HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast18HoursMm");
        final int _cursorIndexOfPrecipitationSummaryPast24HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast24HoursMm");
        final int _cursorIndexOfTemperatureSummaryPast6HourRangeMinimumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast6HourRangeMinimumC");
        final int _cursorIndexOfTemperatureSummaryPast6HourRangeMaximumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast6HourRangeMaximumC");
        final int _cursorIndexOfTemperatureSummaryPast12HourRangeMinimumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast12HourRangeMinimumC");
        final int _cursorIndexOfTemperatureSummaryPast12HourRangeMaximumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast12HourRangeMaximumC");
        final int _cursorIndexOfTemperatureSummaryPast24HourRangeMinimumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast24HourRangeMinimumC");
        final int _cursorIndexOfTemperatureSummaryPast24HourRangeMaximumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast24HourRangeMaximumC");
        final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
        final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
        // The list is sized from the row count up front, so adding the rows never forces it to
        // grow. A count of 0 still gives a usable empty list.
        final List<CurrentWeatherEntity> _result = new ArrayList<CurrentWeatherEntity>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext both moves to each row in turn and
        // ends the loop after the last one. A cursor with no rows skips the loop entirely.
        while(_cursor.moveToNext()) {
          final CurrentWeatherEntity _item;
          // A fresh entity per row, so the returned objects share no state with each other or with
          // anything this DAO holds. Each of the 47 columns is copied into it before it is added.
          _item = new CurrentWeatherEntity();
          final int _tmpCurrentWeatherId;
          _tmpCurrentWeatherId = _cursor.getInt(_cursorIndexOfCurrentWeatherId);
          _item.setCurrentWeatherId(_tmpCurrentWeatherId);
          final int _tmpCityId;
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
          _item.setCityId(_tmpCityId);
          final long _tmpLastUpdateTime;
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _item.setLastUpdateTime(_tmpLastUpdateTime);
          final String _tmpDataLang;
          // getString returns null for a NULL column, so a String property stored as null by the
          // insert adapter comes back as null here.
          _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
          _item.setDataLang(_tmpDataLang);
          final String _tmpLocalTimeText;
          _tmpLocalTimeText = _cursor.getString(_cursorIndexOfLocalTimeText);
          _item.setLocalTimeText(_tmpLocalTimeText);
          final long _tmpUnixTimestamp;
          _tmpUnixTimestamp = _cursor.getLong(_cursorIndexOfUnixTimestamp);
          _item.setUnixTimestamp(_tmpUnixTimestamp);
          final String _tmpWeatherTextLocalized;
          _tmpWeatherTextLocalized = _cursor.getString(_cursorIndexOfWeatherTextLocalized);
          _item.setWeatherTextLocalized(_tmpWeatherTextLocalized);
          final int _tmpWeatherIconId;
          _tmpWeatherIconId = _cursor.getInt(_cursorIndexOfWeatherIconId);
          _item.setWeatherIconId(_tmpWeatherIconId);
          final boolean _tmpIsDayTime;
          final int _tmp;
          // Decodes the stored integer: any non-zero value gives true. Example: 1 gives true and 0
          // gives false, matching the 1/0 that bind writes.
          _tmp = _cursor.getInt(_cursorIndexOfIsDayTime);
          _tmpIsDayTime = _tmp != 0;
          _item.setDayTime(_tmpIsDayTime);
          final double _tmpTemperatureC;
          // The double columns from here on map one-to-one to double setters in the same order as
          // the insert adapter binds them. Adding a column means adding a matching block in all
          // three read methods as well as in bind.
          _tmpTemperatureC = _cursor.getDouble(_cursorIndexOfTemperatureC);
          _item.setTemperatureC(_tmpTemperatureC);
          final double _tmpRealFeelTemperatureC;
          _tmpRealFeelTemperatureC = _cursor.getDouble(_cursorIndexOfRealFeelTemperatureC);
          _item.setRealFeelTemperatureC(_tmpRealFeelTemperatureC);
          final double _tmpRealFeelTemperatureShadeC;
          _tmpRealFeelTemperatureShadeC = _cursor.getDouble(_cursorIndexOfRealFeelTemperatureShadeC);
          _item.setRealFeelTemperatureShadeC(_tmpRealFeelTemperatureShadeC);
          final double _tmpRelativeHumidity;
          _tmpRelativeHumidity = _cursor.getDouble(_cursorIndexOfRelativeHumidity);
          _item.setRelativeHumidity(_tmpRelativeHumidity);
          final double _tmpDewPointC;
          _tmpDewPointC = _cursor.getDouble(_cursorIndexOfDewPointC);
          _item.setDewPointC(_tmpDewPointC);
          final double _tmpWindDirectionDegrees;
          _tmpWindDirectionDegrees = _cursor.getDouble(_cursorIndexOfWindDirectionDegrees);
          _item.setWindDirectionDegrees(_tmpWindDirectionDegrees);
          final String _tmpWindDirectionTextLocalized;
          _tmpWindDirectionTextLocalized = _cursor.getString(_cursorIndexOfWindDirectionTextLocalized);
          _item.setWindDirectionTextLocalized(_tmpWindDirectionTextLocalized);
          final String _tmpWindDirectionTextEnglish;
          _tmpWindDirectionTextEnglish = _cursor.getString(_cursorIndexOfWindDirectionTextEnglish);
          _item.setWindDirectionTextEnglish(_tmpWindDirectionTextEnglish);
          final double _tmpWindSpeedKmh;
          _tmpWindSpeedKmh = _cursor.getDouble(_cursorIndexOfWindSpeedKmh);
          _item.setWindSpeedKmh(_tmpWindSpeedKmh);
          final double _tmpWindGustSpeedKmh;
          _tmpWindGustSpeedKmh = _cursor.getDouble(_cursorIndexOfWindGustSpeedKmh);
          _item.setWindGustSpeedKmh(_tmpWindGustSpeedKmh);
          final int _tmpUvIndex;
          // uvIndex is read with getInt to match the int binding in the insert adapter. Reading it
          // with getDouble would need a double setter, which the entity does not use here.
          _tmpUvIndex = _cursor.getInt(_cursorIndexOfUvIndex);
          _item.setUvIndex(_tmpUvIndex);
          final String _tmpUvIndexTextLocalized;
          _tmpUvIndexTextLocalized = _cursor.getString(_cursorIndexOfUvIndexTextLocalized);
          _item.setUvIndexTextLocalized(_tmpUvIndexTextLocalized);
          final double _tmpVisibilityKm;
          _tmpVisibilityKm = _cursor.getDouble(_cursorIndexOfVisibilityKm);
          _item.setVisibilityKm(_tmpVisibilityKm);
          final double _tmpCloudCoverRate;
          _tmpCloudCoverRate = _cursor.getDouble(_cursorIndexOfCloudCoverRate);
          _item.setCloudCoverRate(_tmpCloudCoverRate);
          final double _tmpCeilingMeter;
          _tmpCeilingMeter = _cursor.getDouble(_cursorIndexOfCeilingMeter);
          _item.setCeilingMeter(_tmpCeilingMeter);
          final double _tmpPressureMb;
          _tmpPressureMb = _cursor.getDouble(_cursorIndexOfPressureMb);
          _item.setPressureMb(_tmpPressureMb);
          final String _tmpPressureTendencyTextLocalized;
          _tmpPressureTendencyTextLocalized = _cursor.getString(_cursorIndexOfPressureTendencyTextLocalized);
          _item.setPressureTendencyTextLocalized(_tmpPressureTendencyTextLocalized);
          final double _tmpPast24HourTemperatureDepartureC;
          _tmpPast24HourTemperatureDepartureC = _cursor.getDouble(_cursorIndexOfPast24HourTemperatureDepartureC);
          _item.setPast24HourTemperatureDepartureC(_tmpPast24HourTemperatureDepartureC);
          final double _tmpApparentTemperatureC;
          _tmpApparentTemperatureC = _cursor.getDouble(_cursorIndexOfApparentTemperatureC);
          _item.setApparentTemperatureC(_tmpApparentTemperatureC);
          final double _tmpWindChillTemperatureC;
          _tmpWindChillTemperatureC = _cursor.getDouble(_cursorIndexOfWindChillTemperatureC);
          _item.setWindChillTemperatureC(_tmpWindChillTemperatureC);
          final double _tmpWetBulbTemperatureC;
          _tmpWetBulbTemperatureC = _cursor.getDouble(_cursorIndexOfWetBulbTemperatureC);
          _item.setWetBulbTemperatureC(_tmpWetBulbTemperatureC);
          final double _tmpPrecipitation1HrMm;
          _tmpPrecipitation1HrMm = _cursor.getDouble(_cursorIndexOfPrecipitation1HrMm);
          _item.setPrecipitation1HrMm(_tmpPrecipitation1HrMm);
          final double _tmpPrecipitationSummaryPrecipitationMm;
          _tmpPrecipitationSummaryPrecipitationMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPrecipitationMm);
          _item.setPrecipitationSummaryPrecipitationMm(_tmpPrecipitationSummaryPrecipitationMm);
          final double _tmpPrecipitationSummaryPastHourMm;
          _tmpPrecipitationSummaryPastHourMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPastHourMm);
          _item.setPrecipitationSummaryPastHourMm(_tmpPrecipitationSummaryPastHourMm);
          final double _tmpPrecipitationSummaryPast3HoursMm;
          _tmpPrecipitationSummaryPast3HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast3HoursMm);
          _item.setPrecipitationSummaryPast3HoursMm(_tmpPrecipitationSummaryPast3HoursMm);
          final double _tmpPrecipitationSummaryPast6HoursMm;
          _tmpPrecipitationSummaryPast6HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast6HoursMm);
          _item.setPrecipitationSummaryPast6HoursMm(_tmpPrecipitationSummaryPast6HoursMm);
          final double _tmpPrecipitationSummaryPast9HoursMm;
          _tmpPrecipitationSummaryPast9HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast9HoursMm);
          _item.setPrecipitationSummaryPast9HoursMm(_tmpPrecipitationSummaryPast9HoursMm);
          final double _tmpPrecipitationSummaryPast12HoursMm;
          _tmpPrecipitationSummaryPast12HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast12HoursMm);
          _item.setPrecipitationSummaryPast12HoursMm(_tmpPrecipitationSummaryPast12HoursMm);
          final double _tmpPrecipitationSummaryPast18HoursMm;
          _tmpPrecipitationSummaryPast18HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast18HoursMm);
          _item.setPrecipitationSummaryPast18HoursMm(_tmpPrecipitationSummaryPast18HoursMm);
          final double _tmpPrecipitationSummaryPast24HoursMm;
          _tmpPrecipitationSummaryPast24HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast24HoursMm);
          _item.setPrecipitationSummaryPast24HoursMm(_tmpPrecipitationSummaryPast24HoursMm);
          final double _tmpTemperatureSummaryPast6HourRangeMinimumC;
          _tmpTemperatureSummaryPast6HourRangeMinimumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast6HourRangeMinimumC);
          _item.setTemperatureSummaryPast6HourRangeMinimumC(_tmpTemperatureSummaryPast6HourRangeMinimumC);
          final double _tmpTemperatureSummaryPast6HourRangeMaximumC;
          _tmpTemperatureSummaryPast6HourRangeMaximumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast6HourRangeMaximumC);
          _item.setTemperatureSummaryPast6HourRangeMaximumC(_tmpTemperatureSummaryPast6HourRangeMaximumC);
          final double _tmpTemperatureSummaryPast12HourRangeMinimumC;
          _tmpTemperatureSummaryPast12HourRangeMinimumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast12HourRangeMinimumC);
          _item.setTemperatureSummaryPast12HourRangeMinimumC(_tmpTemperatureSummaryPast12HourRangeMinimumC);
          final double _tmpTemperatureSummaryPast12HourRangeMaximumC;
          _tmpTemperatureSummaryPast12HourRangeMaximumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast12HourRangeMaximumC);
          _item.setTemperatureSummaryPast12HourRangeMaximumC(_tmpTemperatureSummaryPast12HourRangeMaximumC);
          final double _tmpTemperatureSummaryPast24HourRangeMinimumC;
          _tmpTemperatureSummaryPast24HourRangeMinimumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast24HourRangeMinimumC);
          _item.setTemperatureSummaryPast24HourRangeMinimumC(_tmpTemperatureSummaryPast24HourRangeMinimumC);
          final double _tmpTemperatureSummaryPast24HourRangeMaximumC;
          _tmpTemperatureSummaryPast24HourRangeMaximumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast24HourRangeMaximumC);
          _item.setTemperatureSummaryPast24HourRangeMaximumC(_tmpTemperatureSummaryPast24HourRangeMaximumC);
          final String _tmpWebLink;
          _tmpWebLink = _cursor.getString(_cursorIndexOfWebLink);
          // The link strings are copied like the other Strings, so a row stored with NULL links
          // gives an entity whose links are null.
          _item.setWebLink(_tmpWebLink);
          final String _tmpWebMobileLink;
          _tmpWebMobileLink = _cursor.getString(_cursorIndexOfWebMobileLink);
          _item.setWebMobileLink(_tmpWebMobileLink);
          // The row is added only after all 47 fields are set, so the list never holds a partly
          // filled entity.
          _result.add(_item);
        }
        // Marked successful only after every row has been mapped, just before the list is
        // returned. If a lookup or setter throws earlier, endTransaction ends without success and
        // the exception reaches the caller.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs before the outer endTransaction because it is the inner finally. The cursor is
        // therefore closed and the pooled query returned while the transaction is still open, on
        // both the success and the failure path.
        _cursor.close();
        // After release the pooled query may be handed to another caller, so nothing in this
        // method touches _statement after this point.
        _statement.release();
      }
    } finally {
      // Closes the read transaction last, after the cursor is closed and the query released.
      __db.endTransaction();
    }
  }

  /**
   * Returns the stored weather for one city key, or null when the table has no row with that
   * cityId. Each call builds a new entity, so changing it does not change the database until it is
   * inserted again.
   */
  @Override
  public CurrentWeatherEntity queryCurrentWeatherEntity(final int cityKey) {
    // LIMIT 1 caps the result at one row. There is no ORDER BY, so if several rows share the
    // cityId, the query does not fix which of them is returned.
    final String _sql = "SELECT * FROM CurrentWeatherEntity WHERE CurrentWeatherEntity.cityId = (?) LIMIT 1";
    // A pooled query sized for one argument, released in the inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the city key at index 1 before the guard and the transaction run. Binding only stores
    // the value, so the order has no effect on the database.
    _statement.bindLong(_argIndex, cityKey);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // The same by-name column lookup as in the list query, done once even though at most one
        // row is read. A missing column makes the call throw before any row is read.
        final int _cursorIndexOfCurrentWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeatherId");
        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
        final int _cursorIndexOfLocalTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimeText");
        final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
        final int _cursorIndexOfWeatherTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherTextLocalized");
        final int _cursorIndexOfWeatherIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherIconId");
        final int _cursorIndexOfIsDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isDayTime");
        final int _cursorIndexOfTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureC");
        final int _cursorIndexOfRealFeelTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "realFeelTemperatureC");
        final int _cursorIndexOfRealFeelTemperatureShadeC = CursorUtil.getColumnIndexOrThrow(_cursor, "realFeelTemperatureShadeC");
        final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeHumidity");
        final int _cursorIndexOfDewPointC = CursorUtil.getColumnIndexOrThrow(_cursor, "dewPointC");
        final int _cursorIndexOfWindDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionDegrees");
        final int _cursorIndexOfWindDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextLocalized");
        final int _cursorIndexOfWindDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextEnglish");
        final int _cursorIndexOfWindSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedKmh");
        final int _cursorIndexOfWindGustSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windGustSpeedKmh");
        final int _cursorIndexOfUvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndex");
        final int _cursorIndexOfUvIndexTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexTextLocalized");
        final int _cursorIndexOfVisibilityKm = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityKm");
        final int _cursorIndexOfCloudCoverRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudCoverRate");
        final int _cursorIndexOfCeilingMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "ceilingMeter");
        final int _cursorIndexOfPressureMb = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureMb");
        final int _cursorIndexOfPressureTendencyTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureTendencyTextLocalized");
        final int _cursorIndexOfPast24HourTemperatureDepartureC = CursorUtil.getColumnIndexOrThrow(_cursor, "past24HourTemperatureDepartureC");
        final int _cursorIndexOfApparentTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "apparentTemperatureC");
        final int _cursorIndexOfWindChillTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "windChillTemperatureC");
        final int _cursorIndexOfWetBulbTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "wetBulbTemperatureC");
        final int _cursorIndexOfPrecipitation1HrMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitation1HrMm");
        final int _cursorIndexOfPrecipitationSummaryPrecipitationMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPrecipitationMm");
        final int _cursorIndexOfPrecipitationSummaryPastHourMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPastHourMm");
        final int _cursorIndexOfPrecipitationSummaryPast3HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast3HoursMm");
        final int _cursorIndexOfPrecipitationSummaryPast6HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast6HoursMm");
        final int _cursorIndexOfPrecipitationSummaryPast9HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast9HoursMm");
        final int _cursorIndexOfPrecipitationSummaryPast12HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast12HoursMm");
        final int _cursorIndexOfPrecipitationSummaryPast18HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast18HoursMm");
        final int _cursorIndexOfPrecipitationSummaryPast24HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast24HoursMm");
        final int _cursorIndexOfTemperatureSummaryPast6HourRangeMinimumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast6HourRangeMinimumC");
        final int _cursorIndexOfTemperatureSummaryPast6HourRangeMaximumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast6HourRangeMaximumC");
        final int _cursorIndexOfTemperatureSummaryPast12HourRangeMinimumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast12HourRangeMinimumC");
        final int _cursorIndexOfTemperatureSummaryPast12HourRangeMaximumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast12HourRangeMaximumC");
        final int _cursorIndexOfTemperatureSummaryPast24HourRangeMinimumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast24HourRangeMinimumC");
        final int _cursorIndexOfTemperatureSummaryPast24HourRangeMaximumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast24HourRangeMaximumC");
        final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
        final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
        final CurrentWeatherEntity _result;
        // moveToFirst returns false on an empty result, which is how a city with no stored weather
        // ends up as null instead of an exception.
        if(_cursor.moveToFirst()) {
          _result = new CurrentWeatherEntity();
          final int _tmpCurrentWeatherId;
          _tmpCurrentWeatherId = _cursor.getInt(_cursorIndexOfCurrentWeatherId);
          _result.setCurrentWeatherId(_tmpCurrentWeatherId);
          final int _tmpCityId;
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
          _result.setCityId(_tmpCityId);
          final long _tmpLastUpdateTime;
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _result.setLastUpdateTime(_tmpLastUpdateTime);
          // The same null-preserving String copy as in the list query, done for every nullable
          // text column of this single row.
          final String _tmpDataLang;
          _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
          _result.setDataLang(_tmpDataLang);
          final String _tmpLocalTimeText;
          _tmpLocalTimeText = _cursor.getString(_cursorIndexOfLocalTimeText);
          _result.setLocalTimeText(_tmpLocalTimeText);
          final long _tmpUnixTimestamp;
          _tmpUnixTimestamp = _cursor.getLong(_cursorIndexOfUnixTimestamp);
          _result.setUnixTimestamp(_tmpUnixTimestamp);
          final String _tmpWeatherTextLocalized;
          _tmpWeatherTextLocalized = _cursor.getString(_cursorIndexOfWeatherTextLocalized);
          _result.setWeatherTextLocalized(_tmpWeatherTextLocalized);
          final int _tmpWeatherIconId;
          _tmpWeatherIconId = _cursor.getInt(_cursorIndexOfWeatherIconId);
          _result.setWeatherIconId(_tmpWeatherIconId);
          // The same non-zero-means-true decoding of isDayTime that the other two read methods
          // use.
          final boolean _tmpIsDayTime;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDayTime);
          _tmpIsDayTime = _tmp != 0;
          _result.setDayTime(_tmpIsDayTime);
          final double _tmpTemperatureC;
          _tmpTemperatureC = _cursor.getDouble(_cursorIndexOfTemperatureC);
          _result.setTemperatureC(_tmpTemperatureC);
          final double _tmpRealFeelTemperatureC;
          _tmpRealFeelTemperatureC = _cursor.getDouble(_cursorIndexOfRealFeelTemperatureC);
          _result.setRealFeelTemperatureC(_tmpRealFeelTemperatureC);
          final double _tmpRealFeelTemperatureShadeC;
          _tmpRealFeelTemperatureShadeC = _cursor.getDouble(_cursorIndexOfRealFeelTemperatureShadeC);
          _result.setRealFeelTemperatureShadeC(_tmpRealFeelTemperatureShadeC);
          final double _tmpRelativeHumidity;
          _tmpRelativeHumidity = _cursor.getDouble(_cursorIndexOfRelativeHumidity);
          _result.setRelativeHumidity(_tmpRelativeHumidity);
          final double _tmpDewPointC;
          _tmpDewPointC = _cursor.getDouble(_cursorIndexOfDewPointC);
          _result.setDewPointC(_tmpDewPointC);
          final double _tmpWindDirectionDegrees;
          _tmpWindDirectionDegrees = _cursor.getDouble(_cursorIndexOfWindDirectionDegrees);
          _result.setWindDirectionDegrees(_tmpWindDirectionDegrees);
          final String _tmpWindDirectionTextLocalized;
          _tmpWindDirectionTextLocalized = _cursor.getString(_cursorIndexOfWindDirectionTextLocalized);
          _result.setWindDirectionTextLocalized(_tmpWindDirectionTextLocalized);
          final String _tmpWindDirectionTextEnglish;
          _tmpWindDirectionTextEnglish = _cursor.getString(_cursorIndexOfWindDirectionTextEnglish);
          _result.setWindDirectionTextEnglish(_tmpWindDirectionTextEnglish);
          final double _tmpWindSpeedKmh;
          _tmpWindSpeedKmh = _cursor.getDouble(_cursorIndexOfWindSpeedKmh);
          _result.setWindSpeedKmh(_tmpWindSpeedKmh);
          final double _tmpWindGustSpeedKmh;
          _tmpWindGustSpeedKmh = _cursor.getDouble(_cursorIndexOfWindGustSpeedKmh);
          _result.setWindGustSpeedKmh(_tmpWindGustSpeedKmh);
          final int _tmpUvIndex;
          _tmpUvIndex = _cursor.getInt(_cursorIndexOfUvIndex);
          _result.setUvIndex(_tmpUvIndex);
          final String _tmpUvIndexTextLocalized;
          _tmpUvIndexTextLocalized = _cursor.getString(_cursorIndexOfUvIndexTextLocalized);
          _result.setUvIndexTextLocalized(_tmpUvIndexTextLocalized);
          final double _tmpVisibilityKm;
          _tmpVisibilityKm = _cursor.getDouble(_cursorIndexOfVisibilityKm);
          _result.setVisibilityKm(_tmpVisibilityKm);
          final double _tmpCloudCoverRate;
          _tmpCloudCoverRate = _cursor.getDouble(_cursorIndexOfCloudCoverRate);
          _result.setCloudCoverRate(_tmpCloudCoverRate);
          final double _tmpCeilingMeter;
          _tmpCeilingMeter = _cursor.getDouble(_cursorIndexOfCeilingMeter);
          _result.setCeilingMeter(_tmpCeilingMeter);
          final double _tmpPressureMb;
          _tmpPressureMb = _cursor.getDouble(_cursorIndexOfPressureMb);
          _result.setPressureMb(_tmpPressureMb);
          final String _tmpPressureTendencyTextLocalized;
          _tmpPressureTendencyTextLocalized = _cursor.getString(_cursorIndexOfPressureTendencyTextLocalized);
          _result.setPressureTendencyTextLocalized(_tmpPressureTendencyTextLocalized);
          final double _tmpPast24HourTemperatureDepartureC;
          _tmpPast24HourTemperatureDepartureC = _cursor.getDouble(_cursorIndexOfPast24HourTemperatureDepartureC);
          _result.setPast24HourTemperatureDepartureC(_tmpPast24HourTemperatureDepartureC);
          final double _tmpApparentTemperatureC;
          _tmpApparentTemperatureC = _cursor.getDouble(_cursorIndexOfApparentTemperatureC);
          _result.setApparentTemperatureC(_tmpApparentTemperatureC);
          final double _tmpWindChillTemperatureC;
          _tmpWindChillTemperatureC = _cursor.getDouble(_cursorIndexOfWindChillTemperatureC);
          _result.setWindChillTemperatureC(_tmpWindChillTemperatureC);
          final double _tmpWetBulbTemperatureC;
          _tmpWetBulbTemperatureC = _cursor.getDouble(_cursorIndexOfWetBulbTemperatureC);
          _result.setWetBulbTemperatureC(_tmpWetBulbTemperatureC);
          final double _tmpPrecipitation1HrMm;
          _tmpPrecipitation1HrMm = _cursor.getDouble(_cursorIndexOfPrecipitation1HrMm);
          _result.setPrecipitation1HrMm(_tmpPrecipitation1HrMm);
          final double _tmpPrecipitationSummaryPrecipitationMm;
          _tmpPrecipitationSummaryPrecipitationMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPrecipitationMm);
          _result.setPrecipitationSummaryPrecipitationMm(_tmpPrecipitationSummaryPrecipitationMm);
          final double _tmpPrecipitationSummaryPastHourMm;
          _tmpPrecipitationSummaryPastHourMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPastHourMm);
          _result.setPrecipitationSummaryPastHourMm(_tmpPrecipitationSummaryPastHourMm);
          final double _tmpPrecipitationSummaryPast3HoursMm;
          _tmpPrecipitationSummaryPast3HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast3HoursMm);
          _result.setPrecipitationSummaryPast3HoursMm(_tmpPrecipitationSummaryPast3HoursMm);
          final double _tmpPrecipitationSummaryPast6HoursMm;
          _tmpPrecipitationSummaryPast6HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast6HoursMm);
          _result.setPrecipitationSummaryPast6HoursMm(_tmpPrecipitationSummaryPast6HoursMm);
          final double _tmpPrecipitationSummaryPast9HoursMm;
          _tmpPrecipitationSummaryPast9HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast9HoursMm);
          _result.setPrecipitationSummaryPast9HoursMm(_tmpPrecipitationSummaryPast9HoursMm);
          final double _tmpPrecipitationSummaryPast12HoursMm;
          _tmpPrecipitationSummaryPast12HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast12HoursMm);
          _result.setPrecipitationSummaryPast12HoursMm(_tmpPrecipitationSummaryPast12HoursMm);
          final double _tmpPrecipitationSummaryPast18HoursMm;
          _tmpPrecipitationSummaryPast18HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast18HoursMm);
          _result.setPrecipitationSummaryPast18HoursMm(_tmpPrecipitationSummaryPast18HoursMm);
          final double _tmpPrecipitationSummaryPast24HoursMm;
          _tmpPrecipitationSummaryPast24HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast24HoursMm);
          _result.setPrecipitationSummaryPast24HoursMm(_tmpPrecipitationSummaryPast24HoursMm);
          final double _tmpTemperatureSummaryPast6HourRangeMinimumC;
          _tmpTemperatureSummaryPast6HourRangeMinimumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast6HourRangeMinimumC);
          _result.setTemperatureSummaryPast6HourRangeMinimumC(_tmpTemperatureSummaryPast6HourRangeMinimumC);
          final double _tmpTemperatureSummaryPast6HourRangeMaximumC;
          _tmpTemperatureSummaryPast6HourRangeMaximumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast6HourRangeMaximumC);
          _result.setTemperatureSummaryPast6HourRangeMaximumC(_tmpTemperatureSummaryPast6HourRangeMaximumC);
          final double _tmpTemperatureSummaryPast12HourRangeMinimumC;
          _tmpTemperatureSummaryPast12HourRangeMinimumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast12HourRangeMinimumC);
          _result.setTemperatureSummaryPast12HourRangeMinimumC(_tmpTemperatureSummaryPast12HourRangeMinimumC);
          final double _tmpTemperatureSummaryPast12HourRangeMaximumC;
          _tmpTemperatureSummaryPast12HourRangeMaximumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast12HourRangeMaximumC);
          _result.setTemperatureSummaryPast12HourRangeMaximumC(_tmpTemperatureSummaryPast12HourRangeMaximumC);
          final double _tmpTemperatureSummaryPast24HourRangeMinimumC;
          _tmpTemperatureSummaryPast24HourRangeMinimumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast24HourRangeMinimumC);
          _result.setTemperatureSummaryPast24HourRangeMinimumC(_tmpTemperatureSummaryPast24HourRangeMinimumC);
          final double _tmpTemperatureSummaryPast24HourRangeMaximumC;
          _tmpTemperatureSummaryPast24HourRangeMaximumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast24HourRangeMaximumC);
          _result.setTemperatureSummaryPast24HourRangeMaximumC(_tmpTemperatureSummaryPast24HourRangeMaximumC);
          final String _tmpWebLink;
          _tmpWebLink = _cursor.getString(_cursorIndexOfWebLink);
          _result.setWebLink(_tmpWebLink);
          final String _tmpWebMobileLink;
          _tmpWebMobileLink = _cursor.getString(_cursorIndexOfWebMobileLink);
          _result.setWebMobileLink(_tmpWebMobileLink);
        } else {
          // No row for this key: the method returns null, so callers must check the result before
          // using it.
          _result = null;
        }
        // Marked successful on both the found and the not-found path, so an empty result is a
        // normal outcome and not a failure.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor and returns the pooled query while the transaction is still open, as
        // in the list query.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the read transaction on every path, including when a column lookup throws.
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData that holds the latest weather for one city, or null when no row exists for
   * it. The query runs each time the table changes while the LiveData is active, not at the time
   * of this call.
   */
  @Override
  public LiveData<CurrentWeatherEntity> queryCurrentWeatherEntityLiveData(final int cityKey) {
    // The same single-row SQL as queryCurrentWeatherEntity, with the same unfixed choice of row
    // when several rows share the cityId.
    final String _sql = "SELECT * FROM CurrentWeatherEntity WHERE CurrentWeatherEntity.cityId = (?) LIMIT 1";
    // This query object lives as long as the returned LiveData and is reused by every run of call
    // below, so it is not released at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is bound once here, so the LiveData always follows this one city. Watching another
    // city takes another call and another LiveData.
    _statement.bindLong(_argIndex, cityKey);
    // The invalidation tracker watches the whole CurrentWeatherEntity table, so a write for any
    // city makes this LiveData run its query again, even when the result for this city is
    // unchanged. The true flag asks Room to run each computation inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CurrentWeatherEntity"}, true, new Callable<CurrentWeatherEntity>() {
      @Override
      public CurrentWeatherEntity call() {
        // Each run opens its own transaction around the read, so each run reads through its own
        // transaction.
        __db.beginTransaction();
        try {
          // Runs the same bound query each time. Because it is never released between runs, the
          // bound key stays in place for every run.
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            // Column positions are looked up again on every run, because each run gets a new
            // cursor.
            final int _cursorIndexOfCurrentWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeatherId");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
            final int _cursorIndexOfLocalTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimeText");
            final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
            final int _cursorIndexOfWeatherTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherTextLocalized");
            final int _cursorIndexOfWeatherIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherIconId");
            final int _cursorIndexOfIsDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isDayTime");
            final int _cursorIndexOfTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureC");
            final int _cursorIndexOfRealFeelTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "realFeelTemperatureC");
            final int _cursorIndexOfRealFeelTemperatureShadeC = CursorUtil.getColumnIndexOrThrow(_cursor, "realFeelTemperatureShadeC");
            final int _cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeHumidity");
            final int _cursorIndexOfDewPointC = CursorUtil.getColumnIndexOrThrow(_cursor, "dewPointC");
            final int _cursorIndexOfWindDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionDegrees");
            final int _cursorIndexOfWindDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextLocalized");
            final int _cursorIndexOfWindDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextEnglish");
            final int _cursorIndexOfWindSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedKmh");
            final int _cursorIndexOfWindGustSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windGustSpeedKmh");
            final int _cursorIndexOfUvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndex");
            final int _cursorIndexOfUvIndexTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexTextLocalized");
            final int _cursorIndexOfVisibilityKm = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityKm");
            final int _cursorIndexOfCloudCoverRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudCoverRate");
            final int _cursorIndexOfCeilingMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "ceilingMeter");
            final int _cursorIndexOfPressureMb = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureMb");
            final int _cursorIndexOfPressureTendencyTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureTendencyTextLocalized");
            final int _cursorIndexOfPast24HourTemperatureDepartureC = CursorUtil.getColumnIndexOrThrow(_cursor, "past24HourTemperatureDepartureC");
            final int _cursorIndexOfApparentTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "apparentTemperatureC");
            final int _cursorIndexOfWindChillTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "windChillTemperatureC");
            final int _cursorIndexOfWetBulbTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "wetBulbTemperatureC");
            final int _cursorIndexOfPrecipitation1HrMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitation1HrMm");
            final int _cursorIndexOfPrecipitationSummaryPrecipitationMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPrecipitationMm");
            final int _cursorIndexOfPrecipitationSummaryPastHourMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPastHourMm");
            final int _cursorIndexOfPrecipitationSummaryPast3HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast3HoursMm");
            final int _cursorIndexOfPrecipitationSummaryPast6HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast6HoursMm");
            final int _cursorIndexOfPrecipitationSummaryPast9HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast9HoursMm");
            final int _cursorIndexOfPrecipitationSummaryPast12HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast12HoursMm");
            final int _cursorIndexOfPrecipitationSummaryPast18HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast18HoursMm");
            final int _cursorIndexOfPrecipitationSummaryPast24HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast24HoursMm");
            final int _cursorIndexOfTemperatureSummaryPast6HourRangeMinimumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast6HourRangeMinimumC");
            final int _cursorIndexOfTemperatureSummaryPast6HourRangeMaximumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast6HourRangeMaximumC");
            final int _cursorIndexOfTemperatureSummaryPast12HourRangeMinimumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast12HourRangeMinimumC");
            final int _cursorIndexOfTemperatureSummaryPast12HourRangeMaximumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast12HourRangeMaximumC");
            final int _cursorIndexOfTemperatureSummaryPast24HourRangeMinimumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast24HourRangeMinimumC");
            final int _cursorIndexOfTemperatureSummaryPast24HourRangeMaximumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast24HourRangeMaximumC");
            final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
            final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
            final CurrentWeatherEntity _result;
            // An empty result gives null to observers. Example: after deleteCurrentWeatherEntity
            // removes this city's rows, the next run emits null.
            if(_cursor.moveToFirst()) {
              _result = new CurrentWeatherEntity();
              final int _tmpCurrentWeatherId;
              _tmpCurrentWeatherId = _cursor.getInt(_cursorIndexOfCurrentWeatherId);
              _result.setCurrentWeatherId(_tmpCurrentWeatherId);
              final int _tmpCityId;
              _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
              _result.setCityId(_tmpCityId);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              _result.setLastUpdateTime(_tmpLastUpdateTime);
              // Text columns come back null where they were stored as null, as in the other two
              // read methods.
              final String _tmpDataLang;
              _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
              _result.setDataLang(_tmpDataLang);
              final String _tmpLocalTimeText;
              _tmpLocalTimeText = _cursor.getString(_cursorIndexOfLocalTimeText);
              _result.setLocalTimeText(_tmpLocalTimeText);
              final long _tmpUnixTimestamp;
              _tmpUnixTimestamp = _cursor.getLong(_cursorIndexOfUnixTimestamp);
              _result.setUnixTimestamp(_tmpUnixTimestamp);
              final String _tmpWeatherTextLocalized;
              _tmpWeatherTextLocalized = _cursor.getString(_cursorIndexOfWeatherTextLocalized);
              _result.setWeatherTextLocalized(_tmpWeatherTextLocalized);
              final int _tmpWeatherIconId;
              _tmpWeatherIconId = _cursor.getInt(_cursorIndexOfWeatherIconId);
              _result.setWeatherIconId(_tmpWeatherIconId);
              // The same 1/0 decoding of isDayTime as in the other read methods, so the three
              // methods agree on what true and false mean.
              final boolean _tmpIsDayTime;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDayTime);
              _tmpIsDayTime = _tmp != 0;
              _result.setDayTime(_tmpIsDayTime);
              final double _tmpTemperatureC;
              // The double columns are copied in the same order as in queryCurrentWeatherEntity. A
              // change to the columns has to be made identically in all three mapping blocks and
              // in bind.
              _tmpTemperatureC = _cursor.getDouble(_cursorIndexOfTemperatureC);
              _result.setTemperatureC(_tmpTemperatureC);
              final double _tmpRealFeelTemperatureC;
              _tmpRealFeelTemperatureC = _cursor.getDouble(_cursorIndexOfRealFeelTemperatureC);
              _result.setRealFeelTemperatureC(_tmpRealFeelTemperatureC);
              final double _tmpRealFeelTemperatureShadeC;
              _tmpRealFeelTemperatureShadeC = _cursor.getDouble(_cursorIndexOfRealFeelTemperatureShadeC);
              _result.setRealFeelTemperatureShadeC(_tmpRealFeelTemperatureShadeC);
              final double _tmpRelativeHumidity;
              _tmpRelativeHumidity = _cursor.getDouble(_cursorIndexOfRelativeHumidity);
              _result.setRelativeHumidity(_tmpRelativeHumidity);
              final double _tmpDewPointC;
              _tmpDewPointC = _cursor.getDouble(_cursorIndexOfDewPointC);
              _result.setDewPointC(_tmpDewPointC);
              final double _tmpWindDirectionDegrees;
              _tmpWindDirectionDegrees = _cursor.getDouble(_cursorIndexOfWindDirectionDegrees);
              _result.setWindDirectionDegrees(_tmpWindDirectionDegrees);
              final String _tmpWindDirectionTextLocalized;
              _tmpWindDirectionTextLocalized = _cursor.getString(_cursorIndexOfWindDirectionTextLocalized);
              _result.setWindDirectionTextLocalized(_tmpWindDirectionTextLocalized);
              final String _tmpWindDirectionTextEnglish;
              _tmpWindDirectionTextEnglish = _cursor.getString(_cursorIndexOfWindDirectionTextEnglish);
              _result.setWindDirectionTextEnglish(_tmpWindDirectionTextEnglish);
              final double _tmpWindSpeedKmh;
              _tmpWindSpeedKmh = _cursor.getDouble(_cursorIndexOfWindSpeedKmh);
              _result.setWindSpeedKmh(_tmpWindSpeedKmh);
              final double _tmpWindGustSpeedKmh;
              _tmpWindGustSpeedKmh = _cursor.getDouble(_cursorIndexOfWindGustSpeedKmh);
              _result.setWindGustSpeedKmh(_tmpWindGustSpeedKmh);
              final int _tmpUvIndex;
              _tmpUvIndex = _cursor.getInt(_cursorIndexOfUvIndex);
              _result.setUvIndex(_tmpUvIndex);
              final String _tmpUvIndexTextLocalized;
              _tmpUvIndexTextLocalized = _cursor.getString(_cursorIndexOfUvIndexTextLocalized);
              _result.setUvIndexTextLocalized(_tmpUvIndexTextLocalized);
              final double _tmpVisibilityKm;
              _tmpVisibilityKm = _cursor.getDouble(_cursorIndexOfVisibilityKm);
              _result.setVisibilityKm(_tmpVisibilityKm);
              final double _tmpCloudCoverRate;
              _tmpCloudCoverRate = _cursor.getDouble(_cursorIndexOfCloudCoverRate);
              _result.setCloudCoverRate(_tmpCloudCoverRate);
              final double _tmpCeilingMeter;
              _tmpCeilingMeter = _cursor.getDouble(_cursorIndexOfCeilingMeter);
              _result.setCeilingMeter(_tmpCeilingMeter);
              final double _tmpPressureMb;
              _tmpPressureMb = _cursor.getDouble(_cursorIndexOfPressureMb);
              _result.setPressureMb(_tmpPressureMb);
              final String _tmpPressureTendencyTextLocalized;
              _tmpPressureTendencyTextLocalized = _cursor.getString(_cursorIndexOfPressureTendencyTextLocalized);
              _result.setPressureTendencyTextLocalized(_tmpPressureTendencyTextLocalized);
              final double _tmpPast24HourTemperatureDepartureC;
              _tmpPast24HourTemperatureDepartureC = _cursor.getDouble(_cursorIndexOfPast24HourTemperatureDepartureC);
              _result.setPast24HourTemperatureDepartureC(_tmpPast24HourTemperatureDepartureC);
              final double _tmpApparentTemperatureC;
              _tmpApparentTemperatureC = _cursor.getDouble(_cursorIndexOfApparentTemperatureC);
              _result.setApparentTemperatureC(_tmpApparentTemperatureC);
              final double _tmpWindChillTemperatureC;
              _tmpWindChillTemperatureC = _cursor.getDouble(_cursorIndexOfWindChillTemperatureC);
              _result.setWindChillTemperatureC(_tmpWindChillTemperatureC);
              final double _tmpWetBulbTemperatureC;
              _tmpWetBulbTemperatureC = _cursor.getDouble(_cursorIndexOfWetBulbTemperatureC);
              _result.setWetBulbTemperatureC(_tmpWetBulbTemperatureC);
              final double _tmpPrecipitation1HrMm;
              _tmpPrecipitation1HrMm = _cursor.getDouble(_cursorIndexOfPrecipitation1HrMm);
              _result.setPrecipitation1HrMm(_tmpPrecipitation1HrMm);
              final double _tmpPrecipitationSummaryPrecipitationMm;
              _tmpPrecipitationSummaryPrecipitationMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPrecipitationMm);
              _result.setPrecipitationSummaryPrecipitationMm(_tmpPrecipitationSummaryPrecipitationMm);
              final double _tmpPrecipitationSummaryPastHourMm;
              _tmpPrecipitationSummaryPastHourMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPastHourMm);
              _result.setPrecipitationSummaryPastHourMm(_tmpPrecipitationSummaryPastHourMm);
              final double _tmpPrecipitationSummaryPast3HoursMm;
              _tmpPrecipitationSummaryPast3HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast3HoursMm);
              _result.setPrecipitationSummaryPast3HoursMm(_tmpPrecipitationSummaryPast3HoursMm);
              final double _tmpPrecipitationSummaryPast6HoursMm;
              _tmpPrecipitationSummaryPast6HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast6HoursMm);
              _result.setPrecipitationSummaryPast6HoursMm(_tmpPrecipitationSummaryPast6HoursMm);
              final double _tmpPrecipitationSummaryPast9HoursMm;
              _tmpPrecipitationSummaryPast9HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast9HoursMm);
              _result.setPrecipitationSummaryPast9HoursMm(_tmpPrecipitationSummaryPast9HoursMm);
              final double _tmpPrecipitationSummaryPast12HoursMm;
              _tmpPrecipitationSummaryPast12HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast12HoursMm);
              _result.setPrecipitationSummaryPast12HoursMm(_tmpPrecipitationSummaryPast12HoursMm);
              final double _tmpPrecipitationSummaryPast18HoursMm;
              _tmpPrecipitationSummaryPast18HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast18HoursMm);
              _result.setPrecipitationSummaryPast18HoursMm(_tmpPrecipitationSummaryPast18HoursMm);
              final double _tmpPrecipitationSummaryPast24HoursMm;
              _tmpPrecipitationSummaryPast24HoursMm = _cursor.getDouble(_cursorIndexOfPrecipitationSummaryPast24HoursMm);
              _result.setPrecipitationSummaryPast24HoursMm(_tmpPrecipitationSummaryPast24HoursMm);
              final double _tmpTemperatureSummaryPast6HourRangeMinimumC;
              _tmpTemperatureSummaryPast6HourRangeMinimumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast6HourRangeMinimumC);
              _result.setTemperatureSummaryPast6HourRangeMinimumC(_tmpTemperatureSummaryPast6HourRangeMinimumC);
              final double _tmpTemperatureSummaryPast6HourRangeMaximumC;
              _tmpTemperatureSummaryPast6HourRangeMaximumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast6HourRangeMaximumC);
              _result.setTemperatureSummaryPast6HourRangeMaximumC(_tmpTemperatureSummaryPast6HourRangeMaximumC);
              final double _tmpTemperatureSummaryPast12HourRangeMinimumC;
              _tmpTemperatureSummaryPast12HourRangeMinimumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast12HourRangeMinimumC);
              _result.setTemperatureSummaryPast12HourRangeMinimumC(_tmpTemperatureSummaryPast12HourRangeMinimumC);
              final double _tmpTemperatureSummaryPast12HourRangeMaximumC;
              _tmpTemperatureSummaryPast12HourRangeMaximumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast12HourRangeMaximumC);
              _result.setTemperatureSummaryPast12HourRangeMaximumC(_tmpTemperatureSummaryPast12HourRangeMaximumC);
              final double _tmpTemperatureSummaryPast24HourRangeMinimumC;
              _tmpTemperatureSummaryPast24HourRangeMinimumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast24HourRangeMinimumC);
              _result.setTemperatureSummaryPast24HourRangeMinimumC(_tmpTemperatureSummaryPast24HourRangeMinimumC);
              final double _tmpTemperatureSummaryPast24HourRangeMaximumC;
              _tmpTemperatureSummaryPast24HourRangeMaximumC = _cursor.getDouble(_cursorIndexOfTemperatureSummaryPast24HourRangeMaximumC);
              _result.setTemperatureSummaryPast24HourRangeMaximumC(_tmpTemperatureSummaryPast24HourRangeMaximumC);
              final String _tmpWebLink;
              // The last two columns, the links, are copied as nullable Strings, which completes
              // the 47 fields for this run.
              _tmpWebLink = _cursor.getString(_cursorIndexOfWebLink);
              _result.setWebLink(_tmpWebLink);
              final String _tmpWebMobileLink;
              _tmpWebMobileLink = _cursor.getString(_cursorIndexOfWebMobileLink);
              _result.setWebMobileLink(_tmpWebMobileLink);
            } else {
              _result = null;
            }
            // Marked successful whether or not a row was found, so a null result still ends in a
            // normal commit.
            __db.setTransactionSuccessful();
            // The returned value, either an entity or null, becomes the new value that the
            // LiveData passes to its observers.
            return _result;
          } finally {
            // Only the cursor is closed here. The query object stays open because later runs of
            // call() reuse it, and it goes to release() in finalize() instead.
            _cursor.close();
          }
        } finally {
          // Closes this run's transaction on every path, after the cursor has been closed in the
          // inner finally.
          __db.endTransaction();
        }
      }

      // finalize() hands the shared query object to release() only when the garbage collector finalizes
      // this Callable, and the timing of that is not guaranteed. It cannot happen inside call(),
      // because call() may run many times against the same bound query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
