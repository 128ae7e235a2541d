/*
 * A ViewPager adapter that builds one HourDetailFragment per hourly forecast of one city. It
 * passes the page index, the city and that hour's entity. Replacing the list through
 * updateHourlyWeathers rebuilds all pages.
 */
package com.fenvaro.weather.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.fragment.app.Fragment;

import com.fenvaro.weather.ui.fragment.HourDetailFragment;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.util.List;

public class HourViewPagerAdapter extends FragmentStatePagerAdapter {

    public CityEntity cityEntity;
    public List<HourlyWeatherEntity> hourlyWeatherEntities;

    public HourViewPagerAdapter(FragmentManager fm, CityEntity cityEntity, List<HourlyWeatherEntity> hourlyWeatherEntities) {
        super(fm);
        this.cityEntity = cityEntity;
        this.hourlyWeatherEntities = hourlyWeatherEntities;
    }

    @Override
    public int getCount() {
        // The page count follows whichever list was stored last, so the list must not be null.
        return hourlyWeatherEntities.size();
    }

    @Override
    public Fragment getItem(int position) {
        return HourDetailFragment.newInstance(position, cityEntity, hourlyWeatherEntities.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages. Without it,
        // pages already built would keep the old forecast.
        return POSITION_NONE;
    }

    /**
     * Keeps the caller's list itself as the data source, then asks the pager to rebuild.
     */
    public void updateHourlyWeathers(List<HourlyWeatherEntity> hourlyWeatherEntities) {
        this.hourlyWeatherEntities = hourlyWeatherEntities;
        notifyDataSetChanged();
    }
}
