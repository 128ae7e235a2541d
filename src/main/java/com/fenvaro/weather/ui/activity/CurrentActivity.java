package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.app.base.widget.view.LottieAnimationImageView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.util.UITools;

import weather.data.core.base.model.WeatherData;

import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import weather.common.base.app.util.HourlyWeatherUtils;
import weather.common.base.app.util.ListUtils;

import promo.apps.lib.common.PromotionHelper;

import java.util.List;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

/**
 * Detail screen for current conditions. All values come from the first entry of the filtered
 * hourly list.
 */
public class CurrentActivity extends BaseActivity {

    private View mHealthView;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CurrentActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_current;
    }

    @Override
    public void initViews() {
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.current));

        mHealthView = findViewById(R.id.layout_main_tips);

        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = (GiftSwitchView) findViewById(R.id.iv_gift_cover);
        mBannerAdLayout = (ViewGroup) findViewById(R.id.view_banner_ad);
        PromotionHelper.initGiftSwitch(this, mGiftSwitchView);
        showBannerAdView();
        CitySelector.getBackgroundLiveData().observe(this, this::applyWindowBackground);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);
        mHealthView.setOnClickListener(this::onHealthTipsClicked);

    }

    @Override
    public void onLoadingData() {
        // Rows are refreshed on every weather data update. putItemData reuses existing rows
        // instead of adding duplicates.
        mWeatherViewModel.getWeatherData().observe(this, this::onWeatherDataChanged);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onHealthTipsClicked(View view) {
        HealthActivity.actionStart(this);
    }

    private void applyWindowBackground(BackgroundChangedEvent event) {
        if (null == event) {
            return;
        }
        getWindow().setBackgroundDrawableResource(event.getBackgroundResId());

    }

    private void onWeatherDataChanged(WeatherData weatherData) {
        mWeatherData = weatherData;
        setViewData();
    }


    private void setViewData() {
        if (null == mWeatherData) {
            return;
        }
        CityEntity cityEntity = mWeatherData.getCityEntity();
        if (cityEntity != null) {
            mTitleView.setText(getString(R.string.current) + " \u00b7 "
                    + cityEntity.getCityName());
        }

        LottieAnimationImageView mainIcon = findViewById(R.id.iv_main_ic);
        TextView mainTemp = findViewById(R.id.tv_main_temp);
        // This runs before the hourly check, so it also applies when there is no hourly data.
        setViewTranslationY(mHealthView, -50);

        LinearLayout layout = findViewById(R.id.layout_current);
        List<HourlyWeatherEntity> hourlyLists = HourlyWeatherUtils.filterHourlyWeathers(mWeatherData.getHourlyWeathers());

        // With no usable hourly entry, the title is updated but the icon, temperature and rows
        // keep their previous content.
        if (ListUtils.isEmpty(hourlyLists)) {
            return;
        }
        HourlyWeatherEntity hourlyWeatherEntity = hourlyLists.get(0);
        if (hourlyWeatherEntity != null) {
            HourlyWeatherUtils.showWeatherAnimation(mainIcon, UITools.getWeatherJsonIcon(hourlyWeatherEntity.getWeatherCode(), hourlyWeatherEntity.isDaylight()), true);
            setViewTranslationY(mainIcon, -50);
            setTextTranslationY(mainTemp, HourlyWeatherUtils.formatTemperature(hourlyWeatherEntity.getTemperature()), -50);

            // Row indices 0 to 9 must be passed in ascending order, because putItemData appends a
            // new row at the end rather than at the given index.
            putItemData(layout, 0, R.drawable.ic_day02_real_feel_temp, R.string.Wech_feels_like, HourlyWeatherUtils.formatTemperature(hourlyWeatherEntity.getRealFeelTemperature()));
            putItemData(layout, 1, R.drawable.ic_today04_relative_humidity, R.string.Accu_Bullet_RelativeHumidity, (int) hourlyWeatherEntity.getHumidity() + "%");
            putItemData(layout, 2, R.drawable.ic_today05_dew_point, R.string.dew_point, HourlyWeatherUtils.formatTemperature(hourlyWeatherEntity.getDewPoint()));
            // The degrees are truncated, e.g. 225.6 with text "SW" shows as "225° SW".
            putItemData(layout, 3, R.drawable.ic_today06_wind_direction, R.string.wind_from, (int) hourlyWeatherEntity.getWindDirectionDegrees() + "\u00B0 " + hourlyWeatherEntity.getWindDirectionText());
            putItemData(layout, 4, R.drawable.ic_today07_wind_speed, R.string.Accu_WindSpeed, HourlyWeatherUtils.formatWindSpeed(hourlyWeatherEntity.getWindSpeed()));
            putItemData(layout, 5, R.drawable.ic_today08_wind_gust_speed, R.string.Accu_Gusts, HourlyWeatherUtils.formatWindSpeed(hourlyWeatherEntity.getWindGustSpeed()));
            // For example, index 3 gives "level.3 " followed by the UV text.
            putItemData(layout, 6, R.drawable.ic_today10_uv_index_text, R.string.Accu_UVIndex, "level." + hourlyWeatherEntity.getUvIndex() + " " + hourlyWeatherEntity.getUvIndexText());
            putItemData(layout, 7, R.drawable.ic_today11_visibility, R.string.visibility, HourlyWeatherUtils.formatVisibility(hourlyWeatherEntity.getVisibility()));
            putItemData(layout, 8, R.drawable.ic_today12_cloud_cover, R.string.cloud_cover, (int) hourlyWeatherEntity.getCloudCover() + "%");
            // Truncated with a fixed "m" suffix, e.g. 1524.9 shows as "1524m".
            putItemData(layout, 9, R.drawable.ic_today13_ceiling, R.string.ceiling, (int) hourlyWeatherEntity.getCeiling() + "m");
        }
    }

    /**
     * Fills the row at position, reusing an existing child or inflating one and appending it.
     * Negative positions are ignored. A position past the child count still lands at the end, so
     * rows must be filled in order.
     */
    private void putItemData(LinearLayout layout, int position,
                             int resId, int nameStrId, String value) {
        if (position < 0) {
            return;
        }
        View itemView;
        if (position < layout.getChildCount()) {
            itemView = layout.getChildAt(position);
        } else {
            itemView = LayoutInflater.from(this).inflate(R.layout.item_current_activity, layout, false);
            layout.addView(itemView);
        }
        ImageView icImg = itemView.findViewById(R.id.iv_icon);
        TextView mainTv = itemView.findViewById(R.id.tv_main);
        TextView valueTv = itemView.findViewById(R.id.tv_value);

        icImg.setImageResource(resId);
        mainTv.setText(nameStrId);
        valueTv.setText(value);
    }
}
