// Stand-in for the Google Mobile Ads SDK's bundled Volley Request: method (y) and URL (z).
package com.google.android.gms.internal.ads;

public class c9_2 {
    public int y;
    public String z;
}
