/*
 * Drives a weather page made of nine fixed sections, one per item type 0 to 8. createHolderType
 * builds one HolderType per type in order, so each section's position equals its type.
 * setWeatherData stores one shared WeatherData and refreshes all nine positions. convert wraps the
 * bound itemView in a new section holder on every bind and hands it the current data. The two ad
 * types share one layout and are told apart by the type passed to AdHolder.
 */
package com.fenvaro.weather.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.HolderType;
import com.fenvaro.weather.ui.holder.AdHolder;
import com.fenvaro.weather.ui.holder.AqiHolder;
import com.fenvaro.weather.ui.holder.CurrentHolder;
import com.fenvaro.weather.ui.holder.DailyHolder;
import com.fenvaro.weather.ui.holder.RadarHolder;
import com.fenvaro.weather.ui.holder.RainProbHolder;
import com.fenvaro.weather.ui.holder.TopHolder;
import com.fenvaro.weather.ui.holder.WindHolder;

import weather.data.core.base.model.WeatherData;

import java.util.ArrayList;
import java.util.List;

public class DynamicWeatherAdapter extends BaseMultiItemQuickAdapter<HolderType, BaseViewHolder> {
    /**
     * Must equal the number of type constants below, because createHolderType's loop and the
     * refresh range in setWeatherData both depend on it.
     */
    private static final int TYPE_COUNT = 9;
    public static final int TOP_TYPE = 0;
    public static final int DAILY_TYPE = 1;
    public static final int CURRENT_TYPE = 2;
    public static final int AD_TYPE_1 = 3;
    public static final int AQI_TYPE = 4;
    public static final int RAIN_PROB_TYPE = 5;
    public static final int WIND_TYPE = 6;
    public static final int AD_TYPE_2 = 7;
    public static final int RADAR_TYPE = 8;

    private WeatherData mWeatherData;

    /**
     * Maps each type id to its layout; AD_TYPE_1 and AD_TYPE_2 inflate the same ad layout.
     */
    public DynamicWeatherAdapter(List<HolderType> data) {
        super(data);
        addItemType(TOP_TYPE, R.layout.holder_item_top);
        addItemType(DAILY_TYPE, R.layout.holder_item_daily);
        addItemType(CURRENT_TYPE, R.layout.holder_item_current);
        addItemType(AD_TYPE_1, R.layout.holder_item_ad);
        addItemType(AQI_TYPE, R.layout.holder_item_aqi);
        addItemType(RAIN_PROB_TYPE, R.layout.holder_item_probability_rain);
        addItemType(WIND_TYPE, R.layout.holder_item_wind);
        addItemType(AD_TYPE_2, R.layout.holder_item_ad);
        addItemType(RADAR_TYPE, R.layout.holder_item_radar);
    }

    /**
     * Creates HolderType(i) for i from 0 to 8; for example, index 3 yields AD_TYPE_1.
     */
    public static List<HolderType> createHolderType() {
        List<HolderType> data = new ArrayList<>();
        for (int i = 0; i < TYPE_COUNT; i++) {
            data.add(new HolderType(i));
        }
        return data;
    }

    public synchronized void setWeatherData(WeatherData data) {
        this.mWeatherData = data;
        // Refreshes positions 0 to 8, which covers the whole page only when the list came from
        // createHolderType.
        notifyItemRangeChanged(0, TYPE_COUNT);
    }

    @Override
    public void convert(BaseViewHolder helper, HolderType item) {

        // A new holder wraps the view on each bind and is not kept; before setWeatherData runs, it
        // receives null data.
        switch (item.getItemType()) {
            case TOP_TYPE:
                TopHolder topHolder = new TopHolder(helper.itemView);
                topHolder.setWeatherData(mWeatherData);
                break;
            case DAILY_TYPE:
                DailyHolder dailyHolder = new DailyHolder(helper.itemView);
                dailyHolder.setWeatherData(mWeatherData);
                break;
            case CURRENT_TYPE:
                CurrentHolder currentHolder = new CurrentHolder(helper.itemView);
                currentHolder.setWeatherData(mWeatherData);
                break;
            case AD_TYPE_1:
                AdHolder adHolder1 = new AdHolder(helper.itemView, AD_TYPE_1);
                adHolder1.setWeatherData(mWeatherData);
                break;
            case AQI_TYPE:
                AqiHolder aqiHolder = new AqiHolder(helper.itemView);
                aqiHolder.setWeatherData(mWeatherData);
                break;
            case RAIN_PROB_TYPE:
                RainProbHolder rainProbHolder = new RainProbHolder(helper.itemView);
                rainProbHolder.setWeatherData(mWeatherData);
                break;
            case WIND_TYPE:
                WindHolder windHolder = new WindHolder(helper.itemView);
                windHolder.setWeatherData(mWeatherData);
                break;
            case AD_TYPE_2:
                AdHolder adHolder2 = new AdHolder(helper.itemView, AD_TYPE_2);
                adHolder2.setWeatherData(mWeatherData);
                break;
            case RADAR_TYPE:
                RadarHolder radarHolder = new RadarHolder(helper.itemView);
                radarHolder.setWeatherData(mWeatherData);
                break;
            // Any type outside 0 to 8 is left unbound.
            default:
                break;
        }
    }
}
