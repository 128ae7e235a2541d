/*
 * Binds hourly forecast beans into columns that show a time label, a weather icon, a rain chance
 * and a BezierView segment. setCity must run before any row is bound because it creates the three
 * formatters that convert uses. The path and point list handed to setNewData are shared by every
 * item's BezierView, which also receives its adapter position and bean. Midnight hours show the
 * date instead of the time, in the accent colour.
 */
package com.fenvaro.weather.ui.adapter;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.HourlyWeatherBean;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.BezierView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeatherFragmentHourAdapter extends BaseQuickAdapter<HourlyWeatherBean, BaseViewHolder> {

    public Context context;
    /**
     * These stay null until setCity runs, and convert would throw on them before that.
     */
    public SimpleDateFormat simpleDateFormat, sunMoonTimeFormat, dateDateFormat;
    /**
     * One calendar is reused across binds only to carry each timestamp; the display zone comes
     * from the formatters.
     */
    public Calendar calendar;

    public Path linePath;
    public List<PointF> mPoints;

    public WeatherFragmentHourAdapter(Context context, int layoutResId) {
        super(layoutResId, new ArrayList<HourlyWeatherBean>());
        this.context = context;
        calendar = Calendar.getInstance();

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setCity(CityEntity cityEntity) {
        boolean is24 = SettingConfigure.isTimeFormat24();
        // A 24-hour setting gives labels such as "14:00"; a 12-hour setting gives "2 PM", and sun
        // rows use "h:mm aa" to keep the minutes.
        String pattern = is24 ? "H:mm" : "h aa";
        simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);

        String pattern1 = is24 ? "H:mm" : "h:mm aa";
        sunMoonTimeFormat = new SimpleDateFormat(pattern1, Locale.ENGLISH);

        // Strips the year from the configured date pattern, so "yyyy/MM/dd" becomes "MM/dd" and
        // "dd/MM/yyyy" becomes "dd/MM".
        String pattern2 = SettingConfigure.getDateFormat().replace("yyyy/", "").replace("/yyyy", "");
        dateDateFormat = new SimpleDateFormat(pattern2, Locale.ENGLISH);

        // Without a city the formatters keep the device's default zone.
        if (calendar != null && cityEntity != null) {
            simpleDateFormat.setTimeZone(cityEntity.getTimezone());
            dateDateFormat.setTimeZone(cityEntity.getTimezone());
            sunMoonTimeFormat.setTimeZone(cityEntity.getTimezone());
        }
    }


    /**
     * This overload keeps whatever point list was set before.
     */
    public void setNewData(List<HourlyWeatherBean> data, Path path) {
        linePath = path;
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, HourlyWeatherBean item) {
        if (item == null) {
            return;
        }
        HourlyWeatherEntity entity = item.getWeather();

        TextView tvTime = helper.getView(R.id.tv_time);
        calendar.setTimeInMillis(entity.getUnixTimestamp());
        String time = simpleDateFormat.format(calendar.getTime());
        // Hours that carry a sunrise or sunset use the minute-level format.
        if (item.getSunrise() != null || item.getSunset() != null) {
            time = sunMoonTimeFormat.format(calendar.getTime());
        }

        // Catches midnight in each pattern, such as "0:00" from "H:mm", "12 AM" and "12:00 AM",
        // and shows the year-less date instead.
        if (time.equals("0:00") || time.equals("00:00") || time.equals("12 AM") || time.equals("12:00 AM")) {
            time = dateDateFormat.format(calendar.getTime());
            tvTime.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            tvTime.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
        }
        // Only sunrise and sunset rows lose the marker, so "6:42 AM" becomes "6:42 " with the
        // space kept.
        if ((item.getSunrise() != null || item.getSunset() != null) && (time.endsWith("AM") || time.endsWith("PM"))) {
            time = time.replace("AM", "").replace("PM", "");
        }
        helper.setText(R.id.tv_time, time);

        WeatherUtils.setWeatherImage(helper.getView(R.id.iv_temp), WeatherUtils.getWeatherJsonIcon(entity.getWeatherIcon(), entity.isDaylight()), true);

        // The rain chance is visible only for rain icons and is truncated to an int.
        boolean isRain = WeatherUtils.isRain(entity.getWeatherIcon());
        if (isRain) {
            helper.setVisible(R.id.tv_rain_precipitation, true);
            helper.setText(R.id.tv_rain_precipitation, (int) entity.getRainProbability() + "%");
        } else {
            helper.setVisible(R.id.tv_rain_precipitation, false);
        }
        BezierView bezierView = helper.getView(R.id.item_bezier);
        bezierView.setPosition(helper.getAdapterPosition());
        bezierView.setItemData(item);

        bezierView.setmPoints(mPoints);
        bezierView.setLinePath(linePath);
    }

    /**
     * Replaces both the shared curve and its points before the rebind, so every BezierView bound
     * afterwards gets the new pair.
     */
    public void setNewData(List<HourlyWeatherBean> data, Path path, List<PointF> points) {
        mPoints = points;
        linePath = path;
        super.setNewData(data);
    }

}
