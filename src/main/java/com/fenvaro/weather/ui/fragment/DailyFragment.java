/*
 * Shows a multi-day forecast as a scrollable strip of tabs above a ViewPager2, with each tab
 * holding day and night icons, rain chances and a temperature curve. setUpView binds the views and
 * the tab listener, and setUpData observes LocationHelper's weather data, sets the title, shows
 * the progress bar and calls updatingData. updatingData may register this fragment for update
 * callbacks and request a refresh, then always runs mUIRunnable on a background executor.
 * mUIRunnable filters the daily entries and prepares two shared BezierData ranges and
 * city-time-zone formatters, and pushDataToUI goes back to the main thread to rebuild the adapter
 * and tabs and select the page matching dailyId. As the app bar collapses, its offset listener
 * moves and fades parts of each tab, and a touch release scheduled in onResume snaps the bar fully
 * open or shut.
 */
package com.fenvaro.weather.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.app.base.widget.view.TwinBezierView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.DailyPagerAdapter;
import com.fenvaro.weather.utils.WeatherUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LocationHelper;
import shared.common.base.lib.bean.BezierData;
import com.fenvaro.weather.listener.AppBarStateChangeListener;
import weather.common.base.app.util.AppExecutors;
import weather.core.base.app.utils.AppPreferences;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import lib.weather.base.app.widget.view.utils.DensityUtils;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DailyFragment extends BaseStatedFragment implements WeatherData.WeatherDataListener {

    public static final String TAG = "DailyFragment";

    public AppBarLayout mAppBarLayout;
    public ViewGroup mAppBarContent;
    public TabLayout mTabLayout;
    public ViewPager2 mViewPager;
    public View mTabBezierTips;
    public ContentLoadingProgressBar mProgressBar;
    /**
     * Index of the page selected after each render; it keeps its previous value (0 at first) when
     * no entry matches dailyId.
     */
    public int mItemPosition = 0;
    /**
     * Read from the arguments inside pushDataToUI, not at creation, so it stays -1 until the first
     * render.
     */
    public int dailyId = -1;
    public View mTitleViewParent;


    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded, growing negative as it
     * collapses; mExpandedRunnable reads it to choose a snap direction.
     */
    public int mOffsetValue;

    /**
     * Overwritten from the arguments on each render; false makes pushDataToUI collapse the app
     * bar, and the value is also handed to the pager adapter.
     */
    public boolean isLight = true;

    public DailyPagerAdapter mDailyPagerAdapter;

    /**
     * Runs on the background executor, so it rechecks that data, city info and attachment are
     * still present before building anything. An empty filtered list returns early and leaves the
     * progress bar that setUpData showed still visible.
     */
    private final Runnable mUIRunnable = () -> {
        if (mWeatherData != null && mWeatherData.getCityInfo() != null) {
            if (isAdded() && !isDetached()) {
                List<DailyWeatherEntity> dailyWeatherEntities =
                        CommonUtils.filterDailyWeathers(mWeatherData.getDailyWeathers());
                if (CollectionUtils.isEmpty(dailyWeatherEntities)) return;

                // Computed once from the whole list and passed to every tab, so each tab's bezier
                // view receives the same min and max values.
                BezierData dTemp = CommonUtils.getBezierData(dailyWeatherEntities, true);
                BezierData bTemp = CommonUtils.getBezierData(dailyWeatherEntities, false);
                SimpleDateFormat weekDay = DateFormatUtils.getWeekdayFormat();
                SimpleDateFormat date = DateFormatUtils.getDateFormat();
                // Both formatters take the city's time zone, so tab labels show the city's local
                // weekday and date rather than the device's.
                weekDay.setTimeZone(mWeatherData.getCityInfo().getTimezone());
                date.setTimeZone(mWeatherData.getCityInfo().getTimezone());
                pushDataToUI(dailyWeatherEntities, dTemp, bTemp, weekDay, date);
            }

        }
    };

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_daily;
    }

    /**
     * Stores no "isLight" key, so pushDataToUI falls back to true.
     */
    public static DailyFragment newInstance(int dailyId) {
        DailyFragment dailyFragment = new DailyFragment();
        Bundle args = new Bundle();
        args.putInt("dailyId", dailyId);
        dailyFragment.setArguments(args);
        return dailyFragment;
    }

    public static DailyFragment newInstance(int dailyId, boolean isLight) {
        DailyFragment dailyFragment = new DailyFragment();
        Bundle args = new Bundle();
        args.putInt("dailyId", dailyId);
        args.putBoolean("isLight", isLight);
        dailyFragment.setArguments(args);
        return dailyFragment;
    }

    /**
     * Maps the collapse distance to an alpha that starts at 0.85 and is clamped at 0. Example:
     * total scroll range 400 and offset -200 give 0.85 - 0.5 = 0.35; offset -400 gives -0.15,
     * which is clamped to 0.
     */
    private final AppBarStateChangeListener mAppBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout,
                                   State state, int verticalOffset) {
            try {
                mOffsetValue = verticalOffset;
                float alpha = 0.85F - (Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1f));
                if (alpha < 0.f) {
                    alpha = 0.f;
                }

                // The offset is zero or negative, so the indicator height shrinks by exactly the
                // pixels the bar has scrolled.
                mTabLayout.setSelectedTabIndicatorHeight((int) (DensityUtils.dp2px(310) + verticalOffset));
                if (state == State.EXPANDED) {
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                        // A tab without a custom view throws here; the catch at the end logs it
                        // and skips the rest of this update.
                        View tabView = mTabLayout.getTabAt(i).getCustomView();
                        View bottomView = tabView.findViewById(R.id.tab_bottom);
                        bottomView.setAlpha(1.f);
                    }
                    mTabBezierTips.setAlpha(1.f);
                }

                // Moving the top, bottom and title views down by the scrolled distance counteracts
                // the bar's upward scroll, keeping them at the same spot on screen while the
                // bottom part fades.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    View tabView = mTabLayout.getTabAt(i).getCustomView();
                    View topView = tabView.findViewById(R.id.tab_top);
                    View bottomView = tabView.findViewById(R.id.tab_bottom);
                    topView.setTranslationY(Math.abs(verticalOffset));
                    bottomView.setTranslationY(Math.abs(verticalOffset));
                    bottomView.setAlpha(alpha);

                    mTitleViewParent.setTranslationY(Math.abs(verticalOffset));
                }
                mTabBezierTips.setAlpha(alpha);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * The app's own text scale is checked first and must equal one of four exact values; any other
     * value, such as 1.0, falls through to the system font scale using the same table, with 150dp
     * as the default. Example: app scale 1.0 and system scale 1.15 give 162dp. Callers set the tab
     * strip to twice this height.
     */
    private int getAppBarMinHeight() {
        float appScale = AppPreferences.getTextScale();
        float value;
        if (appScale == 1.45F) {
            value = DensityUtils.dp2px(170);
        } else if (appScale == 1.30F) {
            value = DensityUtils.dp2px(168);
        } else if (appScale == 1.15F) {
            value = DensityUtils.dp2px(162);
        } else if (appScale == 0.85f) {
            value = DensityUtils.dp2px(146);
        } else {
            float scale = CollectionUtils.getFontScale();
            value = scale == 1.45F ? DensityUtils.dp2px(170) :
                    scale == 1.30F ? DensityUtils.dp2px(168) :
                            scale == 1.15F ? DensityUtils.dp2px(162) :
                                    scale == 0.85F ? DensityUtils.dp2px(146) : DensityUtils.dp2px(150);
        }

        return (int) value;
    }

    @Override
    public void updateDataError(int flags) {
        // The fragment stays registered as a listener after a failed update; only the toast is
        // skipped when it is not attached.
        if (!isAdded() || isDetached()) {
            return;
        }
        Toast.makeText(getContext(), getString(R.string.updating_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateDataSuccess(int flags) {
        // Re-runs the update check and re-renders. Once getUpdateFlags returns 0, the listener is
        // removed.
        updatingData();
    }


    /**
     * Rebuilds the whole pager and tab strip on every call, so repeated renders replace content
     * instead of adding to it. The view work is posted to the main thread because the caller,
     * mUIRunnable, runs on a background thread.
     */
    private void pushDataToUI(List<DailyWeatherEntity> dailyWeatherEntities,
                              BezierData dTemp, BezierData bTemp,
                              SimpleDateFormat weekday, SimpleDateFormat date) {
        AppExecutors.getInstance().mainThread().execute(() -> {
            try {
                // Recomputed from the current text scale, the same sizes setUpView applies once at
                // startup.
                mAppBarContent.setMinimumHeight(getAppBarMinHeight());
                ViewGroup.LayoutParams params = mTabLayout.getLayoutParams();
                params.height = getAppBarMinHeight() * 2;
                mTabLayout.setLayoutParams(params);
                // A fresh adapter replaces any earlier one; it must be set before the mediator is
                // attached, because TabLayoutMediator.attach fails when the ViewPager2 has no
                // adapter.
                mDailyPagerAdapter = new DailyPagerAdapter(getChildFragmentManager(),
                        getLifecycle());
                mViewPager.setAdapter(mDailyPagerAdapter);
                // Clears tabs from an earlier render before the new mediator fills the strip
                // again.
                mTabLayout.removeAllTabs();

                if (getArguments() != null) {
                    dailyId = getArguments().getInt("dailyId", -1);
                    isLight = getArguments().getBoolean("isLight", true);
                }

                // The mediator calls this once per adapter page, and the position indexes
                // dailyWeatherEntities, so the adapter's page count must match the list size.
                TabLayoutMediator mediator = new TabLayoutMediator(mTabLayout, mViewPager,
                        (tab, position) -> {
                            DailyWeatherEntity dailyWeather = dailyWeatherEntities.get(position);
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_daily,
                                    mTabLayout, false);
                            ViewGroup.LayoutParams params1 = view.getLayoutParams();
                            params1.height = getAppBarMinHeight() * 2;

                            TextView tabWeek = view.findViewById(R.id.tab_week);
                            TextView tabDate = view.findViewById(R.id.tab_date);
                            // The first entry is always labelled as today in bold, whatever its
                            // timestamp; the others show a weekday name.
                            if (position == 0) {
                                tabWeek.setText(getString(R.string.today));
                                tabWeek.setTypeface(Typeface.DEFAULT_BOLD);
                            } else {
                                tabWeek.setText(weekday.format(new Date(dailyWeather.getUnixTimestamp())));
                                tabWeek.setTypeface(Typeface.DEFAULT);
                            }
                            tabDate.setText(date.format(new Date(dailyWeather.getUnixTimestamp())));

                            AppCompatImageView tabIcon = view.findViewById(R.id.tab_icon);
                            tabIcon.setImageResource(WeatherUtils.getWeatherIcon(dailyWeather.getDaytimeIcon()));
                            AppCompatImageView tabNightIcon = view.findViewById(R.id.tab_night_icon);
                            tabNightIcon.setImageResource(WeatherUtils.getWeatherIcon(dailyWeather.getNighttimeIcon()));

                            TextView dayProb = view.findViewById(R.id.tab_day_prob);
                            TextView nightProb = view.findViewById(R.id.tab_night_prob);
                            // A chance is shown only for a precipitation icon with at least 10
                            // percent; the cast truncates, so 37.8 shows as "37%" and 9.6 stays
                            // hidden. INVISIBLE keeps the label's space so the tab layouts line
                            // up.
                            if (CommonUtils.isPrecipitationCode(dailyWeather.getDaytimeIcon()) &&
                                    dailyWeather.getDaytimePrecipitationProbability() >= 10) {
                                dayProb.setVisibility(View.VISIBLE);
                                dayProb.setText((int) dailyWeather.getDaytimePrecipitationProbability() + "%");
                            } else {
                                dayProb.setVisibility(View.INVISIBLE);
                            }

                            if (CommonUtils.isPrecipitationCode(dailyWeather.getNighttimeIcon()) &&
                                    dailyWeather.getNighttimePrecipitationProbability() >= 10) {
                                nightProb.setVisibility(View.VISIBLE);
                                nightProb.setText((int) dailyWeather.getNighttimePrecipitationProbability() + "%");
                            } else {
                                nightProb.setVisibility(View.INVISIBLE);
                            }

                            TwinBezierView bezierView = view.findViewById(R.id.bezier);
                            // Each tab gets its own day's max and min temperatures, while the
                            // limits come from the list-wide dTemp and bTemp.
                            bezierView.setPositions(position, position);
                            bezierView.setTemperatures(dailyWeather.getMaxTemperatureC(), dailyWeather.getMinTemperatureC());
                            bezierView.setMinValues(true, dTemp.minValue, bTemp.minValue);
                            bezierView.setMaxValues(dTemp.maxValue, bTemp.maxValue);
                            tab.setCustomView(view);
                        });
                mediator.attach();
                if (!isLight) {
                    mAppBarLayout.setExpanded(false);
                }

                // There is no break, so the last matching id wins; with no match, for example the
                // default -1, mItemPosition is left as it was.
                for (int i = 0; i < dailyWeatherEntities.size(); i++) {
                    DailyWeatherEntity entity = dailyWeatherEntities.get(i);
                    if (dailyId == entity.getDailyWeatherId()) {
                        mItemPosition = i;
                    }
                }

                mDailyPagerAdapter.updateDailyWeathers(mItemPosition, isLight, dailyWeatherEntities);
                mTabBezierTips.setVisibility(View.VISIBLE);
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                mProgressBar.setVisibility(View.GONE);
                // Added only after every tab has a custom view, because the listener looks up
                // views inside them.
                mAppBarLayout.addOnOffsetChangedListener(mAppBarStateChangeListener);
                mTabLayout.scrollTo(0, 0);
                // Jumps to the page without animation; the mediator keeps the selected tab in
                // step.
                mViewPager.setCurrentItem(mItemPosition, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * An update is started only when getUpdateFlags returns a non-zero id and a network is
     * available. In every case the current cached data is rendered through mUIRunnable.
     */
    private void updatingData() {
        if (!isAdded() || isDetached()) {
            return;
        }
        // A non-zero id means an update task is due for this data.
        int taskId = mWeatherData.getUpdateFlags(8);
        if (taskId != 0) {
            // Registering before requestUpdate lets updateDataSuccess or updateDataError reach
            // this fragment when the task finishes.
            mWeatherData.addListener(this);
            if (CollectionUtils.isNetworkAvailable(getContext())) {
                mWeatherData.requestUpdate(taskId);
            } else {
                if (!isAdded() || isDetached()) {
                    return;
                }
                // When offline, only a toast is shown and the cached data below is still rendered.
                Toast.makeText(getContext(), getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            mWeatherData.removeListener(this);
        }
        // Rendering runs even while an update is pending, so cached data appears at once and is
        // redrawn after a successful update.
        AppExecutors.getInstance().background().execute(mUIRunnable);
    }


    /**
     * Snaps the bar open when it has scrolled at most half its range, and shut otherwise. Example:
     * range 400 (half 200) with offset -150 expands, and offset -250 collapses.
     */
    private final Runnable mExpandedRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAppBarLayout == null) return;
            mAppBarLayout.setExpanded(Math.abs(mOffsetValue) <= mAppBarLayout.getTotalScrollRange() / 2);
        }
    };

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onResume() {
        super.onResume();
        if (getView() == null) return;
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Returning false leaves the touch unconsumed so child views still get it; each release
        // posts a snap 200 ms later.
        getView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mViewPager.postDelayed(mExpandedRunnable, 200);
            }
            return false;
        });
    }

    @Override
    public void setUpData() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed; each emission
        // with city info shows the progress bar again and starts a new update and render pass.
        LocationHelper.getWeatherData().observe(getViewLifecycleOwner(),
                weatherData -> {
                    this.mWeatherData = weatherData;
                    if (mWeatherData == null || mWeatherData.getCityInfo() == null) {
                        return;
                    }
                    String title = getString(R.string.daily_forecast) + " \u00b7 " + mWeatherData.getCityInfo().getCityName();
                    mTitleView.setText(title);
                    mProgressBar.setVisibility(View.VISIBLE);
                    updatingData();
                });
    }

    @Override
    public void setUpView() {
        mTitleViewParent = getContentView().findViewById(R.id.layout_title_view);
        mTitleView = getContentView().findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.daily_forecast));
        mBackButton = getContentView().findViewById(R.id.btn_back);
        mAppBarContent = getContentView().findViewById(R.id.app_bar_content);
        mAppBarLayout = getContentView().findViewById(R.id.app_bar);
        mTabBezierTips = getContentView().findViewById(R.id.view_line_tips);
        mTabLayout = getContentView().findViewById(R.id.tab_layout);
        mViewPager = getContentView().findViewById(R.id.pager_daily);
        mProgressBar = getContentView().findViewById(R.id.progress_circular);
        // Posted so the heights are applied once the tab layout has been attached; they are the
        // same values pushDataToUI sets.
        mTabLayout.post(() -> {
            mAppBarContent.setMinimumHeight(getAppBarMinHeight());
            ViewGroup.LayoutParams params = mTabLayout.getLayoutParams();
            params.height = getAppBarMinHeight() * 2;
            mTabLayout.setLayoutParams(params);
        });
        // After a 2-second delay, keeps two pages on each side of the current one alive.
        mViewPager.postDelayed(() -> mViewPager.setOffscreenPageLimit(2), 2000);

        mGiftViewRoot = getContentView().findViewById(R.id.ad_switch_view);
        mGiftSwitchView = getContentView().findViewById(R.id.iv_gift_cover);
        showGiftAdView();
        mBannerAdLayout = getContentView().findViewById(R.id.view_bottom_ad);
        showBannerAdView();

        mBackButton.setOnClickListener(v -> {
            if (getActivity() == null) return;
            getActivity().onBackPressed();
        });

        // Moves the pager without animation when a tab is tapped; the check skips the call when
        // the pager is already on that page.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mViewPager.getCurrentItem() != tab.getPosition()) {
                    mViewPager.setCurrentItem(tab.getPosition(), false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
