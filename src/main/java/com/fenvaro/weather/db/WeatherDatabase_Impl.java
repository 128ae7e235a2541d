/*
 * Gives Room the open helper, the invalidation tracker and the two DAOs for WeatherDatabase.
 * createOpenHelper wraps a Delegate for schema version 1. The delegate creates both tables in a
 * fresh file, passes create and open on to the registered callbacks, and after a migration checks
 * every column of both tables against the expected layout. The identity hash written to
 * room_master_table is also given to RoomOpenHelper, which compares the two on open. Each DAO is
 * built lazily, once per database object.
 */
package com.fenvaro.weather.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenvaro.weather.db.dao.SettingDao;
import com.fenvaro.weather.db.dao.SettingDao_Impl;
import com.fenvaro.weather.db.dao.WidgetConfigDao;
import com.fenvaro.weather.db.dao.WidgetConfigDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds the setting_table and widget_table schema and the two DAOs. The tables, the column
 * checks in validateMigration and the DAO queries must all agree.
 */
public final class WeatherDatabase_Impl extends WeatherDatabase {
  /**
   * volatile lets the unlocked first check in settingDao see a fully built DAO that another thread
   * created.
   */
  public volatile SettingDao _settingDao;

  public volatile WidgetConfigDao _widgetConfigDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is compared with the version stored in the file. A different stored version sends
    // the open through the configured migrations, followed by validateMigration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types, NOT NULL flags and primary key here must match the entries in
        // validateMigration column for column, or a migrated file fails validation. The TEXT
        // columns are the only nullable ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `setting_table` (`id` INTEGER NOT NULL, `theme` INTEGER NOT NULL, `canNotify` INTEGER NOT NULL, `canWarning` INTEGER NOT NULL, `dayPushTime` INTEGER NOT NULL, `tamperaturePush` INTEGER NOT NULL, `tamperatureUnit` INTEGER NOT NULL, `windUnit` INTEGER NOT NULL, `rainfallUnit` INTEGER NOT NULL, `visibilityUnit` INTEGER NOT NULL, `pressureUnit` INTEGER NOT NULL, `dateFormat` TEXT, `hourStyleTwoFour` INTEGER NOT NULL, `showAnim` INTEGER NOT NULL, `notifyType` INTEGER NOT NULL, `notifyCityId` INTEGER NOT NULL, `privacyPolicy` INTEGER NOT NULL, `dailyPushTime` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_table` (`id` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `lenghtX` INTEGER NOT NULL, `lenghtY` INTEGER NOT NULL, `cityId` INTEGER NOT NULL, `backgroundFlag` INTEGER NOT NULL, `isLocate` INTEGER NOT NULL, `providerName` TEXT, `skinId` INTEGER NOT NULL, `skinUrl` TEXT, `skinResId` INTEGER NOT NULL, `backgroundType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The hash sits in a single row with the fixed id 42. INSERT OR REPLACE rewrites that row
        // instead of adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a23e6f3e1e83586aa1146e5487c1c31')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two data tables; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `setting_table`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added to the database builder, and is null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker and the callbacks run, so both already work on
        // the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 18 is the number of columns. Each Column gives its name, SQL type,
        // whether it is NOT NULL, and its place in the primary key; only id is 1, and 0 means not
        // part of the key.
        final HashMap<String, TableInfo.Column> _columnsSetting = new HashMap<String, TableInfo.Column>(18);
        _columnsSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSetting.put("theme", new TableInfo.Column("theme", "INTEGER", true, 0));
        _columnsSetting.put("canNotify", new TableInfo.Column("canNotify", "INTEGER", true, 0));
        _columnsSetting.put("canWarning", new TableInfo.Column("canWarning", "INTEGER", true, 0));
        _columnsSetting.put("dayPushTime", new TableInfo.Column("dayPushTime", "INTEGER", true, 0));
        _columnsSetting.put("tamperaturePush", new TableInfo.Column("tamperaturePush", "INTEGER", true, 0));
        _columnsSetting.put("tamperatureUnit", new TableInfo.Column("tamperatureUnit", "INTEGER", true, 0));
        _columnsSetting.put("windUnit", new TableInfo.Column("windUnit", "INTEGER", true, 0));
        _columnsSetting.put("rainfallUnit", new TableInfo.Column("rainfallUnit", "INTEGER", true, 0));
        _columnsSetting.put("visibilityUnit", new TableInfo.Column("visibilityUnit", "INTEGER", true, 0));
        _columnsSetting.put("pressureUnit", new TableInfo.Column("pressureUnit", "INTEGER", true, 0));
        _columnsSetting.put("dateFormat", new TableInfo.Column("dateFormat", "TEXT", false, 0));
        _columnsSetting.put("hourStyleTwoFour", new TableInfo.Column("hourStyleTwoFour", "INTEGER", true, 0));
        _columnsSetting.put("showAnim", new TableInfo.Column("showAnim", "INTEGER", true, 0));
        _columnsSetting.put("notifyType", new TableInfo.Column("notifyType", "INTEGER", true, 0));
        _columnsSetting.put("notifyCityId", new TableInfo.Column("notifyCityId", "INTEGER", true, 0));
        _columnsSetting.put("privacyPolicy", new TableInfo.Column("privacyPolicy", "INTEGER", true, 0));
        _columnsSetting.put("dailyPushTime", new TableInfo.Column("dailyPushTime", "TEXT", false, 0));
        final TableInfo _infoSetting = new TableInfo("setting_table", _columnsSetting, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSetting = TableInfo.read(_db, "setting_table");
        // TableInfo.read describes the table as it really is in the file. Any difference in a
        // column's name, type, nullability or key place throws here, so the open stops before a
        // DAO reads the wrong layout.
        if (!_infoSetting.equals(_existingSetting)) {
          throw new IllegalStateException("Migration didn't properly handle setting_table.\n"
                  + " Expected:\n" + _infoSetting + "\n"
                  + " Found:\n" + _existingSetting);
        }
        // Twelve columns, checked the same way as setting_table.
        final HashMap<String, TableInfo.Column> _columnsWidget = new HashMap<String, TableInfo.Column>(12);
        _columnsWidget.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWidget.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0));
        _columnsWidget.put("lenghtX", new TableInfo.Column("lenghtX", "INTEGER", true, 0));
        _columnsWidget.put("lenghtY", new TableInfo.Column("lenghtY", "INTEGER", true, 0));
        _columnsWidget.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0));
        _columnsWidget.put("backgroundFlag", new TableInfo.Column("backgroundFlag", "INTEGER", true, 0));
        _columnsWidget.put("isLocate", new TableInfo.Column("isLocate", "INTEGER", true, 0));
        _columnsWidget.put("providerName", new TableInfo.Column("providerName", "TEXT", false, 0));
        _columnsWidget.put("skinId", new TableInfo.Column("skinId", "INTEGER", true, 0));
        _columnsWidget.put("skinUrl", new TableInfo.Column("skinUrl", "TEXT", false, 0));
        _columnsWidget.put("skinResId", new TableInfo.Column("skinResId", "INTEGER", true, 0));
        _columnsWidget.put("backgroundType", new TableInfo.Column("backgroundType", "INTEGER", true, 0));
        final TableInfo _infoWidget = new TableInfo("widget_table", _columnsWidget, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingWidget = TableInfo.read(_db, "widget_table");
        if (!_infoWidget.equals(_existingWidget)) {
          throw new IllegalStateException("Migration didn't properly handle widget_table.\n"
                  + " Expected:\n" + _infoWidget + "\n"
                  + " Found:\n" + _existingWidget);
        }
      }
    }, "1a23e6f3e1e83586aa1146e5487c1c31");
    final Context _context = configuration.context;
    // Without a context no SQLite helper can be configured, so this fails at once.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The file name comes from the configuration. The factory in the configuration decides which
    // SQLite helper opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks both tables, so observed queries on either one are told when it changes; there are no
    // shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "setting_table","widget_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `setting_table`");
      _db.execSQL("DELETE FROM `widget_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even when a delete failed. It checkpoints the write-ahead log, then runs
      // VACUUM only outside a transaction, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SettingDao settingDao() {
    // The fast path skips the lock once the DAO exists. The second null check under the lock keeps
    // two threads from each building one.
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao_Impl(this);
        }
        return _settingDao;
      }
    }
  }

  @Override
  public WidgetConfigDao widgetConfigDao() {
    // Same lazy, once-only creation as settingDao, for the widget DAO.
    if (_widgetConfigDao != null) {
      return _widgetConfigDao;
    } else {
      synchronized(this) {
        if(_widgetConfigDao == null) {
          _widgetConfigDao = new WidgetConfigDao_Impl(this);
        }
        return _widgetConfigDao;
      }
    }
  }
}
