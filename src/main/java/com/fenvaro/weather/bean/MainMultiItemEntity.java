/*
 * One row of a multi-type list that uses the adapter library's MultiItemEntity. getItemType
 * returns itemType, and the adapter uses it to pick the row's layout. Each constructor fills only
 * the fields that its row type needs. The remaining fields stay null, or 0 for position, until a
 * setter assigns them. lifeIndexs, hourlyWeatherEntities, weatherAlertEntities and
 * dailyWeatherHeadLineEntity are never set by a constructor, only by their setters or direct field
 * writes.
 */
package com.fenvaro.weather.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CloudMapEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import java.util.List;

public class MainMultiItemEntity implements MultiItemEntity {
    /**
     * No setter exists for itemType; it is fixed by the constructor unless code writes the public
     * field directly.
     */
    public int itemType;
    /**
     * Defaults to 0 unless the (int, int) constructor or setPosition sets it.
     */
    public int position;
    public CityEntity cityEntity;
    public CurrentWeatherEntity currentWeatherEntity;
    public DailyWeatherEntity dailyWeatherEntity;
    /**
     * Holds a single life index for one row, while lifeIndexs below holds a list for a row that
     * shows several.
     */
    public LifeIndexEntity lifeIndexEntity;
    public List<LifeIndexEntity> lifeIndexs;
    public List<DailyWeatherEntity> dailyWeatherEntities;
    public List<HourlyWeatherEntity> hourlyWeatherEntities;
    public List<CloudMapEntity> cloudMapEntities;
    public List<WeatherAlertEntity> weatherAlertEntities;
    public DailyWeatherHeadLineEntity dailyWeatherHeadLineEntity;

    public MainMultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    public MainMultiItemEntity(int itemType, int position) {
        this.itemType = itemType;
        this.position = position;
    }

    /**
     * The single-reference overloads differ only in parameter type. A bare null argument, as in
     * new MainMultiItemEntity(1, null), matches several of them and does not compile without a
     * cast.
     */
    public MainMultiItemEntity(int itemType, CurrentWeatherEntity currentWeatherEntity) {
        this.itemType = itemType;
        this.currentWeatherEntity = currentWeatherEntity;
    }

    public MainMultiItemEntity(int itemType, LifeIndexEntity lifeIndexEntity) {
        this.itemType = itemType;
        this.lifeIndexEntity = lifeIndexEntity;
    }

    /**
     * Here the city and its daily list are set together, while every other field stays null.
     */
    public MainMultiItemEntity(int itemType, CityEntity cityEntity, List<DailyWeatherEntity> dailyWeatherEntities) {
        this.itemType = itemType;
        this.cityEntity = cityEntity;
        this.dailyWeatherEntities = dailyWeatherEntities;
    }

    public MainMultiItemEntity(int itemType, List<CloudMapEntity> cloudMapEntities) {
        this.itemType = itemType;
        this.cloudMapEntities = cloudMapEntities;
    }

    /**
     * Here the day's forecast is paired with current conditions for one row.
     */
    public MainMultiItemEntity(int itemType, DailyWeatherEntity dailyWeatherEntity, CurrentWeatherEntity currentWeatherEntity) {
        this.itemType = itemType;
        this.dailyWeatherEntity = dailyWeatherEntity;
        this.currentWeatherEntity = currentWeatherEntity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getPosition() {
        return position;
    }

    public CityEntity getCityEntity() {
        return cityEntity;
    }

    public CurrentWeatherEntity getCurrentWeatherEntity() {
        return currentWeatherEntity;
    }

    public DailyWeatherEntity getDailyWeatherEntity() {
        return dailyWeatherEntity;
    }

    public LifeIndexEntity getLifeIndexEntity() {
        return lifeIndexEntity;
    }

    public List<LifeIndexEntity> getLifeIndexs() {
        return lifeIndexs;
    }

    public List<DailyWeatherEntity> getDailyWeatherEntities() {
        return dailyWeatherEntities;
    }

    public List<HourlyWeatherEntity> getHourlyWeatherEntities() {
        return hourlyWeatherEntities;
    }

    public List<CloudMapEntity> getCloudMapEntities() {
        return cloudMapEntities;
    }

    public DailyWeatherHeadLineEntity getDailyWeatherHeadLineEntity() {
        return dailyWeatherHeadLineEntity;
    }

    public List<WeatherAlertEntity> getWeatherAlertEntities() {
        return weatherAlertEntities;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCityEntity(CityEntity cityEntity) {
        this.cityEntity = cityEntity;
    }

    public void setCurrentWeatherEntity(CurrentWeatherEntity currentWeatherEntity) {
        this.currentWeatherEntity = currentWeatherEntity;
    }

    public void setDailyWeatherEntity(DailyWeatherEntity dailyWeatherEntity) {
        this.dailyWeatherEntity = dailyWeatherEntity;
    }

    public void setLifeIndexEntity(LifeIndexEntity lifeIndexEntity) {
        this.lifeIndexEntity = lifeIndexEntity;
    }

    public void setLifeIndexs(List<LifeIndexEntity> lifeIndexs) {
        this.lifeIndexs = lifeIndexs;
    }

    public void setDailyWeatherEntities(List<DailyWeatherEntity> dailyWeatherEntities) {
        this.dailyWeatherEntities = dailyWeatherEntities;
    }

    public void setHourlyWeatherEntities(List<HourlyWeatherEntity> hourlyWeatherEntities) {
        this.hourlyWeatherEntities = hourlyWeatherEntities;
    }

    public void setCloudMapEntities(List<CloudMapEntity> cloudMapEntities) {
        this.cloudMapEntities = cloudMapEntities;
    }

    public void setWeatherAlertEntities(List<WeatherAlertEntity> weatherAlertEntities) {
        this.weatherAlertEntities = weatherAlertEntities;
    }

    public void setDailyWeatherHeadLineEntity(DailyWeatherHeadLineEntity dailyWeatherHeadLineEntity) {
        this.dailyWeatherHeadLineEntity = dailyWeatherHeadLineEntity;
    }
}
