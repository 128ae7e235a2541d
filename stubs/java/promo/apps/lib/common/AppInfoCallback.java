// Stand-in for the app-list callback of the in-house promotion SDK, which cannot be had. No app
// list is loaded in this build, so it is never called.
package promo.apps.lib.common;

import java.util.ArrayList;

public interface AppInfoCallback {

    void onAppInfoLoaded(ArrayList<AppInfo> infos);
}
