/*
 * Current-conditions screen built from the first hourly entry that
 * WeatherUtils.filterHourlyWeathers keeps from the shared weather data. Each weather LiveData
 * update sets the title with the city name and calls doPullDataToUI. That method shows the main
 * icon and temperature, then fills eleven rows, at indexes 0 to 10, through putData and
 * putDataWind. Both helpers reuse the row at an index or inflate a new one, so repeated updates
 * rewrite rows in place instead of appending. The three wind rows get a tips icon and open a
 * dialog on tap: ForecastDetailDialog for direction, TipsDialog for speed and gust.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.airbnb.lottie.LottieAnimationImageView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.ActionStartUtil;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.core.base.app.LocationHelper;
import lib.weather.base.app.ui.dialog.ForecastDetailDialog;
import lib.weather.base.app.ui.dialog.TipsDialog;
import weather.core.base.app.utils.CommonUtils;

import java.util.List;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public class ActivityCurrent extends BaseActivity {

    /**
     * One row per displayed value, addressed by its index in putData and putDataWind.
     */
    public LinearLayout mLinearContent;

    public LottieAnimationImageView mMainAnimIcon;
    public AppCompatTextView mMainTempText;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityCurrent.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_current;
    }

    @Override
    public void initViews() {
        mTitleView = (TextView) findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.current));
        mBackButton = findViewById(R.id.btn_back);
        mMainAnimIcon = (LottieAnimationImageView) findViewById(R.id.iv_main_ic);
        mMainTempText = (AppCompatTextView) findViewById(R.id.tv_main_temp);
        mLinearContent = (LinearLayout) findViewById(R.id.layout_items);
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = (GiftSwitchView) findViewById(R.id.iv_gift_cover);
        showGiftAdView();
        mBannerAdLayout = (ViewGroup) findViewById(R.id.view_bottom_ad);
        showBannerAdView();
    }

    @Override
    public void initEvent() {
        mBackButton.setOnClickListener(v -> {
            onBackPressed();
        });
        // Tapping the tips area opens ActivityHealth through ActionStartUtil.actionStartWithAd.
        findViewById(R.id.layout_main_tips).setOnClickListener(v -> {
            ActionStartUtil.actionStartWithAd(this, ActivityHealth.class);
        });
    }

    @Override
    public void onLoadingData() {
        LocationHelper.getWeatherLiveData().observe(this, weatherData -> {
            if (weatherData == null)
                return;

            mWeatherData = weatherData;

            String area = getString(R.string.current) + " · " + mWeatherData.getCity().getCityName();
            mTitleView.setText(area);

            doPullDataToUI();
        });
        LocationHelper.getBackgroundLiveData().observe(this, backgroundColorEvent -> {
            if (backgroundColorEvent == null) {
                return;
            }
            getWindow().setBackgroundDrawableResource(backgroundColorEvent.getBackgroundRes());
        });
    }

    /**
     * Returns without touching any view when data is missing or no hourly entries survive
     * filtering, so the values shown last stay on screen.
     */
    private void doPullDataToUI() {
        if (mWeatherData == null) return;
        List<HourlyWeatherEntity> hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(mWeatherData.getHourlyWeathers());
        if (WeatherUtils.isEmpty(hourlyWeatherEntities)) return;

        // Only the first filtered hourly entry is treated as the current conditions.
        HourlyWeatherEntity hourlyWeatherEntity = hourlyWeatherEntities.get(0);
        // The animated icon is picked from the entry's weather icon code together with its
        // daylight flag.
        String icon = WeatherUtils.getWeatherJsonIcon(hourlyWeatherEntity.getWeatherIcon(), hourlyWeatherEntity.isDaylight());
        WeatherUtils.setWeatherImage(mMainAnimIcon, icon, true);
        String temp = WeatherUtils.getTemperature(hourlyWeatherEntity.getTemperatureC());
        mMainTempText.setText(temp);

        //实感温度
        temp = WeatherUtils.getTemperature(hourlyWeatherEntity.getRealFeelTemperatureC());
        putData(0, R.drawable.ic_today03_real_feel_temperature, R.string.co_real_feel_temp, temp);

        //相对湿度
        String humin = hourlyWeatherEntity.getRelativeHumidity() + "%";
        putData(1, R.drawable.ic_today04_relative_humidity, R.string.co_relative_humidity, humin);

        //露点
        temp = WeatherUtils.getTemperature(hourlyWeatherEntity.getDewPointC());
        putData(2, R.drawable.ic_today05_dew_point, R.string.co_dew_point, temp);

        //风向
        String windDirection = hourlyWeatherEntity.getWindDirectionDegrees() + "° " + hourlyWeatherEntity.getWindDirectionText() + " ";
        putDataWind(3, R.drawable.ic_today06_wind_direction, R.string.co_wind_direction, windDirection, false);

        //风速
        int windLevel = CommonUtils.getWindLevel(hourlyWeatherEntity.getWindSpeedKmh());
        String windSpeed = WeatherUtils.getWindSpeedWithUnit(hourlyWeatherEntity.getWindSpeedKmh()) + " " + CommonUtils.getWindLevelText(this, windLevel) + " ";
        putDataWind(4, R.drawable.ic_today07_wind_speed, R.string.co_wind_speed, windSpeed, true);

        //阵风
        int gustLevel = CommonUtils.getWindLevel(hourlyWeatherEntity.getWindGustSpeedKmh());
        String gust = WeatherUtils.getWindSpeedWithUnit(hourlyWeatherEntity.getWindGustSpeedKmh()) + " " + CommonUtils.getWindLevelText(this, gustLevel) + " ";
        putDataWind(5, R.drawable.ic_today08_wind_gust_speed, R.string.co_wind_gust, gust, true);

        //紫外线强度等级
        String uv = "level." + hourlyWeatherEntity.getUvIndex();
        putData(6, R.drawable.ic_today09_uv_index, R.string.co_ultraviolet, uv);
        String uvIntensity = hourlyWeatherEntity.getUvIndexTextLocalized();
        putData(7, R.drawable.ic_today10_uv_index_text, R.string.co_ultraviolet_intensity, uvIntensity);

        //能见度
        String visibility = CommonUtils.getVisibilityText(hourlyWeatherEntity.getVisibilityKm());
        putData(8, R.drawable.ic_today11_visibility, R.string.co_visibility, visibility);

        //云量
        String cloudCover = (int) hourlyWeatherEntity.getCloudCover() + "%";
        putData(9, R.drawable.ic_today12_cloud_cover, R.string.co_cloud_cover, cloudCover);

        //天花板
        String ceiling = (int) hourlyWeatherEntity.getCeilingM() + " m";
        putData(10, R.drawable.ic_today13_ceiling, R.string.co_ceiling, ceiling);
    }

    /**
     * A negative index is ignored. An index at or past the child count appends a row at the end,
     * so with 0 rows putData(5) creates the row at position 0, not 5. Rows line up only because
     * doPullDataToUI fills them in order 0 to 10.
     */
    private synchronized void putData(int index, int iconRes, int valueTextRes, String value) {
        if (index < 0) return;
        View view;
        if (index < mLinearContent.getChildCount()) {
            view = mLinearContent.getChildAt(index);
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.item_nowadays_current_fragment_linear, mLinearContent, false);
            mLinearContent.addView(view);
        }
        ImageView icon = view.findViewById(R.id.iv_icon);
        TextView text = view.findViewById(R.id.tv_main);
        TextView textV = view.findViewById(R.id.tv_value);

        icon.setImageResource(iconRes);
        text.setText(valueTextRes);
        textV.setText(value);
    }

    /**
     * Uses the same row lookup as putData, and adds a tips drawable after the value text plus a
     * click listener. isLight selects which dialog the listener opens.
     */
    private synchronized void putDataWind(int index, int iconRes, int valueTextRes, String value, boolean isLight) {
        if (index < 0) return;
        View view;
        if (index < mLinearContent.getChildCount()) {
            view = mLinearContent.getChildAt(index);
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.item_nowadays_current_fragment_linear, mLinearContent, false);
            mLinearContent.addView(view);
        }
        ImageView icon = view.findViewById(R.id.iv_icon);
        TextView text = view.findViewById(R.id.tv_main);
        TextView textV = view.findViewById(R.id.tv_value);
        Drawable drawable= getResources().getDrawable(R.drawable.ic_tips);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textV.setCompoundDrawables(null,null,drawable,null);
        icon.setImageResource(iconRes);
        text.setText(valueTextRes);
        textV.setText(value);

        // The listener is replaced on every call, so a reused row keeps only the latest flag.
        view.setOnClickListener(view12 -> showWindDialog(isLight));
    }

    /**
     * true shows TipsDialog, and false shows ForecastDetailDialog with isDaily=false. Each dialog
     * gets its own new transaction with the open transition, and show commits it.
     */
    private void showWindDialog(boolean isLight) {
        if (isLight) {
            DialogFragment tipsDialog = new TipsDialog();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            tipsDialog.show(ft, TipsDialog.TAG);
        } else {
            ForecastDetailDialog forecastDetailDialog = new ForecastDetailDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDaily", false);
            forecastDetailDialog.setArguments(bundle);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            forecastDetailDialog.show(ft, ForecastDetailDialog.TAG);
        }
    }
}
