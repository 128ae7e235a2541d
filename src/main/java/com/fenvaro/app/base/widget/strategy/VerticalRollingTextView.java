/*
 * Shows an adapter's texts one at a time in a single ellipsized line: setDataSetAdapter resets to
 * the first text, startRolling schedules mRoll, and mRoll advances the index, slides the new text
 * up from one view height below and reposts itself every INTERVAL ms until the adapter changes or
 * the view is detached.
 */
package com.fenvaro.app.base.widget.strategy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvaro.weather.widget.rollingtext.DataSetAdapter;

/**
 * One line of text that rolls up to the adapter's next text every few seconds, from the last
 * back to the first.
 */
public class VerticalRollingTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private DataSetAdapter<?> mAdapter;
    private int mIndex;

    private final Runnable mRoll = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps past the last item: with 3 items the index runs 0, 1, 2, 0.
            mIndex = (mIndex + 1) % mAdapter.getItemCount();
            setText(mAdapter.getText(mIndex));
            setTranslationY(getHeight());
            animate().translationY(0).setDuration(500).start();
            postDelayed(this, INTERVAL);
        }
    };

    public VerticalRollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setDataSetAdapter(DataSetAdapter<?> adapter) {
        removeCallbacks(mRoll);
        mAdapter = adapter;
        mIndex = 0;
        setText(adapter == null || adapter.isEmpty() ? "" : adapter.getText(0));
    }

    public void startRolling() {
        removeCallbacks(mRoll);
        // A single text or none never rolls, which also keeps the modulo off a zero count.
        if (mAdapter != null && mAdapter.getItemCount() > 1) {
            postDelayed(mRoll, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mRoll);
        super.onDetachedFromWindow();
    }
}
