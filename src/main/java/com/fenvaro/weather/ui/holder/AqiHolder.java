/*
 * Shows air-quality data for the city in the bound weather packet as an arc gauge with a level
 * title and description, plus six pollutant rows. setWeatherData stores the packet, clears the
 * rows when the city changes and shows the loading state. A tap on the failure view runs
 * updateAqiDataToUI, which asks AqiRepository for the feed and posts each answer to the UI thread.
 * Each answer goes to the adapter's header and to setLocationAqiFeed, which rebuilds the rows and
 * animates the gauge. Taps on the gauge or the more label open the AQI activity.
 */
package com.fenvaro.weather.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import com.fenvaro.weather.widget.view.AqiArcView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.MainWeatherAdapter;
import com.fenvaro.weather.ui.activity.ActivityAqi;
import com.fenvaro.weather.utils.ActionStartUtil;

import lib.weather.aqi.repository.AqiRepository;
import lib.weather.aqi.model.entity.AqiData;
import lib.weather.aqi.callback.AqiCallback;
import lib.weather.aqi.utils.AqiUtils;
import lib.weather.base.common.data.WeatherPacket;
import weather.core.base.app.utils.AppPreferences;

import java.lang.ref.WeakReference;

/**
 * Aqi data UI
 */
public class AqiHolder extends BaseMainHolder {

    /**
     * Receives every AQI result through setLocationFeedForHeader, so the header shows the same
     * reading as this card.
     */
    public MainWeatherAdapter mainWeatherAdapter;
    public View mLoadingView;
    public View mFailedView;
    public AqiArcView mAqiArcView;
    public LinearLayout mAirFeedLayout;
    public TextView mAqiDescTv;
    public TextView mAqiTitleTv;

    public AqiHolder(View itemView, MainWeatherAdapter mainWeatherAdapter) {
        super(itemView);
        this.mainWeatherAdapter = mainWeatherAdapter;
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        tvTitle.setText(itemView.getResources().getString(R.string.air_quality));
        AppCompatTextView moreTv = itemView.findViewById(R.id.tv_more);
        // element view
        ViewGroup mainViewGroup = itemView.findViewById(R.id.holder_aqi);
        // Keeps layout-change animations inside this container instead of animating its parents;
        // getLayoutTransition returns null unless the layout enables animated layout changes, so
        // both containers depend on that setting.
        mainViewGroup.getLayoutTransition().setAnimateParentHierarchy(false);
        ViewGroup hg = itemView.findViewById(R.id.view_air_layout);
        hg.getLayoutTransition().setAnimateParentHierarchy(false);
        mLoadingView = itemView.findViewById(R.id.loading_view);
        mFailedView = itemView.findViewById(R.id.view_update_failed);
        mAqiArcView = itemView.findViewById(R.id.aqi_view);
        mAirFeedLayout = itemView.findViewById(R.id.linear_air_feed);
        mAqiDescTv = itemView.findViewById(R.id.tv_aqi_desc);
        mAqiTitleTv = itemView.findViewById(R.id.tv_aqi_title);
        // A tap on the failure view requests the feed again for the packet stored by
        // setWeatherData.
        mFailedView.setOnClickListener(view -> updateAqiDataToUI());
        mAqiArcView.setOnClickListener(view -> ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityAqi.class));
        moreTv.setOnClickListener(view -> ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityAqi.class));
    }


    @Override
    public void setWeatherData(WeatherPacket mWeatherPacket) {
        if (mWeatherPacket == null) {
            return;
        }
        // When the new packet has a different city id from the previous one, the old pollutant
        // rows are removed so the last city's readings do not show while loading.
        if (this.mWeatherPacket != null && this.mWeatherPacket.getWeatherData().getCityEntity().getCityId() != mWeatherPacket.getWeatherData().getCityEntity().getCityId()) {
            mAirFeedLayout.removeAllViews();
        }
        this.mWeatherPacket = mWeatherPacket;
        // Every new packet puts the card back into its loading state; the gauge keeps its last
        // values until setLocationAqiFeed runs again.
        mLoadingView.setVisibility(View.VISIBLE);
        mFailedView.setVisibility(View.GONE);
    }

    /**
     * Update aqi data
     */
    private void updateAqiDataToUI() {
        // Nothing is requested without a packet and its city, so a tap before the first
        // setWeatherData does nothing.
        if (mWeatherPacket == null || mWeatherPacket.getWeatherData().getCityEntity() == null) {
            return;
        }
        mLoadingView.setVisibility(View.VISIBLE);
        mFailedView.setVisibility(View.GONE);
        CityEntity location = mWeatherPacket.getWeatherData().getCityEntity();
        double latitude = location.getCityLatitude();
        double longitude = location.getCityLongitude();
        // For the located city, use the stored coordinates
        if (location.isLocatedCity()) {
            // The stored location is read as a pair, index 0 as latitude and index 1 as longitude,
            // and it replaces the city entity's own coordinates.
            double[] location1 = AppPreferences.getLastLocation();
            latitude = location1[0];
            longitude = location1[1];
        }

        // The repository answers through two callbacks, one for a database result and one for a
        // network result. Each uses itemView.post, so the view updates run on the view's UI thread
        // whichever thread calls back.
        AqiRepository.getInstance().requestAqiFeed(location.getCityId(),
                location.getCityKey(), latitude, longitude, new AqiCallback() {
                    @Override
                    public void onLocationFeedCallbackFromDB(AqiData aqiData) {
                        itemView.post(() -> {
                            mainWeatherAdapter.setLocationFeedForHeader(aqiData);
                            setLocationAqiFeed(aqiData);
                        });
                    }

                    @Override
                    public void onLocationFeedCallbackFromNetwork(AqiData aqiData) {
                        itemView.post(() -> {
                            mainWeatherAdapter.setLocationFeedForHeader(aqiData);
                            setLocationAqiFeed(aqiData);
                            // Only a null network result switches to the failure view; a null
                            // database result leaves the loading view showing, because
                            // setLocationAqiFeed treats null as still loading.
                            if (aqiData == null) {
                                mFailedView.setVisibility(View.VISIBLE);
                                mLoadingView.setVisibility(View.GONE);
                            }
                        });
                    }
                });

    }

    /**
     * Null keeps the loading state. Otherwise the rows are rebuilt, the loading and failure views
     * are hidden and the gauge is shown and animated.
     */
    public void setLocationAqiFeed(AqiData aqiData) {
        if (aqiData == null) {
            mFailedView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            return;
        }
        updateAirFeedLinearView(aqiData);
        mLoadingView.setVisibility(View.GONE);
        mFailedView.setVisibility(View.GONE);
        mAqiArcView.setPaintParams(-1, -1, -1, false);
        mAqiArcView.setVisibility(View.VISIBLE);
        // A negative AQI counts as a failed reading: the title becomes the sorry text and the
        // gauge gets -1 with an empty label instead of a number.
        if (aqiData.getAqi() < 0) {
            mAqiTitleTv.setText(itemView.getResources().getString(R.string.fenvaro_sorry));
            String str = itemView.getResources().getString(R.string.now) + ", "
                    + itemView.getResources().getString(R.string.fenvaro_fail_to_load);
            mAqiDescTv.setText(str);
            mAqiArcView.setValuesWithAnim(0, 500, -1, "", 1000);
        } else {
            // The title and the description are both resource ids that AqiUtils chooses from the
            // AQI value; the gauge then animates to that value with the label AQI.
            String title = itemView.getResources().getString(AqiUtils.getAqiLevelRes(aqiData.getAqi(), 0));
            String desc = itemView.getResources().getString(AqiUtils.getAqiDescRes(aqiData.getAqi()));
            mAqiDescTv.setText(desc);
            mAqiTitleTv.setText(title);
            mAqiArcView.setValuesWithAnim(0, 500, aqiData.getAqi(), "AQI", 1000);
        }
    }

    /**
     * Rebuild the pollutant rows
     */
    private void updateAirFeedLinearView(AqiData aqiData) {
        // Rows are removed first, so each call leaves exactly six rows in the order PM2.5, PM10,
        // SO2, NO2, O3, CO. Each index goes to AqiUtils for the row's colour and info popup, so
        // the indexes must stay in step with this order.
        mAirFeedLayout.removeAllViews();
        addFeedItem(0, mAirFeedLayout, aqiData.getPm25(), "PM2.5");
        addFeedItem(1, mAirFeedLayout, aqiData.getPm10(), "PM10");
        addFeedItem(2, mAirFeedLayout, aqiData.getSo2(), "SO2");
        addFeedItem(3, mAirFeedLayout, aqiData.getNo2(), "NO2");
        addFeedItem(4, mAirFeedLayout, aqiData.getO3(), "O3");
        addFeedItem(5, mAirFeedLayout, aqiData.getCo(), "CO");
    }

    /**
     * Placeholder row for a missing reading: it shows a dash and the bg_color_air_0 background,
     * and its click listener does nothing.
     */
    private void addFeedItem(LinearLayout container, String tag) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_layout_air_feed_item, container, false);
        container.addView(itemView);
        TextView valueTv = itemView.findViewById(R.id.tv_value);
        valueTv.setText("-");
        TextView nameTv = itemView.findViewById(R.id.tv_name_1);
        nameTv.setText(tag);
        TextView iv = itemView.findViewById(R.id.iv_value);
        iv.setBackgroundResource(R.drawable.bg_color_air_0);
        itemView.setOnClickListener(view -> {
        });
    }


    /**
     * The value is cut to an int for the text, the colour lookup and the info popup; for example,
     * 35.8 shows as 35.
     */
    private void addFeedItem(int position, LinearLayout container, double value, String tag) {
        // -43180 marks a missing value
        if (value == -43180) {
            addFeedItem(container, tag);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
            View itemView = layoutInflater.inflate(R.layout.item_layout_air_feed_item, container, false);
            container.addView(itemView);
            TextView valueTv = itemView.findViewById(R.id.tv_value);
            valueTv.setText(String.valueOf((int) value));
            TextView nameTv = itemView.findViewById(R.id.tv_name_1);
            nameTv.setText(tag);
            TextView iv = itemView.findViewById(R.id.iv_value);
            iv.setBackgroundResource(AqiUtils.getAqiColorRes((int) value, position));
            // The context is handed over wrapped in a WeakReference; the position and the
            // truncated value choose what the popup shows.
            itemView.setOnClickListener(view -> AqiUtils.showPollutantInfo(new WeakReference<>(container.getContext()), position, (int) value));
        }
    }
}
