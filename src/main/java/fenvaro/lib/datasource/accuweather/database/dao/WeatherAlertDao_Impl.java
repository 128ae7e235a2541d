/*
 * Stores and reads weather alert rows in the WeatherAlertEntity table through Room. The
 * constructor prepares one insert adapter and four reusable update or delete statements. Each
 * write method binds its argument, runs the statement inside a transaction and hands the statement
 * back for reuse. Two reads return the same rows for one city: one as LiveData that re-queries
 * whenever the table changes, and one as a plain list read on the calling thread. The bind
 * positions in the insert and the column names in both readers must stay in step with the table,
 * because each side maps fields one by one.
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

import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements WeatherAlertDao over a single RoomDatabase. Every query text is fixed in the
 * constructor or inside its method, and every write commits or rolls back as a unit.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeatherAlertDao_Impl implements WeatherAlertDao {
    // Owns the connection and the transactions that every method begins and ends; the LiveData
    // query also registers with its invalidation tracker.
    public final RoomDatabase __db;

    // Writes whole entities with the INSERT OR REPLACE text built in the constructor; only
    // insertWeatherAlerts uses it.
    public final EntityInsertionAdapter<WeatherAlertEntity> __insertionAdapterOfWeatherAlertEntity;

    // Reusable compiled statement that removes all alerts of one city. A caller acquires it, binds
    // the city id, executes it, then must release it so the next caller can reuse it.
    public final SharedSQLiteStatement __preparedStmtOfDeleteWeatherAlerts;

    // Reusable statement that sets read to 1 for one alert id; nothing in this class ever sets it
    // back to 0.
    public final SharedSQLiteStatement __preparedStmtOfSetRead;

    // Reusable statement that sets post to 1 for one alert id; like read, this class never clears
    // the flag.
    public final SharedSQLiteStatement __preparedStmtOfSetPost;

    // Reusable statement that deletes alerts whose lastUpdateTime is below a given cutoff.
    public final SharedSQLiteStatement __preparedStmtOfDeleteOutdated;

    // Only builds the statement holders. Each SQL text is supplied through createQuery, so no
    // query is compiled or run until a method asks for one.
    public WeatherAlertDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWeatherAlertEntity = new EntityInsertionAdapter<WeatherAlertEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the bind positions used below: weatherAlertId is position
                // 1 and webLink is 28. nullif(?, 0) stores an id of 0 as NULL rather than 0. Any
                // other id, for example 42, is written as given and, under OR REPLACE, replaces an
                // existing row that conflicts with it.
                return "INSERT OR REPLACE INTO `WeatherAlertEntity`(`weatherAlertId`,`cityId`,`lastUpdateTime`,`read`,`post`,`dataLang`,`countryCode`,`weatherAlertServerId`,`descriptionTextLocalized`,`descriptionTextEnglish`,`priority`,`classText`,`levelText`,`colorHex`,`sourceText`,`disclaimer`,`areaNameTextLocalized`,`startTimeText`,`startTimeTimestamp`,`endTimeText`,`endTimeTimestamp`,`lastActionLocalized`,`lastActionEnglish`,`text`,`summaryTextLocalized`,`haveReadyStatements`,`webMobileLink`,`webLink`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WeatherAlertEntity value) {
                // Positions must match the column list one for one; moving a column without moving
                // its bind index would write values into the wrong columns.
                stmt.bindLong(1, value.getWeatherAlertId());
                stmt.bindLong(2, value.getCityId());
                stmt.bindLong(3, value.getLastUpdateTime());
                final int _tmp;
                // Booleans are stored as 1 or 0; the readers below turn any nonzero value back
                // into true.
                _tmp = value.isRead() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isPost() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                // Each nullable string is bound as SQL NULL when absent, because bindString
                // rejects null. The readers then get null back from getString for that column.
                if (value.getDataLang() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDataLang());
                }
                if (value.getCountryCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCountryCode());
                }
                // The server id is bound and later read as a long, unlike weatherAlertId and
                // cityId, which are read back with getInt.
                stmt.bindLong(8, value.getWeatherAlertServerId());
                if (value.getDescriptionTextLocalized() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDescriptionTextLocalized());
                }
                if (value.getDescriptionTextEnglish() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDescriptionTextEnglish());
                }
                // Priority is read back with getInt, so only values within int range survive a
                // write and read unchanged.
                stmt.bindLong(11, value.getPriority());
                if (value.getClassText() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getClassText());
                }
                if (value.getLevelText() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getLevelText());
                }
                if (value.getColorHex() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getColorHex());
                }
                if (value.getSourceText() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSourceText());
                }
                if (value.getDisclaimer() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDisclaimer());
                }
                if (value.getAreaNameTextLocalized() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAreaNameTextLocalized());
                }
                if (value.getStartTimeText() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getStartTimeText());
                }
                // Start and end times are kept twice, as text and as a numeric timestamp. Only the
                // numeric columns use bindLong, and they are read back with getLong.
                stmt.bindLong(19, value.getStartTimeTimestamp());
                if (value.getEndTimeText() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getEndTimeText());
                }
                stmt.bindLong(21, value.getEndTimeTimestamp());
                if (value.getLastActionLocalized() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getLastActionLocalized());
                }
                if (value.getLastActionEnglish() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLastActionEnglish());
                }
                if (value.getText() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getText());
                }
                if (value.getSummaryTextLocalized() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSummaryTextLocalized());
                }
                final int _tmp_2;
                // Same 1/0 convention as read and post, so the readers restore it with a nonzero
                // test.
                _tmp_2 = value.isHaveReadyStatements() ? 1 : 0;
                stmt.bindLong(26, _tmp_2);
                if (value.getWebMobileLink() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getWebMobileLink());
                }
                if (value.getWebLink() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getWebLink());
                }
            }
        };
        // The single bound value matches one cityId exactly. A city with no alerts simply deletes
        // nothing, and no error is raised.
        this.__preparedStmtOfDeleteWeatherAlerts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM WeatherAlertEntity WHERE cityId = (?)";
                return _query;
            }
        };
        this.__preparedStmtOfSetRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches by weatherAlertId, so an id that is not in the table changes no row and
                // raises no error.
                final String _query = "UPDATE WeatherAlertEntity SET read = 1 WHERE WeatherAlertEntity.weatherAlertId = (?)";
                return _query;
            }
        };
        this.__preparedStmtOfSetPost = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE WeatherAlertEntity SET post = 1 WHERE WeatherAlertEntity.weatherAlertId = (?)";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOutdated = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Uses a strict less-than: with a cutoff of 1000, a row updated at 999 is deleted
                // and one updated at 1000 is kept.
                final String _query = "DELETE FROM WeatherAlertEntity WHERE WeatherAlertEntity.lastUpdateTime < (?)";
                return _query;
            }
        };
    }

    // Inserts every entity of the iterable inside one transaction. Either all rows are written or,
    // if any insert throws, none are; an empty iterable commits an empty transaction.
    @Override
    public void insertWeatherAlerts(Iterable<WeatherAlertEntity> weatherAlertEntities) {
        // Room's guard that rejects this blocking call when it is made where a suspending
        // transaction is in progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWeatherAlertEntity.insert(weatherAlertEntities);
            // Marking success before endTransaction is what commits the rows. An exception skips
            // this line, and endTransaction then rolls the whole batch back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes all alerts of one city. The steps run in a fixed order: acquire, bind, begin the
    // transaction, execute, mark success, end the transaction, release.
    @Override
    public void deleteWeatherAlerts(int cityId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a separate one if the shared one is
        // busy, which is why the release below sits in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeatherAlerts.acquire();
        _stmt.bindLong(1, cityId);
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so callers cannot tell whether the city had any
            // alerts.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction and inside finally, so the statement goes back to
            // its holder even when the delete throws.
            __preparedStmtOfDeleteWeatherAlerts.release(_stmt);
        }
    }

    // Marks one alert as read. Calling it again leaves the flag at 1, and an unknown id is a
    // no-op.
    @Override
    public void setRead(int weatherAlertId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetRead.acquire();
        _stmt.bindLong(1, weatherAlertId);
        __db.beginTransaction();
        try {
            // The returned row count is discarded, so a missing id looks the same as a successful
            // update.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returned in finally so a failed update does not hold the shared statement.
            __preparedStmtOfSetRead.release(_stmt);
        }
    }

    // Marks one alert's post flag. Like setRead, it only ever writes 1 and follows the same
    // acquire, transaction and release sequence.
    @Override
    public void setPost(int weatherAlertId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPost.acquire();
        _stmt.bindLong(1, weatherAlertId);
        __db.beginTransaction();
        try {
            // As in setRead, the count of changed rows is not passed back to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetPost.release(_stmt);
        }
    }

    // Prunes alerts whose lastUpdateTime is strictly below the given cutoff, across all cities.
    // The cutoff must be in the same units as the values that insert stored in that column.
    @Override
    public void deleteOutdated(long timestamp) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOutdated.acquire();
        // The cutoff is bound as a long, matching the long lastUpdateTime that the insert binds at
        // position 3.
        _stmt.bindLong(1, timestamp);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Released after the transaction ends, as in the other write methods.
            __db.endTransaction();
            __preparedStmtOfDeleteOutdated.release(_stmt);
        }
    }

    // Returns an observable list of one city's alerts. The query is built and bound once here, and
    // the callable runs it again each time the table changes while the LiveData is observed.
    @Override
    public LiveData<List<WeatherAlertEntity>> queryWeatherAlerts(int cityId) {
        final String _sql = "SELECT * FROM WeatherAlertEntity WHERE cityId = (?)";
        // Takes a pooled query with one argument slot. It is kept for the LiveData's whole
        // lifetime and is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        // Watches only the WeatherAlertEntity table, so any insert, update or delete there, for
        // any city, reruns this query. The true flag asks Room to compute inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"WeatherAlertEntity"}, true, new Callable<List<WeatherAlertEntity>>() {
            @Override
            public List<WeatherAlertEntity> call() throws Exception {
                // Running the read inside a transaction means every row in one result comes from
                // the same state of the table.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false);
                    try {
                        // Columns are located by name, so the order that SELECT * returns does not
                        // matter. A missing column makes getColumnIndexOrThrow throw, and the
                        // whole read fails.
                        final int _cursorIndexOfWeatherAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherAlertId");
                        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                        final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                        final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
                        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                        final int _cursorIndexOfWeatherAlertServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherAlertServerId");
                        final int _cursorIndexOfDescriptionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionTextLocalized");
                        final int _cursorIndexOfDescriptionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionTextEnglish");
                        final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                        final int _cursorIndexOfClassText = CursorUtil.getColumnIndexOrThrow(_cursor, "classText");
                        final int _cursorIndexOfLevelText = CursorUtil.getColumnIndexOrThrow(_cursor, "levelText");
                        final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
                        final int _cursorIndexOfSourceText = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceText");
                        final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
                        final int _cursorIndexOfAreaNameTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNameTextLocalized");
                        final int _cursorIndexOfStartTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeText");
                        final int _cursorIndexOfStartTimeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeTimestamp");
                        final int _cursorIndexOfEndTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeText");
                        final int _cursorIndexOfEndTimeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeTimestamp");
                        final int _cursorIndexOfLastActionLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionLocalized");
                        final int _cursorIndexOfLastActionEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionEnglish");
                        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                        final int _cursorIndexOfSummaryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryTextLocalized");
                        final int _cursorIndexOfHaveReadyStatements = CursorUtil.getColumnIndexOrThrow(_cursor, "haveReadyStatements");
                        final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                        final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                        // Sized from the row count. A city with no alerts yields an empty list,
                        // never null.
                        final List<WeatherAlertEntity> _result = new ArrayList<WeatherAlertEntity>(_cursor.getCount());
                        // Each row becomes a new entity filled field by field through setters, so
                        // the entity needs a no-argument constructor.
                        while (_cursor.moveToNext()) {
                            final WeatherAlertEntity _item;
                            _item = new WeatherAlertEntity();
                            final int _tmpWeatherAlertId;
                            // The key is read as an int, although it was bound with bindLong on
                            // insert.
                            _tmpWeatherAlertId = _cursor.getInt(_cursorIndexOfWeatherAlertId);
                            _item.setWeatherAlertId(_tmpWeatherAlertId);
                            final int _tmpCityId;
                            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                            _item.setCityId(_tmpCityId);
                            final long _tmpLastUpdateTime;
                            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                            _item.setLastUpdateTime(_tmpLastUpdateTime);
                            final boolean _tmpRead;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfRead);
                            // Any nonzero stored value counts as true, which matches the 1 or 0
                            // written by bind.
                            _tmpRead = _tmp != 0;
                            _item.setRead(_tmpRead);
                            final boolean _tmpPost;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPost);
                            _tmpPost = _tmp_1 != 0;
                            _item.setPost(_tmpPost);
                            final String _tmpDataLang;
                            _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
                            _item.setDataLang(_tmpDataLang);
                            final String _tmpCountryCode;
                            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                            _item.setCountryCode(_tmpCountryCode);
                            final long _tmpWeatherAlertServerId;
                            // Read with getLong, matching the long bound at position 8.
                            _tmpWeatherAlertServerId = _cursor.getLong(_cursorIndexOfWeatherAlertServerId);
                            _item.setWeatherAlertServerId(_tmpWeatherAlertServerId);
                            final String _tmpDescriptionTextLocalized;
                            _tmpDescriptionTextLocalized = _cursor.getString(_cursorIndexOfDescriptionTextLocalized);
                            _item.setDescriptionTextLocalized(_tmpDescriptionTextLocalized);
                            final String _tmpDescriptionTextEnglish;
                            _tmpDescriptionTextEnglish = _cursor.getString(_cursorIndexOfDescriptionTextEnglish);
                            _item.setDescriptionTextEnglish(_tmpDescriptionTextEnglish);
                            final int _tmpPriority;
                            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                            _item.setPriority(_tmpPriority);
                            final String _tmpClassText;
                            _tmpClassText = _cursor.getString(_cursorIndexOfClassText);
                            _item.setClassText(_tmpClassText);
                            final String _tmpLevelText;
                            _tmpLevelText = _cursor.getString(_cursorIndexOfLevelText);
                            _item.setLevelText(_tmpLevelText);
                            final String _tmpColorHex;
                            _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
                            _item.setColorHex(_tmpColorHex);
                            final String _tmpSourceText;
                            _tmpSourceText = _cursor.getString(_cursorIndexOfSourceText);
                            _item.setSourceText(_tmpSourceText);
                            final String _tmpDisclaimer;
                            _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
                            _item.setDisclaimer(_tmpDisclaimer);
                            final String _tmpAreaNameTextLocalized;
                            _tmpAreaNameTextLocalized = _cursor.getString(_cursorIndexOfAreaNameTextLocalized);
                            _item.setAreaNameTextLocalized(_tmpAreaNameTextLocalized);
                            final String _tmpStartTimeText;
                            _tmpStartTimeText = _cursor.getString(_cursorIndexOfStartTimeText);
                            _item.setStartTimeText(_tmpStartTimeText);
                            final long _tmpStartTimeTimestamp;
                            // The numeric start time goes through getLong, so the full long value
                            // written at position 19 comes back unchanged.
                            _tmpStartTimeTimestamp = _cursor.getLong(_cursorIndexOfStartTimeTimestamp);
                            _item.setStartTimeTimestamp(_tmpStartTimeTimestamp);
                            final String _tmpEndTimeText;
                            _tmpEndTimeText = _cursor.getString(_cursorIndexOfEndTimeText);
                            _item.setEndTimeText(_tmpEndTimeText);
                            final long _tmpEndTimeTimestamp;
                            _tmpEndTimeTimestamp = _cursor.getLong(_cursorIndexOfEndTimeTimestamp);
                            _item.setEndTimeTimestamp(_tmpEndTimeTimestamp);
                            final String _tmpLastActionLocalized;
                            _tmpLastActionLocalized = _cursor.getString(_cursorIndexOfLastActionLocalized);
                            _item.setLastActionLocalized(_tmpLastActionLocalized);
                            final String _tmpLastActionEnglish;
                            _tmpLastActionEnglish = _cursor.getString(_cursorIndexOfLastActionEnglish);
                            _item.setLastActionEnglish(_tmpLastActionEnglish);
                            final String _tmpText;
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                            _item.setText(_tmpText);
                            final String _tmpSummaryTextLocalized;
                            _tmpSummaryTextLocalized = _cursor.getString(_cursorIndexOfSummaryTextLocalized);
                            _item.setSummaryTextLocalized(_tmpSummaryTextLocalized);
                            final boolean _tmpHaveReadyStatements;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfHaveReadyStatements);
                            // Same nonzero test as read and post.
                            _tmpHaveReadyStatements = _tmp_2 != 0;
                            _item.setHaveReadyStatements(_tmpHaveReadyStatements);
                            final String _tmpWebMobileLink;
                            _tmpWebMobileLink = _cursor.getString(_cursorIndexOfWebMobileLink);
                            _item.setWebMobileLink(_tmpWebMobileLink);
                            final String _tmpWebLink;
                            _tmpWebLink = _cursor.getString(_cursorIndexOfWebLink);
                            _item.setWebLink(_tmpWebLink);
                            _result.add(_item);
                        }
                        // Success is marked only after every row is mapped. A failure while
                        // mapping leaves it unmarked, and endTransaction rolls back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed even when mapping throws, and before the
                        // transaction ends.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Returns the pooled query once the callable is garbage-collected. Releasing it after
            // each run would break later reruns, which reuse the same bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Blocking counterpart of queryWeatherAlerts. It uses the same SQL and mapping, runs once on
    // the calling thread and returns a plain list.
    @Override
    public List<WeatherAlertEntity> queryWeatherAlertsList(int cityId) {
        final String _sql = "SELECT * FROM WeatherAlertEntity WHERE cityId = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        // Checked before any transaction opens, so a rejected call leaves no transaction open.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The read happens inside the transaction opened just above, so it sees one consistent
            // state of the table.
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                final int _cursorIndexOfWeatherAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherAlertId");
                final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                final int _cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
                final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                final int _cursorIndexOfWeatherAlertServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherAlertServerId");
                final int _cursorIndexOfDescriptionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionTextLocalized");
                final int _cursorIndexOfDescriptionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionTextEnglish");
                final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                final int _cursorIndexOfClassText = CursorUtil.getColumnIndexOrThrow(_cursor, "classText");
                final int _cursorIndexOfLevelText = CursorUtil.getColumnIndexOrThrow(_cursor, "levelText");
                final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
                final int _cursorIndexOfSourceText = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceText");
                final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
                final int _cursorIndexOfAreaNameTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNameTextLocalized");
                final int _cursorIndexOfStartTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeText");
                final int _cursorIndexOfStartTimeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeTimestamp");
                final int _cursorIndexOfEndTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeText");
                final int _cursorIndexOfEndTimeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeTimestamp");
                final int _cursorIndexOfLastActionLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionLocalized");
                final int _cursorIndexOfLastActionEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionEnglish");
                final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                final int _cursorIndexOfSummaryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryTextLocalized");
                final int _cursorIndexOfHaveReadyStatements = CursorUtil.getColumnIndexOrThrow(_cursor, "haveReadyStatements");
                final int _cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                final int _cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                // An empty result gives an empty list, never null.
                final List<WeatherAlertEntity> _result = new ArrayList<WeatherAlertEntity>(_cursor.getCount());
                // The mapping mirrors the LiveData reader. A change to either must be made in
                // both, or the two methods would return different entities for the same rows.
                while (_cursor.moveToNext()) {
                    final WeatherAlertEntity _item;
                    _item = new WeatherAlertEntity();
                    final int _tmpWeatherAlertId;
                    // The alert id is read with getInt, as in the LiveData reader.
                    _tmpWeatherAlertId = _cursor.getInt(_cursorIndexOfWeatherAlertId);
                    _item.setWeatherAlertId(_tmpWeatherAlertId);
                    final int _tmpCityId;
                    _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                    _item.setCityId(_tmpCityId);
                    final long _tmpLastUpdateTime;
                    _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
                    _item.setLastUpdateTime(_tmpLastUpdateTime);
                    final boolean _tmpRead;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfRead);
                    _tmpRead = _tmp != 0;
                    _item.setRead(_tmpRead);
                    final boolean _tmpPost;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfPost);
                    _tmpPost = _tmp_1 != 0;
                    _item.setPost(_tmpPost);
                    final String _tmpDataLang;
                    _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
                    _item.setDataLang(_tmpDataLang);
                    final String _tmpCountryCode;
                    _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                    _item.setCountryCode(_tmpCountryCode);
                    final long _tmpWeatherAlertServerId;
                    // Read with getLong, as in the LiveData reader.
                    _tmpWeatherAlertServerId = _cursor.getLong(_cursorIndexOfWeatherAlertServerId);
                    _item.setWeatherAlertServerId(_tmpWeatherAlertServerId);
                    final String _tmpDescriptionTextLocalized;
                    _tmpDescriptionTextLocalized = _cursor.getString(_cursorIndexOfDescriptionTextLocalized);
                    _item.setDescriptionTextLocalized(_tmpDescriptionTextLocalized);
                    final String _tmpDescriptionTextEnglish;
                    _tmpDescriptionTextEnglish = _cursor.getString(_cursorIndexOfDescriptionTextEnglish);
                    _item.setDescriptionTextEnglish(_tmpDescriptionTextEnglish);
                    final int _tmpPriority;
                    _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                    _item.setPriority(_tmpPriority);
                    final String _tmpClassText;
                    _tmpClassText = _cursor.getString(_cursorIndexOfClassText);
                    _item.setClassText(_tmpClassText);
                    final String _tmpLevelText;
                    _tmpLevelText = _cursor.getString(_cursorIndexOfLevelText);
                    _item.setLevelText(_tmpLevelText);
                    final String _tmpColorHex;
                    _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
                    _item.setColorHex(_tmpColorHex);
                    final String _tmpSourceText;
                    _tmpSourceText = _cursor.getString(_cursorIndexOfSourceText);
                    _item.setSourceText(_tmpSourceText);
                    final String _tmpDisclaimer;
                    _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
                    _item.setDisclaimer(_tmpDisclaimer);
                    final String _tmpAreaNameTextLocalized;
                    _tmpAreaNameTextLocalized = _cursor.getString(_cursorIndexOfAreaNameTextLocalized);
                    _item.setAreaNameTextLocalized(_tmpAreaNameTextLocalized);
                    final String _tmpStartTimeText;
                    _tmpStartTimeText = _cursor.getString(_cursorIndexOfStartTimeText);
                    _item.setStartTimeText(_tmpStartTimeText);
                    final long _tmpStartTimeTimestamp;
                    _tmpStartTimeTimestamp = _cursor.getLong(_cursorIndexOfStartTimeTimestamp);
                    _item.setStartTimeTimestamp(_tmpStartTimeTimestamp);
                    final String _tmpEndTimeText;
                    _tmpEndTimeText = _cursor.getString(_cursorIndexOfEndTimeText);
                    _item.setEndTimeText(_tmpEndTimeText);
                    final long _tmpEndTimeTimestamp;
                    // The end timestamp is read with getLong, matching the long bound at position
                    // 21.
                    _tmpEndTimeTimestamp = _cursor.getLong(_cursorIndexOfEndTimeTimestamp);
                    _item.setEndTimeTimestamp(_tmpEndTimeTimestamp);
                    final String _tmpLastActionLocalized;
                    _tmpLastActionLocalized = _cursor.getString(_cursorIndexOfLastActionLocalized);
                    _item.setLastActionLocalized(_tmpLastActionLocalized);
                    final String _tmpLastActionEnglish;
                    _tmpLastActionEnglish = _cursor.getString(_cursorIndexOfLastActionEnglish);
                    _item.setLastActionEnglish(_tmpLastActionEnglish);
                    final String _tmpText;
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                    _item.setText(_tmpText);
                    final String _tmpSummaryTextLocalized;
                    _tmpSummaryTextLocalized = _cursor.getString(_cursorIndexOfSummaryTextLocalized);
                    _item.setSummaryTextLocalized(_tmpSummaryTextLocalized);
                    final boolean _tmpHaveReadyStatements;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfHaveReadyStatements);
                    // A nonzero value becomes true, the same rule the LiveData reader uses.
                    _tmpHaveReadyStatements = _tmp_2 != 0;
                    _item.setHaveReadyStatements(_tmpHaveReadyStatements);
                    final String _tmpWebMobileLink;
                    _tmpWebMobileLink = _cursor.getString(_cursorIndexOfWebMobileLink);
                    _item.setWebMobileLink(_tmpWebMobileLink);
                    final String _tmpWebLink;
                    _tmpWebLink = _cursor.getString(_cursorIndexOfWebLink);
                    _item.setWebLink(_tmpWebLink);
                    _result.add(_item);
                }
                // Marked successful only after all rows are mapped, the same as the LiveData
                // reader.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Unlike the LiveData version, the query is released right after this single use
                // because it is never run again.
                _statement.release();
            }
        } finally {
            // Ends the read transaction after the cursor and query have been released in the inner
            // finally.
            __db.endTransaction();
        }
    }
}
