// Stand-in for the ads manager of the in-house ad SDK, which cannot be had. It loads no ad: every
// load returns null (no ad view) and calls no listener.
package promotion.android.ads.core.manager;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import adlib.core.base.app.AdLoadListener;

public class AdsManager {

    private static final AdsManager INSTANCE = new AdsManager();

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public AdView loadAdaptiveBanner(Context context, ViewGroup container) {
        return null;
    }

    public ViewGroup loadRandomNative(Context context, ViewGroup container, AdLoadListener listener) {
        return null;
    }
}
