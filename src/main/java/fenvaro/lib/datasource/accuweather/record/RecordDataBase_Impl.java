/*
 * Concrete Room database for the ErrorEntity and ApiRecordEntity tables. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and checks both tables at schema version 1, and on
 * open hands the connection to the base class before running registered callbacks.
 * createInvalidationTracker observes the same two tables so LiveData queries refresh when they
 * change. clearAllTables empties both tables, and recordDbDao lazily builds one shared DAO.
 */
package fenvaro.lib.datasource.accuweather.record;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RecordDataBase_Impl extends RecordDataBase {
  public volatile RecordDbDao _recordDbDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; the two strings closing this call are the identity hashes Room
    // checks against the value stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column definitions must match the expectations in validateMigration, or a migrated
        // database fails that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `tag` TEXT, `describe` TEXT, `throwable` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApiRecordEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `method` TEXT, `date` TEXT, `unixTimestamp` INTEGER NOT NULL, `args` TEXT)");
        // room_master_table keeps a single row with a fixed id; INSERT OR REPLACE keeps it single
        // when tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af11ca14352d071ff190075e950c7446')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped, because createAllTables rewrites the master row
        // with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `ErrorEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ApiRecordEntity`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and invalidation tracking started before user callbacks run, so
        // a query issued from a callback finds a ready database.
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
        // Removes full-text-search sync triggers left in the file before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a type, a not-null flag and a primary-key position, so id is
        // the only key (position 1) and date the only other non-null column.
        @SuppressWarnings("unused") final HashMap<String, TableInfo.Column> _columnsErrorEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsErrorEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsErrorEntity.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsErrorEntity.put("tag", new TableInfo.Column("tag", "TEXT", false, 0));
        _columnsErrorEntity.put("describe", new TableInfo.Column("describe", "TEXT", false, 0));
        _columnsErrorEntity.put("throwable", new TableInfo.Column("throwable", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorEntity = new TableInfo("ErrorEntity", _columnsErrorEntity, _foreignKeysErrorEntity, _indicesErrorEntity);
        // TableInfo.read inspects the live table; any difference in columns, keys or indices
        // throws, so the database will not open with a mismatched schema.
        final TableInfo _existingErrorEntity = TableInfo.read(_db, "ErrorEntity");
        if (! _infoErrorEntity.equals(_existingErrorEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ErrorEntity(fenvaro.lib.datasource.accuweather.record.ErrorEntity).\n"
                  + " Expected:\n" + _infoErrorEntity + "\n"
                  + " Found:\n" + _existingErrorEntity);
        }
        // Same check for ApiRecordEntity: id is the key and unixTimestamp is non-null, and date
        // here is TEXT, unlike the INTEGER date in ErrorEntity.
        final HashMap<String, TableInfo.Column> _columnsApiRecordEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsApiRecordEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsApiRecordEntity.put("tag", new TableInfo.Column("tag", "TEXT", false, 0));
        _columnsApiRecordEntity.put("method", new TableInfo.Column("method", "TEXT", false, 0));
        _columnsApiRecordEntity.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsApiRecordEntity.put("unixTimestamp", new TableInfo.Column("unixTimestamp", "INTEGER", true, 0));
        _columnsApiRecordEntity.put("args", new TableInfo.Column("args", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiRecordEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiRecordEntity = new TableInfo("ApiRecordEntity", _columnsApiRecordEntity, _foreignKeysApiRecordEntity, _indicesApiRecordEntity);
        final TableInfo _existingApiRecordEntity = TableInfo.read(_db, "ApiRecordEntity");
        if (! _infoApiRecordEntity.equals(_existingApiRecordEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ApiRecordEntity(fenvaro.lib.datasource.accuweather.record.ApiRecordEntity).\n"
                  + " Expected:\n" + _infoApiRecordEntity + "\n"
                  + " Found:\n" + _existingApiRecordEntity);
        }
      }
    }, "af11ca14352d071ff190075e950c7446", "db1bf6622427b161b7a26bf9fd9bab28");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured name and the callback above go to the factory the configuration carries, and
    // that factory builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ErrorEntity","ApiRecordEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ErrorEntity`");
      _db.execSQL("DELETE FROM `ApiRecordEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction must end first: VACUUM cannot run inside a transaction, and the
      // inTransaction check covers an outer transaction opened by the caller.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before VACUUM; the cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecordDbDao recordDbDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once set, and
    // the second check inside synchronized stops two threads from each building a DAO.
    if (_recordDbDao != null) {
      return _recordDbDao;
    } else {
      synchronized(this) {
        if(_recordDbDao == null) {
          _recordDbDao = new RecordDbDao_Impl(this);
        }
        return _recordDbDao;
      }
    }
  }
}
