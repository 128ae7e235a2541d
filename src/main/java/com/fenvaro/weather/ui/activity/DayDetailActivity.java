/*
 * Shows a city's daily forecast as a scrollable strip of custom tabs kept in step with a ViewPager
 * of day pages. It can be opened with a city parcel and a tab index, or with a city id and a daily
 * id. onCreate resolves the city, either from the intent or by observing the database, and
 * initDailyData then sets the title and the weekday formatter. loadData observes the daily rows
 * and posts runnable, which builds one tab per day, fills the adapter and selects the starting
 * day. While the app bar collapses, the offset listener fades the temperature curves out and the
 * tab icons in, and mExpandedRunnable snaps a half-open bar fully open or closed.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.base.BaseActivity;
import com.fenvaro.weather.bean.BezierLinePoint;
import com.fenvaro.weather.listener.AppBarStateChangeListener;
import com.fenvaro.weather.ui.adapter.DayViewPagerAdapter;
import com.fenvaro.weather.ui.main.MainAds;
import com.fenvaro.weather.ui.main.MainViews;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.DisplayUtil;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.TwinBezierView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;
import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import promotion.lib.ads.gift.GiftMenuHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DayDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, MainAds.IMainAdsListener {

    public static final String TAG = DayDetailActivity.class.getSimpleName() + "log";
    /**
     * Index of the day to open. It is -1 when the intent has no "position" extra, which is the
     * case for launches by daily id; runnable then looks the day up by id.
     */
    public int position = 0;

    public TabLayout mTabLayout;

    public ViewPager mViewPager;
    public DayViewPagerAdapter mPagerAdapter;

    public View rootView;

    public boolean isDay = true;

    /**
     * Opens the screen at a given day index. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
     * Activity start it.
     */
    public static void startAction(Context context, CityEntity cityEntity, int position, int bgId) {
        Intent intent = new Intent(context, DayDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("cityEntity", cityEntity);
        intent.putExtra("position", position);// 由daily_id 进来的 此字段无
        intent.putExtra("bgId", bgId);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, and also passes isDay, which runnable hands to the pager
     * adapter.
     */
    public static void startAction(Context context, CityEntity cityEntity, int position, int bgId, boolean isDay) {
        Intent intent = new Intent(context, DayDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bgId", bgId);
        intent.putExtra("cityEntity", cityEntity);
        intent.putExtra("position", position);
        intent.putExtra("isDay", isDay);
        context.startActivity(intent);
    }

    /**
     * Launch by ids. No parcel or position is sent, so onCreate loads the city by city_id and
     * runnable searches the daily list for daily_id.
     */
    public static void startAction(Context context, int city_id, int daily_id, int bgId) {
        Intent intent = new Intent(context, DayDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("city_id", city_id);
        intent.putExtra("daily_id", daily_id);
        intent.putExtra("bgId", bgId);
        context.startActivity(intent);
    }

    /**
     * Built and given the city's time zone in initDailyData, which always runs before runnable can
     * be posted; runnable uses it for the weekday labels on tabs after the first.
     */
    public SimpleDateFormat weekFormatter;
    public List<DailyWeatherEntity> dailyWeatherEntities;
    /**
     * Each offset change turns scroll progress into alpha values. With a scroll range of 400 and
     * an offset of -200, progress is 0.5, so curves get 0.85 - 0.5 = 0.35 and icons get 0.5. From
     * an offset of -340 on, the curves reach 0.
     */
    public AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            mOffsetValue = verticalOffset;

            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Cancels any pending snap, so the snap only runs 300 ms after the last offset change
            // that left the bar part-way.
            mHandler.removeCallbacks(mExpandedRunnable);

            float alpha = 0.85f;
            float offset = Math.abs(verticalOffset);
            float range = appBarLayout.getTotalScrollRange() * 1f;
            float progress = offset / range;
            float tabTopAlpha = alpha - progress;
            if (tabTopAlpha < 0) {
                tabTopAlpha = 0;
            }

            // 弹线走势图标题
            if (state == State.EXPANDED) {
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    View view = mTabLayout.getTabAt(i).getCustomView();
                    TwinBezierView bezierView = view.findViewById(R.id.bezier);
                    bezierView.setAlpha(1f);
                    bezierView.setTranslationY(Math.abs(verticalOffset));
                    LottieAnimationView tabIcon = view.findViewById(R.id.tab_icon);
                    tabIcon.setAlpha(0f);
                }
                mTabBezierTips.setAlpha(1);
            } else if (state != State.COLLAPSED) {
                // The bar is stopped between the two ends, so a snap is scheduled; the next offset
                // change cancels it.
                mHandler.postDelayed(mExpandedRunnable, 300);
            }

            // tab icon 和 顶部的渐进
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                View view = mTabLayout.getTabAt(i).getCustomView();
                View layoutTabTop = view.findViewById(R.id.tab_top);
                TwinBezierView bezierView = view.findViewById(R.id.bezier);

                bezierView.setAlpha(tabTopAlpha);
                bezierView.setTranslationY(Math.abs(verticalOffset));
                LottieAnimationView tabIcon = view.findViewById(R.id.tab_icon);
                tabIcon.setAlpha(progress);
                // The icons start mTabIconOffsetY (140dp) lower and move up by the same amount the
                // bar scrolls.
                tabIcon.setTranslationY(mTabIconOffsetY + verticalOffset);
                layoutTabTop.setTranslationY(Math.abs(verticalOffset));
            }
            mTabBezierTips.setAlpha(tabTopAlpha);


            Log.d("onStateChangedA: ", "" + verticalOffset);

        }
    };
    public CityEntity cityEntity;
    public int bgId;
    /**
     * Static, so all instances share it; each use checks it for null and creates a new Handler
     * when needed.
     */
    public static Handler mHandler = new Handler();
    public int dailyId;
    public AppBarLayout appBarLayout;

    public ContentLoadingProgressBar progressBar;

    /**
     * Posted on every emission of the daily data, so the tabs and the adapter are rebuilt from
     * scratch each time, starting with a fresh adapter and removeAllTabs.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {

            try {
                isDay = getIntent().getBooleanExtra("isDay", true);
                mPagerAdapter = new DayViewPagerAdapter(getSupportFragmentManager(), cityEntity, new ArrayList<>());
                mViewPager.setAdapter(mPagerAdapter);

                SimpleDateFormat timeFormater = DateFormatUtils.getTimeFormat();
                SimpleDateFormat dataFormatter = DateFormatUtils.getDateFormat();
                timeFormater.setTimeZone(cityEntity.getTimezone());
                dataFormatter.setTimeZone(cityEntity.getTimezone());

                // Handles a launch by id. For example, if daily_id matches the third row, position
                // becomes 2; if nothing matches, it stays 0.
                if (position == -1) {
                    position = 0;
                    dailyId = getIntent().getIntExtra("daily_id", -1);
                    if (dailyId != -1) {
                        for (int i = 0; i < dailyWeatherEntities.size(); i++) {
                            if (dailyWeatherEntities.get(i).getDailyWeatherId() == dailyId) {
                                position = i;
                            }
                        }
                    }
                }

                mTabLayout.removeAllTabs();
                // Both curve point sets are computed once over all days and shared by every tab.
                // According to the comment on setmPoints, the first set (true) is the maximum and
                // the second the minimum.
                BezierLinePoint bezierLinePoint = WeatherUtils.makeDailyBezierData(dailyWeatherEntities, true);
                BezierLinePoint bezierLinePoint2 = WeatherUtils.makeDailyBezierData(dailyWeatherEntities, false);

                int i_ = 0;
                for (DailyWeatherEntity daily : dailyWeatherEntities) {

                    //region 初始化tab
                    View view = getLayoutInflater().inflate(R.layout.item_daily_tab, null, false);
                    TextView weekTv = view.findViewById(R.id.tab_week);
                    TextView dateTv = view.findViewById(R.id.tab_date);
                    LottieAnimationView iconIv = view.findViewById(R.id.tab_icon);


                    Date date = new Date(daily.getUnixTimestamp());
                    String dateStr = dataFormatter.format(date);
                    // The first day is labelled as today and drawn in the selected colour; later
                    // days show their weekday.
                    String weekStr = i_ == 0 ? getString(R.string.co_today) : weekFormatter.format(date);
                    if (i_ == 0) {
                        weekTv.setTextColor(getResources().getColor(R.color.textColorSelected));
                    } else {
                        weekTv.setTextColor(getResources().getColor(R.color.white));

                    }
                    dateTv.setText(dateStr);
                    weekTv.setText(weekStr);


                    TwinBezierView bez = view.findViewById(R.id.bezier);
                    bez.setPosition(i_, i_);
                    bez.setItemData(daily.getMaxTemperatureC(), daily.getMinTemperatureC());
                    bez.setmPoints(true, bezierLinePoint.mPoints, bezierLinePoint2.mPoints);// 顺序 最高温、最低温
                    bez.setLinePath(bezierLinePoint.mLinePath, bezierLinePoint2.mLinePath);
                    WeatherUtils.setWeatherImage(iconIv, WeatherUtils.getWeatherJsonIcon(daily.getDaytimeIcon(), true), true);
                    TabLayout.Tab tab = mTabLayout.newTab().setCustomView(view);
                    mTabLayout.addTab(tab);

                    // A second id match inside the tab loop, so position also follows dailyId
                    // while tabs are built.
                    if (dailyId == daily.getDailyWeatherId()) {
                        position = i_;
                    }
                    i_ += 1;
                    //endregion
                }
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

                // The adapter receives the list only now, after the tab count is final, so pages
                // and tabs line up one to one.
                mPagerAdapter.updateDailyWeathers(position, isDay, dailyWeatherEntities);

                // Selects the tab and scrolls the strip before the pager is moved, so both start
                // on the same day.
                setDefaultTable(position, true);
                mViewPager.setCurrentItem(position);

                appBarLayout.setExpanded(true);

                // The progress bar is swapped for the pager only 180 ms after the tabs and pages
                // are set up.
                mHandler.postDelayed(() -> {
                    progressBar.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.VISIBLE);
                }, 180);

            } catch (Exception e) {

            }
        }
    };

    /**
     * 140dp in pixels, set in onCreate. It is the icons' downward shift when the bar is fully
     * open; the shift shrinks as the bar collapses.
     */
    public int mTabIconOffsetY;
    public View mTabBezierTips;
    /**
     * Static. The listener writes the latest offset here and mExpandedRunnable reads it.
     */
    public static int mOffsetValue;
    /**
     * Snaps at the halfway point of the scroll range (integer division). With a range of 400, an
     * offset of -250 collapses the bar (250 > 200), while -150 expands it.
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticity_day_details);
        progressBar = findViewById(R.id.progress_bar);
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.app_bar);
        mTabBezierTips = findViewById(R.id.view_title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Falls back to MainViews.backgroundId when the launcher sent no background.
        bgId = getIntent().getIntExtra("bgId", MainViews.backgroundId);
        getWindow().setBackgroundDrawableResource(bgId);


        mTabIconOffsetY = (int) DisplayUtil.dp2px(140);

        // Without any saved city, it sends the user to the city manager with a toast and finishes.
        if (AccuWeatherLib.Data.City.getSavedCitiesCount() < 1 || !SPutil.getInstance().isExistCities()) {//无城市

            CityManagerActivity.actionStart(this, bgId);
            Toast.makeText(this, getResources().getString(R.string.co_no_cities), Toast.LENGTH_LONG).show();
            finish();
        }

        rootView = findViewById(R.id.root_view);

        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.viewpager_day_detail);

        mTabLayout.addOnTabSelectedListener(this);
        mViewPager.addOnPageChangeListener(this);

        // A parcel city is used directly. Otherwise the city is looked up by city_id, and the
        // screen finishes when the id is missing (-1) or the row is null.
        cityEntity = getIntent().getParcelableExtra("cityEntity");
        if (cityEntity == null) {
            int city_id = getIntent().getIntExtra("city_id", -1);
            if (city_id == -1) {
                finish();
                return;
            }
            AccuWeatherLib.Data.City.getSavedCityByIdFromDB(city_id).observe(this, cityEntity -> {
                if (cityEntity == null) {
                    finish();
                    return;
                }
                // Only the first non-null city starts initDailyData; later emissions just replace
                // cityEntity, so the daily observer is registered only once.
                boolean loaded = this.cityEntity != null;
                this.cityEntity = cityEntity;
                if (!loaded) {
                    initDailyData();
                }
            });
        } else {
            initDailyData();
        }

        // Created after the data setup; onPrepareOptionsMenu and onDestroy read it.
        mainAds = new MainAds(this, this);

        appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener);

    }

    /**
     * Must run with a non-null cityEntity, because it reads its time zone. The empty adapter gives
     * the pager an adapter before any data arrives.
     */
    private void initDailyData() {

        if (cityEntity != null && cityEntity.getCityName() != null) {
            toolbar.setTitle(WeatherUtils.makeCityTitleName(getString(R.string.co_daily), cityEntity));
        } else {
            toolbar.setTitle(getString(R.string.co_daily));
        }

        weekFormatter = DateFormatUtils.getWeekDateFormat();
        weekFormatter.setTimeZone(cityEntity.getTimezone());

        mPagerAdapter = new DayViewPagerAdapter(getSupportFragmentManager(), cityEntity, new ArrayList<>());
        mViewPager.setAdapter(mPagerAdapter);

        loadData();


    }

    private void loadData() {
        // Read here, before the observer fires, so runnable sees -1 for id launches.
        position = getIntent().getIntExtra("position", -1);
        AccuWeatherLib.Data.DailyWeather.getDailyWeatherEntitiesFromDB(cityEntity.getCityId()).observe(this, dailyWeatherEntities -> {
            this.dailyWeatherEntities = WeatherUtils.filterDailyWeathers(dailyWeatherEntities);

            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Tab building goes through the handler queue instead of running inside the observer
            // callback.
            mHandler.post(runnable);
        });
    }

    //region 广告
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The gift item is shown only when an ad switch view exists, gifts are enabled and not
        // hidden. With no ad view, the item keeps its inflated visibility.
        if (mainAds.getAdSwitchView() != null) {
            final MenuItem item = menu.findItem(R.id.ml_menu_gift);
            if (GiftMenuHelper.isGiftEnabled(this) && !GiftMenuHelper.isGiftHidden()) {
                item.setVisible(true);
                GiftMenuHelper.setupGiftMenuItem(this, item, mainAds.getAdSwitchView());
            } else {
                item.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onAdsShow() {

    }

    @Override
    public void onDestroy() {
        // The ad view is released before super.onDestroy.
        if (mainAds != null && mainAds.getAdSwitchView() != null) {
            mainAds.getAdSwitchView().release();
        }
        super.onDestroy();
    }
    //endregion

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //region   Tab 的选中、刷新状态
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        LottieAnimationView icon = view.findViewById(R.id.tab_icon);
        WeatherUtils.controlLottieAnimation(icon, true);
        mViewPager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        LottieAnimationView icon = view.findViewById(R.id.tab_icon);
        WeatherUtils.controlLottieAnimation(icon, false);

    }
    //endregion

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stores the page index, which recomputeTlOffset1 uses for scrolling.
        this.position = position;
        mTabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Centres the selected tab, assuming tabs 60dp wide and using the field position. For example,
     * with 180px tabs on a 1080px screen, position 4 gives 4.5 * 180 - 540 = 270, while position 0
     * gives -450.
     */
    private void recomputeTlOffset1(int position, int width) {

        if (mTabLayout.getTabAt(position) != null) {

            mTabLayout.getTabAt(position).select();//点击TAB

        }
        float itemW = DisplayUtil.dp2px(60);
        int offsetx = (int) (((float) this.position + 0.5F) * itemW - DisplayUtil.getScreenWidth(this) / 2);
        // Posted so the scroll happens after the tab strip has handled the selection.
        mTabLayout.post(() -> mTabLayout.smoothScrollTo(offsetx, 0));
    }

    /**
     * Picks a gradient for an hour and a day or night flag, stores it in bgId and applies it to
     * the window.
     */
    private void setBg(int hour, boolean isDay) {
        bgId = WeatherUtils.getGradientBackground(hour, isDay);
        getWindow().setBackgroundDrawableResource(bgId);
    }

    /**
     * Clamps the index into 0 to tabCount - 1, so 9 with 7 tabs becomes 6. With no tabs,
     * getTabAt(-1) returns null and the exception is caught.
     */
    public void setDefaultTable(int mCurrentIndexPos, boolean isScroll) {

        if (mTabLayout == null) {
            return;
        }

        if (mCurrentIndexPos < 0) {
            mCurrentIndexPos = 0;
        }
        try {

            if (mCurrentIndexPos >= mTabLayout.getTabCount()) {
                mCurrentIndexPos = mTabLayout.getTabCount() - 1;
            }
            mTabLayout.getTabAt(mCurrentIndexPos).select();//点击TAB
            if (mTabLayout.getTabAt(mCurrentIndexPos).isSelected()) {
                View view = mTabLayout.getTabAt(mCurrentIndexPos).getCustomView().findViewById(R.id.item_tab);
                if (view == null) {
                    return;
                }
                if (isScroll) {
                    // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so the tab view is measured at
                    // its natural width.
                    int spec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    view.measure(spec, spec);
                    int width = view.getMeasuredWidth();
                    recomputeTlOffset1(mCurrentIndexPos, width);
                }
            }
        } catch (Exception e) {
        }

    }

}
