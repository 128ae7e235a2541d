// Stand-in for the consent listener of the in-house ad SDK, which cannot be had: it receives the
// consent answer (AdHelper.requestConsent answers at once).
package sdk.core.ads.consent.listener;

public interface ConsentListener {

    void onConsentChanged(boolean isConsented);
}
