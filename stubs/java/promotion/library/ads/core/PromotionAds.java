// Stand-in for the drawer promotion of the in-house promotion SDK, which cannot be had. It
// promotes nothing: the promotion slot is hidden and there is no badge. "Rate" opens the app's own
// store page.
package promotion.library.ads.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kit.promotion.base.app.market.MarketHelper;

public final class PromotionAds {

    /** How often the drawer has opened; the app counts it. */
    public static int showCount;

    private PromotionAds() {
    }

    public static void reloadPromotions() {
    }

    public static void showPromotion(Activity activity, View layout, ImageView icon, TextView info, int style) {
        layout.setVisibility(View.GONE);
    }

    public static boolean isBadgeDismissed() {
        return true;
    }

    public static int getBadgeCount() {
        return 0;
    }

    public static void openRate(Activity activity) {
        MarketHelper.openMarket(activity, activity.getPackageName());
    }
}
