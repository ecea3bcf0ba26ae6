// Stand-in for a Google Mobile Ads SDK remote creator stub (bl).
package com.google.android.gms.internal.ads;

public final class bl {
    public static final int x = 0;
}
