/*
 * Binds hourly beans into a strip where each cell shows a time label, an animated weather icon, an
 * optional rain percentage and one slice of a temperature curve. setCity creates date and time
 * formatters in the city's zone, and setWeatherData stores the shared BezierData before replacing
 * the list. convert reads both, so both must run before any row is bound. Bean type 0 shows the
 * clock time, while types 1 and 2 show the sunrise and sunset labels instead.
 */
package com.fenvaro.weather.adapter;

import android.graphics.Color;
import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.bean.HourlyWeatherBean;
import com.fenvaro.app.base.widget.view.SingleBezierView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import shared.common.base.lib.bean.BezierData;
import com.fenvaro.weather.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeaderHolderHourlyAdapter extends BaseQuickAdapter<HourlyWeatherBean, BaseViewHolder> {
    public HeaderHolderHourlyAdapter(int layoutResId) {
        super(layoutResId, new ArrayList<HourlyWeatherBean>());
    }

    /**
     * Holds the points and path that every row's SingleBezierView receives; replaced on each
     * setWeatherData call.
     */
    public BezierData mBezierLinePoint;
    private SimpleDateFormat mDateFormat;
    private SimpleDateFormat mTimeFormat;

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * A null city leaves both formatters in whatever zone DateFormatUtils gave them.
     */
    public void setCity(CityEntity city) {
        mDateFormat = DateFormatUtils.getDateFormat();
        mTimeFormat = DateFormatUtils.getTimeFormat();
        if (city != null) {
            mDateFormat.setTimeZone(city.getTimezone());
            mTimeFormat.setTimeZone(city.getTimezone());
        }
    }

    public void setWeatherData(List<HourlyWeatherBean> mDatas, BezierData bezierLinePoint) {
        mBezierLinePoint = bezierLinePoint;
        super.setNewData(mDatas);
    }

    @Override
    public void convert(BaseViewHolder helper, HourlyWeatherBean item) {
        if (item == null) return;

        HourlyWeatherEntity hourly = item.getHourlyWeather();
        TextView timeView = helper.getView(R.id.tv_time);
        String time = mTimeFormat.format(new Date(hourly.getUnixTimestamp()));
        // Midnight, formatted as "0:00" or "00:00", is replaced by the date and coloured yellow to
        // mark a new day. Other hours are reset to white because holders are recycled.
        if (time.equals("0:00") || time.equals("00:00")) {
            time = mDateFormat.format(new Date(hourly.getUnixTimestamp()));
            timeView.setTextColor(mContext.getResources().getColor(R.color.text_color_main_yellow));
        } else {
            timeView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        if (item.getType() == 0) {
            helper.setText(R.id.tv_time, time);
        } else if (item.getType() == 1) {
            time = mContext.getString(R.string.co_sunrise);
        } else if (item.getType() == 2) {
            time = mContext.getString(R.string.co_sunset);
        }
        helper.setText(R.id.tv_time, time);
        LottieAnimationView lottieAnimationView = helper.getView(R.id.iv_temp);
        WeatherUtils.setWeatherImage(lottieAnimationView,
                WeatherUtils.getWeatherJsonIcon(hourly.getWeatherIcon(), hourly.isDaylight()),
                true);
        // The percentage shows only for icons WeatherUtils treats as rain, and the cast drops the
        // fraction, so 62.8 becomes "62%".
        if (WeatherUtils.isRain(hourly.getWeatherIcon())) {
            helper.setVisible(R.id.tv_rain_precipitation, true);
            helper.setText(R.id.tv_rain_precipitation, (int) hourly.getRainProbability() + "%");
        } else {
            helper.setVisible(R.id.tv_rain_precipitation, false);
        }
        SingleBezierView singleBezierView = helper.getView(R.id.item_bezier);
        // Every row passes its own position and temperature but the same points and line path from
        // mBezierLinePoint.
        singleBezierView.setPosition(helper.getAdapterPosition());
        singleBezierView.setTextPaintColor(Color.WHITE);
        singleBezierView.setItemData(item.getHourlyWeather().getTemperatureC());
        singleBezierView.setPoints(mBezierLinePoint.points);
        singleBezierView.setLinePath(mBezierLinePoint.linePath);

    }
}
