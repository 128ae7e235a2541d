/*
 * Refreshes one city's stored details from the weather service's location-key lookup and writes
 * the result back under the same city id. update reads the city row, then either hands a located
 * city to the location-search worker or fetches the city by its key, converts it and saves it. It
 * posts EventBus status messages along the way. Workers are cached per city id in a static map
 * that get fills and cancel reads, so cancel only reaches workers obtained through get.
 */
package fenvaro.lib.datasource.accuweather.worker.workers;

import android.os.Looper;
import android.util.Log;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.api.WeatherDataGetter;
import fenvaro.lib.datasource.accuweather.api.bean.JsonCityBean;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.utils.ClassUtils;
import fenvaro.lib.datasource.accuweather.utils.WeakValueHashMap;
import fenvaro.lib.datasource.accuweather.worker.excutor.RunnableWorker;

import org.greenrobot.eventbus.EventBus;

public class RunnableWorkerUpdateCityInfo extends RunnableWorker {
    public static final String TAG = AccuWeatherLib.TAG + "." + RunnableWorkerUpdateCityInfo.class.getSimpleName();

    public int cityId;

    public RunnableWorkerUpdateCityInfo(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Per-city registry; get returns the existing worker for an id or creates and registers one.
     */
    public static WeakValueHashMap<Integer, RunnableWorkerUpdateCityInfo> hashMap = new WeakValueHashMap<>();

    /**
     * Flags the registered worker, if there is one; the flag is read only at the checks inside
     * update, so a query or request already in progress completes first.
     */
    public static void cancel(int cityId) {
        RunnableWorkerUpdateCityInfo runnableWorker = hashMap.get(cityId);
        if (runnableWorker != null) {
            runnableWorker.setCancel(true);
        }
    }

    /**
     * synchronized so concurrent callers for one id receive the same instance.
     */
    public static synchronized RunnableWorkerUpdateCityInfo get(int cityId) {
        RunnableWorkerUpdateCityInfo runnableWorker = hashMap.get(cityId);
        if (runnableWorker != null) {
            return runnableWorker;
        }
        runnableWorker = new RunnableWorkerUpdateCityInfo(cityId);
        hashMap.put(cityId, runnableWorker);
        return runnableWorker;
    }

    @Override
    public void doWork() {
        update();
    }

    // 状态码: 0开始 1未找到 2成功 3取消 4无数据 5数据库无此城市
    @SuppressWarnings("UnusedReturnValue")
    public CityEntity update() {
        // Blocking database and network work must not run on the main looper; on a thread without
        // a looper, myLooper() is null and the run continues. This early return posts no status.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!");
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!"));
            return null;
        }
        EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageUpdateCityInfo(cityId, 0));

        // Clearing the flag at the start of each run lets a reused worker that was cancelled in an
        // earlier run work again; a cancel arriving after this line still stops the current run.
        cancel = false;// init

        // 1 数据库检索老城市名
        CityEntity cityEntity = WeatherDataBase.get().cityEntityDao().queryCityById(cityId);
        if (cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageUpdateCityInfo(cityId, 3));
            return null;
        }
        if (cityEntity == null) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageUpdateCityInfo(cityId, 5));
            return null;
        }
        // 更新location类型的城市
        if (cityEntity.isLocatedCity()) {
            // A located city is refreshed by running the location-search worker in its old-search
            // mode instead; this worker then returns null without posting a final status of its
            // own.
            RunnableWorkerSearchCitiesByLocation.get().searchOld().exec();
            return null;
        }

        // 2 web检索cityKey
        String cityKey = cityEntity.getCityKey();
        // A row without a key cannot be looked up, so it is deleted and reported as code 5, like a
        // missing city.
        if (cityKey == null) {
            // 删除错误数据
            WeatherDataBase.get().cityEntityDao().deleteCity(cityId);
            EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageUpdateCityInfo(cityId, 5));
            return null;
        }
        JsonCityBean cityBean = WeatherDataGetter.getCitiesByLocationKey(cityKey);
        if (cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageUpdateCityInfo(cityId, 3));
            return null;
        }
        // No response gives code 4, while a response that converts to null gives code 1 and is
        // logged through collectError.
        if (cityBean == null) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageUpdateCityInfo(cityId, 4));
            return null;
        }
        CityEntity newCityEntity = ClassUtils.toCityEntity(cityBean);
        if (newCityEntity == null) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageUpdateCityInfo(cityId, 1));
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "location key city not found! "));
            return null;
        }

        // 重用老id
        newCityEntity.setCityId(cityEntity.getCityId());
        // Along with the id copied above, the old located and placeholder flags carry over, so
        // saveCity writes the converted entity under the existing city id with those local flags
        // kept; the update time is set to now.
        newCityEntity.setLocatedCity(cityEntity.isLocatedCity());
        newCityEntity.setCityPlaceHolder(cityEntity.isCityPlaceHolder());
        newCityEntity.setLastUpdateTime(System.currentTimeMillis());
        // 保存数据库
        WeatherDataBase.get().cityEntityDao().saveCity(newCityEntity);
        // Success posts code 2 with the saved entity, which is also returned.
        EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageUpdateCityInfo(cityId, 2, newCityEntity));
        return newCityEntity;
    }
}
