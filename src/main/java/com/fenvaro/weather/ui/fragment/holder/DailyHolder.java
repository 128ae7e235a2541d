/*
 * Runs the daily forecast card: a non-scrolling vertical list fed by TenDayForecastAdapter, a more
 * button and a blank area. initUI, called from the constructor, finds the views through helper,
 * registers them with putView, builds the adapter and wires all clicks. updateData filters the
 * daily list through WeatherUtils, passes it with the city to the adapter and shows the section.
 * Item and more clicks read cityEntity when they fire, so they use the city from the latest
 * updateData.
 */
package com.fenvaro.weather.ui.fragment.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.DailyListActivity;
import com.fenvaro.weather.ui.activity.DayDetailActivity;
import com.fenvaro.weather.ui.adapter.TenDayForecastAdapter;
import com.fenvaro.weather.ui.main.MainViews;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import promotion.library.ads.core.interstitial.AdClosedCallback;
import promotion.library.ads.core.interstitial.InterstitialAdManager;

import java.util.List;

@SuppressLint("ViewConstructor")
public class DailyHolder extends BaseHolder implements View.OnClickListener {
    public TenDayForecastAdapter adapter;
    public Context context;
    public RecyclerView recycler;
    public View root_day_weather;
    public CityEntity cityEntity;
    public BaseViewHolder helper;

    public DailyHolder(Context context, BaseViewHolder helper) {
        super(context);
        this.context = context;
        this.helper = helper;
        initUI();
    }

    public void initUI() {
        root_day_weather = helper.findViewById(R.id.root_day_weather);
        helper.putView(R.id.root_day_weather, root_day_weather);
        recycler = (RecyclerView) helper.findViewById(R.id.recycler_day_weather_chart);
        helper.putView(R.id.recycler_day_weather_chart, recycler);
        TextView tv_title = (TextView) helper.findViewById(R.id.tv_title);
        TextView tv_more = (TextView) helper.findViewById(R.id.tv_more);
        View view_more = helper.findViewById(R.id.view_more);
        helper.putView(R.id.tv_title, tv_title);
        helper.putView(R.id.tv_more, tv_more);
        helper.putView(R.id.view_more, view_more);

        tv_title.setText(getResources().getString(R.string.co_daily));
        tv_more.setText(getResources().getString(R.string.co_10_days));
        adapter = new TenDayForecastAdapter();
        recycler.setHasFixedSize(true);
        // canScrollVertically returns false, so the list never scrolls vertically by itself and
        // vertical gestures are left to its parent.
        recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler.setAdapter(adapter);
        // The row position is passed on unchanged as the day index, with a fixed sunny background
        // colour. If showAd returns true the detail screen opens from the ad-closed callback;
        // otherwise it opens at once.
        adapter.setOnItemClickListener((itemAdapter, v, position) -> {
            if (!InterstitialAdManager.getInstance().showAd(new AdClosedCallback() {
                @Override
                public void onInterstitialAdClosed() {
                    DayDetailActivity.startAction(context,
                            cityEntity, position, R.color.bg_sunny_light);
                }
            })) {
                DayDetailActivity.startAction(context,
                        cityEntity, position, R.color.bg_sunny_light);
            }
        });

        view_more.setOnClickListener(this);
        helper.findViewById(R.id.view_empty).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // view_empty scrolls the list back to its first row. view_more opens the full daily list,
        // with the city and the current background id once a city is known, and with no arguments
        // before any updateData.
        switch (v.getId()) {
            case R.id.view_empty:
                if (recycler != null) recycler.smoothScrollToPosition(0);
                break;
            case R.id.view_more:
                if (cityEntity != null) {
                    DailyListActivity.startAction(getContext(), cityEntity, MainViews.backgroundId);
                } else {
                    DailyListActivity.startAction(getContext());
                }
                break;
        }
    }

    /**
     * Synchronized on this holder. The incoming list is replaced by its filtered form before it
     * reaches the adapter. showView runs only while the section is GONE, so later updates leave
     * visibility alone.
     */
    public synchronized void updateData(CityEntity cityEntity, List<DailyWeatherEntity> list) {
        this.cityEntity = cityEntity;
        list = WeatherUtils.filterDailyWeathers(list);
        if (null != adapter) {
            adapter.update(cityEntity, list);
        }
        if (root_day_weather.getVisibility() == View.GONE) {
            showView(root_day_weather);
        }
    }
}
