/*
 * Shows at most five days of the daily forecast, each with weekday, date, condition text, high and
 * low, an icon and, when likely enough, a rain or snow badge. update puts the city's time zone on
 * both formatters and replaces the data. convert then decides, row by row, whether to show the
 * badge and with which figures. While binding it records each distinct badge view in
 * rainSnowProbViews and clears isAllHidden once any row shows a badge, so callers can read both
 * after the rows have been bound.
 */
package com.fenvaro.weather.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.ThemeUtil;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.MarqueeText;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TenDayForecastAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {

    /**
     * Starts true, and within this class it is only ever set to false, when a bound row shows its
     * badge; later rows that hide their badge do not set it back.
     */
    public boolean isAllHidden = true;
    public SimpleDateFormat dateFormatter;
    public SimpleDateFormat weekFormatter;

    public TenDayForecastAdapter() {
        super(R.layout.holder_item_recycler_day_weather);
        dateFormatter = DateFormatUtils.getDateFormat();
        weekFormatter = DateFormatUtils.getWeekDateFormat();
    }

    public void update(CityEntity cityEntity, List<DailyWeatherEntity> dailyWeatherEntities) {
        if (cityEntity != null) {
            // A null city leaves both formatters in whatever zone they already had.
            dateFormatter.setTimeZone(cityEntity.getTimezone());
            weekFormatter.setTimeZone(cityEntity.getTimezone());
        }

        setNewData(dailyWeatherEntities);
    }


    @Override
    public int getItemCount() {
        // Caps the list at five rows: ten days of data still show five rows, while three days fall
        // through to the base count.
        return getData().size() > 5 ? 5 : super.getItemCount();
    }

    @Override
    public void convert(BaseViewHolder viewHelper, DailyWeatherEntity item) {
        TextView week = viewHelper.getView(R.id.item_week);
        TextView date = viewHelper.getView(R.id.item_date);
        LottieAnimationView image = viewHelper.getView(R.id.item_image);
        TextView rainSnowProb = viewHelper.getView(R.id.item_rain_snow_prob);
        ImageView rainSnowImage = viewHelper.getView(R.id.item_icon_rain_snow);
        View rainSnowView = viewHelper.getView(R.id.view_rain_snow_prob);
        TextView min = viewHelper.getView(R.id.item_min_temp);
        TextView max = viewHelper.getView(R.id.item_max_temp);
        MarqueeText text = viewHelper.getView(R.id.item_text);
        // Appended once per distinct view; rebinds of recycled rows do not add it again.
        if (!rainSnowProbViews.contains(rainSnowView)) {
            rainSnowProbViews.add(rainSnowView);
        }
        // Row 0 follows ThemeUtil.isRealLight: when it is true the daytime icon and chances are
        // used, otherwise the nighttime ones. Every other row uses daytime values.
        if (viewHelper.getAdapterPosition() == 0) {
            week.setText(R.string.co_today);
            if (ThemeUtil.isRealLight(item)) {
                // Snow is tested before rain, and a badge needs a truncated chance of at least 10.
                // A snow icon with 9.9% snow falls through to the rain test, while 10.4% shows
                // "10%".
                if (WeatherUtils.isSnow(item.getDaytimeIcon()) && ((int) item.getDaytimeSnowProbability()) >= 10) {
                    isAllHidden = false;
                    rainSnowView.setVisibility(View.VISIBLE);
                    rainSnowImage.setImageResource(R.mipmap.ic_daily_snow);
                    rainSnowProb.setText(((int) item.getDaytimeSnowProbability()) + "%");

                } else if (WeatherUtils.isRain(item.getDaytimeIcon()) && ((int) item.getDaytimeRainProbability()) >= 10) {
                    isAllHidden = false;
                    rainSnowView.setVisibility(View.VISIBLE);
                    rainSnowImage.setImageResource(R.mipmap.ic_daily_rain2);
                    rainSnowProb.setText(((int) item.getDaytimeRainProbability()) + "%");
                } else {
                    // Hiding the badge explicitly keeps a recycled row from showing a badge left
                    // over from an earlier bind.
                    rainSnowView.setVisibility(View.GONE);
                }
            } else {
                if (WeatherUtils.isSnow(item.getNighttimeIcon()) && ((int) item.getNighttimeSnowProbability()) >= 10) {
                    isAllHidden = false;
                    rainSnowView.setVisibility(View.VISIBLE);
                    rainSnowImage.setImageResource(R.mipmap.ic_daily_snow);
                    rainSnowProb.setText(((int) item.getNighttimeSnowProbability()) + "%");

                } else if (WeatherUtils.isRain(item.getNighttimeIcon()) && ((int) item.getNighttimeRainProbability()) >= 10) {
                    isAllHidden = false;
                    rainSnowView.setVisibility(View.VISIBLE);
                    rainSnowImage.setImageResource(R.mipmap.ic_daily_rain2);
                    rainSnowProb.setText(((int) item.getNighttimeRainProbability()) + "%");
                } else {
                    rainSnowView.setVisibility(View.GONE);
                }
            }
        } else {
            // toUpperCase without a locale upper-cases the weekday by the device's default locale.
            week.setText(weekFormatter.format(new Date(item.getUnixTimestamp())).toUpperCase());
            if (WeatherUtils.isSnow(item.getDaytimeIcon()) && ((int) item.getDaytimeSnowProbability()) >= 10) {
                isAllHidden = false;
                rainSnowView.setVisibility(View.VISIBLE);
                rainSnowImage.setImageResource(R.mipmap.ic_daily_snow);
                rainSnowProb.setText(((int) item.getDaytimeSnowProbability()) + "%");

            } else if (WeatherUtils.isRain(item.getDaytimeIcon()) && ((int) item.getDaytimeRainProbability()) >= 10) {
                isAllHidden = false;
                rainSnowView.setVisibility(View.VISIBLE);
                rainSnowImage.setImageResource(R.mipmap.ic_daily_rain2);
                rainSnowProb.setText(((int) item.getDaytimeRainProbability()) + "%");
            } else {
                rainSnowView.setVisibility(View.GONE);
            }
        }
        date.setText(dateFormatter.format(new Date(item.getUnixTimestamp())));
        text.setText(item.getDaytimeIconPhraseLocalized());
        max.setText(WeatherUtils.getTemperature(item.getMaxTemperatureC()));
        min.setText(WeatherUtils.getTemperature(item.getMinTemperatureC()));
        // The icon comes from the daytime icon code on every row, including row 0 when it shows
        // nighttime chances.
        WeatherUtils.setWeatherImage(image, WeatherUtils.getWeatherJsonIcon(item.getDaytimeIcon(), true), true);
    }

    /**
     * Gains one entry for each new badge view seen in convert; View does not override equals, so
     * contains matches by identity.
     */
    public List<View> rainSnowProbViews = new ArrayList<>();
}
