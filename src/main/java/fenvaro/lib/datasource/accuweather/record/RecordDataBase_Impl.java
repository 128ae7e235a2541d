package fenvaro.lib.datasource.accuweather.record;

import a.r.g_2;
import a.r.i;
import a.r.j;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds the ErrorEntity and ApiRecordEntity schema and the DAO. These tables, the column checks
 * in validateMigration and the DAO queries must all agree.
 */
public final class RecordDataBase_Impl extends RecordDataBase {
  public volatile RecordDbDao _recordDbDao;

  @Override
  public a.t.a.c_2 createOpenHelper(a.r.a_2 configuration) {
    final j _openCallback = new j(configuration, new j.a_2(1) {
      @Override
      public void createAllTables(a.t.a.b_2 _db) {
        final a.t.a.g.a_2 _frameworkDb = (a.t.a.g.a_2) _db;
        // The columns here must match the expected columns in validateMigration exactly, or
        // opening an existing database throws.
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `ErrorEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `tag` TEXT, `describe` TEXT, `throwable` TEXT)");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS `ApiRecordEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `method` TEXT, `date` TEXT, `unixTimestamp` INTEGER NOT NULL, `args` TEXT)");
        _frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This stored hash must stay equal to the first hash string passed to the callback below.
        _frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af11ca14352d071ff190075e950c7446')");
      }

      @Override
      public void dropAllTables(a.t.a.b_2 _db) {
        ((a.t.a.g.a_2) _db).a.execSQL("DROP TABLE IF EXISTS `ErrorEntity`");
        ((a.t.a.g.a_2) _db).a.execSQL("DROP TABLE IF EXISTS `ApiRecordEntity`");
      }

      @Override
      public void onCreate(a.t.a.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((i.b_2) mCallbacks.get(_i)).a();
          }
        }
      }

      @Override
      public void onOpen(a.t.a.b_2 _db) {
        // The database is recorded before the invalidation tracker is set up and before callbacks
        // run, so both see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((i.b_2) mCallbacks.get(_i)).b();
          }
        }
      }

      @Override
      public void onPreMigrate(a.t.a.b_2 _db) {
        a.r.p.a_2.a(_db);
      }

      @Override
      public void onPostMigrate(a.t.a.b_2 _db) {
      }

      @Override
      public void validateMigration(a.t.a.b_2 _db) {
        @SuppressWarnings("unused") final HashMap<String, a.r.p.c_2.a_2> _columnsErrorEntity = new HashMap<String, a.r.p.c_2.a_2>(5);
        _columnsErrorEntity.put("id", new a.r.p.c_2.a_2("id", "INTEGER", true, 1));
        _columnsErrorEntity.put("date", new a.r.p.c_2.a_2("date", "INTEGER", true, 0));
        _columnsErrorEntity.put("tag", new a.r.p.c_2.a_2("tag", "TEXT", false, 0));
        _columnsErrorEntity.put("describe", new a.r.p.c_2.a_2("describe", "TEXT", false, 0));
        _columnsErrorEntity.put("throwable", new a.r.p.c_2.a_2("throwable", "TEXT", false, 0));
        final HashSet<a.r.p.c_2.b_2> _foreignKeysErrorEntity = new HashSet<a.r.p.c_2.b_2>(0);
        final HashSet<a.r.p.c_2.d_2> _indicesErrorEntity = new HashSet<a.r.p.c_2.d_2>(0);
        final a.r.p.c_2 _infoErrorEntity = new a.r.p.c_2("ErrorEntity", _columnsErrorEntity, _foreignKeysErrorEntity, _indicesErrorEntity);
        final a.r.p.c_2 _existingErrorEntity = a.r.p.c_2.a(_db, "ErrorEntity");
        if (! _infoErrorEntity.equals(_existingErrorEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ErrorEntity(fenvaro.lib.datasource.accuweather.record.ErrorEntity).\n"
                  + " Expected:\n" + _infoErrorEntity + "\n"
                  + " Found:\n" + _existingErrorEntity);
        }
        final HashMap<String, a.r.p.c_2.a_2> _columnsApiRecordEntity = new HashMap<String, a.r.p.c_2.a_2>(6);
        _columnsApiRecordEntity.put("id", new a.r.p.c_2.a_2("id", "INTEGER", true, 1));
        _columnsApiRecordEntity.put("tag", new a.r.p.c_2.a_2("tag", "TEXT", false, 0));
        _columnsApiRecordEntity.put("method", new a.r.p.c_2.a_2("method", "TEXT", false, 0));
        _columnsApiRecordEntity.put("date", new a.r.p.c_2.a_2("date", "TEXT", false, 0));
        _columnsApiRecordEntity.put("unixTimestamp", new a.r.p.c_2.a_2("unixTimestamp", "INTEGER", true, 0));
        _columnsApiRecordEntity.put("args", new a.r.p.c_2.a_2("args", "TEXT", false, 0));
        final HashSet<a.r.p.c_2.b_2> _foreignKeysApiRecordEntity = new HashSet<a.r.p.c_2.b_2>(0);
        final HashSet<a.r.p.c_2.d_2> _indicesApiRecordEntity = new HashSet<a.r.p.c_2.d_2>(0);
        final a.r.p.c_2 _infoApiRecordEntity = new a.r.p.c_2("ApiRecordEntity", _columnsApiRecordEntity, _foreignKeysApiRecordEntity, _indicesApiRecordEntity);
        final a.r.p.c_2 _existingApiRecordEntity = a.r.p.c_2.a(_db, "ApiRecordEntity");
        if (! _infoApiRecordEntity.equals(_existingApiRecordEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ApiRecordEntity(fenvaro.lib.datasource.accuweather.record.ApiRecordEntity).\n"
                  + " Expected:\n" + _infoApiRecordEntity + "\n"
                  + " Found:\n" + _existingApiRecordEntity);
        }
      }
    }, "af11ca14352d071ff190075e950c7446", "db1bf6622427b161b7a26bf9fd9bab28");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final a.t.a.c_2.b_2 _sqliteConfig = new a.t.a.c_2.b_2(_context, _name, _openCallback);
    final a.t.a.c_2 _helper = ((a.t.a.g.c_2) configuration.a).a(_sqliteConfig);
    return _helper;
  }

  @Override
  public g_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g_2(this, _shadowTablesMap, _viewTables, "ErrorEntity","ApiRecordEntity");
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread.
    super.assertNotMainThread();
    final a.t.a.b_2 _db = ((a.t.a.g.b_2) super.getOpenHelper()).a();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      ((a.t.a.g.a_2) _db).a.execSQL("DELETE FROM `ErrorEntity`");
      ((a.t.a.g.a_2) _db).a.execSQL("DELETE FROM `ApiRecordEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and the possible VACUUM run in finally, so they happen even when a delete
      // throws.
      super.endTransaction();
      final a.t.a.g.a_2 _frameworkDb = (a.t.a.g.a_2) _db;
      _frameworkDb.a("PRAGMA wal_checkpoint(FULL)").close();
      if (!_frameworkDb.b()) {
        _frameworkDb.a.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecordDbDao recordDbDao() {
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
