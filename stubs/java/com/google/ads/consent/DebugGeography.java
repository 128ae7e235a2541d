// Stand-in for the Google consent SDK (com.google.ads.consent.DebugGeography): the geography a debug
// build pretends to be in when asking for ad consent; no consent request is made in this app.
package com.google.ads.consent;

public enum DebugGeography {
    DEBUG_GEOGRAPHY_DISABLED,
    DEBUG_GEOGRAPHY_EEA,
    DEBUG_GEOGRAPHY_NOT_EEA
}
