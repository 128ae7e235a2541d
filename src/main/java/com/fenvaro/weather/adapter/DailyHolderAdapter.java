/*
 * Renders one compact row per forecast day. Each row shows a weekday label (the today string on
 * the first row), a date in a chosen time zone, an animated daytime icon, a rain chance for rainy
 * icons, the daytime phrase and a min/max temperature pair. A divider is drawn under every row
 * except the last. setNewData(TimeZone, List) must run before any row binds, because it creates
 * the two formatters that convert reads.
 */
package com.fenvaro.weather.adapter;

import android.content.res.Resources;
import android.text.Html;
import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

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
import java.util.TimeZone;

public class DailyHolderAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {
    /**
     * Both formatters stay null until setNewData(TimeZone, List) runs, and each call replaces them
     * with fresh instances in the given zone.
     */
    public SimpleDateFormat mDateFormatter, mWeekFormatter;

    public DailyHolderAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The formatters are rebuilt and zoned before the base adapter receives the list, so every row
     * bound from this data formats in the new zone.
     */
    public void setNewData(TimeZone timeZone, List<DailyWeatherEntity> newData) {
        mDateFormatter = DateFormatUtils.createDateFormat();
        mWeekFormatter = DateFormatUtils.createWeekFormat();
        mDateFormatter.setTimeZone(timeZone);
        mWeekFormatter.setTimeZone(timeZone);
        super.setNewData(newData);
    }

    @Override
    public void convert(BaseViewHolder holder, DailyWeatherEntity item) {
        if (item == null) {
            return;
        }

        final TextView tvWeek = holder.getView(R.id.tv_week);
        final TextView tvDate = holder.getView(R.id.tv_date);
        // Adapter position 0 is the first forecast day and is labelled with the today string
        // instead of a weekday.
        if (holder.getAdapterPosition() == 0) {
            Resources res = tvWeek.getResources();
            tvWeek.setText(res.getString(R.string.today));
        } else {
            tvWeek.setText(mWeekFormatter.format(new Date(item.getUnixTimestamp())));
        }
        tvDate.setText(mDateFormatter.format(new Date(item.getUnixTimestamp())));

        LottieAnimationImageView lottieAnim = holder.getView(R.id.iv_icon);
        CommonUtils.loadLottieIcon(lottieAnim, WeatherUtils.getWeatherJsonIcon(item.getDaytimeIcon(),
                true), true);
        if (CommonUtils.isRainWeather(item.getDaytimeIcon())) {
            holder.setVisible(R.id.tv_rain_prob, true);
            // The probability is truncated, not rounded, so 37.8 shows as "37%".
            holder.setText(R.id.tv_rain_prob, (int) item.getDaytimeRainProbability() + "%");
        } else {
            holder.setVisible(R.id.tv_rain_prob, false);
        }

        TextView tv_desc = holder.getView(R.id.tv_desc);
        tv_desc.setText(item.getDaytimeIconPhraseLocalized());

        TextView tvTemp = holder.getView(R.id.tv_temp);
        String strTempMin = CommonUtils.formatTemperature(item.getMinTemperatureC());
        String strTempMax = CommonUtils.formatTemperature(item.getMaxTemperatureC());

        // The min part and the slash use #EEEEEE and the max uses #FFFFFF, giving "min / max"
        // through HTML font tags.
        tvTemp.setText(Html.fromHtml(
                "<font color=\"#EEEEEE\">" + strTempMin
                        + " / </font><font color=\"#FFFFFF\">" + strTempMax + "</font>"));

        // Both branches set visibility because holders are recycled: a holder that last showed the
        // final row would otherwise keep its divider hidden.
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            holder.setVisible(R.id.divider_view, false);
        } else {
            holder.setVisible(R.id.divider_view, true);
        }
    }
}
