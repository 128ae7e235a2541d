/*
 * Lets the user manage saved weather locations from a vertical list fed by the locations LiveData.
 * Rows can be selected, deleted or dragged into a new order, a row can be chosen as the
 * notification city, and the header starts a device location fix or a city search. Each change is
 * written to AppPreferences and WeatherData and then broadcast through OverallObserver so other
 * listeners can refresh. Edit mode lives on the adapter, so every toggle of it must be followed by
 * switchEditModeUI to bring the header back in step. Location callbacks inherited from the base
 * activity drive the locate button's swing animation and the loading dialog.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fenvaro.app.base.ui.activity.BaseLocationActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.ManageAdapter;
import com.fenvaro.weather.listener.OverallObserver;

import weather.data.core.base.model.WeatherData;

import lib.weather.aqi.repository.AqiRepository;
import weather.core.base.app.LocationHelper;
import lib.weather.core.app.drag.ManageItemDragCallback;
import weather.common.base.app.ui.dialog.LoadingDialogHelper;
import weather.core.base.app.utils.ActivityStack;
import weather.core.base.app.utils.AppPreferences;
import lib.weather.base.app.utils.CollectionUtils;
import lib.weather.base.app.widget.view.utils.DensityUtils;
import lib.weather.permission.LocationPermissionUtils;

import feature.widget.api.update.DataUpdater;

import java.util.ArrayList;
import java.util.List;

public class ActivityManage extends BaseLocationActivity {
    public static final String TAG = "ManageFragment";

    public View view_search;
    public AppCompatImageButton btn_back, btn_edit, btn_locate;
    public RecyclerView mRecyclerView;

    public View location_empty_view;

    public Animation mSwingAnim;

    /**
     * Adapter index where the current drag began; onItemDragEnd compares it with the drop index to
     * skip drops that did not move anything.
     */
    public int mDragStartPosition;
    public ManageAdapter mManagerAdapter;
    public ManageItemDragCallback mItemDragCallback;
    public boolean wantAdd;

    /**
     * Row callbacks from the adapter; each one returns early when the row's WeatherData or its
     * CityEntity is null, before any preference is touched.
     */
    public ManageAdapter.OnLocationItemListener onLocationItemListener = new ManageAdapter.OnLocationItemListener() {
        @Override
        public void onDelete(int position, WeatherData entity) {
            if (entity == null) return;
            CityEntity city = entity.getCityEntity();
            if (city == null) return;
            // The stored selected index moves down when a row above it is removed, so it keeps
            // naming the same city: with the selection at 3, deleting row 1 makes it 2. Deleting
            // the selected row itself leaves the index as it is.
            if (position >= 0 && position < mManagerAdapter.getItemCount()) {
                mManagerAdapter.remove(position);
                if (position < AppPreferences.getSelectedPosition()) {
                    AppPreferences.setSelectedPosition(AppPreferences.getSelectedPosition() - 1);
                }
            }
            // The city is dropped from storage and the AQI cache even when the position was out of
            // range for the adapter.
            WeatherData.removeCity(city.getCityId());
            AqiRepository.getInstance().removeCity(city.getCityId());
            updateTitle();
            // When the removed city drove the notification, the view model gets the shortened list
            // and every row is rebound a second later.
            if (AppPreferences.getNotificationLocationId() == city.getCityId()) {
                mWeatherViewModel.setLocationList(mManagerAdapter.getData());
                mRecyclerView.postDelayed(() -> mManagerAdapter.notifyDataSetChanged(), 1000L);
                OverallObserver.spreadNotificationChange();
            }
            OverallObserver.spreadChangeLocationData(mManagerAdapter.getData());
            OverallObserver.spreadNotificationChange();
            DataUpdater.update();
            // The placeholder appears once the last row is gone and is hidden again while any row
            // remains.
            if (mManagerAdapter.getItemCount() == 0) {
                location_empty_view.setVisibility(View.VISIBLE);
            } else {
                location_empty_view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onRemind(int position, WeatherData entity) {
            if (entity == null) return;
            CityEntity city = entity.getCityEntity();
            if (city == null) return;
            // Picking the city that already drives the notification changes nothing, and edit mode
            // stays as it is.
            if (city.getCityId() == AppPreferences.getNotificationLocationId())
                return;
            // Toggles the adapter's edit mode, then brings the header in line with it.
            mManagerAdapter.switchEditMode();
            switchEditModeUI();
            AppPreferences.setNotificationCityId(city.getCityId());
            OverallObserver.spreadNotificationChange();

            String tmp = getString(R.string.notification_weather);
            tmp = tmp + "  " + getString(R.string.co_apply_success);
            Toast.makeText(ActivityManage.this, tmp, Toast.LENGTH_SHORT).show();
            // All rows are rebound after a short delay so each one redraws against the new
            // notification city id.
            mRecyclerView.postDelayed(
                    () -> mManagerAdapter.notifyItemRangeChanged(0, mManagerAdapter.getItemCount())
                    , 300L);
        }

        @Override
        public void onSelect(int position, WeatherData entity) {
            if (entity == null) return;
            // Taps are ignored while editing, so a tap on a row in edit mode cannot close the
            // screen.
            if (mManagerAdapter.isEditMode()) return;
            CityEntity city = entity.getCityEntity();
            if (city == null) return;
            // Both the index and the id are stored; onItemDragEnd later realigns the index by
            // matching this id.
            AppPreferences.setSelectedPosition(position);
            AppPreferences.setSelectedCityId(city.getCityId());
            OverallObserver.spreadSelectLocation(position);
            // Edit mode is already off here, so this goes straight on to close the screen.
            onBackPressed();
        }

    };

    public OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
            // An out-of-range start position leaves the previous start index in place.
            if (position >= mManagerAdapter.getItemCount()) return;
            mDragStartPosition = position;
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
            if (mManagerAdapter == null) return;
            List<WeatherData> list = mManagerAdapter.getData();
            // Nothing is saved when the item lands where it started, when the drop index is -1, or
            // when either index falls outside the list.
            if (mDragStartPosition == position || position == -1
                    || list.size() <= position || list.size() <= mDragStartPosition) {
                return;
            }
            // Store the new order and keep the selected position pointing at the same city
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    CityEntity city = list.get(i).getCityEntity();
                    // Each sort value equals the row's list index. Dragging the city at 0 to 2
                    // turns order A,B,C into B,C,A with sorts 0,1,2.
                    city.setSort(i);
                    if (AppPreferences.getSelectedId() == city.getCityId()) {
                        AppPreferences.setSelectedPosition(i);
                    }
                }
            }
            // The new sort values are persisted before the reordered list is broadcast.
            WeatherData.saveAll();
            OverallObserver.spreadChangeLocationData(list);
        }
    };

    /**
     * Finds the views, wires the header buttons and builds the adapter with drag support, using
     * the row's move button as the drag view.
     */
    @Override
    public void initViews() {
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(v -> onBackPressed());

        mTitleView = findViewById(R.id.tv_title);
        view_search = findViewById(R.id.view_search);


        view_search.setOnClickListener(v -> ActivitySearch.actionStart(ActivityManage.this));

        btn_edit = findViewById(R.id.btn_edit);
        btn_edit.setOnClickListener(v -> {
            mManagerAdapter.switchEditMode();
            switchEditModeUI();
        });

        location_empty_view = findViewById(R.id.location_empty_view);

        btn_locate = findViewById(R.id.btn_locate);
        btn_locate.setOnClickListener(v -> {
            // Marks the fix as user-requested, so onLocationStart animates the button and
            // onLocationSuccess refreshes location weather.
            setHandleToLocation(true);
            mLocationUtils.startLocation();
        });

        mRecyclerView = findViewById(R.id.location_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mManagerAdapter = new ManageAdapter(R.layout.layout_item_manage_location, new ArrayList<>(), onLocationItemListener);
        mRecyclerView.setAdapter(mManagerAdapter);

        mItemDragCallback = new ManageItemDragCallback(mManagerAdapter);

        int selectPosition = AppPreferences.getSelectedPosition();
        // Drag flags are 0 when a selected position is stored and -1 when it is -1; how those
        // values are used is up to ManageItemDragCallback.
        int direction = selectPosition != -1 ? 0 : -1;
        mItemDragCallback.setDragFlags(direction);

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mManagerAdapter.enableDragItem(mItemTouchHelper, R.id.item_move_btn, false);
        mManagerAdapter.setOnItemDragListener(onItemDragListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manage;
    }

    @Override
    public void onLoadingData() {
        // Each emission replaces the view model list and the adapter data. An empty list only
        // shows the placeholder and clears the exists flag, leaving the adapter's current rows
        // untouched.
        LocationHelper.getLocationsLiveData().observe(this, list -> {
            if (CollectionUtils.isEmpty(list)) {
                AppPreferences.setLocationsExist(false);
                location_empty_view.setVisibility(View.VISIBLE);
                return;
            }
            location_empty_view.setVisibility(View.GONE);
            Log.d("ManageFragment", "setUpData: " + list.size());
            AppPreferences.setLocationsExist(true);

            mWeatherViewModel.setLocationList(list);
            mManagerAdapter.setNewData(list);

            if (!mManagerAdapter.isEditMode()) {
                btn_edit.setVisibility(View.VISIBLE);
            }
            // The loading dialog closes half a second after data arrives, and the notification
            // refresh follows after a full second.
            mRecyclerView.postDelayed(LoadingDialogHelper::dismiss, 500L);
            mRecyclerView.postDelayed(OverallObserver::spreadNotificationChange, 1000L);
        });
        // The window background follows the background LiveData, and null events are ignored.
        LocationHelper.getBackgroundColorLiveData().observe(this, eventEntity -> {
            if (eventEntity == null) return;
            getWindow().setBackgroundDrawableResource(eventEntity.getBackgroundResId());
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs. Auto-start needs both the preference and a granted
        // location permission.
        setAutoStartLocation(AppPreferences.isAutoStartLocation()
                && LocationPermissionUtils.isLocationPermissionGranted(this));
        super.onCreate(savedInstanceState);
    }

    private void showEmptyCityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                .setMessage(getString(R.string.co_no_cities))
                .setCancelable(true);
        builder.setPositiveButton(R.string.co_ok, (dialog, which) -> {
            wantAdd = true;
            dialog.dismiss();
        }).setNegativeButton(R.string.co_cancel, (dialog, which) -> {
            wantAdd = false;
            dialog.dismiss();
        }).setOnDismissListener(dialog -> {
            if (!wantAdd) {
                ActivityStack.getInstance().exitApp();
            }
        });

        AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void updateTitle() {
        // With zero or one row the title is plain; otherwise it adds the count over a fixed 10, so
        // three cities read "(3/10)".
        if (mManagerAdapter.getItemCount() <= 1) {
            mTitleView.setText(getString(R.string.Accu_LocationManagement));
        } else {
            String tmp = getString(R.string.Accu_LocationManagement) + " (" + mManagerAdapter.getData().size() + "/" + 10 + ")";
            mTitleView.setText(tmp);
        }
    }

    /**
     * In edit mode the edit, locate and search views are hidden, the back icon becomes a close
     * icon, side padding is dropped and the title gains the count. Leaving edit mode restores all
     * of these, and any locate animation is cleared either way.
     */
    private void switchEditModeUI() {
        btn_locate.clearAnimation();
        if (mManagerAdapter.isEditMode()) {
            btn_edit.setVisibility(View.GONE);
            btn_locate.setVisibility(View.GONE);
            updateTitle();
        } else {
            btn_edit.setVisibility(View.VISIBLE);
            btn_locate.setVisibility(View.VISIBLE);
            mTitleView.setText(getString(R.string.Accu_LocationManagement));
        }
        view_search.setVisibility(mManagerAdapter.isEditMode() ? View.GONE : View.VISIBLE);
        btn_back.setImageResource(mManagerAdapter.isEditMode() ? R.drawable.ic_baseline_close_24 : R.drawable.ic_baseline_arrow_back_24);
        if (mManagerAdapter.isEditMode()) {
            mRecyclerView.setPadding(0, (int) DensityUtils.dpToPx(8), 0, 0);
        } else {
            mRecyclerView.setPadding((int) DensityUtils.dpToPx(15), (int) DensityUtils.dpToPx(8), (int) DensityUtils.dpToPx(15), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first instead of closing the screen.
        if (mManagerAdapter.isEditMode()) {
            mManagerAdapter.switchEditMode();
            switchEditModeUI();
            return;
        }
        // With no saved locations left, the empty list is broadcast before leaving so listeners
        // see it.
        if (CollectionUtils.isEmpty(WeatherData.getAll())) {
            OverallObserver.spreadChangeLocationData(WeatherData.getAll());
        }
        super.onBackPressed();
    }

    @Override
    public void onLocationFailed() {
        cancelLocationAnim();
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void onUpdateWeatherFailed() {
        // The failure toast and dialog dismissal happen only for a user-started fix or when
        // auto-location is off, so background attempts stay silent.
        if (isHandleToLocation || !AppPreferences.isAutoStartLocation()) {
            Toast.makeText(ActivityManage.this, getString(R.string.co_locating_failure), Toast.LENGTH_SHORT).show();
            LoadingDialogHelper.dismiss();
        }
        cancelLocationAnim();
    }

    @Override
    public void onLocationSuccess() {
        // Only a user-started fix creates shortcuts and refreshes location weather. The flag is
        // reset first, so later automatic fixes skip this.
        if (isHandleToLocation) {
            setHandleToLocation(false);
            createShortcuts(IntentStationActivity.class);
            LocationHelper.refreshLocationWeather();
        }
        cancelLocationAnim();
    }

    private void cancelLocationAnim() {
        if (mSwingAnim != null) {
            mSwingAnim.cancel();
        }
        if (btn_locate != null) btn_locate.clearAnimation();

    }

    @Override
    public void onLocationStart() {
        if (isHandleToLocation)
            startLocationAnim();
    }

    /**
     * The swing animation is loaded once and reused; a running one is cancelled before it
     * restarts.
     */
    private void startLocationAnim() {
        if (btn_locate != null) {
            if (mSwingAnim != null) {
                mSwingAnim.cancel();
            }
            if (mSwingAnim == null) {
                mSwingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_swing_anim);
            }
            btn_locate.startAnimation(mSwingAnim);
        }
    }

    @Override
    public void initEvent() {

    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityManage.class);
        context.startActivity(intent);
    }
}
