/*
 * Fills an ad slot in the main weather list. The constructor finds the container with id
 * banner_native_ad, and setWeatherData ignores the weather packet and asks AdManager to load an ad
 * into that container. The container becomes visible only from the load callback, and destroy
 * releases whichever view the load returned.
 */
package com.fenvaro.weather.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import com.fenvaro.weather.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import lib.weather.base.common.data.WeatherPacket;

import promo.gift.app.core.AdLoadedListener;
import promo.gift.app.core.ads.AdManager;

/**
 * Ad View Holder
 */
public class AdHolder extends BaseMainHolder {

    public ViewGroup mRandomAdView;
    public ViewGroup mAdViewGroup;

    public AdHolder(View itemView) {
        super(itemView);
        setIsRecyclable(true);
        mAdViewGroup = itemView.findViewById(R.id.banner_native_ad);
    }

    @Override
    public void setWeatherData(WeatherPacket mWeatherPacket) {
        showAdLayout(itemView);
    }

    private void showAdLayout(View itemView) {
        if (mAdViewGroup != null) {
            // The returned view is kept so destroy can release it; a repeated setWeatherData call
            // replaces the reference.
            mRandomAdView = AdManager.getInstance().loadAdView(itemView.getContext(), mAdViewGroup, new AdLoadedListener() {
                @Override
                public void onAdLoaded() {
                    mAdViewGroup.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void destroy() {
        if (mRandomAdView == null) {
            return;
        }
        // Only these two ad view types get a destroy call; any other returned view is left as is.
        if (mRandomAdView instanceof AdView) {
            ((AdView) mRandomAdView).destroy();
        } else if (mRandomAdView instanceof UnifiedNativeAdView) {
            ((UnifiedNativeAdView) mRandomAdView).destroy();
        }
    }

}
