/*
 * Shows a single hourly weather entry as a one-row vertical list. newInstance packs the position
 * and the entity into the arguments bundle, and onCreate reads them back into fields. setUpView
 * then wraps the entity in a one-element list and passes it to the adapter together with the
 * position. setUpData is empty, since all data arrives through the arguments.
 */
package com.fenvaro.weather.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.HourlyItemAdapter;

import weather.lib.base.core.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HourItemFragment extends BaseFragment {

    private int mPosition;
    private HourlyWeatherEntity mHourlyWeather;

    /**
     * The values go into the arguments bundle so they survive fragment recreation; the entity must
     * be Parcelable for putParcelable.
     */
    public static Fragment newInstance(int position, HourlyWeatherEntity hourlyWeatherEntity) {
        Fragment fragment = new HourItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelable("hourly_entity", hourlyWeatherEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_hour_item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mPosition stays 0 and mHourlyWeather stays null, and setUpView adds
        // that null to the list as it is.
        if (getArguments() != null) {
            mPosition = getArguments().getInt("position");
            mHourlyWeather = getArguments().getParcelable("hourly_entity");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUpView() {
        RecyclerView mRecyclerView = getContentView().findViewById(R.id.recycler_hourly);
        HourlyItemAdapter mHourlyItemAdapter = new HourlyItemAdapter(R.layout.item_recycler_hourly);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mHourlyItemAdapter);
        mHourlyItemAdapter.openLoadAnimation();
        List<HourlyWeatherEntity> list = new ArrayList<>();
        // The adapter works on lists, so the single entity is wrapped in a one-element list.
        list.add(mHourlyWeather);
        mHourlyItemAdapter.setNewData(list, mPosition);
    }

    @Override
    public void setUpData() {

    }

}
