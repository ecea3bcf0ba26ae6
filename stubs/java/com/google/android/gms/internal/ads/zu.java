// Stand-in for a Google Mobile Ads SDK remote creator stub (zu).
package com.google.android.gms.internal.ads;

public final class zu {
    public static final int x = 0;
}
