/*
 * Implements RecordDbDao over a RoomDatabase with statements prepared once in the constructor. The
 * insertion adapters bind entity getters to positional parameters, and each write runs in its own
 * transaction. Both reads map every ErrorEntity row from a cursor into a new ErrorEntity. The
 * LiveData read wraps that mapping in a Callable, which the invalidation tracker runs again
 * whenever ErrorEntity changes.
 */
package fenvaro.lib.datasource.accuweather.record;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecordDbDao_Impl implements RecordDbDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ErrorEntity> __insertionAdapterOfErrorEntity;

  public final EntityInsertionAdapter<ApiRecordEntity> __insertionAdapterOfApiRecordEntity;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public RecordDbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorEntity = new EntityInsertionAdapter<ErrorEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next autoincrement id; a
        // non-zero id is kept, and OR REPLACE overwrites the row that already has it. Example: id
        // 0, when the largest id ever used is 7, gives row 8; id 3 replaces row 3.
        return "INSERT OR REPLACE INTO `ErrorEntity`(`id`,`date`,`tag`,`describe`,`throwable`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorEntity value) {
        // Parameter indexes are 1-based and follow the column order in the query; nullable text is
        // bound with bindNull because bindString rejects null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDate());
        if (value.getTag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTag());
        }
        if (value.getDescribe() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescribe());
        }
        if (value.getThrowable() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThrowable());
        }
      }
    };
    this.__insertionAdapterOfApiRecordEntity = new EntityInsertionAdapter<ApiRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // Same id rule as ErrorEntity: 0 inserts a new row, any other id replaces that row.
        return "INSERT OR REPLACE INTO `ApiRecordEntity`(`id`,`tag`,`method`,`date`,`unixTimestamp`,`args`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApiRecordEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTag());
        }
        if (value.getMethod() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMethod());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        // unixTimestamp is always bound because its column is NOT NULL; date is bound as text
        // here.
        stmt.bindLong(5, value.getUnixTimestamp());
        if (value.getArgs() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArgs());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compiled once and reused when not already in use; a concurrent caller gets its own
        // statement.
        return "DELETE FROM ErrorEntity WHERE id = (?)";
      }
    };
  }

  @Override
  public void delete(int id) {
    // Throws when called inside a suspending transaction, where these blocking calls are not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // An id with no matching row deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    final SupportSQLiteStatement _frameworkStmt = _stmt;
    try {
      _frameworkStmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement for reuse even when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void insertApiRecord(ApiRecordEntity apiRecordEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception skips setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfApiRecordEntity.insert(apiRecordEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertError(ErrorEntity errorEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfErrorEntity.insert(errorEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ErrorEntity> getErrorEntityList() {
    final String _sql = "SELECT * FROM ErrorEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread without copying the cursor; with no ORDER BY, SQLite guarantees
    // no row order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up once by name and throw if one is absent, so a renamed column fails
      // at once instead of filling the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
      final int _cursorIndexOfThrowable = CursorUtil.getColumnIndexOrThrow(_cursor, "throwable");
      // An empty table yields an empty list, not null.
      final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorEntity _item;
        _item = new ErrorEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        _item.setTag(_tmpTag);
        final String _tmpDescribe;
        _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
        _item.setDescribe(_tmpDescribe);
        final String _tmpThrowable;
        _tmpThrowable = _cursor.getString(_cursorIndexOfThrowable);
        _item.setThrowable(_tmpThrowable);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ErrorEntity>> getErrorEntityListLiveData() {
    final String _sql = "SELECT * FROM ErrorEntity";
    // The statement is acquired once and kept for the LiveData's lifetime, because the Callable
    // runs it again on each change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the query outside a transaction; the Callable runs off the main thread
    // while the LiveData is observed and ErrorEntity is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ErrorEntity"}, false, new Callable<List<ErrorEntity>>() {
      @Override
      public List<ErrorEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfDescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
          final int _cursorIndexOfThrowable = CursorUtil.getColumnIndexOrThrow(_cursor, "throwable");
          final List<ErrorEntity> _result = new ArrayList<ErrorEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ErrorEntity _item;
            _item = new ErrorEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item.setDate(_tmpDate);
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            _item.setTag(_tmpTag);
            final String _tmpDescribe;
            _tmpDescribe = _cursor.getString(_cursorIndexOfDescribe);
            _item.setDescribe(_tmpDescribe);
            final String _tmpThrowable;
            _tmpThrowable = _cursor.getString(_cursorIndexOfThrowable);
            _item.setThrowable(_tmpThrowable);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement has to survive for the next run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement when this Callable is garbage collected.
        _statement.release();
      }
    });
  }
}
