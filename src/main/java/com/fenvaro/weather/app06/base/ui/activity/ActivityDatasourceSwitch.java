/*
 * Datasource-switch detail screen that fills in the base class's hooks. It names datasources
 * through DatasourceNames and shows daily forecasts through DailyForecastAdapter. It supplies no
 * hourly adapter and ignores hourly data.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchDetailBaseBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import unnamed.ActivityLauncher;
import unnamed.AppContext;
import unnamed.DailyEntry;
import unnamed.DailyForecastAdapter;
import unnamed.DatasourceNames;
import unnamed.ForecastAdapter;
import unnamed.ForecastCallback;
import unnamed.ForecastUpdateTask;
import unnamed.HourlyEntry;
import unnamed.ListUtils;

public class ActivityDatasourceSwitch extends ActivitySwitchDatasourceDetailBase<ActivityDatasourceSwitchDetailBaseBinding> {
    public static final int DEFAULT_SWITCH_TYPE = 0;

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityDatasourceSwitch.class);
    }

    @Override
    public final String getDatasourceName(int datasource) {
        return DatasourceNames.getName(datasource);
    }

    @Override
    public ForecastAdapter getDailiesAdapter(int gender, ForecastCallback grow) {
        return new DailyForecastAdapter(this, grow);
    }

    @Override
    public void setDailiesData(int localMode, ForecastAdapter recyclerView, ArrayList<DailyEntry> params) {
        // A null or empty list does nothing. Otherwise the update runs as a ForecastUpdateTask on
        // the shared executor from AppContext rather than on the calling thread, and the cast
        // requires that executor to be a ScheduledThreadPoolExecutor.
        if (!ListUtils.isNullOrEmpty(params)) {
            ((ScheduledThreadPoolExecutor) AppContext.get().executor).execute(new ForecastUpdateTask(0, this, params, recyclerView));
        }
    }

    @Override
    public ForecastAdapter getHourliesAdapter(int gender, ForecastCallback grow) {
        // Returns null, so the base class gets no hourly adapter, and setHourliesData below
        // discards its list.
        return null;
    }

    @Override
    public void setHourliesData(int localMode, ForecastAdapter recyclerView, ArrayList<HourlyEntry> params) {
    }

    @Override
    public int getHourliesOrientation() {
        return 0;
    }

    @Override
    public int getDailiesOrientation() {
        return 0;
    }
}
