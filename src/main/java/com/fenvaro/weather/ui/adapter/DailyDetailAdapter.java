/*
 * Fills one card per DailyWeatherEntity with a day half and a night half, each holding a
 * temperature, description and Lottie icon, a list of detail rows, and a sun or moon arc. convert
 * calls the day part first and then the night part. Each part builds its detail rows through
 * putData, which reuses or inflates rows by index inside the given LinearLayout. Times are shown
 * in the zone of the SimpleDateFormat passed in, and the rain, snow, ice and wind units are read
 * from SettingConfigure on every bind. mPosition is one day offset for the whole adapter, not the
 * row index.
 */
package com.fenvaro.weather.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.SunriseView;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DailyDetailAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {

    public SimpleDateFormat mDateFormat;
    /**
     * Holds the view_night of the most recently bound card, so getNightView returns the view from
     * whichever card bound last.
     */
    public View mNightView;
    /**
     * Day offset shared by every row; 0 selects the first-day label and flags the sun and moon
     * views as the current day.
     */
    public int mPosition;

    public DailyDetailAdapter(int layoutResId, List<DailyWeatherEntity> data,SimpleDateFormat mDateFormat,int mPosition) {
        super(layoutResId, data);
        this.mDateFormat = mDateFormat;
        this.mPosition=mPosition;
    }

    public View getNightView() {
        return mNightView;
    }

    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity item) {
        initDayDataToUI(helper, item);
        initNightDataToUI(helper,item);

    }

    //初始化日间信息
    private void initDayDataToUI(BaseViewHolder helper, DailyWeatherEntity entity) {
        mNightView = helper.getView(R.id.view_night);
        // A new formatter on each bind picks up the 12/24-hour setting, and its zone is copied
        // from mDateFormat so sunrise and sunset show in that zone.
        String pattern=SettingConfigure.isTimeFormat24()?"HH:mm":"h:mm a";
        SimpleDateFormat format=new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(mDateFormat.getTimeZone());
        ((TextView) helper.getView(R.id.tv_main_temp_day)).setText(WeatherUtils.getTemperature(entity.getMaxTemperatureC()));
        ((TextView) helper.getView(R.id.tv_main_describe_day)).setText(WeatherUtils.getWeatherDescribe(entity,true));
        WeatherUtils.setWeatherImage((LottieAnimationView) helper.getView(R.id.iv_main_ic_day), WeatherUtils.getWeatherJsonIcon(entity.getDaytimeIcon(), true),true);
        TextView tv_day_count=helper.getView(R.id.tv_day_count);
        // For a positive offset, the token "100" in the string resource is replaced by the number;
        // for example, mPosition 3 puts "3" in its place.
        if(mPosition>0){
            tv_day_count.setText(mContext.getString(R.string.co_after_days).replace("100",""+mPosition));
        }else {
            tv_day_count.setText(mContext.getString(R.string.co_day_light));
        }
        LinearLayout llDay=helper.getView(R.id.layout_day);
        // Row 0 (air quality) is hidden but still created, so the later indexes keep their slots.
        putData(llDay, false,0, WeatherUtils.getAirBackgroundIcon((int)entity.getAirQualityValue()), R.string.co_t_air_quality, WeatherUtils.getAirDescription(mContext,(int)entity.getAirQualityValue()));
        putData(llDay, 1, R.drawable.ic_day02_real_feel_temp, R.string.co_real_feel_temp, WeatherUtils.getTemperature(entity.getMaxRealFeelTemperatureC()));
        putData(llDay, 2, R.drawable.ic_day03_max_temperature, R.string.co_t_max_temp, WeatherUtils.getTemperature(entity.getMaxTemperatureC()));
        putData(llDay, 3, R.drawable.ic_day04_precipitation_probavility, R.string.co_precipitation_probavility, (int)entity.getDaytimePrecipitationProbability()+"%");
        String rainFallString = (int) entity.getDaytimeRainMm() + " mm";
        // Rainfall unit 1 means cm, with one decimal, so 17 mm shows "1.7 cm".
        putData(llDay, 4, R.drawable.ic_day05_rain, R.string.co_des_rain, SettingConfigure.getRainFallUnit() == 1 ? String.format(Locale.getDefault(), "%.1f cm", entity.getDaytimeRainMm() / 10f) : rainFallString);
        // Snow is stored in cm, and the mm text truncates before multiplying: 2.7 cm shows "20
        // mm", or "2 cm" in the cm unit.
        String snowFallString1 = (int) entity.getDaytimeSnowCm() * 10 + " mm";
        putData(llDay, 5, R.drawable.ic_day06_snow, R.string.co_des_snow,  SettingConfigure.getRainFallUnit() == 1 ? (int) entity.getDaytimeSnowCm() + " cm" : snowFallString1);
        String iceFallString = (int) entity.getDaytimeIceMm() + " mm";
        // Ice converts like rain: 9 mm shows "0.9 cm".
        putData(llDay, 6, R.drawable.ic_day07_ice, R.string.co_des_ice, SettingConfigure.getRainFallUnit() == 1 ?String.format(Locale.getDefault(), "%.1f cm", entity.getDaytimeIceMm() / 10f) :iceFallString);
        putData(llDay, 7, R.drawable.ic_day08_wind_direction, R.string.co_wind_direction, entity.getDaytimeWindDirectionDegrees() + "° " + entity.getDaytimeWindDirectionTextEnglish());
        double dayWindSpeedUnit = entity.getDaytimeWindSpeedKmh();
        int windUnit = SettingConfigure.getWindUnit();
        // Wind unit 0 shows km/h, 1 shows miles/h and any other value shows m/s, each truncated.
        // For example, 36 km/h gives "22 miles/h" (36 / 1.609 = 22.37) or "10 m/s" (36 / 3.6).
        putData(llDay, 8, R.drawable.ic_day09_wind_speed, R.string.co_wind_speed, windUnit != 0 ? (windUnit != 1 ? ((int) (dayWindSpeedUnit / 3.6f)) + " m/s" : (int) (dayWindSpeedUnit * 1.0f / 1.609f) + " miles/h") : (int) dayWindSpeedUnit + " km/h");
        double dayWindGustsUnit = entity.getDaytimeWindGustSpeedKmh();
        int gustWindUnit = SettingConfigure.getWindUnit();
        putData(llDay, 9, R.drawable.ic_day10_wind_gusts, R.string.co_wind_gust, gustWindUnit != 0 ? (gustWindUnit != 1 ? ((int) (dayWindGustsUnit / 3.6f)) + " m/s" : (int) (dayWindGustsUnit * 1.0f / 1.609f) + " miles/h") : (int) dayWindGustsUnit + " km/h");
        putData(llDay, 10, R.drawable.ic_day11_uv_index, R.string.co_ultraviolet, mContext.getString(R.string.co_level) +(int) entity.getUvIndexValue());
        SunriseView sunView = helper.getView(R.id.sun_view);
        // Timestamps are passed straight to Date, so they are read as epoch milliseconds.
        Date sunRise = new Date(entity.getSunRiseTimestamp());
        Date sunSet = new Date(entity.getSunSetTimestamp());
        sunView.setSunDate(true,mPosition==0,sunRise, sunSet, format);
        sunView.setOnClickAnim();
        sunView.playAnim();


    }


    /**
     * Shorthand that always shows the row.
     */
    private synchronized void putData(LinearLayout rootLayout,int pos,int icon,int text,String value){
        putData(rootLayout,true,pos,icon,text,value);
    }

    /**
     * Rows are looked up by index: an existing child at pos is reused, and otherwise a new row is
     * inflated and appended at the end. So pos matches the child index only when rows are filled
     * in ascending order from 0 with no gaps, as both init methods do. A negative pos does
     * nothing. Hidden rows are still created so the indexes after them line up.
     */
    private synchronized void putData(LinearLayout rootLayout, boolean isShow,int pos,int icon,int text,String value){
        if (pos<0){
            return;
        }
        View layout;
        if (pos<rootLayout.getChildCount()){
            layout=rootLayout.getChildAt(pos);
        }else {
            LayoutInflater inflater = LayoutInflater.from(rootLayout.getContext());
            layout = inflater.inflate(R.layout.item_nowadays_info, rootLayout, false);
            rootLayout.addView(layout);
        }
        if (isShow) {
            layout.setVisibility(View.VISIBLE);
            ImageView card_icon = layout.findViewById(R.id.iv_icon);
            TextView card_view_txt = layout.findViewById(R.id.tv_main);
            TextView card_view_txt_day = layout.findViewById(R.id.tv_value);
            card_icon.setImageResource(icon);
            card_view_txt.setText(text);
            card_view_txt_day.setText(value);
            // Only the first row of the day layout gets the extra icon padding; in this adapter
            // that row is passed as hidden.
            if(pos==0&&rootLayout.getId()==R.id.layout_day){
                card_icon.setPadding(8, 8, 8, 8);
            }
        }else{
            layout.setVisibility(View.GONE);
        }

    }

    /**
     * Thresholds are below 40 good, 40 to 79 general, and 80 or above poor, so a value of exactly
     * 40 maps to general.
     */
    private int getCondition(int value) {
        if (value < 40) return R.string.co_air_good;
        if (value < 80) return R.string.co_air_general;
        return R.string.co_air_poor;
    }

    //初始化夜间信息
    private void initNightDataToUI(BaseViewHolder helper, DailyWeatherEntity entity) {
        String pattern=SettingConfigure.isTimeFormat24()?"HH:mm":"h:mm a";
        SimpleDateFormat format=new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(mDateFormat.getTimeZone());
        WeatherUtils.setWeatherImage((LottieAnimationView) helper.getView(R.id.iv_main_ic_night), WeatherUtils.getWeatherJsonIcon(entity.getNighttimeIcon(), false),true);
        ((TextView) helper.getView(R.id.tv_main_temp_night)).setText(WeatherUtils.getTemperature(entity.getMinTemperatureC()));
        ((TextView) helper.getView(R.id.tv_main_describe_night)).setText(WeatherUtils.getWeatherDescribe(entity,false));
        LinearLayout ll=helper.getView(R.id.layout_night);
          // The night air row uses getCondition rather than WeatherUtils.getAirDescription, and it
          // is hidden like the day one.
          putData(ll, false,0,R.drawable.ic_day01_air_quality, R.string.co_t_air_quality, mContext.getString(getCondition((int)entity.getAirQualityValue())));
        putData(ll, 1, R.drawable.ic_day02_real_feel_temp, R.string.co_real_feel_temp, WeatherUtils.getTemperature(entity.getMinRealFeelTemperatureC()));
        putData(ll, 2, R.drawable.ic_day03_night_min_temperature, R.string.co_t_min_temp, WeatherUtils.getTemperature(entity.getMinTemperatureC()));
        putData(ll, 3, R.drawable.ic_day04_precipitation_probavility, R.string.co_precipitation_probavility, (int)entity.getNighttimePrecipitationProbability()+"%");
        String rainFallString = (int) entity.getNighttimeRainMm() + " mm";
        putData(ll, 4, R.drawable.ic_day05_rain, R.string.co_des_rain, SettingConfigure.getRainFallUnit() == 1 ? String.format(Locale.getDefault(), "%.1f cm", entity.getNighttimeRainMm() / 10f) : rainFallString);
        String snowFallString1 = (int) entity.getNighttimeSnowCm() * 10 + " mm";
        putData(ll, 5, R.drawable.ic_day06_snow, R.string.co_des_snow,  SettingConfigure.getRainFallUnit() == 1 ? (int) entity.getNighttimeSnowCm() + " cm" : snowFallString1);
        String snowFallString = (int) entity.getNighttimeIceMm() + " mm";
        putData(ll, 6, R.drawable.ic_day07_ice, R.string.co_des_ice, SettingConfigure.getRainFallUnit() == 1 ?String.format(Locale.getDefault(), "%.1f cm", entity.getNighttimeIceMm() / 10f) :snowFallString);
        putData(ll, 7, R.drawable.ic_day08_wind_direction, R.string.co_wind_direction, entity.getNighttimeWindDirectionDegrees() + "° " + entity.getNighttimeWindDirectionTextEnglish());
        double nightWindSpeedUnit = entity.getNighttimeWindSpeedKmh();
        int windUnit = SettingConfigure.getWindUnit();
        putData(ll, 8, R.drawable.ic_day09_wind_speed, R.string.co_wind_speed, windUnit != 0 ? (windUnit != 1 ? ((int) (nightWindSpeedUnit / 3.6f)) + " m/s" : (int) (nightWindSpeedUnit * 1.0f / 1.609f) + " miles/h") : (int) nightWindSpeedUnit + " km/h");
        double nightWindGustsUnit = entity.getNighttimeWindGustSpeedKmh();
        int gustWindUnit = SettingConfigure.getWindUnit();
        putData(ll, 9, R.drawable.ic_day10_wind_gusts, R.string.co_wind_gust, gustWindUnit != 0 ? (gustWindUnit != 1 ? ((int) (nightWindGustsUnit / 3.6f)) + " m/s" : (int) (nightWindGustsUnit * 1.0f / 1.609f) + " miles/h") : (int) nightWindGustsUnit + " km/h");
        // UV is hidden on the night half but still takes slot 10.
        putData(ll,false,10, R.drawable.ic_day11_uv_index, R.string.co_ultraviolet,mContext.getString(R.string.co_level) +(int) entity.getUvIndexValue());
        SunriseView moonView=helper.getView(R.id.moon_view);
        Date moonRise = new Date(entity.getMoonRiseTimestamp());
        Date moonSet = new Date(entity.getMoonSetTimestamp());
        // Set up the same way as the sun view, but with moonrise and moonset shown in the shared
        // zone.
        moonView.setMoonDate(true,mPosition==0,moonRise,moonSet,format);
        moonView.setOnClickAnim();
        moonView.playAnim();

    }
}
