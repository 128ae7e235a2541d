package com.fenvaro.weather.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import b.i.a.a_2;
import b.i.a.c_2;
import b.i.a.i;

/**
 * Plays an endless up-then-down loop on one ImageView. When the up phase ends it starts freeFall,
 * and when the down phase ends it starts upThrow, until stopAnim sets mStopped. All state is
 * static, so only one view can run this loop at a time.
 */
public class ThrowFallAnim {

    /**
     * This is the far end of the "translationY" values: 0 to -100 going up, then -100 back to 0
     * coming down.
     */
    public static float mDistance = -100;
    public static final float FACTOR = 1.2f;
    public static final int ANIMATION_DURATION = 500;
    public static c_2 mUpAnimatorSet;
    public static c_2 mDownAnimatorSet;
    public static boolean mStopped;

    public static void upThrow(final ImageView imageView) {
        // The set is built only on the first call after a stop and then reused. The view captured
        // here stays the animated one until stopAnim clears the field, even if a different view is
        // passed later.
        if (mUpAnimatorSet == null) {
            i translationUpAnimator
                    = i.a(imageView, "translationY", 0, mDistance);
            i rotateUpAnimator
                    = i.a(imageView, "rotation", 45, -45);
            mUpAnimatorSet = new c_2();
            mUpAnimatorSet.a(translationUpAnimator, rotateUpAnimator);
            mUpAnimatorSet.a(ANIMATION_DURATION);
            mUpAnimatorSet.a(new DecelerateInterpolator(FACTOR));
            mUpAnimatorSet.a(new a_2.a_3() {
                @Override
                public void onAnimationStart(a_2 animation) {
                }

                @Override
                public void onAnimationRepeat(a_2 animation) {
                }

                @Override
                public void onAnimationEnd(a_2 animation) {
                    // This check stops the down phase from starting if stopAnim ran during the up
                    // phase.
                    if (!mStopped) {
                        freeFall(imageView);
                    }
                }

                @Override
                public void onAnimationCancel(a_2 animation) {
                }
            });
        }
        mUpAnimatorSet.a();
    }

    public static void freeFall(final ImageView imageView) {
        if (mDownAnimatorSet == null) {
            i translationDownAnimator
                    = i.a(imageView, "translationY", mDistance, 0);
            i rotateDownAnimator
                    = i.a(imageView, "rotation", -45, 45);

            mDownAnimatorSet = new c_2();
            mDownAnimatorSet.a(translationDownAnimator, rotateDownAnimator);
            mDownAnimatorSet.a(ANIMATION_DURATION);
            mDownAnimatorSet.a(new AccelerateInterpolator(FACTOR));
            mDownAnimatorSet.a(new a_2.a_3() {
                @Override
                public void onAnimationStart(a_2 animation) {

                }

                @Override
                public void onAnimationEnd(a_2 animation) {
                    if (!mStopped) {
                        upThrow(imageView);
                    }
                }

                @Override
                public void onAnimationCancel(a_2 animation) {

                }

                @Override
                public void onAnimationRepeat(a_2 animation) {

                }
            });
        }
        mDownAnimatorSet.a();
    }

    public static void startAnim(final ImageView imageView) {
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // mStopped is reset only inside the posted Runnable, so a stopAnim called between
                // startAnim and the post running is undone when it runs.
                mStopped = false;
                upThrow(imageView);
            }
        });
    }

    public static void stopAnim() {
        mStopped = true;

        if (mUpAnimatorSet != null) {
            // mStopped is set first so that any end callback arriving after this point does not
            // restart the loop. Nulling the fields forces both sets to be rebuilt on the next
            // start.
            mUpAnimatorSet.cancel();
            mUpAnimatorSet = null;
        }

        if (mDownAnimatorSet != null) {
            mDownAnimatorSet.cancel();
            mDownAnimatorSet = null;
        }
    }



}
