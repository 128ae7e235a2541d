/*
 * Shows saved cities as draggable, swipeable rows. Each row has the city name, today's max and min
 * from the first daily entry, and a background chosen from the first hourly entry. Swiping reveals
 * a menu with remind and delete; delete needs a second confirming tap. Taps go to
 * IOnFindLocatedListener with the current adapter position. A city with no daily data triggers an
 * update: its position is queued, the adapter registers as that WeatherData's listener, and
 * updateDataSuccess refreshes the queued rows.
 */
package com.fenvaro.weather.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import fenvaro.lib.datasource.accuweather.database.entities.CityEntity;
import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;
import com.fenvaro.weather.util.UITools;
import com.fenvaro.weather.widget.view.SwipeItemViewLayout;

import weather.data.core.base.model.WeatherData;

import weather.common.base.app.util.ListUtils;
import weather.common.base.app.util.AppPrefs;
import weather.common.base.app.util.HourlyWeatherUtils;
import weather.core.base.app.ui.view.helper.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CitiesManageAdapter extends BaseItemDraggableAdapter<WeatherData, BaseViewHolder> implements WeatherData.WeatherDataListener {
    /**
     * Receives select, delete and remind events. It is dereferenced without a null check in every
     * handler, so it must not be null.
     */
    private final IOnFindLocatedListener mListener;
    /**
     * Positions waiting for a refresh. convert adds to it and updateDataSuccess drains it. If a
     * row is bound twice before an update succeeds, its position appears twice and is notified
     * twice.
     */
    private final List<Integer> mUpdateItemPosition = new ArrayList<>();

    public CitiesManageAdapter(int layout, List<WeatherData> data, IOnFindLocatedListener mListener) {
        super(layout, data);
        this.mListener = mListener;
    }

    private void onItemSelected(WeatherData city, BaseViewHolder helper, View view) {
        // The position is read at click time, not bind time, so it reflects moves and removals
        // since the row was bound.
        mListener.onSelect(city, helper.getAdapterPosition());
    }

    private void onSwipeScroll(View itemContentView, View menuView, SwipeItemViewLayout itemView, int maxScrollWidth,
                               int totalScrollWidth, int finalWidth, int direction) {
        // Both the content and the menu shift by maxScrollWidth, and the content shrinks to the
        // screen width minus that amount. Example: on a 1080 px screen with maxScrollWidth 300,
        // the content becomes 780 px wide and the menu 300 px.
        itemContentView.setTranslationX(maxScrollWidth);
        int width = ScreenUtils.getScreenWidth(mContext) - maxScrollWidth;
        ViewGroup.LayoutParams contentLp = itemContentView.getLayoutParams();
        contentLp.width = width;
        itemContentView.setLayoutParams(contentLp);


        menuView.setTranslationX(maxScrollWidth);
        ViewGroup.LayoutParams menuLp = menuView.getLayoutParams();
        menuLp.width = maxScrollWidth;
        menuView.setLayoutParams(menuLp);
    }


    private void onDeleteItem(WeatherData city, BaseViewHolder helper, View view) {
        mListener.onDelete(city, helper.getAdapterPosition());
    }

    private void onRemindItem(SwipeItemViewLayout swipeItemViewLayout, WeatherData city, BaseViewHolder helper,
                              View view) {
        // The swipe row is closed before the listener is told, so it returns to its resting state
        // whatever the listener does.
        swipeItemViewLayout.close();
        mListener.onRemind(city, helper.getAdapterPosition());
    }


    @Override
    public void updateDataSuccess(int flags) {
        // Removing each entry as it is notified empties the queue. A later success then does not
        // refresh the same rows again.
        while (!mUpdateItemPosition.isEmpty()) {
            int position = mUpdateItemPosition.remove(0);
            notifyItemChanged(position);
        }
    }

    @Override
    public void updateDataError(int flags) {

    }

    /**
     * A linear search by city id that removes only the first match. With no match the data is left
     * unchanged. city must not be null.
     */
    public void removeItem(CityEntity city) {
        for (int i = 0; i < getData().size(); i++) {
            WeatherData weatherData = getItem(i);
            if (weatherData != null) {
                CityEntity tempEntity = weatherData.getCity();
                if (tempEntity != null && city.getCityId() == tempEntity.getCityId()) {
                    remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public void convert(final BaseViewHolder holder, final WeatherData item) {
        final SwipeItemViewLayout swipe = holder.getView(R.id.item_swipe);
        final TextView tvRemind = holder.getView(R.id.btn_remind);

        final ImageView btnDelete = holder.getView(R.id.btn_delete);
        final ImageView btnCurrentCity = holder.getView(R.id.iv_city_notice);

        final View btnConfirmDelete = holder.getView(R.id.btn_confirm_delete);
        final View viewMenu = holder.getView(R.id.view_menu);

        final View tableContainer = holder.getView(R.id.view_content);
        final AppCompatImageView ivPosition = holder.getView(R.id.iv_position);
        final TextView tvCityName = holder.getView(R.id.tv_city_name);
        final ProgressBar progressBar = holder.getView(R.id.pb_loading);
        ViewGroup.LayoutParams layoutParams = tableContainer.getLayoutParams();
        // The content starts at full screen width. onSwipeScroll narrows it while the menu is
        // visible.
        layoutParams.width = ScreenUtils.getScreenWidth(tableContainer.getContext());

        tableContainer.setOnClickListener(v -> onItemSelected(item, holder, v));

        swipe.setScrollViewListener((itemView, maxScrollWidth, totalScrollWidth, finalWidth, direction) -> onSwipeScroll(tableContainer, viewMenu, itemView, maxScrollWidth, totalScrollWidth, finalWidth, direction));

        // This only shows the confirmation view. The actual removal goes through btnConfirmDelete.
        btnDelete.setOnClickListener(v -> {
            swipe.showConfirmView();
        });

        btnConfirmDelete.setOnClickListener(v -> onDeleteItem(item, holder, v));

        // 点击提醒
        tvRemind.setOnClickListener(v -> onRemindItem(swipe, item, holder, v));
        CityEntity cityEntity = item.getCity();
        // The located city can never be deleted: the delete button and swipe-delete are both
        // turned off.
        if (cityEntity.isLocatedCity()) {
            btnDelete.setVisibility(View.GONE);
            swipe.setIsShowDelete(false);
            // An empty city key marks a failed location. The row shows the failure text in red and
            // hides remind.
            if (TextUtils.isEmpty(cityEntity.getCityKey())) {
                tvCityName.setText(R.string.locating_failed);
                tvCityName.setTextColor(Color.RED);
                tvRemind.setVisibility(View.GONE);
                // The second call wins, so remind ends up INVISIBLE and keeps its layout space.
                tvRemind.setVisibility(View.INVISIBLE);
            } else {
                tvRemind.setVisibility(View.VISIBLE);
                ivPosition.setVisibility(View.VISIBLE);
                // A stored located-area name is put in front, giving "Area, City, Admin
                // (Country)". Without one the row shows "City, Admin (Country)".
                if (!TextUtils.isEmpty(AppPrefs.getLocatedAreaName()))
                    tvCityName.setText(AppPrefs.getLocatedAreaName() + ", " + cityEntity.getCityName() + ", " + cityEntity.getAdminName() + " (" + cityEntity.getCountryName() + ")");
                else
                    tvCityName.setText(cityEntity.getCityName() + ", " + cityEntity.getAdminName() + " (" + cityEntity.getCountryName() + ")");
                tvCityName.setTextColor(Color.WHITE);
            }
            btnDelete.setVisibility(View.GONE);
            tvCityName.setTextSize(15);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
            swipe.setIsShowDelete(true);
            btnDelete.setVisibility(View.VISIBLE);
            tvCityName.setTextSize(13);
            ivPosition.setVisibility(View.INVISIBLE);
            tvCityName.setText(cityEntity.getCityName() + ", " + cityEntity.getAdminName() + " (" + cityEntity.getCountryName() + ")");
            tvCityName.setTextColor(Color.WHITE);
        }
        // The marked city is the stored notify city. When that id is -1, the default city is
        // marked instead. Example: notify id -1 and default id 7 mark only city 7.
        if (cityEntity.getCityId() == AppPrefs.getNotifyCityId() ||
                (AppPrefs.getNotifyCityId() == -1 && cityEntity.getCityId() == AppPrefs.getDefaultCityId())) {
            tvRemind.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            tvRemind.setText(mContext.getResources().getString(R.string.co_already_notify_remind));
            tvRemind.setTextColor(mContext.getResources().getColor(android.R.color.white));
            btnCurrentCity.setVisibility(View.VISIBLE);
        } else {
            tvRemind.setBackgroundColor(mContext.getResources().getColor(android.R.color.holo_orange_dark));
            tvRemind.setText(mContext.getResources().getString(R.string.co_notify_remind));
            tvRemind.setTextColor(mContext.getResources().getColor(android.R.color.white));
            btnCurrentCity.setVisibility(View.GONE);
        }

        // Today's temperatures come from the first daily entry. A null first entry hides both
        // values and the divider.
        List<DailyWeatherEntity> dailyWeatherEntities = HourlyWeatherUtils.toDailyList(item.getDailyData());
        if (!ListUtils.isEmpty(dailyWeatherEntities)) {
            DailyWeatherEntity today = dailyWeatherEntities.get(0);
            if (today != null) {
                String max = HourlyWeatherUtils.formatTemperature(today.getMaxTemperatureC());
                String min = HourlyWeatherUtils.formatTemperature(today.getMinTemperatureC());
                holder.setText(R.id.tv_temp_max, max);
                holder.setText(R.id.tv_temp_min, min);
                holder.getView(R.id.tv_temp_max).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_temp_min).setVisibility(View.VISIBLE);
                holder.setVisible(R.id.tv_divider, true);
            } else {
                holder.getView(R.id.tv_temp_max).setVisibility(View.GONE);
                holder.getView(R.id.tv_temp_min).setVisibility(View.GONE);
                holder.setVisible(R.id.tv_divider, false);
            }
            progressBar.setVisibility(View.GONE);
        } else {
            // With no daily data an update task is requested. A nonzero id means an update is
            // started: the position is queued, this adapter listens for the result, and the
            // spinner is shown. An id of 0 detaches this adapter as a listener.
            int taskId = item.requestUpdateTask(12);
            if (taskId != 0) {
                mUpdateItemPosition.add(holder.getAdapterPosition());
                item.addDataListener(this);

                item.startUpdate(taskId);

                progressBar.setVisibility(View.VISIBLE);
            } else {
                item.removeDataListener(this);
            }
        }

        // The background depends on the first hourly entry's icon and daylight flag. Without that
        // entry it is transparent, which also clears a recycled row's old gradient.
        List<HourlyWeatherEntity> hourlyWeatherEntities = HourlyWeatherUtils.toHourlyList(item.getHourlyData());
        if (!ListUtils.isEmpty(hourlyWeatherEntities)) {
            HourlyWeatherEntity hourlyWeatherEntity = hourlyWeatherEntities.get(0);
            if (hourlyWeatherEntity != null) {
                swipe.setBackgroundResource(UITools.getGradientBackground(hourlyWeatherEntity.getWeatherIcon(),
                        hourlyWeatherEntity.isDaylight()));
            } else {
                swipe.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            swipe.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public interface IOnFindLocatedListener {
        void onSelect(WeatherData city, int position);

        void onDelete(WeatherData city, int position);

        void onRemind(WeatherData city, int position);

    }
}
