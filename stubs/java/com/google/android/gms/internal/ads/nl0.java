// Stand-in for a Google Mobile Ads SDK internal ad listener (nl0).
package com.google.android.gms.internal.ads;

public interface nl0 {
    void n();

    void w();

    void c();

    void G();
}
