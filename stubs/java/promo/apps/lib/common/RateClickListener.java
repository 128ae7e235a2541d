// Stand-in for the click handler of the exit dialog of the in-house promotion SDK, which cannot be
// had. "Exit" closes the dialog and the screen; a star opens the app's own store page to rate it
// and the dialog is not shown again; "don't show again" toggles that choice. The promoted-app
// buttons do nothing, as nothing is promoted.
package promo.apps.lib.common;

import android.app.Activity;
import android.view.View;
import android.widget.Checkable;

import kit.promotion.base.app.market.MarketHelper;

public class RateClickListener implements View.OnClickListener {

    private final Activity activity;

    public RateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == promo.apps.res.R.id.cancel_rate) {
            dismiss();
            activity.finish();
        } else if (v.getId() == promo.apps.res.R.id.noshowagain_layout) {
            boolean disabled = !PromotionHelper.isRateDialogDisabled();
            PromotionHelper.setRateDialogDisabled(activity, disabled);
            if (PromotionHelper.noShowAgainView instanceof Checkable) {
                ((Checkable) PromotionHelper.noShowAgainView).setChecked(disabled);
            }
        } else if (v == PromotionHelper.starView1 || v == PromotionHelper.starView2 || v == PromotionHelper.starView3
                || v == PromotionHelper.starView4 || v == PromotionHelper.starView5) {
            PromotionHelper.setRateDialogDisabled(activity, true);
            dismiss();
            MarketHelper.openMarket(activity, activity.getPackageName());
        }
    }

    private void dismiss() {
        if (PromotionHelper.rateDialog != null) {
            PromotionHelper.rateDialog.dismiss();
        }
    }
}
