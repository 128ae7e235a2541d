/*
 * Binds the main weather screen's views from the activity layout and drives the navigation drawer,
 * the city pager, the pull-to-refresh spinner, the locating animation and a stack of background
 * layers. When a pager page is selected, the current city is recorded, the title is updated and
 * mAnimRunnable is scheduled 400 ms later. That runnable reads hourly data for the city, picks a
 * gradient background and, when it differs from lastBackgroundId, adds a new image layer that
 * fades in. Most drawer items go through the interstitial ad manager: the target screen opens from
 * the ad-closed callback, or directly when showAd returns false. setPagerAdapterData and
 * mAnimRunnable read mMainPagerAdapter without a null check, so setPagerAdapter must be called
 * first.
 */
package com.fenvaro.weather.ui.main;

import androidx.appcompat.app.ActionBarDrawerToggle;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import atreides.lib.appwidget.CowWeatherAppWidgetLib;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.AlarmListActivity;
import com.fenvaro.weather.ui.activity.CityManagerActivity;
import com.fenvaro.weather.ui.activity.CurrentDetailActivity;
import com.fenvaro.weather.ui.activity.DailyListActivity;
import com.fenvaro.weather.ui.activity.HourlyListActivity;
import com.fenvaro.weather.ui.activity.SettingsActivity;
import com.fenvaro.weather.ui.activity.WidgetsActivity;
import com.fenvaro.weather.ui.adapter.MainViewPagerAdapter;
import com.fenvaro.weather.utils.AnimationUtils;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.ThrowFallAnim;
import com.fenvaro.weather.utils.WeatherDataUtils;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.swipe.WeatherSwipeRefreshLayout;
import com.fenvaro.weather.widget.view.TabIndicator;
import com.fenvaro.weather.widget.view.WaveTextView;
import com.fenvaro.weather.widget.view.WeatherImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import promotion.library.ads.core.PromotionAds;
import promotion.library.ads.core.ReverseAnimationListener;
import promotion.library.ads.core.drawable.ToggleDrawable;
import promotion.library.ads.core.interstitial.AdClosedCallback;
import promotion.library.ads.core.interstitial.InterstitialAdManager;

import java.util.List;

import net.fenvaro.android.xmlparser.GiftActivity;

/**
 * A views class that controls the main page.
 * <p>
 * 控制主页的视图类。
 */
public class MainViews implements NavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Host activity, also cast to MainActivity for its support action bar and action items, so it
     * must be a MainActivity.
     */
    public Activity activity;
    /**
     * Static, so every instance shares it; it starts at the sunny light color, is replaced by
     * mAnimRunnable from hourly data, and is passed to each screen launched from here.
     */
    public static int backgroundId = R.color.bg_sunny_light;

    public WeatherSwipeRefreshLayout refreshLayout;//下拉刷新控件 pull-to-refresh control
    public RelativeLayout mBackgroundView;//背景 background
    public ImageView iv_weather;//显示天气图标 display weather icon
    public WaveTextView tv_main_text;//显示前景天气文字 displaying foreground weather text
    public ImageView iv_location;//定位图标 location icon
    public View view_locating;//定位视图 locating view
    public ViewPager viewPager;
    public AppBarLayout mAppBarLayout;
    public TextView mTitleView;
    public ToggleDrawable mToggleDrawable;
    public DrawerLayout mDrawer;
    public TabIndicator mTabIndicator;
    public NavigationView navigationView;
    /**
     * Background last applied by mAnimRunnable; it starts at 0, and a new background is applied
     * only when backgroundId differs from it.
     */
    public int lastBackgroundId;

    public MainViewPagerAdapter mMainPagerAdapter;

    //用于记录当前城市 Used to record the current city
    public CityEntity currentCity;

    /**
     * Lets the first background layer appear without a fade; doBackgroundAnim clears it on its
     * first call.
     */
    public boolean isFirstOpen = true;

    /**
     * Binds all views immediately, so the activity's content view must already be set before
     * construction.
     */
    public MainViews(Activity activity, Toolbar toolbar)
    {
        this.activity = activity;
        initViews(toolbar);
    }

    /**
     * Each background layer fills its parent, so a newer layer stacked on top covers the older
     * ones exactly.
     */
    private ImageView createImageView()
    {
        ImageView imageView = new WeatherImageView(activity);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * Looks up every view, wires the drawer toggle with its promotion refresh, then registers this
     * object as the navigation item listener and the page-change listener.
     */
    private void initViews(Toolbar toolbar)
    {
        refreshLayout = activity.findViewById(R.id.refresh_layout);
        mBackgroundView = activity.findViewById(R.id.view_background);
        iv_weather = activity.findViewById(R.id.iv_weather);
        tv_main_text = activity.findViewById(R.id.tv_main_text);
        iv_location = activity.findViewById(R.id.iv_location);
        view_locating = activity.findViewById(R.id.view_locating);
        viewPager = activity.findViewById(R.id.view_page);
        mAppBarLayout = activity.findViewById(R.id.app_bar);
        mTitleView = activity.findViewById(R.id.tv_title);
        mDrawer = activity.findViewById(R.id.drawer_layout);
        mTabIndicator = activity.findViewById(R.id.tab_indicator);
        navigationView = activity.findViewById(R.id.nav_view);

        // Drawer header promotion views, captured here so the onDrawerOpened override can fill and
        // animate them.
        RelativeLayout promotionPlayIconLayout = navigationView.getHeaderView(0).findViewById(R.id.promotion_play_icon_layout);
        ImageView promotionPlayIconLayoutIcon = navigationView.getHeaderView(0).findViewById(R.id.promotion_play_icon_layout_icon);
        TextView promotionPlayIconLayoutAppInfo = navigationView.getHeaderView(0).findViewById(R.id.promotion_play_icon_layout_app_info);
        // Badge inside the recommend item's action view; it shows the promotion badge count only
        // while that count is positive and the badge is not dismissed.
        TextView badgeTextView = (TextView) navigationView.getMenu().findItem(R.id.action_recommend).getActionView().findViewById(R.id.tv_badge);

        // Custom toggle icon that marks the hamburger when the widget library reports a new
        // widget.
        mToggleDrawable = new ToggleDrawable(((MainActivity) activity).getSupportActionBar().getThemedContext());
        mToggleDrawable.setHasNewWidget(CowWeatherAppWidgetLib.hasNewWidget());
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                activity, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView)
            {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);

                // 每隔一次打开抽屉重新加载推广数据 reload promotions on every second opening
                if (PromotionAds.showCount++ % 2 == 0) {
                    PromotionAds.reloadPromotions();
                }
                PromotionAds.showPromotion(activity, promotionPlayIconLayout, promotionPlayIconLayoutIcon, promotionPlayIconLayoutAppInfo, 1);

                // The play icon grows to 1.8 times its size around its own centre over 200 ms. It
                // is paired with reverseAnimation, which scales from 1.8 back to 1.0, and
                // fill-after holds each end state.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.8f, 1.0f, 1.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(200);
                scaleAnimation.setFillAfter(true);
                ScaleAnimation reverseAnimation = new ScaleAnimation(1.8f, 1.0f, 1.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                reverseAnimation.setDuration(200);
                reverseAnimation.setFillAfter(true);

                scaleAnimation.setAnimationListener(new ReverseAnimationListener(promotionPlayIconLayoutIcon, reverseAnimation));
                promotionPlayIconLayoutIcon.startAnimation(scaleAnimation);

                // With no badge to show, the toggle icon is refreshed so it reflects only the
                // new-widget flag.
                if (PromotionAds.isBadgeDismissed() || PromotionAds.getBadgeCount() <= 0) {
                    badgeTextView.setVisibility(View.GONE);
                    if (mToggleDrawable != null) {
                        mToggleDrawable.setHasNewWidget(CowWeatherAppWidgetLib.hasNewWidget());
                    }
                } else {
                    badgeTextView.setText(PromotionAds.getBadgeCount() + "");
                    badgeTextView.setVisibility(View.VISIBLE);
                }
            }
        };
        // Replaces the default arrow with the custom drawable. syncState runs after
        // updateWidgetIcon so the indicator matches the drawer's current open or closed state.
        toggle.setDrawerArrowDrawable(mToggleDrawable);
        toggle.setDrawerIndicatorEnabled(true);
        toggle.setDrawerSlideAnimationEnabled(true);
        mDrawer.addDrawerListener(toggle);
        updateWidgetIcon();
        toggle.syncState();
        // 设置窗口item点击监听
        navigationView.setNavigationItemSelectedListener(this);
        // 取消菜单图标着色，显示原色
        navigationView.setItemIconTintList(null);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * True when there is no adapter, its city list is null, or the list is empty; menu entries
     * that need city data do nothing in that case.
     */
    private boolean isEmptyData()
    {
        return mMainPagerAdapter == null || mMainPagerAdapter.getCityEntities() == null //
                || mMainPagerAdapter.getCityEntities().isEmpty();
    }

    /**
     * Opens the alarm list for the current city, either from the ad-closed callback or directly
     * when showAd returns false.
     */
    public void actionStartAlarm()
    {
        boolean hasAd = InterstitialAdManager.getInstance().showAd(() -> AlarmListActivity.startAction(activity, getCurrentCity(), backgroundId));
        if (!hasAd)
            AlarmListActivity.startAction(activity, getCurrentCity(), backgroundId);
    }

    /**
     * Returns true only when it actually closed an open drawer, so a caller can tell whether
     * anything was consumed.
     */
    public boolean closeDrawerView()
    {
        if (mDrawer != null && mDrawer.isDrawerOpen(navigationView)) {
            mDrawer.closeDrawer(GravityCompat.START);
            return true;
        }
        return false;
    }


    /**
     * Adds a new layer on top of the previous ones rather than replacing them. After the first
     * call each layer fades in over 750 ms, and older layers are trimmed only when a fade ends.
     * The very first layer has no animation and so triggers no trimming.
     */
    public void doBackgroundAnim(int backgroundId)
    {
        ImageView nextImageView = createImageView();
        nextImageView.setImageResource(backgroundId);
        mBackgroundView.addView(nextImageView);
        if (isFirstOpen) {
            isFirstOpen = false;
        } else {
            showAnimation(nextImageView, AnimationState.STATE_SHOW, 750);
        }
    }

    /**
     * Refreshes currentCity from the pager position when the adapter holds cities; otherwise
     * returns the last remembered value, which can be null.
     */
    public CityEntity getCurrentCity()
    {
        if (mMainPagerAdapter != null && !mMainPagerAdapter.getCityEntities().isEmpty()) {
            currentCity = mMainPagerAdapter.getCityEntities().get(viewPager.getCurrentItem());
        }
        return currentCity;
    }

    public WeatherSwipeRefreshLayout getRefreshLayout()
    {
        return refreshLayout;
    }

    /**
     * Acts only while the locating view is visible; after 200 ms the falling animation stops and
     * then the view is hidden.
     */
    public void hideLoadingLocated()
    {
        if (view_locating.getVisibility() == View.VISIBLE) {
            view_locating.postDelayed(() -> {
                ThrowFallAnim.stopAnim();
                view_locating.setVisibility(View.GONE);
            }, 200);
        }
    }

    public void hideWeatherImageText()
    {
        iv_weather.setVisibility(View.GONE);
    }

    /**
     * Tints the system navigation bar with the current static background resource, which therefore
     * has to be a color resource.
     */
    public void init(Activity activity, boolean fullscreen)
    {
        activity.getWindow().setNavigationBarColor(activity.getResources().getColor(backgroundId));
    }

    /**
     * 导航菜单item点击事件 Navigation menu item click event
     *
     * @param item 被点击的菜单selected menu item
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        // currentCity is filled from the pager position only when it has never been set; the size
        // check keeps the index inside the list.
        if (currentCity == null && //
                (mMainPagerAdapter.getCityEntities() != null && mMainPagerAdapter.getCityEntities().size() > viewPager.getCurrentItem())) {
            currentCity = mMainPagerAdapter.getCityEntities().get(viewPager.getCurrentItem());
        }
        switch (item.getItemId()) {
            // Marking the new widget as read before refreshing the toggle drawable and the menu
            // icon makes both drop their new-widget mark.
            case R.id.nav_widget:
            {
                if (!isEmptyData()) {
                    boolean hasAd = InterstitialAdManager.getInstance().showAd(new AdClosedCallback()
                    {
                        @Override
                        public void onInterstitialAdClosed()
                        {
                            CowWeatherAppWidgetLib.setReadNewWidget();
                            WidgetsActivity.actionStart(activity, backgroundId);
                            showToggleDrawable();
                            updateWidgetIcon();
                        }
                    });
                    if (!hasAd) {
                        CowWeatherAppWidgetLib.setReadNewWidget();
                        WidgetsActivity.actionStart(activity, backgroundId);
                        showToggleDrawable();
                        updateWidgetIcon();
                    }
                }
            }
            break;
            case R.id.nav_daily:
            {
                // The daily, hourly and today screens need both a non-empty city list and a
                // non-null currentCity.
                if (!isEmptyData()) {
                    if (currentCity != null) {
                        boolean hasAd = InterstitialAdManager.getInstance().showAd(new AdClosedCallback()
                        {
                            @Override
                            public void onInterstitialAdClosed()
                            {
                                DailyListActivity.startAction(activity, currentCity, backgroundId);
                            }
                        });
                        if (!hasAd) {
                            DailyListActivity.startAction(activity, currentCity, backgroundId);
                        }
                    }
                }
            }
            break;
            case R.id.nav_hourly:
            {
                if (!isEmptyData()) {
                    if (currentCity != null) {
                        boolean hasAd = InterstitialAdManager.getInstance().showAd(new AdClosedCallback()
                        {
                            @Override
                            public void onInterstitialAdClosed()
                            {
                                HourlyListActivity.actionStart(activity, currentCity, backgroundId);
                            }
                        });
                        if (!hasAd) {
                            HourlyListActivity.actionStart(activity, currentCity, backgroundId);
                        }
                    }
                }
            }
            break;
            case R.id.action_recommend:
            {
                // Opens the recommendation screen directly, with no ad and no city check.
                activity.startActivity(new Intent(activity, GiftActivity.class));
            }
            break;
            case R.id.nav_pro:
            {
                // Sends the user to the app store page through the shared utility, again without
                // an ad.
                WeatherUtils.intentToDefaultMarket(activity);
            }
            break;
            case R.id.nav_settings:
            {
                if (!isEmptyData()) {
                    boolean hasAd = InterstitialAdManager.getInstance().showAd(new AdClosedCallback()
                    {
                        @Override
                        public void onInterstitialAdClosed()
                        {
                            SettingsActivity.actionStart(activity);
                        }
                    });
                    if (!hasAd) {
                        SettingsActivity.actionStart(activity);
                    }
                }
            }
            break;
            case R.id.nav_share:
            {
                // Shares a fixed store address as plain text through the system chooser, titled
                // with the share string.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=weather.forecast.alerts.widget");
                activity.startActivity(Intent.createChooser(intent,
                        activity.getResources().getString(R.string.co_share)));
            }
            break;
            case R.id.nav_cities:
            {
                if (!isEmptyData()) {
                    boolean hasAd = InterstitialAdManager.getInstance().showAd(new AdClosedCallback()
                    {
                        @Override
                        public void onInterstitialAdClosed()
                        {
                            CityManagerActivity.actionStart(activity, backgroundId);
                        }
                    });
                    if (!hasAd) {
                        CityManagerActivity.actionStart(activity, backgroundId);
                    }
                }
            }
            break;
            case R.id.nav_rate:
            {
                // Rating is delegated to the promotion library and needs no city data.
                PromotionAds.openRate(activity);
            }
            break;
            case R.id.nav_today:
            {
                if (!isEmptyData()) {
                    if (currentCity != null) {
                        boolean hasAd = InterstitialAdManager.getInstance().showAd(new AdClosedCallback()
                        {
                            @Override
                            public void onInterstitialAdClosed()
                            {
                                CurrentDetailActivity.actionStart(activity, currentCity, backgroundId);
                            }
                        });
                        if (!hasAd) {
                            CurrentDetailActivity.actionStart(activity, currentCity, backgroundId);
                        }
                    }
                }
            }
            break;
        }
        // The drawer closes for every item, including entries skipped because no city data is
        // present; returning true marks the item as selected.
        mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Removing any pending mAnimRunnable before reposting it 400 ms later means fast swipes
        // across several pages run the background update only for the page that stays selected.
        if (mMainPagerAdapter != null && mMainPagerAdapter.getCount() > 0) {
            viewPager.removeCallbacks(mAnimRunnable);
            currentCity = mMainPagerAdapter.getCityEntities().get(viewPager.getCurrentItem());
            // The chosen city id and pager position are stored through SettingConfigure and
            // SPutil, and the action items and title follow the new city.
            SettingConfigure.saveCurrentCityId(currentCity.getCityId());

            ((MainActivity) activity).showActionItems(currentCity);

            SPutil.getInstance().saveCurrentCityPosition(position);
            mTitleView.setText(WeatherUtils.makeCityTitleName(currentCity));
            viewPager.postDelayed(mAnimRunnable, 400);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }


    /**
     * Selecting a different index triggers onPageSelected, which then updates the city, title and
     * background.
     */
    public void setCurrentItem(int index)
    {
        viewPager.setCurrentItem(index);
    }


    public void setMainText(String mainText)
    {
        tv_main_text.setText(mainText);
    }

    /**
     * An offscreen limit of 3 keeps up to three pages on each side of the visible one alive.
     */
    public void setPagerAdapter(MainViewPagerAdapter adapter)
    {
        mMainPagerAdapter = adapter;
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Order matters: the adapter receives the new cities before the tab indicator binds to the
     * pager, so the indicator sees the updated page count. openAdd is passed through to the
     * indicator, and the app bar fades in if it is hidden.
     */
    public void setPagerAdapterData(List<CityEntity> data, boolean openAdd)
    {
        showTabIndicatorView(true);
        mMainPagerAdapter.updateCities(data);
        mTabIndicator.setupViewPager(viewPager, openAdd);
        showAppBarLayout();
    }


    /**
     * Null-checked, so it does nothing if the refresh layout was not found.
     */
    public void setSwipeRefreshEnable(boolean enable)
    {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enable);
        }
    }

    public void setTitleText(String title)
    {
        mTitleView.setText(title);
    }

    /**
     * 视图切换动画 View switching animation
     */
    public void showAnimation(View view, AnimationState state, long duration)
    {
        // STATE_SHOW makes the view visible and fades it from 0 to 1. STATE_HIDDEN marks it GONE
        // and fades it from 1 to 0.
        float fromAlpha = 0;
        float toAlpha = 1;
        if (state == AnimationState.STATE_SHOW) {
            view.setVisibility(View.VISIBLE);
        } else if (state == AnimationState.STATE_HIDDEN) {
            view.setVisibility(View.GONE);
            fromAlpha = 1;
            toAlpha = 0;
        } else {
            toAlpha = 0;
        }
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        // Every fade started here shares showAnimationListener, so each finished fade also trims
        // the background stack, whichever view it animated.
        animation.setAnimationListener(showAnimationListener);
        view.setAnimation(animation);
        animation.start();
    }

    /**
     * Shared by all showAnimation calls; only the end callback does any work.
     */
    public Animation.AnimationListener showAnimationListener = new Animation.AnimationListener()
    {
        @Override
        public void onAnimationStart(Animation animation)
        {

        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            // Each background change appends a new image view at the end, so low indices hold the
            // oldest layers. When a fade ends, views are removed from the front to keep stacked
            // layers from building up. Indices are walked downwards, so the oldest layers go and
            // the newest three stay.
            for (int i = mBackgroundView.getChildCount() - 4; i >= 0; i--) {
                mBackgroundView.removeViewAt(i);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {

        }
    };

    /**
     * The current state is compared now but applied after 600 ms, so a state change made in
     * between is overwritten by this call's value.
     */
    public void showDelayedLoadingView(boolean show)
    {
        if (refreshLayout.isRefreshing() == show) return;
        refreshLayout.postDelayed(() -> {
            refreshLayout.setRefreshing(show);
        }, 600);
    }

    /**
     * Starts the falling animation on the location icon and swaps the weather icon for the
     * locating view; hideLoadingLocated undoes this.
     */
    public void showLoadingLocated()
    {
        ThrowFallAnim.startAnim(iv_location);
        iv_weather.setVisibility(View.GONE);
        view_locating.setVisibility(View.VISIBLE);
    }

    /**
     * Skips the call when the spinner is already in the requested state; otherwise it applies the
     * state on the next pass of the view's message queue.
     */
    public void showLoadingView(boolean show)
    {
        if (refreshLayout.isRefreshing() == show) return;
        refreshLayout.post(() -> {
            refreshLayout.setRefreshing(show);
        });
    }

    public void showTabIndicatorView(boolean show)
    {
        // INVISIBLE rather than GONE keeps the indicator's layout space, so nothing shifts when it
        // reappears.
        mTabIndicator.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Re-reads the widget library's new-widget flag so the toggle icon mark stays current.
     */
    public void showToggleDrawable()
    {
        if (mToggleDrawable != null) {
            mToggleDrawable.setHasNewWidget(CowWeatherAppWidgetLib.hasNewWidget());
        }
    }

    public void showWeatherImageText()
    {
    }

    private void showAppBarLayout()
    {
        // Animates only when the app bar is GONE; posting defers the fade until the current
        // message has finished.
        if (mAppBarLayout.getVisibility() == View.GONE) {
            mAppBarLayout.post(() -> {
                AnimationUtils.showAndHiddenAnimation(mAppBarLayout,
                        AnimationUtils.AnimationState.STATE_SHOW, 400);
            });
        }
    }

    private void updateWidgetIcon()
    {
        // Shows the dotted widget icon while a new widget is unread and the plain icon otherwise.
        if (CowWeatherAppWidgetLib.hasNewWidget()) {
            navigationView.getMenu().findItem(R.id.nav_widget).setIcon(R.mipmap.ic_skid06_widgets_point01);
        } else {
            navigationView.getMenu().findItem(R.id.nav_widget).setIcon(R.mipmap.ic_skid06_widgets);
        }
    }

    /**
     * 视图控制状态枚举 View Control State Enumeration
     */
    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    /**
     * Runs the background update on the next message instead of waiting the 400 ms used by
     * onPageSelected.
     */
    public void startAnimRunnable()
    {
        viewPager.post(mAnimRunnable);
    }

    /**
     * Reads the city at the pager's position when it runs, not when it was posted. With hourly
     * data present, it derives a gradient from the weather icon and the daylight flag and saves
     * it; without data, it keeps the previous static backgroundId.
     */
    public Runnable mAnimRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            final CityEntity city = mMainPagerAdapter.getCityEntities().get(viewPager.getCurrentItem());
            HourlyWeatherEntity nowData = WeatherDataUtils.getCityHourlyData(city.getCityId());
            if (nowData != null) {
                hideWeatherImageText();
                backgroundId = WeatherUtils.getGradientBackground(nowData.getWeatherIcon(), nowData.isDaylight());
                SPutil.getInstance().saveLastBackgroundId(backgroundId);
            }
            int backId = backgroundId;
            // The window background, a new fading layer and the drawer background change together,
            // and only on a change. For example, if lastBackgroundId is 0 and a sunny id is
            // computed, all three are applied; a second run with the same id adds no layer.
            if (lastBackgroundId != backId) {
                lastBackgroundId = backId;
                activity.getWindow().setBackgroundDrawableResource(backgroundId);
                doBackgroundAnim(backgroundId);
                navigationView.setBackgroundResource(backgroundId);
            }
            // Action items are refreshed on every run, even when the background did not change.
            if (city != null) {
                ((MainActivity) activity).showActionItems(city);
            }
        }
    };
}
