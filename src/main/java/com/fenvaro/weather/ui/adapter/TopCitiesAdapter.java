package com.fenvaro.weather.ui.adapter;

import b.d.a.c.a.b_2;
import b.d.a.c.a.c_2;

import com.fenvaro.weather.R;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import java.util.List;

public class TopCitiesAdapter extends b_2<CityEntity, c_2> {

    public TopCitiesAdapter(int layoutResId, List<CityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(c_2 helper, CityEntity item) {
        // Shown as "City, Admin (Country)". A null part appears as the text "null".
        helper.a(R.id.tv_city,
                item.getCityName() + ", " + item.getAdminName() + " (" + item.getCountryName() + ")");
    }
}
