/*
 * Declares writes of a SettingBean and two reads of stored settings: one as LiveData, one returned
 * directly.
 */
package com.fenvaro.weather.db.dao;

import androidx.lifecycle.LiveData;

import com.fenvaro.weather.bean.SettingBean;

/**
 * 设置Dao
 *
 */
public interface SettingDao {

    void insert(SettingBean settingBean);

    void delete(SettingBean settingBean);

    void update(SettingBean settingBean);

    LiveData<SettingBean> getSetting();

    SettingBean getSettingData();

}
