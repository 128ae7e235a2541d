/*
 * Lets the user pick a city to add to the saved weather list. On load it fetches top cities on a
 * background executor, puts those in the device's country first and shows them; a typed query
 * replaces the list with repository search results. Every list change goes through
 * setNewCitiesData, which moves back to the UI thread, swaps the adapter data, toggles the empty
 * view and hides progress. Tapping a row checks the network, a count limit and duplicate city
 * keys, then creates a WeatherData and listens to it; either update callback removes the listener,
 * dismisses the dialog and closes the screen.
 */
package com.fenvaro.weather.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.SearchCitiesAdapter;

import data.app.weather.base.repository.CityRepository;
import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LocationHelper;
import lib.common.base.app.model.BackgroundColorEvent;
import weather.common.base.app.ui.dialog.LoadingDialogHelper;
import weather.common.base.app.util.AppExecutors;
import lib.weather.base.app.utils.CollectionUtils;
import lib.weather.base.app.widget.view.utils.DensityUtils;
import common.weather.base.core.widget.divider.RecyclerDividerFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Implements WeatherDataListener so that the WeatherData built in requestWeatherData can report
 * back through updateDataSuccess and updateDataError.
 */
public class ActivitySearch extends BaseActivity implements WeatherData.WeatherDataListener {

    public static final String TAG = "SearchFragment";

    public View mClearTextBtn;

    public AppCompatEditText mEditText;

    /**
     * Assigned on a background thread in onLoadingData and reused by the text watcher to restore
     * the list once the query is cleared.
     */
    public List<CityEntity> mTopCityEntities;

    public RecyclerView mRecyclerView;

    public SearchCitiesAdapter mAdapter;

    public ViewGroup mContentView;

    public View mProgressView, mResultEmptyView;

    public TextView mProgressTextView;

    /**
     * Held so the listener can be detached in both update callbacks and in onDestroy.
     */
    public WeatherData mNewTargetWeather;

    /**
     * Latest result of startSearching, written on the background executor.
     */
    public List<CityEntity> mSearchCityEntities;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivitySearch.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initViews() {
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.add_location));
        mBackButton = findViewById(R.id.btn_back);
        mClearTextBtn = findViewById(R.id.iv_clear);
        mEditText = findViewById(R.id.et_search);
        mResultEmptyView = findViewById(R.id.view_result_empty);
        mProgressView = findViewById(R.id.progress_circular_view);
        mProgressTextView = findViewById(R.id.progress_text);

        mRecyclerView = findViewById(R.id.search_recycler);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list; rows only appear once setNewCitiesData hands it
        // data.
        mAdapter = new SearchCitiesAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM);
        // The divider takes the translucent divider colour, and 26dp is converted to pixels for
        // its last argument.
        mRecyclerView.addItemDecoration(RecyclerDividerFactory.create(this,
                getResources().getColor(R.color.color_divider_with_20_alpha),
                1, (int) DensityUtils.dp2px(26)));
        mContentView = findViewById(R.id.activity_root);
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        // The gift and banner views must be looked up before their show calls run, which is why
        // each lookup comes first.
        showGiftAdView();
        mBannerAdLayout = findViewById(R.id.view_bottom_ad);
        showBannerAdView();
        initListener();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onLoadingData() {
        // When offline this returns early, so no progress is shown, no cities load and the
        // background observer below is never registered.
        if (!CollectionUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            return;
        }
        mProgressView.setVisibility(View.VISIBLE);
        mProgressTextView.setText(getString(R.string.loading));
        AppExecutors.getInstance().backgroundExecutor().execute(() -> {
            Log.d(TAG, "loadingData: s");
            mTopCityEntities = CityRepository.getTopCities();
            // A null or empty result still goes through setNewCitiesData, so the empty view
            // appears and the progress view is hidden.
            if (CollectionUtils.isEmpty(mTopCityEntities)) {
                setNewCitiesData(mTopCityEntities);
                return;
            }
            // Cities in the device's country come first
            Collections.sort(mTopCityEntities, new Comparator<CityEntity>() {
                // The country code is read once in the initializer rather than on every
                // comparison.
                public final String locale;

                {
                    locale = Locale.getDefault().getCountry();
                }

                @Override
                public int compare(CityEntity cityEntity, CityEntity cityEntity1) {
                    boolean inCountry = locale.equals(cityEntity.getCountryId());
                    boolean inCountry1 = locale.equals(cityEntity1.getCountryId());
                    if (inCountry && inCountry1) {
                        return 0;
                    } else if (inCountry) {
                        return -1;
                    } else if (inCountry1) {
                        return 1;
                    }
                    return 0;
                }
            });
            setNewCitiesData(mTopCityEntities);
        });

        // The observer is tied to this activity's lifecycle and recolours the window background on
        // each event, ignoring null events.
        LocationHelper.getBackgroundLiveData().observe(this, new Observer<BackgroundColorEvent>() {
            @Override
            public void onChanged(BackgroundColorEvent backgroundColorEvent) {
                if (backgroundColorEvent == null) return;
                getWindow().setBackgroundDrawableResource(backgroundColorEvent.getDrawableResId());
            }
        });
    }

    @Override
    public void updateDataSuccess(int flag) {
        if (mNewTargetWeather != null) {
            mNewTargetWeather.removeWeatherDataListener(this);
        }
        LocationHelper.refresh();
        LoadingDialogHelper.dismiss();
        onBackPressed();
    }

    @Override
    public void updateDataError(int flag) {
        if (mNewTargetWeather != null) {
            mNewTargetWeather.removeWeatherDataListener(this);
        }
        LoadingDialogHelper.dismiss();
        onBackPressed();
    }

    private void initListener() {
        mBackButton.setOnClickListener(v -> onBackPressed());
        mClearTextBtn.setOnClickListener(v -> {
            if (mEditText.getText() == null) return;
            mEditText.getText().clear();
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard is hidden only when a fling settles, not while the user is
                // dragging.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    CollectionUtils.hideSoftInput(ActivitySearch.this);
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field hides the clear button and brings back the sorted top-city
                // list instead of the last search result.
                mClearTextBtn.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() == 0) {
                    mResultEmptyView.setVisibility(View.GONE);
                    setNewCitiesData(mTopCityEntities);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditText.setOnClickListener(v -> {
            // Clearing and then re-requesting focus after 300 ms, with SHOW_FORCED, makes the
            // keyboard open again on every tap, even when the field already has focus.
            mEditText.clearFocus();
            mEditText.postDelayed(() -> {
                mEditText.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(mEditText,
                        InputMethodManager.SHOW_FORCED);
            }, 300);

        });
        // Returning false leaves the IME's own handling of the action in place. Only the search
        // action is handled here.
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CollectionUtils.hideSoftInput(this);
                String searchText = v.getText().toString();
                if (!TextUtils.isEmpty(searchText)) {
                    startSearching(searchText);
                } else {
                    Toast.makeText(this, getString(R.string.co_city_no_found), Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        });
        // The same rule as the IME action, except the keyboard is not hidden first.
        findViewById(R.id.btn_search).setOnClickListener(v -> {
            if (mEditText.getText() == null) return;
            String searchText = mEditText.getText().toString();
            if (!TextUtils.isEmpty(searchText)) {
                startSearching(searchText);
            } else {
                Toast.makeText(this, getString(R.string.co_city_no_found), Toast.LENGTH_SHORT).show();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!CollectionUtils.isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
                return;
            }
            // One slot fewer is allowed when there is no located entry
            if (LocationHelper.getLocatedWeather() != null
                    && WeatherData.getAllWeatherData().size() >= 10) {
                Toast.makeText(this, getString(R.string.location_limit),
                        Toast.LENGTH_LONG).show();
                return;
            }
            if (LocationHelper.getLocatedWeather() == null
                    && WeatherData.getAllWeatherData().size() >= 9) {
                Toast.makeText(this, getString(R.string.location_limit),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // Rows come from the adapter's current data, so the list being shown at that moment
            // (top cities or search results) decides the city.
            CityEntity targetCity = (CityEntity) adapter.getData().get(position);
            List<WeatherData> weatherDataList = WeatherData.getAllWeatherData();
            for (WeatherData w : weatherDataList) {
                // Duplicates are detected by city key only.
                if (targetCity.getCityKey().equals(w.getCityEntity().getCityKey())) {
                    Toast.makeText(this, getString(R.string.city_exists),
                            Toast.LENGTH_LONG).show();
                    return;
                }
            }
            // The dialog helper receives only a weak reference to this activity.
            WeakReference<Activity> dialog = new WeakReference<>(this);
            LoadingDialogHelper.show(dialog, getString(R.string.updating));
            requestWeatherData(targetCity);
        });
    }

    private void requestWeatherData(CityEntity targetCity) {
        // The same bit mask is passed here and to getUpdateFlags below. A null result ends the
        // attempt with a failure toast and dismisses the dialog that the click handler opened.
        mNewTargetWeather = WeatherData.createWeatherData(targetCity, false, 0b01001100);
        if (mNewTargetWeather == null) {
            Toast.makeText(this, getString(R.string.updating_failed),
                    Toast.LENGTH_LONG).show();
            LoadingDialogHelper.dismiss();
            return;
        }
        // A zero flag means nothing needs fetching, so success is reported at once and the screen
        // closes without waiting for a callback.
        int flag = mNewTargetWeather.getUpdateFlags(0b01001100);
        if (flag != 0) {
            // Being offline here only shows a toast; the update is still requested.
            if (!CollectionUtils.isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            }
            mNewTargetWeather.addWeatherDataListener(this);
            mNewTargetWeather.requestUpdate(flag);
        } else {
            updateDataSuccess(flag);
        }
        // Posted in every branch, including after an immediate success, so LocationHelper
        // refreshes again 300 ms later.
        mRecyclerView.postDelayed(LocationHelper::refresh, 300);
    }

    private void setNewCitiesData(List<CityEntity> topCityEntities) {
        // Called both from background executors and from the UI-thread text watcher, so the work
        // is always posted to the UI thread.
        runOnUiThread(() -> {
            if (CollectionUtils.isEmpty(topCityEntities)) {
                mResultEmptyView.setVisibility(View.VISIBLE);
            } else {
                mResultEmptyView.setVisibility(View.GONE);
            }
            mAdapter.setNewData(topCityEntities);
            mRecyclerView.setVisibility(View.VISIBLE);
            // This hides both the search dialog from startSearching and the initial progress view,
            // whichever is showing.
            LoadingDialogHelper.dismiss();
            mProgressView.setVisibility(View.GONE);
            // Resets the progress label so the next load shows the loading text.
            mProgressTextView.setText(getString(R.string.loading));
        });

    }

    private void startSearching(String query) {
        // When offline, no dialog opens and the current list stays in place.
        if (!CollectionUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            return;
        }
        WeakReference<Activity> dialog = new WeakReference<>(this);
        LoadingDialogHelper.show(dialog, getString(R.string.co_searching));
        AppExecutors.getInstance()
                .backgroundExecutor()
                .execute(() -> {
                    // An empty or null search result leads setNewCitiesData to show the empty
                    // view.
                    mSearchCityEntities = CityRepository.searchCities(query);
                    setNewCitiesData(mSearchCityEntities);
                });
    }

    @Override
    public void onDestroy() {
        // Detaches the listener so a pending update cannot call back into a destroyed activity.
        if (mNewTargetWeather != null) {
            mNewTargetWeather.removeWeatherDataListener(this);
        }
        super.onDestroy();
    }
}
