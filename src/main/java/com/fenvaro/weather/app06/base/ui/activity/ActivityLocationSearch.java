/*
 * City search screen built on ActivityCitiesSearchBase. changeUi gives the search view a rounded
 * background and a fixed height, then applies UiHelper styling.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

import unnamed.ClickListener;
import unnamed.UiHelper;
import unnamed.ViewUtils;

import weather.forecast.alerts.widget.R;

public class ActivityLocationSearch extends ActivityCitiesSearchBase<ActivityCitiesSearchBaseBinding> {
    public static final int DEFAULT_SEARCH_TYPE = 0;

    @Override
    public void changeUi() {
        binding.searchView.setBackgroundResource(R.drawable.background_rect_round_alpha_6dp);
        // Converts 40dp to pixels, truncates to int, and changes the existing layout params in
        // place rather than replacing them.
        binding.searchView.getLayoutParams().height = (int) ViewUtils.dpToPx(40.0F);
        UiHelper.INSTANCE.applyStyle(this, new ClickListener(this, 8));
    }
}
