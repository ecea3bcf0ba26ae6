// Stand-in for the Google Mobile Ads SDK's flag list; W3 is the gmscore asset URL pattern flag.
package com.google.android.gms.internal.ads;

public final class oi {
    public static final ji W3 = new ji();
}
