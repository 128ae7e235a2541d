/*
 * Lists notification styles, each showing its image and name. A check mark marks the currently
 * chosen style.
 */
package com.fenvaro.weather.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.bean.NotificationBean;
import com.fenvaro.weather.utils.SettingConfigure;

import java.util.List;

public class NotificationAdapter extends BaseQuickAdapter<NotificationBean, BaseViewHolder> {

    public NotificationAdapter(List<NotificationBean> data) {
        super(R.layout.item_recycler_notification, data);
    }

    @Override
    public void convert(BaseViewHolder helper, NotificationBean item) {
        AppCompatImageView mImage = helper.getView(R.id.item_image);
        mImage.setImageResource(item.backgroundId);
        TextView mLabel = helper.getView(R.id.item_name);
        mLabel.setText(item.name);
        AppCompatImageView mSelect = helper.getView(R.id.item_selected);
        // The mark appears only while notifications are enabled, and only on the row whose adapter
        // position equals the stored style. For example, style 2 marks the third row, and with
        // notifications off no row is marked.
        if (SettingConfigure.isNotification()) {
            if (SettingConfigure.getNotifyStyle() == helper.getAdapterPosition()) {
                mSelect.setVisibility(View.VISIBLE);
            } else {
                mSelect.setVisibility(View.GONE);
            }
        } else {
            mSelect.setVisibility(View.GONE);
        }
    }
}
