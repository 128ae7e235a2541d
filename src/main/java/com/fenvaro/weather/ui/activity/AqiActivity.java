/*
 * Hosts the air-quality page. Whenever the view model emits WeatherData, it rebuilds an
 * AqiFragment with the city and a light/dark flag. The flag comes from whether the first filtered
 * daily entry is daytime, and it defaults to light when that list is empty. startAction selects
 * the city in CitySelector before starting the activity, so the view model serves that city.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.fragment.AqiFragment;
import com.umeng.analytics.MobclickAgent;

import weather.data.core.base.model.WeatherData;

import common.weather.aqi.util.AqiUtil;
import weather.common.base.app.CitySelector;
import weather.common.base.app.util.HourlyWeatherUtils;
import weather.common.base.app.util.ListUtils;

import java.util.List;

public class AqiActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AqiActivity.class);
        context.startActivity(intent);
    }

    /** Opens the page of the city; the page takes its colours from the selected city. */
    public static void startAction(Context context, CityEntity city, int weatherIcon, boolean isDay) {
        CitySelector.selectCity(city.getCityId());
        actionStart(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aqi;
    }

    @Override
    public void initViews() {
        MobclickAgent.onEvent(this, "Air_Feed_Page");
        AqiUtil.init(this, false, 0);
        // Each new emission builds and installs a fresh fragment rather than updating the existing
        // one.
        mWeatherViewModel.getWeatherData().observe(this, this::showAqiFragment);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onLoadingData() {

    }

    private void showAqiFragment(WeatherData weatherData) {
        List<DailyWeatherEntity> dailyLists = HourlyWeatherUtils.filterDailyWeathers(weatherData.getDailyWeathers());
        // Stays light when the filtered daily list is empty.
        boolean isLight = true;
        if (!ListUtils.isEmpty(dailyLists)) {
            isLight = HourlyWeatherUtils.isDaytime(dailyLists.get(0));
        }
        Fragment fragment = new AqiFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cityEntity", weatherData.getCityEntity());
        bundle.putBoolean("isLight", isLight);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace, not add, keeps a single AqiFragment in the container across repeated updates.
        transaction.replace(R.id.fragment, fragment);
        transaction.commit();
    }
}
