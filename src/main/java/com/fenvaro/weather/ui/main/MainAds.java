/*
 * Holds the main screen's ad views: it finds the bottom banner container, inflates a gift switch
 * view, and asks InterstitialAdManager to attach ads to the banner. The two-argument constructor
 * also attaches ads; the one-argument constructor only looks up the views. showAds decides whether
 * an interstitial is shown at launch.
 */
package com.fenvaro.weather.ui.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.SPutil;

import promotion.library.ads.core.interstitial.InterstitialAdManager;
import promotion.library.ads.core.interstitial.AdClosedCallback;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

/**
 * 广告管理类
 */
public class MainAds {

    public Activity activity;
    public FrameLayout adView;
    public GiftSwitchView adSwitchView;
    public View mRootAdGiftView;
    public IMainAdsListener iMainAdsListener;

    public MainAds(Activity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * Requires the activity's layout to be set already, since initViews looks up the bottom ad
     * container by id.
     */
    public MainAds(Activity activity, IMainAdsListener iMainAdsListener) {
        this.activity = activity;
        this.iMainAdsListener = iMainAdsListener;
        initViews();
        createAds();
    }

    /**
     * 初始化
     */
    private void initViews() {
        adView = activity.findViewById(R.id.layout_ad_bottom);
        // Inflated with no parent, so the gift view is detached until some caller adds it to a
        // layout.
        adSwitchView = LayoutInflater.from(activity).inflate(R.layout.layout_toolbar_gift_item, null)
                .findViewById(R.id.iv_gift_cover);
    }

    /**
     * 在底部布局中创建广告
     */
    public void createAds() {
        InterstitialAdManager.getInstance().attachAdView(activity, adView);
    }

    public GiftSwitchView getAdSwitchView() {
        // Re-inflates lazily if the field was cleared, otherwise returns the instance made in
        // initViews.
        if (adSwitchView == null) {
            adSwitchView = LayoutInflater.from(activity).inflate(R.layout.layout_toolbar_gift_item, null)
                    .findViewById(R.id.iv_gift_cover);
        }
        return adSwitchView;
    }

    public interface IMainAdsListener {
        void onAdsShow();
    }


    /**
     * 包含了是否首次启动以及是否可以显示广告的问题
     */
    public void showAds(boolean flashScreenVisibility) {


        // No interstitial on the very first launch or when the flash screen is not visible; either
        // case clears the first-open flag, so a later call with the flash screen visible will show
        // one.
        if (SPutil.getInstance().isFirstOpen() || !flashScreenVisibility) {
            SPutil.getInstance().saveFirstOpenStatus(false);

        }else {
            InterstitialAdManager.getInstance().showInterstitial((AdClosedCallback) null);
        }


    }
}
