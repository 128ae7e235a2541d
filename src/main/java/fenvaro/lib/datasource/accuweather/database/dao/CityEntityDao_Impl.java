/*
 * Stores, changes and reads rows of the CityEntity table through the Room persistence library.
 * Each entity field is bound to a fixed placeholder position, and each cursor column is mapped
 * back onto a new CityEntity object. The constructor builds everything once over one shared
 * database handle: two insertion adapters (one skips conflicting rows, one replaces them), an
 * update adapter keyed on cityId, and reusable single statements for deletes and single-column
 * updates. Every write and every one-shot read runs in its own transaction, marked successful only
 * after the work finishes, so an exception rolls it back. Queries split rows by the
 * isCityPlaceHolder flag, and the LiveData variants rerun their query whenever the CityEntity
 * table changes.
 */
package fenvaro.lib.datasource.accuweather.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CityEntityDao with SQL strings whose placeholder indexes must stay in step with the
 * bind calls. Adding a column means editing the insert column list, both insert bind methods, the
 * update SET list with its trailing WHERE index, and every cursor-mapping block below. Nothing
 * checks that these agree at compile time. A mismatch either throws when a column name is missing
 * or silently stores one field's value in another column. An instance owns its adapters and shared
 * statements and must be built with the database it queries.
 */
@SuppressWarnings("unchecked")
public final class CityEntityDao_Impl implements CityEntityDao {
  /**
   * Database handle used by every adapter, shared statement and query in this class. A transaction
   * opened on it by one method brackets all the statements that method runs, so the method's work
   * commits or rolls back as a unit.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter whose SQL uses INSERT OR IGNORE. An entity that would break a key or uniqueness
   * constraint is skipped without an error, and the stored row keeps its old values. Used by
   * insertCityEntities, so a batch that repeats an existing city leaves that city untouched.
   */
  public final EntityInsertionAdapter<CityEntity> __insertionAdapterOfCityEntity;

  /**
   * Second insert adapter, using INSERT OR REPLACE. On a uniqueness clash the stored row is
   * removed and the new entity is written in its place. Used by saveCity. Its bind code is
   * index-for-index the same as the ignoring adapter's, so the two must be changed together.
   */
  public final EntityInsertionAdapter<CityEntity> __insertionAdapterOfCityEntity_1;

  /**
   * Update adapter that rewrites all columns of the row whose cityId equals the entity's own
   * cityId. With OR IGNORE, an update that would violate a constraint leaves that row as it was
   * instead of throwing.
   */
  public final EntityDeletionOrUpdateAdapter<CityEntity> __updateAdapterOfCityEntity;

  /**
   * Reusable compiled DELETE for placeholder rows. It is acquired at the start of
   * deleteAllCityPlaceHolders and released after the transaction ends, so later calls reuse the
   * same compiled statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllCityPlaceHolders;

  /**
   * Reusable DELETE of a single row chosen by cityId. Its only parameter is rebound on every call,
   * so no value carries over from the previous use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCity;

  /**
   * Reusable UPDATE that changes only the sort column of one row. The other columns, including the
   * placeholder and located flags, are left alone.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSort;

  /**
   * Reusable UPDATE that writes lastUpdateCurrentWeatherTime for one cityId. The five timestamp
   * statements after it share this two-parameter shape: the new time first, the id second.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSaveCurrentWeatherTime;

  /**
   * Reusable UPDATE of lastUpdateDailyWeatherTime for one cityId. Used only by
   * updateSaveDailyWeatherTime.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSaveDailyWeatherTime;

  /**
   * Reusable UPDATE of lastUpdateHourlyWeatherTime for one cityId. Used only by
   * updateSaveHourlyWeatherTime.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSaveHourlyWeatherTime;

  /**
   * Reusable UPDATE of lastUpdateLifeIndexInfoTime. The field name says LifeIndexTime, but the
   * column it writes carries the extra word Info.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSaveLifeIndexTime;

  /**
   * Reusable UPDATE of lastUpdateCloudMapTime for one cityId. Used only by updateSaveCloudMapTime.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSaveCloudMapTime;

  /**
   * Reusable UPDATE of lastUpdateAlertInfoTime. The field name speaks of a weather alert time,
   * while the column written is the alert-info timestamp.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSaveWeatherAlertTime;

  /**
   * Creates all three adapters and eight shared statements over the given database and runs no SQL
   * itself. Each object hands its SQL text to the library through createQuery, which the library
   * calls when it needs to compile that statement. The same database must be the one the DAO's
   * methods later open transactions on, because the adapters execute on it.
   */
  public CityEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter: createQuery supplies the SQL text and bind copies one entity
    // into its placeholders. The library calls bind once for each entity inserted.
    this.__insertionAdapterOfCityEntity = new EntityInsertionAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // Names 31 columns and provides 31 placeholders in the order bind fills them. nullif(?, 0)
        // turns a bound cityId of 0 into NULL, so an entity whose id is still 0 is inserted with a
        // NULL id instead of 0. An id such as 57 passes through unchanged as 57. A column may be
        // moved in this list only if its bind index moves with it.
        return "INSERT OR IGNORE INTO `CityEntity`(`cityId`,`isLocatedCity`,`isCityPlaceHolder`,`sort`,`lastUpdateTime`,`lastUpdateCurrentWeatherTime`,`lastUpdateDailyWeatherTime`,`lastUpdateHourlyWeatherTime`,`lastUpdateAlertInfoTime`,`lastUpdateCloudMapTime`,`lastUpdateLifeIndexInfoTime`,`dataLang`,`cityKey`,`cityLocalizedName`,`cityEnglishName`,`cityLatitude`,`cityLongitude`,`regionId`,`regionLocalizedName`,`regionEnglishName`,`countryId`,`countryLocalizedName`,`countryEnglishName`,`adminId`,`adminLocalizedName`,`adminEnglishName`,`timezoneCode`,`timezoneName`,`timezoneGmtOffset`,`timezoneIsDaylightSaving`,`timezoneNextOffsetChange`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CityEntity value) {
        // Placeholder 1 feeds nullif in the SQL, so binding 0 here is what causes a NULL id to be
        // stored.
        statement.bindLong(1, value.getCityId());
        final int _tmp;
        // SQLite has no boolean type, so true is written as 1 and false as 0. The read queries
        // compare with IS 1 and IS 0, and the mapping code turns any non-zero value back into
        // true.
        _tmp = value.isLocatedCity() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1;
        // The placeholder flag is stored as 1 or 0. The list queries filter on it, and
        // deleteAllCityPlaceHolders removes rows where it is 1.
        _tmp_1 = value.isCityPlaceHolder() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        // sort is a primitive int, so it is always bound as a number and never stored as NULL by
        // this adapter.
        statement.bindLong(4, value.getSort());
        // The seven timestamps at indexes 5 to 11 are primitive longs. They are always bound as
        // numbers, never NULL, and an unset time is stored as whatever its getter returns.
        statement.bindLong(5, value.getLastUpdateTime());
        statement.bindLong(6, value.getLastUpdateCurrentWeatherTime());
        statement.bindLong(7, value.getLastUpdateDailyWeatherTime());
        statement.bindLong(8, value.getLastUpdateHourlyWeatherTime());
        statement.bindLong(9, value.getLastUpdateAlertInfoTime());
        statement.bindLong(10, value.getLastUpdateCloudMapTime());
        statement.bindLong(11, value.getLastUpdateLifeIndexInfoTime());
        // Nullable strings are checked first because bindString does not take null; bindNull
        // stores SQL NULL instead. The same check repeats for every String column up to index 31.
        if (value.getDataLang() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDataLang());
        }
        // cityKey follows the same null check. A missing key is stored as NULL, not as an empty
        // string, so comparisons with = will not match it.
        if (value.getCityKey() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCityKey());
        }
        if (value.getCityLocalizedName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCityLocalizedName());
        }
        if (value.getCityEnglishName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCityEnglishName());
        }
        // Latitude and longitude are primitive doubles bound with bindDouble, so they are never
        // NULL and keep full floating-point precision.
        statement.bindDouble(16, value.getCityLatitude());
        statement.bindDouble(17, value.getCityLongitude());
        if (value.getRegionId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getRegionId());
        }
        if (value.getRegionLocalizedName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getRegionLocalizedName());
        }
        if (value.getRegionEnglishName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getRegionEnglishName());
        }
        if (value.getCountryId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getCountryId());
        }
        if (value.getCountryLocalizedName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getCountryLocalizedName());
        }
        if (value.getCountryEnglishName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getCountryEnglishName());
        }
        if (value.getAdminId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getAdminId());
        }
        if (value.getAdminLocalizedName() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getAdminLocalizedName());
        }
        if (value.getAdminEnglishName() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getAdminEnglishName());
        }
        if (value.getTimezoneCode() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getTimezoneCode());
        }
        if (value.getTimezoneName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getTimezoneName());
        }
        // The GMT offset is bound as a double, so a fractional offset such as 5.5 is stored with
        // its fraction intact.
        statement.bindDouble(29, value.getTimezoneGmtOffset());
        final int _tmp_2;
        // The daylight-saving flag is stored as 1 or 0 like the other booleans and read back with
        // the same non-zero test.
        _tmp_2 = value.isTimezoneIsDaylightSaving() ? 1 : 0;
        statement.bindLong(30, _tmp_2);
        // Index 31 is the last slot in the VALUES list; a new column appended to the SQL would
        // need index 32 here.
        if (value.getTimezoneNextOffsetChange() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getTimezoneNextOffsetChange());
        }
      }
    };
    // Same column layout and binding as the ignoring adapter above; only the conflict clause in
    // the SQL differs.
    this.__insertionAdapterOfCityEntity_1 = new EntityInsertionAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness clash, REPLACE deletes the existing row and inserts the new values.
        // Fields left at their defaults in the entity therefore overwrite what was stored. nullif
        // again turns an id of 0 into NULL, so such an entity is written as a new row rather than
        // replacing id 0.
        return "INSERT OR REPLACE INTO `CityEntity`(`cityId`,`isLocatedCity`,`isCityPlaceHolder`,`sort`,`lastUpdateTime`,`lastUpdateCurrentWeatherTime`,`lastUpdateDailyWeatherTime`,`lastUpdateHourlyWeatherTime`,`lastUpdateAlertInfoTime`,`lastUpdateCloudMapTime`,`lastUpdateLifeIndexInfoTime`,`dataLang`,`cityKey`,`cityLocalizedName`,`cityEnglishName`,`cityLatitude`,`cityLongitude`,`regionId`,`regionLocalizedName`,`regionEnglishName`,`countryId`,`countryLocalizedName`,`countryEnglishName`,`adminId`,`adminLocalizedName`,`adminEnglishName`,`timezoneCode`,`timezoneName`,`timezoneGmtOffset`,`timezoneIsDaylightSaving`,`timezoneNextOffsetChange`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CityEntity value) {
        // Together with the REPLACE clause, the bound cityId decides which stored row, if any, is
        // overwritten. For example, saving an entity with id 12 replaces the row that already has
        // id 12.
        statement.bindLong(1, value.getCityId());
        final int _tmp;
        // Booleans again become 1 or 0 so that the IS 1 and IS 0 filters in the read queries
        // behave the same for rows written by either adapter.
        _tmp = value.isLocatedCity() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCityPlaceHolder() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        statement.bindLong(4, value.getSort());
        // Timestamps are written exactly as held in the entity, so a replace can move a stored
        // time backwards if the entity carries an older value.
        statement.bindLong(5, value.getLastUpdateTime());
        statement.bindLong(6, value.getLastUpdateCurrentWeatherTime());
        statement.bindLong(7, value.getLastUpdateDailyWeatherTime());
        statement.bindLong(8, value.getLastUpdateHourlyWeatherTime());
        statement.bindLong(9, value.getLastUpdateAlertInfoTime());
        statement.bindLong(10, value.getLastUpdateCloudMapTime());
        statement.bindLong(11, value.getLastUpdateLifeIndexInfoTime());
        if (value.getDataLang() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDataLang());
        }
        if (value.getCityKey() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCityKey());
        }
        if (value.getCityLocalizedName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCityLocalizedName());
        }
        if (value.getCityEnglishName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCityEnglishName());
        }
        // Coordinates at indexes 16 and 17 are doubles; a mix-up with the timezone offset at index
        // 29 would go unnoticed because all three are doubles.
        statement.bindDouble(16, value.getCityLatitude());
        statement.bindDouble(17, value.getCityLongitude());
        if (value.getRegionId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getRegionId());
        }
        if (value.getRegionLocalizedName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getRegionLocalizedName());
        }
        if (value.getRegionEnglishName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getRegionEnglishName());
        }
        if (value.getCountryId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getCountryId());
        }
        if (value.getCountryLocalizedName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getCountryLocalizedName());
        }
        if (value.getCountryEnglishName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getCountryEnglishName());
        }
        if (value.getAdminId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getAdminId());
        }
        if (value.getAdminLocalizedName() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getAdminLocalizedName());
        }
        if (value.getAdminEnglishName() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getAdminEnglishName());
        }
        if (value.getTimezoneCode() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getTimezoneCode());
        }
        if (value.getTimezoneName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getTimezoneName());
        }
        // Index 29 holds the offset and index 30 the daylight flag, matching the last three
        // columns of the SQL.
        statement.bindDouble(29, value.getTimezoneGmtOffset());
        final int _tmp_2;
        _tmp_2 = value.isTimezoneIsDaylightSaving() ? 1 : 0;
        statement.bindLong(30, _tmp_2);
        if (value.getTimezoneNextOffsetChange() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getTimezoneNextOffsetChange());
        }
      }
    };
    // Update adapter: the library binds and executes this UPDATE once for each entity passed to
    // updateCity.
    this.__updateAdapterOfCityEntity = new EntityDeletionOrUpdateAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // SETs all 31 columns, including cityId itself, from placeholders 1 to 31, and finds the
        // row through a 32nd placeholder in the WHERE clause. There is no nullif here, so an
        // entity with cityId 0 sets and matches on 0, and changes nothing unless a row with id 0
        // exists.
        return "UPDATE OR IGNORE `CityEntity` SET `cityId` = ?,`isLocatedCity` = ?,`isCityPlaceHolder` = ?,`sort` = ?,`lastUpdateTime` = ?,`lastUpdateCurrentWeatherTime` = ?,`lastUpdateDailyWeatherTime` = ?,`lastUpdateHourlyWeatherTime` = ?,`lastUpdateAlertInfoTime` = ?,`lastUpdateCloudMapTime` = ?,`lastUpdateLifeIndexInfoTime` = ?,`dataLang` = ?,`cityKey` = ?,`cityLocalizedName` = ?,`cityEnglishName` = ?,`cityLatitude` = ?,`cityLongitude` = ?,`regionId` = ?,`regionLocalizedName` = ?,`regionEnglishName` = ?,`countryId` = ?,`countryLocalizedName` = ?,`countryEnglishName` = ?,`adminId` = ?,`adminLocalizedName` = ?,`adminEnglishName` = ?,`timezoneCode` = ?,`timezoneName` = ?,`timezoneGmtOffset` = ?,`timezoneIsDaylightSaving` = ?,`timezoneNextOffsetChange` = ? WHERE `cityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CityEntity value) {
        // Writing cityId back from the same getter used at index 32 leaves the key unchanged for
        // the row being updated.
        statement.bindLong(1, value.getCityId());
        final int _tmp;
        _tmp = value.isLocatedCity() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCityPlaceHolder() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        statement.bindLong(4, value.getSort());
        statement.bindLong(5, value.getLastUpdateTime());
        statement.bindLong(6, value.getLastUpdateCurrentWeatherTime());
        statement.bindLong(7, value.getLastUpdateDailyWeatherTime());
        statement.bindLong(8, value.getLastUpdateHourlyWeatherTime());
        statement.bindLong(9, value.getLastUpdateAlertInfoTime());
        statement.bindLong(10, value.getLastUpdateCloudMapTime());
        // The last timestamp, lastUpdateLifeIndexInfoTime, goes to index 11. An update rewrites
        // all seven times, so an entity holding stale times undoes earlier single-column timestamp
        // updates.
        statement.bindLong(11, value.getLastUpdateLifeIndexInfoTime());
        if (value.getDataLang() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDataLang());
        }
        if (value.getCityKey() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getCityKey());
        }
        if (value.getCityLocalizedName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCityLocalizedName());
        }
        if (value.getCityEnglishName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCityEnglishName());
        }
        statement.bindDouble(16, value.getCityLatitude());
        statement.bindDouble(17, value.getCityLongitude());
        if (value.getRegionId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getRegionId());
        }
        if (value.getRegionLocalizedName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getRegionLocalizedName());
        }
        if (value.getRegionEnglishName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getRegionEnglishName());
        }
        if (value.getCountryId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getCountryId());
        }
        if (value.getCountryLocalizedName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getCountryLocalizedName());
        }
        if (value.getCountryEnglishName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getCountryEnglishName());
        }
        if (value.getAdminId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getAdminId());
        }
        if (value.getAdminLocalizedName() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getAdminLocalizedName());
        }
        if (value.getAdminEnglishName() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getAdminEnglishName());
        }
        if (value.getTimezoneCode() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getTimezoneCode());
        }
        if (value.getTimezoneName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getTimezoneName());
        }
        statement.bindDouble(29, value.getTimezoneGmtOffset());
        final int _tmp_2;
        _tmp_2 = value.isTimezoneIsDaylightSaving() ? 1 : 0;
        statement.bindLong(30, _tmp_2);
        if (value.getTimezoneNextOffsetChange() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, value.getTimezoneNextOffsetChange());
        }
        // Binds the WHERE key. An unbound parameter is NULL in SQLite, and cityId = NULL is never
        // true, so without this line no row would be updated.
        statement.bindLong(32, value.getCityId());
      }
    };
    // Shared DELETE for placeholder rows, acquired and released by deleteAllCityPlaceHolders.
    this.__preparedStmtOfDeleteAllCityPlaceHolders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes placeholder rows except those whose sort is 0. Given rows (placeholder 1, sort
        // 0), (1, sort 2) and (0, sort 3), only the second is removed. IS and IS NOT behave like =
        // and <> but treat NULL as an ordinary value, so a placeholder row with a NULL sort would
        // also be deleted.
        final String _query = "DELETE FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 1 AND CityEntity.sort IS NOT 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is the cityId. Deleting an id that is not present removes nothing
        // and raises no error.
        final String _query = "DELETE FROM CityEntity WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSort = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new sort value and parameter 2 the cityId, because SET appears before
        // WHERE in the text.
        final String _query = "UPDATE CityEntity SET sort = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveCurrentWeatherTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the time written and parameter 2 the cityId selecting the row. Only this
        // column changes; the other timestamps keep their values.
        final String _query = "UPDATE CityEntity SET lastUpdateCurrentWeatherTime = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveDailyWeatherTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same two-parameter layout as the statement above, applied to the daily timestamp column.
        final String _query = "UPDATE CityEntity SET lastUpdateDailyWeatherTime = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveHourlyWeatherTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same layout again, applied to the hourly timestamp column.
        final String _query = "UPDATE CityEntity SET lastUpdateHourlyWeatherTime = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveLifeIndexTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the life-index timestamp column; the parameter order is still time first, id
        // second.
        final String _query = "UPDATE CityEntity SET lastUpdateLifeIndexInfoTime = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveCloudMapTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the cloud-map timestamp column with the same time-then-id parameters.
        final String _query = "UPDATE CityEntity SET lastUpdateCloudMapTime = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveWeatherAlertTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the alert-info timestamp column with the same time-then-id parameters.
        final String _query = "UPDATE CityEntity SET lastUpdateAlertInfoTime = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
  }

  @Override
  public void insertCityEntities(final Iterable<CityEntity> cityEntities) {
    // Throws if the current thread is inside a suspending (coroutine) transaction, which this
    // blocking method must not run within. Every method here that the caller runs directly makes
    // the same check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds and executes it once for each element,
      // then releases the statement.
      __insertionAdapterOfCityEntity.insert(cityEntities);
      // Reached only when every insert has returned normally; only then is the transaction marked
      // for commit.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if marked successful and rolls back otherwise. Being in a finally block, it also
      // runs when an insert throws, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  @Override
  public void saveCity(final CityEntity cityEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A cityId of 0 becomes NULL through nullif in the adapter's SQL, so an entity whose id is
      // still 0 is added as a new row.
      __insertionAdapterOfCityEntity_1.insert(cityEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCity(final List<CityEntity> cityEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound to the same update statement and executed in list order. If two
      // elements share a cityId, the later one's values are the ones kept.
      __updateAdapterOfCityEntity.handleMultiple(cityEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCityPlaceHolders() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed before the transaction begins. It must be released exactly
    // once, which the finally block below ensures even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCityPlaceHolders.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; that number is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction, so it stays valid until the
      // transaction is closed. Releasing it lets the next call reuse the compiled statement.
      __preparedStmtOfDeleteAllCityPlaceHolders.release(_stmt);
    }
  }

  @Override
  public void deleteCity(final int cityId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCity.acquire();
    int _argIndex = 1;
    // The id is bound before beginTransaction. Index 1 is the only parameter of the DELETE.
    _stmt.bindLong(_argIndex, cityId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCity.release(_stmt);
    }
  }

  @Override
  public void updateSort(final int id, final int sort) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSort.acquire();
    int _argIndex = 1;
    // sort is bound first because SET sort = (?) comes before the WHERE clause. If the two binds
    // were swapped, updateSort(2, 7) would set sort 2 on city 7 instead of sort 7 on city 2.
    _stmt.bindLong(_argIndex, sort);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Updating a cityId that does not exist changes zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSort.release(_stmt);
    }
  }

  @Override
  public void updateSaveLifeIndexTime(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveLifeIndexTime.acquire();
    int _argIndex = 1;
    // The long time fills the SET parameter at index 1, and the id fills the WHERE parameter at
    // index 2.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveLifeIndexTime.release(_stmt);
    }
  }

  @Override
  public void updateSaveCloudMapTime(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveCloudMapTime.acquire();
    int _argIndex = 1;
    // The time is bound as a full long, so millisecond-scale values are stored without truncation.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveCloudMapTime.release(_stmt);
    }
  }

  @Override
  public void updateSaveCurrentWeatherTime(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveCurrentWeatherTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveCurrentWeatherTime.release(_stmt);
    }
  }

  @Override
  public void updateSaveDailyWeatherTime(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveDailyWeatherTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveDailyWeatherTime.release(_stmt);
    }
  }

  @Override
  public void updateSaveHourlyWeatherTime(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveHourlyWeatherTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveHourlyWeatherTime.release(_stmt);
    }
  }

  @Override
  public void updateSaveWeatherAlertTime(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaveWeatherAlertTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveWeatherAlertTime.release(_stmt);
    }
  }

  @Override
  public List<CityEntity> queryAllCityEntities() {
    // isLocatedCity DESC puts rows holding 1 before rows holding 0, and sort ASC orders rows
    // within each group. Rows (located 0, sort 2), (1, sort 5) and (0, sort 1) therefore come back
    // as (1, 5), (0, 1), (0, 2).
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 0 ORDER BY CityEntity.isLocatedCity DESC, CityEntity.sort ASC";
    // A pooled query object with no arguments. It goes back to the pool through release in the
    // inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction spans the whole cursor walk, so all returned rows come from a single state
    // of the table.
    __db.beginTransaction();
    try {
      // Runs the SELECT. The cursor it returns must be closed, which the inner finally block does.
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // Column positions are looked up by name once, before the loop, so SELECT * may return
        // columns in any order. A missing column throws here rather than producing wrongly filled
        // entities.
        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
        final int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
        final int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
        final int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
        final int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
        final int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
        final int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
        final int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
        final int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
        final int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
        final int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
        final int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
        final int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
        final int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
        final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
        final int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
        final int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
        final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
        final int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
        final int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
        final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
        final int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
        final int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
        final int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
        final int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
        final int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
        final int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
        final int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
        // getCount sizes the list to the number of rows, so adding rows never grows the backing
        // array.
        final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits each row exactly once and
        // skips the loop body entirely for an empty result.
        while(_cursor.moveToNext()) {
          final CityEntity _item;
          // A fresh entity is created for each row and filled through setters; no object is shared
          // between list entries.
          _item = new CityEntity();
          final int _tmpCityId;
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
          _item.setCityId(_tmpCityId);
          final boolean _tmpIsLocatedCity;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocatedCity);
          // Any non-zero integer counts as true, so a stored 2 would also read back as true.
          _tmpIsLocatedCity = _tmp != 0;
          _item.setLocatedCity(_tmpIsLocatedCity);
          final boolean _tmpIsCityPlaceHolder;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCityPlaceHolder);
          _tmpIsCityPlaceHolder = _tmp_1 != 0;
          _item.setCityPlaceHolder(_tmpIsCityPlaceHolder);
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          _item.setSort(_tmpSort);
          final long _tmpLastUpdateTime;
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _item.setLastUpdateTime(_tmpLastUpdateTime);
          final long _tmpLastUpdateCurrentWeatherTime;
          _tmpLastUpdateCurrentWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime);
          _item.setLastUpdateCurrentWeatherTime(_tmpLastUpdateCurrentWeatherTime);
          final long _tmpLastUpdateDailyWeatherTime;
          _tmpLastUpdateDailyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime);
          _item.setLastUpdateDailyWeatherTime(_tmpLastUpdateDailyWeatherTime);
          final long _tmpLastUpdateHourlyWeatherTime;
          _tmpLastUpdateHourlyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime);
          _item.setLastUpdateHourlyWeatherTime(_tmpLastUpdateHourlyWeatherTime);
          final long _tmpLastUpdateAlertInfoTime;
          _tmpLastUpdateAlertInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime);
          _item.setLastUpdateAlertInfoTime(_tmpLastUpdateAlertInfoTime);
          final long _tmpLastUpdateCloudMapTime;
          _tmpLastUpdateCloudMapTime = _cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime);
          _item.setLastUpdateCloudMapTime(_tmpLastUpdateCloudMapTime);
          final long _tmpLastUpdateLifeIndexInfoTime;
          _tmpLastUpdateLifeIndexInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime);
          _item.setLastUpdateLifeIndexInfoTime(_tmpLastUpdateLifeIndexInfoTime);
          final String _tmpDataLang;
          // getString returns null for a NULL column, so strings written with bindNull come back
          // as null rather than as empty strings.
          _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
          _item.setDataLang(_tmpDataLang);
          final String _tmpCityKey;
          _tmpCityKey = _cursor.getString(_cursorIndexOfCityKey);
          _item.setCityKey(_tmpCityKey);
          final String _tmpCityLocalizedName;
          _tmpCityLocalizedName = _cursor.getString(_cursorIndexOfCityLocalizedName);
          _item.setCityLocalizedName(_tmpCityLocalizedName);
          final String _tmpCityEnglishName;
          _tmpCityEnglishName = _cursor.getString(_cursorIndexOfCityEnglishName);
          _item.setCityEnglishName(_tmpCityEnglishName);
          final double _tmpCityLatitude;
          // Coordinates are read with getDouble, the same type they were bound with, so no
          // precision is lost in the round trip.
          _tmpCityLatitude = _cursor.getDouble(_cursorIndexOfCityLatitude);
          _item.setCityLatitude(_tmpCityLatitude);
          final double _tmpCityLongitude;
          _tmpCityLongitude = _cursor.getDouble(_cursorIndexOfCityLongitude);
          _item.setCityLongitude(_tmpCityLongitude);
          final String _tmpRegionId;
          _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
          _item.setRegionId(_tmpRegionId);
          final String _tmpRegionLocalizedName;
          _tmpRegionLocalizedName = _cursor.getString(_cursorIndexOfRegionLocalizedName);
          _item.setRegionLocalizedName(_tmpRegionLocalizedName);
          final String _tmpRegionEnglishName;
          _tmpRegionEnglishName = _cursor.getString(_cursorIndexOfRegionEnglishName);
          _item.setRegionEnglishName(_tmpRegionEnglishName);
          final String _tmpCountryId;
          _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
          _item.setCountryId(_tmpCountryId);
          final String _tmpCountryLocalizedName;
          _tmpCountryLocalizedName = _cursor.getString(_cursorIndexOfCountryLocalizedName);
          _item.setCountryLocalizedName(_tmpCountryLocalizedName);
          final String _tmpCountryEnglishName;
          _tmpCountryEnglishName = _cursor.getString(_cursorIndexOfCountryEnglishName);
          _item.setCountryEnglishName(_tmpCountryEnglishName);
          final String _tmpAdminId;
          _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
          _item.setAdminId(_tmpAdminId);
          final String _tmpAdminLocalizedName;
          _tmpAdminLocalizedName = _cursor.getString(_cursorIndexOfAdminLocalizedName);
          _item.setAdminLocalizedName(_tmpAdminLocalizedName);
          final String _tmpAdminEnglishName;
          _tmpAdminEnglishName = _cursor.getString(_cursorIndexOfAdminEnglishName);
          _item.setAdminEnglishName(_tmpAdminEnglishName);
          final String _tmpTimezoneCode;
          _tmpTimezoneCode = _cursor.getString(_cursorIndexOfTimezoneCode);
          _item.setTimezoneCode(_tmpTimezoneCode);
          final String _tmpTimezoneName;
          _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
          _item.setTimezoneName(_tmpTimezoneName);
          final double _tmpTimezoneGmtOffset;
          _tmpTimezoneGmtOffset = _cursor.getDouble(_cursorIndexOfTimezoneGmtOffset);
          _item.setTimezoneGmtOffset(_tmpTimezoneGmtOffset);
          final boolean _tmpTimezoneIsDaylightSaving;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving);
          // The daylight flag is rebuilt with the same non-zero test as the other two booleans.
          _tmpTimezoneIsDaylightSaving = _tmp_2 != 0;
          _item.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
          final String _tmpTimezoneNextOffsetChange;
          _tmpTimezoneNextOffsetChange = _cursor.getString(_cursorIndexOfTimezoneNextOffsetChange);
          _item.setTimezoneNextOffsetChange(_tmpTimezoneNextOffsetChange);
          _result.add(_item);
        }
        // Marked successful only after every row is mapped. An exception in the mapping skips this
        // line and the read transaction is rolled back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released before the outer finally block ends
        // the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int queryAllCityEntitiesCount() {
    // count() produces a single row holding the number of matching rows. The trailing space in the
    // text has no effect.
    final String _sql = "SELECT count() FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _result;
        // moveToFirst fails only on an empty cursor, in which case the method returns 0 instead of
        // reading a missing row.
        if (_cursor.moveToFirst()) {
          // Reads column 0 by position, because the unaliased count column has no name worth
          // looking up.
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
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

  @Override
  public LiveData<List<CityEntity>> queryAllCityEntitiesLiveData() {
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 0 ORDER BY CityEntity.isLocatedCity DESC, CityEntity.sort ASC";
    // The query object is acquired once and kept for the LiveData's whole life, because the
    // callable may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the CityEntity table. The true argument tells the library that the callable
    // opens a transaction, and the callable computes each new value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CityEntity"}, true, new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        // Unlike the one-shot reads, there is no suspending-transaction assertion here, because
        // the library, not the caller's code, invokes this callable.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
            final int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
            final int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
            final int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
            final int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
            final int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
            final int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
            final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
            final int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
            final int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
            final int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
            final int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
            // Column indexes are looked up again on every run, because each run gets a new cursor.
            final int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
            final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
            final int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
            final int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
            final int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
            final int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
            final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
            final int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
            final int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
            final int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
            final int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
            final int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
            final int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
            final int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
            // The list is sized from the row count of this run's cursor, which may differ from
            // earlier runs.
            final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CityEntity _item;
              _item = new CityEntity();
              final int _tmpCityId;
              _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
              _item.setCityId(_tmpCityId);
              final boolean _tmpIsLocatedCity;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsLocatedCity);
              _tmpIsLocatedCity = _tmp != 0;
              _item.setLocatedCity(_tmpIsLocatedCity);
              final boolean _tmpIsCityPlaceHolder;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCityPlaceHolder);
              _tmpIsCityPlaceHolder = _tmp_1 != 0;
              _item.setCityPlaceHolder(_tmpIsCityPlaceHolder);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              _item.setSort(_tmpSort);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final long _tmpLastUpdateCurrentWeatherTime;
              _tmpLastUpdateCurrentWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime);
              _item.setLastUpdateCurrentWeatherTime(_tmpLastUpdateCurrentWeatherTime);
              final long _tmpLastUpdateDailyWeatherTime;
              _tmpLastUpdateDailyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime);
              _item.setLastUpdateDailyWeatherTime(_tmpLastUpdateDailyWeatherTime);
              final long _tmpLastUpdateHourlyWeatherTime;
              _tmpLastUpdateHourlyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime);
              _item.setLastUpdateHourlyWeatherTime(_tmpLastUpdateHourlyWeatherTime);
              final long _tmpLastUpdateAlertInfoTime;
              _tmpLastUpdateAlertInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime);
              _item.setLastUpdateAlertInfoTime(_tmpLastUpdateAlertInfoTime);
              final long _tmpLastUpdateCloudMapTime;
              _tmpLastUpdateCloudMapTime = _cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime);
              _item.setLastUpdateCloudMapTime(_tmpLastUpdateCloudMapTime);
              final long _tmpLastUpdateLifeIndexInfoTime;
              _tmpLastUpdateLifeIndexInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime);
              _item.setLastUpdateLifeIndexInfoTime(_tmpLastUpdateLifeIndexInfoTime);
              final String _tmpDataLang;
              _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
              _item.setDataLang(_tmpDataLang);
              final String _tmpCityKey;
              _tmpCityKey = _cursor.getString(_cursorIndexOfCityKey);
              _item.setCityKey(_tmpCityKey);
              final String _tmpCityLocalizedName;
              _tmpCityLocalizedName = _cursor.getString(_cursorIndexOfCityLocalizedName);
              _item.setCityLocalizedName(_tmpCityLocalizedName);
              final String _tmpCityEnglishName;
              _tmpCityEnglishName = _cursor.getString(_cursorIndexOfCityEnglishName);
              _item.setCityEnglishName(_tmpCityEnglishName);
              final double _tmpCityLatitude;
              _tmpCityLatitude = _cursor.getDouble(_cursorIndexOfCityLatitude);
              _item.setCityLatitude(_tmpCityLatitude);
              final double _tmpCityLongitude;
              _tmpCityLongitude = _cursor.getDouble(_cursorIndexOfCityLongitude);
              _item.setCityLongitude(_tmpCityLongitude);
              final String _tmpRegionId;
              _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
              _item.setRegionId(_tmpRegionId);
              final String _tmpRegionLocalizedName;
              _tmpRegionLocalizedName = _cursor.getString(_cursorIndexOfRegionLocalizedName);
              _item.setRegionLocalizedName(_tmpRegionLocalizedName);
              final String _tmpRegionEnglishName;
              _tmpRegionEnglishName = _cursor.getString(_cursorIndexOfRegionEnglishName);
              _item.setRegionEnglishName(_tmpRegionEnglishName);
              final String _tmpCountryId;
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
              _item.setCountryId(_tmpCountryId);
              final String _tmpCountryLocalizedName;
              _tmpCountryLocalizedName = _cursor.getString(_cursorIndexOfCountryLocalizedName);
              _item.setCountryLocalizedName(_tmpCountryLocalizedName);
              final String _tmpCountryEnglishName;
              _tmpCountryEnglishName = _cursor.getString(_cursorIndexOfCountryEnglishName);
              _item.setCountryEnglishName(_tmpCountryEnglishName);
              final String _tmpAdminId;
              _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
              _item.setAdminId(_tmpAdminId);
              final String _tmpAdminLocalizedName;
              _tmpAdminLocalizedName = _cursor.getString(_cursorIndexOfAdminLocalizedName);
              _item.setAdminLocalizedName(_tmpAdminLocalizedName);
              final String _tmpAdminEnglishName;
              _tmpAdminEnglishName = _cursor.getString(_cursorIndexOfAdminEnglishName);
              _item.setAdminEnglishName(_tmpAdminEnglishName);
              final String _tmpTimezoneCode;
              _tmpTimezoneCode = _cursor.getString(_cursorIndexOfTimezoneCode);
              _item.setTimezoneCode(_tmpTimezoneCode);
              final String _tmpTimezoneName;
              _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
              _item.setTimezoneName(_tmpTimezoneName);
              final double _tmpTimezoneGmtOffset;
              _tmpTimezoneGmtOffset = _cursor.getDouble(_cursorIndexOfTimezoneGmtOffset);
              _item.setTimezoneGmtOffset(_tmpTimezoneGmtOffset);
              final boolean _tmpTimezoneIsDaylightSaving;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving);
              _tmpTimezoneIsDaylightSaving = _tmp_2 != 0;
              _item.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
              final String _tmpTimezoneNextOffsetChange;
              _tmpTimezoneNextOffsetChange = _cursor.getString(_cursorIndexOfTimezoneNextOffsetChange);
              _item.setTimezoneNextOffsetChange(_tmpTimezoneNextOffsetChange);
              _result.add(_item);
            }
            // The transaction is committed only when the mapping completes, as in the one-shot
            // reads.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed on each run. The query object must stay valid for the next
            // rerun, so it is not released here.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CityEntity queryCityEntity(final int id) {
    // LIMIT 1 stops the scan at the first matching row, so at most one entity is mapped.
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.cityId = (?) LIMIT 1";
    // One argument slot, filled just below with the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding; an id such as 42 matches the stored integer 42
    // directly.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
        final int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
        final int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
        final int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
        final int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
        final int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
        final int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
        final int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
        final int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
        final int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
        final int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
        final int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
        final int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
        final int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
        final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
        final int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
        final int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
        final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
        final int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
        final int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
        final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
        final int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
        final int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
        final int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
        final int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
        final int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
        final int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
        final int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
        final CityEntity _result;
        // moveToFirst returns false for an empty result, which leads to the null return in the
        // else branch.
        if (_cursor.moveToFirst()) {
          _result = new CityEntity();
          final int _tmpCityId;
          // Each column is copied straight into the result entity, with no intermediate list,
          // since at most one row exists.
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
          _result.setCityId(_tmpCityId);
          final boolean _tmpIsLocatedCity;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocatedCity);
          _tmpIsLocatedCity = _tmp != 0;
          _result.setLocatedCity(_tmpIsLocatedCity);
          final boolean _tmpIsCityPlaceHolder;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCityPlaceHolder);
          _tmpIsCityPlaceHolder = _tmp_1 != 0;
          _result.setCityPlaceHolder(_tmpIsCityPlaceHolder);
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          _result.setSort(_tmpSort);
          final long _tmpLastUpdateTime;
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _result.setLastUpdateTime(_tmpLastUpdateTime);
          final long _tmpLastUpdateCurrentWeatherTime;
          _tmpLastUpdateCurrentWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime);
          _result.setLastUpdateCurrentWeatherTime(_tmpLastUpdateCurrentWeatherTime);
          final long _tmpLastUpdateDailyWeatherTime;
          _tmpLastUpdateDailyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime);
          _result.setLastUpdateDailyWeatherTime(_tmpLastUpdateDailyWeatherTime);
          final long _tmpLastUpdateHourlyWeatherTime;
          _tmpLastUpdateHourlyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime);
          _result.setLastUpdateHourlyWeatherTime(_tmpLastUpdateHourlyWeatherTime);
          final long _tmpLastUpdateAlertInfoTime;
          _tmpLastUpdateAlertInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime);
          _result.setLastUpdateAlertInfoTime(_tmpLastUpdateAlertInfoTime);
          final long _tmpLastUpdateCloudMapTime;
          _tmpLastUpdateCloudMapTime = _cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime);
          _result.setLastUpdateCloudMapTime(_tmpLastUpdateCloudMapTime);
          final long _tmpLastUpdateLifeIndexInfoTime;
          _tmpLastUpdateLifeIndexInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime);
          _result.setLastUpdateLifeIndexInfoTime(_tmpLastUpdateLifeIndexInfoTime);
          final String _tmpDataLang;
          _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
          _result.setDataLang(_tmpDataLang);
          final String _tmpCityKey;
          _tmpCityKey = _cursor.getString(_cursorIndexOfCityKey);
          _result.setCityKey(_tmpCityKey);
          final String _tmpCityLocalizedName;
          _tmpCityLocalizedName = _cursor.getString(_cursorIndexOfCityLocalizedName);
          _result.setCityLocalizedName(_tmpCityLocalizedName);
          final String _tmpCityEnglishName;
          _tmpCityEnglishName = _cursor.getString(_cursorIndexOfCityEnglishName);
          _result.setCityEnglishName(_tmpCityEnglishName);
          final double _tmpCityLatitude;
          _tmpCityLatitude = _cursor.getDouble(_cursorIndexOfCityLatitude);
          _result.setCityLatitude(_tmpCityLatitude);
          final double _tmpCityLongitude;
          _tmpCityLongitude = _cursor.getDouble(_cursorIndexOfCityLongitude);
          _result.setCityLongitude(_tmpCityLongitude);
          final String _tmpRegionId;
          _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
          _result.setRegionId(_tmpRegionId);
          final String _tmpRegionLocalizedName;
          _tmpRegionLocalizedName = _cursor.getString(_cursorIndexOfRegionLocalizedName);
          _result.setRegionLocalizedName(_tmpRegionLocalizedName);
          final String _tmpRegionEnglishName;
          _tmpRegionEnglishName = _cursor.getString(_cursorIndexOfRegionEnglishName);
          _result.setRegionEnglishName(_tmpRegionEnglishName);
          final String _tmpCountryId;
          _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
          _result.setCountryId(_tmpCountryId);
          final String _tmpCountryLocalizedName;
          _tmpCountryLocalizedName = _cursor.getString(_cursorIndexOfCountryLocalizedName);
          _result.setCountryLocalizedName(_tmpCountryLocalizedName);
          final String _tmpCountryEnglishName;
          _tmpCountryEnglishName = _cursor.getString(_cursorIndexOfCountryEnglishName);
          _result.setCountryEnglishName(_tmpCountryEnglishName);
          final String _tmpAdminId;
          _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
          _result.setAdminId(_tmpAdminId);
          final String _tmpAdminLocalizedName;
          _tmpAdminLocalizedName = _cursor.getString(_cursorIndexOfAdminLocalizedName);
          _result.setAdminLocalizedName(_tmpAdminLocalizedName);
          final String _tmpAdminEnglishName;
          _tmpAdminEnglishName = _cursor.getString(_cursorIndexOfAdminEnglishName);
          _result.setAdminEnglishName(_tmpAdminEnglishName);
          final String _tmpTimezoneCode;
          _tmpTimezoneCode = _cursor.getString(_cursorIndexOfTimezoneCode);
          _result.setTimezoneCode(_tmpTimezoneCode);
          final String _tmpTimezoneName;
          _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
          _result.setTimezoneName(_tmpTimezoneName);
          final double _tmpTimezoneGmtOffset;
          _tmpTimezoneGmtOffset = _cursor.getDouble(_cursorIndexOfTimezoneGmtOffset);
          _result.setTimezoneGmtOffset(_tmpTimezoneGmtOffset);
          final boolean _tmpTimezoneIsDaylightSaving;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving);
          _tmpTimezoneIsDaylightSaving = _tmp_2 != 0;
          _result.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
          final String _tmpTimezoneNextOffsetChange;
          _tmpTimezoneNextOffsetChange = _cursor.getString(_cursorIndexOfTimezoneNextOffsetChange);
          _result.setTimezoneNextOffsetChange(_tmpTimezoneNextOffsetChange);
        } else {
          _result = null;
        }
        // An empty result still commits the read transaction; returning null is the normal
        // outcome, not a failure.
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

  @Override
  public LiveData<CityEntity> queryCityEntityLiveData(final int id) {
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.cityId = (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the LiveData is created and never rebound. Each rerun reuses this value.
    _statement.bindLong(_argIndex, id);
    // Any change to CityEntity, even to a different row, reruns the callable and may deliver an
    // equal entity again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CityEntity"}, true, new Callable<CityEntity>() {
      @Override
      public CityEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
            final int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
            final int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
            final int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
            final int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
            final int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
            final int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
            final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
            final int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
            final int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
            final int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
            final int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
            final int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
            final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
            final int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
            final int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
            final int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
            final int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
            final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
            final int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
            final int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
            final int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
            final int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
            final int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
            final int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
            final int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
            final CityEntity _result;
            // After a delete, the next rerun finds no row and delivers null.
            if (_cursor.moveToFirst()) {
              _result = new CityEntity();
              final int _tmpCityId;
              _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
              _result.setCityId(_tmpCityId);
              final boolean _tmpIsLocatedCity;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsLocatedCity);
              _tmpIsLocatedCity = _tmp != 0;
              _result.setLocatedCity(_tmpIsLocatedCity);
              final boolean _tmpIsCityPlaceHolder;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCityPlaceHolder);
              _tmpIsCityPlaceHolder = _tmp_1 != 0;
              _result.setCityPlaceHolder(_tmpIsCityPlaceHolder);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              _result.setSort(_tmpSort);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              _result.setLastUpdateTime(_tmpLastUpdateTime);
              final long _tmpLastUpdateCurrentWeatherTime;
              _tmpLastUpdateCurrentWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime);
              _result.setLastUpdateCurrentWeatherTime(_tmpLastUpdateCurrentWeatherTime);
              final long _tmpLastUpdateDailyWeatherTime;
              _tmpLastUpdateDailyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime);
              _result.setLastUpdateDailyWeatherTime(_tmpLastUpdateDailyWeatherTime);
              final long _tmpLastUpdateHourlyWeatherTime;
              _tmpLastUpdateHourlyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime);
              _result.setLastUpdateHourlyWeatherTime(_tmpLastUpdateHourlyWeatherTime);
              final long _tmpLastUpdateAlertInfoTime;
              _tmpLastUpdateAlertInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime);
              _result.setLastUpdateAlertInfoTime(_tmpLastUpdateAlertInfoTime);
              final long _tmpLastUpdateCloudMapTime;
              _tmpLastUpdateCloudMapTime = _cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime);
              _result.setLastUpdateCloudMapTime(_tmpLastUpdateCloudMapTime);
              final long _tmpLastUpdateLifeIndexInfoTime;
              _tmpLastUpdateLifeIndexInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime);
              _result.setLastUpdateLifeIndexInfoTime(_tmpLastUpdateLifeIndexInfoTime);
              final String _tmpDataLang;
              _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
              _result.setDataLang(_tmpDataLang);
              final String _tmpCityKey;
              _tmpCityKey = _cursor.getString(_cursorIndexOfCityKey);
              _result.setCityKey(_tmpCityKey);
              final String _tmpCityLocalizedName;
              _tmpCityLocalizedName = _cursor.getString(_cursorIndexOfCityLocalizedName);
              _result.setCityLocalizedName(_tmpCityLocalizedName);
              final String _tmpCityEnglishName;
              _tmpCityEnglishName = _cursor.getString(_cursorIndexOfCityEnglishName);
              _result.setCityEnglishName(_tmpCityEnglishName);
              final double _tmpCityLatitude;
              _tmpCityLatitude = _cursor.getDouble(_cursorIndexOfCityLatitude);
              _result.setCityLatitude(_tmpCityLatitude);
              final double _tmpCityLongitude;
              _tmpCityLongitude = _cursor.getDouble(_cursorIndexOfCityLongitude);
              _result.setCityLongitude(_tmpCityLongitude);
              final String _tmpRegionId;
              _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
              _result.setRegionId(_tmpRegionId);
              final String _tmpRegionLocalizedName;
              _tmpRegionLocalizedName = _cursor.getString(_cursorIndexOfRegionLocalizedName);
              _result.setRegionLocalizedName(_tmpRegionLocalizedName);
              final String _tmpRegionEnglishName;
              _tmpRegionEnglishName = _cursor.getString(_cursorIndexOfRegionEnglishName);
              _result.setRegionEnglishName(_tmpRegionEnglishName);
              final String _tmpCountryId;
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
              _result.setCountryId(_tmpCountryId);
              final String _tmpCountryLocalizedName;
              _tmpCountryLocalizedName = _cursor.getString(_cursorIndexOfCountryLocalizedName);
              _result.setCountryLocalizedName(_tmpCountryLocalizedName);
              final String _tmpCountryEnglishName;
              _tmpCountryEnglishName = _cursor.getString(_cursorIndexOfCountryEnglishName);
              _result.setCountryEnglishName(_tmpCountryEnglishName);
              final String _tmpAdminId;
              _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
              _result.setAdminId(_tmpAdminId);
              final String _tmpAdminLocalizedName;
              _tmpAdminLocalizedName = _cursor.getString(_cursorIndexOfAdminLocalizedName);
              _result.setAdminLocalizedName(_tmpAdminLocalizedName);
              final String _tmpAdminEnglishName;
              _tmpAdminEnglishName = _cursor.getString(_cursorIndexOfAdminEnglishName);
              _result.setAdminEnglishName(_tmpAdminEnglishName);
              final String _tmpTimezoneCode;
              _tmpTimezoneCode = _cursor.getString(_cursorIndexOfTimezoneCode);
              _result.setTimezoneCode(_tmpTimezoneCode);
              final String _tmpTimezoneName;
              _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
              _result.setTimezoneName(_tmpTimezoneName);
              final double _tmpTimezoneGmtOffset;
              _tmpTimezoneGmtOffset = _cursor.getDouble(_cursorIndexOfTimezoneGmtOffset);
              _result.setTimezoneGmtOffset(_tmpTimezoneGmtOffset);
              final boolean _tmpTimezoneIsDaylightSaving;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving);
              _tmpTimezoneIsDaylightSaving = _tmp_2 != 0;
              _result.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
              final String _tmpTimezoneNextOffsetChange;
              _tmpTimezoneNextOffsetChange = _cursor.getString(_cursorIndexOfTimezoneNextOffsetChange);
              _result.setTimezoneNextOffsetChange(_tmpTimezoneNextOffsetChange);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed after each run; the bound query object outlives it for
            // later reruns.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CityEntity queryLocatedCity() {
    // There is no ORDER BY, so if several rows carry isLocatedCity 1, this query does not fix
    // which one is returned.
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.isLocatedCity IS 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
        final int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
        final int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
        final int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
        final int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
        final int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
        final int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
        final int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
        final int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
        final int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
        final int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
        final int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
        final int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
        final int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
        final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
        final int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
        final int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
        final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
        final int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
        final int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
        final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
        final int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
        final int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
        final int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
        final int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
        final int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
        final int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
        final int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
        final CityEntity _result;
        // The row is mapped only if one exists; otherwise the null branch below is taken.
        if (_cursor.moveToFirst()) {
          _result = new CityEntity();
          final int _tmpCityId;
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
          _result.setCityId(_tmpCityId);
          final boolean _tmpIsLocatedCity;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocatedCity);
          _tmpIsLocatedCity = _tmp != 0;
          _result.setLocatedCity(_tmpIsLocatedCity);
          final boolean _tmpIsCityPlaceHolder;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCityPlaceHolder);
          _tmpIsCityPlaceHolder = _tmp_1 != 0;
          _result.setCityPlaceHolder(_tmpIsCityPlaceHolder);
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          _result.setSort(_tmpSort);
          final long _tmpLastUpdateTime;
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _result.setLastUpdateTime(_tmpLastUpdateTime);
          final long _tmpLastUpdateCurrentWeatherTime;
          _tmpLastUpdateCurrentWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime);
          _result.setLastUpdateCurrentWeatherTime(_tmpLastUpdateCurrentWeatherTime);
          final long _tmpLastUpdateDailyWeatherTime;
          _tmpLastUpdateDailyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime);
          _result.setLastUpdateDailyWeatherTime(_tmpLastUpdateDailyWeatherTime);
          final long _tmpLastUpdateHourlyWeatherTime;
          _tmpLastUpdateHourlyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime);
          _result.setLastUpdateHourlyWeatherTime(_tmpLastUpdateHourlyWeatherTime);
          final long _tmpLastUpdateAlertInfoTime;
          _tmpLastUpdateAlertInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime);
          _result.setLastUpdateAlertInfoTime(_tmpLastUpdateAlertInfoTime);
          final long _tmpLastUpdateCloudMapTime;
          _tmpLastUpdateCloudMapTime = _cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime);
          _result.setLastUpdateCloudMapTime(_tmpLastUpdateCloudMapTime);
          final long _tmpLastUpdateLifeIndexInfoTime;
          _tmpLastUpdateLifeIndexInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime);
          _result.setLastUpdateLifeIndexInfoTime(_tmpLastUpdateLifeIndexInfoTime);
          final String _tmpDataLang;
          _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
          _result.setDataLang(_tmpDataLang);
          final String _tmpCityKey;
          _tmpCityKey = _cursor.getString(_cursorIndexOfCityKey);
          _result.setCityKey(_tmpCityKey);
          final String _tmpCityLocalizedName;
          _tmpCityLocalizedName = _cursor.getString(_cursorIndexOfCityLocalizedName);
          _result.setCityLocalizedName(_tmpCityLocalizedName);
          final String _tmpCityEnglishName;
          _tmpCityEnglishName = _cursor.getString(_cursorIndexOfCityEnglishName);
          _result.setCityEnglishName(_tmpCityEnglishName);
          final double _tmpCityLatitude;
          _tmpCityLatitude = _cursor.getDouble(_cursorIndexOfCityLatitude);
          _result.setCityLatitude(_tmpCityLatitude);
          final double _tmpCityLongitude;
          _tmpCityLongitude = _cursor.getDouble(_cursorIndexOfCityLongitude);
          _result.setCityLongitude(_tmpCityLongitude);
          final String _tmpRegionId;
          _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
          _result.setRegionId(_tmpRegionId);
          final String _tmpRegionLocalizedName;
          _tmpRegionLocalizedName = _cursor.getString(_cursorIndexOfRegionLocalizedName);
          _result.setRegionLocalizedName(_tmpRegionLocalizedName);
          final String _tmpRegionEnglishName;
          _tmpRegionEnglishName = _cursor.getString(_cursorIndexOfRegionEnglishName);
          _result.setRegionEnglishName(_tmpRegionEnglishName);
          final String _tmpCountryId;
          _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
          _result.setCountryId(_tmpCountryId);
          final String _tmpCountryLocalizedName;
          _tmpCountryLocalizedName = _cursor.getString(_cursorIndexOfCountryLocalizedName);
          _result.setCountryLocalizedName(_tmpCountryLocalizedName);
          final String _tmpCountryEnglishName;
          _tmpCountryEnglishName = _cursor.getString(_cursorIndexOfCountryEnglishName);
          _result.setCountryEnglishName(_tmpCountryEnglishName);
          final String _tmpAdminId;
          _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
          _result.setAdminId(_tmpAdminId);
          final String _tmpAdminLocalizedName;
          _tmpAdminLocalizedName = _cursor.getString(_cursorIndexOfAdminLocalizedName);
          _result.setAdminLocalizedName(_tmpAdminLocalizedName);
          final String _tmpAdminEnglishName;
          _tmpAdminEnglishName = _cursor.getString(_cursorIndexOfAdminEnglishName);
          _result.setAdminEnglishName(_tmpAdminEnglishName);
          final String _tmpTimezoneCode;
          _tmpTimezoneCode = _cursor.getString(_cursorIndexOfTimezoneCode);
          _result.setTimezoneCode(_tmpTimezoneCode);
          final String _tmpTimezoneName;
          _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
          _result.setTimezoneName(_tmpTimezoneName);
          final double _tmpTimezoneGmtOffset;
          _tmpTimezoneGmtOffset = _cursor.getDouble(_cursorIndexOfTimezoneGmtOffset);
          _result.setTimezoneGmtOffset(_tmpTimezoneGmtOffset);
          final boolean _tmpTimezoneIsDaylightSaving;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving);
          _tmpTimezoneIsDaylightSaving = _tmp_2 != 0;
          _result.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
          final String _tmpTimezoneNextOffsetChange;
          _tmpTimezoneNextOffsetChange = _cursor.getString(_cursorIndexOfTimezoneNextOffsetChange);
          _result.setTimezoneNextOffsetChange(_tmpTimezoneNextOffsetChange);
        } else {
          _result = null;
        }
        // The read transaction commits whether or not a located city was found.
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

  @Override
  public List<CityEntity> queryAllCityPlaceHolder() {
    // The sort-0 placeholder, the one deleteAllCityPlaceHolders keeps, always comes last in this
    // order unless there are negative sorts.
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 1 ORDER BY CityEntity.sort DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
        final int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
        final int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
        final int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
        final int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
        final int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
        final int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
        final int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
        final int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
        final int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
        final int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
        final int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
        final int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
        final int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
        final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
        final int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
        final int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
        final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
        final int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
        final int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
        final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
        final int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
        final int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
        final int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
        final int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
        final int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
        final int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
        final int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
        // Sized from the number of placeholder rows found by the cursor.
        final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CityEntity _item;
          _item = new CityEntity();
          final int _tmpCityId;
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
          _item.setCityId(_tmpCityId);
          final boolean _tmpIsLocatedCity;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocatedCity);
          _tmpIsLocatedCity = _tmp != 0;
          _item.setLocatedCity(_tmpIsLocatedCity);
          final boolean _tmpIsCityPlaceHolder;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCityPlaceHolder);
          _tmpIsCityPlaceHolder = _tmp_1 != 0;
          _item.setCityPlaceHolder(_tmpIsCityPlaceHolder);
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          _item.setSort(_tmpSort);
          final long _tmpLastUpdateTime;
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _item.setLastUpdateTime(_tmpLastUpdateTime);
          final long _tmpLastUpdateCurrentWeatherTime;
          _tmpLastUpdateCurrentWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime);
          _item.setLastUpdateCurrentWeatherTime(_tmpLastUpdateCurrentWeatherTime);
          final long _tmpLastUpdateDailyWeatherTime;
          _tmpLastUpdateDailyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime);
          _item.setLastUpdateDailyWeatherTime(_tmpLastUpdateDailyWeatherTime);
          final long _tmpLastUpdateHourlyWeatherTime;
          _tmpLastUpdateHourlyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime);
          _item.setLastUpdateHourlyWeatherTime(_tmpLastUpdateHourlyWeatherTime);
          final long _tmpLastUpdateAlertInfoTime;
          _tmpLastUpdateAlertInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime);
          _item.setLastUpdateAlertInfoTime(_tmpLastUpdateAlertInfoTime);
          final long _tmpLastUpdateCloudMapTime;
          _tmpLastUpdateCloudMapTime = _cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime);
          _item.setLastUpdateCloudMapTime(_tmpLastUpdateCloudMapTime);
          final long _tmpLastUpdateLifeIndexInfoTime;
          _tmpLastUpdateLifeIndexInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime);
          _item.setLastUpdateLifeIndexInfoTime(_tmpLastUpdateLifeIndexInfoTime);
          final String _tmpDataLang;
          _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
          _item.setDataLang(_tmpDataLang);
          final String _tmpCityKey;
          _tmpCityKey = _cursor.getString(_cursorIndexOfCityKey);
          _item.setCityKey(_tmpCityKey);
          final String _tmpCityLocalizedName;
          _tmpCityLocalizedName = _cursor.getString(_cursorIndexOfCityLocalizedName);
          _item.setCityLocalizedName(_tmpCityLocalizedName);
          final String _tmpCityEnglishName;
          _tmpCityEnglishName = _cursor.getString(_cursorIndexOfCityEnglishName);
          _item.setCityEnglishName(_tmpCityEnglishName);
          final double _tmpCityLatitude;
          _tmpCityLatitude = _cursor.getDouble(_cursorIndexOfCityLatitude);
          _item.setCityLatitude(_tmpCityLatitude);
          final double _tmpCityLongitude;
          _tmpCityLongitude = _cursor.getDouble(_cursorIndexOfCityLongitude);
          _item.setCityLongitude(_tmpCityLongitude);
          final String _tmpRegionId;
          _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
          _item.setRegionId(_tmpRegionId);
          final String _tmpRegionLocalizedName;
          _tmpRegionLocalizedName = _cursor.getString(_cursorIndexOfRegionLocalizedName);
          _item.setRegionLocalizedName(_tmpRegionLocalizedName);
          final String _tmpRegionEnglishName;
          _tmpRegionEnglishName = _cursor.getString(_cursorIndexOfRegionEnglishName);
          _item.setRegionEnglishName(_tmpRegionEnglishName);
          final String _tmpCountryId;
          _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
          _item.setCountryId(_tmpCountryId);
          final String _tmpCountryLocalizedName;
          _tmpCountryLocalizedName = _cursor.getString(_cursorIndexOfCountryLocalizedName);
          _item.setCountryLocalizedName(_tmpCountryLocalizedName);
          final String _tmpCountryEnglishName;
          _tmpCountryEnglishName = _cursor.getString(_cursorIndexOfCountryEnglishName);
          _item.setCountryEnglishName(_tmpCountryEnglishName);
          final String _tmpAdminId;
          _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
          _item.setAdminId(_tmpAdminId);
          final String _tmpAdminLocalizedName;
          _tmpAdminLocalizedName = _cursor.getString(_cursorIndexOfAdminLocalizedName);
          _item.setAdminLocalizedName(_tmpAdminLocalizedName);
          final String _tmpAdminEnglishName;
          _tmpAdminEnglishName = _cursor.getString(_cursorIndexOfAdminEnglishName);
          _item.setAdminEnglishName(_tmpAdminEnglishName);
          final String _tmpTimezoneCode;
          _tmpTimezoneCode = _cursor.getString(_cursorIndexOfTimezoneCode);
          _item.setTimezoneCode(_tmpTimezoneCode);
          final String _tmpTimezoneName;
          _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
          _item.setTimezoneName(_tmpTimezoneName);
          final double _tmpTimezoneGmtOffset;
          _tmpTimezoneGmtOffset = _cursor.getDouble(_cursorIndexOfTimezoneGmtOffset);
          _item.setTimezoneGmtOffset(_tmpTimezoneGmtOffset);
          final boolean _tmpTimezoneIsDaylightSaving;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving);
          _tmpTimezoneIsDaylightSaving = _tmp_2 != 0;
          _item.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
          final String _tmpTimezoneNextOffsetChange;
          _tmpTimezoneNextOffsetChange = _cursor.getString(_cursorIndexOfTimezoneNextOffsetChange);
          _item.setTimezoneNextOffsetChange(_tmpTimezoneNextOffsetChange);
          _result.add(_item);
        }
        // Committed after all placeholder rows are mapped; a failure part-way rolls the read back.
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

  @Override
  public LiveData<List<CityEntity>> queryAllCityPlaceHolderLiveData() {
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 1 ORDER BY CityEntity.sort DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rows being added, updated or deleted anywhere in CityEntity all trigger a fresh list,
    // including changes to non-placeholder rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CityEntity"}, true, new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false);
          try {
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
            final int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
            final int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
            final int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
            final int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
            final int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
            final int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
            final int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
            final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
            final int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
            final int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
            final int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
            final int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
            final int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
            final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
            final int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
            final int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
            final int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
            final int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
            final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
            final int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
            final int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
            final int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
            final int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
            final int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
            final int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
            final int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
            final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
            // The loop runs zero times when no placeholders remain, and observers then receive an
            // empty list.
            while(_cursor.moveToNext()) {
              final CityEntity _item;
              _item = new CityEntity();
              final int _tmpCityId;
              _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
              _item.setCityId(_tmpCityId);
              final boolean _tmpIsLocatedCity;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsLocatedCity);
              _tmpIsLocatedCity = _tmp != 0;
              _item.setLocatedCity(_tmpIsLocatedCity);
              final boolean _tmpIsCityPlaceHolder;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCityPlaceHolder);
              _tmpIsCityPlaceHolder = _tmp_1 != 0;
              _item.setCityPlaceHolder(_tmpIsCityPlaceHolder);
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              _item.setSort(_tmpSort);
              final long _tmpLastUpdateTime;
              _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
              _item.setLastUpdateTime(_tmpLastUpdateTime);
              final long _tmpLastUpdateCurrentWeatherTime;
              _tmpLastUpdateCurrentWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime);
              _item.setLastUpdateCurrentWeatherTime(_tmpLastUpdateCurrentWeatherTime);
              final long _tmpLastUpdateDailyWeatherTime;
              _tmpLastUpdateDailyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime);
              _item.setLastUpdateDailyWeatherTime(_tmpLastUpdateDailyWeatherTime);
              final long _tmpLastUpdateHourlyWeatherTime;
              _tmpLastUpdateHourlyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime);
              _item.setLastUpdateHourlyWeatherTime(_tmpLastUpdateHourlyWeatherTime);
              final long _tmpLastUpdateAlertInfoTime;
              _tmpLastUpdateAlertInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime);
              _item.setLastUpdateAlertInfoTime(_tmpLastUpdateAlertInfoTime);
              final long _tmpLastUpdateCloudMapTime;
              _tmpLastUpdateCloudMapTime = _cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime);
              _item.setLastUpdateCloudMapTime(_tmpLastUpdateCloudMapTime);
              final long _tmpLastUpdateLifeIndexInfoTime;
              _tmpLastUpdateLifeIndexInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime);
              _item.setLastUpdateLifeIndexInfoTime(_tmpLastUpdateLifeIndexInfoTime);
              final String _tmpDataLang;
              _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
              _item.setDataLang(_tmpDataLang);
              final String _tmpCityKey;
              _tmpCityKey = _cursor.getString(_cursorIndexOfCityKey);
              _item.setCityKey(_tmpCityKey);
              final String _tmpCityLocalizedName;
              _tmpCityLocalizedName = _cursor.getString(_cursorIndexOfCityLocalizedName);
              _item.setCityLocalizedName(_tmpCityLocalizedName);
              final String _tmpCityEnglishName;
              _tmpCityEnglishName = _cursor.getString(_cursorIndexOfCityEnglishName);
              _item.setCityEnglishName(_tmpCityEnglishName);
              final double _tmpCityLatitude;
              _tmpCityLatitude = _cursor.getDouble(_cursorIndexOfCityLatitude);
              _item.setCityLatitude(_tmpCityLatitude);
              final double _tmpCityLongitude;
              _tmpCityLongitude = _cursor.getDouble(_cursorIndexOfCityLongitude);
              _item.setCityLongitude(_tmpCityLongitude);
              final String _tmpRegionId;
              _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
              _item.setRegionId(_tmpRegionId);
              final String _tmpRegionLocalizedName;
              _tmpRegionLocalizedName = _cursor.getString(_cursorIndexOfRegionLocalizedName);
              _item.setRegionLocalizedName(_tmpRegionLocalizedName);
              final String _tmpRegionEnglishName;
              _tmpRegionEnglishName = _cursor.getString(_cursorIndexOfRegionEnglishName);
              _item.setRegionEnglishName(_tmpRegionEnglishName);
              final String _tmpCountryId;
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
              _item.setCountryId(_tmpCountryId);
              final String _tmpCountryLocalizedName;
              _tmpCountryLocalizedName = _cursor.getString(_cursorIndexOfCountryLocalizedName);
              _item.setCountryLocalizedName(_tmpCountryLocalizedName);
              final String _tmpCountryEnglishName;
              _tmpCountryEnglishName = _cursor.getString(_cursorIndexOfCountryEnglishName);
              _item.setCountryEnglishName(_tmpCountryEnglishName);
              final String _tmpAdminId;
              _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
              _item.setAdminId(_tmpAdminId);
              final String _tmpAdminLocalizedName;
              _tmpAdminLocalizedName = _cursor.getString(_cursorIndexOfAdminLocalizedName);
              _item.setAdminLocalizedName(_tmpAdminLocalizedName);
              final String _tmpAdminEnglishName;
              _tmpAdminEnglishName = _cursor.getString(_cursorIndexOfAdminEnglishName);
              _item.setAdminEnglishName(_tmpAdminEnglishName);
              final String _tmpTimezoneCode;
              _tmpTimezoneCode = _cursor.getString(_cursorIndexOfTimezoneCode);
              _item.setTimezoneCode(_tmpTimezoneCode);
              final String _tmpTimezoneName;
              _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
              _item.setTimezoneName(_tmpTimezoneName);
              final double _tmpTimezoneGmtOffset;
              _tmpTimezoneGmtOffset = _cursor.getDouble(_cursorIndexOfTimezoneGmtOffset);
              _item.setTimezoneGmtOffset(_tmpTimezoneGmtOffset);
              final boolean _tmpTimezoneIsDaylightSaving;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving);
              _tmpTimezoneIsDaylightSaving = _tmp_2 != 0;
              _item.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
              final String _tmpTimezoneNextOffsetChange;
              _tmpTimezoneNextOffsetChange = _cursor.getString(_cursorIndexOfTimezoneNextOffsetChange);
              _item.setTimezoneNextOffsetChange(_tmpTimezoneNextOffsetChange);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CityEntity queryCityById(final int id) {
    // The AND clause with IS 0 removes placeholder rows before LIMIT 1 applies. The trailing space
    // in the text has no effect.
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.cityId = (?) AND CityEntity.isCityPlaceHolder IS 0 LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only parameter is the cityId; the placeholder filter is fixed in the SQL text.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
        final int _cursorIndexOfIsLocatedCity = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
        final int _cursorIndexOfIsCityPlaceHolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCityPlaceHolder");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateTime");
        final int _cursorIndexOfLastUpdateCurrentWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCurrentWeatherTime");
        final int _cursorIndexOfLastUpdateDailyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateDailyWeatherTime");
        final int _cursorIndexOfLastUpdateHourlyWeatherTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateHourlyWeatherTime");
        final int _cursorIndexOfLastUpdateAlertInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateAlertInfoTime");
        final int _cursorIndexOfLastUpdateCloudMapTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateCloudMapTime");
        final int _cursorIndexOfLastUpdateLifeIndexInfoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdateLifeIndexInfoTime");
        final int _cursorIndexOfDataLang = CursorUtil.getColumnIndexOrThrow(_cursor, "dataLang");
        final int _cursorIndexOfCityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
        final int _cursorIndexOfCityLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLocalizedName");
        final int _cursorIndexOfCityEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityEnglishName");
        final int _cursorIndexOfCityLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLatitude");
        final int _cursorIndexOfCityLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "cityLongitude");
        final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
        final int _cursorIndexOfRegionLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionLocalizedName");
        final int _cursorIndexOfRegionEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionEnglishName");
        final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
        final int _cursorIndexOfCountryLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryLocalizedName");
        final int _cursorIndexOfCountryEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryEnglishName");
        final int _cursorIndexOfAdminId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminId");
        final int _cursorIndexOfAdminLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminLocalizedName");
        final int _cursorIndexOfAdminEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "adminEnglishName");
        final int _cursorIndexOfTimezoneCode = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneCode");
        final int _cursorIndexOfTimezoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneName");
        final int _cursorIndexOfTimezoneGmtOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
        final int _cursorIndexOfTimezoneIsDaylightSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneIsDaylightSaving");
        final int _cursorIndexOfTimezoneNextOffsetChange = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneNextOffsetChange");
        final CityEntity _result;
        // A row exists only if the id matches and the row is not a placeholder; otherwise the
        // method returns null.
        if (_cursor.moveToFirst()) {
          _result = new CityEntity();
          final int _tmpCityId;
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
          _result.setCityId(_tmpCityId);
          final boolean _tmpIsLocatedCity;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsLocatedCity);
          _tmpIsLocatedCity = _tmp != 0;
          _result.setLocatedCity(_tmpIsLocatedCity);
          final boolean _tmpIsCityPlaceHolder;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCityPlaceHolder);
          _tmpIsCityPlaceHolder = _tmp_1 != 0;
          _result.setCityPlaceHolder(_tmpIsCityPlaceHolder);
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          _result.setSort(_tmpSort);
          final long _tmpLastUpdateTime;
          _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
          _result.setLastUpdateTime(_tmpLastUpdateTime);
          final long _tmpLastUpdateCurrentWeatherTime;
          _tmpLastUpdateCurrentWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateCurrentWeatherTime);
          _result.setLastUpdateCurrentWeatherTime(_tmpLastUpdateCurrentWeatherTime);
          final long _tmpLastUpdateDailyWeatherTime;
          _tmpLastUpdateDailyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateDailyWeatherTime);
          _result.setLastUpdateDailyWeatherTime(_tmpLastUpdateDailyWeatherTime);
          final long _tmpLastUpdateHourlyWeatherTime;
          _tmpLastUpdateHourlyWeatherTime = _cursor.getLong(_cursorIndexOfLastUpdateHourlyWeatherTime);
          _result.setLastUpdateHourlyWeatherTime(_tmpLastUpdateHourlyWeatherTime);
          final long _tmpLastUpdateAlertInfoTime;
          _tmpLastUpdateAlertInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateAlertInfoTime);
          _result.setLastUpdateAlertInfoTime(_tmpLastUpdateAlertInfoTime);
          final long _tmpLastUpdateCloudMapTime;
          _tmpLastUpdateCloudMapTime = _cursor.getLong(_cursorIndexOfLastUpdateCloudMapTime);
          _result.setLastUpdateCloudMapTime(_tmpLastUpdateCloudMapTime);
          final long _tmpLastUpdateLifeIndexInfoTime;
          _tmpLastUpdateLifeIndexInfoTime = _cursor.getLong(_cursorIndexOfLastUpdateLifeIndexInfoTime);
          _result.setLastUpdateLifeIndexInfoTime(_tmpLastUpdateLifeIndexInfoTime);
          final String _tmpDataLang;
          _tmpDataLang = _cursor.getString(_cursorIndexOfDataLang);
          _result.setDataLang(_tmpDataLang);
          final String _tmpCityKey;
          _tmpCityKey = _cursor.getString(_cursorIndexOfCityKey);
          _result.setCityKey(_tmpCityKey);
          final String _tmpCityLocalizedName;
          _tmpCityLocalizedName = _cursor.getString(_cursorIndexOfCityLocalizedName);
          _result.setCityLocalizedName(_tmpCityLocalizedName);
          final String _tmpCityEnglishName;
          _tmpCityEnglishName = _cursor.getString(_cursorIndexOfCityEnglishName);
          _result.setCityEnglishName(_tmpCityEnglishName);
          final double _tmpCityLatitude;
          _tmpCityLatitude = _cursor.getDouble(_cursorIndexOfCityLatitude);
          _result.setCityLatitude(_tmpCityLatitude);
          final double _tmpCityLongitude;
          _tmpCityLongitude = _cursor.getDouble(_cursorIndexOfCityLongitude);
          _result.setCityLongitude(_tmpCityLongitude);
          final String _tmpRegionId;
          _tmpRegionId = _cursor.getString(_cursorIndexOfRegionId);
          _result.setRegionId(_tmpRegionId);
          final String _tmpRegionLocalizedName;
          _tmpRegionLocalizedName = _cursor.getString(_cursorIndexOfRegionLocalizedName);
          _result.setRegionLocalizedName(_tmpRegionLocalizedName);
          final String _tmpRegionEnglishName;
          _tmpRegionEnglishName = _cursor.getString(_cursorIndexOfRegionEnglishName);
          _result.setRegionEnglishName(_tmpRegionEnglishName);
          final String _tmpCountryId;
          _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
          _result.setCountryId(_tmpCountryId);
          final String _tmpCountryLocalizedName;
          _tmpCountryLocalizedName = _cursor.getString(_cursorIndexOfCountryLocalizedName);
          _result.setCountryLocalizedName(_tmpCountryLocalizedName);
          final String _tmpCountryEnglishName;
          _tmpCountryEnglishName = _cursor.getString(_cursorIndexOfCountryEnglishName);
          _result.setCountryEnglishName(_tmpCountryEnglishName);
          final String _tmpAdminId;
          _tmpAdminId = _cursor.getString(_cursorIndexOfAdminId);
          _result.setAdminId(_tmpAdminId);
          final String _tmpAdminLocalizedName;
          _tmpAdminLocalizedName = _cursor.getString(_cursorIndexOfAdminLocalizedName);
          _result.setAdminLocalizedName(_tmpAdminLocalizedName);
          final String _tmpAdminEnglishName;
          _tmpAdminEnglishName = _cursor.getString(_cursorIndexOfAdminEnglishName);
          _result.setAdminEnglishName(_tmpAdminEnglishName);
          final String _tmpTimezoneCode;
          _tmpTimezoneCode = _cursor.getString(_cursorIndexOfTimezoneCode);
          _result.setTimezoneCode(_tmpTimezoneCode);
          final String _tmpTimezoneName;
          _tmpTimezoneName = _cursor.getString(_cursorIndexOfTimezoneName);
          _result.setTimezoneName(_tmpTimezoneName);
          final double _tmpTimezoneGmtOffset;
          _tmpTimezoneGmtOffset = _cursor.getDouble(_cursorIndexOfTimezoneGmtOffset);
          _result.setTimezoneGmtOffset(_tmpTimezoneGmtOffset);
          final boolean _tmpTimezoneIsDaylightSaving;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfTimezoneIsDaylightSaving);
          _tmpTimezoneIsDaylightSaving = _tmp_2 != 0;
          _result.setTimezoneIsDaylightSaving(_tmpTimezoneIsDaylightSaving);
          final String _tmpTimezoneNextOffsetChange;
          _tmpTimezoneNextOffsetChange = _cursor.getString(_cursorIndexOfTimezoneNextOffsetChange);
          _result.setTimezoneNextOffsetChange(_tmpTimezoneNextOffsetChange);
        } else {
          _result = null;
        }
        // Committed whether the entity was found or not; only an exception rolls the read back.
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
