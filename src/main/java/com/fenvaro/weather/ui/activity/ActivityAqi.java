/*
 * Hosts AqiFragment for the current city. Each weather LiveData update builds a new fragment whose
 * arguments carry the city and a light-background flag, and that fragment replaces whatever sits
 * in R.id.fragment. Background events recolor the window. All of this is set up in initViews, and
 * initEvent and onLoadingData are empty.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.fragment.AqiFragment;

import weather.core.base.app.LocationHelper;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;
import core.weather.common.window.WindowStyleUtils;

import java.util.List;

public class ActivityAqi extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityAqi.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aqi;
    }

    @Override
    public void initViews() {
        mContentView = (ViewGroup) findViewById(R.id.activity_root);
        WindowStyleUtils.apply(this, false, 0);

        LocationHelper.getWeatherLiveData().observe(this, weatherData -> {
            List<DailyWeatherEntity> dailyWeatherEntities = CommonUtils.toDailyWeathers(weatherData.getDailyWeathers());
            // isLight defaults to true and follows the first daily entry only when daily data
            // exists, so an empty list keeps true.
            boolean isLight = true;
            if (!CollectionUtils.isEmpty(dailyWeatherEntities)) {
                isLight = CommonUtils.isLightBackground(dailyWeatherEntities.get(0));
            }
            AqiFragment fragment = new AqiFragment();
            Bundle args = new Bundle();
            args.putParcelable("cityEntity", weatherData.getCity());
            args.putBoolean("isLight", isLight);
            fragment.setArguments(args);
            if (!fragment.isAdded()) {
                // Each update replaces the previous fragment, so only the newest AqiFragment stays
                // in the container.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
            }
        });
        LocationHelper.getBackgroundLiveData().observe(this, backgroundColorEvent -> {
            if (backgroundColorEvent == null) {
                return;
            }
            getWindow().setBackgroundDrawableResource(backgroundColorEvent.getBackgroundRes());
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onLoadingData() {

    }
}
