/*
 * Hosts the hourly curve in a horizontal scroller and keeps companion views in step with it. Each
 * draw passes the scroll offset and scrollable range to the cursor and, only when a cursor is set,
 * to the curve view. Scroll state moves between IDLE, TOUCH_SCROLL and FLING: moves report touch
 * scrolling, and on lift a runnable polls getScrollX every scrollDelay ms until two readings
 * match. Gestures that are mainly horizontal are taken, and the parent may take over once the
 * content is pinned at either edge. setOnScrollStateChangedListener must be called first, since it
 * creates the Handler the polling needs.
 */
package com.fenvaro.app.base.widget.hour;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import lib.core.base.app.ui.common.display.DensityUtils;

/**
 * 小时图横向滚动控件
 */
public class HourHorizontalScrollView extends HorizontalScrollView {
    /**
     * 滚动标竿
     */
    public HourCurveCursor cursorView;
    /**
     * 背景曲线句柄
     */
    public HourCurveView curveView;

    /**
     * Starts at a position normal scrolling will not produce, so the first poll sees a change and
     * reports FLING before it can settle.
     */
    public int settleScrollX = -9999999;
    /**
     * Cached in onLayout for the edge tests in onTouchEvent.
     */
    public int childWidth;
    public int viewWidth;

    public HourScrollState scrollState = HourScrollState.IDLE;

    public interface OnScrollStateChangedListener {
        /**
         * 滚动回调
         */
        void onScrollStateChanged(HourScrollState hourScrollState);
    }


    /**
     * Handler
     * 延时触发scrollSettleRunnable
     */
    public Handler scrollHandler;
    /**
     * 滚动状态监听
     */
    public OnScrollStateChangedListener scrollStateListener;

    public float lastTouchY;
    public float lastTouchX;

    /**
     * Polling interval in milliseconds between scroll position checks.
     */
    public int scrollDelay = 40;

    public HourHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 定时检查滚动位置，位置不再变化时视为滚动停止
     */
    public Runnable scrollSettleRunnable = new Runnable() {
        @Override
        public void run() {
            // Two equal readings scrollDelay apart count as a stop. Otherwise the new position is
            // recorded and the check is posted again, reporting FLING each time.
            if (getScrollX() == settleScrollX) {
                Log.d("", "停止滚动");
                scrollState = HourScrollState.IDLE;
                if (scrollStateListener != null) {
                    scrollStateListener.onScrollStateChanged(scrollState);
                }
                scrollHandler.removeCallbacks(this);
            } else {
                scrollState = HourScrollState.FLING;
                if (scrollStateListener != null) {
                    scrollStateListener.onScrollStateChanged(scrollState);
                }
                settleScrollX = getScrollX();
                scrollHandler.postDelayed(scrollSettleRunnable, scrollDelay);
            }
        }
    };

    /**
     * 坐标点画笔
     */
    public Paint textPaint;
    /**
     * 上次绘制时的滚动偏移
     */
    public float scrollOffset = -1;

    /**
     * 初始化画笔
     */
    public final void initPaint() {
        textPaint = new Paint();
        textPaint.setTextSize(DensityUtils.spToPx(getContext(), 12f));
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float progress = computeHorizontalScrollOffset();
        // Scroll range minus screen width plus 2dp, about the largest offset, so offset / range
        // goes from 0 to about 1. For example, content 2400 px wide on a 1080 px screen gives 1320
        // + 2dp.
        float range = computeHorizontalScrollRange() - DensityUtils.getScreenWidth(getContext()) + DensityUtils.dpToPx(2.0f);
        // 滚动标竿
        if (cursorView != null) {
            // 更新滚动标竿
            cursorView.updateCursor(progress, range);
            // 更新滚动曲线
            if (curveView != null) {
                // The curve only follows when a cursor view is also set.
                curveView.updateScrollOffset(progress, range);
            }
        }
        this.scrollOffset = progress;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super runs for its own gesture tracking, but its result is ignored.
        super.onInterceptTouchEvent(ev);
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                lastTouchX = ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float x = ev.getX();
                float yDiff = y - lastTouchY;
                float xDiff = x - lastTouchX;
                float xDiffA = Math.abs(xDiff);
                float yDiffA = Math.abs(yDiff);

                // Intercepts only when the horizontal delta beats the vertical one by at least 6
                // px since the previous event. For example, dx 10 and dy 3 intercepts, but dx 8
                // and dy 4 does not. Deltas are per event because the last point is updated on
                // every move.
                if ((xDiffA > 0 || yDiffA > 0) && xDiffA - yDiffA >= 6) {
                    intercept = true;
                }
                lastTouchY = y;
                lastTouchX = x;
                break;
        }

        return intercept;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Reads child 0, whose measured width is the full content width.
        childWidth = getChildAt(0).getMeasuredWidth();
        viewWidth = getMeasuredWidth();
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        /**
         * 更改滑动状态
         */
        if (scrollHandler != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Touch scrolling is reported only when a listener is set, and any pending
                    // settle poll is cancelled so it cannot report IDLE mid-drag.
                    if (scrollStateListener != null) {
                        scrollState = HourScrollState.TOUCH_SCROLL;
                        scrollStateListener.onScrollStateChanged(scrollState);
                        scrollHandler.removeCallbacks(scrollSettleRunnable);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (scrollHandler != null) {
                        // Lifting the finger or a cancel starts polling to tell a fling from a stop.
                        scrollHandler.post(scrollSettleRunnable);
                    }
                    break;
            }
        }

        boolean consumed = super.onTouchEvent(ev);

        // During a move the result is forced: false when pinned at the left or right edge, true in
        // between. For example, with viewWidth 1080 and childWidth 2400 the right edge is reached
        // from scrollX 1320.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            boolean leftBoundary = getScrollX() <= 0;
            boolean rightBoundary = getScrollX() + viewWidth >= childWidth;
            if (leftBoundary) {
                consumed = false;
            }
            if (rightBoundary) {
                consumed = false;
            }
            if (!leftBoundary && !rightBoundary) {
                consumed = true;
            }
        }

        // Lets the parent intercept again only when this view did not keep the event, which during
        // a move means at an edge.
        getParent().requestDisallowInterceptTouchEvent(consumed);

        return consumed;
    }

    /**
     * 设置HourCurveView 句柄
     */
    public void setHourCursorBg(HourCurveView view) {
        curveView = view;
    }

    /**
     * 设置其他标竿句柄
     */
    public void setHourCursorView(HourCurveCursor view) {
        cursorView = view;
    }

    /**
     * 设置滚动监听器
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        // Creates a Handler on the calling thread's looper. Without this call, onTouchEvent's null
        // check skips all scroll state tracking.
        scrollHandler = new Handler();
        this.scrollStateListener = listener;
    }

    /**
     * 小时滚动状体 Enum
     */
    public enum HourScrollState {
        IDLE,           // 正常
        TOUCH_SCROLL,   // 触摸滚动
        FLING           // 惯性滚动
    }
}
