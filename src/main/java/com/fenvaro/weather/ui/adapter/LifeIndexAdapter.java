package com.fenvaro.weather.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import b.d.a.c.a.b_2;
import b.d.a.c.a.c_2;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.LifeIndexEntity;

import java.util.ArrayList;
import java.util.List;

public class LifeIndexAdapter extends b_2<LifeIndexEntity, c_2> {

    public boolean showAll;

    public LifeIndexAdapter(List<LifeIndexEntity> data) {
        super(R.layout.item_grid_health_life, data);
    }

    /**
     * Null data is ignored and keeps the previous list. Entries whose icon lookup gives -1 are
     * skipped and don't count. Unless showAll is set, the list stops at six shown entries.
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
    public void convert(c_2 helper, LifeIndexEntity item) {
        ((ImageView) helper.a(R.id.iv_icon)).setImageResource(WeatherUtils.getActivityWeatherIcon(item.getNameId()));
        ((TextView) helper.a(R.id.tv_title)).setText(item.getNameTextLocalized());
        ((TextView) helper.a(R.id.tv_value)).setText(item.getCategoryTextLocalized());
    }
}
