/*
 * Binds one hourly forecast row per HourlyWeatherBean into a horizontal list, showing the hour, a
 * Lottie weather icon, the rain probability and one cell of a shared Bezier temperature curve.
 * setCity prepares the time zone-aware formatters and the owning fragment, and the setNewData
 * overloads swap in the data together with the curve path and points. convert then reads that
 * shared state for every row.
 */
package com.fenvaro.weather.ui.adapter;

import android.graphics.Path;
import android.graphics.PointF;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.HourlyWeatherBean;
import com.fenvaro.weather.ui.fragment.WeatherFragment;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.BezierView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HourlyHolderAdapter extends BaseQuickAdapter<HourlyWeatherBean, BaseViewHolder> {
    /**
     * Curve points shared by every row's BezierView; the two-argument setNewData keeps whatever
     * list was set before.
     */
    public List<PointF> mPoints;
    public Path linePath;
    /**
     * Both formatters are read in convert, so setCity must run before any row is bound.
     */
    public SimpleDateFormat mTimeFormat;
    public SimpleDateFormat mDateFormat;
    public WeatherFragment mFragment;

    public HourlyHolderAdapter(int layout) {
        super(layout, new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setCity(CityEntity city, WeatherFragment fragment) {
        mFragment = fragment;
        mDateFormat = DateFormatUtils.getDateFormat();
        mTimeFormat = DateFormatUtils.getTimeFormat();
        if (null != city) {
            // The formatters are only moved to the city's zone when a city is given; with null
            // they keep their own zone.
            mDateFormat.setTimeZone(city.getTimezone());
            mTimeFormat.setTimeZone(city.getTimezone());
        }
    }

    public void setNewData(List<HourlyWeatherBean> data, Path linePath) {
        this.linePath = linePath;
        super.setNewData(data);
    }

    public void setNewData(List<HourlyWeatherBean> data, Path linePath, List<PointF> position) {
        this.mPoints = position;
        this.linePath = linePath;
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, HourlyWeatherBean bean) {
        if (bean == null) {
            return;
        }
        HourlyWeatherEntity item = bean.getWeather();
        TextView mTvTime = helper.getView(R.id.tv_time);
        String time=mTimeFormat.format(new Date(item.getUnixTimestamp()));
        // A formatted time of "0:00" or "00:00" marks midnight. That row shows the date in the
        // accent colour instead of the hour, so a new day stands out.
        if(!time.equals("0:00")&&!time.equals("00:00")){
          mTvTime.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
        }else {
            time=mDateFormat.format(new Date(item.getUnixTimestamp()));
            mTvTime.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }
        // whatType picks the label: 0 shows the formatted time, 1 the sunrise string and 2 the
        // sunset string.
        if (bean.getWhatType() == 0) {
            helper.setText(R.id.tv_time, time);
        } else if (bean.getWhatType() == 1) {
            helper.setText(R.id.tv_time, mContext.getString(R.string.co_sunrise));
        } else if (bean.getWhatType() == 2) {
            helper.setText(R.id.tv_time, mContext.getString(R.string.co_sunset));
        }
        LottieAnimationView mIvTemp = helper.getView(R.id.iv_temp);
        WeatherUtils.setWeatherImage(mIvTemp, WeatherUtils.getWeatherJsonIcon(item.getWeatherIcon(), item.isDaylight()), true);
        // The fragment collects each bound animation view, so it can reach the row icons later.
        if (null != mFragment) {
            mFragment.addLottie(mIvTemp);
        }
        if (WeatherUtils.isRain(item.getWeatherIcon())) {
            helper.setVisible(R.id.tv_rain_precipitation, true);
            // The probability is truncated, not rounded: 37.8 shows as "37%".
            helper.setText(R.id.tv_rain_precipitation, (int) item.getRainProbability() + "%");
        } else {
            helper.setVisible(R.id.tv_rain_precipitation, false);
        }
        BezierView view = helper.getView(R.id.item_bezier);
        // Every row gets the same point list and path, plus its own adapter position and bean.
        view.setPosition(helper.getAdapterPosition());
        view.setItemData(bean);
        view.setmPoints(mPoints);
        view.setLinePath(linePath);
    }
}
