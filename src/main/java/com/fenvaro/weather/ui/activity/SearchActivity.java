/*
 * Lets the user find a city and add it to the saved list. onLoadingData loads the popular cities
 * on a background executor, putting cities from the device's country first. A keyword search also
 * runs in the background, and both hand their list to updateCityList on the UI thread. Clearing
 * the search box restores the popular list. Picking a city checks the network, the list limit and
 * duplicates, then creates its weather data and sets the result with the city id. It then waits
 * for the WeatherDataListener callbacks, which close the loading dialog and, on success, finish
 * the activity.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.SearchCitiesAdapter;

import data.app.weather.base.repository.CityRepository;
import weather.data.core.base.model.WeatherData;

import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import weather.common.base.app.ui.dialog.DataReadyHelper;
import weather.common.base.app.util.AppExecutors;
import weather.common.base.app.util.AppPrefs;
import weather.common.base.app.util.ListUtils;
import common.weather.app.base.widget.decoration.DividerItemDecoration;
import weather.core.base.app.ui.view.helper.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SearchActivity extends BaseActivity implements WeatherData.WeatherDataListener {
    /**
     * Result code passed to setResult together with the chosen city's id.
     */
    public static final int REQUEST_CODE = 1;
    private View mClearTextBtn;
    private AppCompatEditText mEditText;

    private View mResultEmptyView;
    private SearchCitiesAdapter mAdapter;

    /**
     * Popular cities from the last load, shown again when the search box is emptied. May be null
     * before loading finishes.
     */
    private List<CityEntity> mTopCityEntities;
    private List<CityEntity> mSearchCityEntities;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        // NEW_TASK lets a context that is not an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initViews() {
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.add_location));
        mClearTextBtn = findViewById(R.id.iv_clear);
        mEditText = findViewById(R.id.et_search);
        mResultEmptyView = findViewById(R.id.view_result_empty);
        RecyclerView citiesRv = findViewById(R.id.rv_cities);
        citiesRv.setHasFixedSize(true);
        citiesRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new SearchCitiesAdapter(new ArrayList<>());
        mAdapter.setHasStableIds(true);
        citiesRv.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(3);
        citiesRv.addItemDecoration(DividerItemDecoration.create(this,
                getResources().getColor(R.color.color_divider_with_40_alpha),
                1,
                (int) ScreenUtils.dpToPx(26.0F)));
        // Follows the shared background live data for this activity's lifetime and repaints the
        // window on each change.
        CitySelector.getBackgroundLiveData().observe(this, this::applyWindowBackground);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press start is checked. A tap outside the focused text field hides the keyboard
        // and removes focus, then the event is dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                ListUtils.hideKeyboard(this);
                mEditText.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is a text field and the touch falls outside its window
     * bounds. The strict comparisons mean a touch exactly on an edge counts as outside. Example:
     * for a field at left 0 with width 100, a touch at x 100 returns true.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void initEvent() {
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);
        mClearTextBtn.setOnClickListener(this::onClearTextClick);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while there is text.
                mClearTextBtn.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                // Emptying the box brings back the popular list.
                if (s.length() == 0) {
                    mResultEmptyView.setVisibility(View.GONE);
                    setNewCitiesData(mTopCityEntities);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditText.setOnEditorActionListener(this::onSearchEditorAction);
        findViewById(R.id.iv_search).setOnClickListener(this::onSearchButtonClick);
        mAdapter.setOnItemClickListener(this::onCityItemClick);
    }

    @Override
    public void onLoadingData() {
        // Without network the popular list is not requested, and the list stays empty.
        if (!ListUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            return;
        }
        DataReadyHelper.showLoadingDialog(new WeakReference<>(this), getString(R.string.loading));
        // The repository call runs off the UI thread, and loadTopCities posts its result back.
        AppExecutors.getInstance().backgroundExecutor().execute(this::loadTopCities);
    }

    @Override
    public void updateDataError(int flags) {
        Toast.makeText(this, getString(R.string.updating_failed), Toast.LENGTH_LONG).show();
        DataReadyHelper.dismissLoadingDialog();
    }

    /**
     * Called when the weather data registered in requestWeatherData finishes updating. The result
     * set there travels back with the finishing activity.
     */
    @Override
    public void updateDataSuccess(int flags) {
        DataReadyHelper.dismissLoadingDialog();
        finishAfterTransition();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mWeatherData is only set after a city was picked, so it can still be null here.
        if (mWeatherData != null) {
            mWeatherData.removeWeatherDataListener(this);
        }
        DataReadyHelper.dismissLoadingDialog();
    }

    //Đặt hình nền cửa sổ theo sự kiện nhận được
    private void applyWindowBackground(BackgroundChangedEvent event) {
        if (event == null) return;
        getWindow().setBackgroundDrawableResource(event.getBackgroundResId());
    }

    //Sau khi nhấn nút quay lại sẽ đóng trang hiện tại
    private void onBackClicked(View clickView) {
        onBackPressed();
    }

    //Xóa nội dung hiện có trong hộp tìm kiếm
    private void onClearTextClick(View clickView) {
        if (mEditText.getText() == null) return;
        mEditText.getText().clear();
    }

    //Xử lý sự kiện khi tìm kiếm hộp nhập đã chọn
    private boolean onSearchEditorAction(TextView keyView, int keyCode, KeyEvent event) {
        // Only the search action starts a search. Returning false leaves the event to the default
        // handling.
        if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
            mEditText.clearFocus();
            ListUtils.hideKeyboard(this);
            String keyword = keyView.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                startSearching(keyword);
            } else {
                Toast.makeText(this, getString(R.string.co_city_no_found), Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    //Bắt đầu tìm kiếm với nội dung trong hộp nhập
    private void onSearchButtonClick(View clickView) {
        if (mEditText.getText() == null) return;
        String keyword = mEditText.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            startSearching(keyword);
        } else {
            Toast.makeText(this, getString(R.string.co_city_no_found), Toast.LENGTH_SHORT).show();
        }
    }

    private void startSearching(String keyword) {
        if (!ListUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            return;
        }
        DataReadyHelper.showLoadingDialog(new WeakReference<>(this), getString(R.string.co_searching));
        AppExecutors.getInstance().backgroundExecutor().execute(() -> searchCities(keyword));
    }

    /**
     * Runs on the background executor. The list reaches the adapter only through the UI-thread hop
     * in setNewCitiesData.
     */
    private void searchCities(String keyword) {
        List<CityEntity> newList = CityRepository.searchCities(keyword);
        mSearchCityEntities = newList;
        setNewCitiesData(newList);
    }

    private void setNewCitiesData(List<CityEntity> newCityEntities) {
        runOnUiThread(() -> updateCityList(newCityEntities));
    }

    /**
     * Null or empty lists show the empty-result view. The adapter always gets the list, and the
     * loading dialog is dismissed, ending the spinner for both a load and a search.
     */
    private void updateCityList(List newData) {
        if (ListUtils.isEmpty(newData)) {
            mResultEmptyView.setVisibility(View.VISIBLE);
        } else {
            mResultEmptyView.setVisibility(View.GONE);
        }
        mAdapter.setNewData(newData);
        DataReadyHelper.dismissLoadingDialog();
    }

    //Xử lý các lựa chọn danh sách thành phố đã chọn, sau khi nhấn, bắt đầu yêu cầu dữ liệu
    private void onCityItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        if (!ListUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // The limit counts the located city: with one present, up to 10 entries; without one, up
        // to 9. Example: with no located city and 9 saved cities, picking a tenth is blocked.
        if (CitySelector.getLocationCity() != null && WeatherData.getWeatherDataList().size() >= 10) {
            Toast.makeText(this, getString(R.string.location_limit), Toast.LENGTH_LONG).show();
            return;
        } else if (CitySelector.getLocationCity() == null && WeatherData.getWeatherDataList().size() >= 9) {
            Toast.makeText(this, getString(R.string.location_limit), Toast.LENGTH_LONG).show();
            return;
        }
        CityEntity cityEntity = (CityEntity) adapter.getData().get(position);
        List<WeatherData> weatherDataList = WeatherData.getWeatherDataList();
        // City keys identify duplicates, so a city already in the list is not added twice.
        for (WeatherData weatherDataItem : weatherDataList) {
            if (cityEntity.getCityKey().equals(weatherDataItem.getCityEntity().getCityKey())) {
                Toast.makeText(this, getString(R.string.city_exists), Toast.LENGTH_LONG).show();
                return;
            }
        }
        DataReadyHelper.showLoadingDialog(new WeakReference<>(this), getString(R.string.updating));
        requestWeatherData(cityEntity);
    }

    //Quá trình yêu cầu dữ liệu đã bắt đầu
    private void requestWeatherData(CityEntity cityEntity) {
        // A null result means no data could be created. The dialog is closed and nothing is saved.
        WeatherData weatherData = WeatherData.createWeatherData(cityEntity, false, 76);
        if (weatherData == null) {
            Toast.makeText(this, getString(R.string.updating_failed), Toast.LENGTH_LONG).show();
            DataReadyHelper.dismissLoadingDialog();
            return;
        }
        // Records the update time under the city key and notifies the city list before the result
        // is set.
        AppPrefs.saveCityUpdateTime(weatherData.getCityEntity().getCityKey(), System.currentTimeMillis());
        CitySelector.notifyCityListChanged();
        Intent intent = new Intent();
        intent.putExtra("city_id", weatherData.getCityEntity().getCityId());
        setResult(REQUEST_CODE, intent);
        mWeatherData = weatherData;
        // Completion comes back through updateDataSuccess or updateDataError on this activity.
        weatherData.addWeatherDataListener(this);
    }

    //Tải danh sách các thành phố phổ biến để người dùng có thể lựa chọn
    private void loadTopCities() {
        List<CityEntity> newList = CityRepository.getTopCities();
        mTopCityEntities = newList;
        // An empty or null list is shown as is, which displays the empty-result view.
        if (ListUtils.isEmpty(newList)) {
            setNewCitiesData(newList);
            return;
        }
        // Cities whose country id matches the device's country go first, and all others compare
        // equal. Collections.sort is stable, so each group keeps the repository order. Example:
        // with A and C matching, the order A, B, C, D becomes A, C, B, D.
        Collections.sort(newList, new Comparator<CityEntity>() {
            // Read once per sort, when the comparator is created.
            public final String locale = Locale.getDefault().getCountry();

            @Override
            public int compare(CityEntity cityEntity1, CityEntity cityEntity2) {
                boolean equalsLocale1 = locale.equals(cityEntity1.getCountryId());
                boolean equalsLocale2 = locale.equals(cityEntity2.getCountryId());
                if (equalsLocale1 && equalsLocale2) return 0;
                if (equalsLocale1) return -1;
                if (equalsLocale2) return 1;
                return 0;
            }
        });
        setNewCitiesData(newList);
    }
}
