/*
 * Shows a city's daily wind conditions in a vertical list, fed from the locally stored daily
 * weather data. onCreate takes the city and background from the launching intent, or, when no city
 * was passed, looks up the notification city first; either path then calls loadData. loadData
 * observes the stored days for that city, filters them, and initData hands them with the city to
 * WindConditionAdapter. The isSyncReady flag is shared by onCreate and the observer, so the list
 * is shown only once the views are set up and data has arrived. The ad helper's switch view drives
 * the gift menu item.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.ui.adapter.WindConditionAdapter;
import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import ads.promotion.gift.menu.AdsHelper;

import java.util.ArrayList;
import java.util.List;

public class WindConditionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, MainAds.IMainAdsListener {

    public static final String TAG = WindConditionActivity.class.getSimpleName() + "log";
    public WindConditionAdapter adapter;
    public RecyclerView recycler;
    public ProgressBar progressBar;
    public int bgId;
    public CityEntity cityEntity;
    /**
     * Handshake flag between onCreate and the data observer. Whichever of the two reaches its
     * synchronized block first sets it, and the second calls initData. It is not reset after
     * onCreate, so each later emission redraws the list.
     */
    public boolean isSyncReady = false;

    /**
     * Swaps the progress spinner for the list and pushes the latest filtered days. It reads
     * dailyWeatherEntities, so it must run after the observer has stored them.
     */
    private void initData() {
        Log.d(TAG, "initData: " + dailyWeatherEntities.size());
        progressBar.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        adapter.update(dailyWeatherEntities, cityEntity);
    }

    public List<DailyWeatherEntity> dailyWeatherEntities = new ArrayList<>();

    private void loadData() {
        LiveData<List<DailyWeatherEntity>> days = AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityEntity.getCityId());
        // LiveData delivers on the main thread, and only while the activity is at least started,
        // so the first emission comes after onCreate has returned.
        days.observe(this, row -> {
            dailyWeatherEntities = WeatherUtils.filterDailyWeathers(row);

            // Locks on the activity, the same monitor onCreate uses, so the check and the set of
            // isSyncReady act as one step.
            synchronized (this) {
                if (isSyncReady) {
                    runOnUiThread(() -> WindConditionActivity.this.initData());
                } else {
                    isSyncReady = true;
                }
            }
        });
    }

    public static void startAction(Context context) {
        Intent intent = new Intent(context, WindConditionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passing a city skips the saved-city lookup in onCreate. The no-argument variant leaves both
     * extras unset, which gives the default background and that lookup.
     */
    public static void startAction(Context context, CityEntity cityEntity, int bgId) {
        Intent intent = new Intent(context, WindConditionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bgId", bgId);
        intent.putExtra("cityEntity", cityEntity);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSyncReady = false;
        setContentView(R.layout.activity_rain_wind_weather);
        ViewGroup container = findViewById(R.id.layout_ad_bottom);
        bgId = getIntent().getIntExtra("bgId", R.color.bg_sunny_light);
        getWindow().setBackgroundDrawableResource(bgId);

        // With no saved cities the user is sent to the city manager. finish() only schedules the
        // close, so the rest of onCreate still runs.
        if (AccuWeatherLib.Data.City.getSavedCitiesCount() < 1 || !SPutil.getInstance().isExistCities()) {
            CityManagerActivity.actionStart(this, bgId);
            Toast.makeText(this, getResources().getString(R.string.co_no_cities), Toast.LENGTH_LONG).show();
            finish();
        }
        cityEntity = getIntent().getParcelableExtra("cityEntity");
        recycler = (RecyclerView) findViewById(R.id.recycler_rain_wind_weather);
        adapter = new WindConditionAdapter(R.layout.item_recycler_wind_condition, this);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_light));
        recycler.addItemDecoration(dividerItemDecoration);
        recycler.setAdapter(adapter);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((view) -> onBackPressed());

        if (cityEntity != null) {
            toolbar.setTitle(WeatherUtils.makeCityTitleName(getString(R.string.co_wind_condition), cityEntity));
            loadData();
        } else {
            toolbar.setTitle(getString(R.string.co_wind_condition));
            // With no city in the intent, the notification city is read from the database.
            // loadData starts only when a non-null city arrives, so a null result leaves the list
            // unloaded.
            AccuWeatherLib.Data.City.getSavedCityByIdFromDB(SettingConfigure.getNotifyCityId()).observe(this, cityEntity1 -> {
                cityEntity = cityEntity1;
                if (cityEntity != null) {
                    toolbar.setTitle(getString(R.string.co_wind_condition) + " · " + WeatherUtils.makeCityTitleName(cityEntity));
                    loadData();
                }
            });
        }

        // Runs after the observers are registered. If the flag is already set, data came first and
        // is shown now; otherwise the observer shows it when it arrives.
        synchronized (this) {
            if (isSyncReady) {
                initData();
            } else {
                isSyncReady = true;
            }
        }

        mainAds = new MainAds(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onDestroy() {
        if (mainAds != null && mainAds.getAdSwitchView() != null) {
            mainAds.getAdSwitchView().destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Without an ad switch view the gift item is left as inflated. Otherwise it is shown only
        // when an ad is available and the user is not premium.
        if (mainAds.getAdSwitchView() == null) {
            return super.onPrepareOptionsMenu(menu);
        }

        MenuItem menuItem = menu.findItem(R.id.ml_menu_gift);
        if (AdsHelper.isAdAvailable(this) && !AdsHelper.isPremium()) {
            menuItem.setVisible(true);
            AdsHelper.showGiftAd(this, menuItem, mainAds.getAdSwitchView());
        } else {
            menuItem.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onAdsShow() {
    }
}
