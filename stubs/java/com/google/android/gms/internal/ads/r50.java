// Stand-in for a Google Mobile Ads SDK internal ad listener (r50).
package com.google.android.gms.internal.ads;

public interface r50 {
    void D();
}
