/*
 * Maps WidgetConfig objects to rows of widget_table and back. The constructor builds an insert, a
 * delete and an update adapter over the shared database. Each write method runs one adapter in its
 * own transaction, which commits only if the adapter returns without throwing. getWidgetConfig
 * reads the table once on the calling thread and turns the first row into a WidgetConfig, or
 * returns null for an empty table.
 */
package com.fenvaro.weather.db.dao;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.fenvaro.weather.db.table.WidgetConfig;

public final class WidgetConfigDao_Impl implements WidgetConfigDao {
  public final RoomDatabase __db;

  /**
   * Uses OR ABORT, unlike the settings insert: an insert that breaks a constraint throws instead
   * of replacing the existing row.
   */
  public final EntityInsertionAdapter<WidgetConfig> __insertionAdapterOfWidgetConfig;

  /**
   * Matches rows on id only.
   */
  public final EntityDeletionOrUpdateAdapter<WidgetConfig> __deletionAdapterOfWidgetConfig;

  /**
   * Overwrites all columns of the row whose id equals the bean's id.
   */
  public final EntityDeletionOrUpdateAdapter<WidgetConfig> __updateAdapterOfWidgetConfig;

  public WidgetConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetConfig = new EntityInsertionAdapter<WidgetConfig>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter numbers in bind: 1 is id, 7 is isLocate and 12 is
        // backgroundType.
        return "INSERT OR ABORT INTO `widget_table`(`id`,`widgetId`,`lenghtX`,`lenghtY`,`cityId`,`backgroundFlag`,`isLocate`,`providerName`,`skinId`,`skinUrl`,`skinResId`,`backgroundType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetConfig value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWidgetId());
        stmt.bindLong(3, value.getLenghtX());
        stmt.bindLong(4, value.getLenghtY());
        stmt.bindLong(5, value.getCityId());
        stmt.bindLong(6, value.getBackgroundFlag());
        final int _tmp;
        // isLocate is stored as 1 or 0 and read back as true for any nonzero value.
        _tmp = value.isLocate() ? 1 : 0;
        stmt.bindLong(7, (long) _tmp);
        // providerName and skinUrl are the two text values here. A null one is stored as SQL NULL
        // and read back as null.
        if (value.getProviderName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProviderName());
        }
        stmt.bindLong(9, value.getSkinId());
        if (value.getSkinUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSkinUrl());
        }
        stmt.bindLong(11, value.getSkinResId());
        stmt.bindLong(12, value.getBackgroundType());
      }
    };
    this.__deletionAdapterOfWidgetConfig = new EntityDeletionOrUpdateAdapter<WidgetConfig>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `widget_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetConfig value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWidgetConfig = new EntityDeletionOrUpdateAdapter<WidgetConfig>(__db) {
      @Override
      public String createQuery() {
        // All 12 columns are overwritten on the row whose id equals parameter 13.
        return "UPDATE OR ABORT `widget_table` SET `id` = ?,`widgetId` = ?,`lenghtX` = ?,`lenghtY` = ?,`cityId` = ?,`backgroundFlag` = ?,`isLocate` = ?,`providerName` = ?,`skinId` = ?,`skinUrl` = ?,`skinResId` = ?,`backgroundType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetConfig value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWidgetId());
        stmt.bindLong(3, value.getLenghtX());
        stmt.bindLong(4, value.getLenghtY());
        stmt.bindLong(5, value.getCityId());
        stmt.bindLong(6, value.getBackgroundFlag());
        final int _tmp;
        _tmp = value.isLocate() ? 1 : 0;
        stmt.bindLong(7, (long) _tmp);
        if (value.getProviderName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProviderName());
        }
        stmt.bindLong(9, value.getSkinId());
        if (value.getSkinUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSkinUrl());
        }
        stmt.bindLong(11, value.getSkinResId());
        stmt.bindLong(12, value.getBackgroundType());
        // Parameter 13 binds the id again for the WHERE clause, so the row found is the one with
        // the bean's id.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  @Override
  public void insert(final WidgetConfig widgetConfig) {
    __db.assertNotSuspendingTransaction();
    // Checks that the caller is not inside a suspending transaction before this blocking one
    // begins.
    __db.beginTransaction();
    try {
      // If insert throws, for instance on an aborted conflict, setTransactionSuccessful is skipped
      // and endTransaction rolls the transaction back.
      __insertionAdapterOfWidgetConfig.insert(widgetConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WidgetConfig widgetConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is dropped, so deleting a config whose id has no row is silent.
      __deletionAdapterOfWidgetConfig.handle(widgetConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WidgetConfig widgetConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update whose id matches no row changes nothing and is not reported.
      __updateAdapterOfWidgetConfig.handle(widgetConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WidgetConfig getWidgetConfig() {
    // The query has no WHERE or ORDER BY. With several rows, the one returned is whichever the
    // database yields first, and only that row is mapped.
    final String _sql = "SELECT * from widget_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, and a missing column throws instead of shifting every value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfLenghtX = CursorUtil.getColumnIndexOrThrow(_cursor, "lenghtX");
      final int _cursorIndexOfLenghtY = CursorUtil.getColumnIndexOrThrow(_cursor, "lenghtY");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfBackgroundFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundFlag");
      final int _cursorIndexOfIsLocate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocate");
      final int _cursorIndexOfProviderName = CursorUtil.getColumnIndexOrThrow(_cursor, "providerName");
      final int _cursorIndexOfSkinId = CursorUtil.getColumnIndexOrThrow(_cursor, "skinId");
      final int _cursorIndexOfSkinUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "skinUrl");
      final int _cursorIndexOfSkinResId = CursorUtil.getColumnIndexOrThrow(_cursor, "skinResId");
      final int _cursorIndexOfBackgroundType = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundType");
      final WidgetConfig _result;
      // An empty widget_table gives null rather than a default object, so callers must handle that
      // case.
      if (_cursor.moveToFirst()) {
        _result = new WidgetConfig();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setWidgetId(_cursor.getInt(_cursorIndexOfWidgetId));
        _result.setLenghtX(_cursor.getInt(_cursorIndexOfLenghtX));
        _result.setLenghtY(_cursor.getInt(_cursorIndexOfLenghtY));
        _result.setCityId(_cursor.getInt(_cursorIndexOfCityId));
        _result.setBackgroundFlag(_cursor.getInt(_cursorIndexOfBackgroundFlag));
        final boolean _tmpIsLocate;
        // Any nonzero stored value becomes true; only 0 becomes false.
        _tmpIsLocate = _cursor.getInt(_cursorIndexOfIsLocate) != 0;
        _result.setLocate(_tmpIsLocate);
        _result.setProviderName(_cursor.getString(_cursorIndexOfProviderName));
        _result.setSkinId(_cursor.getInt(_cursorIndexOfSkinId));
        _result.setSkinUrl(_cursor.getString(_cursorIndexOfSkinUrl));
        _result.setSkinResId(_cursor.getInt(_cursorIndexOfSkinResId));
        _result.setBackgroundType(_cursor.getInt(_cursorIndexOfBackgroundType));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before release() is called on the statement, whether or not a row was
      // found.
      _cursor.close();
      _statement.release();
    }
  }
}
