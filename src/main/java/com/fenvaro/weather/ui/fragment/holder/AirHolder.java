/*
 * Binds the air-quality card of a list row: an AQI arc, a level and description, and one row per
 * pollutant for the current item's city. updateUI first asks AirQualityHelper for a stored AQI at
 * the city's coordinates. If there is one, the card is drawn from stored values; otherwise a city
 * feed is loaded and the card is drawn from it, with each pollutant reading written to
 * KeyValueStore under a key built from the coordinates. The more link opens AqiActivity with the
 * city and a day or night flag, and the retry button runs the same update again.
 */
package com.fenvaro.weather.ui.fragment.holder;

import app.util.KeyValueStore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.chad.library.adapter.base.BaseViewHolder;
import b.e.a.j.AirQualityHelper;
import b.e.a.n.AqiDetailLauncher;
import b.e.a.o.AqiIconMapper;

import com.fenvaro.air.bean.CityFeed;
import com.fenvaro.weather.widget.view.MarqueeText;
import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.MainMultiItemEntity;
import com.fenvaro.weather.ui.activity.AqiActivity;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.ThemeUtil;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.AqiArcView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

/**
 * Wraps views owned by the row's BaseViewHolder; the unqualified GONE and VISIBLE constants come
 * from View through BaseHolder.
 */
public class AirHolder extends BaseHolder {

    public View mHolderView, mMoreView;
    public TextView mTitleText, mAqiDescText;
    public ContentLoadingProgressBar mProgressBar;
    public AqiArcView mAqiArcView;
    public BaseViewHolder mHelper;

    /**
     * The last item passed to updateData; updateUI and the more-link handler both read it.
     */
    public MainMultiItemEntity mWeatherData;
    public LinearLayout mAirFeedLayout;
    public MarqueeText mAqiTitle;

    public View mAqiContent, mAqiFailedView;
    public View mRefreshAqiBtn;

    /**
     * initViews must run before initEvents, because the listeners are set on views that initViews
     * looks up.
     */
    public AirHolder(Context context, BaseViewHolder helper) {
        super(context);
        this.mHelper = helper;

        initViews();
        initEvents();
    }

    private void initEvents() {
        // The weather icon stays -1 and isDay stays true when there are no hourly entries. Today's
        // daily entry, when present, overrides the isDay taken from the first hourly entry.
        mMoreView.setOnClickListener(v -> {
            if (mWeatherData != null) {
                int weatherIcon = -1;
                boolean isDay = true;
                if (!WeatherUtils.isEmpty(mWeatherData.getHourlyWeatherEntities())) {
                    HourlyWeatherEntity hourlyWeatherEntity = mWeatherData.getHourlyWeatherEntities().get(0);
                    if (hourlyWeatherEntity != null) {
                        weatherIcon = hourlyWeatherEntity.getWeatherIcon();
                        isDay = hourlyWeatherEntity.isDaylight();
                    }
                }

                DailyWeatherEntity todayDailyWeather = mWeatherData.getDailyWeatherEntity();
                if (todayDailyWeather != null)
                    isDay = ThemeUtil.isLight(todayDailyWeather);

                AqiActivity.startAction(getContext(), mWeatherData.getCityEntity(), weatherIcon, isDay);
            }
        });
        // Retry reruns the whole update, including the stored-AQI check.
        mRefreshAqiBtn.setOnClickListener(v -> updateUI());
    }

    private void initViews() {
        mHolderView = mHelper.getView(R.id.holder_air);
        mTitleText = mHelper.getView(R.id.tv_title);
        mProgressBar = mHelper.getView(R.id.progress_circular);
        mMoreView = mHelper.getView(R.id.tv_more);
        mAqiArcView = mHelper.getView(R.id.view_aqi_arc);
        mAqiContent = mHelper.getView(R.id.aqi_content);
        mAqiTitle = mHelper.getView(R.id.aqi_text);
        mAqiDescText = mHelper.getView(R.id.aqi_desc_text);
        mAirFeedLayout = mHelper.getView(R.id.linear_air_feed);

        mAqiFailedView = mHelper.getView(R.id.view_aqi_update_faile);
        mRefreshAqiBtn = mHelper.getView(R.id.refresh_aqi_btn);

        mTitleText.setText(getContext().getResources().getString(R.string.co_air_quality));
    }

    /**
     * A null item is ignored, so the card keeps showing the previous data.
     */
    public void updateData(MainMultiItemEntity weatherData) {
        if (weatherData == null) return;

        mWeatherData = weatherData;
        updateUI();
    }

    public void updateUI() {
        // Nothing is drawn without a city, because its coordinates drive every lookup below.
        if (mWeatherData == null || mWeatherData.getCityEntity() == null) return;

        CityEntity cityEntity = mWeatherData.getCityEntity();
        double lat = cityEntity.getCityLatitude();
        double lng = cityEntity.getCityLongitude();
        // For the located city, the saved device position replaces the city's own coordinates;
        // index 0 is latitude and index 1 is longitude.
        if (cityEntity.isLocatedCity()) {
            double[] locationLatLng = SettingConfigure.getLocationLatLng();
            lat = locationLatLng[0];
            lng = locationLatLng[1];
        }

        int aqi = AirQualityHelper.getAqi(lat, lng);
        // -1 means there is no stored AQI for these coordinates, which sends the code to the
        // network branch.
        if (aqi != -1) {
            int maxAqi = 500;
            // The arc scale is 0 to 500 and widens to 0 to 600 once the AQI reaches 500. Example:
            // an AQI of 480 keeps the maximum at 500, and an AQI of 520 gives 600.
            if (aqi >= 500) {
                maxAqi = 600;
            }

            mAqiFailedView.setVisibility(GONE);
            mAqiContent.setVisibility(VISIBLE);
            mProgressBar.setVisibility(GONE);
            mAqiArcView.setPaintParams(-1, -1, -1, false);
            mAqiArcView.setValuesWithAnim(0, maxAqi, aqi,
                    getContext().getString(R.string.co_air_quality), 1000);

            mAqiDescText.setText(AqiIconMapper.getDescription(aqi));
            mAqiTitle.setText(AqiIconMapper.getLevelText(aqi, 0));

            // Pollutant rows come from stored values here, not from a fresh feed.
            updateAirFeedLinearView(lat, lng);
        } else {
            // The spinner shows while the feed loads; the content view keeps its current
            // visibility until the callback sets it.
            mAqiFailedView.setVisibility(GONE);
            mProgressBar.setVisibility(VISIBLE);

            // Copies are needed because lat and lng were reassigned, and the lambda can capture
            // only effectively final locals.
            double finalLat = lat;
            double finalLng = lng;
            AirQualityHelper.loadCityFeed(lat, lng, (success, data) -> {
                // Success needs both the flag and a non-null data body; anything else shows the
                // failure view with its retry button.
                if (success && data != null && data.getData() != null) {
                    int aqi2 = data.getData().getAqi();
                    int maxAqi2 = 500;
                    if (aqi2 >= 500) {
                        maxAqi2 = 600;
                    }

                    mAqiArcView.setPaintParams(-1, -1, -1, false);
                    mAqiArcView.setValuesWithAnim(0, maxAqi2, aqi2,
                            getContext().getString(R.string.co_air_quality), 1000);

                    mAqiDescText.setText(AqiIconMapper.getDescription(aqi2));
                    mAqiTitle.setText(AqiIconMapper.getLevelText(aqi2, 0));

                    // This overload also writes each pollutant reading to KeyValueStore.
                    updateAirFeedLinearView(finalLat, finalLng, true, data);

                    mAqiFailedView.setVisibility(GONE);
                    mAqiContent.setVisibility(VISIBLE);
                    mProgressBar.setVisibility(GONE);
                } else {
                    mAqiFailedView.setVisibility(VISIBLE);
                    mAqiContent.setVisibility(GONE);
                    mProgressBar.setVisibility(GONE);
                }
            });
        }

    }

    /**
     * Rebuilds the six rows from AirQualityHelper's stored values, using indices 0 to 5 in the
     * order PM2.5, PM10, SO2, NO2, O3, CO. A value of -1 gives a placeholder row.
     */
    private void updateAirFeedLinearView(double lat, double lng) {
        // Clearing first keeps rows from piling up across repeated updates.
        mAirFeedLayout.removeAllViews();

        int pm2_5 = AirQualityHelper.getPollutantValue(lat, lng, 0);
        if (pm2_5 != -1)
            addFeedItem(0, mAirFeedLayout, pm2_5, "PM2.5");
        else addFeedItem(mAirFeedLayout, "PM2.5");

        int pm10 = AirQualityHelper.getPollutantValue(lat, lng, 1);
        if (pm10 != -1)
            addFeedItem(1, mAirFeedLayout, pm10, "PM10");
        else addFeedItem(mAirFeedLayout, "PM10");

        int so2 = AirQualityHelper.getPollutantValue(lat, lng, 2);
        if (so2 != -1)
            addFeedItem(2, mAirFeedLayout, so2, "SO2");
        else addFeedItem(mAirFeedLayout, "SO2");

        int no2 = AirQualityHelper.getPollutantValue(lat, lng, 3);
        if (no2 != -1)
            addFeedItem(3, mAirFeedLayout, no2, "NO2");
        else addFeedItem(mAirFeedLayout, "NO2");

        int o3 = AirQualityHelper.getPollutantValue(lat, lng, 4);
        if (o3 != -1)
            addFeedItem(4, mAirFeedLayout, o3, "O3");
        else addFeedItem(mAirFeedLayout, "O3");

        int co = AirQualityHelper.getPollutantValue(lat, lng, 5);
        if (co != -1)
            addFeedItem(5, mAirFeedLayout, co, "CO");
        else addFeedItem(mAirFeedLayout, "CO");

        mAirFeedLayout.setVisibility(VISIBLE);
    }

    /**
     * Builds the same six rows from a fresh feed and records each reading in the default
     * KeyValueStore, or -1 when the feed lacks that pollutant.
     */
    private void updateAirFeedLinearView(double lat, double lng, boolean isDataSuccess, CityFeed cityFeed) {

        if (!isDataSuccess || cityFeed == null || cityFeed.getData() == null)
            return;

        CityFeed.DataBean.IaqiBean iaqi = cityFeed.getData().getIaqi();

        // Returning before removeAllViews keeps the previous rows when the feed has no pollutant
        // block.
        if (iaqi == null) return;

        mAirFeedLayout.removeAllViews();

        CityFeed.DataBean.IaqiBean.Pm25Bean pm25 = iaqi.getPm25();
        if (pm25 != null) {
            // The key is the latitude, an underscore, the longitude and then the label; for
            // example, 39.9 and 116.4 give "39.9_116.4PM2.5".
            String key = lat + "_" + lng + "PM2.5";
            KeyValueStore.putInt(KeyValueStore.defaultStore,
                    key, pm25.getV());
            addFeedItem(0, mAirFeedLayout, pm25.getV(), "PM2.5");
        } else {
            String key = lat + "_" + lng + "PM2.5";
            KeyValueStore.putInt(KeyValueStore.defaultStore,
                    key, -1);
            addFeedItem(mAirFeedLayout, "PM2.5");
        }

        CityFeed.DataBean.IaqiBean.Pm10Bean pm10 = iaqi.getPm10();
        if (pm10 != null) {
            String key = lat + "_" + lng + "PM10";
            KeyValueStore.putInt(KeyValueStore.defaultStore,
                    key, pm10.getV());
            addFeedItem(1, mAirFeedLayout, pm10.getV(), "PM10");
        } else {
            String key = lat + "_" + lng + "PM10";
            KeyValueStore.putInt(KeyValueStore.defaultStore,
                    key, -1);
            addFeedItem(mAirFeedLayout, "PM10");
        }

        CityFeed.DataBean.IaqiBean.So2Bean so2 = iaqi.getSo2();
        if (so2 != null) {
            String key = lat + "_" + lng + "SO2";
            // The reading is cast to int, so any fractional part is dropped both in the store and
            // on screen.
            KeyValueStore.putInt(KeyValueStore.defaultStore,
                    key, (int) so2.getV());
            addFeedItem(2, mAirFeedLayout, (int) so2.getV(), "SO2");
        } else {
            String key = lat + "_" + lng + "SO2";
            KeyValueStore.putInt(KeyValueStore.defaultStore,
                    key, -1);
            addFeedItem(mAirFeedLayout, "SO2");
        }

        CityFeed.DataBean.IaqiBean.No2Bean no2 = iaqi.getNo2();
        if (no2 != null) {
            String key = lat + "_" + lng + "NO2";
            KeyValueStore.putInt(KeyValueStore.defaultStore,
                    key, (int) no2.getV());
            addFeedItem(3, mAirFeedLayout, (int) no2.getV(), "NO2");
        } else {
            String key = lat + "_" + lng + "NO2";
            KeyValueStore.putInt(KeyValueStore.defaultStore,
                    key, -1);
            addFeedItem(mAirFeedLayout, "NO2");
        }

        CityFeed.DataBean.IaqiBean.O3Bean o3 = iaqi.getO3();
        if (o3 != null) {
            // This key ends in lowercase "o3" while the row label is "O3"; anything reading the
            // stored value must use the same spelling.
            String key = lat + "_" + lng + "o3";
            KeyValueStore.putInt(KeyValueStore.defaultStore,
                    key, (int) o3.getV());
            addFeedItem(4, mAirFeedLayout, (int) o3.getV(), "O3");
        } else {
            String key = lat + "_" + lng + "o3";
            KeyValueStore.putInt(KeyValueStore.defaultStore,
                    key, -1);
            addFeedItem(mAirFeedLayout, "O3");
        }

        CityFeed.DataBean.IaqiBean.CoBean co = iaqi.getCo();
        if (co != null) {
            String key = lat + "_" + lng + "CO";
            KeyValueStore.putInt(KeyValueStore.defaultStore,
                    key, (int) co.getV());
            addFeedItem(5, mAirFeedLayout, (int) co.getV(), "CO");
        } else {
            String key = lat + "_" + lng + "CO";
            KeyValueStore.putInt(KeyValueStore.defaultStore,
                    key, -1);
            addFeedItem(mAirFeedLayout, "CO");
        }

        mAirFeedLayout.setVisibility(VISIBLE);
    }

    /**
     * Placeholder row: dashes for the value and the badge, the level-0 background, and no click
     * handler.
     */
    private void addFeedItem(LinearLayout linearLayout, String name) {
        // Inflated against the parent for its layout params but not attached, then added
        // explicitly, so each row is appended at the end in call order.
        View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.item_layout_air_feed_item, linearLayout, false);
        linearLayout.addView(view);

        TextView mValueTx = view.findViewById(R.id.tv_value);
        mValueTx.setText("-");

        TextView mName1Tx = view.findViewById(R.id.tv_name_1);
        mName1Tx.setText(name);

        TextView mIvValue = view.findViewById(R.id.iv_value);
        mIvValue.setBackgroundResource(R.drawable.bg_color_air_0);
        mIvValue.setText("-");
    }

    /**
     * i is the pollutant index, from 0 for PM2.5 to 5 for CO. Together with the value, it selects
     * the badge background, and it is passed to the detail screen on tap.
     */
    private void addFeedItem(int i, LinearLayout linearLayout, int value, String name) {
        View view = LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.item_layout_air_feed_item, linearLayout, false);
        linearLayout.addView(view);

        TextView mValueTx = view.findViewById(R.id.tv_value);
        mValueTx.setText(value + "");

        TextView mName1Tx = view.findViewById(R.id.tv_name_1);
        mName1Tx.setText(name);

        TextView mIvValue = view.findViewById(R.id.iv_value);
        int res = AqiIconMapper.getBackgroundRes(value, i);
        mIvValue.setBackgroundResource(res);
        mIvValue.setText(value + "");

        view.setOnClickListener(
                v -> AqiDetailLauncher.show(linearLayout.getContext(), i, value));
    }
}
