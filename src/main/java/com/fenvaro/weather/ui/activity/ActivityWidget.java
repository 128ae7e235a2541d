/*
 * Hosts the widget-style screen: initViews looks up the title, back button, gift and banner ad
 * views, fills the title, shows both ads, wires back navigation and places a WidgetStyleFragment
 * in the widget_fragment container. onLoadingData then observes the shared background data and
 * repaints the window background whenever a new event arrives. The view fields are assigned before
 * the ad helpers are called.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;

import weather.core.base.app.LocationHelper;
import lib.common.base.app.model.BackgroundColorEvent;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public class ActivityWidget extends BaseActivity {

    public static final String TAG = "WidgetFragment";
    public static void actionStart(Context context) {
        final Intent intent = new Intent(context, ActivityWidget.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_widget;
    }

    @Override
    public void initViews() {
        mTitleView = (TextView) findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.widgets));
        mBackButton = findViewById(R.id.btn_back);
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = (GiftSwitchView) findViewById(R.id.iv_gift_cover);
        mBannerAdLayout = (ViewGroup) findViewById(R.id.layout_ad_bottom);

        showGiftAdView();
        showBannerAdView();
        mBackButton.setOnClickListener(v -> onBackPressed());

        FragmentManager manager = getSupportFragmentManager();

        // replace drops any fragment already in the container, so running initViews again still
        // leaves one style fragment.
        manager.beginTransaction().replace(R.id.widget_fragment, new WidgetStyleFragment()).commit();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onLoadingData() {
        // Passing this as lifecycle owner ties the observer to the activity's lifecycle.
        LocationHelper.getBackgroundData().observe(this, new Observer<BackgroundColorEvent>() {
            @Override
            public void onChanged(@Nullable BackgroundColorEvent backgroundColorEvent) {
                // A null event is ignored and the current background is kept.
                if (backgroundColorEvent == null) return;
                getWindow().setBackgroundDrawableResource(backgroundColorEvent.getBackgroundResId());
            }
        });
    }

    /**
     * Empty subclass that reuses the parent fragment's behaviour under this activity's nested
     * type.
     */
    public static class WidgetStyleFragment extends WidgetsActivity.WidgetStyleFragment {

    }

}
