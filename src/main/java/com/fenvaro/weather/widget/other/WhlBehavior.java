/*
 * App-bar behaviour that holds back the base class's stop-of-nested-scroll handling while a fling
 * is under way. onNestedFling raises isFlinging, and the next non-touch pre-scroll lowers it after
 * the base pre-scroll has run. onStopNestedScroll passes to the base class only while the flag is
 * down. A stop that arrives between a fling and its first non-touch scroll step is therefore
 * ignored.
 */
package com.fenvaro.weather.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class WhlBehavior extends AppBarLayout.Behavior {

    /**
     * Shared by the three overrides. It starts false, so stops pass through until the first fling,
     * and being public it can be read or reset from outside.
     */
    public boolean isFlinging = false;


    public WhlBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhlBehavior() {
        super();
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        isFlinging = true;
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }


    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Touch-driven pre-scrolls leave the flag as it is; only a non-touch step clears it.
        if (type == ViewCompat.TYPE_NON_TOUCH)
            isFlinging = false;
    }


    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int type) {
        if (!isFlinging) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }
}
