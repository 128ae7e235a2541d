/*
 * Shows a city's hourly forecast as a scrollable strip of tabs above a ViewPager of per-hour
 * pages, where each tab holds a time label, a weather animation and a temperature curve view.
 * onCreate gets the city either straight from the intent or by id from the database.
 * initHourlyData and loadData then observe the city's hourly rows and post runnable, which
 * rebuilds the adapter and tabs and picks the starting hour. Page and tab selection drive each
 * other so the two stay in step. Collapsing the app bar fades the curves, and a delayed runnable
 * snaps a half-open bar fully open or shut using the static handler and offset.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.bean.BezierLinePoint;
import com.fenvaro.weather.listener.AppBarStateChangeListener;
import com.fenvaro.weather.ui.adapter.HourViewPagerAdapter;
import com.fenvaro.weather.ui.fragment.HourDetailFragment;
import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.ui.main.MainViews;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.DisplayUtil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.HourlyBezierView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import promotion.lib.ads.core.GiftMenuUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HourDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, MainAds.IMainAdsListener, TabLayout.OnTabSelectedListener {

    public static final String TAG = HourDetailActivity.class.getSimpleName();

    public AppBarLayout appBarLayout;
    public ContentLoadingProgressBar progressBar;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public HourViewPagerAdapter mHourlyPagerAdapter;
    /**
     * Replaced in loadData by a fresh time format set to the city's time zone.
     */
    public SimpleDateFormat formatter = DateFormatUtils.getTimeFormat();
    public View mTabBezierTips;
    /**
     * Index of the hour to show; -1 means the intent gave none, and runnable then resolves it from
     * hourly_id or falls back to 0.
     */
    public int position = 0;
    /**
     * Stays 0 unless runnable reads hourly_id from the intent; it is also compared against every
     * row while tabs are built, so a matching row moves position.
     */
    public int hourlyId;
    /**
     * Replaced as a whole by each emission of the hourly database observer, then read by runnable.
     */
    public List<HourlyWeatherEntity> hourlyWeatherEntities = new ArrayList<>();

    public CityEntity cityEntity;
    public int bgId = R.color.bg_sunny_light;

    /**
     * Static, so it is shared across instances: the last vertical offset seen by the app bar
     * listener, read later by mExpandedRunnable.
     */
    public static int mOffsetValue;
    /**
     * Static handler shared by all instances; onDestroy sets it to null, so every user first
     * recreates it if it is missing.
     */
    public static Handler mHandler = new Handler();

    /**
     * Runs on every app bar offset change and fades and shifts the tab contents in proportion to
     * how far the bar has collapsed.
     */
    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {

            mOffsetValue = verticalOffset;
            if (null == mHandler) {
                mHandler = new Handler();
            }
            // Cancels any pending snap so that only a pause after the last offset change triggers
            // one.
            mHandler.removeCallbacks(mExpandedRunnable);

            // Alpha falls from 0.85 at full expansion to 0 at full collapse, for example total
            // range 200 and offset -100 give 0.85 - 0.5 = 0.35, while offset -200 gives -0.15,
            // which is clamped to 0.
            float alpha = 0.85f - Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1.0f);
            alpha = alpha < 0 ? 0 : alpha;

            if (state != State.COLLAPSED) {
                if (state == State.EXPANDED) {
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        HourlyBezierView testBezierView = mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_bezier);
                        testBezierView.setAlpha(1f);
                    }
                    mTabBezierTips.setAlpha(1f);
                } else {
                    // In an intermediate state, a snap is scheduled 300 ms later; the next offset
                    // change cancels it, so it fires only once scrolling stops.
                    mHandler.postDelayed(mExpandedRunnable, 300);
                }
            }

            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                View view = mTabLayout.getTabAt(i).getCustomView();
                View timeView = view.findViewById(R.id.tab_top);
                HourlyBezierView testBezierView = view.findViewById(R.id.tab_bezier);
                testBezierView.setAlpha(alpha);
                // Moves each time label down by exactly the collapsed distance in pixels.
                timeView.setTranslationY(Math.abs(verticalOffset));
            }
            mTabBezierTips.setAlpha(alpha);
        }
    };

    /**
     * Snaps the bar to whichever end is nearer, for example range 300 and offset -160 give 160 >
     * 150 (integer half), so the bar collapses, while -150 expands it.
     */
    public Runnable mExpandedRunnable = new Runnable() {
        @Override
        public void run() {
            if (null == appBarLayout) {
                return;
            }

            if (Math.abs(mOffsetValue) > (appBarLayout.getTotalScrollRange() / 2)) {
                appBarLayout.setExpanded(false);
            } else {
                appBarLayout.setExpanded(true);
            }
        }
    };

    public Runnable mBackgroundRunnable = () -> {
        getWindow().setBackgroundDrawableResource(bgId);
    };

    /**
     * Opens the screen with a city entity and a tab index. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start it.
     */
    public static void startAction(Context context, CityEntity cityEntity, int position, int bgId) {

        Intent intent = new Intent(context, HourDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("cityEntity", cityEntity);
        intent.putExtra("position", position);
        intent.putExtra("bgId", bgId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with only ids: onCreate loads the city by id, and runnable finds the tab
     * whose hourly row id equals hourlyId.
     */
    public static void startAction(Context context, int cityId, int hourlyId, int bgId) {

        Intent intent = new Intent(context, HourDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("city_id", cityId);
        intent.putExtra("hourly_id", hourlyId);
        intent.putExtra("bgId", bgId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hour_detail);

        appBarLayout = findViewById(R.id.app_bar);
        progressBar = findViewById(R.id.progress_bar);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.viewpager_hour_detail);
        mTabBezierTips = findViewById(R.id.view_title);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Without an extra, the background falls back to the static MainViews.backgroundId.
        bgId = getIntent().getIntExtra("bgId", MainViews.backgroundId);
        getWindow().setBackgroundDrawableResource(bgId);

        cityEntity = getIntent().getParcelableExtra("cityEntity");
        if (cityEntity == null) {
            int cityId = getIntent().getIntExtra("city_id", -1);
            // With neither a city entity nor a city id there is nothing to show, so the activity
            // closes before the ads and the offset listener are set up.
            if (cityId == -1) {
                finish();
                return;
            }
            // Asynchronous. initHourlyData runs when the observed city first emits, not during
            // onCreate.
            AccuWeatherLib.Data.City.getSavedCityByIdFromDB(cityId).observe(this, cityEntity -> {
                // initHourlyData runs only on the first emission; later emissions just replace
                // cityEntity, so listeners and the hourly observer are not registered twice.
                boolean loaded = this.cityEntity != null;
                this.cityEntity = cityEntity;
                if (!loaded) {
                    initHourlyData();
                }
            });
        } else {
            initHourlyData();
        }

        // Init Ad
        mainAds = new MainAds(this, this);

        // The offset listener is added last, after the tab views it fades may already be
        // scheduled.
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);
    }

    /**
     * Sets the toolbar title, with the city name when one is known, registers the tab and page
     * listeners, then starts loading rows; any exception here is swallowed.
     */
    private void initHourlyData() {
        try {
            if (cityEntity != null && cityEntity.getCityName() != null) {
                toolbar.setTitle(WeatherUtils.makeCityTitleName(getString(R.string.co_hourly), cityEntity));
            } else {
                toolbar.setTitle(getString(R.string.co_hourly));
            }

            mTabLayout.addOnTabSelectedListener(this);
            mViewPager.addOnPageChangeListener(this);
            SimpleDateFormat sdf = new SimpleDateFormat(SettingConfigure.getDateFormat(), Locale.ENGLISH);

            if (cityEntity != null) {
                sdf.setTimeZone(cityEntity.getTimezone());
            }

            loadData();
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing without a city. The hourly observer posts runnable on every emission, so each
     * database change rebuilds the pager and tabs.
     */
    private void loadData() {
        if (cityEntity == null) {
            return;
        }

        formatter = DateFormatUtils.getTimeFormat();
        formatter.setTimeZone(cityEntity.getTimezone());
        // -1 marks the index as absent; runnable resolves it on the first rebuild.
        position = getIntent().getIntExtra("position", -1);

        AccuWeatherLib.Data.HourlyWeather.getHourlyWeatherEntitiesFromDB(cityEntity.getCityId()).observe(this, hourlyWeatherEntities1 -> {
            hourlyWeatherEntities = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntities1);
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Posting defers the rebuild to the handler's loop instead of running it inside the
            // observer callback.
            mHandler.post(runnable);
        });
    }

    /**
     * Rebuilds the pager adapter, then one tab per hourly row, then selects and scrolls to the
     * chosen hour; any failure is printed and leaves the progress bar shown.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                mHourlyPagerAdapter = new HourViewPagerAdapter(getSupportFragmentManager(), cityEntity, hourlyWeatherEntities);

                if (mViewPager != null) {
                    mViewPager.setAdapter(mHourlyPagerAdapter);
                }

                // The adapter is still set when the city or tab layout is missing; only the tab
                // strip is skipped.
                if (cityEntity == null || mTabLayout == null) {
                    return;
                }
                SimpleDateFormat timeFormat = DateFormatUtils.getTimeFormat();
                SimpleDateFormat dateFormat = DateFormatUtils.getDateFormat();

                timeFormat.setTimeZone(cityEntity.getTimezone());
                dateFormat.setTimeZone(cityEntity.getTimezone());

                // Resolves a missing index: start at 0, then scan for the row whose id equals
                // hourly_id, and the last match wins; for example, if id 42 is the row at index 5,
                // position becomes 5.
                if (position == -1) {
                    position = 0;
                    hourlyId = getIntent().getIntExtra("hourly_id", -1);
                    if (hourlyId != -1) {
                        for (int i = 0; i < hourlyWeatherEntities.size(); i++) {
                            if (hourlyWeatherEntities.get(i).getHourlyWeatherId() == hourlyId) {
                                position = i;
                            }
                        }
                    }
                }

                // Both curves are built once for the whole list; every tab view gets the full
                // points and paths plus its own index j.
                BezierLinePoint bezierLineUp = WeatherUtils.makeHourlyBezierData(hourlyWeatherEntities, false);
                BezierLinePoint bezierLineDown = WeatherUtils.makeHourlyBezierData(hourlyWeatherEntities, true);
                int j = 0;
                // Clearing first keeps repeated emissions from appending a second set of tabs.
                mTabLayout.removeAllTabs();
                for (HourlyWeatherEntity dShowItem : hourlyWeatherEntities) {
                    View view = getLayoutInflater().inflate(R.layout.item_hourly_tab, null, false);
                    View timeView = view.findViewById(R.id.item_tab);
                    TextView timeTxt = view.findViewById(R.id.tab_time);
                    LottieAnimationView iconLottie = view.findViewById(R.id.tab_icon);

                    String time = timeFormat.format(new Date(dShowItem.getUnixTimestamp()));
                    // Midnight shows the date instead, covering both the 24-hour "00:00" and
                    // 12-hour "12 AM" forms; other hours show the time.
                    if ("00:00".equals(time) || "12 AM".equals(time)) {
                        time = dateFormat.format(new Date(dShowItem.getUnixTimestamp()));
                    }
                    timeTxt.setText(time);
                    WeatherUtils.setWeatherImage(iconLottie, WeatherUtils.getWeatherJsonIcon(dShowItem.getWeatherIcon(), dShowItem.isDaylight()), false);

                    HourlyBezierView testBezierView = view.findViewById(R.id.tab_bezier);
                    testBezierView.setPosition(j, j);
                    testBezierView.setItemData(dShowItem.getTemperatureC(), dShowItem.getRealFeelTemperatureC());
                    testBezierView.setPoints(bezierLineUp.mTestTempTextUp, bezierLineUp.mPoints, bezierLineDown.mPoints);
                    testBezierView.setTextPaint(Color.WHITE);
                    testBezierView.setLinePath(bezierLineUp.mLinePath, bezierLineDown.mLinePath);

                    mTabLayout.addTab(mTabLayout.newTab().setCustomView(view));
                    // A row matching hourlyId overrides position with its tab index.
                    if (hourlyId == dShowItem.getHourlyWeatherId()) {
                        position = j;
                    }
                    j++;
                }
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                progressBar.setVisibility(View.GONE);
                mTabLayout.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                appBarLayout.setExpanded(true);
                // The pager moves first, then setDefaultTable selects the same tab and scrolls the
                // strip to it.
                mViewPager.setCurrentItem(position);
                setDefaultTable(position, true);
                // The tips view appears 500 ms after the tabs are shown.
                mTabLayout.postDelayed(() -> {
                    mTabBezierTips.setVisibility(View.VISIBLE);
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        try {
            // Inside a try because the static handler may already be null.
            mHandler.removeCallbacks(mExpandedRunnable);
            mHandler = null;
        } catch (Exception e) {
        }

        if (mainAds != null && mainAds.getAdSwitchView() != null) {
            mainAds.getAdSwitchView().destroy();
        }
        super.onDestroy();
        // The static pool on HourDetailFragment is emptied after the activity is torn down.
        HourDetailFragment.pool.clear();
    }

    /**
     * Records the page and selects its tab; onTabSelected then asks the pager for the same page,
     * which keeps both in sync. A missing tab's exception is ignored.
     */
    @Override
    public void onPageSelected(int position) {
        try {
            this.position = position;
            mTabLayout.getTabAt(position).select();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The gift item is hidden when the gift menu is off or the user is ad-free; it is bound to the
     * ad switch view only when that view exists.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (mainAds.getAdSwitchView() != null) {
            MenuItem menuItem = menu.findItem(R.id.ml_menu_gift);
            if (!GiftMenuUtils.isGiftMenuEnabled((Context) this) || GiftMenuUtils.isAdFree()) {
                menuItem.setVisible(false);
            } else {
                menuItem.setVisible(true);
                GiftMenuUtils.bindGiftMenu(this, menuItem, mainAds.getAdSwitchView());
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng session tracking is paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onAdsShow() {

    }

    /**
     * Plays the selected tab's animation and moves the pager to that tab.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (null == view) {
            return;
        }
        LottieAnimationView lottie = view.findViewById(R.id.tab_icon);
        WeatherUtils.controlLottieAnimation(lottie, true);

        mViewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Stops the animation of the tab that lost selection.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (null == view) {
            return;
        }
        LottieAnimationView lottie = view.findViewById(R.id.tab_icon);
        WeatherUtils.controlLottieAnimation(lottie, false);

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Selects the tab, then scrolls the strip so the position tab is centred, assuming 60 dp per
     * tab; for example, 180 px tabs on a 1080 px screen with position 3 give 3.5 * 180 - 540 = 90.
     * The scroll is posted so it runs after layout.
     */
    private void recomputeTlOffset1(int tabIndex, int tabWidth) {
        if (mTabLayout.getTabAt(tabIndex) != null) {
            mTabLayout.getTabAt(tabIndex).select();
        }
        float itemWith = DisplayUtil.dp2px(60);
        int mScreenWidth = DisplayUtil.getScreenWidth(this);
        int n = (int) ((float) (position + 0.5f) * itemWith -
                (float) (mScreenWidth / 2));
        mTabLayout.post(() -> mTabLayout.smoothScrollTo(n, 0));
    }

    /**
     * Clamps the index into the tab range before selecting; with no tabs it becomes -1, getTabAt
     * returns null and the call throws, which runnable catches. Measuring with UNSPECIFIED yields
     * the tab's natural width.
     */
    public void setDefaultTable(int tabIndex, boolean scrollToTab) {
        if (tabIndex < 0) {
            tabIndex = 0;
        }
        if (tabIndex >= mTabLayout.getTabCount()) {
            tabIndex = mTabLayout.getTabCount() - 1;
        }
        TabLayout.Tab tab = mTabLayout.getTabAt(tabIndex);
        tab.select();
        if (mTabLayout.getTabAt(tabIndex).isSelected()) {
            View item = mTabLayout.getTabAt(tabIndex).getCustomView();
            View itemRoot = item.findViewById(R.id.item_tab);
            if (scrollToTab) {
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                itemRoot.measure(spec, spec);
                recomputeTlOffset1(tabIndex, itemRoot.getMeasuredWidth());
            }
        }
    }

    private void setBg(int res, boolean isDay) {
        mHandler.removeCallbacks(mBackgroundRunnable);
        bgId = WeatherUtils.getGradientBackground(res, isDay);
        mHandler.postDelayed(mBackgroundRunnable, 400);
    }
}
