/*
 * Lays out one cell per day, each with a date, a weekday and a rain probability chart. updateData
 * sets both formatters to the city's time zone before setNewData, so each timestamp renders as the
 * city's local date. The first cell uses orange text and the others white, and the chart shows the
 * daytime precipitation probability truncated to a whole number.
 */
package com.fenvaro.weather.adapter;

import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;
import com.fenvaro.weather.widget.view.RainfallChartView;

import lib.core.base.app.util.DateFormatUtil;
import weather.core.base.app.ui.view.helper.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class RainProbAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {


    /**
     * Both formatters are mutated by updateData and shared by every cell.
     */
    private SimpleDateFormat mDateFormatter;
    private SimpleDateFormat mWeekFormatter;

    public RainProbAdapter() {
        super(R.layout.item_recycler_rain_prob);
        mDateFormatter = DateFormatUtil.getDateFormatter();
        mWeekFormatter = DateFormatUtil.getWeekFormatter();
    }

    /**
     * The time zone is set before setNewData, because setNewData rebinds the cells that format
     * dates.
     */
    public void updateData(CityEntity city, List<DailyWeatherEntity> dataSourceList) {
        mDateFormatter.setTimeZone(city.getTimezone());
        mWeekFormatter.setTimeZone(city.getTimezone());
        setNewData(dataSourceList);
    }


    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity dailyWeatherEntity) {
        TextView tvDay = helper.getView(R.id.tv_week_day);
        TextView tvDate = helper.getView(R.id.tv_date);

        // Only the first cell gets 10 dp of left padding and only the last gets 10 dp of right
        // padding; other cells keep whatever padding their view already had.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.item_rainfall_pro).setPadding((int) ScreenUtils.dpToPx(10), 0, 0, 0);
        } else if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.getView(R.id.item_rainfall_pro).setPadding(0, 0, (int) ScreenUtils.dpToPx(10), 0);
        }
        // Orange is used only for position 0; every later cell switches to white.
        int color = mContext.getResources().getColor(android.R.color.holo_orange_dark);
        if (helper.getAdapterPosition() == 0) {
            tvDate.setText(R.string.today);
        } else {
            color = mContext.getResources().getColor(android.R.color.white);
        }

        tvDate.setTextColor(color);
        tvDay.setTextColor(color);

        // format receives the numeric timestamp, which SimpleDateFormat reads as milliseconds
        // since the epoch.
        tvDate.setText(mDateFormatter.format(dailyWeatherEntity.getUnixTimestamp()));
        tvDay.setText(mWeekFormatter.format(dailyWeatherEntity.getUnixTimestamp()));
        RainfallChartView probChartView = helper.getView(R.id.rain_prob_chart_view);
        // The cast drops the fraction, so 67.8 is passed as 67.
        probChartView.setAllPer((int) dailyWeatherEntity.getDaytimePrecipitationProbability());
    }
}
