// Stand-in for a Google Mobile Ads SDK remote creator stub (lr).
package com.google.android.gms.internal.ads;

public final class lr {
    public static final int x = 0;
}
