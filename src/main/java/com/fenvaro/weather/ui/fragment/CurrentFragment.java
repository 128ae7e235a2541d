/*
 * Shows current conditions for the selected city, taken from the first entry of its filtered
 * hourly forecast. setUpView binds the views, wires the back button and makes the tips area ask
 * the parent StationFragment to switch to its health page; setUpData then observes the current
 * WeatherData and refills the screen on each change. doPullDataToUI sets the main icon and
 * temperature and writes eleven labelled rows, positions 0 to 10, into a LinearLayout. putData and
 * putDataWind reuse the row at a position if it exists and inflate a new one otherwise, so
 * repeated updates overwrite rows instead of adding more. The wind rows also get a tips icon and
 * open a dialog when clicked.
 */
package com.fenvaro.weather.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.airbnb.lottie.LottieAnimationImageView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LocationHelper;
import lib.weather.base.app.ui.dialog.ForecastDetailDialog;
import lib.weather.base.app.ui.dialog.TipsDialog;
import weather.core.base.app.utils.CommonUtils;

import java.util.List;

public class CurrentFragment extends BaseStatedFragment {
    public static final String TAG = "CurrentFragment";
    public LottieAnimationImageView mMainAnimIcon;
    public AppCompatTextView mMainTempText;
    public LinearLayout mLinearContent;

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_current;
    }

    @Override
    public void setUpData() {
        LocationHelper.getCurrentWeatherData().observe(getViewLifecycleOwner(), v -> {
            // Null values are ignored, and the previous data stays on screen.
            if (v == null) {
                return;
            }
            mWeatherData = v;
            // Assumes that any non-null data has a non-null city entity.
            String addressTitle = getString(R.string.current) + " · " + mWeatherData.getCityEntity().getCityName();
            mTitleView.setText(addressTitle);
            doPullDataToUI();
        });
    }

    @Override
    public void setUpView() {
        mTitleView = getContentView().findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.current));
        mBackButton = getContentView().findViewById(R.id.btn_back);
        // Does nothing once the fragment is detached, when there is no activity to go back in.
        mBackButton.setOnClickListener(view -> {
            if (getActivity() == null) {
                return;
            }
            if (!isAdded()) {
                return;
            }
            getActivity().onBackPressed();
        });
        mMainAnimIcon = getContentView().findViewById(R.id.iv_main_ic);
        mMainTempText = getContentView().findViewById(R.id.tv_main_temp);
        mLinearContent = getContentView().findViewById(R.id.layout_items);

        mGiftViewRoot = getContentView().findViewById(R.id.ad_switch_view);
        mGiftSwitchView = getContentView().findViewById(R.id.iv_gift_cover);
        showGiftAdView();

        mBannerAdLayout = (ViewGroup) getContentView().findViewById(R.id.view_bottom_ad);
        showBannerAdView();

        View view_main_tips = getContentView().findViewById(R.id.layout_main_tips);
        view_main_tips.setOnClickListener(v -> {
            if (getParentFragment() == null) {
                return;
            }
            // The cast requires this fragment to be a child of StationFragment; any other parent
            // throws ClassCastException.
            StationFragment stationFragment = (StationFragment) getParentFragment();
            stationFragment.onShowFragment("HealthFragment");
        });
    }

    private void doPullDataToUI() {
        if (mWeatherData == null) {
            return;
        }
        // The list is filtered first; an empty result leaves the screen as it was.
        List<HourlyWeatherEntity> hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(mWeatherData.getHourlyWeathers());

        if (WeatherUtils.isEmpty(hourlyWeatherEntities)) {
            return;
        }
        // Every value on the screen comes from this first remaining hour.
        HourlyWeatherEntity firstHour = hourlyWeatherEntities.get(0);
        String imageName = WeatherUtils.getWeatherJsonIcon(firstHour.getWeatherIcon(), firstHour.isDaylight());
        WeatherUtils.setWeatherImage(mMainAnimIcon, imageName, true);
        String temp = WeatherUtils.getTemperature(firstHour.getTemperatureC());
        mMainTempText.setText(temp);
        // temp is reused for the feels-like value after the main temperature text has been set.
        temp = WeatherUtils.getTemperature(firstHour.getRealFeelTemperatureC());
        putData(0, R.drawable.ic_today03_real_feel_temperature, R.string.co_real_feel_temp, temp);
        String main = firstHour.getRelativeHumidity() + "%";
        putData(1, R.drawable.ic_today04_relative_humidity, R.string.co_relative_humidity, main);
        main = WeatherUtils.getTemperature(firstHour.getDewPointC());
        putData(2, R.drawable.ic_today05_dew_point, R.string.co_dew_point, main);
        // For example, 225 degrees with direction text SW gives "225° SW ". isJson is false, so
        // clicking this row opens the forecast detail dialog.
        main = firstHour.getWindDirectionDegrees() + "° " + firstHour.getWindDirectionText() + " ";
        putDataWind(3, R.drawable.ic_today06_wind_direction, R.string.co_wind_direction, main, false);
        // The level is computed from the raw km/h speed, apart from the unit used for the
        // displayed speed.
        int grade = CommonUtils.getWindLevel(firstHour.getWindSpeedKmh());
        String gradeStr = CommonUtils.getWindLevelText(getContext(), grade);

        main = WeatherUtils.getWindSpeedWithUnit(firstHour.getWindSpeedKmh()) + " " + gradeStr + " ";
        putDataWind(4, R.drawable.ic_today07_wind_speed, R.string.co_wind_speed, main, true);
        grade = CommonUtils.getWindLevel(firstHour.getWindGustSpeedKmh());
        gradeStr = CommonUtils.getWindLevelText(getContext(), grade);

        main = WeatherUtils.getWindSpeedWithUnit(firstHour.getWindGustSpeedKmh()) + " " + gradeStr + " ";
        putDataWind(5, R.drawable.ic_today08_wind_gust_speed, R.string.co_wind_gust, main, true);
        // For example, a UV index of 5 is shown as "level.5".
        main = "level." + firstHour.getUvIndex();
        putData(6, R.drawable.ic_today09_uv_index, R.string.co_ultraviolet, main);
        putData(7, R.drawable.ic_today10_uv_index_text, R.string.co_ultraviolet_intensity, firstHour.getUvIndexTextLocalized());
        String lengthUnit = CommonUtils.getVisibilityText(firstHour.getVisibilityKm());
        putData(8, R.drawable.ic_today11_visibility, R.string.co_visibility, lengthUnit);
        // The int casts truncate, so a cloud cover of 37.8 shows as "37%". The ceiling below is
        // always shown in metres.
        main = (int) firstHour.getCloudCover() + "%";
        putData(9, R.drawable.ic_today12_cloud_cover, R.string.co_cloud_cover, main);
        main = (int) firstHour.getCeilingM() + " m";
        putData(10, R.drawable.ic_today13_ceiling, R.string.co_ceiling, main);
    }


    /**
     * Rows are found by position. An index below the child count reuses that row, and any other
     * non-negative index inflates a new row and appends it. Because the new row is appended rather
     * than placed at the index, positions must be filled in order from 0 for index and row to
     * match, as doPullDataToUI does.
     */
    private synchronized void putData(int position, int drawable, int title, String value) {
        if (position < 0) {
            return;
        }
        View view = null;
        if (position < mLinearContent.getChildCount()) {
            view = mLinearContent.getChildAt(position);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_nowadays_current_fragment_linear, mLinearContent, false);
            mLinearContent.addView(view);
        }
        final ImageView ivIcon = view.findViewById(R.id.iv_icon);
        final TextView tvMain = view.findViewById(R.id.tv_main);
        final TextView tvValue = view.findViewById(R.id.tv_value);
        ivIcon.setImageResource(drawable);
        tvMain.setText(title);
        tvValue.setText(value);
    }

    /**
     * Reuses rows the same way as putData. setOnClickListener replaces any earlier listener, so a
     * reused row keeps only the dialog choice from its latest isJson value.
     */
    private synchronized void putDataWind(int position, int drawable, int title, String value, boolean isJson) {
        if (position < 0) {
            return;
        }
        View view = null;
        if (position < mLinearContent.getChildCount()) {
            view = mLinearContent.getChildAt(position);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_nowadays_current_fragment_linear, mLinearContent, false);
            mLinearContent.addView(view);
        }
        final ImageView ivIcon = view.findViewById(R.id.iv_icon);
        final TextView tvMain = view.findViewById(R.id.tv_main);
        final TextView tvValue = view.findViewById(R.id.tv_value);

        {
            Drawable drawableTips = getResources().getDrawable(R.drawable.ic_tips);
            // A drawable needs bounds before setCompoundDrawables can draw it, so its minimum size
            // is used here.
            drawableTips.setBounds(0, 0, drawableTips.getMinimumWidth(), drawableTips.getMinimumHeight());
            tvValue.setCompoundDrawables(null, null, drawableTips, null);
        }

        ivIcon.setImageResource(drawable);
        tvMain.setText(title);
        tvValue.setText(value);

        view.setOnClickListener(v -> {
            if (isJson) {
                DialogFragment dialog = new TipsDialog();
                // The cast requires the host activity to be an AppCompatActivity. The dialog is
                // shown through its own transaction so a fade transition can be set.
                FragmentTransaction transaction = ((AppCompatActivity)getActivity()).getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                dialog.show(transaction, TipsDialog.TAG);
            } else {
                ForecastDetailDialog dialog = new ForecastDetailDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isDaily", false);
                dialog.setArguments(bundle);
                FragmentTransaction transaction = ((AppCompatActivity)getActivity()).getSupportFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                dialog.show(transaction, ForecastDetailDialog.TAG);
            }
        });

    }

}
