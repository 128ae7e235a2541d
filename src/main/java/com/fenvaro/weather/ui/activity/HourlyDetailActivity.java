/*
 * Shows hourly forecasts for one city as a scrollable row of tabs above a pager of per-hour pages,
 * starting on the hour given by the "hourly_id" extra. onCreate checks that cities exist and
 * resolves the city, finishing early when none is found. It then wires the listeners and posts
 * mLoadRunnable, which reads hourly data, fills the pager adapter and builds one custom tab per
 * hour with a time label, an animated icon and a curve view. Tab and page selection listeners keep
 * the two in step and start or stop each tab's icon animation. An app bar offset listener fades
 * the curves as the bar collapses and, through the static handler and mExpandedRunnable, snaps the
 * bar open or shut once scrolling pauses.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.app.WeatherStation;
import com.fenvaro.weather.app.WeatherViewModel;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.bean.BezierLinePoint;
import com.fenvaro.weather.bean.WeatherBackground;
import com.fenvaro.weather.listener.AppBarStateChangeListener;
import com.fenvaro.weather.ui.adapter.HourViewPagerAdapter;
import com.fenvaro.weather.ui.fragment.HourDetailFragment;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.HourlyBezierView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import e.a.a.a.GiftAdHelper;
import e.a.a.a.q.BannerAdManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HourlyDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    public static final String TAG = HourlyDetailActivity.class.getSimpleName();
    public ContentLoadingProgressBar progressBar;
    public ViewPager mViewPager;//可以左右滑动的fragment
    public TabLayout mTabLayout;//指示的指示的滑块
    public View mTabBezierTips;  // 顶部提示信息
    public CityEntity mCityEntity;

    public AppBarLayout appBarLayout;

    /**
     * A static handler shared by all instances; onDestroy sets it to null, so onCreate and the
     * offset listener both re-create it before use.
     */
    public static Handler mHandler = new Handler();
    /**
     * The last vertical offset reported by the app bar: zero when fully expanded and negative as
     * it collapses. Being static, it is shared across instances.
     */
    public static int mOffsetValue;//偏移值

    /**
     * Snaps the bar: if more than half the scroll range is hidden it collapses, otherwise it
     * expands. With a range of 400, an offset of -250 collapses it (250 > 200) while -150 expands
     * it. The range is halved with integer division.
     */
    public Runnable mExpandedRunnable = new Runnable() {
        @Override
        public void run() {
            // 延迟执行
            if (appBarLayout == null) return;
            if (Math.abs(mOffsetValue) > appBarLayout.getTotalScrollRange() / 2) {
                appBarLayout.setExpanded(false);
            } else {
                appBarLayout.setExpanded(true);
            }
        }
    };

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-activity context.
     * "hourly_id" picks the first tab shown; an id that matches no hour leaves the first tab
     * selected.
     */
    public static void startAction(Context context, int cityId, int id) {
        Intent intent = new Intent(context, HourlyDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("city_id", cityId);
        intent.putExtra("hourly_id", id);
        context.startActivity(intent);
    }

    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
            // degree is the collapsed fraction, 0 when fully expanded and 1 when fully collapsed.
            float degree = (float) Math.abs(i) / (appBarLayout.getTotalScrollRange() * 1.0f);
            mOffsetValue = i;
            if (mHandler == null) mHandler = new Handler();
            // 移除延迟执行任务
            mHandler.removeCallbacks(mExpandedRunnable);

            float depreciateValue = 0.85f;
            // Curves and tips fade faster than the bar moves. With a range of 300 and an offset of
            // -150, degree is 0.5 and alpha is 0.35; from degree 0.85 on, alpha stays 0.
            float alphaValue = depreciateValue - degree;
            if (alphaValue < 0) {
                alphaValue = 0f;
            }
            if (state != State.COLLAPSED) {
                if (state == State.EXPANDED) {
                    for (int index = 0; index < mTabLayout.getTabCount(); index++) {
                        View customView = mTabLayout.getTabAt(index).getCustomView();
                        HourlyBezierView bezierView = customView.findViewById(R.id.tab_bezier);
                        bezierView.setAlpha(1f);
                    }
                    mTabBezierTips.setAlpha(1f);
                } else {
                    // 延迟执行
                    mHandler.postDelayed(mExpandedRunnable, 300);
                }
            }

            // Every tab has a custom view from mLoadRunnable. Each tab's top view shifts down by
            // the offset magnitude, for example 120 px at an offset of -120.
            for (int index = 0; index < mTabLayout.getTabCount(); index++) {
                View customView = mTabLayout.getTabAt(index).getCustomView();
                View tab_top = customView.findViewById(R.id.tab_top);
                HourlyBezierView bezierView = customView.findViewById(R.id.tab_bezier);
                bezierView.setAlpha(alphaValue);
                tab_top.setTranslationY(Math.abs(i));
            }

            mTabBezierTips.setAlpha(alphaValue);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hour_detail);
        if (!SettingConfigure.isExistCities()) {
            ManageCitiesActivity.actionStart(this);
            Toast.makeText(this, getString(R.string.co_no_cities), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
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
        mBackBtn.setOnClickListener(v -> onBackPressed());
        appBarLayout = findViewById(R.id.app_bar);
        progressBar = findViewById(R.id.progress_bar);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.viewpager_hour_detail);
        mTabBezierTips = findViewById(R.id.bezier_tips_view);
        mTitle.setText(WeatherUtils.makeCityTitleName(getString(R.string.co_hourly), mCityEntity));
        mTabLayout.addOnTabSelectedListener(this);
        mViewPager.addOnPageChangeListener(this);
        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);

        // Posting instead of running inline defers loading until after onCreate has returned.
        if (mHandler == null) mHandler = new Handler();
        mHandler.post(mLoadRunnable);

        WeatherViewModel.getBackground().observe(this, new Observer<WeatherBackground>() {
            @Override
            public void onChanged(WeatherBackground weatherBackground) {
                ColorDrawable colorDrawable = new ColorDrawable(weatherBackground.backgroundId);
                getWindow().setBackgroundDrawable(colorDrawable);
            }
        });
        GiftAdHelper.bind(this, mGiftSwitchView);
        ViewGroup bannerView = findViewById(R.id.layout_ad_bottom);
        BannerAdManager.getInstance().showBanner(this,bannerView);
    }

    @Override
    public void onDestroy() {
        try {
            // mHandler is static and can already be null here, for example after another
            // instance's onDestroy; the catch swallows that case.
            mHandler.removeCallbacks(mExpandedRunnable);
            mHandler = null;
        } catch (Exception e) {

        }
        super.onDestroy();
        // Clears the static fragment pool once the activity is destroyed.
        HourDetailFragment.pool.clear();
    }

    public Runnable mLoadRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The adapter starts empty and is attached before any data arrives;
                // updateHourlyWeathers fills it inside the read callback.
                HourViewPagerAdapter adapter = new HourViewPagerAdapter(getSupportFragmentManager(), mCityEntity, new ArrayList<>());
                mViewPager.setAdapter(adapter);
                SimpleDateFormat mTimeFormat = DateFormatUtils.getTimeFormat();
                SimpleDateFormat mDateFormat = DateFormatUtils.getDateFormat();
                // Both formatters use the city's time zone, so tab labels show the city's local
                // time rather than the device's.
                mTimeFormat.setTimeZone(mCityEntity.getTimezone());
                mDateFormat.setTimeZone(mCityEntity.getTimezone());
                final int hourId = getIntent().getIntExtra("hourly_id", -1);
                WeatherStation weatherStation = new WeatherStation();

                weatherStation.readHourlyData(mCityEntity.getCityId(), hourlyWeatherEntities -> {
                    // On an empty result the progress bar stays visible and no tabs are added.
                    if (WeatherUtils.isEmpty(hourlyWeatherEntities))
                        return;

                    List<HourlyWeatherEntity> hourlyData = WeatherUtils.filterHourlyWeathers(hourlyWeatherEntities);
                    adapter.updateHourlyWeathers(hourlyData);
                    int index = 0;
                    int total = 0;
                    // Two curves are built from the same filtered hours: air temperature (false)
                    // and real-feel (true). Each tab receives both full point sets plus its own
                    // index through setPosition.
                    BezierLinePoint tempLinePoint = WeatherUtils.makeHourlyBezierData(hourlyData, false);
                    BezierLinePoint realFeelLinePoint = WeatherUtils.makeHourlyBezierData(hourlyData, true);
                    for (HourlyWeatherEntity data : hourlyData) {
                        @SuppressLint("InflateParams")
                        View tabView = getLayoutInflater().inflate(R.layout.item_hourly_tab, null, false);
                        tabView.findViewById(R.id.item_tab);
                        TextView mTime = tabView.findViewById(R.id.tab_time);
                        LottieAnimationView mIcon = tabView.findViewById(R.id.tab_icon);
                        String time = mTimeFormat.format(new Date(data.getUnixTimestamp()));
                        // At midnight the label shows the date instead of the time, which covers
                        // both the 24-hour "00:00" and the 12-hour "12 AM" formats.
                        if ("00:00".equals(time) || "12 AM".equals(time)) {
                            time = mDateFormat.format(new Date(data.getUnixTimestamp()));
                        }
                        mTime.setText(time);
                        WeatherUtils.setWeatherImage(mIcon, WeatherUtils.getWeatherJsonIcon(data.getWeatherIcon(), data.isDaylight()), false);
                        HourlyBezierView mHourlyBezierView = tabView.findViewById(R.id.tab_bezier);
                        mHourlyBezierView.setPosition(total, total);
                        //刷新
                        mHourlyBezierView.setItemData(data.getTemperatureC(), data.getRealFeelTemperatureC());
                        mHourlyBezierView.setPoints(tempLinePoint.mTestTempTextUp, tempLinePoint.mPoints, realFeelLinePoint.mPoints);

                        mHourlyBezierView.setTextPaint(Color.WHITE);
                        mHourlyBezierView.setLinePath(tempLinePoint.mLinePath, realFeelLinePoint.mLinePath);
                        TabLayout.Tab tab = HourlyDetailActivity.this.mTabLayout.newTab();
                        tab.setCustomView(tabView);
                        mTabLayout.addTab(tab);

                        // Remembers the position of the tab whose id matches the extra; with no
                        // match, index stays 0.
                        if (hourId == data.getHourlyWeatherId())
                            index = total;
                        total++;
                    }

                    // Scrollable mode is used because one tab is added per hour.
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    mTabBezierTips.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    mTabLayout.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.VISIBLE);

                    appBarLayout.setExpanded(true);
                    mViewPager.setCurrentItem(index);
                    // Tab selection is posted so it runs after the newly added tabs are processed;
                    // it reads the pager item set just above.
                    mTabLayout.post(() -> mTabLayout.getTabAt(mViewPager.getCurrentItem()).select());
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Pager to tab sync; onTabSelected then calls setCurrentItem back with the same position.
     */
    @Override
    public void onPageSelected(int i) {
        //联动指示器
        mTabLayout.getTabAt(i).select();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (null == customView) return;
        LottieAnimationView mIcon = customView.findViewById(R.id.tab_icon);
        // Only the selected tab's icon animates, and onTabUnselected stops the previous one.
        WeatherUtils.controlLottieAnimation(mIcon, true);
        //指示器滑动页面同步到Viewpager
        mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (null == customView) return;
        LottieAnimationView mIcon = customView.findViewById(R.id.tab_icon);
        WeatherUtils.controlLottieAnimation(mIcon, false);
    }

    /**
     * Selecting the tab that is already selected lands here and does nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
