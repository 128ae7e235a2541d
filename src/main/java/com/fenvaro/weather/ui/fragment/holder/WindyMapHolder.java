/*
 * Sets up the radar-map card: it sizes the map image to the screen width and, when tapped, offers
 * a dialog that sends the user to the app market for the pro version. All work happens in the
 * constructor, which also reveals the card if it was GONE.
 */
package com.fenvaro.weather.ui.fragment.holder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.fenvaro.weather.R;
import com.fenvaro.weather.utils.DisplayUtil;
import com.fenvaro.weather.utils.WeatherUtils;

/**
 * 雷达图布局，点击时弹出下载专业版的提示
 */
@SuppressLint("ViewConstructor")
public class WindyMapHolder extends BaseHolder {
    public WindyMapHolder(Context context, BaseViewHolder helper) {
        super(context);
        CardView cardView = helper.getView(R.id.item_recycler_map);
        ImageView ivWeatherWindy = helper.getView(R.id.iv_weather_windy);
        // Image width is the screen width minus 8 dp, and height keeps a 720:400 ratio; e.g. a
        // 1080 px screen at density 3 gives w = 1080 - 24 = 1056 and height = (int)(1056 * 400 /
        // 720) = 586.
        int marginDP = 8;
        int w = (int) (DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dp2px(marginDP));
        ViewGroup.LayoutParams layoutParams = ivWeatherWindy.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = (int) (w * 400f / 720f);
        ivWeatherWindy.setLayoutParams(layoutParams);
        // A new dialog is built on every tap; the positive button opens the default market and
        // closes the dialog, the negative button only closes it.
        ivWeatherWindy.setOnClickListener(v -> {
            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setTitle(getContext().getString(R.string.co_download_weather_pro))
                    .setMessage(getContext().getString(R.string.co_weather_pro_no_ads) + "\n" + getContext().getString(R.string.co_weather_pro_radar_map))
                    .setPositiveButton(getContext().getString(R.string.co_ok), (dialog1, which) -> {
                        WeatherUtils.intentToDefaultMarket(getContext());
                        dialog1.dismiss();
                    })
                    .setNegativeButton(getContext().getString(R.string.co_cancel), (dialog12, which) -> dialog12.dismiss()).show();
            // Button colors are set after show(), because AlertDialog creates its buttons only
            // when shown and getButton returns null before that.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.main_color));
        });
        if (cardView.getVisibility() == View.GONE) {
            showView(cardView);
        }
    }
}
