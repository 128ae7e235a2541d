/*
 * Shows the daily forecast as a strip of rows, each with a weekday, a date and a rainfall chart
 * set from the daytime precipitation probability. update sets the city's time zone on both
 * formatters before swapping in the list, so dates read in the city's local time. convert then
 * formats each row's timestamp with those formatters. The first row is labelled today and
 * highlighted, and the two ends of the strip get extra padding.
 */
package com.fenvaro.weather.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.RainfallChartView;

import com.fenvaro.weather.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 降水分布Adapter
 */

public class PrecipitationAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {
    private SimpleDateFormat weekFormatter = DateFormatUtils.getWeekFormat();
    private SimpleDateFormat dateFormatter = DateFormatUtils.getDateFormat();

    public PrecipitationAdapter() {
        super(R.layout.item_recycler_rainfall);
    }

    /**
     * Both the date formatter and the week formatter get the city's zone. A
     * null city or null zone leaves the default.
     */
    public void update(CityEntity cityEntity, List<DailyWeatherEntity> dailyForecastList) {
        weekFormatter = DateFormatUtils.getWeekFormat();
        dateFormatter = DateFormatUtils.getDateFormat();
        if (cityEntity != null && cityEntity.getTimezone() != null) {
            dateFormatter.setTimeZone(cityEntity.getTimezone());
            weekFormatter.setTimeZone(cityEntity.getTimezone());
        }
        // setNewData replaces the list after the zones are set, so the rebind it triggers already
        // uses the new zone.
        setNewData(dailyForecastList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DailyWeatherEntity item) {
        TextView tvWeekDay = helper.getView(R.id.tv_week_day);
        TextView tvDate = helper.getView(R.id.tv_date);
        // The first row gets 10dp of start padding and the last row 10dp of end padding. With a
        // single row, only the start padding applies because of the else-if.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.item_rainfall_pro).setPadding((int) WeatherUtils.dp2px(10), 0, 0, 0);
        } else if (helper.getAdapterPosition() == mData.size()-1) {
            helper.getView(R.id.item_rainfall_pro).setPadding(0, 0, (int) WeatherUtils.dp2px(10), 0);
        }
        // The first row shows the today string and yellow text instead of a date. Other rows show
        // the formatted date in half-transparent white, with the weekday in white.
        if (helper.getAdapterPosition() == 0) {
            tvDate.setText(R.string.co_today);
            tvDate.setTextColor(0xFFFFFF00);
            tvWeekDay.setTextColor(0xFFFFFF00);
        } else {
            tvDate.setTextColor(0x80FFFFFF);
            tvWeekDay.setTextColor(0xFFFFFFFF);
            tvDate.setText(dateFormatter.format(new Date(item.getUnixTimestamp())));
        }
        // The weekday is formatted for every row, today included. The chart then gets the daytime
        // probability cast to int, which drops any fraction, so 45.7 becomes 45.
        tvWeekDay.setText(weekFormatter.format(new Date(item.getUnixTimestamp())));
        ((RainfallChartView) helper.getView(R.id.RainfallChartView)).setAllPer((int) item.getDaytimePrecipitationProbability());
    }
}
