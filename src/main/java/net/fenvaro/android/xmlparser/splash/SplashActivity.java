/*
 * Entry activity that initializes the app, shows its layout and hands the splash to
 * AdHelper.initSplash along with a callback. That callback closes the activity 2500 ms after a
 * refused consent or when no ad is ready; the splash dialog closes it through closeActivity when
 * the user presses start.
 */
package net.fenvaro.android.xmlparser.splash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import sdk.core.ads.consent.AdHelper;
import sdk.core.ads.consent.init.ActivityInitializer;
import sdk.core.ads.consent.listener.SplashCallback;
import sdk.core.res.ResLayouts;

public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.initialize(this);
        setContentView(ResLayouts.activity_splash);
        AdHelper.initSplash(this, 0, false,
                true, true, true, false, false, new SplashActivityCallback());
    }

    @Override
    public void onPause() {
        // Turns off the transition animation as the splash leaves the screen.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    public final void closeSplash() {
        // Any exception from finish is swallowed.
        try {
            finish();
        } catch (Exception e) {
        }
    }

    public static void closeActivity(SplashActivity activity) {
        activity.closeSplash();
    }

    public class SplashActivityCallback implements SplashCallback {
        // The hosting activity, closed by the splash dialog once the user starts the app.
        public final SplashActivity activity = SplashActivity.this;

        @Override
        public void onSplashClosed() {
        }

        @Override
        public void onConsentResult(boolean isConsented) {
            boolean adReady = AdHelper.isAdReady(SplashActivity.this);
            // Only a refusal or a missing ad schedules the close; otherwise the activity stays
            // until something else closes it, such as the dialog's start button.
            if (!isConsented || !adReady) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SplashActivity.closeActivity(SplashActivity.this);
                    }
                }, 2500L);
            }
        }
    }
}
