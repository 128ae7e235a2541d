// Stand-in for the ad-loaded callback of the in-house ad SDK, which cannot be had. No ad loads in
// this build, so it is never called.
package promo.gift.app.core;

public abstract class AdLoadedListener {

    public void onAdLoaded() {
    }
}
