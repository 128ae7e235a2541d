/*
 * A ScrollView holding one vertical LinearLayout of fixed-height TextView rows: mOffset blank
 * rows, one row per item, then mOffset blank rows again. Releasing a touch posts mSettleTask. The
 * task polls every 50 ms until the scroll position stops changing, then snaps to the nearest row
 * and calls select, which recolours the rows and tells the listener. setOffset has to come before
 * setItems, because only setItems builds the blank rows.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: a scrolling column of text items that settles on the item in the middle.
 * The offset is the number of items shown above and below the selected one; when the column
 * comes to rest the listener gets this view's id, the selected index and its text.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int id, int selectedIndex, String item);
    }

    /**
     * Row i of this column shows item i - mOffset, because mOffset blank rows come first; select
     * relies on that shift.
     */
    private final LinearLayout mColumn;
    private final List<String> mItems = new ArrayList<>();
    /**
     * Every scroll position is index * mItemHeight. On a density-2.0 screen this is 80 px, so a
     * scrollY of 200 gives 2.5 rows and rounds to item 3.
     */
    private final int mItemHeight;
    private int mOffset = 1;
    private int mSelectedIndex;
    /**
     * Holds the scroll position seen at the last release or poll. The settle task compares against
     * it to tell a fling that is still moving from one that has stopped.
     */
    private int mLastScrollY = -1;
    private OnWheelViewListener mListener;

    private final Runnable mSettleTask = new Runnable() {
        @Override
        public void run() {
            // Still moving (a fling): look again shortly.
            if (getScrollY() != mLastScrollY) {
                mLastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            int index = Math.round(getScrollY() / (float) mItemHeight);
            // Clamps to the item range. With no items, min(index, -1) gives -1 and max lifts it to
            // 0, so the snap goes to the top.
            index = Math.max(0, Math.min(index, mItems.size() - 1));
            // Snaps so the chosen row lines up exactly in the middle, then notifies the listener,
            // since the user made this selection.
            smoothScrollTo(0, index * mItemHeight);
            select(index, true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Computes 40 dp in pixels once; onMeasure, createRow and every scroll calculation use
        // this same value.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        addView(mColumn);
    }

    /**
     * Only stores the value; the blank rows already built are not changed, so call this before
     * setItems.
     */
    public void setOffset(int offset) {
        mOffset = offset;
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        // Clearing first keeps repeated calls from piling up rows.
        mColumn.removeAllViews();
        // Blank rows above and below let the first and the last item reach the middle.
        for (int i = 0; i < mOffset; i++) mColumn.addView(createRow(""));
        for (String item : mItems) mColumn.addView(createRow(item));
        for (int i = 0; i < mOffset; i++) mColumn.addView(createRow(""));
        requestLayout();
        // Resets to the first item without calling the listener.
        scrollTo(0, 0);
        select(0, false);
    }

    public void setSelection(int position) {
        // Clamps the same way as the settle task, so out-of-range positions pick the first or the
        // last item.
        final int index = Math.max(0, Math.min(position, mItems.size() - 1));
        select(index, false);
        // Posted so the scroll runs after the pending layout, when the rows have their height; an
        // immediate scrollTo could be cut short by a column not yet measured.
        post(() -> scrollTo(0, index * mItemHeight));
    }

    public String getSelectedItem() {
        // Returns an empty string, not an exception, before any items are set.
        return mItems.isEmpty() ? "" : mItems.get(mSelectedIndex);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        row.setText(text);
        return row;
    }

    private void select(int index, boolean notify) {
        mSelectedIndex = index;
        // Only the child at index + mOffset turns black; blank rows and all other items turn light
        // grey.
        for (int i = 0; i < mColumn.getChildCount(); i++) {
            ((TextView) mColumn.getChildAt(i)).setTextColor(i == index + mOffset ? Color.BLACK : Color.LTGRAY);
        }
        // Calls from setItems and setSelection pass false, so the listener hears only selections
        // made by scrolling.
        if (notify && mListener != null && !mItems.isEmpty()) {
            mListener.onSelected(getId(), index, getSelectedItem());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always tall enough for the selected item and the offset rows around it.
        int height = mItemHeight * (mOffset * 2 + 1);
        // Ignores the parent's height limit. With offset 1 the view is always 3 rows, which is 120
        // dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Acts only on release or cancel. A fling keeps scrolling after this, so the task checks
        // whether the position has stopped changing instead of snapping at once.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastScrollY = getScrollY();
            // Removing first leaves at most one pending settle task, however many releases arrive.
            removeCallbacks(mSettleTask);
            postDelayed(mSettleTask, 50);
        }
        return super.onTouchEvent(ev);
    }
}
