/*
 * Searches cities by keyword on a background thread and reports progress as EventBus messages
 * carrying a status code. One worker per keyword is kept in a static weak-value map, so get reuses
 * a live worker together with its cached results, and cancel flags the workers found there. search
 * posts 0 on start, then 1 for no results, 2 with a copy of the list, 3 after a cancel, or 4 when
 * the request yields null.
 */
package fenvaro.lib.datasource.accuweather.worker.workers;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.api.WeatherDataGetter;
import fenvaro.lib.datasource.accuweather.api.bean.JsonCityBean;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.utils.ClassUtils;
import fenvaro.lib.datasource.accuweather.utils.WeakValueHashMap;
import fenvaro.lib.datasource.accuweather.worker.excutor.RunnableWorker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RunnableWorkerSearchCitiesByKeyword extends RunnableWorker {

    /**
     * Keyed by keyword. A worker with no outside reference can be collected, after which get
     * builds a fresh one with no cache.
     */
    public static WeakValueHashMap<String, RunnableWorkerSearchCitiesByKeyword> hashMap = new WeakValueHashMap<>();
    public final String keyword;
    /**
     * Set only when the request returned a non-empty list. It may hold no cities if every
     * conversion failed.
     */
    public List<CityEntity> resultsCache;

    public static final String TAG = AccuWeatherLib.TAG + "." + RunnableWorkerSearchCitiesByKeyword.class.getSimpleName();

    public RunnableWorkerSearchCitiesByKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * With no arguments it flags every live worker. The key set is copied first, so the loop walks
     * a snapshot rather than the live synchronized map.
     */
    public static synchronized void cancel(String... keywords) {
        if(keywords.length > 0) {
            for (String keyword : keywords) {
                RunnableWorkerSearchCitiesByKeyword run = hashMap.get(keyword);
                if(run != null) run.setCancel(true);
            }
        } else {
            for (String k : new ArrayList<>(hashMap.keySet())) {
                RunnableWorkerSearchCitiesByKeyword run = hashMap.get(k);
                if(run != null) run.setCancel(true);
            }
        }
    }

    public static synchronized RunnableWorkerSearchCitiesByKeyword get(String keyword) {
        // A null keyword shares the worker stored under the empty string.
        if(keyword == null) keyword = "";
        RunnableWorkerSearchCitiesByKeyword run = hashMap.get(keyword);
        if(run != null) return run;
        run = new RunnableWorkerSearchCitiesByKeyword(keyword);
        hashMap.put(keyword, run);
        return run;
    }

    @Override
    public void doWork() {
        search();
    }

    public List<CityEntity> search() {
        // A call from the main looper only records an error and returns null, so no request is
        // made there.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            Log.e(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!");
            AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "Do NOT run " + TAG + " on the MAIN THREAD!!!!!"));
            return null;
        }

        EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword(keyword, 0));

        // Clearing the flag here drops any cancel set before search started; only a cancel raised
        // while getCitiesByKeyword runs stops this search.
        cancel = false;

        // A worker answers from its first converted result without a new request, even when that
        // result is empty. Like the first answer, it posts a copy, so subscribers cannot alter the cache.
        if(resultsCache != null) {
            if(resultsCache.isEmpty())
                EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword(keyword, 1, resultsCache));
            else
                EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword(keyword, 2, new ArrayList<>(resultsCache)));
            return resultsCache;
        }
        // An empty keyword answers 1 without a request and leaves the cache unset.
        if (TextUtils.isEmpty(keyword)) { //关键字为空
            EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword(keyword, 1));
            return new ArrayList<>();
        } else {
            List<JsonCityBean> beans = WeatherDataGetter.getCitiesByKeyword(keyword);
            // The flag is read only after the request returns, so a cancelled search still waits
            // for the request and then discards its result.
            if(cancel) {
                EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword(keyword, 3));
                return null;
            }
            if(beans == null) {
                EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword(keyword, 4));
                return null;
            } else if(beans.isEmpty()) {
                EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword(keyword, 1));
                // An empty response is not cached, so the next search asks again.
                return new ArrayList<>();
            } else {
                List<CityEntity> cityEntities = new ArrayList<>();
                long t = System.currentTimeMillis();
                for(JsonCityBean bean : beans) {
                    CityEntity cityEntity = ClassUtils.toCityEntity(bean);
                    // Beans that fail to convert are dropped; the rest are marked as placeholders
                    // with id 0 and share one timestamp.
                    if(cityEntity != null) {
                        cityEntity.setCityPlaceHolder(true);
                        cityEntity.setLastUpdateTime(t);
                        cityEntity.setCityId(0);
                        cityEntities.add(cityEntity);
                    }
                }
                // The list is cached before the empty check, so a result whose conversions all
                // failed is remembered, and later searches answer 1 from the cache without a
                // request.
                resultsCache = cityEntities;
                if(resultsCache.isEmpty()) {
                    EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword(keyword, 1));
                    AccuWeatherLib.Error.collectError(new AccuWeatherLib.Error(TAG, "keyword cities not found2, keyword=" + keyword));
                    return cityEntities;
                }
                EventBus.getDefault().post(new AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword(keyword, 2, new ArrayList<>(resultsCache)));
                // The caller receives the cached list itself, while subscribers get a copy.
                return cityEntities;
            }
        }
    }
}
