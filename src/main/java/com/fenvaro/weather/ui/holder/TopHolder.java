/*
 * Fills the top section of the weather page from one WeatherData. The first hourly entry supplies
 * the current temperature, condition, icon and wind; the first daily entry supplies today's range;
 * the second and third supply tomorrow and the day after. The section also shows the first
 * headline and an hourly strip merged from the daily and hourly lists. The air-quality value is
 * fetched on the network executor and posted back to the view, and taps open detail screens
 * through ActionStartUtil.actionStartWithAd, with the daily ones using ids saved while binding.
 */
package com.fenvaro.weather.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherHeadLineEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.weather.bean.HourlyWeatherBean;
import com.airbnb.lottie.LottieAnimationImageView;
import com.fenvaro.app.base.widget.view.RecyclerViewAtViewPager2;
import com.fenvaro.weather.R;
import com.fenvaro.weather.adapter.TopHourlyAdapter;
import com.fenvaro.weather.ui.activity.AqiActivity;
import com.fenvaro.weather.ui.activity.CurrentActivity;
import com.fenvaro.weather.ui.activity.DailyActivity;
import com.fenvaro.weather.ui.activity.HourlyActivity;
import com.fenvaro.weather.ui.activity.HourlyListActivity;
import com.fenvaro.weather.util.ActionStartUtil;
import com.fenvaro.weather.util.UITools;

import promo.gift.app.core.ads.AdManager;
import weather.data.core.base.model.WeatherData;

import common.weather.aqi.data.bean.AqiResult;
import lib.weather.aqi.repository.AqiRepository;
import common.weather.aqi.util.AqiUtil;
import weather.common.base.app.util.AppExecutors;
import lib.core.base.app.util.DateFormatUtil;
import weather.common.base.app.util.HourlyWeatherUtils;
import weather.common.base.app.util.ListUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TopHolder extends BaseHolder {
    private RecyclerViewAtViewPager2 mRecyclerView;
    private TextView mNowTempText;
    private TextView mNowDescText;
    private LottieAnimationImageView mNowLottieAnimView;

    private TextView mDay2WeekTv;
    private TextView mDay2LowTTv;
    private TextView mDay2HighTTv;
    private TextView mDay2RainProb;
    private LottieAnimationImageView mDay2LottieAnimView;

    private TextView mDay3WeekTv;
    private TextView mDay3LowTTv;
    private TextView mDay3HighTTv;
    private TextView mDay3RainProb;
    private LottieAnimationImageView mDay3LottieAnimView;

    private TextView mWindTextView;
    private TextView mMaxTempText;
    private TextView mMinTempText;
    private View mMaxMinWindView;

    private View mAqiView;
    private AppCompatImageView mAqiImage;
    private TextView mAqiText;

    private TextView mForecastText;
    private TopHourlyAdapter mHourlyAdapter;
    /**
     * -1 means no daily id has been bound yet, and the click handlers then open DailyActivity
     * without an id. The ids are set only when at least three daily entries arrive, and later
     * binds with fewer entries do not reset them.
     */
    private int day2DailyId = -1;
    private int day3DailyId = -1;


    public TopHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View view) {
        mNowTempText = view.findViewById(R.id.tv_temp);
        mNowDescText = view.findViewById(R.id.tv_weather_status);
        mMaxTempText = view.findViewById(R.id.tv_max_tamp);
        mMinTempText = view.findViewById(R.id.tv_min_tamp);

        mWindTextView = view.findViewById(R.id.tv_wind);
        mForecastText = view.findViewById(R.id.tv_forecast_desc);
        mNowLottieAnimView = view.findViewById(R.id.iv_cu_weather);

        mDay2WeekTv = view.findViewById(R.id.tv_daily_next_week);
        mDay3WeekTv = view.findViewById(R.id.tv_daily_next_next_week);
        mDay2HighTTv = view.findViewById(R.id.tv_daily_next_high_temp);
        mDay3HighTTv = view.findViewById(R.id.tv_daily_next_next_high_temp);
        mDay2LowTTv = view.findViewById(R.id.tv_daily_next_low_temp);
        mDay3LowTTv = view.findViewById(R.id.tv_daily_next_next_low_temp);
        mDay2RainProb = view.findViewById(R.id.tv_next_pro_rain);
        mDay3RainProb = view.findViewById(R.id.tv_next_next_pro_rain);

        mDay2LottieAnimView = view.findViewById(R.id.iv_daily_next);
        mDay3LottieAnimView = view.findViewById(R.id.iv_daily_next_next);

        mAqiView = view.findViewById(R.id.view_aqi);
        mAqiImage = view.findViewById(R.id.iv_aqi);
        mAqiText  = view.findViewById(R.id.tv_aqi_value);

        mRecyclerView = view.findViewById(R.id.rv_hour);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        mHourlyAdapter = new TopHourlyAdapter(R.layout.item_holder_top_hour);
        mRecyclerView.setAdapter(mHourlyAdapter);
        mHourlyAdapter.setOnItemClickListener((adapter, view1, position) -> TopHolder.this.onHourlyItemClick(view, adapter, view1, position));
        TextView hourMore = view.findViewById(R.id.view_hour_more);
        hourMore.setText(hourMore.getContext().getString(R.string.more));
        // The more link and the current-condition views open their screens without extra data;
        // only the hourly and daily taps pass an id.
        hourMore.setOnClickListener(v -> ActionStartUtil.actionStartWithAd(view.getContext(), HourlyListActivity.class));
        mMaxMinWindView = view.findViewById(R.id.view_max_min_wind);
        mMaxMinWindView.setOnClickListener(v -> ActionStartUtil.actionStartWithAd(view.getContext(), CurrentActivity.class));
        mNowLottieAnimView.setOnClickListener(v -> ActionStartUtil.actionStartWithAd(view.getContext(), CurrentActivity.class));
        mNowTempText.setOnClickListener(v -> ActionStartUtil.actionStartWithAd(view.getContext(), CurrentActivity.class));
        mNowDescText.setOnClickListener(v -> ActionStartUtil.actionStartWithAd(view.getContext(), CurrentActivity.class));
        view.findViewById(R.id.view_daily_next).setOnClickListener(v -> {
            onDay2Click(view, v);
        });

        view.findViewById(R.id.view_daily_next_next).setOnClickListener(v -> {
           onDay3Click(view, v);
        });

        mAqiView.setOnClickListener(v -> {
            ActionStartUtil.actionStartWithAd(view.getContext(), AqiActivity.class);
        });

        ViewGroup containerView = (ViewGroup)view.findViewById(R.id.layout_ad_banner);
        // createBanner places the banner in layout_ad_banner, and the result goes into
        // BaseHolder's shared mRandomAdView field rather than through loadingRandomAd.
        mRandomAdView = AdManager.getInstance().createBanner(containerView.getContext(),containerView);
    }

    private void onHourlyItemClick(View view, BaseQuickAdapter adapter, View view1, int position) {
        HourlyWeatherBean data = mHourlyAdapter.getItem(position);
        if (data == null || data.getHourlyEntity() == null) {
            return;
        }
        // Items of type 1 or 2 open nothing; every other item with an hourly entity opens
        // HourlyActivity for that entity's id.
        if (data.getType() == 1 || data.getType() == 2) {
            return;
        }

        HourlyWeatherEntity weatherEntity = data.getHourlyEntity();
        ActionStartUtil.actionStartWithAd(view.getContext(), HourlyActivity.class, weatherEntity.getHourlyWeatherId());
    }


    private void onDay2Click(View root, View v) {
        if (day2DailyId != -1)
            ActionStartUtil.actionStartWithAd(root.getContext(), DailyActivity.class, day2DailyId);
        else ActionStartUtil.actionStartWithAd(root.getContext(), DailyActivity.class);
    }

    private void onDay3Click(View root, View v) {
        if (day3DailyId != -1)
            ActionStartUtil.actionStartWithAd(root.getContext(), DailyActivity.class, day3DailyId);
        else ActionStartUtil.actionStartWithAd(root.getContext(), DailyActivity.class);
    }


    @Override
    public void setWeatherData(WeatherData weatherData) {
        // A null WeatherData leaves every view as it was.
        if (weatherData == null) {
            return;
        }
        List<HourlyWeatherEntity> hourlyWeatherEntities =
                HourlyWeatherUtils.parseHourly(weatherData.getHourlyList());

        if (!ListUtils.isEmpty(hourlyWeatherEntities)) {
            // Only the first hourly entry drives the current conditions; if it is null they are
            // skipped, but the rest of the method still runs.
            HourlyWeatherEntity weatherEntity = hourlyWeatherEntities.get(0);
            if (weatherEntity != null) {
                // The offsets are in pixels above the final position: the temperature slides down
                // from -50 and the description from -80. Each fades in, and only when its text
                // changes.
                setTextTranslationY(mNowTempText, HourlyWeatherUtils.formatTemp(weatherEntity.getTemperatureC()), -50);
                setTextTranslationY(mNowDescText, weatherEntity.getIconPhraseLocalized(), -80);
                String weatherJson = UITools.getWeatherJsonIcon(weatherEntity.getWeatherIcon(), weatherEntity.isDaylight());
                HourlyWeatherUtils.setLottieIcon(mNowLottieAnimView, weatherJson, true);
                String text = weatherEntity.getWindDirectionText() + " " + HourlyWeatherUtils.formatWind(weatherEntity.getWindSpeedKmh());

                mWindTextView.setText(text);
            }
        }

        List<DailyWeatherEntity> dailyWeatherEntities =
                HourlyWeatherUtils.parseDaily(weatherData.getDailyList());

        if (!ListUtils.isEmpty(dailyWeatherEntities)) {
            DailyWeatherEntity weatherEntity = dailyWeatherEntities.get(0);
            if (weatherEntity != null) {
                mMaxTempText.setText(HourlyWeatherUtils.formatTemp(weatherEntity.getMaxTemperatureC()));
                mMinTempText.setText(HourlyWeatherUtils.formatTemp(weatherEntity.getMinTemperatureC()));
                // The range view and both day dividers are only ever made visible here, so they
                // keep their layout visibility until a daily entry arrives.
                mMaxMinWindView.setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.iv_daily_next_divider).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.tv_daily_next_next_divider).setVisibility(View.VISIBLE);
            }
            // The two forecast cards need both entries 1 and 2, so a list of one or two days
            // leaves those cards as they were from the previous bind.
            if (dailyWeatherEntities.size() >= 3) {
                DailyWeatherEntity day2Entity = dailyWeatherEntities.get(1);
                day2DailyId = day2Entity.getDailyWeatherId();
                String dayHigh = HourlyWeatherUtils.formatTemp(day2Entity.getMaxTemperatureC());
                String dayLow = HourlyWeatherUtils.formatTemp(day2Entity.getMinTemperatureC());


                // Index 1 gets the fixed tomorrow string rather than a formatted date.
                mDay2WeekTv.setText(mDay2WeekTv.getContext().getString(R.string.co_tomorrow));
                mDay2LowTTv.setText(dayLow);
                mDay2HighTTv.setText(dayHigh);

                String attrWeather = UITools.getWeatherJsonIcon(day2Entity.getDaytimeIcon(), true);
                HourlyWeatherUtils.setLottieIcon(mDay2LottieAnimView, attrWeather, true);

                // The probability is truncated before the check, so 9.8 becomes 9 and stays
                // hidden, while 45.0 shows as 45%. A rainy daytime icon is also required.
                int day2RainProb = (int) day2Entity.getDaytimeRainProbability();
                if (HourlyWeatherUtils.isRainy(day2Entity.getDaytimeIcon())
                        && day2RainProb >= 10) {
                    String rainProb = day2RainProb + "%";
                    mDay2RainProb.setText(rainProb);
                    mDay2RainProb.setVisibility(View.VISIBLE);
                } else {
                    mDay2RainProb.setVisibility(View.GONE);
                }

                SimpleDateFormat dateFormat = DateFormatUtil.getDateFormat();
                SimpleDateFormat weekDateFormat = new SimpleDateFormat("EEE", Locale.getDefault());
                // Applying the city's time zone to both formats makes the date and weekday follow
                // the city's local day rather than the device's. Without a zone, both formats keep
                // their defaults.
                if (weatherData.getCity().getTimezone() != null) {
                    weekDateFormat.setTimeZone(weatherData.getCity().getTimezone());
                    dateFormat.setTimeZone(weatherData.getCity().getTimezone());
                }

                DailyWeatherEntity day3Entity = dailyWeatherEntities.get(2);
                day3DailyId = day3Entity.getDailyWeatherId();
                // The timestamp is used directly as milliseconds since the epoch. The label is the
                // date from DateFormatUtil followed by the short weekday name, from the EEE
                // pattern in the default locale, in parentheses.
                String date3 = dateFormat.format(new Date(day3Entity.getUnixTimestamp())) + "(" + weekDateFormat.format(day3Entity.getUnixTimestamp()) + ")";
                mDay3WeekTv.setText(date3);
                String day3High = HourlyWeatherUtils.formatTemp(day3Entity.getMaxTemperatureC());
                String day3Low = HourlyWeatherUtils.formatTemp(day3Entity.getMinTemperatureC());
                mDay3LowTTv.setText(day3Low);
                mDay3HighTTv.setText(day3High);

                String attrWeather2 = UITools.getWeatherJsonIcon(day3Entity.getDaytimeIcon(), true);
                HourlyWeatherUtils.setLottieIcon(mDay3LottieAnimView, attrWeather2, true);

                int day3RainProb = (int) day3Entity.getDaytimeRainProbability();
                if (HourlyWeatherUtils.isRainy(day3Entity.getDaytimeIcon())
                        && day3RainProb >= 10) {
                    String rainProb = day3RainProb + "%";
                    mDay3RainProb.setText(rainProb);
                    mDay3RainProb.setVisibility(View.VISIBLE);
                } else {
                    mDay3RainProb.setVisibility(View.GONE);
                }
            }
        }

        List<DailyWeatherHeadLineEntity> headLineEntities = weatherData.getHeadlineList();
        if (!ListUtils.isEmpty(headLineEntities)) {
            DailyWeatherHeadLineEntity headLineEntity = headLineEntities.get(0);
            if (headLineEntity != null) {
                mForecastText.setVisibility(View.VISIBLE);
                // The headline slides down from -100 pixels; this view is only ever shown here and
                // is never hidden when there is no headline.
                setTextTranslationY(mForecastText, headLineEntity.getTextLocalized(), -100);
            }
        }

        // The city is captured before the hand-off to the background thread, where loadAqi reads
        // its coordinates and ids, so the city must be non-null.
        CityEntity cityEntity = weatherData.getCity();
        AppExecutors.getInstance().getNetworkExecutor().execute(()-> {
            loadAqi(cityEntity);
        });

        List<HourlyWeatherBean> hourlyWeatherBeans =
                HourlyWeatherUtils.mergeHourly(dailyWeatherEntities, hourlyWeatherEntities);
        // More than 12 merged items make the strip visible; it is never hidden here, so shorter
        // lists keep the strip's previous or layout visibility.
        if (hourlyWeatherBeans.size() > 12) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        // At 24 or more items only the first 24 are kept, so 30 becomes 24. subList returns a view
        // backed by the merged list.
        if (hourlyWeatherBeans.size() >= 24) {
            hourlyWeatherBeans = hourlyWeatherBeans.subList(0, 24);
        }

        // Footer views are removed before the new hourly items go in, so each bind starts from an
        // adapter without footers.
        mHourlyAdapter.removeAllFooterView();
        mHourlyAdapter.setHourlyData(cityEntity,hourlyWeatherBeans);
    }

    private void loadAqi(CityEntity cityEntity){
        // This method is called only from the network executor task in setWeatherData, so fetchAqi
        // runs off the UI thread. The result is posted to mAqiView so that updateAqi changes the
        // views on the thread that owns them.
        AqiResult aqiResult = AqiRepository.getInstance().fetchAqi(cityEntity.getCityLatitude(),cityEntity.getCityLongitude(),
                cityEntity.getCityId(),cityEntity.getCountryId());

        mAqiView.post(()-> updateAqi(aqiResult));
    }

    private void updateAqi(AqiResult aqiResult){
        // A null result or an aqi of -1 hides the AQI view; any other value picks an icon from
        // AqiUtil and shows the number as text.
        if(aqiResult == null||aqiResult.getAqi() ==-1){
            mAqiView.setVisibility(View.GONE);
            return;
        }
        mAqiView.setVisibility(View.VISIBLE);
        mAqiImage.setImageResource(AqiUtil.getIconRes(aqiResult.getAqi()));
        mAqiText.setText(String.valueOf(aqiResult.getAqi()));
    }
}
