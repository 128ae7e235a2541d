/*
 * Lets a list placed inside a pager keep the gestures it can use. On touch down the parent is told
 * not to intercept. On each move the dominant axis is measured from the down point, and the parent
 * stays blocked only while this list can still scroll that way. On up or cancel, interception is
 * allowed again, and every event still goes through the normal dispatch.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewPager与RecyclerView滑动冲突解决
 * */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Touch-down position, the reference for every later move in the gesture.
     */
    public int mStartX, mStartY;//触摸时的坐标


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) ev.getX();
                mStartY  = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY  = (int) ev.getY();
                // Example: down at x 100, now at x 40 gives dx -60; if that exceeds |dy|,
                // canScrollHorizontally(60) asks whether the content can still scroll the way a
                // leftward drag moves it.
                int dx = endX - mStartX;
                int dy = endY - mStartY;
                if(Math.abs(dx) > Math.abs(dy) ) {//X轴移动的距离大
                    getParent().requestDisallowInterceptTouchEvent(
                            canScrollHorizontally(mStartX - endX));
                }else {
                    getParent().requestDisallowInterceptTouchEvent(
                            canScrollVertically(mStartY - endY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
