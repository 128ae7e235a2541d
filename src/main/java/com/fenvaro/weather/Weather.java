/*
 * Configures the application on top of ApplicationWeather with store() fixed at 0, so adsSources
 * returns one ad source holding four strategies under keys 0 to 3, each filled with slot objects
 * keyed by number. onCreate runs the parent start-up first, then writes preference values,
 * including 0 under WEATHER_STORE, the key the parent's store() reads, and sets AppFlags.ready
 * only at the end.
 */
package com.fenvaro.weather;

import androidx.annotation.NonNull;

import com.fenvaro.weather.app06.base.ApplicationWeather;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSlot100;
import unnamed.AdSlot102;
import unnamed.AdSlot103;
import unnamed.AdSlot200;
import unnamed.AdSlot201;
import unnamed.AdSlot202;
import unnamed.AdSlot203;
import unnamed.AdSlot204;
import unnamed.AdSlot205;
import unnamed.AdSlot206;
import unnamed.AdSlot207;
import unnamed.AdSlot208;
import unnamed.AdSlot209;
import unnamed.AdSlot300;
import unnamed.AdSlot301;
import unnamed.AdSlot302;
import unnamed.AdSlot303;
import unnamed.AdSlot304;
import unnamed.AdSlot305;
import unnamed.AdSlot306;
import unnamed.AdSlot308;
import unnamed.AdSlot309;
import unnamed.AdSlot310;
import unnamed.AdSlot311;
import unnamed.AdSlot312;
import unnamed.AdSlot313;
import unnamed.AdSlot400;
import unnamed.AdsFlags;
import unnamed.AdsSource;
import unnamed.AppFlags;
import unnamed.AppSettings;
import unnamed.AppUtils2;
import unnamed.PrimaryAdsStrategy;
import unnamed.QuaternaryAdsStrategy;
import unnamed.SecondaryAdsStrategy;
import unnamed.TertiaryAdsStrategy;

public class Weather extends ApplicationWeather {
    @NonNull
    @Override
    public List<AdsSource> adsSources() {
        List<AdsSource> adsSources = new ArrayList<>();

        // store() below returns 0, so this branch runs on every call here; with a nonzero store
        // the list would come back empty.
        if (store() == 0) {
            AdsSource adsGoogle = new AdsSource();
            PrimaryAdsStrategy adsStrategy1 = new PrimaryAdsStrategy();
            // Each slot goes in under the number its class carries, for example key 205 holds an
            // AdSlot205, and the filled strategy is then put into the source under key 0.
            adsStrategy1.items.put(200, new AdSlot200());
            adsStrategy1.items.put(201, new AdSlot201());
            adsStrategy1.items.put(202, new AdSlot202());
            adsStrategy1.items.put(203, new AdSlot203());
            adsStrategy1.items.put(204, new AdSlot204());
            adsStrategy1.items.put(205, new AdSlot205());
            adsStrategy1.items.put(206, new AdSlot206());
            adsStrategy1.items.put(207, new AdSlot207());
            adsStrategy1.items.put(208, new AdSlot208());
            adsStrategy1.items.put(209, new AdSlot209());
            adsGoogle.strategies.put(0, adsStrategy1);

            // The second strategy, under key 1, holds the 100-series slots.
            SecondaryAdsStrategy adsStrategy2 = new SecondaryAdsStrategy();
            adsStrategy2.items.put(100, new AdSlot100());
            adsStrategy2.items.put(102, new AdSlot102());
            adsStrategy2.items.put(103, new AdSlot103());
            adsGoogle.strategies.put(1, adsStrategy2);

            // The third strategy, under key 2, holds the 300-series slots.
            TertiaryAdsStrategy adsStrategy3 = new TertiaryAdsStrategy();
            adsStrategy3.items.put(301, new AdSlot301());
            adsStrategy3.items.put(300, new AdSlot300());
            adsStrategy3.items.put(302, new AdSlot302());
            adsStrategy3.items.put(303, new AdSlot303());
            adsStrategy3.items.put(304, new AdSlot304());
            adsStrategy3.items.put(305, new AdSlot305());
            adsStrategy3.items.put(306, new AdSlot306());
            adsStrategy3.items.put(309, new AdSlot309());
            adsStrategy3.items.put(310, new AdSlot310());
            adsStrategy3.items.put(311, new AdSlot311());
            adsStrategy3.items.put(312, new AdSlot312());
            adsStrategy3.items.put(313, new AdSlot313());
            adsStrategy3.items.put(308, new AdSlot308());
            adsGoogle.strategies.put(2, adsStrategy3);

            QuaternaryAdsStrategy adsStrategy4 = new QuaternaryAdsStrategy();
            // Keys 400 and 401 each get their own separate AdSlot400 instance.
            adsStrategy4.items.put(400, new AdSlot400());
            adsStrategy4.items.put(401, new AdSlot400());
            adsGoogle.strategies.put(3, adsStrategy4);


            // The source is added only after all four strategies are filled, so the returned list
            // never holds a partly built source.
            adsSources.add(adsGoogle);
        }
        return adsSources;
    }

    /**
     * Returns 0 unconditionally instead of the stored-preference lookup in
     * ApplicationWeather.store.
     */
    @Override
    public int store() {
        return 0;
    }

    @Override
    public void onCreate() {
        // The parent start-up, with its one-time work cleanup and its init-task launch, runs
        // before any of the values below are written.
        super.onCreate();
        AppUtils2.saveBoolean(AppSettings.application, "weather_pro_v", false);
        // Writes 0 under the key that ApplicationWeather.store reads, so that lookup gives the
        // same answer as this override.
        AppUtils2.saveInt(AppSettings.application, "WEATHER_STORE", 0);
        if (store() != 0) {
            AdsFlags.enabled = false;
        }
        // Set last, after the parent start-up and the preference writes above have run.
        AppFlags.ready = true;
    }

    @Override
    public String privacyUrlCN() {
        return "https://privacy.example/text/Weather6.txt";
    }

    @Override
    public String updateParams() {
        return "weather6";
    }
}
