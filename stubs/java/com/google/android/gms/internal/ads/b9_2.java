// Stand-in for the Google Mobile Ads SDK's bundled Volley NetworkResponse.
package com.google.android.gms.internal.ads;

public class b9_2 {
}
