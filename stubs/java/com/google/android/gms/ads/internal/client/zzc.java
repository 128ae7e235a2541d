// Stand-in for an internal class of Google Mobile Ads (com.google.android.gms.ads.internal.client.zzc):
// the optional part of an ad request that the app's merged ad code only tests for null.
package com.google.android.gms.ads.internal.client;

public final class zzc {
}
