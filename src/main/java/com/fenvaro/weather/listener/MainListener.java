/*
 * Callbacks the main screen offers for showing fragments, location taps, drawer locking and
 * background changes.
 */
package com.fenvaro.weather.listener;

import android.view.View;

public interface MainListener {
    void onShowFragment(String tag);

    void onShowFragment(String tag, int type);

    void onLocation(View view);

    void onSwitchDrawerEnable(boolean isEnable);

    void onBackgroundChange(int progress);

}
