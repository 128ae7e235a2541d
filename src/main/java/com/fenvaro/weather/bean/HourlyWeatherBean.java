/*
 * Wraps one hourly weather entity with a list position and optional sunrise and sunset strings.
 * Which of those strings is set decides the row type that getType returns. The class is
 * Parcelable: writeToParcel writes position, sunrise, sunset and weather, and the Parcel
 * constructor reads them back in that same order.
 */
package com.fenvaro.weather.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

public class HourlyWeatherBean implements Parcelable {
    public String sunrise;
    public String sunset;
    public int position;
    public HourlyWeatherEntity weather;

    /**
     * Position stays 0 with this constructor.
     */
    public HourlyWeatherBean(HourlyWeatherEntity weather) {
        this.weather = weather;
    }

    public HourlyWeatherBean(int position, HourlyWeatherEntity weather) {
        this.position = position;
        this.weather = weather;
    }

    /**
     * The reads must follow the exact order of writeToParcel, or each value lands in the wrong
     * field. For example, position 5 is written as "5" and parsed back to 5.
     */
    public HourlyWeatherBean(Parcel in) {
        // position is written as a string first
        position = Integer.parseInt(in.readString());
        sunrise = in.readString();
        sunset = in.readString();
        weather = in.readParcelable(HourlyWeatherEntity.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<HourlyWeatherBean> CREATOR = new Creator<HourlyWeatherBean>() {
        @Override
        public HourlyWeatherBean createFromParcel(Parcel in) {
            return new HourlyWeatherBean(in);
        }

        @Override
        public HourlyWeatherBean[] newArray(int size) {
            return new HourlyWeatherBean[size];
        }
    };

    public int getPosition() {
        return position;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public HourlyWeatherEntity getWeather() {
        return weather;
    }

    /** 0 for an hour, 1 for the sunrise row, 2 for the sunset row. */
    public int getType() {
        // Sunrise is checked first, so a bean that has both strings set reports type 1.
        return sunrise != null ? 1 : sunset != null ? 2 : 0;
    }

    /**
     * getHourlyWeather, getEntity and getHourlyEntity all return the same weather field as
     * getWeather.
     */
    public HourlyWeatherEntity getHourlyWeather() {
        return weather;
    }

    public HourlyWeatherEntity getEntity() {
        return weather;
    }

    public HourlyWeatherEntity getHourlyEntity() {
        return weather;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public void setWeather(HourlyWeatherEntity weather) {
        this.weather = weather;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(String.valueOf(position));
        parcel.writeString(sunrise);
        parcel.writeString(sunset);
        // The flags argument is passed through unchanged to the nested entity.
        parcel.writeParcelable(weather, i);
    }
}
