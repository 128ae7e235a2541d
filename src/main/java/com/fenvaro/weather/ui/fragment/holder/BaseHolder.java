/*
 * Base for the card holders: it supplies a Handler, a right-to-left flag, and helpers that fade
 * and slide, collapse, expand or show a view. It extends View so subclasses get a Context and the
 * View visibility constants.
 */
package com.fenvaro.weather.ui.fragment.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenvaro.weather.R;

import java.util.Locale;

public class BaseHolder extends View {

    /**
     * Bound to the Looper of the thread that constructs the holder; constructing it on a thread
     * without a Looper throws.
     */
    public Handler handler = new Handler();

    /**
     * Read once from the default locale at construction, so a later locale change is not picked
     * up.
     */
    public boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    public BaseHolder(Context context) {
        super(context);
    }

    /**
     * Fades alpha from 0 to 1 while running translationX from the view's current x position to 0,
     * both together over 800 ms.
     */
    public void showAnim(View v) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(v, "translationX", v.getX(), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationX).with(alpha);
        animatorSet.setDuration(800);
        animatorSet.start();
    }

    /**
     * Shared by collapse and expand; each call replaces it with the newly loaded animation.
     */
    public Animation mCollapseAnimation;

    /****
     * 隐藏动画
     */
    public void collapse(final View view) {
        mCollapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.close_view_anim);

        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view becomes GONE only when the animation ends, so it stays visible while
                // the animation plays.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(mCollapseAnimation);
    }

    /****
     * 展开动画
     */
    public void expand(final View view) {
        // The view starts INVISIBLE and becomes VISIBLE only when the open animation ends.
        view.setVisibility(View.INVISIBLE);
        mCollapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.open_view_anim);

        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(mCollapseAnimation);
    }


    public void showView(View v) {
        // Posted, so the 500 ms show animation starts on a later pass of the view's message queue
        // rather than during this call.
        v.post(() -> com.fenvaro.weather.utils.AnimationUtils.showAndHiddenAnimation(v,
                com.fenvaro.weather.utils.AnimationUtils.AnimationState.STATE_SHOW, 500));
    }
}
