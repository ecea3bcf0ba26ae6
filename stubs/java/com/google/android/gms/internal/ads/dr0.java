// Stand-in for a Google Mobile Ads SDK internal ad listener (dr0).
package com.google.android.gms.internal.ads;

public interface dr0 {
    void q();

    void d();

    void c();

    void b();
}
