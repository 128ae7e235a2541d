/*
 * Shows the rainfall section: a horizontal list of daily rain charts plus a 1.5-second animator
 * that drives every attached chart from 0 to 1. setWeatherData fills the adapter and schedules the
 * animation 800 ms later. isPlayed lets the animation run once per holder until a title tap clears
 * the flag and replays it.
 */
package com.fenvaro.weather.ui.holder;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.RainProbAdapter;
import com.fenvaro.weather.widget.view.RainfallChartView;

import weather.data.core.base.model.WeatherData;

import weather.common.base.app.util.HourlyWeatherUtils;
import weather.common.base.app.util.ListUtils;

import java.util.List;

public class RainProbHolder extends BaseHolder {
    private RecyclerView mRecycler;
    private RainProbAdapter mAdapter;
    private ValueAnimator valueAnimator;
    private boolean isPlayed;

    public RainProbHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.item_view_title).setVisibility(View.VISIBLE);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(view.getResources().getString(R.string.rainfall));
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.GONE);

        mRecycler = view.findViewById(R.id.recycler_rainfall);
        mRecycler.setLayoutManager(new LinearLayoutManager(mRecycler.getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecycler.setHasFixedSize(true);
        mAdapter = new RainProbAdapter();
        mRecycler.setAdapter(mAdapter);

        valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(1500);
        // Each frame passes the animated fraction to setAnimSch; with the default interpolator,
        // the 750 ms midpoint gives 0.5.
        valueAnimator.addUpdateListener(RainProbHolder.this::onAnimUpdate);

        tvTitle.setOnClickListener(RainProbHolder.this::onTitleClick);
    }

    @Override
    public void setWeatherData(WeatherData weatherData) {
        if (weatherData == null) {
            return;
        }

        List<DailyWeatherEntity> dailyWeatherEntities =
                HourlyWeatherUtils.parseDaily(weatherData.getDailyList());
        if (!ListUtils.isEmpty(dailyWeatherEntities)) {
            mAdapter.updateData(weatherData.getCity(),dailyWeatherEntities);
            itemView.postDelayed(RainProbHolder.this::playAnim, 800);
        }
    }

    private void onAnimUpdate(ValueAnimator animation) {
        setAnimSch(animation.getAnimatedFraction());
    }

    private void onTitleClick(View view) {
        isPlayed = false;
        playAnim();
    }

    private synchronized void playAnim() {
        // A call made while the animator is running returns without setting isPlayed. Once
        // isPlayed is true, later data binds do not replay the animation; only onTitleClick clears
        // the flag.
        if (!isPlayed) {
            if (valueAnimator.isRunning()) {
                return;
            }
            valueAnimator.cancel();
            valueAnimator.start();
            isPlayed = true;
        }
    }

    private synchronized void setAnimSch(float sch) {
        // Only children currently attached to the list are updated, so items laid out after the
        // animation are not touched by this loop. Every child must contain rain_prob_chart_view,
        // otherwise findViewById returns null.
        for (int i = 0; i < mRecycler.getChildCount(); i++) {
            View view = mRecycler.getChildAt(i);
            RainfallChartView raiProbChartView = view.findViewById(R.id.rain_prob_chart_view);
            raiProbChartView.setSch(sch);
        }
    }
}
