/*
 * Binds weather alert entities into rows. Each row shows a localized title and summary and a small
 * alarm icon tinted with the alert's hex colour.
 */
package com.fenvaro.weather.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;

public class AlarmListAdapter extends BaseQuickAdapter<WeatherAlertEntity, BaseViewHolder> {

    public AlarmListAdapter() {
        super(R.layout.item_recycler_alarms);
    }

    @Override
    public void convert(BaseViewHolder helper, WeatherAlertEntity item) {
        TextView tvSummaryTitle = helper.getView(R.id.tv_summary_title);
        TextView tvSummary = helper.getView(R.id.tv_summary);
        Drawable drawable;
        AppCompatImageView tvColorItem = helper.getView(R.id.iv_color_item);

        tvSummaryTitle.setText(item.getDescriptionTextLocalized());
        tvSummary.setText(item.getSummaryTextLocalized());
        try {
            // A fresh drawable is fetched for each bind so the tint can be applied before it is
            // set on the image view.
            drawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_alarm_small01);
            if (drawable != null) {
                //  设置图标颜色
                DrawableCompat.setTint(drawable, Color.parseColor(item.getColorHex()));
            }
            tvColorItem.setImageDrawable(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
