/*
 * Supplies one WeatherFragment page per city in the view model's city list. Each page is built
 * from its index alone, so the page order follows the list order.
 */
package com.fenvaro.weather.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenvaro.weather.app.WeatherViewModel;
import com.fenvaro.weather.ui.fragment.WeatherFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        int count = 0;
        // A missing list or any other exception while reading it yields zero pages instead of a
        // crash.
        try {
            count = WeatherViewModel.getCityLiveDataList().getValue().size();
        } catch (Exception e) {
            count = 0;
        }
        return count;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return WeatherFragment.newInstance(i);
    }
}
