/*
 * Shows the current conditions of one city as a large animated icon and temperature above a column
 * of labelled rows. onCreate takes the city from a parcelable extra, or else observes the
 * notification city. requestCurrentWeather then reads the stored current and hourly data and hands
 * the first filtered hourly entry to initData. initData fills rows 0 to 10 from that hourly entry,
 * and rows 11 to 14 only when current weather exists, each through putData.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.AccuLiveData;
import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import promotion.lib.ads.gift.GiftMenuHelper;

import java.util.List;

public class CurrentDetailActivity extends BaseActivity implements MainAds.IMainAdsListener {
    public static final String TAG = CurrentDetailActivity.class.getSimpleName() + "log";
    public CityEntity mCity;
    public HourlyWeatherEntity hourlyWeather;
    public LinearLayout linear;
    public CurrentWeatherEntity currentWeather;
    public TextView tv_main_temp;
    public LottieAnimationView iv_main_ic;
    public int bgId;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context. With no city extra,
     * onCreate falls back to the notification city.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CurrentDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passes the city so no database lookup is needed, plus the background resource used for the
     * window.
     */
    public static void actionStart(Context context, CityEntity CityEntity, int bgId) {
        Intent intent = new Intent(context, CurrentDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("cityEntity", CityEntity);
        intent.putExtra("bgId", bgId);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {

        // The animation is chosen from the hourly icon code and whether that hour is daylight.
        String jsonIcon = WeatherUtils.getWeatherJsonIcon(hourlyWeather.getWeatherIcon(), hourlyWeather.isDaylight());
        WeatherUtils.setWeatherImage(iv_main_ic, jsonIcon, true);
        tv_main_temp.setText(WeatherUtils.getTemperature(hourlyWeather.getTemperatureC()));
        putData(0, R.drawable.ic_today03_real_feel_temperature, R.string.co_real_feel_temp, WeatherUtils.getTemperature(hourlyWeather.getRealFeelTemperatureC()));
        putData(1, R.drawable.ic_today04_relative_humidity, R.string.co_relative_humidity, hourlyWeather.getRelativeHumidity() + "%");
        putData(2, R.drawable.ic_today05_dew_point, R.string.co_dew_point, WeatherUtils.getTemperature(hourlyWeather.getDewPointC()));
        putData(3, R.drawable.ic_today06_wind_direction, R.string.co_wind_direction, hourlyWeather.getWindDirectionDegrees() + "° " + hourlyWeather.getWindDirectionTextLocalized());
        putData(4, R.drawable.ic_today07_wind_speed, R.string.co_wind_speed, WeatherUtils.getWindSpeedWithUnit(hourlyWeather.getWindSpeedKmh()));
        putData(5, R.drawable.ic_today08_wind_gust_speed, R.string.co_wind_gust, WeatherUtils.getWindSpeedWithUnit(hourlyWeather.getWindGustSpeedKmh()));
        putData(6, R.drawable.ic_today09_uv_index, R.string.co_ultraviolet, "level." + hourlyWeather.getUvIndex());
        putData(7, R.drawable.ic_today10_uv_index_text, R.string.co_ultraviolet_intensity, hourlyWeather.getUvIndexTextLocalized());
        // Visibility unit 1 shows km. Any other unit divides by 1.609 and truncates to miles, so
        // 16 km shows 9miles.
        putData(8, R.drawable.ic_today11_visibility, R.string.co_visibility, SettingConfigure.getVisibilityUnit() != 1 ? ((int) (hourlyWeather.getVisibilityKm() * 1.0 / 1.609f) + "miles") : (hourlyWeather.getVisibilityKm() + "km"));
        // The casts truncate, so 42.9 shows 42% and a ceiling of 9144.8 shows 9144m.
        putData(9, R.drawable.ic_today12_cloud_cover, R.string.co_cloud_cover, (int) hourlyWeather.getCloudCover() + "%");
        putData(10, R.drawable.ic_today13_ceiling, R.string.co_ceiling, (int) hourlyWeather.getCeilingM() + "m");
        if (currentWeather != null) {
            Number value = 0;
            String unit = "";
            // Values are converted from mb; inHg is rounded to two decimals, the rest are truncated.
            // For 1013 mb: unit 1 gives 29.88 inHg, unit 2 gives 759 mmHg (759.75), unit 3 gives
            // 101300 Pa, and any other unit gives 1013 mb.
            switch (SettingConfigure.getPressureUnit()) {
                case 1:
                    value = Math.round(currentWeather.getPressureMb() * 2.95) / 100.0;
                    unit = "inHg";
                    break;
                case 2:
                    value = (int) (currentWeather.getPressureMb() * 0.75);
                    unit = "mmHg";
                    break;
                case 3:
                    value = (int) (currentWeather.getPressureMb() * 100.0);
                    unit = "Pa";
                    break;
                default:
                    value = (int) (currentWeather.getPressureMb());
                    unit = "mb";
                    break;
            }
            putData(11, R.drawable.ic_today14_pressure, R.string.co_air_pressure, value + " " + unit);
            // Rainfall unit 1 shows centimetres from the truncated millimetres, so 12.7 mm becomes
            // 12 and then 1.2cm. Other units show 12mm.
            final String value2 = SettingConfigure.getRainFallUnit() != 1 ? ((int) (currentWeather.getPrecipitationSummaryPast24HoursMm()) + "mm") : ((int) (currentWeather.getPrecipitationSummaryPast24HoursMm()) / 10f + "cm");
            putData(12, R.drawable.ic_today15_past_24_hours_of_precipitation, R.string.co_past_24_hours_of_precipitation, value2);
            putData(13, R.drawable.ic_today17_past_24_hour_of_max_temperature, R.string.co_past_24_hour_of_max_temperature, WeatherUtils.getTemperature(currentWeather.getTemperatureSummaryPast24HourRangeMaximumC()));
            putData(14, R.drawable.ic_today16_past_24_hour_of_min_temperature, R.string.co_past_24_hour_of_min_temperature, WeatherUtils.getTemperature(currentWeather.getTemperatureSummaryPast24HourRangeMinimumC()));
        }
    }

    /**
     * Writes one row in linear and reuses an existing child, so repeated calls update rows in
     * place. When index is past the last child, a new row is appended rather than placed at index.
     * Rows must therefore first be filled in order from 0 to land at their numbers. Negative
     * indexes are ignored.
     */
    private synchronized void putData(int index, int drawableId, int titleResId, String value) {
        if (index < 0)
            return;
        View view;
        if (index < linear.getChildCount()) {
            view = linear.getChildAt(index);
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.item_nowadays_info_plus, linear, false);
            linear.addView(view);
        }
        ImageView iv = view.findViewById(R.id.iv_icon);
        TextView tv = view.findViewById(R.id.tv_main);
        TextView tv_value = view.findViewById(R.id.tv_value);
        iv.setImageResource(drawableId);
        tv.setText(titleResId);
        tv_value.setText(value);
    }

    /**
     * Reads the stored values directly through readDataBase instead of observing them, so the
     * screen shows a snapshot. If filtering leaves no hourly entry, nothing is filled. A null
     * currentWeather only skips the last four rows.
     */
    private void requestCurrentWeather() {
        // The title joins the localized "now" label with the city's name.
        toolbar.setTitle(WeatherUtils.makeCityTitleName(getString(R.string.co_now), mCity));
        currentWeather = ((AccuLiveData<CurrentWeatherEntity>) AccuWeatherLib.Data.CurrentWeather.getCurrentWeatherFromDB(mCity.getCityId())).readDataBase();
        List<HourlyWeatherEntity> hourlyWeatherEntityList = ((AccuLiveData<List<HourlyWeatherEntity>>) AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(mCity.getCityId())).readDataBase();
        hourlyWeatherEntityList = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntityList);
        if (hourlyWeatherEntityList.isEmpty()) return;
        hourlyWeather = hourlyWeatherEntityList.get(0);
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_detail);
        bgId = getIntent().getIntExtra("bgId", R.color.bg_sunny_light);
        getWindow().setBackgroundDrawableResource(bgId);
        // With no saved cities the user is sent to the city manager. finish only schedules
        // closing, so the rest of onCreate still runs.
        if (!SPutil.getInstance().isExistCities()) {
            CityManagerActivity.actionStart(this, bgId);
            Toast.makeText(this, getResources().getString(R.string.co_no_cities), Toast.LENGTH_LONG).show();
            finish();
        }
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        linear = findViewById(R.id.layout_day);
        tv_main_temp = findViewById(R.id.tv_main_temp);
        iv_main_ic = findViewById(R.id.iv_main_ic);
        // The tips area opens the health and life screen with mCity as it is at tap time, along
        // with the same background.
        findViewById(R.id.layout_main_tips).setOnClickListener(v -> {
            HealthLifeActivity.actionStart(CurrentDetailActivity.this, mCity, bgId);
        });
        mCity = getIntent().getParcelableExtra("cityEntity");
        if (mCity == null) {
            // Falls back to the city chosen for notifications. A null city leaves the screen
            // unfilled instead of closing it, and each change to that row runs
            // requestCurrentWeather again.
            AccuWeatherLib.Data.City.getSavedCityByIdFromDB(SettingConfigure.getNotifyCityId()).observe(this, city -> {
                mCity = city;
                if (mCity != null) {
                    requestCurrentWeather();
                }
            });
        } else {
            requestCurrentWeather();
        }
        showSystemUI();
        mainAds = new MainAds(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;
    }


    @Override
    public void onDestroy() {
        // The ad view is released before the base class tears the activity down.
        if (mainAds != null && mainAds.getAdSwitchView() != null) {
            mainAds.getAdSwitchView().destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The gift item is changed only when an ad switch view exists. It is shown and bound to
        // that view only if a gift can be shown and is not suppressed. Otherwise it keeps its
        // inflated state.
        if (mainAds.getAdSwitchView() != null) {
            MenuItem item = menu.findItem(R.id.ml_menu_gift);
            if (GiftMenuHelper.canShowGift(this) && !GiftMenuHelper.isGiftSuppressed()) {
                item.setVisible(true);
                GiftMenuHelper.bindGiftItem(this, item, mainAds.getAdSwitchView());
            } else {
                item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the Umeng analytics agent records each visible session of this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onAdsShow() {

    }
}
