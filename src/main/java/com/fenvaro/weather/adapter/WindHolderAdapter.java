/*
 * Binds one row per forecast day, showing weekday, date, wind direction text and an arrow rotated
 * by the daytime wind direction. update must run first: it scans the list for the highest and
 * lowest daytime wind speed, converts both to the preferred unit and rebuilds the date formatter.
 * It then hands the list to the base adapter, which calls convert for each visible row.
 */
package com.fenvaro.weather.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.core.base.app.utils.AppPreferences;
import com.fenvaro.weather.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WindHolderAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {
    public WindHolderAdapter() {
        super(R.layout.item_recycler_wind);
    }
    /**
     * Range of daytime wind speeds from the last non-empty update, in the preferred unit; an empty
     * list leaves the previous values in place.
     */
    public float high = 0;
    public float low = 0;
    public SimpleDateFormat mWeekFormatter = DateFormatUtils.getWeekFormatter();
    public SimpleDateFormat mDateFormatter = DateFormatUtils.getDateFormatter();
    public void update(List<DailyWeatherEntity> dailyWeatherEntities) {
        if (WeatherUtils.isEmpty(dailyWeatherEntities)) return ;
        // These start values lie outside any real speed, so the first entry replaces both; for 5,
        // 12 and 8 km/h the scan ends with high 12 and low 5.
        high = -1000;
        low = 1000;
        for (int i = 0; i< dailyWeatherEntities.size();i++){
            DailyWeatherEntity dailyWeatherEntity = dailyWeatherEntities.get(i);
            float value = (float) dailyWeatherEntity.getDaytimeWindSpeedKmh();
            if(value > high)high = value;
            if(value < low)low = value;
        }
        int unit = AppPreferences.getWindUnit();
        // Unit 0 keeps km/h, 1 divides by 1.609 for mph, and any other value divides by 3.6 for
        // m/s, so 36 km/h becomes 10.
        switch (unit){
            case 0:
                break;
            case 1:
                // km/h to mph
                high = high * 1.000f / 1.609f;
                low = low * 1.000f / 1.609f;
                break;
            default:
                // km/h to m/s
                low /= 3.6f;
                high /= 3.6f;
                break;
        }
        // Strips the year from the preferred pattern, so MM/dd/yyyy formats as MM/dd; rows use the
        // default date formatter until this runs.
        mDateFormatter = new SimpleDateFormat(AppPreferences.getDatePattern().replace("yyyy/", "").replace("/yyyy", ""), Locale.ENGLISH);
        setNewData(dailyWeatherEntities);
    }
    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity item) {
        TextView tvWeek = helper.getView(R.id.tv_week_day);
        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvWindDi = helper.getView(R.id.tv_wind_di);
        // The first row shows the today label instead of a date and gives all three texts one
        // highlight color; other rows use separate, dimmer colors.
        if (helper.getAdapterPosition() == 0) {
            tvDate.setText(R.string.co_today);
            tvDate.setTextColor(0xffffff00);
            tvWeek.setTextColor(0xffffff00);
            tvWindDi.setTextColor(0xffffff00);

        } else {
            tvDate.setTextColor(0x80ffffff);
            tvWeek.setTextColor(0xffffffff);
            tvWindDi.setTextColor(0xbbffffff);
            tvDate.setText(mDateFormatter.format(new Date(item.getUnixTimestamp())));
        }
        tvWeek.setText(mWeekFormatter.format(new Date(item.getUnixTimestamp())));
        tvWindDi.setText(item.getDaytimeWindDirectionText());
        ImageView image = helper.getView(R.id.iv_wind_di);
        // Rotation is the direction in degrees plus 135, truncated to an int, so 90.5 degrees
        // gives 225.
        int value = (int) (135.0 + item.getDaytimeWindDirectionDegrees());
        image.setRotation(value);
    }
}
