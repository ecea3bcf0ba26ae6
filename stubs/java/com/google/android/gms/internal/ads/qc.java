// Stand-in for an ads-SDK component updated by a broadcast (library internal).
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class qc {
    public static Handler J;

    public void d() {
    }
}
