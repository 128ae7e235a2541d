package com.fenvaro.weather.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewpager2.widget.ViewPager2;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.app.base.widget.indicator.ViewPager2Indicator;
import com.fenvaro.weather.App;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.MainMenuListAdapter;
import com.fenvaro.weather.adapter.MainPagerAdapter;
import com.fenvaro.weather.listener.AnythingListener;
import com.fenvaro.weather.listener.OverallObserver;
import com.fenvaro.weather.ui.activity.ActivityMain;
import com.fenvaro.weather.ui.activity.IntentStationActivity;
import com.fenvaro.weather.ui.dialog.IntroductionDialog;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LocationHelper;
import lib.common.base.app.model.BackgroundColorEvent;
import e.c.b.a.p.InfoItem;
import weather.common.base.app.ui.dialog.LoadingDialogHelper;
import weather.core.base.app.utils.AppPreferences;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;

import feature.widget.api.update.DataUpdater;

import kit.promotion.base.app.market.MarketHelper;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseStatedFragment {
    public static final String TAG = "MainFragment";

    public List<InfoItem> getMoreItems() {
        List<InfoItem> list = new ArrayList<>();
        list.add(new InfoItem(R.mipmap.ic_home_gps, getString(R.string.co_find_my_location)));
        list.add(new InfoItem(R.mipmap.ic_home_setting, getString(R.string.co_settings)));
        // Inserting this entry shifts share and rate from positions 2 and 3 to 3 and 4. The click
        // handler in showMoreItemsPopupWindow relies on this exact order.
        if (!AppPreferences.isPro() && App.getInstance().store() == 0) {
            list.add(new InfoItem(R.mipmap.ic_skid10_pro, getString(R.string.co_download_weather_pro)));
        }
        list.add(new InfoItem(R.mipmap.ic_home_share, getString(R.string.co_share)));
        list.add(new InfoItem(R.mipmap.ic_home_rateforus, getString(R.string.co_rate_for_us)));
        return list;
    }

    public ViewPager2Indicator main_toolbar_indicator;
    public ViewPager2 main_view_pager;
    private IntroductionDialog mIntroductionFragment;
    public ListPopupWindow popupWindow;
    public MainPagerAdapter main_page_adapter;
    public MainMenuListAdapter<InfoItem> mainMenuListAdapter;
    public boolean isHandlerLocated;
    public boolean isLocatedSuccess;

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_main;
    }

    public ViewGroup main_toolbar;
    public AppCompatImageButton toolbar_ac_main_menu;
    public AppCompatImageButton btn_widget;
    public AppCompatImageButton btn_more;
    public View toolbar_ac_main_alert;
    public AppCompatTextView toolbar_tv_title;

    private final AnythingListener mAnythingListener = new AnythingListener(MainFragment.class.getName()) {
        @Override
        public void onFontScaleChange() {
            // The title is reset to a fixed 14sp whenever the font scale changes.
            toolbar_tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        @Override
        public void onChangeIntent(Intent intent) {
            if (intent != null) {
                // -1 stands for a missing extra and is handled by setCurrentItemByCityId.
                int cityId = intent.getIntExtra("city_id", -1);
                setCurrentItemByCityId(cityId);
            }
        }

        @Override
        public void onSelectLocation(int locationIndex) {
            main_view_pager.setCurrentItem(locationIndex);
            main_toolbar_indicator.setCurrentItem(locationIndex);
        }

        @Override
        public void onChangeLocationData(List<WeatherData> weatherDataList) {
            mWeatherViewModel.refreshLocations(weatherDataList);
            if (!CollectionUtils.isEmpty(weatherDataList)) {
                main_page_adapter = new MainPagerAdapter(getChildFragmentManager(), getLifecycle());
                main_view_pager.setAdapter(main_page_adapter);
                main_page_adapter.setWeatherData(weatherDataList);
                // The indicator is set up after setWeatherData so that getItemCount reflects the
                // new list.
                main_toolbar_indicator.setupWithViewPager(main_view_pager, main_page_adapter.getItemCount());
                main_toolbar_indicator.setHasLocation(AppPreferences.getLocatedCityId() != -1);
                int defaultPosition = AppPreferences.getSelectedIndex();
                // The saved index can point past the end if locations were removed. In that case
                // it falls back to the first page.
                if (defaultPosition >= weatherDataList.size()) {
                    defaultPosition = 0;
                }
                main_view_pager.setCurrentItem(defaultPosition, false);
                WeatherData weatherData = main_page_adapter.getWeatherData(defaultPosition);
                if (weatherData == null) {
                    return;
                }
                toolbar_tv_title.setText(weatherData.getLocation().getName());
                LocationHelper.notifyCurrentPage(defaultPosition);
            }
        }
    };

    /**
     * A cityId of -1 means no city was given, so selection is skipped. The page changes only when
     * an index other than -1 is found.
     */
    public void setCurrentItemByCityId(int cityId) {
        if (cityId != -1) {
            LocationHelper.selectCity(cityId);
        }
        int index = LocationHelper.findIndexOfCity(cityId);
        if (index != -1) {
            main_view_pager.setCurrentItem(index, false);
        }
    }

    @Override
    public void setUpData() {
        LocationHelper.getLocationsLiveData().observe(getViewLifecycleOwner(), locations -> {
            mWeatherViewModel.setLocations(locations);
            if (!CollectionUtils.isEmpty(locations)) {
                AppPreferences.setLocationsAvailable(true);
                main_toolbar.setVisibility(View.VISIBLE);
                // After a locate request, the existing adapter is updated in place. Otherwise
                // onChangeLocationData builds a new adapter and restores the saved page.
                if (isHandlerLocated) {
                    Log.d(TAG, "setUpData: " + locations.size());
                    main_page_adapter.setWeatherData(locations);
                    main_toolbar_indicator.setupWithViewPager(main_view_pager, main_page_adapter.getItemCount());
                    // A located city id of -1 means no located city exists.
                    main_toolbar_indicator.setHasLocation(AppPreferences.getLocatedCityId() == -1 ? false : true);
                    isHandlerLocated = false;
                    if (isLocatedSuccess) {
                        if (isAdded()) {
                            Toast.makeText(getContext(), getString(R.string.co_locating_success), Toast.LENGTH_SHORT).show();
                        }
                        if (main_view_pager != null) {
                            // Posted so the jump to page 0 runs after this callback returns, once
                            // the new data set above has been applied.
                            main_view_pager.post(() -> {
                                main_view_pager.setCurrentItem(0);
                                if (main_toolbar_indicator != null) {
                                    main_toolbar_indicator.setCurrentItem(0);
                                }
                            });
                        }
                    } else {
                        if (isAdded()) {
                            Toast.makeText(getContext(), getString(R.string.co_locating_failure), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    mAnythingListener.onChangeLocationData(locations);
                }
                // The launch intent is applied once and then cleared. Without that, every later
                // emission would jump back to the city it names.
                if (getActivity() != null && getActivity().getIntent() != null) {
                    mAnythingListener.onChangeIntent(getActivity().getIntent());
                    getActivity().setIntent(null);
                }

                // Runs on each non-empty emission. The shortcut intents capture the selected city
                // id at that moment.
                createShortcuts();

                if (isVisible()) {
                    this.showFirstIntroduction();
                    LoadingDialogHelper.dismiss();
                }
                OverallObserver.spreadNotificationChange();
            } else {
                AppPreferences.setLocationsAvailable(false);
                main_toolbar.setVisibility(View.INVISIBLE);
            }
        });
        LocationHelper.requestLocations();
    }

    /**
     * Only records the outcome. The next emission of the locations LiveData reads these flags,
     * shows the toast and clears isHandlerLocated.
     */
    public void finishLocation(boolean isLocatedSuccess) {
        this.isLocatedSuccess = isLocatedSuccess;
        this.isHandlerLocated = true;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Persists the selected index and city id. These are read back on the next rebuild and when
     * shortcuts are created.
     */
    public final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            WeatherData weatherData = main_page_adapter.getWeatherData(position);
            if (weatherData == null) {
                return;
            }
            AppPreferences.setSelectedIndex(position);
            AppPreferences.setSelectedCityId(weatherData.getLocation().getId());
            toolbar_tv_title.setText(weatherData.getLocation().getName());
            updateBackground(position);
            // Shows the alert button only when the selected location has at least one alert. Null
            // and empty lists both hide it.
            if (!CollectionUtils.isEmpty(weatherData.getAlerts())) {
                toolbar_ac_main_alert.setVisibility(View.VISIBLE);
            } else {
                toolbar_ac_main_alert.setVisibility(View.GONE);
            }
            LocationHelper.notifyCurrentPage(position);
        }
    };

    @Override
    public void setUpView() {
        // The listener is added here and removed in onDestroy, so it outlives each view recreation
        // until the fragment is destroyed.
        OverallObserver.addListener(mAnythingListener);
        main_toolbar = this.getContentView().findViewById(R.id.main_toolbar);
        main_view_pager = this.getContentView().findViewById(R.id.main_view_pager);
        main_toolbar_indicator = this.getContentView().findViewById(R.id.main_toolbar_indicator);
        main_page_adapter = new MainPagerAdapter(getChildFragmentManager(), getLifecycle());
        main_view_pager.setAdapter(main_page_adapter);
        toolbar_ac_main_menu = this.getContentView().findViewById(R.id.toolbar_ac_main_menu);
        toolbar_tv_title = this.getContentView().findViewById(R.id.toolbar_tv_title);
        btn_widget = this.getContentView().findViewById(R.id.btn_widget);
        btn_more = this.getContentView().findViewById(R.id.btn_more);

        if (DataUpdater.hasNewWidgetHint()) {
            btn_widget.setImageResource(R.mipmap.ic_skid06_widgets_point01);
        } else {
            btn_widget.setImageResource(R.mipmap.ic_skid06_widgets);
        }

        setListener();
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private void showMoreItemsPopupWindow(List<InfoItem> list, View anchorView) {
        // Nothing is shown for an empty list or when the fragment is detached from its context or
        // activity.
        if (list != null && !list.isEmpty() && getContext() != null && getActivity() != null) {
            {
                // The popup is reused across clicks. Only the adapter and listeners are replaced
                // each time.
                if (popupWindow == null) {
                    popupWindow = new ListPopupWindow(getContext());
                }
                mainMenuListAdapter = new MainMenuListAdapter<>(getContext(), true, list);
                popupWindow.setAdapter(mainMenuListAdapter);
                popupWindow.setWidth(ListPopupWindow.WRAP_CONTENT);
                popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
                popupWindow.setAnchorView(anchorView);
                popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
                popupWindow.setDropDownGravity(Gravity.BOTTOM | Gravity.START);
                popupWindow.setVerticalOffset(50);
                popupWindow.setModal(true);
                // Positions follow the list built by getMoreItems. The pro item sits at position 2
                // only when the user is not pro and store() is 0, so the check below must match
                // the one in getMoreItems or share and rate will open the wrong action.
                popupWindow.setOnItemClickListener((parent, view, position, id) -> {
                    // The popup stays open here so the location animation can run. finishLocation
                    // dismisses it, and the dismiss listener stops the animation.
                    if (position == 0) {
                        ((ActivityMain) getActivity()).setHandleToLocation(true);
                        mMainListener.onLocation(null);
                    } else if (position == 1) {
                        mMainListener.onShowFragment("SettingFragment");
                        popupWindow.dismiss();
                    } else {
                        if (AppPreferences.isPro() || App.getInstance().store() != 0) {
                            if (position == 2) {
                                Intent mShareIntent = new Intent(Intent.ACTION_SEND);
                                mShareIntent.setType("text/plain");
                                mShareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                                startActivity(Intent.createChooser(mShareIntent, getResources().getString(R.string.co_share)));
                                popupWindow.dismiss();
                            } else if (position == 3) {
                                MarketHelper.openAppPage(getContext(), getContext().getPackageName());
                                popupWindow.dismiss();
                            }
                        } else {
                            if (position == 2) {
                                MarketHelper.openAppPage(getContext(), "weather.forecast.alerts.widget.pro");
                                popupWindow.dismiss();
                            } else if (position == 3) {
                                Intent mShareIntent = new Intent(Intent.ACTION_SEND);
                                mShareIntent.setType("text/plain");
                                mShareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                                startActivity(Intent.createChooser(mShareIntent, getResources().getString(R.string.co_share)));
                                popupWindow.dismiss();
                            } else if (position == 4) {
                                MarketHelper.openAppPage(getContext(), getContext().getPackageName());
                                popupWindow.dismiss();
                            }
                        }
                    }
                });
                popupWindow.setOnDismissListener(() -> {
                    mainMenuListAdapter.stopLocationAnim(getContext());
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    lp.alpha = 1f;
                    getActivity().getWindow().setAttributes(lp);
                });
                popupWindow.show();
                // The list view is only available after show(), so styling it has to follow the
                // show call.
                if (popupWindow.getListView() != null) {
                    popupWindow.getListView().setBackgroundDrawable(getResources().getDrawable(R.drawable.background_popup_window));
                    CommonUtils.applyPopupStyle(popupWindow.getListView());
                }
                // Dims the activity window while the popup is open. The dismiss listener restores
                // alpha to 1, so every way of closing the popup must go through dismiss.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.7f;
                getActivity().getWindow().setAttributes(lp);
            }
        }
    }

    private void setListener() {

        View anchor = this.getContentView().findViewById(R.id.btn_more_anchor);
        btn_more.setOnClickListener(view -> {
            showMoreItemsPopupWindow(getMoreItems(), anchor);
        });

        toolbar_ac_main_alert = this.getContentView().findViewById(R.id.btn_alarm);
        toolbar_ac_main_alert.setOnClickListener(view -> {
            mMainListener.onShowFragment("AlertFragment");
        });

        toolbar_ac_main_menu.setOnClickListener(v -> {
            mMainListener.onShowFragment("ManageFragment");
        });

        btn_widget.setOnClickListener(v -> {
            btn_widget.setImageResource(R.mipmap.ic_skid06_widgets);
            mMainListener.onShowFragment("WidgetFragment");
        });

        main_view_pager.registerOnPageChangeCallback(onPageChangeCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OverallObserver.removeListener(mAnythingListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isVisible()) {
            // Covers the case where locations arrived while this fragment was hidden, when
            // setUpData skipped the introduction.
            if (AppPreferences.isIntroductionPending()) {
                this.showFirstIntroduction();
            }
        }
    }

    /**
     * The introduction shows only when both first-launch and pending flags are set. A non-null
     * mIntroductionFragment blocks a second dialog until the first is dismissed.
     */
    private void showFirstIntroduction() {
        if (AppPreferences.isFirstLaunch() && AppPreferences.isIntroductionPending()) {
            if (mIntroductionFragment != null) {
                return;
            }
            // First there's loading, hide it first
            if (this.isVisible()) {
                LoadingDialogHelper.dismiss();
            }
            mIntroductionFragment = new IntroductionDialog();
            mIntroductionFragment.show(this.getChildFragmentManager(), IntroductionDialog.TAG);
            mIntroductionFragment.setOnDismissListener(() -> setIntroductionDone());
        }
    }

    /**
     * Clears both flags so the dialog never shows again. It then notifies unit and notification
     * listeners and requests locations so the pages reload. The field is reset last, which allows
     * a later show.
     */
    private void setIntroductionDone() {
        AppPreferences.setFirstLaunch(false);
        AppPreferences.setIntroductionPending(false);
        OverallObserver.spreadUnitChanged();
        OverallObserver.spreadNotificationChange();
        LocationHelper.requestLocations();
        mIntroductionFragment = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        if (this.isVisible()) {
            mMainListener.onSwitchDrawerEnable(true);
        }
    }

    /**
     * Alerts for pages other than the current one are ignored. onPageSelected sets the button when
     * the user moves to a page.
     */
    public void refreshAlert(boolean alarm, int index) {
        if (index != main_view_pager.getCurrentItem()) {
            return;
        }
        if (alarm) {
            toolbar_ac_main_alert.setVisibility(View.VISIBLE);
        } else {
            toolbar_ac_main_alert.setVisibility(View.GONE);
        }
    }

    public void startLocation() {
        if (mainMenuListAdapter != null) {
            mainMenuListAdapter.startLocationAnim(getContext());
        }
    }

    private ShortcutInfo createAShortcut(
            int id,
            String shortcutId,
            String shortLabel,
            String longLabel,
            int icon) {
        // ShortcutManager exists from API 25 (N_MR1) on. Older devices get no shortcuts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return null;
        Intent startEditorIntent = new Intent(getContext(), IntentStationActivity.class);
        // CLEAR_TASK with the shortcut extras makes the launch start a fresh task, routed through
        // IntentStationActivity.
        startEditorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startEditorIntent.putExtra("shortcut_come", true);
        startEditorIntent.setAction(Intent.ACTION_VIEW);
        startEditorIntent.putExtra("shortcut_id", id);
        startEditorIntent.putExtra("city_id", AppPreferences.getSelectedCityId());
        return new ShortcutInfo
                .Builder(getContext(), shortcutId)
                .setIntent(startEditorIntent)
                .setLongLabel(longLabel)
                .setShortLabel(shortLabel)
                .setIcon(Icon.createWithResource(getContext(), icon))
                .build();
    }

    private void createShortcuts() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return;
        ShortcutManager shortcutManager = getActivity().getSystemService(ShortcutManager.class);
        List<ShortcutInfo> mShortList = new ArrayList<>();
        String[] shortcutIds = {"today_detail", "hourly_weather", "day_weather", "widgets"};
        String[] shortcutLabels = {
                getString(R.string.current),
                getString(R.string.hourly_forecast),
                getString(R.string.daily_forecast),
                getString(R.string.widgets)
        };
        int[] shortcutIcons = {
                R.drawable.ic_desktop_icon_today,
                R.drawable.ic_desktop_icon_hourly,
                R.drawable.ic_desktop_icon_daily,
                R.drawable.ic_desktop_icon_widgets
        };
        ShortcutInfo shortcutInfo;
        // The shortcut numbers run from 1 to 4, and the arrays are read at i - 1. For example, i =
        // 1 gives shortcut_id 1 with "today_detail". All four arrays must keep the same length and
        // order.
        for (int i = 1; i < 5; i++) {
            // The same text is used for both the short and long label.
            shortcutInfo = createAShortcut(i, shortcutIds[i - 1], shortcutLabels[i - 1], shortcutLabels[i - 1], shortcutIcons[i - 1]);
            if (shortcutInfo != null) {
                mShortList.add(shortcutInfo);
            }
        }
        if (shortcutManager != null) {
            // setDynamicShortcuts replaces the whole set, so calling it on each emission does not
            // add duplicates.
            shortcutManager.setDynamicShortcuts(mShortList);
        }
    }

    /**
     * Only the current page may change the background, so updates from off-screen pages are
     * dropped.
     */
    public void updateBackground(int position) {
        if (position != main_view_pager.getCurrentItem()) {
            return;
        }
        WeatherData weatherData = main_page_adapter.getWeatherData(position);
        if (weatherData == null) return;
        List<HourlyWeatherEntity> hourlyList = CommonUtils.convertHourly(weatherData.getHourlyWeatherData());
        List<DailyWeatherEntity> dailyWeatherList = CommonUtils.convertDaily(weatherData.getDailyWeatherData());
        // Without hourly data there is no weather code, so the background is left unchanged.
        if (CollectionUtils.isEmpty(hourlyList)) {
            return;
        }
        HourlyWeatherEntity hourlyWeather = hourlyList.get(0);
        if (hourlyWeather == null) {
            return;
        }
        // The first hourly entry gives the weather code and a default day flag. When daily data
        // exists, the first daily entry overrides the day flag.
        boolean daytime = hourlyWeather.isDay();
        if (!CollectionUtils.isEmpty(dailyWeatherList)) {
            daytime = CommonUtils.isDaytime(dailyWeatherList.get(0));
        }
        AppPreferences.setDaytime(daytime);
        int backgroundId = WeatherUtils.getBackgroundColor(hourlyWeather.getWeatherCode(), daytime);

        mMainListener.onBackgroundChange(backgroundId);

        LocationHelper.post(new BackgroundColorEvent(backgroundId));
    }
}
