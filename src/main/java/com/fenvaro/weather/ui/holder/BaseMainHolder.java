/*
 * Common base for the main list's view holders: each subclass gets the shared mWeatherPacket field
 * and implements setWeatherData to bind a packet.
 */
package com.fenvaro.weather.ui.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import lib.weather.base.common.data.WeatherPacket;

/**
 * Base main view holder
 */
public abstract class BaseMainHolder extends BaseViewHolder {
    public WeatherPacket mWeatherPacket;

    public BaseMainHolder(View itemView) {
        super(itemView);
    }

    public abstract void setWeatherData(WeatherPacket mWeatherPacket);
}
