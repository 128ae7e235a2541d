/*
 * Lets the user pick a city to add from a list of top cities held in the local database, with a
 * search box that filters that list and also starts a remote keyword search. Keyword results
 * arrive later as EventBus events, lose any entries already shown, and are appended to the list.
 * Tapping an entry inserts the city. A saved-cities observer then finds the stored row, sets the
 * activity result, starts weather requests on a worker thread, and finishes once daily weather
 * rows for that city exist. The flag isAdding switches both database observers into add mode, and
 * the progress dialog is shown while loading and searching.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.app.WeatherViewModel;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.ui.adapter.TopCitiesAdapter;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.ThreadExecutorUtil;
import com.fenvaro.weather.utils.WeatherUtils;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import e.a.a.a.o;
import e.a.a.a.q.BannerAdManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click listener and search-box text watcher, so onClick and onTextChanged
 * handle events from several views.
 */
public class SearchCitiesActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    public RecyclerView recyclerView;
    public TextView subTitle;
    public LinearLayout topCitiesLinearLayout;
    public EditText searchEditText;
    public ImageView clearImageView;
    public ProgressDialog progressDialog;
    /**
     * Unfiltered top-city list. The adapter may show a filtered or extended subset, and clearing
     * the search restores the adapter from this list.
     */
    public List<CityEntity> topCitiesList;
    public TopCitiesAdapter topCitiesAdapter;
    /**
     * City being added. It starts as the tapped entity and is swapped for the saved row with the
     * same city key, so the database cityId is used.
     */
    public CityEntity mNewCity;
    /**
     * Set by addCity and never cleared here. Once true, top-city updates stop replacing the list
     * and each saved-city update is handled as the result of the insert.
     */
    public boolean isAdding;
    /**
     * Together with lastClickTime, this debounces taps in the item click listener set in loadData.
     */
    public CityEntity lastCity;
    public long lastClickTime = 0;

    public ProgressBar mProgressBar;
    /**
     * Set after each keyword-result event, so emptying the search box restores the top list only
     * after a search has happened.
     */
    public boolean isSearched;

    /**
     * Uses request code 2. On a successful add, loadingLocalCities replies with result code 2 and
     * a "city_id" extra.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, SearchCitiesActivity.class);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the top-cities request lets the matching EventBus message reach
        // onEventBusMessageRequestTopCities, which calls loadData again.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_add_city);
        // Passes true when SettingConfigure reports that no cities exist yet.
        AccuWeatherLib.Data.City.requestTopCitiesASYN(!SettingConfigure.isExistCities());

        // initUI must run first, because initEvent and loadData use the views, dialog and adapter
        // it creates.
        initUI();
        initEvent();

        //load data
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if it is still showing before the window goes away.
        hideProgress();
        WeatherUtils.closeKeyboard(this);
        EventBus.getDefault().unregister(this);
    }

    private void initEvent() {
        topCitiesLinearLayout.setOnClickListener(this);
        clearImageView.setOnClickListener(this);
        recyclerView.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        // Any change in scroll state hides the soft keyboard.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                WeatherUtils.closeKeyboard(SearchCitiesActivity.this);
            }
        });

        searchEditText.addTextChangedListener(this);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, and empty text is ignored.
                // Returning false leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    WeatherUtils.closeKeyboard(SearchCitiesActivity.this);
                    String text = v.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        // Replaces the "updating" message that initUI gave the dialog.
                        progressDialog.setMessage(getString(R.string.co_searching));
                        showProgress();
                        searchCities(text);
                    }
                }
                return false;
            }
        });
    }

    private void initUI() {
        // These fields and isRtl come from BaseActivity. The back arrow is mirrored for
        // right-to-left layouts.
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        mTitle = findViewById(R.id.activity_title);
        mBackBtn = findViewById(R.id.btn_back);
        if (isRtl) {
            mBackBtn.setRotationY(180);
        }
        // initEvent later replaces this listener with the activity itself, whose onClick also
        // hides the keyboard before going back.
        mBackBtn.setOnClickListener(v -> onBackPressed());
        mTitle.setText(getString(R.string.co_add_city));
        subTitle = findViewById(R.id.tv_sub_title);
        topCitiesLinearLayout = findViewById(R.id.ll_top_cities);
        searchEditText = findViewById(R.id.et_search);
        clearImageView = findViewById(R.id.iv_clear);
        recyclerView = findViewById(R.id.rv_city);
        // The dialog is shown at once and dismissed when the first top-city list arrives. It can
        // be cancelled with back but not by touching outside it.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_ProgressDialog);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.co_widget_updating));
        progressDialog.show();
        mProgressBar = findViewById(R.id.progressBar);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        topCitiesList = new ArrayList<>();
        topCitiesAdapter = new TopCitiesAdapter(R.layout.item_add_city, topCitiesList);

        recyclerView.setAdapter(topCitiesAdapter);
        // The window background follows the colour in the shared background LiveData.
        WeatherViewModel.getBackground().observe(this, background -> {
            ColorDrawable colorDrawable = new ColorDrawable(background.backgroundId);
            getWindow().setBackgroundDrawable(colorDrawable);
        });

        // banner ad
        o.a(this, mGiftSwitchView);
        ViewGroup mBannerViewGroup = findViewById(R.id.layout_ad_bottom);
        // Places a banner into the bottom ad container.
        BannerAdManager.getInstance().showBanner(this, mBannerViewGroup);
    }

    /**
     * load top cities, saved cities
     */
    private void loadData() {
        //check network
        if (!WeatherUtils.isNetworkConnected(this)) {
            Toast.makeText(this, getString(R.string.co_network_not_available), Toast.LENGTH_SHORT).show();
            return;
        }

        //top cities
        AccuWeatherLib.Data.City.getTopCitiesFromDB().observe(this, new Observer<List<CityEntity>>() {
            @Override
            public void onChanged(final List<CityEntity> cityEntities) {
                if (!isAdding) {
                    topCitiesList.clear();
                    topCitiesList.addAll(cityEntities);
                    topCitiesAdapter.setNewData(cityEntities);
                    hideProgress();
                }
                mProgressBar.setVisibility(View.GONE);
            }
        });

        //cities saved in local database
        loadingLocalCities();

        // Taps within 1000 ms of the last accepted tap are ignored, as is a tap on the same cityId
        // as the last accepted city. Example: tapping A at t=0 adds A, B at t=500 is ignored, B at
        // t=1200 adds B, and B again at t=2500 returns early.
        topCitiesAdapter.setOnItemClickListener((adapter, view, position) -> {
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime > 1000) {
                final CityEntity city = topCitiesAdapter.getItem(position);
                if (lastCity == null) {
                    addCity(city);
                } else {
                    if (city != null && lastCity.getCityId() != city.getCityId()) {
                        addCity(city);
                    } else {
                        return;
                    }
                }
                lastCity = city;
                lastClickTime = clickTime;
            }
        });
    }

    /**
     * Observes saved cities. Nothing happens until addCity sets isAdding; after that, every
     * emission is handled as the outcome of the insert.
     */
    private void loadingLocalCities() {
        AccuWeatherLib.Data.City.getSavedCitiesFromDB().observe(this, new Observer<List<CityEntity>>() {
            @Override
            public void onChanged(final List<CityEntity> cityEntities) {
                if (isAdding) {
                    for (CityEntity cityEntity : cityEntities) {
                        // Matches on city key and adopts the saved row, whose cityId is the one
                        // returned to the caller and used for the weather requests.
                        if (cityEntity.getCityKey().equals(mNewCity.getCityKey())) {
                            mNewCity = cityEntity;
                            break;
                        }
                    }

                    if (mNewCity != null) {
                        Intent intent = new Intent();
                        intent.putExtra("city_id", mNewCity.getCityId());
                        // Result code 2 with "city_id" tells the caller that used actionStart
                        // which city was added.
                        setResult(2, intent);
                        showProgressDialog(getString(R.string.co_updating_weather));
                        // The screen finishes only once daily weather rows exist for the new city.
                        // Before that, the city LiveData list is refreshed so the caller sees the
                        // new city.
                        AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(mNewCity.getCityId()).observe(SearchCitiesActivity.this, new Observer<List<DailyWeatherEntity>>() {
                            @Override
                            public void onChanged(List<DailyWeatherEntity> dailyWeatherEntities) {
                                if (!WeatherUtils.isEmpty(dailyWeatherEntities)) {
                                    WeatherViewModel.refreshCityLiveDataList();
                                    finish();
                                }
                            }
                        });
                    }

                    //update the new weather
                    ThreadExecutorUtil.getInstance().execute(updateCityWeatherRunnable);

                }
            }
        });
    }

    /**
     * Reads mNewCity when it runs, not when it is queued, so it uses the saved row if that has
     * already been adopted.
     */
    public Runnable updateCityWeatherRunnable = new Runnable() {
        @Override
        public void run() {
            if (mNewCity == null) return;

            int cityId = mNewCity.getCityId();
            AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(cityId);
            AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(cityId);
            AccuWeatherLib.Data.WeatherAlert.requestWeatherAlertASYN(cityId);
        }
    };

    private void addCity(CityEntity city) {
        // A null entity is ignored. A city whose key WeatherViewModel already knows only shows a
        // toast, and the debounce state is still updated by the caller.
        if (city != null) {
            final CityEntity newCity = WeatherViewModel.findCityByKey(city.getCityKey());
            if (newCity != null) {
                Toast.makeText(this, R.string.co_city_exists, Toast.LENGTH_SHORT).show();
            } else {
                mNewCity = city;
                isAdding = true;
                AccuWeatherLib.Data.City.insertCityIntoDbSYNC(city);
                // Attaches a saved-cities observer that now sees isAdding set and finishes the add
                // flow.
                loadingLocalCities();
            }
        }
    }

    /**
     * If the dialog is already showing, for example from a search, its message stays unchanged.
     */
    private void showProgressDialog(String msg) {
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    private void searchCities(String searchText) {
        showProgress();
        // When no top cities are loaded yet, the search waits for the next database emission and
        // ignores null lists.
        if (topCitiesList == null || topCitiesList.isEmpty()) {
            AccuWeatherLib.Data.City.getTopCitiesFromDB().observe(this, cityEntities -> {
                if (null == cityEntities) {
                    return;
                }
                topCitiesList.clear();
                topCitiesList.addAll(cityEntities);
                search(searchText);
            });

        } else {
            search(searchText);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("WrongConstant")
    public void onSearchCitiesByKeywordEvent(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword event) {
        if (event.getKeyword().equals(searchEditText.getText().toString())) {
            List<CityEntity> searchCityEntities = event.getResults();
            if (event.getState() == AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByKeyword.ACTION_SUCCEED) {
                // Drops results whose city key is already in the adapter, which holds the local
                // matches from search. After a removal, j-- re-checks the element that shifted
                // into index j. Example: adapter keys [K1], results [K1, K2]: K1 is removed at
                // j=0, j becomes 0 again, and K2 is kept.
                if (topCitiesAdapter != null) {
                    List<CityEntity> data = topCitiesAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        CityEntity cityEntity = data.get(i);
                        for (int j = 0; j < searchCityEntities.size(); j++) {
                            CityEntity city = searchCityEntities.get(j);
                            if (cityEntity.getCityKey() != null && cityEntity.getCityKey().equals(city.getCityKey())) {
                                searchCityEntities.remove(city);
                                j--;
                            }
                        }
                    }
                }
                searchResult(searchCityEntities);
            }
        }
        isSearched = true;
        hideProgress();
    }

    /**
     * Appends the remote results below the local matches. If the adapter ends up empty, the
     * empty-search layout is shown.
     */
    private void searchResult(List<CityEntity> searchCityEntities) {
        subTitle.setVisibility(View.GONE);
        if (searchCityEntities != null && !searchCityEntities.isEmpty()) {
            topCitiesAdapter.addData(searchCityEntities);
        }
        if (topCitiesAdapter.getData().isEmpty()) {
            topCitiesAdapter.notifyDataSetChanged();
            topCitiesAdapter.setEmptyView(R.layout.layout_search_empty, recyclerView);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_cities:
            case R.id.rv_city:
                // Tapping the list area or header only hides the keyboard.
                WeatherUtils.closeKeyboard(this);
                break;
            case R.id.btn_back:
                WeatherUtils.closeKeyboard(this);
                onBackPressed();
                break;
            case R.id.iv_clear:
                // Clearing the text also fires onTextChanged. The full top list is then restored,
                // and it is reloaded from the database if the backing list is empty.
                searchEditText.getText().clear();
                if (topCitiesAdapter == null || topCitiesList == null || topCitiesList.isEmpty()) {
                    AccuWeatherLib.Data.City.getTopCitiesFromDB().observe(SearchCitiesActivity.this, new Observer<List<CityEntity>>() {
                        @Override
                        public void onChanged(List<CityEntity> cityEntities) {
                            if (null == cityEntities) {
                                return;
                            }
                            topCitiesList.clear();
                            topCitiesList.addAll(cityEntities);
                            topCitiesAdapter.setNewData(cityEntities);
                        }
                    });
                } else {
                    topCitiesAdapter.setNewData(topCitiesList);
                }
                subTitle.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is visible only while the box has text. Example: typing "a" shows it, and
        // deleting that character hides it.
        clearImageView.setVisibility(0 == s.length() ? View.GONE : View.VISIBLE);
        // After a search, emptying the box restores the full list and subtitle once and resets
        // isSearched.
        if (0 == s.length() && isSearched) {
            isSearched = false;
            topCitiesLinearLayout.setVisibility(View.VISIBLE);
            topCitiesAdapter.setNewData(topCitiesList);
            subTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Local matching uses String.contains on the admin-area name or the city name, so it is
     * case-sensitive: "Par" matches "Paris" but not "paris". The local matches are shown at once,
     * and the remote search result arrives in onSearchCitiesByKeywordEvent.
     */
    public void search(String searchText) {
        List<CityEntity> searchCity = new ArrayList<>();
        for (CityEntity cityBean : topCitiesList) {
            if (cityBean != null) {
                boolean isContains = false;

                if (!TextUtils.isEmpty(cityBean.getAdminLocalizedName())) {
                    if (cityBean.getAdminLocalizedName().contains(searchText)) {
                        isContains = true;
                    }
                }

                if (!TextUtils.isEmpty(cityBean.getCityName())) {
                    if (cityBean.getCityName().contains(searchText)) {
                        isContains = true;
                    }
                }

                if (isContains) {
                    searchCity.add(cityBean);
                }
            }
        }
        topCitiesAdapter.setNewData(searchCity);
        AccuWeatherLib.Data.City.searchCitiesByKeywordASYN(searchText);
    }

    public void showProgress() {
        // Shows the dialog with whatever message it last had.
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessageRequestTopCities(AccuWeatherLib.Data.City.EventBusMessageRequestTopCities eventBusMessageRequestTopCities) {
        loadData();
    }
}
