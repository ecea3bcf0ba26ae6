// Stand-in for ExoPlayer's Util.SDK_INT (library internal).
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class k11 {
    public static final int a = Build.VERSION.SDK_INT;
}
