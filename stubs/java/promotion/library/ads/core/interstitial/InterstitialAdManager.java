// Stand-in for the interstitial ad manager of the in-house ad SDK, which cannot be had. It loads
// and shows no ad: each show call returns false ("not shown") and calls no callback, so the caller
// goes on at once.
package promotion.library.ads.core.interstitial;

import android.app.Activity;
import android.view.ViewGroup;

public class InterstitialAdManager {

    public static InterstitialAdManager instance;

    /** The loaded ad and its listener; nothing is loaded, so both stay null. */
    public Object interstitialAd;
    public Object adListener;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public boolean showAd(AdClosedCallback callback) {
        return false;
    }

    public boolean show() {
        return false;
    }

    public boolean showInterstitial(AdClosedCallback callback) {
        return false;
    }

    public void attachAdView(Activity activity, ViewGroup container) {
    }

    public void showNativeAd(Activity activity, ViewGroup container, int style) {
    }
}
