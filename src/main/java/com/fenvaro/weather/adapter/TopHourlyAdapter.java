/*
 * Binds hourly forecast rows for a horizontal list. Each HourlyWeatherBean carries an
 * HourlyWeatherEntity and a type that decides whether the row shows a temperature or a sunrise or
 * sunset label. setHourlyData must run before any row binds, because it is the only place the two
 * formatters are created and set to the city's time zone. convert then formats every row's
 * timestamp with them. A midnight row shows a date instead of an hour, and the first row otherwise
 * reads as the current hour.
 */
package com.fenvaro.weather.adapter;

import android.graphics.Color;
import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.bean.HourlyWeatherBean;
import com.airbnb.lottie.LottieAnimationImageView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.util.UITools;

import lib.core.base.app.util.DateFormatUtil;
import weather.common.base.app.util.HourlyWeatherUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TopHourlyAdapter extends BaseQuickAdapter<HourlyWeatherBean, BaseViewHolder> {
    /**
     * Hour formatter in the city's time zone; it stays null until setHourlyData runs.
     */
    private SimpleDateFormat mTimeDateFormat;
    private SimpleDateFormat mDateDateFormat;

    @Override
    public int getItemCount() {
        int size = super.getItemCount();
        return size;
    }

    /**
     * Formatters are fetched and switched to the city's zone before setNewData, so rows bound by
     * this refresh already use the new zone.
     */
    public void setHourlyData(CityEntity cityEntity, List<HourlyWeatherBean> list) {
        mDateDateFormat = DateFormatUtil.getDateFormat();
        mTimeDateFormat = DateFormatUtil.getHourFormat();
        mTimeDateFormat.setTimeZone(cityEntity.getTimezone());
        mDateDateFormat.setTimeZone(cityEntity.getTimezone());
        setNewData(list);
    }

    public TopHourlyAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder holder, HourlyWeatherBean hourlyWeatherBean) {
        if (hourlyWeatherBean == null) return;
        HourlyWeatherEntity hourlyEntity = hourlyWeatherBean.getEntity();

        // Type 0 shows the formatted temperature, 1 the sunrise label and 2 the sunset label; any
        // other value sets no text here.
        int type=hourlyWeatherBean.getType();
        switch (type){
            case 0:
                holder.setText(R.id.tv_temperature, HourlyWeatherUtils.formatTemp(hourlyEntity.getTemperatureC()));
                break;
            case 1:
                holder.setText(R.id.tv_temperature, mContext.getString(R.string.co_sunrise));
                break;
            case 2:
                holder.setText(R.id.tv_temperature, mContext.getString(R.string.co_sunset));
                break;
        }

        TextView tvTime = holder.getView(R.id.tv_time);
        String time = mTimeDateFormat.format(new Date(hourlyEntity.getUnixTimestamp()));
        // A timestamp at midnight in the city's zone formats as "0:00" or "00:00" depending on the
        // hour pattern, and that row shows the date instead. This check takes precedence over the
        // position-0 "now" case.
        if (time.equals("0:00") || time.equals("00:00")) {
            time = mDateDateFormat.format(new Date(hourlyEntity.getUnixTimestamp()));
            tvTime.setTextColor(Color.WHITE);
            tvTime.setAlpha(1);
        }else {
            // Colour and alpha are set in every branch because reused holders would otherwise keep
            // the styling of the row they showed before.
            if (holder.getAdapterPosition() == 0) {
                time = mContext.getString(R.string.now);
                int textColor = mContext.getResources().getColor(android.R.color.holo_orange_light);
                tvTime.setTextColor(textColor);
                tvTime.setAlpha(1);
            } else {
                tvTime.setTextColor(Color.WHITE);
                tvTime.setAlpha(0.8f);
            }
        }

        holder.setText(R.id.tv_time, time);
        LottieAnimationImageView ivIcon = holder.getView(R.id.iv_temp);
        HourlyWeatherUtils.setAnimationIcon(ivIcon, UITools.getWeatherJsonIcon(hourlyEntity.getWeatherIcon(), hourlyEntity.isDaylight()), true);

        if (HourlyWeatherUtils.isRainy(hourlyEntity.getWeatherIcon())) {
            holder.setVisible(R.id.tv_rain_precipitation, true);
            // The cast truncates, so a probability of 45.7 shows as "45%".
            holder.setText(R.id.tv_rain_precipitation, ((int) hourlyEntity.getPrecipitationProbability()) + "%");
        } else {
            holder.setVisible(R.id.tv_rain_precipitation, false);
        }
    }
}
