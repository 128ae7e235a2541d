/*
 * Supplies one DailyItemFragment per forecast day to a ViewPager2. updateDailyWeathers swaps the
 * list, stores the selected page and icon style, and bumps a generation counter that is packed
 * into item ids. containsItem rejects ids from earlier generations, so the pager treats all old
 * fragments as stale.
 */
package com.fenvaro.weather.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.weather.ui.fragment.DailyItemFragment;

import java.util.ArrayList;
import java.util.List;

public class DailyPagerAdapter extends FragmentStateAdapter {

    private int currentPosition;
    private List<DailyWeatherEntity> mDailyWeathers = new ArrayList<>();
    private boolean isLight = true;
    private long generation;

    public DailyPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only the stored current page receives the stored isLight. Building any other page resets
        // isLight to true, so the current page gets true if it is rebuilt later.
        if (currentPosition == position) {
            return DailyItemFragment.newInstance(position, mDailyWeathers.get(position), isLight);
        }
        isLight = true;
        return DailyItemFragment.newInstance(position, mDailyWeathers.get(position), true);
    }

    @Override
    public int getItemCount() {
        if (mDailyWeathers == null) {
            return 0;
        }
        return mDailyWeathers.size();
    }

    @Override
    public long getItemId(int position) {
        // Generation sits in the upper 32 bits and position in the lower 32. Generation 3 at
        // position 5 gives 0x0000000300000005.
        return (generation << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // The low 32 bits give back the position. An id counts only if its high bits equal the
        // current generation and the position is within the list.
        int position = (int) itemId;
        return (itemId >>> 32) == generation && position >= 0 && position < getItemCount();
    }

    public void updateDailyWeathers(int index, boolean isLightIcon, List<DailyWeatherEntity> dailyWeatherList) {
        this.isLight = isLightIcon;
        this.currentPosition = index;
        this.mDailyWeathers = dailyWeatherList;
        // Bumped before the notify, so every id issued for the old list fails containsItem when
        // the pager re-checks its fragments.
        generation++;
        notifyDataSetChanged();
    }
}
