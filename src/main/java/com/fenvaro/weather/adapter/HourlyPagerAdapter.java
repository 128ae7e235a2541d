/*
 * Pages hourly entities as fragments, one HourItemFragment per entity, built from its position.
 * Item ids pack a generation counter above the position. Each setHourlyWeathers call therefore
 * makes containsItem reject the old ids, and ViewPager2 rebuilds every page with the new data.
 */
package com.fenvaro.weather.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.weather.ui.fragment.HourItemFragment;

import java.util.ArrayList;
import java.util.List;

public class HourlyPagerAdapter extends FragmentStateAdapter {

    private List<HourlyWeatherEntity> mHourlyWeathers = new ArrayList<>();
    private long generation;

    public HourlyPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return HourItemFragment.newInstance(position, mHourlyWeathers.get(position));
    }

    @Override
    public int getItemCount() {
        return mHourlyWeathers == null ? 0 : mHourlyWeathers.size();
    }

    @Override
    public long getItemId(int position) {
        // The generation sits in the upper 32 bits and the position in the lower 32, so generation
        // 2 and position 5 give 8589934597.
        return (generation << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        int position = (int) itemId;
        // The int cast recovers the position from the lower 32 bits, and the unsigned shift
        // recovers the generation.
        return (itemId >>> 32) == generation && position >= 0 && position < getItemCount();
    }

    public void setHourlyWeathers(List<HourlyWeatherEntity> hourlyWeathers) {
        this.mHourlyWeathers = hourlyWeathers;
        generation++;
        notifyDataSetChanged();
    }
}
