// Stand-in for a Google Mobile Ads SDK internal ad listener (k50).
package com.google.android.gms.internal.ads;

public interface k50 {
    void w();
}
