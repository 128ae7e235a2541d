/*
 * Drives the main weather list, where each row is one of eight section kinds chosen by its item
 * type and carries its data in a MainMultiItemEntity. makeItemPosition builds one placeholder per
 * type, and the constructor maps each type to its layout. The header row is filled at once through
 * a TopHolder that is kept between binds. Every other row goes to a WeatherItemRunnable posted 100
 * ms later on the adapter's Handler, which wraps the view holder in a fresh section holder and
 * pushes the entity's data into it.
 */
package com.fenvaro.weather.ui.adapter;

import android.content.Context;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.MainMultiItemEntity;
import com.fenvaro.weather.ui.fragment.holder.AirHolder;
import com.fenvaro.weather.ui.fragment.holder.CurrentHolder;
import com.fenvaro.weather.ui.fragment.holder.DailyHolder;
import com.fenvaro.weather.ui.fragment.holder.HealthHolder;
import com.fenvaro.weather.ui.fragment.holder.ProbRainfallHolder;
import com.fenvaro.weather.ui.fragment.holder.TopHolder;
import com.fenvaro.weather.ui.fragment.holder.WindConditionHolder;
import com.fenvaro.weather.ui.fragment.holder.WindyMapHolder;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *  主界面adapter
 */
public class MainWeatherAdapter extends BaseMultiItemDraggableAdapter<MainMultiItemEntity, BaseViewHolder> {
    /**
     * 主界面item数量
     */
    public static final int TYPE_COUNT = 8;
    /**
     * 头部view type
     * */
    public static final int TOP_VIEW = 0;
    /**
     * daily 类型item
     * */
    public static final int DAY_WEATHER = 1;
    /**
     * 当前天气类型item
     * */
    public static final int NOW = 2;
    /**
     * 空气质量类型item
     * */
    public static final int AIR_QUALITY = 3;
    /**
     * 雷达地图类型item
     * */
    public static final int MAP = 4;
    /**
     * 降水概率item
     * */
    public static final int PROB_RAIN = 5;
    /**
     * 状况 风 item
     * */
    public static final int CONDITION_WIND = 6;
    /**
     * 生活指数 item
     * */
    public static final int HEALTH_ACTIVITY = 7;
    /**
     * Created on the first TOP_VIEW bind and reused while the same view holder is bound, so
     * getTopHeader returns null until the header row has been bound once.
     */
    public TopHolder topHolder;
    /**
     * The view holder that the current topHolder wraps; convert compares against it and builds a
     * new TopHolder when the header is bound into a different view holder.
     */
    private BaseViewHolder topHelper;
    /**
     * 创建要刷新的item position
     *
     * @return list
     */
    public static List<MainMultiItemEntity> makeItemPosition() {
        List<MainMultiItemEntity> mainMultiItemEntities = new ArrayList<>();
        // Types run from 0 through TYPE_COUNT - 1, so the list holds one entity per constant
        // above, ordered by value, with TOP_VIEW at index 0.
        for (int i = 0; i < TYPE_COUNT; i++) {
            mainMultiItemEntities.add(new MainMultiItemEntity(i));
        }
        return mainMultiItemEntities;
    }
    public MainWeatherAdapter(List<MainMultiItemEntity> data) {
        super(data);
        addItemType(TOP_VIEW, R.layout.holder_item_top);
        addItemType(DAY_WEATHER, R.layout.holder_item_daily_weather);
        addItemType(NOW, R.layout.holder_item_today);
        addItemType(AIR_QUALITY, R.layout.layout_weather_air);
        addItemType(HEALTH_ACTIVITY, R.layout.holder_item_health_life);
        addItemType(PROB_RAIN, R.layout.holder_item_probability_rainfall);
        addItemType(CONDITION_WIND, R.layout.holder_item_wind_condition);
        addItemType(MAP, R.layout.holder_item_windy_map);
    }

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the adapter; the adapter must be constructed on a thread with a Looper for the delayed binds
     * to run.
     */
    public Handler handler = new Handler();

    private void writeDataToUI(int type, BaseViewHolder helper, MainMultiItemEntity item) {
        // The runnable keeps the view holder and entity given now and binds them about 100 ms
        // after convert returns.
        handler.postDelayed(new WeatherItemRunnable(type, mContext, helper, item), 100);
    }

    /**
     * Captures the type, context, view holder and entity when it is posted; run then picks a
     * section holder by type and passes it the matching parts of the entity.
     */
    public class WeatherItemRunnable implements Runnable {

        public int viewType;
        public Context context;
        public BaseViewHolder helper;

        public MainMultiItemEntity item;

        public WeatherItemRunnable(int viewType, Context context, BaseViewHolder helper, MainMultiItemEntity item) {
            this.viewType = viewType;
            this.context = context;
            this.helper = helper;
            this.item = item;
        }

        @Override
        public void run() {
            if (item == null)
                return;
            switch (viewType) {
                case NOW:
                    CurrentHolder holder = new CurrentHolder(context, helper);
                    List<HourlyWeatherEntity> currentHourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(item.getHourlyWeatherEntities());
                    // The filtered hourly list may be empty; in that case the current-weather
                    // holder gets null in place of the first hourly entry, as in setData(null,
                    // current, daily, city).
                    if (!currentHourlyWeatherEntities.isEmpty()) {
                        holder.setData(currentHourlyWeatherEntities.get(0), item.getCurrentWeatherEntity(),
                                item.getDailyWeatherEntity(), item.getCityEntity());
                    } else {
                        holder.setData(null, item.getCurrentWeatherEntity(),
                                item.getDailyWeatherEntity(), item.getCityEntity());
                    }
                    break;
                case AIR_QUALITY:
                    AirHolder airHolder = new AirHolder(context, helper);
                    airHolder.updateData(item);
                    break;
                case PROB_RAIN:
                    ProbRainfallHolder probRainfallHolder = new ProbRainfallHolder(context, helper);
                    probRainfallHolder.updateDate(item.getDailyWeatherEntities(), item.getCityEntity());
                    break;
                case DAY_WEATHER:
                    DailyHolder dailyHolder = new DailyHolder(context, helper);
                    dailyHolder.updateData(item.getCityEntity(), item.getDailyWeatherEntities());
                    break;
                case CONDITION_WIND:
                    WindConditionHolder windConditionHolder = new WindConditionHolder(context, helper);
                    windConditionHolder.updateData(item.getCityEntity(), item.getDailyWeatherEntities());
                    break;
                case HEALTH_ACTIVITY:
                    HealthHolder healthHolder = new HealthHolder(context, helper);
                    healthHolder.setHealthData(item.getLifeIndexs(), item.getCityEntity());
                    break;
                case MAP:
                    WindyMapHolder mapHolder = new WindyMapHolder(context, helper);
                    break;
            }
        }
    }

    public TopHolder getTopHeader() {
        return topHolder;
    }

    @Override
    public void convert(BaseViewHolder helper, MainMultiItemEntity item) {
        try {
            switch (item.getItemType()) {
                case TOP_VIEW:
                    // The TopHolder is built on the first header bind and again whenever the
                    // header lands in another view holder; otherwise the existing one is
                    // refreshed, so getTopHeader returns the holder for the last view holder bound
                    // as header.
                    if (topHolder == null || topHelper != helper) {
                        topHolder = new TopHolder(mContext, helper);
                        topHelper = helper;
                    }

                    List<HourlyWeatherEntity> hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(item.getHourlyWeatherEntities());
                    // The setData overloads are chosen by argument type; the city goes in first
                    // and the daily headline last, with the daily and hourly lists and the alerts
                    // in between.
                    topHolder.setData(item.getCityEntity());
                    topHolder.setData(item.getCurrentWeatherEntity());
                    topHolder.setDailyData(item.getDailyWeatherEntities());
                    topHolder.setHourlyData(hourlyWeatherEntities, item.getDailyWeatherEntities());
                    topHolder.setAlarm(item.getWeatherAlertEntities());
                    topHolder.setData(item.getDailyWeatherHeadLineEntity());
                    break;
                default:
                    // Every type other than TOP_VIEW is routed through the delayed runnable; a
                    // type with no case there is left unbound.
                    writeDataToUI(item.getItemType(), helper, item);
                    break;
            }
        } catch (Exception e) {
            // An exception thrown while binding the header or posting the runnable is printed and
            // swallowed. Exceptions thrown inside the runnable are not caught here, because it
            // runs later, outside this try.
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Replaces the whole list with entityList while holding the adapter's monitor, so concurrent
     * calls to this method do not interleave.
     */
    public synchronized void refreshCityData(CityEntity weatherEntity, List<MainMultiItemEntity> entityList) {
        super.setNewData(entityList);
    }
}
