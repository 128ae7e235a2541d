/*
 * Lists cities, one line per city, built from the city, admin area and country names.
 */
package com.fenvaro.weather.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import java.util.List;

public class TopCitiesAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> {

    public TopCitiesAdapter(int layoutResId, List<CityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CityEntity item) {
        // Produces "city, admin (country)", for example "Lyon, Auvergne-Rhône-Alpes (France)"; a
        // null part is printed as the text "null".
        helper.setText(R.id.tv_city,
                item.getCityName() + ", " + item.getAdminName() + " (" + item.getCountryName() + ")");
    }
}
