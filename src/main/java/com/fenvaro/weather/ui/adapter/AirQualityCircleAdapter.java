/*
 * Binds one row per day of air-quality data: a circular gauge scaled against a shared maximum, a
 * weekday label and a date. update builds fresh date and time formats, sets the city's time zone
 * on them and stores the gauge maximum before replacing the data, so each refresh is formatted in
 * the city's local time. Until update runs, the constructor's formats use the default zone.
 */
package com.fenvaro.weather.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.CirclePieView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AirQualityCircleAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {

    public Context context;
    public boolean isRtl;
    public boolean isPlayAnim = true;
    public int position;
    public int valueMax;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;

    public AirQualityCircleAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
        final int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        this.isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        this.dateFormat = DateFormatUtils.getDateFormat();
        this.timeFormat = DateFormatUtils.getTimeFormat();
    }

    public void setPlayAnim(boolean isPlayAnim) {
        this.isPlayAnim = isPlayAnim;
    }

    public void setPosition(int position) {
        this.setPlayAnim(false);
        this.position = position;
        notifyDataSetChanged();
    }

    public void update(List<DailyWeatherEntity> dailyWeatherEntities, CityEntity cityEntity, int valueMax) {
        TimeZone timeZone = cityEntity.getTimezone();
        this.dateFormat = DateFormatUtils.getDateFormat();
        this.timeFormat = DateFormatUtils.getTimeFormat();
        this.dateFormat.setTimeZone(timeZone);
        this.timeFormat.setTimeZone(timeZone);
        this.valueMax = valueMax;
        this.setNewData(dailyWeatherEntities);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(final BaseViewHolder helper, DailyWeatherEntity item) {
        CirclePieView pieChart = helper.getView(R.id.pie_chart);
        TextView today = helper.getView(R.id.tv_week_day);
        TextView date = helper.getView(R.id.tv_date);
        TextView airQlValue = helper.getView(R.id.tv_air_quality_value);

        // The air quality value is cast to int, dropping any fraction. That same value picks the
        // gauge colour and is the figure written into airQlValue.
        int color = WeatherUtils.getAirBackgroundColor((int) item.getAirQualityValue());
        pieChart.setValueWithAnim((int) item.getAirQualityValue(), valueMax, color, airQlValue);

        // The first adapter position is today: its labels are yellow and its weekday text is
        // replaced by the "today" string. Other rows use white, with the date at alpha 0x80, about
        // half opacity.
        if (helper.getAdapterPosition() == 0) {
            date.setTextColor(Color.YELLOW);
            today.setTextColor(Color.YELLOW);
        } else {
            date.setTextColor(0x80ffffff);
            today.setTextColor(Color.WHITE);
        }
        // The date label formats the timestamp in the city's zone, while the weekday label is
        // derived separately from the entity's local date text.
        Date time = new Date(item.getUnixTimestamp());
        String day = dateFormat.format(time);
        today.setText("" + (helper.getAdapterPosition() == 0 ? context.getString(R.string.co_today) : WeatherUtils.dateToWeek(item.getLocalDateText())));
        date.setText("" + day);
    }
}
