// Stand-in for the splash callback of the in-house ad SDK, which cannot be had: the splash tells
// its host the consent answer and that it has closed.
package sdk.core.ads.consent.listener;

public interface SplashCallback {

    void onSplashClosed();

    void onConsentResult(boolean isConsented);
}
