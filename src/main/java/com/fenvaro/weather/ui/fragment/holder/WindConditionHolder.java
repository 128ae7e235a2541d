/*
 * Drives the wind-conditions card on the weather screen: it binds the card's views from the list
 * item's BaseViewHolder, sets up a horizontal day-by-day adapter and a 1.8-second animator that
 * draws in the bezier wind curve. updateData stores the city, fills the unit label, adapter and
 * curve, and reveals the card if it was hidden. The animation plays once when the holder is built,
 * guarded by isPlayed; tapping the condition text clears that flag and replays it. The "more"
 * button opens the wind detail screen for the last city passed to updateData.
 */
package com.fenvaro.weather.ui.fragment.holder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.WindConditionActivity;
import com.fenvaro.weather.ui.adapter.DayWindAdapter;
import com.fenvaro.weather.ui.main.MainViews;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.WindConditionBezierView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.util.List;

/**
 * 风况UI
 */
public class WindConditionHolder extends BaseHolder implements View.OnClickListener {
    public static final String TAG = WindConditionHolder.class.getSimpleName();
    public Context context;

    public View rootView;
    public TextView unit;
    public TextView tv_wind_condition;
    public WindConditionBezierView windConditionBezierView;
    public RecyclerView recycler;
    public DayWindAdapter adapter;
    public CityEntity cityEntity;
    public BaseViewHolder helper;
    public HorizontalScrollView view_scroll;

    /**
     * 控制动画
     */
    public ValueAnimator valueAnimator;


    /**
     * 动画是否已播放过
     */
    public boolean isPlayed;

    /**
     * Builds all views and listeners at once, so the holder is ready, and the animation already
     * started, before updateData is ever called.
     */
    public WindConditionHolder(Context context, BaseViewHolder helper) {
        super(context);
        this.context = context;
        this.helper = helper;
        initUI();
    }


    /**
     * 初始化布局显示
     */
    private void initUI() {
        rootView = helper.getView(R.id.root_wind);
        unit = (TextView) helper.getView(R.id.tv_unit_wind);
        tv_wind_condition = (TextView) helper.getView(R.id.tv_wind_condition);
        windConditionBezierView = (WindConditionBezierView) helper.getView(R.id.wind_condition_bezier);
        view_scroll  = (HorizontalScrollView)helper.getView(R.id.view_scroll);
        recycler = (RecyclerView) helper.getView(R.id.recycler_wind);

        // Each looked-up view is registered back into the helper under its own id.
        helper.putView(R.id.root_wind, rootView);
        helper.putView(R.id.tv_unit_wind, unit);
        helper.putView(R.id.tv_wind_condition, tv_wind_condition);
        helper.putView(R.id.wind_condition_bezier, windConditionBezierView);
        helper.putView(R.id.recycler_wind, recycler);
        helper.putView(R.id.view_scroll,view_scroll);

        // Horizontal list that reports no vertical scrolling, so vertical swipes are left to the
        // parent list; it is nested inside view_scroll.
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.setHasFixedSize(true);
        recycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new DayWindAdapter();
        recycler.setAdapter(adapter);


        // The animator only supplies a 0 to 1 fraction; the bezier view turns each fraction into
        // how much of the curve is drawn, for example 0.5 after 900 ms.
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(1800L);
        valueAnimator.addUpdateListener(animation -> setAnimSch(animation.getAnimatedFraction()));

        // Clearing isPlayed first is what lets playAnim start again; without it a tap after the
        // first run would do nothing.
        tv_wind_condition.setOnClickListener(v1 -> {
            this.isPlayed = false;
            playAnim();
        });

        helper.getView(R.id.view_more).setOnClickListener(this);
        helper.getView(R.id.view_empty).setOnClickListener(this);

        playAnim();
    }

    /**
     * Synchronized on the holder, the same lock as playAnim and updateData, so a frame update does
     * not interleave with new data being set on the curve.
     */
    private synchronized void setAnimSch(float value) {
        windConditionBezierView.setAnimatedValue(value);
    }


    /**
     * 清空数据
     */
    public void clear() {
        // Passing null empties the adapter; the bezier view and cityEntity keep their last values.
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
    }

    /**
     * 返回布局底部的位置
     */
    @Override
    public float getY() {
        // Bottom edge of the card in its parent's coordinates, e.g. top at 200 px with height 300
        // px gives 500.
        return rootView.getY() + rootView.getHeight();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_more:
                // cityEntity is only set by updateData, so before the first non-empty update the
                // button does nothing.
                if (cityEntity != null) {
                    WindConditionActivity.startAction(getContext(), cityEntity, MainViews.backgroundId);
                }
                break;
            case R.id.view_empty:
                if(view_scroll != null){
                    // Scrolls the horizontal strip back to its first day.
                    view_scroll.smoothScrollTo(0,0);
                }
                break;
        }
    }

    public synchronized void playAnim() {
        if (!isPlayed) {
            // A running animation is left alone; cancel before start resets a finished animator to
            // fraction 0 so the curve redraws from the beginning.
            if (valueAnimator.isRunning()) return;
            valueAnimator.cancel();
            valueAnimator.start();
            // Set only after start, so later calls are no-ops until the text tap clears the flag.
            isPlayed = true;
        }
    }


    public synchronized void updateData(CityEntity cityEntity, List<DailyWeatherEntity> listData) {
        // An empty list leaves the card, city and any previous data untouched.
        if (WeatherUtils.isEmpty(listData)) return;
        this.cityEntity = cityEntity;
        // Wraps the unit string in parentheses, so the label reads "(unit)".
        unit.setText("(" + WeatherUtils.getWindUnit() + ")");
        if (adapter != null) {
            adapter.update(listData);
            windConditionBezierView.setData(listData);
        }
        // Shown only when GONE; an INVISIBLE card is not changed here.
        if (rootView.getVisibility() == View.GONE) {
            showView(rootView);
        }
    }


}
