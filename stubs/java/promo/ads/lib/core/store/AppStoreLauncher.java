// Stand-in for the store launcher of the in-house promotion SDK, which cannot be had: it opens the
// app store page of a package.
package promo.ads.lib.core.store;

import android.content.Context;

import kit.promotion.base.app.market.MarketHelper;

public final class AppStoreLauncher {

    private AppStoreLauncher() {
    }

    public static void launch(Context context, String packageName) {
        MarketHelper.openMarket(context, packageName);
    }
}
