// Stand-in for the interstitial-closed callback of the in-house ad SDK, which cannot be had. No
// interstitial is shown in this build, so it is never called.
package promotion.library.ads.core.interstitial;

public interface AdClosedCallback {

    void onInterstitialAdClosed();
}
