// Stand-in for melnykov FloatingActionButton 1.3 (com.melnykov.fab.FloatingActionButton), whose
// published build takes the old support RecyclerView: a button that reports the scroll direction of
// the androidx RecyclerView it is attached to.
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tells the listener each time the list scrolls down (content moves up) or up. */
    public void attachToRecyclerView(RecyclerView recyclerView, ScrollDirectionListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (listener == null || dy == 0) {
                    return;
                }
                if (dy > 0) {
                    listener.onScrollDown();
                } else {
                    listener.onScrollUp();
                }
            }
        });
    }
}
