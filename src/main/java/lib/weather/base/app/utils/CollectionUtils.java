package lib.weather.base.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Collection;
import java.util.Locale;

/**
 * Small helpers of the screens: empty lists, network state, the soft keyboard, the device and
 * its font scale.
 */
public class CollectionUtils {

    /** Told whether the navigation bar shows and how high it is. */
    public interface NavigationBarCallback {
        void onNavigationBar(boolean isShowNavigationBar, int navigationBarHeight);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The font scale of the system settings. */
    public static float getFontScale() {
        return Resources.getSystem().getConfiguration().fontScale;
    }

    public static float getDefaultScale() {
        return getFontScale();
    }

    public static float getDefaultValues() {
        return getFontScale();
    }

    /** Reports whether the activity's window shows a navigation bar, once it is laid out. */
    public static void checkNavigationBar(Activity activity, NavigationBarCallback callback) {
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            android.view.WindowInsets insets = decor.getRootWindowInsets();
            int height = insets == null ? 0 : insets.getSystemWindowInsetBottom();
            callback.onNavigationBar(height > 0, height);
        });
    }

    /** The drawable drawn in one colour (a mutated copy, so other users keep theirs). */
    public static Drawable tint(Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }
}
