/*
 * Wraps a list item view, creates the section holder that matches the item's adapter position on
 * demand, and forwards weather data to it. initView must run once the item has a position, and
 * setWeatherData does nothing until a holder exists.
 */
package com.fenvaro.weather.ui.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import weather.data.core.base.model.WeatherData;

public class BaseStubHolder extends BaseViewHolder {
    private BaseHolder mHolder;

    public BaseStubHolder(View itemView) {
        super(itemView);
    }

    // The adapter position decides which section holder is bound to this item
    public void initView() {
        // Before the item is bound, getAdapterPosition returns NO_POSITION (-1), and positions
        // above 8 match no case, so in both situations mHolder stays null. Each null check keeps
        // the first holder created, so a stub rebound at another position still drives its
        // original section.
        switch (getAdapterPosition()) {
            case 0:
                if (mHolder == null) {
                    mHolder = new TopHolder(itemView);
                }
                break;
            case 1:
                if (mHolder == null) {
                    mHolder = new DailyHolder(itemView);
                }
                break;
            case 2:
                if (mHolder == null) {
                    mHolder = new CurrentHolder(itemView);
                }
                break;
            case 3:
                if (mHolder == null) {
                    // Positions 3 and 7 both get an AdHolder, told apart only by the type passed
                    // through to BaseHolder.mType.
                    mHolder = new AdHolder(itemView,3);
                }
                break;
            case 4:
                if (mHolder == null) {
                    mHolder = new AqiHolder(itemView);
                }
                break;
            case 5:
                if (mHolder == null) {
                    mHolder = new RainProbHolder(itemView);
                }
                break;
            case 6:
                if (mHolder == null) {
                    mHolder = new WindHolder(itemView);
                }
                break;
            case 7:
                if (mHolder == null) {
                    mHolder = new AdHolder(itemView,7);
                }
                break;
            case 8:
                if (mHolder == null) {
                    mHolder = new RadarHolder(itemView);
                }
                break;
        }
    }

    public void setWeatherData(WeatherData weatherData) {
        if (mHolder != null) {
            mHolder.setWeatherData(weatherData);
        }
    }
}
