/*
 * Shows rows of InfoItem as an icon, a title and content. TipsInfoItem rows get a tips marker
 * after the content and open a dialog on click. That dialog is TipsDialog when isTips is set, and
 * otherwise ForecastDetailDialog with isDaily, isLight and position passed as arguments. Clicking
 * any other item does nothing.
 */
package com.fenvaro.weather.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvaro.weather.R;

import shared.common.base.lib.bean.InfoItem;
import shared.common.base.lib.bean.TipsInfoItem;
import lib.weather.base.app.ui.dialog.ForecastDetailDialog;
import lib.weather.base.app.ui.dialog.TipsDialog;

public class SimpleItemAdapter extends BaseQuickAdapter<InfoItem, BaseViewHolder> {
    public SimpleItemAdapter() {
        super(R.layout.item_recycler_simple);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InfoItem item) {
        AppCompatImageView iconView = helper.getView(R.id.item_current_icon);
        TextView titleView = helper.getView(R.id.item_current_title);
        TextView contentView = helper.getView(R.id.item_current_content);
        iconView.setImageResource(item.icon);
        titleView.setText(item.title);
        contentView.setText(item.content);
        if (item instanceof TipsInfoItem) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first. The else branch clears the marker that a recycled row may still carry.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_tips);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            contentView.setCompoundDrawables(null, null, drawable, null);
        } else {
            contentView.setCompoundDrawables(null, null, null, null);
        }
        // The listener is replaced on each bind, so it always refers to the item currently bound
        // to this row.
        helper.itemView.setOnClickListener(v -> {
            if (item instanceof TipsInfoItem) {
                TipsInfoItem tipsItem = (TipsInfoItem) item;
                DialogFragment mDialog = null;
                if (tipsItem.isTips) {
                    mDialog = new TipsDialog();
                    // Casting mContext requires the adapter to be hosted by an AppCompatActivity.
                    // The dialog is shown through a transaction with a fade transition.
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    mDialog.show(fragmentTransaction, TipsDialog.TAG);
                } else {
                    boolean isDaily = tipsItem.isDaily;
                    boolean isLight = tipsItem.isLight;
                    int position = tipsItem.position;
                    mDialog = new ForecastDetailDialog();
                    // Carries the item's daily flag, light flag and position to the dialog under
                    // these string keys.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isDaily", isDaily);
                    bundle.putBoolean("isLight", isLight);
                    bundle.putInt("position", position);
                    mDialog.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    mDialog.show(fragmentTransaction, ForecastDetailDialog.TAG);
                }
            }
        });
    }
}
