// Stand-in for the ads helper of the in-house ad and promotion SDK, which cannot be had. No gift
// ad is available, the user is not premium (nothing is bought here), and the app-list calls load
// nothing (they are PromotionHelper's, under their short names).
package ads.promotion.gift.menu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MenuItem;

import java.util.ArrayList;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;
import promo.apps.lib.common.AppInfo;
import promo.apps.lib.common.AppInfoCallback;
import promo.apps.lib.common.PromotionHelper;

public final class AdsHelper {

    private AdsHelper() {
    }

    public static boolean isAdAvailable(Context context) {
        return false;
    }

    public static boolean isPremium() {
        return false;
    }

    public static void showGiftAd(Activity activity, MenuItem item, GiftSwitchView view) {
    }

    public static void a(Context context, AppInfoCallback callback, String path) {
        PromotionHelper.loadAppList(context, callback, path);
    }

    public static void a(PackageManager packageManager, String cacheDir) {
        PromotionHelper.initPackageCache(packageManager, cacheDir);
    }

    public static void a(ArrayList<AppInfo> infos) {
        PromotionHelper.setAppList(infos);
    }

    public static void a(Activity activity) {
        PromotionHelper.prepareAppList(activity);
    }
}
