// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView): a banner container that never
// loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the banner: its views go, and it stays empty. */
    public void destroy() {
        removeAllViews();
    }
}
