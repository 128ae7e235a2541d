// Stand-in for the cross-promotion launcher of the in-house promotion SDK, which cannot be had. It
// loads no app list, shows no promotion or exit dialog and reports nothing; Back just closes the
// screen.
package promo.gift.app.core;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;
import promo.apps.lib.common.AppInfo;

public final class AppInfoLauncher {

    private AppInfoLauncher() {
    }

    public static void loadAppList(Context context, String path) {
    }

    public static void init(Activity activity, AppInfoListener listener) {
    }

    public static void setAppInfo(ArrayList<AppInfo> appInfos) {
    }

    public static void launch(Activity activity) {
    }

    public static void handleLaunch(Activity activity) {
    }

    public static void bindGiftView(Activity activity, GiftSwitchView view) {
    }

    public static boolean shouldShow() {
        return false;
    }

    public static void show(Activity activity) {
    }

    public static boolean shouldShowDialog() {
        return false;
    }

    public static void showDialog(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode) {
    }

    /** No exit dialog: the screen closes. */
    public static void onBackPressed(Activity activity, boolean exit) {
        activity.finish();
    }

    public static void release() {
    }
}
