/*
 * Shows hour-detail rows from a given list. Each row sets an icon resource, a title and a value
 * directly from the fields of the data bean.
 */
package com.fenvaro.weather.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.HourWeatherDataBean;

import java.util.List;

public class HourWeatherAdapter extends BaseQuickAdapter<HourWeatherDataBean, BaseViewHolder> {

    public HourWeatherAdapter(List<HourWeatherDataBean> data) {
        super(R.layout.item_hour_detail_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HourWeatherDataBean item) {
        // The bean's icon field must hold a drawable resource id, because it goes straight to
        // setImageResource.
        int drawableId = item.icon;
        ((ImageView) helper.getView(R.id.iv_icon)).setImageResource(drawableId);
        helper.setText(R.id.tv_title, item.content);
        helper.setText(R.id.tv_value, item.value);
    }
}
