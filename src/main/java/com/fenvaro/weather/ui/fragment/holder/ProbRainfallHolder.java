/*
 * Shows the rain probability card as a horizontal row list whose RainfallChartView children are
 * animated together. initUI, run from the constructor, finds and registers the views, sets up
 * DayRainfallAdapter and a 1500 ms ValueAnimator, then calls playAnim once. Each animator frame
 * calls setAnimSch, which pushes the fraction to the chart of each attached row. isPlayed limits
 * the animation to one run until the title is tapped. updateDate feeds daily data and the city to
 * the adapter.
 */
package com.fenvaro.weather.ui.fragment.holder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.RainProbabilityActivity;
import com.fenvaro.weather.ui.adapter.DayRainfallAdapter;
import com.fenvaro.weather.ui.main.MainViews;
import com.fenvaro.weather.widget.view.RainfallChartView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.util.List;

public class ProbRainfallHolder extends BaseHolder implements View.OnClickListener {
    public Context context;
    public View rootView;
    public RecyclerView recycler;
    public DayRainfallAdapter adapter;
    /**
     * Walks only the rows currently attached to the recycler, so rows laid out after a run ends
     * keep whatever value they had; each row is expected to contain a view with id
     * RainfallChartView.
     */
    private synchronized void setAnimSch(float sch){
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View childAt = recycler.getChildAt(i);
            RainfallChartView chartView = childAt.findViewById(R.id.RainfallChartView);
            chartView.setSch(sch);
        }
    }

    public CityEntity cityEntity;
    public ValueAnimator valueAnimator;
    public boolean isPlayed;
    public TextView tv_title;
    public TextView tv_more;
    public View view_more;
    public BaseViewHolder helper;

    public ProbRainfallHolder(Context context, BaseViewHolder helper) {
        super(context);
        this.context = context;
        this.helper = helper;
        initUI();
    }

    private void initUI() {
        rootView = helper.findViewById(R.id.root_rainfall);
        recycler = (RecyclerView) helper.findViewById(R.id.recycler_rainfall);
        tv_title = (TextView) helper.findViewById(R.id.tv_title);
        tv_more = (TextView) helper.findViewById(R.id.tv_more);
        view_more = helper.findViewById(R.id.view_more);

        helper.putView(R.id.root_rainfall, rootView);
        helper.putView(R.id.recycler_rainfall, recycler);
        helper.putView(R.id.tv_title, tv_title);
        helper.putView(R.id.tv_more, tv_more);
        helper.putView(R.id.view_more, view_more);

        tv_title.setText(getResources().getString(R.string.co_probability_rainfall));
        tv_more.setText(getResources().getString(R.string.co_more));

        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.setHasFixedSize(true);
        recycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        adapter = new DayRainfallAdapter();
        recycler.setAdapter(adapter);
        // The fraction goes from 0 at the start to 1 at 1500 ms and reaches setAnimSch on every
        // frame.
        valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(animation -> setAnimSch(animation.getAnimatedFraction()));

        tv_title.setOnClickListener(this);
        view_more.setOnClickListener(this);
        helper.findViewById(R.id.view_empty).setOnClickListener(this);

        playAnim();
    }

    public void clear() {
        adapter.setNewData(null);
    }

    /**
     * Reports the bottom edge of the root view rather than its top: a root at y 400 with height
     * 300 gives 700.
     */
    @Override
    public float getY() {
        return rootView.getY() + rootView.getHeight();
    }

    @Override
    public void onClick(View v) {
        // The title tap clears isPlayed so that playAnim runs again. The more button needs a city
        // from updateDate and does nothing without one.
        switch (v.getId()) {
            case R.id.view_empty:
                if (recycler!=null)recycler.smoothScrollToPosition(0);
                break;
            case R.id.view_more:
                if (cityEntity != null)
                    RainProbabilityActivity.startAction(getContext(),
                            cityEntity, MainViews.backgroundId);
                break;
            case R.id.tv_title:
                isPlayed = false;
                playAnim();
                break;
        }
    }

    /**
     * Starts only while isPlayed is false. While a run is already in progress it returns without
     * setting isPlayed.
     */
    public synchronized void playAnim() {
        if (!isPlayed) {
            if (valueAnimator.isRunning()) return;
            valueAnimator.cancel();
            valueAnimator.start();
            isPlayed = true;
        }
    }

    /**
     * Synchronized with playAnim on this holder. It leaves isPlayed as it is, so new data does not
     * replay the animation, and showView runs only while the root is GONE.
     */
    public synchronized void updateDate(List<DailyWeatherEntity> list, CityEntity cityEntity) {
        this.cityEntity = cityEntity;
        if (null != adapter) {
            adapter.update(cityEntity, list);
        }
        if(rootView.getVisibility()==View.GONE)showView(rootView);
    }
}
