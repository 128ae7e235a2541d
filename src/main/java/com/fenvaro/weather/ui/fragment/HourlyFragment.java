/*
 * Shows a detailed hourly forecast as a horizontally scrolling strip of custom tabs (time, icon,
 * temperature curve, rain chance), linked to a ViewPager2 of per-hour pages under a collapsing app
 * bar. setUpView finds the views and adds the tab and scroll listeners. setUpData observes the
 * shared weather LiveData, and each value with a location calls updatingData. updatingData
 * requests a refresh if needed and posts mUIRunnable 400ms later. That runnable rebuilds the tab
 * list, the date-tap list and the curve data, then pushDataToUI attaches a TabLayoutMediator that
 * inflates each tab from those lists, while the app bar listener and a touch-release snap move and
 * fade parts of the tabs.
 */
package com.fenvaro.weather.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.fenvaro.app.base.widget.view.HourlyBezierView;
import com.fenvaro.app.base.widget.view.TabLayoutListeningScroll;
import com.fenvaro.weather.App;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.HourlyPagerAdapter;
import com.fenvaro.weather.utils.WeatherUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import weather.data.core.base.model.WeatherData;
import fenvaro.lib.datasource.accuweather.utils.TimeUtils;

import weather.core.base.app.LocationHelper;
import shared.common.base.lib.bean.BezierData;
import com.fenvaro.app.base.model.HourlyTabItem;
import com.fenvaro.app.base.model.DateTapItem;
import com.fenvaro.weather.listener.AppBarStateChangeListener;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import lib.weather.base.app.widget.view.utils.DensityUtils;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.fenvaro.weather.widget.view.MarqueeText;

/**
 * 逐时预报详情的Fragment
 */

public class HourlyFragment extends BaseStatedFragment implements WeatherData.WeatherDataListener {
    public static final String TAG = "HourlyFragment";
    public View mTabBezierTips;
    public TextView mDateTapText;
    public View mDateTapView;
    public TabLayoutListeningScroll mTabLayout;
    public ViewPager2 mViewPager;
    public HourlyPagerAdapter mHourlyPagerAdapter;

    public ProgressBar mProgressBar;

    /**
     * The hourlyId argument is read back in mUIRunnable to choose the page that opens first; an id
     * that matches no hour leaves mItemPosition at its previous value, 0 on a new instance.
     */
    public static HourlyFragment newInstance(int hourlyId) {
        HourlyFragment fragment = new HourlyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("hourlyId", hourlyId);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Last vertical offset reported by the app bar listener; mExpandedRunnable compares its
     * absolute value with half the scroll range to decide which way to snap.
     */
    public int mOffsetValue;
    public View mTitleViewParent;
    public AppBarLayout mAppBarLayout;
    /**
     * One DateTapItem per day start: the first hour with the today label at offset 0, then each
     * midnight hour with a pixel offset of its index times 60dp and the index of the tab just
     * before it.
     */
    public List<DateTapItem> mHourlyTapList;
    /**
     * One HourlyTabItem per hour, in the same order as the parsed hourly list, read by position
     * when the mediator builds each tab.
     */
    public List<HourlyTabItem> mHourlyTabList;
    /**
     * Both curves are built from the same hourly list, T with the flag false and R with true; each
     * tab takes points from T, and minimum values and value arrays from both.
     */
    public BezierData mBezierLinePointT;
    public BezierData mBezierLinePointR;
    /**
     * Page opened by pushDataToUI; set in mUIRunnable when a tab's id equals the hourlyId
     * argument.
     */
    public int mItemPosition = 0;
    /**
     * Set by the offset listener and by mExpandedRunnable; pushDataToUI reads it to restore a
     * collapsed bar without animation after the tabs are rebuilt.
     */
    public boolean isExpanded = true;

    /**
     * Runs 400ms after updatingData. It stops quietly when there is no data or location, when the
     * fragment is not attached, or when the hourly list is empty. The lists kept by the fragment
     * are cleared, then tab and tap items are added to them.
     */
    private final Runnable mUIRunnable = () -> {
        if (mWeatherData == null) return;
        if (mWeatherData.getLocation() == null) return;
        if (!isAdded() || isDetached()) return;
        List<HourlyWeatherEntity> hourly = CommonUtils.parseHourly(mWeatherData.getHourlyData());
        if (CollectionUtils.isEmpty(hourly)) return;
        // Falls back to -1 when there are no arguments, so that no tab id is treated as a match
        // and mItemPosition keeps its value.
        int hourlyId = getArguments() == null ? -1 : getArguments().getInt("hourlyId", -1);
        mBezierLinePointT = CommonUtils.createBezierData(hourly, false);
        mBezierLinePointR = CommonUtils.createBezierData(hourly, true);
        final SimpleDateFormat inputFormat = DateFormatUtils.getTimeFormat24();
        final SimpleDateFormat outputFormat = DateFormatUtils.getTimeFormat12();

        // Both formats use the location's time zone, so midnight detection and date labels follow
        // local time at the place rather than on the device.
        inputFormat.setTimeZone(mWeatherData.getLocation().getTimezone());
        outputFormat.setTimeZone(mWeatherData.getLocation().getTimezone());
        // Clearing first means that each new LiveData value replaces the tabs and taps instead of
        // appending a second set.
        mHourlyTabList.clear();
        mHourlyTapList.clear();
        for (int i = 0; i < hourly.size(); i++) {
            HourlyTabItem tabItem = new HourlyTabItem();
            HourlyWeatherEntity weather = hourly.get(i);
            String timeText = inputFormat.format(new Date(weather.getUnixTimestamp()));
            // Midnight is recognised from the formatted text, in either the "00:00" or the "12 AM"
            // form; the first hour always gets the today tap, whatever its time.
            if (i == 0) {
                mHourlyTapList.add(new DateTapItem(0, 0, getString(R.string.today)));
            } else if ("00:00".equals(timeText) || "12 AM".equals(timeText)) {
                String date = outputFormat.format(new Date(weather.getUnixTimestamp()));
                // Example: if hour 5 formats as 00:00, the tap gets offset 5 × 60dp in pixels, tab
                // index 4 (the hour before midnight) and the date text from the second format.
                mHourlyTapList.add(new DateTapItem((int) (i * (DensityUtils.dpToPx(60))), i - 1, date));
            }
            tabItem.setId(weather.getHourlyWeatherId());
            tabItem.setPosition(i);
            // Hours on today's local date carry the today label but keep it hidden; later hours
            // show their date only on the midnight tab.
            if (TimeUtils.isSameDay(weather.getUnixTimestamp(), System.currentTimeMillis(), inputFormat.getTimeZone())) {
                tabItem.setDate(getString(R.string.today));
                tabItem.setDateVisibility(View.INVISIBLE);
            } else {
                tabItem.setDate(outputFormat.format(new Date(weather.getUnixTimestamp())));
                if ("00:00".equals(timeText) || "12 AM".equals(timeText)) {
                    tabItem.setDateVisibility(View.VISIBLE);
                } else {
                    tabItem.setDateVisibility(View.INVISIBLE);
                }
            }
            // The first hour reads as the now text instead of a clock time, and it and every
            // midnight hour get the highlight color instead of white.
            tabItem.setTime(i == 0 ? getString(R.string.now) : timeText);
            if ("00:00".equals(timeText) || "12 AM".equals(timeText) || i == 0) {
                tabItem.setTimeColor(getResources().getColor(R.color.color_tap_hourly));
            } else {
                tabItem.setTimeColor(Color.WHITE);
            }
            tabItem.setTemp(weather.getTemperatureC());
            tabItem.setIcon(weather.getWeatherIcon());
            tabItem.setTempColor(CommonUtils.getTemperatureColor(weather.getTemperatureC()));
            tabItem.setProb(weather.getTotalLiquidMm());
            // The chance is shown only when hasPrecipitation passes for the liquid amount and the
            // probability is at least 10; for example, 35.7 displays as 35% because the cast
            // truncates.
            if (CommonUtils.hasPrecipitation(weather.getTotalLiquidMm()) && weather.getPrecipitationProbability() >= 10) {
                tabItem.setProbVisibility(View.VISIBLE);
                tabItem.setProbText(((int) weather.getPrecipitationProbability()) + "%");
            } else {
                tabItem.setProbVisibility(View.INVISIBLE);
            }
            mHourlyTabList.add(tabItem);
            if (hourlyId == tabItem.getId()) {
                mItemPosition = i;
            }
        }
        // Both lists are complete at this point, which the mediator below relies on when it reads
        // mHourlyTabList by tab position.
        pushDataToUI(hourly, inputFormat, outputFormat);
    };

    /**
     * 尝试进行显示和隐藏 时间 Tap 计算
     *
     * @param index      tap的下标
     * @param scrollX    当前scrollX的距离
     */
    @SuppressLint("CutPasteId")
    private void doHideAndShowTap(int index, int scrollX) {
        // Handles the tap after index, so the final loop pass does nothing; the scroll listener
        // calls this once per tap on every scroll change.
        if (index + 1 < mHourlyTapList.size()) {
            DateTapItem item = mHourlyTapList.get(index + 1);
            int itemX = item.getOffset();
            int tabIndex = item.getIndex();
            View itemTextView = null;
            View previousTextView;
            // previousTextView is the date label of the tab just before that midnight; index 0 or
            // a missing tab leaves it null.
            if (tabIndex > 0 && mTabLayout != null && mTabLayout.getTabAt(item.getIndex()) != null) {
                previousTextView = Objects.requireNonNull(mTabLayout.getTabAt(item.getIndex())).view.findViewById(R.id.item_tv_date);
            } else {
                previousTextView = null;
            }
            // Within 60dp on either side of the midnight offset, the floating label hides and the
            // tab's own label shows, so the two never appear together; e.g. with 60dp as 150px and
            // an offset of 600px, the window is scrollX 450 to 750.
            if (itemX - DensityUtils.dpToPx(60) <= scrollX && scrollX <= itemX + DensityUtils.dpToPx(60)) {
                mDateTapView.setVisibility(View.INVISIBLE);
                if (previousTextView != null) {
                    previousTextView.setVisibility(View.VISIBLE);
                }
            } else {
                if (previousTextView != null) {
                    previousTextView.setVisibility(View.INVISIBLE);
                }
            }

            // This is the midnight tab itself: its label hides once the strip has scrolled to or
            // past the offset and shows again before it.
            int position = item.getIndex() + 1;
            if (position > 0 && position < mTabLayout.getTabCount() && mTabLayout != null && mTabLayout.getTabAt(position) != null) {
                itemTextView = Objects.requireNonNull(mTabLayout.getTabAt(position)).view.findViewById(R.id.item_tv_date);
            }
            if (itemX <= scrollX) {
                if (itemTextView != null) {
                    itemTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (itemTextView != null) {
                    itemTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private synchronized void pushDataToUI(final List<HourlyWeatherEntity> weathers,
                                           final SimpleDateFormat inputFormat, final SimpleDateFormat outputFormat) {
        // Posting to the ViewPager runs all of the following on the UI thread through the view's
        // message queue.
        mViewPager.post(() -> {
            mProgressBar.setVisibility(View.GONE);
            // The pager gets the adapter again before the new list and the mediator, so its pages
            // follow the rebuilt data.
            mViewPager.setAdapter(mHourlyPagerAdapter);
            mHourlyPagerAdapter.setHourlyWeathers(weathers);
            // Old tabs are removed first; passing false for autoRefresh means the mediator builds
            // the tabs at attach time and does not rebuild them on later adapter changes.
            mTabLayout.removeAllTabs();
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mTabLayout, mViewPager, false,
                    (tab, position) -> {
                        // Each tab's view is inflated from the HourlyTabItem at the same position;
                        // an exception for one tab is printed and leaves that tab without its
                        // custom view.
                        try {
                            if (getActivity() == null) {
                                return;
                            }
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_hourly, mTabLayout, false);
                            HourlyTabItem item = mHourlyTabList.get(position);
                            MarqueeText dateView = view.findViewById(R.id.item_tv_date);
                            TextView timeView = view.findViewById(R.id.tab_time);
                            TextView temperatureView = view.findViewById(R.id.tab_temp);
                            TextView probView = view.findViewById(R.id.tab_prob);
                            AppCompatImageView iconView = view.findViewById(R.id.tab_icon);
                            dateView.setText(item.getDate());
                            dateView.setVisibility(item.getDateVisibility());
                            timeView.setText(item.getTime());
                            timeView.setTextColor(item.getTimeColor());
                            temperatureView.setText(item.getTemp());
                            iconView.setImageResource(WeatherUtils.getWeatherIcon(item.getIcon()));
                            probView.setVisibility(item.getProbVisibility());
                            probView.setText(item.getProbText());
                            HourlyBezierView bezierView = view.findViewById(R.id.tab_hourly_bezier);
                            bezierView.setLineColors(item.getTempColor(), item.getTempColor());
                            bezierView.setPointValues(item.getTempValue(), item.getTempMin());
                            bezierView.setShading(false, true, (int) DensityUtils.dpToPx(2));
                            bezierView.setTextPaintColor(Color.WHITE);
                            // Every tab receives the full point and value arrays of both curves,
                            // in addition to its own value and minimum set above.
                            bezierView.setLinePoints(mBezierLinePointT.points, mBezierLinePointT.minValue, mBezierLinePointR.minValue);
                            bezierView.setLineValues(mBezierLinePointT.values, mBezierLinePointR.values);
                            tab.setCustomView(view);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
            tabLayoutMediator.attach();
            mDateTapView.setVisibility(View.VISIBLE);
            mTabBezierTips.setVisibility(View.VISIBLE);
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            getContentView().findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
            // A collapsed bar is restored without animation, while an expanded one expands with
            // the default animation.
            if (!isExpanded) {
                mAppBarLayout.setExpanded(false, false);
            } else {
                mAppBarLayout.setExpanded(true);
            }
            mTabLayout.scrollTo(0, 0);
            mAppBarLayout.addOnOffsetChangedListener(mAppBarStateChangeListener);
            // false jumps straight to the chosen hour without a page-scroll animation.
            mViewPager.setCurrentItem(mItemPosition, false);
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onResume() {
        super.onResume();
        if (getView() == null) return;
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Each finger release posts the snap runnable 200ms later; returning false lets the touch
        // continue to the other handlers.
        getView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mViewPager.postDelayed(mExpandedRunnable, 200);
            }
            return false;
        });

    }

    private final AppBarStateChangeListener mAppBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state, int verticalOffset) {
            try {
                mOffsetValue = verticalOffset;
                // offset is the alpha used for the curves and tips: 0.85 when fully open, falling
                // linearly with scroll and clamped at 0; e.g. offset -150 of a 300 range gives
                // 0.85 - 0.5 = 0.35.
                float offset = 0.85f - (Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1f));
                if (offset < 0) {
                    offset = 0;
                }
                // The indicator height shrinks as the bar collapses, since the negative offset is
                // added to 265dp.
                mTabLayout.setSelectedTabIndicatorHeight((int) (DensityUtils.dpToPx(265) + verticalOffset));
                // Only the COLLAPSED and EXPANDED states change isExpanded; any other state keeps
                // the last value.
                if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    isExpanded = false;
                } else if (state == AppBarStateChangeListener.State.EXPANDED) {
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        TabLayout.Tab tabView = mTabLayout.getTabAt(i);
                        if (tabView.getCustomView() != null) {
                            View view = tabView.getCustomView().findViewById(R.id.tab_hourly_bezier);
                            if (view != null) {
                                view.setAlpha(1f);
                            }
                            View tabTop = tabView.getCustomView().findViewById(R.id.tab_top);
                            if (tabTop != null) {
                                tabTop.setTranslationY(Math.abs(verticalOffset));
                            }
                        }
                    }
                    isExpanded = true;
                    mTabBezierTips.setAlpha(1f);
                }
                // Runs on every offset change: tab tops and the title move down with the scroll,
                // the date labels move up at about 1/2.4 of the rate, the curves fade to offset
                // and move down twice as fast, and each item background shows only while
                // isExpanded.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabView = mTabLayout.getTabAt(i);
                    if (tabView.getCustomView() != null) {
                        View tabTop = tabView.getCustomView().findViewById(R.id.tab_top);
                        if (tabTop != null) {
                            tabTop.setTranslationY(Math.abs(verticalOffset) / 0.95f);
                        }
                        mTitleViewParent.setTranslationY(Math.abs(verticalOffset));
                        mDateTapView.setTranslationY(-Math.abs(verticalOffset) / 2.38f);
                        View textView = tabView.getCustomView().findViewById(R.id.item_tv_date);
                        if (textView != null) {
                            textView.setTranslationY(-Math.abs(verticalOffset) / 2.40f);
                        }
                        View view = tabView.getCustomView().findViewById(R.id.tab_hourly_bezier);
                        if (view != null) {
                            view.setAlpha(offset);
                            view.setTranslationY(Math.abs(verticalOffset) * 2);
                        }
                        View view2 = tabView.getCustomView().findViewById(R.id.item_bg);
                        if (view2 != null) {
                            if (isExpanded) {
                                view2.setVisibility(View.VISIBLE);
                            } else {
                                view2.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
                mTabBezierTips.setAlpha(offset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void updatingData() {
        // A nonzero state means an update is needed: the fragment registers for callbacks, shows
        // progress, and either requests the update or shows a network error toast; zero refreshes
        // the current data instead.
        final int state = mWeatherData.getUpdateState(4);
        if (state != 0) {
            mWeatherData.addListener(this);
            mProgressBar.setVisibility(View.VISIBLE);
            if (CollectionUtils.isNetworkAvailable(getContext())) {
                mWeatherData.requestUpdate(state);
            } else if (isAdded() && !isDetached()) {
                Toast.makeText(getContext(), getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            mWeatherData.refreshData(this);
        }
        // The UI build is scheduled 400ms later on every path; if the hourly list is still empty
        // then, mUIRunnable returns without touching the views.
        mAppBarLayout.postDelayed(mUIRunnable, 400);
    }

    private final Runnable mExpandedRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAppBarLayout == null) return;
            // Snaps open when scrolled no more than half the range; with integer halving, a range
            // of 300 and offset -150 expands, while -151 collapses.
            boolean expanded = Math.abs(mOffsetValue) <= mAppBarLayout.getTotalScrollRange() / 2;
            if (expanded) {
                isExpanded = true;
                mAppBarLayout.setExpanded(true);
            } else {
                isExpanded = false;
                mAppBarLayout.setExpanded(false);
            }
        }
    };

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_hourly;
    }

    @Override
    public void setUpData() {
        // Observing with the view lifecycle owner stops updates along with the view; a null value
        // or a missing location only stores mWeatherData and triggers no update.
        LocationHelper.getWeatherLiveData().observe(getViewLifecycleOwner(), (WeatherData weatherData) -> {
            mWeatherData = weatherData;
            if (weatherData != null && weatherData.getLocation() != null) {
                String title = getString(R.string.hourly_forecast) + " · " + mWeatherData.getLocation().getCityName();
                mTitleView.setText(title);
                mDateTapView.setVisibility(View.INVISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                updatingData();
            }
        });
    }

    @Override
    public void setUpView() {
        mTitleViewParent = getContentView().findViewById(R.id.layout_title_view);
        mTitleView = getContentView().findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.hourly_forecast));
        mBackButton = getContentView().findViewById(R.id.btn_back);
        mDateTapText = getContentView().findViewById(R.id.item_tv_date);
        mDateTapView = getContentView().findViewById(R.id.item_view_date);
        mAppBarLayout = getContentView().findViewById(R.id.app_bar);
        mTabBezierTips = getContentView().findViewById(R.id.view_line_tips);
        mTabLayout = getContentView().findViewById(R.id.tab_layout);
        mViewPager = getContentView().findViewById(R.id.pager_hourly);
        mProgressBar = getContentView().findViewById(R.id.progress_circular_lager);
        // The adapter is attached here and again in pushDataToUI each time the data is rebuilt.
        mHourlyPagerAdapter = new HourlyPagerAdapter(getChildFragmentManager(), getLifecycle());
        mViewPager.setAdapter(mHourlyPagerAdapter);
        // mUIRunnable and the tab-strip scroll listener both read these lists, so they must exist
        // before either runs.
        mHourlyTabList = new ArrayList<>();
        mHourlyTapList = new ArrayList<>();
        mGiftViewRoot = getContentView().findViewById(R.id.ad_switch_view);
        mGiftSwitchView = getContentView().findViewById(R.id.iv_gift_cover);
        showGiftAdView();
        mBannerAdLayout = getContentView().findViewById(R.id.view_bottom_ad);
        showBannerAdView();
        mBackButton.setOnClickListener((view -> {
            if (getActivity() == null) return;
            getActivity().onBackPressed();
        }));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The check avoids resetting the page the pager is already on when the selected
                // tab already matches it.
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

        // For each tap whose offset has been scrolled past, the floating label takes its text, so
        // the last passed tap wins; doHideAndShowTap then sets the tab labels around each day
        // boundary.
        mTabLayout.setOnScrollChangedListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            for (int i = 0; i < mHourlyTapList.size(); i++) {
                DateTapItem tapItem = mHourlyTapList.get(i);
                if (tapItem.getOffset() <= scrollX) {
                    mDateTapText.setText(tapItem.getText());
                    mDateTapView.setVisibility(View.VISIBLE);
                }
                doHideAndShowTap(i, scrollX);
            }
        });
    }

    @Override
    public void updateDataSuccess(int flags) {

    }

    @Override
    public void updateDataError(int flags) {

    }
}
