/*
 * Runs the main weather screen: a ViewPager2 of per-city weather pages, a toolbar with title, page
 * indicator, alert, manage, widget and overflow buttons, and a location-request panel shown when
 * there is no city data. Weather lists observed from LocationHelper in onLoadingData feed the
 * pager adapter. After a user-started location they update the adapter in place; otherwise the
 * AnythingListener rebuilds the adapter. Selecting a page saves the index and city id, then
 * updates the title, the alert icon and a crossfaded window background. Location callbacks from
 * the base class switch the request panel and the menu's location animation. Launch intents from
 * shortcuts, widgets and notifications are routed once data has arrived.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewpager2.widget.ViewPager2;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.app.base.ui.activity.BaseLocationActivity;
import com.fenvaro.app.base.widget.indicator.ViewPager2Indicator;
import com.fenvaro.weather.App;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.MainMenuListAdapter;
import com.fenvaro.weather.adapter.MainPagerAdapter;
import com.fenvaro.weather.listener.AnythingListener;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.service.WeatherService;
import com.fenvaro.weather.ui.dialog.IntroductionDialog;
import com.fenvaro.weather.utils.ActionStartUtil;
import com.fenvaro.weather.utils.WeatherUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LocationHelper;
import lib.common.base.app.model.BackgroundColorEvent;
import shared.common.base.lib.bean.InfoItem;
import weather.common.base.app.ui.dialog.LoadingDialogHelper;
import weather.core.base.app.utils.ActivityStack;
import weather.core.base.app.utils.AppPreferences;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;

import feature.widget.api.update.DataUpdater;

import promo.gift.app.core.AppInfoLauncher;
import kit.promotion.base.app.market.MarketHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * initEvent reads btn_more, btn_widget and the location buttons assigned in initViews, so
 * initViews must run before initEvent; onLoadingData needs both to have run because its observer
 * touches those views.
 */
public class ActivityMain extends BaseLocationActivity {

    public ViewGroup main_toolbar;
    public AppCompatTextView toolbar_tv_title;

    public ViewPager2 main_view_pager;
    public MainPagerAdapter main_page_adapter;
    public ViewPager2Indicator main_toolbar_indicator;
    public View toolbar_ac_main_alert;

    public ListPopupWindow popupWindow;
    public MainMenuListAdapter<InfoItem> mainMenuListAdapter;

    public View request_location_view;
    public View request_location_iv;
    public LottieAnimationView locating_anim_view;
    public LottieAnimationView locating_success_anim_view;
    public View allow_location_btn;
    public View go_search_btn;
    public AppCompatImageButton toolbar_ac_main_menu;

    public AppCompatImageButton btn_widget;
    public AppCompatImageButton btn_more;
    /**
     * Fires for each page the pager settles on. It skips pages the adapter has no data for, so the
     * saved index, city id and toolbar only change when a page holds data.
     */
    public final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int i) {
            WeatherData weatherData = main_page_adapter.getWeatherData(i);
            if (weatherData == null) {
                return;
            }
            // The saved index is read back by onChangeLocationData to restore the page after a
            // rebuild, and the city id is saved alongside it.
            AppPreferences.setCurrentPageIndex(i);
            AppPreferences.setCurrentCityId(weatherData.getCity().getCityId());
            toolbar_tv_title.setText(weatherData.getCity().getCityName());
            // Passes i, which is already the current item, so the position check in
            // updateBackground lets the background change go through.
            updateBackground(i);

            // The alert button is shown only while the selected city has a non-empty alert list; a
            // null or empty list hides it with GONE.
            if (!CollectionUtils.isEmpty(weatherData.getAlerts())) {
                toolbar_ac_main_alert.setVisibility(View.VISIBLE);
            } else {
                toolbar_ac_main_alert.setVisibility(View.GONE);
            }
            LocationHelper.selectPage(i);
        }
    };

    /**
     * Set by onLocationSuccess for a user-started location and cleared by the next non-empty
     * weather emission. That emission then updates the adapter in place and jumps to page 0
     * instead of a full rebuild.
     */
    public boolean isHandlerLocated;
    public boolean isLocatedSuccess;

    /**
     * Non-null while the introduction dialog is showing. It blocks a second dialog when the data
     * observer fires again, and is cleared in the dialog's dismiss listener.
     */
    private IntroductionDialog mIntroductionFragment;

    @Override
    public void onCreate(Bundle bundle) {
        // Both flags are set before super.onCreate, so they are already in place when the base
        // activity's creation code runs. Location then starts only from the buttons or the menu.
        setAutoStartLocation(false);
        setShowLocatingDialog(false);
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // mAnythingListener is a field initializer, so it already exists here even though it is
        // declared further down; onDestroy removes it again.
        OverallObserver.addListener(mAnythingListener);

        // The app-list loading, launcher setup and analytics instance are skipped entirely for
        // premium users, matching the premium checks in onResume and onActivityResult.
        if (!AppPreferences.isPremium()) {
            AppInfoLauncher.loadAppList(this, "/ToolAppList.xml");
            AppInfoLauncher.init(this, this);

            FirebaseAnalytics.getInstance(this);
        }
        main_toolbar = findViewById(R.id.main_toolbar);
        main_view_pager = findViewById(R.id.main_view_pager);
        main_toolbar_indicator = findViewById(R.id.main_toolbar_indicator);
        // Starts as an empty adapter; onChangeLocationData swaps in a fresh adapter on each full
        // data change, so this instance may not last.
        main_page_adapter = new MainPagerAdapter(getSupportFragmentManager(), getLifecycle());
        main_view_pager.setAdapter(main_page_adapter);
        request_location_view = findViewById(R.id.request_location_view);
        request_location_iv = findViewById(R.id.request_location_iv);
        locating_anim_view = findViewById(R.id.locating_anim_view);
        // Both Lottie views stay paused until onLocationStart or a successful data load plays
        // them.
        locating_anim_view.pauseAnimation();
        locating_success_anim_view = findViewById(R.id.locating_success_anim_view);
        locating_success_anim_view.pauseAnimation();
        allow_location_btn = findViewById(R.id.allow_location_btn);
        go_search_btn = findViewById(R.id.go_search_btn);

        toolbar_ac_main_menu = findViewById(R.id.toolbar_ac_main_menu);

        toolbar_tv_title = findViewById(R.id.toolbar_tv_title);

        btn_widget = findViewById(R.id.btn_widget);
        btn_more = findViewById(R.id.btn_more);
        // Uses the icon with a marker while a widget update is pending; the click handler in
        // initEvent switches back to the plain icon.
        if (DataUpdater.hasWidgetUpdate()) {
            btn_widget.setImageResource(R.mipmap.ic_skid06_widgets_point01);
        } else {
            btn_widget.setImageResource(R.mipmap.ic_skid06_widgets);
        }
        startService(new Intent(this, WeatherService.class));
    }

    /**
     * Builds the overflow menu in a fixed order. Non-premium users on store 0 get five entries
     * with the pro entry at index 2; everyone else gets four. The click handler in
     * showMoreItemsPopupWindow relies on exactly this ordering.
     */
    public List<InfoItem> getMoreItems() {
        List<InfoItem> list = new ArrayList<>();
        list.add(new InfoItem(R.mipmap.ic_home_gps, getString(R.string.co_find_my_location)));
        list.add(new InfoItem(R.mipmap.ic_home_setting, getString(R.string.co_settings)));
        if (!AppPreferences.isPremium() && App.getInstance().store() == 0) {
            list.add(new InfoItem(R.mipmap.ic_skid10_pro, getString(R.string.co_download_weather_pro)));
        }
        list.add(new InfoItem(R.mipmap.ic_home_share, getString(R.string.co_share)));
        list.add(new InfoItem(R.mipmap.ic_home_rateforus, getString(R.string.co_rate_for_us)));
        return list;
    }

    @Override
    public void initEvent() {
        View anchor = findViewById(R.id.btn_more_anchor);
        // The items are rebuilt on every click, so a change in premium state is reflected the next
        // time the menu opens.
        btn_more.setOnClickListener(view -> showMoreItemsPopupWindow(getMoreItems(), anchor));
        toolbar_ac_main_alert = findViewById(R.id.btn_alarm);
        // Both toolbar buttons open their screens through ActionStartUtil.actionStartWithAd rather
        // than a plain startActivity.
        toolbar_ac_main_alert.setOnClickListener(v -> ActionStartUtil.actionStartWithAd(this, ActivityAlerts.class));
        toolbar_ac_main_menu.setOnClickListener(v -> ActionStartUtil.actionStartWithAd(this, ActivityManage.class));
        btn_widget.setOnClickListener(view -> {
            btn_widget.setImageResource(R.mipmap.ic_skid06_widgets);
            ActionStartUtil.actionStartWithAd(this, ActivityWidget.class);
        });
        // Registered after initViews has set the adapter; the callback reads main_page_adapter,
        // which onChangeLocationData may later replace with a new instance.
        this.main_view_pager.registerOnPageChangeCallback(onPageChangeCallback);
        allow_location_btn.setOnClickListener(v -> {
            // Marks the location as user-requested so onLocationStart, onLocationSuccess and
            // onUpdateWeatherFailed take their user-facing paths.
            setHandleToLocation(true);
            mLocationUtils.startLocation();
        });
        go_search_btn.setOnClickListener(v -> ActivityManage.actionStart(this));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showMoreItemsPopupWindow(List<InfoItem> mItems, View anchor) {
        // A null or empty list shows nothing and leaves any existing popup untouched.
        if (mItems == null || mItems.isEmpty()) return;
        // The popup window is created once and reused, but the adapter is rebuilt each time.
        // mainMenuListAdapter therefore always refers to the adapter of the most recent popup.
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(this);
        }
        mainMenuListAdapter = new MainMenuListAdapter<>(this, true, mItems);
        popupWindow.setAdapter(mainMenuListAdapter);
        popupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
        popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        popupWindow.setAnchorView(anchor);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setDropDownGravity(Gravity.BOTTOM | Gravity.START);
        popupWindow.setVerticalOffset(50);
        popupWindow.setModal(true);
        // Indexes follow getMoreItems. For example, with four items, position 2 is share and 3 is
        // rate; with five, 2 opens the pro listing, 3 is share and 4 is rate.
        popupWindow.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // Location leaves the popup open so onLocationStart can start the location animation
            // in the menu adapter. The popup is closed later by the data observer once non-empty
            // weather arrives.
            if (position == 0) {
                setHandleToLocation(true);
                mLocationUtils.startLocation();
            } else if (position == 1) {
                ActionStartUtil.actionStartWithAd(this, ActivitySetting.class);
                popupWindow.dismiss();
            } else {
                // The pro entry only occupies index 2 for non-premium users on store 0
                if (AppPreferences.isPremium() || App.getInstance().store() != 0) {
                    if (position == 2) {
                        Intent intentShare = new Intent(Intent.ACTION_SEND);
                        intentShare.setType("text/plain");
                        intentShare.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(intentShare, getResources().getString(R.string.co_share)));
                        popupWindow.dismiss();
                    } else if (position == 3) {
                        MarketHelper.openMarket(this, getPackageName());
                        popupWindow.dismiss();
                    }
                } else {
                    // Five-item layout: the pro entry opens the market page for a fixed package id
                    // instead of this app's own.
                    if (position == 2) {
                        MarketHelper.openMarket(this, "weather.forecast.alerts.widget.pro");
                        popupWindow.dismiss();
                    } else if (position == 3) {
                        Intent intentShare = new Intent(Intent.ACTION_SEND);
                        intentShare.setType("text/plain");
                        intentShare.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(intentShare, getResources().getString(R.string.co_share)));
                        popupWindow.dismiss();
                    } else if (position == 4) {
                        MarketHelper.openMarket(this, getPackageName());
                        popupWindow.dismiss();
                    }
                }
            }
        });

        // Undoes the window dimming set after show and stops any location animation the menu
        // adapter is running.
        popupWindow.setOnDismissListener(() -> {
            mainMenuListAdapter.stopLocationAnim(this);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
        popupWindow.show();
        // The list view is only available after show, so styling must come after that call.
        if (popupWindow.getListView() != null) {
            popupWindow.getListView().setBackgroundDrawable(getResources().getDrawable(R.drawable.background_popup_window));
            CommonUtils.applyListStyle(popupWindow.getListView());
        }

        // Dims the whole window to 70% while the modal popup is open; the dismiss listener
        // restores 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onLoadingData() {
        // The observer runs on every emission of the weather list, not once.
        // LocationHelper.refreshWeather below and the location callbacks trigger new emissions.
        LocationHelper.getWeatherDataList().observe(this, list -> {
            mWeatherViewModel.updateWeatherData(list);
            if (!CollectionUtils.isEmpty(list)) {
                AppPreferences.setHasCityData(true);
                main_toolbar.setVisibility(View.VISIBLE);
                // A user-started location updates the existing adapter in place. Every other
                // emission goes through onChangeLocationData, which builds a new adapter and
                // restores the saved page.
                if (isHandlerLocated) {
                    main_page_adapter.setWeatherData(list);
                    main_toolbar_indicator.setupWithViewPager(main_view_pager, main_page_adapter.getItemCount());
                    // A located city id of -1 means no located city, so the indicator is told
                    // there is no location page.
                    main_toolbar_indicator.setHasLocation(AppPreferences.getLocatedCityId() == -1 ? false : true);
                    isHandlerLocated = false;
                    if (isLocatedSuccess) {
                        Toast.makeText(this, getString(R.string.co_locating_success), Toast.LENGTH_SHORT).show();
                        if (main_view_pager != null) {
                            // Posted so the page change runs after the adapter and indicator have
                            // taken the new data.
                            main_view_pager.post(() -> {
                                main_view_pager.setCurrentItem(0);
                                if (main_toolbar_indicator != null) {
                                    main_toolbar_indicator.setCurrentItem(0);
                                }
                            });
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.co_locating_failure), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mAnythingListener.onChangeLocationData(list);
                }
                // The launch intent is handled once, then cleared so later emissions of the list
                // don't route it again.
                if (getIntent() != null) {
                    mAnythingListener.onChangeIntent(getIntent());
                    setIntent(null);
                }
                // Runs only when the list is non-empty, so shortcuts and the introduction depend
                // on city data.
                createShortcuts(IntentStationActivity.class);
                showFirstIntroduction();
                LoadingDialogHelper.dismiss();
                OverallObserver.spreadNotificationChange();

                // The panel only animates out if it was showing. The success animation plays, and
                // after 1000 ms the panel and both animations are hidden.
                if (request_location_view.getVisibility() == View.VISIBLE) {
                    request_location_iv.setVisibility(View.INVISIBLE);
                    locating_anim_view.setVisibility(View.GONE);
                    locating_success_anim_view.setVisibility(View.VISIBLE);
                    locating_success_anim_view.playAnimation();
                    allow_location_btn.setVisibility(View.GONE);
                    go_search_btn.setVisibility(View.GONE);
                    request_location_view.postDelayed(() -> {
                        request_location_view.setVisibility(View.GONE);
                        locating_anim_view.pauseAnimation();
                        locating_success_anim_view.pauseAnimation();
                        locating_success_anim_view.setVisibility(View.GONE);
                    }, 1000);
                }
                // Closes the overflow menu left open by the menu's location entry.
                if (popupWindow != null) popupWindow.dismiss();
            } else {
                // An empty or null list hides the toolbar and shows the request panel with its
                // image, leaving the allow and search buttons as they were.
                AppPreferences.setHasCityData(false);
                main_toolbar.setVisibility(View.INVISIBLE);
                request_location_view.setVisibility(View.VISIBLE);
                request_location_view.setVisibility(View.VISIBLE);
                request_location_iv.setVisibility(View.VISIBLE);
                locating_anim_view.setVisibility(View.GONE);
                locating_success_anim_view.setVisibility(View.GONE);
            }
        });
        // Requests fresh data, which reaches the observer registered above.
        LocationHelper.refreshWeather();
    }

    public void updateBackground(int position) {
        // Ignores positions other than the current page, so only the visible page sets the
        // background.
        if (position != main_view_pager.getCurrentItem()) return;
        WeatherData weatherData = main_page_adapter.getWeatherData(position);
        if (weatherData == null) return;

        // Only the first filtered hourly entry is used. With no hourly data, the background, the
        // saved day flag and the event are all left unchanged.
        List<HourlyWeatherEntity> hourlies = CommonUtils.filterHourly(weatherData.getHourlyList());
        List<DailyWeatherEntity> dailies = CommonUtils.filterDaily(weatherData.getDailyList());
        if (CollectionUtils.isEmpty(hourlies)) return;
        HourlyWeatherEntity hourlyWeatherEntity = hourlies.get(0);
        if (hourlyWeatherEntity == null) return;

        // Day or night comes from the hourly entry unless daily data exists. For example, if the
        // hourly entry says daylight but the first daily entry yields false, night colours are
        // used.
        boolean isDay = hourlyWeatherEntity.isDaylight();
        if (!CollectionUtils.isEmpty(dailies)) {
            isDay = CommonUtils.isDaytime(dailies.get(0));
        }
        AppPreferences.setIsDay(isDay);

        // The chosen colour is applied to the window and also posted as an event so other
        // listeners can match it.
        int backgroundColor = WeatherUtils.getBackgroundColor(hourlyWeatherEntity.getWeatherIcon(), isDay);
        setBackgroundDrawable(backgroundColor);
        LocationHelper.postEvent(new BackgroundColorEvent(backgroundColor));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setBackgroundDrawable(int bgId) {
        // If the current background is a previous transition, its end layer (index 1) is taken.
        // Each new transition therefore starts from the last shown colour and doesn't nest
        // transitions.
        Drawable drawable1 = getWindow().getDecorView().getBackground();
        if (drawable1 instanceof TransitionDrawable) {
            drawable1 = ((TransitionDrawable) drawable1).getDrawable(1);
        }
        Drawable drawable2 = getDrawable(bgId);
        getWindow().getDecorView().setBackground(drawable2);
        if (drawable1 != null) {
            // Crossfades from the old background to the new one over 1000 ms; with no previous
            // background the new drawable is set directly.
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{drawable1, drawable2});
            getWindow().getDecorView().setBackground(transitionDrawable);
            transitionDrawable.startTransition(1000);
        } else {
            getWindow().getDecorView().setBackground(drawable2);
        }
    }

    private void showFirstIntroduction() {
        // Shown only while the introduction flag is on and city data exists. The null check
        // prevents a second dialog on repeated data emissions.
        if (AppPreferences.isShowIntroduction() && AppPreferences.hasCityData()) {
            if (mIntroductionFragment != null) {
                return;
            }
            LoadingDialogHelper.dismiss();
            mIntroductionFragment = new IntroductionDialog();
            mIntroductionFragment.show(getSupportFragmentManager(), IntroductionDialog.TAG);
            // Dismissal turns off both the introduction and first-launch flags, broadcasts unit
            // and notification changes, and refreshes weather so pages reflect any settings chosen
            // in the dialog.
            mIntroductionFragment.setOnDismissListener(() -> {
                AppPreferences.setShowIntroduction(false);
                AppPreferences.setFirstLaunch(false);
                OverallObserver.spreadUnitChanged();
                OverallObserver.spreadNotificationChange();
                LocationHelper.refreshWeather();
                mIntroductionFragment = null;
            });
        }
    }

    @Override
    public void onLocationStart() {
        // With the request panel showing, the locating animation replaces the image and buttons.
        // Otherwise only a user-started location animates the menu entry.
        if (request_location_view.getVisibility() == View.VISIBLE) {
            request_location_iv.setVisibility(View.INVISIBLE);
            locating_anim_view.setVisibility(View.VISIBLE);
            locating_anim_view.playAnimation();
            allow_location_btn.setVisibility(View.GONE);
            go_search_btn.setVisibility(View.GONE);
        } else if (isHandleToLocation) {
            if (mainMenuListAdapter != null) mainMenuListAdapter.startLocationAnim(this);
        }
    }

    @Override
    public void onLocationSuccess() {
        // Only a user-started location sets the flags that onLoadingData consumes and then clears
        // the request mark; other successes just stop the menu animation.
        if (isHandleToLocation) {
            isHandlerLocated = true;
            isLocatedSuccess = true;
            setHandleToLocation(false);
            // Without a network no refresh is requested. If there is no city data at all, the
            // request panel is shown and the manage screen opened instead.
            if (CollectionUtils.isNetworkAvailable(this)) {
                createShortcuts(IntentStationActivity.class);
                LocationHelper.refreshWeather();
            } else {
                if (!AppPreferences.hasCityData()) {
                    showLocationLayout();
                    ActivityManage.actionStart(this);
                }
            }
        }
        if (mainMenuListAdapter != null) mainMenuListAdapter.stopLocationAnim(this);
    }

    @Override
    public void onLocationFailed() {
        // A failed location with no city data falls back to the request panel and opens the manage
        // screen, where a city can be picked by search.
        if (!AppPreferences.hasCityData()) {
            showLocationLayout();
            ActivityManage.actionStart(this);
        }
        LoadingDialogHelper.dismiss();
        if (mainMenuListAdapter != null) mainMenuListAdapter.stopLocationAnim(this);
    }

    @Override
    public void onUpdateWeatherFailed() {
        // The failure toast is shown only for a user-started location or when no city data exists,
        // so background refresh failures stay silent.
        if (isHandleToLocation || !AppPreferences.hasCityData()) {
            Toast.makeText(this, getString(R.string.co_locating_failure), Toast.LENGTH_SHORT).show();
            LoadingDialogHelper.dismiss();
        }
        if (!AppPreferences.hasCityData()) {
            showLocationLayout();
            ActivityManage.actionStart(this);
        }
        if (mainMenuListAdapter != null) mainMenuListAdapter.stopLocationAnim(this);
    }

    /**
     * Restores the panel's idle state: image and both buttons visible, both animations hidden.
     */
    private void showLocationLayout() {
        request_location_view.setVisibility(View.VISIBLE);
        request_location_iv.setVisibility(View.VISIBLE);
        locating_anim_view.setVisibility(View.GONE);
        locating_success_anim_view.setVisibility(View.GONE);
        allow_location_btn.setVisibility(View.VISIBLE);
        go_search_btn.setVisibility(View.VISIBLE);
    }

    /**
     * A city id of -1 skips selection, and a city not found (index -1) leaves the current page
     * unchanged.
     */
    public void setCurrentItemByCityId(int cityId) {
        if (cityId != -1) {
            LocationHelper.selectCity(cityId);
        }
        int index = LocationHelper.indexOfCity(cityId);
        if (index != -1) {
            main_view_pager.setCurrentItem(index, false);
        }
    }

    /**
     * Receives app-wide events through OverallObserver and from onLoadingData. It is keyed by the
     * class name and removed in onDestroy.
     */
    private final AnythingListener mAnythingListener = new AnythingListener(ActivityMain.class.getName()) {
        @Override
        public void onChangeLocationData(List<WeatherData> list) {
            mWeatherViewModel.setWeatherData(list);

            // A new adapter is built for every data change, so the pager rebuilds its pages
            // instead of reusing those of the old adapter.
            main_page_adapter = new MainPagerAdapter(getSupportFragmentManager(), getLifecycle());
            main_view_pager.setAdapter(main_page_adapter);
            main_page_adapter.setWeatherData(list);
            if (!CollectionUtils.isEmpty(list)) {
                main_toolbar_indicator.setupWithViewPager(main_view_pager, main_page_adapter.getItemCount());
                main_toolbar_indicator.setHasLocation(AppPreferences.getLocatedCityId() == -1 ? false : true);
                // The saved index is clamped to the new list. For example, a saved index of 3 with
                // a two-city list gives page 0.
                int currentItem = AppPreferences.getCurrentPageIndex();
                if (currentItem >= list.size()) {
                    currentItem = 0;
                }
                main_view_pager.setCurrentItem(currentItem, false);
                WeatherData weatherData = main_page_adapter.getWeatherData(currentItem);
                // When the adapter has no data for the page, the method returns before the title,
                // page selection and visibility are updated.
                if (weatherData == null) return;
                toolbar_tv_title.setText(weatherData.getCity().getCityName());
                LocationHelper.selectPage(currentItem);
                AppPreferences.setHasCityData(true);
                main_toolbar.setVisibility(View.VISIBLE);
                request_location_view.setVisibility(View.GONE);
            } else {
                AppPreferences.setHasCityData(false);
                main_toolbar.setVisibility(View.INVISIBLE);
                showLocationLayout();
            }
        }

        @Override
        public void onChangeIntent(Intent intent) {
            ActivityMain.this.analyseIntent(intent);
        }

        @Override
        public void onFontScaleChange() {
            // Resets the title to a fixed 14sp whenever the font scale changes.
            toolbar_tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        }

        @Override
        public void onSelectLocation(int position) {
            main_view_pager.setCurrentItem(position);
            main_toolbar_indicator.setCurrentItem(position);
        }
    };

    private void analyseIntent(Intent startIntent) {
        try {
            // Does nothing for a null intent or when ActivityMain is not in the activity stack.
            if (startIntent == null) return;
            if (!ActivityStack.getInstance().contains(ActivityMain.class)) return;
            boolean isFromShortcut = startIntent.getBooleanExtra("shortcut_come", false);
            boolean isFromWidget = startIntent.getBooleanExtra("widget_come", false);
            boolean isFromNotification = startIntent.getBooleanExtra("notification_come", false);
            // Passed to the launcher for every routed intent, before any city or screen handling.
            AppInfoLauncher.handleLaunch(this);

            // A city id in the intent moves the pager to that city before any detail screen opens
            // on top.
            int cityId = startIntent.getIntExtra("city_id", -1);
            if (cityId != -1) {
                setCurrentItemByCityId(cityId);
                LocationHelper.selectCity(cityId);
            }
            // Closes any activities above this one so the target screen opens directly over the
            // main screen.
            ActivityStack.getInstance().finishAbove(ActivityMain.class);

            // Shortcut ids 1 to 4 open hourly, daily, current and widget screens; any other id
            // only keeps the city change.
            if (isFromShortcut) {
                int shortcutId = startIntent.getIntExtra("shortcut_id", 0);
                switch (shortcutId) {
                    case 1:
                        ActivityHourly.actionStart(this);
                        break;
                    case 2:
                        ActivityDaily.actionStart(this);
                        break;
                    case 3:
                        ActivityCurrent.actionStart(this);
                        break;
                    case 4:
                        ActivityWidget.actionStart(this);
                        break;
                    default:
                }
            } else {
                // Widget flags are checked in order daily, hourly, manage, so only the first one
                // set is acted on; missing day or hour ids default to -1.
                if (isFromWidget) {
                    boolean isWidgetDaily = startIntent.getBooleanExtra("widget_click_for_daily", false);
                    boolean isWidgetHourly = startIntent.getBooleanExtra("widget_click_for_hourly", false);
                    boolean isWidgetToManage = startIntent.getBooleanExtra("to_manager_activity", false);
                    if (isWidgetDaily) {
                        ActivityDaily.actionStart(this, startIntent.getIntExtra("dailyId", -1), true);
                    } else if (isWidgetHourly) {
                        ActivityHourly.actionStart(this, startIntent.getIntExtra("hourlyId", -1));
                    } else if (isWidgetToManage) {
                        ActivityManage.actionStart(this);
                    }
                } else {
                    // Notifications open the alerts screen only when they carry the alarm-click
                    // flag.
                    if (isFromNotification) {
                        boolean isFromNotificationDetail = startIntent.getBooleanExtra("click_for_alarm", false);
                        if (isFromNotificationDetail) {
                            ActivityAlerts.actionStart(this);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during routing is printed and swallowed, so a bad intent leaves the
            // main screen open.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the addListener call in initViews so the listener no longer receives events
        // after destruction.
        OverallObserver.removeListener(mAnythingListener);
        LoadingDialogHelper.dismiss();
        AppInfoLauncher.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Premium users skip the launcher's resume hook and its dialog.
        if (!AppPreferences.isPremium()) {
            AppInfoLauncher.onResume(this);
            if (AppInfoLauncher.shouldShowDialog()) {
                AppInfoLauncher.showDialog(this);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!AppPreferences.isPremium()) {
            AppInfoLauncher.onActivityResult(this, requestCode, resultCode);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so what back does is decided only by
        // AppInfoLauncher.onBackPressed.
        AppInfoLauncher.onBackPressed(this, true);
    }
}
