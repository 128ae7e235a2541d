package com.fenvaro.weather.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.fenvaro.weather.listener.MainListener;
import com.google.android.gms.ads.AdView;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import promo.gift.app.core.AdLoadedListener;
import promo.gift.app.core.AppInfoLauncher;
import promo.gift.app.core.ads.AdManager;
import weather.core.base.app.LocationHelper;
import weather.core.base.app.utils.AppPreferences;
import weather.data.core.base.model.WeatherData;
import weather.lib.base.core.ui.fragment.BaseFragment;

/**
 * Base of the screens shown as fragments of the main host; as a BaseFragment it inflates
 * getLayoutResourceID, then calls setUpView and setUpData on the new view, in that order. The host activity is the
 * MainListener; mWeatherViewModel is the activity's shared LocationHelper, ready from onAttach.
 * Subclasses find the title, back button and ad views into the fields below before they call
 * showGiftAdView and showBannerAdView.
 */
public abstract class BaseStatedFragment extends BaseFragment {
    public LocationHelper mWeatherViewModel;
    public MainListener mMainListener;
    public int mPosition;
    public WeatherData mWeatherData;

    public View mTitleBar;
    public TextView mTitleView;
    public View mBackButton;
    public View mGiftViewRoot;
    public GiftSwitchView mGiftSwitchView;
    public ViewGroup mBannerAdLayout;
    public AdView mAdaptiveBanner;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainListener) {
            mMainListener = (MainListener) context;
        }
        mWeatherViewModel = ViewModelProviders.of(requireActivity()).get(LocationHelper.class);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mAdaptiveBanner != null) {
            mAdaptiveBanner.destroy();
            mAdaptiveBanner = null;
        }
        if (mGiftSwitchView != null) {
            mGiftSwitchView.release();
        }
    }

    /** The same rule as the activities' gift view: shown to non-premium users of store 0. */
    public void showGiftAdView() {
        if (getActivity() == null || ((AbstractApplication) getActivity().getApplication()).store() != 0) {
            return;
        }
        if (!AppPreferences.isPremium()) {
            if (mGiftSwitchView != null) {
                AppInfoLauncher.bindGiftView(getActivity(), mGiftSwitchView);
            }
            if (mGiftViewRoot != null) {
                mGiftViewRoot.setVisibility(View.VISIBLE);
            }
        } else if (mGiftViewRoot != null) {
            mGiftViewRoot.setVisibility(View.GONE);
        }
    }

    /** Loads a banner into mBannerAdLayout for non-premium users; the layout shows once it loads. */
    public void showBannerAdView() {
        if (AppPreferences.isPremium() || mBannerAdLayout == null || getActivity() == null) {
            return;
        }
        try {
            mAdaptiveBanner = AdManager.getInstance().loadBannerAd(getActivity(), mBannerAdLayout, new AdLoadedListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mBannerAdLayout.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mBannerAdLayout.setVisibility(View.GONE);
        }
    }
}
