// Stand-in for the banner and native ad manager of the in-house ad SDK, which cannot be had. It
// loads and shows no ad: every load returns null (no ad view) and calls no listener, and an
// interstitial is never shown, so the caller goes on at once.
package promo.gift.app.core.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import promo.gift.app.core.AdLoadedListener;
import promotion.library.ads.core.interstitial.AdClosedCallback;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdView loadBannerAd(Context context, ViewGroup container, AdLoadedListener listener) {
        return null;
    }

    public ViewGroup loadLargeBannerAd(Context context, ViewGroup container, AdLoadedListener listener) {
        return null;
    }

    public ViewGroup loadRandomAd(Context context, ViewGroup container, AdConfig config) {
        return null;
    }

    public ViewGroup loadAdView(Context context, ViewGroup container, AdLoadedListener listener) {
        return null;
    }

    public ViewGroup createAd(Context context, ViewGroup container, AdConfig config) {
        return null;
    }

    public ViewGroup createBanner(Context context, ViewGroup container) {
        return null;
    }

    public ViewGroup showRandomNative(Context context, ViewGroup container) {
        return null;
    }

    /** Returns false: no interstitial is shown and the callback is not called. */
    public boolean showInterstitialAd(AdClosedCallback callback) {
        return false;
    }
}
