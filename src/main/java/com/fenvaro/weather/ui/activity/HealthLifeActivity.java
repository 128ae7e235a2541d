/*
 * Lists a city's life-index entries, each with an icon, a name and a category text, and opens
 * LifeDetailActivity when one is tapped. It needs a "city" parcel in the intent and finishes
 * without one. loadData observes the database: a null or empty result triggers a request for that
 * city and leaves the list unchanged. A non-empty result is filtered to entries with a known icon,
 * sorted by name length in initData and given to the adapter. Menu, ad and analytics handling
 * follow the same pattern as the other detail screens.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.utils.WeatherUtils;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import promotion.lib.ads.gift.GiftMenuHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HealthLifeActivity extends BaseActivity implements MainAds.IMainAdsListener {

    public ProgressBar progressBar;

    public CityEntity mCity;

    public RecyclerView recyclerView;

    public int bgId;

    public List<LifeIndexEntity> lifeIndexs;

    /**
     * Binds one row. Rows without a known icon are removed in loadData, so the icon lookup here
     * only sees names that have an icon.
     */
    public BaseQuickAdapter<LifeIndexEntity, BaseViewHolder> adapter = new BaseQuickAdapter<LifeIndexEntity, BaseViewHolder>(R.layout.item_recycler_health_life) {
        @Override
        public void convert(BaseViewHolder helper, LifeIndexEntity lifeIndex) {

            ImageView icon = helper.getView(R.id.iv_icon);
            icon.setImageResource(WeatherUtils.getActivityWeatherIcon(lifeIndex.getNameId()));
            ((TextView) helper.getView(R.id.tv_title)).setText(lifeIndex.getNameTextLocalized());
            TextView textView = helper.getView(R.id.tv_value);
            // When the category text is empty, the value view is cleared.
            if (!TextUtils.isEmpty(lifeIndex.getCategoryTextLocalized())) {
                textView.setText(lifeIndex.getCategoryTextLocalized());
            } else {
                textView.setText("");
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The city is checked before setContentView, so a missing parcel finishes the screen
        // without inflating anything.
        mCity = getIntent().getParcelableExtra("city");
        if (mCity == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_health_life);
        ViewGroup adContainer = findViewById(R.id.layout_ad_bottom);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Without a "bgId" extra, the sunny light colour is used. The same id is passed on to the
        // detail screen.
        bgId = getIntent().getIntExtra("bgId", R.color.bg_sunny_light);
        getWindow().setBackgroundDrawableResource(bgId);

        toolbar.setTitle(WeatherUtils.makeCityTitleName(getString(R.string.co_health_life_index), mCity));

        progressBar = findViewById(R.id.progressBar);

        recyclerView = findViewById(R.id.recycler_health);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.color.item_view_bot_divi_bg1));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // Reads the tapped entry from the adapter's current data, which is the sorted list.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            LifeIndexEntity lifeInfo = (LifeIndexEntity) baseAdapter.getData().get(position);
            LifeDetailActivity.actionStart(HealthLifeActivity.this, lifeInfo, bgId);
        });

        // Starts observing before mainAds is created; rows can arrive on any later emission.
        loadData();

        mainAds = new MainAds(this, this);

    }

    private void loadData() {
        // Fires again on every change to the stored rows, so the list refreshes whenever the table
        // is updated.
        AccuWeatherLib.Data.LifeIndex.getLifeIndexEntitiesFromDB(mCity.getCityId()).observe(this, lifeIndexEntities -> {
            if (lifeIndexEntities == null || lifeIndexEntities.isEmpty()) {
                //1加载
                AccuWeatherLib.Data.LifeIndex.requestLifeIndexASNY(mCity.getCityId());
            } else {
                // The same list instance is cleared and refilled on each emission and passed to
                // the adapter again.
                if (lifeIndexs == null) {
                    lifeIndexs = new ArrayList<>();
                } else {
                    lifeIndexs.clear();
                }
                // 过滤掉没有对应图标的数据
                List<LifeIndexEntity> lifeInfoes = new ArrayList<>();
                for (LifeIndexEntity entity : lifeIndexEntities
                ) {
                    // -1 means the name id has no icon, so the entry is skipped and never shown.
                    if (WeatherUtils.getActivityWeatherIcon(entity.getNameId()) == -1) {
                        continue;
                    }
                    lifeInfoes.add(entity);
                }

                lifeIndexs.addAll(lifeInfoes);
                //2设置
                initData();
            }
        });

    }


    private void initData() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // Sorts shortest name first by subtracting lengths. For example, a 2-letter name comes
        // before a 7-letter one, and names of equal length compare as 0.
        Collections.sort(lifeIndexs, (lhs, rhs) -> lhs.getNameTextLocalized().length() - rhs.getNameTextLocalized().length());

        adapter.setNewData(lifeIndexs);
    }

    /**
     * Adds no task flag, so the caller's context has to be able to start an activity on its own.
     */
    public static void actionStart(Context context, CityEntity city, int bgId) {
        Intent intent = new Intent(context, HealthLifeActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("bgId", bgId);
        context.startActivity(intent);
    }

    //region 广告
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The gift item is shown only when an ad switch view exists, gifts are enabled and not
        // hidden; with no ad view, the menu is left as inflated.
        if (mainAds.getAdSwitchView() != null) {
            final MenuItem item = menu.findItem(R.id.ml_menu_gift);
            if (GiftMenuHelper.isGiftEnabled(this) && !GiftMenuHelper.isGiftHidden()) {
                item.setVisible(true);
                GiftMenuHelper.setupGiftMenuItem(this, item, mainAds.getAdSwitchView());
            } else {
                item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onAdsShow() {

    }

    @Override
    public void onDestroy() {
        // The ad view is released before super.onDestroy.
        if (mainAds != null && mainAds.getAdSwitchView() != null) {
            mainAds.getAdSwitchView().release();
        }
        super.onDestroy();
    }
    //endregion

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
