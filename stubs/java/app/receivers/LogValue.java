// Stand-in for the Google Mobile Ads SDK's logger (com.google.android.gms.ads.internal.util.client logging).
package app.receivers;

import android.util.Log;

public final class LogValue {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
