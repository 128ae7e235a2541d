/*
 * Builds a detailed page for each daily forecast entity, with a daytime half and a nighttime half.
 * Each half shows an animated icon, short and long phrases, a headline temperature, a nested
 * vertical list of labelled metrics and a sun or moon arc animation. setNewData(list, format,
 * position) stores the time format that both arcs use and the page position that goes into the
 * wind direction tips. convert then fills both halves from the same entity. Every bind creates a
 * new nested adapter and item list, while the divider decoration is added only once per nested
 * RecyclerView.
 */
package com.fenvaro.weather.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.airbnb.lottie.LottieAnimationImageView;
import com.fenvaro.app.base.widget.view.SunriseView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import shared.common.base.lib.bean.InfoItem;
import shared.common.base.lib.bean.TipsInfoItem;
import weather.core.base.app.utils.CommonUtils;
import lib.weather.base.app.widget.view.utils.DensityUtils;
import common.weather.base.core.widget.divider.RecyclerDividerFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DailyItemAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {
    /**
     * Passed to both SunriseView arcs to format their times; it stays null until setNewData(list,
     * format, position) is called.
     */
    private SimpleDateFormat mSunMoonTimeFormat;
    public boolean isRTL;
    /**
     * Page position from the last setNewData call, passed as the final argument of the day and
     * night wind direction TipsInfoItem entries.
     */
    public int pos;

    public DailyItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Resolves string resources through the adapter's context for the metric labels.
     */
    private String getString(int id) {
        return mContext.getString(id);
    }

    /**
     * Fills the daytime half. It loads the day icon, sets the maximum temperature as the headline,
     * shows the phrases, builds ten metric rows and starts the sunrise/sunset arc. A null entity
     * leaves the half as it was.
     */
    private void makeLightItemData(BaseViewHolder helper, DailyWeatherEntity item) {
        if (item == null) {
            return;
        }
        int position = helper.getLayoutPosition();

        final LottieAnimationImageView lavIcon = helper.getView(R.id.header_day_image);
        final TextView tvDesc = helper.getView(R.id.header_day_desc);
        final TextView tvLongDesc = helper.getView(R.id.header_day_long_desc);
        final TextView tvTemp = helper.getView(R.id.header_day_temp);
        final SunriseView sunriseView = helper.getView(R.id.sun_view);
        RecyclerView recycler = helper.getView(R.id.light_recycler);
        // A new SimpleItemAdapter on every bind, so the nested list is replaced wholesale whenever
        // the page is rebound.
        BaseQuickAdapter<InfoItem, BaseViewHolder> adapter = new SimpleItemAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Recycled holders keep their decorations, so the count check stops another divider being
        // stacked on each rebind.
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(RecyclerDividerFactory.create(mContext, mContext.getResources().getColor(R.color.gray_divider), 1, (int) DensityUtils.dpToPx(22f)));
        }
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation();

        List<InfoItem> list = new ArrayList<>();

        CommonUtils.loadLottieIcon(lavIcon, WeatherUtils.getWeatherJsonIcon(item.getDaytimeIcon(), true), true);

        String value = WeatherUtils.getTemperature(item.getMaxTemperatureC());
        tvTemp.setText(value);

        String shortDesc = item.getDaytimeIconPhraseLocalized();
        String longDesc = item.getDaytimeLongPhraseLocalized();
        // The long phrase gets its own view only when it differs from the short one. When the two
        // are equal, the long view is hidden and only the short text shows.
        if (!shortDesc.equals(longDesc)) {
            tvDesc.setText(shortDesc);
            tvLongDesc.setText(longDesc);
            tvLongDesc.setVisibility(View.VISIBLE);
        } else {
            tvLongDesc.setVisibility(View.GONE);
            tvDesc.setText(shortDesc);
            tvDesc.setVisibility(View.VISIBLE);
        }

        // Row order is real-feel max, max temperature, rain chance, rain, snow, ice, wind
        // direction, wind speed, wind gust and UV category.
        value = WeatherUtils.getTemperature(item.getMaxRealFeelTemperatureC());
        list.add(new InfoItem(R.mipmap.ic_hour01_real_feel_temp, getString(R.string.co_real_feel_temp), value));

        value = WeatherUtils.getTemperature(item.getMaxTemperatureC());
        list.add(new InfoItem(R.drawable.ic_day03_max_temperature, getString(R.string.co_t_max_temp), value));

        // Truncated to an int before the percent sign is added, e.g. 62.9 becomes "62%".
        value = (int) item.getDaytimeRainProbability() + "%";
        list.add(new InfoItem(R.mipmap.ic_hour13_chance_of_rain, getString(R.string.co_rain_probability), value));

        value = WeatherUtils.getRainSnowValueWithUnit(item.getDaytimeRainMm());
        list.add(new InfoItem(R.mipmap.ic_hour14_rain, getString(R.string.co_title_rain), value));

        value = WeatherUtils.getRainSnowValueWithUnit(item.getDaytimeSnowCm());
        list.add(new InfoItem(R.mipmap.ic_hour16_snow, getString(R.string.co_title_snow), value));

        value = WeatherUtils.getRainSnowValueWithUnit(item.getDaytimeIceMm());
        list.add(new InfoItem(R.mipmap.ic_hour18_ice, getString(R.string.co_title_ice), value));

        // Built as whole degrees, a space, the direction text and a trailing space. For example,
        // 225.6 with "SW" gives "225 SW ".
        value = (int) item.getDaytimeWindDirectionDegrees() + " " + item.getDaytimeWindDirectionText() + " ";
        // The day entry passes true as its second flag, where the night entry passes false. Both
        // also carry pos.
        list.add(new TipsInfoItem(R.mipmap.ic_home_top_wind, getString(R.string.co_wind_direction), value, false, true, pos));

        // The wind level is computed from km/h and its description follows the unit-formatted
        // speed. These day rows pass true to TipsInfoItem, whereas the night rows pass the level
        // itself.
        int level = CommonUtils.getWindLevel(item.getDaytimeWindSpeedKmh());
        value = WeatherUtils.getWindSpeedWithUnit(item.getDaytimeWindSpeedKmh()) + " " + CommonUtils.getWindLevelDesc(mContext, level) + " ";
        list.add(new TipsInfoItem(R.mipmap.ic_hour05_wind_speed, getString(R.string.co_wind_speed), value, true));

        level = CommonUtils.getWindLevel(item.getDaytimeWindGustSpeedKmh());
        value = WeatherUtils.getWindSpeedWithUnit(item.getDaytimeWindGustSpeedKmh()) + " " + CommonUtils.getWindLevelDesc(mContext, level) + " ";
        list.add(new TipsInfoItem(R.mipmap.ic_hour06_wind_gust, getString(R.string.co_wind_gust), value, true));

        value = item.getUvIndexCategoryTextLocalized();
        list.add(new InfoItem(R.mipmap.ic_day11_uv_index, getString(R.string.co_ultraviolet_intensity), value));

        // The timestamps go straight into Date, so they are read as epoch milliseconds.
        Date sunriseDate = new Date(item.getSunRiseTimestamp());
        Date sunsetDate = new Date(item.getSunSetTimestamp());
        sunriseView.setRootPosition(28);
        sunriseView.setSunTime(sunriseDate, sunsetDate, mSunMoonTimeFormat);
        sunriseView.playAnimation();
        // The list reaches the nested adapter only after all rows are built, so it is filled in a
        // single call.
        adapter.setNewData(list);
    }

    /**
     * Fills the nighttime half in the same way as the daytime half. The headline is the minimum
     * temperature, the eight rows are min temperature, rain chance, rain, snow, ice, wind
     * direction, speed and gust, and the arc shows moonrise and moonset. There is no real-feel or
     * UV row.
     */
    private void makeNightItemData(BaseViewHolder helper, DailyWeatherEntity item) {
        if (item == null) {
            return;
        }
        final RecyclerView recycler = helper.getView(R.id.night_recycler);
        final LottieAnimationImageView iconNight = helper.getView(R.id.header_night_image);
        final TextView tempNight = helper.getView(R.id.header_night_temp);
        final TextView nightDesc = helper.getView(R.id.header_night_desc);
        final TextView tvLongDesc = helper.getView(R.id.header_night_long_desc);
        final SunriseView sunMoreView = helper.getView(R.id.moon_view);
        BaseQuickAdapter<InfoItem, BaseViewHolder> adapter = new SimpleItemAdapter();
        recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        if (recycler.getItemDecorationCount() == 0) {
            recycler.addItemDecoration(RecyclerDividerFactory.create(mContext, mContext.getResources().getColor(R.color.gray_divider), 1, (int) DensityUtils.dpToPx(22f)));
        }
        recycler.setAdapter(adapter);
        adapter.openLoadAnimation();
        List<InfoItem> list = new ArrayList<>();

        CommonUtils.loadLottieIcon(iconNight, WeatherUtils.getWeatherJsonIcon(item.getNighttimeIcon(), false), true);
        String shortDesc = item.getNighttimeIconPhraseLocalized();
        String longDesc = item.getNighttimeLongPhraseLocalized();
        // When the phrases match, the long view is hidden. Unlike the daytime half, this branch
        // does not set the short view's visibility.
        if (!shortDesc.equals(longDesc)) {
            nightDesc.setText(shortDesc);
            tvLongDesc.setText(longDesc);
            tvLongDesc.setVisibility(View.VISIBLE);
        } else {
            tvLongDesc.setVisibility(View.GONE);
            nightDesc.setText(shortDesc);
        }

        String value = WeatherUtils.getTemperature(item.getMinTemperatureC());
        tempNight.setText(value);

        value = WeatherUtils.getTemperature(item.getMinTemperatureC());
        list.add(new InfoItem(R.drawable.ic_day03_night_min_temperature, getString(R.string.co_t_min_temp), value));

        value = (int) item.getNighttimeRainProbability() + "%";
        list.add(new InfoItem(R.mipmap.ic_hour13_chance_of_rain, getString(R.string.co_rain_probability), value));

        value = WeatherUtils.getRainSnowValueWithUnit(item.getNighttimeRainMm());
        list.add(new InfoItem(R.mipmap.ic_hour14_rain, getString(R.string.co_title_rain), value));

        value = WeatherUtils.getRainSnowValueWithUnit(item.getNighttimeSnowCm());
        list.add(new InfoItem(R.mipmap.ic_hour16_snow, getString(R.string.co_title_snow), value));

        value = WeatherUtils.getRainSnowValueWithUnit(item.getNighttimeIceMm());
        list.add(new InfoItem(R.mipmap.ic_hour18_ice, getString(R.string.co_title_ice), value));

        value = (int) item.getNighttimeWindDirectionDegrees() + " " + item.getNighttimeWindDirectionText() + " ";
        list.add(new TipsInfoItem(R.mipmap.ic_home_top_wind, getString(R.string.co_wind_direction), value, false, false, pos));

        int level = CommonUtils.getWindLevel(item.getNighttimeWindSpeedKmh());
        value = WeatherUtils.getWindSpeedWithUnit(item.getNighttimeWindSpeedKmh()) + " " + CommonUtils.getWindLevelDesc(mContext, level) + " ";
        list.add(new TipsInfoItem(R.mipmap.ic_hour05_wind_speed, getString(R.string.co_wind_speed), value, level));

        level = CommonUtils.getWindLevel(item.getNighttimeWindGustSpeedKmh());
        value = WeatherUtils.getWindSpeedWithUnit(item.getNighttimeWindGustSpeedKmh()) + " " + CommonUtils.getWindLevelDesc(mContext, level) + " ";
        list.add(new TipsInfoItem(R.mipmap.ic_hour06_wind_gust, getString(R.string.co_wind_gust), value, level));

        // setMoonTime receives the set time before the rise time, the reverse of the order used in
        // the setSunTime call.
        Date setDate = new Date(item.getMoonSetTimestamp());
        Date riseDate = new Date(item.getMoonRiseTimestamp());
        sunMoreView.setRootPosition(28);
        sunMoreView.setMoonTime(setDate, riseDate, mSunMoonTimeFormat);
        sunMoreView.playAnimation();

        adapter.setNewData(list);
    }

    /**
     * Cross-fades a view's background from its current drawable to the given resource. With no
     * previous background, the new drawable is simply set.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void setBackgroundDrawable(View view, int rawId) {
        Drawable old = view.getBackground();
        Drawable newBg = view.getContext().getDrawable(rawId);
        view.setBackground(newBg);

        if (null != old) {
            // The old drawable is the first layer and the new one the second; startTransition
            // fades in the second layer over 500 ms.
            TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{old, newBg});
            view.setBackground(transitionDrawable);
            transitionDrawable.startTransition(500);
        } else {
            view.setBackground(newBg);
        }
    }

    /**
     * mSunMoonTimeFormat is stored before the base adapter receives the list. isRTL and pos are
     * assigned after that call.
     */
    public void setNewData(List<DailyWeatherEntity> data, SimpleDateFormat sunMoonTimeFormat, int position) {
        mSunMoonTimeFormat = sunMoonTimeFormat;
        super.setNewData(data);
        Locale locale = Locale.getDefault();
        isRTL = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
        pos = position;
    }

    /**
     * Both halves bind from the same entity. Each half returns early on null, so a null entity
     * leaves the page's views unchanged.
     */
    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity item) {
        makeLightItemData(helper, item);
        makeNightItemData(helper, item);
    }
}
