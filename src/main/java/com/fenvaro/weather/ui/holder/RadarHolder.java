/*
 * Sets up the radar card in the main weather list: it titles the card, sizes the radar image to
 * the screen width at a fixed 720:400 ratio, and shows a pro badge to users who are not pro.
 * Tapping the badge or the image while not pro opens a store app page, but only when
 * App.getInstance().store() returns 0. setWeatherData is empty, so the card shows nothing that
 * depends on weather data.
 */
package com.fenvaro.weather.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvaro.weather.App;
import com.fenvaro.weather.R;

import lib.weather.base.common.data.WeatherPacket;
import weather.core.base.app.utils.AppPreferences;
import lib.weather.base.app.widget.view.utils.DensityUtils;

import kit.promotion.base.app.market.MarketHelper;

public class RadarHolder extends BaseMainHolder {

    public RadarHolder(View itemView) {
        super(itemView);
        TextView textView = itemView.findViewById(R.id.tv_title);
        textView.setText(itemView.getResources().getString(R.string.radar_map));
        AppCompatImageView radarImageView = itemView.findViewById(R.id.iv_weather_windy_bg);
        // Width is the screen width in pixels minus 10dp converted to pixels, so the image leaves
        // a small margin inside the card.
        int screenWidth = (int) (DensityUtils.getScreenWidth(itemView.getContext()) - DensityUtils.dp2px(10.0F));
        ViewGroup.LayoutParams layoutParams = radarImageView.getLayoutParams();
        layoutParams.width = screenWidth;
        // Keeps the 720:400 shape; for example a 1070px width gives 400 * 1070 / 720 = 594.4, cast
        // down to 594px tall.
        layoutParams.height = (int) (400.0f * screenWidth / 720.0f);
        radarImageView.setLayoutParams(layoutParams);
        TextView tvMore = itemView.findViewById(R.id.tv_more);
        View proIv = itemView.findViewById(R.id.iv_pro);
        if (!AppPreferences.isPro()) {
            proIv.setVisibility(View.VISIBLE);
            // For non-pro users the "more" text is emptied and its padding removed, so the badge
            // is the only visible control in that spot.
            tvMore.setText("");
            tvMore.setPadding(0,0,0,0);
        } else {
            proIv.setVisibility(View.GONE);
        }

        proIv.setOnClickListener(v -> {
            if (!AppPreferences.isPro()) {
                if (!AppPreferences.isPro()) {
                    // The store page opens only for this store() value; for any other value the
                    // tap does nothing.
                    if (App.getInstance().store() == 0) {
                        MarketHelper.openAppPage(itemView.getContext(), "weather.forecast.alerts.widget.pro");
                    }
                }
            }

        });

        // The image repeats the badge's click rule, so a tap anywhere on the radar picture behaves
        // like a tap on the badge.
        radarImageView.setOnClickListener(v -> {
            if (!AppPreferences.isPro()) {
                if (!AppPreferences.isPro()) {
                    if (App.getInstance().store() == 0) {
                        MarketHelper.openAppPage(itemView.getContext(), "weather.forecast.alerts.widget.pro");
                    }
                }
            }

        });

        tvMore.setOnClickListener(v -> AppPreferences.isPro());
    }

    @Override
    public void setWeatherData(WeatherPacket weatherPacket) {

    }
}
