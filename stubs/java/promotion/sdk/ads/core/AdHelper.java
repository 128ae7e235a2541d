// Stand-in for the ad and gift helper of the in-house ad SDK, which cannot be had. It shows no ad,
// gift or promotion and loads no app list: gift menus stay hidden, a show call returns false ("not
// shown") without calling back, promotion slots are hidden, and Back just closes the screen.
package promotion.sdk.ads.core;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;
import promo.gift.app.core.AppInfoListener;
import promotion.library.ads.core.interstitial.AdClosedCallback;

public class AdHelper {

    private static final AdHelper INSTANCE = new AdHelper();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public boolean showAd(AdClosedCallback callback) {
        return false;
    }

    public static void setupGiftSwitch(Activity activity, GiftSwitchView view) {
    }

    public static void initGiftSwitchView(Activity activity, GiftSwitchView view) {
    }

    public static void initGiftSwitch(Activity activity, GiftSwitchView view) {
    }

    public static void initGiftAd(Activity activity, GiftSwitchView view) {
    }

    public static void bindGiftSwitch(Activity activity, GiftSwitchView view) {
    }

    public static boolean shouldShowGift(Context context) {
        return false;
    }

    public static boolean isGiftBlocked() {
        return true;
    }

    public static void bindGiftMenuItem(Activity activity, MenuItem item, GiftSwitchView view) {
    }

    public static void showMoreApps(Activity activity) {
    }

    public static void loadToolAppList(Context context, String path) {
    }

    public static void initAds(Activity activity, AppInfoListener listener) {
    }

    public static boolean shouldShowAd() {
        return false;
    }

    public static void showAd(Activity activity) {
    }

    public static void bindPromotionView(Activity activity, ViewGroup root, ImageView icon, TextView info) {
        root.setVisibility(View.GONE);
    }

    public static void handleActivityResult(Activity activity, int requestCode, int resultCode) {
    }

    /** No exit dialog: the screen closes. */
    public static void handleBackPressed(Activity activity) {
        activity.finish();
    }

    public static void release() {
    }
}
