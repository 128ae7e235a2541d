/*
 * Binds one pager page: a pull-to-refresh layout around a vertical list of weather sections, plus
 * a back-to-top button. setWeatherData switches which WeatherData the page observes and runs the
 * refresh check, which may start an update and register this holder as a listener. The success and
 * error callbacks rerun the same check, so the spinner stops and the update time is saved once
 * getUpdateState reports 0. Each pass also hands a fresh WeatherPacket to the section adapter.
 */
package com.fenvaro.weather.ui.holder;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.MainWeatherAdapter;
import com.melnykov.fab.FloatingActionButton;

import weather.data.core.base.model.WeatherData;
import lib.weather.base.common.data.WeatherPacket;

import common.weather.base.app.util.UpdateTimeUtils;
import com.melnykov.fab.ScrollDirectionListener;

public class MainPagerHolder extends RecyclerView.ViewHolder implements WeatherData.WeatherDataListener {
    private FloatingActionButton mBack2TopButton;
    private MainWeatherAdapter mWeatherAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    private int mOffsetY = 0;
    private WeatherData mWeatherData;

    public MainPagerHolder(@NonNull View itemView) {
        super(itemView);
        setUpView();
    }

    private void setUpView() {
        mBack2TopButton = itemView.findViewById(R.id.btn_back_up);
        mRefreshLayout = itemView.findViewById(R.id.swipe_refresh);
        RecyclerView mRecyclerView = itemView.findViewById(R.id.recycler_weather);
        mWeatherAdapter = new MainWeatherAdapter();
        mRecyclerView.setHasFixedSize(true);
        // A cache of 90 off-screen items and an initial prefetch of 8 keep section views around
        // while scrolling instead of rebinding them.
        mRecyclerView.setItemViewCacheSize(90);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(),RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setItemPrefetchEnabled(true);
        linearLayoutManager.setInitialPrefetchItemCount(8);
        mRecyclerView.setAdapter(mWeatherAdapter);
        listenBackUpEvent(mRecyclerView);
    }

    private void listenBackUpEvent(RecyclerView recyclerView) {
        AnimatorSet scrollHideAnim = (AnimatorSet) AnimatorInflater.loadAnimator(itemView.getContext(),
                R.animator.scroll_hide_fab);
        AnimatorSet saleShowAnim = (AnimatorSet) AnimatorInflater.loadAnimator(itemView.getContext(),
                R.animator.scroll_show_fab);
        scrollHideAnim.setTarget(mBack2TopButton);
        saleShowAnim.setTarget(mBack2TopButton);
        mBack2TopButton.attachToRecyclerView(recyclerView, new ScrollDirectionListener() {
            @Override
            public void onScrollUp() {
                mBack2TopButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrollDown() {
                // Hides the button only when the list cannot scroll any further toward its start,
                // that is, when it is already at the top.
                if (!recyclerView.canScrollVertically(-1)) {
                    mBack2TopButton.setVisibility(View.GONE);
                }
            }
        });

        mBack2TopButton.setOnClickListener(v -> scrollToTop(recyclerView, v));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mOffsetY accumulates the vertical scroll in pixels; once it falls to 0 or below,
                // the list is back at the top and the button is hidden. For example, scrolling 300
                // down and then 300 up leaves 0.
                mOffsetY += dy;
                if(mOffsetY<=0){
                    mBack2TopButton.setVisibility(View.GONE);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(() -> updateWeatherDataWithCompareLastTime());


    }


    private void scrollToTop(RecyclerView recyclerView, View view) {
        recyclerView.smoothScrollToPosition(0);
        mBack2TopButton.setVisibility(View.GONE);
    }

    public void setWeatherData(WeatherData weatherData) {
        // Only a different WeatherData loses this listener; the new one is registered later, and
        // only if an update is started.
        if (mWeatherData != null && mWeatherData != weatherData) {
            mWeatherData.removeListener(MainPagerHolder.this);
        }
        mWeatherData = weatherData;
        updateWeatherDataWithCompareLastTime();
    }

    private void updateWeatherDataWithCompareLastTime(){
        if (mWeatherData == null){
            return;
        }

        // When the city's update-time check passes and getUpdateState(12) is non-zero, an update
        // starts with this holder listening and the spinner on. A zero result means nothing is
        // pending, so listening stops and the current time is saved as the city's update time.
        // Pull-to-refresh runs this same path, so if the check fails the spinner is simply turned
        // off.
        if(UpdateTimeUtils.shouldCheckUpdate(mWeatherData.getCity().getCityKey())){
            int updateType = mWeatherData.getUpdateState(12);
            if(updateType!=0){
                mWeatherData.addListener(MainPagerHolder.this);
                mWeatherData.startUpdate(updateType);
                mRefreshLayout.setRefreshing(true);
            }else{
                mWeatherData.removeListener(MainPagerHolder.this);
                mRefreshLayout.setRefreshing(false);
                UpdateTimeUtils.saveUpdateTime(mWeatherData.getCity().getCityKey(), System.currentTimeMillis());
            }
        }else {
            mRefreshLayout.setRefreshing(false);
        }
        // This runs on every path past the null check, so the adapter shows the current data even
        // while an update is still in progress.
        mWeatherAdapter.setWeatherData(new WeatherPacket(mWeatherData));
    }

    @Override
    public void updateDataSuccess(int flags) {
        updateWeatherDataWithCompareLastTime();
    }

    @Override
    public void updateDataError(int flags) {
        updateWeatherDataWithCompareLastTime();
    }
}
