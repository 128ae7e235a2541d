package fenvaro.lib.datasource.accuweather.database.dao;

import a.b.k.u;
import a.r.b_2;
import a.r.c_2;
import a.r.i;
import a.r.k;
import a.r.m;
import a.r.p.a_2;
import a.t.a.f_2;
import a.t.a.g.e_2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CityEntityDao_Impl implements CityEntityDao {
  public final i __db;

  public final c_2<CityEntity> __insertionAdapterOfCityEntity;

  public final c_2<CityEntity> __insertionAdapterOfCityEntity_1;

  public final b_2<CityEntity> __updateAdapterOfCityEntity;

  public final m __preparedStmtOfDeleteAllCityPlaceHolders;

  public final m __preparedStmtOfDeleteCity;

  public final m __preparedStmtOfUpdateSort;

  public final m __preparedStmtOfUpdateSaveCurrentWeatherTime;

  public final m __preparedStmtOfUpdateSaveDailyWeatherTime;

  public final m __preparedStmtOfUpdateSaveHourlyWeatherTime;

  public final m __preparedStmtOfUpdateSaveLifeIndexTime;

  public final m __preparedStmtOfUpdateSaveCloudMapTime;

  public final m __preparedStmtOfUpdateSaveWeatherAlertTime;

  public CityEntityDao_Impl(i __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityEntity = new c_2<CityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `CityEntity`(`cityId`,`isLocatedCity`,`isCityPlaceHolder`,`sort`,`lastUpdateTime`,`lastUpdateCurrentWeatherTime`,`lastUpdateDailyWeatherTime`,`lastUpdateHourlyWeatherTime`,`lastUpdateAlertInfoTime`,`lastUpdateCloudMapTime`,`lastUpdateLifeIndexInfoTime`,`dataLang`,`cityKey`,`cityLocalizedName`,`cityEnglishName`,`cityLatitude`,`cityLongitude`,`regionId`,`regionLocalizedName`,`regionEnglishName`,`countryId`,`countryLocalizedName`,`countryEnglishName`,`adminId`,`adminLocalizedName`,`adminEnglishName`,`timezoneCode`,`timezoneName`,`timezoneGmtOffset`,`timezoneIsDaylightSaving`,`timezoneNextOffsetChange`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 statement, CityEntity value) {
        statement.a(1, value.getCityId());
        final int _tmp;
        _tmp = value.isLocatedCity() ? 1 : 0;
        statement.a(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCityPlaceHolder() ? 1 : 0;
        statement.a(3, _tmp_1);
        statement.a(4, value.getSort());
        statement.a(5, value.getLastUpdateTime());
        statement.a(6, value.getLastUpdateCurrentWeatherTime());
        statement.a(7, value.getLastUpdateDailyWeatherTime());
        statement.a(8, value.getLastUpdateHourlyWeatherTime());
        statement.a(9, value.getLastUpdateAlertInfoTime());
        statement.a(10, value.getLastUpdateCloudMapTime());
        statement.a(11, value.getLastUpdateLifeIndexInfoTime());
        if (value.getDataLang() == null) {
          statement.a(12);
        } else {
          statement.a(12, value.getDataLang());
        }
        if (value.getCityKey() == null) {
          statement.a(13);
        } else {
          statement.a(13, value.getCityKey());
        }
        if (value.getCityLocalizedName() == null) {
          statement.a(14);
        } else {
          statement.a(14, value.getCityLocalizedName());
        }
        if (value.getCityEnglishName() == null) {
          statement.a(15);
        } else {
          statement.a(15, value.getCityEnglishName());
        }
        statement.a(16, value.getCityLatitude());
        statement.a(17, value.getCityLongitude());
        if (value.getRegionId() == null) {
          statement.a(18);
        } else {
          statement.a(18, value.getRegionId());
        }
        if (value.getRegionLocalizedName() == null) {
          statement.a(19);
        } else {
          statement.a(19, value.getRegionLocalizedName());
        }
        if (value.getRegionEnglishName() == null) {
          statement.a(20);
        } else {
          statement.a(20, value.getRegionEnglishName());
        }
        if (value.getCountryId() == null) {
          statement.a(21);
        } else {
          statement.a(21, value.getCountryId());
        }
        if (value.getCountryLocalizedName() == null) {
          statement.a(22);
        } else {
          statement.a(22, value.getCountryLocalizedName());
        }
        if (value.getCountryEnglishName() == null) {
          statement.a(23);
        } else {
          statement.a(23, value.getCountryEnglishName());
        }
        if (value.getAdminId() == null) {
          statement.a(24);
        } else {
          statement.a(24, value.getAdminId());
        }
        if (value.getAdminLocalizedName() == null) {
          statement.a(25);
        } else {
          statement.a(25, value.getAdminLocalizedName());
        }
        if (value.getAdminEnglishName() == null) {
          statement.a(26);
        } else {
          statement.a(26, value.getAdminEnglishName());
        }
        if (value.getTimezoneCode() == null) {
          statement.a(27);
        } else {
          statement.a(27, value.getTimezoneCode());
        }
        if (value.getTimezoneName() == null) {
          statement.a(28);
        } else {
          statement.a(28, value.getTimezoneName());
        }
        statement.a(29, value.getTimezoneGmtOffset());
        final int _tmp_2;
        _tmp_2 = value.isTimezoneIsDaylightSaving() ? 1 : 0;
        statement.a(30, _tmp_2);
        if (value.getTimezoneNextOffsetChange() == null) {
          statement.a(31);
        } else {
          statement.a(31, value.getTimezoneNextOffsetChange());
        }
      }
    };
    this.__insertionAdapterOfCityEntity_1 = new c_2<CityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CityEntity`(`cityId`,`isLocatedCity`,`isCityPlaceHolder`,`sort`,`lastUpdateTime`,`lastUpdateCurrentWeatherTime`,`lastUpdateDailyWeatherTime`,`lastUpdateHourlyWeatherTime`,`lastUpdateAlertInfoTime`,`lastUpdateCloudMapTime`,`lastUpdateLifeIndexInfoTime`,`dataLang`,`cityKey`,`cityLocalizedName`,`cityEnglishName`,`cityLatitude`,`cityLongitude`,`regionId`,`regionLocalizedName`,`regionEnglishName`,`countryId`,`countryLocalizedName`,`countryEnglishName`,`adminId`,`adminLocalizedName`,`adminEnglishName`,`timezoneCode`,`timezoneName`,`timezoneGmtOffset`,`timezoneIsDaylightSaving`,`timezoneNextOffsetChange`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 statement, CityEntity value) {
        statement.a(1, value.getCityId());
        final int _tmp;
        _tmp = value.isLocatedCity() ? 1 : 0;
        statement.a(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCityPlaceHolder() ? 1 : 0;
        statement.a(3, _tmp_1);
        statement.a(4, value.getSort());
        statement.a(5, value.getLastUpdateTime());
        statement.a(6, value.getLastUpdateCurrentWeatherTime());
        statement.a(7, value.getLastUpdateDailyWeatherTime());
        statement.a(8, value.getLastUpdateHourlyWeatherTime());
        statement.a(9, value.getLastUpdateAlertInfoTime());
        statement.a(10, value.getLastUpdateCloudMapTime());
        statement.a(11, value.getLastUpdateLifeIndexInfoTime());
        if (value.getDataLang() == null) {
          statement.a(12);
        } else {
          statement.a(12, value.getDataLang());
        }
        if (value.getCityKey() == null) {
          statement.a(13);
        } else {
          statement.a(13, value.getCityKey());
        }
        if (value.getCityLocalizedName() == null) {
          statement.a(14);
        } else {
          statement.a(14, value.getCityLocalizedName());
        }
        if (value.getCityEnglishName() == null) {
          statement.a(15);
        } else {
          statement.a(15, value.getCityEnglishName());
        }
        statement.a(16, value.getCityLatitude());
        statement.a(17, value.getCityLongitude());
        if (value.getRegionId() == null) {
          statement.a(18);
        } else {
          statement.a(18, value.getRegionId());
        }
        if (value.getRegionLocalizedName() == null) {
          statement.a(19);
        } else {
          statement.a(19, value.getRegionLocalizedName());
        }
        if (value.getRegionEnglishName() == null) {
          statement.a(20);
        } else {
          statement.a(20, value.getRegionEnglishName());
        }
        if (value.getCountryId() == null) {
          statement.a(21);
        } else {
          statement.a(21, value.getCountryId());
        }
        if (value.getCountryLocalizedName() == null) {
          statement.a(22);
        } else {
          statement.a(22, value.getCountryLocalizedName());
        }
        if (value.getCountryEnglishName() == null) {
          statement.a(23);
        } else {
          statement.a(23, value.getCountryEnglishName());
        }
        if (value.getAdminId() == null) {
          statement.a(24);
        } else {
          statement.a(24, value.getAdminId());
        }
        if (value.getAdminLocalizedName() == null) {
          statement.a(25);
        } else {
          statement.a(25, value.getAdminLocalizedName());
        }
        if (value.getAdminEnglishName() == null) {
          statement.a(26);
        } else {
          statement.a(26, value.getAdminEnglishName());
        }
        if (value.getTimezoneCode() == null) {
          statement.a(27);
        } else {
          statement.a(27, value.getTimezoneCode());
        }
        if (value.getTimezoneName() == null) {
          statement.a(28);
        } else {
          statement.a(28, value.getTimezoneName());
        }
        statement.a(29, value.getTimezoneGmtOffset());
        final int _tmp_2;
        _tmp_2 = value.isTimezoneIsDaylightSaving() ? 1 : 0;
        statement.a(30, _tmp_2);
        if (value.getTimezoneNextOffsetChange() == null) {
          statement.a(31);
        } else {
          statement.a(31, value.getTimezoneNextOffsetChange());
        }
      }
    };
    this.__updateAdapterOfCityEntity = new b_2<CityEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR IGNORE `CityEntity` SET `cityId` = ?,`isLocatedCity` = ?,`isCityPlaceHolder` = ?,`sort` = ?,`lastUpdateTime` = ?,`lastUpdateCurrentWeatherTime` = ?,`lastUpdateDailyWeatherTime` = ?,`lastUpdateHourlyWeatherTime` = ?,`lastUpdateAlertInfoTime` = ?,`lastUpdateCloudMapTime` = ?,`lastUpdateLifeIndexInfoTime` = ?,`dataLang` = ?,`cityKey` = ?,`cityLocalizedName` = ?,`cityEnglishName` = ?,`cityLatitude` = ?,`cityLongitude` = ?,`regionId` = ?,`regionLocalizedName` = ?,`regionEnglishName` = ?,`countryId` = ?,`countryLocalizedName` = ?,`countryEnglishName` = ?,`adminId` = ?,`adminLocalizedName` = ?,`adminEnglishName` = ?,`timezoneCode` = ?,`timezoneName` = ?,`timezoneGmtOffset` = ?,`timezoneIsDaylightSaving` = ?,`timezoneNextOffsetChange` = ? WHERE `cityId` = ?";
      }

      @Override
      public void bind(f_2 statement, CityEntity value) {
        statement.a(1, value.getCityId());
        final int _tmp;
        _tmp = value.isLocatedCity() ? 1 : 0;
        statement.a(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCityPlaceHolder() ? 1 : 0;
        statement.a(3, _tmp_1);
        statement.a(4, value.getSort());
        statement.a(5, value.getLastUpdateTime());
        statement.a(6, value.getLastUpdateCurrentWeatherTime());
        statement.a(7, value.getLastUpdateDailyWeatherTime());
        statement.a(8, value.getLastUpdateHourlyWeatherTime());
        statement.a(9, value.getLastUpdateAlertInfoTime());
        statement.a(10, value.getLastUpdateCloudMapTime());
        statement.a(11, value.getLastUpdateLifeIndexInfoTime());
        if (value.getDataLang() == null) {
          statement.a(12);
        } else {
          statement.a(12, value.getDataLang());
        }
        if (value.getCityKey() == null) {
          statement.a(13);
        } else {
          statement.a(13, value.getCityKey());
        }
        if (value.getCityLocalizedName() == null) {
          statement.a(14);
        } else {
          statement.a(14, value.getCityLocalizedName());
        }
        if (value.getCityEnglishName() == null) {
          statement.a(15);
        } else {
          statement.a(15, value.getCityEnglishName());
        }
        statement.a(16, value.getCityLatitude());
        statement.a(17, value.getCityLongitude());
        if (value.getRegionId() == null) {
          statement.a(18);
        } else {
          statement.a(18, value.getRegionId());
        }
        if (value.getRegionLocalizedName() == null) {
          statement.a(19);
        } else {
          statement.a(19, value.getRegionLocalizedName());
        }
        if (value.getRegionEnglishName() == null) {
          statement.a(20);
        } else {
          statement.a(20, value.getRegionEnglishName());
        }
        if (value.getCountryId() == null) {
          statement.a(21);
        } else {
          statement.a(21, value.getCountryId());
        }
        if (value.getCountryLocalizedName() == null) {
          statement.a(22);
        } else {
          statement.a(22, value.getCountryLocalizedName());
        }
        if (value.getCountryEnglishName() == null) {
          statement.a(23);
        } else {
          statement.a(23, value.getCountryEnglishName());
        }
        if (value.getAdminId() == null) {
          statement.a(24);
        } else {
          statement.a(24, value.getAdminId());
        }
        if (value.getAdminLocalizedName() == null) {
          statement.a(25);
        } else {
          statement.a(25, value.getAdminLocalizedName());
        }
        if (value.getAdminEnglishName() == null) {
          statement.a(26);
        } else {
          statement.a(26, value.getAdminEnglishName());
        }
        if (value.getTimezoneCode() == null) {
          statement.a(27);
        } else {
          statement.a(27, value.getTimezoneCode());
        }
        if (value.getTimezoneName() == null) {
          statement.a(28);
        } else {
          statement.a(28, value.getTimezoneName());
        }
        statement.a(29, value.getTimezoneGmtOffset());
        final int _tmp_2;
        _tmp_2 = value.isTimezoneIsDaylightSaving() ? 1 : 0;
        statement.a(30, _tmp_2);
        if (value.getTimezoneNextOffsetChange() == null) {
          statement.a(31);
        } else {
          statement.a(31, value.getTimezoneNextOffsetChange());
        }
        statement.a(32, value.getCityId());
      }
    };
    this.__preparedStmtOfDeleteAllCityPlaceHolders = new m(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 1 AND CityEntity.sort IS NOT 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCity = new m(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CityEntity WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSort = new m(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CityEntity SET sort = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveCurrentWeatherTime = new m(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CityEntity SET lastUpdateCurrentWeatherTime = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveDailyWeatherTime = new m(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CityEntity SET lastUpdateDailyWeatherTime = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveHourlyWeatherTime = new m(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CityEntity SET lastUpdateHourlyWeatherTime = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveLifeIndexTime = new m(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CityEntity SET lastUpdateLifeIndexInfoTime = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveCloudMapTime = new m(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CityEntity SET lastUpdateCloudMapTime = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaveWeatherAlertTime = new m(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CityEntity SET lastUpdateAlertInfoTime = (?) WHERE CityEntity.cityId = (?)";
        return _query;
      }
    };
  }

  @Override
  public void insertCityEntities(final Iterable<CityEntity> cityEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCityEntity.insert(cityEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveCity(final CityEntity cityEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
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
      __updateAdapterOfCityEntity.handleMultiple(cityEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCityPlaceHolders() {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfDeleteAllCityPlaceHolders.acquire();
    __db.beginTransaction();
    try {
      ((e_2) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCityPlaceHolders.release(_stmt);
    }
  }

  @Override
  public void deleteCity(final int cityId) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfDeleteCity.acquire();
    int _argIndex = 1;
    _stmt.a(_argIndex, cityId);
    __db.beginTransaction();
    try {
      ((e_2) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCity.release(_stmt);
    }
  }

  @Override
  public void updateSort(final int id, final int sort) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateSort.acquire();
    int _argIndex = 1;
    _stmt.a(_argIndex, sort);
    _argIndex = 2;
    _stmt.a(_argIndex, id);
    __db.beginTransaction();
    try {
      ((e_2) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSort.release(_stmt);
    }
  }

  @Override
  public void updateSaveLifeIndexTime(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateSaveLifeIndexTime.acquire();
    int _argIndex = 1;
    _stmt.a(_argIndex, time);
    _argIndex = 2;
    _stmt.a(_argIndex, id);
    __db.beginTransaction();
    try {
      ((e_2) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveLifeIndexTime.release(_stmt);
    }
  }

  @Override
  public void updateSaveCloudMapTime(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateSaveCloudMapTime.acquire();
    int _argIndex = 1;
    _stmt.a(_argIndex, time);
    _argIndex = 2;
    _stmt.a(_argIndex, id);
    __db.beginTransaction();
    try {
      ((e_2) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveCloudMapTime.release(_stmt);
    }
  }

  @Override
  public void updateSaveCurrentWeatherTime(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateSaveCurrentWeatherTime.acquire();
    int _argIndex = 1;
    _stmt.a(_argIndex, time);
    _argIndex = 2;
    _stmt.a(_argIndex, id);
    __db.beginTransaction();
    try {
      ((e_2) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveCurrentWeatherTime.release(_stmt);
    }
  }

  @Override
  public void updateSaveDailyWeatherTime(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateSaveDailyWeatherTime.acquire();
    int _argIndex = 1;
    _stmt.a(_argIndex, time);
    _argIndex = 2;
    _stmt.a(_argIndex, id);
    __db.beginTransaction();
    try {
      ((e_2) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveDailyWeatherTime.release(_stmt);
    }
  }

  @Override
  public void updateSaveHourlyWeatherTime(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateSaveHourlyWeatherTime.acquire();
    int _argIndex = 1;
    _stmt.a(_argIndex, time);
    _argIndex = 2;
    _stmt.a(_argIndex, id);
    __db.beginTransaction();
    try {
      ((e_2) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveHourlyWeatherTime.release(_stmt);
    }
  }

  @Override
  public void updateSaveWeatherAlertTime(final int id, final long time) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateSaveWeatherAlertTime.acquire();
    int _argIndex = 1;
    _stmt.a(_argIndex, time);
    _argIndex = 2;
    _stmt.a(_argIndex, id);
    __db.beginTransaction();
    try {
      ((e_2) _stmt).b();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSaveWeatherAlertTime.release(_stmt);
    }
  }

  @Override
  public List<CityEntity> queryAllCityEntities() {
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 0 ORDER BY CityEntity.isLocatedCity DESC, CityEntity.sort ASC";
    final k _statement = k.a(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = a_2.a(__db, _statement, false);
      try {
        final int _cursorIndexOfCityId = u.b(_cursor, "cityId");
        final int _cursorIndexOfIsLocatedCity = u.b(_cursor, "isLocatedCity");
        final int _cursorIndexOfIsCityPlaceHolder = u.b(_cursor, "isCityPlaceHolder");
        final int _cursorIndexOfSort = u.b(_cursor, "sort");
        final int _cursorIndexOfLastUpdateTime = u.b(_cursor, "lastUpdateTime");
        final int _cursorIndexOfLastUpdateCurrentWeatherTime = u.b(_cursor, "lastUpdateCurrentWeatherTime");
        final int _cursorIndexOfLastUpdateDailyWeatherTime = u.b(_cursor, "lastUpdateDailyWeatherTime");
        final int _cursorIndexOfLastUpdateHourlyWeatherTime = u.b(_cursor, "lastUpdateHourlyWeatherTime");
        final int _cursorIndexOfLastUpdateAlertInfoTime = u.b(_cursor, "lastUpdateAlertInfoTime");
        final int _cursorIndexOfLastUpdateCloudMapTime = u.b(_cursor, "lastUpdateCloudMapTime");
        final int _cursorIndexOfLastUpdateLifeIndexInfoTime = u.b(_cursor, "lastUpdateLifeIndexInfoTime");
        final int _cursorIndexOfDataLang = u.b(_cursor, "dataLang");
        final int _cursorIndexOfCityKey = u.b(_cursor, "cityKey");
        final int _cursorIndexOfCityLocalizedName = u.b(_cursor, "cityLocalizedName");
        final int _cursorIndexOfCityEnglishName = u.b(_cursor, "cityEnglishName");
        final int _cursorIndexOfCityLatitude = u.b(_cursor, "cityLatitude");
        final int _cursorIndexOfCityLongitude = u.b(_cursor, "cityLongitude");
        final int _cursorIndexOfRegionId = u.b(_cursor, "regionId");
        final int _cursorIndexOfRegionLocalizedName = u.b(_cursor, "regionLocalizedName");
        final int _cursorIndexOfRegionEnglishName = u.b(_cursor, "regionEnglishName");
        final int _cursorIndexOfCountryId = u.b(_cursor, "countryId");
        final int _cursorIndexOfCountryLocalizedName = u.b(_cursor, "countryLocalizedName");
        final int _cursorIndexOfCountryEnglishName = u.b(_cursor, "countryEnglishName");
        final int _cursorIndexOfAdminId = u.b(_cursor, "adminId");
        final int _cursorIndexOfAdminLocalizedName = u.b(_cursor, "adminLocalizedName");
        final int _cursorIndexOfAdminEnglishName = u.b(_cursor, "adminEnglishName");
        final int _cursorIndexOfTimezoneCode = u.b(_cursor, "timezoneCode");
        final int _cursorIndexOfTimezoneName = u.b(_cursor, "timezoneName");
        final int _cursorIndexOfTimezoneGmtOffset = u.b(_cursor, "timezoneGmtOffset");
        final int _cursorIndexOfTimezoneIsDaylightSaving = u.b(_cursor, "timezoneIsDaylightSaving");
        final int _cursorIndexOfTimezoneNextOffsetChange = u.b(_cursor, "timezoneNextOffsetChange");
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.b();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int queryAllCityEntitiesCount() {
    final String _sql = "SELECT count() FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 0 ";
    final k _statement = k.a(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = a_2.a(__db, _statement, false);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.b();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CityEntity>> queryAllCityEntitiesLiveData() {
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 0 ORDER BY CityEntity.isLocatedCity DESC, CityEntity.sort ASC";
    final k _statement = k.a(_sql, 0);
    return __db.getInvalidationTracker().a(new String[]{"CityEntity"}, true, new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = a_2.a(__db, _statement, false);
          try {
            final int _cursorIndexOfCityId = u.b(_cursor, "cityId");
            final int _cursorIndexOfIsLocatedCity = u.b(_cursor, "isLocatedCity");
            final int _cursorIndexOfIsCityPlaceHolder = u.b(_cursor, "isCityPlaceHolder");
            final int _cursorIndexOfSort = u.b(_cursor, "sort");
            final int _cursorIndexOfLastUpdateTime = u.b(_cursor, "lastUpdateTime");
            final int _cursorIndexOfLastUpdateCurrentWeatherTime = u.b(_cursor, "lastUpdateCurrentWeatherTime");
            final int _cursorIndexOfLastUpdateDailyWeatherTime = u.b(_cursor, "lastUpdateDailyWeatherTime");
            final int _cursorIndexOfLastUpdateHourlyWeatherTime = u.b(_cursor, "lastUpdateHourlyWeatherTime");
            final int _cursorIndexOfLastUpdateAlertInfoTime = u.b(_cursor, "lastUpdateAlertInfoTime");
            final int _cursorIndexOfLastUpdateCloudMapTime = u.b(_cursor, "lastUpdateCloudMapTime");
            final int _cursorIndexOfLastUpdateLifeIndexInfoTime = u.b(_cursor, "lastUpdateLifeIndexInfoTime");
            final int _cursorIndexOfDataLang = u.b(_cursor, "dataLang");
            final int _cursorIndexOfCityKey = u.b(_cursor, "cityKey");
            final int _cursorIndexOfCityLocalizedName = u.b(_cursor, "cityLocalizedName");
            final int _cursorIndexOfCityEnglishName = u.b(_cursor, "cityEnglishName");
            final int _cursorIndexOfCityLatitude = u.b(_cursor, "cityLatitude");
            final int _cursorIndexOfCityLongitude = u.b(_cursor, "cityLongitude");
            final int _cursorIndexOfRegionId = u.b(_cursor, "regionId");
            final int _cursorIndexOfRegionLocalizedName = u.b(_cursor, "regionLocalizedName");
            final int _cursorIndexOfRegionEnglishName = u.b(_cursor, "regionEnglishName");
            final int _cursorIndexOfCountryId = u.b(_cursor, "countryId");
            final int _cursorIndexOfCountryLocalizedName = u.b(_cursor, "countryLocalizedName");
            final int _cursorIndexOfCountryEnglishName = u.b(_cursor, "countryEnglishName");
            final int _cursorIndexOfAdminId = u.b(_cursor, "adminId");
            final int _cursorIndexOfAdminLocalizedName = u.b(_cursor, "adminLocalizedName");
            final int _cursorIndexOfAdminEnglishName = u.b(_cursor, "adminEnglishName");
            final int _cursorIndexOfTimezoneCode = u.b(_cursor, "timezoneCode");
            final int _cursorIndexOfTimezoneName = u.b(_cursor, "timezoneName");
            final int _cursorIndexOfTimezoneGmtOffset = u.b(_cursor, "timezoneGmtOffset");
            final int _cursorIndexOfTimezoneIsDaylightSaving = u.b(_cursor, "timezoneIsDaylightSaving");
            final int _cursorIndexOfTimezoneNextOffsetChange = u.b(_cursor, "timezoneNextOffsetChange");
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
        _statement.b();
      }
    });
  }

  @Override
  public CityEntity queryCityEntity(final int id) {
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.cityId = (?) LIMIT 1";
    final k _statement = k.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = a_2.a(__db, _statement, false);
      try {
        final int _cursorIndexOfCityId = u.b(_cursor, "cityId");
        final int _cursorIndexOfIsLocatedCity = u.b(_cursor, "isLocatedCity");
        final int _cursorIndexOfIsCityPlaceHolder = u.b(_cursor, "isCityPlaceHolder");
        final int _cursorIndexOfSort = u.b(_cursor, "sort");
        final int _cursorIndexOfLastUpdateTime = u.b(_cursor, "lastUpdateTime");
        final int _cursorIndexOfLastUpdateCurrentWeatherTime = u.b(_cursor, "lastUpdateCurrentWeatherTime");
        final int _cursorIndexOfLastUpdateDailyWeatherTime = u.b(_cursor, "lastUpdateDailyWeatherTime");
        final int _cursorIndexOfLastUpdateHourlyWeatherTime = u.b(_cursor, "lastUpdateHourlyWeatherTime");
        final int _cursorIndexOfLastUpdateAlertInfoTime = u.b(_cursor, "lastUpdateAlertInfoTime");
        final int _cursorIndexOfLastUpdateCloudMapTime = u.b(_cursor, "lastUpdateCloudMapTime");
        final int _cursorIndexOfLastUpdateLifeIndexInfoTime = u.b(_cursor, "lastUpdateLifeIndexInfoTime");
        final int _cursorIndexOfDataLang = u.b(_cursor, "dataLang");
        final int _cursorIndexOfCityKey = u.b(_cursor, "cityKey");
        final int _cursorIndexOfCityLocalizedName = u.b(_cursor, "cityLocalizedName");
        final int _cursorIndexOfCityEnglishName = u.b(_cursor, "cityEnglishName");
        final int _cursorIndexOfCityLatitude = u.b(_cursor, "cityLatitude");
        final int _cursorIndexOfCityLongitude = u.b(_cursor, "cityLongitude");
        final int _cursorIndexOfRegionId = u.b(_cursor, "regionId");
        final int _cursorIndexOfRegionLocalizedName = u.b(_cursor, "regionLocalizedName");
        final int _cursorIndexOfRegionEnglishName = u.b(_cursor, "regionEnglishName");
        final int _cursorIndexOfCountryId = u.b(_cursor, "countryId");
        final int _cursorIndexOfCountryLocalizedName = u.b(_cursor, "countryLocalizedName");
        final int _cursorIndexOfCountryEnglishName = u.b(_cursor, "countryEnglishName");
        final int _cursorIndexOfAdminId = u.b(_cursor, "adminId");
        final int _cursorIndexOfAdminLocalizedName = u.b(_cursor, "adminLocalizedName");
        final int _cursorIndexOfAdminEnglishName = u.b(_cursor, "adminEnglishName");
        final int _cursorIndexOfTimezoneCode = u.b(_cursor, "timezoneCode");
        final int _cursorIndexOfTimezoneName = u.b(_cursor, "timezoneName");
        final int _cursorIndexOfTimezoneGmtOffset = u.b(_cursor, "timezoneGmtOffset");
        final int _cursorIndexOfTimezoneIsDaylightSaving = u.b(_cursor, "timezoneIsDaylightSaving");
        final int _cursorIndexOfTimezoneNextOffsetChange = u.b(_cursor, "timezoneNextOffsetChange");
        final CityEntity _result;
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
        _cursor.close();
        _statement.b();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<CityEntity> queryCityEntityLiveData(final int id) {
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.cityId = (?) LIMIT 1";
    final k _statement = k.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, id);
    return __db.getInvalidationTracker().a(new String[]{"CityEntity"}, true, new Callable<CityEntity>() {
      @Override
      public CityEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = a_2.a(__db, _statement, false);
          try {
            final int _cursorIndexOfCityId = u.b(_cursor, "cityId");
            final int _cursorIndexOfIsLocatedCity = u.b(_cursor, "isLocatedCity");
            final int _cursorIndexOfIsCityPlaceHolder = u.b(_cursor, "isCityPlaceHolder");
            final int _cursorIndexOfSort = u.b(_cursor, "sort");
            final int _cursorIndexOfLastUpdateTime = u.b(_cursor, "lastUpdateTime");
            final int _cursorIndexOfLastUpdateCurrentWeatherTime = u.b(_cursor, "lastUpdateCurrentWeatherTime");
            final int _cursorIndexOfLastUpdateDailyWeatherTime = u.b(_cursor, "lastUpdateDailyWeatherTime");
            final int _cursorIndexOfLastUpdateHourlyWeatherTime = u.b(_cursor, "lastUpdateHourlyWeatherTime");
            final int _cursorIndexOfLastUpdateAlertInfoTime = u.b(_cursor, "lastUpdateAlertInfoTime");
            final int _cursorIndexOfLastUpdateCloudMapTime = u.b(_cursor, "lastUpdateCloudMapTime");
            final int _cursorIndexOfLastUpdateLifeIndexInfoTime = u.b(_cursor, "lastUpdateLifeIndexInfoTime");
            final int _cursorIndexOfDataLang = u.b(_cursor, "dataLang");
            final int _cursorIndexOfCityKey = u.b(_cursor, "cityKey");
            final int _cursorIndexOfCityLocalizedName = u.b(_cursor, "cityLocalizedName");
            final int _cursorIndexOfCityEnglishName = u.b(_cursor, "cityEnglishName");
            final int _cursorIndexOfCityLatitude = u.b(_cursor, "cityLatitude");
            final int _cursorIndexOfCityLongitude = u.b(_cursor, "cityLongitude");
            final int _cursorIndexOfRegionId = u.b(_cursor, "regionId");
            final int _cursorIndexOfRegionLocalizedName = u.b(_cursor, "regionLocalizedName");
            final int _cursorIndexOfRegionEnglishName = u.b(_cursor, "regionEnglishName");
            final int _cursorIndexOfCountryId = u.b(_cursor, "countryId");
            final int _cursorIndexOfCountryLocalizedName = u.b(_cursor, "countryLocalizedName");
            final int _cursorIndexOfCountryEnglishName = u.b(_cursor, "countryEnglishName");
            final int _cursorIndexOfAdminId = u.b(_cursor, "adminId");
            final int _cursorIndexOfAdminLocalizedName = u.b(_cursor, "adminLocalizedName");
            final int _cursorIndexOfAdminEnglishName = u.b(_cursor, "adminEnglishName");
            final int _cursorIndexOfTimezoneCode = u.b(_cursor, "timezoneCode");
            final int _cursorIndexOfTimezoneName = u.b(_cursor, "timezoneName");
            final int _cursorIndexOfTimezoneGmtOffset = u.b(_cursor, "timezoneGmtOffset");
            final int _cursorIndexOfTimezoneIsDaylightSaving = u.b(_cursor, "timezoneIsDaylightSaving");
            final int _cursorIndexOfTimezoneNextOffsetChange = u.b(_cursor, "timezoneNextOffsetChange");
            final CityEntity _result;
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
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  @Override
  public CityEntity queryLocatedCity() {
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.isLocatedCity IS 1 LIMIT 1";
    final k _statement = k.a(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = a_2.a(__db, _statement, false);
      try {
        final int _cursorIndexOfCityId = u.b(_cursor, "cityId");
        final int _cursorIndexOfIsLocatedCity = u.b(_cursor, "isLocatedCity");
        final int _cursorIndexOfIsCityPlaceHolder = u.b(_cursor, "isCityPlaceHolder");
        final int _cursorIndexOfSort = u.b(_cursor, "sort");
        final int _cursorIndexOfLastUpdateTime = u.b(_cursor, "lastUpdateTime");
        final int _cursorIndexOfLastUpdateCurrentWeatherTime = u.b(_cursor, "lastUpdateCurrentWeatherTime");
        final int _cursorIndexOfLastUpdateDailyWeatherTime = u.b(_cursor, "lastUpdateDailyWeatherTime");
        final int _cursorIndexOfLastUpdateHourlyWeatherTime = u.b(_cursor, "lastUpdateHourlyWeatherTime");
        final int _cursorIndexOfLastUpdateAlertInfoTime = u.b(_cursor, "lastUpdateAlertInfoTime");
        final int _cursorIndexOfLastUpdateCloudMapTime = u.b(_cursor, "lastUpdateCloudMapTime");
        final int _cursorIndexOfLastUpdateLifeIndexInfoTime = u.b(_cursor, "lastUpdateLifeIndexInfoTime");
        final int _cursorIndexOfDataLang = u.b(_cursor, "dataLang");
        final int _cursorIndexOfCityKey = u.b(_cursor, "cityKey");
        final int _cursorIndexOfCityLocalizedName = u.b(_cursor, "cityLocalizedName");
        final int _cursorIndexOfCityEnglishName = u.b(_cursor, "cityEnglishName");
        final int _cursorIndexOfCityLatitude = u.b(_cursor, "cityLatitude");
        final int _cursorIndexOfCityLongitude = u.b(_cursor, "cityLongitude");
        final int _cursorIndexOfRegionId = u.b(_cursor, "regionId");
        final int _cursorIndexOfRegionLocalizedName = u.b(_cursor, "regionLocalizedName");
        final int _cursorIndexOfRegionEnglishName = u.b(_cursor, "regionEnglishName");
        final int _cursorIndexOfCountryId = u.b(_cursor, "countryId");
        final int _cursorIndexOfCountryLocalizedName = u.b(_cursor, "countryLocalizedName");
        final int _cursorIndexOfCountryEnglishName = u.b(_cursor, "countryEnglishName");
        final int _cursorIndexOfAdminId = u.b(_cursor, "adminId");
        final int _cursorIndexOfAdminLocalizedName = u.b(_cursor, "adminLocalizedName");
        final int _cursorIndexOfAdminEnglishName = u.b(_cursor, "adminEnglishName");
        final int _cursorIndexOfTimezoneCode = u.b(_cursor, "timezoneCode");
        final int _cursorIndexOfTimezoneName = u.b(_cursor, "timezoneName");
        final int _cursorIndexOfTimezoneGmtOffset = u.b(_cursor, "timezoneGmtOffset");
        final int _cursorIndexOfTimezoneIsDaylightSaving = u.b(_cursor, "timezoneIsDaylightSaving");
        final int _cursorIndexOfTimezoneNextOffsetChange = u.b(_cursor, "timezoneNextOffsetChange");
        final CityEntity _result;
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
        _cursor.close();
        _statement.b();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CityEntity> queryAllCityPlaceHolder() {
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 1 ORDER BY CityEntity.sort DESC";
    final k _statement = k.a(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = a_2.a(__db, _statement, false);
      try {
        final int _cursorIndexOfCityId = u.b(_cursor, "cityId");
        final int _cursorIndexOfIsLocatedCity = u.b(_cursor, "isLocatedCity");
        final int _cursorIndexOfIsCityPlaceHolder = u.b(_cursor, "isCityPlaceHolder");
        final int _cursorIndexOfSort = u.b(_cursor, "sort");
        final int _cursorIndexOfLastUpdateTime = u.b(_cursor, "lastUpdateTime");
        final int _cursorIndexOfLastUpdateCurrentWeatherTime = u.b(_cursor, "lastUpdateCurrentWeatherTime");
        final int _cursorIndexOfLastUpdateDailyWeatherTime = u.b(_cursor, "lastUpdateDailyWeatherTime");
        final int _cursorIndexOfLastUpdateHourlyWeatherTime = u.b(_cursor, "lastUpdateHourlyWeatherTime");
        final int _cursorIndexOfLastUpdateAlertInfoTime = u.b(_cursor, "lastUpdateAlertInfoTime");
        final int _cursorIndexOfLastUpdateCloudMapTime = u.b(_cursor, "lastUpdateCloudMapTime");
        final int _cursorIndexOfLastUpdateLifeIndexInfoTime = u.b(_cursor, "lastUpdateLifeIndexInfoTime");
        final int _cursorIndexOfDataLang = u.b(_cursor, "dataLang");
        final int _cursorIndexOfCityKey = u.b(_cursor, "cityKey");
        final int _cursorIndexOfCityLocalizedName = u.b(_cursor, "cityLocalizedName");
        final int _cursorIndexOfCityEnglishName = u.b(_cursor, "cityEnglishName");
        final int _cursorIndexOfCityLatitude = u.b(_cursor, "cityLatitude");
        final int _cursorIndexOfCityLongitude = u.b(_cursor, "cityLongitude");
        final int _cursorIndexOfRegionId = u.b(_cursor, "regionId");
        final int _cursorIndexOfRegionLocalizedName = u.b(_cursor, "regionLocalizedName");
        final int _cursorIndexOfRegionEnglishName = u.b(_cursor, "regionEnglishName");
        final int _cursorIndexOfCountryId = u.b(_cursor, "countryId");
        final int _cursorIndexOfCountryLocalizedName = u.b(_cursor, "countryLocalizedName");
        final int _cursorIndexOfCountryEnglishName = u.b(_cursor, "countryEnglishName");
        final int _cursorIndexOfAdminId = u.b(_cursor, "adminId");
        final int _cursorIndexOfAdminLocalizedName = u.b(_cursor, "adminLocalizedName");
        final int _cursorIndexOfAdminEnglishName = u.b(_cursor, "adminEnglishName");
        final int _cursorIndexOfTimezoneCode = u.b(_cursor, "timezoneCode");
        final int _cursorIndexOfTimezoneName = u.b(_cursor, "timezoneName");
        final int _cursorIndexOfTimezoneGmtOffset = u.b(_cursor, "timezoneGmtOffset");
        final int _cursorIndexOfTimezoneIsDaylightSaving = u.b(_cursor, "timezoneIsDaylightSaving");
        final int _cursorIndexOfTimezoneNextOffsetChange = u.b(_cursor, "timezoneNextOffsetChange");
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
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.b();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CityEntity>> queryAllCityPlaceHolderLiveData() {
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.isCityPlaceHolder IS 1 ORDER BY CityEntity.sort DESC";
    final k _statement = k.a(_sql, 0);
    return __db.getInvalidationTracker().a(new String[]{"CityEntity"}, true, new Callable<List<CityEntity>>() {
      @Override
      public List<CityEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = a_2.a(__db, _statement, false);
          try {
            final int _cursorIndexOfCityId = u.b(_cursor, "cityId");
            final int _cursorIndexOfIsLocatedCity = u.b(_cursor, "isLocatedCity");
            final int _cursorIndexOfIsCityPlaceHolder = u.b(_cursor, "isCityPlaceHolder");
            final int _cursorIndexOfSort = u.b(_cursor, "sort");
            final int _cursorIndexOfLastUpdateTime = u.b(_cursor, "lastUpdateTime");
            final int _cursorIndexOfLastUpdateCurrentWeatherTime = u.b(_cursor, "lastUpdateCurrentWeatherTime");
            final int _cursorIndexOfLastUpdateDailyWeatherTime = u.b(_cursor, "lastUpdateDailyWeatherTime");
            final int _cursorIndexOfLastUpdateHourlyWeatherTime = u.b(_cursor, "lastUpdateHourlyWeatherTime");
            final int _cursorIndexOfLastUpdateAlertInfoTime = u.b(_cursor, "lastUpdateAlertInfoTime");
            final int _cursorIndexOfLastUpdateCloudMapTime = u.b(_cursor, "lastUpdateCloudMapTime");
            final int _cursorIndexOfLastUpdateLifeIndexInfoTime = u.b(_cursor, "lastUpdateLifeIndexInfoTime");
            final int _cursorIndexOfDataLang = u.b(_cursor, "dataLang");
            final int _cursorIndexOfCityKey = u.b(_cursor, "cityKey");
            final int _cursorIndexOfCityLocalizedName = u.b(_cursor, "cityLocalizedName");
            final int _cursorIndexOfCityEnglishName = u.b(_cursor, "cityEnglishName");
            final int _cursorIndexOfCityLatitude = u.b(_cursor, "cityLatitude");
            final int _cursorIndexOfCityLongitude = u.b(_cursor, "cityLongitude");
            final int _cursorIndexOfRegionId = u.b(_cursor, "regionId");
            final int _cursorIndexOfRegionLocalizedName = u.b(_cursor, "regionLocalizedName");
            final int _cursorIndexOfRegionEnglishName = u.b(_cursor, "regionEnglishName");
            final int _cursorIndexOfCountryId = u.b(_cursor, "countryId");
            final int _cursorIndexOfCountryLocalizedName = u.b(_cursor, "countryLocalizedName");
            final int _cursorIndexOfCountryEnglishName = u.b(_cursor, "countryEnglishName");
            final int _cursorIndexOfAdminId = u.b(_cursor, "adminId");
            final int _cursorIndexOfAdminLocalizedName = u.b(_cursor, "adminLocalizedName");
            final int _cursorIndexOfAdminEnglishName = u.b(_cursor, "adminEnglishName");
            final int _cursorIndexOfTimezoneCode = u.b(_cursor, "timezoneCode");
            final int _cursorIndexOfTimezoneName = u.b(_cursor, "timezoneName");
            final int _cursorIndexOfTimezoneGmtOffset = u.b(_cursor, "timezoneGmtOffset");
            final int _cursorIndexOfTimezoneIsDaylightSaving = u.b(_cursor, "timezoneIsDaylightSaving");
            final int _cursorIndexOfTimezoneNextOffsetChange = u.b(_cursor, "timezoneNextOffsetChange");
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
        _statement.b();
      }
    });
  }

  @Override
  public CityEntity queryCityById(final int id) {
    final String _sql = "SELECT * FROM CityEntity WHERE CityEntity.cityId = (?) AND CityEntity.isCityPlaceHolder IS 0 LIMIT 1 ";
    final k _statement = k.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = a_2.a(__db, _statement, false);
      try {
        final int _cursorIndexOfCityId = u.b(_cursor, "cityId");
        final int _cursorIndexOfIsLocatedCity = u.b(_cursor, "isLocatedCity");
        final int _cursorIndexOfIsCityPlaceHolder = u.b(_cursor, "isCityPlaceHolder");
        final int _cursorIndexOfSort = u.b(_cursor, "sort");
        final int _cursorIndexOfLastUpdateTime = u.b(_cursor, "lastUpdateTime");
        final int _cursorIndexOfLastUpdateCurrentWeatherTime = u.b(_cursor, "lastUpdateCurrentWeatherTime");
        final int _cursorIndexOfLastUpdateDailyWeatherTime = u.b(_cursor, "lastUpdateDailyWeatherTime");
        final int _cursorIndexOfLastUpdateHourlyWeatherTime = u.b(_cursor, "lastUpdateHourlyWeatherTime");
        final int _cursorIndexOfLastUpdateAlertInfoTime = u.b(_cursor, "lastUpdateAlertInfoTime");
        final int _cursorIndexOfLastUpdateCloudMapTime = u.b(_cursor, "lastUpdateCloudMapTime");
        final int _cursorIndexOfLastUpdateLifeIndexInfoTime = u.b(_cursor, "lastUpdateLifeIndexInfoTime");
        final int _cursorIndexOfDataLang = u.b(_cursor, "dataLang");
        final int _cursorIndexOfCityKey = u.b(_cursor, "cityKey");
        final int _cursorIndexOfCityLocalizedName = u.b(_cursor, "cityLocalizedName");
        final int _cursorIndexOfCityEnglishName = u.b(_cursor, "cityEnglishName");
        final int _cursorIndexOfCityLatitude = u.b(_cursor, "cityLatitude");
        final int _cursorIndexOfCityLongitude = u.b(_cursor, "cityLongitude");
        final int _cursorIndexOfRegionId = u.b(_cursor, "regionId");
        final int _cursorIndexOfRegionLocalizedName = u.b(_cursor, "regionLocalizedName");
        final int _cursorIndexOfRegionEnglishName = u.b(_cursor, "regionEnglishName");
        final int _cursorIndexOfCountryId = u.b(_cursor, "countryId");
        final int _cursorIndexOfCountryLocalizedName = u.b(_cursor, "countryLocalizedName");
        final int _cursorIndexOfCountryEnglishName = u.b(_cursor, "countryEnglishName");
        final int _cursorIndexOfAdminId = u.b(_cursor, "adminId");
        final int _cursorIndexOfAdminLocalizedName = u.b(_cursor, "adminLocalizedName");
        final int _cursorIndexOfAdminEnglishName = u.b(_cursor, "adminEnglishName");
        final int _cursorIndexOfTimezoneCode = u.b(_cursor, "timezoneCode");
        final int _cursorIndexOfTimezoneName = u.b(_cursor, "timezoneName");
        final int _cursorIndexOfTimezoneGmtOffset = u.b(_cursor, "timezoneGmtOffset");
        final int _cursorIndexOfTimezoneIsDaylightSaving = u.b(_cursor, "timezoneIsDaylightSaving");
        final int _cursorIndexOfTimezoneNextOffsetChange = u.b(_cursor, "timezoneNextOffsetChange");
        final CityEntity _result;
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
        _cursor.close();
        _statement.b();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
