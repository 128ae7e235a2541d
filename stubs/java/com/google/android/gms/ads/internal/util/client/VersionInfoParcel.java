// Stand-in for an internal class of Google Mobile Ads
// (com.google.android.gms.ads.internal.util.client.VersionInfoParcel): the SDK version the app's
// merged ad code reads as a string.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    /** The version string. */
    public String r;
}
