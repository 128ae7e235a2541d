/*
 * Shows one life index entry passed in the intent: its icon, category text and description over a
 * background colour chosen by the caller. A native ad is placed in the ad layout, and the gift
 * menu item is bound to the ad switch view from MainAds. Without an entry the activity closes
 * before any layout is set.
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
import android.widget.TextView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.utils.WeatherUtils;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import promotion.lib.ads.core.GiftMenuUtils;
import promotion.library.ads.core.interstitial.InterstitialAdManager;

public class LifeDetailActivity extends BaseActivity implements MainAds.IMainAdsListener {

    public LifeIndexEntity lifeIndex;
    public ImageView mLifeIcon;
    public TextView mLifeValue;
    public TextView mLifeText;
    public ViewGroup adLayout;
    public int bgId;

    /**
     * Sets no FLAG_ACTIVITY_NEW_TASK, so the caller's context must be able to start an activity on
     * its own, as an activity can.
     */
    public static void actionStart(Context context, LifeIndexEntity lifeIndex, int bgId) {

        Intent intent = new Intent(context, LifeDetailActivity.class);

        intent.putExtra("lifeIndex", lifeIndex);
        intent.putExtra("bgId", bgId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifeIndex = getIntent().getParcelableExtra("lifeIndex");
        // Returns before the layout and MainAds are created, so onDestroy sees a null mainAds.
        if (lifeIndex == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_life_detail);

        adLayout = findViewById(R.id.layout_ad_native);

        mainAds = new MainAds(this, this);

        // Without an extra, the background falls back to the light sunny colour.
        bgId = getIntent().getIntExtra("bgId", R.color.bg_sunny_light);
        getWindow().setBackgroundDrawableResource(bgId);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.setTitle(lifeIndex.getNameTextLocalized() + "");

        mLifeIcon = findViewById(R.id.icon_life);
        mLifeValue = findViewById(R.id.tv_life_name);
        mLifeText = findViewById(R.id.tv_life_text);


        WeatherUtils.setViewImageResource(this, mLifeIcon, WeatherUtils.getActivityWeatherIcon(lifeIndex.getNameId()));
        mLifeIcon.setImageResource(WeatherUtils.getActivityWeatherIcon(lifeIndex.getNameId()));
        mLifeValue.setText(lifeIndex.getCategoryTextLocalized());

        // An empty description hides the text view; the name put into it is therefore not visible.
        if (!TextUtils.isEmpty(lifeIndex.getTextLocalized())) {
            mLifeText.setText(lifeIndex.getTextLocalized());
        } else {
            mLifeText.setVisibility(View.GONE);
            mLifeText.setText(lifeIndex.getNameTextLocalized());
        }

        InterstitialAdManager.getInstance().showNativeAd(this, adLayout, 2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The ad switch view is destroyed only when MainAds created one.
        if (mainAds != null && mainAds.getAdSwitchView() != null) {
            mainAds.getAdSwitchView().destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng session tracking is paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (mainAds.getAdSwitchView() != null) {
            MenuItem menuItem = menu.findItem(R.id.ml_menu_gift);
            // The gift item is hidden when the gift menu is off or the user is ad-free; otherwise
            // it is shown and bound to the ad switch view.
            if (!GiftMenuUtils.isGiftMenuEnabled((Context) this) || GiftMenuUtils.isAdFree()) {
                menuItem.setVisible(false);
            } else {
                menuItem.setVisible(true);
                GiftMenuUtils.bindGiftMenu(this, menuItem, mainAds.getAdSwitchView());
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onAdsShow() {

    }
}
