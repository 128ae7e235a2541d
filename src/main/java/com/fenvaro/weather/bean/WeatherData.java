/*
 * Holds one city's weather snapshot so it can be passed between Android components as a
 * Parcelable: the city, single current-life-index, hourly and daily entries, lists of life
 * indices, alerts, daily and hourly entities, hourly display beans, the daily headline, and a
 * day/night flag. Callers fill it through the public fields or the setters. writeToParcel flattens
 * the fields into a Parcel in a fixed order. CREATOR rebuilds an instance through the Parcel
 * constructor, which reads the fields back in exactly that order.
 */
package com.fenvaro.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import java.util.List;

public class WeatherData implements Parcelable {
    public CityEntity cityEntity;
    public LifeIndexEntity lifeIndexEntity;
    public HourlyWeatherEntity hourlyWeatherEntity;
    public DailyWeatherEntity dailyWeatherEntity;
    public List<LifeIndexEntity> lifeIndexList;
    public List<WeatherAlertEntity> weatherAlertEntities;
    public List<DailyWeatherEntity> dailyWeatherEntities;
    public List<HourlyWeatherEntity> hourlyWeatherEntities;
    public List<HourlyWeatherBean> hourlyWeatherBeans;
    public DailyWeatherHeadLineEntity dailyWeatherHeadLineEntity;
    /**
     * Day/night flag, carried through the parcel as a single byte (1 for true, 0 for false).
     */
    public boolean isDay;

    public void setDay(boolean day) {
        isDay = day;
    }

    public boolean isDay() {
        return isDay;
    }

    public CityEntity getCityEntity() {
        return cityEntity;
    }

    public LifeIndexEntity getLifeIndexEntity() {
        return lifeIndexEntity;
    }

    public HourlyWeatherEntity getHourlyWeatherEntity() {
        return hourlyWeatherEntity;
    }

    public DailyWeatherEntity getDailyWeatherEntity() {
        return dailyWeatherEntity;
    }

    public List<LifeIndexEntity> getLifeIndexList() {
        return lifeIndexList;
    }

    public List<WeatherAlertEntity> getWeatherAlertEntities() {
        return weatherAlertEntities;
    }

    public List<DailyWeatherEntity> getDailyWeatherEntities() {
        return dailyWeatherEntities;
    }

    public List<HourlyWeatherEntity> getHourlyWeatherEntities() {
        return hourlyWeatherEntities;
    }

    public DailyWeatherHeadLineEntity getDailyWeatherHeadLineEntity() {
        return dailyWeatherHeadLineEntity;
    }

    public List<HourlyWeatherBean> getHourlyWeatherBeans() {
        return hourlyWeatherBeans;
    }

    public void setCityEntity(CityEntity cityEntity) {
        this.cityEntity = cityEntity;
    }

    public void setLifeIndexEntity(LifeIndexEntity lifeIndexEntity) {
        this.lifeIndexEntity = lifeIndexEntity;
    }

    public void setHourlyWeatherEntity(HourlyWeatherEntity hourlyWeatherEntity) {
        this.hourlyWeatherEntity = hourlyWeatherEntity;
    }

    public void setDailyWeatherEntity(DailyWeatherEntity dailyWeatherEntity) {
        this.dailyWeatherEntity = dailyWeatherEntity;
    }

    public void setLifeIndexList(List<LifeIndexEntity> lifeIndexList) {
        this.lifeIndexList = lifeIndexList;
    }

    public void setWeatherAlertEntities(List<WeatherAlertEntity> weatherAlertEntities) {
        this.weatherAlertEntities = weatherAlertEntities;
    }

    public void setDailyWeatherEntities(List<DailyWeatherEntity> dailyWeatherEntities) {
        this.dailyWeatherEntities = dailyWeatherEntities;
    }

    public void setHourlyWeatherEntities(List<HourlyWeatherEntity> hourlyWeatherEntities) {
        this.hourlyWeatherEntities = hourlyWeatherEntities;
    }

    public void setDailyWeatherHeadLineEntity(DailyWeatherHeadLineEntity dailyWeatherHeadLineEntity) {
        this.dailyWeatherHeadLineEntity = dailyWeatherHeadLineEntity;
    }

    public void setHourlyWeatherBeans(List<HourlyWeatherBean> hourlyWeatherBeans) {
        this.hourlyWeatherBeans = hourlyWeatherBeans;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data has no field names,
     * so reordering or inserting a field on only one side shifts every later read onto the wrong
     * bytes.
     */
    public WeatherData(Parcel in) {
        isDay = in.readByte() != 0;
        // Each single entity is read with its own class loader, which is what allows a custom
        // Parcelable type to be found when the parcel is unmarshalled.
        cityEntity = in.readParcelable(CityEntity.class.getClassLoader());
        lifeIndexEntity = in.readParcelable(LifeIndexEntity.class.getClassLoader());
        hourlyWeatherEntity = in.readParcelable(HourlyWeatherEntity.class.getClassLoader());
        dailyWeatherEntity = in.readParcelable(DailyWeatherEntity.class.getClassLoader());
        // createTypedArrayList gives null when writeTypedList was given a null list, so a list
        // that was unset before parcelling stays null afterwards rather than becoming empty.
        lifeIndexList = in.createTypedArrayList(LifeIndexEntity.CREATOR);
        weatherAlertEntities = in.createTypedArrayList(WeatherAlertEntity.CREATOR);
        dailyWeatherEntities = in.createTypedArrayList(DailyWeatherEntity.CREATOR);
        hourlyWeatherEntities = in.createTypedArrayList(HourlyWeatherEntity.CREATOR);
        hourlyWeatherBeans = in.createTypedArrayList(HourlyWeatherBean.CREATOR);
        // The headline entity is written last, after the lists, so it must also be read last here.
        dailyWeatherHeadLineEntity = in.readParcelable(DailyWeatherHeadLineEntity.class.getClassLoader());
    }

    /**
     * Writes the flag first, then the four single entities, then the five lists, then the
     * headline. The constructor above depends on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isDay ? 1 : 0));
        dest.writeParcelable(cityEntity, flags);
        dest.writeParcelable(lifeIndexEntity, flags);
        dest.writeParcelable(hourlyWeatherEntity, flags);
        dest.writeParcelable(dailyWeatherEntity, flags);
        // Lists are written with writeTypedList, which needs each element type's CREATOR on the
        // read side; all five element types expose one.
        dest.writeTypedList(lifeIndexList);
        dest.writeTypedList(weatherAlertEntities);
        dest.writeTypedList(dailyWeatherEntities);
        dest.writeTypedList(hourlyWeatherEntities);
        dest.writeTypedList(hourlyWeatherBeans);
        dest.writeParcelable(dailyWeatherHeadLineEntity, flags);
    }

    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework looks up this static field by name to recreate WeatherData objects and
     * arrays from a Parcel.
     */
    public static final Creator<WeatherData> CREATOR = new Creator<WeatherData>() {
        @Override
        public WeatherData createFromParcel(Parcel in) {
            return new WeatherData(in);
        }

        @Override
        public WeatherData[] newArray(int size) {
            // Returns an array of nulls of the requested size; the framework fills it element by
            // element.
            return new WeatherData[size];
        }
    };
}
