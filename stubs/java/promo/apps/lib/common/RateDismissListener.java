// Stand-in for the dismiss handler of the exit dialog of the in-house promotion SDK, which cannot
// be had: it records that the dialog is no longer showing.
package promo.apps.lib.common;

import android.app.Activity;
import android.content.DialogInterface;

public class RateDismissListener implements DialogInterface.OnDismissListener {

    public RateDismissListener(Activity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PromotionHelper.exitRateShowing = false;
    }
}
