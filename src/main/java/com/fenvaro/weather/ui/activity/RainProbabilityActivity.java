/*
 * Lists daily rain probability for one city. The city comes from the intent or, when the intent
 * has none, from the saved notification city id. Either way it reaches loadData, which observes
 * that city's daily weather in the database and filters it. onCreate and the loadData observer
 * share the isSyncReady flag: whichever reaches its synchronized block second calls initData.
 * initData hides the progress bar and gives the list to the adapter. With no saved cities the
 * screen opens the city manager and finishes.
 */
package com.fenvaro.weather.ui.activity;

import androidx.recyclerview.widget.DividerItemDecoration;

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

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.weather.R;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.ui.adapter.RainProbabilityAdapter;
import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import promotion.lib.ads.gift.GiftMenuHelper;

import java.util.ArrayList;
import java.util.List;

public class RainProbabilityActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, MainAds.IMainAdsListener {

    /**
     * Tag used by the Log.d call in initData.
     */
    public static final String TAG = RainProbabilityActivity.class.getSimpleName() + "log";
    public ProgressBar progressBar;
    public RecyclerView recycler;
    public RainProbabilityAdapter adapter;
    public int bgId;
    public CityEntity cityEntity;
    /**
     * Handshake flag between onCreate and the data observer; the first side to arrive sets it, and
     * the second calls initData.
     */
    public boolean isSyncReady = false;
    /**
     * Replaced by the filtered list on every database emission.
     */
    public List<DailyWeatherEntity> dailyWeatherEntities=new ArrayList<>();
    /**
     * Starts with no extras, so the default background is used and the city comes from the
     * notification city id. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, RainProbabilityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void startAction(Context context, CityEntity cityEntity, @ColorRes int bgId) {
        Intent intent = new Intent(context, RainProbabilityActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bgId", bgId);
        intent.putExtra("cityEntity", cityEntity);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the handshake for each newly created instance.
        isSyncReady = false;
        setContentView(R.layout.activity_rain_wind_weather);
        ViewGroup rlAdLayout = (ViewGroup) findViewById(R.id.layout_ad_bottom);
        mainAds = new MainAds(this, this);
        bgId = getIntent().getIntExtra("bgId", R.color.bg_sunny_light);
        getWindow().setBackgroundDrawableResource(bgId);
        // Redirects when the database holds no city or the preferences report none. finish does
        // not return from onCreate, so the setup below still runs.
        if (AccuWeatherLib.Data.City.getSavedCitiesCount() < 1 || !SPutil.getInstance().isExistCities()) {
            CityManagerActivity.actionStart(this, bgId);
            Toast.makeText(this, getResources().getString(R.string.co_no_cities), Toast.LENGTH_LONG).show();
            finish();
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Null when the screen was started through the no-argument startAction.
        cityEntity = getIntent().getParcelableExtra("cityEntity");
        recycler = (RecyclerView) findViewById(R.id.recycler_rain_wind_weather);
        adapter = new RainProbabilityAdapter(R.layout.item_recycler_rain_probability, this);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this,LinearLayoutManager.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_light));
        recycler.addItemDecoration(divider);
        recycler.setAdapter(adapter);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The two paths build the title differently: one passes the rainfall label into
        // makeCityTitleName, and the other joins the label and the city name with " · ".
        if (cityEntity != null) {
            toolbar.setTitle(WeatherUtils.makeCityTitleName(getString(R.string.co_probability_rainfall),cityEntity));
            loadData();
        }else {
            toolbar.setTitle(getString(R.string.co_daily));
            // Loading starts only when a non-null city is delivered; otherwise the progress bar
            // stays visible.
            AccuWeatherLib.Data.City.getSavedCityByIdFromDB(SettingConfigure.getNotifyCityId()).observe(this, cityEntity1 -> {
                cityEntity=cityEntity1;
                if (cityEntity!= null){
                    toolbar.setTitle(getString(R.string.co_probability_rainfall)+" · "+WeatherUtils.makeCityTitleName(cityEntity));
                    loadData();
                }
            });
        }

        // If the data observer already set the flag, the data is shown now. Otherwise the flag is
        // set so the observer shows the data when it fires.
        synchronized (this) {
            if (isSyncReady){
                initData();
            }else {
                isSyncReady = true;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(@NonNull Menu menu) {
        if (mainAds.getAdSwitchView() != null) {
            MenuItem invalidate_menu_item = menu.findItem(R.id.ml_menu_gift);
            if (GiftMenuHelper.isGiftEnabled(this) && !GiftMenuHelper.isGiftHidden()) {
                invalidate_menu_item.setVisible(true);
                GiftMenuHelper.showGiftMenuItem(this, invalidate_menu_item, mainAds.getAdSwitchView());
            } else {
                invalidate_menu_item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onDestroy() {
        if (mainAds != null) {
            if (mainAds.getAdSwitchView() != null) {
                mainAds.getAdSwitchView().destroy();
            }
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onAdsShow() {

    }

    /**
     * Swaps the progress bar for the list and hands the adapter the filtered days together with
     * the city.
     */
    private void initData() {
        Log.d(TAG, "initData: "+dailyWeatherEntities.size());
        progressBar.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        adapter.update(dailyWeatherEntities, cityEntity);
    }

    private void loadData(){
            AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityEntity.getCityId()).observe(this,dailyWeatherEntities -> {
                // Filtering happens before the handshake, so initData always sees the filtered
                // list.
                this.dailyWeatherEntities=  WeatherUtils.filterDailyWeathers(dailyWeatherEntities);
                synchronized (this) {
                    if (isSyncReady) {
                        // Posts the view changes to the main thread; runOnUiThread runs the action
                        // at once if already on it.
                        runOnUiThread(() -> initData());
                    }else {
                        isSyncReady = true;
                    }
                }
            });
    }
}
