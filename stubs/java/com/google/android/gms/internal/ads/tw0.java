// Stand-in for a Google Mobile Ads SDK static read for class initialisation.
package com.google.android.gms.internal.ads;

public final class tw0 {
    public static int a;
}
