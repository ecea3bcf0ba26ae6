// Stand-in for a Google Mobile Ads SDK internal ad listener (ql0).
package com.google.android.gms.internal.ads;

public interface ql0 {
    void n();
}
