/*
 * Animates sunrise/sunset views and fades views in or out. The page animation feeds a one-second
 * 0-to-1 progress value into one of two view types, picked by a theme number. The fade sets the
 * view's visibility first, then runs an AlphaAnimation that is cleared from the view once it ends.
 */
package com.fenvaro.weather.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.fenvaro.weather.widget.view.RoundSunriseSunsetView;
import com.fenvaro.weather.widget.view.SunriseChartSmall;

public class AnimationUtils {

    /**
     * Theme 1 requires a RoundSunriseSunsetView and theme 2 a SunriseChartSmall, or the cast
     * throws ClassCastException on the first frame; any other theme runs the animator with no
     * effect.
     */
    public static void playPageAnim(int theme, View view) {

        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Interpolated progress from 0 to 1 over the 1000 ms run, handed to the view as
                // its drawing fraction.
                float sch = animation.getAnimatedFraction();
                if (theme == 1) {
                    ((RoundSunriseSunsetView) view).setSch(sch);
                } else if (theme == 2) {
                    ((SunriseChartSmall) view).setSch(sch);
                }
            }
        });
        valueAnimator.start();

    }


    /**
     *  动画 （fade-in/fade-out)
     * @param view      view
     * @param animationState  Ani-State  show/hidden
     * @param duration        Ani-duration
     */
    public static void showAndHiddenAnimation(final View view, final AnimationState animationState, long duration) {
        AnimationState animState;
        AlphaAnimation alphaAnimation;
        float fromAlpha = 0f;    // Animation's transparency starting point: totally transparent
        float toAlpha = 1.0f;     // Animation's transparency ending point：opaque
        animState = animationState;

        // Visibility changes before the animation starts: VISIBLE for show, GONE for hide; a null
        // state changes neither and animates alpha from 0 to 0.
        if (animState == AnimationState.STATE_SHOW) {
            view.setVisibility(View.VISIBLE);
        } else if (animState == AnimationState.STATE_HIDDEN) {
            view.setVisibility(View.GONE);
            fromAlpha = 1.0f;    // Animation's transparency starting point: opaque
            toAlpha = 0f;     // Animation's transparency ending point：totally transparent
        } else {
            toAlpha = 0f;
        }
        // Callback on the change of transparency
        alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        // The final alpha is held after the run until onAnimationEnd clears the animation, after
        // which the view's own alpha and visibility apply.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        view.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }
}
