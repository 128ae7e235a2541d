/*
 * Binds each managed-city row and forwards user actions to the IOnFindLocatedListener passed in at
 * construction. Each row shows the city name, a local clock, today's high and low, a swipe-out
 * delete button, a remind toggle and a weather-based gradient background. convert runs once per
 * row. Rows share state through mPrevRemindTv and mPrevCityNoticeIv, which point at the row
 * currently marked as the notify city so the next remind tap can unmark it. They also share
 * cityKeyList, which collects the key of every bound row, and setNewData empties it before the
 * rows bind again.
 */
package com.fenvaro.weather.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.CityManageItemBean;
import com.fenvaro.weather.utils.SettingConfigure;
import com.fenvaro.weather.utils.WeatherUtils;
import com.fenvaro.weather.widget.view.SwipeItemLayout;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;

import java.util.ArrayList;
import java.util.List;

public class CityManagerAdapter extends BaseItemDraggableAdapter<CityManageItemBean, BaseViewHolder> {
    /**
     * Filled by convert with one entry per bind and emptied only in setNewData. A row bound twice,
     * for example after scrolling back, adds its key again, and a located city whose key is empty
     * adds that empty key.
     */
    public List<String> cityKeyList = new ArrayList<>();
    public IOnFindLocatedListener iOnFindLocatedListener;
    /**
     * The remind label and notice icon of the row last marked as the notify city, set in convert
     * or by a remind tap; both stay null until such a row is bound.
     */
    public TextView mPrevRemindTv;
    public ImageView mPrevCityNoticeIv;

    public CityManagerAdapter(int layoutResId, List<CityManageItemBean> data, IOnFindLocatedListener iOnFindLocatedListener) {
        super(layoutResId, data);
        this.iOnFindLocatedListener = iOnFindLocatedListener;
    }

    /**
     * Builds a new list in adapter order, so index i matches row i; changing this list does not
     * reorder the adapter.
     */
    public List<CityEntity> getCityEntities(){
        List<CityEntity> cityEntities=new ArrayList<>();
        for(CityManageItemBean itemBean:mData){
            cityEntities.add(itemBean.getCityEntity());
        }
        return cityEntities;
    }

    public List<String> getCityKeyList() {
        return cityKeyList;
    }

    @Override
    public void setNewData(List<CityManageItemBean> data) {
        // Clears the key list first so keys from the old data do not mix with those collected
        // while the new rows bind.
        cityKeyList.clear();
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, final CityManageItemBean item) {
        final SwipeItemLayout swipeItemLayout = helper.getView(R.id.item_swipe);
        final TextView mRemindTv = helper.getView(R.id.item_remind);
        final ImageView mCityNoticeIv = helper.getView(R.id.iv_city_notice);
        // The first row never offers delete, so the row at position 0 cannot be removed from the
        // swipe menu.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.item_delete).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_delete).setVisibility(View.VISIBLE);
        }
        TextClock timeTv = helper.getView(R.id.item_time);
        TextView cityTv = helper.getView(R.id.tv_city);
        // For a located city, an empty key means locating failed: the clock and remind button are
        // hidden and the name shows the failure text in red. A resolved located city shows the
        // position icon instead, and both cases use a larger name than other cities.
        if (item.getCityEntity().isLocatedCity()){
            if(TextUtils.isEmpty(item.getCityEntity().getCityKey())){
                timeTv.setVisibility(View.GONE);
                cityTv.setText(R.string.co_locating_failure);
                cityTv.setTextColor(Color.RED);
                helper.getView(R.id.item_remind).setVisibility(View.GONE);
                mRemindTv.setVisibility(View.INVISIBLE);
            } else {
                timeTv.setVisibility(View.VISIBLE);
                mRemindTv.setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_position).setVisibility(View.VISIBLE);
                cityTv.setText(item.getCityEntity().getCityName() + ", " + item.getCityEntity().getAdminName() + " (" + item.getCityEntity().getCountryName() + ")");
                cityTv.setTextColor(Color.WHITE);
            }
            cityTv.setTextSize(16);
            // Fired on every bind of a located row, whether or not its key resolved.
            iOnFindLocatedListener.onFind(true);
        } else {
            timeTv.setVisibility(View.VISIBLE);
            cityTv.setTextSize(14);
            helper.getView(R.id.iv_position).setVisibility(View.INVISIBLE);
            cityTv.setText(item.getCityEntity().getCityName() + ", " + item.getCityEntity().getAdminName() + " (" + item.getCityEntity().getCountryName() + ")");
            cityTv.setTextColor(Color.WHITE);
        }
        // Both patterns follow the app setting rather than the device's 12/24-hour mode, so
        // TextClock shows the same format whichever one it picks.
        timeTv.setFormat12Hour(SettingConfigure.isTimeFormat24() ? "HH:mm" : "h:mm a");
        timeTv.setFormat24Hour((!SettingConfigure.isTimeFormat24()) ? "h:mm a" : "HH:mm");
        // The clock ticks in the city's own zone, not in the device zone.
        timeTv.setTimeZone(item.getCityEntity().getTimezone().getID());
        // A match with the stored notify city id marks this row and records its views as the
        // current mark.
        if (item.getCityEntity().getCityId() == SettingConfigure.getNotifyCityId()) {
            mRemindTv.setBackgroundColor(mContext.getResources().getColor(R.color.main_color));
            mRemindTv.setText(mContext.getResources().getString(R.string.co_already_notify_remind));
            mRemindTv.setTextColor(mContext.getResources().getColor(R.color.textUnremindPrimary));
            mCityNoticeIv.setVisibility(View.VISIBLE);
            mPrevRemindTv = mRemindTv;
            mPrevCityNoticeIv = mCityNoticeIv;
        } else {
            mCityNoticeIv.setVisibility(View.GONE);
            mRemindTv.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
            mRemindTv.setText(mContext.getResources().getString(R.string.co_notify_remind));
            mRemindTv.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
        }
        if (item.getDailyWeather() != null) {
            DailyWeatherEntity dailyWeatherEntity = item.getDailyWeather();
            String tampMax = WeatherUtils.getTemperature(dailyWeatherEntity.getMaxTemperatureC());
            String tampMin = WeatherUtils.getTemperature(dailyWeatherEntity.getMinTemperatureC());
            helper.setText(R.id.tv_tamp_max, tampMax);
            helper.setText(R.id.tv_tamp_min, tampMin);
            helper.getView(R.id.tv_tamp_max).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tamp_min).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_divi).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_divi).setVisibility(View.GONE);
            helper.getView(R.id.tv_tamp_max).setVisibility(View.GONE);
            helper.getView(R.id.tv_tamp_min).setVisibility(View.GONE);
        }

        helper.getView(R.id.item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects moves or deletions made after
                // binding.
                iOnFindLocatedListener.onDelete(item, helper.getAdapterPosition());
                swipeItemLayout.close();
            }
        });
        helper.getView(R.id.item_remind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remind only acts once both hourly and daily weather are loaded; otherwise the
                // tap is ignored. It notifies the listener, restyles the previous mark back to the
                // plain remind look, then marks this row, so only one row appears marked.
                if (item.getHourlyWeather() != null && item.getDailyWeather() != null) {
                    iOnFindLocatedListener.onRemind(item, helper.getAdapterPosition());
                    if (mPrevRemindTv != null) {
                        mPrevRemindTv.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                        mPrevRemindTv.setText(mContext.getResources().getString(R.string.co_notify_remind));
                        mPrevRemindTv.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
                        if (mPrevCityNoticeIv != null) {
                            mPrevCityNoticeIv.setVisibility(View.GONE);
                        }
                    }
                    mCityNoticeIv.setVisibility(View.VISIBLE);
                    mRemindTv.setBackgroundColor(mContext.getResources().getColor(R.color.main_color));
                    mRemindTv.setText(mContext.getResources().getString(R.string.co_already_notify_remind));
                    mRemindTv.setTextColor(mContext.getResources().getColor(R.color.textUnremindPrimary));
                    mPrevRemindTv = mRemindTv;
                    mPrevCityNoticeIv = mCityNoticeIv;
                    swipeItemLayout.closeNoAnim();
                }
            }
        });
        ImageView mItemBg = helper.getView(R.id.item_bg);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnFindLocatedListener.onSelect(helper.getAdapterPosition());
            }
        });

        // Without hourly weather the background falls back to getGradientBackground(1, true).
        int gradientBackground=item.getHourlyWeather()!=null?WeatherUtils.getGradientBackground(item.getHourlyWeather().getWeatherIcon(),item.getHourlyWeather().isDaylight()):WeatherUtils.getGradientBackground(1,true);
        Glide.with(mContext).load(gradientBackground).into(mItemBg);

        // Appended last, after every view in the row is set.
        cityKeyList.add(item.getCityEntity().getCityKey());
    }

    /**
     * Callbacks for row events; this adapter only ever passes true to onFind.
     */
    public interface IOnFindLocatedListener {
        void onFind(boolean isFind);

        void onSelect(int position);

        void onDelete(CityManageItemBean weatherEntity, int position);

        void onRemind(CityManageItemBean weatherEntity, int position);
    }
}
