// Stand-in for the banner ad manager of the in-house ad SDK, which cannot be had: it shows no
// banner, and the banner container keeps the look its layout gives it.
package e.a.a.a.q;

import android.app.Activity;
import android.view.ViewGroup;

public class BannerAdManager {

    private static final BannerAdManager INSTANCE = new BannerAdManager();

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }
}
