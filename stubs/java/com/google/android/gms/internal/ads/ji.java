// Stand-in for a Google Mobile Ads SDK flag key.
package com.google.android.gms.internal.ads;

public class ji {
}
