/*
 * Refreshes one city's 72-hour hourly forecast on a background thread. It reads the city's key
 * from the local database, fetches the hourly beans over the network, converts them to entities
 * and replaces the city's stored hourly rows. Each run reports through EventBus messages carrying
 * the city id and a status code: 0 at the start, then exactly one final code on every exit path
 * after it. The static get and cancel methods share one map keyed by city id, so cancel only
 * reaches a worker that was obtained through get. doWork is the executor entry point; it runs
 * update and discards the result.
 */
package fenvaro.lib.datasource.accuweather.worker.workers;

import android.os.Looper;
import android.util.Log;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.api.WeatherDataGetter;
import fenvaro.lib.datasource.accuweather.api.bean.JsonHourWeatherBean;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.utils.ClassUtils;
import fenvaro.lib.datasource.accuweather.utils.TimeUtils;
import fenvaro.lib.datasource.accuweather.utils.WeakValueHashMap;
import fenvaro.lib.datasource.accuweather.worker.excutor.RunnableWorker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RunnableWorkerUpdate72HourWeather extends RunnableWorker {
    public static final String TAG = AccuWeatherLib.TAG + "." + RunnableWorkerUpdate72HourWeather.class.getSimpleName();

    /**
     * City id this worker refreshes; it is the key in hashMap and is sent in every status message.
     */
    public int cityId;

    public RunnableWorkerUpdate72HourWeather(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Per-city registry shared by get and cancel; get creates a worker only when the lookup finds
     * no entry, so repeated calls for one city return the same instance.
     */
    public static WeakValueHashMap<Integer, RunnableWorkerUpdate72HourWeather> hashMap = new WeakValueHashMap<>();

    /**
     * Flags the registered worker, if there is one, and does nothing otherwise; update only sees
     * the flag at its cancel checks, so a database or network call already running still finishes.
     */
    public static void cancel(int cityId) {
        RunnableWorkerUpdate72HourWeather runnableWorker = hashMap.get(cityId);
        if (runnableWorker != null) {
            runnableWorker.setCancel(true);
        }
    }

    /**
     * synchronized so two threads asking for the same city cannot both miss the lookup and
     * register two different workers.
     */
    public static synchronized RunnableWorkerUpdate72HourWeather get(int cityId) {
        RunnableWorkerUpdate72HourWeather runnableWorker = hashMap.get(cityId);
        if (runnableWorker != null) {
            return runnableWorker;
        }
        runnableWorker = new RunnableWorkerUpdate72HourWeather(cityId);
        hashMap.put(cityId, runnableWorker);
        return runnableWorker;
    }

    @Override
    public void doWork() {
        update();
    }

    // 状态码: 0开始 1未找到 2成功 3取消 4无数据 5数据库无此城市 6更新太频繁
    public List<HourlyWeatherEntity> update() {
        // The database and network calls below block, so the run is refused on the main looper; a
        // plain worker thread has no looper, so myLooper() is null there and the check passes. No
        // status is posted on this path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!");
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!"));
            return null;
        }
        // Status 0 is posted before any check, so subscribers see the start even when the run
        // aborts right afterwards.
        EventBus.getDefault().post(new AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather(cityId, 0));

        // 1 先从数据库读数据cityKey
        CityEntity cityEntity = WeatherDataBase.get().cityEntityDao().queryCityById(cityId);
        if (cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather(cityId, 3));
            return null;
        }
        if (cityEntity == null) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather(cityId, 5));
            return null;
        }
        // 2 city数据库查不到就退出
        String cityKey = cityEntity.getCityKey();
        // A stored city without a key cannot be queried, so the row is removed and the run ends
        // with code 5, the same as a missing city.
        if (cityKey == null) {
            // 删除错误数据
            WeatherDataBase.get().cityEntityDao().deleteCity(cityId);
            EventBus.getDefault().post(new AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather(cityId, 5));
            return null;
        }
        // 3 判断一下更新时间
        long now = System.currentTimeMillis();
        // TimeUtils.withinNHour checks the last hourly save time against now with a 2-hour window;
        // a hit ends the run with code 6 before any network traffic, so frequent triggers cost
        // only one database read.
        if (TimeUtils.withinNHour(cityEntity.getLastUpdateHourlyWeatherTime(), now, 2)) {
            // 更新太频繁
            EventBus.getDefault().post(new AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather(cityId, 6));
            return null;
        }
        // 4 访问网络，查询数据
        List<JsonHourWeatherBean> jsonHourWeatherBeans = WeatherDataGetter.get72HourWeatherBean(cityKey);
        // Cancellation is checked right after the blocking fetch returns, so a cancel raised
        // during the request discards its result.
        if (cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather(cityId, 3));
            return null;
        }
        // 5 网络有问题，退出
        if (jsonHourWeatherBeans == null) {
            // A null from the getter gives code 4, while an empty list, checked next, gives code 1
            // and is also recorded via collectError.
            EventBus.getDefault().post(new AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather(cityId, 4));
            return null;
        }
        if (jsonHourWeatherBeans.isEmpty()) {
            // 没网络结果
            EventBus.getDefault().post(new AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather(cityId, 1));
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "HourlyWeathers not found1! cityKey=" + cityKey));
            return null;
        }

        // 6 处理网络结果
        final List<HourlyWeatherEntity> hourlyWeatherEntities = new ArrayList<>(72);
        // One timestamp is stamped on every row and later written as the city's hourly update
        // time, so the next run's throttle check compares against the same instant the rows carry.
        final long t = System.currentTimeMillis();
        // Beans the converter returns null for are dropped; for example, 72 beans with 2 failures
        // give 70 rows, and the list stays empty, ending with code 1, only when every conversion
        // fails.
        for (JsonHourWeatherBean jsonHourWeatherBean : jsonHourWeatherBeans) {
            HourlyWeatherEntity hourlyWeatherEntity = ClassUtils.toHourlyWeatherEntity(cityId, jsonHourWeatherBean);
            if (hourlyWeatherEntity != null) {
                hourlyWeatherEntity.setLastUpdateTime(t);
                hourlyWeatherEntities.add(hourlyWeatherEntity);
            }
        }

        // 7 网络处理结果出错
        if (cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather(cityId, 3));
            return null;
        }
        if (hourlyWeatherEntities.isEmpty()) {
            // 没网络结果
            EventBus.getDefault().post(new AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather(cityId, 1));
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "HourlyWeathers not found2! cityKey=" + cityKey));
            return null;
        }

        // 8 一切正常，保存数据库
        WeatherDataBase.get().runInTransaction(new Runnable() {
            @Override
            public void run() {
                // Delete, insert and timestamp update run in one Room transaction, so readers
                // never see the old rows gone with the new ones missing, and a failure keeps the
                // old rows and time.
                WeatherDataBase.get().hourlyWeatherEntityDao().deleteHourlyWeatherEntities(cityId);
                WeatherDataBase.get().hourlyWeatherEntityDao().saveHourlyWeatherEntities(hourlyWeatherEntities);
                WeatherDataBase.get().cityEntityDao().updateSaveHourlyWeatherTime(cityId, t);
            }
        });

        // Success posts code 2 together with the saved list, which is also returned to direct
        // callers of update.
        EventBus.getDefault().post(new AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather(cityId, 2, hourlyWeatherEntities));
        return hourlyWeatherEntities;
    }
}
