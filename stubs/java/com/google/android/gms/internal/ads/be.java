// Stand-in for an ads-SDK component refreshed by a broadcast (library internal).
package com.google.android.gms.internal.ads;

public class be {
    public static int M;

    public void c(int reason) {
    }
}
