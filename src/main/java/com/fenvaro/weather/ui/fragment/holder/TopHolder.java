/*
 * Fills the top card of the weather screen: current conditions, an alert banner, a scrolling strip
 * of upcoming hours with a temperature curve, tomorrow and the day after, and an air-quality
 * badge. The constructor resolves every view from the wrapped BaseViewHolder, builds the hourly
 * RecyclerView and wires clicks. The owner then pushes data through setData, setHourlyData,
 * setDailyData and setAlarm, which store it in public fields that the click handlers read later.
 * Because setHourlyData falls back to the stored CurrentWeatherEntity and updateAQIFeedDataUI
 * needs the city, setData(CityEntity) and setData(CurrentWeatherEntity) should run before the
 * hourly and daily setters. Most clicks open a detail screen after offering an interstitial ad.
 */
package com.fenvaro.weather.ui.fragment.holder;

import b.e.a.j.AirQualityHelper;
import b.e.a.o.AqiIconMapper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.HourlyWeatherBean;
import com.fenvaro.weather.dialog.AirDescPopupWindow;
import com.fenvaro.weather.ui.activity.AlarmListActivity;
import com.fenvaro.weather.ui.activity.AqiActivity;
import com.fenvaro.weather.ui.activity.CurrentDetailActivity;
import com.fenvaro.weather.ui.activity.DayDetailActivity;
import com.fenvaro.weather.ui.activity.HourDetailActivity;
import com.fenvaro.weather.ui.activity.HourlyListActivity;
import com.fenvaro.weather.ui.adapter.WeatherFragmentHourAdapter;
import com.fenvaro.weather.ui.main.MainViews;
import com.fenvaro.weather.utils.AnimationUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherDataUtils;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.BezierView;
import com.fenvaro.weather.widget.view.MarqueeText;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.CurrentWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import promotion.library.ads.core.interstitial.AdClosedCallback;
import promotion.library.ads.core.interstitial.InterstitialAdManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One instance is the click listener for every tappable view it owns, and onClick dispatches on
 * the view id.
 */
public class TopHolder extends BaseHolder implements View.OnClickListener {
    public ImageView iv_air_quality;
    public ImageButton close1;
    public TextView tempTextView;
    public TextView tv_weather_status;
    public TextView windTextView;
    public TextView mMaxTamp;
    public TextView mMinTamp;
    public View layout_alarm;
    public MarqueeText tv_alarm_summary;
    public TextView tv_forecast_desc;
    public View item_hourly_view_empty;
    public ConstraintLayout rootThemeView;
    public LottieAnimationView iv_cu_weather;
    public RecyclerView hourRecyclerView;
    public WeatherFragmentHourAdapter hoursAdapter;
    /**
     * Set only by hideAlarm and never cleared, so once the user closes the banner, showAlarm no
     * longer shows it for this holder.
     */
    public boolean isCloseAlarm;
    /**
     * Guards playPageAnim against replays: set when the sweep starts and cleared by the update
     * listener when the animated fraction reaches 1.
     */
    public boolean isPlayed;
    public boolean isRtl;
    public View tv_hourly_more;
    public View view_forecast_desc;
    public View view_top_bottom;
    public TextView tv_item_title;
    /**
     * Last list passed to setAlarm, kept so that showAlarm can run again when the forecast popup
     * is dismissed.
     */
    public List<WeatherAlertEntity> weatherAlerts;

    public TextView mDailyTomorrowLowTempTv;
    public TextView mDailyTomorrowHighTempTv;
    public TextView mDailyTomorrowWeekTv;
    public TextView mTomorrowProRainTv;

    public TextView mDailyAfterTomorrowLowTempTv;
    public TextView mDailyAfterTomorrowHighTempTv;
    public TextView mDailyAfterTomorrowWeekTv;
    public TextView mAfterTomorrowProRainTv;
    public TextView mDailyAfterTomorrowDateTv;

    public LottieAnimationView mDailyTomorrowIv;
    public LottieAnimationView mDailyAfterTomorrowIv;
    public View mDailyTomorrowView;
    public View mDailyAfterTomorrowView;

    public View mSubAirQualityView;
    public TextView mAirQualityValueTv;

    /**
     * Daily entries in display order: index 0 is today, 1 tomorrow and 2 the day after, as read by
     * setDailyData and the daily click cases.
     */
    public List<DailyWeatherEntity> dailyWeathers;
    /**
     * Read by setHourlyData as a fallback when no plain hourly entry exists, and checked by
     * onClick before it opens the current-detail page.
     */
    public CurrentWeatherEntity currentWeather;

    /**
     * Trimmed hourly list created on the first setHourlyData call and then cleared and refilled in
     * place; it can contain sunrise or sunset marker entries as well as plain hours.
     */
    public ArrayList<HourlyWeatherBean> hourlyWeathers;

    /**
     * Created when the holder is constructed, so it posts to the Looper of the constructing
     * thread; playPageAnim uses it for its 150 ms delay.
     */
    public Handler handler = new Handler();

    /**
     * context and helper must be assigned before initView, because initView resolves every view
     * through helper and builds the layout manager with context.
     */
    public TopHolder(Context activity, com.chad.library.adapter.base.BaseViewHolder helper) {
        super(activity);
        context = activity;
        this.helper = helper;
        initView();
    }

    public Context context;

    public com.chad.library.adapter.base.BaseViewHolder helper;

    /**
     * INVISIBLE keeps the banner's layout space, so the views below it do not shift when it is
     * closed.
     */
    public void hideAlarm() {
        layout_alarm.setVisibility(View.INVISIBLE);
        isCloseAlarm = true;
    }

    /**
     * Stores the list before showing, so later showAlarm calls from the popup dismiss listener see
     * the same alerts.
     */
    public void setAlarm(List<WeatherAlertEntity> weatherAlerts) {
        this.weatherAlerts = weatherAlerts;
        showAlarm();
    }

    /**
     * Lays out one curve point per hourly entry and builds a smooth Path through them, then hands
     * the list, the path and the points to the adapter so each item can draw its part of the
     * curve.
     */
    private void initBezierData(List<HourlyWeatherBean> hourlyWeathers) {
        // Each hour column is 60 dp wide; the vertical band is set by an 80 dp maximum and a 30 dp
        // base offset, all converted to pixels.
        int hourWidth = (int) WeatherUtils.dp2px(60);
        int maxH = (int) WeatherUtils.dp2px(80);
        int minH = (int) WeatherUtils.dp2px(30);

        ///////////获取最大\最小值
        int maxTemp = -Integer.MAX_VALUE;
        int minTemp = Integer.MAX_VALUE;
        // Finds the temperature range over every entry, including sunrise and sunset markers,
        // because each entry gets a point.
        for (HourlyWeatherBean hour : hourlyWeathers) {
            int curTemp = WeatherUtils.getTemperatureValue(hour.getWeather().getTemperatureC());
            if (curTemp > maxTemp) {
                maxTemp = curTemp;
            }
            if (curTemp < minTemp) {
                minTemp = curTemp;
            }
        }
        float diff = (maxTemp - minTemp) * 1.0f;
        // A flat forecast gives a zero range; forcing it to 1 avoids dividing by zero and puts
        // every point at the same height.
        diff = diff == 0 ? 1 : diff;
        // Pixels per degree: with 1 px per dp this is (80 - 24) / diff, so a 10-degree range gives
        // 5.6 px per degree.
        float per = Math.abs(maxH - minH * 0.8f) / diff;
        List<PointF> points = new ArrayList<>();
        List<PointF> mPoints = new ArrayList<>();
        List<PointF> newPoints = new ArrayList<>();
        List<PointF> bPointFs = new ArrayList<>();
//        第一步 定点
        for (int i = 0; i < hourlyWeathers.size(); i++) {
            int value = WeatherUtils.getTemperatureValue(hourlyWeathers.get(i).getWeather().getTemperatureC()) - minTemp;
            // x steps by one column from a 30 px inset, and warmer hours get a smaller y, so they
            // sit higher. With 1 px per dp, readings of 20, 25 and 30 degrees give the points (30,
            // 68), (90, 56) and (150, 45); the int cast drops the fraction from 56.8 and 45.6.
            PointF p = new PointF(i * hourWidth + minH, (int) (maxH - (value * per + minH) / 2.5f));
            points.add(p);
        }
//        第二步取点的中点
        for (int i = 0; i < points.size(); i++) {
            if (i != points.size() - 1) {
                // n points give n-1 midpoints of consecutive pairs.
                PointF pointF = new PointF((points.get(i).x + points.get(i + 1).x) / 2.0f, (points.get(i).y + points.get(i + 1).y) / 2.0f);
                mPoints.add(pointF);
            }

        }
//        第三步 取中点的中点
        for (int i = 0; i < mPoints.size(); i++) {
            if (i != mPoints.size() - 1) {
                // n-1 midpoints give n-2 midpoints of consecutive midpoints, one for each interior
                // point.
                PointF pointF = new PointF((mPoints.get(i).x + mPoints.get(i + 1).x) / 2.0f, (mPoints.get(i).y + mPoints.get(i + 1).y) / 2.0f);
                newPoints.add(pointF);
            }
        }
//        求出贝塞尔
        for (int i = 0; i < points.size(); i++) {
            // For each interior point the segment between its two neighbouring midpoints is
            // shifted so that its own midpoint lands on the point. The shifted ends become the
            // incoming and outgoing control points, which keeps the tangent continuous through the
            // point. This gives 2(n-2) control points in total.
            if (i != 0 && i != points.size() - 1) {
                PointF b1 = new PointF();
                PointF b2 = new PointF();
                b1.x = points.get(i).x - newPoints.get(i - 1).x + mPoints.get(i - 1).x;
                b1.y = points.get(i).y - newPoints.get(i - 1).y + mPoints.get(i - 1).y;
                b2.x = points.get(i).x - newPoints.get(i - 1).x + mPoints.get(i).x;
                b2.y = points.get(i).y - newPoints.get(i - 1).y + mPoints.get(i).y;
                bPointFs.add(b1);
                bPointFs.add(b2);
            }
        }
        Log.d("initBezierData: ", points.size() + "\n" + mPoints.size() + "\n" + newPoints.size() + "\n" + bPointFs.size() + "--");
        Path mPath = new Path();
        // With fewer than three points bPointFs is empty and the path stays empty. With exactly
        // three, the first quad curve runs to the middle point and the last branch adds a second
        // quad curve to the end.
        for (int i = 0; i < points.size(); i++) {
            if (i < bPointFs.size()) {
                // The first span has only an outgoing control point, so a quadratic curve is used
                // from point 0 to point 1.
                if (i == 0) {
                    mPath.moveTo(points.get(i).x, points.get(i).y);
                    mPath.quadTo(bPointFs.get(i).x, bPointFs.get(i).y, points.get(i + 1).x, points.get(i + 1).y);
                } else if (i < points.size() - 2) {
                    mPath.cubicTo(bPointFs.get(2 * i - 1).x, bPointFs.get(2 * i - 1).y, bPointFs.get(2 * i).x, bPointFs.get(2 * i).y, points.get(i + 1).x, points.get(i + 1).y);
                } else if (i == points.size() - 2) {
                    mPath.moveTo(points.get(i).x, points.get(i).y);
                    mPath.quadTo(bPointFs.get(bPointFs.size() - 1).x, bPointFs.get(bPointFs.size() - 1).y, points.get(i + 1).x, points.get(i + 1).y);
                }
            }
        }
        // The adapter receives the same hourly list instance that the click handler and
        // setHourlyData use.
        hoursAdapter.setNewData(hourlyWeathers, mPath, points);

    }

    /**
     * Called once from initView after hoursAdapter exists, because it sets the adapter's item
     * click listener.
     */
    private void registerEvent() {
        tv_hourly_more.setOnClickListener(this);
        item_hourly_view_empty.setOnClickListener(this);
        tv_item_title.setOnClickListener(this);
        close1.setOnClickListener(this);
        layout_alarm.setOnClickListener(this);
        view_top_bottom.setOnClickListener(this);
        tv_weather_status.setOnClickListener(this);
        helper.getView(R.id.view_index_status).setOnClickListener(this);
        mDailyTomorrowView.setOnClickListener(this);
        mDailyAfterTomorrowView.setOnClickListener(this);

        mSubAirQualityView.setOnClickListener(this);
        // The popup's y is the bottom edge of the forecast text block in screen coordinates: its
        // on-screen top plus its height.
        view_forecast_desc.setOnClickListener(v -> {
            int[] loc = new int[2];
            v.getLocationOnScreen(loc);
            int y = loc[1];
            showAirDescView(y + view_forecast_desc.getHeight());
        });

        // The adapter position counts sunrise and sunset marker rows, but HourDetailActivity
        // receives an index that counts only plain hours, so the markers at or before the tapped
        // row are subtracted.
        hoursAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (hourlyWeathers == null || hourlyWeathers.size() == 0) {
                return;
            }
            int count = 0;
            int lastIndex = 0;
            // count is the number of markers in positions 0 through position; lastIndex is the
            // last such position, or 0 when there is none.
            for (int i = 0; i <= position; i++) {
                if (i < hourlyWeathers.size()) {
                    if (!TextUtils.isEmpty(hourlyWeathers.get(i).getSunrise()) || !TextUtils.isEmpty(hourlyWeathers.get(i).getSunset())) {
                        count++;
                        lastIndex = i;
                        continue;
                    }
                }
            }
            // the clicked item itself is a sunrise/sunset entry
            if (lastIndex == position) {
                if (lastIndex != 0) {
                    return;
                }
            }
            // Example: for rows [hour, sunrise, hour, hour], tapping position 3 gives count 1, so
            // the detail index is 2. Tapping position 1 already returned above because that row is
            // itself a marker. A marker at position 0 gives p = -1, which returns in the else
            // branch.
            int p = position - count;
            if (p >= 0 && p < hourlyWeathers.size()) {
                position = p;
            } else {
                return;
            }
            // The entity still comes from the original adapter position (p + count); only the
            // index passed to the activity is remapped.
            HourlyWeatherEntity weatherEntity = hourlyWeathers.get(p + count).getWeather();
            boolean isDay = weatherEntity.isDaylight();
            int weatherType = weatherEntity.getWeatherIcon();
            int background = WeatherUtils.getGradientBackground(weatherType, isDay);
            HourDetailActivity.startAction(context, city, position, background);
        });
    }

    public AirDescPopupWindow airDescPopupWindow;

    /**
     * The popup is created lazily on first use and reused afterwards; it is only configured when
     * the forecast text is non-empty.
     */
    private void showAirDescView(float y) {
        if (airDescPopupWindow == null) {
            airDescPopupWindow = new AirDescPopupWindow(getContext());
        }
        String data = "";
        if (tv_forecast_desc.getText() != null) {
            data = tv_forecast_desc.getText().toString();
        }

        if (!"".equals(data)) {
            // When the popup is dismissed, the alert banner is evaluated again against the stored
            // alerts.
            airDescPopupWindow.setData(0, (int) y, data)
                    .setOnDismissListener(new razerdp.basepopup.BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            showAlarm();
                        }
                    });
        }
    }

    public ValueAnimator valueAnimator;


    public void initView() {
        // Checks the default locale's layout direction once, when the views are set up.
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

        rootThemeView = helper.getView(R.id.linear_layout);
        tv_item_title = rootThemeView.findViewById(R.id.tv_item_title);
        item_hourly_view_empty = rootThemeView.findViewById(R.id.view_empty);
        tempTextView = helper.getView(R.id.tv_temp);
        tv_weather_status = helper.getView(R.id.tv_weather_status);
        windTextView = helper.getView(R.id.tv_wind);
        mMaxTamp = helper.getView(R.id.tv_max_tamp);
        mMinTamp = helper.getView(R.id.tv_min_tamp);
        layout_alarm = helper.getView(R.id.layout_alarm);
        tv_alarm_summary = helper.getView(R.id.tv_alarm_summary);
        close1 = helper.getView(R.id.btn_close);
        iv_cu_weather = helper.getView(R.id.iv_cu_weather);
        tv_hourly_more = helper.getView(R.id.view_more);
        tv_forecast_desc = helper.getView(R.id.tv_forecast_desc);
        view_forecast_desc = helper.getView(R.id.view_forecast_desc);


        view_top_bottom = helper.getView(R.id.view_top_bottom);

        mDailyTomorrowView = helper.getView(R.id.view_daily_tomo);
        mDailyAfterTomorrowView = helper.getView(R.id.view_daily_tomo_after);
        mDailyTomorrowWeekTv = helper.getView(R.id.tv_daily_tomo_week);
        mDailyTomorrowLowTempTv = helper.getView(R.id.tv_daily_tomo_low_temp);
        mDailyTomorrowHighTempTv = helper.getView(R.id.tv_daily_tomo_high_temp);
        mDailyAfterTomorrowWeekTv = helper.getView(R.id.tv_daily_after_tomo_week);
        mDailyAfterTomorrowDateTv = helper.getView(R.id.tv_daily_after_tomo_date);
        mDailyAfterTomorrowLowTempTv = helper.getView(R.id.tv_daily_after_tomo_low_temp);
        mDailyAfterTomorrowHighTempTv = helper.getView(R.id.tv_daily_after_tomo_high_temp);

        mTomorrowProRainTv = helper.getView(R.id.tv_tomo_pro_rain);

        iv_air_quality = helper.getView(R.id.iv_air_quality);
        mAirQualityValueTv = helper.getView(R.id.tv_air_quality_value);
        mSubAirQualityView = helper.getView(R.id.view_sub_air_quality);

        mAfterTomorrowProRainTv = helper.getView(R.id.tv_after_tomo_pro_rain);

        mDailyTomorrowIv = helper.getView(R.id.iv_daily_tomo);
        mDailyAfterTomorrowIv = helper.getView(R.id.iv_daily_after_tomo);

        hourRecyclerView = helper.getView(R.id.rv_hour);
        hourRecyclerView.setHasFixedSize(true);
        // Horizontal list that refuses vertical scrolling, so vertical drags go to the parent
        // list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        hourRecyclerView.setLayoutManager(layoutManager);
        // A cache of 180 views lets scrolled-off hour items stay bound, so each keeps its curve
        // segment and animation value.
        hourRecyclerView.setItemViewCacheSize(180);
        hourRecyclerView.setDrawingCacheEnabled(true);
        hourRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The adapter must exist before registerEvent, which attaches the item click listener to
        // it.
        hoursAdapter = new WeatherFragmentHourAdapter(getContext(), R.layout.item_weather_fragment_hour);
        hourRecyclerView.setAdapter(hoursAdapter);
        registerEvent();

        // Fades the whole card in over 300 ms when it is first set up.
        AnimationUtils.showAndHiddenAnimation(((RecyclerView.ViewHolder) helper).itemView, AnimationUtils.AnimationState.STATE_SHOW, 300L);
    }

    @Override
    public void onClick(View v) {
        // Each navigation case below that uses InterstitialAdManager opens its screen either from
        // the ad-closed callback or at once when showAd returns false, so it is opened once in
        // either case.
        int id = v.getId();
        switch (id) {
            case R.id.btn_close: {
                // Hides the banner and keeps it hidden for the life of this holder.
                hideAlarm();
                break;
            }
            case R.id.layout_alarm: {
                AlarmListActivity.startAction(context, city, MainViews.backgroundId);
                break;
            }
            case R.id.tv_item_title: {
                playPageAnim();
                break;
            }
            case R.id.tv_weather_status:
            case R.id.view_index_status:
            case R.id.view_top_bottom:
                // Current-detail navigation needs data from setData(CurrentWeatherEntity); before
                // that call these taps do nothing.
                if (currentWeather == null) {
                    return;
                }

                // opens the page directly when no interstitial ad is shown
                if (!InterstitialAdManager.getInstance().showAd(new AdClosedCallback() {
                    @Override
                    public void onInterstitialAdClosed() {
                        CurrentDetailActivity.actionStart(TopHolder.this.context,city,MainViews.backgroundId);
                    }
                })){
                    CurrentDetailActivity.actionStart(context,city,MainViews.backgroundId);
                }
                break;
            case R.id.view_daily_tomo:{
                // Tomorrow is daily index 1. Its daytime icon sets the detail background when at
                // least two days exist; otherwise the fixed sunny color is used. Day index 1 is
                // passed to DayDetailActivity.
                if (!InterstitialAdManager.getInstance().showAd(new AdClosedCallback() {
                    @Override
                    public void onInterstitialAdClosed() {
                        int background;
                        if (dailyWeathers == null || dailyWeathers.isEmpty()) {
                            background = R.color.bg_sunny_light;
                        } else if (dailyWeathers.size() >= 2) {
                            DailyWeatherEntity dailyWeatherEntity = dailyWeathers.get(1);
                            int weatherType = dailyWeatherEntity.getDaytimeIcon();
                            background = WeatherUtils.getGradientBackground(weatherType, true);
                        } else {
                            // 如果dailyWeathers存在 而 数量小于2 那就是证明明天的数据不存在
                            background = R.color.bg_sunny_light;
                        }
                        DayDetailActivity.startAction(getContext(), city, 1,background);
                    }
                })){
                    int background;
                    if (dailyWeathers == null || dailyWeathers.isEmpty()) {
                        background = R.color.bg_sunny_light;
                    } else if (dailyWeathers.size() >= 2) {
                        DailyWeatherEntity dailyWeatherEntity = dailyWeathers.get(1);
                        int weatherType = dailyWeatherEntity.getDaytimeIcon();
                        background = WeatherUtils.getGradientBackground(weatherType, true);
                    } else {
                        // 如果dailyWeathers存在 而 数量小于2 那就是证明明天的数据不存在
                        background = R.color.bg_sunny_light;
                    }
                    DayDetailActivity.startAction(getContext(), city, 1,background);
                }
                break;
            }
            case R.id.view_daily_tomo_after:{
                // Same as tomorrow but for index 2: at least three days are needed for an
                // icon-based background, and day index 2 is passed on.
                if (!InterstitialAdManager.getInstance().showAd(new AdClosedCallback() {
                    @Override
                    public void onInterstitialAdClosed() {
                        int background;
                        if (dailyWeathers == null || dailyWeathers.isEmpty()) {
                            background = R.color.bg_sunny_light;
                        } else if (dailyWeathers.size() >= 3) {
                            DailyWeatherEntity dailyWeatherEntity = dailyWeathers.get(2);
                            int weatherType = dailyWeatherEntity.getDaytimeIcon();
                            background = WeatherUtils.getGradientBackground(weatherType, true);
                        } else {
                            // 后天的 说明不存在
                            background = R.color.bg_sunny_light;
                        }
                        DayDetailActivity.startAction(getContext(), city, 2,background);
                    }
                })){
                    int background;
                    if (dailyWeathers == null || dailyWeathers.isEmpty()) {
                        background = R.color.bg_sunny_light;
                    } else if (dailyWeathers.size() >= 3) {
                        DailyWeatherEntity dailyWeatherEntity = dailyWeathers.get(2);
                        int weatherType = dailyWeatherEntity.getDaytimeIcon();
                        background = WeatherUtils.getGradientBackground(weatherType, true);
                    } else {
                        // 后天的 说明不存在
                        background = R.color.bg_sunny_light;
                    }
                    DayDetailActivity.startAction(getContext(), city, 2,background);
                }
                break;
            }
            case R.id.view_empty: {
                if (hourRecyclerView != null) {
                    // Tapping the empty area scrolls the hour strip back to its first item.
                    hourRecyclerView.smoothScrollToPosition(0);
                }
                break;
            }
            case R.id.view_more: {

                if (!InterstitialAdManager.getInstance().showAd(new AdClosedCallback() {
                    @Override
                    public void onInterstitialAdClosed() {
                        HourlyListActivity.actionStart(getContext(), city, MainViews.backgroundId);
                    }
                })){
                    HourlyListActivity.actionStart(getContext(), city, MainViews.backgroundId);
                }
                break;
            }
            case R.id.view_sub_air_quality: {
                // The air-quality lookup and AqiActivity both need a city, so the tap is ignored
                // before setData(CityEntity).
                if (city == null){
                    return;
                }
                if (!InterstitialAdManager.getInstance().showAd(new AdClosedCallback() {
                    @Override
                    public void onInterstitialAdClosed() {
                        // Without hourly data the screen gets weather type -1 and daytime;
                        // otherwise it gets the first hourly entry's icon and daylight flag. The
                        // AQI badge is refreshed before the activity starts.
                        int weatherType = -1;
                        boolean isDay = true;
                        if (hourlyWeathers != null && !hourlyWeathers.isEmpty()) {
                            HourlyWeatherBean weatherBean = hourlyWeathers.get(0);
                            weatherType = weatherBean.getWeather().getWeatherIcon();
                            isDay = weatherBean.getWeather().isDaylight();
                        }
                        updateAQIFeedDataUI();
                        AqiActivity.startAction(getContext(),city, weatherType, isDay);
                    }
                })){
                    // Same defaults and refresh as the ad-closed path above, used when no ad is
                    // shown.
                    int weatherType = -1;
                    boolean isDay = true;
                    if (hourlyWeathers != null && !hourlyWeathers.isEmpty()) {
                        HourlyWeatherBean weatherBean = hourlyWeathers.get(0);
                        weatherType = weatherBean.getWeather().getWeatherIcon();
                        isDay = weatherBean.getWeather().isDaylight();
                    }
                    updateAQIFeedDataUI();
                    AqiActivity.startAction(getContext(),city, weatherType, isDay);
                }
                break;
            }
        }

    }

    /**
     * Plays a left-to-right reveal of the hour strip 150 ms after the call. Calls made while it is
     * running or already played are ignored until the current run reaches its end.
     */
    public synchronized void playPageAnim() {
        handler.postDelayed(() -> {
            // These guards run on the handler, not in the synchronized method, so several quick
            // calls each post a check but start at most one run.
            if (valueAnimator != null && valueAnimator.isRunning()) {
                return;
            }
            if (isPlayed) {
                return;
            }
            if (valueAnimator == null) {
                // Built once and reused: a 0-to-1 sweep over one second whose listener reads the
                // live children on each frame.
                valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                valueAnimator.setDuration(1000);
                valueAnimator.addUpdateListener(animation -> {
                    float f = animation.getAnimatedFraction();
                    if (f == 1.0f) {
                        // Clearing the flag at the final frame lets the next call (a title tap or
                        // new hourly data) play the sweep again.
                        isPlayed = false;
                    }
                    // The fraction is scaled to the item count and each visible item gets that
                    // value minus its adapter position. The value crosses zero as the sweep
                    // reaches the item. With 25 items at fraction 0.5, f is 12.5, so position 10
                    // gets 2.5 and position 14 gets -1.5.
                    f = f * hoursAdapter.getItemCount();
                    for (int i = 0; i < hourRecyclerView.getChildCount(); i++) {
                        View view = hourRecyclerView.getChildAt(i);
                        int position = hourRecyclerView.getChildAdapterPosition(view);
                        BezierView pointView = view.findViewById(R.id.item_bezier);
                        pointView.setAnimatedValue(f - position);
                    }
                });
            }
            valueAnimator.start();
            isPlayed = true;
        }, 150);
    }

    public CityEntity city;

    /**
     * Shows the localized summary of the first alert in list order whose start time has passed. It
     * never hides the banner itself, and it does nothing once the user has closed it.
     */
    public void showAlarm() {
        if (weatherAlerts == null) {
            return;
        }
        if (!isCloseAlarm && weatherAlerts != null && !weatherAlerts.isEmpty()) {
            for (WeatherAlertEntity weatherAlertEntity : weatherAlerts) {
                try {
                    Date currentDate = new Date();
                    // An alert whose start time fails to parse is skipped by the empty catch, and
                    // the loop moves to the next alert.
                    Date weatherAlertDate = parser.parse(weatherAlertEntity.getStartTimeText());
                    if (currentDate.getTime() > weatherAlertDate.getTime()) {
                        String summary = weatherAlertEntity.getSummaryTextLocalized();
                        tv_alarm_summary.setText(summary);
                        // break keeps the first started alert's summary even if later alerts have
                        // also started.
                        layout_alarm.setVisibility(View.VISIBLE);
                        break;
                    }
                } catch (Exception ignore) {
                }
            }
        } else {
            return;
        }
    }

    /**
     * Parses alert start times as a date, a literal T and a time followed by a zone designator,
     * with English locale rules.
     */
    public SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);

    /**
     * Fills today's high and low, the tomorrow card and the day-after card from the daily list.
     * Any exception, including one from a null list, is printed and the rest of the update is
     * skipped.
     */
    public void setDailyData(List<DailyWeatherEntity> dailyWeatherEntities) {
        try {
            // An empty list hides both forecast cards and keeps the previously stored daily list.
            if (dailyWeatherEntities.isEmpty()){
                mDailyTomorrowView.setVisibility(View.GONE);
                mDailyAfterTomorrowView.setVisibility(View.GONE);
            }else {

                this.dailyWeathers = dailyWeatherEntities;
                if (rootThemeView.getVisibility() == View.GONE) {
                    rootThemeView.setVisibility(View.VISIBLE);
                }
                // Card visibility follows the list size: two entries show only tomorrow, three or
                // more show both, and a single entry leaves both cards as they were.
                if (dailyWeathers.size() == 2){
                    mDailyTomorrowView.setVisibility(View.VISIBLE);
                    mDailyAfterTomorrowView.setVisibility(View.GONE);
                }else if (dailyWeathers.size() >= 3){
                    mDailyTomorrowView.setVisibility(View.VISIBLE);
                    mDailyAfterTomorrowView.setVisibility(View.VISIBLE);
                }
                // Index 0 supplies the high and low shown beside the current temperature.
                DailyWeatherEntity todayWeather = dailyWeathers.get(0);
                if (todayWeather != null) {
                    String high = WeatherUtils.getTemperature(todayWeather.getMaxTemperatureC());
                    String min = WeatherUtils.getTemperature(todayWeather.getMinTemperatureC());
                    mMinTamp.setText(min);
                    mMaxTamp.setText(high);
                    // The air-quality badge is refreshed on each non-empty daily update whose
                    // first entry is not null.
                    updateAQIFeedDataUI();
                }
                if (dailyWeathers.size() >= 2) {
                    DailyWeatherEntity tomoWeather = dailyWeathers.get(1);
                    if (tomoWeather != null) {
                        String high = WeatherUtils.getTemperature(tomoWeather.getMaxTemperatureC());
                        String min = WeatherUtils.getTemperature(tomoWeather.getMinTemperatureC());
                        mDailyTomorrowWeekTv.setText(context.getString(R.string.co_tomorrow));
                        mDailyTomorrowLowTempTv.setText(min);
                        mDailyTomorrowHighTempTv.setText(high);
                        String iconJsonName = WeatherUtils.getWeatherJsonIcon(tomoWeather.getDaytimeIcon(), true);
                        WeatherUtils.setWeatherImage(mDailyTomorrowIv, iconJsonName, true);

                        // The rain label is updated only when the daytime icon is a rain icon.
                        // Otherwise it is hidden.
                        boolean isRain = WeatherUtils.isRain(tomoWeather.getDaytimeIcon());
                        if (isRain) {
                            // The int cast drops any fraction, and a value of 0 or less hides the
                            // label even for a rain icon.
                            int rainProbability = (int) tomoWeather.getDaytimeRainProbability();
                            if (rainProbability > 0) {
                                mTomorrowProRainTv.setText(rainProbability + "%");
                                mTomorrowProRainTv.setVisibility(View.VISIBLE);
                            } else {
                                mTomorrowProRainTv.setVisibility(View.GONE);
                            }
                        } else {
                            mTomorrowProRainTv.setVisibility(View.GONE);
                        }
                    }
                }
                if (dailyWeathers.size() >= 3) {
                    DailyWeatherEntity afterTomoWeather = dailyWeathers.get(2);
                    if (afterTomoWeather != null) {
                        // Both formatters get the city's time zone when one is known, so the
                        // weekday and date match the city rather than the device.
                        SimpleDateFormat simpleDateFormat = DateFormatUtils.getWeekDateFormat();
                        SimpleDateFormat simpleDateFormat2 = DateFormatUtils.getDateFormat();
                        if (city != null) {
                            if (city.getTimezone() != null) {
                                simpleDateFormat2.setTimeZone(city.getTimezone());
                                simpleDateFormat.setTimeZone(city.getTimezone());
                            }
                        }
                        String high = WeatherUtils.getTemperature(afterTomoWeather.getMaxTemperatureC());
                        String min = WeatherUtils.getTemperature(afterTomoWeather.getMinTemperatureC());
                        mDailyAfterTomorrowLowTempTv.setText(min);
                        mDailyAfterTomorrowHighTempTv.setText(high);
                        // The timestamp goes straight into Date, which takes milliseconds since
                        // the epoch; the second line shows the same instant in parentheses using
                        // the date format.
                        mDailyAfterTomorrowWeekTv.setText(simpleDateFormat.format(new Date(afterTomoWeather.getUnixTimestamp())));

                        mDailyAfterTomorrowDateTv.setText("(" + simpleDateFormat2.format(afterTomoWeather.getUnixTimestamp()) + ")");
                        String iconJsonName = WeatherUtils.getWeatherJsonIcon(afterTomoWeather.getDaytimeIcon(), true);
                        WeatherUtils.setWeatherImage(mDailyAfterTomorrowIv, iconJsonName, true);

                        boolean isRain = WeatherUtils.isRain(afterTomoWeather.getDaytimeIcon());
                        if (isRain) {
                            int rainProbability = (int) afterTomoWeather.getDaytimeRainProbability();
                            if (rainProbability > 0) {
                                mAfterTomorrowProRainTv.setText(rainProbability + "%");
                                mAfterTomorrowProRainTv.setVisibility(View.VISIBLE);
                            } else {
                                mAfterTomorrowProRainTv.setVisibility(View.GONE);
                            }
                        } else {
                            mAfterTomorrowProRainTv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null city is ignored and the previous city is kept.
     */
    public void setData(CityEntity city) {
        if (city == null) {
            return;
        }
        this.city = city;

    }

    /**
     * Rebuilds the hour strip and the current-conditions area from hourly entries merged with
     * sunrise and sunset markers taken from the daily list. A null or empty hourly list leaves
     * everything unchanged.
     */
    public void setHourlyData(List<HourlyWeatherEntity> hourlyWeatherEntities, List<DailyWeatherEntity> dailyWeatherEntities) {
        if (hourlyWeatherEntities == null || hourlyWeatherEntities.isEmpty() || hourlyWeatherEntities.size() == 0) {
            return;
        }
        if (hourlyWeathers == null) {
            hourlyWeathers = new ArrayList<>();
        }
        List<DailyWeatherEntity> filterDailyWeather = WeatherDataUtils.filterDailyWeathers(dailyWeatherEntities);
        // WeatherDataUtils first filters the daily list, then combines it with the hourly entries
        // into beans, some of which are marker beans.
        List<HourlyWeatherBean> hourlyWeatherBeans = WeatherDataUtils.filterHourlyWeathers(getContext(), filterDailyWeather, hourlyWeatherEntities);
        int count = 0;
        // Counts the marker beans in the whole merged list so the trim below can allow for them.
        for (int i = 0; i < hourlyWeatherBeans.size(); i++) {
            if (!TextUtils.isEmpty(hourlyWeatherBeans.get(i).getSunrise()) || !TextUtils.isEmpty(hourlyWeatherBeans.get(i).getSunset())) {
                count++;
                continue;
            }
        }

        hourlyWeathers.clear();
        // Keeps 24 plus the marker count so that markers do not use up hour slots. For example, 30
        // beans with 2 markers keep the first 26, and a shorter list is kept whole.
        if (hourlyWeatherBeans.size() >= 24+count) {
            hourlyWeathers.addAll(hourlyWeatherBeans.subList(0, 24+count));
        } else {
            hourlyWeathers.addAll(hourlyWeatherBeans);
        }
        hoursAdapter.setCity(city);
        // The adapter needs the city before it gets the new data, and the curve must be built
        // before the reveal animation runs over the bound items.
        initBezierData(hourlyWeathers);
        playPageAnim();
        boolean isLoadIt = false;
        if (!hourlyWeathers.isEmpty()) {
            loop:
            for (HourlyWeatherBean hourlyWeatherBean : hourlyWeathers) {
                HourlyWeatherEntity hourlyWeatherEntity = hourlyWeatherBean.getWeather();
                // The first bean without sunrise or sunset text supplies the current temperature,
                // status phrase, wind and icon; later beans are not examined.
                if (TextUtils.isEmpty(hourlyWeatherBean.getSunrise()) && TextUtils.isEmpty(hourlyWeatherBean.getSunset())) {

                    if (hourlyWeatherEntity != null) {
                        String temp = WeatherUtils.getTemperature(hourlyWeatherEntity.getTemperatureC());
                        if (this.tempTextView != null) {
                            this.tempTextView.setText(temp);
                        }
                        tv_weather_status.setText("" + hourlyWeatherEntity.getIconPhraseLocalized());
                        isLoadIt = true;
                    }

                    if (rootThemeView.getVisibility() == View.GONE) {
                        rootThemeView.setVisibility(View.VISIBLE);
                    }

                    // Unit setting 0 shows km/h unchanged. Setting 1 divides by 1.609344 and
                    // setting 2 (or any other value) divides by 3.6, both truncated to int. For
                    // example, 36 km/h becomes 22 in the second case and 10 in the third.
                    if (SettingConfigure.getWindUnit() == 0) {
                        windTextView.setText(hourlyWeatherEntity.getWindDirectionTextLocalized() + " "
                                + hourlyWeatherEntity.getWindSpeedKmh() + " km/h");
                    } else if (SettingConfigure.getWindUnit() == 1) {
                        windTextView.setText(hourlyWeatherEntity.getWindDirectionTextLocalized() + " "
                                + (int) (hourlyWeatherEntity.getWindSpeedKmh() / 1.609344) + " m/h");
                    } else {
                        windTextView.setText(hourlyWeatherEntity.getWindDirectionTextLocalized() + " "
                                + (int) (hourlyWeatherEntity.getWindSpeedKmh() / 3.6) + " m/s");
                    }

                    boolean isDay = hourlyWeatherEntity.isDaylight();
                    int iconId = hourlyWeatherEntity.getWeatherIcon();
                    String iconJsonName = WeatherUtils.getWeatherJsonIcon(iconId, isDay);
                    WeatherUtils.setWeatherImage(iv_cu_weather, iconJsonName, true);
                    break loop;
                }
            }
        }

        // When no plain hour filled the text, the stored current weather supplies the status and
        // temperature, if setData(CurrentWeatherEntity) ran earlier.
        if (!isLoadIt) {
            if (currentWeather != null) {
                tv_weather_status.setText("" + currentWeather.getWeatherTextLocalized());
                String temp = WeatherUtils.getTemperature(currentWeather.getTemperatureC());
                tempTextView.setText(temp);
            }
        }
        // The lower part of the card is shown on each call that gets past the empty-input check.
        view_top_bottom.setVisibility(View.VISIBLE);

        if (rootThemeView.getVisibility() == View.GONE) {
            rootThemeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the AQI badge from a cached value when one exists; otherwise it starts a feed load
     * whose callback shows the badge on success or hides it on failure. A missing city returns
     * early, and any exception is swallowed.
     */
    public void updateAQIFeedDataUI() {
        try {
            if (city == null) {
                return;
            }
            double latitude = city.getCityLatitude();
            double longitude = city.getCityLongitude();
            // For a located city the stored device coordinates replace the city's own, with index
            // 0 as latitude and index 1 as longitude.
            if (city.isLocatedCity()) {
                double[] latLng = SettingConfigure.getLocationLatLng();
                latitude = latLng[0];
                longitude = latLng[1];
            }
            // -1 means no cached value for this location
            int aqi = AirQualityHelper.getAqi(latitude, longitude);
            if (aqi != -1) {
                mSubAirQualityView.setVisibility(View.VISIBLE);
                mAirQualityValueTv.setText(aqi + "");
                iv_air_quality.setImageResource(AqiIconMapper.getAqiIcon(aqi));
            } else {
                // The badge is only updated when this callback runs, and a failed or empty result
                // hides the badge.
                AirQualityHelper.loadCityFeed(latitude, longitude, (status, airQualityFeed) -> {
                    if (airQualityFeed != null && status && airQualityFeed.getData() != null) {
                        mSubAirQualityView.setVisibility(View.VISIBLE);
                        mAirQualityValueTv.setText(airQualityFeed.getData().getAqi() + "");
                        iv_air_quality.setImageResource(AqiIconMapper.getAqiIcon(airQualityFeed.getData().getAqi()));
                    } else {
                        mSubAirQualityView.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null entity leaves the previously stored current weather in place; otherwise it is stored
     * and the card is made visible.
     */
    public void setData(CurrentWeatherEntity currentWeatherEntity) {
        if (currentWeatherEntity == null) {
            return;
        }
        currentWeather = currentWeatherEntity;
        if (rootThemeView.getVisibility() == View.GONE) {
            rootThemeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the daily headline text that showAirDescView later reads to fill its popup.
     */
    public void setData(DailyWeatherHeadLineEntity headLineEntity) {
        if (headLineEntity == null) {
            return;
        }
        tv_forecast_desc.setVisibility(View.VISIBLE);
        tv_forecast_desc.setText(headLineEntity.getTextLocalized() + "");
    }
}
