// Stand-in for the gift switch of the in-house ad SDK (GiftSwitchView), which cannot be had: a
// plain view that draws nothing and promotes nothing.
package net.fenvaro.android.xmlparser.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GiftSwitchView extends View {

    public GiftSwitchView(Context context) {
        super(context);
    }

    public GiftSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Nothing runs in this view, so there is nothing to stop. */
    public void release() {
    }

    /** Nothing is held by this view, so there is nothing to free. */
    public void destroy() {
    }
}
