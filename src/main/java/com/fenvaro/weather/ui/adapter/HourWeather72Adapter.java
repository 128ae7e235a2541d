/*
 * Binds hourly forecasts into a RecyclerView with one row per hour. Each row shows the rain or
 * snow chance, the temperature, the wind in the chosen unit, the time and a weather animation.
 * update must run before binding: it sets the time, date and weekday formatters to the city's
 * timezone, then hands over the list. A date header appears on the first row and on each row whose
 * formatted time reads as midnight, which splits the list into days. One shared Calendar and the
 * three formatters are reused for every bind, so binding must stay on one thread.
 */
package com.fenvaro.weather.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Desc 72小时天气
 */
public class HourWeather72Adapter extends BaseQuickAdapter<HourlyWeatherEntity, BaseViewHolder> {

    public Context context;
    public Calendar calendar;
    public SimpleDateFormat weekFormat;
    public SimpleDateFormat timeFormat;
    public SimpleDateFormat dateFormat;

    /**
     * Set once from the default locale when the adapter is created. It is used to mirror the
     * "more" arrow.
     */
    public boolean isRtl;


    public HourWeather72Adapter(Context context) {
        super(R.layout.item_recycler_72hour_weather);
        this.context = context;
        Locale locale = Locale.getDefault();
        isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
        this.calendar = Calendar.getInstance();
        dateFormat = DateFormatUtils.getDateFormat();
        timeFormat = DateFormatUtils.getTimeFormat();
        weekFormat = DateFormatUtils.getWeekDateFormat();
    }

    /**
     * Writes direction, speed and unit, separated by spaces. Speeds are truncated to whole
     * numbers. At 20 km/h, unit 1 gives (int)(20*0.62137)=12 "miles/h", and the default branch
     * gives (int)(20/3.6)=5 "m/s".
     */
    private void writeWindData(HourlyWeatherEntity item, TextView textView) {
        String windDirectionText = item.getWindDirectionText();
        int wind;
        String unit;
        // 0: km/h, 1: mi/h, any other value: m/s
        switch (SettingConfigure.getWindUnit()) {
            case 0:
                wind = (int) item.getWindSpeedKmh();
                unit = "km/h";
                break;
            case 1:
                wind = (int) (item.getWindSpeedKmh() * 0.62137);
                unit = "miles/h";
                break;
            default:
                wind = (int) (item.getWindSpeedKmh() / 3.6);
                unit = "m/s";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(windDirectionText).append(" ").append(wind).append(" ").append(unit);
        textView.setText(sb.toString());
    }

    public void update(List<HourlyWeatherEntity> list, CityEntity cityEntity) {
        // New time and date formatters are fetched on each update, while the weekday formatter is
        // reused. All three get the city's timezone before setNewData, so rows bound afterwards
        // show local time for that city.
        timeFormat = DateFormatUtils.getTimeFormat();
        timeFormat.setTimeZone(cityEntity.getTimezone());
        dateFormat = DateFormatUtils.getDateFormat();
        dateFormat.setTimeZone(cityEntity.getTimezone());
        weekFormat.setTimeZone(cityEntity.getTimezone());
        setNewData(list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, HourlyWeatherEntity item) {
        View layTitle = helper.getView(R.id.lay_title);
        TextView tvDate = helper.getView(R.id.tv_date);
        LottieAnimationView ivWeatherIc = helper.getView(R.id.iv_weather_ic);
        TextView textView = helper.getView(R.id.tv_time);
        ImageView ivMore = helper.getView(R.id.item_iv_more);
        TextView tvTemp = helper.getView(R.id.tv_temp);
        TextView tvWind = helper.getView(R.id.tv_wind);
        TextView tvRainSnowProbability = helper.getView(R.id.tv_rain_snow_probability);

        // Flips the arrow horizontally so it points the other way in right-to-left layouts.
        if (isRtl) ivMore.setRotationY(180f);
        ImageView ivRainSnow = helper.getView(R.id.iv_rain_snow);
        // The snow icon and percentage appear only when the icon code counts as snow and the snow
        // chance truncates to a non-zero value. Otherwise the row falls back to the rain chance.
        if (WeatherUtils.isSnow(item.getWeatherIcon()) && (int) item.getSnowProbability() != 0) {
            WeatherUtils.setViewImageResource(mContext, ivRainSnow, R.mipmap.ic_daily_snow);

            int snowProbability = (int) item.getSnowProbability();
            String snowProbabilityText;
            // A value under 10 gets a space before the sign: 5 becomes "5 %" and 45 becomes "45%".
            if (snowProbability < 10) {
                snowProbabilityText = snowProbability + " %";
            } else {
                snowProbabilityText = snowProbability + "%";
            }
            tvRainSnowProbability.setTextColor(mContext.getResources().getColor(R.color.textSignPrimary));
            tvRainSnowProbability.setText(snowProbabilityText);
        } else {
            WeatherUtils.setViewImageResource(mContext, ivRainSnow, R.mipmap.ic_daily_rain2);

            String rainSnowProbabilityText;
            int rainProbability = (int) item.getRainProbability();
            if (rainProbability < 10) {
                rainSnowProbabilityText = rainProbability + " %";
            } else {
                rainSnowProbabilityText = rainProbability + "%";
            }
            // A 0% rain chance uses a dimmer text color. Any other value uses the primary sign
            // color.
            if (rainProbability == 0) {
                tvRainSnowProbability.setTextColor(mContext.getResources().getColor(R.color.textColorFourary));
            } else {
                tvRainSnowProbability.setTextColor(mContext.getResources().getColor(R.color.textSignPrimary));
            }
            tvRainSnowProbability.setText(rainSnowProbabilityText);
        }

        String temp = WeatherUtils.getTemperature(item.getTemperatureC());
        tvTemp.setText(temp);
        writeWindData(item, tvWind);

        // Reuses the shared calendar for this row's timestamp.
        calendar.setTimeInMillis(item.getUnixTimestamp());
        String time = timeFormat.format(calendar.getTime());
        boolean showTitle = false;
        // The patterns cover the first hour of a day in 24-hour formats, with and without a
        // leading zero, and in 12-hour format. Row 0 always gets a header as well.
        if (time.startsWith("0:") || time.startsWith("00:") || time.startsWith("12 AM") || helper.getAdapterPosition() == 0) {
            time = timeFormat.format(calendar.getTime());
            showTitle = true;
        }
        textView.setText(time);
        WeatherUtils.setWeatherImage(ivWeatherIc, WeatherUtils.getWeatherJsonIcon(item.getWeatherIcon(), (item.isDaylight())), true);

        if (showTitle) {
            layTitle.setVisibility(View.VISIBLE);
            String dateToShow;
            Date date = new Date(item.getUnixTimestamp());
            if (helper.getAdapterPosition() == 0) {
                // The first header reads as the today label, a full-width comma, then the date.
                // Later headers use the weekday in place of the today label.
                dateToShow = context.getString(R.string.co_today) + "，" + dateFormat.format(date);
            } else {
                dateToShow = weekFormat.format(new Date(item.getUnixTimestamp())) + "，" + dateFormat.format(date);

            }
            tvDate.setText(dateToShow);
        } else {
            // The header must be hidden explicitly, because a recycled view may still show one
            // from an earlier row.
            layTitle.setVisibility(View.GONE);
        }
    }
}
