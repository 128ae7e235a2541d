/*
 * Binds AirFeedItemBean values into cells of a fixed width. Each cell shows the value as an
 * integer, an AQI-coloured badge and the item name. Tapping a cell opens the AQI detail for its
 * type and value. A marker value shows dashes instead and makes the cell inert.
 */
package com.fenvaro.weather.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.AirFeedItemBean;

import common.weather.aqi.util.AqiUtil;

import java.lang.ref.WeakReference;

public class AirFeedItemAdapter extends BaseQuickAdapter<AirFeedItemBean, BaseViewHolder> {

    /**
     * Width in pixels that convert writes into every item's layout params, so all cells share one
     * width.
     */
    private int itemWidth;

    public AirFeedItemAdapter(int itemWidth) {
        super(R.layout.item_holder_air_feed_item);
        this.itemWidth = itemWidth;
    }

    private void openAirDetail(AirFeedItemBean item, View view) {
        int type = item.getType();
        // The value is cast to int here, as it is for display, so the detail view gets the same
        // number the cell shows.
        int value = (int) item.getValue();
        // The helper receives only a weak reference to mContext, not the context itself.
        AqiUtil.showAqiDetail(new WeakReference<>(mContext), type, value);
    }

    @Override
    public void convert(BaseViewHolder holder, AirFeedItemBean item) {
        TextView tvValue = holder.getView(R.id.tv_value);
        TextView tvName = holder.getView(R.id.tv_name_1);
        TextView tvIconAqi = holder.getView(R.id.iv_value);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        // The value -43180 means "no reading". The cell gets dashes, a fixed neutral background
        // and an empty click listener, which replaces any listener a recycled holder still
        // carries.
        if (item.getValue() == -43180) {
            tvValue.setText("-");
            tvIconAqi.setBackgroundResource(R.drawable.bg_color_air_0);
            tvIconAqi.setText("-");
            holder.itemView.setOnClickListener(v -> {

            });
        } else {
            tvValue.setText(String.valueOf((int) item.getValue()));
            // The badge colour depends on both the integer value and the item type.
            tvIconAqi.setBackgroundResource(AqiUtil.getAqiBackgroundRes((int) item.getValue(), item.getType()));
            tvIconAqi.setText(String.valueOf((int) item.getValue()));
            holder.itemView.setOnClickListener(v -> openAirDetail(item, v));
        }
        tvName.setText(item.getName());
        tvName.setVisibility(View.VISIBLE);

    }
}
