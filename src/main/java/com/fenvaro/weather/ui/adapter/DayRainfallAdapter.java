/*
 * Shows one column per day with the weekday, the date and a rainfall-probability chart. update
 * rebuilds both formatters in the city's zone before swapping in the list, so they are ready when
 * setNewData rebinds the rows. The first column is labeled as today and highlighted.
 */
package com.fenvaro.weather.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.RainfallChartView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DayRainfallAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {
    public SimpleDateFormat weekFormatter;
    public SimpleDateFormat dateFormatter;

    public DayRainfallAdapter() {
        super(R.layout.item_recycler_rainfall);
        weekFormatter=DateFormatUtils.getWeekDateFormat();
        dateFormatter=DateFormatUtils.getDateFormat();

    }

    public void update(CityEntity city, List<DailyWeatherEntity> dailyWeatherEntities){
        // Fresh formatters on each update. Both the date and weekday formatters take the city zone.
        weekFormatter=DateFormatUtils.getWeekDateFormat();
        dateFormatter=DateFormatUtils.getDateFormat();
        // Without a city or a zone, the formatters keep whatever zone DateFormatUtils gave them.
        if(city!=null&&city.getTimezone()!=null){
            dateFormatter.setTimeZone(city.getTimezone());
            weekFormatter.setTimeZone(city.getTimezone());
        }
        setNewData(dailyWeatherEntities);
    }


    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity item) {
        TextView tv_week=helper.getView(R.id.tv_week_day);
        TextView tv_date = helper.getView(R.id.tv_date);
        // Edge columns get 10 dp of outer padding, the first on the left and the last on the
        // right. With a single item only the left padding applies, because the first test wins.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.item_rainfall_pro).setPadding((int)WeatherUtils.dp2px(10), 0, 0, 0);
        } else if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.getView(R.id.item_rainfall_pro).setPadding(0, 0, (int)WeatherUtils.dp2px(10), 0);
        } else {
            helper.getView(R.id.item_rainfall_pro).setPadding(0, 0, 0, 0);
        }

        // The first column shows the today label instead of a date and uses the highlight color
        // for both texts.
        if (helper.getAdapterPosition() == 0) {
            tv_date.setText(R.string.co_today);
            tv_date.setTextColor(0xffffff00);
            tv_week.setTextColor(0xffffff00);
        } else {
            tv_date.setTextColor(0x80ffffff);
            tv_week.setTextColor(0xffffffff);
            tv_date.setText(dateFormatter.format(new Date(item.getUnixTimestamp())));
        }
        // The weekday is shown on every column, including today's.
        tv_week.setText(weekFormatter.format(new Date(item.getUnixTimestamp())));
        ((RainfallChartView)helper.getView(R.id.RainfallChartView)).setAllPer((int) item.getDaytimeRainProbability());
    }
}
