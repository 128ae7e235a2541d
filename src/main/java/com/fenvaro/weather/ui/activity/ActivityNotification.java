/*
 * Lists four notification styles in a two-column grid, saves the tapped one as the notification
 * style and broadcasts the change through OverallObserver. It also shows the gift and banner ad
 * views from its layout and keeps the window background in step with the background LiveData.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.NotificationAdapter;
import com.fenvaro.weather.listener.OverallObserver;

import weather.core.base.app.LocationHelper;
import lib.weather.base.app.bean.NotificationItem;
import weather.core.base.app.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class ActivityNotification extends BaseActivity {
    public static final String TAG = "NotificationFragment";
    /**
     * Style ids kept in preferences. They must equal each item's index in the grid, because the
     * click handler stores the tapped position rather than the item's id.
     */
    public static final int DAILY_REALISTIC = 0;
    public static final int HOURLY_REALISTIC = 1;
    public static final int DAILY_SIMPLE_WHITE = 2;
    public static final int HOURLY_SIMPLE_WHITE = 3;

    @Override
    public void initViews() {
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.notification_style));

        mBackButton = findViewById(R.id.btn_back);
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        mBannerAdLayout = findViewById(R.id.view_bottom_ad);

        showGiftAdView();
        showBannerAdView();

        // The order here fixes that mapping, so position 0 is DAILY_REALISTIC and position 3 is
        // HOURLY_SIMPLE_WHITE.
        List<NotificationItem> data = new ArrayList<>();
        data.add(new NotificationItem(DAILY_REALISTIC, getString(R.string.co_name_notification_3),
                R.mipmap.ic_notification_05));
        data.add(new NotificationItem(HOURLY_REALISTIC, getString(R.string.co_name_notification_4),
                R.mipmap.ic_notification_06));
        data.add(new NotificationItem(DAILY_SIMPLE_WHITE, getString(R.string.co_name_notification_1)
                , R.mipmap.ic_notification_02));
        data.add(new NotificationItem(HOURLY_SIMPLE_WHITE, getString(R.string.co_name_notification_2),
                R.mipmap.ic_notification_03));

        NotificationAdapter adapter = new NotificationAdapter();

        RecyclerView recyclerView = findViewById(R.id.recycler_notification);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2,
                RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(3);
        adapter.setNewData(data);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Tapping the current style does nothing. Tapping the third tile stores 2, which is
            // DAILY_SIMPLE_WHITE, then asks the adapter to redraw its selection and notifies
            // listeners.
            if (AppPreferences.getNotificationStyle() == position) return;
            AppPreferences.setNotificationStyle(position);
            adapter.notifySelected();
            OverallObserver.spreadNotificationChange();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notifications;
    }

    @Override
    public void onLoadingData() {
        // The window background follows the background LiveData, and null events are ignored.
        LocationHelper.getBackgroundColorLiveData().observe(this, eventEntity -> {
            if (eventEntity == null) return;
            getWindow().setBackgroundDrawableResource(eventEntity.getBackgroundResId());
        });
    }

    @Override
    public void initEvent() {
        mBackButton.setOnClickListener(v -> onBackPressed());

    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityNotification.class);
        context.startActivity(intent);
    }
}
