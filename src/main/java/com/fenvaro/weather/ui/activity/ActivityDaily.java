/*
 * Shows a tabbed daily forecast for the current location. Each WeatherData emission from
 * LocationHelper starts updatingData, which runs mUIRunnable on the network IO executor. That
 * runnable parses the daily entries, computes shared day and night curve ranges and builds
 * timezone-aware formatters, then pushDataToUI rebuilds the ViewPager2 adapter and the
 * TabLayoutMediator-linked tabs on the main thread. The intent extras dailyId and isLight pick the
 * starting page and whether the app bar starts collapsed. After the first push, an app bar
 * listener moves and fades the tab views as the bar scrolls.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager2.widget.ViewPager2;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.app.base.widget.view.TwinBezierView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.DailyPagerAdapter;
import com.fenvaro.weather.utils.WeatherUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.LocationHelper;
import com.fenvaro.weather.listener.AppBarStateChangeListener;
import shared.common.base.lib.bean.BezierData;
import weather.common.base.app.util.AppExecutors;
import weather.core.base.app.utils.AppPreferences;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import lib.weather.base.app.widget.view.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ActivityDaily extends BaseActivity implements WeatherData.WeatherDataListener {

    public AppBarLayout mAppBarLayout;
    public TabLayout mTabLayout;
    public ViewPager2 mViewPager;
    public ContentLoadingProgressBar mProgressBar;
    public ViewGroup mAppBarContent;
    public View mTabBezierTips;
    public DailyPagerAdapter mDailyPagerAdapter;
    /**
     * Last vertical offset reported by the app bar listener: 0 when fully expanded and negative as
     * the bar collapses. It drives the tab translations and the half-way test in
     * mExpandedRunnable.
     */
    public int mOffsetValue;
    /**
     * Starts as true and is overwritten from the intent extra in pushDataToUI. When false, the app
     * bar is collapsed after the tabs are attached, and the value is also passed to the pager
     * adapter.
     */
    public boolean isLight = true;
    /**
     * Set to -1 when no day was requested. It is compared with each entry's getDailyWeatherId to
     * find the starting page.
     */
    public int dailyId = -1;
    /**
     * Index of the entry whose id matches dailyId. It starts at 0, the "today" tab, and keeps its
     * previous value when no entry matches.
     */
    public int mItemPosition = 0;
    public View mTitleViewParent;

    /**
     * Opens with no extras, so pushDataToUI falls back to dailyId -1 and isLight true: today's
     * page with the app bar expanded.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ActivityDaily.class));
    }

    /**
     * The extra keys "dailyId" and "isLight" must match the keys read back in pushDataToUI.
     */
    public static void actionStart(Context context, int dailyId, boolean isLight) {
        Intent intent = new Intent(context, ActivityDaily.class);
        intent.putExtra("dailyId", dailyId);
        intent.putExtra("isLight", isLight);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily;
    }

    @Override
    public void initViews() {
        mTitleViewParent = findViewById(R.id.layout_title_view);
        mTitleView = findViewById(R.id.tv_title);
        mTitleView.setText(getString(R.string.daily_forecast));

        mBackButton = findViewById(R.id.btn_back);

        mAppBarContent = findViewById(R.id.app_bar_content);

        mAppBarLayout = findViewById(R.id.app_bar);

        mTabBezierTips = findViewById(R.id.view_line_tips);

        mTabLayout = findViewById(R.id.tab_layout);

        mViewPager = findViewById(R.id.pager_daily);

        mProgressBar = findViewById(R.id.progress_circular);

        // Deferred until the tab layout has been laid out. The tab strip is sized to twice the app
        // bar minimum height, e.g. a 150dp minimum gives a 300dp strip.
        mTabLayout.post(() -> {
            mAppBarContent.setMinimumHeight(getAppBarMinHeight());
            ViewGroup.LayoutParams layoutParams = mTabLayout.getLayoutParams();
            layoutParams.height = (2 * getAppBarMinHeight());
            mTabLayout.setLayoutParams(layoutParams);
        });

        // After 2000 ms the pager keeps up to two pages on each side of the current one alive
        // instead of the default.
        mViewPager.postDelayed(() -> mViewPager.setOffscreenPageLimit(2), 2000);

        // init gift
        mGiftViewRoot = findViewById(R.id.ad_switch_view);
        mGiftSwitchView = findViewById(R.id.iv_gift_cover);
        showGiftAdView();

        // init banner
        mBannerAdLayout = findViewById(R.id.view_bottom_ad);
        showBannerAdView();
    }

    @Override
    public void initEvent() {
        mBackButton.setOnClickListener(v -> onBackPressed());
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The mediator also selects tabs when the pager moves, so this check skips a
                // redundant setCurrentItem. The jump is not animated.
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

    @Override
    public void onLoadingData() {
        // Every emission replaces mWeatherData. Only data that has a location updates the title to
        // "<daily forecast> · <city>", shows the progress bar and starts a refresh.
        LocationHelper.getWeatherData().observe(this, weatherData -> {
            mWeatherData = weatherData;
            if (mWeatherData != null && mWeatherData.getLocation() != null) {
                String title = getString(R.string.daily_forecast) + " \u00b7 " + mWeatherData.getLocation().getCityName();
                mTitleView.setText(title);
                mProgressBar.setVisibility(View.VISIBLE);
                updatingData();
            }
        });

        // Null colour events are ignored; otherwise the window background is set to the event's
        // colour resource.
        LocationHelper.getBackgroundColor().observe(this, (backgroundColorEvent) -> {
            if (backgroundColorEvent == null) {
                return;
            }
            getWindow().setBackgroundDrawableResource(backgroundColorEvent.getColorRes());
        });
    }

    /**
     * Runs on the network IO executor. It returns without touching the UI when there is no
     * location or no parsed days. The day and night curve ranges are computed once over all days,
     * so every tab is drawn against the same scale. Both formatters use the location's timezone,
     * so weekday and date labels follow the city's local calendar.
     */
    private final Runnable mUIRunnable = () -> {
        if (mWeatherData == null || mWeatherData.getLocation() == null) {
            return;
        }
        List<DailyWeatherEntity> dailyWeatherEntities = CommonUtils.parseDailyWeathers(mWeatherData.getDailyData());
        if (CollectionUtils.isEmpty(dailyWeatherEntities)) {
            return;
        }
        BezierData bdDayBezier = CommonUtils.getBezierData(dailyWeatherEntities, true);
        BezierData bdNightBezier = CommonUtils.getBezierData(dailyWeatherEntities, false);
        final SimpleDateFormat timeSimpleFormat = DateFormatUtils.getWeekFormat();
        final SimpleDateFormat dateSimpleFormat = DateFormatUtils.getDateFormat();
        timeSimpleFormat.setTimeZone(mWeatherData.getLocation().getTimezone());
        dateSimpleFormat.setTimeZone(mWeatherData.getLocation().getTimezone());
        pushDataToUI(dailyWeatherEntities, bdDayBezier, bdNightBezier, timeSimpleFormat, dateSimpleFormat);
    };

    /**
     * Posts all view work to the main thread. Each call builds a new adapter and new tabs, so a
     * later refresh replaces the pages rather than adding to them.
     */
    private void pushDataToUI(final List<DailyWeatherEntity> dailyWeatherEntities, final BezierData bdDayBezier,
                              final BezierData bdNightBezier, final SimpleDateFormat timeSimpleFormat,
                              final SimpleDateFormat dateSimpleFormat) {
        AppExecutors.getInstance().mainThread().execute(() -> {
            try {
                mAppBarContent.setMinimumHeight(getAppBarMinHeight());
                ViewGroup.LayoutParams layoutParams = mTabLayout.getLayoutParams();
                layoutParams.height = (2 * getAppBarMinHeight());
                mTabLayout.setLayoutParams(layoutParams);
                mDailyPagerAdapter = new DailyPagerAdapter(getSupportFragmentManager(), getLifecycle());
                mViewPager.setAdapter(mDailyPagerAdapter);
                // Clears the tabs from any earlier push before the new mediator fills the strip
                // again.
                mTabLayout.removeAllTabs();
                // The extras are read again on every push, so isLight is reset to the intent's
                // value before the collapse check below.
                if (getIntent() != null) {
                    dailyId = getIntent().getIntExtra("dailyId", -1);
                    isLight = getIntent().getBooleanExtra("isLight", true);
                }
                // The tab position indexes dailyWeatherEntities directly, so the adapter's item
                // count must not exceed the list size. Tab 0 is labelled with the "today" string
                // in bold; the other tabs show a formatted weekday in the normal typeface.
                TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> {
                    DailyWeatherEntity dailyWeatherEntity = dailyWeatherEntities.get(position);
                    View rootView = LayoutInflater.from(this).inflate(R.layout.layout_tab_daily, mTabLayout, false);
                    final int itemHeight = getAppBarMinHeight() * 2;
                    rootView.getLayoutParams().height = itemHeight;
                    final TextView tabWeek = rootView.findViewById(R.id.tab_week);
                    final TextView tabDate = rootView.findViewById(R.id.tab_date);
                    if (position == 0) {
                        tabWeek.setText(getString(R.string.today));
                        tabWeek.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tabWeek.setText(timeSimpleFormat.format(new Date(dailyWeatherEntity.getUnixTimestamp())));
                        tabWeek.setTypeface(Typeface.DEFAULT);
                    }
                    tabDate.setText(dateSimpleFormat.format(new Date(dailyWeatherEntity.getUnixTimestamp())));
                    final AppCompatImageView dayIcon = rootView.findViewById(R.id.tab_icon);
                    final AppCompatImageView nightIcon = rootView.findViewById(R.id.tab_night_icon);

                    dayIcon.setImageResource(WeatherUtils.getWeatherIcon(dailyWeatherEntity.getDaytimeIcon()));
                    nightIcon.setImageResource(WeatherUtils.getWeatherIcon(dailyWeatherEntity.getNighttimeIcon()));

                    final TextView tabLeftRain = rootView.findViewById(R.id.tab_day_prob);
                    final TextView tabRightRain = rootView.findViewById(R.id.tab_night_prob);
                    // A probability appears only for a precipitation icon at 10% or more. The
                    // value is truncated, so 35.7 shows "35%". INVISIBLE rather than GONE keeps
                    // the layout space, so the tabs stay aligned.
                    if (CommonUtils.isPrecipitationCode(dailyWeatherEntity.getDaytimeIcon()) && dailyWeatherEntity.getDaytimePrecipitationProbability() >= 10) {
                        tabLeftRain.setVisibility(View.VISIBLE);
                        tabLeftRain.setText(((int) dailyWeatherEntity.getDaytimePrecipitationProbability())
                                + "%");
                    } else {
                        tabLeftRain.setVisibility(View.INVISIBLE);
                    }
                    if (CommonUtils.isPrecipitationCode(dailyWeatherEntity.getNighttimeIcon()) && dailyWeatherEntity.getNighttimePrecipitationProbability() >= 10) {
                        tabRightRain.setVisibility(View.VISIBLE);
                        tabRightRain.setText(((int) dailyWeatherEntity.getNighttimePrecipitationProbability())
                                + "%");
                    } else {
                        tabRightRain.setVisibility(View.INVISIBLE);
                    }
                    final TwinBezierView bezierView = rootView.findViewById(R.id.bezier);
                    // The same position is passed for day and night. Each tab's temperatures are
                    // plotted within the shared day and night minimum and maximum values computed
                    // in mUIRunnable.
                    bezierView.setPositions(position, position);
                    bezierView.setTemperatures(
                            dailyWeatherEntity.getMaxTemperatureC(),
                            dailyWeatherEntity.getMinTemperatureC()
                    );
                    bezierView.setMinValues(true, bdDayBezier.minValue, bdNightBezier.minValue);
                    bezierView.setMaxValues(bdDayBezier.maxValue, bdNightBezier.maxValue);
                    tab.setCustomView(rootView);
                });
                // Links the tab strip to the pager; the strategy above runs whenever the mediator
                // creates tabs from the adapter.
                tabLayoutMediator.attach();
                if (!isLight) {
                    mAppBarLayout.setExpanded(false);
                }
                // Linear scan in which a later duplicate id overrides an earlier one; with no
                // match, mItemPosition is left unchanged.
                for (int i = 0; i < dailyWeatherEntities.size(); i++) {
                    DailyWeatherEntity dailyWeatherEntity = dailyWeatherEntities.get(i);
                    if (dailyId == dailyWeatherEntity.getDailyWeatherId()) {
                        mItemPosition = i;
                    }
                }

                mDailyPagerAdapter.updateDailyWeathers(mItemPosition, isLight, dailyWeatherEntities);
                mTabBezierTips.setVisibility(View.VISIBLE);
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                mProgressBar.setVisibility(View.GONE);
                mAppBarLayout.addOnOffsetChangedListener(mAppBarStateChangeListener);

                // Resets the tab strip's scroll, then opens the matched day's page without
                // animation.
                mTabLayout.scrollTo(0, 0);
                mViewPager.setCurrentItem(mItemPosition, false);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });
    }

    private void updatingData() {
        // A nonzero status means a refresh is needed. The activity then registers for the success
        // and error callbacks and requests data with that status, or shows a network error toast
        // when offline. A zero status calls requestData instead. In both cases the cached data is
        // rendered at once through mUIRunnable, and a successful refresh renders it again.
        int updateStatus = mWeatherData.getUpdateStatus(8);
        if (updateStatus != 0) {
            mWeatherData.registerListener(this);
            if (CollectionUtils.isNetworkAvailable(this)) {
                mWeatherData.requestDataWithFlag(updateStatus);
            } else {
                Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            mWeatherData.requestData(this);
        }
        AppExecutors.getInstance().getNetworkIO().execute(mUIRunnable);
    }

    private final AppBarStateChangeListener mAppBarStateChangeListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
            try {
                mOffsetValue = i;
                // The tab bottoms fade from 0.85 opacity in proportion to how far the bar has
                // collapsed, floored at 0. Example: with a 400 px range, an offset of -200 gives
                // 0.85 - 0.5 = 0.35, and an offset of -400 gives -0.15, which is clamped to 0.
                float alphaF = 0.85f - Math.abs(mOffsetValue) / (1F * appBarLayout.getTotalScrollRange());
                if (alphaF < 0) {
                    alphaF = 0f;
                }
                // The indicator height is 310dp in pixels plus the non-positive offset, so it
                // shrinks as the bar collapses. For example, 930 px at 3x density with a -200
                // offset gives 730.
                mTabLayout.setSelectedTabIndicatorHeight((int) (mOffsetValue + DensityUtils.dpToPx(310)));

                if (state == State.EXPANDED) {
                    for (int j = 0; j < mTabLayout.getTabCount(); j++) {
                        mTabLayout.getTabAt(j).getCustomView().findViewById(R.id.tab_bottom).setAlpha(1.0f);
                    }
                    mTabBezierTips.setAlpha(1.0f);
                }

                // Every tab's top and bottom parts, and the title row, are shifted down by the
                // collapsed distance. This relies on each tab having the custom view set by the
                // mediator; any exception is caught below.
                for (int j = 0; j < mTabLayout.getTabCount(); j++) {
                    final View tabView = mTabLayout.getTabAt(j).getCustomView();
                    final View tabTop = tabView.findViewById(R.id.tab_top);
                    final View tabBottom = tabView.findViewById(R.id.tab_bottom);
                    tabTop.setTranslationY(Math.abs(mOffsetValue));
                    tabBottom.setTranslationY(Math.abs(mOffsetValue));
                    tabBottom.setAlpha(alphaF);
                    mTitleViewParent.setTranslationY(Math.abs(mOffsetValue));
                }

                mTabBezierTips.setAlpha(alphaF);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Snaps the app bar to one end: it expands when the bar has collapsed by no more than half the
     * scroll range and collapses otherwise. For example, with a 400 px range, -150 expands and
     * -250 collapses.
     */
    private final Runnable mExpandedRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAppBarLayout == null) {
                return;
            }
            mAppBarLayout.setExpanded(Math.abs(mOffsetValue) <= (mAppBarLayout.getTotalScrollRange() / 2));
        }
    };

    /**
     * Picks a height from the user's text scale preference using exact float matches. When none of
     * the four values match, it tries the same matches on the default scale and finally falls back
     * to 150dp. For example, a scale of 1.3 gives 168dp.
     */
    private int getAppBarMinHeight() {
        final float textScale = AppPreferences.getTextScale();
        float height;
        if (textScale == 1.45F) {
            height = DensityUtils.dpToPx(170);
        } else if (textScale == 1.3F) {
            height = DensityUtils.dpToPx(168);
        } else if (textScale == 1.15F) {
            height = DensityUtils.dpToPx(162);
        } else if (textScale == 0.85F) {
            height = DensityUtils.dpToPx(146);
        } else {
            final float scaleSize = CollectionUtils.getDefaultScale();
            if (scaleSize == 1.45F) {
                height = DensityUtils.dpToPx(170);
            } else if (scaleSize == 1.3F) {
                height = DensityUtils.dpToPx(168);
            } else if (scaleSize == 1.15F) {
                height = DensityUtils.dpToPx(162);
            } else if (scaleSize == 0.85F) {
                height = DensityUtils.dpToPx(146);
            } else {
                height = DensityUtils.dpToPx(150);
            }
        }

        return (int) height;
    }


    @Override
    public void updateDataError(int flag) {
        // Only shows a toast; the data already on screen stays in place.
        Toast.makeText(this, getString(R.string.updating_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateDataSuccess(int flag) {
        // Runs updatingData again, which re-checks the update status and re-renders the pages from
        // the refreshed data.
        updatingData();
    }

    @Override
    public void onDestroy() {
        // The listener is removed before the base class tears down, so later refresh callbacks do
        // not reach this activity.
        if (mWeatherData != null) {
            mWeatherData.unregisterListener(this);
        }
        super.onDestroy();
    }
}
