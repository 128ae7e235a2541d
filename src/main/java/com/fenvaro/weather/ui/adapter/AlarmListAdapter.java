/*
 * Binds weather alerts into rows that show the localized description and summary beside a small
 * alarm icon tinted with the alert's own colour.
 */
package com.fenvaro.weather.ui.adapter;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;

import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

public class AlarmListAdapter extends BaseQuickAdapter<WeatherAlertEntity, BaseViewHolder> {

    public Context context;

    public AlarmListAdapter(Context context) {
        super(R.layout.item_recycler_alarm_list);
        // Holds the application context, so the adapter keeps no reference to the activity that
        // created it.
        this.context = context.getApplicationContext();
    }

    @Override
    public void convert(BaseViewHolder helper, WeatherAlertEntity item) {
        ImageView ivColor = helper.getView(R.id.iv_color);
        helper.setText(R.id.tv_summary_title, item.getDescriptionTextLocalized());
        helper.setText(R.id.tv_summary, item.getSummaryTextLocalized());
        Log.d(TAG, "convert: AlarmBean="+item);
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_alarm_small01);
        if (drawable != null) {
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse. Tinting needs API 21, so older devices show the icon untinted.
            int color = Color.parseColor(item.getColorHex());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable.setTint(color);
            }
        }
        ivColor.setImageDrawable(drawable);

    }

}
