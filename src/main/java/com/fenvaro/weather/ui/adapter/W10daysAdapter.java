/*
 * Binds a list of daily forecast entities into rows that show a date label, day and night icons,
 * descriptions, precipitation chance, max and min temperature and wind, and reports taps back
 * through a listener. update must be given the selected city so the shared date, time and week
 * formatters use that city's time zone before the list is replaced. convert then reuses those same
 * formatter instances for every row it binds. Wind text for each half of the day comes from
 * writeDayWindData, which reads the wind unit setting on every bind, so a changed setting shows up
 * on the next rebind.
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

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class W10daysAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {
    public Context context;
    public boolean isRtl;
    /**
     * Obtained once in the constructor and shared by all rows; update later changes their time
     * zone in place rather than replacing them.
     */
    public SimpleDateFormat dateFormat, timeFormat, weekFormat;

    public W10daysAdapter(
            int layoutResId, Context context, IItemClickListener iItemClickListener) {
        super(layoutResId);
        this.context = context;
        this.iItemClickListener = iItemClickListener;
        // Read once from the default locale at construction, so a locale change is only picked up
        // by a newly created adapter.
        isRtl =
                TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                        == View.LAYOUT_DIRECTION_RTL;
        this.dateFormat = DateFormatUtils.getDateFormat();
        this.timeFormat = DateFormatUtils.getTimeFormat();
        this.weekFormat = DateFormatUtils.getWeekDateFormat();
    }


    /**
     * Builds "direction speed unit" for one half of the day: the daytime direction is taken first
     * and replaced by the nighttime one when daytime is false.
     */
    private void writeDayWindData(DailyWeatherEntity window, boolean daytime, TextView textViews) {
        String direction = window.getDaytimeWindDirectionText();
        if (!daytime) {
            direction = window.getNighttimeWindDirectionText();
        }
        String unit = "";
        int speed;
        // Setting 0 keeps km/h, 1 multiplies by 0.62137 for miles per hour, and any other value
        // divides by 3.6 for m/s; the int cast truncates, so 25 km/h becomes 15 miles/h (15.53) or
        // 6 m/s (6.94).
        switch (SettingConfigure.getWindUnit()) {
            case 0:
                speed = (int) window.getDaytimeWindSpeedKmh();
                if (!daytime)
                    speed = (int) window.getNighttimeWindSpeedKmh();
                unit = "km/h";
                break;
            case 1:
                speed = (int) (window.getDaytimeWindSpeedKmh() * 0.62137);
                if (!daytime)
                    speed = (int) (window.getNighttimeWindSpeedKmh() * 0.62137);
                unit = "miles/h";
                break;
            default:
                speed = (int) (window.getDaytimeWindSpeedKmh() / 3.6);
                if (!daytime)
                    speed = (int) (window.getNighttimeWindSpeedKmh() / 3.6);
                unit = "m/s";
                break;
        }
        textViews.setText(direction + " " + speed + " " + unit);
    }

    /**
     * Sets the city's zone on the formatters before setNewData, so rows bound after the data
     * change format their timestamps in that zone; a null city throws here.
     */
    public void update(List<DailyWeatherEntity> weatherList, CityEntity selectCity) {
        TimeZone timeZone = selectCity.getTimezone();
        dateFormat.setTimeZone(timeZone);
        timeFormat.setTimeZone(timeZone);
        weekFormat.setTimeZone(timeZone);
        setNewData(weatherList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity window) {
        TextView dateTextView = helper.getView(R.id.tv_date);
        // The arrow is only ever mirrored, never reset, which is consistent because isRtl cannot
        // change for this adapter.
        ImageView ivRtl = helper.getView(R.id.item_iv_more);
        if (isRtl) {
            ivRtl.setRotationY(180);
        }
        Date timeDate = new Date(window.getUnixTimestamp());
        String date = dateFormat.format(timeDate);
        String day;
        // The first row gets the localized today string instead of a weekday name, and the next
        // check gives it the selected text colour.
        if (helper.getAdapterPosition() == 0) {
            day = context.getString(R.string.co_today);
        } else {
            day = weekFormat.format(new Date(window.getUnixTimestamp()));
        }
        if (helper.getAdapterPosition() == 0) {
            dateTextView.setTextColor(mContext.getResources().getColor(R.color.textColorSelected));
        } else {
            dateTextView.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
        }
        dateTextView.setText(day + "，" + date);
        // The day icon is looked up with the daytime flag true and the night icon with it false.
        WeatherUtils.setWeatherImage(helper.getView(R.id.iv_icon1), WeatherUtils.getWeatherJsonIcon(window.getDaytimeIcon(), true), true);
        WeatherUtils.setWeatherImage(helper.getView(R.id.iv_icon2), WeatherUtils.getWeatherJsonIcon(window.getNighttimeIcon(), false), true);
        TextView tvDesc1 = helper.getView(R.id.tv_main_describe1);
        TextView tvDesc2 = helper.getView(R.id.tv_main_describe2);

        String text;
        text = WeatherUtils.getWeatherDescribe(window, true);
        tvDesc1.setText(text);
        String textDesc2 = WeatherUtils.getWeatherDescribe(window, false);
        tvDesc2.setText(textDesc2);

        ImageView ivRainSnowDay = helper.getView(R.id.iv_rain_snow_day);
        TextView tvRainSnowProDay = helper.getView(R.id.tv_rain_snow_pro_day);
        // Snow is shown only when the day icon is a snow icon and the truncated snow probability
        // is non-zero; otherwise the rain branch runs, so a snow icon with 0.4% snow shows the
        // rain probability instead.
        if (WeatherUtils.isSnow(window.getDaytimeIcon()) && (int) window.getDaytimeSnowProbability() != 0) {
            WeatherUtils.setViewImageResource(mContext, ivRainSnowDay, R.mipmap.ic_daily_snow);
            int snowPrecipitation = (int) window.getDaytimeSnowProbability();
            // Values below 10 get a space before the sign, so 5 becomes "5 %" while 40 becomes
            // "40%".
            String snowPrecipitationStr = snowPrecipitation < 10 ? snowPrecipitation + " %" : snowPrecipitation + "%";
            tvRainSnowProDay.setTextColor(mContext.getResources().getColor(R.color.textSignPrimary));
            tvRainSnowProDay.setText(snowPrecipitationStr);
        } else {
            WeatherUtils.setViewImageResource(mContext, ivRainSnowDay, R.mipmap.ic_daily_rain2);
            int rainPrecipitation = (int) window.getDaytimeRainProbability();
            String rainPrecipitationStr = rainPrecipitation < 10 ? rainPrecipitation + " %" : rainPrecipitation + "%";
            // A zero rain chance is greyed out, while the snow branch above always uses the sign
            // colour because it only runs for non-zero values.
            if (rainPrecipitation == 0) {
                tvRainSnowProDay.setTextColor(mContext.getResources().getColor(R.color.textColorFourary));
            } else {
                tvRainSnowProDay.setTextColor(mContext.getResources().getColor(R.color.textSignPrimary));
            }
            tvRainSnowProDay.setText(rainPrecipitationStr);
        }
        ImageView ivRainSnowNight = helper.getView(R.id.iv_rain_snow_night);
        TextView tvRainSnowProNight = helper.getView(R.id.tv_rain_snow_pro_night);
        // The night half repeats the same snow-or-rain choice using the nighttime icon and
        // probabilities.
        if (WeatherUtils.isSnow(window.getNighttimeIcon()) && (int) window.getNighttimeSnowProbability() != 0) {
            WeatherUtils.setViewImageResource(mContext, ivRainSnowNight, R.mipmap.ic_daily_snow);
            int snowPrecipitation = (int) window.getNighttimeSnowProbability();
            String snowPrecipitationStr = snowPrecipitation < 10 ? snowPrecipitation + " %" : snowPrecipitation + "%";
            tvRainSnowProNight.setTextColor(mContext.getResources().getColor(R.color.textSignPrimary));
            tvRainSnowProNight.setText(snowPrecipitationStr);
        } else {
            WeatherUtils.setViewImageResource(mContext, ivRainSnowNight, R.mipmap.ic_daily_rain2);
            int rainPrecipitation = (int) window.getNighttimeRainProbability();
            String rainPrecipitationStr = rainPrecipitation < 10 ? rainPrecipitation + " %" : rainPrecipitation + "%";
            if (rainPrecipitation == 0) {
                tvRainSnowProNight.setTextColor(mContext.getResources().getColor(R.color.textColorFourary));
            } else {
                tvRainSnowProNight.setTextColor(mContext.getResources().getColor(R.color.textSignPrimary));
            }
            tvRainSnowProNight.setText(rainPrecipitationStr);
        }
        TextView tvTempDay = helper.getView(R.id.tv_temp_day);
        TextView tvTempNight = helper.getView(R.id.tv_temp_night);

        // The maximum temperature fills the day slot and the minimum fills the night slot.
        String getTempDay = WeatherUtils.getTemperature(window.getMaxTemperatureC());
        tvTempDay.setText(getTempDay);
        String getTempNight = WeatherUtils.getTemperature(window.getMinTemperatureC());
        tvTempNight.setText(getTempNight);

        TextView windDirectionDay = helper.getView(R.id.tv_wind_day);
        TextView windDirectionNight = helper.getView(R.id.tv_wind_night);

        writeDayWindData(window, true, windDirectionDay);
        writeDayWindData(window, false, windDirectionNight);

        View itemView = helper.getView(R.id.item_view_title);
        // The position is read when the click happens, not when the row is bound, so it follows
        // later moves; the title and day areas report isDayTime true and the night area reports
        // false.
        itemView.setOnClickListener(view -> iItemClickListener.onItemClick(window, helper.getAdapterPosition(), true));

        View dayClick = helper.getView(R.id.view_day);
        dayClick.setOnClickListener(view -> iItemClickListener.onItemClick(window, helper.getAdapterPosition(), true));

        View nightClick = helper.getView(R.id.view_night);
        nightClick.setOnClickListener(view -> iItemClickListener.onItemClick(window, helper.getAdapterPosition(), false));
    }

    /**
     * Set only by the constructor; if it is null, any of the three click listeners throws when
     * tapped.
     */
    public IItemClickListener iItemClickListener;

    public interface IItemClickListener {
        void onItemClick(DailyWeatherEntity model, int position, boolean isDayTime);
    }

}
