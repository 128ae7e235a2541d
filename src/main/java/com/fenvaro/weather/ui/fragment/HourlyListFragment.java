/*
 * Lists the hourly forecast in a vertical RecyclerView and opens the detail view for a tapped
 * hour. setUpView builds the list, the ad views and the back button. setUpData observes the shared
 * weather LiveData and passes each new value's parsed hours and location to the adapter. A tap
 * sends the hour's id, with the name "HourlyFragment", to the parent StationFragment.
 */
package com.fenvaro.weather.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.HourlyListAdapter;

import weather.core.base.app.LocationHelper;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;

import java.util.List;

/**
 * 逐时预报列表  Fragment
 */

public class HourlyListFragment extends BaseStatedFragment {
    public static final String TAG = "HourlyListFragment";

    public HourlyListAdapter mListAdapter;

    /**
     * Returns early with no data, when not attached, or when the hourly list parses empty, so in
     * those cases the adapter keeps its previous rows.
     */
    private void setViewData() {
        if (mWeatherData == null) return;
        if (!isAdded() || isDetached()) return;
        List<HourlyWeatherEntity> weatherEntities = CommonUtils.parseHourly(mWeatherData.getHourlyData());
        if (CollectionUtils.isEmpty(weatherEntities)) return;
        mListAdapter.setData(weatherEntities, mWeatherData.getLocation());
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_hourly_list;
    }

    @Override
    public void setUpData() {
        // Observing with the view lifecycle owner stops delivery along with the view; every value,
        // null included, is stored before setViewData checks it.
        LocationHelper.getWeatherLiveData().observe(getViewLifecycleOwner(), weatherData -> {
            mWeatherData = weatherData;
            setViewData();
        });
    }

    @Override
    public void setUpView() {
        mTitleView = getContentView().findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.hourly_forecast));
        mBackButton = getContentView().findViewById(R.id.btn_back);
        RecyclerView recyclerView = getContentView().findViewById(R.id.recycler_hourly);
        mListAdapter = new HourlyListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mListAdapter);
        mListAdapter.openLoadAnimation();
        mGiftViewRoot = getContentView().findViewById(R.id.ad_switch_view);
        mGiftSwitchView = getContentView().findViewById(R.id.iv_gift_cover);
        showGiftAdView();
        mBannerAdLayout = getContentView().findViewById(R.id.view_bottom_ad);
        showBannerAdView();

        mBackButton.setOnClickListener((view -> {
            if (getActivity() == null) return;
            getActivity().onBackPressed();
        }));
        // The parent must be a StationFragment for the cast to hold; with no parent the tap does
        // nothing.
        mListAdapter.setOnItemClickListener((adapter, view, position) -> {
            HourlyWeatherEntity weatherEntity = (HourlyWeatherEntity) adapter.getData().get(position);
            if (getParentFragment() != null) {
                ((StationFragment) getParentFragment()).onShowHourlyFragment("HourlyFragment", weatherEntity.getHourlyWeatherId());
            }
        });
    }
}
