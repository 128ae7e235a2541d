/*
 * Fills the current-conditions card from one of two weather sources and drives its sun and moon
 * chart. The constructor registers every view it finds with putView, sets the fixed title texts
 * and wires the click listener, so setData can later write straight into the cached fields.
 * setData prefers the hourly entity for the readings and falls back to the current entity.
 * Rainfall comes only from the current entity, and the daily entity plus the city's time zone feed
 * the chart. The more button opens the detail screen for the city last passed to setData, possibly
 * after an interstitial ad.
 */
package com.fenvaro.weather.ui.fragment.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import lib.text.builder.helper.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.CurrentDetailActivity;
import com.fenvaro.weather.ui.main.MainViews;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import promotion.library.ads.core.interstitial.AdClosedCallback;
import promotion.library.ads.core.interstitial.InterstitialAdManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Binds the "now" card: feels-like, wind, precipitation, dew point, UV, temperature and the
 * sun/moon chart. All views are looked up through the shared BaseViewHolder.
 */
@SuppressLint("ViewConstructor")
public class CurrentHolder extends BaseHolder implements View.OnClickListener {
    public static final String TAG = CurrentHolder.class.getSimpleName();
    public com.fenvaro.weather.widget.view.SunriseView sunriseChart;
    public TextView tv_feel_like_value;
    public TextView tv_wind_value;
    public TextView tv_precipitation_value;
    public TextView tv_dew_point_value;
    public TextView tv_uv_level;
    public TextView tv_temp_value;
    /**
     * Replaced on every setData call, even with null; the more button does nothing while it is
     * null.
     */
    public CityEntity cityEntity;
    public View root_sunrise_sunset;
    public BaseViewHolder helper;

    public CurrentHolder(Context context, BaseViewHolder helper) {
        super(context);
        this.helper = helper;
        initUI();
    }

    /**
     * Runs once from the constructor and must finish before setData, which writes only into the
     * fields assigned here.
     */
    private void initUI() {
        root_sunrise_sunset = helper.findViewById(R.id.root_sunrise_sunset);
        TextView tv_title = (TextView) helper.findViewById(R.id.tv_title);
        TextView tv_more = (TextView) helper.findViewById(R.id.tv_more);
        View view_more = helper.findViewById(R.id.view_more);
        tv_feel_like_value = (TextView) helper.findViewById(R.id.tv_feel_like_value);
        tv_wind_value = (TextView) helper.findViewById(R.id.tv_wind_value);
        tv_precipitation_value = (TextView) helper.findViewById(R.id.tv_precipitation_value);
        tv_dew_point_value = (TextView) helper.findViewById(R.id.tv_dew_point_value);
        tv_temp_value = (TextView) helper.findViewById(R.id.tv_temp_value);
        tv_uv_level = (TextView) helper.findViewById(R.id.tv_uv_level);
        sunriseChart = (com.fenvaro.weather.widget.view.SunriseView) helper.findViewById(R.id.SunriseChart);

        helper.putView(R.id.root_sunrise_sunset, root_sunrise_sunset);
        helper.putView(R.id.tv_title, tv_title);
        helper.putView(R.id.tv_more, tv_more);
        helper.putView(R.id.view_more, view_more);
        helper.putView(R.id.tv_feel_like_value, tv_feel_like_value);
        helper.putView(R.id.tv_wind_value, tv_wind_value);
        helper.putView(R.id.tv_precipitation_value, tv_precipitation_value);
        helper.putView(R.id.tv_dew_point_value, tv_dew_point_value);
        helper.putView(R.id.tv_temp_value, tv_temp_value);
        helper.putView(R.id.tv_uv_level, tv_uv_level);
        helper.putView(R.id.SunriseChart, sunriseChart);

        tv_title.setText(getResources().getString(R.string.co_now));
        tv_more.setText(getResources().getString(R.string.co_more));

        // The chart and the title get this listener too, but onClick acts only for view_more.
        sunriseChart.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        view_more.setOnClickListener(this);
    }

    /**
     * Hourly variant: uses the localized direction text, and WeatherUtils turns the km/h speed
     * into text with its unit, giving direction, one space, then speed.
     */
    private void writeWindData(HourlyWeatherEntity data) {
        String direction = data.getWindDirectionTextLocalized();
        tv_wind_value.setText(
                StringUtils.createBuilder(direction, " ")
                        .append(WeatherUtils.getWindSpeedWithUnit(data.getWindSpeedKmh())).toString());
    }

    /**
     * Same layout as the hourly variant, but the direction comes from getWindDirectionText instead
     * of the localized getter.
     */
    private void writeWindData(CurrentWeatherEntity data) {
        String direction = data.getWindDirectionText();
        tv_wind_value.setText(
                StringUtils.createBuilder(direction, " ")
                        .append(WeatherUtils.getWindSpeedWithUnit(data.getWindSpeedKmh())).toString());
    }

    /**
     * Setting value 1 means centimetres and any other value means millimetres; the 24-hour total
     * arrives in millimetres, so 12 mm shows as "12.0 mm", or as "1.2 cm" with setting 1, because
     * the float is appended in its default string form.
     */
    private void writePrecipitationData(CurrentWeatherEntity data) {
        String rainFallUnit;
        float rainfall;
        if (SettingConfigure.getRainFallUnit() != 1) {
            rainFallUnit = "mm";
            rainfall = (float) data.getPrecipitationSummaryPast24HoursMm();
        } else {
            rainFallUnit = "cm";
            rainfall = (float) data.getPrecipitationSummaryPast24HoursMm() / 10.0F;
        }
        tv_precipitation_value.setText(rainfall + " " + rainFallUnit);
    }

    @Override
    public void onClick(View v) {
        // With no city the && skips the ad call and nothing happens; otherwise a true result from
        // showAd leaves opening the detail screen to the ad-closed callback, and false opens it at
        // once.
        switch (v.getId()) {
            case R.id.view_more:
                if (cityEntity != null && !InterstitialAdManager.getInstance().showAd(new AdClosedCallback() {
                    @Override
                    public void onInterstitialAdClosed() {
                        CurrentDetailActivity.actionStart(getContext(), cityEntity, MainViews.backgroundId);
                    }
                })) {
                    CurrentDetailActivity.actionStart(getContext(), cityEntity, MainViews.backgroundId);
                }
                break;
        }
    }

    /**
     * Hourly data wins over current data for the readings; with both null the readings keep what
     * they showed before. Only a non-null daily entity touches the chart and the section's
     * visibility.
     */
    public void setData(HourlyWeatherEntity hourly, CurrentWeatherEntity current, DailyWeatherEntity daily, CityEntity cityEntity) {
        this.cityEntity = cityEntity;
        if (hourly != null) {
            String realFeelTemperatureC = WeatherUtils.getTemperature(hourly.getRealFeelTemperatureC());
            tv_feel_like_value.setText(realFeelTemperatureC);

            String dewPoint = WeatherUtils.getTemperature(hourly.getDewPointC());
            tv_dew_point_value.setText(dewPoint + "");

            String uvIndex = hourly.getUvIndexTextLocalized();
            tv_uv_level.setText(StringUtils.builderOf("").append(uvIndex).toString());

            writeWindData(hourly);

            String currentTemperature = WeatherUtils.getTemperature(hourly.getTemperatureC());
            tv_temp_value.setText(currentTemperature + "");

            // With hourly data, precipitation still comes from the current entity and stays
            // unchanged when that is null.
            if (current != null) {
                writePrecipitationData(current);
            }
        } else if (current != null) {

            // Fallback path: the same readings from the current entity, with precipitation
            // included.
            String realFeelTemperatureC = WeatherUtils.getTemperature(current.getRealFeelTemperatureC());
            tv_feel_like_value.setText(realFeelTemperatureC);

            String dewPoint = WeatherUtils.getTemperature(current.getDewPointC());
            tv_dew_point_value.setText(dewPoint + "");

            String uvIndex = current.getUvIndexTextLocalized();
            tv_uv_level.setText(StringUtils.builderOf("").append(uvIndex).toString());

            writeWindData(current);

            String currentTemperature = WeatherUtils.getTemperature(current.getTemperatureC());
            tv_temp_value.setText(currentTemperature + "");

            writePrecipitationData(current);
        }
        if (daily != null) {
            // An exception anywhere in this block stops the remaining chart steps and is dropped;
            // the visibility check below still runs.
            try {
                final SimpleDateFormat defaultFormat = DateFormatUtils.getSunMoonTimeFormat();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);
                // The formatter gets the city's time zone, so the chart labels show times local to
                // that city rather than to the device.
                defaultFormat.setTimeZone(cityEntity.getTimezone());
                dateFormat.setTimeZone(cityEntity.getTimezone());
                // Each timestamp is read as epoch milliseconds, as Date(long) expects.
                Date sunrise = new Date(daily.getSunRiseTimestamp());
                Date sunset = new Date(daily.getSunSetTimestamp());
                Date moonrise = new Date(daily.getMoonRiseTimestamp());
                Date moonset = new Date(daily.getMoonSetTimestamp());

                sunriseChart.setDate(sunrise, sunset, moonrise, moonset, defaultFormat);
                sunriseChart.setOnClickAnim();
                sunriseChart.playAnim();
            } catch (Exception e) {
            }

            // showView is called only while the section is GONE; once its visibility has changed,
            // later calls skip it.
            if (root_sunrise_sunset.getVisibility() == View.GONE) {
                showView(root_sunrise_sunset);
            }
        }
    }

}
