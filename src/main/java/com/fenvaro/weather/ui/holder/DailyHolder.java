/*
 * Shows the daily forecast card: the constructor sets up a vertical RecyclerView with a
 * DailyHolderAdapter and wires taps, and setWeatherData feeds the adapter up to seven days of the
 * packet's daily list together with the city's time zone. Tapping a row opens ActivityDaily for
 * that day's id, and tapping the more area opens ActivityDailyList.
 */
package com.fenvaro.weather.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.DailyHolderAdapter;
import com.fenvaro.weather.ui.activity.ActivityDaily;
import com.fenvaro.weather.ui.activity.ActivityDailyList;
import com.fenvaro.weather.utils.ActionStartUtil;

import lib.weather.base.common.data.WeatherPacket;
import lib.weather.base.app.utils.CollectionUtils;

import java.util.List;

/**
 * 日更多 天气片段
 */
public class DailyHolder extends BaseMainHolder {

    public RecyclerView main_daily_rv;
    public DailyHolderAdapter main_daily_adapter;

    public DailyHolder(View itemView) {
        super(itemView);

        TextView tv_title = itemView.findViewById(R.id.tv_title);
        main_daily_rv = itemView.findViewById(R.id.main_daily_rv);
        View view_more = itemView.findViewById(R.id.view_more);

        tv_title.setText(itemView.getResources().getString(R.string.daily));

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(itemView.getContext(),
                        LinearLayoutManager.VERTICAL,
                        false);
        main_daily_rv.setLayoutManager(linearLayoutManager);
        // The adapter is created once with the row layout; later binds only replace its data.
        main_daily_adapter = new DailyHolderAdapter(R.layout.layout_item_daily_holder_rv);
        main_daily_rv.setAdapter(main_daily_adapter);
        main_daily_adapter.setOnItemClickListener((adapter, view, position) -> {
            DailyWeatherEntity dailyWeatherEntity
                    = main_daily_adapter.getItem(position);
            // A null item is skipped instead of being dereferenced for its id.
            if (dailyWeatherEntity == null) return;
            ActionStartUtil.actionStartWithAd(itemView.getContext(),ActivityDaily.class,dailyWeatherEntity.getDailyWeatherId());
        });

        view_more.setOnClickListener(v -> {
            //菜单-日参数
            ActionStartUtil.actionStartWithAd(itemView.getContext(),ActivityDailyList.class);
        });
    }

    @Override
    public void setWeatherData(WeatherPacket weatherPacket) {
        // A null packet leaves the previous packet and rows unchanged; a null or empty daily list
        // also leaves the rows as they were.
        if (weatherPacket == null) return;
        mWeatherPacket = weatherPacket;

        List<DailyWeatherEntity> dailyWeatherEntities =
                mWeatherPacket.getDailyWeathers();

        if (!CollectionUtils.isEmpty(dailyWeatherEntities)) {
            // Lists are capped at seven: ten entries show the first seven through a subList view
            // of the same list, while five entries show all five.
            if (dailyWeatherEntities.size() >= 7) {
                main_daily_adapter.setNewData(weatherPacket.getWeatherData().getCity().getTimezone(),dailyWeatherEntities.subList(0, 7));
            } else {
                main_daily_adapter.setNewData(weatherPacket.getWeatherData().getCity().getTimezone(),dailyWeatherEntities);
            }

        }
    }
}
