/*
 * Shows four notification styles as cards in a two-column grid. Tapping a card stores its position
 * as the notification style and asks OverallObserver to refresh the notification. The screen also
 * sets up the gift switch and the bottom banner ad, and its window background follows
 * CitySelector's background LiveData.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.NotificationAdapter;
import com.fenvaro.weather.listener.OverallObserver;

import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import lib.weather.base.app.bean.NotificationItem;
import weather.common.base.app.util.AppPrefs;

import promotion.sdk.ads.core.AdHelper;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity {

    /**
     * These values match the ids 0 to 3 given to the items below. The click handler stores the
     * adapter position, which equals an item's id only because the items are added in id order.
     */
    public static final int DAILY_REALISTIC = 0;
    public static final int HOURLY_REALISTIC = 1;
    public static final int DAILY_SIMPLE_WHITE = 2;
    public static final int HOURLY_SIMPLE_WHITE = 3;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, NotificationActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void initViews() {
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.notification_style));
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        // 底部Banner广告栏
        mBannerAdLayout = findViewById(R.id.view_banner_ad);
        AdHelper.initGiftSwitch(this, mGiftSwitchView);

        showBannerAdView();
        List<NotificationItem> list = new ArrayList<>();
        // Each item holds an id, a display name and a preview image. The order of the adds fixes
        // each card's grid position.
        list.add(new NotificationItem(0,
                getString(R.string.co_name_notification_3),
                R.mipmap.ic_notification_05));
        list.add(new NotificationItem(1,
                getString(R.string.co_name_notification_4),
                R.mipmap.ic_notification_06));

        list.add(new NotificationItem(2,
                getString(R.string.co_name_notification_1),
                R.mipmap.ic_notification_02));
        list.add(new NotificationItem(3,
                getString(R.string.co_name_notification_2),
                R.mipmap.ic_notification_01));
        NotificationAdapter notificationAdapter = new NotificationAdapter();
        RecyclerView recyclerView = findViewById(R.id.notification_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2,
                RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(notificationAdapter);
        // Cards slide in from the bottom as they first appear.
        notificationAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        notificationAdapter.setNewData(list);
        notificationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the current style does nothing. Otherwise the new style is stored, every
            // card is redrawn, and the notification is told to refresh.
            if (AppPrefs.getNotificationStyle() == position) return;
            AppPrefs.setNotificationStyle(position);
            notificationAdapter.notifyDataSetChanged();
            OverallObserver.spreadNotificationChange();
        });
        //设置背景
        CitySelector.getBackgroundLiveData().observe(this, this::applyBackgroundTheme);
    }

    @Override
    public void initEvent() {
        // The back button is looked up and wired here, and is not kept in a field.
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);
    }

    @Override
    public void onLoadingData() {

    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * 设置活动背景
     *
     * @param event 事件
     */
    private void applyBackgroundTheme(BackgroundChangedEvent event) {
        // A null event leaves the current background unchanged.
        if (event == null) return;
        getWindow().setBackgroundDrawableResource(event.getBackgroundRes());
    }
}
