// Stand-in for a Google Mobile Ads SDK internal ad listener (y40).
package com.google.android.gms.internal.ads;

public interface y40 {
    void a();

    void m();

    void c();

    void q();

    void b();
}
