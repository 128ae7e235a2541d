/*
 * Shows the current city's life-index entries in a three-column grid; tapping an entry opens
 * HealthItemActivity with it. The WeatherData comes from the view model, and requestViewData
 * renders whatever entries it holds now. If a request is still pending, requestViewData registers
 * this activity as a listener, and the success and error callbacks both call it again. The
 * listener is removed when another WeatherData object replaces the current one, when nothing is
 * pending and in onDestroy. Entries without an icon are dropped, the rest are sorted by name
 * length, and the progress bar is hidden once a list is shown.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.util.UITools;
import com.fenvaro.weather.widget.view.GridDividerItemDecoration;

import weather.data.core.base.model.WeatherData;

import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import weather.common.base.app.util.HourlyWeatherUtils;
import weather.common.base.app.util.ListUtils;

import promotion.sdk.ads.core.AdHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HealthActivity extends BaseActivity implements
        WeatherData.WeatherDataListener {

    private View mProgressBar;
    /**
     * Each grid cell binds the icon looked up by name id, the localized name and the localized
     * category text.
     */
    public BaseQuickAdapter<LifeIndexEntity, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<LifeIndexEntity, BaseViewHolder>(R.layout.item_recycler_health_acitivity) {
                @Override
                public void convert(BaseViewHolder helper, LifeIndexEntity item) {
                    ImageView iconView = helper.getView(R.id.iv_icon);
                    iconView.setImageResource(UITools.getActivityWeatherIcon(item.getNameId()));
                    TextView nameView = helper.getView(R.id.tv_title);
                    nameView.setText(item.getNameTextLocalized());
                    TextView levelView = helper.getView(R.id.tv_value);
                    levelView.setText(item.getCategoryTextLocalized());
                }
            };

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HealthActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a caller that isn't an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is raw here, so the item at the clicked position is cast back to
        // LifeIndexEntity.
        LifeIndexEntity item = (LifeIndexEntity) adapter.getData().get(position);
        HealthItemActivity.actionStart(this, item);
    }

    private void applyBackground(BackgroundChangedEvent event) {
        if (event == null) return;
        getWindow().setBackgroundDrawableResource(event.getBackgroundRes());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health;
    }

    @Override
    public void initEvent() {
        findViewById(R.id.btn_back).setOnClickListener(view -> onBackClick(view));
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }


    @Override
    public void initViews() {
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.health_activities));
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        mProgressBar = findViewById(R.id.progress_bar);

        mBannerAdLayout = findViewById(R.id.view_banner_ad);
        AdHelper.initGiftSwitchView(this, mGiftSwitchView);
        showBannerAdView();

        RecyclerView recyclerView = findViewById(R.id.recycler_health);
        // Three columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        GridDividerItemDecoration divider = new GridDividerItemDecoration(this,
                1, 10,
                true, true, getResources().getColor(R.color.color_divider_with_40_alpha));
        divider.setLow(3);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        mAdapter.openLoadAnimation(3);
        CitySelector.getBackgroundLiveData().observe(this, event -> applyBackground(event));
    }

    @Override
    public void onLoadingData() {
        mWeatherViewModel.getCurrentWeather().observe(this, weatherData -> setWeatherData(weatherData));
    }

    private void setWeatherData(WeatherData weatherData) {
        // The listener is removed from the previous object only when a different one arrives; if
        // the same object is emitted again, its registration is kept.
        if (mWeatherData != null && mWeatherData != weatherData) {
            mWeatherData.removeWeatherDataListener(this);
        }
        mWeatherData = weatherData;
        requestViewData();
    }

    private void requestViewData() {
        if (mWeatherData == null) {
            return;
        }
        // A nonzero result is passed straight back to requestData as the flags to request.
        int requesting = mWeatherData.getRequestState(128);
        // while data is still being requested, listen for the result
        if (requesting != 0) {
            mWeatherData.addWeatherDataListener(this);
            mWeatherData.requestData(requesting);
        } else {
            // Nothing is pending, so no further callbacks are needed.
            mWeatherData.removeWeatherDataListener(this);
        }
        // Entries are rendered even while a request is pending; an empty list leaves the adapter
        // and the progress bar as they were.
        List<LifeIndexEntity> entities = HourlyWeatherUtils.toLifeIndexList(mWeatherData.getLifeIndexData());
        if (!ListUtils.isEmpty(entities)) {
            maybeRequireLostData(entities);
        }
    }

    private void maybeRequireLostData(List<LifeIndexEntity> items) {
        List<LifeIndexEntity> lists = new ArrayList<>();

        for (LifeIndexEntity item : items) {
            // An icon lookup returning -1 means the entry has no icon, so the entry is left out.
            if (UITools.getActivityWeatherIcon(item.getNameId()) != -1) {
                lists.add(item);
            }
        }

        // Shorter localized names come first; for example, names of length 4 and 9 appear in that
        // order. Collections.sort is stable, so equal lengths keep their original order.
        Collections.sort(lists, (lifeIndexEntity, t1) ->
                lifeIndexEntity.getNameTextLocalized().length() - t1.getNameTextLocalized().length());

        mAdapter.setNewData(lists);
        // The progress bar is hidden even when filtering left no entries, which leaves an empty
        // grid.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void updateDataSuccess(int flags) {
        // Success and error are handled the same way: requestViewData checks the request state
        // again and re-renders.
        requestViewData();
    }

    @Override
    public void updateDataError(int flags) {
        requestViewData();
    }

    @Override
    public void onDestroy() {
        // Unregisters so the WeatherData object stops calling back into a destroyed activity.
        if (mWeatherData != null) {
            mWeatherData.removeWeatherDataListener(this);
        }
        super.onDestroy();
    }
}
