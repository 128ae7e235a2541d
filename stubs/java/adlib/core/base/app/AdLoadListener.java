// Stand-in for the ad-load callback of the in-house ad SDK, which cannot be had. No ad loads in
// this build, so it is never called.
package adlib.core.base.app;

import promo.gift.app.core.AdLoadedListener;

public abstract class AdLoadListener extends AdLoadedListener {
}
