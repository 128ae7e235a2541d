/*
 * Hosts the widget-style screen. initViews follows the city selector's background events to set
 * the window background, then shows or hides the gift switch and the banner ad depending on
 * whether ads were removed, and places a WidgetStyleFragment in the widget_fragment container. The
 * nested fragment tells the shared widget-style fragment which widget classes this app uses for
 * its auto and 5x2 styles, and the back button just calls onBackPressed.
 */
package com.fenvaro.weather.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import atreides.lib.appwidget.widgetall.WidgetAllStyleFragment;
import atreides.lib.appwidget.widgetauto.WidgetAutoImp;
import atreides.lib.appwidget.widgetstyle5x2.WidgetStyle5x2Imp;

import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.app.base.ui.widget.WeatherWidget5x2;
import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.appwidget.WeatherWidget;

import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import weather.common.base.app.util.AppPrefs;

import promotion.sdk.ads.core.AdHelper;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public class WidgetActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, WidgetActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context, such as an
        // application context or a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_widgets;
    }

    @Override
    public void initViews() {
        // The observer is tied to this activity's lifecycle, and each event it receives replaces
        // the window background.
        CitySelector.getBackgroundEvent().observe(this, event -> {
            applyBackground(event);
        });
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.widgets));
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = (GiftSwitchView) findViewById(R.id.iv_gift_cover);
        mBannerAdLayout = (ViewGroup) findViewById(R.id.view_banner_ad);
        // The ad views show only when ads have not been removed; otherwise both the gift switch
        // root and the banner container are hidden.
        if (!AppPrefs.isAdsRemoved()) {
            mGiftViewRoot.setVisibility(View.VISIBLE);
            AdHelper.setupGiftSwitch(this, mGiftSwitchView);
            showBannerAdView();
        } else {
            mGiftViewRoot.setVisibility(View.GONE);
            mBannerAdLayout.setVisibility(View.GONE);
        }

        // replace is used rather than add, so running this again swaps out the fragment in the
        // container instead of stacking a second one on top.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        WidgetAllStyleFragment widgetStyleFragment = new WidgetStyleFragment();
        transaction.replace(R.id.widget_fragment, widgetStyleFragment);
        transaction.commit();
    }

    @Override
    public void initEvent() {
        View ib = findViewById(R.id.btn_back);
        ib.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public void onLoadingData() {

    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View v) {
        onBackPressed();
    }

    private void applyBackground(BackgroundChangedEvent event) {
        // A null event is ignored and the current background stays.
        if (null == event) return;
        getWindow().setBackgroundDrawableResource(event.getBackgroundResId());
    }

    /**
     * Binds the generic widget-style fragment to this app's widget provider classes.
     */
    public static class WidgetStyleFragment extends WidgetAllStyleFragment{

        @Override
        public <T extends WidgetAutoImp> Class<T> getClassWidgetAuto() {
            // The cast is unchecked under erasure, so it succeeds for whatever T the caller asks
            // for; WeatherWidget must really extend WidgetAutoImp for callers to use the result as
            // one.
            return (Class<T>) WeatherWidget.class;
        }

        @Override
        public <T extends WidgetStyle5x2Imp> Class<T> getClassWidgetStyle5x2() {
            // The same unchecked cast applies here, so WeatherWidget5x2 must extend
            // WidgetStyle5x2Imp.
            return (Class<T>) WeatherWidget5x2.class;
        }

        @Override
        public RecyclerView.ItemAnimator getItemAnimators() {
            // Supplies null instead of an item animator.
            return null;
        }
    }
}
