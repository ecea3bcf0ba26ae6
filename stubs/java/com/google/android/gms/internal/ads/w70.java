// Stand-in for a Google Mobile Ads SDK internal ad click listener (w70).
package com.google.android.gms.internal.ads;

public interface w70 {
    void B();
}
