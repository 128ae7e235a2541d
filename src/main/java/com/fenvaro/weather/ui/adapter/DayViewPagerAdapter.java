/*
 * A ViewPager adapter with one DailyDetailFragment per daily forecast of a single city. The list
 * and a day/night flag come in through updateDailyWeathers, and every change rebuilds all pages.
 * Only the page at currentPosition receives the caller's isDay; every other page is built with
 * true.
 */
package com.fenvaro.weather.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.fragment.app.Fragment;

import com.fenvaro.weather.ui.fragment.DailyDetailFragment;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.util.List;

public class DayViewPagerAdapter extends FragmentStatePagerAdapter {
    public CityEntity cityEntity;
    public List<DailyWeatherEntity> dailyWeatherEntities;
    public boolean isDay = true;

    public int currentPosition;
    public boolean isShow;

    public DayViewPagerAdapter(FragmentManager fm, CityEntity cityEntity, List<DailyWeatherEntity> dailyWeatherEntities) {
        super(fm);
        this.cityEntity = cityEntity;
        this.dailyWeatherEntities = dailyWeatherEntities;
    }

    @Override
    public int getCount() {
        return dailyWeatherEntities.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (currentPosition == position) {
            isShow = true;
            return DailyDetailFragment.newInstance(position, cityEntity, dailyWeatherEntities.get(position), isDay);
        } else {
            if (isShow) {
                isDay = true;
            }
            return DailyDetailFragment.newInstance(position, cityEntity, dailyWeatherEntities.get(position), true);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every notifyDataSetChanged discard and recreate every page
        // through getItem.
        return POSITION_NONE;
    }

    /**
     * Stores the flag and the position before notifying, because getItem reads both while the
     * pages are rebuilt.
     */
    public void updateDailyWeathers(int position, boolean isDay, List<DailyWeatherEntity> dailyWeatherEntities) {
        this.isDay = isDay;
        this.currentPosition = position;
        this.dailyWeatherEntities = dailyWeatherEntities;
        notifyDataSetChanged();
    }
}
