/*
 * Lets the user pick a city to add and fetches its weather. setUpData loads the top cities on a
 * background thread, sorts cities of the device's country to the front and shows them. A submitted
 * query swaps in search results, and clearing the text brings back the top cities. Background
 * results reach the views only through setNewCitiesData, which switches to the UI thread. Tapping
 * a city checks the network, a city count limit and duplicates, then creates a WeatherData with
 * this fragment as its listener; either update callback unregisters the fragment, dismisses the
 * loading dialog and pops the back stack.
 */
package com.fenvaro.weather.ui.fragment;

import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.SearchCitiesAdapter;

import data.app.weather.base.repository.CityRepository;
import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LocationHelper;
import weather.common.base.app.util.AppExecutors;
import lib.weather.base.app.utils.CollectionUtils;
import weather.common.base.app.ui.dialog.LoadingDialogHelper;
import lib.weather.base.app.widget.view.utils.DensityUtils;
import common.weather.base.core.widget.divider.RecyclerDividerFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

/**
 * @desc: 搜索城市
 */

public class SearchFragment extends BaseStatedFragment implements WeatherData.WeatherDataListener {
    public static final String TAG = "SearchFragment";

    public AppCompatEditText mEditText;
    public View mClearTextBtn;
    public RecyclerView mRecyclerView;
    public SearchCitiesAdapter mAdapter;
    public ViewGroup mContentView;
    /**
     * Written on a background thread by setUpData and read by the text watcher when the query is
     * cleared, so it can still be null if the user clears the text before loading finishes.
     */
    public List<CityEntity> mTopCityEntities;
    public View mResultEmptyView;
    public List<CityEntity> mSearchCityEntities;
    public View mProgressView;
    public TextView mProgressTextView;
    /**
     * Kept so that updateDataSuccess and updateDataError can remove this fragment as a listener
     * from the WeatherData that was being added.
     */
    public WeatherData mNewTargetWeather;

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_search;
    }

    @Override
    public void setUpData() {
        // With no network the method returns before showing progress, so the list stays empty and
        // no load is started.
        if (!CollectionUtils.isNetworkAvailable(getContext())) {
            if (isAdded() && !isDetached()) {
                Toast.makeText(getContext(), getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Uses mProgressView, so setUpView must have bound the views first; setNewCitiesData hides
        // the progress again when results arrive.
        mProgressView.setVisibility(View.VISIBLE);
        if (isAdded() && !isDetached()) {
            mProgressTextView.setText(getString(R.string.loading));
        }
        AppExecutors.getInstance().getBackgroundExecutor().execute(() -> {
            Log.d(TAG, "loadingData: s");
            mTopCityEntities = CityRepository.getTopCities();
            // An empty or null result is still passed on, so the empty view appears and the
            // progress indicator is hidden.
            if (CollectionUtils.isEmpty(mTopCityEntities)) {
                setNewCitiesData(mTopCityEntities);
                return;
            }

            // Cities of the device's country come first
            Collections.sort(mTopCityEntities, new Comparator<CityEntity>() {
                // Read once when the comparator is built, so every comparison during one sort uses
                // the same country code.
                private final String locale = Locale.getDefault().getCountry();

                @Override
                public int compare(CityEntity o1, CityEntity o2) {
                    boolean firstLocal = locale.equals(o1.getCountryId());
                    boolean secondLocal = locale.equals(o2.getCountryId());
                    if (firstLocal && secondLocal) {
                        return 0;
                    } else if (firstLocal) {
                        return -1;
                    } else if (secondLocal) {
                        return 1;
                    }

                    return 0;
                }
            });

            setNewCitiesData(mTopCityEntities);
        });
    }

    @Override
    public void setUpView() {
        mTitleView = getContentView().findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.add_location));
        mBackButton = getContentView().findViewById(R.id.btn_back);
        mClearTextBtn = getContentView().findViewById(R.id.iv_clear);
        mEditText = getContentView().findViewById(R.id.et_search);
        mResultEmptyView = getContentView().findViewById(R.id.view_result_empty);
        mProgressView = getContentView().findViewById(R.id.progress_circular_view);
        mProgressTextView = getContentView().findViewById(R.id.progress_text);
        mRecyclerView = getContentView().findViewById(R.id.search_recycler);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));

        mAdapter = new SearchCitiesAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(3);
        mRecyclerView.addItemDecoration(RecyclerDividerFactory.create(getContext(),
                getResources().getColor(R.color.color_divider_with_20_alpha), 1, (int) DensityUtils.dpToPx(26)));
        mContentView = getContentView().findViewById(R.id.activity_root);

        mGiftViewRoot = getContentView().findViewById(R.id.ad_switch_view);
        mGiftSwitchView = getContentView().findViewById(R.id.iv_gift_cover);
        showGiftAdView();

        mBannerAdLayout = getContentView().findViewById(R.id.view_bottom_ad);
        showBannerAdView();

        // Runs last because the listeners use mBackButton, mEditText, mRecyclerView and mAdapter,
        // which are all bound above.
        initListener();
    }

    private void initListener() {
        mBackButton.setOnClickListener(view -> getParentFragmentManager().popBackStack());
        mClearTextBtn.setOnClickListener(view -> {
            // Editable text can be null, so the clear button does nothing in that case.
            if (mEditText.getText() == null) {
                return;
            }
            mEditText.getText().clear();
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard once a fling starts settling, so it stops covering the
                // results.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    CollectionUtils.hideSoftInput(getActivity());
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing alone never searches; only an empty query changes the list, by restoring
                // the top cities and hiding the empty view.
                mClearTextBtn.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
                if (charSequence.length() == 0) {
                    mResultEmptyView.setVisibility(View.GONE);
                    setNewCitiesData(mTopCityEntities);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEditText.setOnClickListener(view -> {
            if (getActivity() == null) {
                return;
            }
            // Focus is cleared and then requested again 300 ms later before the keyboard is forced
            // open, so a tap on an already focused field still brings the keyboard back.
            mEditText.clearFocus();
            mEditText.postDelayed(() -> {
                mEditText.requestFocus();
                if (getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
                }
            }, 300);
        });

        // An empty query only shows a "not found" toast, and returning false leaves the editor's
        // default action handling in place.
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CollectionUtils.hideSoftInput(getActivity());
                String text = v.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    startSearching(text);
                } else {
                    if (isAdded() && !isDetached()) {
                        Toast.makeText(getContext(), getString(R.string.co_city_no_found), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return false;
        });
        // Does the same as the IME search action, except that it does not hide the keyboard.
        getContentView().findViewById(R.id.btn_search).setOnClickListener(view -> {
            if (mEditText.getText() == null) {
                return;
            }
            String searchCity = mEditText.getText().toString();
            if (!TextUtils.isEmpty(searchCity)) {
                startSearching(searchCity);
            } else {
                if (isAdded() && !isDetached()) {
                    Toast.makeText(getContext(), getString(R.string.co_city_no_found), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!CollectionUtils.isNetworkAvailable(getContext())) {
                if (isAdded() && !isDetached()) {
                    Toast.makeText(getContext(), getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // The cap depends on whether a current location exists: with one, adding is refused at
            // 10 or more entries from WeatherData.getAll(); without one, it is refused at 9 or
            // more.
            if (LocationHelper.getCurrentLocation() != null) {
                if (WeatherData.getAll().size() >= 10) {
                    // Location limit
                    if (isAdded() && !isDetached()) {
                        Toast.makeText(getContext(), getString(R.string.location_limit), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            } else {
                if (WeatherData.getAll().size() >= 9) {
                    // Location limit
                    if (isAdded() && !isDetached()) {
                        Toast.makeText(getContext(), getString(R.string.location_limit), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            }
            // The position indexes the adapter's current data, which is either the top cities or
            // the last search result.
            CityEntity selectedCity = (CityEntity) adapter.getData().get(position);
            // Do not add to duplicate city.
            for (WeatherData data : WeatherData.getAll()) {
                if (selectedCity.getCityKey().equals(data.getCity().getCityKey())) {
                    if (isAdded() && !isDetached()) {
                        Toast.makeText(getContext(), getString(R.string.city_exists), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            }
            // This dialog is dismissed by requestWeatherData on a failed create or by one of the
            // update callbacks.
            LoadingDialogHelper.show(new WeakReference<>(getActivity()), getString(R.string.updating));

            requestWeatherData(selectedCity);

        });
    }

    /**
     * Creates the WeatherData, registers this fragment and starts the update. On a null create it
     * reports the failure and closes the dialog at once; otherwise the dialog is left for the
     * callbacks to close.
     */
    private void requestWeatherData(CityEntity selectedCity) {
        mNewTargetWeather = WeatherData.create(selectedCity, false, 76);
        if (mNewTargetWeather == null) {
            if (isAdded() && !isDetached()) {
                Toast.makeText(getContext(), getString(R.string.updating_failed), Toast.LENGTH_LONG).show();
            }
            LoadingDialogHelper.dismiss();
            return;
        }
        // Registered before requestUpdate so that any callback the update triggers reaches this
        // fragment.
        mNewTargetWeather.addListener(this);
        int updateCode = mNewTargetWeather.requestUpdate(76);
        // A non-zero code counts as failure; the network toast appears only when the device is
        // offline, and the code is passed to handleError either way.
        if (updateCode != 0) {
            if (!CollectionUtils.isNetworkAvailable(getContext()) && isAdded() && !isDetached()) {
                Toast.makeText(getContext(), getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            }
            mNewTargetWeather.handleError(updateCode);
        }
        // Posted with a 300 ms delay whether or not the update request succeeded.
        mRecyclerView.postDelayed(LocationHelper::refresh, 300);
    }

    /**
     * Called from background threads, so the view work is posted to the UI thread. If there is no
     * activity, nothing is updated and the progress indicator stays visible.
     */
    private void setNewCitiesData(List<CityEntity> citiesData) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Checked again inside the posted task because the fragment can detach between posting
            // and running.
            if (isAdded() && !isDetached()) {
                if (CollectionUtils.isEmpty(citiesData)) {
                    mResultEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mResultEmptyView.setVisibility(View.GONE);
                }

                mAdapter.setNewData(citiesData);

                mRecyclerView.setVisibility(View.VISIBLE);
                // Also closes the searching dialog opened by startSearching; the progress text is
                // reset so the next load shows the loading label.
                LoadingDialogHelper.dismiss();
                mProgressView.setVisibility(View.GONE);
                mProgressTextView.setText(getString(R.string.loading));
            }
        });
    }

    /**
     * Needs a network and a non-empty filter from its callers. The query runs on the background
     * executor, and an empty result shows the empty view through setNewCitiesData.
     */
    private void startSearching(String filter) {
        if (!CollectionUtils.isNetworkAvailable(getContext())) {
            if (isAdded() && !isDetached()) {
                Toast.makeText(getContext(), getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        LoadingDialogHelper.show(new WeakReference<>(getActivity()), getString(R.string.co_searching));
        AppExecutors.getInstance().getBackgroundExecutor().execute(() -> {
            mSearchCityEntities = CityRepository.searchCities(filter);
            setNewCitiesData(mSearchCityEntities);

        });
    }

    @Override
    public void updateDataError(int flags) {
        // When the fragment is hidden or not attached, this returns early without removing the
        // listener or dismissing the dialog.
        if (isHidden() || isDetached() || !isAdded()) {
            return;
        }
        if (mNewTargetWeather != null) {
            // Removing the listener stops later updates of this WeatherData from calling back into
            // a fragment that has left the screen.
            mNewTargetWeather.removeListener(this);
        }
        LoadingDialogHelper.dismiss();
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void updateDataSuccess(int flags) {
        if (isHidden() || isDetached() || !isAdded()) {
            return;
        }
        if (mNewTargetWeather != null) {
            mNewTargetWeather.removeListener(this);
        }
        // Both callbacks leave the screen; only success also refreshes LocationHelper before
        // closing the dialog.
        LocationHelper.refresh();
        LoadingDialogHelper.dismiss();
        getParentFragmentManager().popBackStack();
    }
}
