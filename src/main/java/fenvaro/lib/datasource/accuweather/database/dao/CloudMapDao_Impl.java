/*
 * Implements CloudMapDao over a Room database with SQL against the CloudMapEntity table. The
 * constructor prepares three reusable pieces that later calls share: an insertion adapter and two
 * shared delete statements, each acquired, bound, run and released per call. Every write and the
 * plain query run inside a transaction that commits only once setTransactionSuccessful is reached,
 * so an exception leaves the stored rows unchanged. Reads map cursor columns to CloudMapEntity
 * setters by column name, and the LiveData query reruns that same mapping whenever the table
 * changes.
 */
package fenvaro.lib.datasource.accuweather.database.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fenvaro.lib.datasource.accuweather.database.entities.CloudMapEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CloudMapDao_Impl implements CloudMapDao {
  /**
   * Shared by every method; all transactions begin and end on it.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insert; it compiles the INSERT and calls
   * bind once per entity.
   */
  public final EntityInsertionAdapter __insertionAdapterOfCloudMapEntity;

  /**
   * Each acquire of a shared statement is paired with a release in a finally block so the compiled
   * statement goes back for reuse.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCloudMaps;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOutdated;

  public CloudMapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCloudMapEntity = new EntityInsertionAdapter<CloudMapEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose cloudMapId was never set is
        // not stored with id 0; for example ids 0 and 7 bind as NULL and 7. INSERT OR REPLACE
        // makes a row that clashes with an existing key replace it instead of failing.
        return "INSERT OR REPLACE INTO `CloudMapEntity`(`cloudMapId`,`cityId`,`lastUpdateTime`,`dataLang`,`cloudMapUrl`,`unixTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CloudMapEntity value) {
        // Bind indexes 1 to 6 follow the column list in createQuery; reordering one side without
        // the other puts values in the wrong columns.
        stmt.bindLong(1, value.getCloudMapId());
        stmt.bindLong(2, value.getCityId());
        stmt.bindLong(3, value.getLastUpdateTime());
        // Null strings go through bindNull, so bindString is never given null.
        if (value.getDataLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDataLang());
        }
        if (value.getCloudMapUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCloudMapUrl());
        }
        stmt.bindLong(6, value.getUnixTimestamp());
      }
    };
    this.__preparedStmtOfDeleteCloudMaps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CloudMapEntity WHERE cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOutdated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: with a cutoff of 1000, a row stamped 999 is deleted and a row
        // stamped 1000 stays.
        final String _query = "DELETE FROM CloudMapEntity WHERE CloudMapEntity.lastUpdateTime < (?)";
        return _query;
      }
    };
  }

  @Override
  public void insertCloudMaps(Iterable<CloudMapEntity> entities) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole iterable, so either every entity is written or, on an
    // exception before setTransactionSuccessful, none are; an empty iterable commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCloudMapEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCloudMaps(int cityId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts, and release sits in finally so the
    // statement goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCloudMaps.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, cityId);
    __db.beginTransaction();
    try {
      // The row count from executeUpdateDelete is discarded, so the caller cannot tell whether any
      // row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCloudMaps.release(_stmt);
    }
  }

  @Override
  public void deleteOutdated(long lastUpdateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOutdated.acquire();
    int _argIndex = 1;
    // The cutoff is bound as given and compared strictly by the query built in the constructor.
    _stmt.bindLong(_argIndex, lastUpdateTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOutdated.release(_stmt);
    }
  }

  @Override
  public List<CloudMapEntity> queryCloudMaps(int cityId) {
    final String _sql = "SELECT * FROM CloudMapEntity WHERE cityId = (?)";
    // Takes a pooled query with one bind argument; it is released in the inner finally after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cityId);
    __db.assertNotSuspendingTransaction();
    // Reading inside a transaction keeps the rows consistent while the cursor is walked.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // Column positions are looked up by name once before the loop; a missing column throws
        // instead of reading the wrong one.
        final int _cursorIndexOfCloudMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudMapId");
        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
        final int _cursorIndexOfCloudMapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudMapUrl");
        final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
        // Presized to the row count; with no matching rows the method returns an empty list, not
        // null.
        final List<CloudMapEntity> _result = new ArrayList<CloudMapEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CloudMapEntity _item;
          _item = new CloudMapEntity();
          final int _tmpCloudMapId;
          // cloudMapId and cityId are read as int and the two times as long, matching the entity
          // setters.
          _tmpCloudMapId = _cursor.getInt(_cursorIndexOfCloudMapId);
          _item.setCloudMapId(_tmpCloudMapId);
          final int _tmpCityId;
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
          _item.setCityId(_tmpCityId);
          final long _tmpLastUpdateTime;
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _item.setLastUpdateTime(_tmpLastUpdateTime);
          final String _tmpDataLang;
          // A NULL text column comes back as null, so dataLang and cloudMapUrl may be null on the
          // returned entities.
          _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
          _item.setDataLang(_tmpDataLang);
          final String _tmpCloudMapUrl;
          _tmpCloudMapUrl = _cursor.getString(_cursorIndexOfCloudMapUrl);
          _item.setCloudMapUrl(_tmpCloudMapUrl);
          final long _tmpUnixTimestamp;
          _tmpUnixTimestamp = _cursor.getLong(_cursorIndexOfUnixTimestamp);
          _item.setUnixTimestamp(_tmpUnixTimestamp);
          _result.add(_item);
        }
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

  @Override
  public LiveData<List<CloudMapEntity>> queryCloudMapsLiveData(int cityId) {
    final String _sql = "SELECT * FROM CloudMapEntity WHERE cityId = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cityId);
    // The callable reruns whenever the CloudMapEntity table is invalidated; true is Room's flag to
    // run it inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CloudMapEntity"}, true, new Callable<List<CloudMapEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<CloudMapEntity> call() {
        // Unlike queryCloudMaps, this body has no assertNotSuspendingTransaction call and keeps
        // the statement after the cursor closes.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfCloudMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudMapId");
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
            final int _cursorIndexOfCloudMapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudMapUrl");
            final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
            final List<CloudMapEntity> _result = new ArrayList<CloudMapEntity>(_cursor.getCount());
            // Same row mapping as queryCloudMaps; a change to column handling has to be made in
            // both places.
            while(_cursor.moveToNext()) {
              final CloudMapEntity _item;
              _item = new CloudMapEntity();
              final int _tmpCloudMapId;
              _tmpCloudMapId = _cursor.getInt(_cursorIndexOfCloudMapId);
              _item.setCloudMapId(_tmpCloudMapId);
              final int _tmpCityId;
              _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
              _item.setCityId(_tmpCityId);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final String _tmpDataLang;
              _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
              _item.setDataLang(_tmpDataLang);
              final String _tmpCloudMapUrl;
              _tmpCloudMapUrl = _cursor.getString(_cursorIndexOfCloudMapUrl);
              _item.setCloudMapUrl(_tmpCloudMapUrl);
              final long _tmpUnixTimestamp;
              _tmpUnixTimestamp = _cursor.getLong(_cursorIndexOfUnixTimestamp);
              _item.setUnixTimestamp(_tmpUnixTimestamp);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
