package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.HourlyListAdapter;

import weather.data.core.base.model.WeatherData;

import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import weather.common.base.app.util.HourlyWeatherUtils;
import weather.common.base.app.util.ListUtils;

import promotion.sdk.ads.core.AdHelper;

import java.util.List;

/**
 * A vertical list of the filtered hourly forecast. Tapping a row opens HourlyActivity at that
 * hour.
 */
public class HourlyListActivity extends BaseActivity {
    private HourlyListAdapter mListAdapter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HourlyListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hourly_list;
    }

    @Override
    public void initViews() {
        // The window background follows the selected city's background changes for as long as this
        // activity lives.
        CitySelector.getBackgroundLiveData().observe(this, this::setWindowBackground);
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.hourly_forecast));
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        mBannerAdLayout = findViewById(R.id.view_banner_ad);
        AdHelper.initGiftSwitchView(this, mGiftSwitchView);
        showBannerAdView();
        RecyclerView recyclerView = findViewById(R.id.recycler_hourly);
        mListAdapter = new HourlyListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mListAdapter);
        mListAdapter.openLoadAnimation(3);
    }

    private void setWindowBackground(BackgroundChangedEvent event) {
        if (event == null) return;
        getWindow().setBackgroundDrawableResource(event.getBackgroundResId());
    }

    @Override
    public void onLoadingData() {
        // Every weather update re-filters the hours and refreshes the list.
        mWeatherViewModel.getWeatherLiveData().observe(this, this::updateWeatherData);
    }

    private void updateWeatherData(WeatherData weatherData) {
        mWeatherData = weatherData;
        setViewData();
    }

    private void setViewData() {
        if (mWeatherData == null) return;
        List<HourlyWeatherEntity> hourlyWeatherList =
                HourlyWeatherUtils.filterHourlyWeathers(mWeatherData.getHourlyWeathers());
        // An empty filtered list leaves the previously shown rows in place rather than clearing
        // them.
        if (ListUtils.isEmpty(hourlyWeatherList)) return;
        // The city entity is passed along with the hours and may be null.
        mListAdapter.setData(hourlyWeatherList, mWeatherData.getCityEntity());
    }

    @Override
    public void initEvent() {
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);
        // The adapter exists only after initViews, so this must run after it.
        mListAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is filled by setViewData with HourlyWeatherEntity items, which the cast
        // relies on.
        HourlyWeatherEntity weatherEntity = (HourlyWeatherEntity) adapter.getData().get(position);
        // HourlyActivity re-filters the hours itself. If this id is not among them, it opens on
        // the first tab.
        HourlyActivity.actionStart(this, weatherEntity.getHourlyId());
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
