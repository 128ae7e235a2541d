/*
 * Binds the "now" card of the main weather list: the constructor looks up the card's views, sets
 * its title and more labels and wires click handlers, and setWeatherData later fills those views
 * from a WeatherPacket. The first hourly entry supplies feels-like, dew point, UV text, wind,
 * temperature and precipitation, and the first daily entry supplies the sun and moon rise and set
 * times drawn on the SunMoonView. The city entity is cached from the packet before drawing because
 * its time zone formats those times. Tapping the wind value opens a TipsDialog, and the more area
 * opens ActivityCurrent.
 */
package com.fenvaro.weather.ui.holder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.app.base.widget.view.SunMoonView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.ActivityCurrent;
import com.fenvaro.weather.utils.ActionStartUtil;
import com.fenvaro.weather.utils.WeatherUtils;

import lib.weather.base.common.data.WeatherPacket;
import lib.weather.base.app.ui.dialog.TipsDialog;
import lib.weather.base.app.utils.CollectionUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import weather.core.base.app.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@SuppressLint("ViewConstructor")
public class CurrentHolder extends BaseMainHolder implements View.OnClickListener {

    public static final String TAG = CurrentHolder.class.getSimpleName();
    public TextView tv_feel_like_value;
    public TextView tv_wind_value;
    public TextView tv_precipitation_value;
    public TextView tv_dew_point_value;
    public TextView tv_temp_value;
    public TextView tv_uv_level;
    public SunMoonView mSunMoonView;
    /**
     * City from the last accepted packet; doPullDataToUI reads its time zone, so it must be
     * assigned before that method runs, as setWeatherData does.
     */
    private CityEntity mCityEntity;

    public CurrentHolder(View itemView) {
        super(itemView);
        TextView tv_title = itemView.findViewById(R.id.tv_title);
        TextView tv_more = itemView.findViewById(R.id.tv_more);
        View view_more = itemView.findViewById(R.id.view_more);
        tv_feel_like_value = itemView.findViewById(R.id.tv_feel_like_value);
        tv_wind_value = itemView.findViewById(R.id.tv_wind_value);
        tv_precipitation_value = itemView.findViewById(R.id.tv_precipitation_value);
        tv_dew_point_value = itemView.findViewById(R.id.tv_dew_point_value);
        tv_temp_value = itemView.findViewById(R.id.tv_temp_value);
        tv_uv_level = itemView.findViewById(R.id.tv_uv_level);
        mSunMoonView = itemView.findViewById(R.id.sun_moon_view);

        tv_title.setText(itemView.getResources().getString(R.string.co_now));
        tv_more.setText(itemView.getResources().getString(R.string.co_more));
        mSunMoonView.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        view_more.setOnClickListener(this);
        tv_wind_value.setOnClickListener(view -> {
            TipsDialog tipsDialog = new TipsDialog();
            FragmentManager fragmentManager =
                    ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A fresh transaction with a fade transition is built on each tap, and show adds the
            // dialog under TipsDialog.TAG and commits it.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            tipsDialog.show(transaction, TipsDialog.TAG);
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void doPullDataToUI() {
        List<HourlyWeatherEntity> hourlyWeatherEntities =
                mWeatherPacket.getHourlyWeathers();
        if (!WeatherUtils.isEmpty(hourlyWeatherEntities)) {
            // 取第一条数据
            HourlyWeatherEntity hourlyWeatherEntity = hourlyWeatherEntities.get(0);
            if (hourlyWeatherEntity != null) {
                // 体感
                String temp = WeatherUtils.getTemperature(hourlyWeatherEntity.getRealFeelTemperatureC());
                tv_feel_like_value.setText(temp);

                // 露点
                temp = WeatherUtils.getTemperature(hourlyWeatherEntity.getDewPointC());
                tv_dew_point_value.setText(temp);

                //紫外线
                tv_uv_level.setText(hourlyWeatherEntity.getUvIndexTextLocalized());

                // 风向
                writeWindData(hourlyWeatherEntity);

                // 温度
                temp = WeatherUtils.getTemperature(hourlyWeatherEntity.getTemperatureC());
                tv_temp_value.setText(temp);

                // 降水
                String precipitation = WeatherUtils
                        .getRainSnowValueWithUnit(hourlyWeatherEntity.getTotalLiquidMm());
                tv_precipitation_value.setText(precipitation);
            }
        }

        List<DailyWeatherEntity> dailyWeatherEntities =
                mWeatherPacket.getDailyWeathers();
        if (!WeatherUtils.isEmpty(dailyWeatherEntities)) {
            // Only the first day is charted; its sunrise, sunset, moonrise and moonset drive the
            // view.
            DailyWeatherEntity dailyWeatherEntity = dailyWeatherEntities.get(0);
            SimpleDateFormat dateFormat = DateFormatUtils.getSunMoonTimeFormat();
            // Formatting in the city's zone shows these times as local to the city rather than to
            // the device.
            dateFormat.setTimeZone(mCityEntity.getTimezone());
            mSunMoonView.setSunMoonVisibility(true, true);
            mSunMoonView.setTimeTextCountDP(8);
            mSunMoonView.setLineVisible(false, Color.WHITE);
            mSunMoonView.setDefLineColor(Color.WHITE);
            mSunMoonView.setIconResources(R.mipmap.ic_daily_sunrise, R.mipmap.ic_daily_moonrise);
            // new Date expects milliseconds since the epoch, so the entity timestamps are used as
            // millisecond values.
            String sunriseStr = dateFormat.format(new Date(dailyWeatherEntity.getSunRiseTimestamp()));
            String sunsetStr = dateFormat.format(new Date(dailyWeatherEntity.getSunSetTimestamp()));
            String moonriseStr = dateFormat.format(new Date(dailyWeatherEntity.getMoonRiseTimestamp()));
            String moonsetStr = dateFormat.format(new Date(dailyWeatherEntity.getMoonSetTimestamp()));
            // Each of the four chart markers is loaded and tinted white, in the same sunrise,
            // sunset, moonrise, moonset order as the time texts.
            mSunMoonView.setChartSigns(
                    CollectionUtils.tint(mSunMoonView.getContext().getDrawable(R.mipmap.ic_sunrise_chart_sign), Color.WHITE),
                    CollectionUtils.tint(mSunMoonView.getContext().getDrawable(R.mipmap.ic_sunset_chart_sign), Color.WHITE),
                    CollectionUtils.tint(mSunMoonView.getContext().getDrawable(R.mipmap.ic_moonrise_chart_sign), Color.WHITE),
                    CollectionUtils.tint(mSunMoonView.getContext().getDrawable(R.mipmap.ic_moonset_chart_sign), Color.WHITE)
            );
            mSunMoonView.setTimeTexts(sunriseStr, sunsetStr, moonriseStr,moonsetStr);
            mSunMoonView.setDayNight(true);
            mSunMoonView.setChartData(dailyWeatherEntity, dateFormat);
            // performClick runs this view's click listener, which is this holder's onClick.
            mSunMoonView.performClick();
        }
    }

    /**
     * Builds the wind text as speed, a space, the direction text and a trailing space, so a speed
     * string S and direction D give "S D ". CommonUtils first reduces the degrees to a direction
     * index and then maps that index to localized text.
     */
    private void writeWindData(HourlyWeatherEntity hourlyWeatherEntity) {
        // 风向文本
        int windDirectionIndex
                = CommonUtils.getWindDirectionIndex(hourlyWeatherEntity.getWindDirectionDegrees());
        String directionText = CommonUtils.getWindDirectionText(itemView.getContext(), windDirectionIndex);

        // 风速
        String speedStr = WeatherUtils
                .getWindSpeedWithUnit(hourlyWeatherEntity.getWindSpeedKmh());

        // 风向 风速
        String des = speedStr + " " + directionText + " ";
        tv_wind_value.setText(des);
        // The index, not the text, is stored as the view's tag, boxed as an Integer.
        tv_wind_value.setTag(windDirectionIndex);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_more:
                //实况天气
                ActionStartUtil.actionStartWithAd(itemView.getContext(),ActivityCurrent.class);
                break;
        }
    }

    @Override
    public void setWeatherData(WeatherPacket weatherPacket) {
        // A null packet, or one without weather data, is ignored entirely, leaving the previous
        // packet, city and displayed values in place.
        if (weatherPacket != null && weatherPacket.getWeatherData() != null) {
            mWeatherPacket = weatherPacket;
            mCityEntity = weatherPacket.getWeatherData().getCity();
            doPullDataToUI();
        }
    }
}
