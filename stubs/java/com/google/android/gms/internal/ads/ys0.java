// Stand-in for a Google Mobile Ads internal cache (ys0) that AppUtils creates at class load.
package com.google.android.gms.internal.ads;

public final class ys0 {
    public ys0(int size) {
    }
}
