/*
 * Shows life index entries in a grid. Entries without a matching icon are dropped, and the grid
 * holds at most six items unless showAll is requested.
 */
package com.fenvaro.weather.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import java.util.ArrayList;
import java.util.List;

public class LifeIndexAdapter extends BaseQuickAdapter<LifeIndexEntity, BaseViewHolder> {

    /**
     * Records the flag from the last setNewData call. The flag decides whether the six-item cap
     * applied.
     */
    public boolean showAll;

    public LifeIndexAdapter(List<LifeIndexEntity> data) {
        super(R.layout.item_grid_health_life, data);
    }

    /**
     * A null list returns early and keeps the current items. If the data holds 10 entries, 2 of
     * which have no icon (the lookup returns -1), and showAll is false, the first 6 entries with
     * icons are kept and the loop stops.
     */
    public void setNewData(List<LifeIndexEntity> data, boolean showAll) {
        if (data == null) return;
        this.showAll = showAll;
        List<LifeIndexEntity> list = new ArrayList<>();
        for (LifeIndexEntity lifeIndex : data) {
            int weatherWeatherIcon = WeatherUtils.getActivityWeatherIcon(lifeIndex.getNameId());
            if (weatherWeatherIcon == -1) {
                continue;
            }
            list.add(lifeIndex);
            if ((list.size() >= 6) && !showAll) {
                break;
            }
        }
        super.setNewData(list);
    }

    @Override
    public void convert(BaseViewHolder helper, LifeIndexEntity item) {
        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(WeatherUtils.getActivityWeatherIcon(item.getNameId()));
        ((TextView) helper.getView(R.id.tv_title)).setText(item.getNameTextLocalized());
        ((TextView) helper.getView(R.id.tv_value)).setText(item.getCategoryTextLocalized());
    }
}
