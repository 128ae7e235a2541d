/*
 * Binds one row per day of wind data: weekday, date, daytime wind speed and an arrow rotated by
 * the daytime wind direction. The formatters are created once in the constructor. updateData
 * switches them to the city's time zone before replacing the list, so convert always formats in
 * the zone of the last city passed in.
 */
package com.fenvaro.weather.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import com.fenvaro.weather.widget.view.MarqueeText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;

import weather.common.base.app.util.HourlyWeatherUtils;
import weather.common.base.app.util.ListUtils;
import lib.core.base.app.util.DateFormatUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WindAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {
    private SimpleDateFormat mWeekFormatter;
    private SimpleDateFormat mDateFormatter;

    public WindAdapter() {
        super(R.layout.item_wind_recycler_holder);
        mWeekFormatter = DateFormatUtil.getWeekFormat();
        mDateFormatter = DateFormatUtil.getDateFormat();
    }

    public void updateData(CityEntity cityEntity, List<DailyWeatherEntity> list) {
        // An empty or missing list returns early and leaves both the rows already shown and the
        // formatter zones unchanged.
        if (ListUtils.isEmpty(list)) return;
        mWeekFormatter.setTimeZone(cityEntity.getTimezone());
        mDateFormatter.setTimeZone(cityEntity.getTimezone());
        setNewData(list);
    }

    @Override
    public void convert(BaseViewHolder holder, DailyWeatherEntity dailyWeatherEntity) {
        MarqueeText tvWeek = holder.getView(R.id.tv_week_day);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvWindDi = holder.getView(R.id.tv_wind_di);

        // The first row shows the today label in orange. Other rows reset to white and show the
        // formatted date, because recycled views keep the previous row's colours.
        if (holder.getAdapterPosition() == 0) {
            int color = mContext.getResources().getColor(android.R.color.holo_orange_dark);
            tvDate.setText(R.string.today);
            tvDate.setTextColor(color);
            tvWeek.setTextColor(color);
            tvWindDi.setTextColor(color);
        }else {
            tvDate.setTextColor(Color.WHITE);
            tvWeek.setTextColor(Color.WHITE);
            tvWindDi.setTextColor(Color.WHITE);
            tvDate.setText(mDateFormatter.format(new Date(dailyWeatherEntity.getUnixTimestamp())));
        }
        // The weekday text comes from the formatter for every row, including the first.
        tvWeek.setText(mWeekFormatter.format(new Date(dailyWeatherEntity.getUnixTimestamp())));
        tvWindDi.setText(HourlyWeatherUtils.formatWind(dailyWeatherEntity.getDaytimeWindSpeedKmh()));

        ImageView mImageViewLeft = holder.getView(R.id.iv_wind_di);
        // The direction is offset by 135 and then truncated, so 90.6 degrees gives 225.6, which
        // becomes a rotation of 225.
        int degress = (int) (dailyWeatherEntity.getDaytimeWindDirectionDegrees() + 135.0);
        mImageViewLeft.setRotation(degress);
    }

}
