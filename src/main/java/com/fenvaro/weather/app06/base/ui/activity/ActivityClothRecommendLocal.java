/*
 * Clothing-recommendation screen that reuses the base activity, restyles it through UiHelper, and
 * applies the app's local-mode setting once base creation is done.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.os.Bundle;

import com.fenvaro.weather.base.databinding.ActivityWeatherClothRecommendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherClothRecommendBase;

import unnamed.AppSettings;
import unnamed.ClickListener;
import unnamed.UiHelper;

public class ActivityClothRecommendLocal extends ActivityWeatherClothRecommendBase<ActivityWeatherClothRecommendBaseBinding> {
    public static final int DEFAULT_CLOTH_TYPE = 0;

    @Override
    public void changeUiStyle() {
        UiHelper.INSTANCE.applyStyle(this, new ClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base activity is fully set up before local mode is
        // applied.
        applyLocalMode(this, AppSettings.isLocalMode());
    }
}
