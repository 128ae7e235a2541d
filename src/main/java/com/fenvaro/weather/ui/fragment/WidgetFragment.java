/*
 * Shows the widgets screen: it sets the title and back button, looks up the gift and banner ad
 * views held in inherited fields, shows them, and places a WidgetStyleFragment in the
 * R.id.widget_fragment container.
 */
package com.fenvaro.weather.ui.fragment;

import com.fenvaro.weather.R;

import com.fenvaro.weather.ui.activity.WidgetsActivity;

/**
 * WidgetFragment
 * 小部件
 */
public class WidgetFragment extends BaseStatedFragment {
    public static final String TAG = "WidgetFragment";

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_widget;
    }

    @Override
    public void setUpData() {

    }

    @Override
    public void setUpView() {
        mTitleView = getContentView().findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.widgets));
        mBackButton = getContentView().findViewById(R.id.btn_back);
        mGiftViewRoot = getContentView().findViewById(R.id.ad_switch_view);
        mGiftSwitchView = getContentView().findViewById(R.id.iv_gift_cover);
        mBannerAdLayout = getContentView().findViewById(R.id.layout_ad_bottom);
        showGiftAdView();
        showBannerAdView();

        // Back is handed to the host activity; when the fragment is detached there is no activity,
        // and the click does nothing.
        mBackButton.setOnClickListener(v -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().onBackPressed();
        });

        // Replaces the container without a back-stack entry, with a new style fragment each time
        // setUpView runs.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.widget_fragment, new WidgetStyleFragment())
                .commit();

    }

    /**
     * A nested subclass with an empty body, used as the child fragment above.
     */
    public static class WidgetStyleFragment extends WidgetsActivity.WidgetStyleFragment { }

}
