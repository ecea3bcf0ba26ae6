// Stand-in for ExoPlayer's NetworkTypeObserver (library internal).
package com.google.android.gms.internal.ads;

public class uv0 {
    public int networkType;

    public static void f(uv0 observer, int networkType) {
        observer.networkType = networkType;
    }
}
