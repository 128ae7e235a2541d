/*
 * Shows the health-related life indexes of the current weather location as a list, with a detail
 * panel for a tapped entry. onLoadingData observes LocationHelper's weather live data, registers
 * the activity as a WeatherData listener and either requests fresh data or renders the cached data
 * at once. The updateDataSuccess and updateDataError callbacks end each request by rendering or
 * hiding the spinner and then unregistering. doPullDataToUI filters and sorts the entries into
 * mAdapter. showDetail and onBackPressed switch between list and detail through the isDetail flag,
 * sharing mTitleView, mWeatherData and mBackButton with BaseActivity.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LocationHelper;
import weather.core.base.app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityHealth extends BaseActivity implements WeatherData.WeatherDataListener {
    public static final String TAG = "HealthFragment";
    public View mProgressBar, mDetailView;
    public ImageView mLifeIcon;
    public TextView mLifeValue;
    public TextView mLifeText;
    public RecyclerView mRecyclerView;
    /**
     * True while the detail panel replaces the list, so that back closes the panel instead of
     * finishing the activity.
     */
    public boolean isDetail = false;

    /**
     * Passes no extras; all content comes from LocationHelper's live data once loading starts.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityHealth.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override
    public void initEvent() {
        // Routes the button through onBackPressed so an open detail panel is closed before the
        // activity itself finishes.
        mBackButton.setOnClickListener(v -> onBackPressed());
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initViews() {
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.health_activities));
        mBackButton = findViewById(R.id.btn_back);
        mDetailView = findViewById(R.id.view_health_detail);
        mLifeIcon = findViewById(R.id.icon_life);
        mLifeValue = findViewById(R.id.tv_life_name);
        mLifeText = findViewById(R.id.tv_life_text);
        mProgressBar = findViewById(R.id.progressBar);
        mRecyclerView = findViewById(R.id.recycler_health);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        //设置 Item 分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        // A colour resource serves as the divider drawable; the suppress annotation on the method
        // covers this non-compat getDrawable call.
        itemDecoration.setDrawable(getResources().getDrawable(R.color.item_view_bot_divi_bg1));
        mRecyclerView.addItemDecoration(itemDecoration);
        // mAdapter is an instance field initializer, so it already exists when initViews runs.
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(3);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, which is the filtered, sorted list
            // that doPullDataToUI last set.
            LifeIndexEntity lifeIndexEntity = (LifeIndexEntity) adapter.getData().get(position);
            showDetail(lifeIndexEntity);
        });

        //初始化插屏广告入口以及观看去广告礼包的入口
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        showGiftAdView();

        //初始化横幅广告
        mBannerAdLayout = findViewById(R.id.view_bottom_ad);
        showBannerAdView();
    }

    @Override
    public void onBackPressed() {
        if (isDetail) {
            if (mWeatherData != null && mWeatherData.getLocation() != null) {
                // Restores the list title in the same "title · city" form that onLoadingData sets,
                // or the plain title when no location is known.
                mTitleView.setText(getString(R.string.health_activities) + " \u00b7 " + mWeatherData.getLocation().getCityName());
            } else {
                mTitleView.setText(getString(R.string.health_activities));
            }
            mDetailView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            isDetail = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLoadingData() {
        // Bound to this activity's lifecycle; every new emission re-registers the listener and
        // re-checks the update flags.
        LocationHelper.getWeatherLiveData().observe(this, weatherData -> {
            if (null == weatherData) {
                return;
            }
            mWeatherData = weatherData;
            //加载数据
            mTitleView.setText(getString(R.string.health_activities) + " \u00b7 " + mWeatherData.getLocation().getCityName());
            // Registered before requestData so that the success or error callback reaches this
            // activity.
            mWeatherData.addListener(ActivityHealth.this);
            // 128 selects the life index data; 0 means it needs no update
            final int flag = mWeatherData.getUpdateFlags(128);
            if (flag != 0) {
                // A nonzero flag means the data is stale; without a network a toast is shown and
                // the list keeps whatever it already shows.
                boolean bNetworkConnected = WeatherUtils.isNetworkConnected(this);
                if (bNetworkConnected) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mWeatherData.requestData(flag);
                } else {
                    Toast.makeText(ActivityHealth.this, getString(R.string.co_network_not_available), Toast.LENGTH_SHORT).show();
                    mWeatherData.removeListener(ActivityHealth.this);
                }
            } else {
                // Data is current, so it is rendered at once and no callback is awaited.
                doPullDataToUI();
                mWeatherData.removeListener(ActivityHealth.this);
            }
        });

        LocationHelper.getBackgroundColorLiveData().observe(this, backgroundColorEvent -> {
            if (backgroundColorEvent == null) {
                return;
            }
            // The window background follows the colour resource of each background event.
            getWindow().setBackgroundDrawableResource(backgroundColorEvent.getColorResId());
        });
    }

    @Override
    public void updateDataError(int flags) {
        // On error the progress bar is hidden and the listener is dropped, so each observed value
        // triggers at most one registration per request.
        mProgressBar.setVisibility(View.GONE);
        mWeatherData.removeListener(this);
    }

    @Override
    public void updateDataSuccess(int flags) {
        // Renders first, then unregisters, so later updates of this WeatherData no longer reach
        // this activity.
        doPullDataToUI();
        mWeatherData.removeListener(this);
    }

    private void doPullDataToUI() {
        if (mWeatherData == null) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        // An empty or unparsable index list returns here with the spinner hidden and the adapter
        // left unchanged.
        final List<LifeIndexEntity> lifeIndexes = CommonUtils.parseLifeIndexList(mWeatherData.getLifeIndexData());
        if (WeatherUtils.isEmpty(lifeIndexes)) {
            return;
        }
        List<LifeIndexEntity> healthIndexList = new ArrayList<>();
        for (LifeIndexEntity lifeIndexEntity : lifeIndexes) {
            int weatherIcon = WeatherUtils.getActivityWeatherIcon(lifeIndexEntity.getNameId());
            // Keeps only entries that map to an activity icon, so convert and showDetail never
            // pass the -1 result to setImageResource.
            if (weatherIcon != -1) {
                healthIndexList.add(lifeIndexEntity);
            }
        }

        mProgressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Ascending by localized name length, e.g. "Golf" (4) before "Running" (7);
        // Collections.sort is stable, so equal lengths keep their parsed order.
        Collections.sort(healthIndexList, (o1, o2) -> o1.getNameTextLocalized().length() - o2.getNameTextLocalized().length());
        mAdapter.setNewData(healthIndexList);
    }

    /**
     * Each row shows the index's activity icon, its localized name and its localized category.
     */
    public BaseQuickAdapter<LifeIndexEntity, BaseViewHolder> mAdapter = new BaseQuickAdapter<LifeIndexEntity, BaseViewHolder>(R.layout.item_recycler_health_life) {
        @Override
        public void convert(BaseViewHolder helper, LifeIndexEntity item) {
            ImageView iconView = helper.getView(R.id.iv_icon);
            int activityWeatherIcon = WeatherUtils.getActivityWeatherIcon(item.getNameId());
            iconView.setImageResource(activityWeatherIcon);
            TextView titleView = helper.getView(R.id.tv_title);
            titleView.setText(item.getNameTextLocalized());
            TextView activityTextView = helper.getView(R.id.tv_value);
            String name = item.getCategoryTextLocalized();
            // An empty category writes empty text so that a recycled row does not keep the
            // previous entry's value.
            if(!TextUtils.isEmpty(name)) {
                activityTextView.setText(name);
            } else {
                activityTextView.setText("");
            }
        }
    };

    /**
     * Hides the list, fades the panel in and shows the entry's name as the title; onBackPressed
     * reverses these steps.
     */
    private void showDetail(LifeIndexEntity lifeIndexEntity) {
        isDetail = true;
        mRecyclerView.setVisibility(View.GONE);
        CommonUtils.fadeIn(mDetailView);
        mTitleView.setText(lifeIndexEntity.getNameTextLocalized());
        mLifeIcon.setImageResource(WeatherUtils.getActivityWeatherIcon(lifeIndexEntity.getNameId()));
        mLifeValue.setText(lifeIndexEntity.getCategoryTextLocalized());
        String lifeDesp = lifeIndexEntity.getTextLocalized();
        // Without a description the text view is hidden; the name written into it stays invisible
        // until a later entry shows it again.
        if (!TextUtils.isEmpty(lifeDesp)) {
            mLifeText.setVisibility(View.VISIBLE);
            mLifeText.setText(lifeDesp);
        } else {
            mLifeText.setVisibility(View.GONE);
            mLifeText.setText(lifeIndexEntity.getNameTextLocalized());
        }
    }
}
