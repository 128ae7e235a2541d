/*
 * Serves a classic ViewPager with one WeatherFragment per WeatherData entry. Each fragment is
 * built from its position alone; the data list only sets the page count and backs getDataItem.
 */
package com.fenvaro.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenvaro.weather.ui.fragment.WeatherFragment;

import weather.data.core.base.model.WeatherData;

import java.util.List;

public class MainPagerAdapterWithViewPager extends FragmentStatePagerAdapter {
    private List<WeatherData> mWeatherDataList;

    public MainPagerAdapterWithViewPager(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return WeatherFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // Before setWeatherData is called the list is null, so the pager shows no pages.
        if (mWeatherDataList == null)
            return 0;
        return mWeatherDataList.size();
    }

    public WeatherData getDataItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if (mWeatherDataList != null && position < getCount())
            return mWeatherDataList.get(position);
        return null;
    }

    public void setWeatherData(List<WeatherData> weatherDataList) {
        this.mWeatherDataList = weatherDataList;
        // Replaces the reference without copying it, then makes the pager re-query the page count.
        notifyDataSetChanged();
    }
}
