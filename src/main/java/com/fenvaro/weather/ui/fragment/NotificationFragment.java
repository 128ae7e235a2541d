/*
 * Shows the four notification styles as a two-column grid and saves the one the user taps. Each
 * NotificationItem pairs a style constant with a name and preview image. A tap writes the tapped
 * position to AppPreferences, refreshes the adapter's selection and broadcasts a notification
 * change through OverallObserver.
 */
package com.fenvaro.weather.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.NotificationAdapter;
import com.fenvaro.weather.listener.OverallObserver;

import lib.weather.base.app.bean.NotificationItem;
import weather.core.base.app.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseStatedFragment {
    public static final String TAG = "NotificationFragment";
    /**
     * Style ids are stored in AppPreferences and compared with grid positions, so they match the
     * order in which items are added below.
     */
    public static final int DAILY_REALISTIC = 0;
    public static final int HOURLY_REALISTIC = 1;
    public static final int DAILY_SIMPLE_WHITE = 2;
    public static final int HOURLY_SIMPLE_WHITE = 3;

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_notifications;
    }

    @Override
    public void setUpData() {
    }

    @Override
    public void setUpView() {
        mTitleView = getContentView().findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.notification_style));

        mBackButton = getContentView().findViewById(R.id.btn_back);
        mGiftViewRoot = getContentView().findViewById(R.id.ad_switch_view);
        mGiftSwitchView = getContentView().findViewById(R.id.iv_gift_cover);
        mBannerAdLayout = getContentView().findViewById(R.id.view_bottom_ad);

        // The gift and banner view fields are assigned just above these two calls.
        showGiftAdView();
        showBannerAdView();

        List<NotificationItem> notificationItems = new ArrayList<>();
        // Items are added in id order 0 to 3, so a tapped position equals that item's style
        // constant; for example position 2 is DAILY_SIMPLE_WHITE.
        notificationItems.add(new NotificationItem(DAILY_REALISTIC, getString(R.string.co_name_notification_3), R.mipmap.ic_notification_05));
        notificationItems.add(new NotificationItem(HOURLY_REALISTIC, getString(R.string.co_name_notification_4), R.mipmap.ic_notification_06));
        notificationItems.add(new NotificationItem(DAILY_SIMPLE_WHITE, getString(R.string.co_name_notification_1), R.mipmap.ic_notification_02));
        notificationItems.add(new NotificationItem(HOURLY_SIMPLE_WHITE, getString(R.string.co_name_notification_2), R.mipmap.ic_notification_03));
        NotificationAdapter adapter = new NotificationAdapter();
        RecyclerView recyclerView = getContentView().findViewById(R.id.recycler_notification);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(3);
        adapter.setNewData(notificationItems);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // A tap on the style already saved does nothing, so the notification is not rebuilt
            // needlessly.
            if (AppPreferences.getNotificationStyle() == position) return;
            AppPreferences.setNotificationStyle(position);
            adapter.notifySelected();
            // Listeners are told after the new style is saved, so they read the new value.
            OverallObserver.spreadNotificationChange();
        });
        mBackButton.setOnClickListener(v -> {
            if (getActivity() == null) return;
            getActivity().onBackPressed();
        });
    }
}
