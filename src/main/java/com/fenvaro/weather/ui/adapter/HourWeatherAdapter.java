package com.fenvaro.weather.ui.adapter;

import android.widget.ImageView;

import b.d.a.c.a.b_2;
import b.d.a.c.a.c_2;

import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.HourWeatherDataBean;

import java.util.List;

/**
 * Shows rows of icon, title and value. The icon field is a drawable resource id.
 */
public class HourWeatherAdapter extends b_2<HourWeatherDataBean, c_2> {

    public HourWeatherAdapter(List<HourWeatherDataBean> data) {
        super(R.layout.item_hour_detail_item, data);
    }

    @Override
    public void convert(c_2 helper, HourWeatherDataBean item) {
        int drawableId = item.icon;
        ((ImageView) helper.a(R.id.iv_icon)).setImageResource(drawableId);
        helper.a(R.id.tv_title, item.content);
        helper.a(R.id.tv_value, item.value);
    }
}
