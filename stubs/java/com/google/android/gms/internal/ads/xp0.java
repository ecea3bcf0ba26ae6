// Stand-in for a Google Mobile Ads SDK internal ad listener (xp0).
package com.google.android.gms.internal.ads;

public interface xp0 {
    void w1();

    void W();
}
