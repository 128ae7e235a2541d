/*
 * Lists the daily forecast in a vertical RecyclerView. Each WeatherData emission from
 * LocationHelper is stored and passed to setViewData, which parses the daily entries and hands
 * them, together with the location, to DailyListAdapter. Tapping a row opens ActivityDaily on that
 * day's entry.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.DailyListAdapter;

import weather.core.base.app.LocationHelper;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;

import java.util.List;

public class ActivityDailyList extends BaseActivity implements DailyListAdapter.IItemClickListener {

    public static final String TAG = "DailyListFragment";

    public DailyListAdapter mListAdapter;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ActivityDailyList.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_list;
    }

    @Override
    public void initViews() {
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.daily_forecast));
        mBackButton = findViewById(R.id.btn_back);

        RecyclerView dailyRecyclerView = findViewById(R.id.recycler_daily);
        mListAdapter = new DailyListAdapter(this);
        dailyRecyclerView.setLayoutManager(new LinearLayoutManager(
                this, RecyclerView.VERTICAL, false));
        dailyRecyclerView.setAdapter(mListAdapter);
        mListAdapter.openLoadAnimation();

        // init gift
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        showGiftAdView();

        // init banner
        mBannerAdLayout = findViewById(R.id.view_bottom_ad);
        showBannerAdView();
    }

    @Override
    public void initEvent() {
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onLoadingData() {
        // Every emission is stored, including null. setViewData then returns early for null data
        // or an empty parsed list, so the rows already shown stay in place.
        LocationHelper.getWeatherData().observe(this, weatherData -> {
            mWeatherData = weatherData;
            setViewData();
        });

        // Null colour events are skipped; otherwise the window background follows the event's
        // colour resource.
        LocationHelper.getBackgroundColor().observe(this, (backgroundColorEvent) -> {
            if (backgroundColorEvent == null) {
                return;
            }
            getWindow().setBackgroundDrawableResource(backgroundColorEvent.getColorRes());
        });

    }

    private void setViewData() {
        if (mWeatherData == null) {
            return;
        }
        List<DailyWeatherEntity> dailyWeatherEntities = CommonUtils.parseDailyWeathers(mWeatherData.getDailyData());
        if (CollectionUtils.isEmpty(dailyWeatherEntities)) {
            return;
        }
        mListAdapter.updateData(dailyWeatherEntities, mWeatherData.getLocation());
    }

    @Override
    public void onItemClick(DailyWeatherEntity item, int position, boolean isDay) {
        ActivityDaily.actionStart(this, item.getDailyWeatherId(), isDay);
    }
}
