// Stand-in for the app-list callback of the in-house promotion SDK, which cannot be had. No app
// list is loaded in this build, so it is never called.
package promo.gift.app.core;

import java.util.ArrayList;

import promo.apps.lib.common.AppInfo;

public interface AppInfoListener {

    boolean onAppInfoLoaded(ArrayList<AppInfo> appInfos);
}
