// Stand-in for a Google Mobile Ads SDK internal listener-set dispatcher (c70).
package com.google.android.gms.internal.ads;

public interface c70 {
    void k(Object target);
}
