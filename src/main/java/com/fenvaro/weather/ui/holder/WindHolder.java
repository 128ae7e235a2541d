/*
 * Drives a wind-speed card: initView sets up the title, a horizontal row list backed by
 * WindAdapter and a bezier curve view, and setWeatherData feeds both the same list of daily
 * entries built from the weather data. One ValueAnimator, created in initView, runs from 0 to 1
 * over 1.5 seconds and pushes each frame's fraction into the bezier view, and a tap on the title
 * replays it. setWeatherData and the title click use the adapter, view and animator that initView
 * creates, so initView has to run first.
 */
package com.fenvaro.weather.ui.holder;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.WindAdapter;
import com.fenvaro.weather.widget.view.WindConditionBezierView;

import weather.data.core.base.model.WeatherData;

import weather.common.base.app.util.HourlyWeatherUtils;
import weather.common.base.app.util.ListUtils;

import java.util.List;

public class WindHolder extends BaseHolder {
    private RecyclerView mRecycler;
    private WindConditionBezierView mBezierView;
    private WindAdapter mAdapter;
    private ValueAnimator valueAnimator;
    /**
     * Set to true once playAnim starts the animator; onTitleClick clears it before each replay.
     */
    private boolean isPlayed;

    public WindHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View v) {
        View vTitle = v.findViewById(R.id.item_view_title);
        vTitle.setVisibility(View.VISIBLE);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        tvTitle.setText(v.getResources().getString(R.string.wind_speed));
        TextView tvMore = v.findViewById(R.id.tv_more);
        tvMore.setVisibility(View.GONE);
        mBezierView = v.findViewById(R.id.wind_bezier);
        mRecycler = v.findViewById(R.id.recycler_wind);
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        mRecycler.setHasFixedSize(true);
        mRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecycler.setLayoutManager(new LinearLayoutManager(mRecycler.getContext(), LinearLayoutManager.HORIZONTAL,
                false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new WindAdapter();
        mRecycler.setAdapter(mAdapter);
        // Created once and reused for every replay; its fraction goes from 0 at the start to 1 at
        // the end of the 1500 ms run.
        valueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(animation -> updateBezierValue(animation));
        tvTitle.setOnClickListener(v1 -> onTitleClick(v1));
    }

    @Override
    public void setWeatherData(WeatherData data) {
        // With null data, or no daily entries below, the method returns before touching the views,
        // so the adapter and the curve keep whatever they showed before.
        if (data == null) return;
        List<DailyWeatherEntity> weatherEntities = HourlyWeatherUtils.toDailyList(data.getDailyData());
        if (ListUtils.isEmpty(weatherEntities)) return;
        // The adapter and the curve get the same list, so the rows and the curve describe the same
        // days in the same order.
        mAdapter.updateData(data.getCityInfo(), weatherEntities);
        mBezierView.setData(weatherEntities);
    }

    private void updateBezierValue(ValueAnimator animation) {
        // The fraction is the interpolated progress from 0 to 1; with the default interpolator it
        // is 0.5 at 750 ms of the 1500 ms run.
        float frameValue = animation.getAnimatedFraction();
        mBezierView.setAnimatedValue(frameValue);
    }

    /**
     * 标题点击时执行动画
     */
    private void onTitleClick(View v) {
        // Clearing the flag first means the isPlayed check in playAnim passes on every tap, so
        // only an animation that is still running stops the replay.
        isPlayed = false;
        playAnim();
    }

    /**
     * 执行动画
     */
    private synchronized void playAnim() {
        if (!isPlayed) {
            // A tap during a run is ignored rather than restarting the curve from 0.
            if (valueAnimator.isRunning()) return;
            valueAnimator.cancel();
            valueAnimator.start();
            isPlayed = true;
        }
    }
}
