// Stand-in for the consent and splash helper of the in-house ad SDK, which cannot be had. There is
// no consent form and no ad: consent is answered at once (given), no ad is ever ready, and the
// splash is the app's own SplashDialog, shown with the settings the caller passes.
package sdk.core.ads.consent;

import android.app.Activity;
import android.content.Context;

import net.fenvaro.android.xmlparser.dialog.SplashDialog;

import sdk.core.ads.consent.listener.ConsentListener;
import sdk.core.ads.consent.listener.SplashCallback;

public class AdHelper {

    /** Set once a splash has handed on to the app. */
    public static boolean splashFinished;

    public static void initSplash(Activity activity, int type, boolean onlyShowFirstTime, boolean topBgVisible,
                                  boolean appNameIconVisible, boolean transparentStatusBar, boolean autoDismiss,
                                  boolean enableAlpha, SplashCallback callback) {
        SplashDialog dialog = SplashDialog.newInstance(type, onlyShowFirstTime, topBgVisible, appNameIconVisible,
                transparentStatusBar, autoDismiss);
        dialog.getArguments().putBoolean("is_enable_alpha", enableAlpha);
        dialog.setCallback(callback);
        dialog.show(activity.getFragmentManager(), SplashDialog.TAG);
    }

    public static void requestConsent(Activity activity, ConsentListener listener) {
        listener.onConsentChanged(true);
    }

    public static void setConsent(Context context, boolean personalized) {
    }

    public static boolean isAdReady(Context context) {
        return false;
    }

    /** Would show the start ad the option names; there is none. */
    public static void applyStartOption(Activity activity, int startOption) {
    }
}
