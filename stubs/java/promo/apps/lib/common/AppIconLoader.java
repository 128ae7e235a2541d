// Stand-in for the promoted-app icon loader of the in-house promotion SDK, which cannot be had. It
// loads no icon (it promotes nothing) and returns null.
package promo.apps.lib.common;

import android.graphics.Bitmap;

public class AppIconLoader {

    public Bitmap loadIcon(String cacheDir, AppInfo appInfo, IconLoadCallback callback) {
        return null;
    }
}
