package fenvaro.lib.datasource.accuweather.record;

import a.b.k.u;
import a.r.i;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;

import java.lang.ref.WeakReference;

public abstract class RecordDataBase extends i {

    public static final a.r.o.a_2[] mList = new a.r.o.a_2[0];

    public static WeakReference<RecordDataBase> reference;

    /**
     * Synchronized so that concurrent first calls build one instance, not two. A weak reference is
     * held, so once no caller keeps the database it may be collected, and the next call builds it
     * again.
     */
    public static synchronized RecordDataBase get() {
        if (reference != null) {
            RecordDataBase recordDataBase = reference.get();
            if (recordDataBase != null) {
                return recordDataBase;
            }
        }

        i.a_2 builder = u.a
                (
                        AccuWeatherLib.getApplication(),
                        RecordDataBase.class,
                        "database.fenvaro.accuweather.record.190326"
                );
        // The array is empty, so no migrations are registered.
        builder.a(mList);
        RecordDataBase recordDataBase = (RecordDataBase) builder.a();
        reference = new WeakReference<>(recordDataBase);
        return recordDataBase;
    }

    public abstract RecordDbDao recordDbDao();
}
