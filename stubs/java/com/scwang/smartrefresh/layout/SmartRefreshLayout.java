// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), written
// from this app's callers: a pull-to-refresh layout, built on androidx SwipeRefreshLayout, that tells
// its OnRefreshListener when the user pulls and stops the spinner on finishRefresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
        return this;
    }

    /** Stops the refresh at once. */
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    /** Stops the refresh after this many milliseconds; success only tells how the refresh ended. */
    public SmartRefreshLayout finishRefresh(int delayed, boolean success) {
        postDelayed(() -> setRefreshing(false), Math.max(0, delayed));
        return this;
    }
}
