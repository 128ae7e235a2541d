/*
 * Binds a horizontally scrolling card from the packet's daily entries and animates every visible
 * RainfallChartView by feeding it a fraction from 0 to 1 over 1.5 seconds. The constructor builds
 * the list, the adapter and the animator, then plays the animation once; tapping the title replays
 * it. setWeatherData passes the city and daily list to PrecipitationAdapter, and an isPlayed flag
 * keeps playAnim from restarting a finished run.
 */
package com.fenvaro.weather.ui.holder;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.PrecipitationAdapter;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.RainfallChartView;

import lib.weather.base.common.data.WeatherPacket;
import weather.core.base.app.utils.CommonUtils;

import java.util.List;

public class ProbRainHolder extends BaseMainHolder implements View.OnClickListener {
    public RecyclerView recycler;
    public PrecipitationAdapter adapter;
    public ValueAnimator valueAnimator;
    /**
     * Set after a run starts; playAnim returns at once while it is true, and only a title tap
     * clears it.
     */
    private boolean isPlayed;

    public ProbRainHolder(View itemView) {
        super(itemView);
        recycler = itemView.findViewById(R.id.recycler_rainfall);
        TextView title = itemView.findViewById(R.id.tv_title);
        TextView moreTv = itemView.findViewById(R.id.tv_more);
        View viewMore = itemView.findViewById(R.id.view_more);
        viewMore.setVisibility(View.GONE);
        title.setText(itemView.getResources().getString(R.string.co_probability_rainfall));
        moreTv.setText(itemView.getResources().getString(R.string.co_more));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);

        adapter = new PrecipitationAdapter();
        recycler.setAdapter(adapter);
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1500);
        // Each frame pushes the animator's fraction to the chart views currently attached; rows
        // attached after the run ends are not updated here.
        valueAnimator.addUpdateListener(animation -> {
            float sch = animation.getAnimatedFraction();
            setAnimSch(sch);
        });
        title.setOnClickListener(this);
        itemView.findViewById(R.id.view_empty).setOnClickListener(this);

        // The first run starts during construction, before setWeatherData supplies data, so only
        // rows laid out within those 1.5 seconds receive the fractions.
        playAnim();
        View mRootLayout = itemView.findViewById(R.id.root_rainfall);
        CommonUtils.showView(mRootLayout);
    }

    private synchronized void setAnimSch(float sch) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Every child row must contain a RainfallChartView, since the lookup result is used
            // without a null check.
            RainfallChartView rainStepView = recycler.getChildAt(i).findViewById(R.id.RainfallChartView);
            rainStepView.setSch(sch);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_title) {
            isPlayed = false;
            playAnim();
        } else if (id == R.id.view_empty) {
            if (recycler != null) {
                recycler.smoothScrollToPosition(0);
            }

        }
    }

    /**
     * Does nothing while isPlayed is set or a run is still in progress; otherwise it restarts the
     * animator from 0 and marks the run as played.
     */
    public synchronized void playAnim() {
        if (!isPlayed) {
            if (valueAnimator.isRunning()) {
                return;
            }
            valueAnimator.cancel();
            valueAnimator.start();
            isPlayed = true;
        }
    }


    @Override
    public void setWeatherData(WeatherPacket weatherPacket) {
        if (weatherPacket != null && weatherPacket.getCityWeather() != null) {
            mWeatherPacket = weatherPacket;
            List<DailyWeatherEntity> weatherEntities = weatherPacket.getDailyWeathers();
            // An empty or missing daily list leaves the adapter's previous rows in place.
            if (!WeatherUtils.isEmpty(weatherEntities)) {
                adapter.update(weatherPacket.getCityWeather().getCity(), weatherEntities);
            }

        }
    }
}
