package com.fenvaro.weather.db.dao;

import a.b.k.u;
import a.r.b_2;
import a.r.c_2;
import a.r.i;
import a.r.k;
import a.r.p.a_2;
import a.t.a.f_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.fenvaro.weather.bean.SettingBean;

import java.util.concurrent.Callable;

/**
 * Reads and writes the settings row of setting_table. Every write runs in its own transaction, and
 * both reads fetch only the row with id 1.
 */
public final class SettingDao_Impl implements SettingDao {
  public final i __db;

  public final c_2<SettingBean> __insertionAdapterOfSettingBean;

  public final b_2<SettingBean> __deletionAdapterOfSettingBean;

  public final b_2<SettingBean> __updateAdapterOfSettingBean;

  public SettingDao_Impl(i __db) {
    this.__db = __db;
    this.__insertionAdapterOfSettingBean = new c_2<SettingBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a bean whose id already exists overwrites that row instead of
        // failing. Insert therefore also works as a save of the whole row.
        return "INSERT OR REPLACE INTO `setting_table`(`id`,`theme`,`canNotify`,`canWarning`,`dayPushTime`,`tamperaturePush`,`tamperatureUnit`,`windUnit`,`rainfallUnit`,`visibilityUnit`,`pressureUnit`,`dateFormat`,`hourStyleTwoFour`,`showAnim`,`notifyType`,`notifyCityId`,`privacyPolicy`,`dailyPushTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, SettingBean value) {
        // Positions 1 to 18 follow the column order in the query above. Adding or moving a column
        // means renumbering every bind after it, here and in the update binding.
        stmt.a(1, value.getId());
        stmt.a(2, value.getTheme());
        final int _tmp;
        // Booleans are stored as 1 or 0, and the readers map any nonzero value back to true.
        _tmp = value.isCanNotify() ? 1 : 0;
        stmt.a(3, (long) _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCanWarning() ? 1 : 0;
        stmt.a(4, (long) _tmp_1);
        stmt.a(5, value.getDayPushTime());
        stmt.a(6, value.getTamperaturePush());
        stmt.a(7, value.getTamperatureUnit());
        stmt.a(8, value.getWindUnit());
        stmt.a(9, value.getRainfallUnit());
        stmt.a(10, value.getVisibilityUnit());
        stmt.a(11, value.getPressureUnit());
        // dateFormat and dailyPushTime are the only nullable fields here. A null takes the
        // one-argument call instead of binding the string.
        if (value.getDateFormat() == null) {
          stmt.a(12);
        } else {
          stmt.a(12, value.getDateFormat());
        }
        final int _tmp_2;
        _tmp_2 = value.isHourStyleTwoFour() ? 1 : 0;
        stmt.a(13, (long) _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isShowAnim() ? 1 : 0;
        stmt.a(14, (long) _tmp_3);
        stmt.a(15, value.getNotifyType());
        stmt.a(16, value.getNotifyCityId());
        stmt.a(17, value.getPrivacyPolicy());
        if (value.getDailyPushTime() == null) {
          stmt.a(18);
        } else {
          stmt.a(18, value.getDailyPushTime());
        }
      }
    };
    this.__deletionAdapterOfSettingBean = new b_2<SettingBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the bean have no effect on the delete. An
        // id with no row deletes nothing.
        return "DELETE FROM `setting_table` WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, SettingBean value) {
        stmt.a(1, value.getId());
      }
    };
    this.__updateAdapterOfSettingBean = new b_2<SettingBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a conflict, such as setting id to a value another row already holds,
        // fails the statement. Because id is also set from the bean, the row keeps its own id.
        return "UPDATE OR ABORT `setting_table` SET `id` = ?,`theme` = ?,`canNotify` = ?,`canWarning` = ?,`dayPushTime` = ?,`tamperaturePush` = ?,`tamperatureUnit` = ?,`windUnit` = ?,`rainfallUnit` = ?,`visibilityUnit` = ?,`pressureUnit` = ?,`dateFormat` = ?,`hourStyleTwoFour` = ?,`showAnim` = ?,`notifyType` = ?,`notifyCityId` = ?,`privacyPolicy` = ?,`dailyPushTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(f_2 stmt, SettingBean value) {
        // These are the same 18 positions as the insert binding, so keep both in step with their
        // queries.
        stmt.a(1, value.getId());
        stmt.a(2, value.getTheme());
        final int _tmp;
        _tmp = value.isCanNotify() ? 1 : 0;
        stmt.a(3, (long) _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCanWarning() ? 1 : 0;
        stmt.a(4, (long) _tmp_1);
        stmt.a(5, value.getDayPushTime());
        stmt.a(6, value.getTamperaturePush());
        stmt.a(7, value.getTamperatureUnit());
        stmt.a(8, value.getWindUnit());
        stmt.a(9, value.getRainfallUnit());
        stmt.a(10, value.getVisibilityUnit());
        stmt.a(11, value.getPressureUnit());
        if (value.getDateFormat() == null) {
          stmt.a(12);
        } else {
          stmt.a(12, value.getDateFormat());
        }
        final int _tmp_2;
        _tmp_2 = value.isHourStyleTwoFour() ? 1 : 0;
        stmt.a(13, (long) _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isShowAnim() ? 1 : 0;
        stmt.a(14, (long) _tmp_3);
        stmt.a(15, value.getNotifyType());
        stmt.a(16, value.getNotifyCityId());
        stmt.a(17, value.getPrivacyPolicy());
        if (value.getDailyPushTime() == null) {
          stmt.a(18);
        } else {
          stmt.a(18, value.getDailyPushTime());
        }
        // The 19th parameter is the WHERE key, so the bean's id picks the row. With no matching
        // row the update changes nothing.
        stmt.a(19, value.getId());
      }
    };
  }

  @Override
  public void insert(final SettingBean settingBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The success mark comes only after the write. If the write throws, endTransaction in
      // finally still runs, and the transaction ends without being marked successful.
      __insertionAdapterOfSettingBean.insert(settingBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SettingBean settingBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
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
      // The update follows the same order as insert: if handle throws, the transaction ends
      // without the success mark.
      __updateAdapterOfSettingBean.handle(settingBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<SettingBean> getSetting() {
    // The id 1 is fixed in the query, so any other row in the table is never returned here.
    final String _sql = "SELECT * from setting_table where id = 1";
    final k _statement = k.a(_sql, 0);
    // Reads happen inside this Callable, so each call runs the query afresh and closes its own
    // cursor, while the statement object is shared by all calls.
    return __db.getInvalidationTracker().a(new String[]{"setting_table"}, false, new Callable<SettingBean>() {
      @Override
      public SettingBean call() throws Exception {
        final Cursor _cursor = a_2.a(__db, _statement, false);
        try {
          final int _cursorIndexOfId = u.b(_cursor, "id");
          final int _cursorIndexOfTheme = u.b(_cursor, "theme");
          final int _cursorIndexOfCanNotify = u.b(_cursor, "canNotify");
          final int _cursorIndexOfCanWarning = u.b(_cursor, "canWarning");
          final int _cursorIndexOfDayPushTime = u.b(_cursor, "dayPushTime");
          final int _cursorIndexOfTamperaturePush = u.b(_cursor, "tamperaturePush");
          final int _cursorIndexOfTamperatureUnit = u.b(_cursor, "tamperatureUnit");
          final int _cursorIndexOfWindUnit = u.b(_cursor, "windUnit");
          final int _cursorIndexOfRainfallUnit = u.b(_cursor, "rainfallUnit");
          final int _cursorIndexOfVisibilityUnit = u.b(_cursor, "visibilityUnit");
          final int _cursorIndexOfPressureUnit = u.b(_cursor, "pressureUnit");
          final int _cursorIndexOfDateFormat = u.b(_cursor, "dateFormat");
          final int _cursorIndexOfHourStyleTwoFour = u.b(_cursor, "hourStyleTwoFour");
          final int _cursorIndexOfShowAnim = u.b(_cursor, "showAnim");
          final int _cursorIndexOfNotifyType = u.b(_cursor, "notifyType");
          final int _cursorIndexOfNotifyCityId = u.b(_cursor, "notifyCityId");
          final int _cursorIndexOfPrivacyPolicy = u.b(_cursor, "privacyPolicy");
          final int _cursorIndexOfDailyPushTime = u.b(_cursor, "dailyPushTime");
          final SettingBean _result;
          // An absent row gives null rather than a bean with default values, and observers receive
          // that null.
          if (_cursor.moveToFirst()) {
            _result = new SettingBean();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setTheme(_cursor.getInt(_cursorIndexOfTheme));
            final boolean _tmpCanNotify;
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
            // Text columns are read with getString, which matches the null branches used when
            // binding.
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
          _cursor.close();
        }
      }

      // The statement is reused on every call of the Callable. For that reason it is handed to b()
      // only here, rather than after each read as getSettingData does.
      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public SettingBean getSettingData() {
    // This is the same query as getSetting, but it runs once on the calling thread and is cleaned
    // up in finally.
    final String _sql = "SELECT * from setting_table where id = 1";
    final k _statement = k.a(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = a_2.a(__db, _statement, false);
    try {
      final int _cursorIndexOfId = u.b(_cursor, "id");
      final int _cursorIndexOfTheme = u.b(_cursor, "theme");
      final int _cursorIndexOfCanNotify = u.b(_cursor, "canNotify");
      final int _cursorIndexOfCanWarning = u.b(_cursor, "canWarning");
      final int _cursorIndexOfDayPushTime = u.b(_cursor, "dayPushTime");
      final int _cursorIndexOfTamperaturePush = u.b(_cursor, "tamperaturePush");
      final int _cursorIndexOfTamperatureUnit = u.b(_cursor, "tamperatureUnit");
      final int _cursorIndexOfWindUnit = u.b(_cursor, "windUnit");
      final int _cursorIndexOfRainfallUnit = u.b(_cursor, "rainfallUnit");
      final int _cursorIndexOfVisibilityUnit = u.b(_cursor, "visibilityUnit");
      final int _cursorIndexOfPressureUnit = u.b(_cursor, "pressureUnit");
      final int _cursorIndexOfDateFormat = u.b(_cursor, "dateFormat");
      final int _cursorIndexOfHourStyleTwoFour = u.b(_cursor, "hourStyleTwoFour");
      final int _cursorIndexOfShowAnim = u.b(_cursor, "showAnim");
      final int _cursorIndexOfNotifyType = u.b(_cursor, "notifyType");
      final int _cursorIndexOfNotifyCityId = u.b(_cursor, "notifyCityId");
      final int _cursorIndexOfPrivacyPolicy = u.b(_cursor, "privacyPolicy");
      final int _cursorIndexOfDailyPushTime = u.b(_cursor, "dailyPushTime");
      final SettingBean _result;
      // Only the first row is read, and an empty result gives null.
      if (_cursor.moveToFirst()) {
        _result = new SettingBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setTheme(_cursor.getInt(_cursorIndexOfTheme));
        final boolean _tmpCanNotify;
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
      // The cursor is closed before b() is called on the statement, on both the found and the
      // empty path.
      _cursor.close();
      _statement.b();
    }
  }
}
