/*
 * Application subclass that, after the parent App setup, turns ads off and forces the non-night
 * theme through AppPreferences, and returns fixed values for the store, privacyCN and updateParams
 * hooks.
 */
package com.fenvaro.weather.simple;

import androidx.appcompat.app.AppCompatDelegate;

import com.fenvaro.weather.App;

import weather.core.base.app.utils.AppPreferences;

public class Weather extends App {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.setAdEnabled(false);
        AppPreferences.setThemeMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public int store() {
        return 1;
    }

    @Override
    public String privacyCN() {
        return "Weather6.txt";
    }

    @Override
    public String updateParams() {
        return "weather6";
    }
}
