package com.fenvaro.weather.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.fenvaro.weather.db.dao.SettingDao;
import com.fenvaro.weather.db.dao.WidgetConfigDao;

/**
 * The app's own database of settings (setting_table) and widget configs (widget_table), read once
 * by WeatherApplication to move its rows into SettingConfigure and the widget library.
 */
public abstract class WeatherDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "weather_database";

    public static WeatherDatabase instance;

    public static synchronized WeatherDatabase getDatabase(Context context) {
        if (instance == null || !instance.isOpen()) {
            instance = Room.databaseBuilder(context.getApplicationContext(), WeatherDatabase.class, DATABASE_NAME).build();
        }
        return instance;
    }

    public abstract SettingDao settingDao();

    public abstract WidgetConfigDao widgetConfigDao();
}
