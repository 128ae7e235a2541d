/*
 * Binds one detailed hourly card per entity: a timestamp with an hours-ahead label, an animated
 * icon, temperature and phrase, plus a nested vertical list of measurement rows. setNewData(List,
 * int) stores one offset, mPosition, that every bound card uses for its "now" or hours-ahead text
 * and for the wind-direction tip row. Each convert call formats a date in the city's zone. It then
 * builds a fresh SimpleItemAdapter and fills it with seventeen InfoItem or TipsInfoItem rows in a
 * fixed order.
 */
package com.fenvaro.weather.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.airbnb.lottie.LottieAnimationImageView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.data.core.base.model.WeatherData;

import shared.common.base.lib.bean.InfoItem;
import shared.common.base.lib.bean.TipsInfoItem;
import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HourlyItemAdapter extends BaseQuickAdapter<HourlyWeatherEntity, BaseViewHolder> {
    public HourlyItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Offset of the displayed hour, where 0 means the current hour. It is shared by all items and
     * is not read from the holder's adapter position.
     */
    private int mPosition;

    public void setNewData(List<HourlyWeatherEntity> mDatas, int position) {
        mPosition = position;
        super.setNewData(mDatas);
    }

    @Override
    public void convert(BaseViewHolder helper, HourlyWeatherEntity item) {
        // A new formatter is made on each bind. When WeatherData.getByCityId finds no data for the
        // entity's city, the formatter keeps its default zone.
        SimpleDateFormat sdf = DateFormatUtils.getDateFormat();
        WeatherData weatherData = WeatherData.getByCityId(item.getCityId());
        if (weatherData != null) {
            sdf.setTimeZone(weatherData.getCity().getTimezone());
        }
        TextView tvOWeatherDesc = helper.getView(R.id.tv_current_desc);
        TextView tvOTemp = helper.getView(R.id.tv_current_temp);
        TextView tvOInsertDate = helper.getView(R.id.tv_hour_date);
        tvOInsertDate.setVisibility(View.VISIBLE);
        LottieAnimationImageView imageView = helper.getView(R.id.iv_current_image);
        String weatherJsonIcon = WeatherUtils.getWeatherJsonIcon(item.getWeatherIcon(), item.isDaylight());
        CommonUtils.setLottieImage(imageView,weatherJsonIcon,true);

        String after_hours;
        // Offset 0 shows the "now" string. Otherwise every "100" in the hours-ahead string becomes
        // the offset, so offset 3 turns "100" into "3".
        if (mPosition == 0) {
            after_hours = tvOInsertDate.getResources().getString(R.string.now);
        } else {
            after_hours = tvOInsertDate.getResources().getString(R.string.co_after_hours);
            after_hours = after_hours.replace("100", mPosition + "");
        }
        // Two spaces separate the formatted date from the offset label.
        tvOInsertDate.setText(sdf.format(new Date(item.getUnixTimestamp())) + "  " + after_hours);
        tvOTemp.setText(CommonUtils.formatTemperature(item.getTemperatureC()));
        tvOWeatherDesc.setText(item.getIconPhraseLocalized());


        // The nested list gets a new vertical layout manager and adapter on every bind, so a
        // recycled holder never keeps the previous card's rows.
        RecyclerView view = helper.getView(R.id.rv_hourly);
        BaseQuickAdapter<InfoItem, BaseViewHolder> adapter = new SimpleItemAdapter();
        view.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        view.setAdapter(adapter);
        adapter.openLoadAnimation(1);

        List<InfoItem> data = new ArrayList<>();
        String text = CommonUtils.formatTemperature(item.getRealFeelTemperatureC());
        data.add(new InfoItem(R.mipmap.ic_hour01_real_feel_temp, mContext.getString(R.string.feels_like), text));
        text = WeatherUtils.getTemperature(item.getWetBulbTemperatureC());
        data.add(new InfoItem(R.mipmap.ic_hour02_wet_bulb_temp, mContext.getString(R.string.wet_bulb_temp), text));
        text = CommonUtils.formatTemperature(item.getDewPointC());
        data.add(new InfoItem(R.mipmap.ic_hour03_dew_point, mContext.getString(R.string.dew_point), text));
        // The int casts here and below truncate, so 67.9% humidity becomes "67% ".
        text = (int) item.getRelativeHumidity() + "% ";
        data.add(new InfoItem(R.mipmap.ic_hour04_humidity, mContext.getString(R.string.co_title_humidity), text));
        text = (int) item.getWindDirectionDegrees() + "° " + item.getWindDirectionText() + " ";
        // The wind direction row is a TipsInfoItem carrying false and the offset, while the speed
        // and gust rows below carry true.
        data.add(new TipsInfoItem(R.mipmap.ic_home_top_wind, mContext.getString(R.string.wind_from), text, false, mPosition));
        // Speed and gust each map their km/h value to a level index, and that index's localized
        // text follows the formatted speed.
        int wind_level_index = CommonUtils.getWindLevel(item.getWindSpeedKmh());
        String wind_level_tv = CommonUtils.getWindLevelText(mContext, wind_level_index);
        text = WeatherUtils.getWindSpeedWithUnit(item.getWindSpeedKmh()) +  " " + wind_level_tv + " ";
        data.add(new TipsInfoItem(R.mipmap.ic_hour05_wind_speed, mContext.getString(R.string.wind_speed), text, true));
        wind_level_index = CommonUtils.getWindLevel(item.getWindGustSpeedKmh());
        wind_level_tv = CommonUtils.getWindLevelText(mContext, wind_level_index);
        text = WeatherUtils.getWindSpeedWithUnit(item.getWindGustSpeedKmh()) + " " + wind_level_tv + " ";
        data.add(new TipsInfoItem(R.mipmap.ic_hour06_wind_gust, mContext.getString(R.string.wind_gust), text, true));
        // UV appears as "Lv." plus the index and its localized label, so index 5 gives "Lv.5 "
        // followed by the label.
        text = "Lv." + item.getUvIndex() + " " + item.getUvIndexTextLocalized();
        data.add(new InfoItem(R.mipmap.ic_day11_uv_index, mContext.getString(R.string.uv_index), text));
        text = CommonUtils.formatVisibility(item.getVisibilityKm());
        data.add(new InfoItem(R.mipmap.ic_hour09_visibility, mContext.getString(R.string.visibility), text));
        text = (int) item.getCloudCover() + "%";
        data.add(new InfoItem(R.mipmap.ic_hour11_cloud_cover, mContext.getString(R.string.cloud_cover), text));
        text = (int) item.getCeilingM() + "m";
        data.add(new InfoItem(R.mipmap.ic_hour12_ceiling, mContext.getString(R.string.ceiling), text));
        text = (int) item.getRainProbability() + "%";
        data.add(new InfoItem(R.mipmap.ic_hour13_chance_of_rain, mContext.getString(R.string.rain_chance), text));
        text = CommonUtils.formatPrecipitation(item.getRainMm());
        data.add(new InfoItem(R.mipmap.ic_hour14_rain, mContext.getString(R.string.rainfall), text));
        text = (int) item.getSnowProbability() + "%";
        data.add(new InfoItem(R.mipmap.ic_hour15_chance_of_snow, mContext.getString(R.string.snow_chance), text));
        // Snow arrives in centimetres and is multiplied by 10 into millimetres before it reaches
        // the precipitation formatter also used for rain and ice, so 1.5 cm becomes 15.0.
        text = CommonUtils.formatPrecipitation(item.getSnowCm() * 10.0);
        data.add(new InfoItem(R.mipmap.ic_hour16_snow, mContext.getString(R.string.snowfall), text));
        text = (int) item.getIceProbability() + "%";
        data.add(new InfoItem(R.mipmap.ic_hour17_chance_of_ice, mContext.getString(R.string.ice_chance), text));
        text = CommonUtils.formatPrecipitation(item.getIceMm());
        data.add(new InfoItem(R.mipmap.ic_hour18_ice, mContext.getString(R.string.ice), text));
        // The list is handed over last, so all seventeen rows appear at once.
        adapter.setNewData(data);
    }


}
