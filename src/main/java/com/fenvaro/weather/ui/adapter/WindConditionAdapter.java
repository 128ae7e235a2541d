/*
 * Binds daily forecast entities into rows that list daytime wind direction, degrees, speed and
 * unit, and the same four values for daytime gusts, under a today-or-weekday label with a date.
 * update fetches new formatters, gives them the selected city's zone and then replaces the list.
 */
package com.fenvaro.weather.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WindConditionAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {

    public Context context;

    public boolean isRtl;

    /**
     * These are replaced with new instances on every update, so zones set on earlier instances do
     * not carry over.
     */
    public SimpleDateFormat dateFormat, timeFormat, weekFormat;

    public WindConditionAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        this.dateFormat = DateFormatUtils.getDateFormat();
        this.timeFormat = DateFormatUtils.getTimeFormat();
        this.weekFormat = DateFormatUtils.getWeekDateFormat();
    }

    /**
     * Fresh date, time and week formats are fetched and given the city's zone before the list is
     * replaced.
     */
    public void update(List<DailyWeatherEntity> weatherList, CityEntity selectCity) {
        TimeZone timeZone = selectCity.getTimezone();
        dateFormat = DateFormatUtils.getDateFormat();
        timeFormat = DateFormatUtils.getTimeFormat();
        weekFormat = DateFormatUtils.getWeekDateFormat();
        dateFormat.setTimeZone(timeZone);
        timeFormat.setTimeZone(timeZone);
        weekFormat.setTimeZone(timeZone);
        setNewData(weatherList);
    }

    /**
     * Degrees are truncated to whole numbers; speeds go through WeatherUtils.getWindSpeed and the
     * label comes from WeatherUtils.getWindUnit, so the number and unit follow the same setting.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity window) {
        TextView dateTextView = helper.getView(R.id.tv_date);

        Date timeDate = new Date(window.getUnixTimestamp());
        String date = dateFormat.format(timeDate);
        String day;
        // The first row gets the localized today string; the others are formatted with the week
        // pattern.
        if (helper.getAdapterPosition() == 0) {
            day = context.getString(R.string.co_today);
        } else {
            day = weekFormat.format(new Date(window.getUnixTimestamp()));
        }
        // A full-width comma separates the day label from the date.
        dateTextView.setText(day + "，" + date);
        ((TextView) helper.getView(R.id.tv_wind_direction)).setText("" + window.getDaytimeWindDirectionText());
        ((TextView) helper.getView(R.id.tv_wind_direction_degrees)).setText("" + (int) window.getDaytimeWindDirectionDegrees());
        ((TextView) helper.getView(R.id.tv_wind_speed)).setText("" + WeatherUtils.getWindSpeed(window.getDaytimeWindSpeedKmh()));
        ((TextView) helper.getView(R.id.tv_wind_speed_unit)).setText(WeatherUtils.getWindUnit());

        ((TextView) helper.getView(R.id.tv_wind_gust_direction)).setText("" + window.getDaytimeWindGustDirectionText());
        ((TextView) helper.getView(R.id.tv_wind_gust_direction_degrees)).setText("" + (int) window.getDaytimeWindGustDirectionDegrees());
        ((TextView) helper.getView(R.id.tv_wind_gust_speed)).setText("" + WeatherUtils.getWindSpeed(window.getDaytimeWindGustSpeedKmh()));
        ((TextView) helper.getView(R.id.tv_wind_gust_speed_unit)).setText(WeatherUtils.getWindUnit());
    }

}
