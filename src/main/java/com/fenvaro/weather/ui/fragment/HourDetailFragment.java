/*
 * Shows one hour's forecast as a header with an animated icon, temperature, description,
 * hour-offset label and date, followed by a list of labelled measurement rows. Page holders are
 * recycled through a static pool: onCreateView takes one from the pool or inflates a new one, and
 * onDestroyView returns it, so holders move between fragment instances. initDataToUI fills the
 * header and gets the rows from prepareData, which picks units from the visibility and rainfall
 * settings before putData turns each row into a bean.
 */
package com.fenvaro.weather.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.HourWeatherDataBean;
import com.fenvaro.weather.ui.adapter.HourWeatherAdapter;
import com.fenvaro.weather.ui.fragment.holder.FragmentViewHolder;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HourDetailFragment extends BaseFragment {
    public static final String TAG = HourDetailFragment.class.getSimpleName();
    public List<HourWeatherDataBean> mHourWeatherData;
    /**
     * Static, so all instances share it. The 3 is only an initial capacity; nothing limits its
     * size. It is touched only from lifecycle callbacks.
     */
    public static List<FragmentViewHolder> pool = new ArrayList<>(3);

    public int mPosition;
    public CityEntity cityEntity;
    public HourlyWeatherEntity hourlyWeather;
    /**
     * Hides the base View field with a holder. The holder may come from another instance through
     * the pool.
     */
    public FragmentViewHolder rootView;
    public View mHeaderView;
    public RecyclerView mHourWeatherRecycler;
    public HourWeatherAdapter mHourWeatherAdapter;

    public HourDetailFragment() {
        // Required empty public constructor
    }

    /**
     * position is the hour offset; 0 makes the header label read as now.
     */
    public static HourDetailFragment newInstance(int position, CityEntity cityEntity, HourlyWeatherEntity hourlyWeather) {
        HourDetailFragment fragment = new HourDetailFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putParcelable("cityEntity", cityEntity);
        args.putParcelable("hourlyWeather", hourlyWeather);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: created through newInstance, because initDataToUI reads hourlyWeather and
        // cityEntity without checks.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
            hourlyWeather = getArguments().getParcelable("hourlyWeather");
            cityEntity = getArguments().getParcelable("cityEntity");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!pool.isEmpty()) {
            // A reused holder keeps its old list. initDataToUI gives it a new layout manager and
            // adapter, which replaces the previous rows.
            rootView = pool.remove(0);
        } else {
            rootView = new FragmentViewHolder(inflater.inflate(R.layout.fragment_hour_detail, container, false));
        }
        // The header is inflated fresh with no parent, so it is never shared between pooled
        // holders.
        mHeaderView = inflater.inflate(R.layout.layout_hour_header, null, false);
        initDataToUI();
        return rootView.getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Returns the holder so the next onCreateView in any instance can take it. Each destroyed
        // view adds one entry.
        pool.add(rootView);
    }

    private void initDataToUI() {
        mHourWeatherData = new ArrayList<>();
        LottieAnimationView weatherImage = mHeaderView.findViewById(R.id.header_hour_image);
        // The animation is chosen from the icon code together with the daylight flag.
        WeatherUtils.setWeatherImage(weatherImage, WeatherUtils.getWeatherJsonIcon(hourlyWeather.getWeatherIcon(), hourlyWeather.isDaylight()), true);
        TextView mTvTemp = mHeaderView.findViewById(R.id.tv_main_temp);
        mTvTemp.setText(WeatherUtils.getTemperature(hourlyWeather.getTemperatureC()));
        TextView mTvDescribe = mHeaderView.findViewById(R.id.tv_main_describe);
        mTvDescribe.setText(WeatherUtils.getWeatherDescribe(hourlyWeather));
        TextView mTvHowHour = mHeaderView.findViewById(R.id.tv_how_hour);
        mTvHowHour.setVisibility(View.VISIBLE);
        if (mPosition > 0) {
            // replace swaps every literal 100 in the string for the offset, so position 3 puts 3
            // where 100 stood.
            mTvHowHour.setText(getString(R.string.co_after_hours).replace("100", mPosition + ""));
        } else {
            mTvHowHour.setText(getString(R.string.co_now));
        }
        TextView mTvDate = mHeaderView.findViewById(R.id.tv_date);
        SimpleDateFormat dateFormat = DateFormatUtils.getDateFormat();
        // The date is formatted in the city's time zone, not the device's.
        dateFormat.setTimeZone(cityEntity.getTimezone());
        mTvDate.setText(dateFormat.format(hourlyWeather.getUnixTimestamp()));

        // Rows are built before the adapter is created, so it receives the full list.
        prepareData();

        mHourWeatherRecycler = (RecyclerView) rootView.findViewById(R.id.view_hour_weather_rv);
        mHourWeatherAdapter = new HourWeatherAdapter(mHourWeatherData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mHourWeatherRecycler.setLayoutManager(layoutManager);
        mHourWeatherRecycler.setAdapter(mHourWeatherAdapter);
        // The header is added only after the adapter is attached, at index 0, above the rows.
        mHourWeatherAdapter.addHeaderView(mHeaderView, 0);

    }

    private void prepareData() {
        // The call order here is the display order, so the wind direction row comes before wind
        // gust.
        putData(R.mipmap.ic_hour01_real_feel_temp, R.string.co_real_feel_temp, WeatherUtils.getTemperature(hourlyWeather.getRealFeelTemperatureC()));
        putData(R.mipmap.ic_hour02_wet_bulb_temp, R.string.co_wet_bulb_temp, WeatherUtils.getTemperature(hourlyWeather.getWetBulbTemperatureC()));
        putData(R.mipmap.ic_hour03_dew_point, R.string.co_dew_point, WeatherUtils.getTemperature(hourlyWeather.getDewPointC()));
        putData(R.mipmap.ic_hour04_humidity, R.string.co_title_humidity, hourlyWeather.getRelativeHumidity() + "%");
        putData(R.mipmap.ic_hour05_wind_speed, R.string.co_wind_speed, WeatherUtils.getWindSpeedWithUnit(hourlyWeather.getWindSpeedKmh()));
        // Degrees are truncated, not rounded: 247.6 gives 247° followed by the localized direction
        // text.
        putData(R.mipmap.ic_hour07_wind_direction, R.string.co_wind_direction, (int) (hourlyWeather.getWindDirectionDegrees()) + "° " + hourlyWeather.getWindDirectionTextLocalized());
        putData(R.mipmap.ic_hour06_wind_gust, R.string.co_wind_gust, WeatherUtils.getWindSpeedWithUnit(hourlyWeather.getWindGustSpeedKmh()));
        // Kilometres are divided by 1.609 and truncated: 16 km gives 9.94, shown as 9 miles. A
        // setting of 1 picks km; any other value picks miles.
        String miles = ((int) (hourlyWeather.getVisibilityKm() * 1.0 / 1.609f)) + " miles";
        String kmh = ((int) (hourlyWeather.getVisibilityKm())) + " km";
        putData(R.mipmap.ic_hour09_visibility, R.string.co_visibility, SettingConfigure.getVisibilityUnit() == 1 ? kmh : miles);
        putData(R.mipmap.ic_hour11_cloud_cover, R.string.co_cloud_cover, hourlyWeather.getCloudCover() + "%");
        putData(R.mipmap.ic_hour12_ceiling, R.string.co_ceiling, hourlyWeather.getCeilingM() + " m");
        putData(R.mipmap.ic_hour13_chance_of_rain, R.string.co_chance_of_rain, ((int) hourlyWeather.getRainProbability()) + "%");
        // Truncated, so 25.7 shows as 25 mm.
        String mmRain = ((int) (hourlyWeather.getRainMm())) + " mm";
        // One decimal: 25.7 mm becomes 2.6 cm.
        String cmRain = String.format(Locale.getDefault(), "%.1f cm", hourlyWeather.getRainMm() / 10f);
        putData(R.mipmap.ic_hour14_rain, R.string.co_title_rain, SettingConfigure.getRainFallUnit() == 1 ? cmRain : mmRain);
        putData(R.mipmap.ic_hour15_chance_of_snow, R.string.co_chance_of_snow, ((int) hourlyWeather.getSnowProbability()) + "%");
        // The cast binds before the multiplication, so 2.8 cm becomes 2, which shows as 20 mm or 2
        // cm.
        String mmSnow = ((int) (hourlyWeather.getSnowCm()) * 10) + " mm";
        String cmSnow = ((int) (hourlyWeather.getSnowCm())) + " cm";
        putData(R.mipmap.ic_hour16_snow, R.string.co_title_snow, SettingConfigure.getRainFallUnit() == 1 ? cmSnow : mmSnow);
        putData(R.mipmap.ic_hour17_chance_of_ice, R.string.co_chance_of_ice, ((int) hourlyWeather.getIceProbability()) + "%");
        String mmIce = ((int) (hourlyWeather.getIceMm()) ) + " mm";
        // The same scheme as rain: 4.3 mm shows as 4 mm or 0.4 cm, with the decimal mark following
        // the default locale.
        String cmIce = String.format(Locale.getDefault(), "%.1f cm", hourlyWeather.getIceMm() / 10f);
        putData(R.mipmap.ic_hour18_ice, R.string.co_title_ice, SettingConfigure.getRainFallUnit() == 1 ? cmIce : mmIce);
        // The level prefix and the index are joined with no separator.
        putData(R.mipmap.ic_day11_uv_index, R.string.co_ultraviolet, getString(R.string.co_level) + hourlyWeather.getUvIndex());
    }

    /**
     * The title is resolved right away through getString, so this needs an attached fragment.
     */
    private void putData(int ic, int title, String value) {
        mHourWeatherData.add(new HourWeatherDataBean(ic, getString(title), value));
    }
}
