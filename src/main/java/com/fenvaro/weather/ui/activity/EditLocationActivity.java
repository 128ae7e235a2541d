package com.fenvaro.weather.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import atreides.lib.appwidget.CowWeatherAppWidgetLib;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.EditLocationAdapter;
import com.fenvaro.weather.listener.OverallObserver;

import weather.data.core.base.model.WeatherData;

import app.common.data.repository.AqiRepository;
import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import app.common.ui.core.drag.CityDragCallback;
import weather.common.base.app.util.AppPrefs;

import promotion.sdk.ads.core.AdHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 管理城市界面
 */
public class EditLocationActivity extends BaseActivity implements EditLocationAdapter.IOnFindLocatedListener {

    /**
     * Used both as the request code in actionStart and as the result code set whenever the city
     * list or the notification city changes, so the caller can tell that edits happened.
     */
    public static final int TO_EDIT_REQUEST_CODE = 2;

    private AppCompatImageButton mBackBtn;

    private RecyclerView mRecyclerView;
    private int mDragStartPosition = 0;

    private EditLocationAdapter mAdapter;


    /**
     * Started for a result so the caller gets TO_EDIT_REQUEST_CODE back when this screen changes
     * cities.
     */
    public static void actionStart(Activity activity) {
        Intent intent = new Intent(activity, EditLocationActivity.class);
        activity.startActivityForResult(intent, TO_EDIT_REQUEST_CODE);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void applyBackground(BackgroundChangedEvent event) {
        if (event == null) return;
        getWindow().setBackgroundDrawableResource(event.getBackgroundRes());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    private void onCloseClick(View view) {
        onBackPressed();
    }


    private void showCities(List<WeatherData> list) {
        mAdapter.setNewData(list);
    }

    /**
     * Null entities and the located city are never removed. A removal only happens after the user
     * confirms in the dialog.
     */
    private void removeCity(final CityEntity entity, final int position) {
        if (entity == null || entity.isLocatedCity()) return;
        c.b.k.b_2.a builder = new c.b.k.b_2.a(this, R.style.AppTheme_AlertDialog);
        builder.p(R.string.co_remove_city);
        builder.g(R.string.co_remove_city_msg);
        builder.d(true);

        builder.i(android.R.string.cancel, (dialog, which) -> dialog.dismiss());

        builder.m(android.R.string.ok, (dialog, which) -> confirmRemove(position, entity, dialog, which));

        builder.s();
    }

    /**
     * The adapter row is removed first so the list updates at once, then the city and its
     * air-quality data are dropped by id. Any exception is printed and swallowed, and the screen
     * stays open.
     */
    private void confirmRemove(int position, CityEntity entity, DialogInterface dialog, int which) {
        try {
            setResult(TO_EDIT_REQUEST_CODE);
            mAdapter.remove(position);
            int cityId = entity.getCityId();
            WeatherData.deleteCity(cityId);

            AqiRepository.getInstance().removeCity(cityId);

            // The follow-up runs 500 ms later on the activity handler. If the deleted city was the
            // notification city, that id is reset to -1 before widgets, the notification and city
            // listeners are told.
            getHandler().postDelayed(() -> {
                if (cityId == AppPrefs.getNotificationCityId()) {
                    AppPrefs.setNotificationCityId(-1);
                }
                CowWeatherAppWidgetLib.notifyAllWidget();
                OverallObserver.spreadNotificationChange();
                CitySelector.notifyCitiesChanged();
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initViews() {
        CitySelector.getBackgroundLiveData().observe(this, event -> applyBackground(event));
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);

        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.manage_location));

        mBackBtn = findViewById(R.id.btn_back);
        mBackBtn.setImageResource(R.drawable.ic_close_black_24dp);
        mBackBtn.setOnClickListener(view -> onCloseClick(view));

        mRecyclerView = findViewById(R.id.recycler_location);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Starts empty; rows arrive from the observer in onLoadingData. Stable ids are set before
        // the adapter is attached, because RecyclerView rejects that change once an observer is
        // registered.
        mAdapter = new EditLocationAdapter(R.layout.item_location_edit, new ArrayList<>(), this);
        mAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mAdapter);

        AdHelper.initGiftSwitchView(this, mGiftSwitchView);
        mBannerAdLayout = findViewById(R.id.view_banner_ad);
        showBannerAdView();

    }

    @Override
    public void initEvent() {
        // Replaces the close listener set in initViews; both end in onBackPressed.
        mBackBtn.setOnClickListener(view -> onBackClick(view));

        CityDragCallback callback = new CityDragCallback(mAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRecyclerView);
        mAdapter.enableDragItem(touchHelper, R.id.iv_city_move, false);
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // A start position past the last row is ignored, so mDragStartPosition always
                // points inside the list.
                if (pos >= mAdapter.getItemCount()) {
                    return;
                }
                mDragStartPosition = pos;

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from,
                                         RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                if (null == mAdapter) {
                    return;
                }

                List<WeatherData> cityList = mAdapter.getData();

                // Nothing is saved when the item returns to its start, the end position is -1, or
                // either position lies outside the current list.
                if (mDragStartPosition == pos || pos == -1
                        || cityList.size() <= pos || cityList.size() <= mDragStartPosition) {
                    return;
                }

                // store the new order and keep the selected city's index in sync
                int cityId;
                // Each row gets its list index as sort index. For example, moving the third city
                // to the top gives it 0 and shifts the first two to 1 and 2. The selected city's
                // stored index follows it, so the selection stays on the same city. Null rows are
                // skipped, and no city gets their index.
                for (int i = 0; i < cityList.size(); i++) {
                    WeatherData fullData = cityList.get(i);
                    if (null == fullData) continue;
                    CityEntity city = fullData.getCityEntity();
                    city.setSortIndex(i);
                    cityId = city.getCityId();
                    if (AppPrefs.getSelectedCityId() == cityId) {
                        AppPrefs.setSelectedCityIndex(i);
                    }
                }
                WeatherData.saveCityOrder();
                CitySelector.notifyCitiesChanged();

            }
        });

    }

    @Override
    public void onLoadingData() {
        mWeatherViewModel.getCityWeatherList().observe(this, weathers -> showCities(weathers));
    }

    @Override
    public void onDelete(CityEntity entity, int position) {
        removeCity(entity, position);
    }

    @Override
    public void onRemind(CityEntity entity, int position) {
        // Picking the city that already drives the notification does nothing. Otherwise the id is
        // stored, listeners are told, and every row is rebound so each can reflect the new
        // notification city.
        if (entity == null) return;
        if (entity.getCityId() == AppPrefs.getNotificationCityId()) return;
        setResult(TO_EDIT_REQUEST_CODE);
        AppPrefs.setNotificationCityId(entity.getCityId());
        OverallObserver.spreadNotificationChange();
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
        Toast.makeText(this, R.string.co_apply_success, Toast.LENGTH_SHORT).show();
    }
}
