/*
 * Binds weather alert entities into draggable list rows. Each row shows the localized description,
 * the localized summary and a source line, and then gets the shared style from
 * CommonUtils.applyStyle. Item ids are simply row positions.
 */
package com.fenvaro.weather.adapter;

import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;

import weather.core.base.app.utils.CommonUtils;

import java.util.List;

public class AlarmAdapter extends BaseItemDraggableAdapter<WeatherAlertEntity, BaseViewHolder> {


    public AlarmAdapter(int layoutResId, List<WeatherAlertEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WeatherAlertEntity item) {
        TextView tvItem = helper.getView(R.id.item_name);
        TextView tvItemDes = helper.getView(R.id.item_desc);
        TextView tvItemSource = helper.getView(R.id.item_source);

        tvItem.setText(item.getDescriptionTextLocalized());
        tvItemDes.setText(item.getSummaryTextLocalized());
        // The "{Source}" placeholder is removed from the label and the label is trimmed, then ": "
        // and the alert's source text are appended. A label of "Source {Source}" therefore becomes
        // "Source: " followed by the source.
        tvItemSource.setText(mContext.getString(R.string.source).replace("{Source}", "").trim() + ": " + item.getSourceText());
        CommonUtils.applyStyle(helper.getView(R.id.item_alarm));
    }

    @Override
    public long getItemId(int position) {
        // The id belongs to the slot, not the alert, so after a drag or removal the same alert can
        // report a different id.
        return position;
    }
}
