/*
 * Backs the list of saved locations, where each WeatherData row shows the place name, today's high
 * and low, and the current weather icon. A shared edit-mode flag swaps these for move and remove
 * controls. A full bind fills the row, and when the filtered daily or hourly data is empty it asks
 * that WeatherData to update. A one-shot listener then refreshes the row once data arrives.
 * switchEditMode flips the flag and sends a payload, so convertPayloads only reapplies visibility
 * through switchUIVisible.
 */
package com.fenvaro.weather.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import fenvaro.lib.datasource.accuweather.database.entities.DailyWeatherEntity;
import fenvaro.lib.datasource.accuweather.database.entities.HourlyWeatherEntity;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.airbnb.lottie.LottieAnimationImageView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.WeatherUtils;

import weather.data.core.base.model.WeatherData;

import weather.core.base.app.utils.AppPreferences;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;
import lib.weather.base.app.widget.view.utils.DensityUtils;

import feature.widget.api.update.DataUpdater;

import java.util.List;

public class ManageAdapter extends BaseItemDraggableAdapter<WeatherData, BaseViewHolder> {

    /**
     * Read by switchUIVisible and convertPayloads. Change it through switchEditMode so that
     * visible rows are refreshed.
     */
    public boolean isEditMode = false;
    /**
     * Receives the select, notify and delete clicks. convert's click handlers call it directly, so
     * it must be set before any row is clicked.
     */
    public OnLocationItemListener mListener;

    public ManageAdapter(int layoutId, List<WeatherData> data, OnLocationItemListener listener) {
        super(layoutId, data);
        this.mListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WeatherData item) {
        ViewGroup rootView = helper.getView(R.id.item_manage_root);
        // Keeps the row's layout transition from also animating its parent layouts.
        rootView.getLayoutTransition().setAnimateParentHierarchy(false);
        ViewGroup startView = helper.getView(R.id.item_start_view);
        TextView locationName = helper.getView(R.id.item_location_name);
        TextView maxTempView = helper.getView(R.id.item_weather_max_temp);
        TextView minTempView = helper.getView(R.id.item_weather_min_temp);
        LottieAnimationImageView weatherIcon = helper.getView(R.id.item_weather_icon);
        AppCompatImageButton noticeImgView = helper.getView(R.id.item_notice_iv);
        AppCompatImageButton moveView = helper.getView(R.id.item_move_btn);
        AppCompatImageButton notifyView = helper.getView(R.id.item_notify_btn);
        AppCompatImageButton removeView = helper.getView(R.id.item_remove_btn);
        if (item != null) {
            if (item.getCityEntity() != null) {
                // The name reads country, admin area and city, joined by commas with no spaces.
                locationName.setText(item.getCityEntity().getCountryName() + "," + item.getCityEntity().getAdminName() + "," + item.getCityEntity().getCityName());
                // A located city gets a pin drawable at the end of the name. Otherwise the
                // drawable is cleared, so a recycled row does not keep the pin.
                if (item.getCityEntity().isLocatedCity()) {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_location_on_black_24dp);
                    locationName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    locationName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // The city chosen for notifications shows the notice icon and the filled notify
                // button. The max width is set inside post because the start view's width is only
                // known after layout, and the notification row leaves 30dp for the notice icon.
                if (item.getCityEntity().getCityId() == AppPreferences.getNotificationCityId()) {
                    notifyView.setImageResource(R.mipmap.btn_city_notice);
                    noticeImgView.setVisibility(View.VISIBLE);
                    startView.post(() -> locationName.setMaxWidth((int) (startView.getWidth() - DensityUtils.dp2px(30))));
                } else {
                    notifyView.setImageResource(R.mipmap.btn_city_notice_off);
                    noticeImgView.setVisibility(View.GONE);
                    startView.post(() -> locationName.setMaxWidth(startView.getWidth()));
                }
            }
            // Only the first entry of each filtered list is shown. An empty daily or hourly list
            // marks the row for an update instead, and both checks run before the request, so one
            // request covers either gap.
            List<DailyWeatherEntity> dailys = WeatherUtils.filterDailyWeathers(item.getDailyWeathers());
            boolean updateData = false;
            if (!CollectionUtils.isEmpty(dailys)) {
                DailyWeatherEntity daily = dailys.get(0);
                if (daily != null) {
                    maxTempView.setText(CommonUtils.formatTemperature(daily.getMaxTemperatureC()));
                    minTempView.setText("/" + CommonUtils.formatTemperature(daily.getMinTemperatureC()));
                }
            } else {
                updateData = true;
            }
            List<HourlyWeatherEntity> hourlys = WeatherUtils.filterHourlyWeathers(item.getHourlyWeathers());
            if (!CollectionUtils.isEmpty(hourlys)) {
                HourlyWeatherEntity hourly = hourlys.get(0);
                if (hourly != null) {
                    WeatherUtils.setWeatherImage(weatherIcon, WeatherUtils.getWeatherJsonIcon(hourly.getWeatherIcon(), hourly.isDaylight()), true);
                }
            } else {
                updateData = true;
            }

            if (updateData) {
                // The position passed here is only stored on the listener. The refresh looks the
                // item up again when data arrives.
                requestUpdateData(helper.getAdapterPosition(), item);
            }
            // Positions are read at click time through getAdapterPosition, so moves and deletions
            // made since binding are reflected.
            notifyView.setOnClickListener(v -> mListener.onRemind(helper.getAdapterPosition(), item));
            removeView.setOnClickListener(v -> mListener.onDelete(helper.getAdapterPosition(), item));
            helper.itemView.setOnClickListener(v -> mListener.onSelect(helper.getAdapterPosition(), item));
            switchUIVisible(helper, item);
            // With exactly one row and a known city, DataUpdater.update is called on every full
            // bind of that row.
            if (getItemCount() == 1) {
                if (item.getCityEntity() != null) {
                    DataUpdater.update();
                }
            }
        }
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, WeatherData item, @NonNull List<Object> payloads) {
        // Any non-empty payload, such as the one from switchEditMode, skips the full convert. Only
        // visibility is reapplied, and outside edit mode the weather icon is redrawn from the
        // first filtered hourly entry.
        if (CollectionUtils.isEmpty(payloads)) {
            super.convertPayloads(helper, item, payloads);
            return;
        }
        switchUIVisible(helper, item);
        if (!isEditMode) {
            LottieAnimationImageView weatherIcon = helper.getView(R.id.item_weather_icon);
            List<HourlyWeatherEntity> hourlys = WeatherUtils.filterHourlyWeathers(item.getHourlyWeathers());
            if (!CollectionUtils.isEmpty(hourlys)) {
                HourlyWeatherEntity hourly = hourlys.get(0);
                if (hourly != null) {
                    WeatherUtils.setWeatherImage(weatherIcon, WeatherUtils.getWeatherJsonIcon(hourly.getWeatherIcon(), hourly.isDaylight()), true);
                }
            }
        }
    }

    /**
     * Edit mode hides the temperatures and icon and shows the edit view and move handle; normal
     * mode does the reverse. A located city cannot be removed in edit mode, so its remove button
     * is hidden and its move handle dimmed to half alpha. The notice icon shows only outside edit
     * mode, and only for the notification city.
     */
    private void switchUIVisible(BaseViewHolder helper, WeatherData item) {
        View maxTempView = helper.getView(R.id.item_weather_max_temp);
        maxTempView.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        View minTempView = helper.getView(R.id.item_weather_min_temp);
        minTempView.setVisibility(isEditMode ? View.GONE : View.VISIBLE);

        View editView = helper.getView(R.id.item_edit_view);
        editView.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        View moveView = helper.getView(R.id.item_move_btn);
        moveView.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

        LottieAnimationImageView weatherIcon = helper.getView(R.id.item_weather_icon);
        weatherIcon.setVisibility(isEditMode ? View.GONE : View.VISIBLE);

        if (isEditMode) {
            if (item.getCityEntity() != null && item.getCityEntity().isLocatedCity()) {
                helper.getView(R.id.item_remove_btn).setVisibility(View.GONE);
                moveView.setAlpha(0.5f);
            } else {
                helper.getView(R.id.item_remove_btn).setVisibility(View.VISIBLE);
                moveView.setAlpha(1f);
            }
            helper.getView(R.id.item_notice_iv).setVisibility(View.GONE);
        } else if (item.getCityEntity() != null && item.getCityEntity().getCityId() == AppPreferences.getNotificationCityId()) {
            helper.getView(R.id.item_notice_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_notice_iv).setVisibility(View.GONE);
        }
    }

    /**
     * One-shot listener: it detaches itself on success or error. It refreshes the item's current
     * position, if the item is still in the list.
     */
    public class OnUpdateWeatherListener implements WeatherData.WeatherDataListener {
        public int pos;
        public WeatherData itemData;

        public OnUpdateWeatherListener(int pos, WeatherData itemData) {
            this.pos = pos;
            this.itemData = itemData;
        }

        @Override
        public void updateDataError(int flags) {
            // An error only detaches the listener, and the row keeps showing what it had.
            itemData.removeListener(this);
        }

        @Override
        public void updateDataSuccess(int flags) {
            // Looks the item up again rather than trusting the position from request time, because
            // rows may have moved or been deleted meanwhile. The header count is added because
            // notifyItemChanged takes adapter positions, which include header views.
            int index = getData().indexOf(itemData);
            if (index >= 0) {
                notifyItemChanged(index + getHeaderLayoutCount());
            }
            itemData.removeListener(this);
        }
    }

    private void requestUpdateData(int pos, WeatherData item) {
        // A diff of zero means there is nothing to request, so no listener is attached. The
        // listener is added before requestUpdate, so a callback fired during the request still
        // reaches it.
        int diff = item.getUpdateFlags(76);
        if (diff != 0) {
            item.addListener(new OnUpdateWeatherListener(pos, item));
            item.requestUpdate(diff);
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void switchEditMode() {
        isEditMode = !isEditMode;
        // The payload routes every row through convertPayloads instead of convert, so rows are not
        // rebuilt and no update requests are sent.
        notifyItemRangeChanged(0, getItemCount(), "Edit Mode");
    }

    /**
     * Each callback gets the item and its adapter position, read at click time.
     */
    public interface OnLocationItemListener {

        void onSelect(int pos, WeatherData item);

        void onRemind(int pos, WeatherData item);

        void onDelete(int pos, WeatherData item);
    }
}
