/*
 * Fills a daily list with each day's weekday, date, daytime rain chance, rain amount and
 * thunderstorm chance. update must run before a city's rows are shown, because it puts the city's
 * time zone on the formatters and then swaps in the new days. convert formats each row with those
 * formatters and with the rainfall unit setting.
 */
package com.fenvaro.weather.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DateFormatUtils;
import com.fenvaro.weather.utils.SettingConfigure;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class RainProbabilityAdapter extends BaseQuickAdapter<DailyWeatherEntity, BaseViewHolder> {

    public Context context;
    public boolean isRtl;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat timeFormat;
    public SimpleDateFormat weekFormat;
    public RainProbabilityAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.context=context;
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        dateFormat = DateFormatUtils.getDateFormat();
        timeFormat = DateFormatUtils.getTimeFormat();
        weekFormat = DateFormatUtils.getWeekDateFormat();
    }


    /**
     * cityEntity is dereferenced at once, so it must not be null. The date and time formatters are
     * fetched again before their zone is set, while the week formatter from the constructor is
     * kept and only has its zone changed.
     */
    public void update(List<DailyWeatherEntity> weatherEntityList, CityEntity cityEntity){
        TimeZone timeZone=cityEntity.getTimezone();
        dateFormat = DateFormatUtils.getDateFormat();
        timeFormat = DateFormatUtils.getTimeFormat();
        dateFormat.setTimeZone(timeZone);
        timeFormat.setTimeZone(timeZone);
        weekFormat.setTimeZone(timeZone);
        setNewData(weatherEntityList);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, DailyWeatherEntity item) {
        TextView mTvWeek=helper.getView(R.id.tv_week);
        TextView mTvDate=helper.getView(R.id.tv_date);
        Date date = new Date(item.getUnixTimestamp());
        String datePatten = dateFormat.format(date);
        // The first row shows the localized "today" string instead of a weekday; other rows format
        // the same timestamp with the week formatter in the city's zone.
        String tvWeek=helper.getAdapterPosition()==0?context.getString(R.string.co_today):weekFormat.format(new Date(item.getUnixTimestamp()));
        mTvWeek.setText(tvWeek+"");
        mTvDate.setText(datePatten+"");
        TextView mTvRainPro=helper.getView(R.id.tv_rain_pro);
        // The chance is truncated, and values under 10 get a space before the sign: 7.8 gives "7
        // %" and 45.2 gives "45%".
        int rainProbability=(int)item.getDaytimeRainProbability();
        StringBuilder mDayRainBuilder = new StringBuilder();
        mDayRainBuilder.append(rainProbability);
        if (rainProbability<10)
            mDayRainBuilder.append(" %");
        else mDayRainBuilder.append("%");
        String mDayRainPro=mDayRainBuilder.toString();
        // The check uses the truncated value, so a chance of 0.9 also gets the muted colour.
        if (rainProbability==0){
            mTvRainPro.setTextColor(mContext.getResources().getColor(R.color.textColorFourary));
        }else {
            mTvRainPro.setTextColor(mContext.getResources().getColor(R.color.textSignPrimary));
        }
        mTvRainPro.setText(mDayRainPro);

        TextView mTvRainValue=helper.getView(R.id.tv_rain_value);
        StringBuilder mDayRainValueBuilder = new StringBuilder();
        // Under the default unit the amount is truncated to whole millimetres, so 27.9 mm reads
        // "27 mm".
        mDayRainValueBuilder.append((int)item.getDaytimeRainMm());
        mDayRainValueBuilder.append(" mm");
        String mDayRainValue=mDayRainValueBuilder.toString();
        // When the unit setting is 1, millimetres are divided by 10 and shown with one decimal.
        // For example, 27.9 mm gives "2.8 cm", and 9 mm gives "0.9 cm".
        mTvRainValue.setText(SettingConfigure.getRainFallUnit() == 1 ? String.format(Locale.getDefault(), "%.1f cm", item.getDaytimeRainMm() / 10f) : mDayRainValue);
        TextView mTvLightningPro=helper.getView(R.id.tv_lightning_pro);
        // The thunderstorm chance follows the same truncation, spacing and colour rules as the
        // rain chance above.
        int thunderProbability=(int)item.getDaytimeThunderstormProbability();
        StringBuilder mThunderDayRainBuilder = new StringBuilder();
        mThunderDayRainBuilder.append(thunderProbability);
        if (thunderProbability<10)
            mThunderDayRainBuilder.append(" %");
        else mThunderDayRainBuilder.append("%");
        String mThunderRainPro=mThunderDayRainBuilder.toString();
        if (thunderProbability==0){
            mTvLightningPro.setTextColor(mContext.getResources().getColor(R.color.textColorFourary));
        }else {
            mTvLightningPro.setTextColor(mContext.getResources().getColor(R.color.textSignPrimary));
        }
        mTvLightningPro.setText(mThunderRainPro);

    }
}
