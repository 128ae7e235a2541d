/*
 * A ViewPager adapter with one WeatherFragment per saved city. updateCities swaps in a new city
 * list. getItemPosition then compares each live fragment's stored position and city with the new
 * list, so only pages whose city changed are rebuilt.
 */
package com.fenvaro.weather.ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import androidx.fragment.app.Fragment;

import com.fenvaro.weather.ui.fragment.WeatherFragment;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class MainViewPagerAdapter extends FragmentStatePagerAdapter {
    public List<CityEntity> cityEntities = new ArrayList<>();

    public MainViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns the live list, not a copy. Changes to it show up in getCount and getItem.
     */
    public List<CityEntity> getCityEntities() {
        return cityEntities;
    }

    @Override
    public int getCount() {
        return cityEntities.size();
    }

    @Override
    public Fragment getItem(int position) {
        return WeatherFragment.newInstance(position, cityEntities.get(position));
    }

    // -2 marks the page as no longer present so it gets recreated
    @Override
    public int getItemPosition(Object object) {
        // Every page comes from getItem, so every object here is a WeatherFragment. A page is
        // marked as gone when its index is past the new list's end, or when the city at that index
        // has another id. It is also marked gone when the fragment has a non-null key that differs
        // from the new city's key. Otherwise the superclass result applies, which keeps the page.
        WeatherFragment fragment = (WeatherFragment) object;
        if (fragment.mPosition >= cityEntities.size()) {
            return -2;
        }

        if (fragment.mCity.getCityId() != cityEntities.get(fragment.mPosition).getCityId()) {
            return -2;
        }

        if (fragment.mCity.getCityKey() != null && !fragment.mCity.getCityKey().equals(cityEntities.get(fragment.mPosition).getCityKey())) {
            return -2;
        }

        return super.getItemPosition(object);
    }

    /**
     * Stores the caller's list itself, then notifies, which runs getItemPosition for each existing
     * page.
     */
    public void updateCities(List<CityEntity> cityEntities) {
        this.cityEntities = cityEntities;
        notifyDataSetChanged();
    }
}
