// Stand-in for the app-list callback of the in-house promotion SDK (another build of
// promo.apps.lib.common.AppInfoCallback), which cannot be had. It is never called.
package d.a.a.a;

import promo.apps.lib.common.AppInfoCallback;

public interface AppInfoListener extends AppInfoCallback {
}
