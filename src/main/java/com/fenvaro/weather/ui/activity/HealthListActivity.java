/*
 * Shows a city's life index entries in a vertical list and opens a detail screen for a tapped
 * entry. onCreate first checks that cities exist and resolves the city from the "city_id" extra,
 * falling back to the current city, and finishes early when none is found. It then observes the
 * city's stored life index entries. Empty results trigger a bounded number of request calls, while
 * non-empty results are filtered, sorted and handed to the adapter, replacing the progress bar
 * with the list. A second observer keeps the window background in step with the shared weather
 * background, and the gift and banner views are bound last.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.app.WeatherViewModel;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.bean.WeatherBackground;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import e.a.a.a.GiftAdHelper;
import e.a.a.a.q.BannerAdManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Desc: 健康生活指数
 */
public class HealthListActivity extends BaseActivity {
    public ProgressBar mProgressBar;
    public RecyclerView mRecyclerView;

    /**
     * Counts request calls made on empty emissions; once it passes 3, further empty emissions are
     * ignored, so at most four calls happen per activity instance.
     */
    public int requestCount = 0;

    /**
     * desc : 开启 HealthListActivity
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, HealthListActivity.class));
    }

    /**
     * Binds each row from its entry: the icon comes from the name id, the title is the localized
     * name and the value is the localized category.
     */
    public BaseQuickAdapter<LifeIndexEntity, BaseViewHolder> adapter = new BaseQuickAdapter<LifeIndexEntity, BaseViewHolder>(R.layout.item_recycler_health_life) {
        @Override
        public void convert(BaseViewHolder helper, LifeIndexEntity item) {
            ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(WeatherUtils.getActivityWeatherIcon(item.getNameId()));
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getNameTextLocalized());
            TextView mTvValue = helper.getView(R.id.tv_value);
            // An empty category clears tv_value.
            if (!TextUtils.isEmpty(item.getCategoryTextLocalized())) {
                mTvValue.setText(item.getCategoryTextLocalized());
            } else {
                // Setting the text even when it is empty keeps a recycled row from showing the
                // category of the entry it displayed before.
                mTvValue.setText("");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_life);
        // With no saved city the user is sent to city management with a toast and this screen
        // closes, so nothing below runs without a city.
        if (!SettingConfigure.isExistCities()) {
            ManageCitiesActivity.actionStart(this);
            Toast.makeText(this, getString(R.string.co_no_cities), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // A caller-supplied "city_id" wins, otherwise the current city id is used; -1 means no
        // city is selected.
        int cityId = getIntent().getIntExtra("city_id", SettingConfigure.getCurrentCityId());
        if (cityId == -1) {
            finish();
            return;
        }
        CityEntity cityEntity = WeatherViewModel.findCityById(cityId);
        if (cityEntity == null) {
            finish();
            return;
        }
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        mTitle = findViewById(R.id.activity_title);
        mBackBtn = findViewById(R.id.btn_back);
        mBackBtn.setOnClickListener(v -> onBackPressed());
        mTitle.setText(WeatherUtils.makeCityTitleName(getString(R.string.co_health_life_index), cityEntity));
        mProgressBar = findViewById(R.id.progressBar);
        mRecyclerView = findViewById(R.id.recycler_health);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        DividerItemDecoration mDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDecoration.setDrawable(getResources().getDrawable(R.color.item_view_bot_divi_bg1));
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.setAdapter(adapter);
        // Tapping a row opens its detail screen with the entity at that position and a fixed sunny
        // background color.
        adapter.setOnItemClickListener((adapter, view, position) -> LifeDetailActivity.actionStart(HealthListActivity.this, (LifeIndexEntity) adapter.getData().get(position), R.color.bg_sunny_light));

        // The observer fires on each change of this city's stored entries, so it can run several
        // times, for example once empty and again after data arrives.
        AccuWeatherLib.Data.LifeIndex.getLifeIndexEntitiesFromDB(cityEntity.getCityId()).observe(this, new Observer<List<LifeIndexEntity>>() {
            @Override
            public void onChanged(List<LifeIndexEntity> lifeIndexEntities) {
                if (WeatherUtils.isEmpty(lifeIndexEntities)) {
                    // The check comes before the increment: counts 0, 1, 2 and 3 each allow a
                    // call, and the fifth empty emission returns.
                    if (requestCount > 3) {
                        return;
                    }
                    requestCount++;
                    AccuWeatherLib.Data.LifeIndex.requestLifeIndexASNY(cityEntity.getCityId());
                } else {
                    // The same list is reused and cleared so repeated emissions replace its
                    // entries rather than append to them.
                    if (mLifeIndexData == null) {
                        mLifeIndexData = new ArrayList<>();
                    } else {
                        mLifeIndexData.clear();
                    }
                    List<LifeIndexEntity> tempData = new ArrayList<>();
                    for (LifeIndexEntity l : lifeIndexEntities) {
                        int iconResId = WeatherUtils.getActivityWeatherIcon(l.getNameId());
                        // Entries whose name id has no icon (-1) are dropped; of ten entries with
                        // two such ids, only eight are shown.
                        if (iconResId != -1) {
                            tempData.add(l);
                        }
                    }
                    mLifeIndexData.addAll(tempData);

                    mProgressBar.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    // Sorted by localized name length, shortest first; Collections.sort is stable,
                    // so names of equal length keep their stored order.
                    Collections.sort(mLifeIndexData, (o1, o2) -> {
                        String orderStr1 = o1.getNameTextLocalized();
                        String orderStr2 = o2.getNameTextLocalized();
                        return orderStr1.length() - orderStr2.length();
                    });
                    adapter.setNewData(mLifeIndexData);
                }
            }
        });
        WeatherViewModel.getBackground().observe(this, new Observer<WeatherBackground>() {
            @Override
            public void onChanged(WeatherBackground weatherBackground) {
                // backgroundId is used directly as the color value of the window background.
                ColorDrawable colorDrawable = new ColorDrawable(weatherBackground.backgroundId);
                getWindow().setBackgroundDrawable(colorDrawable);
            }
        });
        GiftAdHelper.bind(this, mGiftSwitchView);
        ViewGroup bannerView = findViewById(R.id.layout_ad_bottom);
        BannerAdManager.getInstance().showBanner(this,bannerView);
    }

    /**
     * Holds the filtered, sorted list the adapter shows; it is created on the first non-empty
     * emission.
     */
    public List<LifeIndexEntity> mLifeIndexData;
}
