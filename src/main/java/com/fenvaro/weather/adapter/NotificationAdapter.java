/*
 * Lists notification styles, one row per NotificationItem with an icon and a name, and marks the
 * chosen style by colouring its name yellow. A row counts as chosen only when notifications are
 * enabled and the stored style number equals the row's adapter position, so item order must match
 * the style numbering. notifySelected sends a payload, so convertPayloads just recolours names
 * without rebinding icons.
 */
package com.fenvaro.weather.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;

import lib.weather.base.app.bean.NotificationItem;
import weather.core.base.app.utils.AppPreferences;
import lib.weather.base.app.utils.CollectionUtils;
import weather.core.base.app.utils.CommonUtils;

import java.util.List;
import java.util.Locale;

public class NotificationAdapter extends BaseQuickAdapter<NotificationItem, BaseViewHolder> {
    /**
     * Set once from the default locale when the adapter is built, and not refreshed if the locale
     * changes later.
     */
    public boolean isRTL;

    public NotificationAdapter() {
        super(R.layout.item_recycler_notification);
        isRTL = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public void notifySelected() {
        // A non-empty payload for every row makes the bind go through convertPayloads, which
        // touches only the text colour.
        notifyItemRangeChanged(0, getItemCount(), "selected");
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NotificationItem item) {
        AppCompatImageView imageView = helper.getView(R.id.item_image);
        imageView.setImageResource(item.icon);

        TextView textView = helper.getView(R.id.item_name);
        textView.setText(item.text);
        if (AppPreferences.isNotificationEnabled()) {
            if (AppPreferences.getNotificationStyle() == helper.getAdapterPosition()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_main_yellow));
            } else {
                textView.setTextColor(Color.WHITE);
            }
        } else {
            textView.setTextColor(Color.WHITE);
        }

        View notifyView = helper.getView(R.id.item_notify);
        CommonUtils.adjustView(notifyView);
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, NotificationItem item, @NonNull List<Object> payloads) {
        if (CollectionUtils.isEmpty(payloads)) {
            super.convertPayloads(helper, item, payloads);
            return;
        }
        // Same colour rule as convert. For example, with notifications on and style 2 stored, only
        // the row at position 2 turns yellow.
        TextView textView = helper.getView(R.id.item_name);
        if (AppPreferences.isNotificationEnabled()) {
            if (AppPreferences.getNotificationStyle() == helper.getAdapterPosition()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_main_yellow));
            } else {
                textView.setTextColor(Color.WHITE);
            }
        } else {
            textView.setTextColor(Color.WHITE);
        }
    }

}
