package weather.common.base.app.ui.dialog;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * LoadingDialogHelper's dialog under the names the CitySelector screens use: it is shown while
 * data loads and closed once the data is ready.
 */
public class DataReadyHelper extends LoadingDialogHelper {

    public static void showLoadingDialog(WeakReference<? extends Activity> activityRef, String message) {
        show(activityRef, message);
    }

    public static void dismissLoadingDialog() {
        dismiss();
    }

    public static void notifyDataReady() {
        dismiss();
    }
}
