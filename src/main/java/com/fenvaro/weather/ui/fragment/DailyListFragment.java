/*
 * Shows the filtered daily forecasts as a plain vertical list and opens the detailed view when a
 * row is clicked. setUpView builds the adapter and back button, and setUpData observes
 * LocationHelper's weather data and pushes each filtered list with its city info into the adapter.
 * A click passes the entry's daily id and isLight flag to the parent StationFragment, which
 * receives the tag "DailyFragment".
 */
package com.fenvaro.weather.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.DailyListAdapter;

import weather.core.base.app.LocationHelper;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;

import java.util.List;

public class DailyListFragment extends BaseStatedFragment implements DailyListAdapter.IItemClickListener {

    public static final String TAG = "DailyListFragment";

    public DailyListAdapter mListAdapter;

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_daily_list;
    }

    /**
     * Returns without touching the adapter when there is no data, the fragment is not attached, or
     * filtering leaves nothing, so the list keeps its previous rows.
     */
    private void setViewData() {
        if (mWeatherData == null) {
            return;
        }
        if (isAdded() && !isDetached()) {
            List<DailyWeatherEntity> dailyWeatherEntities =
                    CommonUtils.filterDailyWeathers(mWeatherData.getDailyWeathers());
            if (CollectionUtils.isEmpty(dailyWeatherEntities)) return;
            mListAdapter.updateData(dailyWeatherEntities, mWeatherData.getCityInfo());
        }
    }

    @Override
    public void setUpData() {
        LocationHelper.getWeatherData().observe(getViewLifecycleOwner(),
                weatherData -> {
                    // setViewData relies on mListAdapter, which is created in setUpView.
                    this.mWeatherData = weatherData;
                    setViewData();
                });
    }

    @Override
    public void setUpView() {

        mTitleView = getContentView().findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.daily_forecast));
        mBackButton = getContentView().findViewById(R.id.btn_back);
        RecyclerView recyclerView = getContentView().findViewById(R.id.recycler_daily);

        mListAdapter = new DailyListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mListAdapter);
        mListAdapter.openLoadAnimation();
        mGiftViewRoot = getContentView().findViewById(R.id.ad_switch_view);
        mGiftSwitchView = getContentView().findViewById(R.id.iv_gift_cover);
        showGiftAdView();
        mBannerAdLayout = getContentView().findViewById(R.id.view_bottom_ad);
        showBannerAdView();

        // Looks up the same back button view that was just stored in mBackButton.
        getContentView().findViewById(R.id.btn_back).setOnClickListener(v -> {
            if (getActivity() == null) return;
            getActivity().onBackPressed();
        });
    }

    @Override
    public void onItemClick(DailyWeatherEntity entity, int position, boolean isLight) {
        // Clicks are ignored when the fragment has no parent; any parent other than
        // StationFragment makes the cast below throw.
        if (getParentFragment() == null) {
            return;
        }
        ((StationFragment) getParentFragment())
                .onShowDailyFragment("DailyFragment", entity.getDailyWeatherId(), isLight);
    }
}
