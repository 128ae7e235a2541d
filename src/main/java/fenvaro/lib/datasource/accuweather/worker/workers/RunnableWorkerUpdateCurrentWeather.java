/*
 * Refreshes the current conditions for one city. It reads the city's key, fetches the
 * current-weather bean over the network and converts it. It then keeps the id of the city's
 * previous record and saves the new record together with the city's update time. update posts
 * EventBus status messages for the city id: 0 at the start and one final code on every exit after
 * it. The static map shared by get and cancel holds one worker per city id, so a cancel reaches a
 * worker only if it was obtained through get.
 */
package fenvaro.lib.datasource.accuweather.worker.workers;

import android.os.Looper;
import android.util.Log;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.api.WeatherDataGetter;
import fenvaro.lib.datasource.accuweather.api.bean.JsonCurrentWeatherBean;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.utils.ClassUtils;
import fenvaro.lib.datasource.accuweather.utils.TimeUtils;
import fenvaro.lib.datasource.accuweather.utils.WeakValueHashMap;
import fenvaro.lib.datasource.accuweather.worker.excutor.RunnableWorker;

import org.greenrobot.eventbus.EventBus;

public class RunnableWorkerUpdateCurrentWeather extends RunnableWorker {
    public static final String TAG = AccuWeatherLib.TAG + "." + RunnableWorkerUpdateCurrentWeather.class.getSimpleName();

    /**
     * City id being refreshed; it serves as the map key, the database key and the id in each
     * status message.
     */
    public int cityId;

    public RunnableWorkerUpdateCurrentWeather(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Shared registry; get returns the stored worker for an id or creates and stores one.
     */
    public static WeakValueHashMap<Integer, RunnableWorkerUpdateCurrentWeather> hashMap = new WeakValueHashMap<>();

    /**
     * Flags the registered worker, if there is one; update sees the flag only at its cancel
     * checks.
     */
    public static void cancel(int cityId) {
        RunnableWorkerUpdateCurrentWeather runnableWorker = hashMap.get(cityId);
        if (runnableWorker != null) {
            runnableWorker.setCancel(true);
        }
    }

    /**
     * synchronized so callers racing on one id cannot register two workers.
     */
    public static synchronized RunnableWorkerUpdateCurrentWeather get(int cityId) {
        RunnableWorkerUpdateCurrentWeather runnableWorker = hashMap.get(cityId);
        if (runnableWorker != null) {
            return runnableWorker;
        }
        runnableWorker = new RunnableWorkerUpdateCurrentWeather(cityId);
        hashMap.put(cityId, runnableWorker);
        return runnableWorker;
    }

    @Override
    public void doWork() {
        update();
    }

    // 状态码: 0开始 1未找到 2成功 3取消 4无数据 5数据库无此城市 6更新太频繁
    @SuppressWarnings("UnusedReturnValue")
    public CurrentWeatherEntity update() {
        // The run is refused on the main looper because the database and network calls block;
        // threads without a looper have a null myLooper() and continue. Nothing is posted on this
        // path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!");
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!"));
            return null;
        }
        EventBus.getDefault().post(new AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather(cityId, 0));

        // Resetting the flag at each run lets a reused worker that was cancelled before run again;
        // a cancel after this point still stops this run.
        cancel = false;// init

        // 1 先从数据库读数据cityKey
        CityEntity cityEntity = WeatherDataBase.get().cityEntityDao().queryCityById(cityId);
        if (cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather(cityId, 3));
            return null;
        }
        if (cityEntity == null) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather(cityId, 5));
            return null;
        }
        // 2 city数据库查不到就退出
        String cityKey = cityEntity.getCityKey();
        // A keyless city row is deleted and reported as code 5, the same as a missing city.
        if (cityKey == null) {
            // 删除错误数据
            WeatherDataBase.get().cityEntityDao().deleteCity(cityId);
            EventBus.getDefault().post(new AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather(cityId, 5));
            return null;
        }
        // 3 判断一下更新时间
        long now = System.currentTimeMillis();
        // The throttle here counts in minutes: when TimeUtils.withinNMinute places the last save
        // within 20 minutes of now, the run ends with code 6 before any network call.
        if (TimeUtils.withinNMinute(cityEntity.getLastUpdateCurrentWeatherTime(), now, 20)) {
            // 更新太频繁
            EventBus.getDefault().post(new AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather(cityId, 6));
            return null;
        }
        // 4 访问网络，查询数据
        JsonCurrentWeatherBean json = WeatherDataGetter.getCuWeatherByKey(cityKey);
        if (cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather(cityId, 3));
            return null;
        }
        // 网络结果一个没
        if (json == null) {
            // A missing response gives code 4, while a response the converter rejects gives code 1
            // and is logged through collectError.
            EventBus.getDefault().post(new AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather(cityId, 4));
            return null;
        }

        // 6 处理网络结果
        final CurrentWeatherEntity currentWeatherEntity = ClassUtils.toCurrentWeatherEntity(cityId, json);
        // 7 网络处理处理结果
        if (currentWeatherEntity == null) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather(cityId, 1));
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "CurrentWeatherEntity not found! cityKey=" + cityKey));
            return null;
        }

        // 沿用旧记录的id
        CurrentWeatherEntity lastCurrentWeatherEntity = WeatherDataBase.get().currentWeatherEntityDao().queryCurrentWeatherEntity(cityId);
        // The previous-record read is followed by its own cancel check, so a cancel raised during
        // it still stops the run before anything is written.
        if (cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather(cityId, 3));
            return null;
        }
        // With no earlier record the id is set to 0; otherwise insertCurrentWeatherEntity receives
        // the stored record's id.
        if (lastCurrentWeatherEntity != null) {
            currentWeatherEntity.setCurrentWeatherId(lastCurrentWeatherEntity.getCurrentWeatherId());
        } else {
            currentWeatherEntity.setCurrentWeatherId(0);
        }
        // The same instant is stamped on the record and saved as the city's current-weather time,
        // which the next run's 20-minute check reads; both writes share one Room transaction, so
        // either both change or neither does.
        final long t = System.currentTimeMillis();
        currentWeatherEntity.setLastUpdateTime(t);

        // 8 保存数据库CurrentWeathers
        WeatherDataBase.get().runInTransaction(new Runnable() {
            @Override
            public void run() {
                // 保存数据
                WeatherDataBase.get().currentWeatherEntityDao().insertCurrentWeatherEntity(currentWeatherEntity);
                // 更新城市的最后更新时间
                WeatherDataBase.get().cityEntityDao().updateSaveCurrentWeatherTime(cityId, t);
            }
        });

        // Success posts code 2 with the saved entity, which is also returned to direct callers.
        EventBus.getDefault().post(new AccuWeatherLib.Data.CurrentWeather.EventBusMessageRequestCurrentWeather(cityId, 2, currentWeatherEntity));
        return currentWeatherEntity;
    }
}
