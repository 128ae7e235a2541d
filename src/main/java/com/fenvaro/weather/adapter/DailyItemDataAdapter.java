/*
 * Binds each DailyWeatherEntity to a row with a day half and a night half, then an ad container.
 * Each half gets a header (temperature, icon, short and long phrases), a sun or moon arc, and ten
 * labelled metric rows built through putData. setItemData has to run before binding so that
 * convert can pass mTimeFormat to the arc views. convert shows a random native ad in the row's
 * container and stores it in that container's tag, and onViewRecycled reads the tag back to
 * destroy it. Unless isLight is set, each bind also posts a smooth scroll by the divider's bottom
 * edge.
 */
package com.fenvaro.weather.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.airbnb.lottie.LottieAnimationImageView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.fragment.DailyItemFragment;
import com.fenvaro.weather.util.UITools;
import com.fenvaro.weather.widget.view.SunriseView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import weather.common.base.app.util.HourlyWeatherUtils;

import promo.gift.app.core.ads.AdManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DailyItemDataAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {
    private final DailyItemFragment mFragment;
    /**
     * Set only by setItemData and null until then; shared by every row's sun and moon views.
     */
    private SimpleDateFormat mTimeFormat;
    /**
     * Overwritten by every convert call, so it holds the ad of the most recently bound row, not
     * one per row.
     */
    private ViewGroup mRandomNative;
    /**
     * When true, the automatic scrolling in convert and refreshAdLayout is skipped.
     */
    private final boolean isLight;

    public DailyItemDataAdapter(DailyItemFragment fragment, boolean isLight) {
        super(R.layout.item_daily_recycler_item);
        this.mFragment = fragment;
        this.isLight = isLight;
    }

    /**
     * getBottom is the view's bottom edge within its parent, used here as a relative scroll
     * distance, not as an absolute target.
     */
    private void smoothScrollToBottom(View view) {
        int height = view.getBottom();
        getRecyclerView().smoothScrollBy(0, height);
    }

    private void refreshAdView(ViewGroup adContainer) {
        mFragment.refreshAdView(adContainer);
    }

    /**
     * Same distance as smoothScrollToBottom, but jumps instead of animating.
     */
    private void scrollToBottom(ViewGroup adContainer) {
        int height = adContainer.getBottom();
        getRecyclerView().scrollBy(0, height);
    }

    // Reuses the row at the given position or inflates a new one; hidden when isCanvas is false.
    private synchronized void putData(LinearLayout layout,
                                                    boolean isCanvas, int position, int iconId, String label, String value) {
        // A negative index is ignored, so no row is created or touched.
        if (position < 0) return;
        View child;
        // An existing child at this index is reused, so rebinding a recycled row does not append
        // duplicate rows; otherwise a new row is inflated and appended at the end.
        if (position < layout.getChildCount())
            child = layout.getChildAt(position);
        else {
            // An appended child lands at index getChildCount(), which matches position only
            // because callers fill indices 0 to 9 in order.
            child = LayoutInflater.from(layout.getContext()).inflate(R.layout.item_daily_activity, layout, false);
            layout.addView(child);
        }
        if (isCanvas) {
            child.setVisibility(View.VISIBLE);
            ImageView iconView = child.findViewById(R.id.iv_icon);
            TextView labelView = child.findViewById(R.id.tv_main);
            TextView valueView = child.findViewById(R.id.tv_value);
            iconView.setImageResource(iconId);
            labelView.setText(label);
            valueView.setText(value);
        } else {
            // GONE keeps the child in the layout, so it still holds its index and later indices
            // stay aligned between the day and night lists.
            child.setVisibility(View.GONE);
        }
    }

    /**
     * Always shows the row; the UV row at night is the only caller here that passes false to the
     * full version.
     */
    private synchronized void putData(LinearLayout layout, int position, int iconId, String label, String value) {
        putData(layout, true, position, iconId, label, value);
    }

    /**
     * Hides the given view, asks the fragment to refresh the ad after 800 ms, and, unless isLight,
     * scrolls by the container's bottom on the next frame.
     */
    private void refreshAdLayout(View view, ViewGroup adContainer) {
        view.setVisibility(View.GONE);
        adContainer.postDelayed(() -> {
            refreshAdView(adContainer);
        }, 800);
        if (isLight) {
            return;
        }
        adContainer.post(() -> {
            scrollToBottom(adContainer);
        });
    }

    /**
     * Fills the day half from the maximum and daytime fields; the ten metric rows keep fixed
     * indices 0 to 9 so that a recycled row is overwritten in place.
     */
    private void setDayViewData(BaseViewHolder holder, DailyWeatherEntity bean) {
        LottieAnimationImageView ivMainIc = holder.getView(R.id.iv_main_ic_day);
        TextView tvMainTemp = holder.getView(R.id.tv_main_temp_day);
        TextView tvMainDescribe = holder.getView(R.id.tv_main_describe_day);
        TextView tvMainLongDesc = holder.getView(R.id.header_day_long_desc);
        SunriseView sunriseView = holder.getView(R.id.sun_view);

        tvMainTemp.setText(HourlyWeatherUtils.formatTemperature(bean.getMaxTemperatureC()));

        String describe = bean.getDaytimeIconPhraseLocalized();
        String longDesc = bean.getDaytimeLongPhraseLocalized();
        // When the short and long phrases are the same text, only the short one is shown, so the
        // phrase is not displayed twice.
        if (describe.equals(longDesc)) {
            tvMainDescribe.setText(describe);
            tvMainLongDesc.setVisibility(View.GONE);
        } else {
            tvMainDescribe.setText(describe);
            tvMainLongDesc.setText(longDesc);
            tvMainLongDesc.setVisibility(View.VISIBLE);
        }

        HourlyWeatherUtils.setWeatherIcon(ivMainIc, UITools.getWeatherJsonIcon(bean.getDaytimeIcon(), true), true);

        // Sunrise and sunset timestamps go straight into Date, which reads them as milliseconds
        // since the epoch.
        Date dawn = new Date(bean.getSunRiseTimestamp());
        Date sunset = new Date(bean.getSunSetTimestamp());

        sunriseView.setTextColor(Color.WHITE);
        // The second flag is true only for the row at adapter position 0.
        sunriseView.setSunDate(true, holder.getAdapterPosition() == 0, dawn, sunset, mTimeFormat);
        sunriseView.setOnClickAnim();
        sunriseView.playAnim();

        LinearLayout layoutDay = holder.getView(R.id.layout_day);

        // 体感温度
        putData(layoutDay, 0, R.drawable.ic_day02_real_feel_temp, mContext.getString(R.string.feels_like), HourlyWeatherUtils.formatTemperature(bean.getMaxRealFeelTemperatureC()));
        // 日间气温
        putData(layoutDay, 1, R.drawable.ic_day03_max_temperature, mContext.getString(R.string.Yahoo_speak_highest_temperature_is), HourlyWeatherUtils.formatTemperature(bean.getMaxTemperatureC()));
        // 降水概率
        putData(layoutDay, 2, R.drawable.ic_day04_precipitation_probavility, mContext.getString(R.string.rain_chance).replace("{rain}", "").trim(), ((int) bean.getDaytimePrecipitationProbability()) + "%");
        // 降雨量
        String rainfall = HourlyWeatherUtils.formatRainfall(bean.getDaytimeRainMm());
        putData(layoutDay, 3, R.drawable.ic_day05_rain, mContext.getString(R.string.Accu_Rainfall), rainfall);
        // 雪量
        String snow = HourlyWeatherUtils.formatSnowfall(bean.getDaytimeSnowCm());
        putData(layoutDay, 4, R.drawable.ic_day06_snow, mContext.getString(R.string.co_des_snow), snow);
        // 冰量
        String ice = HourlyWeatherUtils.formatRainfall(bean.getDaytimeIceMm());
        putData(layoutDay, 5, R.drawable.ic_day07_ice, mContext.getString(R.string.co_frozen), ice);

        // 风向
        int windBearing = (int) bean.getDaytimeWindDirectionDegrees();
        // The bearing is truncated to an int before the text is appended; for example 225.7 with
        // "SW" gives "225° SW".
        String windDirData = "" + windBearing + "° " + bean.getDaytimeWindDirectionText();
        putData(layoutDay, 6, R.drawable.ic_day08_wind_direction, mContext.getString(R.string.wind_from), windDirData);
        // 风速
        String windSpeed = HourlyWeatherUtils.formatWindSpeed(bean.getDaytimeWindSpeedKmh());
        putData(layoutDay, 7, R.drawable.ic_day09_wind_speed, mContext.getString(R.string.Accu_WindSpeed), windSpeed);
        // 阵风
        String windGust = HourlyWeatherUtils.formatWindSpeed(bean.getDaytimeWindGustSpeedKmh());
        putData(layoutDay, 8, R.drawable.ic_day10_wind_gusts, mContext.getString(R.string.Accu_Gusts), windGust);
        // 紫外线指数
        putData(layoutDay, 9, R.drawable.ic_day11_uv_index, mContext.getString(R.string.Accu_UVIndex), mContext.getString(R.string.co_level) + (bean.getUvIndexValue()));
    }

    /**
     * Mirrors setDayViewData with minimum temperatures, nighttime fields and moon times; the UV
     * row at index 9 is still filled but hidden.
     */
    private void setNightViewData(BaseViewHolder holder, DailyWeatherEntity bean) {
        LottieAnimationImageView ivMainIc = holder.getView(R.id.iv_main_ic_night);
        TextView tvMainTemp = holder.getView(R.id.tv_main_temp_night);
        TextView tvMainDescribe = holder.getView(R.id.tv_main_describe_night);
        TextView tvMainLongDesc = holder.getView(R.id.header_night_long_desc);
        SunriseView moonView = holder.getView(R.id.moon_view);

        tvMainTemp.setText(HourlyWeatherUtils.formatTemperature(bean.getMinTemperatureC()));

        String describe = bean.getNighttimeIconPhraseLocalized();
        String longDesc = bean.getNighttimeLongPhraseLocalized();
        if (describe.equals(longDesc)) {
            tvMainDescribe.setText(describe);
            tvMainLongDesc.setVisibility(View.GONE);
        } else {
            tvMainDescribe.setText(describe);
            tvMainLongDesc.setText(longDesc);
            tvMainLongDesc.setVisibility(View.VISIBLE);
        }

        HourlyWeatherUtils.setWeatherIcon(ivMainIc, UITools.getWeatherJsonIcon(bean.getNighttimeIcon(), false), true);

        Date moonRise = new Date(bean.getMoonRiseTimestamp());
        Date moonSet = new Date(bean.getMoonSetTimestamp());

        moonView.setTextColor(Color.WHITE);
        // As with the sun view, only the first row passes true for the second flag.
        moonView.setMoonDate(true, holder.getAdapterPosition() == 0, moonRise, moonSet, mTimeFormat);
        moonView.setOnClickAnim();
        moonView.playAnim();

        LinearLayout layoutNight = holder.getView(R.id.layout_night);

        // 体感温度
        putData(layoutNight, 0, R.drawable.ic_day02_real_feel_temp, mContext.getString(R.string.feels_like), HourlyWeatherUtils.formatTemperature(bean.getMinRealFeelTemperatureC()));
        // 夜间气温
        putData(layoutNight, 1, R.drawable.ic_day03_night_min_temperature, mContext.getString(R.string.Yahoo_speak_lowest_temperature_is), HourlyWeatherUtils.formatTemperature(bean.getMinTemperatureC()));
        // 降水概率
        putData(layoutNight, 2, R.drawable.ic_day04_precipitation_probavility, mContext.getString(R.string.co_precipitation_probavility), ((int) bean.getNighttimePrecipitationProbability()) + "%");
        // 降雨量
        String rainfall = HourlyWeatherUtils.formatRainfall(bean.getNighttimeRainMm());
        // Same rainfall label as the day half.
        putData(layoutNight, 3, R.drawable.ic_day05_rain, mContext.getString(R.string.Accu_Rainfall), rainfall);
        // 雪量
        String snow = HourlyWeatherUtils.formatSnowfall(bean.getNighttimeSnowCm());
        putData(layoutNight, 4, R.drawable.ic_day06_snow, mContext.getString(R.string.co_des_snow), snow);
        // 冰量
        String ice = HourlyWeatherUtils.formatRainfall(bean.getNighttimeIceMm());
        putData(layoutNight, 5, R.drawable.ic_day07_ice, mContext.getString(R.string.co_frozen), ice);

        // 风向
        int windBearing = (int) bean.getNighttimeWindDirectionDegrees();
        String windDirData = "" + windBearing + "° " + bean.getNighttimeWindDirectionText();
        // Uses index 6 like the day half, so the two lists line up row for row.
        putData(layoutNight, 6, R.drawable.ic_day08_wind_direction, mContext.getString(R.string.wind_from), windDirData);
        // 风速
        String windSpeed = HourlyWeatherUtils.formatWindSpeed(bean.getNighttimeWindSpeedKmh());
        putData(layoutNight, 7, R.drawable.ic_day09_wind_speed, mContext.getString(R.string.Accu_WindSpeed), windSpeed);
        // 阵风
        String windGust = HourlyWeatherUtils.formatWindSpeed(bean.getNighttimeWindGustSpeedKmh());
        putData(layoutNight, 8, R.drawable.ic_day10_wind_gusts, mContext.getString(R.string.Accu_Gusts), windGust);
        // 紫外线指数 (hidden at night)
        putData(layoutNight, false, 9, R.drawable.ic_day11_uv_index, mContext.getString(R.string.Accu_UVIndex), mContext.getString(R.string.level) + ((int) bean.getUvIndexValue()));
    }

    public ViewGroup getRandomNative() {
        return mRandomNative;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Stores the formatter before setNewData triggers rebinding, so rows bound by that call
     * already see the new format.
     */
    public void setItemData(SimpleDateFormat time, List<DailyWeatherEntity> dailyList) {
        mTimeFormat = time;
        setNewData(dailyList);
    }

    @Override
    public void convert(BaseViewHolder holder, DailyWeatherEntity bean) {
        setDayViewData(holder, bean);
        setNightViewData(holder, bean);
        View viewDivider = holder.getView(R.id.view_divider_middle);
        ViewGroup adContainer = holder.getView(R.id.view_random_ad);
        viewDivider.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        if (!isLight) {
            // Posting waits until the divider has been laid out, so getBottom returns its real
            // position.
            viewDivider.post(() -> smoothScrollToBottom(viewDivider));
        }
        // The returned ad view becomes the adapter-wide mRandomNative and is also tagged on this
        // row's container.
        mRandomNative = AdManager.getInstance().showRandomNative(mContext, adContainer);
        // The container's own id is used as the tag key; onViewRecycled reads the same key.
        adContainer.setTag(R.id.view_random_ad, mRandomNative);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ViewGroup adContainer = holder.getView(R.id.view_random_ad);
        Object ad = adContainer.getTag(R.id.view_random_ad);
        // Nothing has been shown in this holder, so there is nothing to act on.
        if (ad == null) return;
        // The tag is cleared before the ad is destroyed, so recycling the same holder again
        // without a new bind finds null and returns early.
        adContainer.setTag(R.id.view_random_ad, null);
        // This acts on the ad view shown in the recycled holder. ViewGroup types other than these
        // two are left alone.
        if (ad instanceof AdView)
            ((AdView) ad).destroy();
        else if (ad instanceof UnifiedNativeAdView)
            ((UnifiedNativeAdView) ad).destroy();
    }
}
