/*
 * Refreshes the cloud-map data for one city. It reads the city's key and time-zone offset from the
 * database, fetches a cloud-map bean over the network, converts it to a list of entities and
 * replaces the city's stored cloud-map rows in one transaction. Progress goes out as EventBus
 * messages with the city id and a status code: 0 at the start and one final code on each exit
 * after it. A static map keyed by city id links get, which reuses or creates the worker, with
 * cancel, which flags it.
 */
package fenvaro.lib.datasource.accuweather.worker.workers;

import android.os.Looper;
import android.util.Log;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.api.WeatherDataGetter;
import fenvaro.lib.datasource.accuweather.api.bean.JsonCloudMapBean;
import fenvaro.lib.datasource.accuweather.database.db.WeatherDataBase;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CloudMapEntity;
import fenvaro.lib.datasource.accuweather.utils.ClassUtils;
import fenvaro.lib.datasource.accuweather.utils.TimeUtils;
import fenvaro.lib.datasource.accuweather.utils.WeakValueHashMap;
import fenvaro.lib.datasource.accuweather.worker.excutor.RunnableWorker;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RunnableWorkerUpdateCloudMap extends RunnableWorker {
    public static final String TAG = AccuWeatherLib.TAG + "." + RunnableWorkerUpdateCloudMap.class.getSimpleName();

    /**
     * City id used as the map key, the database key and the id in every status message.
     */
    public int cityId;

    public RunnableWorkerUpdateCloudMap(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Registry shared by get and cancel; when an id has no entry, get creates and stores a new
     * worker.
     */
    public static WeakValueHashMap<Integer, RunnableWorkerUpdateCloudMap> hashMap = new WeakValueHashMap<>();

    /**
     * Flags the registered worker, if there is one; update sees the flag only at its cancel
     * checks, after the current blocking call returns.
     */
    public static void cancel(int cityId) {
        RunnableWorkerUpdateCloudMap runnableWorker = hashMap.get(cityId);
        if (runnableWorker != null) {
            runnableWorker.setCancel(true);
        }
    }

    /**
     * synchronized so a lookup miss and the put that follows cannot interleave between threads for
     * the same id.
     */
    public static synchronized RunnableWorkerUpdateCloudMap get(int cityId) {
        RunnableWorkerUpdateCloudMap runnableWorker = hashMap.get(cityId);
        if (runnableWorker != null) {
            return runnableWorker;
        }
        runnableWorker = new RunnableWorkerUpdateCloudMap(cityId);
        hashMap.put(cityId, runnableWorker);
        return runnableWorker;
    }

    @Override
    public void doWork() {
        update();
    }

    // 状态码: 0开始 1未找到 2成功 3取消 4无数据 5数据库无此城市 6更新太频繁
    public List<CloudMapEntity> update() {
        // Database and network calls block, so the run is refused on the main looper and no status
        // is posted; threads without a looper pass because myLooper() returns null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!");
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!"));
            return null;
        }
        // Posting 0 first lets subscribers show progress even when the run stops at the next
        // check.
        EventBus.getDefault().post(new AccuWeatherLib.Data.CloudMap.EventBusMessageRequestCloudMap(cityId, 0));

        // 1 先从数据库读数据cityKey
        CityEntity cityEntity = WeatherDataBase.get().cityEntityDao().queryCityById(cityId);
        if (cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.CloudMap.EventBusMessageRequestCloudMap(cityId, 3));
            return null;
        }
        if (cityEntity == null) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.CloudMap.EventBusMessageRequestCloudMap(cityId, 5));
            return null;
        }
        // 2 city数据库查不到就退出
        String cityKey = cityEntity.getCityKey();
        // A keyless city row cannot be queried, so it is deleted and reported as code 5.
        if (cityKey == null) {
            // 删除错误数据
            WeatherDataBase.get().cityEntityDao().deleteCity(cityId);
            EventBus.getDefault().post(new AccuWeatherLib.Data.CloudMap.EventBusMessageRequestCloudMap(cityId, 5));
            return null;
        }
        // 3 判断一下更新时间
        long now = System.currentTimeMillis();
        // TimeUtils.withinNHour checks the last cloud-map save against now with a 2-hour window; a
        // hit ends the run with code 6 before any network access.
        if (TimeUtils.withinNHour(cityEntity.getLastUpdateCloudMapTime(), now, 2)) {
            // 更新太频繁
            EventBus.getDefault().post(new AccuWeatherLib.Data.CloudMap.EventBusMessageRequestCloudMap(cityId, 6));
            return null;
        }
        // 4 访问网络，查询数据
        JsonCloudMapBean jsons = WeatherDataGetter.getCloudMap(cityKey);
        if (cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.CloudMap.EventBusMessageRequestCloudMap(cityId, 3));
            return null;
        }
        // 网络结果一个没
        if (jsons == null) {
            // No bean at all gives code 4; a bean that converts to nothing is handled separately
            // below as code 1.
            EventBus.getDefault().post(new AccuWeatherLib.Data.CloudMap.EventBusMessageRequestCloudMap(cityId, 4));
            return null;
        }

        // 6 处理网络结果
        final List<CloudMapEntity> cloudMapEntities = ClassUtils.toCloudMapEntityList(cityId, cityEntity.getTimezoneGmtOffset(), jsons);

        // 7 网络处理处理结果
        if (cancel) {
            EventBus.getDefault().post(new AccuWeatherLib.Data.CloudMap.EventBusMessageRequestCloudMap(cityId, 3));
            return null;
        }
        // A converter result that is null or empty ends with code 1 and is logged via
        // collectError; the conversion used the city's GMT offset, so the rows depend on the time
        // zone stored with the city.
        if (cloudMapEntities == null || cloudMapEntities.isEmpty()) {
            // 没网络结果
            EventBus.getDefault().post(new AccuWeatherLib.Data.CloudMap.EventBusMessageRequestCloudMap(cityId, 1));
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "CloudMapEntity not found! cityKey=" + cityKey));
            return null;
        }

        // 8 一切正常，保存数据库
        final long t = System.currentTimeMillis();
        // One timestamp marks every row and is saved as the city's cloud-map update time, which
        // the next run's 2-hour check reads.
        for (CloudMapEntity cloudMapEntity : cloudMapEntities) {
            if (cloudMapEntity != null) {
                cloudMapEntity.setLastUpdateTime(t);
                cloudMapEntity.setCloudMapId(0); // 清除id字段
            }
        }
        // Deleting the city's old rows, inserting the new ones and saving the time happen in one
        // Room transaction, so a failure rolls back all three and readers never see the city
        // without rows.
        WeatherDataBase.get().runInTransaction(new Runnable() {
            @Override
            public void run() {
                WeatherDataBase.get().cloudMapDao().deleteCloudMaps(cityId);
                WeatherDataBase.get().cloudMapDao().insertCloudMaps(cloudMapEntities);
                WeatherDataBase.get().cityEntityDao().updateSaveCloudMapTime(cityId, t);
            }
        });

        // Success posts code 2 with the list, which is also returned.
        EventBus.getDefault().post(new AccuWeatherLib.Data.CloudMap.EventBusMessageRequestCloudMap(cityId, 2, cloudMapEntities));
        return cloudMapEntities;
    }
}
