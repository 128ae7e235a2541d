// Stand-in for the store-page helper of the in-house promotion SDK, which cannot be had. It opens
// the app store page of a package: the store app if one is installed, else the web page.
package kit.promotion.base.app.market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class MarketHelper {

    private MarketHelper() {
    }

    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // no app can open the page
            }
        }
    }

    public static void openAppPage(Context context, String packageName) {
        openMarket(context, packageName);
    }
}
