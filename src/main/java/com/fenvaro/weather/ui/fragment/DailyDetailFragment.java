/*
 * Shows one day's forecast detail as a vertical list holding that single day, with dates formatted
 * in the city's time zone. newInstance packs the position, a day/night flag, the city and the day
 * into arguments, and onCreate unpacks all of them except the flag. onCreateView builds the
 * adapter, and for the night view it scrolls the list down to the adapter's night section once the
 * list has been laid out.
 */
package com.fenvaro.weather.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.adapter.DailyDetailAdapter;
import com.fenvaro.weather.utils.DateFormatUtils;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DailyDetailFragment extends BaseFragment {
    public static final String TAG = DailyDetailFragment.class.getSimpleName();
    /**
     * Hides BaseFragment.rootView. This field holds the inflated layout, while the base field is
     * set separately in onViewCreated.
     */
    public View rootView;
    public RecyclerView mRecyclerView;
    public int mPosition;
    public DailyDetailAdapter mDailyDetailAdapter;
    public CityEntity cityEntity;
    public DailyWeatherEntity dailyWeather;
    /**
     * Page holders kept across pages; this page inflates its own view each time, so nothing is
     * pooled and the hosting screen only clears it.
     */
    public static List<View> pool = new ArrayList<>();

    public DailyDetailFragment() {
        // Required empty public constructor
    }

    /**
     * isDay is stored only in the arguments and is read back in onCreateView.
     */
    public static DailyDetailFragment newInstance(int position, CityEntity cityEntity, DailyWeatherEntity dailyWeather, boolean isDay) {
        DailyDetailFragment fragment = new DailyDetailFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putBoolean("isDay", isDay);
        args.putParcelable("cityEntity", cityEntity);
        args.putParcelable("dailyWeather", dailyWeather);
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
        // Without arguments, position stays 0 and both entities stay null.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
            cityEntity = getArguments().getParcelable("cityEntity");
            dailyWeather = getArguments().getParcelable("dailyWeather");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_daily_detail, container, false);
        mRecyclerView = rootView.findViewById(R.id.view_daily_weather_rv);
        ArrayList<DailyWeatherEntity> data = new ArrayList<>();
        // The adapter always receives exactly one item, which is null if no day was passed.
        data.add(dailyWeather);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        SimpleDateFormat dateFormat = DateFormatUtils.getDateFormat();
        // With no city, the format keeps its own default time zone.
        if (cityEntity != null) {
            dateFormat.setTimeZone(cityEntity.getTimezone());
        }
        mDailyDetailAdapter = new DailyDetailAdapter(R.layout.layout_daily_detail, data, dateFormat, mPosition);
        mRecyclerView.setAdapter(mDailyDetailAdapter);
        if (!getArguments().getBoolean("isDay")) {
            if (mRecyclerView != null) {
                // The scroll is posted so it runs after the list has laid out the new adapter and
                // getTop is measured. A night view top of 640 scrolls 640 pixels, which brings the
                // night section to the top.
                mRecyclerView.post(() ->
                        mRecyclerView.scrollBy(0, mDailyDetailAdapter.getNightView().getTop()));
            }
        }

        return rootView;
    }
}
