package com.fenvaro.weather;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * The running application as the screens and the service see it. The application class of the
 * program extends it, so getInstance() is that live object once its onCreate has run.
 */
public abstract class App extends AbstractApplication {
    private static App instance;

    /** Activities between onStart and onStop. */
    private int startedActivities;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Whether a screen of the app is visible. */
    public boolean isForeground() {
        return startedActivities > 0;
    }

    public String privacyCN() {
        return "";
    }
}
