// Stand-in for ExoPlayer's AudioCapabilities (library internal).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public class oo1 {
    public static oo1 c(Context context, Intent intent, vl1 attributes, so1 device) {
        return new oo1();
    }
}
