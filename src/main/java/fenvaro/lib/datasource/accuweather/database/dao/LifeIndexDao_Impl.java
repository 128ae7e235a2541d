/*
 * Stores and reads life-index rows for a city through Room, on top of the RoomDatabase passed to
 * the constructor. The constructor builds one insertion adapter and two reusable DELETE
 * statements, and the write methods draw on them: batch insert, delete by city, and delete rows
 * older than a cutoff. The three read methods run the same SELECT by cityId and copy each cursor
 * row into a new LifeIndexEntity, column by column. They return a plain list, a LiveData list that
 * Room recomputes whenever the LifeIndexEntity table changes, or only the first match. Every
 * method runs its SQL inside a transaction on the shared database and gives its pooled statement
 * back when done.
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

import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements LifeIndexDao. Each method maps one DAO call onto a single SQL statement against the
 * LifeIndexEntity table.
 */
public final class LifeIndexDao_Impl implements LifeIndexDao {
    /**
     * Every statement, cursor and transaction in this class goes through this database, so all
     * methods share its connection and transaction state.
     */
    public final RoomDatabase __db;
    /**
     * Holds the INSERT OR REPLACE SQL together with the entity-to-parameter binding.
     * insertLifeIndexes is its only user.
     */
    public final EntityInsertionAdapter<LifeIndexEntity> __insertionAdapterOfLifeIndexEntity;
    /**
     * Pooled DELETE-by-city statement. Each use must pair acquire with release, or the pooled
     * statement is not returned for the next call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteLifeIndexes;
    /**
     * Pooled DELETE-by-age statement, with the same acquire and release pairing as the city
     * delete.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteOutdated;

    public LifeIndexDao_Impl(RoomDatabase _db) {
        this.__db = _db;
        // The adapter calls bind once per entity, filling positions 1 to 15 in the order of the
        // column list in createQuery.
        this.__insertionAdapterOfLifeIndexEntity = new EntityInsertionAdapter<LifeIndexEntity>(_db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes on a key or unique constraint overwrite the
                // stored one instead of failing. nullif(?, 0) turns a lifeIndexId of 0 into NULL;
                // if that column is an INTEGER PRIMARY KEY, SQLite then assigns a fresh id.
                return "INSERT OR REPLACE INTO `LifeIndexEntity`(`lifeIndexId`,`cityId`,`lastUpdateTime`,`dataLang`,`nameTextLocalized`,`nameId`,`ascending`,`localDateText`,`unixTimestamp`,`categoryTextLocalized`,`value`,`categoryIndex`,`textLocalized`,`webMobileLink`,`webLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LifeIndexEntity value) {
                // Position 1 is lifeIndexId, so an entity that still has id 0 reaches the nullif
                // in the SQL as 0 and is stored with a NULL key.
                stmt.bindLong(1, value.getLifeIndexId());
                stmt.bindLong(2, value.getCityId());
                stmt.bindLong(3, value.getLastUpdateTime());
                // Nullable strings are bound through bindNull when absent. This applies to
                // positions 4, 5, 8, 10, 13, 14 and 15, which are stored as SQL NULL.
                if (value.getDataLang() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDataLang());
                }
                if (value.getNameTextLocalized() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNameTextLocalized());
                }
                stmt.bindLong(6, value.getNameId());
                final int _tmp;
                // SQLite has no boolean type, so ascending is stored as 1 or 0. The readers below
                // map any nonzero value back to true.
                _tmp = value.isAscending() ? 1 : 0;
                stmt.bindLong(7, (long) _tmp);
                if (value.getLocalDateText() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLocalDateText());
                }
                stmt.bindLong(9, value.getUnixTimestamp());
                if (value.getCategoryTextLocalized() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCategoryTextLocalized());
                }
                // value is the only REAL column and is read back with getDouble.
                stmt.bindDouble(11, value.getValue());
                stmt.bindLong(12, value.getCategoryIndex());
                if (value.getTextLocalized() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTextLocalized());
                }
                if (value.getWebMobileLink() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getWebMobileLink());
                }
                if (value.getWebLink() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getWebLink());
                }
            }
        };
        // Removes every row for one city; the single placeholder takes the cityId.
        this.__preparedStmtOfDeleteLifeIndexes = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM LifeIndexEntity WHERE cityId = (?)";
                return _query;
            }
        };
        // The comparison is strict. With a cutoff of 1000, a row whose lastUpdateTime is 999 is
        // deleted and a row at 1000 is kept.
        this.__preparedStmtOfDeleteOutdated = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM LifeIndexEntity WHERE LifeIndexEntity.lastUpdateTime < (?)";
                return _query;
            }
        };
    }

    /**
     * The whole batch is inserted in one transaction. If any row throws, setTransactionSuccessful
     * is skipped and endTransaction rolls back every row of the batch. An empty iterable commits
     * without writing anything.
     */
    @Override
    public void insertLifeIndexes(final Iterable<LifeIndexEntity> lifeIndexEntities) {
        // Room throws here when called inside a coroutine-suspending transaction, before any
        // database work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLifeIndexEntity.insert(lifeIndexEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Binds cityId at position 1 of the pooled statement and executes it in its own transaction. A
     * cityId with no rows simply deletes nothing.
     */
    @Override
    public void deleteLifeIndexes(final int cityId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; the finally block must release it even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLifeIndexes.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cityId);
        __db.beginTransaction();
        try {
            // The number of deleted rows is returned by executeUpdateDelete but discarded here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The transaction is ended first and the statement released second, both inside
            // finally, so neither is skipped when the delete fails.
            __preparedStmtOfDeleteLifeIndexes.release(_stmt);
        }
    }

    /**
     * Same flow as deleteLifeIndexes, but it binds the cutoff time and deletes across all cities.
     */
    @Override
    public void deleteOutdated(final long lastUpdateTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOutdated.acquire();
        int _argIndex = 1;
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

    /**
     * Returns every row for the city, or an empty list when none match; this method never returns
     * null.
     */
    @Override
    public List<LifeIndexEntity> queryLifeIndexes(final int cityId) {
        final String _sql = "SELECT * FROM LifeIndexEntity WHERE cityId = (?)";
        // Takes a pooled query with one argument slot. It is released in the inner finally once
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        __db.assertNotSuspendingTransaction();
        // The read runs inside a transaction so all rows come from one consistent view of the
        // table.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                // Column positions are looked up once by name before the loop.
                // getColumnIndexOrThrow throws if the table lacks one of these columns, so a
                // schema mismatch fails here rather than partway through the rows.
                final int _cursorIndexOfLifeIndexId = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeIndexId");
                final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                final int _cursorIndexOfNameTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTextLocalized");
                final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "nameId");
                final int _cursorIndexOfAscending = CursorUtil.getColumnIndexOrThrow(_cursor, "ascending");
                final int _cursorIndexOfLocalDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "localDateText");
                final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
                final int _cursorIndexOfCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTextLocalized");
                final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
                final int _cursorIndexOfTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "textLocalized");
                final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                // Sized from the cursor's row count so the list does not grow while filling.
                final List<LifeIndexEntity> _result = new ArrayList<LifeIndexEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final LifeIndexEntity _item;
                    _item = new LifeIndexEntity();
                    final int _tmpLifeIndexId;
                    _tmpLifeIndexId = _cursor.getInt(_cursorIndexOfLifeIndexId);
                    _item.setLifeIndexId(_tmpLifeIndexId);
                    final int _tmpCityId;
                    _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                    _item.setCityId(_tmpCityId);
                    final long _tmpLastUpdateTime;
                    _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                    _item.setLastUpdateTime(_tmpLastUpdateTime);
                    final String _tmpDataLang;
                    _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
                    _item.setDataLang(_tmpDataLang);
                    final String _tmpNameTextLocalized;
                    _tmpNameTextLocalized = _cursor.getString(_cursorIndexOfNameTextLocalized);
                    _item.setNameTextLocalized(_tmpNameTextLocalized);
                    final int _tmpNameId;
                    _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
                    _item.setNameId(_tmpNameId);
                    final boolean _tmpAscending;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfAscending);
                    // Reverses the 1 or 0 encoding from bind: 0 gives false and any other integer
                    // gives true.
                    _tmpAscending = _tmp != 0;
                    _item.setAscending(_tmpAscending);
                    final String _tmpLocalDateText;
                    _tmpLocalDateText = _cursor.getString(_cursorIndexOfLocalDateText);
                    _item.setLocalDateText(_tmpLocalDateText);
                    final long _tmpUnixTimestamp;
                    _tmpUnixTimestamp = _cursor.getLong(_cursorIndexOfUnixTimestamp);
                    _item.setUnixTimestamp(_tmpUnixTimestamp);
                    final String _tmpCategoryTextLocalized;
                    _tmpCategoryTextLocalized = _cursor.getString(_cursorIndexOfCategoryTextLocalized);
                    _item.setCategoryTextLocalized(_tmpCategoryTextLocalized);
                    final double _tmpValue;
                    _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                    _item.setValue(_tmpValue);
                    final int _tmpCategoryIndex;
                    _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
                    _item.setCategoryIndex(_tmpCategoryIndex);
                    final String _tmpTextLocalized;
                    _tmpTextLocalized = _cursor.getString(_cursorIndexOfTextLocalized);
                    _item.setTextLocalized(_tmpTextLocalized);
                    final String _tmpWebMobileLink;
                    _tmpWebMobileLink = _cursor.getString(_cursorIndexOfWebMobileLink);
                    _item.setWebMobileLink(_tmpWebMobileLink);
                    final String _tmpWebLink;
                    _tmpWebLink = _cursor.getString(_cursorIndexOfWebLink);
                    _item.setWebLink(_tmpWebLink);
                    _result.add(_item);
                }
                // Marked successful only after every row has been read, so a failure while mapping
                // rolls the read transaction back.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the query released before the outer finally ends the
                // transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The query is built and bound once here and reused for every recomputation of the LiveData.
     * Because of that, it is released only in the Callable's finalize, not after each run.
     */
    @Override
    public LiveData<List<LifeIndexEntity>> queryLifeIndexesLiveData(final int cityId) {
        final String _sql = "SELECT * FROM LifeIndexEntity WHERE cityId = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        // Room watches the LifeIndexEntity table and calls the Callable again after any change to
        // it. The true flag asks Room to run each call inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"LifeIndexEntity"}, true, new Callable<List<LifeIndexEntity>>() {
            @Override
            public List<LifeIndexEntity> call() {
                // Each recomputation runs the same row mapping as queryLifeIndexes inside its own
                // transaction. Unlike the other methods, it does not call
                // assertNotSuspendingTransaction.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false);
                    try {
                        final int _cursorIndexOfLifeIndexId = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeIndexId");
                        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                        final int _cursorIndexOfNameTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTextLocalized");
                        final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "nameId");
                        final int _cursorIndexOfAscending = CursorUtil.getColumnIndexOrThrow(_cursor, "ascending");
                        final int _cursorIndexOfLocalDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "localDateText");
                        final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
                        final int _cursorIndexOfCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTextLocalized");
                        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                        final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
                        final int _cursorIndexOfTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "textLocalized");
                        final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                        final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                        // Each run builds a new list, so observers receive a fresh list after
                        // every table change.
                        final List<LifeIndexEntity> _result = new ArrayList<LifeIndexEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final LifeIndexEntity _item;
                            _item = new LifeIndexEntity();
                            final int _tmpLifeIndexId;
                            _tmpLifeIndexId = _cursor.getInt(_cursorIndexOfLifeIndexId);
                            _item.setLifeIndexId(_tmpLifeIndexId);
                            final int _tmpCityId;
                            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                            _item.setCityId(_tmpCityId);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final String _tmpDataLang;
                            _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
                            _item.setDataLang(_tmpDataLang);
                            final String _tmpNameTextLocalized;
                            _tmpNameTextLocalized = _cursor.getString(_cursorIndexOfNameTextLocalized);
                            _item.setNameTextLocalized(_tmpNameTextLocalized);
                            final int _tmpNameId;
                            _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
                            _item.setNameId(_tmpNameId);
                            final boolean _tmpAscending;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfAscending);
                            _tmpAscending = _tmp != 0;
                            _item.setAscending(_tmpAscending);
                            final String _tmpLocalDateText;
                            _tmpLocalDateText = _cursor.getString(_cursorIndexOfLocalDateText);
                            _item.setLocalDateText(_tmpLocalDateText);
                            final long _tmpUnixTimestamp;
                            _tmpUnixTimestamp = _cursor.getLong(_cursorIndexOfUnixTimestamp);
                            _item.setUnixTimestamp(_tmpUnixTimestamp);
                            final String _tmpCategoryTextLocalized;
                            _tmpCategoryTextLocalized = _cursor.getString(_cursorIndexOfCategoryTextLocalized);
                            _item.setCategoryTextLocalized(_tmpCategoryTextLocalized);
                            final double _tmpValue;
                            _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                            _item.setValue(_tmpValue);
                            final int _tmpCategoryIndex;
                            _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
                            _item.setCategoryIndex(_tmpCategoryIndex);
                            final String _tmpTextLocalized;
                            _tmpTextLocalized = _cursor.getString(_cursorIndexOfTextLocalized);
                            _item.setTextLocalized(_tmpTextLocalized);
                            final String _tmpWebMobileLink;
                            _tmpWebMobileLink = _cursor.getString(_cursorIndexOfWebMobileLink);
                            _item.setWebMobileLink(_tmpWebMobileLink);
                            final String _tmpWebLink;
                            _tmpWebLink = _cursor.getString(_cursorIndexOfWebLink);
                            _item.setWebLink(_tmpWebLink);
                            _result.add(_item);
                        }
                        // Commits only after the full list is built; the finally block then ends
                        // the transaction either way.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Only the cursor is closed here. The statement must stay acquired because
                        // later recomputations reuse it.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // The pooled query goes back to Room's pool only when the Callable is finalized by the
            // garbage collector.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns one row for the city, or null when the city has none. The SQL has no ORDER BY, so
     * which matching row comes back is not fixed.
     */
    @Override
    public LifeIndexEntity queryFirstLifeIndex(final int cityId) {
        final String _sql = "SELECT * FROM LifeIndexEntity WHERE cityId = (?) LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                final int _cursorIndexOfLifeIndexId = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeIndexId");
                final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                final int _cursorIndexOfNameTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTextLocalized");
                final int _cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "nameId");
                final int _cursorIndexOfAscending = CursorUtil.getColumnIndexOrThrow(_cursor, "ascending");
                final int _cursorIndexOfLocalDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "localDateText");
                final int _cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
                final int _cursorIndexOfCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTextLocalized");
                final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
                final int _cursorIndexOfTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "textLocalized");
                final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                final LifeIndexEntity _result;
                // moveToFirst is false on an empty cursor, which is how the null result arises.
                if (_cursor.moveToFirst()) {
                    _result = new LifeIndexEntity();
                    final int _tmpLifeIndexId;
                    _tmpLifeIndexId = _cursor.getInt(_cursorIndexOfLifeIndexId);
                    _result.setLifeIndexId(_tmpLifeIndexId);
                    final int _tmpCityId;
                    _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                    _result.setCityId(_tmpCityId);
                    final long _tmpLastUpdateTime;
                    _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                    _result.setLastUpdateTime(_tmpLastUpdateTime);
                    final String _tmpDataLang;
                    _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
                    _result.setDataLang(_tmpDataLang);
                    final String _tmpNameTextLocalized;
                    _tmpNameTextLocalized = _cursor.getString(_cursorIndexOfNameTextLocalized);
                    _result.setNameTextLocalized(_tmpNameTextLocalized);
                    final int _tmpNameId;
                    _tmpNameId = _cursor.getInt(_cursorIndexOfNameId);
                    _result.setNameId(_tmpNameId);
                    final boolean _tmpAscending;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfAscending);
                    _tmpAscending = _tmp != 0;
                    _result.setAscending(_tmpAscending);
                    final String _tmpLocalDateText;
                    _tmpLocalDateText = _cursor.getString(_cursorIndexOfLocalDateText);
                    _result.setLocalDateText(_tmpLocalDateText);
                    final long _tmpUnixTimestamp;
                    _tmpUnixTimestamp = _cursor.getLong(_cursorIndexOfUnixTimestamp);
                    _result.setUnixTimestamp(_tmpUnixTimestamp);
                    final String _tmpCategoryTextLocalized;
                    _tmpCategoryTextLocalized = _cursor.getString(_cursorIndexOfCategoryTextLocalized);
                    _result.setCategoryTextLocalized(_tmpCategoryTextLocalized);
                    final double _tmpValue;
                    _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
                    _result.setValue(_tmpValue);
                    final int _tmpCategoryIndex;
                    _tmpCategoryIndex = _cursor.getInt(_cursorIndexOfCategoryIndex);
                    _result.setCategoryIndex(_tmpCategoryIndex);
                    final String _tmpTextLocalized;
                    _tmpTextLocalized = _cursor.getString(_cursorIndexOfTextLocalized);
                    _result.setTextLocalized(_tmpTextLocalized);
                    final String _tmpWebMobileLink;
                    _tmpWebMobileLink = _cursor.getString(_cursorIndexOfWebMobileLink);
                    _result.setWebMobileLink(_tmpWebMobileLink);
                    final String _tmpWebLink;
                    _tmpWebLink = _cursor.getString(_cursorIndexOfWebLink);
                    _result.setWebLink(_tmpWebLink);
                } else {
                    _result = null;
                }
                // The transaction is committed even when the result is null, because an empty read
                // is not a failure.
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
