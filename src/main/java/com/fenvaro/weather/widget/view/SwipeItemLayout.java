/*
 * Makes a row's menu appear by scrolling the row itself. The layout places the menu children past
 * the right edge. A horizontal drag scrolls the row, clamped to the menu width, and on release a
 * 200 ms animation snaps it fully open or closed. The drag is measured from the position and
 * scroll recorded at the down event.
 */
package com.fenvaro.weather.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * List row whose first child is the content and whose other children are menu buttons laid out
 * to the right of it. Swiping left reveals the menu; a release past half its width opens it.
 */
public class SwipeItemLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Scroll offset at the down event, so dragging an open row continues from its open position.
     */
    private int downScroll;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The content is stretched to the row width and each button follows at its measured
            // width. With scrollX 0 only the content shows; scrolling by the menu width reveals
            // every button.
            int w = i == 0 ? width : child.getMeasuredWidth();
            child.layout(x, 0, x + w, child.getMeasuredHeight());
            x += w;
        }
    }

    private int getMenuWidth() {
        int width = 0;
        // Starts at 1 to skip the content. Gone buttons add nothing, so hiding one shortens how
        // far the row opens.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) width += child.getMeasuredWidth();
        }
        return width;
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScroll = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Claimed only when horizontal travel passes the slop and exceeds vertical travel,
                // so vertical list scrolls still reach the parent. The parent is then barred from
                // taking the rest of the gesture.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset grows as the finger moves left. Example: with a 200 px menu, a closed
                // row and a 150 px move left, scroll is 150. Moving right past the start is
                // clamped to 0.
                int scroll = (int) (downScroll + downX - ev.getX());
                scrollTo(Math.max(0, Math.min(getMenuWidth(), scroll)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // With a 200 px menu, a scroll of 150 is past half (100) and opens fully; 90
                // closes.
                smoothScrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    public void closeNoAnim() {
        if (animator != null) animator.cancel();
        scrollTo(0, 0);
    }

    private void smoothScrollTo(int x) {
        // Cancelling stops two animations from fighting over scrollX. The new one starts where the
        // old one stopped.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        animator.start();
    }
}
