// Stand-in for a Google Mobile Ads SDK internal listener type (l60).
package com.google.android.gms.internal.ads;

public interface l60 {
}
