/*
 * Feeds a RecyclerView list of daily wind rows. update takes the daily forecasts, finds the lowest
 * and highest daytime wind speed in the unit chosen in settings, and rebuilds the date formatter.
 * It then hands the list to setNewData. convert fills each row with the weekday, the date or a
 * today label, and the wind direction.
 */
package com.fenvaro.weather.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.MarqueeText;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DayWindAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {

    public SimpleDateFormat mWeekFormatter;
    public SimpleDateFormat mDateFormatter;

    /**
     * The range of daytime wind speeds from the last update, in the configured unit. It stays at
     * the previous values when update returns early.
     */
    public float low, high;

    public DayWindAdapter() {
        super(R.layout.item_recycler_wind);
        mWeekFormatter = DateFormatUtils.getWeekDateFormat();
        mDateFormatter = DateFormatUtils.getDateFormat();
    }

    public void update(List<DailyWeatherEntity> dailyWeathers) {
        // An empty list returns before anything changes, so the old rows, the old range and the
        // old formatter stay in place.
        if (WeatherUtils.isEmpty(dailyWeathers)) {
            return;
        }

        // Sentinels outside any real speed, so the first entry replaces both of them. For speeds
        // of 12, 30 and 8 km/h, the scan ends with low=8 and high=30.
        high = -1000f;
        low = 1000f;
        for (int i = 0; i < dailyWeathers.size(); i++) {
            float f = (float) dailyWeathers.get(i).getDaytimeWindSpeedKmh();
            if (f > high) {
                high = f;
            }
            if (f < low) {
                low = f;
            }
        }

        // 0: km/h, 1: mi/h, any other value: m/s
        switch (SettingConfigure.getWindUnit()) {
            case 0:
                break;
            case 1:
                // Converts km/h to mi/h. For example, 30 km/h / 1.609 ≈ 18.6 mi/h.
                high = 1.0f * high / 1.609f;
                low = 1.0f * low / 1.609f;
                break;
            default:
                // Converts km/h to m/s. For example, 30 km/h / 3.6 ≈ 8.3 m/s.
                high = high / 3.6f;
                low = low / 3.6f;
                break;
        }

        // Drops the year from the configured pattern. "yyyy/MM/dd" becomes "MM/dd", and
        // "dd/MM/yyyy" becomes "dd/MM". This formatter replaces the one made in the constructor.
        String dateFormat = SettingConfigure.getDateFormat().replace("yyyy/", "").replace("/yyyy", "");
        mDateFormatter = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        setNewData(dailyWeathers);
    }

    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity item) {
        MarqueeText marqueeText = helper.getView(R.id.tv_week_day);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvWindDi = helper.getView(R.id.tv_wind_di);
        // Row 0 is labelled as today. Each branch sets all three text colors because row views are
        // recycled, so a reused first-row view must lose its highlight.
        if (helper.getAdapterPosition() == 0) {
            tvDate.setText(R.string.co_today);
            tvDate.setTextColor(0xFFFFFF00);
            tvWindDi.setTextColor(0xFFFFFF00);
            marqueeText.setTextColor(0xFFFFFF00);
        } else {
            tvDate.setTextColor(0x80FFFFFF);
            tvWindDi.setTextColor(0xBBFFFFFF);
            marqueeText.setTextColor(0xFFFFFFFF);
            tvDate.setText(mDateFormatter.format(new Date(item.getUnixTimestamp())) );
        }
        marqueeText.setText(mWeekFormatter.format(new Date(item.getUnixTimestamp())));
        tvWindDi.setText(item.getDaytimeWindDirectionTextEnglish());
        helper.getView(R.id.iv_wind_di).setRotation((int) (item.getDaytimeWindDirectionDegrees() + 135));
    }

}
