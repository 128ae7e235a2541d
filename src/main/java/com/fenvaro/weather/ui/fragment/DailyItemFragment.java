/*
 * Shows one day's forecast details as a single-item vertical list, one page of the daily pager.
 * newInstance packs the position, the isLight flag and the parcelable DailyWeatherEntity into
 * arguments, and onCreate unpacks the entity. setUpView then builds the adapter, formats dates in
 * the time zone of the city found by the entity's city id, and, when isLight is false, scrolls so
 * the night header sits at the top.
 */
package com.fenvaro.weather.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.DailyItemAdapter;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.screen.fragment.BaseItemFragment;
import com.fenvaro.weather.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DailyItemFragment extends BaseItemFragment {
    public int position = 0;
    /**
     * Set only in onCreate from the arguments; setUpView dereferences it, so the fragment must be
     * created with an entity, as newInstance does.
     */
    private DailyWeatherEntity mDailyWeather;

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_daily_item;
    }

    public static Fragment newInstance(int position, DailyWeatherEntity dailyWeather, boolean isLight) {
        Fragment fragment = new DailyItemFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putBoolean("isLight", isLight);
        args.putParcelable("daily_entity", dailyWeather);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDailyWeather = getArguments().getParcelable("daily_entity");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUpData() {

    }


    @Override
    public void setUpView() {
        RecyclerView recyclerView = getContentView().findViewById(R.id.recycler_daily);
        DailyItemAdapter itemAdapter = new DailyItemAdapter(R.layout.layout_item_recycler_daily);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.openLoadAnimation();
        itemAdapter.bindToRecyclerView(recyclerView);
        // Defaults used when no arguments were supplied: the light view and position 0.
        boolean isLight = true;
        if (getArguments() != null) {
            isLight = getArguments().getBoolean("isLight", true);
            position = getArguments().getInt("position");
        }

        // The city is looked up by the entity's city id; if it is not found, the adapter gets no
        // data and the list stays empty.
        WeatherData weatherData = WeatherData.findByCityId(mDailyWeather.getCityId());
        if (weatherData != null) {
            List<DailyWeatherEntity> dailyWeatherInfos = new ArrayList<>();
            SimpleDateFormat simpleDateFormat = DateFormatUtils.getFullDateFormat();
            simpleDateFormat.setTimeZone(weatherData.getCityInfo().getTimezone());
            // The adapter receives a one-entry list holding only this page's day, plus its
            // position.
            dailyWeatherInfos.add(mDailyWeather);
            itemAdapter.setNewData(dailyWeatherInfos, simpleDateFormat, position);
        }

        if (!isLight) {
            // The 100 ms delay gives the list time to lay out its item; scrolling by the header's
            // top moves the night section to the top, and if the header is not found yet nothing
            // scrolls.
            recyclerView.postDelayed(() -> {
                View headerView = itemAdapter.getViewByPosition(recyclerView, 0,
                        R.id.view_night_header);
                if (headerView != null) {
                    recyclerView.scrollBy(0, headerView.getTop());
                }
            }, 100);
        }
    }
}
