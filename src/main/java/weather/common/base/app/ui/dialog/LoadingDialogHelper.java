package weather.common.base.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import java.lang.ref.WeakReference;

/**
 * One loading dialog at a time, with a message, over the given activity.
 */
public class LoadingDialogHelper {

    private static ProgressDialog sDialog;

    public static void show(WeakReference<? extends Activity> activityRef, String message) {
        dismiss();
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null || activity.isFinishing()) return;
        sDialog = new ProgressDialog(activity);
        sDialog.setMessage(message);
        sDialog.setCancelable(true);
        sDialog.show();
    }

    /** Shows the last dialog again. */
    public static void show() {
        if (sDialog != null && !sDialog.isShowing()) sDialog.show();
    }

    public static Dialog getDialog() {
        return sDialog;
    }

    public static void dismiss() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) sDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window of the activity is already gone
            }
            sDialog = null;
        }
    }
}
