/*
 * Runs an endless toss animation on one ImageView. upThrow raises the view by mDistance while
 * rotating it from 45 to -45 degrees; when that ends, freeFall drops it back while rotating it
 * back, and the end of the fall starts upThrow again. Both animator sets are static and built on
 * first use for the view passed then, so later calls reuse them on that view. startAnim begins the
 * loop from the view's message queue. stopAnim ends it by setting mStopped before cancelling and
 * discarding both sets.
 */
package com.fenvaro.weather.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

public class ThrowFallAnim {

    /**
     * Negative translationY moves the view up, so the toss rises 100 pixels; with a 500 ms rise
     * and a 500 ms fall, one full cycle takes one second.
     */
    public static float mDistance = -100;
    public static final float FACTOR = 1.2f;
    public static final int ANIMATION_DURATION = 500;
    public static AnimatorSet mUpAnimatorSet;
    public static AnimatorSet mDownAnimatorSet;
    public static boolean mStopped;

    public static void upThrow(final ImageView imageView) {
        if (mUpAnimatorSet == null) {
            ObjectAnimator translationUpAnimator
                    = ObjectAnimator.ofFloat(imageView, "translationY", 0, mDistance);
            ObjectAnimator rotateUpAnimator
                    = ObjectAnimator.ofFloat(imageView, "rotation", 45, -45);
            mUpAnimatorSet = new AnimatorSet();
            mUpAnimatorSet.playTogether(translationUpAnimator, rotateUpAnimator);
            mUpAnimatorSet.setDuration(ANIMATION_DURATION);
            // A deceleration factor of 1.2 eases the rise out more strongly than the default
            // curve, slowing near the top; the fall uses acceleration with the same factor.
            mUpAnimatorSet.setInterpolator(new DecelerateInterpolator(FACTOR));
            mUpAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only this end callback continues the loop, and mStopped breaks the chain.
                    if (!mStopped) {
                        freeFall(imageView);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
        }
        mUpAnimatorSet.start();
    }

    public static void freeFall(final ImageView imageView) {
        if (mDownAnimatorSet == null) {
            ObjectAnimator translationDownAnimator
                    = ObjectAnimator.ofFloat(imageView, "translationY", mDistance, 0);
            ObjectAnimator rotateDownAnimator
                    = ObjectAnimator.ofFloat(imageView, "rotation", -45, 45);

            mDownAnimatorSet = new AnimatorSet();
            mDownAnimatorSet.playTogether(translationDownAnimator, rotateDownAnimator);
            mDownAnimatorSet.setDuration(ANIMATION_DURATION);
            mDownAnimatorSet.setInterpolator(new AccelerateInterpolator(FACTOR));
            mDownAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!mStopped) {
                        upThrow(imageView);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        mDownAnimatorSet.start();
    }

    public static void startAnim(final ImageView imageView) {
        mStopped = false;
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // mStopped is reset before posting, so a stopAnim called between startAnim and
                // the post running keeps the loop from starting.
                if (!mStopped) {
                    upThrow(imageView);
                }
            }
        });
    }

    public static void stopAnim() {
        // mStopped must be set before cancel, because cancelling an AnimatorSet also calls
        // onAnimationEnd, which would otherwise start the other half again.
        mStopped = true;

        if (mUpAnimatorSet != null) {
            mUpAnimatorSet.cancel();
            // Dropping the sets makes the next start rebuild them for whatever ImageView is passed
            // then.
            mUpAnimatorSet = null;
        }

        if (mDownAnimatorSet != null) {
            mDownAnimatorSet.cancel();
            mDownAnimatorSet = null;
        }
    }



}
