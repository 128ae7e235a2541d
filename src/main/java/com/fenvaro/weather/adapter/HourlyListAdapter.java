/*
 * Binds hourly entities into a vertical list where each row shows time, icon, temperature, wind
 * and a precipitation chance. A day header appears above the first row and above each row that
 * starts a new day. setData replaces both formatters with ones zoned to the city before submitting
 * the list. convert uses the time formatter both to detect midnight and to label the row. A row
 * also looks at the next item so it can hide its own divider right before the next day's header.
 */
package com.fenvaro.weather.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HourlyListAdapter extends BaseQuickAdapter<HourlyWeatherEntity, BaseViewHolder> {

    private SimpleDateFormat mDateFormat;
    private SimpleDateFormat mTimeFormat;

    public HourlyListAdapter() {
        super(R.layout.item_hourly_list);
        mDateFormat = DateFormatUtils.getDateFormat();
        mTimeFormat = DateFormatUtils.getWeekFormat();
    }

    public void setData(List<HourlyWeatherEntity> list, CityEntity city) {
        mTimeFormat = DateFormatUtils.getTimeFormat();
        mTimeFormat.setTimeZone(city.getTimezone());
        mDateFormat = DateFormatUtils.getDateFormat();
        mDateFormat.setTimeZone(city.getTimezone());
        super.setNewData(list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, HourlyWeatherEntity item) {
        View tvTitle = helper.getView(R.id.lay_title);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvTime = helper.getView(R.id.tv_time);
        AppCompatImageView ivWeekIcon = helper.getView(R.id.iv_weather_ic);
        TextView tvTemp = helper.getView(R.id.tv_temp);
        TextView tvWind = helper.getView(R.id.tv_wind);
        TextView tvRainSnowProbability = helper.getView(R.id.tv_rain_snow_probability);
        ImageView ivRainSnowIcon = helper.getView(R.id.iv_rain_snow);
        // Snow chance replaces rain chance only when the icon counts as precipitation and the
        // truncated snow chance is nonzero; every other case shows rain chance. Values below 10
        // get a space before the sign, so 5 gives "5 %" and 40 gives "40%". Zero is shown in white
        // and anything else in light blue.
        if (CommonUtils.isPrecipitationWeather(item.getWeatherIcon()) && (int) item.getSnowProbability() != 0) {
            ivRainSnowIcon.setImageResource(R.mipmap.ic_home_umbrella);
            int rainSnowProbability = (int) item.getSnowProbability();
            String rainSnowProbabilityText =
                    rainSnowProbability < 10 ? rainSnowProbability + " %" : rainSnowProbability + "%";
            if (rainSnowProbability == 0) {
                tvRainSnowProbability.setTextColor(Color.WHITE);
            } else {
                tvRainSnowProbability
                        .setTextColor(mContext.getResources().getColor(R.color.linght_blue));
            }
            tvRainSnowProbability.setText(rainSnowProbabilityText);
        } else {
            ivRainSnowIcon.setImageResource(R.mipmap.ic_home_umbrella);
            int rainSnowProbability = (int) item.getRainProbability();
            String rainSnowProbabilityText =
                    rainSnowProbability < 10 ? rainSnowProbability + " %" : rainSnowProbability + "%";
            if (rainSnowProbability == 0) {
                tvRainSnowProbability.setTextColor(Color.WHITE);
            } else {
                tvRainSnowProbability
                        .setTextColor(mContext.getResources().getColor(R.color.linght_blue));
            }
            tvRainSnowProbability.setText(rainSnowProbabilityText);
        }
        tvTemp.setText(CommonUtils.formatTemperature(item.getTemperatureC()));
        tvWind.setText(item.getWindDirectionText() + " " + CommonUtils.formatWindSpeed(item.getWindSpeedKmh()));
        // A row starts a new day when its time begins with "0:", "00:" or "12 AM", which covers
        // 24-hour and 12-hour formats; the first row always gets a header too.
        boolean is24Hour = false;
        String time = mTimeFormat.format(new Date(item.getUnixTimestamp()));
        if (time.startsWith("0:") || time.startsWith("00:") || time.startsWith("12 AM") || helper.getAdapterPosition() == 0) {
            is24Hour = true;
            // Position 0 shows "now" instead of a clock time.
            if (helper.getAdapterPosition() == 0) {
                time = mContext.getString(R.string.now);
            } else {
                time = mTimeFormat.format(new Date(item.getUnixTimestamp()));
            }
        }
        tvTime.setText(time);
        ivWeekIcon.setImageResource(WeatherUtils.getWeatherIcon(item.getWeatherIcon()));
        // Reset before the checks below because holders are recycled.
        helper.getView(R.id.item_divider_view).setVisibility(View.VISIBLE);
        if (is24Hour) {
            tvTitle.setVisibility(View.VISIBLE);
            // The weekday comes from a fresh formatter set to the date formatter's zone, and
            // position 0 shows "today" instead. Weekday and date are joined by a full-width comma.
            SimpleDateFormat sdf = DateFormatUtils.getWeekFormat();
            sdf.setTimeZone(mDateFormat.getTimeZone());
            String week;
            if (helper.getAdapterPosition() == 0) {
                week = mContext.getString(R.string.today);
            } else {
                week = sdf.format(new Date(item.getUnixTimestamp()));
            }
            tvDate.setText(week + "，" + mDateFormat.format(new Date(item.getUnixTimestamp())));
        } else {
            // Position 0 keeps its header space with INVISIBLE, while other rows collapse it with
            // GONE.
            if (helper.getAdapterPosition() == 0) {
                tvTitle.setVisibility(View.INVISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // The last row has no next item, so its divider stays visible. A 23:00 row followed by
            // a 00:00 row hides its divider because the next row draws a header.
            int position = helper.getAdapterPosition() + 1;
            if (position >= 0 && position < getItemCount()) {
                HourlyWeatherEntity entity = getItem(position);
                String timeNext = mTimeFormat.format(new Date(entity.getUnixTimestamp()));
                if (timeNext.startsWith("0:") || timeNext.startsWith("00:") || timeNext.startsWith("12 AM")) {
                    helper.getView(R.id.item_divider_view).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.item_divider_view).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
