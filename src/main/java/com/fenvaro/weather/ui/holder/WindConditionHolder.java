/*
 * Shows daily wind conditions as a horizontal list plus a bezier curve view, and setWeatherData
 * feeds the same daily entity list to both. A 1.8-second ValueAnimator from 0 to 1 passes its
 * fraction to the curve through setAnimSch. The isPlayed flag makes playAnim start the animation
 * once; tapping the title clears the flag so the animation can play again. Tapping a list item
 * opens a ForecastDetailDialog for that day through the hosting activity's fragment manager.
 * onClick reads mWeatherPacket in its view_more case, so that case needs an earlier non-null
 * setWeatherData call.
 */
package com.fenvaro.weather.ui.holder;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.WindHolderAdapter;
import com.fenvaro.weather.ui.activity.ActivityMain;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.WindConditionBezierView;

import lib.weather.base.common.data.WeatherPacket;
import lib.weather.base.app.ui.dialog.ForecastDetailDialog;
import weather.core.base.app.utils.CommonUtils;

import java.util.List;

public class WindConditionHolder extends BaseMainHolder implements View.OnClickListener {

    public static final String TAG = WindConditionHolder.class.getSimpleName();

    public View rootView;

    public WindHolderAdapter mAdapter;

    /**
     * The scroll view that a tap on view_empty scrolls back to its left edge.
     */
    public HorizontalScrollView view_scroll;

    public WindConditionBezierView windConditionBezierView;

    public RecyclerView mRecyclerView;
    public TextView unit;

    /*
     * 动画
     * */
    public ValueAnimator valueAnimator;

    public WindConditionHolder(View itemView) {
        super(itemView);
        initUI();
    }

    private void initUI() {
        rootView = itemView.findViewById(R.id.root_wind);
        unit = itemView.findViewById(R.id.tv_unit_wind);
        TextView tv_wind_condition = itemView.findViewById(R.id.tv_wind_condition);

        windConditionBezierView = itemView.findViewById(R.id.wind_condition_bezier);
        view_scroll = itemView.findViewById(R.id.view_scroll);
        mRecyclerView = itemView.findViewById(R.id.recycler_wind);
        // A horizontal manager whose canScrollVertically returns false, so the list never takes
        // vertical scroll gestures.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Turns off the over-scroll edge effect at both ends of the list.
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new WindHolderAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Each frame's animated fraction, from 0 to 1 over 1800 ms, goes to setAnimSch, which
        // forwards it to the curve view.
        valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(1800);
        valueAnimator.addUpdateListener(animation -> setAnimSch(animation.getAnimatedFraction()));

        // playAnim does nothing while isPlayed is true, so the flag must be cleared first for this
        // tap to replay the animation.
        tv_wind_condition.setOnClickListener(v -> {
            isPlayed = false;
            playAnim();
        });

        itemView.findViewById(R.id.view_more).setVisibility(View.GONE);

        itemView.findViewById(R.id.view_empty).setOnClickListener(this);
        // Runs once when the holder is built, which sets isPlayed; later playAnim calls are no-ops
        // until the title is tapped.
        playAnim();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            DailyWeatherEntity entity = mAdapter.getItem(position);

            ForecastDetailDialog forecastDetailDialog = new ForecastDetailDialog();

            // The cast requires the item's context to be an ActivityMain; any other context throws
            // ClassCastException on tap.
            FragmentTransaction ft = ((ActivityMain) itemView.getContext()).getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            // Passes the tapped day's entity and its adapter position, with isDaily set to true,
            // as the dialog's arguments.
            Bundle args = new Bundle();
            args.putBoolean("isDaily", true);
            args.putParcelable("daily_entity", entity);
            args.putInt("position",position);
            forecastDetailDialog.setArguments(args);

            forecastDetailDialog.show(ft, ForecastDetailDialog.TAG);
        });
    }

    /**
     * Runs on every animator frame and only passes the fraction on; the curve view redraws itself
     * from it.
     */
    private synchronized void setAnimSch(float f) {
        this.windConditionBezierView.setAnimatedValue(f);
    }

    public void clear() {
        mAdapter.setNewData(null);
        mAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_more:
                mWeatherPacket.getController().showMore();
                break;
            case R.id.view_empty:
                if (view_scroll != null)
                    view_scroll.smoothScrollTo(0, 0);
                break;
        }
    }

    /**
     * Returns early if the animator is already running, leaving isPlayed unchanged; otherwise it
     * restarts from 0 and sets isPlayed so repeat calls do nothing.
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

    private boolean isPlayed;

    @Override
    public void setWeatherData(WeatherPacket weatherPacket) {
        // A null packet returns before mWeatherPacket is replaced, so the previous packet and
        // views stay as they were.
        if (weatherPacket == null) return;

        mWeatherPacket = weatherPacket;

        List<DailyWeatherEntity> entityList = weatherPacket.getDailyWeatherList();
        // An empty daily list also returns early, before the unit label or the list is touched.
        if (WeatherUtils.isEmpty(entityList)) return;

        // Wraps the configured wind unit in parentheses, so a unit u is shown as "(u)".
        String unitStr = "(" + WeatherUtils.getWindUnit() + ")";
        unit.setText(unitStr);
        if (mAdapter != null) {
            mAdapter.update(entityList);

            windConditionBezierView.setData(entityList);
        }
        CommonUtils.animateView(rootView);
    }

}
