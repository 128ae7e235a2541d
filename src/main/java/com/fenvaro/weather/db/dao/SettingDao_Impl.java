/*
 * Maps SettingBean objects to rows of setting_table and back through Room's SQLite layer. The
 * constructor builds three statement adapters over the shared database, and each adapter binds
 * bean fields to numbered SQL parameters. insert, delete and update each run one adapter inside
 * their own transaction, which commits only if the adapter call returns without throwing. Both
 * reads run the same query for the row whose id is 1 and copy its columns into a new SettingBean,
 * or give null when that row is absent. getSetting wraps that read in LiveData that reruns
 * whenever setting_table is invalidated, while getSettingData runs it once on the calling thread.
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

import androidx.lifecycle.LiveData;

import com.fenvaro.weather.bean.SettingBean;

import java.util.concurrent.Callable;

/**
 * Holds one database handle and three adapters for the life of the instance, so every write and
 * read here targets the same database.
 */
public final class SettingDao_Impl implements SettingDao {
  /**
   * The same handle is given to each adapter and is used for every transaction and query in this
   * class.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole bean with OR REPLACE. A row that would break a uniqueness constraint, such as
   * one with the same key, is removed and replaced by the new row instead of making the insert
   * fail.
   */
  public final EntityInsertionAdapter<SettingBean> __insertionAdapterOfSettingBean;

  /**
   * Removes rows by id alone; every other field of the passed bean is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<SettingBean> __deletionAdapterOfSettingBean;

  /**
   * Overwrites every column of the row whose id equals the bean's id.
   */
  public final EntityDeletionOrUpdateAdapter<SettingBean> __updateAdapterOfSettingBean;

  public SettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingBean = new EntityInsertionAdapter<SettingBean>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers used in bind below: position 1 is id
        // and position 18 is dailyPushTime. Adding a column means renumbering this list and bind
        // together.
        return "INSERT OR REPLACE INTO `setting_table`(`id`,`theme`,`canNotify`,`canWarning`,`dayPushTime`,`tamperaturePush`,`tamperatureUnit`,`windUnit`,`rainfallUnit`,`visibilityUnit`,`pressureUnit`,`dateFormat`,`hourStyleTwoFour`,`showAnim`,`notifyType`,`notifyCityId`,`privacyPolicy`,`dailyPushTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingBean value) {
        // Each index matches a ? in createQuery, and int getters widen to long for bindLong.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTheme());
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; the reads turn them back into
        // booleans by testing for nonzero.
        _tmp = value.isCanNotify() ? 1 : 0;
        stmt.bindLong(3, (long) _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCanWarning() ? 1 : 0;
        stmt.bindLong(4, (long) _tmp_1);
        stmt.bindLong(5, value.getDayPushTime());
        stmt.bindLong(6, value.getTamperaturePush());
        stmt.bindLong(7, value.getTamperatureUnit());
        stmt.bindLong(8, value.getWindUnit());
        stmt.bindLong(9, value.getRainfallUnit());
        stmt.bindLong(10, value.getVisibilityUnit());
        stmt.bindLong(11, value.getPressureUnit());
        // A null date format is stored as SQL NULL through bindNull, and getString returns it as
        // null on read, so a null survives a save and load.
        if (value.getDateFormat() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateFormat());
        }
        final int _tmp_2;
        _tmp_2 = value.isHourStyleTwoFour() ? 1 : 0;
        stmt.bindLong(13, (long) _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isShowAnim() ? 1 : 0;
        stmt.bindLong(14, (long) _tmp_3);
        stmt.bindLong(15, value.getNotifyType());
        stmt.bindLong(16, value.getNotifyCityId());
        stmt.bindLong(17, value.getPrivacyPolicy());
        // Same null handling as dateFormat, applied to parameter 18.
        if (value.getDailyPushTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDailyPushTime());
        }
      }
    };
    // Only the id is bound, so a bean whose other fields are out of date still deletes the row
    // with its id.
    this.__deletionAdapterOfSettingBean = new EntityDeletionOrUpdateAdapter<SettingBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `setting_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSettingBean = new EntityDeletionOrUpdateAdapter<SettingBean>(__db) {
      @Override
      public String createQuery() {
        // Sets all 18 columns, including id itself, on the row matched by the WHERE clause, whose
        // id comes from parameter 19. With OR ABORT, a constraint conflict stops the statement and
        // throws.
        return "UPDATE OR ABORT `setting_table` SET `id` = ?,`theme` = ?,`canNotify` = ?,`canWarning` = ?,`dayPushTime` = ?,`tamperaturePush` = ?,`tamperatureUnit` = ?,`windUnit` = ?,`rainfallUnit` = ?,`visibilityUnit` = ?,`pressureUnit` = ?,`dateFormat` = ?,`hourStyleTwoFour` = ?,`showAnim` = ?,`notifyType` = ?,`notifyCityId` = ?,`privacyPolicy` = ?,`dailyPushTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingBean value) {
        // Parameters 1 to 18 use the same order and conversions as the insert adapter's bind.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTheme());
        final int _tmp;
        _tmp = value.isCanNotify() ? 1 : 0;
        stmt.bindLong(3, (long) _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCanWarning() ? 1 : 0;
        stmt.bindLong(4, (long) _tmp_1);
        stmt.bindLong(5, value.getDayPushTime());
        stmt.bindLong(6, value.getTamperaturePush());
        stmt.bindLong(7, value.getTamperatureUnit());
        stmt.bindLong(8, value.getWindUnit());
        stmt.bindLong(9, value.getRainfallUnit());
        stmt.bindLong(10, value.getVisibilityUnit());
        stmt.bindLong(11, value.getPressureUnit());
        if (value.getDateFormat() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateFormat());
        }
        final int _tmp_2;
        _tmp_2 = value.isHourStyleTwoFour() ? 1 : 0;
        stmt.bindLong(13, (long) _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isShowAnim() ? 1 : 0;
        stmt.bindLong(14, (long) _tmp_3);
        stmt.bindLong(15, value.getNotifyType());
        stmt.bindLong(16, value.getNotifyCityId());
        stmt.bindLong(17, value.getPrivacyPolicy());
        if (value.getDailyPushTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDailyPushTime());
        }
        // The id is bound a second time for the WHERE clause, so the matched row is the one with
        // the bean's id. For a bean with id 1, parameters 1 and 19 are both 1, and the id column
        // is rewritten to its own value.
        stmt.bindLong(19, value.getId());
      }
    };
  }

  @Override
  public void insert(final SettingBean settingBean) {
    // Checks that the call is not made from inside a suspending transaction before a blocking
    // transaction starts.
    __db.assertNotSuspendingTransaction();
    // The write runs in a transaction. setTransactionSuccessful is reached only if insert returns,
    // so an exception lets endTransaction roll the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingBean.insert(settingBean);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is closed even when the adapter throws.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SettingBean settingBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is dropped here. Deleting a bean
      // whose id has no row changes nothing and raises no error.
      __deletionAdapterOfSettingBean.handle(settingBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SettingBean settingBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an update whose id matches no row affects nothing and is not reported.
      __updateAdapterOfSettingBean.handle(settingBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<SettingBean> getSetting() {
    // The query is fixed to id 1, so neither read ever sees a bean saved under another id.
    final String _sql = "SELECT * from setting_table where id = 1";
    // Zero arguments are acquired because the query has no ? placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches setting_table and runs call again whenever a write invalidates that
    // table. The false argument means call is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"setting_table"}, false, new Callable<SettingBean>() {
      @Override
      public SettingBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter. A missing column throws instead of reading the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfCanNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "canNotify");
          final int _cursorIndexOfCanWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "canWarning");
          final int _cursorIndexOfDayPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayPushTime");
          final int _cursorIndexOfTamperaturePush = CursorUtil.getColumnIndexOrThrow(_cursor, "tamperaturePush");
          final int _cursorIndexOfTamperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tamperatureUnit");
          final int _cursorIndexOfWindUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "windUnit");
          final int _cursorIndexOfRainfallUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "rainfallUnit");
          final int _cursorIndexOfVisibilityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityUnit");
          final int _cursorIndexOfPressureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureUnit");
          final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFormat");
          final int _cursorIndexOfHourStyleTwoFour = CursorUtil.getColumnIndexOrThrow(_cursor, "hourStyleTwoFour");
          final int _cursorIndexOfShowAnim = CursorUtil.getColumnIndexOrThrow(_cursor, "showAnim");
          final int _cursorIndexOfNotifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyType");
          final int _cursorIndexOfNotifyCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyCityId");
          final int _cursorIndexOfPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyPolicy");
          final int _cursorIndexOfDailyPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyPushTime");
          final SettingBean _result;
          // Only the first row of the result is read. With no row for id 1 the result is null, and
          // observers receive that null as the current value.
          if (_cursor.moveToFirst()) {
            _result = new SettingBean();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setTheme(_cursor.getInt(_cursorIndexOfTheme));
            final boolean _tmpCanNotify;
            // Any nonzero stored value, for example 1 or 5, reads as true; only 0 reads as false.
            _tmpCanNotify = _cursor.getInt(_cursorIndexOfCanNotify) != 0;
            _result.setCanNotify(_tmpCanNotify);
            final boolean _tmpCanWarning;
            _tmpCanWarning = _cursor.getInt(_cursorIndexOfCanWarning) != 0;
            _result.setCanWarning(_tmpCanWarning);
            _result.setDayPushTime(_cursor.getInt(_cursorIndexOfDayPushTime));
            _result.setTamperaturePush(_cursor.getInt(_cursorIndexOfTamperaturePush));
            _result.setTamperatureUnit(_cursor.getInt(_cursorIndexOfTamperatureUnit));
            _result.setWindUnit(_cursor.getInt(_cursorIndexOfWindUnit));
            _result.setRainfallUnit(_cursor.getInt(_cursorIndexOfRainfallUnit));
            _result.setVisibilityUnit(_cursor.getInt(_cursorIndexOfVisibilityUnit));
            _result.setPressureUnit(_cursor.getInt(_cursorIndexOfPressureUnit));
            // getString yields null for a NULL column, which matches how the writers store a null
            // date format.
            _result.setDateFormat(_cursor.getString(_cursorIndexOfDateFormat));
            final boolean _tmpHourStyleTwoFour;
            _tmpHourStyleTwoFour = _cursor.getInt(_cursorIndexOfHourStyleTwoFour) != 0;
            _result.setHourStyleTwoFour(_tmpHourStyleTwoFour);
            final boolean _tmpShowAnim;
            _tmpShowAnim = _cursor.getInt(_cursorIndexOfShowAnim) != 0;
            _result.setShowAnim(_tmpShowAnim);
            _result.setNotifyType(_cursor.getInt(_cursorIndexOfNotifyType));
            _result.setNotifyCityId(_cursor.getInt(_cursorIndexOfNotifyCityId));
            _result.setPrivacyPolicy(_cursor.getInt(_cursorIndexOfPrivacyPolicy));
            _result.setDailyPushTime(_cursor.getString(_cursorIndexOfDailyPushTime));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally also covers the case where mapping a column throws partway through.
          _cursor.close();
        }
      }

      // The statement is reused on every call of the Callable. For that reason it is handed to release()
      // only here, rather than after each read as getSettingData does.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public SettingBean getSettingData() {
    // Runs the same fixed id 1 query as getSetting, but reads it once on the caller's thread with
    // no change tracking.
    final String _sql = "SELECT * from setting_table where id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs before the blocking query, so a call from inside a suspending transaction is
    // caught before any read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfCanNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "canNotify");
      final int _cursorIndexOfCanWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "canWarning");
      final int _cursorIndexOfDayPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dayPushTime");
      final int _cursorIndexOfTamperaturePush = CursorUtil.getColumnIndexOrThrow(_cursor, "tamperaturePush");
      final int _cursorIndexOfTamperatureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "tamperatureUnit");
      final int _cursorIndexOfWindUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "windUnit");
      final int _cursorIndexOfRainfallUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "rainfallUnit");
      final int _cursorIndexOfVisibilityUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityUnit");
      final int _cursorIndexOfPressureUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureUnit");
      final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFormat");
      final int _cursorIndexOfHourStyleTwoFour = CursorUtil.getColumnIndexOrThrow(_cursor, "hourStyleTwoFour");
      final int _cursorIndexOfShowAnim = CursorUtil.getColumnIndexOrThrow(_cursor, "showAnim");
      final int _cursorIndexOfNotifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyType");
      final int _cursorIndexOfNotifyCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyCityId");
      final int _cursorIndexOfPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyPolicy");
      final int _cursorIndexOfDailyPushTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyPushTime");
      final SettingBean _result;
      // A caller gets null when no row has id 1, for example before any settings have been
      // inserted.
      if (_cursor.moveToFirst()) {
        _result = new SettingBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTheme(_cursor.getInt(_cursorIndexOfTheme));
        final boolean _tmpCanNotify;
        // Nonzero reads as true, mirroring the 1 or 0 written by the adapters.
        _tmpCanNotify = _cursor.getInt(_cursorIndexOfCanNotify) != 0;
        _result.setCanNotify(_tmpCanNotify);
        final boolean _tmpCanWarning;
        _tmpCanWarning = _cursor.getInt(_cursorIndexOfCanWarning) != 0;
        _result.setCanWarning(_tmpCanWarning);
        _result.setDayPushTime(_cursor.getInt(_cursorIndexOfDayPushTime));
        _result.setTamperaturePush(_cursor.getInt(_cursorIndexOfTamperaturePush));
        _result.setTamperatureUnit(_cursor.getInt(_cursorIndexOfTamperatureUnit));
        _result.setWindUnit(_cursor.getInt(_cursorIndexOfWindUnit));
        _result.setRainfallUnit(_cursor.getInt(_cursorIndexOfRainfallUnit));
        _result.setVisibilityUnit(_cursor.getInt(_cursorIndexOfVisibilityUnit));
        _result.setPressureUnit(_cursor.getInt(_cursorIndexOfPressureUnit));
        // A NULL column comes back as a null string, as in getSetting.
        _result.setDateFormat(_cursor.getString(_cursorIndexOfDateFormat));
        final boolean _tmpHourStyleTwoFour;
        _tmpHourStyleTwoFour = _cursor.getInt(_cursorIndexOfHourStyleTwoFour) != 0;
        _result.setHourStyleTwoFour(_tmpHourStyleTwoFour);
        final boolean _tmpShowAnim;
        _tmpShowAnim = _cursor.getInt(_cursorIndexOfShowAnim) != 0;
        _result.setShowAnim(_tmpShowAnim);
        _result.setNotifyType(_cursor.getInt(_cursorIndexOfNotifyType));
        _result.setNotifyCityId(_cursor.getInt(_cursorIndexOfNotifyCityId));
        _result.setPrivacyPolicy(_cursor.getInt(_cursorIndexOfPrivacyPolicy));
        _result.setDailyPushTime(_cursor.getString(_cursorIndexOfDailyPushTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before release() is called on the statement, on both the found and the
      // empty path.
      _cursor.close();
      _statement.release();
    }
  }
}
