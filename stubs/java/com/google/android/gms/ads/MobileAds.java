// Stand-in for the Google Mobile Ads SDK's entry point (MobileAds.initialize): there is no ad service here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** initialize: nothing to start. */
    public static void a(Context context) {
    }
}
