/*
 * Drives the main weather screen's RecyclerView as a fixed stack of rows, each a HolderType whose
 * item type picks the holder and layout. The row list is built once in the constructor from the
 * ad-removal and store settings, and getItemCount returns matching hard-coded counts. Every bind
 * reads weather and air-quality data from two fields. setWeatherData replaces the packet and
 * rebinds everything. The two setLocationFeed methods swap the AQI feed and send a payload, so
 * only the header and AIR rows refresh, through the partial bind path.
 */
package com.fenvaro.weather.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.App;
import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.HolderType;
import com.fenvaro.weather.ui.activity.ActivityMain;
import com.fenvaro.weather.ui.holder.AdHolder;
import com.fenvaro.weather.ui.holder.AqiHolder;
import com.fenvaro.weather.ui.holder.CloudHolder;
import com.fenvaro.weather.ui.holder.CurrentHolder;
import com.fenvaro.weather.ui.holder.DailyHolder;
import com.fenvaro.weather.ui.holder.HeaderHolder;
import com.fenvaro.weather.ui.holder.ProbRainHolder;
import com.fenvaro.weather.ui.holder.WindConditionHolder;

import lib.weather.aqi.model.entity.AqiData;
import lib.weather.base.common.data.WeatherPacket;
import weather.core.base.app.utils.ActivityStack;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用天气展示页面
 */
public class MainWeatherAdapter extends BaseQuickAdapter<HolderType, BaseViewHolder> {

    /**
     * View-type ids stored in each HolderType. HEADER also serves as a position in
     * setLocationFeed, because the header row is always added first, at index 0.
     */
    public static final int HEADER = 0, DAILY = 1, LARGE_BANNER_TYPE_1 = 2, CURRENT = 3,
            AIR = 4, LARGE_BANNER_TYPE_2 = 5, CLOUD = 6, PROB_RAIN = 7,
            CONDITION_WIND = 8, LARGE_BANNER_TYPE_3 = 9;

    /**
     * Number of view-type ids declared above, 0 through 9.
     */
    public static final int TYPE_COUNT = 10;

    /**
     * Weather packet handed to every row's holder on a full bind. It is null until setWeatherData
     * is first called.
     */
    private WeatherPacket mWeatherPacket;
    /**
     * AQI feed shown by the header and AIR rows. Both setLocationFeed methods write it.
     */
    private AqiData mLocationFeed;

    public MainWeatherAdapter() {
        super(createHolderType());

    }

    /**
     * Row order here is the display order. With ads kept and store() equal to 0, all ten types
     * appear. Removing ads drops the three banners, and any store() value other than 0 drops
     * CLOUD. For example, ads removed with store 1 gives HEADER, DAILY, CURRENT, AIR, PROB_RAIN,
     * CONDITION_WIND.
     */
    private static List<HolderType> createHolderType() {
        List<HolderType> list = new ArrayList<>();
        list.add(new HolderType(HEADER));
        list.add(new HolderType(DAILY));
        if (!AppPreferences.isAdsRemoved())
            list.add(new HolderType(LARGE_BANNER_TYPE_1));
        list.add(new HolderType(CURRENT));
        list.add(new HolderType(AIR));
        if (!AppPreferences.isAdsRemoved())
            list.add(new HolderType(LARGE_BANNER_TYPE_2));

        if (App.getInstance().store() == 0)
            list.add(new HolderType(CLOUD));

        list.add(new HolderType(PROB_RAIN));
        list.add(new HolderType(CONDITION_WIND));

        if (!AppPreferences.isAdsRemoved())
            list.add(new HolderType(LARGE_BANNER_TYPE_3));

        return list;
    }

    /**
     * Returns fixed counts instead of the list size, so these numbers must stay in step with
     * createHolderType. 6 is the six non-banner, non-cloud rows, 7 adds CLOUD, 9 is ads kept without
     * CLOUD, and 10 is every row.
     */
    @Override
    public int getItemCount() {
        if (AppPreferences.isAdsRemoved()) {
            return App.getInstance().store() == 1 ? 6 : 7;
        } else {
            if (App.getInstance().store() == 1) {
                return 9;
            } else {
                return 10;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the HolderType item rather than from position arithmetic, so
        // optional rows can shift later positions without breaking the mapping.
        return getData().get(position).getItemType();
    }

    /**
     * Left empty, because binding for every row is done by the onBindViewHolder overrides below.
     */
    @Override
    public void convert(BaseViewHolder helper, HolderType item) {

    }

    /**
     * Stores the feed, then sends a non-empty payload to the header at position 0 and to whatever
     * position AIR holds. As a result, the payload bind only updates the AQI views instead of
     * rebinding whole rows.
     */
    public void setLocationFeed(AqiData locationFeed) {
        mLocationFeed = locationFeed;
        notifyItemChanged(HEADER, "");
        notifyItemChanged(positionOfType(AIR), "");
    }

    /**
     * Scans the row list linearly for the first row of the given type and returns -1 when none is
     * found. AIR is always added in createHolderType, so setLocationFeed always finds it.
     */
    private int positionOfType(int type) {
        List<HolderType> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == type) return i;
        }
        return -1;
    }

    /**
     * Like setLocationFeed, but refreshes only the header. The AIR row keeps showing the previous
     * feed until its next bind.
     */
    public void setLocationFeedForHeader(AqiData locationFeed) {
        mLocationFeed = locationFeed;
        notifyItemChanged(HEADER, "");
    }

    /**
     * Synchronized on the adapter. notifyDataSetChanged carries no payload, so every visible row
     * goes through the full bind below.
     */
    public synchronized void setWeatherData(WeatherPacket weatherPacket) {
        this.mWeatherPacket = weatherPacket;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        Log.d(TAG, "onCreateViewHolder: " + viewType);
        // Each type gets its own layout and holder, except that the three banner types share the
        // ad layout and AdHolder. AqiHolder also receives this adapter. Unknown types fall back to
        // the base class.
        switch (viewType) {
            case HEADER: {
                View view = layoutInflater.inflate(R.layout.layout_main_holder_header, parent, false);
                return new HeaderHolder(view);
            }
            case DAILY: {
                View view = layoutInflater.inflate(R.layout.layout_main_holder_daily, parent, false);
                return new DailyHolder(view);
            }
            case LARGE_BANNER_TYPE_1:
            case LARGE_BANNER_TYPE_2:
            case LARGE_BANNER_TYPE_3: {
                View view = layoutInflater.inflate(R.layout.layout_main_holder_ad, parent, false);
                return new AdHolder(view);
            }
            case CURRENT: {
                View view = layoutInflater.inflate(R.layout.layout_main_holder_current, parent, false);
                return new CurrentHolder(view);
            }
            case AIR: {
                View view = layoutInflater.inflate(R.layout.layout_main_holder_aqi, parent, false);
                return new AqiHolder(view, this);
            }
            case CLOUD: {
                View view = layoutInflater.inflate(R.layout.layout_holder_cloud, parent, false);
                return new CloudHolder(view);
            }
            case PROB_RAIN: {
                View view = layoutInflater.inflate(R.layout.layout_main_holder_probability_rain, parent, false);
                return new ProbRainHolder(view);
            }
            case CONDITION_WIND: {
                View view = layoutInflater.inflate(R.layout.layout_main_holder_wind_condition, parent, false);
                return new WindConditionHolder(view);
            }
            default: {
                return super.onCreateViewHolder(parent, viewType);
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // Ad holders are destroyed whenever their view is recycled. Cloud holders are cleared only
        // while ActivityMain is on the activity stack.
        super.onViewRecycled(holder);
        if (holder instanceof AdHolder) {
            ((AdHolder) holder).destroy();
        } else if (holder instanceof CloudHolder) {
            if (ActivityStack.getInstance().contains(ActivityMain.class)) {
                ((CloudHolder) holder).clear();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads go to the superclass. Only non-empty ones, as sent by the setLocationFeed
        // methods, take the narrow path below, which pushes just mLocationFeed into the header or
        // AIR holder. Other row types ignore payloads here.
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        switch (getItemViewType(position)) {
            case HEADER: {
                if (holder instanceof HeaderHolder) {
                    ((HeaderHolder) holder).setAqiWeather(mLocationFeed);
                }
                break;
            }
            case AIR: {
                if (holder instanceof AqiHolder)
                    ((AqiHolder) holder).setLocationAqiFeed(mLocationFeed);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Full bind: each row type gets mWeatherPacket, and the header and AIR rows also get
        // mLocationFeed. The instanceof checks skip binding if a holder of another class, such as
        // one from the base-class fallback, sits at that position.
        switch (getItemViewType(position)) {
            case HEADER: {
                if (holder instanceof HeaderHolder) {
                    ((HeaderHolder) holder).setWeatherData(mWeatherPacket);
                    ((HeaderHolder) holder).setAqiWeather(mLocationFeed);
                }
                break;
            }
            case DAILY: {
                if (holder instanceof DailyHolder)
                    ((DailyHolder) holder).setWeatherData(mWeatherPacket);
                break;
            }
            case LARGE_BANNER_TYPE_1:
            case LARGE_BANNER_TYPE_2:
            case LARGE_BANNER_TYPE_3: {
                if (holder instanceof AdHolder)
                    ((AdHolder) holder).setWeatherData(mWeatherPacket);
                break;
            }
            case CURRENT: {
                if (holder instanceof CurrentHolder)
                    ((CurrentHolder) holder).setWeatherData(mWeatherPacket);
                break;
            }
            case AIR: {
                if (holder instanceof AqiHolder) {
                    ((AqiHolder) holder).setWeatherData(mWeatherPacket);
                    ((AqiHolder) holder).setLocationAqiFeed(mLocationFeed);
                }
                break;
            }
            case CLOUD: {
                if (holder instanceof CloudHolder)
                    ((CloudHolder) holder).setWeatherData(mWeatherPacket);
                break;
            }
            case PROB_RAIN: {
                if (holder instanceof ProbRainHolder)
                    ((ProbRainHolder) holder).setWeatherData(mWeatherPacket);
                break;
            }
            case CONDITION_WIND: {
                if (holder instanceof WindConditionHolder)
                    ((WindConditionHolder) holder).setWeatherData(mWeatherPacket);
                break;
            }
        }
    }


}
