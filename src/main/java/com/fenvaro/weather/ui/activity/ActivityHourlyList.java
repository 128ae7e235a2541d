/*
 * Lists the hourly forecast in a vertical RecyclerView. Each time AppLiveData emits weather data,
 * the hourly data is parsed and passed with the location to the adapter. Tapping a row opens
 * ActivityHourly with that hour's id, so the matching tab is selected there.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.app.base.AppLiveData;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.HourlyListAdapter;

import java.util.List;

public class ActivityHourlyList extends BaseActivity {
    public static final String TAG = "HourlyListFragment";
    public HourlyListAdapter mListAdapter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityHourlyList.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_hourly_list;
    }

    @Override
    public void initViews() {
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.hourly_forecast));
        mBackButton = findViewById(R.id.btn_back);
        RecyclerView mRecyclerView = findViewById(R.id.recycler_hourly);
        mListAdapter = new HourlyListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mListAdapter);
        mListAdapter.openLoadAnimation();
        // Init the GiftSwitchView
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        showGiftAdView();
        // Show ad
        mBannerAdLayout = findViewById(R.id.view_bottom_ad);
        showBannerAdView();
    }

    @Override
    public void initEvent() {
        mBackButton.setOnClickListener(v -> {
            onBackPressed();
        });
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Items are HourlyWeatherEntity because setViewData fills the adapter with exactly
            // that list.
            final HourlyWeatherEntity hourlyWeatherEntity = (HourlyWeatherEntity) adapter.getData().get(position);
            ActivityHourly.actionStart(this, hourlyWeatherEntity.getHourlyWeatherId());
        });
    }


    @Override
    public void onLoadingData() {
        // Runs on every emission, so the list follows the latest weather data while the activity
        // is active.
        AppLiveData.getWeatherData()
                .observe(this, (weatherData -> {
                    mWeatherData = weatherData;
                    setViewData();
                }));
        AppLiveData.getBackgroundEvent().observe(this, backgroundColorEvent->{
            if (backgroundColorEvent == null)return;
            getWindow().setBackgroundDrawableResource(backgroundColorEvent.getBackgroundRes());
        });

    }

    private void setViewData() {
        // Null data, or an empty parsed list below, returns early and leaves whatever the adapter
        // already shows.
        if (mWeatherData == null) return;
        final List<HourlyWeatherEntity> hourlyWeatherEntities = CommonUtils.parseHourlyList(mWeatherData.getHourlyData());
        if (CollectionUtils.isEmpty(hourlyWeatherEntities)) return;
        // The location is passed with the list for the adapter to use.
        mListAdapter.setData(hourlyWeatherEntities, mWeatherData.getLocation());
    }
}
