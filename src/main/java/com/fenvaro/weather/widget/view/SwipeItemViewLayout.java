/*
 * A swipe menu that does not move itself. The menu is laid out left of the content, and an
 * OnScrollViewListener positions the views from the revealed width it is sent on each animation
 * frame. A release after a horizontal swipe past the touch slop opens the menu (rightward swipe)
 * or closes it (leftward swipe) over 200 ms. revealed keeps the current width between calls. The
 * delete and confirm-delete buttons are switched by visibility, which changes the measured menu
 * width.
 */
package com.fenvaro.weather.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.fenvaro.weather.R;

/**
 * List row whose first child is the content and whose second child is a menu lying just beyond
 * its left edge. Swiping right reveals the menu, swiping left hides it; the scroll listener is told
 * how far the menu is revealed and moves the content and the menu by that much. Deleting asks
 * first: showConfirmView swaps the menu's delete button (btn_delete) for its confirm button
 * (btn_confirm_delete).
 */
public class SwipeItemViewLayout extends FrameLayout {
    public static final int DIRECTION_OPEN = 1;
    public static final int DIRECTION_CLOSE = -1;

    public interface OnScrollViewListener {
        void onScroll(SwipeItemViewLayout itemView, int maxScrollWidth, int totalScrollWidth, int finalWidth, int direction);
    }

    private final int touchSlop;
    private OnScrollViewListener scrollViewListener;
    private boolean isShowDelete = true;
    /**
     * Width of the menu currently revealed, in pixels; 0 means closed. Only reveal changes it.
     */
    private int revealed;
    private float downX;
    private float downY;
    private ValueAnimator animator;

    public SwipeItemViewLayout(Context context) {
        this(context, null);
    }

    public SwipeItemViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollViewListener(OnScrollViewListener listener) {
        scrollViewListener = listener;
    }

    /** Whether the menu offers deleting this row. */
    public void setIsShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
        // Any pending confirmation is dropped whenever the delete option is set.
        showMenuButton(R.id.btn_confirm_delete, false);
        showMenuButton(R.id.btn_delete, showDelete);
    }

    /** Shows the confirm button in place of the delete button. */
    public void showConfirmView() {
        if (!isShowDelete) return;
        showMenuButton(R.id.btn_delete, false);
        showMenuButton(R.id.btn_confirm_delete, true);
        // An open row is re-reported at once with the new width, since swapping buttons can change
        // it. A closed row stays closed.
        if (revealed > 0) reveal(getMenuWidth(), DIRECTION_OPEN);
    }

    public boolean isOpen() {
        return revealed > 0;
    }

    public void open() {
        animateTo(getMenuWidth(), DIRECTION_OPEN);
    }

    public void close() {
        animateTo(0, DIRECTION_CLOSE);
        // The buttons are reset at once, while the close animation is still running.
        showMenuButton(R.id.btn_confirm_delete, false);
        if (isShowDelete) showMenuButton(R.id.btn_delete, true);
    }

    private void showMenuButton(int id, boolean show) {
        View button = findViewById(id);
        if (button != null) button.setVisibility(show ? VISIBLE : GONE);
    }

    /** The width of the menu's visible buttons. */
    private int getMenuWidth() {
        if (getChildCount() < 2) return 0;
        View menu = getChildAt(1);
        // Measured afresh on each call, with unlimited width and the row's height, so the result
        // follows which buttons are visible now rather than at the last layout.
        menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        return menu.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View menu = getChildAt(1);
        // The menu sits wholly left of x 0, so it stays out of view unless the listener moves it.
        menu.layout(-menu.getMeasuredWidth(), 0, 0, menu.getMeasuredHeight());
    }

    private void reveal(int width, int direction) {
        revealed = width;
        if (scrollViewListener != null) {
            // Sends the revealed width, the full menu width, the width left to the content and the
            // direction. Example: a 400 px row with 120 px of a 180 px menu revealed gives 120,
            // 180, 280.
            scrollViewListener.onScroll(this, width, getMenuWidth(), getWidth() - width, direction);
        }
    }

    private void animateTo(int width, int direction) {
        if (animator != null) animator.cancel();
        // Starts from the current revealed width, so reversing mid-animation carries on without a
        // jump.
        animator = ValueAnimator.ofInt(revealed, width);
        animator.setDuration(200);
        animator.addUpdateListener(a -> reveal((int) a.getAnimatedValue(), direction));
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a mostly horizontal move past the slop is taken from the children; the
                // parent is then told not to intercept.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Acts only on release, by net direction. With downX 100, an up at 150 opens and
                // one at 60 closes, while a move shorter than the slop changes nothing. Moves
                // before release do not follow the finger.
                if (ev.getX() - downX > touchSlop) {
                    open();
                } else if (downX - ev.getX() > touchSlop) {
                    close();
                }
                return true;
            default:
                return true;
        }
    }
}
