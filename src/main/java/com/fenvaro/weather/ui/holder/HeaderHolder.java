/*
 * Binds the top card of the main weather list: current conditions, today's high and low, a
 * horizontal strip of hourly entries, tiles for the next two days, an air quality badge and
 * rolling alert summaries. setWeatherData stores the packet in the inherited mWeatherPacket field
 * and then runs the section fillers in a fixed order, each reading that shared packet. Most taps
 * open a detail screen through ActionStartUtil, while the wind text and non-hourly strip items
 * open dialogs on the hosting ActivityMain. mHourlyWeather and mDailyWeather are filled while
 * binding and read later by the click handlers, and setAqiWeather is public and not called by
 * setWeatherData, so the badge is bound separately.
 */
package com.fenvaro.weather.ui.holder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.WeatherAlertEntity;

import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.weather.bean.HourlyWeatherBean;
import com.fenvaro.app.base.widget.strategy.VerticalRollingTextView;
import com.airbnb.lottie.LottieAnimationImageView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.HeaderHolderHourlyAdapter;
import com.fenvaro.weather.ui.activity.ActivityAlerts;
import com.fenvaro.weather.ui.activity.ActivityAqi;
import com.fenvaro.weather.ui.activity.ActivityCurrent;
import com.fenvaro.weather.ui.activity.ActivityDaily;
import com.fenvaro.weather.ui.activity.ActivityHourly;
import com.fenvaro.weather.ui.activity.ActivityHourlyList;
import com.fenvaro.weather.ui.activity.ActivityMain;
import com.fenvaro.weather.utils.ActionStartUtil;
import com.fenvaro.weather.utils.WeatherUtils;

import lib.weather.aqi.model.entity.AqiData;
import lib.weather.aqi.utils.AqiUtils;
import shared.common.base.lib.bean.BezierData;
import lib.weather.base.common.data.WeatherPacket;
import lib.weather.base.core.ui.dialog.DailyDetailSheet;
import lib.weather.base.app.ui.dialog.ForecastDetailDialog;
import lib.weather.base.app.utils.CollectionUtils;
import com.fenvaro.weather.utils.DateFormatUtils;
import weather.core.base.app.utils.CommonUtils;
import lib.weather.base.core.widget.adapter.SimpleTextAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * View references are resolved once in the constructor through initView and reused on every
 * rebind, so each setter only writes text, icons and visibility.
 */
@SuppressLint("ViewConstructor")
public class HeaderHolder extends BaseMainHolder implements View.OnClickListener {

    private TextView tv_item_title;
    private TextView tv_weather_status;
    private TextView windTextView;
    private TextView tempTextView;
    private TextView mMaxTamp;
    private TextView mMinTamp;
    /**
     * Head of the filtered hourly list, set by setHourlyData; the wind-text tap hands it to
     * ForecastDetailDialog and does nothing while it is still null.
     */
    public HourlyWeatherEntity mHourlyWeather;
    /**
     * Today's daily entry, stored by setTodayWeather; the hourly item click handler also fills it
     * from the packet's first daily entry when it is still null.
     */
    public DailyWeatherEntity mDailyWeather;
    private View item_hourly_view_empty;
    /**
     * Reused backing list for the hourly strip: setHourlyData clears and refills it instead of
     * allocating a new list on each bind.
     */
    private ArrayList<HourlyWeatherBean> mHourlyWeathers;
    private RecyclerView mHourRecyclerView;
    private HeaderHolderHourlyAdapter mHoursAdapter;
    /**
     * Set when the alert banner's close button is tapped and never cleared in this class, so from
     * then on setAlertWeather returns early and new alerts do not reopen the banner for this
     * holder.
     */
    private boolean isCloseAlarm;
    private LottieAnimationImageView iv_cu_weather;
    private View tv_hourly_more;
    private TextView tv_forecast_desc;
    private View view_top_bottom;
    private ImageView mAirLeftImage;
    private TextView mAirValueText;
    private View mAirQualityView;
    private View mAlarmLayout;
    private VerticalRollingTextView mAlarmSummaryTv;
    private ImageButton close1;
    private View mDailyAfterTomorrowView;

    private TextView mDailyAfterTomorrowWeekTv;
    private TextView mDailyAfterTomorrowDateTv;
    private TextView mDailyAfterTomorrowLowTempTv;
    private TextView mDailyAfterTomorrowHighTempTv;
    private View mDailyTomorrowView;
    private TextView mDailyTomorrowWeekTv;
    private TextView mDailyTomorrowLowTempTv;
    private TextView mDailyTomorrowHighTempTv;
    private TextView mTomorrowProRainTv;
    private TextView mAfterTomorrowProRainTv;
    private LottieAnimationImageView mDailyTomorrowIv;
    private LottieAnimationImageView mDailyAfterTomorrowIv;
    private View view_24_hours;
    private View view_daily_next;

    /**
     * initView dereferences most of the views it looks up, so the inflated layout must contain
     * those ids or construction fails with a NullPointerException.
     */
    public HeaderHolder(View itemView) {
        super(itemView);
        initView();
    }


    /**
     * Looks up every child view, configures the hourly RecyclerView and its adapter, installs the
     * lambda listeners, and finishes with registerEvent so the shared onClick is attached only
     * after all fields are resolved.
     */
    public void initView() {
        tv_item_title = itemView.findViewById(R.id.tv_item_title);
        item_hourly_view_empty = itemView.findViewById(R.id.view_empty);

        view_daily_next = itemView.findViewById(R.id.view_daily_next);
        tempTextView = itemView.findViewById(R.id.tv_temp);
        tv_weather_status = itemView.findViewById(R.id.tv_weather_status);
        windTextView = itemView.findViewById(R.id.tv_wind);
        mMaxTamp = itemView.findViewById(R.id.tv_max_tamp);
        mMinTamp = itemView.findViewById(R.id.tv_min_tamp);
        mAlarmLayout = itemView.findViewById(R.id.layout_alarm);
        mAlarmSummaryTv = itemView.findViewById(R.id.tv_alarm_summary);
        close1 = itemView.findViewById(R.id.btn_close);
        iv_cu_weather = itemView.findViewById(R.id.iv_cu_weather);
        tv_hourly_more = itemView.findViewById(R.id.view_more);
        view_24_hours = itemView.findViewById(R.id.view_24_hours);

        tv_forecast_desc = itemView.findViewById(R.id.tv_forecast_desc);
        view_top_bottom = itemView.findViewById(R.id.view_top_bottom);

        //daily
        mDailyTomorrowView = itemView.findViewById(R.id.view_daily_tomo);
        mDailyAfterTomorrowView = itemView.findViewById(R.id.view_daily_2_after);
        mDailyTomorrowWeekTv = itemView.findViewById(R.id.tv_daily_2_week);
        mDailyTomorrowLowTempTv = itemView.findViewById(R.id.tv_daily_2_low_temp);
        mDailyTomorrowHighTempTv = itemView.findViewById(R.id.tv_daily_2_high_temp);


        mDailyAfterTomorrowWeekTv = itemView.findViewById(R.id.tv_daily_after_2_week);
        mDailyAfterTomorrowDateTv = itemView.findViewById(R.id.tv_daily_after_2_date);
        mDailyAfterTomorrowLowTempTv = itemView.findViewById(R.id.tv_daily_after_2_low_temp);
        mDailyAfterTomorrowHighTempTv = itemView.findViewById(R.id.tv_daily_after_2_high_temp);

        mTomorrowProRainTv = itemView.findViewById(R.id.tv_2_pro_rain);

        mAirLeftImage = itemView.findViewById(R.id.iv_air_quality);
        mAirValueText = itemView.findViewById(R.id.tv_air_quality_value);

        mAirQualityView = itemView.findViewById(R.id.view_sub_air_quality);

        mAfterTomorrowProRainTv = itemView.findViewById(R.id.tv_after_2_pro_rain);

        mDailyTomorrowIv = itemView.findViewById(R.id.iv_daily_tomo);
        mDailyAfterTomorrowIv = itemView.findViewById(R.id.iv_daily_after_tomo);


        // getLayoutTransition is dereferenced directly, so the linear_layout root needs a
        // LayoutTransition (for example animateLayoutChanges in XML); disabling parent-hierarchy
        // animation keeps show and hide transitions of sections inside this container instead of
        // also animating its ancestors.
        ViewGroup rootLayout = itemView.findViewById(R.id.linear_layout);
        rootLayout.getLayoutTransition().setAnimateParentHierarchy(false);
        // Refreshes the current-condition views from the packet first, then opens
        // ForecastDetailDialog in hourly mode (isDaily false) for mHourlyWeather at position 0.
        windTextView.setOnClickListener(v -> {
            if (mHourlyWeather != null) {
                setCurrentWeather();
                ForecastDetailDialog fragment = new ForecastDetailDialog();
                ActivityMain activity = (ActivityMain) itemView.getContext();
                final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                // fade transition
                ft.setTransition(4099);
                Bundle b = new Bundle();
                b.putBoolean("isDaily", false);
                b.putParcelable("hourly_entity", mHourlyWeather);
                b.putInt("position", 0);
                fragment.setArguments(b);
                fragment.show(ft, ForecastDetailDialog.TAG);
            }
        });
        mHourRecyclerView = itemView.findViewById(R.id.rv_hour);
        mHourRecyclerView.setHasFixedSize(true);
        // Horizontal-only layout manager: refusing vertical scrolling keeps the strip from
        // consuming vertical drags meant for the surrounding list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mHourRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mHourRecyclerView.setLayoutManager(layoutManager);
        // A large view cache keeps offscreen hour cells bound when scrolling back; the strip holds
        // 24 type-0 entries plus any other-type entries added before the cutoff, so 180 covers
        // every cell.
        mHourRecyclerView.setItemViewCacheSize(180);
        mHourRecyclerView.setDrawingCacheEnabled(true);
        mHourRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mHoursAdapter = new HeaderHolderHourlyAdapter(R.layout.item_header_holder_hourly);
        mHourRecyclerView.setAdapter(mHoursAdapter);

        // Type-0 items open ActivityHourly on that hour's id; any other type with an hourly entity
        // opens DailyDetailSheet for today's entry; an item without an hourly entity opens
        // ActivityHourly with no id.
        mHoursAdapter.setOnItemClickListener((adapter, view, position) -> {
            HourlyWeatherBean bean = mHoursAdapter.getItem(position);
            if (bean != null && bean.getHourlyWeather() != null) {
                if (bean.getType() == 0) {
                    ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityHourly.class, bean.getHourlyWeather().getHourlyWeatherId());
                } else {

                    // Falls back to the packet's first daily entry when setTodayWeather has not
                    // stored one yet; if that also yields nothing the tap is ignored below.
                    if (mDailyWeather == null) {
                        if (mWeatherPacket != null) {
                            List<DailyWeatherEntity> dailyWeathers = mWeatherPacket.getDailyWeathers();
                            if (!CollectionUtils.isEmpty(dailyWeathers)) {
                                mDailyWeather = dailyWeathers.get(0);
                            }
                        }
                    }

                    if (mDailyWeather == null) {
                        return;
                    }

                    DailyDetailSheet fragment = new DailyDetailSheet();
                    ActivityMain activity = (ActivityMain) view.getContext();
                    final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    // fade transition
                    ft.setTransition(4099);
                    Bundle b = new Bundle();
                    b.putParcelable("daily_entity", mDailyWeather);
                    fragment.setArguments(b);
                    fragment.show(ft, DailyDetailSheet.TAG);
                }
            } else {
                // A bean with no hourly entity still leads somewhere: the hourly screen opens
                // without a specific hour.
                ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityHourly.class);
            }
        });
        registerEvent();
    }

    /**
     * Routes the remaining tappable sections to onClick, which tells them apart by view id.
     */
    private void registerEvent() {
        tv_hourly_more.setOnClickListener(this);
        item_hourly_view_empty.setOnClickListener(this);
        tv_item_title.setOnClickListener(this);
        close1.setOnClickListener(this);
        mAlarmLayout.setOnClickListener(this);
        view_top_bottom.setOnClickListener(this);
        tv_weather_status.setOnClickListener(this);
        itemView.findViewById(R.id.view_index_status).setOnClickListener(this);

        mDailyTomorrowView.setOnClickListener(this);
        mDailyAfterTomorrowView.setOnClickListener(this);
        mAirQualityView.setOnClickListener(this);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing uses INVISIBLE rather than GONE, so the banner keeps its space in the layout and
        // the sections below do not shift.
        if (id == R.id.btn_close) {
            mAlarmLayout.setVisibility(View.INVISIBLE);
            isCloseAlarm = true;
        } else if (id == R.id.layout_alarm) {
            ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityAlerts.class);
        } else if (id == R.id.view_top_bottom || id == R.id.tv_weather_status
                || id == R.id.view_index_status) {
            ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityCurrent.class);
        } else if (id == R.id.view_more) {
            ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityHourlyList.class);
        } else if (id == R.id.view_daily_tomo) {
            if (CollectionUtils.isEmpty(mWeatherPacket.getDailyWeathers())) {
                ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityDaily.class);
                return;
            }
            if (mWeatherPacket.getDailyWeathers().size() < 2) {
                ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityDaily.class);
                return;
            }
            DailyWeatherEntity dailyEntity = mWeatherPacket.getDailyWeathers().get(1);
            if (dailyEntity == null) {
                ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityDaily.class);
                return;
            }
            ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityDaily.class, dailyEntity.getDailyWeatherId());
        } else if (id == R.id.view_daily_2_after) {
            if (CollectionUtils.isEmpty(mWeatherPacket.getDailyWeathers())) {
                ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityDaily.class);
                return;
            }
            if (mWeatherPacket.getDailyWeathers().size() < 3) {
                ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityDaily.class);
                return;
            }
            DailyWeatherEntity dailyEntity = mWeatherPacket.getDailyWeathers().get(2);
            if (dailyEntity == null) {
                ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityDaily.class);
                return;
            }
            ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityDaily.class, dailyEntity.getDailyWeatherId());
        } else if (id == R.id.view_sub_air_quality) {
            ActionStartUtil.actionStartWithAd(itemView.getContext(), ActivityAqi.class);
        }
    }


    /**
     * Takes the first entry of the filtered hourly list as the current conditions and writes
     * temperature, phrase, wind and animated icon; with no packet, no filtered entries or a null
     * first entity it returns without touching the views, so the previous text stays.
     */
    private void setCurrentWeather() {
        if(mWeatherPacket==null) {
            return ;
        }
        List<HourlyWeatherBean> hourlyWeathers = WeatherUtils.filterHourlyWeathers(mWeatherPacket.getDailyWeathers(), mWeatherPacket.getHourlyWeathers());
        if (CollectionUtils.isEmpty(hourlyWeathers)) {
            return;
        }
        // Current conditions come from the first hourly bean of the same filtered list that
        // setHourlyData shows, so the header matches the strip's first cell.
        HourlyWeatherEntity currentWeatherEntity = hourlyWeathers.get(0).getHourlyWeather();
        if (currentWeatherEntity == null) {
            return;
        }
        String tempe = WeatherUtils.getTemperature(currentWeatherEntity.getTemperatureC());
        if (tempTextView != null) {
            tempTextView.setText(tempe);
        }
        String str = currentWeatherEntity.getIconPhraseLocalized();
        tv_weather_status.setText(str);

        String wind = currentWeatherEntity.getWindDirectionText() + " " + CommonUtils.formatWindSpeed(currentWeatherEntity.getWindSpeedKmh());
        windTextView.setText(wind);

        // The entry's daylight flag is passed with the icon code, so the same code can resolve to
        // a day or a night icon.
        String iconWeat = WeatherUtils.getWeatherJsonIcon(currentWeatherEntity.getWeatherIcon(), currentWeatherEntity.isDaylight());
        CommonUtils.setWeatherIcon(iv_cu_weather, iconWeat, true);
    }


    /**
     * First weather
     */
    private void setTodayWeather() {
        // Index 0 of the daily list is today; if it is null, the max and min labels keep their
        // previous text.
        if (CollectionUtils.isEmpty(mWeatherPacket.getDailyWeathers())) {
            return;
        }
        mDailyWeather = mWeatherPacket.getDailyWeathers().get(0);
        if (mDailyWeather != null) {
            String max = WeatherUtils.getTemperature(mDailyWeather.getMaxTemperatureC());
            String min = WeatherUtils.getTemperature(mDailyWeather.getMinTemperatureC());
            mMinTamp.setText(min);
            mMaxTamp.setText(max);
        }
    }

    /**
     * Shows the first headline's localized text; tv_forecast_desc is made visible only here, so
     * with no headline it keeps whatever visibility it already had.
     */
    private void setForecastWeek() {
        if (CollectionUtils.isEmpty(mWeatherPacket.getCityWeather().getHeadLines())) {
            return;
        }
        DailyWeatherHeadLineEntity headLineEntity = mWeatherPacket.getCityWeather().getHeadLines().get(0);
        if (headLineEntity == null) {
            return;
        }
        tv_forecast_desc.setVisibility(View.VISIBLE);
        tv_forecast_desc.setText(headLineEntity.getTextLocalized());
    }


    /**
     * Collects each alert's localized summary into the rolling text view and shows the banner;
     * with no alerts, or after the user closed it, it returns early and leaves the banner's
     * visibility unchanged.
     */
    private void setAlertWeather() {
        List<WeatherAlertEntity> weatherAlertEntities = mWeatherPacket.getCityWeather().getAlerts();
        if (WeatherUtils.isEmpty(weatherAlertEntities)) {
            return;
        }
        if (isCloseAlarm) {
            return;
        }

        List<String> alterList = new ArrayList<>();
        for (WeatherAlertEntity weatherAlertEntity : weatherAlertEntities) {
            alterList.add(weatherAlertEntity.getSummaryTextLocalized());
        }
        // The adapter shows each summary string as is, one per rolling step.
        mAlarmSummaryTv.setDataSetAdapter(new SimpleTextAdapter<String>(alterList) {
            @Override
            public String text(String data) {
                return data;
            }
        });
        // Rolling starts before the banner is made visible, so the first summary is already in
        // place when it appears.
        mAlarmSummaryTv.startRolling();
        mAlarmLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Second weather
     */
    private void setTomorrowWeather() {
        // Needs at least two daily entries; index 1 feeds the tomorrow tile, whose label is the
        // fixed co_tomorrow string instead of a formatted weekday.
        if (CollectionUtils.isEmpty(mWeatherPacket.getDailyWeathers())) {
            return;
        }
        if (mWeatherPacket.getDailyWeathers().size() <= 1) {
            return;
        }
        DailyWeatherEntity dailyEntity = mWeatherPacket.getDailyWeathers().get(1);
        if (dailyEntity == null) {
            return;
        }
        // Both the shared next-days container and the tomorrow tile are shown here; neither is
        // hidden again when a later packet has fewer days.
        view_daily_next.setVisibility(View.VISIBLE);
        mDailyTomorrowView.setVisibility(View.VISIBLE);
        String max = WeatherUtils.getTemperature(dailyEntity.getMaxTemperatureC());
        // The slash prefix makes the two labels read as max followed by /min.
        String min = "/" + WeatherUtils.getTemperature(dailyEntity.getMinTemperatureC());
        mDailyTomorrowWeekTv.setText(mDailyTomorrowWeekTv.getResources().getString(R.string.co_tomorrow));
        mDailyTomorrowLowTempTv.setText(min);
        mDailyTomorrowHighTempTv.setText(max);
        String tomrrWeather = WeatherUtils.getWeatherJsonIcon(dailyEntity.getDaytimeIcon(), true);
        CommonUtils.setWeatherIcon(mDailyTomorrowIv, tomrrWeather, true);
        // The percentage is considered only for rain codes. For other codes the label is hidden.
        if(WeatherUtils.isRain(dailyEntity.getDaytimeIcon())){
            // The probability is truncated to an int before the threshold check: 9.9 becomes 9 and
            // hides the label, while 42.7 shows as "42%".
            int prorain = (int) dailyEntity.getDaytimeRainProbability();
            if(prorain<10){
                mTomorrowProRainTv.setVisibility(View.GONE);
            }else{
                mTomorrowProRainTv.setText(prorain+"%");
                mTomorrowProRainTv.setVisibility(View.VISIBLE);
            }
        }else{
            mTomorrowProRainTv.setVisibility(View.GONE);
        }

    }

    /**
     * Third weather
     */
    private void setDATWeather() {
        // Day after tomorrow is index 2, so three daily entries are needed; unlike the tomorrow
        // tile it shows a weekday name and a bracketed date.
        if (CollectionUtils.isEmpty(mWeatherPacket.getDailyWeathers())) {
            return;
        }
        if (mWeatherPacket.getDailyWeathers().size() <= 2) {
            return;
        }
        DailyWeatherEntity dailyEntity = mWeatherPacket.getDailyWeathers().get(2);
        if (dailyEntity == null) {
            return;
        }
        mDailyAfterTomorrowView.setVisibility(View.VISIBLE);
        SimpleDateFormat format = DateFormatUtils.getWeekFormat();
        SimpleDateFormat simpleDateFormat = DateFormatUtils.getDateFormat();

        // Both formatters switch to the city's time zone when it is known, so the weekday and date
        // follow the city's calendar instead of the device's; otherwise they keep the zone
        // DateFormatUtils gave them.
        if (mWeatherPacket.getCityWeather().getCity() != null && mWeatherPacket.getCityWeather().getCity().getTimezone() != null) {
            simpleDateFormat.setTimeZone(mWeatherPacket.getCityWeather().getCity().getTimezone());
            format.setTimeZone(mWeatherPacket.getCityWeather().getCity().getTimezone());
        }

        String max = WeatherUtils.getTemperature(dailyEntity.getMaxTemperatureC());
        String min = "/" + WeatherUtils.getTemperature(dailyEntity.getMinTemperatureC());
        mDailyAfterTomorrowLowTempTv.setText(min);
        mDailyAfterTomorrowHighTempTv.setText(max);
        mDailyAfterTomorrowWeekTv.setText(format.format(new Date(dailyEntity.getUnixTimestamp())));
        String date = "(" + simpleDateFormat.format(dailyEntity.getUnixTimestamp()) + ")";
        mDailyAfterTomorrowDateTv.setText(date);

        String drawableId = WeatherUtils.getWeatherJsonIcon(dailyEntity.getDaytimeIcon(), true);
        WeatherUtils.setWeatherImage(mDailyAfterTomorrowIv, drawableId, true);
        // Same rule as the tomorrow tile: a percentage is shown only for rain icon codes and only
        // from 10 upward after truncation.
        if(WeatherUtils.isRain(dailyEntity.getDaytimeIcon())){
            int prorain = (int) dailyEntity.getDaytimeRainProbability();
            if(prorain<10){
               mAfterTomorrowProRainTv.setVisibility(View.GONE);
            }else{
                mAfterTomorrowProRainTv.setText(prorain+"%");
                mAfterTomorrowProRainTv.setVisibility(View.VISIBLE);
            }
        }else{
            mAfterTomorrowProRainTv.setVisibility(View.GONE);
        }

    }

    /**
     * aqi Weather
     */
    public void setAqiWeather(AqiData aqiData) {
        // A null AqiData or a value of -1 hides the badge; any other value is shown as a number
        // with a background that AqiUtils picks for that level.
        if (aqiData == null) {
            mAirQualityView.setVisibility(View.GONE);
            return;
        }
        int airLevel = aqiData.getAqiValue();
        if (airLevel == -1) {
            mAirQualityView.setVisibility(View.GONE);
            return;
        }
        CommonUtils.showView(mAirQualityView);
        mAirValueText.setText(String.valueOf(airLevel));
        mAirLeftImage.setBackgroundResource(AqiUtils.getBackground(airLevel));
    }


    /**
     * Hourly forecast
     */
    public void setHourlyData() {
        // Rebuilds the strip in order from the filtered hourly list and stops right after the 24th
        // type-0 entry; entries of other types are added without counting, so the list can exceed
        // 24. With one non-zero entry between hours 10 and 11, the loop ends holding 25 items.
        if (mHourlyWeathers == null) {
            mHourlyWeathers = new ArrayList<>();
        } else {
            mHourlyWeathers.clear();
        }
        int day = 0;
        for (HourlyWeatherBean bean : WeatherUtils.filterHourlyWeathers(mWeatherPacket.getDailyWeathers(), mWeatherPacket.getHourlyWeathers())) {
            mHourlyWeathers.add(bean);

            if (bean.getType() == 0) {
                day++;
            }
            if (day >= 24) {
                break;
            }
        }
        if (!CollectionUtils.isEmpty(mHourlyWeathers)) {
            // The head entry becomes mHourlyWeather for the wind-text dialog; when the new list is
            // empty the value from the previous bind is kept.
            mHourlyWeather = mHourlyWeathers.get(0).getHourlyWeather();
        }
        // The curve data is built from exactly the list handed to the adapter, so its points
        // follow the cells shown.
        BezierData bezierData = CommonUtils.buildBezierData(mHourlyWeathers);
        mHoursAdapter.setCity(mWeatherPacket.getCityWeather().getCity());
        mHoursAdapter.setWeatherData(mHourlyWeathers, bezierData);
        // The status strip and the 24-hour section are shown on every bind, even when the filtered
        // list is empty.
        view_top_bottom.setVisibility(View.VISIBLE);
        view_24_hours.setVisibility(View.VISIBLE);

    }


    @Override
    public void setWeatherData(WeatherPacket weatherPacket) {
        // A null packet, or one without city weather, is ignored and the previous binding stays.
        // The daily tiles are hidden here only when the daily list is empty; the fillers then run
        // in order, with setHourlyData setting mHourlyWeather and setTodayWeather setting
        // mDailyWeather for the click handlers.
        if(weatherPacket!=null&&weatherPacket.getCityWeather()!=null) {
            mWeatherPacket = weatherPacket;
            if (CollectionUtils.isEmpty(mWeatherPacket.getDailyWeathers())) {
                mDailyTomorrowView.setVisibility(View.GONE);
                mDailyAfterTomorrowView.setVisibility(View.GONE);
            }
            setCurrentWeather();
            setHourlyData();
            setForecastWeek();
            setTodayWeather();
            setTomorrowWeather();
            setDATWeather();
            setAlertWeather();
        }
    }




}
