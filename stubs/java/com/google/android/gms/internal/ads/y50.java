// Stand-in for a Google Mobile Ads SDK internal ad listener (y50).
package com.google.android.gms.internal.ads;

public interface y50 {
    void e();
}
