// Stand-in for the promotion helper of the in-house promotion SDK, which cannot be had. It loads
// no app list, shows no interstitial or gift, and nothing is bought here. It keeps the exit
// dialog's state that the app reads and clears, and the "don't show again" choice of that dialog.
package promo.apps.lib.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public final class PromotionHelper {

    /** Preference key: the user chose not to see the exit dialog again. */
    static final String KEY_RATE_DIALOG_DISABLED = "exit_rate_dialog_disabled";

    public static boolean isInitialized;
    public static boolean isLoading;
    public static boolean interstitialShown;
    public static boolean exitRateShowing;
    public static SharedPreferences preferences;
    public static int playIconIndex;
    public static int showCount;
    public static int appIndex;
    public static String iconCacheDir;
    public static ArrayList<AppInfo> appList;
    public static List<String> installedApps;
    public static List<AppInfo> giftApps;
    public static Map<String, Bitmap> iconCache;

    public static AlertDialog rateDialog;
    public static View rateView;
    public static View noShowAgainView;
    public static ImageView starView1;
    public static ImageView starView2;
    public static ImageView starView3;
    public static ImageView starView4;
    public static ImageView starView5;

    private PromotionHelper() {
    }

    public static void loadAppList(Context context, AppInfoCallback callback, String path) {
    }

    public static void initPackageCache(PackageManager packageManager, String cacheDir) {
        iconCacheDir = cacheDir;
    }

    public static void setAppList(ArrayList<AppInfo> infos) {
        appList = infos;
    }

    public static void prepareAppList(Context context) {
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void showPendingInterstitial(Activity activity) {
        interstitialShown = false;
    }

    public static boolean isPurchased(Context context) {
        return false;
    }

    public static boolean isAdFree(Context context) {
        return false;
    }

    public static boolean isRateDialogDisabled() {
        return preferences != null && preferences.getBoolean(KEY_RATE_DIALOG_DISABLED, false);
    }

    static void setRateDialogDisabled(Context context, boolean disabled) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        preferences.edit().putBoolean(KEY_RATE_DIALOG_DISABLED, disabled).apply();
    }

    public static boolean isGiftEnabled(Context context) {
        return false;
    }

    public static boolean isGiftHidden() {
        return true;
    }

    public static void setupGiftMenu(Activity activity, MenuItem item, GiftSwitchView view) {
    }

    public static void initGiftSwitch(Activity activity, GiftSwitchView view) {
    }
}
