/*
 * ViewPager2 counterpart of the classic pager adapter: one WeatherFragment per WeatherData entry,
 * created from the position alone. The list starts empty, and setWeatherData replaces the
 * reference and refreshes the pages.
 */
package com.fenvaro.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvaro.weather.ui.fragment.WeatherFragment;

import weather.data.core.base.model.WeatherData;

import weather.common.base.app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapterWithViewPager2 extends FragmentStateAdapter {
    /**
     * Starts empty so the count is 0 before any data arrives; setWeatherData can still set it to
     * null, which getItemCount guards against.
     */
    private List<WeatherData> mWeatherDataList = new ArrayList<>();

    public MainPagerAdapterWithViewPager2(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        return WeatherFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        if (mWeatherDataList == null)
            return 0;
        return mWeatherDataList.size();
    }

    public WeatherData getDataItem(int position) {
        // An empty or null list, or a position at or past the end, yields null.
        if (!ListUtils.isEmpty(mWeatherDataList) && position < getItemCount())
            return mWeatherDataList.get(position);
        return null;
    }

    public void setWeatherData(List<WeatherData> weatherDataList) {
        this.mWeatherDataList = weatherDataList;
        // The list is kept by reference, so changes made to it later by the caller show up without
        // another call to this method.
        notifyDataSetChanged();
    }
}
