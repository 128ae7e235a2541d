/*
 * Registers this privacy screen with the app-wide activity stack while it exists, adding it after
 * the base setup in onCreate and removing it after the base teardown in onDestroy.
 */
package com.fenvaro.weather.ui.activity;

import android.os.Bundle;

import weather.core.base.app.utils.ActivityStack;

import net.fenvaro.android.xmlparser.PrivacyActivity;

public class WeatherPrivacyActivity extends PrivacyActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getAppManager().addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getAppManager().removeActivity(this);
    }

}
