/*
 * Shows the user's saved weather cities, lets them pick, delete, reorder or add one, and picks
 * which city feeds the notification and the home-screen widgets. Data reaches the list along one
 * path: requestCitiesData observes the saved-city LiveData, citiesObserver hands each emission to
 * arrangeData, and arrangeData builds the rows from each city and its first cached hourly and
 * daily entries. A location fix runs through onLocationBack and updateAddressData to a lookup by
 * coordinates, whose EventBus reply in onLocalCityMsg refreshes that city's weather and reloads
 * the list. The isLocated flag decides whether a keyless placeholder row sits at index 0, which
 * shifts positions and counts elsewhere. The adapter only exists once the loadUI runnable has run,
 * which is why several methods check it for null.
 */
package com.fenvaro.weather.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import atreides.lib.appwidget.CowWeatherAppWidgetLib;
import atreides.lib.appwidget.database.AppWidgetConfig;
import atreides.lib.appwidget.widgetauto.WidgetAuto;
import atreides.lib.appwidget.widgetstyle5x2.WidgetStyle5x2;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fenvaro.location.BaseLocationActivity;
import lib.location.core.LocationInfo;
import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.CityManageItemBean;
import com.fenvaro.weather.event.NetworkStateChangeEvent;
import com.fenvaro.weather.listener.MainAnythingListener;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.notify.NetworkStateReceiver;
import com.fenvaro.weather.ui.adapter.CityManagerAdapter;
import com.fenvaro.weather.ui.main.MainActivity;
import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.ui.main.MainViews;
import com.fenvaro.weather.utils.ActivityStackManager;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.other.ItemDragCallback;
import com.fenvaro.weather.widget.view.SwipeMenuRecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityManagerActivity extends BaseLocationActivity implements CityManagerAdapter.IOnFindLocatedListener, MainAds.IMainAdsListener, MainAnythingListener {
    public final String TAG = MainActivity.class.getName();

    public Toolbar toolbar;
    public SwipeMenuRecyclerView recyclerView;
    public List<CityManageItemBean> cityManageList;
    public CityManagerAdapter cityManagerAdapter;
    public View footerView;
    public ProgressDialog progressDialog;

    public NetworkStateReceiver netWorkStateReceiver;
    public MainAds mainAds;
    /**
     * City ids known to this screen. initUI loads it from SPutil and arrangeData adds to it in
     * memory. The changes are written back only in onSelect and updateCityIdSet.
     */
    public HashSet<Integer> cityIdsSet;
    /**
     * Set to true once arrangeData meets a located city. While it is false, row 0 is a
     * placeholder, so onSelect and setTitleText take one off positions and counts.
     */
    public boolean isLocated;
    /**
     * Adapter index recorded by onItemDragStart. onItemDragEnd swaps sort values between this
     * index and the drop index.
     */
    public int dragStartPosition = 0;
    public int bgId;
    /**
     * Marks a location request the user started, so showToast reports success once and then clears
     * the flag. Automatic refreshes stay silent.
     */
    public boolean isHandToLocation = false;
    /**
     * Set by the OK button of the empty-city dialog. The dismiss listener reads it to decide
     * whether to close every activity.
     */
    public boolean wantAdd;
    /**
     * Built as "country city" in updateAddressData. arrangeData stores it as the saved location
     * name only when isNewLocation is set.
     */
    public String mCurrentLocationName;
    /**
     * Set to true by arrangeData when any city lacks cached hourly or daily rows. While it is
     * true, the progress dialog is left open.
     */
    public boolean isUpdatingData = false;

    /**
     * Created on the thread that builds the activity. It delays the list setup, the dialog
     * dismissal and the location toast until after the current message.
     */
    public Handler handler = new Handler();
    public boolean isNewLocation = false;

    /**
     * Starts the screen in a new task and passes bgId along; initUI reads it back as the window
     * background, and the value is forwarded to EditLocationActivity and AddCityActivity.
     */
    public static void actionStart(Context context, int bgId) {
        Intent intent = new Intent(context, CityManagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bgId", bgId);
        context.startActivity(intent);
    }

    /**
     * Removes the row at the same position from both the key list and the adapter, so the two
     * lists must stay aligned by index. The key list is what the footer passes to AddCityActivity.
     */
    private void updateOtherData(int cityId, int position) {
        cityManagerAdapter.getCityKeyList().remove(position);
        cityManagerAdapter.remove(position);
        //切换成当前定位城市
        updateNotifyCityId(cityId);
        setTitleText();
    }

    /**
     * When the deleted city was the notification city, the notification moves to
     * getLocatedCityId's pick and listeners are told. If no usable row is left, that pick is -1.
     */
    private void updateNotifyCityId(int cityId) {
        if (cityId == SettingConfigure.getNotifyCityId()) {
            int locatedCityId = getLocatedCityId();
            SettingConfigure.setNotifyCityId(locatedCityId);
            cityManagerAdapter.notifyDataSetChanged();
            OverallObserver.spreadChangeCity(locatedCityId);
        }
        // The auto widget gets the same treatment separately. Only a widget still pointing at the
        // deleted id is moved and redrawn.
        AppWidgetConfig appWidgetConfig = WidgetAuto.getAppWidgetConfig();
        if (appWidgetConfig != null) {
            if (cityId == appWidgetConfig.cityId) {
                WidgetAuto.saveCityId(getLocatedCityId());
                CowWeatherAppWidgetLib.notifyAllWidget();
            }
        }
    }

    /**
     * Rows without a city key are skipped. Falls back to the first remaining row when no row is
     * flagged as located, and returns -1 when there is none. The caller removes the deleted row first, so the search never
     * returns the city being deleted.
     */
    private int getLocatedCityId() {
        int cityId = -1;
        if (cityManagerAdapter != null && !WeatherUtils.isEmpty(cityManagerAdapter.getData())) {
            for (CityManageItemBean cityManageItemBean : cityManagerAdapter.getData()) {
                CityEntity entity = cityManageItemBean.getCityEntity();
                if (entity == null || TextUtils.isEmpty(entity.getCityKey())) {
                    continue;
                }
                if (entity.isLocatedCity()) {
                    return entity.getCityId();
                }
                // Only the first usable row is kept as the fallback. For keyless placeholder, id
                // 5, then located id 9, the result is 9; without the id 9 row it is 5.
                if (cityId == -1) {
                    cityId = entity.getCityId();
                }
            }
        }
        return cityId;
    }

    @Override
    public void onAdsShow() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before init and initUI because initUI looks up the toolbar. EventBus
        // and OverallObserver registrations are undone in onDestroy.
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_city_manager);
        OverallObserver.addListener(this);
        init(this, true);
        initUI();
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetworkStateReceiver();
        }
        // Listens for connectivity broadcasts for the whole life of the activity. onDestroy
        // unregisters this receiver unconditionally.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, filter);
    }

    @Override
    public void onChangeCity(int cityId) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_city_manager, menu);
        return true;
    }

    @Override
    public void onDelete(CityManageItemBean cityEntity, int position) {
        removeCity(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
        OverallObserver.removeListener(this);
        if (mainAds != null && mainAds.getAdSwitchView() != null) {
            mainAds.getAdSwitchView().destroy();
        }
        // With no rows at all, API 21 and above also drop the task from recents, because this
        // screen may have been launched in its own task.
        if (cityManagerAdapter == null || cityManagerAdapter.getData().isEmpty()) {
            int versionCode = Build.VERSION.SDK_INT;
            if (versionCode >= 21) {
                finishAndRemoveTask();
            }
        }
        if (cityManagerAdapter != null) {
            // The event name carries the row count, placeholder included. For example, three rows
            // send "citycount3".
            WeatherUtils.doMobclickAgentEvent(this, "citycount" + cityManagerAdapter.getData().size());
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (cityManagerAdapter != null) {
            cityManagerAdapter.getData().clear();
        }
        EventBus.getDefault().unregister(this);
        // Cancels any lookup of the local city still pending, so its EventBus reply does not
        // arrive after this screen is gone.
        AccuWeatherLib.Data.City.cancelRequestLocalCity();
        unregisterReceiver(netWorkStateReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onNetworkStateChangeEvent(NetworkStateChangeEvent event) {
        // On reconnect, the list is rebuilt from the database. When offline, the toast appears
        // only if the dialog exists, which initUI ensures.
        if (WeatherUtils.isNetworkConnected(this)) {
            requestCitiesData();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                Toast.makeText(this, getString(R.string.co_network_not_available), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_cities_edit) {
            EditLocationActivity.actionStart(this, bgId);
            return true;
        } else if (id == R.id.action_cities_refresh) {
            // Saved ids mean the cities can simply be reloaded behind a progress dialog. With none
            // saved, refresh falls back to a user-started location request.
            if (cityIdsSet != null && !cityIdsSet.isEmpty()) {
                showProgressDialog(getString(R.string.co_widget_updating));
                requestCitiesData();
            } else {
                isHandToLocation = true;
                requestLocation(true);
            }
            return true;
        } else if (id == R.id.action_cities_location) {
            isHandToLocation = true;
            requestLocation(true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onReloadCities(CityEntity cityEntity) {
        requestCitiesData();
    }

    /**
     * Makes the tapped row's city the notification city, tells the listeners, and redraws every
     * row so the new choice shows.
     */
    @Override
    public void onRemind(CityManageItemBean cityEntity, int position) {
        if (cityManagerAdapter.getItem(position).getCityEntity() == null) {
            return;
        }
        int cityId = cityManagerAdapter.getItem(position).getCityEntity().getCityId();
        SettingConfigure.setNotifyCityId(cityId);
        OverallObserver.spreadChangeCity(cityId);
        if (cityManagerAdapter != null) {
            cityManagerAdapter.notifyDataSetChanged();
        }
        Toast.makeText(this, R.string.co_apply_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNotificationChange() {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onSelect(int position) {
        if (cityManagerAdapter == null || cityManagerAdapter.getItem(position) == null) {
            return;
        }
        if (cityManagerAdapter.getItem(position).getCityEntity() == null) {
            return;
        }
        CityEntity cityEntity = cityManagerAdapter.getItem(position).getCityEntity();
        // With no located city, only the placeholder row is flagged as located, so tapping it
        // starts location instead of opening a city.
        if (!isLocated && cityEntity.isLocatedCity()) {
            isHandToLocation = true;
            requestLocation(true);
        } else {
            // Takes away the placeholder's slot, so the saved position indexes real cities only.
            // With the placeholder present, tapping row 2 saves 1.
            if (!isLocated) {
                position--;
            }
            Log.d(TAG, "onSelecaat: " + position);
            SPutil.getInstance().saveLastCityId(cityEntity.getCityId());
            SPutil.getInstance().saveCurrentCityPosition(position);
            // Keyless entries are never added to the saved id set. The set is written back only
            // when it actually grows.
            if (!TextUtils.isEmpty(cityEntity.getCityKey()) && !cityIdsSet.contains(cityEntity.getCityId())) {
                cityIdsSet.add(cityEntity.getCityId());
                SPutil.getInstance().saveCityIds(cityIdsSet);
            }
            // Opens MainActivity only if it isn't already on the stack, and then finishes this
            // screen either way.
            if (!ActivityStackManager.getInstance().isActivityExists(MainActivity.class)) {
                MainActivity.actionStart(this);
            }
            finish();
        }
    }

    @Override
    public void onSettingUnitChange() {

    }

    @Override
    public void onLoadCityData(CityEntity cityEntity) {

    }

    @Override
    public void onFirstStartSettingDismiss() {

    }

    @Override
    public void onSwitchAnim() {

    }

    @Override
    public void onHeartUpdateData() {

    }

    @Override
    public boolean isExistCities() {
        return SPutil.getInstance().isExistCities();
    }

    @Override
    public void onShowInfoDialog(int infoType) {

    }

    @Override
    public void onThemeChange() {

    }

    @Override
    public void onBackPressed() {
        // The empty-city prompt appears when there are no rows, no saved ids, or only one keyless
        // row, which is the placeholder by itself.
        if (cityManageList == null || cityManageList.isEmpty() || cityIdsSet.isEmpty()) {
            showEmptyCityDialog();
        } else {
            if (cityManageList.size() == 1 && TextUtils.isEmpty(cityManageList.get(0).getCityEntity().getCityKey())) {
                showEmptyCityDialog();
            } else {
                // Both branches finish this screen through the stack manager. MainActivity is
                // started only when it is not already running.
                if (ActivityStackManager.getInstance().isActivityExists(MainActivity.class)) {
                    ActivityStackManager.getInstance().finishActivity(this);
                } else {
                    ActivityStackManager.getInstance().finishActivity(this);
                    MainActivity.actionStart(this);
                }
            }
        }
    }

    private void initUI() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Falls back to the sunny background colour when the launcher passed no bgId.
        bgId = getIntent().getIntExtra("bgId", R.color.bg_sunny_light);
        getWindow().setBackgroundDrawableResource(bgId);
        progressDialog = new ProgressDialog(this, R.style.AppTheme_ProgressDialog);
        // Back closes the dialog but touches outside it don't, so a refresh can be dismissed but
        // not by accident.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        cityIdsSet = SPutil.getInstance().getCityIdSet();
        if (cityIdsSet == null) {
            cityIdsSet = new HashSet<>();
        }
        // The list is built in a later handler message rather than inside onCreate. Until it runs,
        // recyclerView, cityManageList and cityManagerAdapter are null.
        handler.post(loadUI);
        AccuWeatherLib.Data.City.requestTopCitiesASYN(false);
        mainAds = new MainAds(this, this);
    }

    private void showEmptyCityDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        builder.setMessage(getString(R.string.co_no_cities));
        builder.setCancelable(true);
        // This click handler runs before the dismiss listener, so setting wantAdd here keeps the
        // activities open for adding a city.
        builder.setPositiveButton(R.string.co_ok, (dialog, which) -> {
            wantAdd = true;
            dialog.dismiss();
        });
        // Cancel closes every tracked activity and ends the process.
        builder.setNegativeButton(R.string.co_cancel, (dialog, which) -> {
            wantAdd = false;
            dialog.dismiss();
            ActivityStackManager.getInstance().finishAllActivity();
            System.exit(0);
        });
        // Runs on every dismissal, including Back, which the dialog allows. wantAdd keeps its last
        // value, so only a false value closes everything.
        builder.setOnDismissListener(dialog -> {
            if (!wantAdd) {
                ActivityStackManager.getInstance().finishAllActivity();
            }
        });
        builder.show();
    }

    public Runnable loadUI = new Runnable() {
        @Override
        public void run() {
            recyclerView = findViewById(R.id.rv_city);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(CityManagerActivity.this, RecyclerView.VERTICAL, false));
            cityManageList = new ArrayList<>();
            cityManagerAdapter = new CityManagerAdapter(R.layout.item_city_manager, cityManageList, CityManagerActivity.this);
            recyclerView.setAdapter(cityManagerAdapter);
            // With change animations off, rows refreshed by notifyDataSetChanged are rebound in
            // place without the cross-fade.
            SimpleItemAnimator animation = (SimpleItemAnimator) recyclerView.getItemAnimator();
            animation.setSupportsChangeAnimations(false);
            footerView = getLayoutInflater().inflate(R.layout.item_city_manage_foot, null);
            setFooterView();
            listenEvent();
            // The footer and drag handling are attached before the first load, so they are in
            // place when the first data arrives.
            requestCitiesData();
        }
    };


    private void requestCitiesData() {
        // Being offline only warns the user. The database is still observed, so cached cities are
        // shown anyway.
        if (!WeatherUtils.isNetworkConnected(this)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, getString(R.string.co_network_not_available), Toast.LENGTH_SHORT).show();
        }
        AccuWeatherLib.Data.City.getSavedCitiesFromDB().observe(this, citiesObserver);
    }

    public Observer<List<CityEntity>> citiesObserver = new Observer<List<CityEntity>>() {
        @Override
        public void onChanged(List<CityEntity> cityEntityList) {
            // Each emission rebuilds the list from scratch, so repeated emissions don't stack
            // duplicate rows.
            cityManageList.clear();
            arrangeData(cityEntityList);
        }
    };

    private void arrangeData(List<CityEntity> cityEntityList) {
        if (mCurrentLocationName != null && isNewLocation) {
            SPutil.getInstance().saveLocationName(mCurrentLocationName);
        }
        // The flag is reset once, so after the loop it is true when any city has no cached
        // hourly or daily rows.
        isUpdatingData = false;
        for (CityEntity cityEntity : cityEntityList) {
            if (cityEntity == null) {
                continue;
            }
            // Ids found in the database join the set in memory only. They are written to SPutil
            // later.
            if (!cityIdsSet.contains(cityEntity.getCityId())) {
                cityIdsSet.add(cityEntity.getCityId());
            }
            CityManageItemBean cityManageItemBean = new CityManageItemBean(cityEntity);
            // Both lookups read the database synchronously inside the LiveData callback, once per
            // city, and keep only each first entry for the row.
            List<HourlyWeatherEntity> hourlyWeatherEntityList = AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityEntity.getCityId()).readDataBase();
            if (hourlyWeatherEntityList != null && !hourlyWeatherEntityList.isEmpty()) {
                cityManageItemBean.setHourlyWeather(hourlyWeatherEntityList.get(0));
            } else {
                isUpdatingData = true;
            }
            List<DailyWeatherEntity> dailyWeatherEntityList = AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityEntity.getCityId()).readDataBase();
            if (dailyWeatherEntityList != null && !dailyWeatherEntityList.isEmpty()) {
                cityManageItemBean.setDailyWeather(dailyWeatherEntityList.get(0));
            } else {
                isUpdatingData = true;
            }
            // Any located city goes to index 0. Other cities keep the order in which the database
            // returned them.
            if (cityEntity.isLocatedCity()) {
                isLocated = true;
                cityManageList.add(0, cityManageItemBean);
            } else {
                cityManageList.add(cityManageItemBean);
            }
        }
        if (cityEntityList.size() == 1 && !isLocated) {
            try {
                MobclickAgent.onEvent(this, "LocateFailToAddCities");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A lone saved city becomes the notification and widget city. An empty list sets nothing
        // but still redraws the widgets.
        if (cityEntityList.size() == 1 && cityEntityList.get(0) != null) {
            setNewCityId(cityEntityList);
        } else if (cityEntityList.size() == 0) {
            setNewCityId(cityEntityList);
            CowWeatherAppWidgetLib.notifyAllWidget();
        }
        // Adds an empty located entity with no city key at index 0. onSelect and removeCity
        // recognise it by its located flag.
        if (!isLocated) {
            isLocated = false;
            CityEntity cityEntity = new CityEntity();
            cityEntity.setLocatedCity(true);
            CityManageItemBean cityManageItemBean = new CityManageItemBean(cityEntity);
            cityManageList.add(0, cityManageItemBean);
        }
        cityManagerAdapter.setNewData(cityManageList);
        setTitleText();
        // The dialog is closed only when every city already had cached hourly and daily data.
        // Otherwise it stays open until another pass or another dismissal path closes it.
        if (!isUpdatingData) {
            hideProgress();
        }
        if (!WeatherUtils.isNetworkConnected(this)) {
            progressDialog.dismiss();
            Toast.makeText(this, getString(R.string.co_network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes the first list entry the city for the notification, both widget stores and the
     * OverallObserver listeners. A null or empty list changes nothing.
     */
    private void setNewCityId(List<CityEntity> cityEntityList) {
        if (cityEntityList != null && !cityEntityList.isEmpty()) {
            int cityId = cityEntityList.get(0).getCityId();
            SettingConfigure.setNotifyCityId(cityId);
            cityManagerAdapter.notifyDataSetChanged();
            WidgetAuto.saveCityId(cityId);
            WidgetStyle5x2.saveCityId(cityId);
            CowWeatherAppWidgetLib.notifyAllWidget();
            OverallObserver.spreadChangeCity(cityId);
        }
    }

    public void hideProgress() {
        // Closes the dialog 600 ms later, through the handler, rather than right away.
        handler.postDelayed(() -> progressDialog.dismiss(), 600);
    }

    private void listenEvent() {
        ItemDragCallback itemDragCallback = new ItemDragCallback(cityManagerAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Dragging is started from the item_swipe view of each row. The adapter moves rows while
        // the helper tracks the gesture.
        cityManagerAdapter.enableDragItem(itemTouchHelper, R.id.item_swipe, true);
        cityManagerAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                // Nothing is saved when a row is dropped where it started, when there is no drop
                // position (-1), or when either index is outside the list.
                if (dragStartPosition == position || position == -1 || cityManageList.size() <= position || cityManageList.size() <= dragStartPosition) {
                    return;
                }
                // Only the two end positions swap sort values. For a drag from 1 to 3, the
                // entities at indexes 1 and 3 get sorts 3 and 1. Then every adapter entity's sort
                // is saved asynchronously.
                cityManageList.get(dragStartPosition).getCityEntity().setSort(position);
                cityManageList.get(position).getCityEntity().setSort(dragStartPosition);
                AccuWeatherLib.Data.City.saveCityEntityListSortASYN(cityManagerAdapter.getCityEntities());
            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                // A start index past the end of the list leaves the previous dragStartPosition in
                // place.
                if (position >= cityManageList.size()) {
                    return;
                }
                dragStartPosition = position;
            }
        });
    }

    private void removeCity(int position) {
        CityManageItemBean cityManageItemBean = cityManagerAdapter.getItem(position);

        if (cityManageItemBean != null && cityManageItemBean.getCityEntity() != null) {
            // Located rows, the placeholder included, cannot be deleted. Rows without an entity
            // are ignored as well.
            if (cityManageItemBean.getCityEntity().isLocatedCity()) {
                return;
            }
        } else {
            return;
        }
        showRemoveDialog(position, cityManageItemBean);
    }

    private void updateCityIdSet(CityManageItemBean cityEntity) {
        // Removal goes through the iterator so the set can change while it is walked. The Integer
        // unboxes, so the comparison is by value.
        Iterator<Integer> iterator = cityIdsSet.iterator();
        while (iterator.hasNext()) {
            Integer id = iterator.next();
            if (id == cityEntity.getCityEntity().getCityId()) {
                iterator.remove();
            }
        }
        SPutil.getInstance().saveCityIds(cityIdsSet);
    }

    private void showProgressDialog(String message) {
        // The message is updated in both branches, and show is called only when the dialog is not
        // already visible.
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(message);
            progressDialog.show();
        } else {
            progressDialog.setMessage(message);
        }
    }

    private void setFooterView() {
        cityManagerAdapter.addFooterView(footerView);
        footerView.setOnClickListener(v -> {
            // Adding is blocked at exactly 10 rows. The check counts every row in cityManageList,
            // the placeholder included.
            if (cityManageList.size() == 10) {
                Snackbar.make(recyclerView, R.string.co_max_city_number, Snackbar.LENGTH_SHORT).show();
                return;
            }
            AddCityActivity.actionStart(this, cityManagerAdapter.getCityKeyList(), bgId);
        });
    }

    /**
     * Puts the city count in the toolbar. For example, with four rows and no located city the
     * title reads "(3/10)"; with three rows and a located city it reads "(3/10)".
     */
    private void setTitleText() {
        if (cityManagerAdapter == null) {
            return;
        }
        String showSize;
        // Without a located city the list holds a placeholder entry that is not counted
        if (!isLocated) {
            showSize = getString(R.string.co_cities) + " (" + (cityManagerAdapter.getData().size() - 1) + "/10)";
        } else {
            showSize = getString(R.string.co_cities) + " (" + cityManagerAdapter.getData().size() + "/10)";
        }
        toolbar.setTitle(showSize);
    }

    private void showRemoveDialog(int position, CityManageItemBean cityManageItemBean) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog);
        builder.setTitle(R.string.co_remove_city);
        builder.setMessage(R.string.co_remove_city_msg);
        builder.setCancelable(true);
        builder.setNegativeButton(R.string.co_cancel, (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton(R.string.co_ok, (dialog, which) -> {
            // If the set in memory is empty, the set saved in SPutil is reloaded first so the
            // removal is still written back.
            if (cityIdsSet != null && !cityIdsSet.isEmpty()) {
                updateCityIdSet(cityManageItemBean);
            } else {
                HashSet<Integer> cityIdSet = SPutil.getInstance().getCityIdSet();
                if (cityIdSet != null) {
                    cityIdsSet = cityIdSet;
                    updateCityIdSet(cityManageItemBean);
                }
            }
            // The database delete runs asynchronously, and the adapter row is dropped at once, so
            // the list updates without waiting for it.
            int deleteCityId = cityManageItemBean.getCityEntity().getCityId();
            AccuWeatherLib.Data.City.deleteCitiesASYN(deleteCityId);
            updateOtherData(deleteCityId, position);
            CowWeatherAppWidgetLib.notifyAllWidget();
        });
        builder.show();
    }

    public Runnable mToastRunnable = new Runnable() {
        @Override
        public void run() {
            showToast(R.string.co_locating_success);
        }
    };

    private void showToast(int stringId) {
        try {
            // The toast appears only after a user-started request. Clearing the flag keeps later
            // automatic fixes silent.
            if (isHandToLocation) {
                Toast.makeText(this, getString(stringId), Toast.LENGTH_SHORT).show();
                isHandToLocation = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFind(boolean fromAutoRefresh) {

    }

    @Override
    public void onLocationStart() {

    }

    @Override
    public void onLocationBack(LocationInfo locationInfo) {
        updateAddressData(locationInfo);
    }

    private void updateAddressData(LocationInfo locationInfo) {
        // Posted before the null check, so a user-started request reports success even when no
        // location info came back.
        handler.post(mToastRunnable);
        if (locationInfo == null
        ) {
            return;
        }
        String country = locationInfo.countryName;
        String city = locationInfo.locality;
        String district = locationInfo.subLocality;
        // Falls back to the Address object when either country or city is missing. In that case
        // both are taken from the Address together.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(country)) {
            Address address = locationInfo.address;
            if (address != null) {
                country = address.getCountryName();
                city = address.getLocality();
            }
        }
        if (TextUtils.isEmpty(district)) {
            Address address = locationInfo.address;
            if (address != null) {
                district = address.getSubLocality();
            }
        }

        // For example, "France" and "Lyon" give "France Lyon". This name is what is compared with
        // the saved location name below.
        mCurrentLocationName = country + " " + city;
        String savedName = SPutil.getInstance().getLocationName();
        // -1 marks "no coordinates". The Location object is preferred, and the Address coordinates
        // are the fallback.
        double lat = -1;
        double lon = -1;
        Location location = locationInfo.location;
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        } else {
            Address address = locationInfo.address;
            if (address != null) {
                lat = address.getLatitude();
                lon = address.getLongitude();
            }
        }
        // When a district is known, it replaces the city in the saved region.
        if (district != null) {
            city = district;
        }
        SPutil.getInstance().saveLocationRegion(city);
        SettingConfigure.saveLocationLatLng(lat, lon);
        // Region and coordinates are saved on every fix, but an unchanged location name stops
        // here, so no city lookup is made.
        if (savedName.equals(mCurrentLocationName)) {
            return;
        }
        isNewLocation = true;

        // The lookup runs only when both coordinates were found. Its result comes back through
        // onLocalCityMsg.
        if (lat != -1 && lon != -1) {
            SettingConfigure.saveLocationLatLng(lat, lon);
            AccuWeatherLib.Data.City.requestLocalCityByLocationASYN(lat, lon);
        }
    }

    @Override
    public void onLocationFail() {
        progressDialog.dismiss();
        try {
            // The failure is logged to analytics only when the screen has no rows yet.
            if (cityManageList == null || cityManageList.isEmpty()) {
                MobclickAgent.onEvent(this, "LocateFail");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the layout behind the status and navigation bars. On API 21 and above it also paints
     * both bars with the MainViews background colour.
     */
    public void init(Activity activity, boolean isTransparent) {
        Window window = activity.getWindow();
        if (isTransparent) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        }
        int versionCode = Build.VERSION.SDK_INT;
        if (versionCode >= 21) {
            int color = activity.getResources().getColor(MainViews.backgroundId);
            activity.getWindow().setStatusBarColor(color);
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLocalCityMsg(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation eventBusMessage) {
        // Only the "city info updated" state is handled. Other states of the location search are
        // ignored.
        if (eventBusMessage.getState() == AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation.ACTION_LOCATION_CITY_INFO_UPDATED) {
            try {
                if (!cityManageList.isEmpty() && eventBusMessage.getResult() != null) {
                    // If the located row already shows the returned city name, nothing is
                    // refreshed or reloaded.
                    for (CityManageItemBean cityManageItemBean : cityManageList) {
                        if (cityManageItemBean.getCityEntity() != null && cityManageItemBean.getCityEntity().isLocatedCity()) {
                            if (cityManageItemBean.getCityEntity().getCityName().equals(eventBusMessage.getResult().getCityName())) {
                                return;
                            }
                        }
                    }
                }
                if (eventBusMessage.getResult() != null) {
                    // Concatenating with the empty string turns the name into a String before it
                    // is saved as the last located city.
                    SPutil.getInstance().saveLastLocationCity("" + eventBusMessage.getResult().getCityName());
                }
                if (eventBusMessage.getResult() != null) {
                    updateWeatherData(eventBusMessage.getResult().getCityId());
                }
                // The list is reloaded even when the result is null, so it still reflects the
                // database.
                requestCitiesData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEventBusMessageRequestHourlyWeather(AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather eventBusMessage) {
        // Only a successful fetch for the notification city is passed on. Listeners then redraw
        // that city.
        if (eventBusMessage.getState() == AccuWeatherLib.Data.HourlyWeather.EventBusMessageRequestHourlyWeather.ACTION_SUCCEED && eventBusMessage.getCityId() == SettingConfigure.getNotifyCityId()) {
            OverallObserver.spreadChangeCity(SettingConfigure.getNotifyCityId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEventBusMessageRequestDailyWeather(AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather eventBusMessage) {
        if (eventBusMessage.getState() == AccuWeatherLib.Data.DailyWeather.EventBusMessageRequestDailyWeather.ACTION_SUCCEED && eventBusMessage.getCityId() == SettingConfigure.getNotifyCityId()) {
            OverallObserver.spreadChangeCity(SettingConfigure.getNotifyCityId());
        }
    }

    /**
     * Reads the city synchronously and requests only data older than its age limit. If the city is
     * not saved, nothing is requested.
     */
    private void updateWeatherData(int cityId) {
        CityEntity cityEntity = AccuWeatherLib.Data.City.getSavedCityByIdFromDB(cityId).readDataBase();
        if (cityEntity == null) {
            return;
        }
        // Current weather is refetched after 86,400,000 ms, which is 24 hours.
        if (System.currentTimeMillis() - cityEntity.getLastUpdateCurrentWeatherTime() >= 86400000L) {
            AccuWeatherLib.Data.CurrentWeather.requestCurrentWeatherASNY(cityId);
        }
        // Hourly data is refetched after 7,200,000 ms, which is 2 hours. For example, an update 3
        // hours ago is 10,800,000 ms old, so it is requested. A last-update time of 0 always
        // triggers a request.
        if (System.currentTimeMillis() - cityEntity.getLastUpdateHourlyWeatherTime() >= 7200000L) {
            AccuWeatherLib.Data.HourlyWeather.requestHourlyWeatherASNY(cityId);
        }
        if (System.currentTimeMillis() - cityEntity.getLastUpdateDailyWeatherTime() >= 7200000L) {
            AccuWeatherLib.Data.DailyWeather.requestDailyWeatherASNY(cityId);
        }
        // Alerts and life-index data use the same 2-hour limit as the hourly and daily forecasts.
        if (System.currentTimeMillis() - cityEntity.getLastUpdateAlertInfoTime() >= 7200000L) {
            AccuWeatherLib.Data.WeatherAlert.requestWeatherAlertASYN(cityId);
        }
        if (System.currentTimeMillis() - cityEntity.getLastUpdateLifeIndexInfoTime() >= 7200000L) {
            AccuWeatherLib.Data.LifeIndex.requestLifeIndexASNY(cityId);
        }
    }
}
