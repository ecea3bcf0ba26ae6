// Stand-in for a Google Mobile Ads internal value (tc0) that AppUtils creates at class load.
package com.google.android.gms.internal.ads;

public final class tc0 {
    public tc0(int kind) {
    }
}
