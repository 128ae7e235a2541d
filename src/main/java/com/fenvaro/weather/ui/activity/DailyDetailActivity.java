/*
 * Shows a multi-day forecast for one city as a scrollable row of custom tabs above a ViewPager of
 * day pages, under a collapsing app bar. startAction passes a city id, the id of the day to open,
 * and an isLight flag as intent extras. onCreate checks that the city exists, binds the views, and
 * posts mLoadDataRunnable. That runnable reads the city's daily data and builds one tab per day
 * (weekday, date, temperature curve view and animated icon). It then hands the list to the pager
 * adapter and selects the requested day. The tab and page listeners keep the two widgets in step.
 * The app bar listener fades and shifts the tab parts by scroll offset and snaps the bar open or
 * shut once scrolling stops.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.app.WeatherStation;
import com.fenvaro.weather.app.WeatherViewModel;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.bean.BezierLinePoint;
import com.fenvaro.weather.listener.AppBarStateChangeListener;
import com.fenvaro.weather.ui.adapter.DayViewPagerAdapter;
import com.fenvaro.weather.ui.fragment.DailyDetailFragment;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.DisplayUtil;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.TwinBezierView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import e.a.a.a.o;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DailyDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    public static final String TAG = DailyDetailActivity.class.getSimpleName() + "log";
    public ContentLoadingProgressBar progressBar;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public CityEntity mCityEntity;
    public AppBarLayout appBarLayout;
    public View mTabBezierTips;
    /**
     * Resting vertical offset for tab icons, 140 dp in pixels. The icon translation is this value
     * plus the app bar offset (zero or negative), so icons rise as the bar collapses.
     */
    public int mTabIconOffsetY;
    /**
     * Last app bar vertical offset, stored by the offset listener and read by mExpandedRunnable
     * when deciding which way to snap.
     */
    public static int mOffsetValue;
    /**
     * Main-looper queue for the data-load runnable and the delayed snap runnable. Code that posts
     * to it recreates it if it has been set to null.
     */
    public static Handler mHandler = new Handler();

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity Context. Without the isLight
     * extra, the load step treats it as true, so the app bar opens expanded.
     */
    public static void startAction(Context context, int cityId, int daily_id) {
        Intent intent = new Intent(context, DailyDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("city_id", cityId);
        intent.putExtra("daily_id", daily_id);
        context.startActivity(intent);
    }

    public static void startAction(Context context, int cityId, int daily_id, boolean isLight) {
        Intent intent = new Intent(context, DailyDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("city_id", cityId);
        intent.putExtra("daily_id", daily_id);
        intent.putExtra("isLight", isLight);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_day_details);

        // With no saved cities there is nothing to show, so the user is sent to city management
        // with a message and this screen closes.
        if (!SettingConfigure.isExistCities()) {
            ManageCitiesActivity.actionStart(this);
            Toast.makeText(this, getString(R.string.co_no_cities), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Without a city_id extra the current city is used; -1 from either source means there is
        // no city, and the screen closes.
        int cityId = getIntent().getIntExtra("city_id", SettingConfigure.getCurrentCityId());
        if (cityId == -1) {
            finish();
            return;
        }
        mCityEntity = WeatherViewModel.findCityById(cityId);
        if (mCityEntity == null) {
            finish();
            return;
        }
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        mTitle = findViewById(R.id.activity_title);
        mBackBtn = findViewById(R.id.btn_back);
        mBackBtn.setOnClickListener(view -> onBackPressed());
        progressBar = findViewById(R.id.progress_bar);
        appBarLayout = findViewById(R.id.app_bar);
        mTabBezierTips = findViewById(R.id.bezier_tips_view);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.viewpager_day_detail);
        mTabIconOffsetY = (int) DisplayUtil.dp2px(140);
        mTitle.setText(WeatherUtils.makeCityTitleName(
                getString(R.string.co_daily), mCityEntity));
        // Both listeners keep tabs and pages in step: a page change selects its tab, and a tab
        // selection moves the pager. The loop ends because re-selecting an already selected tab
        // fires onTabReselected (empty here), not onTabSelected.
        mTabLayout.addOnTabSelectedListener(this);
        mViewPager.addOnPageChangeListener(this);

        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);


        if (mHandler == null) mHandler = new Handler();
        // Posting defers the data load until after onCreate has returned and the views are
        // attached.
        mHandler.post(mLoadDataRunnable);

        // The observer is tied to this activity's lifecycle, so background colour updates stop
        // once it is destroyed.
        WeatherViewModel.getBackground().observe(this, background -> {
            ColorDrawable colorDrawable = new ColorDrawable(background.backgroundId);
            getWindow().setBackgroundDrawable(colorDrawable);
        });
        o.a(this, mGiftSwitchView);
        ViewGroup layout_ad_bottom = findViewById(R.id.layout_ad_bottom);
        e.a.a.a.q.BannerAdManager.getInstance().showBanner(this, layout_ad_bottom);
    }

    @Override
    public void onDestroy() {
        try {
            mHandler.removeCallbacks(mExpandedRunnable);
            mHandler = null;
        } catch (Exception e) {

        }
        super.onDestroy();
        // DailyDetailFragment.pool is static and would otherwise keep its contents after this
        // screen is gone.
        DailyDetailFragment.pool.clear();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tabs are added in the same order as the adapter's pages, so a page index is also its tab
        // index.
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Starts the selected day's Lottie icon and moves the pager to it. The cast assumes
        // tab_icon in item_daily_tab is a LottieAnimationView.
        View tabView = tab.getCustomView();
        if (tabView == null) return;
        ImageView tabIcon = tabView.findViewById(R.id.tab_icon);
        WeatherUtils.controlLottieAnimation((LottieAnimationView) tabIcon, true);
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView == null) return;
        ImageView tabIcon = tabView.findViewById(R.id.tab_icon);
        WeatherUtils.controlLottieAnimation((LottieAnimationView) tabIcon, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Snaps the app bar to whichever end is nearer. Example: total scroll range 400, so the
     * threshold is 200 (integer division); an offset of -250 collapses it, and an offset of -150
     * expands it.
     */
    public Runnable mExpandedRunnable = new Runnable() {
        @Override
        public void run() {
            if (Math.abs(mOffsetValue) > appBarLayout.getTotalScrollRange() / 2) {
                appBarLayout.setExpanded(false);
            } else {
                appBarLayout.setExpanded(true);
            }
        }
    };
    /**
     * On every offset change it stores the offset and cancels any pending snap. It then computes
     * scaleVector = |offset| / range (0 when expanded, 1 when collapsed) and alphaBg = 0.85 -
     * scaleVector, floored at 0. Example: range 400, offset -100 gives scaleVector 0.25 and
     * alphaBg 0.6; offset -400 gives 1 and 0.
     */
    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            mOffsetValue = verticalOffset;
            if (mHandler == null) mHandler = new Handler();
            mHandler.removeCallbacks(mExpandedRunnable);
            float scaleVector = Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1.0f);
            float alphaBg = 0.85f - scaleVector;
            alphaBg = alphaBg < 0 ? 0 : alphaBg;
            // The EXPANDED branch sets alphas, but the loop after the switch runs for every state
            // and replaces them with the offset-based values on the same call.
            switch (state) {
                case EXPANDED:
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        View tabView = mTabLayout.getTabAt(i).getCustomView();
                        View bezierView = tabView.findViewById(R.id.bezier);
                        bezierView.setAlpha(1);
                        bezierView.setTranslationY(Math.abs(verticalOffset));
                        ImageView tabIcon = tabView.findViewById(R.id.tab_icon);
                        tabIcon.setAlpha(0f);
                    }
                    mTabBezierTips.setAlpha(1);
                    break;
                case COLLAPSED:
                    break;
                default:
                    // Intermediate states schedule a snap 300 ms later. Each new offset callback
                    // removes the pending one first, so the snap runs only after the bar has been
                    // still for 300 ms.
                    mHandler.postDelayed(mExpandedRunnable, 300);
            }
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                View tabView = mTabLayout.getTabAt(i).getCustomView();
                View tabLayoutBg = tabView.findViewById(R.id.tab_top);
                View bezierView = tabView.findViewById(R.id.bezier);
                bezierView.setAlpha(alphaBg);
                bezierView.setTranslationY(Math.abs(verticalOffset));
                ImageView tabIcon = tabView.findViewById(R.id.tab_icon);
                tabIcon.setAlpha(scaleVector);
                // Icon translation is 140 dp at offset 0 and shrinks by the scrolled distance.
                // Curve, top background and tips view move down by |offset|, so they stay put
                // while the bar scrolls up.
                tabIcon.setTranslationY(mTabIconOffsetY + verticalOffset);
                tabLayoutBg.setTranslationY(Math.abs(verticalOffset));
            }
            mTabBezierTips.setAlpha(alphaBg);
            Log.d("onStateChangedA: ", verticalOffset + "");
        }
    };

    /**
     * Builds the adapter with an empty list so the pager has one immediately. Pages and tabs are
     * filled in only when the daily data arrives.
     */
    public Runnable mLoadDataRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // All three formats use the city's time zone, so weekday and date labels follow
                // the city's local day rather than the device's.
                SimpleDateFormat weekDateFormat = DateFormatUtils.getWeekDateFormat();
                weekDateFormat.setTimeZone(mCityEntity.getTimezone());
                boolean isLight = getIntent().getBooleanExtra("isLight", true);
                final DayViewPagerAdapter adapter = new DayViewPagerAdapter(
                        getSupportFragmentManager(), mCityEntity,
                        new ArrayList<>());
                mViewPager.setAdapter(adapter);
                SimpleDateFormat hourFormat = DateFormatUtils.getTimeFormat();
                SimpleDateFormat dateFormat = DateFormatUtils.getDateFormat();
                hourFormat.setTimeZone(mCityEntity.getTimezone());
                dateFormat.setTimeZone(mCityEntity.getTimezone());
                final int daily_id = getIntent().getIntExtra("daily_id", -1);
                WeatherStation mWeatherStation = new WeatherStation();
                mWeatherStation.readDailyData(mCityEntity.getCityId(), dailyWeatherEntities -> {
                    // With no daily data the method returns early, leaving the progress bar shown
                    // and the tabs and pager untouched.
                    if (WeatherUtils.isEmpty(dailyWeatherEntities)) return;
                    int position = 0;
                    dailyWeatherEntities = WeatherUtils.filterDailyWeathers(dailyWeatherEntities);
                    // Max and min curves are built once from the filtered list. Each tab's curve
                    // view gets both complete point lists and paths, plus its own index through
                    // setPosition.
                    BezierLinePoint bezierLinePointMax = WeatherUtils.makeDailyBezierData(dailyWeatherEntities, true);
                    BezierLinePoint bezierLinePointMin = WeatherUtils.makeDailyBezierData(dailyWeatherEntities, false);
                    for (int i = 0; i < dailyWeatherEntities.size(); i++) {
                        DailyWeatherEntity dailyWeatherEntity = dailyWeatherEntities.get(i);
                        View tabView = getLayoutInflater().inflate(R.layout.item_daily_tab,
                                null, false);
                        TextView tabWeek = tabView.findViewById(R.id.tab_week);
                        TextView tabDate = tabView.findViewById(R.id.tab_date);
                        ImageView tabIcon = tabView.findViewById(R.id.tab_icon);
                        Date date = new Date(dailyWeatherEntity.getUnixTimestamp());
                        String dateStr = dateFormat.format(date);
                        String weekDate;
                        // The first entry is labelled today and given the selected text colour;
                        // later entries show the formatted weekday in white.
                        if (i == 0) {
                            weekDate = getString(R.string.co_today);
                        } else {
                            weekDate = weekDateFormat.format(date);
                        }
                        if (i == 0) {
                            tabWeek.setTextColor(getResources().getColor(R.color.textColorSelected));
                        } else {
                            tabWeek.setTextColor(getResources().getColor(R.color.white));
                        }

                        tabDate.setText(dateStr);
                        tabWeek.setText(weekDate);

                        TwinBezierView bezierView = tabView.findViewById(R.id.bezier);
                        bezierView.setPosition(i, i);
                        bezierView.setItemData(dailyWeatherEntity.getMaxTemperatureC(),
                                dailyWeatherEntity.getMinTemperatureC());

                        bezierView.setmPoints(true, bezierLinePointMax.mPoints,
                                bezierLinePointMin.mPoints);
                        bezierView.setLinePath(bezierLinePointMax.mLinePath, bezierLinePointMin.mLinePath);

                        WeatherUtils.setWeatherImage(((LottieAnimationView) tabIcon),
                                WeatherUtils.getWeatherJsonIcon(dailyWeatherEntity.getDaytimeIcon(), true), true);
                        TabLayout.Tab tab = mTabLayout.newTab();
                        tab.setCustomView(tabView);
                        mTabLayout.addTab(tab);

                        // Records the index of the day matching daily_id. If none matches
                        // (including the -1 default), position stays 0 and the first day opens.
                        if (daily_id == dailyWeatherEntity.getDailyWeatherId()) {
                            position = i;
                        }
                    }
                    mViewPager.setVisibility(View.VISIBLE);
                    mTabLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // The adapter receives the list after all tabs are added, so page count equals
                    // tab count and index mapping holds.
                    adapter.updateDailyWeathers(position, isLight, dailyWeatherEntities);
                    mViewPager.setCurrentItem(position);
                    appBarLayout.setExpanded(isLight);
                    // Posted so it runs after the tabs are laid out. It selects the tab of the
                    // current page, which starts that tab's animation through onTabSelected.
                    mTabLayout.post(() -> mTabLayout.getTabAt(mViewPager.getCurrentItem()).select());
                });
            } catch (Exception e) {
                // Failures are only logged, so a failed load leaves the screen on the progress
                // bar.
                e.printStackTrace();
            }
        }
    };
}
