/*
 * Checks that Robolectric's application is WeatherApplication, and that after its onCreate the app
 * singletons, the data library and both preference stores are tied to it and work.
 */
package com.fenvaro.weather.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenvaro.weather.App;
import com.fenvaro.weather.utils.SPutil;
import com.fenvaro.weather.utils.SettingConfigure;

import fenvaro.lib.datasource.accuweather.AccuWeatherLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's application starts and leaves the data library and the settings ready. */
@RunWith(RobolectricTestRunner.class)
public class WeatherApplicationTest {

    @Test
    public void onCreateLeavesTheLibraryAndTheSettingsReady() {
        WeatherApplication app = (WeatherApplication) RuntimeEnvironment.getApplication();
        // Each getter is checked by identity, so each must return this very instance.
        assertSame(app, WeatherApplication.getInstance());
        assertSame(app, App.getInstance());
        assertSame(app, AccuWeatherLib.getApplication());

        // Each value is written and then read straight back through its own store.
        SettingConfigure.setTemperatureUnit(1);
        assertEquals(1, SettingConfigure.getTemperatureUnit());
        assertTrue(SPutil.getInstance().saveLatLonString("35.6,139.8"));
        assertEquals("35.6,139.8", SPutil.getInstance().getLatLonString());
        // the widget library's data callback answers from the (empty) database
        assertNull(app.getCityData(-1));
    }
}
