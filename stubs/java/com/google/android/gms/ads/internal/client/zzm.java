// Stand-in for an internal class of Google Mobile Ads (com.google.android.gms.ads.internal.client.zzm,
// an ad request as the app's merged ad code reads it): only the fields that code reads; no request is
// ever made here.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

public final class zzm {
    /** The request's content extras, if any. */
    public zzc J;
    /** The request's ad string, if any. */
    public String O;
    /** The request's network extras. */
    public Bundle t;
}
