/*
 * Lists city search results as one line per CityEntity, on a drag-capable base adapter.
 */
package com.fenvaro.weather.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;

import java.util.List;

public class SearchCitiesAdapter extends BaseItemDraggableAdapter<CityEntity, BaseViewHolder> {

    public SearchCitiesAdapter(List<CityEntity> data) {
        super(R.layout.item_cities_search, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CityEntity item) {
        TextView textView = helper.getView(R.id.item_tv_name);
        // Reads as city, admin area, then country in parentheses, for example City, Region
        // (Country).
        textView.setText(item.getCityName() +", "+item.getAdminName()+" ("+item.getCountryName() +")");
    }
}
