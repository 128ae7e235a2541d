// Stand-in for an animation helper of the in-house promotion SDK, which cannot be had: when an
// animation ends, the view plays the reverse animation it was given.
package promotion.library.ads.core;

import android.view.View;
import android.view.animation.Animation;

public class ReverseAnimationListener implements Animation.AnimationListener {

    private final View view;
    private final Animation reverse;

    public ReverseAnimationListener(View view, Animation reverse) {
        this.view = view;
        this.reverse = reverse;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.startAnimation(reverse);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
