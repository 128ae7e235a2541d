package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.app.base.widget.view.HourlyBezierView;
import com.fenvaro.app.base.widget.view.LottieAnimationImageView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.HourlyPagerAdapter;
import com.fenvaro.weather.util.UITools;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import weather.data.core.base.model.WeatherData;

import weather.common.base.app.CitySelector;
import weather.common.base.app.event.BackgroundChangedEvent;
import weather.common.base.app.model.BezierLinePoint;
import com.fenvaro.weather.listener.AppBarStateChangeListener;
import weather.common.base.app.util.AppExecutors;
import lib.core.base.app.util.DateFormatUtil;
import weather.common.base.app.util.HourlyWeatherUtils;
import weather.common.base.app.widget.screen.util.ScreenUtils;

import promotion.sdk.ads.core.AdHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * One tab per hour, each bound to the ViewPager2 page at the same index. The optional "hourlyId"
 * extra chooses which hour opens first.
 */
public class HourlyActivity extends BaseActivity {
    private HourlyPagerAdapter mHourlyPagerAdapter;
    private ViewPager2 mViewPager;
    private TabLayout mTabLayout;
    private View mProgressBar;
    private AppBarLayout mAppBarLayout;
    private int mOffsetValue;
    private View mTabBezierTips;
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context. No "hourlyId" is
     * passed, so the first hour opens.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HourlyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * hourlyId should match HourlyWeatherEntity.getHourlyId(). If no loaded hour matches it, the
     * first tab is shown.
     */
    public static void actionStart(Context context, int hourlyId) {
        Intent intent = new Intent(context, HourlyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("hourlyId", hourlyId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hourly;
    }

    @Override
    public void initViews() {
        CitySelector.getBackgroundLiveData().observe(this, this::setWindowBackground);
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.hourly));
        mTabBezierTips = findViewById(R.id.bezier_tips);
        mAppBarLayout = findViewById(R.id.app_bar);
        mTabLayout = findViewById(R.id.tab_layout);
        mProgressBar = findViewById(R.id.progress_bar);
        mViewPager = findViewById(R.id.pager_hourly);
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        mBannerAdLayout = findViewById(R.id.view_banner_ad);
        AdHelper.initGiftSwitchView(this, mGiftSwitchView);
        showBannerAdView();
        // The slide-in animations are posted, so they run after the views have been measured.
        startViewAnim();
        mHourlyPagerAdapter = new HourlyPagerAdapter(getSupportFragmentManager(), getLifecycle());
        mViewPager.setAdapter(mHourlyPagerAdapter);
    }

    private void setWindowBackground(BackgroundChangedEvent event) {
        if (event == null) return;
        getWindow().setBackgroundDrawableResource(event.getBackgroundResId());
    }

    @Override
    public void onLoadingData() {
        mWeatherViewModel.getWeatherLiveData().observe(this, this::updateWeatherData);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skipped when the pager already shows this page, because pager page changes also
                // select tabs here.
                if (mViewPager.getCurrentItem() != tab.getPosition()) {
                    mViewPager.setCurrentItem(tab.getPosition(), true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Tabs are only built once data arrives, so a page can be selected before its tab
                // exists.
                if (mTabLayout != null && mTabLayout.getTabAt(position) != null) {
                    Objects.requireNonNull(mTabLayout.getTabAt(position)).select();
                }
            }
        });
    }

    /**
     * The same Runnable is handed to the work executor on every weather update.
     */
    private Runnable mDataRunnable = this::loadHourlyData;

    /**
     * Runs on the work executor. With no weather data or no city it returns without touching the
     * UI, and the progress bar stays visible.
     */
    private void loadHourlyData() {
        if (mWeatherData == null || mWeatherData.getCityEntity() == null)
            return;
        CityEntity cityEntity = mWeatherData.getCityEntity();
        SimpleDateFormat timeFormat = DateFormatUtil.getTimeFormat();
        SimpleDateFormat dateFormat = DateFormatUtil.getDateFormat();
        // Both formats use the city's time zone, so tab labels show local time at that city.
        timeFormat.setTimeZone(cityEntity.getTimeZone());
        dateFormat.setTimeZone(cityEntity.getTimeZone());
        List<HourlyWeatherEntity> hourlyWeatherList = HourlyWeatherUtils.filterHourlyWeathers(mWeatherData.getHourlyWeathers());
        // Both curves are built from the same filtered list, so their points line up with the tab
        // indices.
        BezierLinePoint bezierLinePointT =
                HourlyWeatherUtils.getBezierLinePoint(hourlyWeatherList, false);
        BezierLinePoint bezierLinePointR =
                HourlyWeatherUtils.getBezierLinePoint(hourlyWeatherList, true);
        // View changes must happen on the main thread, so the results are handed over there.
        runOnUiThread(new UIRunnable(hourlyWeatherList, timeFormat,
                dateFormat, bezierLinePointT, bezierLinePointR));
    }

    /**
     * Carries values computed on the work executor to the main thread.
     */
    public class UIRunnable implements Runnable {
        public List<HourlyWeatherEntity> mHourlyWeathers;
        public SimpleDateFormat mTimeFormat;
        public SimpleDateFormat mDateFormat;
        public BezierLinePoint mBezierLinePointT;
        public BezierLinePoint mBezierLinePointR;

        public UIRunnable(List<HourlyWeatherEntity> hourlyWeathers,
                          SimpleDateFormat timeFormat, SimpleDateFormat dateFormat,
                          BezierLinePoint bezierLinePointT, BezierLinePoint bezierLinePointR) {
            mHourlyWeathers = hourlyWeathers;
            mTimeFormat = timeFormat;
            mDateFormat = dateFormat;
            mBezierLinePointT = bezierLinePointT;
            mBezierLinePointR = bezierLinePointR;
        }

        @Override
        public void run() {
            // The adapter and the tabs are filled from the same list, which keeps tab i and page i
            // on the same hour.
            mHourlyPagerAdapter.setHourlyWeathers(mHourlyWeathers);
            // Each weather update rebuilds every tab from scratch.
            mTabLayout.removeAllTabs();
            // -1 when the extra is absent. currentIndex stays 0 unless an hourlyId matches.
            int currentId = getIntent().getIntExtra("hourlyId", -1);
            int index = 0;
            int currentIndex = 0;
            for (HourlyWeatherEntity weatherEntity : mHourlyWeathers) {
                View tabView =
                        getLayoutInflater().inflate(R.layout.layout_hour_tab, null, false);
                TextView tabTime = tabView.findViewById(R.id.tab_time);
                TextView tabTemp = tabView.findViewById(R.id.tab_temp);
                LottieAnimationImageView tabIcon = tabView.findViewById(R.id.tab_icon);
                String time = mTimeFormat.format(new Date(weatherEntity.getTime()));
                // Midnight in either 24-hour or 12-hour form is replaced by the date and coloured
                // orange to mark a day boundary. This only works if the time format yields exactly
                // these strings.
                if ("00:00".equals(time) || "12 AM".equals(time)) {
                    time = mDateFormat.format(new Date(weatherEntity.getTime()));
                    tabTime.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
                } else {
                    tabTime.setTextColor(getResources().getColor(android.R.color.white));
                }
                // The first entry is always labelled "now", even if it falls on midnight.
                if (index == 0) {
                    time = getString(R.string.now);
                    tabTime.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
                }
                tabTime.setText(time);
                tabTemp.setText(HourlyWeatherUtils.formatTemperature(weatherEntity.getTemperature()));
                HourlyWeatherUtils.setWeatherIcon(tabIcon,
                        UITools.getWeatherJsonIcon(weatherEntity.getWeatherCode(), weatherEntity.isDaytime()), false);
                HourlyBezierView tabBezier = tabView.findViewById(R.id.tab_bezier);
                // Every tab gets the whole curve plus its own index, so each draws its own slice
                // of a continuous line.
                tabBezier.setIndex(index, index);
                tabBezier.setTemperature(weatherEntity.getTemperature(), weatherEntity.getFeelsLikeTemperature());
                tabBezier.setValues(mBezierLinePointT.spacing, mBezierLinePointT.values, mBezierLinePointR.values);
                tabBezier.setPoints(mBezierLinePointT.points, mBezierLinePointR.points);
                mTabLayout.addTab(mTabLayout.newTab().setCustomView(tabView));
                // If hourlyIds repeat, the last match wins.
                if (currentId == weatherEntity.getHourlyId()) {
                    currentIndex = index;
                }
                index++;
            }
            mProgressBar.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            findViewById(R.id.view_tab_layout_divider).setVisibility(View.VISIBLE);
            // Added only after the tabs exist, since the listener reads every tab's custom view.
            mAppBarLayout.addOnOffsetChangedListener(mAppBarStateChangeListener);
            mTabLayout.postDelayed(this::showTabBezierTips, 500);
            mViewPager.setCurrentItem(currentIndex, false);
            // The lambda needs an effectively final copy, because currentIndex is reassigned in
            // the loop.
            int tmpIndex = currentIndex;
            // The pager jumps without animation. Tab selection is delayed 300 ms, after the
            // freshly added tabs have been posted.
            mTabLayout.postDelayed(() -> selectTabAt(tmpIndex), 300);
        }

        private void showTabBezierTips() {
            mTabBezierTips.setVisibility(View.VISIBLE);
        }

        private void selectTabAt(int i) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.select();
            }
        }
    }


    private void updateWeatherData(WeatherData weatherData) {
        mWeatherData = weatherData;
        setViewData();
    }

    private final AppBarStateChangeListener mAppBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
            mOffsetValue = offset;
            // Debounce: each offset change cancels the pending snap. In intermediate states it is
            // posted again, so it fires 300 ms after scrolling stops.
            mTabLayout.removeCallbacks(mExpandedRunnable);
            // Fades from 0.85 towards 0 as the bar collapses, clamped at 0. With a scroll range of
            // 200, an offset of -100 gives 0.35, and -200 gives 0.
            float alpha = 0.85f - Math.abs(offset) / (appBarLayout.getTotalScrollRange() * 1.0f);
            if (alpha < 0) alpha = 0;
            switch (state) {
                case EXPANDED:
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        // Every tab has a custom view, because all tabs are created with
                        // setCustomView.
                        mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_bezier).setAlpha(1.0f);
                    }
                    mTabBezierTips.setAlpha(1.0f);
                    break;
                case COLLAPSED:
                    break;
                default:
                    mTabLayout.postDelayed(mExpandedRunnable, 300);
                    break;
            }
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                View tabView = mTabLayout.getTabAt(i).getCustomView();
                // Offset is negative while collapsing. Moving down by |offset| keeps the tab top
                // and curve level with the scrolling bar.
                tabView.findViewById(R.id.tab_top).setTranslationY(Math.abs(offset));
                View tabBezierView = tabView.findViewById(R.id.tab_bezier);
                tabBezierView.setTranslationY(Math.abs(offset));
                tabBezierView.setAlpha(alpha);
            }
            mTabBezierTips.setAlpha(alpha);
        }
    };

    /**
     * Starts 1000 px above and slides back to its laid-out translation over 800 ms.
     */
    private void animateAppBarIn() {
        mAppBarLayout.setVisibility(View.VISIBLE);
        float y = mAppBarLayout.getTranslationY();
        mAppBarLayout.setTranslationY(-1000F);
        mAppBarLayout.animate().translationY(y)
                .setDuration(800)
                .start();
    }

    private void setViewData() {
        if (mWeatherData == null) return;
        CityEntity cityEntity = mWeatherData.getCityEntity();
        if (cityEntity != null && cityEntity.getCityName() != null) {
            String title = getString(R.string.hourly) + " · " + cityEntity.getCityName();
            mTitleView.setText(title);
        }
        // The title is set here on the main thread. Filtering and curve building run off it.
        AppExecutors.getInstance().getWorkExecutor().execute(mDataRunnable);
    }

    // Snaps the app bar fully open or closed depending on how far it was scrolled
    private final Runnable mExpandedRunnable = new Runnable() {
        @Override
        public void run() {
            // This runs delayed, so the app bar is checked first.
            if (mAppBarLayout == null) return;
            // Snaps to whichever end is nearer, using integer half of the range. With a range of
            // 300, an offset of -160 collapses and -150 expands.
            if (Math.abs(mOffsetValue) > mAppBarLayout.getTotalScrollRange() / 2) {
                mAppBarLayout.setExpanded(false);
            } else {
                mAppBarLayout.setExpanded(true);
            }
        }
    };

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void startViewAnim() {
        mAppBarLayout.post(this::animateAppBarIn);
        mViewPager.post(this::animateViewPagerIn);
    }

    private void animateViewPagerIn() {
        float y = mViewPager.getTranslationY();
        // Starts 500 px below the screen bottom, so it begins fully off-screen whatever its
        // height.
        mViewPager.setTranslationY(ScreenUtils.getScreenHeight(this) + 500);
        mViewPager.setVisibility(View.VISIBLE);
        mViewPager.animate().translationY(y)
                .setDuration(800)
                .start();
    }
}
