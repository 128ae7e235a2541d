/*
 * Shows the saved cities as a draggable list, one row per WeatherData. Each row shows the city
 * label, its text color, drag handle opacity and delete button visibility, all depending on
 * whether the city is the located one. A bell icon marks the city used for notifications. Remind
 * and delete taps go to the listener together with the row's position at tap time. The row
 * background is a gradient picked from the first hourly entry.
 */
package com.fenvaro.weather.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;
import com.fenvaro.weather.util.UITools;

import weather.data.core.base.model.WeatherData;

import weather.common.base.app.util.ListUtils;
import weather.common.base.app.util.AppPrefs;
import weather.common.base.app.util.HourlyWeatherUtils;

import java.util.List;

public class EditLocationAdapter extends BaseItemDraggableAdapter<WeatherData, BaseViewHolder> {
    private IOnFindLocatedListener mListener;

    public EditLocationAdapter(int layoutResId, List<WeatherData> data, IOnFindLocatedListener listener) {
        super(layoutResId, data);
        this.mListener = listener;
    }

    /**
     * Returns 0 for a null or empty list, so the base class never has to size missing data.
     */
    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(getData())) {
            return 0;
        }
        return getData().size();
    }

    /**
     * Uses the city id as the stable item id, so two entries with the same city id would share an
     * id.
     */
    @Override
    public long getItemId(int position) {
        return getData().get(position).getCityEntity().getCityId();
    }

    @Override
    public void convert(BaseViewHolder helper, WeatherData data) {
        AppCompatImageView mRemindImg = helper.getView(R.id.iv_city_remind);
        CityEntity city = data.getCityEntity();
        if (city.isLocatedCity()) {
            // An empty city key on the located entry means locating failed, so the label becomes a
            // red failure message instead of a place name.
            if (TextUtils.isEmpty(city.getCityKey())) {
                helper.setText(R.id.tv_city, R.string.locating_failed);
                helper.setTextColor(R.id.tv_city, Color.RED);
            } else {
                helper.setTextColor(R.id.tv_city, Color.WHITE);
                // A stored street name is put in front, giving "street, city, admin (country)";
                // without one the label starts at the city name.
                if (!TextUtils.isEmpty(AppPrefs.getLocatedStreetName())) {
                    helper.setText(R.id.tv_city, AppPrefs.getLocatedStreetName() + ", " + city.getCityName() + ", " + city.getAdminName() + " (" + city.getCountryName() + ")");
                } else {
                    helper.setText(R.id.tv_city, city.getCityName() + ", " + city.getAdminName() + " (" + city.getCountryName() + ")");
                }
            }
        } else {
            helper.setText(R.id.tv_city, city.getCityName() + ", " + city.getAdminName() + " (" + city.getCountryName() + ")");
            helper.setTextColor(R.id.tv_city, Color.WHITE);
        }

        // The located city cannot be deleted, and its drag handle is drawn at half opacity.
        if (city.isLocatedCity()) {
            helper.getView(R.id.iv_city_move).setAlpha(0.5f);
            helper.getView(R.id.iv_city_delete).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_city_move).setAlpha(1f);
            helper.getView(R.id.iv_city_delete).setVisibility(View.VISIBLE);
        }

        // Without a chosen notification city (-1), the located city is the notified one.
        if (city.getCityId() == AppPrefs.getNotificationCityId() || (AppPrefs.getNotificationCityId() == -1 && city.getCityId() == AppPrefs.getLocatedCityId())) {
            mRemindImg.setImageResource(R.mipmap.ic_city_notice);
        } else {
            mRemindImg.setImageResource(R.mipmap.btn_city_notice);
        }

        // Listeners are set again on every bind; the position is read when the tap happens, so a
        // row that moved since binding still reports its current place.
        mRemindImg.setOnClickListener(v -> onRemindClicked(city, helper, v));

        helper.getView(R.id.iv_city_delete).setOnClickListener(v -> onDeleteClicked(city, helper, v));

        View parent = helper.getView(R.id.item_bg);
        List<HourlyWeatherEntity> dailyResultList = HourlyWeatherUtils.getHourlyList(data.getHourlyWeatherData());
        // With no hourly entries, or a null first entry, binding stops before the background is
        // set, and the view keeps whatever background it already had.
        if (ListUtils.isEmpty(dailyResultList)) return;
        HourlyWeatherEntity daySmart = dailyResultList.get(0);
        if (daySmart == null) return;
        // The gradient depends on the first hourly entry's icon and whether it is daylight.
        parent.setBackgroundResource(UITools.getGradientBackground(daySmart.getWeatherIcon(), daySmart.isDaylight()));
    }

    private void onRemindClicked(CityEntity city, BaseViewHolder helper, View v) {
        mListener.onRemind(city, helper.getAdapterPosition());
    }

    private void onDeleteClicked(CityEntity city, BaseViewHolder helper, View v) {
        mListener.onDelete(city, helper.getAdapterPosition());
    }

    /**
     * Receives taps from the rows, each with the bound city and the adapter position at tap time.
     */
    public interface IOnFindLocatedListener {

        void onRemind(CityEntity city, int position);

        void onDelete(CityEntity city, int position);
    }
}
