/*
 * Pages one WeatherFragment per WeatherData entry and creates each fragment from its position
 * alone. setWeatherData copies the given list into the adapter's own list before refreshing.
 */
package com.fenvaro.weather.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenvaro.weather.ui.fragment.WeatherFragment;

import weather.data.core.base.model.WeatherData;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentStateAdapter {
    public List<WeatherData> mWeatherDataList = new ArrayList<>();

    public MainPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        return mWeatherDataList.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return WeatherFragment.newInstance(position);
    }

    /**
     * Positions past the adapter's list fall back to WeatherData's cached list, and a position
     * beyond both returns null. With 2 local entries and 3 cached, position 2 reads the cache and
     * position 3 gives null.
     */
    public WeatherData getWeatherData(int position) {
        if (position < mWeatherDataList.size()) {
            return mWeatherDataList.get(position);
        } else if (position < WeatherData.getCachedList().size()) {
            return (WeatherData) WeatherData.getCachedList().get(position);
        }
        return null;
    }

    public void setWeatherData(List<WeatherData> data) {
        mWeatherDataList.clear();
        mWeatherDataList.addAll(data);
        notifyDataSetChanged();
    }
}
