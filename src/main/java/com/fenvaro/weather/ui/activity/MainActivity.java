/*
 * The main screen pages through the saved cities' weather, one WeatherData per ViewPager2 page,
 * and keeps the title, alert badge, location marker and background in step with the page in view.
 * Data arrives through the observer set in onLoadingData. onWeatherListLoaded fills the adapter,
 * restores the stored page index and calls updateCurrentCityData. Page swipes, OverallObserver
 * location selections and WeatherDataListener callbacks all lead back to that same method. The
 * inherited field mWeatherData holds the visible page's data and is the object whose listener is
 * moved on each swipe. Launch extras from shortcuts, widgets and notifications are read once in
 * onCreate to open a detail screen, and the side drawer opens the other screens.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;
import atreides.lib.appwidget.CowWeatherAppWidgetLib;

import com.fenvaro.app.base.ui.activity.BaseLocationActivity;
import com.fenvaro.app.base.widget.indicator.ViewPager2Indicator;
import com.fenvaro.weather.App;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.MainPagerAdapterWithViewPager2;
import com.fenvaro.weather.listener.AnythingListener;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.service.WeatherService;
import com.fenvaro.weather.ui.widget.WidgetActivity;
import com.fenvaro.weather.util.ActionStartUtil;
import com.fenvaro.weather.util.UITools;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import weather.data.core.base.model.WeatherData;
import weather.data.core.base.model.WeatherData.WeatherDataListener;

import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import weather.common.base.app.ui.dialog.DataReadyHelper;
import com.fenvaro.weather.ui.dialog.IntroductionDialog;
import weather.core.base.app.utils.ActivityStack;
import weather.common.base.app.util.AppPrefs;
import weather.common.base.app.util.HourlyWeatherUtils;
import weather.common.base.app.util.ListUtils;

import promotion.sdk.ads.core.AdHelper;
import promo.ads.lib.core.store.AppStoreLauncher;

import java.util.ArrayList;
import java.util.List;

import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

/**
 * Implements WeatherDataListener so the visible page's WeatherData can report, through
 * updateDataSuccess and updateDataError, when its pending parts finish.
 */
public class MainActivity extends BaseLocationActivity implements WeatherDataListener {
    private AppCompatImageButton mManageButton;
    /**
     * Red dot shown while the widget library reports a new widget; tapping the drawer's widget
     * item hides it.
     */
    private View mNewRedPointView;
    /**
     * Marker made visible only when the current page's city is a located city.
     */
    private View mLocationPositionIv;
    private TextView mAlertCountTv;
    private ViewPager2Indicator mTabIndicator;
    private ViewPager2 mViewPager;
    private MainPagerAdapterWithViewPager2 mPagerAdapter;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    private View mAlertView;
    /**
     * Non-null while the introduction dialog is up, so repeated list deliveries do not open a
     * second one; it is cleared on dismiss.
     */
    private IntroductionDialog mIntroductionFragment;


    /**
     * Clears both first-run flags so the introduction is not shown again. It then broadcasts unit
     * and notification changes so registered listeners read the state that is now stored.
     */
    private void onIntroductionDismissed() {
        AppPrefs.setFirstIntroduction(false);
        AppPrefs.setFirstSetting(false);
        OverallObserver.spreadUnitChanged();
        OverallObserver.spreadNotificationChange();
        mIntroductionFragment = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    /**
     * Checks three source flags in order: shortcut, widget, then notification. With none set it
     * does nothing, and the pager shows the stored page. A missing city_id extra becomes -1 and is
     * still passed to CitySelector.selectCity.
     */
    private void analyseIntent() {
        boolean shortcutCome = getIntent().getBooleanExtra("shortcut_come", false);
        boolean widgetCome = getIntent().getBooleanExtra("widget_come", false);
        boolean notificationCome = getIntent().getBooleanExtra("notification_come", false);
        if (shortcutCome) {
            AppPrefs.setFromShortcut(true);
            // These ids match those given in createShortcuts: 1 hourly, 2 daily, 3 current, 4
            // widgets. Any other id, including the default 0, opens nothing further.
            switch (getIntent().getIntExtra("shortcut_id", 0)) {
                case 1:
                    HourlyActivity.actionStart(this);
                    break;
                case 2:
                    DailyActivity.actionStart(this);
                    break;
                case 3:
                    CurrentActivity.actionStart(this);
                    break;
                case 4:
                    WidgetActivity.actionStart(this);
                    break;
            }
        } else if (widgetCome) {
            boolean widgetClickForDaily = getIntent().getBooleanExtra("widget_click_for_daily", false);
            boolean widgetClickForHourly = getIntent().getBooleanExtra("widget_click_for_hourly", false);
            if (widgetClickForDaily) {
                int cityId = getIntent().getIntExtra("city_id", -1);
                CitySelector.selectCity(cityId);
                int dailyId = getIntent().getIntExtra("dailyId", -1);
                // Other activities are closed first so the requested detail screen opens directly
                // above this one.
                ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                DailyActivity.actionStart(this, dailyId);
            } else if (widgetClickForHourly) {
                int cityId = getIntent().getIntExtra("city_id", -1);
                CitySelector.selectCity(cityId);
                int hourlyId = getIntent().getIntExtra("hourlyId", -1);
                ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                HourlyActivity.actionStart(this, hourlyId);
            } else {
                int cityId = getIntent().getIntExtra("city_id", -1);
                CitySelector.selectCity(cityId);
            }
        } else if (notificationCome) {
            boolean clickForAlarm = getIntent().getBooleanExtra("click_for_alarm", false);
            int cityId = getIntent().getIntExtra("city_id", -1);
            CitySelector.selectCity(cityId);
            if (clickForAlarm) {
                // The alarm screen opens only when click_for_alarm is set; the city is selected in
                // both branches.
                ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                AlarmsActivity.actionStart(this);
            } else {
                CitySelector.selectCity(cityId);
            }
        }
    }

    /**
     * Builds one launcher shortcut whose intent goes through IntentStationActivity carrying
     * shortcut_come and shortcut_id, which analyseIntent reads on the next launch. Returns null
     * below API 25, where ShortcutInfo is unavailable.
     */
    private ShortcutInfo createAShortcut(int id, String positionName, String titleName, String contentDescription, int iconRes) {
        if (Build.VERSION.SDK_INT < 25) {
            return null;
        }

        Intent shortcutInfoIntent = new Intent(this, IntentStationActivity.class);
        shortcutInfoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        shortcutInfoIntent.putExtra("shortcut_come", true);
        shortcutInfoIntent.setAction(Intent.ACTION_VIEW);
        shortcutInfoIntent.putExtra("shortcut_id", id);
        // The city is fixed at build time: the stored current city if set, otherwise the default
        // city.
        if (AppPrefs.getCurrentCityId() != -1) {
            shortcutInfoIntent.putExtra("city_id", AppPrefs.getCurrentCityId());
        } else {
            shortcutInfoIntent.putExtra("city_id", AppPrefs.getDefaultCityId());
        }
        // positionName becomes the shortcut's id string, so rebuilding with the same four names
        // replaces the earlier shortcuts instead of adding new ones.
        ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(this, positionName)
                .setIntent(shortcutInfoIntent)
                .setLongLabel(contentDescription)
                .setShortLabel(titleName)
                .setIcon(Icon.createWithResource(this, iconRes))
                .build();

        return shortcutInfo;
    }

    private void createShortcuts() {
        if (Build.VERSION.SDK_INT < 25) {
            return;
        }

        ShortcutManager shortcutManager = (ShortcutManager) getSystemService(ShortcutManager.class);

        List<ShortcutInfo> infoList = new ArrayList<>();

        String[] positionNames = new String[]{
                "hourly_weather",
                "day_weather",
                "today_detail",
                "widgets"
        };

        String[] titleNames = new String[]{
                getString(R.string.hourly_forecast),
                getString(R.string.daily_forecast),
                getString(R.string.current),
                getString(R.string.widgets)
        };

        int[] idIcons = new int[]{
                R.drawable.ic_desktop_icon_hourly,
                R.drawable.ic_desktop_icon_daily,
                R.drawable.ic_desktop_icon_today,
                R.drawable.ic_desktop_icon_widgets
        };

        // i runs from 1 to 4 and is the shortcut id, while i - 1 indexes the three parallel
        // arrays. For example, i = 2 gives id 2, day_weather, the daily title and the daily icon,
        // which analyseIntent maps to DailyActivity. The title serves as both the short and the
        // long label.
        for (int i = 1; i < 5; i++) {
            ShortcutInfo info = createAShortcut(i, positionNames[i - 1], titleNames[i - 1], titleNames[i - 1], idIcons[i - 1]);
            if (info != null) {
                infoList.add(info);

            }
        }
        if (shortcutManager != null) {
            // setDynamicShortcuts replaces the whole dynamic set, so calling this on every
            // onCreate does not pile up copies.
            shortcutManager.setDynamicShortcuts(infoList);
        }
    }

    /**
     * Uses view fields assigned in initViews, so it must run after it.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void initEvent() {
        mManageButton.setOnClickListener(this::onDrawerButtonClick);
        findViewById(R.id.btn_alarm).setOnClickListener(this::onAlarmButtonClick);
        mViewPager.registerOnPageChangeCallback(onPageChangeCallback);
        mDrawerLayout.addDrawerListener(drawerListener);
        mNavigationView.setNavigationItemSelectedListener(this::onNavigationItemSelected);
    }

    private void onDrawerButtonClick(View v) {
        toggleDrawer();
    }

    private void onAlarmButtonClick(View v) {
        ActionStartUtil.actionStartWithAd(this, AlarmsActivity.class);
    }

    /**
     * Starts ad setup, binds views (including base-class fields such as mTitleBar, mContentView
     * and mTitleView) and starts WeatherService. The adapter attached here stays empty until
     * onWeatherListLoaded supplies the list.
     */
    @Override
    public void initViews() {
        FirebaseAnalytics.getInstance(this);
        AdHelper.loadToolAppList(this, "/ToolAppList.xml");
        AdHelper.initAds(this, this);

        mTitleBar = findViewById(R.id.main_title_view);
        mManageButton = findViewById(R.id.btn_manage);
        mNewRedPointView = findViewById(R.id.view_red_point);
        mLocationPositionIv = findViewById(R.id.iv_location_position);
        mContentView = findViewById(R.id.content_view);
        mTitleView = findViewById(R.id.tv_title);
        mAlertView = findViewById(R.id.view_alarm);
        mAlertCountTv = findViewById(R.id.tv_alarm_count);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mViewPager = findViewById(R.id.view_pager);
        mTabIndicator = findViewById(R.id.tab_indicator);
        mNavigationView = findViewById(R.id.nav_view);
        // A null tint keeps drawer icons in their own colours, which the widget item's red-point
        // icon relies on.
        mNavigationView.setItemIconTintList(null);
        mPagerAdapter = new MainPagerAdapterWithViewPager2(getSupportFragmentManager(), getLifecycle());
        mViewPager.setAdapter(mPagerAdapter);
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = (GiftSwitchView) findViewById(R.id.iv_gift_cover);

        Intent intent = new Intent(MainActivity.this, WeatherService.class);
        startService(intent);
    }

    /**
     * Stores the selected index so showCurrentCityDataByPosition can restore it after a reload. It
     * also takes the listener off the previous page's data before switching, so that city's
     * updates stop redrawing this screen.
     */
    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            AppPrefs.setCurrentPosition(position);
            if (mWeatherData != null) {
                mWeatherData.unregisterListener(MainActivity.this);
            }
            mWeatherData = mPagerAdapter.getDataItem(position);
            updateCurrentCityData();
        }
    };

    /**
     * Switches the status bar style while the drawer is open and back again when it closes.
     */
    private final DrawerLayout.SimpleDrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            initStatusBar(MainActivity.this, true);
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
            initStatusBar(MainActivity.this, false);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AdHelper.handleActivityResult(this, requestCode, resultCode);
    }

    /**
     * Back handling is delegated entirely to AdHelper.
     */
    @Override
    public void onBackPressed() {
        AdHelper.handleBackPressed(this);
    }

    /**
     * The global listener is registered first, then shortcuts are rebuilt, launch extras handled
     * and drawer items configured. The null check in updateDrawerItems makes it a no-op if
     * mNavigationView is not yet assigned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OverallObserver.addListener(mAnythingListener);
        createShortcuts();
        analyseIntent();
        updateDrawerItems();
    }

    /**
     * Removing the listener pairs with addListener in onCreate, so OverallObserver stops calling
     * into this activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdHelper.release();
        OverallObserver.removeListener(mAnythingListener);
    }

    /**
     * The observer is tied to this activity's lifecycle, so onWeatherListLoaded runs on each new
     * list delivered while it is active. It then asks CitySelector to load the cities.
     */
    @Override
    public void onLoadingData() {
        mWeatherViewModel.getWeatherList().observe(this, this::onWeatherListLoaded);
        CitySelector.loadCities();
    }

    @Override
    public void onLocationStart() {

    }

    @Override
    public void onLocationSuccess() {

    }

    /**
     * With no saved city there is nothing to page through, so the city manager is opened.
     */
    @Override
    public void onLocationFailed() {
        if (!AppPrefs.hasCityData()) {
            ManageActivity.actionStart(this);
        }
    }

    @Override
    public void onUpdateWeatherFailed() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (AdHelper.shouldShowAd()) {
            AdHelper.showAd(this);
        }
    }

    /**
     * Each matching id starts one destination, and the drawer is closed 200 ms later for every id,
     * matched or not. Returning false leaves the tapped item unchecked.
     */
    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_recommend) {
            Intent intent = new Intent(MainActivity.this, GiftWithGameActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_hourly) {
            ActionStartUtil.actionStartWithAd(this, HourlyListActivity.class);
        } else if (id == R.id.nav_daily) {
            ActionStartUtil.actionStartWithAd(this, DailyListActivity.class);
        } else if (id == R.id.nav_today) {
            ActionStartUtil.actionStartWithAd(this, CurrentActivity.class);
        } else if (id == R.id.nav_widget) {
            // Marks new widgets as read and swaps in the plain icon. Any exception while changing
            // the views is printed, so the widget screen still opens.
            CowWeatherAppWidgetLib.setReadNewWidget();
            try {
                mNewRedPointView.setVisibility(View.GONE);
                mNavigationView.getMenu().findItem(id).setIcon(R.mipmap.ic_skid06_widgets);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ActionStartUtil.actionStartWithAd(this, WidgetActivity.class);
        } else if (id == R.id.nav_cities) {
            ActionStartUtil.actionStartWithAd(this, ManageActivity.class);
        } else if (id == R.id.nav_settings) {
            ActionStartUtil.actionStartWithAd(this, SettingsActivity.class);
        } else if (id == R.id.nav_pro) {
            // Uses the same store() check as updateDrawerItems, where nav_pro is hidden unless
            // store() returns 0.
            if (App.getInstance().store() == 0) {
                AppStoreLauncher.launch(this, getPackageName());
            } else {
                HourlyWeatherUtils.openStorePage(this, getPackageName());
            }
        } else if (id == R.id.nav_rate) {
            AppStoreLauncher.launch(this, getPackageName());
        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // Shares a plain-text store link built from this app's package name.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.co_share)));
        }

        mDrawerLayout.postDelayed(() -> closeDrawer(), 200);
        return false;
    }

    public void toggleDrawer() {
        if (!mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        } else {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    private void closeDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * A null or empty list only records that no city data exists and leaves the pager as it is.
     * Otherwise the adapter is attached again before it receives the list, and the list is written
     * back to the view model. Then the stored page is restored, and the ready and notification
     * signals go out before the first-run introduction is considered.
     */
    private void onWeatherListLoaded(List<WeatherData> dataList) {
        if (ListUtils.isEmpty(dataList)) {
            AppPrefs.setHasCityData(false);
            return;
        }

        mTitleBar.setVisibility(View.VISIBLE);

        AppPrefs.setHasCityData(true);

        mViewPager.setAdapter(mPagerAdapter);
        mPagerAdapter.setWeatherData(dataList);

        mWeatherViewModel.setWeatherList(dataList);

        showCurrentCityDataByPosition();
        DataReadyHelper.notifyDataReady();
        OverallObserver.spreadNotificationChange();
        showFirstIntroduction();
    }

    /**
     * An out-of-range stored index falls back to page 0. For example, with index 3 stored and only
     * three pages left, 3 >= 3 gives page 0.
     */
    private void showCurrentCityDataByPosition() {
        if (mPagerAdapter == null || mPagerAdapter.getItemCount() == 0) {
            return;
        }

        int position = AppPrefs.getCurrentPosition();
        if (position >= mPagerAdapter.getItemCount()) {
            position = 0;
        }

        // If the page changes, onPageSelected also fires and sets the same data. The direct
        // assignment below covers the case where the index is unchanged and no callback runs.
        if (position != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(position, false);
        }
        // The indicator is bound again with the current count so its dots match after cities are
        // added or removed.
        mTabIndicator.setupWithViewPager(mViewPager, mPagerAdapter.getItemCount());
        mWeatherData = mPagerAdapter.getDataItem(position);
        updateCurrentCityData();
    }

    private void showFirstIntroduction() {
        if (AppPrefs.isFirstIntroduction()) {
            if (mIntroductionFragment != null) {
                return;
            }

            mIntroductionFragment = new IntroductionDialog();
            mIntroductionFragment.show(getSupportFragmentManager(), IntroductionDialog.TAG);
            mIntroductionFragment.setOnDismissListener(this::onIntroductionDismissed);
        }
    }


    /**
     * Positions outside the adapter are ignored. A valid one scrolls to that page, and
     * onPageSelected does the rest.
     */
    private final AnythingListener mAnythingListener = new AnythingListener(MainActivity.class.getName()) {
        @Override
        public void onSelectLocation(int position) {
            if (mViewPager != null && mPagerAdapter != null) {
                if (position < mPagerAdapter.getItemCount()) {
                    mViewPager.setCurrentItem(position);
                }
            }
        }
    };

    /**
     * Stops listening on failure; updateCurrentCityData registers again if parts are still pending
     * the next time it runs.
     */
    @Override
    public void updateDataError(int flags) {
        if (mWeatherData != null) {
            mWeatherData.unregisterListener(this);
        }
    }

    /**
     * Runs updateCurrentCityData again, which keeps listening while pending flags remain and
     * unregisters once none do.
     */
    @Override
    public void updateDataSuccess(int flags) {
        updateCurrentCityData();
    }

    /**
     * Posted through the handler rather than called directly, so title and background work runs
     * after the calling callback returns.
     */
    private Runnable mMainTitleViewRunnable = () -> updateTitleView();

    /**
     * Besides showing the name, it stores the page's city as the current city, which
     * createShortcuts reads next time and which CitySelector selects.
     */
    private void updateTitleView() {
        if (mWeatherData == null) {
            return;
        }


        CityEntity city = mWeatherData.getCity();
        if (city != null) {
            mTitleView.setText(city.getCityName());

            CitySelector.selectCity(city.getCityId());
            AppPrefs.setCurrentCityId(city.getCityId());
        }
        List<WeatherAlertEntity> alerts = mWeatherData.getAlerts();
        if (ListUtils.isEmpty(alerts)) {
            mAlertView.setVisibility(View.GONE);
        } else {
            mAlertView.setVisibility(View.VISIBLE);
            mAlertCountTv.setText(String.valueOf(alerts.size()));
        }

        // Only the first entry of the filtered hourly list sets the background, using its icon and
        // daylight flag.
        List hourly = HourlyWeatherUtils.filterHourlyWeathers(mWeatherData.getHourlyWeathers());
        if (!ListUtils.isEmpty(hourly)) {
            HourlyWeatherEntity hourlyWeatherEntity = (HourlyWeatherEntity) hourly.get(0);
            if (hourlyWeatherEntity != null) {
                int drawableId = UITools.getGradientBackground(hourlyWeatherEntity.getWeatherIcon(), hourlyWeatherEntity.isDaylight());
                Drawable background = mContentView.getBackground();
                // If a transition is already in place, its second layer is what is showing, so the
                // new fade starts from that layer and does not nest transitions.
                if (background instanceof TransitionDrawable) {
                    background = ((TransitionDrawable) background).getDrawable(1);
                }
                Drawable drawable = getResources().getDrawable(drawableId);
                // Fades over 500 ms from the old background; with no previous background the new
                // one is set directly.
                if (background != null) {
                    TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{background, drawable});
                    mContentView.setBackground(transitionDrawable);
                    transitionDrawable.startTransition(500);
                } else {
                    mContentView.setBackground(drawable);
                }
                // The same resource id is read as a colour for the drawer background and posted in
                // a BackgroundChangedEvent.
                int color = getResources().getColor(drawableId);
                mNavigationView.setBackgroundColor(color);

                CitySelector.post(new BackgroundChangedEvent(drawableId));
            }
        }
    }

    private void updateCurrentCityData() {
        if (mWeatherData == null) {
            return;
        }

        CityEntity city = mWeatherData.getCity();
        if (city != null) {
            if (city.isLocatedCity()) {
                mLocationPositionIv.setVisibility(View.VISIBLE);
            } else {
                mLocationPositionIv.setVisibility(View.GONE);
            }
        } else {
            mLocationPositionIv.setVisibility(View.GONE);
        }

        // Listen for updates only while some of the checked data parts are pending
        int flags = mWeatherData.getFlags(76);
        // A non-zero result means register and pass the same value to setFlags; zero means
        // unregister.
        if (flags != 0) {
            mWeatherData.registerListener(this);
            mWeatherData.setFlags(flags);
        } else {
            mWeatherData.unregisterListener(this);
        }

        getHandler().post(mMainTitleViewRunnable);
    }

    /**
     * Item visibility follows the store() check used when items are tapped. setBounds is needed
     * because setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws only within
     * bounds already set. AdHelper then binds the header's promotion views.
     */
    private void updateDrawerItems() {
        if (mNavigationView == null) {
            return;
        }
        if (App.getInstance().store() == 0) {
            mNavigationView.getMenu().findItem(R.id.action_recommend).setVisible(true);
            mNavigationView.getMenu().findItem(R.id.nav_pro).setVisible(true);
        } else {
            mNavigationView.getMenu().findItem(R.id.action_recommend).setVisible(false);
            mNavigationView.getMenu().findItem(R.id.nav_pro).setVisible(false);
        }

        ViewGroup appRoot = mNavigationView.getHeaderView(0).findViewById(R.id.promotion_play_icon_layout);
        ImageView appIcon = mNavigationView.getHeaderView(0).findViewById(R.id.promotion_play_icon_layout_icon);
        TextView appInfo = mNavigationView.getHeaderView(0).findViewById(R.id.promotion_play_icon_layout_app_info);
        Drawable drawable = getDrawable(R.drawable.ic_switch_ads);
        if (drawable != null) {
            drawable.setTint(getResources().getColor(android.R.color.holo_red_light));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            appInfo.setCompoundDrawables(null, null, drawable, null);
        }
        AdHelper.bindPromotionView(this, appRoot, appIcon, appInfo);

        // The red dot and the widget item's icon are set together so both show the same new-widget
        // state.
        if (CowWeatherAppWidgetLib.hasNewWidget()) {
            mNewRedPointView.setVisibility(View.VISIBLE);
            mNavigationView.getMenu().findItem(R.id.nav_widget).setIcon(R.mipmap.ic_skid06_widgets_point01);
        } else {
            mNewRedPointView.setVisibility(View.GONE);
            mNavigationView.getMenu().findItem(R.id.nav_widget).setIcon(R.mipmap.ic_skid06_widgets);
        }
    }
}
