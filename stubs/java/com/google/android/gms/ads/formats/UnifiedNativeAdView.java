// Stand-in for Google Mobile Ads before 20.0 (com.google.android.gms.ads.formats.UnifiedNativeAdView):
// a native ad container that never shows an ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the ad view: its views go, and it stays empty. */
    public void destroy() {
        removeAllViews();
    }
}
