// Stand-in for the gift menu utilities of the in-house ad SDK, which cannot be had. The gift menu
// is never enabled, and the user is not ad-free (nothing is bought here).
package promotion.lib.ads.core;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public final class GiftMenuUtils {

    private GiftMenuUtils() {
    }

    public static boolean isGiftMenuEnabled(Context context) {
        return false;
    }

    public static boolean isAdFree() {
        return false;
    }

    public static void bindGiftMenu(Activity activity, MenuItem item, GiftSwitchView view) {
    }
}
