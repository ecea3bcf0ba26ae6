// Stand-in for the Google Mobile Ads SDK's bundled Volley error (e9_2).
package com.google.android.gms.internal.ads;

public class e9_2 extends Exception {
}
