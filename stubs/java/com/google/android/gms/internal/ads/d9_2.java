// Stand-in for the Google Mobile Ads SDK's bundled Volley success listener (d9_2).
package com.google.android.gms.internal.ads;

public interface d9_2 {
    void d(Object response);
}
