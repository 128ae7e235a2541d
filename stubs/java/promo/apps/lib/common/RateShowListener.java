// Stand-in for the show handler of the exit dialog of the in-house promotion SDK, which cannot be
// had: it records that the dialog is showing and starts the star animations.
package promo.apps.lib.common;

import android.content.DialogInterface;
import android.view.animation.Animation;

import java.util.List;

public class RateShowListener implements DialogInterface.OnShowListener {

    private final List<Animation> animations;

    public RateShowListener(List<Animation> animations) {
        this.animations = animations;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        PromotionHelper.exitRateShowing = true;
        for (Animation animation : animations) {
            animation.start();
        }
    }
}
