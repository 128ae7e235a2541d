/*
 * Binds a list of daily forecast entities into rows showing weekday, date, daytime icon and
 * phrase, and a two-colour min/max temperature. Callers pass the city's time zone through
 * setNewData(TimeZone, List), which builds the shared date and weekday formatters before handing
 * the list to the base adapter. convert then reads those formatters for every row, so the
 * inherited one-argument setNewData leaves them unset.
 */
package com.fenvaro.weather.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DailyPushAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {

    public DailyPushAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Zoned by setNewData and shared by every row bound in convert.
     */
    public SimpleDateFormat mDateFormatter;
    public SimpleDateFormat mWeekFormatter;
    public void setNewData(TimeZone timeZone,List<DailyWeatherEntity> list) {
        mDateFormatter = DateFormatUtils.getDateFormat();
        mWeekFormatter = DateFormatUtils.getWeekFormat();
        mDateFormatter.setTimeZone(timeZone);
        mWeekFormatter.setTimeZone(timeZone);
        super.setNewData(list);
    }

    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity item) {
        if (item == null) {
            return;
        }
        TextView tvWeek = helper.getView(R.id.tv_week);
        TextView tvDate = helper.getView(R.id.tv_date);
        // The first row shows the localized "today" string instead of a weekday name.
        if (helper.getAdapterPosition() == 0) {
            tvWeek.setText(tvWeek.getResources().getString(R.string.today));
        } else {
            tvWeek.setText(mWeekFormatter.format(new Date(item.getUnixTimestamp())));
        }
        tvDate.setText(mDateFormatter.format(new Date(item.getUnixTimestamp())));

        AppCompatImageView imageView = helper.getView(R.id.iv_icon);
        imageView.setImageResource(WeatherUtils.getWeatherIcon(item.getDaytimeIcon()));

        TextView tvDesc = helper.getView(R.id.tv_desc);
        tvDesc.setText(item.getDaytimeIconPhraseLocalized());
        TextView tvTemp = helper.getView(R.id.tv_temp);
        String minTemp = CommonUtils.formatTemperature(item.getMinTemperatureC());
        String maxTemp = CommonUtils.formatTemperature(item.getMaxTemperatureC());
        // The minimum is drawn in dark grey and the maximum in blue, joined by " / ", through an
        // HTML font markup string.
        tvTemp.setText(Html.fromHtml("<font color=\"#2D2D2D\">" + minTemp + " / </font><font color=\"#12A9C9\">" + maxTemp + "</font>"));
        // Only the last row hides its divider: with five items, position 4 hides it and positions
        // 0 to 3 show it. Both branches set visibility because holders are recycled.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.divider_view, false);
        } else {
            helper.setVisible(R.id.divider_view, true);
        }
    }


}
