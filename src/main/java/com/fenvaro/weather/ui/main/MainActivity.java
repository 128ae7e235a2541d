/*
 * Runs the home weather screen: a swipe-refresh pager of saved cities, fed by location results,
 * the saved-cities database, network changes and event-bus messages. Start-up sets up the window,
 * shortcuts and the MainData/MainAds/MainViews helpers. A location fix goes through
 * updateAddressData to an asynchronous city lookup. Its result arrives in onLocalCityMsg, which
 * calls requestCitiesData; citiesObserver then hands the list to showCitiesData, which picks the
 * page to show. Fields such as showFragmentCityId, lastPosition, isJustOpen and isNewLocation
 * carry state between these callbacks. Back press shows either an interstitial or an exit rating
 * dialog whose views live in PromotionHelper statics that onDestroy resets.
 */
package com.fenvaro.weather.ui.main;

import a.u.w;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import b.g.b.a.h.a.gf;

import com.fenvaro.location.BaseLocationActivity;
import com.fenvaro.weather.R;
import com.fenvaro.weather.event.NetworkStateChangeEvent;
import com.fenvaro.weather.event.OnHomeScrollListener;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.notify.NetworkStateReceiver;
import com.fenvaro.weather.ui.activity.AddCityActivity;
import com.fenvaro.weather.ui.activity.IntentStationActivity;
import com.fenvaro.weather.ui.activity.LaunchActivity;
import com.fenvaro.weather.ui.activity.WelcomeActivity;
import com.fenvaro.weather.ui.adapter.MainViewPagerAdapter;
import com.fenvaro.weather.ui.fragment.IntroductionFragment;
import com.fenvaro.weather.ui.fragment.WeatherFragment;
import com.fenvaro.weather.utils.ActivityStackManager;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherDataUtils;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.swipe.WeatherSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lib.location.core.LocationInfo;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import promo.apps.lib.common.AppIconLoader;
import promo.apps.lib.common.AppInfo;
import promo.apps.lib.common.AppInfoCallback;
import promo.apps.lib.common.IconLoadCallback;
import promo.apps.lib.common.PromotionHelper;
import promo.apps.lib.common.RateClickListener;
import promo.apps.lib.common.RateDismissListener;
import promo.apps.lib.common.RateShowListener;
import promo.apps.lib.common.StarAnimationListener;
import promotion.library.ads.core.interstitial.InterstitialAdManager;

/**
 * Acts as its own listener for introduction dismissal, pull-to-refresh, the ads helper, home-page
 * scrolling and the promoted-app list load, so those components call back into this activity.
 */
public class MainActivity extends BaseLocationActivity implements
    IntroductionFragment.OnDismissListener,
    WeatherSwipeRefreshLayout.OnRefreshListener,
    MainAds.IMainAdsListener,
        OnHomeScrollListener,
    AppInfoCallback {

    public final String TAG = MainActivity.class.getName();

    /**
     * Intent extra key; when the extra is true, onCreate finishes its full setup and then moves
     * the task to the background instead of staying visible.
     */
    public static final String START_FROM_PAUSED_ACTIVITY_FLAG = "START_FROM_PAUSED_ACTIVITY_FLAG";

    /**
     * Created in initUI, so these helpers are null until onCreate has passed setContentView;
     * anything that touches them must run after that point.
     */
    public MainData mainDatas;
    public MainAds mainAds;
    public MainViews mainViews;
    public IntroductionFragment introductionFragment;

    /**
     * False only while the introduction dialog is open; onNetworkStateChangeEvent skips reloading
     * cities until onIntroductionDismiss sets it back to true.
     */
    public boolean introductionDismiss = true;
    /**
     * Registered for connectivity broadcasts in registerReceivers and unregistered in onDestroy;
     * the same instance is reused if one already exists.
     */
    public NetworkStateReceiver netWorkStateReceiver;
    /**
     * Stays null until onCreateOptionsMenu runs; showActionItems returns early until then, so
     * early city updates do not touch the menu.
     */
    public Menu mMenu;

    /**
     * Id of the city whose page should be shown next, or -1 for none; it comes from the "city_id"
     * launch extra or the saved last city id in onResume, and showWidgetCityFragment consumes it.
     */
    public int showFragmentCityId = -1;
    /**
     * Pager index of the shown city, normally re-read from the position saved in SPutil before
     * use.
     */
    public int lastPosition = 0;

    /**
     * Built as country plus a space plus locality in updateAddressData, and saved by
     * citiesObserver only when isNewLocation is set.
     */
    public String mCurrentLocationName;

    /**
     * Static, so it is shared by every instance; it is passed to AddCityActivity when location
     * fails with no saved cities.
     */
    public static int backgroundId = R.color.bg_sunny_light;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * The order matters: isJustOpen is set before any city list can arrive, window flags are
     * applied before the layout is set, and initUI must run before registerEvent and onRefresh
     * because both use mainViews and mainDatas. onRefresh returns at once when no cities are saved
     * yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isJustOpen = true;
        ActivityStackManager.getInstance().addActivity(this);

        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());

        // The welcome screen opens only when SPutil reports the app is not on its first open and
        // the launch did not come from a shortcut or a widget; the zero transition hides the
        // switch.
        if (!SPutil.getInstance().isFirstOpen()
                && !LaunchActivity.isFromShortcut
                && !LaunchActivity.isFromWidget) {

            WelcomeActivity.actionStart(this);
            overridePendingTransition(0, 0);
        }

        Log.d(TAG, "onCreate: "+Build.MANUFACTURER);

        EventBus.getDefault().register(this);

        // A widget or notification can request a specific city page through this extra; it is
        // applied once the city list is shown.
        showFragmentCityId = getIntent().getIntExtra("city_id", -1);

        getWindow().setBackgroundDrawableResource(R.color.bg_sunny_light);

        init(this, true);
        createShortcuts();

        setContentView(R.layout.activity_main);

        initUI();
        registerEvent();
        // Starts a refresh straight away, so saved cities begin updating before any location
        // result arrives.
        onRefresh();
        registerReceivers();
        w.a(getApplicationContext());
        // The activity is fully built first, so it is ready when the task is later brought to the
        // front.
        if (isStartedFromBackgroundActivity()) {
            moveTaskToBack(true);
        }
    }

    private boolean isStartedFromBackgroundActivity() {
        return getIntent().getBooleanExtra(START_FROM_PAUSED_ACTIVITY_FLAG, false);
    }

    /**
     * The toolbar must be the action bar before MainViews gets it. This activity is passed as the
     * AppInfoCallback to loadAppList, so the loaded promoted-app list arrives in onAppInfoLoaded.
     */
    private void initUI() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mainDatas = new MainData(this);
        mainAds = new MainAds(this, this);
        mainViews = new MainViews(this, toolbar);

        mainViews.setPagerAdapter(new MainViewPagerAdapter(getSupportFragmentManager()));
        PromotionHelper.loadAppList(this, this, "V2/ToolAppList.xml");
        PromotionHelper.initPackageCache(getApplicationContext().getPackageManager(),getFilesDir().getPath());
    }


    private void registerEvent() {
        mainViews.getRefreshLayout().setOnRefreshListener(this);
    }

    /**
     * Listens for the platform connectivity-change broadcast; onDestroy unregisters the same
     * receiver.
     */
    private void registerReceivers() {
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetworkStateReceiver();
        }
        IntentFilter netStateIntentFilter = new IntentFilter();
        netStateIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, netStateIntentFilter);
    }

    /**
     * In both branches the status and navigation bars become transparent and content is laid out
     * behind them. Only the non-transparent branch on API 23 and above adds the light status bar
     * flag, which draws dark status icons.
     */
    public void init(Activity activity, boolean isTransparent) {
        Window window = activity.getWindow();
        if (isTransparent) {
            //防止系统栏隐藏时内容区域大小发生变化
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); //全屏布局
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); //全屏布局
            }
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * App shortcuts exist only from API 25 (N_MR1), so older devices return early. Four shortcuts
     * open IntentStationActivity with "shortcut_come" set and a "shortcut_id" of 1 to 4, put on
     * the intent just before each one is built.
     */
    public void createShortcuts() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }

        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

        List<ShortcutInfo> infos = new ArrayList<>();
        ShortcutInfo info;

        Intent intent = new Intent(getApplicationContext(), IntentStationActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("shortcut_come", true);

        // Hourly forecast
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("shortcut_id", 1);
        info = new ShortcutInfo.Builder(this, "hourly_weather")
                .setShortLabel(getString(R.string.co_hourly_weather))
                .setLongLabel(getString(R.string.co_hourly_weather))
                .setIcon(Icon.createWithResource(this, R.mipmap.fast_btn01))
                .setIntent(intent).build();
        infos.add(info);

        // Daily forecast
        intent.putExtra("shortcut_id", 2);
        info = new ShortcutInfo.Builder(this, "day_weather")
                .setShortLabel(getString(R.string.co_daily_weather))
                .setLongLabel(getString(R.string.co_daily_weather))
                .setIcon(Icon.createWithResource(this, R.mipmap.fast_btn02))
                .setIntent(intent).build();
        infos.add(info);

        // Today Details
        intent.putExtra("shortcut_id", 3);
        info = new ShortcutInfo.Builder(this, "today_detail")
                .setShortLabel(getString(R.string.co_today_detail))
                .setLongLabel(getString(R.string.co_today_detail))
                .setIcon(Icon.createWithResource(this, R.mipmap.fast_btn03))
                .setIntent(intent).build();
        infos.add(info);

        // Widgets
        intent.putExtra("shortcut_id", 4);
        info = new ShortcutInfo.Builder(this, "widgets")
                .setShortLabel(getString(R.string.co_widgets))
                .setLongLabel(getString(R.string.co_widgets))
                .setIcon(Icon.createWithResource(this, R.mipmap.fast_btn04))
                .setIntent(intent).build();
        infos.add(info);

        // setDynamicShortcuts replaces the whole dynamic set, so calling this on every onCreate
        // does not pile up duplicates.
        shortcutManager.setDynamicShortcuts(infos);
    }

    @Override
    public void onLocationStart() {

    }

    /**
     * Shows the updating text first, because the address lookup and the city search that follow
     * are asynchronous.
     */
    @Override
    public void onLocationBack(LocationInfo info) {
        mainViews.setMainText(getString(R.string.co_widget_updating));
        updateAddressData(info);
    }

    @Override
    public void onLocationFail() {
        locatedFailed();
    }

    /**
     * Failure matters only when no city is saved; the user is then sent to AddCityActivity with an
     * empty list, so the screen is not left with nothing to show.
     */
    private void locatedFailed() {
        showLoadingView(false);
        if (mainDatas.isEmptyCity()) {
            AddCityActivity.actionStart(this, new ArrayList(), backgroundId);
            dismissLocatingDialogNow();
        }
    }

    /**
     * Receives the saved-cities list from the database. For a non-empty list it first saves the
     * location name for a new location. On the first delivery after onCreate it resets each city's
     * stored UI update time to 0. It then publishes the list through MainData and builds the
     * pages. An empty list shows the placeholder image text, clears the saved city ids, hides the
     * tab indicator and refreshes the alarm action. Exceptions in the non-empty branch are caught,
     * so the loading view may then stay as it was.
     */
    public Observer<List<CityEntity>> citiesObserver = new Observer<List<CityEntity>>() {
        @Override
        public void onChanged(List<CityEntity> cityEntities) {
            if (cityEntities != null && !cityEntities.isEmpty()) {
                if (mCurrentLocationName != null && isNewLocation) {
                    SPutil.getInstance().saveLocationName(mCurrentLocationName);
                }

                try {
                    if (isJustOpen) {
                        for (CityEntity item : cityEntities) {
                            SettingConfigure
                                    .saveLastUpdateDataUITime(item.getCityKey(), 0);
                        }
                        isJustOpen = false;
                    }
                    MainData.setCitiesList(cityEntities);
                    showCitiesData(cityEntities);
                    showLoadingView(false);
                } catch (Exception e) {
                }
            } else {
                mainViews.showWeatherImageText();
                SPutil.getInstance().saveCityIds(new HashSet());
                mainViews.showTabIndicatorView(false);
                showActionItems(mainViews.getCurrentCity());
            }
        }
    };

    /**
     * The database is observed only when the network is connected, with this activity as the
     * lifecycle owner; offline, only a long toast is shown.
     */
    private void requestCitiesData() {
        if (WeatherUtils.isNetworkConnected(this)) {
            AccuWeatherLib.Data.City.getSavedCitiesFromDB().observe(this, citiesObserver);
        } else {
            Toast.makeText(this, getResources().getString(R.string.co_network_not_available), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * isLocated records whether a located city exists; isNewLocation becomes true once a location
     * name differs from the saved one.
     */
    public boolean isLocated = false;
    public boolean isJustOpen = false;
    public boolean isNewLocation = false;

    /**
     * Chooses the city to refresh: the located city first, else the saved pager position if it is
     * in range, else index 0. For example, saved position 3 with two cities picks index 0. A
     * refresh is broadcast only when either update-time flag is set. Without a remind city,
     * isLocated is recomputed and saved, and can become false; with one, it can only be set to
     * true.
     */
    private void showCitiesData(List<CityEntity> cityEntities) {
        CityEntity rCity;

        if (mainDatas.getRemindCity() == null) {
            rCity = mainDatas.getLocatedCity();
            isLocated = rCity != null;
            SPutil.getInstance().saveExistLocatedCity(isLocated);
        } else {
            rCity = mainDatas.getLocatedCity();
            if (rCity != null)
                isLocated = true;
        }

        mainViews.setPagerAdapterData(cityEntities, isLocated);
        lastPosition = SPutil.getInstance().getCurrentCityPosition();
        if (rCity == null)
            rCity = lastPosition < cityEntities.size()
                    ? cityEntities.get(lastPosition) : cityEntities.get(0);

        mainDatas.doSaveDefaultSettings(rCity);

        if (rCity != null) {
            boolean[] needUpdate = SettingConfigure.isNeedToUpdateDataUITime(rCity.getCityKey());
            if (needUpdate[1] || needUpdate[0]) {
                OverallObserver.spreadChangeCities(rCity);
                SettingConfigure.saveLastUpdateDataUITime(rCity.getCityKey(), System.currentTimeMillis());
            }
        }

        // A requested widget city wins; otherwise the saved position is restored, and only when it
        // is within the list.
        if (!showWidgetCityFragment()) {
            lastPosition = SPutil.getInstance().getCurrentCityPosition();

            if (lastPosition < cityEntities.size()) {
                mainViews.setCurrentItem(lastPosition);
                mainViews.setTitleText(WeatherUtils.makeCityTitleName(cityEntities.get(lastPosition)));
            }
        }
        // The shown page's background and alert bell, as a page change sets them.
        showAnim();

        try {
            showFirstIntroduction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the introduction once: only when the first-setting flag is unset and cities exist. The
     * flag is saved right away, so the call in onResume does not show it a second time.
     */
    private void showFirstIntroduction() {
        if (!SPutil.getInstance().isShowFirstSetting() && !mainDatas.isEmptyCity()) {
            introductionDismiss = false;
            introductionFragment = new IntroductionFragment();
            introductionFragment.show(getSupportFragmentManager(), IntroductionFragment.TAG);
            introductionFragment.setOnDismissListener(this);
            SPutil.getInstance().saveShowFirstSetting(true);
        } else {
            mainViews.hideWeatherImageText();
        }
    }

    /**
     * The id is used once: it is reset to -1, matched or not, so later calls (each update of the
     * city list) skip the search and keep the page the user is on.
     */
    private boolean showWidgetCityFragment() {
        // Matches by city id rather than position, and saves the found index so onResume and later
        // list updates restore the same page.
        if (showFragmentCityId != -1) {
            List<CityEntity> cities = mainDatas.getCityList();
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).getCityId() == showFragmentCityId) {
                    lastPosition = i;
                    SPutil.getInstance().saveCurrentCityPosition(lastPosition);
                    mainViews.setCurrentItem(lastPosition);
                    mainViews.setTitleText(WeatherUtils.makeCityTitleName(cities.get(lastPosition)));
                    showFragmentCityId = -1;
                    return true;
                }
            }
            showFragmentCityId = -1;
        }
        return false;
    }

    /**
     * Fills missing parts from the Address: if locality or country is empty, both are replaced
     * from it. Coordinates prefer the Location, then the Address, else stay -1. The stored region
     * is the sub-locality when present, else the locality. Coordinates are saved before the name
     * comparison, so an unchanged place still updates them. A null part becomes the text "null" in
     * the name, e.g. "null Lyon".
     */
    private void updateAddressData(LocationInfo info) {
        if (info == null)
            return;

        String country = info.country;
        String locality = info.locality;
        String subLocality = info.subLocality;
        if (TextUtils.isEmpty(locality) || TextUtils.isEmpty(country)) {
            if (info.address != null) {
                country = info.address.getCountryName();
                locality = info.address.getLocality();
            }
        }

        if (TextUtils.isEmpty(subLocality)) {
            if (info.address != null) {
                subLocality = info.address.getSubLocality();
            }
        }

        mCurrentLocationName = country + " " + locality;

        String lastLocationName = SPutil.getInstance().getLocationName();

        double latitude = -1;
        double longitude = -1;

        if (info.location != null) {
            latitude = info.location.getLatitude();
            longitude = info.location.getLongitude();
        } else if (info.address != null) {
            latitude = info.address.getLatitude();
            longitude = info.address.getLongitude();
        }

        if (subLocality != null)
            locality = subLocality;
        SPutil.getInstance().saveLocationRegion(locality);

        SettingConfigure.saveLocationLatLng(latitude, longitude);

        // When the name matches the saved one, no city lookup is made and isNewLocation keeps its
        // earlier value.
        if (lastLocationName.equals(mCurrentLocationName)) {
            return;
        } else {
            isNewLocation = true;
        }

        // Offline, the no-network text is shown, but the lookup below is still attempted when
        // coordinates exist.
        if (!WeatherUtils.isNetworkConnected(this)) {
            mainViews.hideWeatherImageText();
            mainViews.setMainText(getResources().getString(R.string.co_network_not_available));
            showLoadingView(false);
        }
        // -1 in either coordinate counts as missing; otherwise the city search starts, and its
        // result comes back through onLocalCityMsg.
        if (latitude != -1 && longitude != -1) {
            SettingConfigure.saveLocationLatLng(latitude, longitude);
            AccuWeatherLib.Data.City.requestLocalCityByLocationASYN(latitude, longitude);
        }
    }

    public void showAnim() {
        mainViews.startAnimRunnable();
    }

    /**
     * Keeps the menu so that showActionItems, called later from the city observer, can update the
     * alarm item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        this.mMenu = menu;
        showActionItems(mainViews.getCurrentCity());
        return true;
    }

    /**
     * The alarm action is visible only when alert data exists for the given city; a null menu or
     * null city leaves the items unchanged.
     */
    public void showActionItems(CityEntity screenCity) {
        if (mMenu == null) {
            return;
        }
        if (screenCity == null) {
            return;
        }
        boolean isDisplay = WeatherDataUtils.isExistAlertDatas(screenCity.getCityId());
        for (int i = 0; i < mMenu.size(); i++) {
            MenuItem item = mMenu.getItem(i);
            if (item != null && item.getItemId() == R.id.action_alarms) {
                item.setVisible(isDisplay);
            }
        }
    }

    /**
     * The whole body is wrapped in a try block, so a failure here is only printed. A saved last
     * city id is used once: it is reset to -1 before the jump, and otherwise the saved position is
     * restored when it is in range. Nothing after the ads step runs while no city is saved.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            MobclickAgent.onResume(this);
            // This flag is set in onBackPressed when an interstitial was shown on exit.
            if (PromotionHelper.interstitialShown) {
                PromotionHelper.showPendingInterstitial(this);
            }

            if (!PromotionHelper.isPurchased(this)) {
                mainAds.createAds();
            }

            if (mainDatas.isEmptyCity()) {
                return;
            }

            int cityId = SPutil.getInstance().getLastCityId();
            if (cityId != -1) {
                showFragmentCityId = cityId;
                SPutil.getInstance().saveLastCityId(-1);
                showWidgetCityFragment();
            } else {
                lastPosition = SPutil.getInstance().getCurrentCityPosition();
                Log.d(TAG, "onResumae: " + lastPosition);
                if (lastPosition < mainDatas.getCityList().size()) {
                    mainViews.setCurrentItem(lastPosition);
                }
            }

            showFirstIntroduction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        PromotionHelper.onActivityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

    /**
     * Resets the shared PromotionHelper state built during this activity's life: it saves the play
     * icon index, then drops the static references to the exit dialog and its views created in
     * onBackPressed, clears the app lists and icon cache, and discards the interstitial manager
     * singleton. The event-bus registration and receiver from onCreate are released last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);

        PromotionHelper.isInitialized = false;
        SharedPreferences sharePre = PromotionHelper.preferences;
        if (sharePre != null) {
            sharePre.edit().putInt("PLAY_ICON_INDEX", PromotionHelper.playIconIndex).apply();
        }
        PromotionHelper.interstitialShown = false;
        PromotionHelper.isLoading = false;
        if (PromotionHelper.appList != null) {
            PromotionHelper.appList = null;
        }
        if (PromotionHelper.installedApps != null) {
            PromotionHelper.installedApps = null;
        }
        if (PromotionHelper.appList != null) {
            PromotionHelper.appList = null;
        }
        if (PromotionHelper.giftApps != null) {
            PromotionHelper.giftApps = null;
        }
        if (PromotionHelper.iconCache != null) {
            PromotionHelper.iconCache = null;
        }
        PromotionHelper.showCount = 0;
        if (PromotionHelper.rateDialog != null) {
            PromotionHelper.rateDialog = null;
        }
        if (PromotionHelper.noShowAgainView != null) {
            PromotionHelper.noShowAgainView = null;
        }
        if (PromotionHelper.starView1 != null) {
            PromotionHelper.starView1 = null;
        }
        if (PromotionHelper.starView2 != null) {
            PromotionHelper.starView2 = null;
        }
        if (PromotionHelper.starView3 != null) {
            PromotionHelper.starView3 = null;
        }
        if (PromotionHelper.starView4 != null) {
            PromotionHelper.starView4 = null;
        }
        if (PromotionHelper.starView5 != null) {
            PromotionHelper.starView5 = null;
        }
        if (PromotionHelper.rateView != null) {
            PromotionHelper.rateView = null;
        }
        InterstitialAdManager adManager = InterstitialAdManager.getInstance();
        if (adManager.interstitialAd != null) {
            adManager.interstitialAd = null;
        }
        if (adManager.adListener != null) {
            adManager.adListener = null;
        }
        InterstitialAdManager.instance = null;
        WeatherFragment.pool.clear();

        EventBus.getDefault().unregister(this);
        unregisterReceiver(netWorkStateReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_alarms) {
            mainViews.actionStartAlarm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when no city is saved. Otherwise it hides the loading view and broadcasts the
     * current city to OverallObserver; offline, it also warns and re-reads the saved cities from
     * the database.
     */
    @Override
    public void onRefresh() {
        if (mainDatas.isEmptyCity()) {
            return;
        }
        if (getCurrentCity() != null) {
            showLoadingView(false);
            OverallObserver.spreadChangeCities(getCurrentCity());
        }
        if (!WeatherUtils.isNetworkConnected(this)) {
            Toast.makeText(this,
                    getString(R.string.co_network_not_available),
                    Toast.LENGTH_SHORT).show();
            AccuWeatherLib.Data.City.getSavedCitiesFromDB().observe(this, citiesObserver);
        }
    }

    /**
     * Delivered on the main thread in posting order. Cities reload only when connected and no
     * introduction is open; no fragment at all counts as dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onNetworkStateChangeEvent(NetworkStateChangeEvent event) {
        if (WeatherUtils.isNetworkConnected(this) &&
                (introductionFragment == null || introductionDismiss)) {
            mainViews.hideWeatherImageText();
            mainViews.setMainText(getResources().getString(R.string.co_locating));
            requestCitiesData();
            return;
        }
    }

    /**
     * Shows the toggle drawable when the views exist, then hands the list to PromotionHelper; this
     * is the callback for the loadAppList call made in initUI.
     */
    @Override
    public void onAppInfoLoaded(ArrayList<AppInfo> infos) {
        MainViews mainViews = this.mainViews;
        if (mainViews != null) {
            mainViews.showToggleDrawable();
        }
        PromotionHelper.setAppList(infos);
        PromotionHelper.prepareAppList(this);
    }

    /**
     * Static list shared by all instances; listeners added here receive the home scroll changes
     * forwarded by onHomeScrollChange below, and must be removed to stop them.
     */
    public static List<OnMainListener> onMainListeners = new ArrayList<>();
    public void addOnThemeListener(OnMainListener listener) {
        onMainListeners.add(listener);
    }
    public void removeThemeListener(OnMainListener listener) {
        onMainListeners.remove(listener);
    }

    public interface OnMainListener {

        public void onHomeScrollChange(int cityIndex, int lastCityIndex, int scrollY);
    }

    /**
     * Forwards each scroll change to every registered listener in the order they were added.
     */
    @Override
    public void onHomeScrollChange(int cityIndex, int lastCityIndex, int scrollY) {
        if (onMainListeners == null || onMainListeners.isEmpty())
            return;
        for (OnMainListener listener : onMainListeners) {
            listener.onHomeScrollChange(cityIndex, lastCityIndex, scrollY);
        }
    }

    @Override
    public void onAdsShow() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * An open drawer is closed first and consumes the press. When the rate dialog is disabled, the
     * activity finishes only if no interstitial was shown; if one was, the flag stays set for
     * onResume. Otherwise the exit dialog is built, and its root, dialog and star views are stored
     * in PromotionHelper statics for the shared listeners to reach.
     */
    @Override
    public void onBackPressed() {
        if (mainViews.closeDrawerView())
            return;

        if (PromotionHelper.preferences == null) {
            PromotionHelper.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        }
        if (PromotionHelper.isRateDialogDisabled()) {
            PromotionHelper.exitRateShowing = false;
            PromotionHelper.interstitialShown = InterstitialAdManager.getInstance().show();
            if (!PromotionHelper.interstitialShown) {
                finish();
            }
            return;
        }

        // Exit dialog with rating stars and a promoted app
        RateClickListener rateClickListener = new RateClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 0);
        PromotionHelper.rateView = LayoutInflater.from(this).inflate(promo.apps.res.R.layout.exit_rate_layout, null);
        PromotionHelper.rateDialog = builder.create();
        PromotionHelper.rateDialog.setCanceledOnTouchOutside(true);
        AlertDialog dialog = PromotionHelper.rateDialog;
        View contentView = PromotionHelper.rateView;
        dialog.setView(contentView, 0, 0, 0, 0);
        PromotionHelper.rateDialog.setOnDismissListener(new RateDismissListener(this));

        PromotionHelper.rateView.findViewById(promo.apps.res.R.id.cancel_rate).setOnClickListener(rateClickListener);

        RelativeLayout rateLottie = PromotionHelper.rateView.findViewById(promo.apps.res.R.id.rl_ad);
        Button installBtn = PromotionHelper.rateView.findViewById(promo.apps.res.R.id.btn_install);
        PromotionHelper.noShowAgainView = PromotionHelper.rateView.findViewById(promo.apps.res.R.id.noshowagain);
        PromotionHelper.starView1 = PromotionHelper.rateView.findViewById(promo.apps.res.R.id.rate_star_img1);
        PromotionHelper.starView2 = PromotionHelper.rateView.findViewById(promo.apps.res.R.id.rate_star_img2);
        PromotionHelper.starView3 = PromotionHelper.rateView.findViewById(promo.apps.res.R.id.rate_star_img3);
        PromotionHelper.starView4 = PromotionHelper.rateView.findViewById(promo.apps.res.R.id.rate_star_img4);
        PromotionHelper.starView5 = PromotionHelper.rateView.findViewById(promo.apps.res.R.id.rate_star_img5);
        // Store value 0 is compared here; the banner shows only for that value.
        boolean isDefaultStore = ((AbstractApplication) this.getApplication()).store() == 0;
        // The banner is visible only when the app list is non-empty, the store check passes,
        // gf.b(this) is true and the user is not ad-free.
        rateLottie.setVisibility(PromotionHelper.appList != null && !PromotionHelper.appList.isEmpty()
                && isDefaultStore && gf.b(this) && !PromotionHelper.isAdFree((Context) this)
                ? View.VISIBLE : View.GONE);
        // The banner text and icon are filled whenever the list is non-empty and gf.b(this) is
        // true, even if the store or ad-free check hides the banner.
        if (PromotionHelper.appList != null && !PromotionHelper.appList.isEmpty() && gf.b(this)) {
            // appIndex is reset to 0 once it runs past the end of the list. The banner itself
            // reads the entry at appIndex.
            if (PromotionHelper.appIndex > PromotionHelper.appList.size() - 1) {
                PromotionHelper.appIndex = 0;
            }
            AppInfo appInfo = PromotionHelper.appList.get(PromotionHelper.appIndex);
            TextView bannerText = PromotionHelper.rateView.findViewById(promo.apps.res.R.id.tv_title);
            bannerText.setText(appInfo.title);
            TextView bannerDes = PromotionHelper.rateView.findViewById(promo.apps.res.R.id.tv_description);
            bannerDes.setText(appInfo.description);
            // The icon is set only when the loader returns a bitmap at once; with null, the
            // layout's default image stays.
            Bitmap icon = new AppIconLoader().loadIcon(PromotionHelper.iconCacheDir, appInfo, new IconLoadCallback());
            if (icon != null) {
                ((ImageView) PromotionHelper.rateView.findViewById(promo.apps.res.R.id.iv_icon)).setImageBitmap(icon);
            }
        }
        ScaleAnimation st;
        List<Animation> animList = new ArrayList<>(5);
        // Weak references give StarAnimationListener access to the star views by index without
        // holding them strongly.
        List<WeakReference<ImageView>> imgList = new ArrayList<>(5);
        imgList.add(new WeakReference<>(PromotionHelper.starView1));
        imgList.add(new WeakReference<>(PromotionHelper.starView2));
        imgList.add(new WeakReference<>(PromotionHelper.starView3));
        imgList.add(new WeakReference<>(PromotionHelper.starView4));
        imgList.add(new WeakReference<>(PromotionHelper.starView5));

        // Each star shrinks from 1.4 to 0.85 around its centre over 600 ms, starting 100 ms after
        // the previous one; the fifth starts at 400 ms and ends at 1000 ms. fillAfter keeps the
        // final size.
        for (int i = 0; i < imgList.size(); i++) {
            ImageView imgView = imgList.get(i).get();
            st = new ScaleAnimation(1.4f, 0.85f,
                    1.4f, 0.85f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            st.setDuration(600);
            st.setInterpolator(new AccelerateInterpolator());
            st.setStartOffset(i * 100);
            st.setFillAfter(true);
            if (imgView != null) {
                imgView.setAnimation(st);
            }
            st.setAnimationListener(new StarAnimationListener(imgList, i, animList, st));
            animList.add(st);
        }
        // The collected animations go to RateShowListener, which runs when the dialog is shown.
        PromotionHelper.rateDialog.setOnShowListener(new RateShowListener(animList));
        // One RateClickListener serves cancel, banner, install, all five stars and the
        // no-show-again row, so it must tell them apart by view.
        rateLottie.setOnClickListener(rateClickListener);
        installBtn.setOnClickListener(rateClickListener);
        PromotionHelper.starView1.setOnClickListener(rateClickListener);
        PromotionHelper.starView2.setOnClickListener(rateClickListener);
        PromotionHelper.starView3.setOnClickListener(rateClickListener);
        PromotionHelper.starView4.setOnClickListener(rateClickListener);
        PromotionHelper.starView5.setOnClickListener(rateClickListener);
        PromotionHelper.rateView.findViewById(promo.apps.res.R.id.noshowagain_layout).setOnClickListener(rateClickListener);
        PromotionHelper.rateDialog.show();
    }

    /**
     * Persists the first-open flags before loading cities. introductionDismiss is set last, after
     * the reload has been requested, which lets network events trigger reloads again.
     */
    public void onIntroductionDismiss() {
        SettingConfigure.setFirstOpenApp(false);
        SPutil.getInstance().saveShowFirstSetting(true);
        SPutil.getInstance().saveFirstOpenStatus(false);

        requestCitiesData();
        OverallObserver.spreadThemeChanged();

        introductionDismiss = true;
    }

    /**
     * Only the city-info-updated state is handled. If a saved located city already has the
     * result's city name, the loading view is hidden and nothing reloads. Otherwise the name is
     * saved (a null name is stored as "null") and the city list reloads; a null result reloads
     * without saving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLocalCityMsg(AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation message) {

        if (message.getState() != AccuWeatherLib.Data.City.EventBusMessageSearchCitiesByLocation.ACTION_LOCATION_CITY_INFO_UPDATED)
            return;

        try {
            if (!mainDatas.isEmptyCity() && message.getResult() != null) {
                List<CityEntity> cities = mainDatas.getCityList();
                for (CityEntity entity : cities) {
                    if (entity != null) {
                        if (entity.isLocatedCity()) {
                            if (entity.getCityName().equals(message.getResult().getCityName())) {
                                showLoadingView(false);
                                return;
                            }
                        }
                    }
                }
            }

            if (null != message.getResult()) {
                SPutil.getInstance().saveLastLocationCity(message.getResult().getCityName() + "");
            }

            requestCitiesData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CityEntity getCurrentCity() {
        return mainViews.getCurrentCity();
    }

    public void showLoadingView(boolean show) {
        mainViews.showLoadingView(show);
    }

    public void showDelayedLoadingView(boolean show) {
        mainViews.showDelayedLoadingView(show);
    }

    /**
     * Answers the MainAds listener from the saved flag in SPutil, not from the city list in
     * memory.
     */
    @Override
    public boolean isExistCities() {
        return SPutil.getInstance().isExistCities();
    }

    /**
     * The gift item is handled only when the ad switch view exists; it is shown and wired to that
     * view when gifts are enabled and not hidden, and hidden otherwise.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (mainAds != null && mainAds.getAdSwitchView() != null) {
            MenuItem item = menu.findItem(R.id.ml_menu_gift);
            if (PromotionHelper.isGiftEnabled(this) && !PromotionHelper.isGiftHidden()) {
                item.setVisible(true);
                PromotionHelper.setupGiftMenu(this, item, mainAds.getAdSwitchView());
            } else {
                item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
