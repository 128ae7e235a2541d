/*
 * Room database for error and API-call records, reached through the static get(). That method
 * returns the cached instance while something still holds it strongly, and builds a new one once
 * it has been collected.
 */
package fenvaro.lib.datasource.accuweather.record;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;

import java.lang.ref.WeakReference;

public abstract class RecordDataBase extends RoomDatabase {

    /**
     * Migrations handed to the builder; the array is empty, so none are registered.
     */
    public static final Migration[] mList = new Migration[0];

    public static WeakReference<RecordDataBase> reference;

    public static synchronized RecordDataBase get() {
        if (reference != null) {
            RecordDataBase recordDataBase = reference.get();
            if (recordDataBase != null) {
                return recordDataBase;
            }
        }

        RoomDatabase.Builder<RecordDataBase> builder = Room.databaseBuilder
                (
                        AccuWeatherLib.getApplication(),
                        RecordDataBase.class,
                        "database.fenvaro.accuweather.record.190326"
                );
        builder.addMigrations(mList);
        RecordDataBase recordDataBase = (RecordDataBase) builder.build();
        // Only a weak reference is kept, so the database can be garbage collected once no caller
        // holds it.
        reference = new WeakReference<>(recordDataBase);
        return recordDataBase;
    }

    public abstract RecordDbDao recordDbDao();
}
