// Stand-in for the gift menu helper of the in-house ad SDK, which cannot be had. The gift is never
// enabled, so the app keeps its gift menu item hidden.
package promotion.lib.ads.gift;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public final class GiftMenuHelper {

    private GiftMenuHelper() {
    }

    public static boolean isGiftEnabled(Context context) {
        return false;
    }

    public static boolean canShowGift(Context context) {
        return false;
    }

    public static boolean isGiftHidden() {
        return true;
    }

    public static boolean isGiftSuppressed() {
        return true;
    }

    public static void showGiftMenuItem(Activity activity, MenuItem item, GiftSwitchView view) {
    }

    public static void setupGiftMenuItem(Activity activity, MenuItem item, GiftSwitchView view) {
    }

    public static void bindGiftItem(Activity activity, MenuItem item, GiftSwitchView view) {
    }
}
