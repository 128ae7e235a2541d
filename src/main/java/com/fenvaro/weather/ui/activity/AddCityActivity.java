/*
 * Screen for adding a city. It lists top cities from the database, filters them locally by the
 * typed text and merges in keyword search results that arrive over EventBus. A picked city whose
 * key is not in cityKeyList is inserted asynchronously. The saved-cities observer then takes the
 * stored entity and requests its weather, and the daily-weather success event for that city
 * broadcasts the change and closes the screen. isAdding links these steps and keeps the progress
 * dialog up meanwhile.
 */
package com.fenvaro.weather.ui.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.ui.adapter.TopCitiesAdapter;
import com.fenvaro.weather.ui.main.MainActivity;
import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.utils.ActivityStackManager;
import com.fenvaro.weather.utils.WeatherUtils;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import promotion.sdk.ads.core.AdHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCityActivity extends BaseActivity implements View.OnClickListener, TextWatcher, MainAds.IMainAdsListener {
    public static final String CITY_ENTITIES = "cityEntities";
    /**
     * Keys of cities already saved, passed in through actionStart. It rejects duplicates, grows as
     * cities are added, and its emptiness decides where back navigation goes.
     */
    public List<String> cityKeyList;
    /**
     * True from insertion until daily weather for mNewCity succeeds; it gates the saved-cities
     * observer and stops the top-cities observer from hiding the progress dialog.
     */
    public boolean isAdding;
    /**
     * Set one second after a search-result event; it lets clearing the text restore the top list
     * once per search.
     */
    public boolean isSearched;
    public ImageView clearImageView;
    /**
     * City being added; the saved-cities observer swaps it for the database copy with the same
     * key, so its id matches the stored row.
     */
    public CityEntity mNewCity;
    public Handler handler = new Handler();
    public List<CityEntity> topCitiesList;
    public TopCitiesAdapter topCitiesAdapter;
    public ProgressDialog progressDialog;
    public LinearLayout topCitiesLinearLayout;
    public EditText searchEditText;
    public RecyclerView recyclerView;
    public TextView subTitle;
    public int bgId;

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList, or the cast fails at runtime.
     */
    public static void actionStart(Context context, List<String> cityEntities, int bgId) {
        Intent intent = new Intent(context, AddCityActivity.class);
        intent.putExtra(CITY_ENTITIES, (Serializable) cityEntities);
        intent.putExtra("bgId", bgId);
        context.startActivity(intent);
    }

    /**
     * lastCity and lastClickTime debounce item clicks: see the click listener in loadData.
     */
    public CityEntity lastCity;
    public long lastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before loading so events answering the requests made below are not missed;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_add_city);
        initUI();
        initEvent();
        loadData();
    }

    private void initUI() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((v) -> onBackPressed());
        subTitle = findViewById(R.id.tv_sub_title);
        topCitiesLinearLayout = findViewById(R.id.ll_top_cities);
        searchEditText = findViewById(R.id.et_search);
        clearImageView = findViewById(R.id.iv_clear);
        recyclerView = findViewById(R.id.rv_city);

        mainAds = new MainAds(this, this);

        Serializable serializable = getIntent().getSerializableExtra(CITY_ENTITIES);
        if (serializable != null) {
            // Unchecked cast of the extra; with no extra an empty list is used, which later sends
            // back navigation to CityManagerActivity.
            cityKeyList = (List<String>) serializable;
        } else {
            cityKeyList = new ArrayList<>();
        }

        bgId = getIntent().getIntExtra("bgId", R.color.bg_sunny_light);
        getWindow().setBackgroundDrawableResource(bgId);

        progressDialog = new ProgressDialog(this, R.style.AppTheme_ProgressDialog);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.co_widget_updating));
        // Shown at once and dismissed by the top-cities observer when rows arrive, unless a city
        // is being added.
        progressDialog.show();

        toolbar.setTitle(getString(R.string.co_add_city));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        topCitiesList = new ArrayList<>();
        topCitiesAdapter = new TopCitiesAdapter(R.layout.item_add_city, topCitiesList);
        recyclerView.setAdapter(topCitiesAdapter);
    }

    private void initEvent() {
        topCitiesLinearLayout.setOnClickListener(this);
        clearImageView.setOnClickListener(this);
        recyclerView.setOnClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                WeatherUtils.closeKeyboard(AddCityActivity.this);
            }
        });
        searchEditText.addTextChangedListener(this);
        // Only the search action with non-empty text starts a search. Returning false lets the
        // default editor-action handling still run.
        searchEditText.setOnEditorActionListener((v, i, k) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                WeatherUtils.closeKeyboard(this);
                String s = v.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    progressDialog.setMessage(getString(R.string.co_searching));
                    showProgress();
                    searchCities(s);
                }
            }
            return false;
        });
    }

    /**
     * Called from onCreate and again when the top-cities request event arrives, so an empty
     * database triggers a request and the reload then fills the list.
     */
    private void loadData() {
        AccuWeatherLib.Data.City.getTopCitiesFromDB().observe(this, list -> {
            // On an empty or null list the progress dialog stays up while the network request
            // runs.
            if (list == null || list.isEmpty()) {
                try {
                    AccuWeatherLib.Data.City.requestTopCitiesASYN(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                topCitiesList.clear();
                topCitiesList.addAll(list);
                topCitiesAdapter.setNewData(list);
                if (!isAdding) {
                    hideProgress();
                }
            }
        });
        AccuWeatherLib.Data.City.getSavedCitiesFromDB().observe(this, newList -> {
            // Saved-city changes are ignored unless an add is in progress. If no saved row matches
            // the key, mNewCity keeps the entity that was clicked.
            if (!isAdding) return;
            for (CityEntity c : newList) {
                if (c.getCityKey().equals(mNewCity.getCityKey())) {
                    mNewCity = c;
                    break;
                }
            }
            showProgressDialog(getString(R.string.co_updating_weather));
            handler.post(updateCityWeatherRunnable);
        });

        topCitiesAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!WeatherUtils.isNetworkConnected(this)) {
                Toast.makeText(this, getString(R.string.co_network_not_available), Toast.LENGTH_SHORT).show();
                return;
            }
            searchEditText.clearFocus();
            WeatherUtils.closeKeyboard(AddCityActivity.this);

            long clickTime = System.currentTimeMillis();
            // Clicks within 1000 ms of the last accepted click are dropped without updating
            // lastClickTime: with lastClickTime 4500, a click at 5000 is ignored and a click at
            // 5600 is accepted.
            if (clickTime - lastClickTime > 1000) {
                CityEntity city = topCitiesAdapter.getItem(position);
                if (lastCity == null) {
                    addCity(city);
                } else {
                    if (city != null) {
                        // A repeat of the previously accepted city id returns before lastCity and
                        // lastClickTime are updated; a null item is also ignored.
                        if (lastCity.getCityId() == city.getCityId()) {
                            /** 重复城市 */
                            return;
                        }
                    } else {
                        return;
                    }
                    addCity(city);
                }
                lastCity = city;
                lastClickTime = clickTime;
            }
        });
    }

    /**
     * A null entity does nothing. The key is added to cityKeyList before the insert finishes, so a
     * second pick of the same city gets the "exists" toast.
     */
    private void addCity(CityEntity cityEntity) {
        if (cityEntity != null) {
            if (cityKeyList.contains(cityEntity.getCityKey())) {
                Toast.makeText(this, R.string.co_city_exists, Toast.LENGTH_SHORT).show();
            } else {
                mNewCity = cityEntity;
                Log.d("mNewCity: ", mNewCity.getCityId() + "_____");
                isAdding = true;
                cityKeyList.add(cityEntity.getCityKey());
                AccuWeatherLib.Data.City.insertCityIntoDbASYN(cityEntity);
            }
        }
    }

    /**
     * Requests all five datasets for the new city; only the daily-weather success event is handled
     * here, and it finishes the add.
     */
    public Runnable updateCityWeatherRunnable = new Runnable() {
        @Override
        public void run() {
            if (mNewCity == null) return;
            int cityId = mNewCity.getCityId();
            AccuWeatherLib.Data.CurrentWeather.requestCurrentWeatherASNY(cityId);
            AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(cityId);
            AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(cityId);
            AccuWeatherLib.Data.WeatherAlert.requestWeatherAlertASYN(cityId);
            AccuWeatherLib.Data.LifeIndex.requestLifeIndexASNY(cityId);
        }
    };

    /**
     * The message changes only when the dialog is hidden; an already showing dialog keeps its
     * current text.
     */
    private void showProgressDialog(String msg) {
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    private void updateCityWeather(CityEntity cityEntity) {
        AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(cityEntity.getCityId());
        AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(cityEntity.getCityId());
    }

    /**
     * With no top cities in memory, they are first loaded from the database and the search runs in
     * that observer; otherwise it runs at once.
     */
    private void searchCities(String query) {
        showProgress();
        if (topCitiesList == null || topCitiesList.isEmpty()) {
            AccuWeatherLib.Data.City.getTopCitiesFromDB().observe(this, l -> {
                if (l == null) {
                    return;
                }
                topCitiesList.clear();
                topCitiesList.addAll(l);
                search(query);
            });
        } else {
            search(query);
        }
    }

    /**
     * Local matching uses String.contains, which is case-sensitive, on admin and city names: "par"
     * does not match "Paris". The keyword request then fetches remote results for
     * onSearchCitiesByKeywordEvent.
     */
    public void search(String query) {
        List<CityEntity> localList = new ArrayList<>();
        for (CityEntity entity : topCitiesList) {
            if (entity == null) {
                continue;
            }
            boolean isAdd = false;
            if (!TextUtils.isEmpty(entity.getAdminLocalizedName())) {
                if (entity.getAdminLocalizedName().contains(query)) {
                    isAdd = true;
                }
            }
            if (!TextUtils.isEmpty(entity.getCityName())) {
                if (entity.getCityName().contains(query)) {
                    isAdd = true;
                }
            }
            if (isAdd) {
                localList.add(entity);
            }
        }
        topCitiesAdapter.setNewData(localList);
        AccuWeatherLib.Data.City.searchCitiesByKeywordASYN(query);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void onSearchCitiesByKeywordEvent(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword event) {
        // Results for a keyword that no longer equals the text field are dropped, but the delayed
        // progress hide below still runs.
        if (event.getKeyword().equals(searchEditText.getText().toString())) {
            List<CityEntity> list = event.getResults();
            if (event.getState() == AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword.ACTION_SUCCEED) {
                if (topCitiesAdapter != null) {
                    List<CityEntity> entityList = topCitiesAdapter.getData();
                    for (int i = 0; i < entityList.size(); i++) {
                        CityEntity cityEntity = entityList.get(i);
                        for (int j = 0; j < list.size(); j++) {
                            CityEntity cityEntity2 = list.get(j);
                            if (cityEntity.getCityKey() == null) {
                                continue;
                            }
                            // Removes from the remote results any city whose key already appears
                            // among the local matches. j-- re-checks the index after the shift:
                            // removing B from [A,B,C] at j=1 moves C to 1, which is visited next.
                            if (cityEntity.getCityKey().equals(cityEntity2.getCityKey())) {
                                // 去除重复项
                                list.remove(cityEntity2);
                                j--;
                            }
                        }
                    }
                }
                searchResult(list);
            }
        }
        // The one-second delay keeps the dialog up briefly after results are shown; isSearched is
        // set even when the event was stale.
        handler.postDelayed(() -> {
            isSearched = true;
            hideProgress();
        }, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageRequestTopCities(AccuWeatherLib.Data.City.EventBusMessageRequestTopCities event) {
        loadData();
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread instead of running it inside the poster's
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEventBusMessageRequestDailyWeather(
            AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather event) {
        // Only a successful daily-weather event for mNewCity's id ends the add; events for other
        // cities are ignored.
        if (event.getState() == AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather.ACTION_SUCCEED && mNewCity != null
                && (event.getCityId() == mNewCity.getCityId())) {
            isAdding = false;
            OverallObserver.spreadChangeCities(mNewCity);
            // The 800 ms wait runs before the dialog is dismissed and the screen is left.
            handler.postDelayed(() -> {
                hideProgress();
                onBackPressed();
            }, 800);
        }
    }

    /**
     * Remote results are appended after the local matches. When the adapter ends up empty, the
     * empty layout is attached as its empty view.
     */
    private void searchResult(List<CityEntity> list) {
        subTitle.setVisibility(View.GONE);
        if ((list != null) && !list.isEmpty()) {
            topCitiesAdapter.addData(list);
        }
        if (topCitiesAdapter.getData().isEmpty()) {
            topCitiesAdapter.getData().clear();
            topCitiesAdapter.notifyDataSetChanged();
            topCitiesAdapter.setEmptyView(R.layout.layout_search_empty, recyclerView);
        }
    }

    public void showProgress() {
        progressDialog.show();
    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        WeatherUtils.closeKeyboard(AddCityActivity.this);
        // If CityManagerActivity is in the stack, this screen just finishes. Otherwise, an empty
        // cityKeyList opens CityManagerActivity, and a non-empty one finishes and opens
        // MainActivity when it is not already in the stack.
        if (ActivityStackManager.getInstance().isActivityExists(CityManagerActivity.class)) {
            ActivityStackManager.getInstance().finishActivity(this);
        } else {
            if (cityKeyList == null || cityKeyList.isEmpty()) {
                finish();
                if (!ActivityStackManager.getInstance().isActivityExists(CityManagerActivity.class)) {
                    CityManagerActivity.actionStart(this, bgId);
                }
            } else {
                if (ActivityStackManager.getInstance().isActivityExists(MainActivity.class)) {
                    ActivityStackManager.getInstance().finishActivity(this);
                } else {
                    ActivityStackManager.getInstance().finishActivity(this);
                    MainActivity.actionStart(this);
                }
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Without an ad switch view the gift item's visibility is left as inflated; with one, it
        // is shown only when AdHelper allows and the gift is not blocked.
        if (mainAds.getAdSwitchView() != null) {
            MenuItem item = menu.findItem(R.id.ml_menu_gift);
            if (AdHelper.shouldShowGift(this) && !AdHelper.isGiftBlocked()) {
                item.setVisible(true);
                AdHelper.bindGiftMenuItem(this, item, mainAds.getAdSwitchView());
            } else {
                item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;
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
    public void onDestroy() {
        // Drops pending runnables, such as the delayed progress hide, back navigation and the
        // weather request, so none runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        if (mainAds != null && mainAds.getAdSwitchView() != null) {
            mainAds.getAdSwitchView().destroy();
        }
        WeatherUtils.closeKeyboard(AddCityActivity.this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                searchEditText.getText().clear();
                // Clearing the text restores the top list, reloading it from the database when
                // nothing is held in memory.
                if (topCitiesAdapter == null || topCitiesList == null || topCitiesList.isEmpty()) {
                    AccuWeatherLib.Data.City.getTopCitiesFromDB().observe(this, l -> {
                        if (l == null) {
                            return;
                        }
                        topCitiesList.clear();
                        topCitiesList.addAll(l);
                        topCitiesAdapter.setNewData(l);
                    });
                } else {
                    topCitiesAdapter.setNewData(topCitiesList);
                }
                subTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_top_cities:
            case R.id.rv_city:
                WeatherUtils.closeKeyboard(AddCityActivity.this);
                break;
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button appears only while there is text; emptying the field after a search
        // brings back the top list and subtitle once.
        clearImageView.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
        if (s.length() == 0) {
            if (isSearched) {
                isSearched = false;
                topCitiesLinearLayout.setVisibility(View.VISIBLE);
                topCitiesAdapter.setNewData(topCitiesList);
                subTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAdsShow() {

    }
}
