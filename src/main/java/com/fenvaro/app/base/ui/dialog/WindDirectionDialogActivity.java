/*
 * Dialog-style activity that shows daytime wind direction, speed and level for one day, with a
 * pager for moving between days. actionStart puts the position and that day's entity into the
 * intent and starts the screen with a shared-element transition. initViews draws the passed day at
 * once. It then builds date titles from the city's filtered daily list on a background thread and
 * posts setupPager to the main thread, after which each page selection redraws the wind view.
 * Tapping the root view or pressing back fades the card and hides the wind view before the default
 * back handling.
 */
package com.fenvaro.app.base.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.app.base.widget.view.TextNavigatorView;
import com.fenvaro.app.base.widget.view.WindDirectionView;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LayoutIds;
import weather.core.base.app.ViewIds;
import weather.common.base.app.ui.adapter.DateViewHolder;
import weather.common.base.app.util.AppExecutors;
import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WindDirectionDialogActivity extends BaseActivity {


    public WindDirectionView windDirectionView;
    public CardView windCardView;

    /**
     * SafeVarargs is needed because the varargs type Pair<View, String> is generic. The pairs
     * become the shared elements of the scene transition.
     */
    @SafeVarargs
    public static void actionStart(Activity activity, int position, DailyWeatherEntity dailyWeatherEntity, Pair<View, String>... pairs) {
        Intent intent = new Intent(activity, WindDirectionDialogActivity.class);
        intent.putExtra("position", position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("daily_entity", dailyWeatherEntity);
        intent.putExtras(bundle);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
        activity.startActivity(intent, options.toBundle());
    }


    /**
     * The page count comes from dateList, and each page is a bare inflated date item with nothing
     * bound. The titles come from the navigator. Both lists are built from the same filtered daily
     * list, so a page index also indexes data.
     */
    private void setupPager(ViewPager2 pager, ArrayList dateList, TextNavigatorView textNavigatorView, int position, List data) {
        pager.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return dateList.size();
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                int recyclerItem = LayoutIds.item_wind_date;
                View view = LayoutInflater.from(parent.getContext()).inflate(recyclerItem, parent, false);
                return new DateViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }
        });
        textNavigatorView.setupWithViewPager(pager);
        textNavigatorView.setTitleArray(dateList);

        // The first day is already drawn in initViews from the intent's entity, and the callback
        // redraws only on page selection.
        pager.setCurrentItem(position, false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The cast holds because data is the DailyWeatherEntity list passed from
                // loadDates.
                DailyWeatherEntity dailyWeatherEntity = (DailyWeatherEntity) data.get(position);

                windDirectionView.setWindData((float) dailyWeatherEntity.getDaytimeWindDirectionDegrees(), CommonUtils.formatWindSpeed(dailyWeatherEntity.getDaytimeWindSpeedKmh()), (float) dailyWeatherEntity.getWindLevel());
            }
        });


    }

    /**
     * Runs on a background thread. With a null entity it returns early, so the pager is never
     * given an adapter. The formatter uses the city's timezone when one is set, so each title
     * shows the city's local date.
     */
    private void loadDates(DailyWeatherEntity dailyWeatherEntity, ViewPager2 pager, TextNavigatorView textNavigatorView, int position) {
        if (dailyWeatherEntity == null) {
            return;
        }
        WeatherData weather = WeatherData.getByCityId(dailyWeatherEntity.getCityId());
        List<DailyWeatherEntity> dailyList = CommonUtils.filterDailyList(weather.getDailyWeathers());
        SimpleDateFormat sdf = DateFormatUtils.getDateFormat();
        if (weather.getCity() != null && weather.getCity().getTimezone() != null) {
            sdf.setTimeZone(weather.getCity().getTimezone());
        }
        ArrayList<String> dateList = new ArrayList<>();
        for (DailyWeatherEntity entity : dailyList) {
            dateList.add(sdf.format(new Date(entity.getUnixTimestamp())));
        }
        // The pager setup is posted to the main thread because it modifies views.
        AppExecutors.getInstance().mainThread().execute(() -> setupPager(pager, dateList, textNavigatorView, position, dailyList));

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_wind_direction;
    }

    @Override
    public void onLoadingData() {

    }

    @Override
    public void initViews() {
        mContentView = findViewById(ViewIds.wind_root);
        windCardView = findViewById(ViewIds.wind_card);
        windDirectionView = findViewById(ViewIds.wind_direction_view);
        DailyWeatherEntity dailyWeatherEntity = getIntent().getParcelableExtra("daily_entity");
        // Defaults to page 0 when the caller gave no position.
        int position = getIntent().getIntExtra("position", 0);
        if (dailyWeatherEntity != null) {
            windDirectionView.setWindData((float) dailyWeatherEntity.getDaytimeWindDirectionDegrees(), CommonUtils.formatWindSpeed(dailyWeatherEntity.getDaytimeWindSpeedKmh()), (float) dailyWeatherEntity.getWindLevel());
        }
        TextNavigatorView textNavigatorView = findViewById(ViewIds.text_navigator_view);
        ViewPager2 pager = findViewById(ViewIds.view_pager);

        AppExecutors.getInstance().backgroundThread().execute(() -> loadDates(dailyWeatherEntity, pager, textNavigatorView, position));
    }

    @Override
    public void onBackPressed() {
        // A 300 ms fade to 0.2 alpha is started, and then the default back handling runs without
        // waiting for the fade to finish.
        windCardView.animate().setDuration(300).alpha(0.2f).start();
        windDirectionView.setVisibility(View.INVISIBLE);
        super.onBackPressed();
    }

    @Override
    public void initEvent() {
        mContentView.setOnClickListener(v -> onBackPressed());
    }
}
