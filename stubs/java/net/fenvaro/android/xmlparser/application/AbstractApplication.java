/*
 * Stand-in for the Application base class of the in-house ad and consent SDK, which cannot be
 * had. It carries the members the app's Application classes override and call; it loads no ads
 * and asks for no consent.
 */
package net.fenvaro.android.xmlparser.application;

import android.app.Application;

import com.google.ads.consent.DebugGeography;

public abstract class AbstractApplication extends Application {

    public boolean isDebug() {
        return false;
    }

    /** The app-store flavour; 0 is the default store. */
    public int store() {
        return 0;
    }

    public String[] publisherIds() {
        return new String[0];
    }

    public DebugGeography consentDebugGeography() {
        return DebugGeography.DEBUG_GEOGRAPHY_DISABLED;
    }

    public String updateParams() {
        return "";
    }
}
