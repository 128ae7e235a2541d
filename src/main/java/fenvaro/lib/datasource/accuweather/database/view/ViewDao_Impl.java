/*
 * Reads cities from the CityEntity table together with their related weather rows and returns them
 * as DBViewDailyWeather or DBViewAllWeather objects, either directly or through LiveData that
 * recomputes when the observed tables change. Every public method first queries CityEntity and
 * collects the distinct cityId values of the result into LongSparseArray maps of empty lists, one
 * map per child table. It then calls one private fetch helper per child table; each helper runs a
 * single SELECT ... WHERE cityId IN (...) and appends every matching row to the list stored under
 * its cityId. The CityEntity cursor is then walked again to build one CityEntity per row and
 * attach the filled lists. All reads of one call share a transaction on the single RoomDatabase
 * field, and the helpers split key sets larger than 999 into batches.
 */
package fenvaro.lib.datasource.accuweather.database.view;

import androidx.room.util.CursorUtil;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CloudMapEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ViewDao by running its reads against __db. Three methods return LiveData and three
 * return their results directly on the calling thread. All six share the private fetch helpers,
 * which keep no state between calls and communicate with their callers only through the lists
 * inside the map they are given. The DailyWeatherEntity helper is used by all six public methods,
 * the DailyWeatherHeadLineEntity helper by the four daily methods, and each of the other four
 * helpers only by the two all-weather methods.
 */
public final class ViewDao_Impl implements ViewDao {
    /**
     * The database that every read goes through: the public methods open and end transactions on
     * it and run the CityEntity query, the fetch helpers run their IN queries on it, and the
     * LiveData methods register their table lists with its invalidation tracker. It is final and
     * assigned only in the constructor, so one instance always reads the same database for its
     * whole life.
     */
    public final RoomDatabase __db;

    /**
     * Stores the given database as is, with no check; nothing is queried until one of the methods
     * is called, and each call then dereferences __db.
     */
    public ViewDao_Impl(RoomDatabase database) {
        this.__db = database;
    }

    /**
     * Returns a LiveData with every city row that is not a placeholder, each paired with its daily
     * forecast rows and its daily headline rows. Nothing is read here: the method only prepares
     * the statement and the Callable, and the query runs each time the LiveData computes a new
     * value. An empty table produces an empty list, not null, because the list is created before
     * the second pass.
     */
    @Override
    public LiveData<List<DBViewDailyWeather>> getDBViewDailyWeatherListLiveData() {
        // The second argument is 0 because the SQL has no ? placeholders. IS 0 keeps only rows
        // whose isCityPlaceHolder equals 0, so a NULL value is excluded as well as 1. The ORDER BY
        // puts rows with isLocatedCity 1 first and then sorts by ascending sort: rows (located 0,
        // sort 2), (located 1, sort 5) and (located 0, sort 1) come out as sort 5, sort 1, sort 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 0 ORDER BY CityEntity.isLocatedCity DESC, CityEntity.sort ASC", 0);
        // The array names CityEntity and the two child tables this computation reads, so a write
        // to any of the three marks the LiveData stale and reruns call(); a write to a table not
        // listed, such as HourlyWeatherEntity, does not. The true flag marks the computation as
        // transactional, matching the explicit transaction that call() opens itself.
        return __db.getInvalidationTracker().createLiveData(new String[]{"DailyWeatherEntity", "DailyWeatherHeadLineEntity", "CityEntity"}, true, new Callable<List<DBViewDailyWeather>>() {
            // _statement is created once and shared by every run of call(), so it cannot be
            // released after each run. release() is instead deferred to finalize, which runs when this
            // Callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }

            // Rebuilds the whole list from scratch on every run, so observers receive a new List
            // holding new DBViewDailyWeather objects each time rather than an updated version of
            // the previous value. The only thing reused across runs is _statement.
            @Override
            public List<DBViewDailyWeather> call() {
                // The transaction spans the CityEntity query and the two IN queries issued by the
                // fetch helpers, so the three reads happen under one transaction instead of three
                // separate ones. It is paired with endTransaction in the outer finally.
                ViewDao_Impl.this.__db.beginTransaction();
                try {
                    // The cursor is read in two passes, first to collect cityId keys and then to
                    // build the results, and the inner finally closes it whichever way the block
                    // exits.
                    Cursor _cursor = DBUtil.query(ViewDao_Impl.this.__db, _statement, true);
                    try {
                        // Every column index is resolved once by name before any row is read and
                        // then reused for every row. getColumnIndexOrThrow throws instead of
                        // returning -1, so if a CityEntity column is renamed or dropped the call
                        // fails here, before any entity is partly filled.
                        int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                        int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
                        int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
                        int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                        int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                        int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
                        int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
                        int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
                        int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
                        int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
                        int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
                        int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                        int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
                        int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
                        int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
                        int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
                        int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
                        int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
                        int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
                        int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
                        int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
                        int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
                        int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
                        int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
                        int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
                        int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
                        int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
                        int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
                        int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
                        int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
                        int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
                        // One map per child table, keyed by cityId, with each value a list that
                        // the matching fetch helper fills in place. The 10 is only an initial
                        // capacity; the maps grow as needed when more distinct cityIds appear.
                        LongSparseArray<ArrayList<DailyWeatherEntity>> _collectionDailyWeatherEntitys = new LongSparseArray<>(10);
                        LongSparseArray<ArrayList<DailyWeatherHeadLineEntity>> _collectionDailyWeatherHeadLineEntitys = new LongSparseArray<>(10);
                        // First pass: it only registers keys and builds no CityEntity yet, because
                        // every list has to exist in the maps before the fetch helpers run, or the
                        // helpers would find no list to add rows to.
                        while (_cursor.moveToNext()) {
                            // A row with a NULL cityId gets no entry in either map; in the second
                            // pass it receives fresh empty lists instead.
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey = _cursor.getLong(_cursorIndexOfCityId);
                                ArrayList<DailyWeatherEntity> _collectionItem = _collectionDailyWeatherEntitys.get(_tmpKey);
                                // A cityId seen on an earlier row already has its list, so it is
                                // reused rather than replaced; for rows with cityIds 3, 7 and 3
                                // the map ends with two keys, 3 and 7, each holding one empty
                                // list.
                                if (_collectionItem == null) {
                                    _collectionItem = new ArrayList<>();
                                    _collectionDailyWeatherEntitys.put(_tmpKey, _collectionItem);
                                }
                            }
                            // The same cityId is registered again, this time in the headline map,
                            // so after the loop both maps hold exactly the same set of keys.
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCityId);
                                ArrayList<DailyWeatherHeadLineEntity> _collectionItem_1 = _collectionDailyWeatherHeadLineEntitys.get(_tmpKey_1);
                                if (_collectionItem_1 == null) {
                                    _collectionItem_1 = new ArrayList<>();
                                    _collectionDailyWeatherHeadLineEntitys.put(_tmpKey_1, _collectionItem_1);
                                }
                            }
                        }
                        // Moving to position -1 puts the cursor before the first row, so the
                        // second moveToNext loop starts again at row 0; without this step the
                        // first pass would have left the cursor after the last row and the second
                        // loop would build no items.
                        _cursor.moveToPosition(-1);
                        // Runs one IN query against DailyWeatherEntity for all collected cityIds
                        // and appends each matching row to the list stored under its cityId. It
                        // must come after the first pass has filled the map and before the second
                        // pass reads the lists back.
                        ViewDao_Impl.this.__fetchRelationshipDailyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherEntity(_collectionDailyWeatherEntitys);
                        // Same step for DailyWeatherHeadLineEntity. The two fetches work on
                        // separate maps and separate tables, so swapping them would not change the
                        // result.
                        ViewDao_Impl.this.__fetchRelationshipDailyWeatherHeadLineEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherHeadLineEntity(_collectionDailyWeatherHeadLineEntitys);
                        // getCount() is the number of city rows; it serves as the initial capacity
                        // because the second pass adds exactly one item per row, including rows
                        // whose cityId is NULL.
                        List<DBViewDailyWeather> _result = new ArrayList<>(_cursor.getCount());
                        // Second pass: builds one DBViewDailyWeather per city row, in the order
                        // fixed by the ORDER BY of the SQL.
                        while (_cursor.moveToNext()) {
                            CityEntity _tmpCityEntity = null;
                            // A CityEntity is created as soon as at least one of its columns is
                            // non-NULL, so a row with cityId 5 and every other column NULL still
                            // yields an entity; only a row where every CityEntity column is NULL
                            // leaves cityEntity as null on the item.
                            if (!_cursor.isNull(_cursorIndexOfCityId) || !_cursor.isNull(_cursorIndexOfIsLocatedCity) || !_cursor.isNull(_cursorIndexOfIsCityPlaceHolder) || !_cursor.isNull(_cursorIndexOfSort) || !_cursor.isNull(_cursorIndexOfLastUpdateTime) || !_cursor.isNull(_cursorIndexOfLastUpdateCurrentWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateDailyWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateHourlyWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateAlertInfoTime) || !_cursor.isNull(_cursorIndexOfLastUpdateCloudMapTime) || !_cursor.isNull(_cursorIndexOfLastUpdateLifeIndexInfoTime) || !_cursor.isNull(_cursorIndexOfDataLang) || !_cursor.isNull(_cursorIndexOfCityKey) || !_cursor.isNull(_cursorIndexOfCityLocalizedName) || !_cursor.isNull(_cursorIndexOfCityEnglishName) || !_cursor.isNull(_cursorIndexOfCityLatitude) || !_cursor.isNull(_cursorIndexOfCityLongitude) || !_cursor.isNull(_cursorIndexOfRegionId) || !_cursor.isNull(_cursorIndexOfRegionLocalizedName) || !_cursor.isNull(_cursorIndexOfRegionEnglishName) || !_cursor.isNull(_cursorIndexOfCountryId) || !_cursor.isNull(_cursorIndexOfCountryLocalizedName) || !_cursor.isNull(_cursorIndexOfCountryEnglishName) || !_cursor.isNull(_cursorIndexOfAdminId) || !_cursor.isNull(_cursorIndexOfAdminLocalizedName) || !_cursor.isNull(_cursorIndexOfAdminEnglishName) || !_cursor.isNull(_cursorIndexOfTimezoneCode) || !_cursor.isNull(_cursorIndexOfTimezoneName) || !_cursor.isNull(_cursorIndexOfTimezoneGmtOffset) || !_cursor.isNull(_cursorIndexOfTimezoneIsDaylightSaving) || !_cursor.isNull(_cursorIndexOfTimezoneNextOffsetChange)) {
                                _tmpCityEntity = new CityEntity();
                                // cityId is stored on the entity as an int, while the map keys
                                // read the same column with getLong; both describe the same stored
                                // value.
                                _tmpCityEntity.setCityId(_cursor.getInt(_cursorIndexOfCityId));
                                // Flags are stored as integers and read with a non-zero test: 1
                                // and 2 both give true and only 0 gives false.
                                _tmpCityEntity.setLocatedCity(_cursor.getInt(_cursorIndexOfIsLocatedCity) != 0);
                                _tmpCityEntity.setCityPlaceHolder(_cursor.getInt(_cursorIndexOfIsCityPlaceHolder) != 0);
                                _tmpCityEntity.setSort(_cursor.getInt(_cursorIndexOfSort));
                                // The lastUpdate timestamps are read with getLong, one setter per
                                // column, each copied as stored.
                                _tmpCityEntity.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                                _tmpCityEntity.setLastUpdateCurrentWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime));
                                _tmpCityEntity.setLastUpdateDailyWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime));
                                _tmpCityEntity.setLastUpdateHourlyWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime));
                                _tmpCityEntity.setLastUpdateAlertInfoTime(_cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime));
                                _tmpCityEntity.setLastUpdateCloudMapTime(_cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime));
                                _tmpCityEntity.setLastUpdateLifeIndexInfoTime(_cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime));
                                // Text columns are copied with getString as stored, with no
                                // trimming or conversion.
                                _tmpCityEntity.setDataLang(_cursor.getString(_cursorIndexOfDataLang));
                                _tmpCityEntity.setCityKey(_cursor.getString(_cursorIndexOfCityKey));
                                _tmpCityEntity.setCityLocalizedName(_cursor.getString(_cursorIndexOfCityLocalizedName));
                                _tmpCityEntity.setCityEnglishName(_cursor.getString(_cursorIndexOfCityEnglishName));
                                // Coordinates are read with getDouble, so fractional degrees such
                                // as 31.23 are kept exactly as stored.
                                _tmpCityEntity.setCityLatitude(_cursor.getDouble(_cursorIndexOfCityLatitude));
                                _tmpCityEntity.setCityLongitude(_cursor.getDouble(_cursorIndexOfCityLongitude));
                                _tmpCityEntity.setRegionId(_cursor.getString(_cursorIndexOfRegionId));
                                _tmpCityEntity.setRegionLocalizedName(_cursor.getString(_cursorIndexOfRegionLocalizedName));
                                _tmpCityEntity.setRegionEnglishName(_cursor.getString(_cursorIndexOfRegionEnglishName));
                                _tmpCityEntity.setCountryId(_cursor.getString(_cursorIndexOfCountryId));
                                _tmpCityEntity.setCountryLocalizedName(_cursor.getString(_cursorIndexOfCountryLocalizedName));
                                _tmpCityEntity.setCountryEnglishName(_cursor.getString(_cursorIndexOfCountryEnglishName));
                                _tmpCityEntity.setAdminId(_cursor.getString(_cursorIndexOfAdminId));
                                _tmpCityEntity.setAdminLocalizedName(_cursor.getString(_cursorIndexOfAdminLocalizedName));
                                _tmpCityEntity.setAdminEnglishName(_cursor.getString(_cursorIndexOfAdminEnglishName));
                                _tmpCityEntity.setTimezoneCode(_cursor.getString(_cursorIndexOfTimezoneCode));
                                _tmpCityEntity.setTimezoneName(_cursor.getString(_cursorIndexOfTimezoneName));
                                // The GMT offset is a double, so a fractional offset such as 5.5
                                // is kept as stored.
                                _tmpCityEntity.setTimezoneGmtOffset(_cursor.getDouble(_cursorIndexOfTimezoneGmtOffset));
                                // Same non-zero test as the other two flags.
                                _tmpCityEntity.setTimezoneIsDaylightSaving(_cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving) != 0);
                                _tmpCityEntity.setTimezoneNextOffsetChange(_cursor.getString(_cursorIndexOfTimezoneNextOffsetChange));
                            }
                            // Looks up the list the fetch helper filled for this row's cityId; the
                            // lookup is skipped when cityId is NULL, leaving the variable null.
                            ArrayList<DailyWeatherEntity> _tmpDailyWeatherEntitysCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCityId);
                                _tmpDailyWeatherEntitysCollection = _collectionDailyWeatherEntitys.get(_tmpKey_2);
                            }
                            // Falls back to a new empty list, so dailyWeatherEntities is never
                            // null, even for a NULL cityId; callers can iterate it without
                            // checking.
                            if (_tmpDailyWeatherEntitysCollection == null) {
                                _tmpDailyWeatherEntitysCollection = new ArrayList<>();
                            }
                            // The headline list is obtained the same way, from its own map and
                            // with its own fallback.
                            ArrayList<DailyWeatherHeadLineEntity> _tmpDailyWeatherHeadLineEntityCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCityId);
                                _tmpDailyWeatherHeadLineEntityCollection = _collectionDailyWeatherHeadLineEntitys.get(_tmpKey_3);
                            }
                            if (_tmpDailyWeatherHeadLineEntityCollection == null) {
                                _tmpDailyWeatherHeadLineEntityCollection = new ArrayList<>();
                            }
                            // Fields are assigned directly rather than through setters. Because
                            // the lists come from the maps, two city rows with an equal cityId
                            // would receive the same list instance, not two copies.
                            DBViewDailyWeather _item = new DBViewDailyWeather();
                            _item.cityEntity = _tmpCityEntity;
                            _item.dailyWeatherEntities = _tmpDailyWeatherEntitysCollection;
                            _item.dailyWeatherHeadLineEntity = _tmpDailyWeatherHeadLineEntityCollection;
                            // Items are appended in cursor order, so the list keeps the
                            // located-city-first, then ascending-sort order of the SQL.
                            _result.add(_item);
                        }
                        // Success is marked only after the whole list is built; if anything above
                        // throws, this line is skipped and endTransaction ends the transaction
                        // without it.
                        ViewDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Closing the cursor here, before endTransaction in the outer finally,
                        // keeps the cursor from outliving the transaction it was read in.
                        _cursor.close();
                    }
                } finally {
                    // Runs on normal return and on exception alike, so every beginTransaction in
                    // call() is paired with exactly one endTransaction.
                    ViewDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Returns a LiveData holding one city selected by cityId together with its daily and headline
     * rows. The value is null when no CityEntity row has that cityId, for example before the city
     * is inserted or after it is deleted.
     */
    @Override
    public LiveData<DBViewDailyWeather> getDBViewDailyWeatherLiveData(int cityId) {
        // One bind argument for the single ? placeholder; unlike the list query there is no
        // placeholder filter and no ordering, so a placeholder city is returned too if its cityId
        // matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CityEntity WHERE CityEntity.cityId = (?)", 1);
        // bindLong widens the int cityId to a long and binds it at position 1. The value is bound
        // once here and stays on the statement for every later run of call().
        _statement.bindLong(1, cityId);
        // Observes the same three tables as the list variant. Invalidation is tracked per table,
        // so a write to any city or any daily row, not only to this city's rows, reruns the query.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"DailyWeatherEntity", "DailyWeatherHeadLineEntity", "CityEntity"}, true, new Callable<DBViewDailyWeather>() {
            @Override
            public void finalize() {
                // Released when the Callable is collected, for the same reason as in the list
                // method; the statement, with cityId already bound, has to survive between runs.
                _statement.release();
            }

            // Recomputes the single city each time the LiveData refreshes and returns either a
            // fresh DBViewDailyWeather or null.
            @Override
            public DBViewDailyWeather call() {
                // The three boolean locals are declared up front and assigned as each flag is read
                // below; they carry nothing from one run to the next because every assignment
                // happens before use.
                DBViewDailyWeather _result;
                boolean _tmpIsLocatedCity;
                boolean _tmpIsCityPlaceHolder;
                boolean _tmpTimezoneIsDaylightSaving;
                // The CityEntity query and both child queries run inside this transaction, which
                // is ended in the outer finally.
                ViewDao_Impl.this.__db.beginTransaction();
                try {
                    // The cursor is walked once to register the key, rewound, and then positioned
                    // on its first row for the result.
                    Cursor _cursor = DBUtil.query(ViewDao_Impl.this.__db, _statement, true);
                    try {
                        // Column indices are resolved once by name with the throwing lookup, so a
                        // missing column fails here before any entity is built.
                        int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                        int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
                        int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
                        int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                        int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                        int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
                        int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
                        int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
                        int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
                        int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
                        int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
                        int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                        int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
                        int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
                        int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
                        int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
                        int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
                        int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
                        int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
                        int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
                        int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
                        int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
                        int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
                        int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
                        int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
                        int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
                        int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
                        int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
                        int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
                        int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
                        int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
                        // Because every row of this query has cityId equal to the bound value,
                        // each map can end with at most one key; the same map-and-fetch path as
                        // the list query still applies.
                        LongSparseArray<ArrayList<DailyWeatherEntity>> _collectionDailyWeatherEntitys = new LongSparseArray<>(10);
                        LongSparseArray<ArrayList<DailyWeatherHeadLineEntity>> _collectionDailyWeatherHeadLineEntitys = new LongSparseArray<>(10);
                        // Every row shares the bound cityId, so after the first row each check
                        // finds the list that already exists and adds nothing.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey = _cursor.getLong(_cursorIndexOfCityId);
                                ArrayList<DailyWeatherEntity> _collectionItem = _collectionDailyWeatherEntitys.get(_tmpKey);
                                if (_collectionItem == null) {
                                    _collectionItem = new ArrayList<>();
                                    _collectionDailyWeatherEntitys.put(_tmpKey, _collectionItem);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCityId);
                                ArrayList<DailyWeatherHeadLineEntity> _collectionItem_1 = _collectionDailyWeatherHeadLineEntitys.get(_tmpKey_1);
                                if (_collectionItem_1 == null) {
                                    _collectionItem_1 = new ArrayList<>();
                                    _collectionDailyWeatherHeadLineEntitys.put(_tmpKey_1, _collectionItem_1);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Fills the daily list for the bound cityId; this has to happen before the
                        // row is read back, because the result stores the list the helper filled.
                        ViewDao_Impl.this.__fetchRelationshipDailyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherEntity(_collectionDailyWeatherEntitys);
                        // Fills the headline list for the bound cityId in the same way, from its
                        // own table and into its own map.
                        ViewDao_Impl.this.__fetchRelationshipDailyWeatherHeadLineEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherHeadLineEntity(_collectionDailyWeatherHeadLineEntitys);
                        // Only the first row becomes a result; any further rows are ignored, and
                        // when the query returns no row moveToFirst is false and null is returned.
                        if (_cursor.moveToFirst()) {
                            CityEntity _tmpCityEntity = null;
                            // The entity is built if any CityEntity column of the first row is
                            // non-NULL, with the same rule as in the list query.
                            if (!_cursor.isNull(_cursorIndexOfCityId) || !_cursor.isNull(_cursorIndexOfIsLocatedCity) || !_cursor.isNull(_cursorIndexOfIsCityPlaceHolder) || !_cursor.isNull(_cursorIndexOfSort) || !_cursor.isNull(_cursorIndexOfLastUpdateTime) || !_cursor.isNull(_cursorIndexOfLastUpdateCurrentWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateDailyWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateHourlyWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateAlertInfoTime) || !_cursor.isNull(_cursorIndexOfLastUpdateCloudMapTime) || !_cursor.isNull(_cursorIndexOfLastUpdateLifeIndexInfoTime) || !_cursor.isNull(_cursorIndexOfDataLang) || !_cursor.isNull(_cursorIndexOfCityKey) || !_cursor.isNull(_cursorIndexOfCityLocalizedName) || !_cursor.isNull(_cursorIndexOfCityEnglishName) || !_cursor.isNull(_cursorIndexOfCityLatitude) || !_cursor.isNull(_cursorIndexOfCityLongitude) || !_cursor.isNull(_cursorIndexOfRegionId) || !_cursor.isNull(_cursorIndexOfRegionLocalizedName) || !_cursor.isNull(_cursorIndexOfRegionEnglishName) || !_cursor.isNull(_cursorIndexOfCountryId) || !_cursor.isNull(_cursorIndexOfCountryLocalizedName) || !_cursor.isNull(_cursorIndexOfCountryEnglishName) || !_cursor.isNull(_cursorIndexOfAdminId) || !_cursor.isNull(_cursorIndexOfAdminLocalizedName) || !_cursor.isNull(_cursorIndexOfAdminEnglishName) || !_cursor.isNull(_cursorIndexOfTimezoneCode) || !_cursor.isNull(_cursorIndexOfTimezoneName) || !_cursor.isNull(_cursorIndexOfTimezoneGmtOffset) || !_cursor.isNull(_cursorIndexOfTimezoneIsDaylightSaving) || !_cursor.isNull(_cursorIndexOfTimezoneNextOffsetChange)) {
                                _tmpCityEntity = new CityEntity();
                                _tmpCityEntity.setCityId(_cursor.getInt(_cursorIndexOfCityId));
                                // The if/else stores the flag in a local before calling the
                                // setter; the outcome is the same as getInt(...) != 0, so 0 gives
                                // false and any other value gives true.
                                if (_cursor.getInt(_cursorIndexOfIsLocatedCity) != 0) {
                                    _tmpIsLocatedCity = true;
                                } else {
                                    _tmpIsLocatedCity = false;
                                }
                                _tmpCityEntity.setLocatedCity(_tmpIsLocatedCity);
                                if (_cursor.getInt(_cursorIndexOfIsCityPlaceHolder) != 0) {
                                    _tmpIsCityPlaceHolder = true;
                                } else {
                                    _tmpIsCityPlaceHolder = false;
                                }
                                _tmpCityEntity.setCityPlaceHolder(_tmpIsCityPlaceHolder);
                                _tmpCityEntity.setSort(_cursor.getInt(_cursorIndexOfSort));
                                _tmpCityEntity.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                                _tmpCityEntity.setLastUpdateCurrentWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime));
                                _tmpCityEntity.setLastUpdateDailyWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime));
                                _tmpCityEntity.setLastUpdateHourlyWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime));
                                _tmpCityEntity.setLastUpdateAlertInfoTime(_cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime));
                                _tmpCityEntity.setLastUpdateCloudMapTime(_cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime));
                                _tmpCityEntity.setLastUpdateLifeIndexInfoTime(_cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime));
                                _tmpCityEntity.setDataLang(_cursor.getString(_cursorIndexOfDataLang));
                                _tmpCityEntity.setCityKey(_cursor.getString(_cursorIndexOfCityKey));
                                _tmpCityEntity.setCityLocalizedName(_cursor.getString(_cursorIndexOfCityLocalizedName));
                                _tmpCityEntity.setCityEnglishName(_cursor.getString(_cursorIndexOfCityEnglishName));
                                _tmpCityEntity.setCityLatitude(_cursor.getDouble(_cursorIndexOfCityLatitude));
                                _tmpCityEntity.setCityLongitude(_cursor.getDouble(_cursorIndexOfCityLongitude));
                                _tmpCityEntity.setRegionId(_cursor.getString(_cursorIndexOfRegionId));
                                _tmpCityEntity.setRegionLocalizedName(_cursor.getString(_cursorIndexOfRegionLocalizedName));
                                _tmpCityEntity.setRegionEnglishName(_cursor.getString(_cursorIndexOfRegionEnglishName));
                                _tmpCityEntity.setCountryId(_cursor.getString(_cursorIndexOfCountryId));
                                _tmpCityEntity.setCountryLocalizedName(_cursor.getString(_cursorIndexOfCountryLocalizedName));
                                _tmpCityEntity.setCountryEnglishName(_cursor.getString(_cursorIndexOfCountryEnglishName));
                                _tmpCityEntity.setAdminId(_cursor.getString(_cursorIndexOfAdminId));
                                _tmpCityEntity.setAdminLocalizedName(_cursor.getString(_cursorIndexOfAdminLocalizedName));
                                _tmpCityEntity.setAdminEnglishName(_cursor.getString(_cursorIndexOfAdminEnglishName));
                                _tmpCityEntity.setTimezoneCode(_cursor.getString(_cursorIndexOfTimezoneCode));
                                _tmpCityEntity.setTimezoneName(_cursor.getString(_cursorIndexOfTimezoneName));
                                _tmpCityEntity.setTimezoneGmtOffset(_cursor.getDouble(_cursorIndexOfTimezoneGmtOffset));
                                if (_cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving) != 0) {
                                    _tmpTimezoneIsDaylightSaving = true;
                                } else {
                                    _tmpTimezoneIsDaylightSaving = false;
                                }
                                _tmpCityEntity.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
                                _tmpCityEntity.setTimezoneNextOffsetChange(_cursor.getString(_cursorIndexOfTimezoneNextOffsetChange));
                            }
                            // Looks up the daily list for the row's cityId; with at most one key
                            // in the map this is the list just filled, or null if cityId is NULL.
                            ArrayList<DailyWeatherEntity> _tmpDailyWeatherEntitysCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCityId);
                                _tmpDailyWeatherEntitysCollection = _collectionDailyWeatherEntitys.get(_tmpKey_2);
                            }
                            // Empty-list fallback, so the result's dailyWeatherEntities is never
                            // null even when the helper found no rows or cityId is NULL.
                            if (_tmpDailyWeatherEntitysCollection == null) {
                                _tmpDailyWeatherEntitysCollection = new ArrayList<>();
                            }
                            // The headline list is looked up the same way from its own map.
                            ArrayList<DailyWeatherHeadLineEntity> _tmpDailyWeatherHeadLineEntityCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCityId);
                                _tmpDailyWeatherHeadLineEntityCollection = _collectionDailyWeatherHeadLineEntitys.get(_tmpKey_3);
                            }
                            // Same empty-list fallback for the headline list.
                            if (_tmpDailyWeatherHeadLineEntityCollection == null) {
                                _tmpDailyWeatherHeadLineEntityCollection = new ArrayList<>();
                            }
                            // The result object is built only on this path; the else branch leaves
                            // it null.
                            _result = new DBViewDailyWeather();
                            _result.cityEntity = _tmpCityEntity;
                            _result.dailyWeatherEntities = _tmpDailyWeatherEntitysCollection;
                            _result.dailyWeatherHeadLineEntity = _tmpDailyWeatherHeadLineEntityCollection;
                        } else {
                            // No matching city: the LiveData receives null, not an empty
                            // DBViewDailyWeather, so observers must check for null.
                            _result = null;
                        }
                        // Success is marked on both the found and not-found paths, just before
                        // returning.
                        ViewDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed before the transaction ends, whatever the outcome
                        // of the block.
                        _cursor.close();
                    }
                } finally {
                    // Paired with the beginTransaction at the start of call(); runs on every exit.
                    ViewDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Returns a LiveData holding one city selected by cityId with all six related row sets:
     * current weather, daily, hourly, cloud map, life index and weather alert rows. The value is
     * null when no CityEntity row has that cityId. Headline rows are not part of this result.
     */
    @Override
    public LiveData<DBViewAllWeather> getDBViewAllWeather(int cityId) {
        // Same single-placeholder city query as the daily single-city method, with one bind
        // argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CityEntity WHERE CityEntity.cityId = (?)", 1);
        // The cityId is bound once here and reused by every later run of call().
        _statement.bindLong(1, cityId);
        // Seven tables are observed, CityEntity and the six that the fetch helpers read, so a
        // write to any of them reruns this query; DailyWeatherHeadLineEntity is neither read nor
        // listed.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CurrentWeatherEntity", "DailyWeatherEntity", "HourlyWeatherEntity", "CloudMapEntity", "LifeIndexEntity", "WeatherAlertEntity", "CityEntity"}, true, new Callable<DBViewAllWeather>() {
            @Override
            public void finalize() {
                // Kept until the Callable is collected, as in the other LiveData methods, so every
                // rerun can reuse the bound statement.
                _statement.release();
            }

            // Each run rebuilds the whole DBViewAllWeather, issuing seven queries: the CityEntity
            // query and six IN queries.
            @Override
            public DBViewAllWeather call() {
                // The result and the three boolean locals are declared before the transaction;
                // each run assigns them before use.
                DBViewAllWeather _result;
                boolean _tmpIsLocatedCity;
                boolean _tmpIsCityPlaceHolder;
                boolean _tmpTimezoneIsDaylightSaving;
                // One transaction covers all seven reads and is ended in the outer finally.
                ViewDao_Impl.this.__db.beginTransaction();
                try {
                    // The cursor is walked once to register the key, then positioned on its first
                    // row.
                    Cursor _cursor = DBUtil.query(ViewDao_Impl.this.__db, _statement, true);
                    try {
                        // Column indices are resolved once by name; the throwing lookup stops the
                        // run here if a CityEntity column is missing.
                        int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                        int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
                        int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
                        int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                        int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                        int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
                        int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
                        int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
                        int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
                        int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
                        int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
                        int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                        int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
                        int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
                        int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
                        int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
                        int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
                        int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
                        int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
                        int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
                        int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
                        int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
                        int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
                        int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
                        int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
                        int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
                        int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
                        int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
                        int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
                        int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
                        int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
                        // Six maps, one per child table, all keyed by the same cityId and each
                        // holding the list its fetch helper will fill.
                        LongSparseArray<ArrayList<CurrentWeatherEntity>> _collectionCurrentWeatherEntitys = new LongSparseArray<>(10);
                        LongSparseArray<ArrayList<DailyWeatherEntity>> _collectionDailyWeatherEntitys = new LongSparseArray<>(10);
                        LongSparseArray<ArrayList<HourlyWeatherEntity>> _collectionHourlyWeatherEntitys = new LongSparseArray<>(10);
                        LongSparseArray<ArrayList<CloudMapEntity>> _collectionCloudMapEntitys = new LongSparseArray<>(10);
                        LongSparseArray<ArrayList<LifeIndexEntity>> _collectionLifeIndexEntitys = new LongSparseArray<>(10);
                        LongSparseArray<ArrayList<WeatherAlertEntity>> _collectionWeatherAlertEntitys = new LongSparseArray<>(10);
                        // Each of the six blocks below registers the row's cityId in one map;
                        // since every row has the bound cityId, each map ends with one key or, if
                        // cityId is NULL or no row matched, none.
                        while (_cursor.moveToNext()) {
                            // Current weather map; a NULL cityId is skipped here and in the five
                            // blocks that follow.
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey = _cursor.getLong(_cursorIndexOfCityId);
                                ArrayList<CurrentWeatherEntity> _collectionItem = _collectionCurrentWeatherEntitys.get(_tmpKey);
                                if (_collectionItem == null) {
                                    _collectionItem = new ArrayList<>();
                                    _collectionCurrentWeatherEntitys.put(_tmpKey, _collectionItem);
                                }
                            }
                            // Daily map, registered with the same key read again from the cursor.
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCityId);
                                ArrayList<DailyWeatherEntity> _collectionItem_1 = _collectionDailyWeatherEntitys.get(_tmpKey_1);
                                if (_collectionItem_1 == null) {
                                    _collectionItem_1 = new ArrayList<>();
                                    _collectionDailyWeatherEntitys.put(_tmpKey_1, _collectionItem_1);
                                }
                            }
                            // Hourly map.
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCityId);
                                ArrayList<HourlyWeatherEntity> _collectionItem_2 = _collectionHourlyWeatherEntitys.get(_tmpKey_2);
                                if (_collectionItem_2 == null) {
                                    _collectionItem_2 = new ArrayList<>();
                                    _collectionHourlyWeatherEntitys.put(_tmpKey_2, _collectionItem_2);
                                }
                            }
                            // Cloud map map.
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCityId);
                                ArrayList<CloudMapEntity> _collectionItem_3 = _collectionCloudMapEntitys.get(_tmpKey_3);
                                if (_collectionItem_3 == null) {
                                    _collectionItem_3 = new ArrayList<>();
                                    _collectionCloudMapEntitys.put(_tmpKey_3, _collectionItem_3);
                                }
                            }
                            // Life index map.
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCityId);
                                ArrayList<LifeIndexEntity> _collectionItem_4 = _collectionLifeIndexEntitys.get(_tmpKey_4);
                                if (_collectionItem_4 == null) {
                                    _collectionItem_4 = new ArrayList<>();
                                    _collectionLifeIndexEntitys.put(_tmpKey_4, _collectionItem_4);
                                }
                            }
                            // Weather alert map; after this block all six maps hold identical key
                            // sets.
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_5 = _cursor.getLong(_cursorIndexOfCityId);
                                ArrayList<WeatherAlertEntity> _collectionItem_5 = _collectionWeatherAlertEntitys.get(_tmpKey_5);
                                if (_collectionItem_5 == null) {
                                    _collectionItem_5 = new ArrayList<>();
                                    _collectionWeatherAlertEntitys.put(_tmpKey_5, _collectionItem_5);
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Each of the six fetches runs one IN query with the collected key and
                        // touches only its own map, so their order does not affect the result, but
                        // all six must run before the lists are read back below.
                        ViewDao_Impl.this.__fetchRelationshipCurrentWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesCurrentWeatherEntity(_collectionCurrentWeatherEntitys);
                        // Daily rows, through the same helper the daily methods use.
                        ViewDao_Impl.this.__fetchRelationshipDailyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherEntity(_collectionDailyWeatherEntitys);
                        // Hourly rows.
                        ViewDao_Impl.this.__fetchRelationshipHourlyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesHourlyWeatherEntity(_collectionHourlyWeatherEntitys);
                        // Cloud map rows.
                        ViewDao_Impl.this.__fetchRelationshipCloudMapEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesCloudMapEntity(_collectionCloudMapEntitys);
                        // Life index rows.
                        ViewDao_Impl.this.__fetchRelationshipLifeIndexEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesLifeIndexEntity(_collectionLifeIndexEntitys);
                        // Weather alert rows.
                        ViewDao_Impl.this.__fetchRelationshipWeatherAlertEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesWeatherAlertEntity(_collectionWeatherAlertEntitys);
                        // Only the first row is used; with no row the LiveData receives null.
                        if (_cursor.moveToFirst()) {
                            CityEntity _tmpCityEntity = null;
                            // The CityEntity is built if any of its columns is non-NULL, as in the
                            // daily methods.
                            if (!_cursor.isNull(_cursorIndexOfCityId) || !_cursor.isNull(_cursorIndexOfIsLocatedCity) || !_cursor.isNull(_cursorIndexOfIsCityPlaceHolder) || !_cursor.isNull(_cursorIndexOfSort) || !_cursor.isNull(_cursorIndexOfLastUpdateTime) || !_cursor.isNull(_cursorIndexOfLastUpdateCurrentWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateDailyWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateHourlyWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateAlertInfoTime) || !_cursor.isNull(_cursorIndexOfLastUpdateCloudMapTime) || !_cursor.isNull(_cursorIndexOfLastUpdateLifeIndexInfoTime) || !_cursor.isNull(_cursorIndexOfDataLang) || !_cursor.isNull(_cursorIndexOfCityKey) || !_cursor.isNull(_cursorIndexOfCityLocalizedName) || !_cursor.isNull(_cursorIndexOfCityEnglishName) || !_cursor.isNull(_cursorIndexOfCityLatitude) || !_cursor.isNull(_cursorIndexOfCityLongitude) || !_cursor.isNull(_cursorIndexOfRegionId) || !_cursor.isNull(_cursorIndexOfRegionLocalizedName) || !_cursor.isNull(_cursorIndexOfRegionEnglishName) || !_cursor.isNull(_cursorIndexOfCountryId) || !_cursor.isNull(_cursorIndexOfCountryLocalizedName) || !_cursor.isNull(_cursorIndexOfCountryEnglishName) || !_cursor.isNull(_cursorIndexOfAdminId) || !_cursor.isNull(_cursorIndexOfAdminLocalizedName) || !_cursor.isNull(_cursorIndexOfAdminEnglishName) || !_cursor.isNull(_cursorIndexOfTimezoneCode) || !_cursor.isNull(_cursorIndexOfTimezoneName) || !_cursor.isNull(_cursorIndexOfTimezoneGmtOffset) || !_cursor.isNull(_cursorIndexOfTimezoneIsDaylightSaving) || !_cursor.isNull(_cursorIndexOfTimezoneNextOffsetChange)) {
                                _tmpCityEntity = new CityEntity();
                                _tmpCityEntity.setCityId(_cursor.getInt(_cursorIndexOfCityId));
                                // Stored flags convert with a non-zero test through the local, so
                                // only 0 gives false.
                                if (_cursor.getInt(_cursorIndexOfIsLocatedCity) != 0) {
                                    _tmpIsLocatedCity = true;
                                } else {
                                    _tmpIsLocatedCity = false;
                                }
                                _tmpCityEntity.setLocatedCity(_tmpIsLocatedCity);
                                if (_cursor.getInt(_cursorIndexOfIsCityPlaceHolder) != 0) {
                                    _tmpIsCityPlaceHolder = true;
                                } else {
                                    _tmpIsCityPlaceHolder = false;
                                }
                                _tmpCityEntity.setCityPlaceHolder(_tmpIsCityPlaceHolder);
                                _tmpCityEntity.setSort(_cursor.getInt(_cursorIndexOfSort));
                                _tmpCityEntity.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                                _tmpCityEntity.setLastUpdateCurrentWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime));
                                _tmpCityEntity.setLastUpdateDailyWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime));
                                _tmpCityEntity.setLastUpdateHourlyWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime));
                                _tmpCityEntity.setLastUpdateAlertInfoTime(_cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime));
                                _tmpCityEntity.setLastUpdateCloudMapTime(_cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime));
                                _tmpCityEntity.setLastUpdateLifeIndexInfoTime(_cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime));
                                _tmpCityEntity.setDataLang(_cursor.getString(_cursorIndexOfDataLang));
                                _tmpCityEntity.setCityKey(_cursor.getString(_cursorIndexOfCityKey));
                                _tmpCityEntity.setCityLocalizedName(_cursor.getString(_cursorIndexOfCityLocalizedName));
                                _tmpCityEntity.setCityEnglishName(_cursor.getString(_cursorIndexOfCityEnglishName));
                                _tmpCityEntity.setCityLatitude(_cursor.getDouble(_cursorIndexOfCityLatitude));
                                _tmpCityEntity.setCityLongitude(_cursor.getDouble(_cursorIndexOfCityLongitude));
                                _tmpCityEntity.setRegionId(_cursor.getString(_cursorIndexOfRegionId));
                                _tmpCityEntity.setRegionLocalizedName(_cursor.getString(_cursorIndexOfRegionLocalizedName));
                                _tmpCityEntity.setRegionEnglishName(_cursor.getString(_cursorIndexOfRegionEnglishName));
                                _tmpCityEntity.setCountryId(_cursor.getString(_cursorIndexOfCountryId));
                                _tmpCityEntity.setCountryLocalizedName(_cursor.getString(_cursorIndexOfCountryLocalizedName));
                                _tmpCityEntity.setCountryEnglishName(_cursor.getString(_cursorIndexOfCountryEnglishName));
                                _tmpCityEntity.setAdminId(_cursor.getString(_cursorIndexOfAdminId));
                                _tmpCityEntity.setAdminLocalizedName(_cursor.getString(_cursorIndexOfAdminLocalizedName));
                                _tmpCityEntity.setAdminEnglishName(_cursor.getString(_cursorIndexOfAdminEnglishName));
                                _tmpCityEntity.setTimezoneCode(_cursor.getString(_cursorIndexOfTimezoneCode));
                                _tmpCityEntity.setTimezoneName(_cursor.getString(_cursorIndexOfTimezoneName));
                                _tmpCityEntity.setTimezoneGmtOffset(_cursor.getDouble(_cursorIndexOfTimezoneGmtOffset));
                                // Same non-zero conversion for the daylight-saving flag.
                                if (_cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving) != 0) {
                                    _tmpTimezoneIsDaylightSaving = true;
                                } else {
                                    _tmpTimezoneIsDaylightSaving = false;
                                }
                                _tmpCityEntity.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
                                _tmpCityEntity.setTimezoneNextOffsetChange(_cursor.getString(_cursorIndexOfTimezoneNextOffsetChange));
                            }
                            // Each of the six lists below is looked up by cityId and replaced with
                            // a new empty list when missing, so no list field of the result is
                            // ever null.
                            ArrayList<CurrentWeatherEntity> _tmpCurrentWeatherEntitysCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_6 = _cursor.getLong(_cursorIndexOfCityId);
                                _tmpCurrentWeatherEntitysCollection = _collectionCurrentWeatherEntitys.get(_tmpKey_6);
                            }
                            if (_tmpCurrentWeatherEntitysCollection == null) {
                                _tmpCurrentWeatherEntitysCollection = new ArrayList<>();
                            }
                            // Daily list, with the same lookup and fallback.
                            ArrayList<DailyWeatherEntity> _tmpDailyWeatherEntitysCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_7 = _cursor.getLong(_cursorIndexOfCityId);
                                _tmpDailyWeatherEntitysCollection = _collectionDailyWeatherEntitys.get(_tmpKey_7);
                            }
                            if (_tmpDailyWeatherEntitysCollection == null) {
                                _tmpDailyWeatherEntitysCollection = new ArrayList<>();
                            }
                            // Hourly list.
                            ArrayList<HourlyWeatherEntity> _tmpHourlyWeatherEntitysCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_8 = _cursor.getLong(_cursorIndexOfCityId);
                                _tmpHourlyWeatherEntitysCollection = _collectionHourlyWeatherEntitys.get(_tmpKey_8);
                            }
                            if (_tmpHourlyWeatherEntitysCollection == null) {
                                _tmpHourlyWeatherEntitysCollection = new ArrayList<>();
                            }
                            // Cloud map list.
                            ArrayList<CloudMapEntity> _tmpCloudMapEntitysCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_9 = _cursor.getLong(_cursorIndexOfCityId);
                                _tmpCloudMapEntitysCollection = _collectionCloudMapEntitys.get(_tmpKey_9);
                            }
                            if (_tmpCloudMapEntitysCollection == null) {
                                _tmpCloudMapEntitysCollection = new ArrayList<>();
                            }
                            // Life index list.
                            ArrayList<LifeIndexEntity> _tmpLifeIndexEntitysCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_10 = _cursor.getLong(_cursorIndexOfCityId);
                                _tmpLifeIndexEntitysCollection = _collectionLifeIndexEntitys.get(_tmpKey_10);
                            }
                            if (_tmpLifeIndexEntitysCollection == null) {
                                _tmpLifeIndexEntitysCollection = new ArrayList<>();
                            }
                            // Weather alert list.
                            ArrayList<WeatherAlertEntity> _tmpWeatherAlertEntitysCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfCityId)) {
                                long _tmpKey_11 = _cursor.getLong(_cursorIndexOfCityId);
                                _tmpWeatherAlertEntitysCollection = _collectionWeatherAlertEntitys.get(_tmpKey_11);
                            }
                            if (_tmpWeatherAlertEntitysCollection == null) {
                                _tmpWeatherAlertEntitysCollection = new ArrayList<>();
                            }
                            // The result carries the CityEntity and all six lists; cityEntity is
                            // the only field that can be null, and only when every CityEntity
                            // column of the row is NULL.
                            _result = new DBViewAllWeather();
                            _result.cityEntity = _tmpCityEntity;
                            _result.currentWeatherEntities = _tmpCurrentWeatherEntitysCollection;
                            _result.dailyWeatherEntities = _tmpDailyWeatherEntitysCollection;
                            _result.hourlyWeatherEntities = _tmpHourlyWeatherEntitysCollection;
                            _result.cloudMapEntities = _tmpCloudMapEntitysCollection;
                            _result.lifeIndexEntities = _tmpLifeIndexEntitysCollection;
                            _result.weatherAlertEntities = _tmpWeatherAlertEntitysCollection;
                        } else {
                            // No city with this cityId: null is emitted instead of an empty
                            // DBViewAllWeather.
                            _result = null;
                        }
                        // Marked successful on both paths, just before returning.
                        ViewDao_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Closed before the transaction ends.
                        _cursor.close();
                    }
                } finally {
                    // Paired with the beginTransaction at the start of call().
                    ViewDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Synchronous form of getDBViewAllWeather: runs on the calling thread and returns one
     * DBViewAllWeather for the given cityId, or null when no CityEntity row has that cityId.
     * Despite its name it returns a single object, never a list.
     */
    @Override
    public DBViewAllWeather getDBViewAllWeatherList(int cityId) {
        boolean _tmpIsLocatedCity;
        boolean _tmpIsCityPlaceHolder;
        boolean _tmpTimezoneIsDaylightSaving;
        // The statement is acquired for this call only and released in the finally below after the
        // cursor is closed, unlike the LiveData methods, which keep theirs across runs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CityEntity WHERE CityEntity.cityId = (?)", 1);
        // Binds cityId at position 1, matching the single ? in the SQL.
        _statement.bindLong(1, cityId);
        // Room's check that this blocking call is not made from within a suspending transaction;
        // it runs before the transaction begins, so nothing needs undoing if it throws.
        this.__db.assertNotSuspendingTransaction();
        // Starts as null and stays null when the cursor has no row, which is then what the method
        // returns.
        DBViewAllWeather _result = null;
        // One transaction covers the CityEntity query and all six IN queries issued by the fetch
        // helpers.
        this.__db.beginTransaction();
        try {
            // The cursor is walked once to collect the key and then positioned on its first row.
            Cursor _cursor = DBUtil.query(this.__db, _statement, true);
            try {
                // Column indices are resolved once by name; the throwing lookup fails before any
                // result is built if a column is missing.
                int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
                int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
                int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
                int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
                int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
                int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
                int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
                int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
                int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
                int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
                int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
                int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
                int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
                int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
                int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
                int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
                int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
                int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
                int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
                int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
                int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
                int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
                int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
                int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
                int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
                int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
                int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
                // Six maps keyed by cityId, one per child table; with the single-city query each
                // can end with at most one key.
                LongSparseArray<ArrayList<CurrentWeatherEntity>> _collectionCurrentWeatherEntitys = new LongSparseArray<>(10);
                LongSparseArray<ArrayList<DailyWeatherEntity>> _collectionDailyWeatherEntitys = new LongSparseArray<>(10);
                LongSparseArray<ArrayList<HourlyWeatherEntity>> _collectionHourlyWeatherEntitys = new LongSparseArray<>(10);
                LongSparseArray<ArrayList<CloudMapEntity>> _collectionCloudMapEntitys = new LongSparseArray<>(10);
                LongSparseArray<ArrayList<LifeIndexEntity>> _collectionLifeIndexEntitys = new LongSparseArray<>(10);
                LongSparseArray<ArrayList<WeatherAlertEntity>> _collectionWeatherAlertEntitys = new LongSparseArray<>(10);
                // Registers the row's cityId in each of the six maps; rows with a NULL cityId are
                // skipped in every block.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey = _cursor.getLong(_cursorIndexOfCityId);
                        ArrayList<CurrentWeatherEntity> _collectionItem = _collectionCurrentWeatherEntitys.get(_tmpKey);
                        if (_collectionItem == null) {
                            _collectionItem = new ArrayList<>();
                            _collectionCurrentWeatherEntitys.put(_tmpKey, _collectionItem);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCityId);
                        ArrayList<DailyWeatherEntity> _collectionItem_1 = _collectionDailyWeatherEntitys.get(_tmpKey_1);
                        if (_collectionItem_1 == null) {
                            _collectionItem_1 = new ArrayList<>();
                            _collectionDailyWeatherEntitys.put(_tmpKey_1, _collectionItem_1);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCityId);
                        ArrayList<HourlyWeatherEntity> _collectionItem_2 = _collectionHourlyWeatherEntitys.get(_tmpKey_2);
                        if (_collectionItem_2 == null) {
                            _collectionItem_2 = new ArrayList<>();
                            _collectionHourlyWeatherEntitys.put(_tmpKey_2, _collectionItem_2);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCityId);
                        ArrayList<CloudMapEntity> _collectionItem_3 = _collectionCloudMapEntitys.get(_tmpKey_3);
                        if (_collectionItem_3 == null) {
                            _collectionItem_3 = new ArrayList<>();
                            _collectionCloudMapEntitys.put(_tmpKey_3, _collectionItem_3);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_4 = _cursor.getLong(_cursorIndexOfCityId);
                        ArrayList<LifeIndexEntity> _collectionItem_4 = _collectionLifeIndexEntitys.get(_tmpKey_4);
                        if (_collectionItem_4 == null) {
                            _collectionItem_4 = new ArrayList<>();
                            _collectionLifeIndexEntitys.put(_tmpKey_4, _collectionItem_4);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_5 = _cursor.getLong(_cursorIndexOfCityId);
                        ArrayList<WeatherAlertEntity> _collectionItem_5 = _collectionWeatherAlertEntitys.get(_tmpKey_5);
                        if (_collectionItem_5 == null) {
                            _collectionItem_5 = new ArrayList<>();
                            _collectionWeatherAlertEntitys.put(_tmpKey_5, _collectionItem_5);
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                // The six fetches are called directly on this instance; each runs one IN query and
                // fills the list under the collected key. All of them must finish before the first
                // row is read back.
                __fetchRelationshipCurrentWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesCurrentWeatherEntity(_collectionCurrentWeatherEntitys);
                __fetchRelationshipDailyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherEntity(_collectionDailyWeatherEntitys);
                __fetchRelationshipHourlyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesHourlyWeatherEntity(_collectionHourlyWeatherEntitys);
                __fetchRelationshipCloudMapEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesCloudMapEntity(_collectionCloudMapEntitys);
                __fetchRelationshipLifeIndexEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesLifeIndexEntity(_collectionLifeIndexEntitys);
                __fetchRelationshipWeatherAlertEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesWeatherAlertEntity(_collectionWeatherAlertEntitys);
                // Only the first row becomes the result; if there is none, _result keeps its
                // initial null.
                if (_cursor.moveToFirst()) {
                    CityEntity _tmpCityEntity = null;
                    // The CityEntity is built when any of its columns is non-NULL.
                    if (!_cursor.isNull(_cursorIndexOfCityId) || !_cursor.isNull(_cursorIndexOfIsLocatedCity) || !_cursor.isNull(_cursorIndexOfIsCityPlaceHolder) || !_cursor.isNull(_cursorIndexOfSort) || !_cursor.isNull(_cursorIndexOfLastUpdateTime) || !_cursor.isNull(_cursorIndexOfLastUpdateCurrentWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateDailyWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateHourlyWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateAlertInfoTime) || !_cursor.isNull(_cursorIndexOfLastUpdateCloudMapTime) || !_cursor.isNull(_cursorIndexOfLastUpdateLifeIndexInfoTime) || !_cursor.isNull(_cursorIndexOfDataLang) || !_cursor.isNull(_cursorIndexOfCityKey) || !_cursor.isNull(_cursorIndexOfCityLocalizedName) || !_cursor.isNull(_cursorIndexOfCityEnglishName) || !_cursor.isNull(_cursorIndexOfCityLatitude) || !_cursor.isNull(_cursorIndexOfCityLongitude) || !_cursor.isNull(_cursorIndexOfRegionId) || !_cursor.isNull(_cursorIndexOfRegionLocalizedName) || !_cursor.isNull(_cursorIndexOfRegionEnglishName) || !_cursor.isNull(_cursorIndexOfCountryId) || !_cursor.isNull(_cursorIndexOfCountryLocalizedName) || !_cursor.isNull(_cursorIndexOfCountryEnglishName) || !_cursor.isNull(_cursorIndexOfAdminId) || !_cursor.isNull(_cursorIndexOfAdminLocalizedName) || !_cursor.isNull(_cursorIndexOfAdminEnglishName) || !_cursor.isNull(_cursorIndexOfTimezoneCode) || !_cursor.isNull(_cursorIndexOfTimezoneName) || !_cursor.isNull(_cursorIndexOfTimezoneGmtOffset) || !_cursor.isNull(_cursorIndexOfTimezoneIsDaylightSaving) || !_cursor.isNull(_cursorIndexOfTimezoneNextOffsetChange)) {
                        _tmpCityEntity = new CityEntity();
                        _tmpCityEntity.setCityId(_cursor.getInt(_cursorIndexOfCityId));
                        // Flags convert with the non-zero test: 0 gives false, any other value
                        // true.
                        if (_cursor.getInt(_cursorIndexOfIsLocatedCity) != 0) {
                            _tmpIsLocatedCity = true;
                        } else {
                            _tmpIsLocatedCity = false;
                        }
                        _tmpCityEntity.setLocatedCity(_tmpIsLocatedCity);
                        if (_cursor.getInt(_cursorIndexOfIsCityPlaceHolder) != 0) {
                            _tmpIsCityPlaceHolder = true;
                        } else {
                            _tmpIsCityPlaceHolder = false;
                        }
                        _tmpCityEntity.setCityPlaceHolder(_tmpIsCityPlaceHolder);
                        _tmpCityEntity.setSort(_cursor.getInt(_cursorIndexOfSort));
                        _tmpCityEntity.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                        _tmpCityEntity.setLastUpdateCurrentWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime));
                        _tmpCityEntity.setLastUpdateDailyWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime));
                        _tmpCityEntity.setLastUpdateHourlyWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime));
                        _tmpCityEntity.setLastUpdateAlertInfoTime(_cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime));
                        _tmpCityEntity.setLastUpdateCloudMapTime(_cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime));
                        _tmpCityEntity.setLastUpdateLifeIndexInfoTime(_cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime));
                        _tmpCityEntity.setDataLang(_cursor.getString(_cursorIndexOfDataLang));
                        _tmpCityEntity.setCityKey(_cursor.getString(_cursorIndexOfCityKey));
                        _tmpCityEntity.setCityLocalizedName(_cursor.getString(_cursorIndexOfCityLocalizedName));
                        _tmpCityEntity.setCityEnglishName(_cursor.getString(_cursorIndexOfCityEnglishName));
                        _tmpCityEntity.setCityLatitude(_cursor.getDouble(_cursorIndexOfCityLatitude));
                        _tmpCityEntity.setCityLongitude(_cursor.getDouble(_cursorIndexOfCityLongitude));
                        _tmpCityEntity.setRegionId(_cursor.getString(_cursorIndexOfRegionId));
                        _tmpCityEntity.setRegionLocalizedName(_cursor.getString(_cursorIndexOfRegionLocalizedName));
                        _tmpCityEntity.setRegionEnglishName(_cursor.getString(_cursorIndexOfRegionEnglishName));
                        _tmpCityEntity.setCountryId(_cursor.getString(_cursorIndexOfCountryId));
                        _tmpCityEntity.setCountryLocalizedName(_cursor.getString(_cursorIndexOfCountryLocalizedName));
                        _tmpCityEntity.setCountryEnglishName(_cursor.getString(_cursorIndexOfCountryEnglishName));
                        _tmpCityEntity.setAdminId(_cursor.getString(_cursorIndexOfAdminId));
                        _tmpCityEntity.setAdminLocalizedName(_cursor.getString(_cursorIndexOfAdminLocalizedName));
                        _tmpCityEntity.setAdminEnglishName(_cursor.getString(_cursorIndexOfAdminEnglishName));
                        _tmpCityEntity.setTimezoneCode(_cursor.getString(_cursorIndexOfTimezoneCode));
                        _tmpCityEntity.setTimezoneName(_cursor.getString(_cursorIndexOfTimezoneName));
                        _tmpCityEntity.setTimezoneGmtOffset(_cursor.getDouble(_cursorIndexOfTimezoneGmtOffset));
                        if (_cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving) != 0) {
                            _tmpTimezoneIsDaylightSaving = true;
                        } else {
                            _tmpTimezoneIsDaylightSaving = false;
                        }
                        _tmpCityEntity.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
                        _tmpCityEntity.setTimezoneNextOffsetChange(_cursor.getString(_cursorIndexOfTimezoneNextOffsetChange));
                    }
                    // Each of the six lists is looked up by cityId and replaced with an empty list
                    // when absent, so the result never holds a null list.
                    ArrayList<CurrentWeatherEntity> _tmpCurrentWeatherEntitysCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_6 = _cursor.getLong(_cursorIndexOfCityId);
                        _tmpCurrentWeatherEntitysCollection = _collectionCurrentWeatherEntitys.get(_tmpKey_6);
                    }
                    if (_tmpCurrentWeatherEntitysCollection == null) {
                        _tmpCurrentWeatherEntitysCollection = new ArrayList<>();
                    }
                    ArrayList<DailyWeatherEntity> _tmpDailyWeatherEntitysCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_7 = _cursor.getLong(_cursorIndexOfCityId);
                        _tmpDailyWeatherEntitysCollection = _collectionDailyWeatherEntitys.get(_tmpKey_7);
                    }
                    if (_tmpDailyWeatherEntitysCollection == null) {
                        _tmpDailyWeatherEntitysCollection = new ArrayList<>();
                    }
                    ArrayList<HourlyWeatherEntity> _tmpHourlyWeatherEntitysCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_8 = _cursor.getLong(_cursorIndexOfCityId);
                        _tmpHourlyWeatherEntitysCollection = _collectionHourlyWeatherEntitys.get(_tmpKey_8);
                    }
                    if (_tmpHourlyWeatherEntitysCollection == null) {
                        _tmpHourlyWeatherEntitysCollection = new ArrayList<>();
                    }
                    ArrayList<CloudMapEntity> _tmpCloudMapEntitysCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_9 = _cursor.getLong(_cursorIndexOfCityId);
                        _tmpCloudMapEntitysCollection = _collectionCloudMapEntitys.get(_tmpKey_9);
                    }
                    if (_tmpCloudMapEntitysCollection == null) {
                        _tmpCloudMapEntitysCollection = new ArrayList<>();
                    }
                    ArrayList<LifeIndexEntity> _tmpLifeIndexEntitysCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_10 = _cursor.getLong(_cursorIndexOfCityId);
                        _tmpLifeIndexEntitysCollection = _collectionLifeIndexEntitys.get(_tmpKey_10);
                    }
                    if (_tmpLifeIndexEntitysCollection == null) {
                        _tmpLifeIndexEntitysCollection = new ArrayList<>();
                    }
                    ArrayList<WeatherAlertEntity> _tmpWeatherAlertEntitysCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_11 = _cursor.getLong(_cursorIndexOfCityId);
                        _tmpWeatherAlertEntitysCollection = _collectionWeatherAlertEntitys.get(_tmpKey_11);
                    }
                    if (_tmpWeatherAlertEntitysCollection == null) {
                        _tmpWeatherAlertEntitysCollection = new ArrayList<>();
                    }
                    // The result holds the CityEntity and the six lists filled above.
                    _result = new DBViewAllWeather();
                    _result.cityEntity = _tmpCityEntity;
                    _result.currentWeatherEntities = _tmpCurrentWeatherEntitysCollection;
                    _result.dailyWeatherEntities = _tmpDailyWeatherEntitysCollection;
                    _result.hourlyWeatherEntities = _tmpHourlyWeatherEntitysCollection;
                    _result.cloudMapEntities = _tmpCloudMapEntitysCollection;
                    _result.lifeIndexEntities = _tmpLifeIndexEntitysCollection;
                    _result.weatherAlertEntities = _tmpWeatherAlertEntitysCollection;
                }
                // Success is marked before returning on both the found and not-found paths.
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed first, then the statement released; both happen even if
                // reading rows threw.
                _cursor.close();
                // Returns the statement obtained from RoomSQLiteQuery.acquire at the start of the
                // method; it is not used after this point.
                _statement.release();
            }
        } finally {
            // Paired with the beginTransaction above; runs after the inner finally has closed the
            // cursor.
            this.__db.endTransaction();
        }
    }

    /**
     * Synchronous form of getDBViewDailyWeatherLiveData: returns one city with its daily and
     * headline rows, or null when no CityEntity row has the given cityId.
     */
    @Override
    public DBViewDailyWeather getDBViewDailyWeather(int cityId) {
        boolean _tmpIsLocatedCity;
        boolean _tmpIsCityPlaceHolder;
        boolean _tmpTimezoneIsDaylightSaving;
        // Acquired per call and released in the finally after the cursor is closed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CityEntity WHERE CityEntity.cityId = (?)", 1);
        _statement.bindLong(1, cityId);
        // Fails before any query or transaction if the call is made from inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        // Remains null when the query finds no row, and the method then returns null.
        DBViewDailyWeather _result = null;
        // The CityEntity query and the two child queries share this transaction.
        this.__db.beginTransaction();
        try {
            // The cursor is walked once to register the key and then positioned on its first row.
            Cursor _cursor = DBUtil.query(this.__db, _statement, true);
            try {
                // Column indices are resolved once, by name, with the throwing lookup.
                int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
                int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
                int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
                int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
                int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
                int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
                int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
                int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
                int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
                int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
                int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
                int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
                int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
                int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
                int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
                int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
                int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
                int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
                int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
                int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
                int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
                int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
                int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
                int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
                int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
                int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
                int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
                // Two maps, one for daily rows and one for headline rows, both keyed by cityId;
                // the single-city query gives each at most one key.
                LongSparseArray<ArrayList<DailyWeatherEntity>> _collectionDailyWeatherEntitys = new LongSparseArray<>(10);
                LongSparseArray<ArrayList<DailyWeatherHeadLineEntity>> _collectionDailyWeatherHeadLineEntitys = new LongSparseArray<>(10);
                // All rows carry the bound cityId, so at most one list is created per map.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey = _cursor.getLong(_cursorIndexOfCityId);
                        ArrayList<DailyWeatherEntity> _collectionItem = _collectionDailyWeatherEntitys.get(_tmpKey);
                        if (_collectionItem == null) {
                            _collectionItem = new ArrayList<>();
                            _collectionDailyWeatherEntitys.put(_tmpKey, _collectionItem);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCityId);
                        ArrayList<DailyWeatherHeadLineEntity> _collectionItem_1 = _collectionDailyWeatherHeadLineEntitys.get(_tmpKey_1);
                        if (_collectionItem_1 == null) {
                            _collectionItem_1 = new ArrayList<>();
                            _collectionDailyWeatherHeadLineEntitys.put(_tmpKey_1, _collectionItem_1);
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                // Fills the daily list for the collected key before the row is read back.
                __fetchRelationshipDailyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherEntity(_collectionDailyWeatherEntitys);
                // Fills the headline list the same way; the two helpers are independent of each
                // other.
                __fetchRelationshipDailyWeatherHeadLineEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherHeadLineEntity(_collectionDailyWeatherHeadLineEntitys);
                // Only the first row is used; no row leaves _result null.
                if (_cursor.moveToFirst()) {
                    CityEntity _tmpCityEntity = null;
                    // The CityEntity is built when at least one of its columns is non-NULL.
                    if (!_cursor.isNull(_cursorIndexOfCityId) || !_cursor.isNull(_cursorIndexOfIsLocatedCity) || !_cursor.isNull(_cursorIndexOfIsCityPlaceHolder) || !_cursor.isNull(_cursorIndexOfSort) || !_cursor.isNull(_cursorIndexOfLastUpdateTime) || !_cursor.isNull(_cursorIndexOfLastUpdateCurrentWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateDailyWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateHourlyWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateAlertInfoTime) || !_cursor.isNull(_cursorIndexOfLastUpdateCloudMapTime) || !_cursor.isNull(_cursorIndexOfLastUpdateLifeIndexInfoTime) || !_cursor.isNull(_cursorIndexOfDataLang) || !_cursor.isNull(_cursorIndexOfCityKey) || !_cursor.isNull(_cursorIndexOfCityLocalizedName) || !_cursor.isNull(_cursorIndexOfCityEnglishName) || !_cursor.isNull(_cursorIndexOfCityLatitude) || !_cursor.isNull(_cursorIndexOfCityLongitude) || !_cursor.isNull(_cursorIndexOfRegionId) || !_cursor.isNull(_cursorIndexOfRegionLocalizedName) || !_cursor.isNull(_cursorIndexOfRegionEnglishName) || !_cursor.isNull(_cursorIndexOfCountryId) || !_cursor.isNull(_cursorIndexOfCountryLocalizedName) || !_cursor.isNull(_cursorIndexOfCountryEnglishName) || !_cursor.isNull(_cursorIndexOfAdminId) || !_cursor.isNull(_cursorIndexOfAdminLocalizedName) || !_cursor.isNull(_cursorIndexOfAdminEnglishName) || !_cursor.isNull(_cursorIndexOfTimezoneCode) || !_cursor.isNull(_cursorIndexOfTimezoneName) || !_cursor.isNull(_cursorIndexOfTimezoneGmtOffset) || !_cursor.isNull(_cursorIndexOfTimezoneIsDaylightSaving) || !_cursor.isNull(_cursorIndexOfTimezoneNextOffsetChange)) {
                        _tmpCityEntity = new CityEntity();
                        _tmpCityEntity.setCityId(_cursor.getInt(_cursorIndexOfCityId));
                        // Non-zero test for the stored flag: 0 gives false, any other value true.
                        if (_cursor.getInt(_cursorIndexOfIsLocatedCity) != 0) {
                            _tmpIsLocatedCity = true;
                        } else {
                            _tmpIsLocatedCity = false;
                        }
                        _tmpCityEntity.setLocatedCity(_tmpIsLocatedCity);
                        if (_cursor.getInt(_cursorIndexOfIsCityPlaceHolder) != 0) {
                            _tmpIsCityPlaceHolder = true;
                        } else {
                            _tmpIsCityPlaceHolder = false;
                        }
                        _tmpCityEntity.setCityPlaceHolder(_tmpIsCityPlaceHolder);
                        _tmpCityEntity.setSort(_cursor.getInt(_cursorIndexOfSort));
                        _tmpCityEntity.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                        _tmpCityEntity.setLastUpdateCurrentWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime));
                        _tmpCityEntity.setLastUpdateDailyWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime));
                        _tmpCityEntity.setLastUpdateHourlyWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime));
                        _tmpCityEntity.setLastUpdateAlertInfoTime(_cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime));
                        _tmpCityEntity.setLastUpdateCloudMapTime(_cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime));
                        _tmpCityEntity.setLastUpdateLifeIndexInfoTime(_cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime));
                        _tmpCityEntity.setDataLang(_cursor.getString(_cursorIndexOfDataLang));
                        _tmpCityEntity.setCityKey(_cursor.getString(_cursorIndexOfCityKey));
                        _tmpCityEntity.setCityLocalizedName(_cursor.getString(_cursorIndexOfCityLocalizedName));
                        _tmpCityEntity.setCityEnglishName(_cursor.getString(_cursorIndexOfCityEnglishName));
                        _tmpCityEntity.setCityLatitude(_cursor.getDouble(_cursorIndexOfCityLatitude));
                        _tmpCityEntity.setCityLongitude(_cursor.getDouble(_cursorIndexOfCityLongitude));
                        _tmpCityEntity.setRegionId(_cursor.getString(_cursorIndexOfRegionId));
                        _tmpCityEntity.setRegionLocalizedName(_cursor.getString(_cursorIndexOfRegionLocalizedName));
                        _tmpCityEntity.setRegionEnglishName(_cursor.getString(_cursorIndexOfRegionEnglishName));
                        _tmpCityEntity.setCountryId(_cursor.getString(_cursorIndexOfCountryId));
                        _tmpCityEntity.setCountryLocalizedName(_cursor.getString(_cursorIndexOfCountryLocalizedName));
                        _tmpCityEntity.setCountryEnglishName(_cursor.getString(_cursorIndexOfCountryEnglishName));
                        _tmpCityEntity.setAdminId(_cursor.getString(_cursorIndexOfAdminId));
                        _tmpCityEntity.setAdminLocalizedName(_cursor.getString(_cursorIndexOfAdminLocalizedName));
                        _tmpCityEntity.setAdminEnglishName(_cursor.getString(_cursorIndexOfAdminEnglishName));
                        _tmpCityEntity.setTimezoneCode(_cursor.getString(_cursorIndexOfTimezoneCode));
                        _tmpCityEntity.setTimezoneName(_cursor.getString(_cursorIndexOfTimezoneName));
                        _tmpCityEntity.setTimezoneGmtOffset(_cursor.getDouble(_cursorIndexOfTimezoneGmtOffset));
                        if (_cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving) != 0) {
                            _tmpTimezoneIsDaylightSaving = true;
                        } else {
                            _tmpTimezoneIsDaylightSaving = false;
                        }
                        _tmpCityEntity.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
                        _tmpCityEntity.setTimezoneNextOffsetChange(_cursor.getString(_cursorIndexOfTimezoneNextOffsetChange));
                    }
                    // The daily list for the row's cityId, with an empty-list fallback so the
                    // field is never null.
                    ArrayList<DailyWeatherEntity> _tmpDailyWeatherEntitysCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCityId);
                        _tmpDailyWeatherEntitysCollection = _collectionDailyWeatherEntitys.get(_tmpKey_2);
                    }
                    if (_tmpDailyWeatherEntitysCollection == null) {
                        _tmpDailyWeatherEntitysCollection = new ArrayList<>();
                    }
                    // The headline list, found and defaulted the same way.
                    ArrayList<DailyWeatherHeadLineEntity> _tmpDailyWeatherHeadLineEntityCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCityId);
                        _tmpDailyWeatherHeadLineEntityCollection = _collectionDailyWeatherHeadLineEntitys.get(_tmpKey_3);
                    }
                    if (_tmpDailyWeatherHeadLineEntityCollection == null) {
                        _tmpDailyWeatherHeadLineEntityCollection = new ArrayList<>();
                    }
                    // The result holds the CityEntity and both lists.
                    _result = new DBViewDailyWeather();
                    _result.cityEntity = _tmpCityEntity;
                    _result.dailyWeatherEntities = _tmpDailyWeatherEntitysCollection;
                    _result.dailyWeatherHeadLineEntity = _tmpDailyWeatherHeadLineEntityCollection;
                }
                // Success is marked before returning, whether or not a row was found.
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed, then the statement released, even when an exception is
                // propagating.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction opened at the start of the method.
            this.__db.endTransaction();
        }
    }

    /**
     * Synchronous form of getDBViewDailyWeatherListLiveData: returns every non-placeholder city,
     * located cities first and then by ascending sort, each with its daily and headline rows.
     * Returns an empty list, never null, when no city qualifies.
     */
    @Override
    public List<DBViewDailyWeather> getDBViewDailyWeatherList() {
        boolean _tmpIsLocatedCity;
        boolean _tmpIsCityPlaceHolder;
        boolean _tmpTimezoneIsDaylightSaving;
        // Same SQL as the LiveData list method, with no bind arguments; NULL isCityPlaceHolder
        // values are excluded by IS 0 along with 1.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 0 ORDER BY CityEntity.isLocatedCity DESC, CityEntity.sort ASC", 0);
        // Fails before any query runs if called from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // Initialised to null, but replaced by a new list before the second pass, so a normal
        // return never yields null.
        List<DBViewDailyWeather> _result = null;
        // The CityEntity query and both child queries run in this one transaction.
        this.__db.beginTransaction();
        try {
            // The cursor is read in two passes: one collecting keys and one building items.
            Cursor _cursor = DBUtil.query(this.__db, _statement, true);
            try {
                // Column indices are resolved once by name before the first pass.
                int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
                int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
                int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
                int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
                int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
                int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
                int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
                int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
                int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
                int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
                int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
                int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
                int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
                int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
                int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
                int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
                int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
                int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
                int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
                int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
                int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
                int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
                int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
                int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
                int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
                int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
                int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
                // One map per child table, keyed by cityId, holding lists for the fetch helpers to
                // fill in place.
                LongSparseArray<ArrayList<DailyWeatherEntity>> _collectionDailyWeatherEntitys = new LongSparseArray<>(10);
                LongSparseArray<ArrayList<DailyWeatherHeadLineEntity>> _collectionDailyWeatherHeadLineEntitys = new LongSparseArray<>(10);
                // First pass: registers every distinct non-NULL cityId in both maps; a repeated
                // cityId reuses its existing list.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey = _cursor.getLong(_cursorIndexOfCityId);
                        ArrayList<DailyWeatherEntity> _collectionItem = _collectionDailyWeatherEntitys.get(_tmpKey);
                        if (_collectionItem == null) {
                            _collectionItem = new ArrayList<>();
                            _collectionDailyWeatherEntitys.put(_tmpKey, _collectionItem);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCityId);
                        ArrayList<DailyWeatherHeadLineEntity> _collectionItem_1 = _collectionDailyWeatherHeadLineEntitys.get(_tmpKey_1);
                        if (_collectionItem_1 == null) {
                            _collectionItem_1 = new ArrayList<>();
                            _collectionDailyWeatherHeadLineEntitys.put(_tmpKey_1, _collectionItem_1);
                        }
                    }
                }
                // Rewinds to before the first row so the second moveToNext loop sees every row
                // again; without it the loop below would build no items.
                _cursor.moveToPosition(-1);
                // One IN query over all collected cityIds fills the daily lists; with more than
                // 999 cities the helper splits the keys into batches.
                __fetchRelationshipDailyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherEntity(_collectionDailyWeatherEntitys);
                // Fills the headline lists the same way, using the headline map.
                __fetchRelationshipDailyWeatherHeadLineEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherHeadLineEntity(_collectionDailyWeatherHeadLineEntitys);
                // Sized to the number of city rows; exactly one item is added per row in the loop
                // below.
                _result = new ArrayList<>(_cursor.getCount());
                // Second pass: builds one DBViewDailyWeather per city row, in SQL order.
                while (_cursor.moveToNext()) {
                    CityEntity _tmpCityEntity = null;
                    // A CityEntity is built when at least one of its columns is non-NULL;
                    // otherwise the item's cityEntity stays null.
                    if (!_cursor.isNull(_cursorIndexOfCityId) || !_cursor.isNull(_cursorIndexOfIsLocatedCity) || !_cursor.isNull(_cursorIndexOfIsCityPlaceHolder) || !_cursor.isNull(_cursorIndexOfSort) || !_cursor.isNull(_cursorIndexOfLastUpdateTime) || !_cursor.isNull(_cursorIndexOfLastUpdateCurrentWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateDailyWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateHourlyWeatherTime) || !_cursor.isNull(_cursorIndexOfLastUpdateAlertInfoTime) || !_cursor.isNull(_cursorIndexOfLastUpdateCloudMapTime) || !_cursor.isNull(_cursorIndexOfLastUpdateLifeIndexInfoTime) || !_cursor.isNull(_cursorIndexOfDataLang) || !_cursor.isNull(_cursorIndexOfCityKey) || !_cursor.isNull(_cursorIndexOfCityLocalizedName) || !_cursor.isNull(_cursorIndexOfCityEnglishName) || !_cursor.isNull(_cursorIndexOfCityLatitude) || !_cursor.isNull(_cursorIndexOfCityLongitude) || !_cursor.isNull(_cursorIndexOfRegionId) || !_cursor.isNull(_cursorIndexOfRegionLocalizedName) || !_cursor.isNull(_cursorIndexOfRegionEnglishName) || !_cursor.isNull(_cursorIndexOfCountryId) || !_cursor.isNull(_cursorIndexOfCountryLocalizedName) || !_cursor.isNull(_cursorIndexOfCountryEnglishName) || !_cursor.isNull(_cursorIndexOfAdminId) || !_cursor.isNull(_cursorIndexOfAdminLocalizedName) || !_cursor.isNull(_cursorIndexOfAdminEnglishName) || !_cursor.isNull(_cursorIndexOfTimezoneCode) || !_cursor.isNull(_cursorIndexOfTimezoneName) || !_cursor.isNull(_cursorIndexOfTimezoneGmtOffset) || !_cursor.isNull(_cursorIndexOfTimezoneIsDaylightSaving) || !_cursor.isNull(_cursorIndexOfTimezoneNextOffsetChange)) {
                        _tmpCityEntity = new CityEntity();
                        _tmpCityEntity.setCityId(_cursor.getInt(_cursorIndexOfCityId));
                        // Non-zero test for the stored flag.
                        if (_cursor.getInt(_cursorIndexOfIsLocatedCity) != 0) {
                            _tmpIsLocatedCity = true;
                        } else {
                            _tmpIsLocatedCity = false;
                        }
                        _tmpCityEntity.setLocatedCity(_tmpIsLocatedCity);
                        if (_cursor.getInt(_cursorIndexOfIsCityPlaceHolder) != 0) {
                            _tmpIsCityPlaceHolder = true;
                        } else {
                            _tmpIsCityPlaceHolder = false;
                        }
                        _tmpCityEntity.setCityPlaceHolder(_tmpIsCityPlaceHolder);
                        _tmpCityEntity.setSort(_cursor.getInt(_cursorIndexOfSort));
                        _tmpCityEntity.setLastUpdateTime(_cursor.getLong(_cursorIndexOfLastUpdateTime));
                        _tmpCityEntity.setLastUpdateCurrentWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime));
                        _tmpCityEntity.setLastUpdateDailyWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime));
                        _tmpCityEntity.setLastUpdateHourlyWeatherTime(_cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime));
                        _tmpCityEntity.setLastUpdateAlertInfoTime(_cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime));
                        _tmpCityEntity.setLastUpdateCloudMapTime(_cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime));
                        _tmpCityEntity.setLastUpdateLifeIndexInfoTime(_cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime));
                        _tmpCityEntity.setDataLang(_cursor.getString(_cursorIndexOfDataLang));
                        _tmpCityEntity.setCityKey(_cursor.getString(_cursorIndexOfCityKey));
                        _tmpCityEntity.setCityLocalizedName(_cursor.getString(_cursorIndexOfCityLocalizedName));
                        _tmpCityEntity.setCityEnglishName(_cursor.getString(_cursorIndexOfCityEnglishName));
                        _tmpCityEntity.setCityLatitude(_cursor.getDouble(_cursorIndexOfCityLatitude));
                        _tmpCityEntity.setCityLongitude(_cursor.getDouble(_cursorIndexOfCityLongitude));
                        _tmpCityEntity.setRegionId(_cursor.getString(_cursorIndexOfRegionId));
                        _tmpCityEntity.setRegionLocalizedName(_cursor.getString(_cursorIndexOfRegionLocalizedName));
                        _tmpCityEntity.setRegionEnglishName(_cursor.getString(_cursorIndexOfRegionEnglishName));
                        _tmpCityEntity.setCountryId(_cursor.getString(_cursorIndexOfCountryId));
                        _tmpCityEntity.setCountryLocalizedName(_cursor.getString(_cursorIndexOfCountryLocalizedName));
                        _tmpCityEntity.setCountryEnglishName(_cursor.getString(_cursorIndexOfCountryEnglishName));
                        _tmpCityEntity.setAdminId(_cursor.getString(_cursorIndexOfAdminId));
                        _tmpCityEntity.setAdminLocalizedName(_cursor.getString(_cursorIndexOfAdminLocalizedName));
                        _tmpCityEntity.setAdminEnglishName(_cursor.getString(_cursorIndexOfAdminEnglishName));
                        _tmpCityEntity.setTimezoneCode(_cursor.getString(_cursorIndexOfTimezoneCode));
                        _tmpCityEntity.setTimezoneName(_cursor.getString(_cursorIndexOfTimezoneName));
                        _tmpCityEntity.setTimezoneGmtOffset(_cursor.getDouble(_cursorIndexOfTimezoneGmtOffset));
                        if (_cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving) != 0) {
                            _tmpTimezoneIsDaylightSaving = true;
                        } else {
                            _tmpTimezoneIsDaylightSaving = false;
                        }
                        _tmpCityEntity.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
                        _tmpCityEntity.setTimezoneNextOffsetChange(_cursor.getString(_cursorIndexOfTimezoneNextOffsetChange));
                    }
                    // The daily list for this row, defaulting to a new empty list when cityId is
                    // NULL.
                    ArrayList<DailyWeatherEntity> _tmpDailyWeatherEntitysCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_2 = _cursor.getLong(_cursorIndexOfCityId);
                        _tmpDailyWeatherEntitysCollection = _collectionDailyWeatherEntitys.get(_tmpKey_2);
                    }
                    if (_tmpDailyWeatherEntitysCollection == null) {
                        _tmpDailyWeatherEntitysCollection = new ArrayList<>();
                    }
                    // The headline list, found and defaulted the same way.
                    ArrayList<DailyWeatherHeadLineEntity> _tmpDailyWeatherHeadLineEntityCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfCityId)) {
                        long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCityId);
                        _tmpDailyWeatherHeadLineEntityCollection = _collectionDailyWeatherHeadLineEntitys.get(_tmpKey_3);
                    }
                    if (_tmpDailyWeatherHeadLineEntityCollection == null) {
                        _tmpDailyWeatherHeadLineEntityCollection = new ArrayList<>();
                    }
                    // Fields are assigned directly; rows with an equal cityId would share the same
                    // list objects.
                    DBViewDailyWeather _item = new DBViewDailyWeather();
                    _item.cityEntity = _tmpCityEntity;
                    _item.dailyWeatherEntities = _tmpDailyWeatherEntitysCollection;
                    _item.dailyWeatherHeadLineEntity = _tmpDailyWeatherHeadLineEntityCollection;
                    // Appended in cursor order, so the returned list keeps the SQL ordering.
                    _result.add(_item);
                }
                // Success is marked only once all items are built.
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed, then the statement released; both run even on an
                // exception.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction; it runs after the inner finally has closed the cursor.
            this.__db.endTransaction();
        }
    }

    /**
     * Fills, for every cityId key in _map, the list stored under that key with the
     * CurrentWeatherEntity rows whose cityId equals it. The lists are the caller's own objects, so
     * the caller sees the new rows with no return value. Lists already holding entities are
     * appended to, not cleared. The method runs inside whatever transaction its caller opened and
     * opens none of its own.
     */
    private void __fetchRelationshipCurrentWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesCurrentWeatherEntity(LongSparseArray<ArrayList<CurrentWeatherEntity>> _map) {
        // When isEmpty() is true, the method does nothing and every list stays as the caller created it.
        if (!_map.isEmpty()) {
            // With more than 999 keys the map is split rather than queried at once, so no single
            // IN (...) list carries more than 999 bound values.
            if (_map.size() > 999) {
                // Query in batches of at most 999 keys
                LongSparseArray<ArrayList<CurrentWeatherEntity>> _tmpInnerMap = new LongSparseArray<>(999);
                // _limit is the key count at the time of the split; the loop below visits each
                // index once.
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                // Subtracting 0 leaves the same value, so _limit2 equals the full key count.
                int _limit2 = _limit - 0;
                // Walks every index of _map exactly once, from 0 to size minus 1, in ascending key
                // order.
                while (_tmpIndex < _limit2) {
                    int _tmpIndex2 = _tmpIndex + 1;
                    // The inner map receives the same list reference as _map, so rows added during
                    // the batched call land in the caller's lists.
                    _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                    int _mapIndex2 = _mapIndex + 1;
                    // When a batch reaches 999 keys it is queried at once. A map of exactly 999
                    // keys fails the size check above and takes the single-query path, so the
                    // recursion goes only one level deep.
                    if (_mapIndex2 == 999) {
                        // Queries this batch; the recursive call fills the shared lists and
                        // returns before the loop continues.
                        __fetchRelationshipCurrentWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesCurrentWeatherEntity(_tmpInnerMap);
                        // A new map is started instead of clearing the old one, so the next batch
                        // begins empty.
                        _tmpInnerMap = new LongSparseArray<>(999);
                        _mapIndex = 0;
                    } else {
                        _mapIndex = _mapIndex2;
                    }
                    _tmpIndex = _tmpIndex2;
                }
                // Queries the last partial batch. Worked example: 2500 keys give batches of 999,
                // 999 and 502; 1998 keys give two full batches and leave _mapIndex at 0, so no
                // third call is made.
                if (_mapIndex > 0) {
                    __fetchRelationshipCurrentWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesCurrentWeatherEntity(_tmpInnerMap);
                    return;
                }
                return;
            }
            // Single-query path, reached only with 1 to 999 keys.
            StringBuilder _stringBuilder = new StringBuilder();
            // Each column is named explicitly and read back by name below; the statement is
            // completed with one placeholder per key and a closing parenthesis.
            _stringBuilder.append("SELECT `currentWeatherId`,`cityId`,`lastUpdateTime`,`dataLang`,`localTimeText`,`unixTimestamp`,`weatherTextLocalized`,`weatherIconId`,`isDayTime`,`temperatureC`,`realFeelTemperatureC`,`realFeelTemperatureShadeC`,`relativeHumidity`,`dewPointC`,`windDirectionDegrees`,`windDirectionTextLocalized`,`windDirectionTextEnglish`,`windSpeedKmh`,`windGustSpeedKmh`,`uvIndex`,`uvIndexTextLocalized`,`visibilityKm`,`cloudCoverRate`,`ceilingMeter`,`pressureMb`,`pressureTendencyTextLocalized`,`past24HourTemperatureDepartureC`,`apparentTemperatureC`,`windChillTemperatureC`,`wetBulbTemperatureC`,`precipitation1HrMm`,`precipitationSummaryPrecipitationMm`,`precipitationSummaryPastHourMm`,`precipitationSummaryPast3HoursMm`,`precipitationSummaryPast6HoursMm`,`precipitationSummaryPast9HoursMm`,`precipitationSummaryPast12HoursMm`,`precipitationSummaryPast18HoursMm`,`precipitationSummaryPast24HoursMm`,`temperatureSummaryPast6HourRangeMinimumC`,`temperatureSummaryPast6HourRangeMaximumC`,`temperatureSummaryPast12HourRangeMinimumC`,`temperatureSummaryPast12HourRangeMaximumC`,`temperatureSummaryPast24HourRangeMinimumC`,`temperatureSummaryPast24HourRangeMaximumC`,`webLink`,`webMobileLink` FROM `CurrentWeatherEntity` WHERE `cityId` IN (");
            int _inputSize = _map.size();
            // appendPlaceholders writes one ? per key, separated by commas; for 3 keys the SQL
            // ends with IN (?,?,?).
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            // The argument count given to RoomSQLiteQuery.acquire must equal the number of values bound below, which
            // is one per key.
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            // Bind positions start at 1, so the key at index 0 is bound at position 1, the key at
            // index 1 at position 2, and so on.
            int _argIndex = 1;
            for (int _applyLimit = 0; _applyLimit < _map.size(); _applyLimit++) {
                // Keys are bound in index order; LongSparseArray keeps its keys sorted ascending,
                // so keys inserted as 7 then 3 are bound as 3 then 7.
                _stmt.bindLong(_argIndex, _map.keyAt(_applyLimit));
                _argIndex++;
            }
            // This call passes false, unlike the CityEntity queries; the cursor here is read in a
            // single forward pass.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false);
            try {
                // getColumnIndex returns -1 instead of throwing, and in that case the whole block
                // is skipped and no list gains any rows.
                int cursorIndexOfCityId = CursorUtil.getColumnIndex(_cursor, "cityId");
                if (!(cursorIndexOfCityId == -1)) {
                    // The remaining indices use the throwing lookup; cityId is looked up a second
                    // time, giving the same index under a second name that is used for the setter.
                    int cursorIndexOfCurrentWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentWeatherId");
                    int cursorIndexOfCityId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    int cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                    int cursorIndexOfLocalTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimeText");
                    int cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
                    int cursorIndexOfWeatherTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherTextLocalized");
                    int cursorIndexOfWeatherIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherIconId");
                    int cursorIndexOfIsDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isDayTime");
                    int cursorIndexOfTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureC");
                    int cursorIndexOfRealFeelTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "realFeelTemperatureC");
                    int cursorIndexOfRealFeelTemperatureShadeC = CursorUtil.getColumnIndexOrThrow(_cursor, "realFeelTemperatureShadeC");
                    int cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeHumidity");
                    int cursorIndexOfDewPointC = CursorUtil.getColumnIndexOrThrow(_cursor, "dewPointC");
                    int cursorIndexOfWindDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionDegrees");
                    int cursorIndexOfWindDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextLocalized");
                    int cursorIndexOfWindDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextEnglish");
                    int cursorIndexOfWindSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedKmh");
                    int cursorIndexOfWindGustSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windGustSpeedKmh");
                    int cursorIndexOfUvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndex");
                    int cursorIndexOfUvIndexTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexTextLocalized");
                    int cursorIndexOfVisibilityKm = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityKm");
                    int cursorIndexOfCloudCoverRate = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudCoverRate");
                    int cursorIndexOfCeilingMeter = CursorUtil.getColumnIndexOrThrow(_cursor, "ceilingMeter");
                    int cursorIndexOfPressureMb = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureMb");
                    int cursorIndexOfPressureTendencyTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "pressureTendencyTextLocalized");
                    int cursorIndexOfPast24HourTemperatureDepartureC = CursorUtil.getColumnIndexOrThrow(_cursor, "past24HourTemperatureDepartureC");
                    int cursorIndexOfApparentTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "apparentTemperatureC");
                    int cursorIndexOfWindChillTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "windChillTemperatureC");
                    int cursorIndexOfWetBulbTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "wetBulbTemperatureC");
                    int cursorIndexOfPrecipitation1HrMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitation1HrMm");
                    int cursorIndexOfPrecipitationSummaryPrecipitationMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPrecipitationMm");
                    int cursorIndexOfPrecipitationSummaryPastHourMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPastHourMm");
                    int cursorIndexOfPrecipitationSummaryPast3HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast3HoursMm");
                    int cursorIndexOfPrecipitationSummaryPast6HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast6HoursMm");
                    int cursorIndexOfPrecipitationSummaryPast9HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast9HoursMm");
                    int cursorIndexOfPrecipitationSummaryPast12HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast12HoursMm");
                    int cursorIndexOfPrecipitationSummaryPast18HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast18HoursMm");
                    int cursorIndexOfPrecipitationSummaryPast24HoursMm = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationSummaryPast24HoursMm");
                    int cursorIndexOfTemperatureSummaryPast6HourRangeMinimumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast6HourRangeMinimumC");
                    int cursorIndexOfTemperatureSummaryPast6HourRangeMaximumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast6HourRangeMaximumC");
                    int cursorIndexOfTemperatureSummaryPast12HourRangeMinimumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast12HourRangeMinimumC");
                    int cursorIndexOfTemperatureSummaryPast12HourRangeMaximumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast12HourRangeMaximumC");
                    int cursorIndexOfTemperatureSummaryPast24HourRangeMinimumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast24HourRangeMinimumC");
                    int cursorIndexOfTemperatureSummaryPast24HourRangeMaximumC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureSummaryPast24HourRangeMaximumC");
                    int cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                    int cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                    // The SQL has no ORDER BY, so rows, and with them the entries of each list,
                    // come in whatever order SQLite returns them.
                    while (_cursor.moveToNext()) {
                        // A row with a NULL cityId cannot belong to any key and is skipped.
                        if (!_cursor.isNull(cursorIndexOfCityId)) {
                            // The key is read with getLong to match the LongSparseArray keys; get
                            // returns null for a cityId that is not in this map.
                            ArrayList<CurrentWeatherEntity> _tmpRelation = _map.get(_cursor.getLong(cursorIndexOfCityId));
                            // Only rows whose cityId is a key of the map passed in become
                            // entities; in a batched call that is the batch map, whose lists are
                            // still the caller's.
                            if (_tmpRelation != null) {
                                // Each matching row becomes a new entity; ids and the icon id use
                                // getInt, times use getLong, measurements getDouble and text
                                // getString.
                                CurrentWeatherEntity cursorCurrentWeatherEntity = new CurrentWeatherEntity();
                                cursorCurrentWeatherEntity.setCurrentWeatherId(_cursor.getInt(cursorIndexOfCurrentWeatherId));
                                cursorCurrentWeatherEntity.setCityId(_cursor.getInt(cursorIndexOfCityId2));
                                cursorCurrentWeatherEntity.setLastUpdateTime(_cursor.getLong(cursorIndexOfLastUpdateTime));
                                cursorCurrentWeatherEntity.setDataLang(_cursor.getString(cursorIndexOfDataLang));
                                cursorCurrentWeatherEntity.setLocalTimeText(_cursor.getString(cursorIndexOfLocalTimeText));
                                cursorCurrentWeatherEntity.setUnixTimestamp(_cursor.getLong(cursorIndexOfUnixTimestamp));
                                cursorCurrentWeatherEntity.setWeatherTextLocalized(_cursor.getString(cursorIndexOfWeatherTextLocalized));
                                cursorCurrentWeatherEntity.setWeatherIconId(_cursor.getInt(cursorIndexOfWeatherIconId));
                                // The stored day-time flag converts with a non-zero test: 0 gives
                                // false, any other value true.
                                cursorCurrentWeatherEntity.setDayTime(_cursor.getInt(cursorIndexOfIsDayTime) != 0);
                                cursorCurrentWeatherEntity.setTemperatureC(_cursor.getDouble(cursorIndexOfTemperatureC));
                                cursorCurrentWeatherEntity.setRealFeelTemperatureC(_cursor.getDouble(cursorIndexOfRealFeelTemperatureC));
                                cursorCurrentWeatherEntity.setRealFeelTemperatureShadeC(_cursor.getDouble(cursorIndexOfRealFeelTemperatureShadeC));
                                cursorCurrentWeatherEntity.setRelativeHumidity(_cursor.getDouble(cursorIndexOfRelativeHumidity));
                                cursorCurrentWeatherEntity.setDewPointC(_cursor.getDouble(cursorIndexOfDewPointC));
                                cursorCurrentWeatherEntity.setWindDirectionDegrees(_cursor.getDouble(cursorIndexOfWindDirectionDegrees));
                                cursorCurrentWeatherEntity.setWindDirectionTextLocalized(_cursor.getString(cursorIndexOfWindDirectionTextLocalized));
                                cursorCurrentWeatherEntity.setWindDirectionTextEnglish(_cursor.getString(cursorIndexOfWindDirectionTextEnglish));
                                cursorCurrentWeatherEntity.setWindSpeedKmh(_cursor.getDouble(cursorIndexOfWindSpeedKmh));
                                cursorCurrentWeatherEntity.setWindGustSpeedKmh(_cursor.getDouble(cursorIndexOfWindGustSpeedKmh));
                                // uvIndex is read as an int, while the rest of the numeric
                                // readings are doubles.
                                cursorCurrentWeatherEntity.setUvIndex(_cursor.getInt(cursorIndexOfUvIndex));
                                cursorCurrentWeatherEntity.setUvIndexTextLocalized(_cursor.getString(cursorIndexOfUvIndexTextLocalized));
                                cursorCurrentWeatherEntity.setVisibilityKm(_cursor.getDouble(cursorIndexOfVisibilityKm));
                                cursorCurrentWeatherEntity.setCloudCoverRate(_cursor.getDouble(cursorIndexOfCloudCoverRate));
                                cursorCurrentWeatherEntity.setCeilingMeter(_cursor.getDouble(cursorIndexOfCeilingMeter));
                                cursorCurrentWeatherEntity.setPressureMb(_cursor.getDouble(cursorIndexOfPressureMb));
                                cursorCurrentWeatherEntity.setPressureTendencyTextLocalized(_cursor.getString(cursorIndexOfPressureTendencyTextLocalized));
                                cursorCurrentWeatherEntity.setPast24HourTemperatureDepartureC(_cursor.getDouble(cursorIndexOfPast24HourTemperatureDepartureC));
                                cursorCurrentWeatherEntity.setApparentTemperatureC(_cursor.getDouble(cursorIndexOfApparentTemperatureC));
                                cursorCurrentWeatherEntity.setWindChillTemperatureC(_cursor.getDouble(cursorIndexOfWindChillTemperatureC));
                                cursorCurrentWeatherEntity.setWetBulbTemperatureC(_cursor.getDouble(cursorIndexOfWetBulbTemperatureC));
                                cursorCurrentWeatherEntity.setPrecipitation1HrMm(_cursor.getDouble(cursorIndexOfPrecipitation1HrMm));
                                cursorCurrentWeatherEntity.setPrecipitationSummaryPrecipitationMm(_cursor.getDouble(cursorIndexOfPrecipitationSummaryPrecipitationMm));
                                cursorCurrentWeatherEntity.setPrecipitationSummaryPastHourMm(_cursor.getDouble(cursorIndexOfPrecipitationSummaryPastHourMm));
                                cursorCurrentWeatherEntity.setPrecipitationSummaryPast3HoursMm(_cursor.getDouble(cursorIndexOfPrecipitationSummaryPast3HoursMm));
                                cursorCurrentWeatherEntity.setPrecipitationSummaryPast6HoursMm(_cursor.getDouble(cursorIndexOfPrecipitationSummaryPast6HoursMm));
                                cursorCurrentWeatherEntity.setPrecipitationSummaryPast9HoursMm(_cursor.getDouble(cursorIndexOfPrecipitationSummaryPast9HoursMm));
                                cursorCurrentWeatherEntity.setPrecipitationSummaryPast12HoursMm(_cursor.getDouble(cursorIndexOfPrecipitationSummaryPast12HoursMm));
                                cursorCurrentWeatherEntity.setPrecipitationSummaryPast18HoursMm(_cursor.getDouble(cursorIndexOfPrecipitationSummaryPast18HoursMm));
                                cursorCurrentWeatherEntity.setPrecipitationSummaryPast24HoursMm(_cursor.getDouble(cursorIndexOfPrecipitationSummaryPast24HoursMm));
                                cursorCurrentWeatherEntity.setTemperatureSummaryPast6HourRangeMinimumC(_cursor.getDouble(cursorIndexOfTemperatureSummaryPast6HourRangeMinimumC));
                                cursorCurrentWeatherEntity.setTemperatureSummaryPast6HourRangeMaximumC(_cursor.getDouble(cursorIndexOfTemperatureSummaryPast6HourRangeMaximumC));
                                cursorCurrentWeatherEntity.setTemperatureSummaryPast12HourRangeMinimumC(_cursor.getDouble(cursorIndexOfTemperatureSummaryPast12HourRangeMinimumC));
                                cursorCurrentWeatherEntity.setTemperatureSummaryPast12HourRangeMaximumC(_cursor.getDouble(cursorIndexOfTemperatureSummaryPast12HourRangeMaximumC));
                                cursorCurrentWeatherEntity.setTemperatureSummaryPast24HourRangeMinimumC(_cursor.getDouble(cursorIndexOfTemperatureSummaryPast24HourRangeMinimumC));
                                cursorCurrentWeatherEntity.setTemperatureSummaryPast24HourRangeMaximumC(_cursor.getDouble(cursorIndexOfTemperatureSummaryPast24HourRangeMaximumC));
                                cursorCurrentWeatherEntity.setWebLink(_cursor.getString(cursorIndexOfWebLink));
                                cursorCurrentWeatherEntity.setWebMobileLink(_cursor.getString(cursorIndexOfWebMobileLink));
                                // Appending to the list taken from _map is how the rows reach the
                                // caller.
                                _tmpRelation.add(cursorCurrentWeatherEntity);
                            }
                        }
                    }
                }
            } finally {
                // Closed in finally, so an exception while reading rows still closes the cursor.
                _cursor.close();
            }
        }
    }

    /**
     * Fills the DailyWeatherEntity list for each cityId key in _map with that city's daily rows.
     * Called from all six public methods, so it serves both the daily views and the all-weather
     * views. Rows are appended to the caller's lists in place; nothing is returned and no
     * transaction is opened here.
     */
    private void __fetchRelationshipDailyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherEntity(LongSparseArray<ArrayList<DailyWeatherEntity>> _map) {
        // When isEmpty() is true, the method does nothing and every list keeps its initial contents.
        if (!_map.isEmpty()) {
            // Key sets larger than 999 are split so that each IN query binds at most 999 values.
            if (_map.size() > 999) {
                // Query in batches of at most 999 keys
                LongSparseArray<ArrayList<DailyWeatherEntity>> _tmpInnerMap = new LongSparseArray<>(999);
                // Key count at the time of the split.
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                // Equal to _limit, since 0 is subtracted.
                int _limit2 = _limit - 0;
                // One iteration per key, in ascending key order.
                while (_tmpIndex < _limit2) {
                    int _tmpIndex2 = _tmpIndex + 1;
                    // Copies the key and the caller's list reference into the batch, so the
                    // batched query fills the caller's own list.
                    _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                    int _mapIndex2 = _mapIndex + 1;
                    // A full batch of 999 keys goes through the single-query path of the recursive
                    // call and does not split again.
                    if (_mapIndex2 == 999) {
                        __fetchRelationshipDailyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherEntity(_tmpInnerMap);
                        // Starts the next batch with a new, empty map.
                        _tmpInnerMap = new LongSparseArray<>(999);
                        _mapIndex = 0;
                    } else {
                        _mapIndex = _mapIndex2;
                    }
                    _tmpIndex = _tmpIndex2;
                }
                // Sends any remaining keys; for 1000 keys this is a batch of one after a batch of
                // 999.
                if (_mapIndex > 0) {
                    __fetchRelationshipDailyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherEntity(_tmpInnerMap);
                    return;
                }
                return;
            }
            // Single-query path for 1 to 999 keys.
            StringBuilder _stringBuilder = new StringBuilder();
            // Explicit column list for DailyWeatherEntity, with separate daytime and nighttime
            // columns; the IN list is completed from the key count below.
            _stringBuilder.append("SELECT `dailyWeatherId`,`cityId`,`lastUpdateTime`,`dataLang`,`localDateText`,`unixTimestamp`,`sunRiseTimeText`,`sunRiseTimestamp`,`sunSetTimeText`,`sunSetTimestamp`,`moonRiseTimeText`,`moonRiseTimestamp`,`moonSetTimeText`,`moonSetTimestamp`,`moonPhaseEnglish`,`moonAge`,`minTemperatureC`,`maxTemperatureC`,`minRealFeelTemperatureC`,`maxRealFeelTemperatureC`,`minRealFeelTemperatureShadeC`,`maxRealFeelTemperatureShadeC`,`hoursOfSun`,`heatingC`,`coolingC`,`airQualityValue`,`airQualityCategoryTextLocalized`,`airQualityCategoryValue`,`grassValue`,`grassCategoryTextLocalized`,`grassCategoryValue`,`treeValue`,`treeCategoryTextLocalized`,`treeCategoryValue`,`moldValue`,`moldCategoryTextLocalized`,`moldCategoryValue`,`ragweedValue`,`ragweedCategoryTextLocalized`,`ragweedCategoryValue`,`uvIndexValue`,`uvIndexCategoryTextLocalized`,`uvIndexCategoryValue`,`daytimeIcon`,`daytimeIconPhraseLocalized`,`daytimeShortPhraseLocalized`,`daytimeLongPhraseLocalized`,`daytimePrecipitationProbability`,`daytimeThunderstormProbability`,`daytimeRainProbability`,`daytimeSnowProbability`,`daytimeIceProbability`,`daytimeWindSpeedKmh`,`daytimeWindDirectionDegrees`,`daytimeWindDirectionTextLocalized`,`daytimeWindDirectionTextEnglish`,`daytimeWindGustSpeedKmh`,`daytimeWindGustDirectionDegrees`,`daytimeWindGustDirectionTextLocalized`,`daytimeWindGustDirectionTextEnglish`,`daytimeTotalLiquidMm`,`daytimeRainMm`,`daytimeSnowCm`,`daytimeIceMm`,`daytimeHoursOfPrecipitation`,`daytimeHoursOfRain`,`daytimeHoursOfSnow`,`daytimeHoursOfIce`,`daytimeCloudCover`,`nighttimeIcon`,`nighttimeIconPhraseLocalized`,`nighttimeShortPhraseLocalized`,`nighttimeLongPhraseLocalized`,`nighttimePrecipitationProbability`,`nighttimeThunderstormProbability`,`nighttimeRainProbability`,`nighttimeSnowProbability`,`nighttimeIceProbability`,`nighttimeWindSpeedKmh`,`nighttimeWindDirectionDegrees`,`nighttimeWindDirectionTextLocalized`,`nighttimeWindDirectionTextEnglish`,`nighttimeWindGustSpeedKmh`,`nighttimeWindGustDirectionDegrees`,`nighttimeWindGustDirectionTextLocalized`,`nighttimeWindGustDirectionTextEnglish`,`nighttimeTotalLiquidMm`,`nighttimeRainMm`,`nighttimeSnowCm`,`nighttimeIceMm`,`nighttimeHoursOfPrecipitation`,`nighttimeHoursOfRain`,`nighttimeHoursOfSnow`,`nighttimeHoursOfIce`,`nighttimeCloudCover`,`webMobileLink`,`webLink` FROM `DailyWeatherEntity` WHERE `cityId` IN (");
            int _inputSize = _map.size();
            // Writes one comma-separated ? per key; 2 keys give IN (?,?).
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            // The argument count equals the number of keys, one bound value per placeholder.
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            // Bind positions start at 1.
            int _argIndex = 1;
            for (int _applyLimit = 0; _applyLimit < _map.size(); _applyLimit++) {
                // Binds each key in ascending key order, one per placeholder.
                _stmt.bindLong(_argIndex, _map.keyAt(_applyLimit));
                _argIndex++;
            }
            // Read in a single forward pass.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false);
            try {
                // If the cursor has no cityId column the block below is skipped and every list is
                // left as it was.
                int cursorIndexOfCityId = CursorUtil.getColumnIndex(_cursor, "cityId");
                if (!(cursorIndexOfCityId == -1)) {
                    // The remaining columns use the throwing lookup; cityId appears twice, once as
                    // the lookup key index and once for the setter.
                    int cursorIndexOfDailyWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyWeatherId");
                    int cursorIndexOfCityId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    int cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                    int cursorIndexOfLocalDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "localDateText");
                    int cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
                    int cursorIndexOfSunRiseTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "sunRiseTimeText");
                    int cursorIndexOfSunRiseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sunRiseTimestamp");
                    int cursorIndexOfSunSetTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "sunSetTimeText");
                    int cursorIndexOfSunSetTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sunSetTimestamp");
                    int cursorIndexOfMoonRiseTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "moonRiseTimeText");
                    int cursorIndexOfMoonRiseTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "moonRiseTimestamp");
                    int cursorIndexOfMoonSetTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "moonSetTimeText");
                    int cursorIndexOfMoonSetTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "moonSetTimestamp");
                    int cursorIndexOfMoonPhaseEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "moonPhaseEnglish");
                    int cursorIndexOfMoonAge = CursorUtil.getColumnIndexOrThrow(_cursor, "moonAge");
                    int cursorIndexOfMinTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "minTemperatureC");
                    int cursorIndexOfMaxTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTemperatureC");
                    int cursorIndexOfMinRealFeelTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "minRealFeelTemperatureC");
                    int cursorIndexOfMaxRealFeelTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRealFeelTemperatureC");
                    int cursorIndexOfMinRealFeelTemperatureShadeC = CursorUtil.getColumnIndexOrThrow(_cursor, "minRealFeelTemperatureShadeC");
                    int cursorIndexOfMaxRealFeelTemperatureShadeC = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRealFeelTemperatureShadeC");
                    int cursorIndexOfHoursOfSun = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursOfSun");
                    int cursorIndexOfHeatingC = CursorUtil.getColumnIndexOrThrow(_cursor, "heatingC");
                    int cursorIndexOfCoolingC = CursorUtil.getColumnIndexOrThrow(_cursor, "coolingC");
                    int cursorIndexOfAirQualityValue = CursorUtil.getColumnIndexOrThrow(_cursor, "airQualityValue");
                    int cursorIndexOfAirQualityCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "airQualityCategoryTextLocalized");
                    int cursorIndexOfAirQualityCategoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "airQualityCategoryValue");
                    int cursorIndexOfGrassValue = CursorUtil.getColumnIndexOrThrow(_cursor, "grassValue");
                    int cursorIndexOfGrassCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "grassCategoryTextLocalized");
                    int cursorIndexOfGrassCategoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "grassCategoryValue");
                    int cursorIndexOfTreeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "treeValue");
                    int cursorIndexOfTreeCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "treeCategoryTextLocalized");
                    int cursorIndexOfTreeCategoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "treeCategoryValue");
                    int cursorIndexOfMoldValue = CursorUtil.getColumnIndexOrThrow(_cursor, "moldValue");
                    int cursorIndexOfMoldCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "moldCategoryTextLocalized");
                    int cursorIndexOfMoldCategoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "moldCategoryValue");
                    int cursorIndexOfRagweedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ragweedValue");
                    int cursorIndexOfRagweedCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "ragweedCategoryTextLocalized");
                    int cursorIndexOfRagweedCategoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ragweedCategoryValue");
                    int cursorIndexOfUvIndexValue = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexValue");
                    int cursorIndexOfUvIndexCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexCategoryTextLocalized");
                    int cursorIndexOfUvIndexCategoryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexCategoryValue");
                    int cursorIndexOfDaytimeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeIcon");
                    int cursorIndexOfDaytimeIconPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeIconPhraseLocalized");
                    int cursorIndexOfDaytimeShortPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeShortPhraseLocalized");
                    int cursorIndexOfDaytimeLongPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeLongPhraseLocalized");
                    int cursorIndexOfDaytimePrecipitationProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimePrecipitationProbability");
                    int cursorIndexOfDaytimeThunderstormProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeThunderstormProbability");
                    int cursorIndexOfDaytimeRainProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeRainProbability");
                    int cursorIndexOfDaytimeSnowProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeSnowProbability");
                    int cursorIndexOfDaytimeIceProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeIceProbability");
                    int cursorIndexOfDaytimeWindSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindSpeedKmh");
                    int cursorIndexOfDaytimeWindDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindDirectionDegrees");
                    int cursorIndexOfDaytimeWindDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindDirectionTextLocalized");
                    int cursorIndexOfDaytimeWindDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindDirectionTextEnglish");
                    int cursorIndexOfDaytimeWindGustSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindGustSpeedKmh");
                    int cursorIndexOfDaytimeWindGustDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindGustDirectionDegrees");
                    int cursorIndexOfDaytimeWindGustDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindGustDirectionTextLocalized");
                    int cursorIndexOfDaytimeWindGustDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeWindGustDirectionTextEnglish");
                    int cursorIndexOfDaytimeTotalLiquidMm = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeTotalLiquidMm");
                    int cursorIndexOfDaytimeRainMm = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeRainMm");
                    int cursorIndexOfDaytimeSnowCm = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeSnowCm");
                    int cursorIndexOfDaytimeIceMm = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeIceMm");
                    int cursorIndexOfDaytimeHoursOfPrecipitation = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeHoursOfPrecipitation");
                    int cursorIndexOfDaytimeHoursOfRain = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeHoursOfRain");
                    int cursorIndexOfDaytimeHoursOfSnow = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeHoursOfSnow");
                    int cursorIndexOfDaytimeHoursOfIce = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeHoursOfIce");
                    int cursorIndexOfDaytimeCloudCover = CursorUtil.getColumnIndexOrThrow(_cursor, "daytimeCloudCover");
                    int cursorIndexOfNighttimeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeIcon");
                    int cursorIndexOfNighttimeIconPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeIconPhraseLocalized");
                    int cursorIndexOfNighttimeShortPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeShortPhraseLocalized");
                    int cursorIndexOfNighttimeLongPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeLongPhraseLocalized");
                    int cursorIndexOfNighttimePrecipitationProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimePrecipitationProbability");
                    int cursorIndexOfNighttimeThunderstormProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeThunderstormProbability");
                    int cursorIndexOfNighttimeRainProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeRainProbability");
                    int cursorIndexOfNighttimeSnowProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeSnowProbability");
                    int cursorIndexOfNighttimeIceProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeIceProbability");
                    int cursorIndexOfNighttimeWindSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindSpeedKmh");
                    int cursorIndexOfNighttimeWindDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindDirectionDegrees");
                    int cursorIndexOfNighttimeWindDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindDirectionTextLocalized");
                    int cursorIndexOfNighttimeWindDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindDirectionTextEnglish");
                    int cursorIndexOfNighttimeWindGustSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindGustSpeedKmh");
                    int cursorIndexOfNighttimeWindGustDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindGustDirectionDegrees");
                    int cursorIndexOfNighttimeWindGustDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindGustDirectionTextLocalized");
                    int cursorIndexOfNighttimeWindGustDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeWindGustDirectionTextEnglish");
                    int cursorIndexOfNighttimeTotalLiquidMm = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeTotalLiquidMm");
                    int cursorIndexOfNighttimeRainMm = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeRainMm");
                    int cursorIndexOfNighttimeSnowCm = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeSnowCm");
                    int cursorIndexOfNighttimeIceMm = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeIceMm");
                    int cursorIndexOfNighttimeHoursOfPrecipitation = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeHoursOfPrecipitation");
                    int cursorIndexOfNighttimeHoursOfRain = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeHoursOfRain");
                    int cursorIndexOfNighttimeHoursOfSnow = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeHoursOfSnow");
                    int cursorIndexOfNighttimeHoursOfIce = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeHoursOfIce");
                    int cursorIndexOfNighttimeCloudCover = CursorUtil.getColumnIndexOrThrow(_cursor, "nighttimeCloudCover");
                    int cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                    int cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                    // Rows come in SQLite's own order, since the SQL has no ORDER BY.
                    while (_cursor.moveToNext()) {
                        // A NULL cityId matches no key and the row is skipped.
                        if (!_cursor.isNull(cursorIndexOfCityId)) {
                            // The key is read as a long to match the map; an unrequested cityId
                            // gives null.
                            ArrayList<DailyWeatherEntity> _tmpRelation = _map.get(_cursor.getLong(cursorIndexOfCityId));
                            if (_tmpRelation != null) {
                                // Each matching row becomes a new entity filled column by column.
                                DailyWeatherEntity cursorDailyWeatherEntity = new DailyWeatherEntity();
                                cursorDailyWeatherEntity.setDailyWeatherId(_cursor.getInt(cursorIndexOfDailyWeatherId));
                                cursorDailyWeatherEntity.setCityId(_cursor.getInt(cursorIndexOfCityId2));
                                cursorDailyWeatherEntity.setLastUpdateTime(_cursor.getLong(cursorIndexOfLastUpdateTime));
                                cursorDailyWeatherEntity.setDataLang(_cursor.getString(cursorIndexOfDataLang));
                                cursorDailyWeatherEntity.setLocalDateText(_cursor.getString(cursorIndexOfLocalDateText));
                                // Timestamps, including the sun and moon rise and set times below,
                                // are read with getLong.
                                cursorDailyWeatherEntity.setUnixTimestamp(_cursor.getLong(cursorIndexOfUnixTimestamp));
                                cursorDailyWeatherEntity.setSunRiseTimeText(_cursor.getString(cursorIndexOfSunRiseTimeText));
                                cursorDailyWeatherEntity.setSunRiseTimestamp(_cursor.getLong(cursorIndexOfSunRiseTimestamp));
                                cursorDailyWeatherEntity.setSunSetTimeText(_cursor.getString(cursorIndexOfSunSetTimeText));
                                cursorDailyWeatherEntity.setSunSetTimestamp(_cursor.getLong(cursorIndexOfSunSetTimestamp));
                                cursorDailyWeatherEntity.setMoonRiseTimeText(_cursor.getString(cursorIndexOfMoonRiseTimeText));
                                cursorDailyWeatherEntity.setMoonRiseTimestamp(_cursor.getLong(cursorIndexOfMoonRiseTimestamp));
                                cursorDailyWeatherEntity.setMoonSetTimeText(_cursor.getString(cursorIndexOfMoonSetTimeText));
                                cursorDailyWeatherEntity.setMoonSetTimestamp(_cursor.getLong(cursorIndexOfMoonSetTimestamp));
                                cursorDailyWeatherEntity.setMoonPhaseEnglish(_cursor.getString(cursorIndexOfMoonPhaseEnglish));
                                // moonAge is read as an int.
                                cursorDailyWeatherEntity.setMoonAge(_cursor.getInt(cursorIndexOfMoonAge));
                                // Temperatures and similar measurements are read with getDouble,
                                // so fractional values are kept.
                                cursorDailyWeatherEntity.setMinTemperatureC(_cursor.getDouble(cursorIndexOfMinTemperatureC));
                                cursorDailyWeatherEntity.setMaxTemperatureC(_cursor.getDouble(cursorIndexOfMaxTemperatureC));
                                cursorDailyWeatherEntity.setMinRealFeelTemperatureC(_cursor.getDouble(cursorIndexOfMinRealFeelTemperatureC));
                                cursorDailyWeatherEntity.setMaxRealFeelTemperatureC(_cursor.getDouble(cursorIndexOfMaxRealFeelTemperatureC));
                                cursorDailyWeatherEntity.setMinRealFeelTemperatureShadeC(_cursor.getDouble(cursorIndexOfMinRealFeelTemperatureShadeC));
                                cursorDailyWeatherEntity.setMaxRealFeelTemperatureShadeC(_cursor.getDouble(cursorIndexOfMaxRealFeelTemperatureShadeC));
                                cursorDailyWeatherEntity.setHoursOfSun(_cursor.getDouble(cursorIndexOfHoursOfSun));
                                cursorDailyWeatherEntity.setHeatingC(_cursor.getDouble(cursorIndexOfHeatingC));
                                cursorDailyWeatherEntity.setCoolingC(_cursor.getDouble(cursorIndexOfCoolingC));
                                // Each index, such as air quality, grass, tree, mold, ragweed and
                                // UV, has a double value, a localised category text and an int
                                // category value, read in that order.
                                cursorDailyWeatherEntity.setAirQualityValue(_cursor.getDouble(cursorIndexOfAirQualityValue));
                                cursorDailyWeatherEntity.setAirQualityCategoryTextLocalized(_cursor.getString(cursorIndexOfAirQualityCategoryTextLocalized));
                                cursorDailyWeatherEntity.setAirQualityCategoryValue(_cursor.getInt(cursorIndexOfAirQualityCategoryValue));
                                cursorDailyWeatherEntity.setGrassValue(_cursor.getDouble(cursorIndexOfGrassValue));
                                cursorDailyWeatherEntity.setGrassCategoryTextLocalized(_cursor.getString(cursorIndexOfGrassCategoryTextLocalized));
                                cursorDailyWeatherEntity.setGrassCategoryValue(_cursor.getInt(cursorIndexOfGrassCategoryValue));
                                cursorDailyWeatherEntity.setTreeValue(_cursor.getDouble(cursorIndexOfTreeValue));
                                cursorDailyWeatherEntity.setTreeCategoryTextLocalized(_cursor.getString(cursorIndexOfTreeCategoryTextLocalized));
                                cursorDailyWeatherEntity.setTreeCategoryValue(_cursor.getInt(cursorIndexOfTreeCategoryValue));
                                cursorDailyWeatherEntity.setMoldValue(_cursor.getDouble(cursorIndexOfMoldValue));
                                cursorDailyWeatherEntity.setMoldCategoryTextLocalized(_cursor.getString(cursorIndexOfMoldCategoryTextLocalized));
                                cursorDailyWeatherEntity.setMoldCategoryValue(_cursor.getInt(cursorIndexOfMoldCategoryValue));
                                cursorDailyWeatherEntity.setRagweedValue(_cursor.getDouble(cursorIndexOfRagweedValue));
                                cursorDailyWeatherEntity.setRagweedCategoryTextLocalized(_cursor.getString(cursorIndexOfRagweedCategoryTextLocalized));
                                cursorDailyWeatherEntity.setRagweedCategoryValue(_cursor.getInt(cursorIndexOfRagweedCategoryValue));
                                cursorDailyWeatherEntity.setUvIndexValue(_cursor.getDouble(cursorIndexOfUvIndexValue));
                                cursorDailyWeatherEntity.setUvIndexCategoryTextLocalized(_cursor.getString(cursorIndexOfUvIndexCategoryTextLocalized));
                                cursorDailyWeatherEntity.setUvIndexCategoryValue(_cursor.getInt(cursorIndexOfUvIndexCategoryValue));
                                // The daytime icon is an int; the phrases after it are text.
                                cursorDailyWeatherEntity.setDaytimeIcon(_cursor.getInt(cursorIndexOfDaytimeIcon));
                                cursorDailyWeatherEntity.setDaytimeIconPhraseLocalized(_cursor.getString(cursorIndexOfDaytimeIconPhraseLocalized));
                                cursorDailyWeatherEntity.setDaytimeShortPhraseLocalized(_cursor.getString(cursorIndexOfDaytimeShortPhraseLocalized));
                                cursorDailyWeatherEntity.setDaytimeLongPhraseLocalized(_cursor.getString(cursorIndexOfDaytimeLongPhraseLocalized));
                                // Probabilities are read with getDouble.
                                cursorDailyWeatherEntity.setDaytimePrecipitationProbability(_cursor.getDouble(cursorIndexOfDaytimePrecipitationProbability));
                                cursorDailyWeatherEntity.setDaytimeThunderstormProbability(_cursor.getDouble(cursorIndexOfDaytimeThunderstormProbability));
                                cursorDailyWeatherEntity.setDaytimeRainProbability(_cursor.getDouble(cursorIndexOfDaytimeRainProbability));
                                cursorDailyWeatherEntity.setDaytimeSnowProbability(_cursor.getDouble(cursorIndexOfDaytimeSnowProbability));
                                cursorDailyWeatherEntity.setDaytimeIceProbability(_cursor.getDouble(cursorIndexOfDaytimeIceProbability));
                                cursorDailyWeatherEntity.setDaytimeWindSpeedKmh(_cursor.getDouble(cursorIndexOfDaytimeWindSpeedKmh));
                                cursorDailyWeatherEntity.setDaytimeWindDirectionDegrees(_cursor.getDouble(cursorIndexOfDaytimeWindDirectionDegrees));
                                cursorDailyWeatherEntity.setDaytimeWindDirectionTextLocalized(_cursor.getString(cursorIndexOfDaytimeWindDirectionTextLocalized));
                                cursorDailyWeatherEntity.setDaytimeWindDirectionTextEnglish(_cursor.getString(cursorIndexOfDaytimeWindDirectionTextEnglish));
                                cursorDailyWeatherEntity.setDaytimeWindGustSpeedKmh(_cursor.getDouble(cursorIndexOfDaytimeWindGustSpeedKmh));
                                cursorDailyWeatherEntity.setDaytimeWindGustDirectionDegrees(_cursor.getDouble(cursorIndexOfDaytimeWindGustDirectionDegrees));
                                cursorDailyWeatherEntity.setDaytimeWindGustDirectionTextLocalized(_cursor.getString(cursorIndexOfDaytimeWindGustDirectionTextLocalized));
                                cursorDailyWeatherEntity.setDaytimeWindGustDirectionTextEnglish(_cursor.getString(cursorIndexOfDaytimeWindGustDirectionTextEnglish));
                                cursorDailyWeatherEntity.setDaytimeTotalLiquidMm(_cursor.getDouble(cursorIndexOfDaytimeTotalLiquidMm));
                                cursorDailyWeatherEntity.setDaytimeRainMm(_cursor.getDouble(cursorIndexOfDaytimeRainMm));
                                cursorDailyWeatherEntity.setDaytimeSnowCm(_cursor.getDouble(cursorIndexOfDaytimeSnowCm));
                                cursorDailyWeatherEntity.setDaytimeIceMm(_cursor.getDouble(cursorIndexOfDaytimeIceMm));
                                cursorDailyWeatherEntity.setDaytimeHoursOfPrecipitation(_cursor.getDouble(cursorIndexOfDaytimeHoursOfPrecipitation));
                                cursorDailyWeatherEntity.setDaytimeHoursOfRain(_cursor.getDouble(cursorIndexOfDaytimeHoursOfRain));
                                cursorDailyWeatherEntity.setDaytimeHoursOfSnow(_cursor.getDouble(cursorIndexOfDaytimeHoursOfSnow));
                                cursorDailyWeatherEntity.setDaytimeHoursOfIce(_cursor.getDouble(cursorIndexOfDaytimeHoursOfIce));
                                cursorDailyWeatherEntity.setDaytimeCloudCover(_cursor.getDouble(cursorIndexOfDaytimeCloudCover));
                                // The nighttime block mirrors the daytime one, column for column.
                                cursorDailyWeatherEntity.setNighttimeIcon(_cursor.getInt(cursorIndexOfNighttimeIcon));
                                cursorDailyWeatherEntity.setNighttimeIconPhraseLocalized(_cursor.getString(cursorIndexOfNighttimeIconPhraseLocalized));
                                cursorDailyWeatherEntity.setNighttimeShortPhraseLocalized(_cursor.getString(cursorIndexOfNighttimeShortPhraseLocalized));
                                cursorDailyWeatherEntity.setNighttimeLongPhraseLocalized(_cursor.getString(cursorIndexOfNighttimeLongPhraseLocalized));
                                cursorDailyWeatherEntity.setNighttimePrecipitationProbability(_cursor.getDouble(cursorIndexOfNighttimePrecipitationProbability));
                                cursorDailyWeatherEntity.setNighttimeThunderstormProbability(_cursor.getDouble(cursorIndexOfNighttimeThunderstormProbability));
                                cursorDailyWeatherEntity.setNighttimeRainProbability(_cursor.getDouble(cursorIndexOfNighttimeRainProbability));
                                cursorDailyWeatherEntity.setNighttimeSnowProbability(_cursor.getDouble(cursorIndexOfNighttimeSnowProbability));
                                cursorDailyWeatherEntity.setNighttimeIceProbability(_cursor.getDouble(cursorIndexOfNighttimeIceProbability));
                                cursorDailyWeatherEntity.setNighttimeWindSpeedKmh(_cursor.getDouble(cursorIndexOfNighttimeWindSpeedKmh));
                                cursorDailyWeatherEntity.setNighttimeWindDirectionDegrees(_cursor.getDouble(cursorIndexOfNighttimeWindDirectionDegrees));
                                cursorDailyWeatherEntity.setNighttimeWindDirectionTextLocalized(_cursor.getString(cursorIndexOfNighttimeWindDirectionTextLocalized));
                                cursorDailyWeatherEntity.setNighttimeWindDirectionTextEnglish(_cursor.getString(cursorIndexOfNighttimeWindDirectionTextEnglish));
                                cursorDailyWeatherEntity.setNighttimeWindGustSpeedKmh(_cursor.getDouble(cursorIndexOfNighttimeWindGustSpeedKmh));
                                cursorDailyWeatherEntity.setNighttimeWindGustDirectionDegrees(_cursor.getDouble(cursorIndexOfNighttimeWindGustDirectionDegrees));
                                cursorDailyWeatherEntity.setNighttimeWindGustDirectionTextLocalized(_cursor.getString(cursorIndexOfNighttimeWindGustDirectionTextLocalized));
                                cursorDailyWeatherEntity.setNighttimeWindGustDirectionTextEnglish(_cursor.getString(cursorIndexOfNighttimeWindGustDirectionTextEnglish));
                                cursorDailyWeatherEntity.setNighttimeTotalLiquidMm(_cursor.getDouble(cursorIndexOfNighttimeTotalLiquidMm));
                                cursorDailyWeatherEntity.setNighttimeRainMm(_cursor.getDouble(cursorIndexOfNighttimeRainMm));
                                cursorDailyWeatherEntity.setNighttimeSnowCm(_cursor.getDouble(cursorIndexOfNighttimeSnowCm));
                                cursorDailyWeatherEntity.setNighttimeIceMm(_cursor.getDouble(cursorIndexOfNighttimeIceMm));
                                cursorDailyWeatherEntity.setNighttimeHoursOfPrecipitation(_cursor.getDouble(cursorIndexOfNighttimeHoursOfPrecipitation));
                                cursorDailyWeatherEntity.setNighttimeHoursOfRain(_cursor.getDouble(cursorIndexOfNighttimeHoursOfRain));
                                cursorDailyWeatherEntity.setNighttimeHoursOfSnow(_cursor.getDouble(cursorIndexOfNighttimeHoursOfSnow));
                                cursorDailyWeatherEntity.setNighttimeHoursOfIce(_cursor.getDouble(cursorIndexOfNighttimeHoursOfIce));
                                cursorDailyWeatherEntity.setNighttimeCloudCover(_cursor.getDouble(cursorIndexOfNighttimeCloudCover));
                                cursorDailyWeatherEntity.setWebMobileLink(_cursor.getString(cursorIndexOfWebMobileLink));
                                cursorDailyWeatherEntity.setWebLink(_cursor.getString(cursorIndexOfWebLink));
                                // Appended to the caller's list for this cityId.
                                _tmpRelation.add(cursorDailyWeatherEntity);
                            }
                        }
                    }
                }
            } finally {
                // Closed on every exit from the try block.
                _cursor.close();
            }
        }
    }

    /**
     * Fills the DailyWeatherHeadLineEntity list for each cityId key in _map with that city's
     * headline rows. It is called only by the four daily methods, never by the all-weather ones.
     * Rows are appended to the caller's lists in place and nothing is returned.
     */
    private void __fetchRelationshipDailyWeatherHeadLineEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherHeadLineEntity(LongSparseArray<ArrayList<DailyWeatherHeadLineEntity>> _map) {
        // When isEmpty() is true, nothing is queried.
        if (!_map.isEmpty()) {
            // More than 999 keys are split into batches so that no IN list binds more than 999
            // values.
            if (_map.size() > 999) {
                // Query in batches of at most 999 keys
                LongSparseArray<ArrayList<DailyWeatherHeadLineEntity>> _tmpInnerMap = new LongSparseArray<>(999);
                // Key count at the time of the split.
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                // Same value as _limit.
                int _limit2 = _limit - 0;
                // Visits each key once, in ascending order.
                while (_tmpIndex < _limit2) {
                    int _tmpIndex2 = _tmpIndex + 1;
                    // The batch map shares the caller's list objects, so the batched query fills
                    // them directly.
                    _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                    int _mapIndex2 = _mapIndex + 1;
                    // A full batch of 999 keys is sent through the single-query path of the
                    // recursive call.
                    if (_mapIndex2 == 999) {
                        __fetchRelationshipDailyWeatherHeadLineEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherHeadLineEntity(_tmpInnerMap);
                        // Starts the next batch with a new map.
                        _tmpInnerMap = new LongSparseArray<>(999);
                        _mapIndex = 0;
                    } else {
                        _mapIndex = _mapIndex2;
                    }
                    _tmpIndex = _tmpIndex2;
                }
                // Sends the last partial batch, if any keys are left after the last full batch.
                if (_mapIndex > 0) {
                    __fetchRelationshipDailyWeatherHeadLineEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesDailyWeatherHeadLineEntity(_tmpInnerMap);
                    return;
                }
                return;
            }
            // Single-query path for 1 to 999 keys.
            StringBuilder _stringBuilder = new StringBuilder();
            // Explicit column list for DailyWeatherHeadLineEntity; placeholders and the closing
            // parenthesis are appended next.
            _stringBuilder.append("SELECT `dailyWeatherHeadLineId`,`cityId`,`lastUpdateTime`,`dataLang`,`effectiveDateText`,`effectiveDateUnixTimestamp`,`severity`,`textLocalized`,`categoryEnglish`,`endDateText`,`endDateUnixTimestamp`,`webMobileLink`,`webLink` FROM `DailyWeatherHeadLineEntity` WHERE `cityId` IN (");
            int _inputSize = _map.size();
            // One comma-separated ? per key.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            // One bind argument per key.
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            // Bind positions start at 1.
            int _argIndex = 1;
            for (int _applyLimit = 0; _applyLimit < _map.size(); _applyLimit++) {
                // Binds each key in ascending key order.
                _stmt.bindLong(_argIndex, _map.keyAt(_applyLimit));
                _argIndex++;
            }
            // Read in a single forward pass.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false);
            try {
                // When the cityId column is absent the loop is skipped and the lists stay as they
                // were.
                int cursorIndexOfCityId = CursorUtil.getColumnIndex(_cursor, "cityId");
                if (!(cursorIndexOfCityId == -1)) {
                    // The remaining columns use the throwing lookup; cityId's index is taken a
                    // second time for the setter.
                    int cursorIndexOfDailyWeatherHeadLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyWeatherHeadLineId");
                    int cursorIndexOfCityId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    int cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                    int cursorIndexOfEffectiveDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveDateText");
                    int cursorIndexOfEffectiveDateUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveDateUnixTimestamp");
                    int cursorIndexOfSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "severity");
                    int cursorIndexOfTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "textLocalized");
                    int cursorIndexOfCategoryEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryEnglish");
                    int cursorIndexOfEndDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateText");
                    int cursorIndexOfEndDateUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateUnixTimestamp");
                    int cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                    int cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                    // No ORDER BY, so the headline list follows SQLite's row order.
                    while (_cursor.moveToNext()) {
                        // Rows with a NULL cityId are skipped.
                        if (!_cursor.isNull(cursorIndexOfCityId)) {
                            // The key is read as a long; a cityId not in the map gives null and
                            // the row is dropped.
                            ArrayList<DailyWeatherHeadLineEntity> _tmpRelation = _map.get(_cursor.getLong(cursorIndexOfCityId));
                            if (_tmpRelation != null) {
                                // Builds a new entity per matching row.
                                DailyWeatherHeadLineEntity cursorDailyWeatherHeadLineEntity = new DailyWeatherHeadLineEntity();
                                cursorDailyWeatherHeadLineEntity.setDailyWeatherHeadLineId(_cursor.getInt(cursorIndexOfDailyWeatherHeadLineId));
                                cursorDailyWeatherHeadLineEntity.setCityId(_cursor.getInt(cursorIndexOfCityId2));
                                cursorDailyWeatherHeadLineEntity.setLastUpdateTime(_cursor.getLong(cursorIndexOfLastUpdateTime));
                                cursorDailyWeatherHeadLineEntity.setDataLang(_cursor.getString(cursorIndexOfDataLang));
                                cursorDailyWeatherHeadLineEntity.setEffectiveDateText(_cursor.getString(cursorIndexOfEffectiveDateText));
                                // The effective and end dates are each kept twice, as text and as
                                // a getLong timestamp.
                                cursorDailyWeatherHeadLineEntity.setEffectiveDateUnixTimestamp(_cursor.getLong(cursorIndexOfEffectiveDateUnixTimestamp));
                                // Severity is read as an int.
                                cursorDailyWeatherHeadLineEntity.setSeverity(_cursor.getInt(cursorIndexOfSeverity));
                                cursorDailyWeatherHeadLineEntity.setTextLocalized(_cursor.getString(cursorIndexOfTextLocalized));
                                cursorDailyWeatherHeadLineEntity.setCategoryEnglish(_cursor.getString(cursorIndexOfCategoryEnglish));
                                cursorDailyWeatherHeadLineEntity.setEndDateText(_cursor.getString(cursorIndexOfEndDateText));
                                cursorDailyWeatherHeadLineEntity.setEndDateUnixTimestamp(_cursor.getLong(cursorIndexOfEndDateUnixTimestamp));
                                cursorDailyWeatherHeadLineEntity.setWebMobileLink(_cursor.getString(cursorIndexOfWebMobileLink));
                                cursorDailyWeatherHeadLineEntity.setWebLink(_cursor.getString(cursorIndexOfWebLink));
                                // Appended to the caller's list for this cityId.
                                _tmpRelation.add(cursorDailyWeatherHeadLineEntity);
                            }
                        }
                    }
                }
            } finally {
                // Closed on every exit from the try block.
                _cursor.close();
            }
        }
    }

    /**
     * Fills the HourlyWeatherEntity list for each cityId key in _map with that city's hourly rows.
     * It is called only by the two all-weather methods. Rows are appended to the caller's lists in
     * place and nothing is returned.
     */
    private void __fetchRelationshipHourlyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesHourlyWeatherEntity(LongSparseArray<ArrayList<HourlyWeatherEntity>> _map) {
        // When isEmpty() is true, nothing is queried.
        if (!_map.isEmpty()) {
            // More than 999 keys are split into batches so that each IN query binds at most 999
            // values.
            if (_map.size() > 999) {
                // Query in batches of at most 999 keys
                LongSparseArray<ArrayList<HourlyWeatherEntity>> _tmpInnerMap = new LongSparseArray<>(999);
                // Key count at the time of the split.
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                // Same value as _limit.
                int _limit2 = _limit - 0;
                // Visits each key once, in ascending order.
                while (_tmpIndex < _limit2) {
                    int _tmpIndex2 = _tmpIndex + 1;
                    // The batch map shares the caller's list objects.
                    _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                    int _mapIndex2 = _mapIndex + 1;
                    // A full batch of 999 keys takes the single-query path of the recursive call.
                    if (_mapIndex2 == 999) {
                        __fetchRelationshipHourlyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesHourlyWeatherEntity(_tmpInnerMap);
                        // Starts the next batch with a new map.
                        _tmpInnerMap = new LongSparseArray<>(999);
                        _mapIndex = 0;
                    } else {
                        _mapIndex = _mapIndex2;
                    }
                    _tmpIndex = _tmpIndex2;
                }
                // Sends the last partial batch, if any.
                if (_mapIndex > 0) {
                    __fetchRelationshipHourlyWeatherEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesHourlyWeatherEntity(_tmpInnerMap);
                    return;
                }
                return;
            }
            // Single-query path for 1 to 999 keys.
            StringBuilder _stringBuilder = new StringBuilder();
            // Explicit column list for HourlyWeatherEntity; the column names are matched exactly
            // by the lookups below, including the capitalised CeilingM.
            _stringBuilder.append("SELECT `hourlyWeatherId`,`cityId`,`lastUpdateTime`,`dataLang`,`localTimeText`,`unixTimestamp`,`weatherIcon`,`iconPhraseLocalized`,`isDaylight`,`temperatureC`,`realFeelTemperatureC`,`wetBulbTemperatureC`,`dewPointC`,`windSpeedKmh`,`windDirectionDegrees`,`windDirectionTextLocalized`,`windDirectionTextEnglish`,`windGustSpeedKmh`,`relativeHumidity`,`visibilityKm`,`CeilingM`,`uvIndex`,`uvIndexTextLocalized`,`precipitationProbability`,`rainProbability`,`snowProbability`,`iceProbability`,`totalLiquidMm`,`rainMm`,`snowCm`,`iceMm`,`cloudCover`,`webMobileLink`,`webLink` FROM `HourlyWeatherEntity` WHERE `cityId` IN (");
            int _inputSize = _map.size();
            // One comma-separated ? per key.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            // One bind argument per key.
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            // Bind positions start at 1.
            int _argIndex = 1;
            for (int _applyLimit = 0; _applyLimit < _map.size(); _applyLimit++) {
                // Binds each key in ascending key order.
                _stmt.bindLong(_argIndex, _map.keyAt(_applyLimit));
                _argIndex++;
            }
            // Read in a single forward pass.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false);
            try {
                // When the cityId column is absent no entities are built.
                int cursorIndexOfCityId = CursorUtil.getColumnIndex(_cursor, "cityId");
                if (!(cursorIndexOfCityId == -1)) {
                    // The remaining columns use the throwing lookup.
                    int cursorIndexOfHourlyWeatherId = CursorUtil.getColumnIndexOrThrow(_cursor, "hourlyWeatherId");
                    int cursorIndexOfCityId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    int cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                    int cursorIndexOfLocalTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "localTimeText");
                    int cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
                    int cursorIndexOfWeatherIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherIcon");
                    int cursorIndexOfIconPhraseLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "iconPhraseLocalized");
                    int cursorIndexOfIsDaylight = CursorUtil.getColumnIndexOrThrow(_cursor, "isDaylight");
                    int cursorIndexOfTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureC");
                    int cursorIndexOfRealFeelTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "realFeelTemperatureC");
                    int cursorIndexOfWetBulbTemperatureC = CursorUtil.getColumnIndexOrThrow(_cursor, "wetBulbTemperatureC");
                    int cursorIndexOfDewPointC = CursorUtil.getColumnIndexOrThrow(_cursor, "dewPointC");
                    int cursorIndexOfWindSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windSpeedKmh");
                    int cursorIndexOfWindDirectionDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionDegrees");
                    int cursorIndexOfWindDirectionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextLocalized");
                    int cursorIndexOfWindDirectionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "windDirectionTextEnglish");
                    int cursorIndexOfWindGustSpeedKmh = CursorUtil.getColumnIndexOrThrow(_cursor, "windGustSpeedKmh");
                    int cursorIndexOfRelativeHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "relativeHumidity");
                    int cursorIndexOfVisibilityKm = CursorUtil.getColumnIndexOrThrow(_cursor, "visibilityKm");
                    int cursorIndexOfCeilingM = CursorUtil.getColumnIndexOrThrow(_cursor, "CeilingM");
                    int cursorIndexOfUvIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndex");
                    int cursorIndexOfUvIndexTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndexTextLocalized");
                    int cursorIndexOfPrecipitationProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationProbability");
                    int cursorIndexOfRainProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "rainProbability");
                    int cursorIndexOfSnowProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "snowProbability");
                    int cursorIndexOfIceProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "iceProbability");
                    int cursorIndexOfTotalLiquidMm = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLiquidMm");
                    int cursorIndexOfRainMm = CursorUtil.getColumnIndexOrThrow(_cursor, "rainMm");
                    int cursorIndexOfSnowCm = CursorUtil.getColumnIndexOrThrow(_cursor, "snowCm");
                    int cursorIndexOfIceMm = CursorUtil.getColumnIndexOrThrow(_cursor, "iceMm");
                    int cursorIndexOfCloudCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudCover");
                    int cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                    int cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                    // No ORDER BY, so hourly entries keep SQLite's row order, which this code does
                    // not sort.
                    while (_cursor.moveToNext()) {
                        // Rows with a NULL cityId are skipped.
                        if (!_cursor.isNull(cursorIndexOfCityId)) {
                            // The key is read as a long; a cityId not in this map gives null.
                            ArrayList<HourlyWeatherEntity> _tmpRelation = _map.get(_cursor.getLong(cursorIndexOfCityId));
                            if (_tmpRelation != null) {
                                // Builds a new entity per matching row.
                                HourlyWeatherEntity cursorHourlyWeatherEntity = new HourlyWeatherEntity();
                                cursorHourlyWeatherEntity.setHourlyWeatherId(_cursor.getInt(cursorIndexOfHourlyWeatherId));
                                cursorHourlyWeatherEntity.setCityId(_cursor.getInt(cursorIndexOfCityId2));
                                cursorHourlyWeatherEntity.setLastUpdateTime(_cursor.getLong(cursorIndexOfLastUpdateTime));
                                cursorHourlyWeatherEntity.setDataLang(_cursor.getString(cursorIndexOfDataLang));
                                cursorHourlyWeatherEntity.setLocalTimeText(_cursor.getString(cursorIndexOfLocalTimeText));
                                cursorHourlyWeatherEntity.setUnixTimestamp(_cursor.getLong(cursorIndexOfUnixTimestamp));
                                // The weather icon is an int, followed by its localised phrase.
                                cursorHourlyWeatherEntity.setWeatherIcon(_cursor.getInt(cursorIndexOfWeatherIcon));
                                cursorHourlyWeatherEntity.setIconPhraseLocalized(_cursor.getString(cursorIndexOfIconPhraseLocalized));
                                // The stored daylight flag converts with a non-zero test.
                                cursorHourlyWeatherEntity.setDaylight(_cursor.getInt(cursorIndexOfIsDaylight) != 0);
                                cursorHourlyWeatherEntity.setTemperatureC(_cursor.getDouble(cursorIndexOfTemperatureC));
                                cursorHourlyWeatherEntity.setRealFeelTemperatureC(_cursor.getDouble(cursorIndexOfRealFeelTemperatureC));
                                cursorHourlyWeatherEntity.setWetBulbTemperatureC(_cursor.getDouble(cursorIndexOfWetBulbTemperatureC));
                                cursorHourlyWeatherEntity.setDewPointC(_cursor.getDouble(cursorIndexOfDewPointC));
                                cursorHourlyWeatherEntity.setWindSpeedKmh(_cursor.getDouble(cursorIndexOfWindSpeedKmh));
                                cursorHourlyWeatherEntity.setWindDirectionDegrees(_cursor.getDouble(cursorIndexOfWindDirectionDegrees));
                                cursorHourlyWeatherEntity.setWindDirectionTextLocalized(_cursor.getString(cursorIndexOfWindDirectionTextLocalized));
                                cursorHourlyWeatherEntity.setWindDirectionTextEnglish(_cursor.getString(cursorIndexOfWindDirectionTextEnglish));
                                cursorHourlyWeatherEntity.setWindGustSpeedKmh(_cursor.getDouble(cursorIndexOfWindGustSpeedKmh));
                                cursorHourlyWeatherEntity.setRelativeHumidity(_cursor.getDouble(cursorIndexOfRelativeHumidity));
                                cursorHourlyWeatherEntity.setVisibilityKm(_cursor.getDouble(cursorIndexOfVisibilityKm));
                                // Read by the index found for the CeilingM column, with getDouble.
                                cursorHourlyWeatherEntity.setCeilingM(_cursor.getDouble(cursorIndexOfCeilingM));
                                // uvIndex is an int here, as in the current weather rows.
                                cursorHourlyWeatherEntity.setUvIndex(_cursor.getInt(cursorIndexOfUvIndex));
                                cursorHourlyWeatherEntity.setUvIndexTextLocalized(_cursor.getString(cursorIndexOfUvIndexTextLocalized));
                                cursorHourlyWeatherEntity.setPrecipitationProbability(_cursor.getDouble(cursorIndexOfPrecipitationProbability));
                                cursorHourlyWeatherEntity.setRainProbability(_cursor.getDouble(cursorIndexOfRainProbability));
                                cursorHourlyWeatherEntity.setSnowProbability(_cursor.getDouble(cursorIndexOfSnowProbability));
                                cursorHourlyWeatherEntity.setIceProbability(_cursor.getDouble(cursorIndexOfIceProbability));
                                cursorHourlyWeatherEntity.setTotalLiquidMm(_cursor.getDouble(cursorIndexOfTotalLiquidMm));
                                cursorHourlyWeatherEntity.setRainMm(_cursor.getDouble(cursorIndexOfRainMm));
                                cursorHourlyWeatherEntity.setSnowCm(_cursor.getDouble(cursorIndexOfSnowCm));
                                cursorHourlyWeatherEntity.setIceMm(_cursor.getDouble(cursorIndexOfIceMm));
                                cursorHourlyWeatherEntity.setCloudCover(_cursor.getDouble(cursorIndexOfCloudCover));
                                cursorHourlyWeatherEntity.setWebMobileLink(_cursor.getString(cursorIndexOfWebMobileLink));
                                cursorHourlyWeatherEntity.setWebLink(_cursor.getString(cursorIndexOfWebLink));
                                // Appended to the caller's list for this cityId.
                                _tmpRelation.add(cursorHourlyWeatherEntity);
                            }
                        }
                    }
                }
            } finally {
                // Closed on every exit from the try block.
                _cursor.close();
            }
        }
    }

    /**
     * Fills the CloudMapEntity list for each cityId key in _map with that city's cloud map rows.
     * It is called only by the two all-weather methods. Rows are appended to the caller's lists in
     * place and nothing is returned.
     */
    private void __fetchRelationshipCloudMapEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesCloudMapEntity(LongSparseArray<ArrayList<CloudMapEntity>> _map) {
        // When isEmpty() is true, nothing is queried.
        if (!_map.isEmpty()) {
            // More than 999 keys are split into batches so that each IN query binds at most 999
            // values.
            if (_map.size() > 999) {
                // Query in batches of at most 999 keys
                LongSparseArray<ArrayList<CloudMapEntity>> _tmpInnerMap = new LongSparseArray<>(999);
                // Key count at the time of the split.
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                // Same value as _limit.
                int _limit2 = _limit - 0;
                // Visits each key once, in ascending order.
                while (_tmpIndex < _limit2) {
                    int _tmpIndex2 = _tmpIndex + 1;
                    // The batch map shares the caller's list objects.
                    _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                    int _mapIndex2 = _mapIndex + 1;
                    // A full batch of 999 keys takes the single-query path of the recursive call.
                    if (_mapIndex2 == 999) {
                        __fetchRelationshipCloudMapEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesCloudMapEntity(_tmpInnerMap);
                        // Starts the next batch with a new map.
                        _tmpInnerMap = new LongSparseArray<>(999);
                        _mapIndex = 0;
                    } else {
                        _mapIndex = _mapIndex2;
                    }
                    _tmpIndex = _tmpIndex2;
                }
                // Sends the last partial batch, if any.
                if (_mapIndex > 0) {
                    __fetchRelationshipCloudMapEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesCloudMapEntity(_tmpInnerMap);
                    return;
                }
                return;
            }
            // Single-query path for 1 to 999 keys.
            StringBuilder _stringBuilder = new StringBuilder();
            // Explicit column list for CloudMapEntity; placeholders follow.
            _stringBuilder.append("SELECT `cloudMapId`,`cityId`,`lastUpdateTime`,`dataLang`,`cloudMapUrl`,`unixTimestamp` FROM `CloudMapEntity` WHERE `cityId` IN (");
            int _inputSize = _map.size();
            // One comma-separated ? per key.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            // One bind argument per key.
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            // Bind positions start at 1.
            int _argIndex = 1;
            for (int _applyLimit = 0; _applyLimit < _map.size(); _applyLimit++) {
                // Binds each key in ascending key order.
                _stmt.bindLong(_argIndex, _map.keyAt(_applyLimit));
                _argIndex++;
            }
            // Read in a single forward pass.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false);
            try {
                // When the cityId column is absent no entities are built.
                int cursorIndexOfCityId = CursorUtil.getColumnIndex(_cursor, "cityId");
                if (!(cursorIndexOfCityId == -1)) {
                    // The remaining columns use the throwing lookup.
                    int cursorIndexOfCloudMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudMapId");
                    int cursorIndexOfCityId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    int cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                    int cursorIndexOfCloudMapUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudMapUrl");
                    int cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
                    // No ORDER BY, so entries keep SQLite's row order.
                    while (_cursor.moveToNext()) {
                        // Rows with a NULL cityId are skipped.
                        if (!_cursor.isNull(cursorIndexOfCityId)) {
                            // The key is read as a long; a cityId not in this map gives null.
                            ArrayList<CloudMapEntity> _tmpRelation = _map.get(_cursor.getLong(cursorIndexOfCityId));
                            if (_tmpRelation != null) {
                                // Builds a new entity per matching row.
                                CloudMapEntity cursorCloudMapEntity = new CloudMapEntity();
                                cursorCloudMapEntity.setCloudMapId(_cursor.getInt(cursorIndexOfCloudMapId));
                                cursorCloudMapEntity.setCityId(_cursor.getInt(cursorIndexOfCityId2));
                                cursorCloudMapEntity.setLastUpdateTime(_cursor.getLong(cursorIndexOfLastUpdateTime));
                                cursorCloudMapEntity.setDataLang(_cursor.getString(cursorIndexOfDataLang));
                                // cloudMapUrl is copied as stored text.
                                cursorCloudMapEntity.setCloudMapUrl(_cursor.getString(cursorIndexOfCloudMapUrl));
                                // The timestamp is read with getLong.
                                cursorCloudMapEntity.setUnixTimestamp(_cursor.getLong(cursorIndexOfUnixTimestamp));
                                // Appended to the caller's list for this cityId.
                                _tmpRelation.add(cursorCloudMapEntity);
                            }
                        }
                    }
                }
            } finally {
                // Closed on every exit from the try block.
                _cursor.close();
            }
        }
    }

    /**
     * Fills the LifeIndexEntity list for each cityId key in _map with that city's life index rows.
     * It is called only by the two all-weather methods. Rows are appended to the caller's lists in
     * place and nothing is returned.
     */
    private void __fetchRelationshipLifeIndexEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesLifeIndexEntity(LongSparseArray<ArrayList<LifeIndexEntity>> _map) {
        // When isEmpty() is true, nothing is queried.
        if (!_map.isEmpty()) {
            // More than 999 keys are split into batches so that each IN query binds at most 999
            // values.
            if (_map.size() > 999) {
                // Query in batches of at most 999 keys
                LongSparseArray<ArrayList<LifeIndexEntity>> _tmpInnerMap = new LongSparseArray<>(999);
                // Key count at the time of the split.
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                // Same value as _limit.
                int _limit2 = _limit - 0;
                // Visits each key once, in ascending order.
                while (_tmpIndex < _limit2) {
                    int _tmpIndex2 = _tmpIndex + 1;
                    // The batch map shares the caller's list objects.
                    _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                    int _mapIndex2 = _mapIndex + 1;
                    // A full batch of 999 keys takes the single-query path of the recursive call.
                    if (_mapIndex2 == 999) {
                        __fetchRelationshipLifeIndexEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesLifeIndexEntity(_tmpInnerMap);
                        // Starts the next batch with a new map.
                        _tmpInnerMap = new LongSparseArray<>(999);
                        _mapIndex = 0;
                    } else {
                        _mapIndex = _mapIndex2;
                    }
                    _tmpIndex = _tmpIndex2;
                }
                // Sends the last partial batch, if any.
                if (_mapIndex > 0) {
                    __fetchRelationshipLifeIndexEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesLifeIndexEntity(_tmpInnerMap);
                    return;
                }
                return;
            }
            // Single-query path for 1 to 999 keys.
            StringBuilder _stringBuilder = new StringBuilder();
            // Explicit column list for LifeIndexEntity; the columns named value and ascending are
            // backtick-quoted like every other column.
            _stringBuilder.append("SELECT `lifeIndexId`,`cityId`,`lastUpdateTime`,`dataLang`,`nameTextLocalized`,`nameId`,`ascending`,`localDateText`,`unixTimestamp`,`categoryTextLocalized`,`value`,`categoryIndex`,`textLocalized`,`webMobileLink`,`webLink` FROM `LifeIndexEntity` WHERE `cityId` IN (");
            int _inputSize = _map.size();
            // One comma-separated ? per key.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            // One bind argument per key.
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            // Bind positions start at 1.
            int _argIndex = 1;
            for (int _applyLimit = 0; _applyLimit < _map.size(); _applyLimit++) {
                // Binds each key in ascending key order.
                _stmt.bindLong(_argIndex, _map.keyAt(_applyLimit));
                _argIndex++;
            }
            // Read in a single forward pass.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false);
            try {
                // When the cityId column is absent no entities are built.
                int cursorIndexOfCityId = CursorUtil.getColumnIndex(_cursor, "cityId");
                if (!(cursorIndexOfCityId == -1)) {
                    // The remaining columns use the throwing lookup.
                    int cursorIndexOfLifeIndexId = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeIndexId");
                    int cursorIndexOfCityId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    int cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                    int cursorIndexOfNameTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "nameTextLocalized");
                    int cursorIndexOfNameId = CursorUtil.getColumnIndexOrThrow(_cursor, "nameId");
                    int cursorIndexOfAscending = CursorUtil.getColumnIndexOrThrow(_cursor, "ascending");
                    int cursorIndexOfLocalDateText = CursorUtil.getColumnIndexOrThrow(_cursor, "localDateText");
                    int cursorIndexOfUnixTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "unixTimestamp");
                    int cursorIndexOfCategoryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTextLocalized");
                    int cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    int cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryIndex");
                    int cursorIndexOfTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "textLocalized");
                    int cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                    int cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                    // No ORDER BY, so entries keep SQLite's row order.
                    while (_cursor.moveToNext()) {
                        // Rows with a NULL cityId are skipped.
                        if (!_cursor.isNull(cursorIndexOfCityId)) {
                            // The key is read as a long; a cityId not in this map gives null.
                            ArrayList<LifeIndexEntity> _tmpRelation = _map.get(_cursor.getLong(cursorIndexOfCityId));
                            if (_tmpRelation != null) {
                                // Builds a new entity per matching row.
                                LifeIndexEntity cursorLifeIndexEntity = new LifeIndexEntity();
                                cursorLifeIndexEntity.setLifeIndexId(_cursor.getInt(cursorIndexOfLifeIndexId));
                                cursorLifeIndexEntity.setCityId(_cursor.getInt(cursorIndexOfCityId2));
                                cursorLifeIndexEntity.setLastUpdateTime(_cursor.getLong(cursorIndexOfLastUpdateTime));
                                cursorLifeIndexEntity.setDataLang(_cursor.getString(cursorIndexOfDataLang));
                                cursorLifeIndexEntity.setNameTextLocalized(_cursor.getString(cursorIndexOfNameTextLocalized));
                                // nameId is an int, stored next to its localised name text.
                                cursorLifeIndexEntity.setNameId(_cursor.getInt(cursorIndexOfNameId));
                                // The stored ascending flag converts with a non-zero test: 0 gives
                                // false, any other value true.
                                cursorLifeIndexEntity.setAscending(_cursor.getInt(cursorIndexOfAscending) != 0);
                                cursorLifeIndexEntity.setLocalDateText(_cursor.getString(cursorIndexOfLocalDateText));
                                cursorLifeIndexEntity.setUnixTimestamp(_cursor.getLong(cursorIndexOfUnixTimestamp));
                                cursorLifeIndexEntity.setCategoryTextLocalized(_cursor.getString(cursorIndexOfCategoryTextLocalized));
                                // value is read with getDouble, while categoryIndex below is an
                                // int.
                                cursorLifeIndexEntity.setValue(_cursor.getDouble(cursorIndexOfValue));
                                cursorLifeIndexEntity.setCategoryIndex(_cursor.getInt(cursorIndexOfCategoryIndex));
                                cursorLifeIndexEntity.setTextLocalized(_cursor.getString(cursorIndexOfTextLocalized));
                                cursorLifeIndexEntity.setWebMobileLink(_cursor.getString(cursorIndexOfWebMobileLink));
                                cursorLifeIndexEntity.setWebLink(_cursor.getString(cursorIndexOfWebLink));
                                // Appended to the caller's list for this cityId.
                                _tmpRelation.add(cursorLifeIndexEntity);
                            }
                        }
                    }
                }
            } finally {
                // Closed on every exit from the try block.
                _cursor.close();
            }
        }
    }

    /**
     * Fills the WeatherAlertEntity list for each cityId key in _map with that city's alert rows.
     * It is called only by the two all-weather methods. Rows are appended to the caller's lists in
     * place and nothing is returned.
     */
    private void __fetchRelationshipWeatherAlertEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesWeatherAlertEntity(LongSparseArray<ArrayList<WeatherAlertEntity>> _map) {
        // When isEmpty() is true, nothing is queried.
        if (!_map.isEmpty()) {
            // More than 999 keys are split into batches so that each IN query binds at most 999
            // values.
            if (_map.size() > 999) {
                // Query in batches of at most 999 keys
                LongSparseArray<ArrayList<WeatherAlertEntity>> _tmpInnerMap = new LongSparseArray<>(999);
                // Key count at the time of the split.
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                // Same value as _limit.
                int _limit2 = _limit - 0;
                // Visits each key once, in ascending order.
                while (_tmpIndex < _limit2) {
                    int _tmpIndex2 = _tmpIndex + 1;
                    // The batch map shares the caller's list objects.
                    _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                    int _mapIndex2 = _mapIndex + 1;
                    // A full batch of 999 keys takes the single-query path of the recursive call.
                    if (_mapIndex2 == 999) {
                        __fetchRelationshipWeatherAlertEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesWeatherAlertEntity(_tmpInnerMap);
                        // Starts the next batch with a new map.
                        _tmpInnerMap = new LongSparseArray<>(999);
                        _mapIndex = 0;
                    } else {
                        _mapIndex = _mapIndex2;
                    }
                    _tmpIndex = _tmpIndex2;
                }
                // Sends the last partial batch, if any.
                if (_mapIndex > 0) {
                    __fetchRelationshipWeatherAlertEntityAscoocentLibDatasourceAccuweatherDatabaseEntitiesWeatherAlertEntity(_tmpInnerMap);
                    return;
                }
                return;
            }
            // Single-query path for 1 to 999 keys.
            StringBuilder _stringBuilder = new StringBuilder();
            // Explicit column list for WeatherAlertEntity; the columns read, post and text are
            // backtick-quoted like every other column.
            _stringBuilder.append("SELECT `weatherAlertId`,`cityId`,`lastUpdateTime`,`read`,`post`,`dataLang`,`countryCode`,`weatherAlertServerId`,`descriptionTextLocalized`,`descriptionTextEnglish`,`priority`,`classText`,`levelText`,`colorHex`,`sourceText`,`disclaimer`,`areaNameTextLocalized`,`startTimeText`,`startTimeTimestamp`,`endTimeText`,`endTimeTimestamp`,`lastActionLocalized`,`lastActionEnglish`,`text`,`summaryTextLocalized`,`haveReadyStatements`,`webMobileLink`,`webLink` FROM `WeatherAlertEntity` WHERE `cityId` IN (");
            int _inputSize = _map.size();
            // One comma-separated ? per key.
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            // One bind argument per key.
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
            // Bind positions start at 1.
            int _argIndex = 1;
            for (int _applyLimit = 0; _applyLimit < _map.size(); _applyLimit++) {
                // Binds each key in ascending key order.
                _stmt.bindLong(_argIndex, _map.keyAt(_applyLimit));
                _argIndex++;
            }
            // Read in a single forward pass.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false);
            try {
                // When the cityId column is absent no entities are built.
                int cursorIndexOfCityId = CursorUtil.getColumnIndex(_cursor, "cityId");
                if (!(cursorIndexOfCityId == -1)) {
                    // The remaining columns use the throwing lookup.
                    int cursorIndexOfWeatherAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherAlertId");
                    int cursorIndexOfCityId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
                    int cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
                    int cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
                    int cursorIndexOfPost = CursorUtil.getColumnIndexOrThrow(_cursor, "post");
                    int cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
                    int cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    int cursorIndexOfWeatherAlertServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherAlertServerId");
                    int cursorIndexOfDescriptionTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionTextLocalized");
                    int cursorIndexOfDescriptionTextEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionTextEnglish");
                    int cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
                    int cursorIndexOfClassText = CursorUtil.getColumnIndexOrThrow(_cursor, "classText");
                    int cursorIndexOfLevelText = CursorUtil.getColumnIndexOrThrow(_cursor, "levelText");
                    int cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
                    int cursorIndexOfSourceText = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceText");
                    int cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
                    int cursorIndexOfAreaNameTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "areaNameTextLocalized");
                    int cursorIndexOfStartTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeText");
                    int cursorIndexOfStartTimeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeTimestamp");
                    int cursorIndexOfEndTimeText = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeText");
                    int cursorIndexOfEndTimeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeTimestamp");
                    int cursorIndexOfLastActionLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionLocalized");
                    int cursorIndexOfLastActionEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionEnglish");
                    int cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int cursorIndexOfSummaryTextLocalized = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryTextLocalized");
                    int cursorIndexOfHaveReadyStatements = CursorUtil.getColumnIndexOrThrow(_cursor, "haveReadyStatements");
                    int cursorIndexOfWebMobileLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webMobileLink");
                    int cursorIndexOfWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "webLink");
                    // No ORDER BY, so alerts keep SQLite's row order; priority is stored on each
                    // entity but not used to sort.
                    while (_cursor.moveToNext()) {
                        // Rows with a NULL cityId are skipped.
                        if (!_cursor.isNull(cursorIndexOfCityId)) {
                            // The key is read as a long; a cityId not in this map gives null.
                            ArrayList<WeatherAlertEntity> _tmpRelation = _map.get(_cursor.getLong(cursorIndexOfCityId));
                            if (_tmpRelation != null) {
                                // Builds a new entity per matching row.
                                WeatherAlertEntity cursorWeatherAlertEntity = new WeatherAlertEntity();
                                cursorWeatherAlertEntity.setWeatherAlertId(_cursor.getInt(cursorIndexOfWeatherAlertId));
                                cursorWeatherAlertEntity.setCityId(_cursor.getInt(cursorIndexOfCityId2));
                                cursorWeatherAlertEntity.setLastUpdateTime(_cursor.getLong(cursorIndexOfLastUpdateTime));
                                // The read and post flags each convert with a non-zero test.
                                cursorWeatherAlertEntity.setRead(_cursor.getInt(cursorIndexOfRead) != 0);
                                cursorWeatherAlertEntity.setPost(_cursor.getInt(cursorIndexOfPost) != 0);
                                cursorWeatherAlertEntity.setDataLang(_cursor.getString(cursorIndexOfDataLang));
                                cursorWeatherAlertEntity.setCountryCode(_cursor.getString(cursorIndexOfCountryCode));
                                // weatherAlertServerId is read with getLong, unlike the int
                                // weatherAlertId above.
                                cursorWeatherAlertEntity.setWeatherAlertServerId(_cursor.getLong(cursorIndexOfWeatherAlertServerId));
                                cursorWeatherAlertEntity.setDescriptionTextLocalized(_cursor.getString(cursorIndexOfDescriptionTextLocalized));
                                cursorWeatherAlertEntity.setDescriptionTextEnglish(_cursor.getString(cursorIndexOfDescriptionTextEnglish));
                                // priority is an int.
                                cursorWeatherAlertEntity.setPriority(_cursor.getInt(cursorIndexOfPriority));
                                cursorWeatherAlertEntity.setClassText(_cursor.getString(cursorIndexOfClassText));
                                cursorWeatherAlertEntity.setLevelText(_cursor.getString(cursorIndexOfLevelText));
                                cursorWeatherAlertEntity.setColorHex(_cursor.getString(cursorIndexOfColorHex));
                                cursorWeatherAlertEntity.setSourceText(_cursor.getString(cursorIndexOfSourceText));
                                cursorWeatherAlertEntity.setDisclaimer(_cursor.getString(cursorIndexOfDisclaimer));
                                cursorWeatherAlertEntity.setAreaNameTextLocalized(_cursor.getString(cursorIndexOfAreaNameTextLocalized));
                                cursorWeatherAlertEntity.setStartTimeText(_cursor.getString(cursorIndexOfStartTimeText));
                                // The start and end times are each kept twice, as text and as a
                                // getLong timestamp.
                                cursorWeatherAlertEntity.setStartTimeTimestamp(_cursor.getLong(cursorIndexOfStartTimeTimestamp));
                                cursorWeatherAlertEntity.setEndTimeText(_cursor.getString(cursorIndexOfEndTimeText));
                                cursorWeatherAlertEntity.setEndTimeTimestamp(_cursor.getLong(cursorIndexOfEndTimeTimestamp));
                                cursorWeatherAlertEntity.setLastActionLocalized(_cursor.getString(cursorIndexOfLastActionLocalized));
                                cursorWeatherAlertEntity.setLastActionEnglish(_cursor.getString(cursorIndexOfLastActionEnglish));
                                cursorWeatherAlertEntity.setText(_cursor.getString(cursorIndexOfText));
                                cursorWeatherAlertEntity.setSummaryTextLocalized(_cursor.getString(cursorIndexOfSummaryTextLocalized));
                                // The stored haveReadyStatements flag converts with the same
                                // non-zero test.
                                cursorWeatherAlertEntity.setHaveReadyStatements(_cursor.getInt(cursorIndexOfHaveReadyStatements) != 0);
                                cursorWeatherAlertEntity.setWebMobileLink(_cursor.getString(cursorIndexOfWebMobileLink));
                                cursorWeatherAlertEntity.setWebLink(_cursor.getString(cursorIndexOfWebLink));
                                // Appended to the caller's list for this cityId.
                                _tmpRelation.add(cursorWeatherAlertEntity);
                            }
                        }
                    }
                }
            } finally {
                // Closed on every exit from the try block.
                _cursor.close();
            }
        }
    }
}
