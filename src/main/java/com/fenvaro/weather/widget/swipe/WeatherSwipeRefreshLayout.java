/*
 * Each gesture is judged in onInterceptTouchEvent. The down event records the start point and
 * clears the flag. Each move compares the horizontal distance with both the touch slop and the
 * vertical distance. Up or cancel resets the flag. Once the flag is set, every later move of that
 * gesture returns false without reaching the superclass, so the refresh cannot start partway
 * through a sideways swipe.
 */
package com.fenvaro.weather.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around the city pager: a drag that is more horizontal than vertical is left to
 * the pager instead of starting a refresh.
 */
public class WeatherSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean pagerDragging;

    public WeatherSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public WeatherSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                pagerDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pagerDragging) return false;
                float dx = Math.abs(ev.getX() - startX);
                // For example, with a slop of 16 px, a move 20 px right and 10 px down sets the
                // flag, while 20 px right and 30 px down goes on to the superclass.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    pagerDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pagerDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
