/*
 * Lists forecast days in the item_daily_list layout. Each row shows a weekday/date title, static
 * day and night icons and phrases, a snow or rain chance for each half, max and min temperatures,
 * and wind direction with a level. The formatters are created in the constructor, and updateData
 * re-zones them to a city's time zone before swapping in the list. Taps on the title or the day
 * area report isDay true to the listener, and taps on the night area report false.
 */
package com.fenvaro.weather.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.airbnb.lottie.LottieAnimationImageView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DailyListAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {

    /**
     * Receives every tap on the three clickable areas of a row.
     */
    private final IItemClickListener mItemClickListener;
    /**
     * Fixed at construction from the default locale, so every row of this adapter mirrors the
     * arrow in the same way.
     */
    private final boolean isRtl;
    /**
     * Shared by all rows; their time zone changes only through updateData.
     */
    private final SimpleDateFormat mDateFormat, mWeekFormat;

    public DailyListAdapter(IItemClickListener listener) {
        super(R.layout.item_daily_list);
        this.mItemClickListener = listener;
        Locale locale = Locale.getDefault();
        isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
        mDateFormat = DateFormatUtils.createDateFormat();
        mWeekFormat = DateFormatUtils.createWeekFormat();

    }

    /**
     * The zone comes from the city entity, which must be non-null. The shared formatters are
     * re-zoned in place before setNewData, so rows bound afterwards use the new zone.
     */
    public void updateData(List<DailyWeatherEntity> newData, CityEntity mCityEntity) {
        TimeZone timeZone = mCityEntity.getTimezone();
        mDateFormat.setTimeZone(timeZone);
        mWeekFormat.setTimeZone(timeZone);
        setNewData(newData);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(BaseViewHolder holder, DailyWeatherEntity item) {
        //title TextView
        TextView tvDate = holder.getView(R.id.tv_date);
        ImageView itemIvMore = holder.getView(R.id.item_iv_more);
        // Every row sees the same isRtl, so recycled arrows never need their rotation reset; in
        // RTL locales the arrow is flipped around its vertical axis.
        if (isRtl) {
            itemIvMore.setRotationY(180);
        }
        Date date = new Date(item.getUnixTimestamp());
        // The first row reads "today"; other rows use the weekday of the day's timestamp.
        String today_week = holder.getAdapterPosition() == 0 ? mContext.getString(R.string.today) : mWeekFormat.format(new Date(item.getUnixTimestamp()));
        String today_date = mDateFormat.format(date);
        // Weekday and date are joined by a full-width comma.
        tvDate.setText(today_week + "，" + today_date);

        //weather icon
        LottieAnimationView iconAm = (LottieAnimationImageView) holder.getView(R.id.iv_icon1);
        // Unlike the other adapters, these views get static images through setImageResource rather
        // than Lottie JSON.
        LottieAnimationView iconAm2 = (LottieAnimationImageView) holder.getView(R.id.iv_icon2);
        iconAm.setImageResource(WeatherUtils.getWeatherIcon(item.getDaytimeIcon()));
        iconAm2.setImageResource(WeatherUtils.getWeatherIcon(item.getNighttimeIcon()));

        TextView mainDescribeTv1 = holder.getView(R.id.tv_main_describe1);
        TextView mainDescribeTv2 = holder.getView(R.id.tv_main_describe2);
        mainDescribeTv1.setText(item.getDaytimeIconPhraseLocalized());
        mainDescribeTv2.setText(item.getNighttimeIconPhraseLocalized());

        //rain or snow possibility
        TextView mainRainTv1 = holder.getView(R.id.tv_rain_snow_pro_day);
        // Snow chance is shown only when the day icon is a snow type and its truncated value is
        // non-zero. Otherwise the rain chance is shown, including for snow icons with a 0% snow
        // chance.
        if (CommonUtils.isSnowWeather(item.getDaytimeIcon()) && (int) item.getDaytimeSnowProbability() != 0) {
            int rain = (int) item.getDaytimeSnowProbability();
            // Values below 10 get a space before the sign, so 5 gives "5 %" and 45 gives "45%".
            String temp1 = rain < 10 ? rain + " %" : rain + "%";
            mainRainTv1.setText(temp1);
            if (rain == 0) {
                mainRainTv1.setTextColor(Color.WHITE);
            } else {
                mainRainTv1.setTextColor(mContext.getResources().getColor(R.color.linght_blue));
            }
        } else {
            {
                int rain = (int) item.getDaytimeRainProbability();
                String temp1 = rain < 10 ? rain + " %" : rain + "%";
                // A zero chance is drawn in white and any other value in the light blue colour, so
                // dry days stand out less.
                if (rain == 0) {
                    mainRainTv1.setTextColor(Color.WHITE);
                } else {
                    mainRainTv1.setTextColor(mContext.getResources().getColor(R.color.linght_blue));
                }
                mainRainTv1.setText(temp1);
            }
        }
        TextView mainRainTv2 = holder.getView(R.id.tv_rain_snow_pro_night);
        // The night column follows the same snow-or-rain rule, padding and colouring as the day
        // column.
        if (CommonUtils.isSnowWeather(item.getNighttimeIcon()) && (int) item.getNighttimeSnowProbability() != 0) {
            int rain = (int) item.getNighttimeSnowProbability();
            if (rain == 0) {
                mainRainTv2.setTextColor(Color.WHITE);
            } else {
                mainRainTv2.setTextColor(mContext.getResources().getColor(R.color.linght_blue));
            }
            String temp2 = rain < 10 ? rain + " %" : rain + "%";
            mainRainTv2.setText(temp2);
        } else {
            {
                int rain = (int) item.getNighttimeRainProbability();
                String temp2 = rain < 10 ? rain + " %" : rain + "%";
                if (rain == 0) {
                    mainRainTv2.setTextColor(Color.WHITE);
                } else {
                    mainRainTv2.setTextColor(mContext.getResources().getColor(R.color.linght_blue));
                }
                mainRainTv2.setText(temp2);
            }
        }


        //temperature
        TextView mainTempTv1 = holder.getView(R.id.tv_temp_day);
        TextView mainTempTv2 = holder.getView(R.id.tv_temp_night);

        // The day column shows the maximum temperature and the night column the minimum.
        mainTempTv1.setText(CommonUtils.formatTemperature(item.getMaxTemperatureC()));
        mainTempTv2.setText(CommonUtils.formatTemperature(item.getMinTemperatureC()));

        //wind direction + wind level
        TextView mainWindLevel1 = holder.getView(R.id.tv_wind_day);
        TextView mainWindLevel2 = holder.getView(R.id.tv_wind_night);
        // Each half shows its direction text, a space and a level formatted from that half's km/h
        // wind speed.
        mainWindLevel1.setText(item.getDaytimeWindDirectionText() + " " + CommonUtils.formatWindLevel(item.getDaytimeWindSpeedKmh()));
        mainWindLevel2.setText(item.getNighttimeWindDirectionText() + " " + CommonUtils.formatWindLevel(item.getNighttimeWindSpeedKmh()));

        // Listeners are reattached on every bind. The item is captured at bind time, but the
        // position is read when the tap happens, so it reflects any moves since binding.
        holder.getView(R.id.item_view_title).setOnClickListener(v ->
                mItemClickListener.onItemClick(item, holder.getAdapterPosition(), true));
        holder.getView(R.id.view_day).setOnClickListener(v ->
                mItemClickListener.onItemClick(item, holder.getAdapterPosition(), true));
        holder.getView(R.id.view_night).setOnClickListener(v ->
                mItemClickListener.onItemClick(item, holder.getAdapterPosition(), false));
    }

    /**
     * Callback with the tapped day's entity, its adapter position and whether the day or night
     * part was tapped.
     */
    public interface IItemClickListener {
        void onItemClick(DailyWeatherEntity entity, int position, boolean isDay);
    }
}
