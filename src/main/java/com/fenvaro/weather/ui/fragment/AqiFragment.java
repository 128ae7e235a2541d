package com.fenvaro.weather.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import com.fenvaro.air.bean.CityBean;
import com.fenvaro.weather.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import weather.data.core.base.model.WeatherData;

import weather.core.air.fragment.BaseAqiFragment;
import weather.core.base.app.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import adlib.core.base.app.AdLoadListener;
import promotion.android.ads.core.manager.AdsManager;

/**
 * Supplies the city data, colors and ad loading for the shared AQI screen. The city is read in
 * onCreateView, before super builds the view.
 */
public class AqiFragment extends BaseAqiFragment {

    public static final String TAG = "AqiFragment";
    private boolean isLight =true;
    private CityEntity mCityEntity;

    @Override
    public CityBean getCityBean() {
        // Located cities use the stored device coordinates instead of the entity's. Either array
        // is read as [latitude, longitude].
        double[] dArr = new double[]{mCityEntity.getLatitude(), mCityEntity.getLongitude()};
        if ( mCityEntity.isLocatedCity()) {
            dArr = AppPreferences.getLocatedCoordinates();
        }
        return new CityBean(mCityEntity.getCityId(), mCityEntity.getCityName(), dArr[0], dArr[1], isLight);

    }

    @Override
    public int getReturnIconResource() {
        return R.mipmap.air_btn_white_return;
    }

    @Override
    public List<CityBean> getCitiesBean() {
        List<CityBean> list = new ArrayList<>();
        for (WeatherData weatherData : WeatherData.getAllWeatherData()) {
            if (weatherData == null || weatherData.getCityEntity() == null) {
                continue;
            }
            CityEntity cityEntity = weatherData.getCityEntity();
            double[] dArr = new double[]{cityEntity.getLatitude(), cityEntity.getLongitude()};
            if (cityEntity.isLocatedCity()) {
                dArr = AppPreferences.getLocatedCoordinates();
            }
            // Unlike getCityBean, every city here is built with true rather than the theme flag.
            list.add(new CityBean(cityEntity.getCityId(), cityEntity.getCityName(), dArr[0], dArr[1], true));
        }
        return list;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public Drawable getBackground() {
        return getResources().getDrawable(android.R.color.transparent);
    }

    @Override
    public int getDividerLineColor() {
        // ARGB with alpha 0x1A (26/255, about 10%) over white, for a faint divider.
        return 0x1AFFFFFF;
    }

    @Override
    public int getDailyBezierLineColor() {
        return 0xFFEFEFEF;
    }

    @Override
    public int getAqiTitleColor() {
        return 0xFFF0F0F0;
    }

    @Override
    public int getAqiValueColor() {
        return 0xFFFFFFFF;

    }

    @Override
    public int getAqiDescColor() {
        return 0xFFFFFFFF;

    }

    @Override
    public int getAqiCircleRingColor() {
        // Alpha 0x33 is 51/255, about 20% opacity.
        return 0x33EEEEEE;
    }

    private AdView adaptiveBanner;
    private ViewGroup mRandomNative;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isLight = AppPreferences.isLightTheme();
        // Requires WeatherData to exist for the current city id; the lookup result is dereferenced
        // directly.
        mCityEntity = WeatherData.getByCityId(AppPreferences.getCurrentCityId()).getCityEntity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void loadBannerAd(ViewGroup adView) {
        if (adView != null) {
            // With ads removed the container is hidden and nothing is loaded, so adaptiveBanner
            // stays null for onDestroy.
            if (AppPreferences.isAdsRemoved()) {
                adView.setVisibility(View.GONE);
            } else {
                adaptiveBanner = AdsManager.getInstance().loadAdaptiveBanner(getContext(), adView);
            }
        }
    }

    @Override
    public void loadNativeAd(ViewGroup mNativeAdView) {
        if (mNativeAdView != null) {
            if (AppPreferences.isAdsRemoved()) {
                mNativeAdView.setVisibility(View.GONE);
            } else {
                mRandomNative = AdsManager.getInstance().loadRandomNative(getContext(), mNativeAdView, new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // The container and divider are shown only once an ad has actually loaded.
                        mNativeAdView.setVisibility(View.VISIBLE);
                        mDividerLineView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adaptiveBanner != null) {
            adaptiveBanner.destroy();
        }
        // The random ad can be either a banner or a native view, and each type is destroyed
        // through its own class.
        if (mRandomNative != null ) {
            if (mRandomNative instanceof com.google.android.gms.ads.AdView ) {
                ((com.google.android.gms.ads.AdView) mRandomNative).destroy();

            } else if ( mRandomNative instanceof UnifiedNativeAdView) {
                ((UnifiedNativeAdView) mRandomNative).destroy();
            }
        }
    }


}
