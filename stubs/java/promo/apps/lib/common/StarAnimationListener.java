// Stand-in for the star animation listener of the exit dialog of the in-house promotion SDK, which
// cannot be had: each star lights up when its animation starts.
package promo.apps.lib.common;

import android.view.animation.Animation;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.List;

public class StarAnimationListener implements Animation.AnimationListener {

    private final WeakReference<ImageView> star;

    public StarAnimationListener(List<WeakReference<ImageView>> stars, int index, List<Animation> animations,
                                 Animation animation) {
        this.star = stars.get(index);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ImageView view = star.get();
        if (view != null) {
            view.setImageResource(android.R.drawable.btn_star_big_on);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
