/*
 * Binds daily forecast entities into at most five rows. The first row is labelled as today and
 * uses daytime or nighttime fields, as HourlyWeatherUtils.isDaytime decides. Every other row shows
 * its weekday and daytime fields. update sets both date formatters to the city's time zone before
 * replacing the data, so every bound row formats in that zone. The animated icon is a Lottie JSON
 * chosen from the daytime icon code.
 */
package com.fenvaro.weather.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import com.fenvaro.weather.widget.view.MarqueeText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.airbnb.lottie.LottieAnimationImageView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.util.UITools;

import lib.core.base.app.util.DateFormatUtil;
import weather.common.base.app.util.HourlyWeatherUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DailyHolderItemAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {
    /**
     * Both formatters keep the time zone set by the latest update for all later binds.
     */
    private SimpleDateFormat mDateFormatter = DateFormatUtil.getDateFormatter();
    private SimpleDateFormat mWeekFormatter = DateFormatUtil.getWeekFormatter();

    public DailyHolderItemAdapter() {
        super(R.layout.item_recycler_daily_holder);
    }

    @Override
    public int getItemCount() {
        // Caps the list at five rows. Example: seven days of data show five rows, while three days
        // use the superclass count.
        if (getData().size() > 5) {
            return 5;
        } else {
            return super.getItemCount();
        }
    }

    public void update(CityEntity mCity, List<DailyWeatherEntity> entities) {
        // The zones are set before setNewData, so the rebind it triggers already uses the new
        // city's zone.
        mWeekFormatter.setTimeZone(mCity.getTimezone());
        mDateFormatter.setTimeZone(mCity.getTimezone());
        setNewData(entities);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, final DailyWeatherEntity item) {
        final TextView itemWeek = viewHolder.getView(R.id.item_week);
        final TextView itemDate = viewHolder.getView(R.id.item_date);
        final LottieAnimationImageView itemIcon = viewHolder.getView(R.id.item_image);
        final TextView itemRainSnowProb = viewHolder.getView(R.id.item_rain_snow_prob);
        final ImageView itemRainSnowIcon = viewHolder.getView(R.id.item_icon_rain_snow);
        final View viewRainSnowProb = viewHolder.getView(R.id.view_rain_snow_prob);
        final TextView itemMinTemp = viewHolder.getView(R.id.item_min_temp);
        final TextView itemMaxTemp = viewHolder.getView(R.id.item_max_temp);
        final MarqueeText itemText = viewHolder.getView(R.id.item_text);
        // Adapter position 0 is treated as today. Its chip reflects day or night depending on the
        // current time of day.
        if (viewHolder.getAdapterPosition() == 0) {
            itemWeek.setText(R.string.today);
            if (HourlyWeatherUtils.isDaytime(item)) {

                // The chip appears only when the icon code is snow or rain and that probability is
                // at least 10. Snow is checked first, so it wins. Example: a rain code at 8 hides
                // the chip, and INVISIBLE keeps its space.
                if (HourlyWeatherUtils.isSnowCode(item.getDaytimeIcon()) &&
                        item.getDaytimeSnowProbability() >= 10) {
                    viewRainSnowProb.setVisibility(View.VISIBLE);
                    itemRainSnowIcon.setImageResource(R.mipmap.ic_daily_snow);
                    itemRainSnowProb.setText((int) item.getDaytimeSnowProbability() + "%");
                } else if (HourlyWeatherUtils.isRainCode(item.getDaytimeIcon()) && item.getDaytimeRainProbability() >= 10) {
                    viewRainSnowProb.setVisibility(View.VISIBLE);
                    itemRainSnowIcon.setImageResource(R.mipmap.ic_daily_rain);
                    itemRainSnowProb.setText((int) item.getDaytimeRainProbability() + "%");
                } else {
                    viewRainSnowProb.setVisibility(View.INVISIBLE);
                }

            } else {
                if (HourlyWeatherUtils.isSnowCode(item.getNighttimeIcon()) &&
                        item.getNighttimeSnowProbability() >= 10) {
                    viewRainSnowProb.setVisibility(View.VISIBLE);
                    itemRainSnowIcon.setImageResource(R.mipmap.ic_daily_snow);
                    itemRainSnowProb.setText((int) item.getNighttimeSnowProbability() + "%");
                } else if (HourlyWeatherUtils.isRainCode(item.getNighttimeIcon()) && item.getNighttimeRainProbability() >= 10) {
                    viewRainSnowProb.setVisibility(View.VISIBLE);
                    itemRainSnowIcon.setImageResource(R.mipmap.ic_daily_rain);
                    itemRainSnowProb.setText((int) item.getNighttimeRainProbability() + "%");
                } else {
                    viewRainSnowProb.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // new Date(long) reads the timestamp as milliseconds. The weekday is upper-cased in
            // the formatter's zone.
            itemWeek.setText(mWeekFormatter.format(new Date(item.getUnixTimestamp())).toUpperCase());
            if (HourlyWeatherUtils.isSnowCode(item.getDaytimeIcon()) &&
                    item.getDaytimeSnowProbability() >= 10) {
                viewRainSnowProb.setVisibility(View.VISIBLE);
                itemRainSnowIcon.setImageResource(R.mipmap.ic_daily_snow);
                itemRainSnowProb.setText((int) item.getDaytimeSnowProbability() + "%");
            } else if (HourlyWeatherUtils.isRainCode(item.getDaytimeIcon()) && item.getDaytimeRainProbability() >= 10) {
                viewRainSnowProb.setVisibility(View.VISIBLE);
                itemRainSnowIcon.setImageResource(R.mipmap.ic_daily_rain);
                itemRainSnowProb.setText((int) item.getDaytimeRainProbability() + "%");
            } else {
                viewRainSnowProb.setVisibility(View.INVISIBLE);
            }
        }

        itemDate.setText(mDateFormatter.format(new Date(item.getUnixTimestamp())));
        // The phrase and icon always use daytime fields, even when the today row shows nighttime
        // probabilities.
        itemText.setText(item.getDaytimeIconPhraseLocalized());
        itemMaxTemp.setText(HourlyWeatherUtils.formatTemperature(item.getMaxTemperatureC()));
        itemMinTemp.setText(HourlyWeatherUtils.formatTemperature(item.getMinTemperatureC()));
        String animRes = UITools.getWeatherJsonIcon(item.getDaytimeIcon(), true);
        HourlyWeatherUtils.showWeatherIcon(itemIcon, animRes, true);

    }

}
