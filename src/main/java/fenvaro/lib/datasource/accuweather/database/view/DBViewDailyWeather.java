/*
 * Holds one city with its daily forecasts and daily headlines, and can be sent across Android
 * component boundaries as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * three fields in the same order: city, daily list, headline list.
 */
package fenvaro.lib.datasource.accuweather.database.view;

import android.os.Parcel;
import android.os.Parcelable;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;

import java.util.List;

public class DBViewDailyWeather implements Parcelable {

    public CityEntity cityEntity;
    public List<DailyWeatherEntity> dailyWeatherEntities;
    public List<DailyWeatherHeadLineEntity> dailyWeatherHeadLineEntity;

    public DBViewDailyWeather() {}

    public CityEntity getCityEntity() {
        return cityEntity;
    }

    public List<DailyWeatherEntity> getDailyWeatherEntities() {
        return dailyWeatherEntities;
    }

    public List<DailyWeatherHeadLineEntity> getDailyWeatherHeadLineEntity() {
        return dailyWeatherHeadLineEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the constructor below; a new field has to be appended at the same
        // position in both places, or every later read picks up the wrong data.
        parcel.writeParcelable(cityEntity, i);
        parcel.writeTypedList(dailyWeatherEntities);
        parcel.writeTypedList(dailyWeatherHeadLineEntity);
    }

    public DBViewDailyWeather(Parcel in) {
        // The CityEntity class loader lets readParcelable resolve the stored class. A null list
        // written by writeTypedList comes back as null from createTypedArrayList, not as an empty
        // list.
        cityEntity = in.readParcelable(CityEntity.class.getClassLoader());
        dailyWeatherEntities = in.createTypedArrayList(DailyWeatherEntity.CREATOR);
        dailyWeatherHeadLineEntity = in.createTypedArrayList(DailyWeatherHeadLineEntity.CREATOR);
    }

    public static final Creator<DBViewDailyWeather> CREATOR = new Creator<DBViewDailyWeather>() {
        @Override
        public DBViewDailyWeather createFromParcel(Parcel in) {
            return new DBViewDailyWeather(in);
        }

        @Override
        public DBViewDailyWeather[] newArray(int size) {
            return new DBViewDailyWeather[size];
        }
    };
}
