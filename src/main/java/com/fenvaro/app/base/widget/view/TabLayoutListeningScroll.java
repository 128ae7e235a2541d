/*
 * Passes every scroll of the tab strip to one listener after TabLayout has handled it; setting a
 * new listener replaces the old one, and null stops the reports.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout that tells a listener when its tab strip scrolls.
 */
public class TabLayoutListeningScroll extends TabLayout {

    public interface OnScrollChangedListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }

    private OnScrollChangedListener mListener;

    public TabLayoutListeningScroll(Context context) {
        super(context);
    }

    public TabLayoutListeningScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // x and y are the new scroll position and oldX and oldY the previous one, all in pixels.
        if (mListener != null) mListener.onScrollChanged(x, y, oldX, oldY);
    }
}
