package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.util.UITools;

import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;

import promotion.sdk.ads.core.AdHelper;

/**
 * Detail page for one life-index entry, passed in under the extra key "health_entity".
 */
public class HealthItemActivity extends BaseActivity {


    public static void actionStart(Context context, LifeIndexEntity entity) {
        Intent intent = new Intent(context, HealthItemActivity.class);
        // The entity travels as a Parcelable; initViews reads it back under the same key.
        intent.putExtra("health_entity", entity);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void applyBackground(BackgroundChangedEvent event) {
        if (event == null) return;
        getWindow().setBackgroundDrawableResource(event.getBackgroundRes());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_item;
    }

    @Override
    public void initEvent() {
        findViewById(R.id.btn_back).setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        LifeIndexEntity item = intent.getParcelableExtra("health_entity");
        // Without an entry the screen closes before any view is bound or observed.
        if (item == null) {
            finish();
            return;
        }

        CitySelector.getBackgroundLiveData().observe(this, event -> applyBackground(event));
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        mRandomAdLayout = findViewById(R.id.layout_native_bottom);
        AdHelper.initGiftSwitchView(this, mGiftSwitchView);
        showLagerBannerAdView();

        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.Wech_health_activities));

        ImageView icon = findViewById(R.id.icon_life);
        TextView tvTitle = findViewById(R.id.tv_life_name);
        TextView tvValue = findViewById(R.id.tv_life_text);
        icon.setImageResource(UITools.getActivityWeatherIcon(item.getType()));
        // The large label shows the level, not the title. The body text falls back to the title
        // when the description is null or empty.
        tvTitle.setText(item.getLevel());

        if (!TextUtils.isEmpty(item.getDescription()))
            tvValue.setText(item.getDescription());
        else
            tvValue.setText(item.getTitle());
    }

    @Override
    public void onLoadingData() {

    }
}
