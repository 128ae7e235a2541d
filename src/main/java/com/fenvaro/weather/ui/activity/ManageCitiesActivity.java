/*
 * Runs the city management screen, where the user lists, reorders, removes, adds and picks cities
 * and can ask for a fresh device location. onCreate builds a location listener and starts a
 * location fix, sets up the views and adapter, wires the click and drag handlers, then subscribes
 * to the view model's city list. Each list emission rebuilds the adapter rows, reads each city's
 * today weather into a map that setTodayWeatherHashMap copies onto the rows, and updates the saved
 * settings for existing cities, current city and location city. The flags isFindNewLocation,
 * isHandToLocation, isNewLocation and isChanged carry state from the location callbacks and button
 * handlers into the list observer and onDestroy. Changes to settings are broadcast through
 * OverallObserver so notifications and other screens follow.
 */
package com.fenvaro.weather.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import atreides.lib.appwidget.CowWeatherAppWidgetLib;

import weather.common.location.LocationResult;
import weather.common.location.LocationUtils;
import weather.common.location.OnLocationListener;

import com.fenvaro.weather.R;
import com.fenvaro.weather.app.WeatherStation;
import com.fenvaro.weather.app.WeatherViewModel;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.bean.CityManageItemBean;
import com.fenvaro.weather.bean.WeatherBackground;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.ui.adapter.CityManagerAdapter;
import com.fenvaro.weather.utils.ActivityStackManager;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.other.ItemDragCallback;
import com.fenvaro.weather.widget.view.SwipeMenuRecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * The adapter receives this activity as its listener when it is constructed, so row actions come
 * back here through the overridden callbacks below.
 */
public class ManageCitiesActivity extends BaseActivity implements CityManagerAdapter.IOnFindLocatedListener{
    public final String TAG = ManageCitiesActivity.class.getName();
    /**
     * onActivityResult reloads the list and the returned city's weather only for results that
     * carry this request code.
     */
    public static final int TO_EDIT_REQUEST_CODE = 2;
    /**
     * Set true by the list observer when a located city is listed, and not cleared anywhere here;
     * onSelect reads it to decide whether tapping the located row starts a fresh location fix.
     */
    public boolean isLocated;
    public SwipeMenuRecyclerView mRecyclerView;
    public AppCompatImageButton mBackButton;
    public TextView mTitleTextView;
    public AppCompatImageButton mEditButton;
    public AppCompatImageButton mLocationButton;
    public View mEmptyDataView;
    public CityManagerAdapter mManagerAdapter;
    public WeatherViewModel mWeatherViewModel;
    public OnLocationListener mLocationListener;
    public LocationUtils mLocationUtils;
    /**
     * Marks a location fix the user asked for, from the location button or onSelect; while true, a
     * successful fix refreshes the city list and the observer shows a success toast once.
     */
    public boolean isFindNewLocation;
    /**
     * When non-null during a list emission, the listed city with the same key replaces it, its
     * alert, hourly and daily data are requested, and the field is then cleared.
     */
    public CityEntity mNewCity;
    public ProgressDialog mProgressDialog;
    /**
     * Set when mNewCity is matched; onSelect and onDestroy then ask the view model to refresh its
     * city list.
     */
    public boolean isChanged;
    public View mSearchView;
    /**
     * Records whether OK was pressed in the empty-city dialog, so its dismiss listener can tell OK
     * apart from any other way of closing it.
     */
    public boolean isWantAdd;
    /**
     * Adapter index where the current drag began; onItemDragEnd swaps sort values between it and
     * the drop index.
     */
    public int dragStartPosition = 0;
    public AlertDialog mLoadingDialog;
    public TextView mLoadingDialogTextView;
    /**
     * True only for a fix started from the location button; it makes a failure report analytics
     * and show a toast even when cities exist, and it is cleared after that toast.
     */
    public boolean isHandToLocation = false;
    /**
     * Created during construction on the main thread, so dismissProgress runs its delayed dismiss
     * on the main looper.
     */
    public Handler mHandler = new Handler();
    /** Today's weather of each listed city, by city id. */
    public HashMap<Integer, DailyWeatherEntity> todayWeatherHashMap = new HashMap<>();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service or widget, start this
     * screen.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context,ManageCitiesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Holds the result of updateAddressData from the latest successful fix; while true, the list
     * observer watches the located city's stored daily weather and requests fresh forecast data
     * for it.
     */
    public boolean isNewLocation = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_city_manager);
        initUI();
    }

    private void initUI(){
        // The shared background LiveData supplies a colour int in backgroundId, which becomes this
        // window's background whenever it changes.
        WeatherViewModel.getBackground().observe(this, new Observer<WeatherBackground>() {
            @Override
            public void onChanged(WeatherBackground bg) {
                ColorDrawable colorDrawable = new ColorDrawable(bg.backgroundId);
                getWindow().setBackgroundDrawable(colorDrawable);
            }
        });
        // This instance is used only for updateAddressData; the other view-model calls in this
        // file are static.
        mWeatherViewModel = ViewModelProviders.of(this).get(WeatherViewModel.class);
        mLocationListener = new OnLocationListener() {
            @Override
            public void onLocateSuccess(final LocationResult locationInfo) {
                // runOnUiThread executes the block on the main thread, immediately if it is
                // already there, because the block touches dialogs and toasts.
                runOnUiThread(() -> {
                    try {
                        isNewLocation = mWeatherViewModel.updateAddressData(locationInfo);

                        // On first run with no saved cities, a loading dialog covers the wait for
                        // the new location city; the list observer dismisses it once cities
                        // arrive.
                        if (isNewLocation && !SettingConfigure.isExistCities()) {
                            showLoadingDialog(getString(R.string.co_loading_1));
                        }

                        // The list is refreshed only for a fix the user asked for; the no-network
                        // toast is informational and the refresh still happens.
                        if (isFindNewLocation) {
                            if (!WeatherUtils.isNetworkConnected(ManageCitiesActivity.this)) {
                                Toast.makeText(ManageCitiesActivity.this, getString(R.string.co_network_not_available), Toast.LENGTH_SHORT).show();
                            }
                            WeatherViewModel.refreshCityLiveDataList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onLocateFailed() {
                runOnUiThread(() -> {
                    mProgressDialog.dismiss();
                    // The failure reason is chosen in order: missing permission first, then no
                    // network, otherwise timeout or cancel. It is reported only on first run or
                    // for a user-started fix.
                    if (!SettingConfigure.isExistCities() || isHandToLocation) {
                        HashMap<String,String> map = new HashMap<>();
                        if (!mLocationUtils.hasPermission()){
                            map.put("manage_location_failed","no_location_permission");
                        } else if (!WeatherUtils.isNetworkConnected(ManageCitiesActivity.this)){
                            map.put("manage_location_failed","no_network");
                        } else {
                            map.put("manage_location_failed","timeout or user cancel");
                        }
                        MobclickAgent.onEvent(ManageCitiesActivity.this,"location_failed", map);
                    }
                    if(isHandToLocation){
                        Toast.makeText(ManageCitiesActivity.this,ManageCitiesActivity.this.getString(R.string.co_locating_failure),Toast.LENGTH_SHORT).show();
                        isHandToLocation=false;
                    }
                    // The loading dialog opened by onLocateStart or the location button is closed
                    // here, because no list emission follows a failed fix.
                    if (mLoadingDialog != null&&mLoadingDialog.isShowing()){
                        mLoadingDialog.dismiss();
                    }

                });

            }

            @Override
            public void onLocateStart() {
                // Uses the same condition as the other loading dialogs: a user-requested fix, or
                // no saved cities yet.
                if (isFindNewLocation || !SettingConfigure.isExistCities()) {
                    showLoadingDialog(getString(R.string.co_locating));
                }
            }
        };

        mLocationUtils = new LocationUtils(this, mLocationListener);
        // startLocationQuietly is used once cities exist and startLocation otherwise; the location
        // button and onSelect make the same choice.
        if (SettingConfigure.isExistCities()) {
            mLocationUtils.startLocationQuietly();
        } else {
            mLocationUtils.startLocation();
        }

        // The progress dialog can be cancelled with back but not by touching outside it;
        // dismissProgress and onLocateFailed close it.
        mProgressDialog = new ProgressDialog(this, R.style.AppTheme_ProgressDialog);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mEmptyDataView = findViewById(R.id.view_empty_data);
        mSearchView = findViewById(R.id.view_search_input);
        mBackButton = findViewById(R.id.btn_return);
        mTitleTextView = findViewById(R.id.tv_title);
        mEditButton = findViewById(R.id.btn_edit);
        mLocationButton = findViewById(R.id.btn_location);
        mRecyclerView = findViewById(R.id.cities_recycler);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts empty; the city list observer fills it through setNewData.
        mManagerAdapter = new CityManagerAdapter(R.layout.item_city_manager, new ArrayList<>(), this);
        mManagerAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mManagerAdapter);
        mManagerAdapter.openLoadAnimation();
        // Views and the adapter are assigned before these calls because the click handlers and the
        // list observer dereference them.
        initEvent();
        requestCitiesData();
        // request top cities
        AccuWeatherLib.Data.City.requestTopCitiesASYN(false);
    }


    private void initEvent(){
        mBackButton.setOnClickListener(v -> onBackPressed());
        mEditButton.setOnClickListener(v -> EditLocationActivity.actionStart(ManageCitiesActivity.this));
        // Both flags are set before the fix starts so that the location callbacks see them as a
        // user request.
        mLocationButton.setOnClickListener(v -> {
                if (mLocationUtils != null) {
                    isFindNewLocation = true;
                    isHandToLocation = true;

                    // Without permission no dialog is shown here; onLocateStart can still show one
                    // because isFindNewLocation is now true.
                    if (mLocationUtils.hasPermission()) {
                        showLoadingDialog(getString(R.string.co_locating));
                    }

                    if (SettingConfigure.isExistCities()) {
                        mLocationUtils.startLocationQuietly();
                    } else {
                        mLocationUtils.startLocation();
                    }
                }

        });

        mSearchView.setOnClickListener(v -> {
            // Ten rows is the cap also shown in the title as n/10; at that count a snackbar
            // appears instead of the search screen.
            if(mManagerAdapter.getItemCount()==10){
                Snackbar.make(mRecyclerView, R.string.co_max_city_number, Snackbar.LENGTH_SHORT).show();
                return;}
            SearchCitiesActivity.actionStart(ManageCitiesActivity.this);
        });

        // The drag callback works on the adapter's data, and the helper attached to the list
        // starts drags from each row's view_content view.
        ItemDragCallback callback = new ItemDragCallback(mManagerAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mManagerAdapter.enableDragItem(mItemTouchHelper, R.id.view_content, true);
        mManagerAdapter.setOnItemDragListener(new com.chad.library.adapter.base.listener.OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                // An index past the end is ignored, so dragStartPosition keeps its previous value.
                if (position >= mManagerAdapter.getItemCount()) {
                    return;
                }
                dragStartPosition = position;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                // Nothing is saved when the row did not move, the drop index is -1, or either
                // index is outside the list.
                if (dragStartPosition == position || position == -1 || mManagerAdapter.getItemCount() <= position || mManagerAdapter.getItemCount() <= dragStartPosition) {
                    return;
                }
                // The row now at the start index gets the drop index as its sort value, and the
                // row at the drop index gets the start index. For a drag from 1 to 3, getItem(1)
                // gets sort 3 and getItem(3) gets sort 1; the rows between keep their values, and
                // the whole entity list is then saved.
                CityEntity startItem = mManagerAdapter.getItem(dragStartPosition).getCityEntity();
                startItem.setSort(position);
                CityEntity endItem = mManagerAdapter.getItem(position).getCityEntity();
                endItem.setSort(dragStartPosition);
                AccuWeatherLib.Data.City.saveCityEntityListSortASYN(mManagerAdapter.getCityEntities());
            }
        });
    }


    /**
     * Without network it closes the progress dialog and warns, but it still subscribes, so cities
     * stored in the database are shown.
     */
    private void requestCitiesData() {
        if (!WeatherUtils.isNetworkConnected(this)) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            Toast.makeText(this, getString(R.string.co_network_not_available), Toast.LENGTH_SHORT).show();
        }

        // Removing earlier observers first means repeated calls, such as from onActivityResult,
        // leave one observer on the list.
        WeatherViewModel.getCityLiveDataList().removeObservers(this);
        WeatherViewModel.getCityLiveDataList().observe(this,cities -> {
            // An empty list clears the saved state: -1 marks no notification city and no current
            // city, the edit button is hidden and the empty view is shown.
            if (WeatherUtils.isEmpty(cities)) {
                SettingConfigure.setExistCities(false);
                mEditButton.setVisibility(View.GONE);
                mTitleTextView.setText(getString(R.string.co_manage_city));
                mEmptyDataView.setVisibility(View.VISIBLE);
                SettingConfigure.setNotifyCityId(-1);
                SettingConfigure.saveCurrentCityId(-1);
                OverallObserver.spreadNotificationChange();
                return;
            }else {
                SettingConfigure.setExistCities(true);
            }

            mEmptyDataView.setVisibility(View.GONE);
            // This map belongs to one emission and is shared by every weather callback of that
            // emission; each arrival is pushed onto the rows through setTodayWeatherHashMap.
            final HashMap todayWeatherHashMap = new HashMap<>();
            for (int i = 0; i < cities.size(); i++) {
                final CityEntity city=cities.get(i);

                if (city == null) {
                    continue;
                }
                if (city.isLocatedCity()) {
                    isLocated=true;
                }

                // The first entry of the daily list is taken as today's weather for the city.
                new WeatherStation().readDailyData(city.getCityId(), todayWeatherList-> {
                    if (WeatherUtils.isEmpty(todayWeatherList)) {
                        return;
                    }

                    todayWeatherHashMap.put(city.getCityId(), todayWeatherList.get(0));
                    setTodayWeatherHashMap(todayWeatherHashMap);
                });

                // The index in cities matches the adapter row, because items() builds one row per
                // city in the same order.
                final int position = i;

                // After a new fix, the located city's stored daily weather is observed so that its
                // row updates when the requested forecast is written; alerts, hourly and daily
                // data are then requested.
                if(city.isLocatedCity()&&isNewLocation){
                    AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(city.getCityId()).observe(ManageCitiesActivity.this, dailyWeatherEntities -> {
                        new WeatherStation().readDailyData(city.getCityId(), todayWeatherList -> {
                            if (WeatherUtils.isEmpty(todayWeatherList)) return;
                            todayWeatherHashMap.put(city.getCityId(), todayWeatherList.get(0));
                            setTodayWeatherHashMap(todayWeatherHashMap);
                            mManagerAdapter.notifyItemChanged(position);
                            // With a single row, that city is the current one, so notifications
                            // are refreshed with its new weather.
                            if (mManagerAdapter.getItemCount()==1){
                                OverallObserver.spreadNotificationChange();
                            }

                        });

                    });
                    AccuWeatherLib.Data.WeatherAlert.requestWeatherAlertASYN(city.getCityId());
                    AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(city.getCityId());
                    AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(city.getCityId());

                }
                // The success toast is shown once per user request, because the flag is cleared
                // here.
                if (city.isLocatedCity() && isFindNewLocation) {
                    Toast.makeText(ManageCitiesActivity.this, getString(R.string.co_locating_success), Toast.LENGTH_SHORT).show();
                    isFindNewLocation = false;
                }
            }

            // The listed instance with the same city key replaces mNewCity, so the requests use
            // the city id that entity carries in the list.
            if(mNewCity!=null){
                isChanged=true;
                for(CityEntity c : cities){
                    if (c == null) continue;
                    if (c.getCityKey().equals(mNewCity.getCityKey())){
                        mNewCity = c;
                        AccuWeatherLib.Data.WeatherAlert.requestWeatherAlertASYN(mNewCity.getCityId());
                        AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(mNewCity.getCityId());
                        AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(mNewCity.getCityId());
                        break;
                    }
                }
                mNewCity=null;

            }




            // Closes the first-run or user-fix loading dialog now that a non-empty list has
            // arrived.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }

            // -1 means no location city is saved yet; the first located city in the list is stored
            // and notifications are told.
            if (SettingConfigure.getLocationCityId() == -1) {
                for (CityEntity city : cities) {
                    if (city.isLocatedCity()) {
                        SettingConfigure.saveLocationCityId(city.getCityId());
                        OverallObserver.spreadNotificationChange();
                        break;
                    }
                }

            }

            dismissProgress();
            // The rows are rebuilt first, then whatever weather the map already holds is applied
            // to the new rows.
            mManagerAdapter.setNewData(items(cities));
            setTodayWeatherHashMap(todayWeatherHashMap);
            // The title shows the row count out of ten, for example "(3/10)" for three cities.
            String titleText =  getString(R.string.co_manage_city) + " (" + mManagerAdapter.getItemCount() +
                    "/10)";
            mTitleTextView.setText(titleText);
            // The edit button is hidden when the only row is the located city and shown in every
            // other case.
            if(WeatherViewModel.findLocatedCity()!=null&&mManagerAdapter.getItemCount()==1){
                mEditButton.setVisibility(View.GONE);
            }else {
                mEditButton.setVisibility(View.VISIBLE);
            }
            // A single remaining city becomes the current city.
            if(mManagerAdapter.getItemCount()==1){
                CityEntity cityEntity = mManagerAdapter.getItem(0).getCityEntity();
                if(cityEntity!=null ){
                    SettingConfigure.saveCurrentCityId(cityEntity.getCityId());
                    OverallObserver.spreadNotificationChange();
                }
            }
        });
    }


    /**
     * The message is updated in both cases; the dialog is shown only when hidden.
     */
    private void showProgressDialog(String message) {
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        } else {
            mProgressDialog.setMessage(message);
        }
    }

    /**
     * The dismiss waits 600 ms; dismissing a dialog that is not showing has no effect.
     */
    public void dismissProgress() {
        mHandler.postDelayed(() -> mProgressDialog.dismiss(), 600);
    }


    /**
     * The located city cannot be removed this way. Other rows leave the adapter at once and are
     * deleted asynchronously; after 500 ms the notification city is cleared if it was the removed
     * city, widgets and notifications are refreshed, and the adapter's entities are pushed into
     * the city list, which triggers the observer again.
     */
    private void removeCity(int position) {
        CityEntity city = mManagerAdapter.getItem(position).getCityEntity();
        if (city != null) {
            if (!city.isLocatedCity()) {
                final int cityId = city.getCityId();
                mManagerAdapter.remove(position);
                AccuWeatherLib.Data.City.deleteCitiesASYN(cityId);
                WeatherStation.removeCity(cityId, city.getCityKey());
                getHandler().postDelayed(() -> {
                    if (cityId==SettingConfigure.getNotifyCityId()){
                        SettingConfigure.setNotifyCityId(-1);
                    }
                    mManagerAdapter.notifyDataSetChanged();
                    CowWeatherAppWidgetLib.notifyAllWidget();
                    OverallObserver.spreadNotificationChange();
                    WeatherViewModel.refreshCityLiveDataList(mManagerAdapter.getCityEntities());
                }, 500);
            }
        }
    }

    /**
     * Runs the same removal steps as removeCity after OK, using the city passed in and without the
     * located-city check.
     */
    private void showRemoveDialog(final int position,final CityEntity city) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        dialog.setTitle(R.string.co_remove_city);
        dialog.setMessage(R.string.co_remove_city_msg);
        dialog.setCancelable(true);
        dialog.setNegativeButton(R.string.co_cancel, (dialog1, which) -> {
                    dialog1.dismiss();
                }
        );
        dialog.setPositiveButton(R.string.co_ok, (dialog1, which) -> {
                    final int cityId = city.getCityId();
                    mManagerAdapter.remove(position);
                    AccuWeatherLib.Data.City.deleteCitiesASYN(cityId);
                    WeatherStation.removeCity(cityId, city.getCityKey());
                    getHandler().postDelayed(() -> {
                        if (cityId==SettingConfigure.getNotifyCityId()){
                            SettingConfigure.setNotifyCityId(-1);
                        }
                        mManagerAdapter.notifyDataSetChanged();
                        CowWeatherAppWidgetLib.notifyAllWidget();
                        OverallObserver.spreadNotificationChange();
                        WeatherViewModel.refreshCityLiveDataList(mManagerAdapter.getCityEntities());
                    }, 500);
                }
        );

        dialog.show();
    }


    @Override
    public void onRemind(CityManageItemBean item, int position) {
        CityEntity city = item.getCityEntity();
        if (city.getCityId() == SettingConfigure.getNotifyCityId()) {
            return;
        }
        SettingConfigure.setNotifyCityId(city.getCityId());
        OverallObserver.spreadNotificationChange();
        mManagerAdapter.notifyItemRangeChanged(0,mManagerAdapter.getItemCount());
        Toast.makeText(this, R.string.co_apply_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSelect(int position) {
        CityEntity city = mManagerAdapter.getItem(position).getCityEntity();
        if (!isLocated&&city.isLocatedCity()){
            isFindNewLocation = true;
            if (mLocationUtils.hasPermission()) {
                showLoadingDialog(getString(R.string.co_locating));
            }

            if (SettingConfigure.isExistCities()) {
                mLocationUtils.startLocationQuietly();
            } else {
                mLocationUtils.startLocation();
            }

            return;

        }

        OverallObserver.spreadManageClickItem(position, city.getCityId());
        if (isChanged){
            WeatherViewModel.refreshCityLiveDataList();
        }
        finish();
    }



    @Override
    public void onDelete(CityManageItemBean item, int position) {

        removeCity(position);
    }



    @Override
    public void onBackPressed() {
        if(!SettingConfigure.isExistCities()){
            showEmptyCityDialog();
            return;
        }
        super.onBackPressed();

    }

    /**
     * OK keeps the screen open so a city can be added. Cancel finishes every stacked activity and
     * exits the process. Any other dismissal without OK also finishes every stacked activity,
     * through the dismiss listener.
     */
    private void showEmptyCityDialog(){
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        dialog.setMessage(getString(R.string.co_no_cities));
        dialog.setCancelable(true);
        dialog.setPositiveButton(R.string.co_ok, (dialog1, which) -> {
                    isWantAdd = true;
                    dialog1.dismiss();
                }
        );
        dialog.setNegativeButton(R.string.co_cancel, (dialog12, which) -> {
                    isWantAdd = false;
                    dialog12.dismiss();
                    ActivityStackManager.getInstance().finishAllActivity();
                    System.exit(0);

                }
        );
        dialog.setOnDismissListener(dialog13 -> {
            if (!isWantAdd){
                ActivityStackManager.getInstance().finishAllActivity();
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mLocationUtils != null) {
            mLocationUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mManagerAdapter!=null){
            HashMap<String,String> map = new HashMap<>();
            for (int i=1;i<=10;i++){
                if (mManagerAdapter.getItemCount()==i){
                    map.put("cities_manage","city_count"+i);

                }
            }
            MobclickAgent.onEvent(this, "city_count",map);
        }

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (isChanged){
            WeatherViewModel.refreshCityLiveDataList();
        }

        EventBus.getDefault().unregister(this);
        // cancel local cities request
        AccuWeatherLib.Data.City.cancelRequestLocalCity();
    }

    /**
     * MAIN_ORDERED delivers on the main thread, queued even when posted from it; only the
     * location-city-updated state refreshes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLocalCityDataResult(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation message) {
        if (message.getState() == AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation.ACTION_LOCATION_CITY_INFO_UPDATED) {
            WeatherViewModel.refreshCityLiveDataList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (TO_EDIT_REQUEST_CODE == requestCode) {
            requestCitiesData();
            if (data == null){
                return;
            }
            try {
                int cityId = data.getIntExtra("city_id",-1);
                if (cityId == -1){
                    return;
                }
                AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityId).observe(ManageCitiesActivity.this, dailyWeatherEntities -> {
                    new WeatherStation().readDailyData(cityId, todayWeatherList -> {
                        if (WeatherUtils.isEmpty(todayWeatherList)) return;
                        // Reusing the field map keeps the weather already gathered for the other
                        // cities.
                        HashMap todayWeatherHashMap = this.todayWeatherHashMap;
                        todayWeatherHashMap.put(cityId, todayWeatherList.get(0));
                        setTodayWeatherHashMap(todayWeatherHashMap);
                        mManagerAdapter.notifyItemChanged(mManagerAdapter.getItemCount() - 1);

                    });
                });

            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }




    /** isLocated is set from the listed cities (requestCitiesData). */
    @Override
    public void onFind(boolean isFind) {
    }

    /** The rows of the city adapter, one per city; each carries its city's today weather. */
    private static List<CityManageItemBean> items(List<CityEntity> cities) {
        List<CityManageItemBean> items = new ArrayList<>();
        for (CityEntity city : cities) {
            items.add(new CityManageItemBean(city));
        }
        return items;
    }

    /** Gives each row the today weather the map holds for its city id. */
    private void setTodayWeatherHashMap(HashMap<Integer, DailyWeatherEntity> todayWeatherHashMap) {
        this.todayWeatherHashMap = todayWeatherHashMap;
        for (CityManageItemBean item : mManagerAdapter.getData()) {
            item.setDailyWeather(todayWeatherHashMap.get(item.getCityEntity().getCityId()));
        }
        mManagerAdapter.notifyDataSetChanged();
    }

    /**
     * titleText counts all rows when isLocated is true and one fewer otherwise; for example, four
     * rows without a located city give "(3/10)".
     */
    private void setTitleText() {
        if (mManagerAdapter == null) return;
        String titleText = getString(R.string.co_manage_city) + " (" + (isLocated ?
                mManagerAdapter.getData().size() : mManagerAdapter.getData().size() -
                1) + "/10)";
    }

    /**
     * A dialog that is already showing is reused, and only its text changes; otherwise a new
     * dialog is built and shown.
     */
    private void showLoadingDialog(String msg) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()){
            if (mLoadingDialogTextView!=null){
                mLoadingDialogTextView.setText(msg);
            }
            return;
        }
        View contentView = LayoutInflater.from(ManageCitiesActivity.this).inflate(R.layout.layout_loading, null, false);
        mLoadingDialogTextView = contentView.findViewById(R.id.tv_loading_text);
        mLoadingDialogTextView.setText(msg);
        AlertDialog.Builder builder = new AlertDialog.Builder(ManageCitiesActivity.this, R.style.Tips_Dialog);
        builder.setView(contentView);
        builder.setCancelable(true);
        mLoadingDialog = builder.create();
        Window window = mLoadingDialog.getWindow();
        // From Lollipop on, the dialog window lays out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && window != null) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (null != window) {
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog takes 85% of the display width, for example 918 px on a 1080 px wide
            // screen.
            params.width = (int) (defaultDisplay.getWidth() * 0.85);
            window.setAttributes(params);
        }
        // A freshly built dialog is not yet showing; once shown it can be cancelled with back but
        // not by touching outside.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setCancelable(true);
        }
    }
}
