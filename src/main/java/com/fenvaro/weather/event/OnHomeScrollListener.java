/*
 * Callback reporting a scroll with current and previous city indexes and offset.
 */
package com.fenvaro.weather.event;

public interface OnHomeScrollListener {
    void onHomeScrollChange(int cityIndex, int lastCityIndex, int scrollY);
}
