/*
 * Shows a scrollable hourly forecast for the current weather location, where each hour is a custom
 * tab in a TabLayout linked to a ViewPager2 and carries a small temperature curve, time, icon and
 * precipitation chance. Weather data arrives through AppLiveData. updatingData either asks
 * WeatherData for an update, with this activity as listener, or refreshes it, and in both cases
 * schedules mUIRunnable 400 ms later. That runnable builds mHourlyTabList and the date markers in
 * mHourlyTapList, then pushDataToUI rebuilds the tabs on the UI thread and selects the hour given
 * by the "hourlyId" extra. Scroll listeners on the tab strip and the app bar keep a floating date
 * label and the collapsing header in step with the scroll position.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import weather.data.core.base.model.WeatherData;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.utils.TimeUtils;

import com.fenvaro.app.base.AppLiveData;
import com.fenvaro.weather.listener.AppBarStateChangeListener;
import shared.common.base.lib.bean.BezierData;
import com.fenvaro.app.base.model.DateTapItem;
import com.fenvaro.app.base.model.HourlyTabItem;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import lib.weather.base.app.widget.view.utils.DensityUtils;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.app.base.utils.ThemeUtils;
import com.fenvaro.app.base.widget.view.HourlyBezierView;
import com.fenvaro.app.base.widget.view.TabLayoutListeningScroll;
import com.fenvaro.weather.App;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.HourlyPagerAdapter;
import com.fenvaro.weather.utils.WeatherUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.fenvaro.weather.widget.view.MarqueeText;

/**
 * Registered as a WeatherData listener only when an update is requested, so updateDataSuccess and
 * updateDataError follow requestUpdate.
 */
public class ActivityHourly extends BaseActivity implements WeatherData.WeatherDataListener{
    public static final String TAG = "HourlyFragment";
    public View mTitleViewParent;
    public TextView mDateTapText;
    public View mDateTapView;
    public AppBarLayout mAppBarLayout;
    public View mTabBezierTips;
    public TabLayoutListeningScroll mTabLayout;
    public ViewPager2 mViewPager;
    public ProgressBar mProgressBar;
    public HourlyPagerAdapter mHourlyPagerAdapter;
    /**
     * Last vertical offset reported by the app bar listener: zero when fully expanded, growing
     * negative as the header collapses.
     */
    public int mOffsetValue;
    /**
     * Index of the tab selected after loading; it is only changed when an hour's id equals the
     * "hourlyId" extra.
     */
    public int mItemPosition = 0;
    /**
     * One entry per hour, in pager order; the TabLayoutMediator callback reads it by tab position.
     */
    public List<HourlyTabItem> mHourlyTabList;
    /**
     * Date markers for the floating label: the first is "today" at offset 0, then one for each
     * hour whose formatted time is midnight.
     */
    public List<DateTapItem> mHourlyTapList;
    /**
     * Curve data built from the same hourly list with the flag false; its points and minimum, plus
     * the other object's minimum and values, go to every tab's curve view.
     */
    public BezierData mBezierLinePointT;
    public BezierData mBezierLinePointR;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityHourly.class);
        context.startActivity(intent);
    }
    /**
     * mUIRunnable reads this extra and falls back to -1 when it is absent.
     */
    public static void actionStart(Context context, int hourlyId) {
        Intent intent = new Intent(context, ActivityHourly.class);
        intent.putExtra("hourlyId",hourlyId);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_hourly;
    }

    @Override
    public void initViews() {
        mTitleViewParent = findViewById(R.id.layout_title_view);
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.hourly_forecast));
        mBackButton = findViewById(R.id.btn_back);
        mDateTapText = findViewById(R.id.item_tv_date);
        mDateTapView = findViewById(R.id.item_view_date);
        mAppBarLayout = findViewById(R.id.app_bar);
        mTabBezierTips = findViewById(R.id.view_line_tips);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.pager_hourly);
        mProgressBar = findViewById(R.id.progress_circular_lager);
        // Created once here; pushDataToUI sets it on the pager again and replaces its data on each
        // load.
        mHourlyPagerAdapter = new HourlyPagerAdapter(getSupportFragmentManager(), getLifecycle());
        mViewPager.setAdapter(mHourlyPagerAdapter);
        // Both lists start empty so the tab scroll listener can iterate them before any data has
        // loaded.
        mHourlyTabList = new ArrayList<>();
        mHourlyTapList = new ArrayList<>();
        // Init the GiftSwitchView
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        showGiftAdView();
        // Show ad
        mBannerAdLayout = findViewById(R.id.view_bottom_ad);
        showBannerAdView();
    }

    @Override
    public void initEvent() {
        mBackButton.setOnClickListener(v -> {
            onBackPressed();
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The mediator also selects tabs when the pager changes page, so this check stops
                // a second setCurrentItem for the same position.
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

        // Later matches overwrite earlier ones, so the label ends with the last marker whose
        // offset is at or left of x. With markers at 0 ("today") and 1440 px, x = 1500 matches
        // both and shows the second date.
        mTabLayout.setOnScrollChangedListener((x, y, oldx, oldy) -> {
            for (int i = 0; i < mHourlyTapList.size(); i++) {
                DateTapItem item = mHourlyTapList.get(i);
                if (item.getOffset() <= x) {
                    mDateTapText.setText(item.getText());
                    mDateTapView.setVisibility(View.VISIBLE);
                }
                // Runs for every marker index; doHideAndShowTap works on the marker that follows
                // index.
                doHideAndShowTap(i, x);
            }
        });
    }

    @Override
    public void onLoadingData() {
        AppLiveData.getWeatherData()
                .observe(this, weatherData -> {
                    mWeatherData = weatherData;
                    // The title needs the city name, so nothing is loaded until both the data and
                    // its location exist.
                    if (mWeatherData == null || mWeatherData.getLocation() == null){
                        return;
                    }
                    String text = getString(R.string.hourly_forecast)
                            + " · " +
                            mWeatherData.getLocation().getCityName();
                    mTitleView.setText(text);
                    // The date label stays hidden and the spinner shown until pushDataToUI has
                    // built the tabs.
                    mDateTapView.setVisibility(View.INVISIBLE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    updatingData();
                });

        AppLiveData.getBackgroundEvent().observe(this, backgroundColorEvent->{
            if (backgroundColorEvent == null)return;
            getWindow().setBackgroundDrawableResource(backgroundColorEvent.getBackgroundRes());
        });
    }


    @Override
    public void updateDataError(int flags) {
        // Called after a failed requestUpdate; no tabs are rebuilt here, only refreshData is
        // invoked.
        if (mWeatherData != null)
            mWeatherData.refreshData(this);
    }


    @Override
    public void updateDataSuccess(int flags) {
        // Runs the whole load again. If the update flag is still non-zero, updatingData will
        // request another update.
        updatingData();
        if (mWeatherData != null)
            mWeatherData.refreshData(this);
    }

    private void updatingData() {
        // A non-zero flag takes the update path and is passed unchanged to requestUpdate; zero
        // only refreshes the existing data.
        final int flag = mWeatherData.getUpdateFlag(4);
        if (flag != 0) {
            mWeatherData.addListener(this);
            mProgressBar.setVisibility(View.VISIBLE);
            // Without a network only a toast is shown. The spinner stays until the delayed UI
            // build runs and finds hourly data to show.
            if (CollectionUtils.isNetworkAvailable(this))
                mWeatherData.requestUpdate(flag);
            else
                Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
        } else {
            mWeatherData.refreshData(this);
        }
        // The tab build runs 400 ms later on both branches and uses whatever hourly data
        // mWeatherData holds at that moment.
        mAppBarLayout.postDelayed(mUIRunnable, 400);
    }

    /**
     * Turns the parsed hourly list into tab items and date markers, then hands everything to
     * pushDataToUI. It stops early when the location or the list is missing, which leaves the
     * current tabs and spinner as they are.
     */
    private final Runnable mUIRunnable = () -> {
        if (mWeatherData == null || mWeatherData.getLocation() == null)
            return;

        List<HourlyWeatherEntity> hourlyWeatherEntityList = CommonUtils.parseHourlyList(mWeatherData.getHourlyData());
        if (CollectionUtils.isEmpty(hourlyWeatherEntityList))
            return;

        // Default -1 is used when the activity was started without an hour id.
        final int hourlyId = getIntent() != null ? getIntent().getIntExtra("hourlyId", -1) : -1;
        mBezierLinePointT = CommonUtils.createBezierData(hourlyWeatherEntityList, false);
        mBezierLinePointR = CommonUtils.createBezierData(hourlyWeatherEntityList, true);

        SimpleDateFormat sdf = DateFormatUtils.getHourlyFormat();
        SimpleDateFormat sdfDate = DateFormatUtils.getDateFormat();
        // Both formatters use the location's time zone, so hour labels and midnight detection
        // follow the city, not the device.
        sdf.setTimeZone(mWeatherData.getLocation().getTimezone());
        sdfDate.setTimeZone(mWeatherData.getLocation().getTimezone());

        mHourlyTabList.clear();
        mHourlyTapList.clear();
        for (int i = 0; i < hourlyWeatherEntityList.size(); i++) {
            HourlyTabItem item = new HourlyTabItem();
            HourlyWeatherEntity hourly = hourlyWeatherEntityList.get(i);
            String time = sdf.format(new Date(hourly.getUnixTimestamp()));
            // The first hour always gets the "today" marker at offset 0 with index 0.
            if (i == 0) {
                mHourlyTapList.add(new DateTapItem(0, 0, getString(R.string.today)));
            } else {
                // Midnight is found by comparing the formatted text against the 24-hour "00:00"
                // and 12-hour "12 AM" forms. The offset assumes 60 dp per tab: i = 5 at density 3
                // gives 5 × 180 = 900 px, with index 4, the tab just before midnight.
                if ("00:00".equals(time) || "12 AM".equals(time)) {
                    String date = sdfDate.format(new Date(hourly.getUnixTimestamp()));
                    mHourlyTapList.add(new DateTapItem((int) (i * DensityUtils.dpToPx(60)), i - 1, date));
                }
            }

            item.setId(hourly.getHourlyWeatherId());
            item.setPosition(i);

            // Hours on the same calendar day as now, in the location's time zone, are labelled
            // today with the date hidden; other hours show their date only on the midnight tab.
            if (TimeUtils.isSameDay(hourly.getUnixTimestamp(), System.currentTimeMillis(), sdf.getTimeZone())) {
                item.setDate(getString(R.string.today));
                item.setDateVisibility(View.INVISIBLE);
            } else {
                item.setDate(sdfDate.format(new Date(hourly.getUnixTimestamp())));
                if ("00:00".equals(time) || "12 AM".equals(time)) {
                    item.setDateVisibility(View.VISIBLE);
                } else {
                    item.setDateVisibility(View.INVISIBLE);
                }
            }

            // The first tab reads "now", and both it and each midnight tab get the highlight
            // colour instead of white.
            item.setTime(i == 0 ? getString(R.string.now) : time);
            if ("00:00".equals(time) || "12 AM".equals(time) || i == 0)
                item.setTimeColor(getResources().getColor(R.color.color_tap_hourly));
            else
                item.setTimeColor(Color.WHITE);
            item.setTemp(hourly.getTemperatureC());
            item.setIcon(hourly.getWeatherIcon());
            item.setTempColor(CommonUtils.getTemperatureColor(hourly.getTemperatureC()));
            item.setProb(hourly.getTotalLiquidMm());
            // The percentage appears only when hasPrecipitation accepts the liquid amount and the
            // probability is at least 10. The cast truncates, so 37.8 becomes "37%".
            if (CommonUtils.hasPrecipitation(hourly.getTotalLiquidMm()) && hourly.getPrecipitationProbability() >= 10.0) {
                item.setProbVisibility(View.VISIBLE);
                item.setProbText((int) hourly.getPrecipitationProbability() + "%");
            } else {
                item.setProbVisibility(View.INVISIBLE);
            }
            mHourlyTabList.add(item);
            // When several hours share the id the last one wins; when none match, mItemPosition
            // keeps its earlier value.
            if (hourlyId == item.getId()) {
                mItemPosition = i;
            }
        }
        pushDataToUI(hourlyWeatherEntityList, sdf, sdfDate);

    };

    /**
     * All view work is posted to the pager, so it runs on the UI thread after the current frame.
     */
    private synchronized void pushDataToUI(final List<HourlyWeatherEntity> hourlyWeatherEntityList, final SimpleDateFormat sdf, final SimpleDateFormat sdfDate) {
        mViewPager.post(() -> {
            mProgressBar.setVisibility(View.GONE);
            mViewPager.setAdapter(mHourlyPagerAdapter);
            mHourlyPagerAdapter.setHourlyWeathers(hourlyWeatherEntityList);

            // Tabs are cleared before a new mediator is attached. With autoRefresh false, a
            // mediator fills the tabs once on attach and does not follow later adapter changes, so
            // each load attaches a new one.
            mTabLayout.removeAllTabs();

            mTabLayout.setSelectedTabIndicatorColor(ThemeUtils.getAccentColor(App.getInstance()));
            // The tab count comes from the adapter, so mHourlyTabList needs an entry for every
            // page. A failed get or view lookup is caught below and leaves that tab without a
            // custom view.
            new TabLayoutMediator(mTabLayout, mViewPager, false, (tab, position) -> {
                try {
                    final View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_hourly, mTabLayout, false);
                    HourlyTabItem hourlyTabItem = mHourlyTabList.get(position);
                    MarqueeText itemTitle = view.findViewById(R.id.item_tv_date);
                    TextView itemHourlyTime = view.findViewById(R.id.tab_time);
                    TextView itemHourlyTemp = view.findViewById(R.id.tab_temp);
                    TextView itemHourlyProb = view.findViewById(R.id.tab_prob);
                    AppCompatImageView itemHourlyImg = view.findViewById(R.id.tab_icon);

                    itemTitle.setText(hourlyTabItem.getDate());
                    itemTitle.setVisibility(hourlyTabItem.getDateVisibility());
                    itemHourlyTime.setText(hourlyTabItem.getTime());
                    itemHourlyTime.setTextColor(hourlyTabItem.getTimeColor());
                    itemHourlyTemp.setText(hourlyTabItem.getTemp());
                    itemHourlyImg.setImageResource(WeatherUtils.getWeatherIcon(hourlyTabItem.getIcon()));
                    itemHourlyProb.setVisibility(hourlyTabItem.getProbVisibility());
                    itemHourlyProb.setText(hourlyTabItem.getProbText());

                    HourlyBezierView hourlyBezierView = view.findViewById(R.id.tab_hourly_bezier);
                    // set lines
                    hourlyBezierView.setLineColors(hourlyTabItem.getTempColor(), hourlyTabItem.getTempColor());
                    //set point
                    hourlyBezierView.setPointValues(hourlyTabItem.getTempValue(), hourlyTabItem.getTempMin());
                    // set shading
                    hourlyBezierView.setShading(false, true, (int) DensityUtils.dpToPx(2f));
                    hourlyBezierView.setTextPaintColor(Color.WHITE);
                    // set values
                    hourlyBezierView.setLinePoints(mBezierLinePointT.points,
                            mBezierLinePointT.minValue, mBezierLinePointR.minValue);
                    hourlyBezierView.setLineValues(mBezierLinePointT.values,
                            mBezierLinePointR.values
                    );
                    tab.setCustomView(view);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }).attach();
            mDateTapView.setVisibility(View.VISIBLE);
            mTabBezierTips.setVisibility(View.VISIBLE);
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
            // A collapsed header is restored without animation, while an expanded one animates.
            if (!isExpanded) {
                mAppBarLayout.setExpanded(false, false);
            } else {
                mAppBarLayout.setExpanded(true);
            }
            // Resets the strip to the start, where the first marker ("today") applies to the
            // floating label.
            mTabLayout.scrollTo(0, 0);
            mAppBarLayout.addOnOffsetChangedListener(mAppBarStateChangeListener);
            // Jumps without animation to the hour chosen through the extra, or to the earlier
            // position.
            mViewPager.setCurrentItem(mItemPosition, false);
        });
    }

    /**
     * Last known app bar state: set by the offset listener and the expand runnable, and read by
     * pushDataToUI when it restores the header.
     */
    public boolean isExpanded = true;

    /**
     * Runs on every app bar offset change and drives the parallax of the title, floating date
     * label and tab parts from that offset.
     */
    private final AppBarStateChangeListener mAppBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            try {
                mOffsetValue = verticalOffset;
                // Alpha is 0.85 minus the fraction collapsed, clamped at 0. With a range of 300,
                // offset -150 gives 0.35 and offset -300 gives 0.
                float tabBezierAlpha = 0.85f - (float) Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1.0f);
                if (tabBezierAlpha < 0) {
                    tabBezierAlpha = 0;
                }
                // The indicator shrinks as the header collapses: 265 dp at density 3 is 795 px,
                // and offset -300 leaves 495 px.
                mTabLayout.setSelectedTabIndicatorHeight((int) (DensityUtils.dpToPx(265) + verticalOffset));
                // Intermediate states leave isExpanded as it was.
                if (state == State.COLLAPSED) {
                    isExpanded = false;
                } else if (state == State.EXPANDED) {
                    isExpanded = true;
                    mTabBezierTips.setAlpha(1);
                    View view;
                    View bezierView;
                    View topView;
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        view = mTabLayout.getTabAt(i).getCustomView();
                        if (view != null) {
                            bezierView = view.findViewById(R.id.tab_hourly_bezier);
                            if (bezierView != null) {
                                bezierView.setAlpha(1);
                            }
                            topView = view.findViewById(R.id.tab_top);
                            if (topView != null) {
                                topView.setTranslationY(Math.abs(verticalOffset));
                            }
                        }
                    }
                }

                View item;
                View topView;
                View dateView;
                View bezierView;
                View itemBg;
                // Each layer moves at its own rate: the top part by |offset|/0.95, the date label
                // up by |offset|/2.4, the curve down by twice the offset. At offset -190 these are
                // about 200 px, -79 px and 380 px.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    item = mTabLayout.getTabAt(i).getCustomView();
                    if (item != null) {
                        topView = item.findViewById(R.id.tab_top);
                        if (topView != null) {
                            topView.setTranslationY(Math.abs(verticalOffset) / 0.95f);
                        }
                        mTitleViewParent.setTranslationY(Math.abs(verticalOffset));
                        mDateTapView.setTranslationY(-Math.abs(verticalOffset) / 2.38f);
                        dateView = item.findViewById(R.id.item_tv_date);
                        if (dateView != null) {
                            dateView.setTranslationY(-Math.abs(verticalOffset) / 2.4f);
                        }
                        bezierView = item.findViewById(R.id.tab_hourly_bezier);
                        if (bezierView != null) {
                            bezierView.setAlpha(tabBezierAlpha);
                            bezierView.setTranslationY(Math.abs(verticalOffset) * 2);
                        }

                        itemBg = item.findViewById(R.id.item_bg);
                        if (itemBg != null) {
                            // The item background is only visible while the header counts as
                            // expanded.
                            if (isExpanded)
                                itemBg.setVisibility(View.VISIBLE);
                            else
                                itemBg.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                mTabBezierTips.setAlpha(tabBezierAlpha);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    @SuppressLint("CutPasteId")
    private void doHideAndShowTap(int index, int offset) {
        if (index + 1 < mHourlyTapList.size()) {
            DateTapItem item = mHourlyTapList.get(index + 1);
            View prevView;
            View nextView;
            int dateTapOffset = item.getOffset();
            // A marker with index 0, meaning midnight at the second hour, has no earlier tab to
            // show.
            if (item.getIndex() > 0 && mTabLayout != null && mTabLayout.getTabAt(item.getIndex()) != null) {
                prevView = Objects.requireNonNull(mTabLayout.getTabAt(item.getIndex())).view.findViewById(R.id.item_tv_date);
            } else {
                prevView = null;
            }
            if (dateTapOffset - DensityUtils.dpToPx(60) <= offset && offset <= dateTapOffset + DensityUtils.dpToPx(60)) {
                mDateTapView.setVisibility(View.INVISIBLE);
                if (prevView != null) {
                    prevView.setVisibility(View.VISIBLE);
                }
            } else {
                if (prevView != null) {
                    prevView.setVisibility(View.INVISIBLE);
                }
            }
            int currentIndex = item.getIndex() + 1;
            // The midnight tab is only used when its position is within the current tab count.
            if (currentIndex > 0 && currentIndex < mTabLayout.getTabCount()) {
                if (mTabLayout != null && mTabLayout.getTabAt(currentIndex) != null) {
                    nextView = Objects.requireNonNull(mTabLayout.getTabAt(currentIndex)).view.findViewById(R.id.item_tv_date);
                } else {
                    nextView = null;
                }
            } else {
                nextView = null;
            }

            if (dateTapOffset <= offset) {
                if (nextView != null) {
                    nextView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (nextView != null) {
                    nextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // Expands or collapses the app bar depending on how far it is currently scrolled.
    private final Runnable mExpandedRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAppBarLayout == null)
                return;
            // Past half the scroll range the bar collapses, otherwise it expands. With a range of
            // 300, offset -160 collapses and -150 expands.
            if (Math.abs(mOffsetValue) > mAppBarLayout.getTotalScrollRange() / 2) {
                isExpanded = false;
                mAppBarLayout.setExpanded(false);
            } else {
                isExpanded = true;
                mAppBarLayout.setExpanded(true);
            }
        }
    };
}
